/*
 * Shows one group of filter labels as selectable chips and tracks which one is selected.
 * updateState narrows which labels are enabled, using the relation list that pairs content
 * category codes with content orientation codes, and convert greys out labels outside that set. A
 * tap moves the selection, redraws the old and new chips and reports the group type, position and
 * label to the listener. updateState and recoverLastSelectedIndex do not redraw, so callers chain
 * notifyDataSetChanged after them.
 */
package com.zenlavex.course.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.CourseTypesBean;
import com.zenlavex.common.entity.course.special.SpecialCourseTypesRelationEntity;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseLabelRcyAdapter extends BaseAdapter<CourseTypesBean> {
    private final List<SpecialCourseTypesRelationEntity> relationList;
    private final OnSelectListener selectListener;
    private int selectedIndex;
    /**
     * Null until updateState runs; null or empty means every label is enabled.
     */
    private List<Integer> selectedCodes;
    private final String labelType;

    public CourseLabelRcyAdapter(RecyclerView recyclerView, List<CourseTypesBean> data,
                                 List<SpecialCourseTypesRelationEntity> relationList, String labelType,
                                 int selectedIndex, OnSelectListener selectListener) {
        super(recyclerView, R.layout.item_special_course_label, data);
        this.labelType = labelType;
        this.selectedIndex = selectedIndex;
        this.relationList = relationList;
        this.selectListener = selectListener;
    }


    /**
     * 适配器数据更新后，恢复上次点选的条件
     */
    public CourseLabelRcyAdapter recoverLastSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }

    /**
     * 更新选中相关状态
     */
    public CourseLabelRcyAdapter updateState(int code) {
        // code comes from the other group: for the category group it is an orientation code, for
        // the orientation group a category code, and -1 allows every related code. Example:
        // relations (category 1, orientation 5), (category 2, orientation 5) and (category 3,
        // orientation 6) with updateState(5) on the category group give [1, 2]. Any other label
        // type, or a code with no relation, leaves the list empty.
        selectedCodes = new ArrayList<>();
        switch (labelType) {
            case "contentCatagory":
                for (int i = 0; i < relationList.size(); i++) {
                    if (-1 == code) {
                        selectedCodes.add(relationList.get(i).getContentCatagory());
                    } else if (code == relationList.get(i).getContentOrientation()) {
                        selectedCodes.add(relationList.get(i).getContentCatagory());
                    }
                }
                break;

            case "contentOrientation":
                for (int i = 0; i < relationList.size(); i++) {
                    if (-1 == code) {
                        selectedCodes.add(relationList.get(i).getContentOrientation());
                    } else if (code == relationList.get(i).getContentCatagory()) {
                        selectedCodes.add(relationList.get(i).getContentOrientation());
                    }
                }
                break;
        }
        LogUtils.logD("选中条件--可选项变化：" + labelType + "->" + JsonParseUtil.parseToJson(selectedCodes));
        return this;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CourseTypesBean courseTypesBean) {
        if (courseTypesBean != null) {
            TextView tv_label = holder.getView(R.id.tv_course_label);
            tv_label.setText(courseTypesBean.getTitle());

            if (!ArrayUtils.isEmpty(selectedCodes)) {
                // A label with code -1 stays enabled in every state; a disabled label also loses
                // its selected look even if it holds the selected index.
                if (-1 == courseTypesBean.getCode() || selectedCodes.contains(courseTypesBean.getCode())) {
                    tv_label.setEnabled(true);
                    tv_label.setSelected(selectedIndex == holder.getAdapterPosition());
                } else {
                    tv_label.setSelected(false);
                    tv_label.setEnabled(false);
                }
            } else {
                tv_label.setEnabled(true);
                tv_label.setSelected(selectedIndex == holder.getAdapterPosition());
            }

            // 点击事件
            holder.itemView.setOnClickListener(v -> {
                // Both the old and new positions are refreshed so only one chip looks selected;
                // tapping the already selected chip refreshes it twice.
                int lastSelectedIndex = selectedIndex;
                selectedIndex = holder.getLayoutPosition();
                LogUtils.logD("选中条件--切换：类型" + labelType + ">>code" + courseTypesBean.getCode() + "  下标切换："
                        + lastSelectedIndex + "-->" + selectedIndex);
                
                notifyItemChanged(lastSelectedIndex);
                notifyItemChanged(selectedIndex);
                if (selectListener != null)
                    selectListener.changeSelectIndex(this.labelType, holder.getLayoutPosition(), courseTypesBean);

            });
        }
    }

    public interface OnSelectListener {
        void changeSelectIndex(String type, int selectedIndex, CourseTypesBean typesBean);
    }
}
