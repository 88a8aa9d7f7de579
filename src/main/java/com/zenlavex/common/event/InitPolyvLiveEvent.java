/*
 * Has no fields or methods, so a receiver can react only to the event's type.
 */
package com.zenlavex.common.event;

public class InitPolyvLiveEvent {
}
