/*
 * Declares an empty final class with no members or behaviour.
 */
package com.zenlavex.course.ui.live;

public final class LiveCourseMarker {
}
