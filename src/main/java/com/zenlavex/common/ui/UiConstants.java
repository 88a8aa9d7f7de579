package com.zenlavex.common.ui;

/**
 * className：UiConstants
 */
public final class UiConstants {
}
