package com.zenlavex.user.ui.account.act;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zenlavex.common.R;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.lib_base.util.RegexUtils;

/**
 * Clickable part of the voice-code hint. It confirms with the user, then requests a voice code for
 * the account.
 */
class BackPwdVerificationActivity$1 extends ClickableSpan {
    final BackPwdVerificationActivity activity;

    BackPwdVerificationActivity$1(final BackPwdVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Only an 11-character account passing isMobileExact goes on. A null account is
        // rejected the same way.
        if (this.activity.account == null || this.activity.account.length() != 11
                || !RegexUtils.isMobileExact(this.activity.account)) {
            this.activity.showIconToastWarning(this.activity.getString(R.string.toast_please_input_effective_phone));
            return;
        }
        new PmDialog.Builder(this.activity.getContext())
                .showTipsConfirmDialog(null, this.activity.getString(R.string.account_send_voice_code_hint),
                        this.activity.getString(R.string.dialog_cancel), this.activity.getString(R.string.dialog_send), confirmed -> {
                            if (confirmed) {
                                // sendMode is set to 1 before geeTest so that geeTestFinish starts
                                // the voice countdown, not the resend one.
                                BackPwdVerificationActivity.setSendMode(this.activity, 1);
                                this.activity.getPresenter().geeTest(this.activity.account,
                                        BackPwdVerificationActivity.getSendMode(this.activity));
                            }
                        });
    }

    @Override
    public void updateDrawState(final TextPaint ds) {
        // No underline, so the link is marked only by colour.
        ds.setColor(ContextCompat.getColor(this.activity, com.zenlavex.lib_base.R.color.blue_2a8ac8));
        ds.setUnderlineText(false);
    }
}
