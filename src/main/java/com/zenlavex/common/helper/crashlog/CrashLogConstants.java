/*
 * Empty final class with no members or constants declared.
 */
package com.zenlavex.common.helper.crashlog;

public final class CrashLogConstants {
}
