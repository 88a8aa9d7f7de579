/*
 * Shows the submitted answers for one task: a collapsing header with the task title and submit
 * count, an embedded list fragment, and bottom-sheet dialogs for reference answers, task questions
 * and a single answer's detail. updateHeadData stores the loaded entity and builds the
 * reference-answer list; share, tracking, the question dialog and comment submission all read that
 * stored entity afterwards. From the answer detail dialog a user can praise an answer or open a
 * comment input dialog, and both hand the work to the presenter. A submitting flag blocks
 * duplicate comment sends until commitCommentResult clears it, and a draft string carries unsent
 * comment text from one input dialog to the next.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.entity.studycenter.studyclass.WorkAnswerListEntity;
import com.zenlavex.common.helper.eventtracking.DataType;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.ColorUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.widget.DividerItemDecoration;
import com.zenlavex.studycenter.R;
import com.zenlavex.studycenter.databinding.ActStudyClockWorkAnswerListBinding;
import com.zenlavex.studycenter.ui.adapter.ClockWorkReferenceAnswerAdapter;
import com.zenlavex.studycenter.ui.adapter.ClockWorkSubjectListAdapter;
import com.zenlavex.studycenter.ui.adapter.StudentCommentListAdapter;
import com.zenlavex.studycenter.ui.adapter.TeacherCommentListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 技能训练营----作业回答列表
 */
@Route(path = "/StudyCenter/ClockWorkAnswerList")
public class ClockWorkAnswerListActivity extends BaseBindingActivity<ClockWorkAnswerListContract.Presenter, ActStudyClockWorkAnswerListBinding> implements ClockWorkAnswerListContract.UiView {

    /**
     * Null until updateHeadData receives a non-null entity; share, trackShare, the question dialog
     * and comment submission read it after that.
     */
    private WorkAnswerListEntity workAnswerEntity;//作业回答列表实体类----大实体
    /**
     * Built by updateHeadData from entries that have a description or an answer URL; it stays null
     * until then, and its emptiness decides whether the reference-answer button is shown.
     */
    private List<WorkAnswerListEntity.TaskInfoBean.DetailBean.ReferenceInfoBean> referenceAnswers;//参考答案列表数据
    /**
     * Found by id in initView and used only by the back-to-top button; it may be null, so every
     * use is guarded.
     */
    private ClockWorkDetailListFragment detailListFragment;

    /**
     * Set to true when a comment is sent and reset only in commitCommentResult; while it is true,
     * a second send shows a loading dialog instead of submitting again.
     */
    private boolean commentSubmitting = false;//评论是否在提交中
    /**
     * Holds the input text with spaces and newlines stripped, so a reopened input dialog restores
     * that stripped text; it is cleared only after a successful commit.
     */
    private String commentDraft;


