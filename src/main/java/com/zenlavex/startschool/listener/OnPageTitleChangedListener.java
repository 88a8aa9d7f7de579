/*
 * Callback that receives the new page title as a single String.
 */
package com.zenlavex.startschool.listener;

public interface OnPageTitleChangedListener {

    void onTitleChanged(String title);
}
