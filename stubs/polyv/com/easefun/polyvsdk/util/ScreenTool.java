/*
 * Stand-in for the older Polyv VOD player API (com.easefun.polyvsdk.util): screen sizes.
 */
package com.easefun.polyvsdk.util;

public class ScreenTool {
}
