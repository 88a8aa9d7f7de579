/*
 * Declares an empty final class; it holds no fields and declares no methods.
 */
package com.zenlavex.distribution.ui.adapter;

public final class EmptyAdapterMarkerD {
}
