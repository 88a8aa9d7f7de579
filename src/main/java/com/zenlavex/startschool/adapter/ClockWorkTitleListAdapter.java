/*
 * Lists work items as rows that open and close. Each row has a numbered title, a rich-text
 * description, an optional file link, and an arrow icon that toggles an ExpandableLayout.
 * showAllMap holds the open flag for each position. getView reads that flag to expand or collapse
 * the row, and an arrow tap flips it and rebinds the list. File taps are reported through
 * FileClickListener without a position. The remaining private helpers build a ValueAnimator that
 * changes a view's height over 500 ms.
 */
package com.zenlavex.startschool.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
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
import com.zenlavex.startschool.widget.expandablelayout.ExpandableLayout;
import com.zenlavex.lib_base.widget.IconTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description:标题列表
 */
public class ClockWorkTitleListAdapter extends BaseAdapter {
    private Context context;
    private AppBaseActivity mAppBaseActivity;
    private List<WorkDetailBean.TaskInfoBean.DetailBean.WorkInfoBean> mWorkInfoBeanList;
    FileClickListener mFileClickListener;
    /**
     * Open flag per list position. Every position shown needs an entry, because getView unboxes
     * showAllMap.get(position), and a missing key throws NullPointerException.
     */
    Map<Integer, Boolean> showAllMap;

    public interface FileClickListener {
        void clickFile();
    }

    public ClockWorkTitleListAdapter(Context context, AppBaseActivity appBaseActivity,
                                     List<WorkDetailBean.TaskInfoBean.DetailBean.WorkInfoBean> workInfoBeanList) {
        this.context = context;
        mAppBaseActivity = appBaseActivity;
        this.mWorkInfoBeanList = workInfoBeanList;
        showAllMap = new HashMap<>();
        // The list must be non-null here. Every position starts closed.
        for (int i = 0; i < mWorkInfoBeanList.size(); i++) {
            showAllMap.put(i, false);
        }
    }

    public void setFileClickListener(FileClickListener fileClickListener) {
        mFileClickListener = fileClickListener;
    }

