/*
 * Binds each string as a study-time figure, with a fixed hours unit and a fixed tip about study
 * time over the last seven days.
 */
package com.zenlavex.studycenter.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.studycenter.R;

import java.util.List;

public class StudyCoreSummaryRcyAdapter extends BaseAdapter<String> {

    public StudyCoreSummaryRcyAdapter(RecyclerView recyclerView, List<String> datas) {
        super(recyclerView, R.layout.item_study_core_summary, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, String str) {
        holder.setText(R.id.tv_data, str)
                .setText(R.id.tv_unit, "小时")
                .setText(R.id.tv_tips, "近7天学习时长");
    }
}
