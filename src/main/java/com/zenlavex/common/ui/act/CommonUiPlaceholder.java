/*
 * Declares an empty final class with no members or behaviour.
 */
package com.zenlavex.common.ui.act;

public final class CommonUiPlaceholder {
}
