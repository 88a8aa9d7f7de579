/*
 * Shows a student's submitted answer items. For each item, its HTML content is rendered into a
 * text view through RichText, and an attachment row appears when a file name or URL is present.
 * Links in the HTML open DefaultWebViewActivity. Taps on the attachment row go to the
 * WorkItemListener set through setItemListener, whose type belongs to WorkDetailListAdapter. Rows
 * are recycled through a ButterKnife-bound ViewHolder kept in the view tag, and every field is
 * rebound on each getView.
 */
package com.zenlavex.startschool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnURLClickListener;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.classbean.WorkDetailBean;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;
import com.zenlavex.startschool.ui.base.AppBaseActivity;

import java.util.List;

/**
 * 作业列表
 */

public class WorkAnswerListAdapter extends BaseAdapter {

    private Context mContext;
    private List<WorkDetailBean.WorkListBean.SubmitContentBeanX> mSubmitContentList;

    AppBaseActivity baseActivity;


    /**
     * Built from the simple class name plus the current time in milliseconds when the adapter is
     * constructed.
     */
    String TAG = getClass().getSimpleName() + System.currentTimeMillis();

    public WorkAnswerListAdapter(Context context, AppBaseActivity baseActivity, List<WorkDetailBean.WorkListBean.SubmitContentBeanX> submitContentList) {
        mContext = context;
        this.baseActivity = baseActivity;
        mSubmitContentList = submitContentList;
    }


    /**
     * May be null; the attachment click handler checks for that before calling it.
     */
    WorkDetailListAdapter.WorkItemListener mWorkItemListener;

    public void setItemListener(WorkDetailListAdapter.WorkItemListener workItemListener) {
        mWorkItemListener = workItemListener;
    }

    @Override
    public int getCount() {
        return mSubmitContentList.size();
    }

    @Override
    public Object getItem(int position) {
        return mSubmitContentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        if (convertView == null) {
            // Passing the parent with false lets the parent's layout params apply without
            // attaching the view yet.
            convertView = mInflater.inflate(R.layout.item_clock_work_answer_content, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final WorkDetailBean.WorkListBean.SubmitContentBeanX submitContentBean = mSubmitContentList.get(position);

        // Null or empty content hides the text view and skips rendering.
        if (TextUtils.isEmpty(submitContentBean.getContent())) {
            viewHolder.tvWorkAnswer.setVisibility(View.GONE);
        } else {
            viewHolder.tvWorkAnswer.setVisibility(View.VISIBLE);

            // viewHolder is reassigned above, so the anonymous fix callback needs this final copy
            // to capture it.
            final ViewHolder finalViewHolder = viewHolder;
            RichText.fromHtml(submitContentBean.getContent()).urlClick(new OnURLClickListener() {
                @Override
                public boolean urlClicked(String url) {
                    // Opens the clicked URL in the web view page with a single-space title.
                    DefaultWebViewActivity.showPage(baseActivity, " ", url);
                    return false;
                }
            })
                    .autoFix(false)
                    .clickable(false)
                    .fix(new ImageFixCallback() {
                        // Runs for each image in the HTML. It resets line spacing to a multiplier
                        // of 1; type 1 images keep type 1, scale type 0, auto play and auto stop,
                        // while every other image is forced to type 0 with auto-fix and scale type
                        // 2.
                        @Override
                        public void onFix(final ImageHolder holder, boolean imageReady) {
                            if (holder.getImageType() == 1) {  //1为Gif
                                finalViewHolder.tvWorkAnswer.setLineSpacing(0, 1);
                                holder.setImageType(1);
                                holder.setScaleType(0);
                                holder.setAutoPlay(true);
                                holder.setAutoStop(true);
                            } else {
                                finalViewHolder.tvWorkAnswer.setLineSpacing(0, 1);
                                holder.setImageType(0);
                                holder.setAutoFix(true);
                                holder.setScaleType(2);

                            }
                        }
                    })
                    .into(viewHolder.tvWorkAnswer);

        }

        // The row is hidden only when both name and URL are empty, so an item with only a URL
        // shows the row with an empty name.
        if (TextUtils.isEmpty(submitContentBean.getFileName()) && TextUtils.isEmpty(submitContentBean.getFileUrl())) {
            viewHolder.llyAnswerFile.setVisibility(View.GONE);
        } else {
            viewHolder.llyAnswerFile.setVisibility(View.VISIBLE);
            viewHolder.tvAnswerFileName.setText(submitContentBean.getFileName());
        }


        // Set on every bind, even when the row is hidden, which replaces any listener left on a
        // recycled row.
        viewHolder.llyAnswerFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWorkItemListener != null) {
                    mWorkItemListener.clickFile();
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_work_answer)
        TextView tvWorkAnswer;
        @BindView(R.id.lly_answer_file)
        LinearLayout llyAnswerFile;
        @BindView(R.id.tv_answer_file_name)
        TextView tvAnswerFileName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
