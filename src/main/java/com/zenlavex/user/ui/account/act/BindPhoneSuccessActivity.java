/*
 * Confirms that the phone was bound, showing a seconds countdown that opens the main screen and
 * finishes the screen when it ends; the back-to-main button does the same at once. The screen also
 * finishes when a CloseAccountAboutPageEvent arrives on the RxBus.
 */
package com.zenlavex.user.ui.account.act;

import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.user.databinding.ActBindPhoneSucessBinding;

@Route(path = "/User/BindPhoneSuccess")
public class BindPhoneSuccessActivity extends BaseBindingUiActivity<BasePresenter, ActBindPhoneSucessBinding> {

    private CountDownTimer countDownTimer;

    @Override
    public ActBindPhoneSucessBinding initViewBinding() {
        return ActBindPhoneSucessBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter logic, so the base class receives null.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //关闭 绑定手机相关页面
        RxBus.getInstance()
                .toObservable(this, CloseAccountAboutPageEvent.class)
                .subscribe(event -> finish())
                .isDisposed();

        startCountDown();
        getBinding().btnBackMain.setOnClickListener(view -> {
            ARouterHelper.getInstance().startActivity("/App/Main");
            finish();
        });
    }

    private void startCountDown(){

        // Runs for 4000 ms with a tick every 1000 ms, then onFinish opens the main screen.
        countDownTimer = new CountDownTimer(4000,1000){

            @Override
            public void onTick(long millisUntilFinished) {

                // Once the activity is finishing, the timer cancels itself, so onFinish never
                // opens the main screen a second time.
                if (!isFinishing()){
                    // Integer division truncates, so a tick at 3998 ms remaining shows 3秒.
                    getBinding().tvCountDown.setText(millisUntilFinished/1000 + "秒");
                } else {
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                ARouterHelper.getInstance().startActivity("/App/Main");
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy keeps onFinish from opening the main screen after this
        // screen is gone.
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
