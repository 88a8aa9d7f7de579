package com.zenlavex.user.ui.account.act;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.zenlavex.lib_base.util.AppUtils;

/**
 * Link span in the feedback dialog. A tap passes the mailto string to AppUtils.sendEmail, followed
 * by two empty strings.
 */
class BaseAccountActivity$1 extends ClickableSpan {
    final String mailto;
    final BaseAccountActivity activity;

    BaseAccountActivity$1(final BaseAccountActivity activity, final String mailto) {
        this.activity = activity;
        this.mailto = mailto;
    }

    @Override
    public void onClick(@NonNull View widget) {
        AppUtils.sendEmail(this.activity.getContext(), this.mailto, "", "");
    }
}
