/*
 * A final class with no fields or methods, so it adds no behaviour.
 */
package com.zenlavex.course.ui.adapter;

public final class CourseAdapterHelper {
}
