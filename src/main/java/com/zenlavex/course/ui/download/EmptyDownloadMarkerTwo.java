/*
 * Empty final class with no members, fields or methods.
 */
package com.zenlavex.course.ui.download;

public final class EmptyDownloadMarkerTwo {

}
