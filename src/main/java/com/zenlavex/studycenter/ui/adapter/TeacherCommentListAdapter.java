/*
 * Binds each lecturer comment on a homework answer into item_teacher_comment: the avatar is loaded
 * through ImageLoaderUtils with the default avatar drawable, then nickname, creation time and
 * comment text are set in one chain.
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

/**
 * 描 述：讲师点评
 */
public class TeacherCommentListAdapter extends BaseAdapter<WorkAnswerListEntity.WorkListBean.TeacherCommentListBean> {

    public TeacherCommentListAdapter(RecyclerView recyclerView, List<WorkAnswerListEntity.WorkListBean.TeacherCommentListBean> mData) {
        super(recyclerView, R.layout.item_teacher_comment, mData);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WorkAnswerListEntity.WorkListBean.TeacherCommentListBean item) {
        // A null item is skipped entirely, so its reused holder keeps whatever the previous
        // comment showed.
        if (item != null) {

            //讲师头像
            ImageLoaderUtils.loadImage(item.getAvatar(), (ImageView) helper.getView(R.id.civ_teacher_avatar), com.zenlavex.common.R.drawable.ic_avatar_default);
            //讲师名称&评论时间&评论内容
            helper.setText(R.id.tv_teacher_name, item.getNickName())
                    .setText(R.id.tv_comment_time, item.getCreateTime())
                    .setText(R.id.tv_comment, item.getComment());
        }
    }

}
