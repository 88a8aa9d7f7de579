/*
 * Fills a list with one row per work item. Each row shows a numbered title, an HTML description
 * rendered by RichText, and a download area when both a file name and a URL are present. Rows also
 * show an answer box unless the adapter was built for a teacher. getView reuses row views through
 * ViewHolder and rebinds every part on each call. Typed answers are kept in inputRecordMap, keyed
 * by list position, so they survive row reuse and callers can read them through getInputRecordMap.
 * The index field remembers the last tapped row so that its answer box can take focus again after
 * a rebind.
 */
package com.zenlavex.startschool.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.zenlavex.common.entity.studycenter.studyclass.ClockWorkTaskDetailBean;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.common.widget.adaptscroll.ScrollEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClockWorkListAdapter extends BaseAdapter{

    private Context context;
    /**
     * Passed to DefaultWebViewActivity.showPage when a link in a description is clicked.
     */
    private AppBaseActivity mAppBaseActivity;
    private List<ClockWorkTaskDetailBean.TaskInfoBean.DetailBean.WorkInfoBean> mWorkInfoBeanList;
    boolean mIsTeacher;
    FileClickListener mFileClickListener;
    private Map<Integer, String> inputRecordMap; // 存放输入内容

    public interface FileClickListener {
        void clickFile();
    }


    public Map<Integer, String> getInputRecordMap() {
        return inputRecordMap;
    }

    public ClockWorkListAdapter(Context context, AppBaseActivity appBaseActivity,
                                List<ClockWorkTaskDetailBean.TaskInfoBean.DetailBean.WorkInfoBean> workInfoBeanList,
                                boolean isTeacher) {
        this.context = context;
        mAppBaseActivity = appBaseActivity;
        this.mWorkInfoBeanList = workInfoBeanList;
        this.mIsTeacher = isTeacher;
        // Every position present at construction starts with an empty answer. A null list leaves
        // the map empty.
        inputRecordMap = new HashMap<>();
        if (mWorkInfoBeanList != null) {
            for (int i = 0; i < mWorkInfoBeanList.size(); i++) {
                inputRecordMap.put(i, "");
            }
        }
    }

    public void setFileClickListener(FileClickListener fileClickListener) {
        mFileClickListener = fileClickListener;
    }

    /**
     * Only the list is replaced. inputRecordMap keeps its keys from construction, so any new
     * position beyond that size reads as null from the map. The answer-box code treats that null
     * as an empty answer.
     */
    public void setData(List<ClockWorkTaskDetailBean.TaskInfoBean.DetailBean.WorkInfoBean> rankList) {
        this.mWorkInfoBeanList = rankList;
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
    public ClockWorkTaskDetailBean.TaskInfoBean.DetailBean.WorkInfoBean getItem(int i) {
        return mWorkInfoBeanList.get(i);
    }

    /**
     * Position whose answer box last received ACTION_UP. -1 means no box has been tapped since the
     * adapter was created.
     */
    int index = -1;

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        ViewHolder clockWorkHolder;
        if (convertView == null) {
            // With a null parent, the layout parameters on the root of item_clock_work are not
            // applied to the inflated view.
            convertView = mInflater.inflate(R.layout.item_clock_work, null);
            clockWorkHolder = new ViewHolder(convertView);
            convertView.setTag(clockWorkHolder);
        }else{
            clockWorkHolder = (ViewHolder) convertView.getTag();
        }

        //作业标题
        clockWorkHolder.mTvWorkTitle.setText((position+1)+"、"+mWorkInfoBeanList.get(position).getTitle());

        //文字
        if (TextUtils.isEmpty(mWorkInfoBeanList.get(position).getDesc())) {
            clockWorkHolder.mTvWorkPro.setVisibility(View.GONE);
        } else {
            clockWorkHolder.mTvWorkPro.setVisibility(View.VISIBLE);
            final ViewHolder finalClockWorkHolder = clockWorkHolder;
            // RichText renders the HTML description into the same TextView, which may come from a
            // reused row. The callbacks therefore use the final holder reference captured for this
            // bind.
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
                            // Images the holder reports as type 1 stay type 1, get scale type 0,
                            // and play and stop automatically. Every other image is set to type 0
                            // with auto fix on and scale type 2. Both branches reset line spacing
                            // to zero extra pixels with a multiplier of 1.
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

        //下载文件
        if (!TextUtils.isEmpty(mWorkInfoBeanList.get(position).getFileName())
                &&!TextUtils.isEmpty(mWorkInfoBeanList.get(position).getUrl())) {
            clockWorkHolder.mLlyWorkDownload.setVisibility(View.VISIBLE);
            clockWorkHolder.mTvDownloadFileName.setText(mWorkInfoBeanList.get(position).getFileName());
        } else {
            clockWorkHolder.mLlyWorkDownload.setVisibility(View.GONE);
        }
        // The listener is attached again on each bind. clickFile takes no argument, so the
        // receiver cannot tell which row's file was tapped.
        clockWorkHolder.mLlyWorkDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFileClickListener != null) {
                    mFileClickListener.clickFile();
                }
            }
        });

        // For teachers the answer box is hidden, and no watcher, touch listener or focus handling
        // is attached.
        if (mIsTeacher) {
            clockWorkHolder.mEtAnswerInput.setVisibility(View.GONE);
        } else {
            //移除监听
            if (clockWorkHolder.mEtAnswerInput.getTag() instanceof TextWatcher) {
                clockWorkHolder.mEtAnswerInput.removeTextChangedListener((TextWatcher) clockWorkHolder.mEtAnswerInput.getTag());
            }

            // A position with no saved text, or with a null entry, shows an empty box. This clears
            // text left over from a reused row.
            if (!TextUtils.isEmpty(inputRecordMap.get(position))) {
                clockWorkHolder.mEtAnswerInput.setText(inputRecordMap.get(position));
            } else {
                clockWorkHolder.mEtAnswerInput.setText("");
            }

            // Returning false lets the EditText handle the touch as usual (cursor, focus) while
            // the position is recorded on release.
            clockWorkHolder.mEtAnswerInput.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        index = position;
                    }
                    return false;
                }
            });

            //添加TextWatcher
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit overwrites this position's entry. When the box is cleared, "" is
                    // stored rather than removing the key.
                    if (!TextUtils.isEmpty(s)) {
                        inputRecordMap.put(position, s.toString());
                    } else {
                        inputRecordMap.put(position, "");
                    }
                }
            };

            // The watcher is added only after setText, so restoring saved text does not fire it.
            clockWorkHolder.mEtAnswerInput.addTextChangedListener(watcher);
            //注册tag
            clockWorkHolder.mEtAnswerInput.setTag(watcher);

            //设置焦点
            clockWorkHolder.mEtAnswerInput.clearFocus();
            if (index != -1 && index == position) {
                clockWorkHolder.mEtAnswerInput.requestFocus();
            }
            clockWorkHolder.mEtAnswerInput.setSelection(clockWorkHolder.mEtAnswerInput.getText().length());
        }

        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the matching binding
     * class.
     */
    class ViewHolder {
        @BindView(R.id.tv_work_title)
        TextView mTvWorkTitle;
        @BindView(R.id.tv_work_pro)
        TextView mTvWorkPro;
        @BindView(R.id.tv_download_file_name)
        TextView mTvDownloadFileName;
        @BindView(R.id.lly_work_download)
        LinearLayout mLlyWorkDownload;
        @BindView(R.id.et_answer_input)
        ScrollEditText mEtAnswerInput;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
