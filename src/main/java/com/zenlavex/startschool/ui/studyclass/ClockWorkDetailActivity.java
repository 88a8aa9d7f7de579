/*
 * Shows the detail page of one clock-in homework task: the task's questions, other students'
 * submitted work in a list, and the current user's own submission with the teacher's grading,
 * praise count and the first comments. onCreate reads the course and task ids from the launching
 * Intent and builds a ListView whose header view holds the questions and the user's work. It then
 * requests the task detail. The response flows through setData into three parts: the question
 * rows, the adapter's history list and setMyWork. setMyWork in turn loads the comment list for the
 * user's work id. A CommitCommentEvent from the event bus re-runs the whole request, so every
 * header section is cleared and rebuilt rather than appended to.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.squareup.otto.Subscribe;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.adapter.WorkDetailListAdapter;
import com.zenlavex.startschool.entity.classbean.WorkCommentBean;
import com.zenlavex.startschool.entity.classbean.WorkDetailBean;
import com.zenlavex.startschool.event.CommitCommentEvent;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.common.widget.NestedListView;
import com.zenlavex.startschool.widget.expandablelayout.ExpandableLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ClockWorkDetailActivity extends AppBaseUiActivity implements View.OnClickListener {

    @BindView(R.id.lv_work)
    ListView mLvWork;

    @BindView(R.id.common_error_layout)
    LinearLayout mCommonErrorLayout;
    @BindView(R.id.error_page_icon_tv)
    IconTextView mErrorPageIconTv;
    @BindView(R.id.error_page_see_more_course)
    TextView mErrorPageSeeMoreCourse;
    @BindView(R.id.error_page_retry_tv)
    TextView mErrorPageRetryTv;
    @BindView(R.id.error_page_msg_tv)
    TextView mErrorPageMsgTv;
    @BindView(R.id.error_img_view)
    ImageView mErrorImgView;

    /**
     * Set from Intent extras in onCreate and passed to the detail request; mCourseName also
     * becomes the title on every onResume.
     */
    String mTaskId;
    String mCourseId;
    String mCourseName;
    /**
     * Last successful detail response; setMyWork and the praise handler read and update its MyWork
     * part, so it must be non-null before those run.
     */
    WorkDetailBean mWorkDetailBean;
    /**
     * The list the adapter was built with; setData points this field at the server's work list and
     * hands that list to the adapter.
     */
    List<WorkDetailBean.WorkListBean> mWorkListBeanList;
    WorkDetailListAdapter listAdapter;
    LinearLayout mLlyTitleView;
    LinearLayout mLlyItemClockWork;
    CircleImageView mCivAnswerAvatar;
    TextView mTvAnswerName;
    ImageView mIvExcellent;
    NestedListView mLvWorkAnswer;
    TextView mTvAnswerTime;
    CardView mCvTeacherComment;
    LinearLayout mLlyAnswerView;
    LinearLayout mLlyAnswerFile;
    TextView mTvAnswerFileName;
    CircleImageView mCivTeacherAvatar;
    TextView mTvTeacherName;
    TextView mTvTeacherCommentTime;
    TextView mTvTeacherComment;
    LinearLayout mLlyTeacherFile;
    TextView mTvTeacherFileName;
    TextView mTvPraiseNum;
    TextView mTvCommentNum;
    LinearLayout mLlyCommentNum;
    LinearLayout mLlyPraiseNum;
    LinearLayout mLlyCommentList;
    IconTextView mItvPraise;
    TextView mItvShowMoreComment;
    LinearLayout mLlyComment;
    /**
     * Text form of the user's own work id, filled in setMyWork and used by the praise request, the
     * comment-list request and the comment screens.
     */
    String mMyWorkId;
    TextView mTvCommitComment;
    EditText mEtCommentInput;
    TextView mTvCancelComment;

    /**
     * Starts the page with the three extras under the same keys that onCreate reads back;
     * FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity start it.
     */
    public static void showPage(Context context, String mCourseId, String mTaskId, String mCourseName) {
        Intent intent = new Intent(context, ClockWorkDetailActivity.class);
        intent.putExtra("key_courseId", mCourseId);
        intent.putExtra("taskId", mTaskId);
        intent.putExtra("key_courseName", mCourseName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_work_detail);

        // Binding has to come before initView and getDataFromNet, which use mLvWork and the error
        // views.
        ButterKnife.bind(this);

        mTaskId = getIntent().getStringExtra("taskId");
        mCourseId = getIntent().getStringExtra("key_courseId");
        mCourseName = getIntent().getStringExtra("key_courseName");

        initView();

        getDataFromNet();

        // Registered after the first request is sent; onDestroy unregisters it, so refreshComment
        // only fires while the page exists.
        BusHelper.getInstance().register(this);

        mErrorPageRetryTv.setOnClickListener(this);
    }

    /**
     * Builds an empty adapter over mWorkListBeanList and attaches the inflated header; file clicks
     * in the list only show a toast asking the user to download on a PC.
     */
    private void initView() {
        mWorkListBeanList = new ArrayList<>();
        listAdapter = new WorkDetailListAdapter(this, this, mWorkListBeanList);
        listAdapter.setItemListener(new WorkDetailListAdapter.WorkItemListener() {
            @Override
            public void clickFile() {
                CustomToastDialog.showCustomToastDialogSigh(getString(R.string.please_pc_download), ClockWorkDetailActivity.this);
            }
        });
        // Inflating with mLvWork as parent but attachToRoot false gives the header ListView layout
        // params without adding it as a normal child.
        View headerView = getLayoutInflater().inflate(R.layout.layout_work_detail_header, mLvWork, false);

        initHeadView(headerView);

        // The header is added before setAdapter because older Android versions reject
        // addHeaderView once an adapter is set.
        mLvWork.addHeaderView(headerView);
        mLvWork.setAdapter(listAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is refreshed on each resume from the course name taken from the Intent.
        updateTitle(mCourseName);
    }

    /**
     * Looks up every header widget once so the setData steps can fill them. Of the three click
     * listeners set here, the one on the comment counter is replaced later by setMyWork.
     */
    private void initHeadView(View headerView) {
        mLlyTitleView = headerView.findViewById(R.id.lly_title_view);
        mLlyItemClockWork = headerView.findViewById(R.id.lly_item_clock_work);
        mCivAnswerAvatar = headerView.findViewById(R.id.civ_answer_avatar);
        mTvAnswerName = headerView.findViewById(R.id.tv_answer_name);
        mIvExcellent = headerView.findViewById(R.id.iv_excellent);
        mLvWorkAnswer = headerView.findViewById(R.id.lv_work_answer);
        mLlyAnswerView = headerView.findViewById(R.id.lly_answer_view);
        mLlyAnswerFile = headerView.findViewById(R.id.lly_answer_file);
        mTvAnswerTime = headerView.findViewById(R.id.tv_answer_file_name);
        mCvTeacherComment = headerView.findViewById(R.id.cv_teacher_comment);
        mCivTeacherAvatar = headerView.findViewById(R.id.civ_teacher_avatar);
        mTvTeacherName = headerView.findViewById(R.id.tv_teacher_name);
        mTvTeacherCommentTime = headerView.findViewById(R.id.tv_teacher_comment_time);
        mTvTeacherComment = headerView.findViewById(R.id.tv_teacher_comment);
        mLlyTeacherFile = headerView.findViewById(R.id.lly_teacher_file);
        mTvTeacherFileName = headerView.findViewById(R.id.tv_teacher_file_name);
        mLlyCommentNum = headerView.findViewById(R.id.lly_comment_num);
        mTvCommentNum = headerView.findViewById(R.id.tv_comment_num);
        mLlyPraiseNum = headerView.findViewById(R.id.lly_praise_num);
        mItvPraise = headerView.findViewById(R.id.itv_praise);
        mTvPraiseNum = headerView.findViewById(R.id.tv_praise_num);
        mTvAnswerTime = headerView.findViewById(R.id.tv_answer_time);
        mLlyCommentList = headerView.findViewById(R.id.lly_comment_list);
        mLlyComment = headerView.findViewById(R.id.lly_comment);
        mItvShowMoreComment = headerView.findViewById(R.id.itv_show_more_comment);
        mEtCommentInput = headerView.findViewById(R.id.et_comment_input);
        mTvCancelComment = headerView.findViewById(R.id.tv_cancel_comment);
        mTvCommitComment = headerView.findViewById(R.id.tv_commit_comment);

        mLlyAnswerFile.setOnClickListener(this);
        mLlyTeacherFile.setOnClickListener(this);
        mLlyCommentNum.setOnClickListener(this);
    }

    /**
     * Shows a loading dialog, sends the work-detail request with the course id, the logged-in
     * user's uid and the task id, and closes the dialog in the callback before handling any
     * outcome.
     */
    private void getDataFromNet() {
        showLoadingDialog();

        StudyApis.getInstance(mContext).workDetail(TAG, mCourseId, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), mTaskId, new BaseApi.OnApiResponseListener<WorkDetailBean>() {
            @Override
            public void onApiResponse(ApiEntity<WorkDetailBean> result) {
                closeLoadingDialog();
                // Three outcomes are handled. A success with a body fills the page. A success with
                // no body shows the error page without a retry button. Code 300, or any other
                // failure, shows the error page with retry plus a toast.
                if (result.isOk()) {
                    mWorkDetailBean = result.getResult();
                    if (mWorkDetailBean != null) {
                        setData();
                    } else {
                        showErrorView("", getString(R.string.request_data_null), false);
                    }
                } else if (result.getCode() == 300) {
                    showErrorView("", getString(R.string.server_error), true);
                    showToast(getString(R.string.server_error));
                } else {
                    showErrorView("", getString(R.string.request_data_fail), true);
                    showToast(getString(R.string.request_data_fail));
                }
            }
        });

    }

    /**
     * Each section is filled only when its data is present. If the server sends no questions, the
     * old title rows stay. If the work list is empty, the adapter keeps its previous data. A
     * missing MyWork hides the user's own work card.
     */
    private void setData() {
        //作业标题
        if (mWorkDetailBean.getTaskInfo() != null
                && mWorkDetailBean.getTaskInfo().getDetail() != null
                && mWorkDetailBean.getTaskInfo().getDetail().getWorkInfo() != null
                && mWorkDetailBean.getTaskInfo().getDetail().getWorkInfo().size() > 0) {

            addWorkTitleList();
        }

        //历史作业
        if (mWorkDetailBean.getWorkList() != null && mWorkDetailBean.getWorkList().size() > 0) {
            mWorkListBeanList = mWorkDetailBean.getWorkList();

            // The adapter is created in initView, so this normally goes to the else branch, which
            // swaps in the new list and asks the ListView to redraw.
            if (listAdapter == null) {
                listAdapter = new WorkDetailListAdapter(this, this, mWorkListBeanList);
                listAdapter.setItemListener(new WorkDetailListAdapter.WorkItemListener() {
                    @Override
                    public void clickFile() {
                        CustomToastDialog.showCustomToastDialogSigh(getString(R.string.please_pc_download), ClockWorkDetailActivity.this);
                    }
                });
                mLvWork.setAdapter(listAdapter);
            } else {
                listAdapter.setData(mWorkListBeanList);
                listAdapter.notifyDataSetChanged();
            }
        }

        //本次作业
        if (mWorkDetailBean.getMyWork() != null) {
            setMyWork();
        } else {
            mLlyItemClockWork.setVisibility(View.GONE);
        }

    }

    /**
     * Clears existing title rows first, so a refresh after a comment event does not append a
     * second copy of the questions.
     */
    private void addWorkTitleList() {
        mLlyTitleView.removeAllViews();
        List<WorkDetailBean.TaskInfoBean.DetailBean.WorkInfoBean> workInfoBeanList = mWorkDetailBean.getTaskInfo().getDetail().getWorkInfo();
        if (workInfoBeanList != null && workInfoBeanList.size() > 0) {
            for (int i = 0; i < workInfoBeanList.size(); i++) {
                setTitleData(workInfoBeanList.get(i), i);
            }
        }
    }

    /**
     * Inflates one question row, numbered from the index i. The description is rendered as HTML
     * into an expandable area, with an optional attachment line and arrow or text toggles. Nothing
     * is wired when the question has neither a description nor a file name.
     */
    private void setTitleData(final WorkDetailBean.TaskInfoBean.DetailBean.WorkInfoBean infoBean, final int i) {
        final View titleView = View.inflate(this, R.layout.item_clock_work_title, null);
        final TextView mTvWorkTitle = titleView.findViewById(R.id.tv_work_title);
        final ExpandableLayout mExpandable = titleView.findViewById(R.id.expandable_layout);
        final TextView mTvWorkPro = titleView.findViewById(R.id.tv_work_pro);
        final LinearLayout mLlyWorkFile = titleView.findViewById(R.id.lly_work_file);
        final TextView mTvWorkFileName = titleView.findViewById(R.id.tv_work_file_name);
        final TextView mTvShowHide = titleView.findViewById(R.id.tv_show_hide);
        final TextView mTvExpand = titleView.findViewById(R.id.tv_expand);
        final TextView mTvCollapse = titleView.findViewById(R.id.tv_collapse);

        // The index is zero-based, so the first question shows as "1、" followed by its title.
        mTvWorkTitle.setText((i + 1) + "、" + infoBean.getTitle());

        // Runs once after the row is laid out; it removes itself first so later layout passes do
        // not repeat the collapse or expand decision.
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists from API 16 on; older devices need the
                // earlier removeGlobalOnLayoutListener name.
                if (Build.VERSION.SDK_INT >= 16) {
                    titleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    titleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                LogUtils.d("题目" + i + "宽高：" + titleView.getWidth() + "---" + titleView.getMeasuredHeight() + "---" + UiUtils.dip2px(getApplicationContext(), 25));
                // Compares the measured row height with the pixel value of 25 dp. For example, if
                // that comes to 50 px and the row measures 80 px, the description is collapsed,
                // the title is cut to two lines and both text toggles appear. A row of 40 px
                // instead schedules an auto-expand.
                if (titleView.getMeasuredHeight() > UiUtils.dip2px(getApplicationContext(), 25)) {
                    mExpandable.collapse();
                    mTvWorkTitle.setMaxLines(2);
                    mTvExpand.setVisibility(View.VISIBLE);
                    mTvCollapse.setVisibility(View.VISIBLE);
                } else {
                    // The expand is delayed 100 ms and checks again that the area is still closed.
                    // Descriptions containing an img tag are skipped, because the image fix
                    // callback below collapses those rows.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!mExpandable.isExpanded() && (infoBean.getDesc() == null || !infoBean.getDesc().contains("<img"))) {
                                mExpandable.expand();
                                mTvShowHide.setText(getResources().getString(R.string.ic_arrow_close));
                            }
                        }
                    }, 100);
                }
            }
        };

        // With neither a description nor a file name there is nothing to expand, so the arrow
        // stays in place but is invisible and inert, and no layout listener is added.
        if (TextUtils.isEmpty(infoBean.getDesc()) && TextUtils.isEmpty(infoBean.getFileName())) {
            mTvShowHide.setVisibility(View.INVISIBLE);
            mTvWorkPro.setVisibility(View.GONE);
            mTvShowHide.setClickable(false);
        } else {
            if (TextUtils.isEmpty(infoBean.getDesc())) {
                mTvWorkPro.setVisibility(View.GONE);
            } else {
                mTvWorkPro.setVisibility(View.VISIBLE);
                // Caching is off, and link taps open DefaultWebViewActivity with the URL and a
                // blank title.
                RichText.fromHtml(infoBean.getDesc())
                        .isCache(false)
                        .setLoadListener(new RichText.LoadListener() {
                            @Override
                            public void loadComplete() {
                                LogUtils.d("RichText加载完成:" + i);
                            }
                        })
                        .urlClick(new OnURLClickListener() {
                            @Override
                            public boolean urlClicked(String url) {
                                DefaultWebViewActivity.showPage(ClockWorkDetailActivity.this, " ", url);
                                return false;
                            }
                        })
                        .autoFix(false)
                        .clickable(false)
                        .error(R.drawable.nim_default_img)
                        .fix(new ImageFixCallback() {
                            // Called for each image in the description. Type 1 images get scale
                            // type 0 with autoplay that never auto-stops. All others are set to
                            // type 0 with auto-fix and scale type 2. In both cases the row is then
                            // collapsed, so a question with images starts folded.
                            @Override
                            public void onFix(ImageHolder holder, boolean imageReady) {
                                if (holder.getImageType() == 1) {
                                    mTvWorkPro.setLineSpacing(0, 1);
                                    holder.setImageType(1);
                                    holder.setScaleType(0);
                                    holder.setAutoPlay(true);
                                    holder.setAutoStop(false);
                                } else {
                                    mTvWorkPro.setLineSpacing(0, 1);
                                    holder.setImageType(0);
                                    holder.setAutoFix(true);
                                    holder.setScaleType(2);
                                }
                                LogUtils.d("RichText图片题目" + i + "宽高：" + titleView.getWidth() + "---" + titleView.getHeight());
                                mExpandable.collapse();
                                mTvWorkTitle.setMaxLines(2);
                                mTvExpand.setVisibility(View.VISIBLE);
                                mTvCollapse.setVisibility(View.VISIBLE);
                            }
                        })
                        .into(mTvWorkPro);
            }
            // The attachment line needs both a file name and a URL; tapping it only shows the
            // download-on-PC toast.
            if (TextUtils.isEmpty(infoBean.getFileName()) || TextUtils.isEmpty(infoBean.getUrl())) {
                mLlyWorkFile.setVisibility(View.GONE);
            } else {
                mLlyWorkFile.setVisibility(View.VISIBLE);
                mTvWorkFileName.setText(infoBean.getFileName());
            }

            // The listener is added only for rows that have content to expand, which is why it is
            // registered here and not earlier.
            titleView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

            // Arrow starts as "open" and is flipped together with the expandable state on each
            // tap, so icon and state stay in step.
            mTvShowHide.setText(getResources().getString(R.string.ic_arrow_open));
            mTvShowHide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mExpandable.isExpanded()) {
                        mExpandable.collapse();
                        mTvShowHide.setText(getResources().getString(R.string.ic_arrow_open));
                    } else {
                        mExpandable.expand();
                        mTvShowHide.setText(getResources().getString(R.string.ic_arrow_close));
                    }
                }
            });
            mLlyWorkFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomToastDialog.showCustomToastDialogSigh(getString(R.string.please_pc_download), ClockWorkDetailActivity.this);
                }
            });
            // Expand shows the full title and the description and hides itself. Collapse restores
            // the two-line title and shows expand again, while the collapse control itself stays
            // visible.
            mTvExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTvExpand.setVisibility(View.GONE);
                    mTvWorkTitle.setMaxLines(Integer.MAX_VALUE);
                    mExpandable.expand();
                }
            });
            mTvCollapse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mExpandable.collapse();
                    mTvWorkTitle.setMaxLines(2);
                    mTvExpand.setVisibility(View.VISIBLE);
                }
            });

        }

        mLlyTitleView.addView(titleView);
    }

    /**
     * Fills the user's own work card from MyWork: name, avatar, counts, time, praise colour,
     * answers sorted by sort, excellent badge and teacher grading. It then wires the comment,
     * praise and commit handlers that rely on mMyWorkId.
     */
    private void setMyWork() {
        mTvAnswerName.setText(mWorkDetailBean.getMyWork().getNickName());
        ImageLoaderHelper.showImage(getApplicationContext(), mCivAnswerAvatar, mWorkDetailBean.getMyWork().getAvartar(), R.drawable.nim_avatar_default);
        mTvCommentNum.setText("评论(" + mWorkDetailBean.getMyWork().getWorkCommentNum() + ")");
        mTvPraiseNum.setText("(" + mWorkDetailBean.getMyWork().getPraiseNum() + ")");
        mTvAnswerTime.setText(mWorkDetailBean.getMyWork().getSubmitTime());
        // A blue praise icon marks that this user already praised the work; grey means not yet,
        // and the praise handler checks the same flag.
        if (mWorkDetailBean.getMyWork().isIsPraise()) {
            mItvPraise.setTextColor(mContext.getResources().getColor(R.color.blue_0099ff));
        } else {
            mItvPraise.setTextColor(mContext.getResources().getColor(R.color.gray_999));
        }
        if (mWorkDetailBean.getMyWork().getSubmitContent() != null && mWorkDetailBean.getMyWork().getSubmitContent().size() > 0) {

            // Sorts the submission parts in place by ascending sort value, e.g. parts with sort 3,
            // 1, 2 are shown in the order 1, 2, 3.
            Comparator<WorkDetailBean.MyWorkBean.SubmitContentBean> comparator = new Comparator<WorkDetailBean.MyWorkBean.SubmitContentBean>() {
                @Override
                public int compare(WorkDetailBean.MyWorkBean.SubmitContentBean s1, WorkDetailBean.MyWorkBean.SubmitContentBean s2) {
                    //按照sort从小到大排序
                    return s1.getSort() - s2.getSort();
                }
            };
            Collections.sort(mWorkDetailBean.getMyWork().getSubmitContent(), comparator);
            addWorkAnswers(mWorkDetailBean.getMyWork().getSubmitContent());
        }

        // The excellent badge is shown only when dealLevel is 1; INVISIBLE keeps its space in the
        // layout.
        mIvExcellent.setVisibility(mWorkDetailBean.getMyWork().getDealLevel() == 1 ? View.VISIBLE : View.INVISIBLE);

        // A non-zero teacher uid means the work has been graded, so the teacher card is shown;
        // otherwise the card is hidden entirely.
        if (mWorkDetailBean.getMyWork().getDealTeacherUID() != 0) {
            mCvTeacherComment.setVisibility(View.VISIBLE);
            mTvTeacherName.setText(mWorkDetailBean.getMyWork().getTeacherName());
            ImageLoaderHelper.showImage(getApplicationContext(), mCivTeacherAvatar, mWorkDetailBean.getMyWork().getTeacherAvartar(), R.drawable.nim_avatar_default);
            mTvTeacherCommentTime.setText(mWorkDetailBean.getMyWork().getDealTime());
            // The grading text is HTML and gets the same link and image handling as the question
            // descriptions, except that it does not collapse anything.
            if (TextUtils.isEmpty(mWorkDetailBean.getMyWork().getDealContent())) {
                mTvTeacherComment.setVisibility(View.GONE);
            } else {
                mTvTeacherComment.setVisibility(View.VISIBLE);
                RichText.fromHtml(mWorkDetailBean.getMyWork().getDealContent())
                        .urlClick(new OnURLClickListener() {
                            @Override
                            public boolean urlClicked(String url) {
                                DefaultWebViewActivity.showPage(ClockWorkDetailActivity.this, " ", url);
                                return false;
                            }
                        })
                        .autoFix(false)
                        .clickable(false)
                        .fix(new ImageFixCallback() {
                            @Override
                            public void onFix(ImageHolder holder, boolean imageReady) {
                                if (holder.getImageType() == 1) {
                                    mTvTeacherComment.setLineSpacing(0, 1);

                                    holder.setScaleType(0);
                                    holder.setAutoPlay(true);
                                    holder.setAutoStop(false);
                                } else {
                                    mTvTeacherComment.setLineSpacing(0, 1);

                                    holder.setImageType(0);
                                    holder.setAutoFix(true);
                                    holder.setScaleType(2);
                                }
                            }
                        })
                        .into(mTvTeacherComment);
            }

        } else {
            mCvTeacherComment.setVisibility(View.GONE);
        }

        // The work id is stored before the handlers below are created, since they read the field
        // when clicked.
        mMyWorkId = String.valueOf(mWorkDetailBean.getMyWork().getId());
        if (!TextUtils.isEmpty(mMyWorkId)) {
            getMyWorkCommentList();
        }

        // Replaces the listener set in initHeadView. When comments exist it toggles the comment
        // list with a 300 ms expand or collapse animation. When there are none it shows a toast
        // and opens the comment editor, passing -1 as the second argument.
        mLlyCommentNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLlyComment.getChildCount() > 0) {
                    if (mLlyCommentList.getVisibility() == View.VISIBLE) {
                        Animation mCollapseAnimation = AnimationUtils.loadAnimation(mContext, R.anim.collapse);
                        mCollapseAnimation.setDuration(300);
                        mLlyCommentList.setAnimation(mCollapseAnimation);
                        mLlyCommentList.setVisibility(View.GONE);
                    } else {
                        Animation mExpandAnimation = AnimationUtils.loadAnimation(mContext, R.anim.expand);
                        mExpandAnimation.setDuration(300);
                        mLlyCommentList.setAnimation(mExpandAnimation);
                        mLlyCommentList.setVisibility(View.VISIBLE);
                    }

                } else {
                    showToast("暂无评论，评论一下占个沙发呗～");
                    WorkCommentActivity.showPage(mContext, mMyWorkId, -1);
                }
            }
        });

        // The local isPraise flag blocks a second request; only a successful response sets it, in
        // submitWorkPraise.
        mLlyPraiseNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWorkDetailBean.getMyWork().isIsPraise()) {
                    showToast("已经点过赞了，还想咋样～");
                } else {
                    submitWorkPraise(mMyWorkId);
                }
            }
        });

        mTvCommitComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkCommentActivity.showPage(mContext, mMyWorkId, -1);
            }
        });

    }

    /**
     * Rebuilds the answer area from scratch, one inflated row per submission part. Each row
     * renders HTML content only if it is present and shows a file line only if it has both a name
     * and a URL.
     */
    private void addWorkAnswers(List<WorkDetailBean.MyWorkBean.SubmitContentBean> mSubmitContentList) {
        mLlyAnswerView.removeAllViews();
        for (int i = 0; i < mSubmitContentList.size(); i++) {
            final View answerView = View.inflate(mContext, R.layout.item_clock_work_answer_content, null);
            final TextView tvWorkAnswer = answerView.findViewById(R.id.tv_work_answer);
            final TextView tvAnswerFileName = answerView.findViewById(R.id.tv_answer_file_name);
            final LinearLayout llyAnswerFile = answerView.findViewById(R.id.lly_answer_file);

            WorkDetailBean.MyWorkBean.SubmitContentBean submitContentBean = mSubmitContentList.get(i);

            if (TextUtils.isEmpty(submitContentBean.getContent())) {
                tvWorkAnswer.setVisibility(View.GONE);
            } else {
                tvWorkAnswer.setVisibility(View.VISIBLE);
                RichText.fromHtml(submitContentBean.getContent())
                        .urlClick(new OnURLClickListener() {
                            @Override
                            public boolean urlClicked(String url) {
                                DefaultWebViewActivity.showPage(ClockWorkDetailActivity.this, " ", url);
                                return false;
                            }
                        })
                        .autoFix(false)
                        .clickable(false)
                        .fix(new ImageFixCallback() {
                            @Override
                            public void onFix(ImageHolder holder, boolean imageReady) {
                                if (holder.getImageType() == 1) {
                                    tvWorkAnswer.setLineSpacing(0, 1);

                                    holder.setImageType(1);
                                    holder.setScaleType(0);
                                    holder.setAutoPlay(true);
                                    holder.setAutoStop(false);
                                } else {
                                    tvWorkAnswer.setLineSpacing(0, 1);

                                    holder.setImageType(0);
                                    holder.setAutoFix(true);
                                    holder.setScaleType(2);
                                }
                            }
                        })
                        .into(tvWorkAnswer);
            }
            if (TextUtils.isEmpty(submitContentBean.getFileName()) || TextUtils.isEmpty(submitContentBean.getFileUrl())) {
                llyAnswerFile.setVisibility(View.GONE);
            } else {
                llyAnswerFile.setVisibility(View.VISIBLE);
                tvAnswerFileName.setText(submitContentBean.getFileName());
            }

            // The listener is attached even when the file line is hidden; a hidden view receives
            // no taps.
            llyAnswerFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomToastDialog.showCustomToastDialogSigh(getString(R.string.please_pc_download), ClockWorkDetailActivity.this);
                }
            });

            mLlyAnswerView.addView(answerView);
        }
    }

    //提交点赞
    private void submitWorkPraise(String workId) {
        // Sends the praise for the given work id as the current user. On success the count and
        // flag are updated locally and the view shows the new count, with no reload. For example,
        // a count of 4 shows as "(5)".
        StudyApis.getInstance(mContext).submitWorkPraise(TAG, workId, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), new BaseApi.OnApiResponseListener<ApiEntity>() {
            @Override
            public void onApiResponse(ApiEntity<ApiEntity> result) {
                if (result.isOk()) {
                    showToast("点赞+1");
                    mItvPraise.setTextColor(mContext.getResources().getColor(R.color.blue_0099ff));
                    mWorkDetailBean.getMyWork().setPraiseNum(mWorkDetailBean.getMyWork().getPraiseNum() + 1);
                    mWorkDetailBean.getMyWork().setIsPraise(true);
                    mTvPraiseNum.setText("(" + mWorkDetailBean.getMyWork().getPraiseNum() + ")");
                } else {
                    showToast("点赞失败,稍后重试");
                }
            }
        });
    }

    //获取我的作业的评论列表
    private void getMyWorkCommentList() {
        // Requests the comments for mMyWorkId, passing 1 as the second argument, and shows at most
        // three in the header. On failure only a toast appears, and whatever comment views exist
        // stay as they are.
        StudyApis.getInstance(mContext).workCommentList(TAG, 1, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), mMyWorkId, new BaseApi.OnApiResponseListener<WorkCommentBean>() {
            @Override
            public void onApiResponse(ApiEntity<WorkCommentBean> result) {
                // Starts from an empty list so a missing or empty result falls into the
                // no-comments branch without null checks.
                List<WorkCommentBean.WorkCommentListBean> workCommentList = new ArrayList<>();
                if (result.isOk()) {
                    if (result.getResult() != null && result.getResult().getWorkCommentList() != null && result.getResult().getWorkCommentList().size() > 0) {
                        workCommentList = result.getResult().getWorkCommentList();
                    }
                    // With no comments the counter is reset to zero and both the list and the
                    // more-comments line are hidden, so the counter tap then leads to the comment
                    // editor.
                    if (workCommentList == null || workCommentList.size() == 0) {
                        mTvCommentNum.setText("评论(0)");
                        mItvShowMoreComment.setVisibility(View.GONE);
                        mLlyCommentList.setVisibility(View.GONE);
                    } else if (workCommentList.size() > 3) {
                        addWorComments(workCommentList);
                        mLlyCommentNum.setClickable(true);
                        mItvShowMoreComment.setVisibility(View.VISIBLE);
                        mItvShowMoreComment.setText(R.string.click_look_more);
                        mItvShowMoreComment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WorkCommentListActivity.showPage(ClockWorkDetailActivity.this, mMyWorkId, true);
                            }
                        });
                    } else if (workCommentList.size() > 0) {
                        addWorComments(workCommentList);
                        mLlyCommentNum.setClickable(true);
                        mItvShowMoreComment.setVisibility(View.VISIBLE);
                        mItvShowMoreComment.setText(R.string.no_more);
                    }

                } else {
                    showToast("获取我的作业评论失败");
                }
            }
        });
    }

    /**
     * Clears earlier comment rows and inflates at most three, each with avatar, name, creation
     * time and HTML comment text. An empty comment hides only its text view.
     */
    private void addWorComments(List<WorkCommentBean.WorkCommentListBean> workCommentList) {
        mLlyComment.removeAllViews();
        // The bound is min(size, 3): with 2 comments the loop runs twice, with 7 it runs three
        // times.
        for (int i = 0; i < (workCommentList.size() > 3 ? 3 : workCommentList.size()); i++) {
            final View answerView = View.inflate(mContext, R.layout.item_clock_work_comment, null);
            final CircleImageView mCivCommentAvatar = answerView.findViewById(R.id.civ_comment_avatar);
            final TextView mTvCommentName = answerView.findViewById(R.id.tv_comment_name);
            final TextView mTvCommentTime = answerView.findViewById(R.id.tv_comment_time);
            final TextView mTvCommentContent = answerView.findViewById(R.id.tv_comment_content);

            WorkCommentBean.WorkCommentListBean commentListBean = workCommentList.get(i);

            ImageLoaderHelper.showImage(mContext, mCivCommentAvatar, commentListBean.getAvartar(), R.drawable.nim_avatar_default);
            mTvCommentName.setText(commentListBean.getName());
            if (TextUtils.isEmpty(commentListBean.getComment())) {
                mTvCommentContent.setVisibility(View.GONE);
            } else {
                mTvCommentContent.setVisibility(View.VISIBLE);
                RichText.fromHtml(commentListBean.getComment())
                        .urlClick(new OnURLClickListener() {
                            @Override
                            public boolean urlClicked(String url) {
                                DefaultWebViewActivity.showPage(ClockWorkDetailActivity.this, " ", url);
                                return false;
                            }
                        })
                        .autoFix(false)
                        .clickable(false)
                        .fix(new ImageFixCallback() {
                            @Override
                            public void onFix(ImageHolder holder, boolean imageReady) {
                                if (holder.getImageType() == 1) {
                                    mTvCommentContent.setLineSpacing(0, 1);

                                    holder.setImageType(1);
                                    holder.setScaleType(0);
                                    holder.setAutoPlay(true);
                                    holder.setAutoStop(false);
                                } else {
                                    mTvCommentContent.setLineSpacing(0, 1);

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
     * Called through the event bus after a comment is committed; it reloads the whole detail,
     * which rebuilds the header sections and reloads the comments.
     */
    @Subscribe
    public void refreshComment(CommitCommentEvent event) {
        getDataFromNet();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_answer_file:
            case R.id.lly_teacher_file:
                CustomToastDialog.showCustomToastDialogSigh(getString(R.string.please_pc_download), ClockWorkDetailActivity.this);
                break;
            // Plain toggle with no animation; it only runs until setMyWork installs its own
            // listener on this view.
            case R.id.lly_comment_num:
                mLlyCommentList.setVisibility(mLlyCommentList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            // The list is made visible and the error page hidden before the new request, so a
            // second failure goes through showErrorView again.
            case R.id.error_page_retry_tv:
                mLvWork.setVisibility(View.VISIBLE);
                mCommonErrorLayout.setVisibility(View.GONE);
                getDataFromNet();
                break;
        }
    }

    /**
     * show error page.
     */
    public void showErrorView(String errorIcon, String errorMsg, boolean showRetry) {
        mLvWork.setVisibility(View.GONE);
        mCommonErrorLayout.setVisibility(View.VISIBLE);
        mErrorImgView.setVisibility(View.VISIBLE);
        mErrorPageIconTv.setText(errorIcon);
        mErrorPageMsgTv.setText(errorMsg);
        mErrorPageRetryTv.setVisibility(showRetry ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so the bus no longer delivers events to this
        // destroyed Activity.
        BusHelper.getInstance().unregister(this);
    }
}
