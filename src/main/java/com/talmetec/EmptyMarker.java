/*
 * Declares an empty package-private class with no members.
 */
package com.talmetec;

class EmptyMarker {
	
}
