/*
 * Shows hot search keywords as tappable labels and reports the tapped keyword to a listener.
 * Building the content view starts a network fetch. A successful reply is cached in shared storage
 * under "searchKeys", and a failed reply falls back to that cache. The keys then become one
 * TextView each in the flow layout, with this fragment as every label's click handler. onClick
 * hands the label text to the listener set through setSearchKeyChangedListener.
 */
package com.zenlavex.startschool.ui.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib.widget.LabelFlowLayout;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.HotKeysEntity;
import com.zenlavex.startschool.listener.OnSearchKeyChangedListener;
import com.zenlavex.startschool.net.CourseApiNoCookie;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.AppBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HotKeyWordsFragment extends AppBaseFragment implements View.OnClickListener {
    /**
     * Clicks on labels are dropped while this is null.
     */
    private OnSearchKeyChangedListener mListener;
    private LabelFlowLayout labelFlowLayout;

    public void setSearchKeyChangedListener(OnSearchKeyChangedListener listener) {
        mListener = listener;
    }

    @Override
    public View loadContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.frag_search_hot_key, null);
        labelFlowLayout = (LabelFlowLayout) contentView.findViewById(R.id.hot_key_lable_flow);
        // The request starts as soon as the view is built, so labelFlowLayout must already be
        // assigned; refreshUi adds labels to it from the callback.
        loadData();
        return contentView;
    }

    private void loadData() {
        showAVLoading();
        CourseApiNoCookie.getInstance().getHotKeywords(TAG, new BaseApi.OnApiResponseListener<HotKeysEntity>() {
            @Override
            public void onApiResponse(ApiEntity<HotKeysEntity> result) {
                closeAVLoading();
                // Stays null when the reply is OK but carries no result or key list. That case
                // skips the cache and goes straight to the error view.
                List<String> keys = null;
                if (result.isOk()) {
                    if (result.getResult() != null && result.getResult().getSearchKeys() != null) {
                        keys = result.getResult().getSearchKeys();
                        PMNewsSpf.getInstance().putArrayList("searchKeys", (ArrayList) result.getResult().getSearchKeys());
                    }
                } else {
                    showToast("获取热搜词失败");
                    // Falls back to the list cached by an earlier successful reply; if this yields
                    // null, the error view is shown instead of labels.
                    keys = PMNewsSpf.getInstance().getArrayList("searchKeys");
                }
                if (keys == null) {
                    showErrorView("", "获取热搜词失败");
                } else {
                    refreshUi(keys);
                }

            }
        });
    }

    private void refreshUi(List<String> keys) {
        ViewGroup.MarginLayoutParams marginPrams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // Margins and horizontal padding both use interval_small, while vertical padding uses
        // interval_tiny.
        int marginValue = getResources().getDimensionPixelSize(R.dimen.interval_small);
        marginPrams.leftMargin = marginValue;
        marginPrams.topMargin = marginValue;
        marginPrams.rightMargin = marginValue;
        marginPrams.bottomMargin = marginValue;
        int paddingLeftRight = getResources().getDimensionPixelSize(R.dimen.interval_small);
        int paddingTopBottom = getResources().getDimensionPixelSize(R.dimen.interval_tiny);
        // Labels are appended and never removed first, so each call adds another full set of keys
        // to the layout.
        for (String key : keys) {
            TextView tvLable = new TextView(getContext());
            tvLable.setTextColor(getResources().getColor(R.color.default_text_focus_color));
            tvLable.setText(key);
            tvLable.setTextSize(14);
            tvLable.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
            tvLable.setBackgroundResource(R.drawable.bg_search_input);
            tvLable.setOnClickListener(this);
            labelFlowLayout.addView(tvLable, marginPrams);
        }

    }

    @Override
    public void onClick(View v) {
        if (v instanceof TextView) {
            String key = ((TextView) v).getText().toString();
            // Labels with empty text are not reported.
            if (!TextUtils.isEmpty(key) && mListener != null) {
                mListener.onSearchKeyChanged(key);
            }
        }
    }
}
