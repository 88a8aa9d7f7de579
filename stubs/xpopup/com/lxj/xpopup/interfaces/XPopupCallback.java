// Stand-in for XPopup's XPopupCallback (com.lxj.xpopup.interfaces): a popup's life-cycle callbacks.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    /** Once, when the popup's content is created before its first show. */
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    /** When the show animation has ended. */
    void onShow(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    /** When the popup has been removed. */
    void onDismiss(BasePopupView popupView);

    /** @return true if the back press is consumed here and the popup stays */
    boolean onBackPressed(BasePopupView popupView);
}
