/*
 * Declares an empty final class with no members in this package.
 */
package com.zenlavex.common.helper.mediaplayer.notification;

public final class NotificationStub {
}
