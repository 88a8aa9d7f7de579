/*
 * Binds comment entries from a work answer list to rows showing an avatar, the commenter's name,
 * the creation time and the comment text.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.studycenter.studyclass.WorkAnswerListEntity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.studycenter.R;

import java.util.List;

public class StudentCommentListAdapter extends BaseAdapter<WorkAnswerListEntity.WorkListBean.WorkCommentBean> {

    public StudentCommentListAdapter(RecyclerView rcy, List<WorkAnswerListEntity.WorkListBean.WorkCommentBean> datas) {
        super(rcy, R.layout.item_student_comment, datas);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WorkAnswerListEntity.WorkListBean.WorkCommentBean item) {
        // For a null entry nothing is set, so the row keeps whatever a previous bind put there.
        if (item != null) {
            // The common default avatar drawable is passed to the loader as the fallback image for
            // this view.
            ImageLoaderUtils.loadImage(item.getAvatar(), (ImageView) holder.getView(R.id.civ_student_avatar), com.zenlavex.common.R.drawable.ic_avatar_default);
            holder.setText(R.id.tv_student_name, item.getName())
                    .setText(R.id.tv_comment_time, item.getCreateTime())
                    .setText(R.id.tv_comment, item.getComment());
        }
    }

}
