// Stand-in for XPopup's PopupInfo (com.lxj.xpopup.core): the settings a popup is shown with, as
// the app's builder fills them in.
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Holds a popup's settings as public fields with no logic of their own. The Boolean flags can also
 * be left null; the boolean ones cannot.
 */
public class PopupInfo {
    public PopupType popupType;
    public PopupPosition popupPosition;
    /** Null: the popup's own animator. */
    public PopupAnimation popupAnimation;
    public PopupAnimator customAnimator;
    public XPopupCallback xPopupCallback;
    public View atView;
    public View watchView;
    public PointF touchPoint;

    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    public Boolean autoOpenSoftInput = false;
    public Boolean isMoveUpToKeyboard = true;

    public boolean autoFocusEditText = true;
    public boolean enableDrag = true;
    public boolean enableShowWhenAppBackground = false;
    public boolean hasBlurBg = false;
    public boolean hasNavigationBar = true;
    public boolean hasStatusBar = true;
    public boolean hasStatusBarShadow = false;
    public boolean isCenterHorizontal = false;
    public boolean isClickThrough = false;
    public boolean isDarkTheme = false;
    public boolean isDestroyOnDismiss = false;
    public boolean isRequestFocus = true;
    public boolean isThreeDrag = false;

    /** 0: no limit. */
    public int maxWidth;
    public int maxHeight;
    public int offsetX;
    public int offsetY;
    public int animDuration = 300;
}
