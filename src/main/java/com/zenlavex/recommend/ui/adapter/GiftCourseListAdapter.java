/*
 * A plain RecyclerView adapter for the courses in a gift pop-up, built on view binding rather than
 * the project's BaseAdapter. onCreateViewHolder inflates ItemGiftCourseBinding and caches its
 * cover and name views in the holder. onBindViewHolder then fills those cached views from the
 * course at each position.
 */
package com.zenlavex.recommend.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.common.R;
import com.zenlavex.common.entity.app.MainPopWindowEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.recommend.databinding.ItemGiftCourseBinding;

import java.util.List;

public class GiftCourseListAdapter extends RecyclerView.Adapter<GiftCourseListAdapter.GiftCourseViewHolder> {

    /**
     * Holds the caller's list reference as given. Later changes to that list show only after the
     * caller notifies the adapter.
     */
    private List<MainPopWindowEntity.GiftInfoBean.CourseListBean> courseList;

    public GiftCourseListAdapter(List<MainPopWindowEntity.GiftInfoBean.CourseListBean> courseList){
        this.courseList = courseList;
    }

    @Override
    public int getItemCount() {
        // Reports 0 when ArrayUtils.isEmpty judges the list empty, so binding happens only for
        // positions inside a non-empty list.
        return ArrayUtils.isEmpty(this.courseList) ? 0 : courseList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GiftCourseViewHolder holder, int position) {
        // A null entry is skipped, which leaves a recycled holder showing the cover and name it
        // already had.
        MainPopWindowEntity.GiftInfoBean.CourseListBean itemData = courseList.get(position);
        if (itemData != null) {
            ImageLoaderUtils.loadImage(itemData.getCoverUrl(),holder.image, R.drawable.loading_bg_big);
            holder.name.setText(itemData.getName());
        }
    }

    @NonNull
    @Override
    public GiftCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemGiftCourseBinding binding =
                ItemGiftCourseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GiftCourseViewHolder(binding);
    }

    /**
     * Keeps the two binding views so that onBindViewHolder does not look them up again on every
     * bind.
     */
    class GiftCourseViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView image;
        TextView name;

        public GiftCourseViewHolder(ItemGiftCourseBinding binding) {
            super(binding.getRoot());
            this.image = binding.rivImg;
            this.name = binding.tvCourseName;
        }
    }
}
