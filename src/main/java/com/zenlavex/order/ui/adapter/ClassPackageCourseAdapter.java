/*
 * Binds each course of a class package to a row with its cover image, name and price, plus a
 * detail or study action chosen from the course's watch flag. A study-only adapter always shows
 * the study action, and taps on either action go to the adapter's child-click handling.
 */
package com.zenlavex.order.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.skill.ClassPackageEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.order.R;

public class ClassPackageCourseAdapter extends BaseAdapter<ClassPackageEntity.ExtendInfoBean.CoursesBean> {
    /**
     * Set once at construction. When true, every row shows the study action whatever isCanWatch
     * returns.
     */
    private final boolean studyOnly;

    public ClassPackageCourseAdapter(RecyclerView mRecyclerView, boolean studyOnly) {
        super(mRecyclerView, R.layout.item_class_package_course);
        this.studyOnly = studyOnly;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ClassPackageEntity.ExtendInfoBean.CoursesBean item) {
        if (null != item) {
            RoundedImageView mPackageCourse = holder.getView(R.id.riv_package_course);
            ImageLoaderUtils.loadImage(item.getImage(), mPackageCourse, com.zenlavex.common.R.drawable.bg_loading);
            // In this library's setGone, true shows the view and false hides it. So a watchable
            // course shows tv_study, any other shows tv_show_detail, and only one of them is
            // visible at a time.
            holder.setText(R.id.tv_course_name, item.getName())
                  .setText(R.id.tv_price, String.valueOf(item.getPrice()))
                  .setGone(R.id.tv_show_detail, !item.isCanWatch())
                  .setGone(R.id.tv_study, item.isCanWatch())
                  .addOnClickListener(R.id.tv_show_detail, R.id.tv_study);
            if (studyOnly) {
                holder.setGone(R.id.tv_show_detail, false).setGone(R.id.tv_study, true);
            }
        }
    }
}
