package com.zenlavex.order.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.skill.ClassPackageEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.order.R;

public class BuyClassPackageCourseAdapter extends BaseAdapter<ClassPackageEntity.ExtendInfoBean.CoursesBean> {

    public BuyClassPackageCourseAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_buy_class_package_course);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ClassPackageEntity.ExtendInfoBean.CoursesBean item) {
        // A null item is skipped, so that row's views keep whatever they already show.
        if (null != item) {
            RoundedImageView mPackageCourse = (RoundedImageView) holder.getView(R.id.riv_package_course);
            ImageLoaderUtils.loadImage(item.getImage(), mPackageCourse, com.zenlavex.common.R.drawable.bg_loading);
            holder.setText(R.id.tv_course_name, item.getName())
                .setText(R.id.tv_normal_price, "¥" + item.getPrice());
            // Type 3 courses show an end date and all others a day count. The text is cleared first
            // and only written when a value exists, so an empty date or a count of zero or less
            // leaves tv_validity empty.
            holder.setText(R.id.tv_validity, "");
            if (3 == item.getType()) {
                if (!TextUtils.isEmpty(item.getMemberEndTimeStr())) {
                    holder.setText(R.id.tv_validity, "购买后有效期至 " + item.getMemberEndTimeStr());
                }
            } else {
                if (item.getValidityTime() > 0) {
                    holder.setText(R.id.tv_validity, "有效期" + item.getValidityTime() + "天");
                }
            }
        }
    }
}
