/*
 * Three constants, văn, vạn and sách, with ordinals 0 to 2.
 */
package com.brilalia.game.chan;

enum Variant {

	văn, vạn, sách

};