    @Override
    public ActStudyClockWorkAnswerListBinding initViewBinding() {
        return ActStudyClockWorkAnswerListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ClockWorkAnswerListContract.Presenter createPresenter() {
        return new ClockWorkAnswerListContract.Presenter(this);
    }

    @Override
    protected void initImmersionBar() {
        // The status bar is transparent, so the header draws beneath it, and initView pads the
        // toolbar by the status bar height to make up for that.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .transparentStatusBar()
                .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }


    @Override
    protected boolean showFloatingView() {
        return true;
    }

    @Override
    protected int floatingViewOffsetBottom() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // With a transparent status bar the toolbar needs top padding of the status bar height,
        // and its height grows to match: at density 3 with a 72 px status bar, 45 dp becomes 135
        // px and the total is 207 px. The top info block gets the same top offset so it starts
        // below the toolbar. When the reported height is zero or less, the layout is left
        // unchanged.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();
        if (statusBarHeight > 0) {
            getBinding().toolbar.setPadding(0, statusBarHeight, 0, 0);
            getBinding().toolbar.getLayoutParams().height = UiUtils.dip2px(getContext(), 45) + statusBarHeight;
            getBinding().rlyTopInfo.setPadding(UiUtils.dip2px(getContext(), 14), UiUtils.dip2px(getContext(), 45) + statusBarHeight, UiUtils.dip2px(getContext(), 14), 0);
        }
        // The title comes from the launching intent so it can show before any data loads;
        // updateHeadData later overwrites both text views with the task name.
        String taskName = getIntent().getStringExtra("taskName");
        getBinding().tvWorkTitle.setText(taskName);
        getBinding().tvTitle.setText(taskName);
        detailListFragment = (ClockWorkDetailListFragment) getSupportFragmentManager().findFragmentById(R.id.detail_list_fragment);
        // The back-to-top button scrolls the fragment's list first and then resets the app bar, so
        // both the list and the header return to the top.
        getBinding().ivTop.setOnClickListener(v -> {
            if (detailListFragment != null) {
                detailListFragment.scrollTop();
            }
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) getBinding().appBar.getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                // Only acts when the app bar is not already fully expanded. Setting the offset
                // directly moves it at once, and setExpanded is also needed so the offset listener
                // fires and restores the expanded-state colors.
                if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                    appBarLayoutBehavior.setTopAndBottomOffset(0);//调到最顶部
                    getBinding().appBar.setExpanded(true, true);//也调到顶部，主要是展开toolbar才会触发那个监听
                }
            }
        });
        // offset is 0 when the bar is fully expanded and falls to minus the total scroll range
        // when it is fully collapsed, so the ratio r = |offset| / range runs from 0 to 1.
        getBinding().appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> {
            // Past one third of the range the toolbar turns solid white and its title and icons
            // fade in as dark with alpha r. Below that, the toolbar is white with alpha r, the
            // title is hidden, and the icons are white with alpha 1 − r. With range 300 and offset
            // −150, 450 > 300 and the alpha is 0.5; with offset −60, 180 < 300, so the toolbar
            // alpha is 0.2 and the icons 0.8.
            if ((Math.abs(offset) * 3) > appBarLayout.getTotalScrollRange()) {
                getBinding().toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));
                getBinding().tvTitle.setTextColor(ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.black_333), Math.abs(offset * 1.0f) / appBarLayout.getTotalScrollRange()));
                getBinding().itvBack.setTextColor(ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.black_333), Math.abs(offset * 1.0f) / appBarLayout.getTotalScrollRange()));
                getBinding().itvShareWork.setTextColor(ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.black_333), Math.abs(offset * 1.0f) / appBarLayout.getTotalScrollRange()));
                // The back-to-top button appears only at exact full collapse and is hidden at
                // every other offset.
                getBinding().ivTop.setVisibility(Math.abs(offset) == appBarLayout.getTotalScrollRange() ? View.VISIBLE : View.GONE);
            } else {
                getBinding().toolbar.setBackgroundColor(ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white), Math.abs(offset * 1.0f) / appBarLayout.getTotalScrollRange()));
                getBinding().tvTitle.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.transparent));
                getBinding().itvBack.setTextColor(ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white), 1 - Math.abs(offset * 1.0f) / appBarLayout.getTotalScrollRange()));
                getBinding().itvShareWork.setTextColor(ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white), 1 - Math.abs(offset * 1.0f) / appBarLayout.getTotalScrollRange()));
                getBinding().ivTop.setVisibility(View.GONE);
            }

        });

    }

    @Override
    public void setOnClickListener() {
        // The activity itself handles clicks on all four views, and onClick picks the branch by
        // view id.
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvShareWork.setOnClickListener(this);
        getBinding().tvReferenceAnswer.setOnClickListener(this);
        getBinding().tvLookTitleDetail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (R.id.itv_back == v.getId()) {
            finish();
        } else if (R.id.itv_share_work == v.getId()) {
            share();
        } else if (R.id.tv_reference_answer == v.getId()) {
            // The list is non-empty only after updateHeadData found at least one reference answer
            // with content, so before data arrives a warning toast is shown instead.
            if (!ArrayUtils.isEmpty(referenceAnswers)) {
                showReferenceAnswerDialog(referenceAnswers);
            } else {
                showIconToastWarning("未获取到参考答案数据，请返回重试");
            }
        } else if (R.id.tv_look_title_detail == v.getId()) {
            // Each link of the chain (entity, task info, detail, non-empty question list) must be
            // present; if any is missing, the user gets a warning toast instead of the dialog.
            if (workAnswerEntity != null && workAnswerEntity.getTaskInfo() != null && workAnswerEntity.getTaskInfo().getDetail() != null && !ArrayUtils.isEmpty(workAnswerEntity.getTaskInfo().getDetail().getWorkInfo())) {
                showWorkSubjectDialog(workAnswerEntity.getTaskInfo().getDetail().getWorkInfo());
            } else {
                showIconToastWarning("未获取到题目详情数据，请返回重试");
            }
        }
    }

    public void share() {
        // Before data has loaded there is nothing to share, so a toast is shown; once loaded, the
        // share dialog is built from the entity's URL, image, title and description.
        if (workAnswerEntity != null) {
            ShareHelper.shareLinkSimpleDialog(this, workAnswerEntity.getShareUrl(), workAnswerEntity.getShareImage(), workAnswerEntity.getShareTitle(), workAnswerEntity.getShareDesc(), new ShareHelper.OnSharePlatSelectedListener() {
                @Override
                public void onSharePlatSelected(String plat) {
                    // The chosen platform is reported for tracking; the null last argument passes
                    // no further callback.
                    trackShare(plat);
                }
            }, null);
        } else {
            showToast("获取分享内容为空，请返回重试");
        }
    }

    /**
     * 选择分享平台后----上报分享渠道
     */
    private void trackShare(String platForm) {
        // Only the three platform names listed map to a channel. Any other name leaves −1, and the
        // event is reported only when the channel is above zero.
        int shareChannel = -1;
        if ("Wechat".equals(platForm)) {
            shareChannel = DataType.ShareChannel.WECHAT_FRIEND;
        } else if ("WechatMoments".equals(platForm)) {
            shareChannel = DataType.ShareChannel.WECHAT_MOMENTS;
        } else if ("CopyLink".equals(platForm)) {
            shareChannel = DataType.ShareChannel.COPY;
        }
        if (shareChannel > 0) {
            Map<String, Object> jsonParams = new HashMap<>();
            // trackShare is reached only from the share callback, which exists only when
            // workAnswerEntity is non-null; task_id is added only when task info is present.
            if (workAnswerEntity.getTaskInfo() != null) {
                jsonParams.put("task_id", workAnswerEntity.getTaskInfo().getId());
            }
            jsonParams.put("share_channel", shareChannel);
            jsonParams.put("share_style", DataType.ShareStyle.LINK);
            EventTrackingHelper.newInstance(getContext())
                    .addEvent(this, "share", "cls_task_work_list", "cls_clock_work_answer_list@share", jsonParams);
        }
    }

    /**
     * @Description 显示作业回答详情-----弹框
     */
    public void showWorkAnswerDetailDialog(WorkAnswerListEntity.WorkListBean workList, int position) {
        // Binds one answer into a bottom sheet: author, time, praise state, HTML content, attached
        // file, and teacher and classmate comments. Taps on close, the file row, praise and
        // publish-comment are routed to the click handler below.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, pmDialog) -> {
                    // When workList is null, the sheet keeps the layout's default content.
                    if (workList != null) {
                        // 用户头像
                        ImageLoaderUtils.loadImage(workList.getAvartar(), (ImageView) holder.getView(R.id.civ_answer_avatar), com.zenlavex.common.R.drawable.ic_avatar_default);
                        holder.setText(R.id.tv_answer_name, workList.getNickName())//用户名
                                .setText(R.id.tv_answer_time, workList.getSubmitTime())//答案提交时间
                                .setText(R.id.tv_praise_num, workList.getPraiseNum() > 0 ? "赞 " + workList.getPraiseNum() : "赞")//回答的赞
                                .setGone(R.id.iv_excellent, workList.getChoiceness() == 1);//优秀作业回答显示icon
                        // 此答案是否已赞
                        TextView tvPraise = (TextView) holder.getView(R.id.tv_praise_num);
                        tvPraise.setSelected(workList.isIsPraise());

                        // Only the first submitted-content entry is shown, for both the text and
                        // the file.
                        if (!ArrayUtils.isEmpty(workList.getSubmitContent())) {
                            OriginalWebView webView = (OriginalWebView) holder.getView(R.id.web_answer_content);
                            if (!TextUtils.isEmpty(workList.getSubmitContent().get(0).getContent())) {
                                // Newline characters become <br /> so the HTML loaded into the web
                                // view keeps the answer's line breaks.
                                String content = workList.getSubmitContent().get(0).getContent().replaceAll("\\n", "<br />");
                                if (TextUtils.isEmpty(content)) {
                                    webView.setVisibility(View.GONE);
                                } else {
                                    webView.initConfigs().loadDataOrUrl(content);
                                    webView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                webView.setVisibility(View.GONE);
                            }

                            //回答文件
                            if (!TextUtils.isEmpty(workList.getSubmitContent().get(0).getFileName())) {
                                holder.setText(R.id.tv_file_name, workList.getSubmitContent().get(0).getFileName())
                                        .setGone(R.id.cly_answer_file, true);
                            } else {
                                holder.setGone(R.id.cly_answer_file, false);
                            }

                        }

                        //老师评论
                        if (!ArrayUtils.isEmpty(workList.getTeacherCommentList())) {
                            RecyclerView teacherRecyclerView = (RecyclerView) holder.getView(R.id.rcy_teacher_comment);
                            // The adapter receives the RecyclerView in its constructor, while the
                            // question dialog instead calls setAdapter itself.
                            teacherRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                            new TeacherCommentListAdapter(teacherRecyclerView, workList.getTeacherCommentList());
                            holder.setGone(R.id.tv_teacher_comment, true)
                                    .setGone(R.id.rcy_teacher_comment, true);//setGone 传 true 时显示
                        } else {
                            holder.setGone(R.id.tv_teacher_comment, false)
                                    .setGone(R.id.rcy_teacher_comment, false);
                        }

                        //同学评论
                        if (!ArrayUtils.isEmpty(workList.getWorkComment())) {
                            RecyclerView studentRecyclerView = (RecyclerView) holder.getView(R.id.rcy_student_comment);
                            studentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                            // Classmate comments get a divider between rows; teacher comments do
                            // not.
                            studentRecyclerView.addItemDecoration(new DividerItemDecoration(
                                    ContextCompat.getDrawable(getContext(), com.zenlavex.lib_base.R.drawable.item_decoration_gray_143e413e_left14_right14), 1));
                            new StudentCommentListAdapter(studentRecyclerView, workList.getWorkComment());
                            holder.setGone(R.id.tv_student_comment, true)
                                    .setGone(R.id.rcy_student_comment, true);
                        } else {
                            holder.setGone(R.id.tv_student_comment, false)
                                    .setGone(R.id.rcy_student_comment, false);
                        }
                    }
                })
                .addOnClickListener(R.id.itv_close, R.id.cly_answer_file, R.id.tv_praise_num, R.id.tv_publish_comment)
                .setOnViewClickListener((holder, view, pmDialog) -> {
                    if (view.getId() == R.id.itv_close) {
                        pmDialog.dismiss();
                    } else if (view.getId() == R.id.cly_answer_file) {
                        showToast(getString(com.zenlavex.common.R.string.please_pc_download));
                    } else if (view.getId() == R.id.tv_praise_num) {
                        // An answer already praised only shows a toast and sends no request.
                        if (workList.isIsPraise()) {
                            showToast(getString(com.zenlavex.common.R.string.toast_already_praised));
                        } else {
                            //点赞操作
                            TextView tvPraise = (TextView) holder.getView(R.id.tv_praise_num);
                            // The label and selected state update before the presenter call, so
                            // with praiseNum 4 the label reads 赞 5 right away. The praise flag on
                            // the item is set too, so a second tap takes the already-praised
                            // branch; the count field itself is not changed here.
                            tvPraise.setText(String.format("赞 %d", workList.getPraiseNum() + 1));
                            tvPraise.setSelected(true);
                            workList.setIsPraise(true);//已点赞
                            getPresenter().submitWorkPraise(tvPraise, workList, position);
                        }
                    } else if (view.getId() == R.id.tv_publish_comment) {
                        // 评论
                        showCommentInputDialog(holder, workList, position);
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_work_answer_detail))
                .show();
    }

    /**
     * @Description 作业回答详情页面评论内容输入框----弹框
     */
    private void showCommentInputDialog(BindViewHolder viewHolder, WorkAnswerListEntity.WorkListBean workList, int index) {
        // Bottom sheet for typing a comment, opening the soft keyboard automatically and restoring
        // any saved draft.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .setOnBindViewListener((holder, pmDialog) -> {
                    final EditText etInput = (EditText) holder.getView(com.zenlavex.common.R.id.et_input);//评论框输入内容
                    final TextView tvInputCount = (TextView) holder.getView(com.zenlavex.common.R.id.tv_input_count);//输入字数显示
                    // A saved draft is put back with the cursor at its end, and the counter shows
                    // its length out of 300.
                    if (!TextUtils.isEmpty(commentDraft)) {
                        etInput.setText(commentDraft);
                        etInput.setSelection(etInput.length());
                        tvInputCount.setText(etInput.length() + "/300");
                    }

                    etInput.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Spaces and newlines are removed before counting and saving, so "a
                            // b\nc" is stored as "abc" and the counter shows 3/300. The draft is
                            // updated on every edit, so closing the sheet without sending keeps
                            // it.
                            String text = s.toString().replace(" ", "").replace("\n", "");
                            commentDraft = text;//记录上一次的评论
                            tvInputCount.setText(text.length() + "/300");
                        }

                    });

                })
                .addOnClickListener(com.zenlavex.common.R.id.tv_send)
                .setOnViewClickListener((holder, view, pmDialog) -> {
                    if (com.zenlavex.common.R.id.tv_send == view.getId()) {
                        EditText etInput = (EditText) holder.getView(com.zenlavex.common.R.id.et_input);
                        // Text that is empty or only whitespace is rejected with a warning and
                        // nothing is submitted.
                        if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                            showIconToastWarning(getString(com.zenlavex.common.R.string.please_input_comment_content));
                        } else {
                            // A send tapped while an earlier comment is still pending shows a
                            // loading dialog instead of a second request.
                            if (commentSubmitting) {
                                showLoadingDialog(com.zenlavex.common.R.string.toast_comment_publishing);
                            } else {
                                commentSubmitting = true;
                                // Sends the raw input, not the stripped draft, along with the
                                // entity's teacher flag. The input sheet closes at once, and
                                // commitCommentResult later clears the flag.
                                getPresenter().commitComment(viewHolder, workAnswerEntity.isIsTeacher(), workList, etInput.getText().toString(), index);
                                pmDialog.dismiss();
                            }
                        }
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), com.zenlavex.common.R.layout.dialog_input_comment))
                .show();
    }

    /**
     * A null entity is ignored, leaving all earlier state and views as they were. Otherwise the
     * entity is stored, both titles and the submit count are set, and the reference-answer list is
     * rebuilt.
     */
    public void updateHeadData(WorkAnswerListEntity workAnswerListEntity) {
        if (workAnswerListEntity != null) {
            this.workAnswerEntity = workAnswerListEntity;
            if (workAnswerListEntity.getTaskInfo() != null) {
                getBinding().tvWorkTitle.setText(workAnswerListEntity.getTaskInfo().getName());
                getBinding().tvTitle.setText(workAnswerListEntity.getTaskInfo().getName());
                getBinding().tvCommitNum.setText("已提交" + workAnswerListEntity.getTaskInfo().getSubmitCount() + "人");
                if (workAnswerListEntity.getTaskInfo().getDetail() != null
                        && !ArrayUtils.isEmpty(workAnswerListEntity.getTaskInfo().getDetail().getReferenceInfo())) {
                    // The list is replaced only in this branch; when the new data has no reference
                    // info, any list built by an earlier call is kept.
                    referenceAnswers = new ArrayList<>();
                    for (int i = 0; i < workAnswerListEntity.getTaskInfo().getDetail().getReferenceInfo().size(); i++) {
                        if (!TextUtils.isEmpty(workAnswerListEntity.getTaskInfo().getDetail().getReferenceInfo().get(i).getReferenceDesc())
                                || !TextUtils.isEmpty(workAnswerListEntity.getTaskInfo().getDetail().getReferenceInfo().get(i).getAnswerUrl())) {
                            // The index is the entry's position in the full source list, not in
                            // the filtered list. If only entries 0 and 2 have content, they are
                            // numbered 1 and 3.
                            workAnswerListEntity.getTaskInfo().getDetail().getReferenceInfo().get(i).setIndex(i + 1);
                            referenceAnswers.add(workAnswerListEntity.getTaskInfo().getDetail().getReferenceInfo().get(i));//把有内容的参考答案装进list
                        }
                    }
                }
            }
            //参考答案==null 或者==0  ---》>gone
            //参考答案 <>0 ----》show
            getBinding().tvReferenceAnswer.setVisibility(ArrayUtils.isEmpty(referenceAnswers) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * @Description 参考答案列表----弹框
     */
    private void showReferenceAnswerDialog(List<WorkAnswerListEntity.TaskInfoBean.DetailBean.ReferenceInfoBean> referenceInfoList) {
        // Shows the filtered reference answers in a divided vertical list inside a bottom sheet
        // that closes on its close icon.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, pmDialog) -> {
                    RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    recyclerView.addItemDecoration(new DividerItemDecoration(
                            ContextCompat.getDrawable(getContext(), com.zenlavex.lib_base.R.drawable.item_decoration_gray_143e413e_left14_right14), 1));
                    new ClockWorkReferenceAnswerAdapter(recyclerView, referenceInfoList);
                })
                .addOnClickListener(R.id.itv_close)
                .setOnViewClickListener((holder, view, pmDialog) -> {
                    if (view.getId() == R.id.itv_close) {
                        pmDialog.dismiss();
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_reference_answer_list))
                .show();
    }


    /**
     * @Description 题目详情----弹框
     */
    private void showWorkSubjectDialog(List<WorkAnswerListEntity.TaskInfoBean.DetailBean.WorkInfoBean> workInfoList) {
        // Shows the task's questions in a divided vertical list. Here the adapter gets its data
        // through setNewData and is attached with setAdapter, unlike the reference-answer dialog.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, pmDialog) -> {
                    RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    recyclerView.addItemDecoration(new DividerItemDecoration(
                            ContextCompat.getDrawable(getContext(), com.zenlavex.lib_base.R.drawable.item_decoration_gray_143e413e_left14_right14), 1));
                    BaseAdapter<WorkAnswerListEntity.TaskInfoBean.DetailBean.WorkInfoBean> workInfoBeanBaseAdapter = new ClockWorkSubjectListAdapter(recyclerView);
                    workInfoBeanBaseAdapter.setNewData(workInfoList);
                    recyclerView.setAdapter(workInfoBeanBaseAdapter);
                })
                .addOnClickListener(R.id.itv_close)
                .setOnViewClickListener((holder, view, pmDialog) -> {
                    if (view.getId() == R.id.itv_close) {
                        pmDialog.dismiss();
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_work_subject_list))
                .show();
    }

    @Override
    public void commitCommentResult(boolean success) {
        // The flag is cleared whether or not the commit succeeded, so the user can send again. The
        // draft is emptied only on success, so a failed comment's text comes back in the next
        // input dialog.
        commentSubmitting = false;
        if (success) {
            commentDraft = "";
        }
    }

}
