/*
 * Binds a list of submitted work answers to ListView rows, each showing the student's answer
 * parts, an optional teacher comment card, praise and comment counts, and up to three comments.
 * getView reuses the WorkAnswerHolder kept in the row's tag, then hands content parts to
 * addWorkAnswers and comments to setCommentList, which uses addWorComments. The backing list is
 * shared mutable state: getView sorts each item's content in place, the comment toggle flips an
 * item's open flag, and a successful praise updates the item before notifyDataSetChanged redraws.
 * notifyDataSetChanged(ListView, int) and updateSingleRow redraw one visible row without rebinding
 * the rest.
 */
package com.zenlavex.startschool.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnURLClickListener;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.classbean.WorkDetailBean;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.studyclass.WorkCommentActivity;
import com.zenlavex.startschool.ui.studyclass.WorkCommentListActivity;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.common.widget.NestedListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The ListView drives this through getCount, getItem and getView, and every row uses the single
 * item_clock_work_answer layout.
 */
public class WorkDetailListAdapter extends BaseAdapter {
    /**
     * Made of the simple class name plus the creation time in milliseconds, so adapters created at
     * different moments get different tags; it is passed as the first argument of the praise
     * request.
     */
    String TAG = getClass().getSimpleName() + System.currentTimeMillis();
    /**
     * Used for inflating, loading images, reading colours and starting the comment pages.
     */
    private Context mContext;
    /**
     * Receives the toasts and starts the web page opened from links in rich text, so it must be
     * non-null when a link, a praise tap or a tap on an empty comment section happens.
     */
    private AppBaseActivity baseActivity;
    /**
     * Must be non-null because getCount calls size on it. Items are changed in place by getView's
     * sort and by the praise callback, so the caller's list sees those changes.
     */
    private List<WorkDetailBean.WorkListBean> mWorkListBeanList;
    /**
     * Optional; when it is null, taps on an answer file do nothing.
     */
    private WorkItemListener mWorkItemListener;

    public WorkDetailListAdapter(Context context, AppBaseActivity activity, List<WorkDetailBean.WorkListBean> workList) {
        mContext = context;
        mWorkListBeanList = workList;
        baseActivity = activity;
    }

    /**
     * Replaces the list reference only; the caller must call notifyDataSetChanged for the ListView
     * to redraw.
     */
    public void setData(List<WorkDetailBean.WorkListBean> workList) {
        mWorkListBeanList = workList;
    }

    public void setItemListener(WorkItemListener itemListener) {
        mWorkItemListener = itemListener;
    }

    @Override
    public int getCount() {
        return mWorkListBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mWorkListBeanList.get(position);
    }

