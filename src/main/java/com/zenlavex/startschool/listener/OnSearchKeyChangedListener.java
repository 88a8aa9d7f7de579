/*
 * Callback passed the changed search key as one String.
 */
package com.zenlavex.startschool.listener;

public interface OnSearchKeyChangedListener {

    void onSearchKeyChanged(String key);
}
