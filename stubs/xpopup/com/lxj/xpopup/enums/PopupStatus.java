// Stand-in for XPopup's PopupStatus enum (com.lxj.xpopup.enums): a popup's life cycle.
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Showing,
    Show,
    Dismissing,
    Dismiss
}
