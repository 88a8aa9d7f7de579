package com.zenlavex.lib.widget.ultraptr;

/**
 * The stages of a pull-to-refresh, told to each handler added to a PtrFrameLayout.
 */
public interface PtrUIHandler {

    /** Back at rest, the header hidden. */
    void onUIReset(PtrFrameLayout frame);

    /** The header starts to show. */
    void onUIRefreshPrepare(PtrFrameLayout frame);

    /** Pulled far enough and released: load now. */
    void onUIRefreshBegin(PtrFrameLayout frame);

    /** refreshComplete was called. */
    void onUIRefreshComplete(PtrFrameLayout frame);
}
