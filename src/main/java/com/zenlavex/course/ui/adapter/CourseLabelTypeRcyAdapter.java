/*
 * Lists the filter groups of the special-course screen, each row holding a title and a
 * three-column grid of labels driven by its own CourseLabelRcyAdapter. Binding a row whose type is
 * content category, content orientation or sort stores both the group and its child adapter, so
 * the groups can drive each other and be restored later. A selection in the category group narrows
 * the orientation labels, and the reverse, through buildReLinkage after the outer listener hears
 * of it. recoverLastSelected only reaches groups that have already been bound, because the stored
 * adapters and groups are set in convert.
 */
package com.zenlavex.course.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.CourseTypesBean;
import com.zenlavex.common.entity.course.special.SpecialCourseTypesEntity;
import com.zenlavex.common.entity.course.special.SpecialCourseTypesRelationEntity;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.List;
import java.util.Map;

public class CourseLabelTypeRcyAdapter extends BaseAdapter<SpecialCourseTypesEntity> {
    private final List<SpecialCourseTypesRelationEntity> relationList;
    private OnSelectListener selectListener;
    /**
     * Keyed by group type; its values are matched against a group's labels with equals to find the
     * index to select.
     */
    private Map<String, CourseTypesBean> selectedMap;
    /**
     * Null until the matching row is bound; later binds replace them with new child adapters.
     */
    private CourseLabelRcyAdapter catagoryAdapter;
    private CourseLabelRcyAdapter orientationAdapter;
    private CourseLabelRcyAdapter sortAdapter;
    private SpecialCourseTypesEntity catagoryEntity;
    private SpecialCourseTypesEntity orientationEntity;
    private SpecialCourseTypesEntity sortEntity;

    public CourseLabelTypeRcyAdapter(RecyclerView recyclerView, List<SpecialCourseTypesEntity> data,
                                     List<SpecialCourseTypesRelationEntity> relationList,
                                     Map<String, CourseTypesBean> selectedMap) {
        super(recyclerView, R.layout.item_special_course_label_type, data);
        this.relationList = relationList;
        this.selectedMap = selectedMap;
    }

