/*
 * Shows a fixed number of avatar slots in a RecyclerView and fills them in order from a list of
 * image strings. The count passed to the constructor sets the number of slots. Slots past the end
 * of the list are inflated but left as the layout draws them.
 */
package com.zenlavex.distribution.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.common.R;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.distribution.databinding.ItemCallAvatarBinding;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;

import java.util.List;

/**
 * 收藏价的头像列表
 */
public class CollectCallAdapter extends RecyclerView.Adapter<CollectCallAdapter.CallViewHolder> {

    private List<String> avatars;
    /**
     * Slot count, independent of the list size; negative values give zero slots.
     */
    private int itemCount;

    public CollectCallAdapter(List<String> avatars, int itemCount) {
        this.avatars = avatars;
        this.itemCount = itemCount;
    }

    @Override
    public int getItemCount() {
        return Math.max(itemCount, 0);
    }

    @Override
    public void onBindViewHolder(@NonNull CallViewHolder holder, int position) {
        // A null list, or a position past its end, skips binding. Example: itemCount 4 with two
        // avatars loads images at positions 0 and 1 only.
        if (avatars != null && avatars.size() > position) {
            holder.avatarView.setPadding(0, 0, 0, 0);
            ImageLoaderUtils.loadImage(avatars.get(position), holder.avatarView, R.drawable.ic_avatar_default);
        }
    }

    @NonNull
    @Override
    public CallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCallAvatarBinding itemCallAvatarBinding = ItemCallAvatarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CallViewHolder(itemCallAvatarBinding);
    }

    static class CallViewHolder extends RecyclerView.ViewHolder {

        CircleImageView avatarView;

        private CallViewHolder(ItemCallAvatarBinding itemCallAvatarBinding) {
            super(itemCallAvatarBinding.getRoot());

            avatarView = itemCallAvatarBinding.civCallAvatar;
        }
    }
}
