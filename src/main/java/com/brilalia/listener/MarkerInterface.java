/*
 * Empty interface with no methods, usable only as a type tag.
 */
package com.brilalia.listener;

public interface MarkerInterface {
}