    /**
     * Existing flags are kept, and only new positions are added as closed. For example, going from
     * 2 items to 3 leaves keys 0 and 1 as they were and adds key 2 as false. Keys beyond a shorter
     * new list stay in the map.
     */
    public void setData(List<WorkDetailBean.TaskInfoBean.DetailBean.WorkInfoBean> rankList) {
        this.mWorkInfoBeanList = rankList;
        for (int i = 0; i < mWorkInfoBeanList.size(); i++) {
            if (!showAllMap.containsKey(i)) {
                showAllMap.put(i, false);
            }
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getCount() {
        return mWorkInfoBeanList.size();
    }

    @Override
    public WorkDetailBean.TaskInfoBean.DetailBean.WorkInfoBean getItem(int i) {
        return mWorkInfoBeanList.get(i);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        ViewHolder clockWorkHolder;
        if (convertView == null) {
            // With a null parent, the root layout parameters of item_clock_work_title are ignored.
            convertView = mInflater.inflate(R.layout.item_clock_work_title, null);
            clockWorkHolder = new ViewHolder(convertView);
            convertView.setTag(clockWorkHolder);
        } else {
            clockWorkHolder = (ViewHolder) convertView.getTag();
        }

        //作业标题
        clockWorkHolder.mTvWorkTitle.setText((position + 1) + "、" + mWorkInfoBeanList.get(position).getTitle());

        //文字
        if (TextUtils.isEmpty(mWorkInfoBeanList.get(position).getDesc())) {
            clockWorkHolder.mTvWorkPro.setVisibility(View.GONE);
        } else {
            clockWorkHolder.mTvWorkPro.setVisibility(View.VISIBLE);
            final ViewHolder finalClockWorkHolder = clockWorkHolder;
            // The HTML is rendered into the reused TextView. Link clicks open
            // DefaultWebViewActivity with the clicked URL.
            RichText.fromHtml(mWorkInfoBeanList.get(position).getDesc())
                    .urlClick(new OnURLClickListener() {
                        @Override
                        public boolean urlClicked(String url) {
                            DefaultWebViewActivity.showPage(mAppBaseActivity, " ", url);
                            return false;
                        }
                    })
                    .autoFix(false).clickable(false)
                    .fix(new ImageFixCallback() {
                        @Override
                        public void onFix(ImageHolder holder, boolean imageReady) {
                            // Images of type 1 keep that type and get scale type 0 with autoplay
                            // and autostop. Others become type 0 with auto fix and scale type 2.
                            // Both branches reset line spacing to the default.
                            if (holder.getImageType() == 1) {
                                finalClockWorkHolder.mTvWorkPro.setLineSpacing(0, 1);
                                holder.setImageType(1);
                                holder.setScaleType(0);
                                holder.setAutoPlay(true);
                                holder.setAutoStop(true);
                            } else {
                                finalClockWorkHolder.mTvWorkPro.setLineSpacing(0, 1);
                                holder.setImageType(0);
                                holder.setAutoFix(true);
                                holder.setScaleType(2);
                            }
                        }
                    }).into(clockWorkHolder.mTvWorkPro);
        }

        //文件
        if (!TextUtils.isEmpty(mWorkInfoBeanList.get(position).getFileName())
                && !TextUtils.isEmpty(mWorkInfoBeanList.get(position).getUrl())) {
            clockWorkHolder.mLlyWorkFile.setVisibility(View.VISIBLE);
            clockWorkHolder.mTvWorkFileName.setText(mWorkInfoBeanList.get(position).getFileName());
        } else {
            clockWorkHolder.mLlyWorkFile.setVisibility(View.GONE);
        }
        // The listener is reattached on every bind. The callback takes no argument, so the
        // receiver cannot tell which row's file was tapped.
        clockWorkHolder.mLlyWorkFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFileClickListener != null) {
                    mFileClickListener.clickFile();
                }
            }
        });

        // An open row shows its description and file and the close arrow; a closed one its title
        // and the open arrow.
        if (showAllMap.get(position)) {
            clockWorkHolder.mExpandable.expand();
            clockWorkHolder.mTvShowHide.setText(context.getString(R.string.ic_arrow_close));
        } else {
            clockWorkHolder.mExpandable.collapse();
            clockWorkHolder.mTvShowHide.setText(context.getString(R.string.ic_arrow_open));
        }
        // Flips the flag for the position captured at bind time, then rebinds every visible row
        // through notifyDataSetChanged, so the row opens or closes as set above.
        clockWorkHolder.mTvShowHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAllMap.put(position, !showAllMap.get(position));
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Animates the view's height up from mIntroHeight to mHeight.
     */
    private void animateOpen(View view, int mIntroHeight, int mHeight) {
        ValueAnimator animator = createDropAnimator(view, mIntroHeight, mHeight);
        animator.start();
    }

    /**
     * The same animator as animateOpen with the bounds swapped, so the height shrinks from mHeight
     * back to mIntroHeight.
     */
    private void animateClose(View view, int mIntroHeight, int mHeight) {
        ValueAnimator animator = createDropAnimator(view, mHeight, mIntroHeight);
        animator.start();
    }

    /**
     * Each animation frame writes the current int into the view's layout height and reapplies the
     * params, so the view is laid out again on every step. With AccelerateInterpolator the change
     * starts slowly and speeds up. For example, a run from 100 to 400 moves little early on and
     * covers most of the 300 px near the end of the 500 ms.
     */
    private ValueAnimator createDropAnimator(final View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching binding class.
     */
    class ViewHolder {
        @BindView(R.id.tv_work_title)
        TextView mTvWorkTitle;
        @BindView(R.id.tv_work_pro)
        TextView mTvWorkPro;
        @BindView(R.id.tv_work_file_name)
        TextView mTvWorkFileName;
        @BindView(R.id.lly_work_file)
        LinearLayout mLlyWorkFile;
        @BindView(R.id.lly_title_content)
        LinearLayout mLlyTitleContent;
        @BindView(R.id.tv_show_hide)
        IconTextView mTvShowHide;
        @BindView(R.id.expandable_layout)
        ExpandableLayout mExpandable;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
