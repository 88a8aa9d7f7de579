/*
 * Shows the account-cancellation web page on top of the common web view screen. A successful
 * CancelAccountEvent logs the user out and sets cancelSuccess, after which system back, the back
 * control and close open the main screen instead of the usual web navigation. A
 * UserStatusChangedEvent that reports a login reloads the page.
 */
package com.zenlavex.user.ui.account.act;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.event.user.CancelAccountEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.ui.act.CommonWebViewActivity;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.LogUtils;

@Route(path = "/User/CancelAccountWeb", extras = 100001)
public class CancelAccountWebActivity extends CommonWebViewActivity {

    /**
     * Defaults to true and is overwritten by the intent extra during injection.
     */
    @Autowired(name = "webIsAddRightMore")
    boolean addRightMore = true;
    /**
     * Only ever set to true, and only by a successful cancel event, so once set it stays set for
     * the life of the screen.
     */
    private boolean cancelSuccess;


    // super.onCreate already subscribes through subEvent().

    @Override
    public void subEvent() {
        // 事件订阅
        RxBus.getInstance().toObservable(this, CancelAccountEvent.class).subscribe(event -> {
            // Failed cancellations leave the login state and cancelSuccess unchanged.
            if (event.isSuccess()) {
                QdAppUtils.reSetLoginOut();
                cancelSuccess = true;
            }
        }).isDisposed();

        RxBus.getInstance().toObservable(CancelAccountWebActivity.this, UserStatusChangedEvent.class).subscribe(event -> {
            //登录状态改变 重新刷新页面
            if (event != null && event.isLogged) {
                // Reloads so the page reflects the newly logged-in user.
                loadUrl();
            }
        }).isDisposed();
    }

    @Override
    public void onBackPressed() {
        clickBack();
    }

    @Override
    public void clickBack() {
        LogUtils.logD("提交注销结果是否成功：--------" + cancelSuccess);
        // After a successful cancellation the page is not navigated back, because the account the
        // page belonged to is gone.
        if (cancelSuccess) {
            ARouterHelper.getInstance().startActivity("/App/Main");
        } else {
            super.clickBack();
        }
    }

    @Override
    public void clickClose() {
        LogUtils.logD("提交注销结果是否成功：--------" + cancelSuccess);
        if (cancelSuccess) {
            ARouterHelper.getInstance().startActivity("/App/Main");
        } else {
            super.clickClose();
        }
    }
}
