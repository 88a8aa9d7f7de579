// Stand-in for XPopup's PopupAnimation enum (com.lxj.xpopup.enums), with the values the app uses.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation,
    ScaleAlphaFromCenter,
    TranslateFromLeft,
    TranslateFromRight,
    TranslateFromTop,
    TranslateFromBottom
}
