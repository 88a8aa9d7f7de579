/*
 * Binds one course of a recommended package to a grid cell showing its image and name. It sets no
 * click listeners itself; the package adapter that creates it attaches an item click that forwards
 * to the package card.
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

public class ClassPackagesRecomCourseAdapter extends BaseAdapter<ClassPackageEntity.ExtendInfoBean.CoursesBean> {

    public ClassPackagesRecomCourseAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_class_package_recom_course);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ClassPackageEntity.ExtendInfoBean.CoursesBean listBean) {
        // A null course leaves the recycled cell with its previous image and name.
        if (listBean != null){
            RoundedImageView riv = holder.getView(R.id.riv_package_course);
            ImageLoaderUtils.loadImage(listBean.getImage(), riv,
                    com.zenlavex.common.R.drawable.bg_loading);
            holder.setText(R.id.tv_course_name, listBean.getName());
        }
    }
}
