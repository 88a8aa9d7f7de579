/*
 * Binds each homework comment into item_work_comment: the commenter's avatar is loaded through
 * ImageLoaderUtils with the default avatar drawable, then name, comment text and creation time are
 * set in one chain.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.studycenter.studyclass.WorkCommentBean;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.studycenter.R;

/**
 * 描 述：作业点评列表
 */

public class WorkCommentListAdapter extends BaseAdapter<WorkCommentBean.WorkCommentListBean> {

    public WorkCommentListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_work_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkCommentBean.WorkCommentListBean item) {
        // The item is used with no null check, so every entry in the list must be non-null.
        ImageLoaderUtils.loadImage(item.getAvatar(), (ImageView) helper.getView(R.id.civ_comment_avatar), com.zenlavex.common.R.drawable.ic_avatar_default);
        helper.setText(R.id.tv_comment_name, item.getName())
                .setText(R.id.tv_comment_content, item.getComment())
                .setText(R.id.tv_comment_time, item.getCreateTime());
    }
}
