package com.zenlavex.user.ui.user.act;

/**
 * Empty final class: it has no members and cannot be extended.
 */
public final class UserActMarkerTwo {
}
