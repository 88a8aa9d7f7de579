package com.zenlavex.lib.widget.ultraptr;

/**
 * A PtrUIHandler whose callers implement only onUIRefreshBegin; the other stages do nothing.
 */
public abstract class PtrUIHandlerWrapper implements PtrUIHandler {

    @Override
    public void onUIReset(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
    }
}
