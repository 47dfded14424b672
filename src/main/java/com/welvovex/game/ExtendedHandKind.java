/*
 * Six hand kinds: the five of HandKind plus doithong.
 */
package com.welvovex.game;

public enum ExtendedHandKind
{
	le,
	doi,
	xam,
	tuquy,
	sanh,
	doithong
}
