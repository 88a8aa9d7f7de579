/*
 * Stand-in for the older Polyv VOD player API (com.easefun.polyvsdk.ijk).
 */
package com.easefun.polyvsdk.ijk;

public interface OnPreparedListener {
}
