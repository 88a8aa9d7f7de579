/*
 * Empty final class with no fields or methods.
 */
package com.zenlavex.common.helper.mediaplayer;

public final class MediaPlayerPlaceholderB {
}
