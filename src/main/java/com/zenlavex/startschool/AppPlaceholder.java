/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.zenlavex.startschool;

public final class AppPlaceholder {
}
