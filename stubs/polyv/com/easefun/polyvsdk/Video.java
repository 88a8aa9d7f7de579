/*
 * Stand-in for the older Polyv VOD player API (com.easefun.polyvsdk): a video's description.
 */
package com.easefun.polyvsdk;

public class Video {
}
