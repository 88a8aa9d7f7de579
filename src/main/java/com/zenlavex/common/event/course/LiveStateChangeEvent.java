/*
 * Has no fields, so receivers learn only that a live state change happened.
 */
package com.zenlavex.common.event.course;

public class LiveStateChangeEvent {
}
