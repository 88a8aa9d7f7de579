/*
 * Shows the reference answers for a check-in assignment. Each row has a "第N题" label, an HTML
 * description in a web view and an optional answer file row. The label appears only when the list
 * holds more than one answer. Tapping the file row only shows a toast asking the user to download
 * on a PC.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.studycenter.studyclass.WorkAnswerListEntity;
import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.widget.CustomToast;
import com.zenlavex.studycenter.R;

import java.util.List;

public class ClockWorkReferenceAnswerAdapter extends BaseAdapter<WorkAnswerListEntity.TaskInfoBean.DetailBean.ReferenceInfoBean> {

    public ClockWorkReferenceAnswerAdapter(RecyclerView recyclerView, List<WorkAnswerListEntity.TaskInfoBean.DetailBean.ReferenceInfoBean> questionsBeans) {
        super(recyclerView, R.layout.item_clock_reference_answer, questionsBeans);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkAnswerListEntity.TaskInfoBean.DetailBean.ReferenceInfoBean item) {

        // Builds the label from the item's own index, not its list position; index 2 gives "第2题".
        holder.setText(R.id.tv_sub_number, "第" + String.valueOf(item.getIndex()) + "题");

        // Checks the size of the whole data list, so with one answer the label is hidden.
        holder.setGone(R.id.tv_sub_number, getData().size() > 1);

        RelativeLayout rly_answer_file = holder.getView(R.id.rly_answer_file);
        TextView tv_answer_file_name = holder.getView(R.id.tv_answer_file_name);
        OriginalWebView webView = holder.getView(R.id.web_reference_answer);

        // An empty description hides the web view; otherwise it is configured and loaded each time
        // the row is bound.
        if (TextUtils.isEmpty(item.getReferenceDesc())) {
            webView.setVisibility(View.GONE);
        } else {
            webView.initConfigs().loadDataOrUrl(item.getReferenceDesc());
            webView.setVisibility(View.VISIBLE);
        }

        // The file row shows only when both the answer file name and the URL are present.
        if (TextUtils.isEmpty(item.getAnswerfileName()) || TextUtils.isEmpty(item.getAnswerUrl())) {
            rly_answer_file.setVisibility(View.GONE);
        } else {

            rly_answer_file.setVisibility(View.VISIBLE);

            tv_answer_file_name.setText(item.getAnswerfileName());

            // The click listener is set only in this branch; a hidden row keeps any listener set
            // on an earlier bind, but it cannot be tapped while it is gone.
            rly_answer_file.setOnClickListener(view ->
                    CustomToast.showIconShort(mContext.getString(com.zenlavex.common.R.string.please_pc_download),
                            mContext.getResources().getString(com.zenlavex.lib_base.R.string.ic_toast_warning)));
        }
    }
}
