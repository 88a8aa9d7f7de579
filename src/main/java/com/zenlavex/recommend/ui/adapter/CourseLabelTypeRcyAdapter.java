/*
 * Binds tag groups: each row shows a group title above a wrapping grid of tag chips. The chips are
 * rendered by a nested CourseLabelRcyAdapter that convert rebuilds on every bind. Chip clicks go
 * through the OnSelectListener, which can block a new selection and is told of each selection
 * change.
 */
package com.zenlavex.recommend.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zenlavex.common.entity.app.CourseLabelsEntity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.recommend.R;

import java.util.List;

/**
 * 课程标签类型
 */
public class CourseLabelTypeRcyAdapter extends BaseAdapter<CourseLabelsEntity> {
    private OnSelectListener selectListener;

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public CourseLabelTypeRcyAdapter(RecyclerView rcvList, List<CourseLabelsEntity> dataList) {
        super(rcvList, R.layout.item_course_label_type, dataList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseLabelsEntity item) {
        // Types with no tags get no chips.
        if (null == item || ArrayUtils.isEmpty(item.getTagList())) {
            // A null item gets an empty title, so that getTagType is never called on null.
            // Clearing the nested adapter stops a recycled row from showing the previous group's
            // chips.
            helper.setText(R.id.tv_type_title, null == item ? "" : item.getTagType());
            ((RecyclerView) helper.getView(R.id.rcy_course_labels)).setAdapter(null);
            return;
        }

        helper.setText(R.id.tv_type_title, item.getTagType());

        RecyclerView rcvLabels = helper.getView(R.id.rcy_course_labels);

        // Chips flow left to right and wrap onto new lines. Vertical scrolling is turned off so
        // the inner grid takes its full height inside the outer list and does not scroll on its
        // own.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcvLabels.setLayoutManager(layoutManager);

        CourseLabelRcyAdapter adapter = new CourseLabelRcyAdapter(rcvLabels, item.getTagList());

        // Selecting and deselecting are checked differently. A click on an unselected chip first
        // asks checkSelectLimit, and a false answer ignores the click. A click on an already
        // selected chip is always allowed, so the user can still deselect once the limit is
        // reached.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (!view.isSelected()) {
                if (selectListener != null && !selectListener.checkSelectLimit()) {
                    // 选择限制
                    return;
                }
            }

            // Only the view's selected flag is flipped here. The bean's selected field, which
            // CourseLabelRcyAdapter reads when it binds, changes only if the listener updates it.
            view.setSelected(!view.isSelected());

            if (selectListener != null) {
                selectListener.updateSelectedState(view.isSelected(), position, item.getTagList().get(position));
            }
        });
    }

    /**
     * updateSelectedState receives the chip's new state, its position in the group and the tag
     * bean. checkSelectLimit is called only before a selection and must return true for the
     * selection to go ahead.
     */
    public interface OnSelectListener {
        void updateSelectedState(boolean selected, int position, CourseLabelsEntity.TagListBean value);

        boolean checkSelectLimit();
    }

}
