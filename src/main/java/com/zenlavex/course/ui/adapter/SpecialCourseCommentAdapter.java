/*
 * Binds course reviews one per row, showing avatar, trimmed nickname, review time, review text,
 * star score and a wrapping row of tag labels. The tag string is split into a list that feeds a
 * fresh TagAdapter on every bind. isAddEmptyView returns false for this list.
 */
package com.zenlavex.course.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.special.CourseEvaluationsEntity;
import com.zenlavex.common.widget.StarBar;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

/**
 * 课程评论列表Adapter
 */
public class SpecialCourseCommentAdapter extends BaseAdapter<CourseEvaluationsEntity.RecordsBean> {

    public SpecialCourseCommentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_special_course_comment);
    }

    /**
     * Returning false opts this list out of the base adapter's empty view.
     */
    @Override
    protected boolean isAddEmptyView() {
        return false;
    }

    /**
     * 设置标签适配器
     */
    private void setTagAdapter(TagFlowLayout tagFlowLayout, List<String> studyTypes) {

        // Each label is inflated from item_tv_tag with the flow layout as parent for its layout
        // params but not attached, since the flow layout adds the returned view itself. Its
        // background and text colour are set in code on every label.
        tagFlowLayout.setAdapter(new TagAdapter<String>(studyTypes) {

            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView tvLabel = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tv_tag,
                        tagFlowLayout, false);
                tvLabel.setBackgroundResource(com.zenlavex.common.R.drawable.shape_gray_f9f9f9_radius17);
                tvLabel.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.common_level2_base_color));
                tvLabel.setText(tag);
                return tvLabel;
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseEvaluationsEntity.RecordsBean item) {
        //头像
        ImageView cvHead = helper.getView(R.id.civ_comment_user);
        // Avatar, nickname, date and text are set on every bind. A null or empty nickname shows as
        // empty text, and trim runs only when there is text, so it is never called on null.
        ImageLoaderUtils.loadImage(item.getAvartar(), cvHead, com.zenlavex.common.R.drawable.bg_loading);
        //昵称
        helper.setText(R.id.tv_comment_name, TextUtils.isEmpty(item.getNickName()) ? "" : item.getNickName().trim())
                //评论时间
                .setText(R.id.tv_comment_date, item.getEvaluationTime())
                //评论内容
                .setGone(R.id.tv_comment, !TextUtils.isEmpty(item.getComment()))
                .setText(R.id.tv_comment, item.getComment());
        //评分
        StarBar starBar = helper.getView(R.id.star_bar_comment);
        // The star bar is set on every bind so a recycled row never keeps the previous score.
        starBar.setStarMark(item.getScore());

        //标签
        String[] tags = new String[0];
        // Without a tag string the empty array stays, giving the flow layout an empty label list.
        if (!TextUtils.isEmpty(item.getTag())) {
            // Tags arrive as one comma-separated string, so "a,b" gives two labels. split drops
            // trailing empty strings, so "a," gives one and "," gives none.
            tags = item.getTag().split(",");
        }
        // Set on every bind, so a comment without tags clears the labels of the recycled row.
        setTagAdapter((TagFlowLayout) helper.getView(R.id.flow_layout_tag), Arrays.asList(tags));
        helper.getView(R.id.flow_layout_tag).setEnabled(false);
    }
}
