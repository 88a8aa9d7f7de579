/*
 * Callback given the chosen share platform's name as a String.
 */
package com.zenlavex.startschool.listener;

public interface OnSharePlatSelectedListener {

    void onSharePlatSelected(String platName);
}
