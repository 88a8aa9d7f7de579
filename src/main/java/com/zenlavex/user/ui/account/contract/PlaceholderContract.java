/*
 * Declares an empty final contract class with no members or behaviour.
 */
package com.zenlavex.user.ui.account.contract;

public final class PlaceholderContract {
}
