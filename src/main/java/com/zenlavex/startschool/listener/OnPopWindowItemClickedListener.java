/*
 * Reports a clicked item by both its int position and String key.
 */
package com.zenlavex.startschool.listener;

public interface OnPopWindowItemClickedListener {

    void onItemClicked(int pos, String key);
}
