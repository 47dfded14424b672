/*
 * Five hand kinds, declared in this order.
 */
package com.welvovex.game;

public enum HandKind
{
	le,
	doi,
	xam,
	tuquy,
	sanh
}
