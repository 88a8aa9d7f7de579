/*
 * Shows a fixed number of avatar slots, fills the first slots from a list of image strings, and
 * marks one slot with a tag view. The slot count comes from the constructor, not from the list. A
 * list shorter than the count leaves the trailing slots unbound, and a longer list is cut off.
 */
package com.zenlavex.distribution.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.common.R;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.distribution.databinding.ItemCollageAvatarBinding;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;

import java.util.List;

/**
 * 多拼购拼起的头像列表
 */
public class CollageBuyAdapter extends RecyclerView.Adapter<CollageBuyAdapter.CollageViewHolder> {

    /**
     * When false, the selected slot's tag gets the yellow rounded background; when true, the tag
     * keeps its layout background.
     */
    private boolean selectedHighlight;

    private List<String> avatars;
    private int itemCount;
    /**
     * Zero-based position of the tagged slot; a value outside the filled slots shows no tag.
     */
    private int selectedIndex;

    public CollageBuyAdapter(boolean selectedHighlight, List<String> avatars, int itemCount, int selectedIndex) {
        this.selectedHighlight = selectedHighlight;
        this.avatars = avatars;
        this.itemCount = itemCount;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getItemCount() {
        // Negative counts clamp to zero. Example: itemCount 3 with two avatars gives three slots,
        // of which only positions 0 and 1 are bound.
        return Math.max(itemCount, 0);
    }

    @Override
    public void onBindViewHolder(@NonNull CollageViewHolder holder, int position) {
        if (avatars != null && avatars.size() > position) {
            holder.avatarView.setPadding(0, 0, 0, 0);
            ImageLoaderUtils.loadImage(avatars.get(position), holder.avatarView, R.drawable.ic_avatar_default);

            // Each bound slot sets the tag visibility in both branches, so a reused holder does
            // not keep an earlier tag.
            if (selectedIndex == position) {
                holder.tagView.setVisibility(View.VISIBLE);
                if (!selectedHighlight) {
                    holder.tagView.setBackgroundResource(R.drawable.shape_yellow_dbc66a_around_white_radius10);
                }
            } else {
                holder.tagView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public CollageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCollageAvatarBinding itemCollageBinding = ItemCollageAvatarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CollageViewHolder(itemCollageBinding);
    }

    static class CollageViewHolder extends RecyclerView.ViewHolder {

        CircleImageView avatarView;
        TextView tagView;

        private CollageViewHolder(ItemCollageAvatarBinding itemCollageBinding) {
            super(itemCollageBinding.getRoot());

            avatarView = itemCollageBinding.civCollageAvatar;
            tagView = itemCollageBinding.tvMainTag;
        }
    }
}
