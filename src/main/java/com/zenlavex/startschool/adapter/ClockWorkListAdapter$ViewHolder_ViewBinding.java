/*
 * Connects ClockWorkListAdapter.ViewHolder to the views of one inflated row, using ButterKnife.
 * The constructor finds each required view by id, casts it to its expected type and stores it in
 * the holder field of the same name. unbind later sets those same fields to null. The constructor
 * must run before unbind, and unbind can run only once per binding.
 */
package com.zenlavex.startschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavex.startschool.R;
import com.zenlavex.common.widget.adaptscroll.ScrollEditText;

public class ClockWorkListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * This is the holder whose fields get filled. unbind sets it to null, and that null is how a
     * cleared binding is recognised.
     */
    private ClockWorkListAdapter.ViewHolder target;

    @UiThread
    public ClockWorkListAdapter$ViewHolder_ViewBinding(ClockWorkListAdapter.ViewHolder target, View source) {
        this.target = target;

        // If an id is missing from the row, or its view has a different type,
        // findRequiredViewAsType throws and names the field. A layout without any one of these
        // five ids therefore cannot be bound.
        target.mTvWorkTitle = Utils.findRequiredViewAsType(source, R.id.tv_work_title, "field 'mTvWorkTitle'", TextView.class);
        target.mTvWorkPro = Utils.findRequiredViewAsType(source, R.id.tv_work_pro, "field 'mTvWorkPro'", TextView.class);
        target.mTvDownloadFileName = Utils.findRequiredViewAsType(source, R.id.tv_download_file_name, "field 'mTvDownloadFileName'", TextView.class);
        target.mLlyWorkDownload = Utils.findRequiredViewAsType(source, R.id.lly_work_download, "field 'mLlyWorkDownload'", LinearLayout.class);
        target.mEtAnswerInput = Utils.findRequiredViewAsType(source, R.id.et_answer_input, "field 'mEtAnswerInput'", ScrollEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClockWorkListAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws, rather than clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvWorkTitle = null;
        target.mTvWorkPro = null;
        target.mTvDownloadFileName = null;
        target.mLlyWorkDownload = null;
        target.mEtAnswerInput = null;
    }
}
