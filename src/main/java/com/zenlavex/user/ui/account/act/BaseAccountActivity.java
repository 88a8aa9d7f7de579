/*
 * Shared base for account screens. It hides the page toolbar after base UI setup and styles the
 * status and navigation bars white with dark status icons. It gives empty defaults for the UiView
 * callbacks listed here, so subclasses override only the ones they react to. It also offers an
 * animated scroll helper and a feedback dialog whose address part opens an email composer.
 */
package com.zenlavex.user.ui.account.act;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.user.account.UserRegisterInfoEntity;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.user.ui.account.contract.BaseAccountContract;

public abstract class BaseAccountActivity<P extends BaseAccountContract.Presenter, V extends ViewBinding>
        extends BaseBindingUiActivity<P, V>
        implements BaseAccountContract.UiView {

    @Override
    public void afterBaseUiInit() {
        // mPageToolbar comes from the base class; showTitle can make it visible again.
        mPageToolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(android.R.color.white)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void handleGetUserInfoSuccess() {

    }

    @Override
    public void geeTestFinish() {

    }

    @Override
    public void isExistedUser(UserRegisterInfoEntity registerInfo, boolean emailExisted) {

    }

    @Override
    public void checkPhoneSuccess() {

    }

    @Override
    public void postCodeByEmailSuccess() {

    }

    @Override
    public void checkValCodeByEmailSuccess() {

    }

    @Override
    public void checkValCodeInMobileSuccess() {

    }

    @Override
    public void geeTestClose() {

    }

    /**
     * Animates the vertical scroll from startY to destY over 300 ms, calling scrollTo each frame
     * with x fixed at 0. For example, going from 0 to 600 scrolls the content 600 px over that
     * time.
     */
    protected void scrollToPos(View scrollView, int startY, int destY) {
        ValueAnimator animator = ValueAnimator.ofInt(startY, destY);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> scrollView.scrollTo(0, (int) animation.getAnimatedValue()));
        animator.start();
    }

    protected void showQuestionDialog() {
        BaseAccountActivity activity = this;
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, dialog) -> {
                    TextView contentTextView = (TextView) holder.getView(R.id.tv_content);
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    String email = activity.getString(R.string.dialog_account_feedback);
                    //反馈文字中邮箱地址从第35个字符开始
                    String mailToString = "mailto:" + email.substring(35);
                    builder.append(activity.getString(R.string.dialog_account_feedback));

                    // Only the text from index 35 to the end is clickable. LinkMovementMethod
                    // below routes taps on it to MailtoSpan.
                    builder.setSpan(new MailtoSpan(activity, mailToString), 35, email.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    contentTextView.setHighlightColor(Color.TRANSPARENT);
                    contentTextView.setText(builder);
                })
                .addOnClickListener(R.id.tv_close)
                .setOnViewClickListener((holder, dialogView, popupView
                ) -> {
                    // tv_close is the only view registered for clicks above, and tapping it
                    // dismisses the popup.
                    if (dialogView.getId() == R.id.tv_close) {
                        popupView.dismiss();
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_question_feedback)).show();
    }

    public void showTitle(boolean isShow) {
        mPageToolbar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * On tap, passes the built mailto string and two empty strings to AppUtils.sendEmail, using
     * the activity's context.
     */
    static class MailtoSpan extends ClickableSpan {
        final String mailto;
        final BaseAccountActivity activity;

        MailtoSpan(final BaseAccountActivity activity, final String mailto) {
            this.activity = activity;
            this.mailto = mailto;
        }

        @Override
        public void onClick(@NonNull View widget) {
            AppUtils.sendEmail(this.activity.getContext(), this.mailto, "", "");
        }
    }
}
