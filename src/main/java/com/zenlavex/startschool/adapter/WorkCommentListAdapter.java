/*
 * Lists the comments on a homework submission, each with an avatar, a name, HTML content rendered
 * through RichText, and a creation time. A hideMore flag collapses the list to its first three
 * comments: getCount then reports at most three, and getView also hides rows past index 2 while
 * the flag is set. Links inside comments open DefaultWebViewActivity. Rows are recycled through a
 * ButterKnife-bound ViewHolder stored in the view tag.
 */
package com.zenlavex.startschool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnURLClickListener;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.classbean.WorkCommentBean;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;
import com.zenlavex.startschool.ui.base.AppBaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 作业评价列表
 */

public class WorkCommentListAdapter extends BaseAdapter {

    private Context mContext;
    private List<WorkCommentBean.WorkCommentListBean> mWorkCommentList;

    AppBaseActivity baseActivity;


    /**
     * When true and there are more than three comments, only three rows are counted and shown;
     * when false, all comments are shown.
     */
    boolean hideMore = false;

    String TAG = getClass().getSimpleName() + System.currentTimeMillis();


    /**
     * Only stores the flag; getCount and getView read it on their next call.
     */
    public void setHideMore(boolean hide) {
        hideMore = hide;
    }

    public boolean getHideMore() {
        return hideMore;
    }

    public WorkCommentListAdapter(Context context, AppBaseActivity baseActivity, List<WorkCommentBean.WorkCommentListBean> workCommentList) {
        mContext = context;
        this.baseActivity = baseActivity;
        mWorkCommentList = workCommentList;

    }

    @Override
    public int getCount() {
        int size;
        // For example, 5 comments give 3 with hideMore set and 5 without it, while 2 comments give
        // 2 either way.
        if (mWorkCommentList.size() > 3) {
            if (hideMore) {
                size = 3;
            } else {
                size = mWorkCommentList.size();
            }
        } else {
            size = mWorkCommentList.size();
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        return mWorkCommentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder commentHolder = null;
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_clock_work_comment, parent, false);
            commentHolder = new ViewHolder(convertView);
            convertView.setTag(commentHolder);
        } else {
            commentHolder = (ViewHolder) convertView.getTag();
        }

        final WorkCommentBean.WorkCommentListBean commentListBean = mWorkCommentList.get(position);

        // The default avatar drawable is passed for use while the image loads or when none is
        // available.
        ImageLoaderHelper.showImage(mContext, commentHolder.mCivCommentAvatar, commentListBean.getAvartar(), R.drawable.nim_avatar_default);
        commentHolder.mTvCommentName.setText(commentListBean.getName());
        // Plain text is set first; for a non-empty comment, RichText then renders the HTML into
        // the same view.
        commentHolder.mTvCommentContent.setText(commentListBean.getComment());

        // A null or empty comment hides the content view and skips rendering.
        if (TextUtils.isEmpty(commentListBean.getComment())) {
            commentHolder.mTvCommentContent.setVisibility(View.GONE);
        } else {
            commentHolder.mTvCommentContent.setVisibility(View.VISIBLE);

            // commentHolder is reassigned above, so the anonymous fix callback needs this final
            // copy to capture it.
            final ViewHolder finalCommentHolder = commentHolder;
            RichText.fromHtml(commentListBean.getComment()).urlClick(new OnURLClickListener() {
                @Override
                public boolean urlClicked(String url) {
                    DefaultWebViewActivity.showPage(baseActivity, " ", url);
                    return false;
                }
            })
                    .autoFix(false)
                    .clickable(false)
                    .fix(new ImageFixCallback() {
                        // Same image handling as in the answer list, except that type 1 images
                        // have auto stop turned off.
                        @Override
                        public void onFix(final ImageHolder holder, boolean imageReady) {
                            if (holder.getImageType() == 1) {  //1为Gif
                                finalCommentHolder.mTvCommentContent.setLineSpacing(0, 1);
                                holder.setImageType(1);
                                holder.setScaleType(0);
                                holder.setAutoPlay(true);
                                holder.setAutoStop(false);
                            } else {
                                finalCommentHolder.mTvCommentContent.setLineSpacing(0, 1);
                                holder.setImageType(0);
                                holder.setAutoFix(true);
                                holder.setScaleType(2);

                            }
                        }
                    })
                    .into(commentHolder.mTvCommentContent);

        }

        commentHolder.mTvCommentTime.setText(commentListBean.getCreateTime());

        // Only rows from index 3 onward change visibility here: they are GONE while hideMore is
        // set and VISIBLE otherwise.
        if (position > 2) {
            convertView.setVisibility(!hideMore ? View.VISIBLE : View.GONE);
        }

        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to the adapter; ButterKnife fills its four views in
     * the constructor.
     */
    static class ViewHolder {

        @BindView(R.id.civ_comment_avatar)
        CircleImageView mCivCommentAvatar;
        @BindView(R.id.tv_comment_name)
        TextView mTvCommentName;
        @BindView(R.id.tv_comment_time)
        TextView mTvCommentTime;
        @BindView(R.id.tv_comment_content)
        TextView mTvCommentContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
