/*
 * Binds each course of a class package to a row showing its image, name and price, plus two action
 * buttons that are registered as child clicks for the adapter's owner to handle. Which button
 * shows depends on whether the course can be watched, unless the study-mode flag fixed at
 * construction overrides that choice.
 */
package com.zenlavex.course.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.skill.ClassPackageEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;

public class ClassPackageCourseAdapter extends BaseAdapter<ClassPackageEntity.ExtendInfoBean.CoursesBean> {

    /**
     * Set once in the constructor; when true, every row shows the study button and hides the
     * detail button.
     */
    private boolean studyMode;

    public ClassPackageCourseAdapter(RecyclerView recyclerView, boolean studyMode) {
        super(recyclerView, R.layout.item_class_package_course);
        this.studyMode = studyMode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ClassPackageEntity.ExtendInfoBean.CoursesBean listBean) {
        if (listBean != null) {
            RoundedImageView riv = holder.getView(R.id.riv_package_course);
            ImageLoaderUtils.loadImage(listBean.getImage(), riv,
                com.zenlavex.common.R.drawable.bg_loading);
            // setGone(id, true) shows a view and false hides it, so a watchable course shows only
            // the study button and any other course only the detail button.
            holder.setText(R.id.tv_course_name, listBean.getName())
                .setText(R.id.tv_price, String.valueOf(listBean.getPrice()))
                .setGone(R.id.tv_show_detail, !listBean.isCanWatch())
                .setGone(R.id.tv_study, listBean.isCanWatch())
                .addOnClickListener(R.id.tv_show_detail)
                .addOnClickListener(R.id.tv_study);
            // Runs after the per-course choice so it wins: study shown, detail hidden.
            if (studyMode){
                holder.setGone(R.id.tv_show_detail, false)
                    .setGone(R.id.tv_study, true);
            }
        }
    }
}