    /**
     * 恢复上次选中的条件
     */
    public void recoverLastSelected(Map<String, CourseTypesBean> lastSelectedMap) {
        // Category: selects the stored label's index and, when an orientation is also stored,
        // enables only the categories paired with that orientation code. A stored label not found
        // in the list changes nothing for this group.
        this.selectedMap = lastSelectedMap;
        if (lastSelectedMap.get("contentCatagory") != null &&
                catagoryAdapter != null && !ArrayUtils.isEmpty(catagoryEntity.getCourseTypes())) {
            for (int i = 0; i < catagoryEntity.getCourseTypes().size(); i++) {
                if (lastSelectedMap.get("contentCatagory")
                        .equals(catagoryEntity.getCourseTypes().get(i))) {
                    if (lastSelectedMap.get("contentOrientation") !=null){
                        catagoryAdapter.recoverLastSelectedIndex(i)
                                .updateState(lastSelectedMap.get("contentOrientation")
                                        .getCode())
                                .notifyDataSetChanged();
                        break;
                    }else{
                        catagoryAdapter.recoverLastSelectedIndex(i).notifyDataSetChanged();
                        break;
                    }
                }
            }
        }

        // Orientation mirrors the category step, narrowed by the stored category code.
        if (lastSelectedMap.get("contentOrientation") !=null &&
                orientationAdapter != null && !ArrayUtils.isEmpty(orientationEntity.getCourseTypes())) {
            for (int i = 0; i < orientationEntity.getCourseTypes().size(); i++) {
                if (lastSelectedMap.get("contentOrientation")
                        .equals(orientationEntity.getCourseTypes().get(i))) {
                    if (lastSelectedMap.get("contentCatagory") !=null){
                        orientationAdapter.recoverLastSelectedIndex(i)
                                .updateState(lastSelectedMap.get("contentCatagory")
                                        .getCode())
                                .notifyDataSetChanged();
                        break;
                    }else{
                        orientationAdapter.recoverLastSelectedIndex(i).notifyDataSetChanged();
                        break;
                    }
                }
            }
        }

        // Sort has no linked group, so only its index is restored.
        if (lastSelectedMap.get("sort") !=null &&
                sortAdapter != null && !ArrayUtils.isEmpty(sortEntity.getCourseTypes())) {
            for (int i = 0; i < sortEntity.getCourseTypes().size(); i++) {
                if (lastSelectedMap.get("sort").equals(sortEntity.getCourseTypes().get(i))) {
                    sortAdapter.recoverLastSelectedIndex(i).notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * 分类标签列表适配器
     */
    public CourseLabelRcyAdapter setLabelRcyAdapter(RecyclerView recyclerView,
                                                    SpecialCourseTypesEntity typesEntity, int selectedIndex) {
        // The child reports its label type, position and label; the outer listener hears the
        // group's type first, then the other group is narrowed to match the new choice.
        return new CourseLabelRcyAdapter(recyclerView, typesEntity.getCourseTypes(), relationList,
                typesEntity.getType(), selectedIndex, (labelType, selectedIndex1, typesBean) -> {
            if (selectListener != null)
                selectListener.changeSelectIndex(typesEntity.getType(), selectedIndex1, typesBean);
            buildReLinkage(labelType, typesBean);
        });
    }

    /**
     * 构建不同分类间关联
     */
    private void buildReLinkage(String typesType, CourseTypesBean typesBean) {
        // Choosing category code c enables only the orientations paired with c, and the reverse; a
        // sort choice or any other type narrows nothing. Example: with relations (category 1,
        // orientation 5) and (category 2, orientation 6), picking category 1 leaves only
        // orientation 5 and any -1 label enabled. Picking a -1 label enables every orientation
        // found in a relation.
        switch (typesType) {
            case "contentCatagory":
                if (orientationAdapter != null)
                    orientationAdapter.updateState(typesBean.getCode()).notifyDataSetChanged();
                break;

            case "contentOrientation":
                if (catagoryAdapter != null)
                    catagoryAdapter.updateState(typesBean.getCode()).notifyDataSetChanged();
                break;
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SpecialCourseTypesEntity typesEntity) {
        // Groups with no labels get no title, grid or child adapter.
        if (typesEntity != null && !ArrayUtils.isEmpty(typesEntity.getCourseTypes())) {
            holder.setText(R.id.tv_type_title, typesEntity.getCourseTypeTitle());
            RecyclerView rcy = holder.getView(R.id.rcy_course_labels);
            rcy.setLayoutManager(new GridLayoutManager(mContext, 3));

            if ("contentCatagory".equals(typesEntity.getType())) {
                this.catagoryEntity = typesEntity;
                // The initial selection is the index of the stored label, or 0 when none is stored
                // or it is not in the list.
                int selectedPosition = 0;
                if (selectedMap.get("contentCatagory") != null &&
                        !ArrayUtils.isEmpty(typesEntity.getCourseTypes())) {
                    for (int i = 0; i < typesEntity.getCourseTypes().size(); i++) {
                        if (selectedMap.get("contentCatagory")
                                .equals(typesEntity.getCourseTypes().get(i))) {
                            selectedPosition = i;
                            break;
                        }
                    }
                }
                catagoryAdapter = setLabelRcyAdapter(rcy, typesEntity, selectedPosition);
            } else if ("contentOrientation".equals(typesEntity.getType())) {
                this.orientationEntity = typesEntity;
                int selectedPosition = 0;
                if (selectedMap.get("contentOrientation") != null &&
                        !ArrayUtils.isEmpty(typesEntity.getCourseTypes())) {
                    for (int i = 0; i < typesEntity.getCourseTypes().size(); i++) {
                        if (selectedMap.get("contentOrientation")
                                .equals(typesEntity.getCourseTypes().get(i))) {
                            selectedPosition = i;
                            break;
                        }
                    }
                }
                orientationAdapter = setLabelRcyAdapter(rcy, typesEntity, selectedPosition);
            } else if ("sort".equals(typesEntity.getType())) {
                // Sort always starts at index 0 here; a stored sort choice is applied only through
                // recoverLastSelected.
                this.sortEntity = typesEntity;
                int selectedPosition = 0;
                sortAdapter = setLabelRcyAdapter(rcy, typesEntity, selectedPosition);
            } else {
                // Groups of any other type get a working child adapter that is not kept, so
                // recoverLastSelected and buildReLinkage never reach them.
                setLabelRcyAdapter(rcy, typesEntity, 0);
            }
        }
    }

    public interface OnSelectListener {
        void changeSelectIndex(String typesType, int selectedIndex, CourseTypesBean typesBean);
    }
}
