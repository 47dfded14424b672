/*
 * Holds one public static slot whose type is this same class.
 */
package com.brilalia.util;

public final class InstanceHolder {
	public static InstanceHolder instance;

}
