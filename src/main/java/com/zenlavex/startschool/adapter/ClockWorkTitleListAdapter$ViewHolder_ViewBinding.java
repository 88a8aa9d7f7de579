/*
 * Connects ClockWorkTitleListAdapter.ViewHolder to the seven views of one inflated title row,
 * using ButterKnife. The constructor finds each view by id, casts it to the declared type
 * (LinearLayout, TextView, IconTextView or ExpandableLayout) and stores it in the holder field of
 * the same name. unbind clears the same fields. The constructor has to run before unbind, and
 * unbind can run only once per binding.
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
import com.zenlavex.startschool.widget.expandablelayout.ExpandableLayout;
import com.zenlavex.lib_base.widget.IconTextView;

public class ClockWorkTitleListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value marks the binding as already
     * cleared.
     */
    private ClockWorkTitleListAdapter.ViewHolder target;

    @UiThread
    public ClockWorkTitleListAdapter$ViewHolder_ViewBinding(ClockWorkTitleListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws and names the field if its id is missing or the view has another
        // type. A row layout must therefore contain all seven ids with matching view classes.
        target.mLlyTitleContent = Utils.findRequiredViewAsType(source, R.id.lly_title_content, "field 'mLlyTitleContent'", LinearLayout.class);
        target.mTvWorkTitle = Utils.findRequiredViewAsType(source, R.id.tv_work_title, "field 'mTvWorkTitle'", TextView.class);
        target.mTvWorkPro = Utils.findRequiredViewAsType(source, R.id.tv_work_pro, "field 'mTvWorkPro'", TextView.class);
        target.mTvWorkFileName = Utils.findRequiredViewAsType(source, R.id.tv_work_file_name, "field 'mTvWorkFileName'", TextView.class);
        target.mLlyWorkFile = Utils.findRequiredViewAsType(source, R.id.lly_work_file, "field 'mLlyWorkFile'", LinearLayout.class);
        target.mTvShowHide = Utils.findRequiredViewAsType(source, R.id.tv_show_hide, "field 'mTvShowHide'", IconTextView.class);
        target.mExpandable = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'mExpandable'", ExpandableLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClockWorkTitleListAdapter.ViewHolder target = this.target;
        // A repeated call throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlyTitleContent = null;
        target.mTvWorkTitle = null;
        target.mTvWorkPro = null;
        target.mTvWorkFileName = null;
        target.mLlyWorkFile = null;
        target.mTvShowHide = null;
        target.mExpandable = null;
    }
}
