/*
 * Has no fields, so it signals only that a course collection change happened.
 */
package com.zenlavex.common.event.course;

public class CollectCourseChangeEvent {
}
