// Stand-in for XPopup's PopupType enum (com.lxj.xpopup.enums), with the kinds the app names.
package com.lxj.xpopup.enums;

public enum PopupType {
    Center,
    Bottom,
    AttachView,
    ImageViewer,
    Position
}