    /**
     * The position itself is the id, so ids shift when items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every view is set on each call, including visibility in both branches, because a recycled
     * convertView still shows the previous item's state.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final WorkDetailBean.WorkListBean workListBean = mWorkListBeanList.get(position);
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        final WorkAnswerHolder workAnswerHolder;
        if(convertView == null) {
            // With a null parent, the root's layout_ attributes are not applied. The new holder
            // goes into the tag so that later recycled rows skip the id lookups.
            convertView = mInflater.inflate(R.layout.item_clock_work_answer, null);
            workAnswerHolder = new WorkAnswerHolder(convertView);
            convertView.setTag(workAnswerHolder);
        } else {
            workAnswerHolder = (WorkAnswerHolder) convertView.getTag();
        }
        ImageLoaderHelper.showImage(mContext, workAnswerHolder.mCivAnswerAvatar, workListBean.getAvartar(), R.drawable.nim_avatar_default);
        workAnswerHolder.mTvAnswerName.setText(workListBean.getNickName());
        // INVISIBLE rather than GONE keeps the badge's space, so the name line lays out the same
        // whether or not getDealLevel is 1.
        workAnswerHolder.mIvExcellent.setVisibility(workListBean.getDealLevel() == 1 ? View.VISIBLE : View.INVISIBLE);
        if(null != workListBean.getSubmitContent() && workListBean.getSubmitContent().size() > 0) {
            // Orders content parts by ascending getSort; for example, sort values 3, 1, 2 become
            // 1, 2, 3. The bean's own list is sorted in place, so it keeps that order after the
            // first bind.
            Comparator comp = new Comparator() {
                public int compare(Object o1, Object o2) {
                    WorkDetailBean.WorkListBean.SubmitContentBeanX p1 = (WorkDetailBean.WorkListBean.SubmitContentBeanX) o1;
                    WorkDetailBean.WorkListBean.SubmitContentBeanX p2 = (WorkDetailBean.WorkListBean.SubmitContentBeanX) o2;
                    return p1.getSort() - p2.getSort();
                }
            };
            Collections.sort(workListBean.getSubmitContent(), comp);
            addWorkAnswers(workAnswerHolder, workListBean.getSubmitContent());
        } else {
            // With no content the container is emptied, so a recycled row keeps none of another
            // item's answer views.
            workAnswerHolder.mLlyAnswerView.removeAllViews();
        }
        // This label comes from getWorkCommentNum, but setCommentList below overwrites it with a
        // zero count when the comment list is null or empty.
        workAnswerHolder.mTvCommentNum.setText("评论(" + workListBean.getWorkCommentNum() + ")");
        workAnswerHolder.mTvPraiseNum.setText("("+workListBean.getPraiseNum()+")");
        workAnswerHolder.mTvAnswerTime.setText(workListBean.getSubmitTime());

        // Praised items show the icon blue and others grey; the praise tap below checks the same
        // flag.
        if(workListBean.isIsPraise()){
            workAnswerHolder.mItvPraise.setTextColor(mContext.getResources().getColor(R.color.blue_0099ff));
        } else {
            workAnswerHolder.mItvPraise.setTextColor(mContext.getResources().getColor(R.color.gray_999));
        }

        // The teacher card is shown and filled only when the teacher UID is non-zero; otherwise
        // the whole card is hidden.
        if (workListBean.getDealTeacherUID()!=0) {
            workAnswerHolder.mCvTeacherComment.setVisibility(View.VISIBLE);
            workAnswerHolder.mTvTeacherName.setText(workListBean.getTeacherName());
            ImageLoaderHelper.showImage(mContext, workAnswerHolder.mCivTeacherAvatar, workListBean.getTeacherAvartar(), R.drawable.nim_avatar_default);
            workAnswerHolder.mTvTeacherCommentTime.setText(workListBean.getDealTime());
            if (TextUtils.isEmpty(workListBean.getDealContent())){
                workAnswerHolder.mTvTeacherComment.setVisibility(View.GONE);
            }else {
                workAnswerHolder.mTvTeacherComment.setVisibility(View.VISIBLE);
                final WorkAnswerHolder teacherCommentHolder = workAnswerHolder;
                // Renders the teacher's HTML into the text view. Links open DefaultWebViewActivity
                // with a blank title, and the fix callback runs per image, setting its options
                // from the image type.
                RichText.fromHtml(workListBean.getDealContent())
                        .urlClick(new OnURLClickListener() {
                            @Override
                            public boolean urlClicked(String url) {
                                DefaultWebViewActivity.showPage(baseActivity, " ", url);
                                return false;
                            }
                        })
                        .autoFix(false)
                        .clickable(false)
                        .fix(new ImageFixCallback() {
                            @Override
                            public void onFix(final ImageHolder holder, boolean imageReady) {
                                if (holder.getImageType() == 1) {        //动图
                                    teacherCommentHolder.mTvTeacherComment.setLineSpacing(0, 1f);
                                    holder.setImageType(1);
                                    holder.setScaleType(0);
                                    holder.setAutoPlay(true);
                                    holder.setAutoStop(false);
                                }else {
                                    teacherCommentHolder.mTvTeacherComment.setLineSpacing(0, 1f);
                                    holder.setImageType(0);
                                    holder.setAutoFix(true);
                                    holder.setScaleType(2);
                                }
                            }
                        })
                        .into(workAnswerHolder.mTvTeacherComment);
            }

            // The file row needs both a name and a URL; if either is empty, the row is hidden.
            if (!TextUtils.isEmpty(workListBean.getTeacherFileName()) && !TextUtils.isEmpty(workListBean.getTeacherFileURL())){
                workAnswerHolder.mLlyTeacherFile.setVisibility(View.VISIBLE);
                workAnswerHolder.mTvTeacherFileName.setText(workListBean.getTeacherFileName());
            }else {
                workAnswerHolder.mLlyTeacherFile.setVisibility(View.GONE);
            }
        }else {
            workAnswerHolder.mCvTeacherComment.setVisibility(View.GONE);
        }

        // The open state lives in the bean, so an expanded comment list stays expanded after the
        // row scrolls away and is rebound.
        workAnswerHolder.mLlyCommentList.setVisibility(workListBean.isShowOpen() ? View.VISIBLE : View.GONE);
        setCommentList(workAnswerHolder, workListBean, position);

        // Listeners are set again on each bind so they capture this call's position and item,
        // replacing those left from the row's previous item.
        workAnswerHolder.mTvCommitComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the comment editor with the answer id as a string and the row position.
                WorkCommentActivity.showPage(mContext, String.valueOf(workListBean.getId()), position);
            }
        });

        //提交点赞
        final WorkAnswerHolder praiseHolder = workAnswerHolder;
        // Praise is sent only once per item: if isIsPraise is already true, the user gets a toast
        // and no request is made.
        workAnswerHolder.mLlyPraiseNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (workListBean.isIsPraise()){
                    baseActivity.showToast("已经点过赞了，还想咋样～");
                }else {
                    submitWorkPraise(praiseHolder, String.valueOf(workListBean.getId()), position);
                }
            }
        });
        return convertView;
    }

    /**
     * Rebuilds the answer container with one item_clock_work_answer_content view per content part,
     * in list order. Each part shows its HTML text only when that text is non-empty, and its file
     * row only when both file name and URL are present. Tapping a file row calls clickFile with no
     * arguments, so the listener is not told which file was tapped.
     */
    private void addWorkAnswers(final WorkAnswerHolder workAnswerHolder, final List<WorkDetailBean.WorkListBean.SubmitContentBeanX> mSubmitContentList) {
        // Clearing first matters because a recycled holder's container may still hold views from
        // another item.
        workAnswerHolder.mLlyAnswerView.removeAllViews();
        for (int i=0; i<mSubmitContentList.size(); i++){
            final View answerView = View.inflate(mContext, R.layout.item_clock_work_answer_content, null);
            final TextView tvWorkAnswer = (TextView)answerView.findViewById(R.id.tv_work_answer);
            final TextView tvAnswerFileName = (TextView)answerView.findViewById(R.id.tv_answer_file_name);
            final LinearLayout llyAnswerFile = (LinearLayout)answerView.findViewById(R.id.lly_answer_file);


            final WorkDetailBean.WorkListBean.SubmitContentBeanX submitContentBean = mSubmitContentList.get(i);
            if (TextUtils.isEmpty(submitContentBean.getContent())){
                tvWorkAnswer.setVisibility(View.GONE);
            }else {
                tvWorkAnswer.setVisibility(View.VISIBLE);
                RichText.fromHtml(submitContentBean.getContent())
                        .urlClick(new OnURLClickListener() {
                            @Override
                            public boolean urlClicked(String url) {
                                DefaultWebViewActivity.showPage(baseActivity, " ", url);
                                return false;
                            }
                        })
                        .autoFix(false)
                        .clickable(false)
                        .fix(new ImageFixCallback() {
                            @Override
                            public void onFix(final ImageHolder holder, boolean imageReady) {
                                if (holder.getImageType() == 1) {        //动图
                                    tvWorkAnswer.setLineSpacing(0, 1f);
                                    holder.setImageType(1);
                                    holder.setScaleType(0);
                                    holder.setAutoPlay(true);
                                    holder.setAutoStop(false);
                                }else {
                                    tvWorkAnswer.setLineSpacing(0, 1f);
                                    holder.setImageType(0);
                                    holder.setAutoFix(true);
                                    holder.setScaleType(2);
                                }
                            }
                        })
                        .into(tvWorkAnswer);
            }


            if (!TextUtils.isEmpty(submitContentBean.getFileName()) && !TextUtils.isEmpty(submitContentBean.getFileUrl())){
                llyAnswerFile.setVisibility(View.VISIBLE);
                tvAnswerFileName.setText(submitContentBean.getFileName());
            }else {
                llyAnswerFile.setVisibility(View.GONE);
            }

            llyAnswerFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mWorkItemListener!=null){
                        mWorkItemListener.clickFile();
                    }
                }
            });
            workAnswerHolder.mLlyAnswerView.addView(answerView);
        }
    }

    //点赞
    private void submitWorkPraise(final WorkAnswerHolder holder, String workId, final int position) {
        // Sends the praise for workId as the uid stored in PMNewsSpf. On success the item at
        // position is marked praised and its count rises by one, for example 4 becomes 5; on
        // failure only a toast appears. notifyDataSetChanged runs in both cases, so getView
        // redraws the colour and count from the bean.
        StudyApis.getInstance(mContext)
                .submitWorkPraise(TAG, workId, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()),
                        new BaseApi.OnApiResponseListener<ApiEntity>() {
                            @Override
                            public void onApiResponse(ApiEntity<ApiEntity> result) {
                                if (result.isOk()){
                                    baseActivity.showToast("点赞+1");
                                    mWorkListBeanList.get(position).setIsPraise(true);
                                    mWorkListBeanList.get(position).setPraiseNum(mWorkListBeanList.get(position).getPraiseNum()+1);
                                }else {
                                    baseActivity.showToast("点赞失败,稍后重试");
                                }
                                notifyDataSetChanged();
                            }
                        });
    }

    /**
     * Fills the comment area and wires the comment-count tap. With more than three comments, the
     * first three are shown and the more-comments view opens WorkCommentListActivity. With one to
     * three, all are shown and the view becomes unclickable with the no-more text. With none, the
     * count reads zero and the view is hidden.
     */
    private void setCommentList(final WorkAnswerHolder holder, final WorkDetailBean.WorkListBean workListBean, final int position){
        List<WorkDetailBean.WorkListBean.WorkCommentBean> workCommentList = workListBean.getWorkComment();
        holder.mLlyComment.removeAllViews();
        if (workCommentList==null || workCommentList.size()==0){
            holder.mTvCommentNum.setText("评论(0)");
            holder.mItvShowMoreComment.setVisibility(View.GONE);
        }else if (workCommentList.size()>3){
            addWorComments(holder.mLlyComment, workCommentList);
            holder.mItvShowMoreComment.setVisibility(View.VISIBLE);

            holder.mItvShowMoreComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WorkCommentListActivity.showPage(mContext,String.valueOf(workListBean.getId()),true);
                }
            });
        }else if (workCommentList.size()>0) {
            addWorComments(holder.mLlyComment, workCommentList);
            holder.mItvShowMoreComment.setVisibility(View.VISIBLE);

            holder.mItvShowMoreComment.setClickable(false);
            holder.mItvShowMoreComment.setText("没有更多了");
        }
        // The toggle works only when comment rows exist. It plays the collapse or expand animation
        // for 300 ms, sets the list's visibility and flips the bean's open flag so later binds
        // agree. With no rows, it shows a toast and opens the comment editor for this item.
        holder.mLlyCommentNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.mLlyComment.getChildCount()>0){
                    Animation mAnimation;
                    if (workListBean.isShowOpen()) {
                        mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.collapse);
                        mAnimation.setDuration(300);
                        holder.mLlyCommentList.setAnimation(mAnimation);
                        holder.mLlyCommentList.setVisibility(View.GONE);
                    } else {
                        mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.expand);
                        mAnimation.setDuration(300);
                        holder.mLlyCommentList.setAnimation(mAnimation);
                        holder.mLlyCommentList.setVisibility(View.VISIBLE);
                    }
                    // Flipped after the branch, so the branch reads the state from before the tap.
                    workListBean.setShowOpen(!workListBean.isShowOpen());
                }else {
                    baseActivity.showToast("暂无评论，评论一下占个沙发呗～");
                    WorkCommentActivity.showPage(mContext, String.valueOf(workListBean.getId()), position);
                }

            }
        });
    }

    /**
     * Shows at most three comments; for example, a list of 5 gives len 3 and a list of 2 gives len
     * 2. Each comment becomes an item_clock_work_comment view with avatar, name, HTML comment
     * (hidden when empty) and creation time.
     */
    private void addWorComments(LinearLayout mLlyComment, List<WorkDetailBean.WorkListBean.WorkCommentBean> workCommentList) {
        mLlyComment.removeAllViews();
        int len = workCommentList.size()>3 ? 3 : workCommentList.size();
        for (int i=0;i<len;i++){
            View answerView = View.inflate(mContext, R.layout.item_clock_work_comment, null);
            CircleImageView mCivCommentAvatar = (CircleImageView) answerView.findViewById(R.id.civ_comment_avatar);
            TextView mTvCommentName = (TextView) answerView.findViewById(R.id.tv_comment_name);
            TextView mTvCommentTime = (TextView)answerView.findViewById(R.id.tv_comment_time);
            final TextView mTvCommentContent = (TextView)answerView.findViewById(R.id.tv_comment_content);

            WorkDetailBean.WorkListBean.WorkCommentBean commentListBean = workCommentList.get(i);
            ImageLoaderHelper.showImage(mContext, mCivCommentAvatar, commentListBean.getAvartar(), R.drawable.nim_avatar_default);
            mTvCommentName.setText(commentListBean.getName());
            if (TextUtils.isEmpty(commentListBean.getComment())){
                mTvCommentContent.setVisibility(View.GONE);
            }else {
                mTvCommentContent.setVisibility(View.VISIBLE);
                RichText.fromHtml(commentListBean.getComment())
                        .urlClick(new OnURLClickListener() {
                            @Override
                            public boolean urlClicked(String url) {
                                DefaultWebViewActivity.showPage(baseActivity, " ", url);
                                return false;
                            }
                        })
                        .autoFix(false)
                        .clickable(false)
                        .fix(new ImageFixCallback() {
                            @Override
                            public void onFix(final ImageHolder holder, boolean imageReady) {
                                if (holder.getImageType() == 1) {        //动图
                                    mTvCommentContent.setLineSpacing(0, 1f);
                                    holder.setImageType(1);
                                    holder.setScaleType(0);
                                    holder.setAutoPlay(true);
                                    holder.setAutoStop(false);
                                }else {
                                    mTvCommentContent.setLineSpacing(0, 1f);
                                    holder.setImageType(0);
                                    holder.setAutoFix(true);
                                    holder.setScaleType(2);
                                }
                            }
                        })
                        .into(mTvCommentContent);
            }
            mTvCommentTime.setText(commentListBean.getCreateTime());
            mLlyComment.addView(answerView);
        }
    }

    /**
     * Unlike the no-argument notifyDataSetChanged, this notifies no observer and only redraws one
     * row directly. The child index is the position minus the first visible position; for example,
     * with 4 to 9 visible, position 6 maps to child 2. Because that child is passed as
     * convertView, getView reuses its holder and its return value is not needed.
     */
    public void notifyDataSetChanged(ListView listView, int position) {
        /**第一个可见的位置**/
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        /**最后一个可见的位置**/
        int lastVisiblePosition = listView.getLastVisiblePosition();

        /**在看见范围内才更新，不可见的滑动后自动会调用getView方法更新**/
        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            /**获取指定位置view对象**/
            View view = listView.getChildAt(position - firstVisiblePosition);
            getView(position, view, listView);
        }
    }

    /**
     * Works like the method above, but bounds the offset by getChildCount and does nothing for a
     * null list. For example, with first visible 10 and 6 children, index 12 gives offset 2 and is
     * rebound, while index 17 gives offset 7 and is skipped.
     */
    public void updateSingleRow(ListView mListView, int index) {
        if (mListView != null) {
            int visiblePos = mListView.getFirstVisiblePosition();
            int offset = index - visiblePos;
            int len = mListView.getChildCount();
            if (offset >= 0 && offset < len) { // 判断需要更新的条目是否已经显示
                View view = mListView.getChildAt(offset);
                getView(index, view, mListView);
            }
        }
    }

    /**
     * Created once per inflated row and kept in the row's tag. The fields are package-private
     * because the binding class writes them directly.
     */
    class WorkAnswerHolder {
        @BindView(R.id.civ_answer_avatar)
        CircleImageView mCivAnswerAvatar;
        @BindView(R.id.tv_answer_name)
        TextView mTvAnswerName;
        @BindView(R.id.iv_excellent)
        ImageView mIvExcellent;

        /**
         * Emptied and refilled by addWorkAnswers on each bind.
         */
        @BindView(R.id.lly_answer_view)
        LinearLayout mLlyAnswerView;

        @BindView(R.id.lv_work_answer)
        NestedListView mLvWorkAnswer;

        @BindView(R.id.tv_answer_file_name)
        TextView mTvAnswerFileName;
        @BindView(R.id.lly_answer_file)
        LinearLayout mLlyAnswerFile;

        /**
         * Shown only when the item has a non-zero teacher UID.
         */
        @BindView(R.id.cv_teacher_comment)
        CardView mCvTeacherComment;
        @BindView(R.id.lly_teacher_comment)
        LinearLayout mLlyTeacherComment;
        @BindView(R.id.civ_teacher_avatar)
        CircleImageView mCivTeacherAvatar;
        @BindView(R.id.tv_teacher_name)
        TextView mTvTeacherName;
        @BindView(R.id.tv_teacher_comment_time)
        TextView mTvTeacherCommentTime;
        @BindView(R.id.tv_teacher_comment)
        TextView mTvTeacherComment;
        @BindView(R.id.tv_teacher_file_name)
        TextView mTvTeacherFileName;
        @BindView(R.id.lly_teacher_file)
        LinearLayout mLlyTeacherFile;
        @BindView(R.id.lly_comment_num)
        LinearLayout mLlyCommentNum;
        @BindView(R.id.tv_comment_num)
        TextView mTvCommentNum;
        @BindView(R.id.lly_praise_num)
        LinearLayout mLlyPraiseNum;
        @BindView(R.id.itv_praise)
        IconTextView mItvPraise;
        @BindView(R.id.tv_praise_num)
        TextView mTvPraiseNum;
        @BindView(R.id.tv_answer_time)
        TextView mTvAnswerTime;

        /**
         * Holds at most three comment rows; its child count decides whether the comment-count tap
         * toggles the list or opens the editor.
         */
        @BindView(R.id.lly_comment)
        LinearLayout mLlyComment;
        @BindView(R.id.itv_show_more_comment)
        TextView mItvShowMoreComment;

        @BindView(R.id.et_comment_input)
        EditText mEtCommentInput;
        @BindView(R.id.tv_cancel_comment)
        TextView mTvCancelComment;
        @BindView(R.id.tv_commit_comment)
        TextView mTvCommitComment;
        /**
         * Collapsible wrapper whose visibility follows the item's open flag.
         */
        @BindView(R.id.lly_comment_list)
        LinearLayout mLlyCommentList;

        /**
         * ButterKnife.bind finds WorkDetailListAdapter$WorkAnswerHolder_ViewBinding for this
         * holder and runs its constructor, which fills every field above or throws if the layout
         * lacks one of the ids.
         */
        public WorkAnswerHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for taps on an answer's file row, called only once set through setItemListener.
     */
    public interface WorkItemListener {
        void clickFile();
    }
}
