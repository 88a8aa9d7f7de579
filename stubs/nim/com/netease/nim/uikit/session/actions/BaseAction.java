/*
 * Stand-in for the NetEase NIM SDK / UIKit, which no registry serves: only what the older app
 * calls.
 */
package com.netease.nim.uikit.session.actions;

import java.io.Serializable;

/** An action of the chat input's "more" panel. */
public abstract class BaseAction implements Serializable {
    public abstract void onClick();
}
