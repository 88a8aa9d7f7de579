/*
 * Binds one student's answer to a check-in assignment. It shows the avatar, nickname, comment and
 * like counts, submit time, an excellent badge, and a preview of the first submitted content. Only
 * element 0 of the submitted content list is shown; its text and its attachment are each shown or
 * hidden on their own.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.studycenter.studyclass.WorkAnswerListEntity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.studycenter.R;

/**
 * 打卡作业回答列表
 */
public class ClockWorkDetailListAdapter extends BaseAdapter<WorkAnswerListEntity.WorkListBean> {

    public ClockWorkDetailListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_clock_work_answer);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WorkAnswerListEntity.WorkListBean item) {

        // A null item leaves the recycled row as it was.
        if (item != null) {

            ImageView civ_answer_avatar = holder.getView(R.id.civ_answer_avatar);
            ImageLoaderUtils.loadImage(item.getAvartar(), civ_answer_avatar, com.zenlavex.common.R.drawable.ic_avatar_default);

            // Counts are joined to fixed Chinese prefixes, so 5 comments appear as "评论5".
            // setGone(id, true) makes the view visible and false makes it gone.
            holder.setText(R.id.tv_answer_name, item.getNickName())
                    .setText(R.id.tv_comment_num, "评论" + item.getWorkCommentNum())
                    .setText(R.id.tv_praise_num, "赞" + item.getPraiseNum())
                    .setText(R.id.tv_answer_time, item.getSubmitTime())
                    .setGone(R.id.iv_excellent, item.getChoiceness() == 1);

            // Only the first submitted entry is previewed; any further entries are ignored here.
            if (!ArrayUtils.isEmpty(item.getSubmitContent())) {

                if (!TextUtils.isEmpty(item.getSubmitContent().get(0).getContentStr())) {
                    // Sets the text first and then shows the view, so a recycled row never shows
                    // stale text.
                    holder.setText(R.id.tv_answer,
                            item.getSubmitContent().get(0).getContentStr()).setGone(R.id.tv_answer, true);
                } else {
                    holder.setGone(R.id.tv_answer, false);
                }

                if (!TextUtils.isEmpty(item.getSubmitContent().get(0).getFileName())) {
                    holder.setText(R.id.tv_file_name,
                            item.getSubmitContent().get(0).getFileName())
                            .setGone(R.id.cly_answer_file, true);
                } else {
                    // Hides the attachment block when the first entry has no file name, even if it
                    // has a URL.
                    holder.setGone(R.id.cly_answer_file, false);
                }
            } else {
                // When there is no submitted content at all, both the text and the file block are
                // hidden.
                holder.setGone(R.id.tv_answer, false)
                        .setGone(R.id.cly_answer_file, false);
            }
        }
    }
}
