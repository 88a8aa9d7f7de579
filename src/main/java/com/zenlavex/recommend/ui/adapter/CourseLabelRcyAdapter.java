/*
 * Binds the tag chips of one tag group, showing each tag's title and its selected state.
 */
package com.zenlavex.recommend.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.app.CourseLabelsEntity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.recommend.R;

import java.util.List;

/**
 * 标签
 */
public class CourseLabelRcyAdapter extends BaseAdapter<CourseLabelsEntity.TagListBean> {

    public CourseLabelRcyAdapter(RecyclerView rcvList, List<CourseLabelsEntity.TagListBean> dataList) {
        super(rcvList, R.layout.item_course_label, dataList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseLabelsEntity.TagListBean item) {
        if (null == item) {
            return;
        }

        helper.setText(R.id.tv_course_label, item.getTagTitle());
        // The selected flag is written on every bind, in both directions. A recycled chip
        // therefore cannot keep the highlight of the tag it showed before.
        helper.getView(R.id.tv_course_label).setSelected(item.isSelected());
    }

}
