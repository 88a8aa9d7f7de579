/*
 * A final class with no fields, constructors or methods.
 */
package com.zenlavex.common.helper;

public final class EmptyHelper {
}
