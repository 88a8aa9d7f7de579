/*
 * Shows the introduction tab of a paid course: its title, tutor, description, price or free window
 * with a countdown, customer-service entry, group-buy list and a paged list of reviews. The parent
 * fragment's type drives the behaviour: under SpecialCourseDetailFragment data comes from
 * getFxShareCode and the price-description panel is shown, while under
 * SpecialCourseLearningFragment data comes from getCourseLearning and results are passed up to
 * that parent. The presenter's results come back through the view callbacks (updateDetailData,
 * updateLearningData, updateEvaluationData, updateTotalSize), which share pageIndex and totalSize
 * to page the review list. Reviewing is a chain: checkEvaluateTagConfig opens the star-and-tag
 * dialog, evaluateCourseResult closes it and, for four stars or more, opens the free-text comment
 * dialog.
 */
package com.zenlavex.course.ui.special;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.course.CourseBean;
import com.zenlavex.common.entity.course.CustomerServiceBean;
import com.zenlavex.common.entity.course.special.CourseEvaluationsEntity;
import com.zenlavex.common.entity.course.special.EvaluateTagEntity;
import com.zenlavex.common.entity.course.special.SpecialCourseDetailEntity;
import com.zenlavex.common.entity.course.special.SpecialCourseLearningEntity;
import com.zenlavex.common.entity.marketing.DetailShareDistributionEntity;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.event.user.ShareCardSuccessEvent;
import com.zenlavex.common.event.user.ShareDistributionChangeStatusEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.common.widget.StarBar;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBasePopupView;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zenlavex.course.databinding.FragSpecialCourseIntroBinding;
import com.zenlavex.course.ui.adapter.CoursePriceTagAdapter;
import com.zenlavex.course.ui.adapter.SpecialCourseCommentAdapter;
import com.zenlavex.course.ui.adapter.WillGroupRcyAdapter;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.NetworkUtils;
import com.zenlavex.lib_base.util.NumberUtils;
import com.zenlavex.lib_base.util.TimeUtils;
import com.zenlavex.startschool.wxapi.WeChatHelper;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 付费课程（大课）简介Fragment
 */
public class SpecialCourseIntroFragment extends BaseBindingFragment<SpecialCourseIntroContract.SpecialCourseIntroPresenter, FragSpecialCourseIntroBinding> implements SpecialCourseIntroContract.SpecialCourseIntroView {
    /**
     * Read from the activity intent extra "courseId", so it is -1 when the extra is absent and
     * stays 0 when there is no activity; every presenter request sends it.
     */
    private int courseId;
    /**
     * One-based page of the review list last requested. Load-more raises it before the request, a
     * failed load-more lowers it again, and every full reload sets it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Total number of reviews reported through updateTotalSize. While it is 0 the count-based end
     * check is skipped, and the list only ends when a later page comes back empty.
     */
    private int totalSize;
    /**
     * Holds the loaded reviews; its data size is compared with totalSize to decide when paging
     * stops.
     */
    private SpecialCourseCommentAdapter commentAdapter;
    /**
     * Last distribution info from notifyDistribution, read later by updateDetailData; while it is
     * null the group buy counts as not open and each group's size defaults to 1.
     */
    private DetailShareDistributionEntity distributionEntity;
    /**
     * Set on each detail refresh; a null value or null URL makes the customer-service button show
     * a toast instead of opening chat.
     */
    private CustomerServiceBean customerService;
    /**
     * Tag texts for the current star mark, in the same order as the flow layout's positions, so a
     * selected position indexes straight into this list.
     */
    private List<String> evaluateTags;
    /**
     * Comma-joined tags the user picked in the evaluate dialog; null or empty blocks submitting
     * the evaluation, and it is cleared whenever the star mark changes.
     */
    private String selectedTags;
    /**
     * Kept so evaluateCourseResult can close the evaluate dialog after a successful submit, since
     * the dialog does not close itself on submit.
     */
    private MyBasePopupView evaluateDialog;
    /**
     * The running price countdown, cancelled before a new one starts and when the view is destroyed.
     */
    private CountDownTimer countDownTimer;

    /**
     * Sets up the description web view and the review list, and shows the collapsible
     * price-description panel only when hosted by the detail page.
     */
    private void initView() {
        getBinding().layoutIntro.webCourseDes.initConfigs();
        // 评价列表：第一页随课程数据加载，上拉加载下一页
        getBinding().layoutComment.rcyComment.setLayoutManager(new LinearLayoutManager(getContext()));
        commentAdapter = new SpecialCourseCommentAdapter(getBinding().layoutComment.rcyComment);
        // Pre-increment, so after page 1 the first pull asks for page 2; if that request fails,
        // updateEvaluationData steps pageIndex back so the same page is asked again.
        getBinding().layoutComment.refreshComment.setOnLoadMoreListener(refreshLayout -> getPresenter().specialCourseEvaluations(courseId, ++pageIndex));
        // Only the detail page shows the price-description block; it starts collapsed, with its
        // body GONE.
        if (getParentFragment() instanceof SpecialCourseDetailFragment) {
            getBinding().layoutPriceDesc.clyPriceDesc.setVisibility(View.VISIBLE);
            getBinding().layoutPriceDesc.viewTopLine.setVisibility(View.VISIBLE);
            getBinding().layoutPriceDesc.itvExpandCollapse.setVisibility(View.VISIBLE);
            getBinding().layoutPriceDesc.llyPriceDesc.setVisibility(View.GONE);
            getBinding().layoutPriceDesc.itvExpandCollapse.setOnClickListener(v -> {
                // Toggle on the body's current visibility: GONE opens it and shows the up arrow,
                // anything else closes it and shows the down arrow.
                if (View.GONE == getBinding().layoutPriceDesc.llyPriceDesc.getVisibility()) {
                    getBinding().layoutPriceDesc.llyPriceDesc.setVisibility(View.VISIBLE);
                    getBinding().layoutPriceDesc.itvExpandCollapse.setText(getString(R.string.ic_common_arrow_up));
                } else {
                    getBinding().layoutPriceDesc.llyPriceDesc.setVisibility(View.GONE);
                    getBinding().layoutPriceDesc.itvExpandCollapse.setText(getString(R.string.ic_common_arrow_down));
                }
            });
        } else {
            getBinding().layoutPriceDesc.clyPriceDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the course data on login change, share-card success, distribution status change and
     * one pay result; each reload passes false as isRefresh, and toObservable receives this
     * fragment as its first argument.
     */
    @SuppressLint("CheckResult")
    private void subscribeRxEvents() {
        //登录状态改变
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(integer -> refreshData(false)).isDisposed();
        //分享卡片成功
        RxBus.getInstance().toObservable(this, ShareCardSuccessEvent.class)
                .subscribe(shareCardSuccessEvent -> refreshData(false)).isDisposed();
        //分享分销状态改变
        RxBus.getInstance().toObservable(this, ShareDistributionChangeStatusEvent.class)
                .subscribe(event -> refreshData(false)).isDisposed();
        //支付结果
        RxBus.getInstance().toObservable(this, PayResultEvent.class).subscribe(payResultEvent -> {
            // Only a pay result whose status is 65281 triggers a reload; any other status is
            // ignored.
            if (65281 == payResultEvent.getStatus()) {
                refreshData(false);
            }
        }).isDisposed();
    }

    /**
     * 绑定提交评论View
     */
    private void bindCommentInput(BindViewHolder viewHolder) {
        // Wires the comment dialog's input to its character counter and its submit button.
        EditText et_comment = viewHolder.getView(com.zenlavex.course.R.id.et_comment);
        TextView tv_input_count = viewHolder.getView(com.zenlavex.course.R.id.tv_input_count);
        TextView tv_commit_comment = viewHolder.getView(com.zenlavex.course.R.id.tv_commit_comment);
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows String.length of the text, so "好评" shows 2, and the submit
                // button is enabled only while the text is not empty.
                tv_input_count.setText(String.valueOf(s.toString().length()));
                tv_commit_comment.setEnabled(s.toString().length() > 0);
            }
        });
    }

    /**
     * 绑定课程评价
     */
    private void bindEvaluateView(BindViewHolder viewHolder, EvaluateTagEntity evaluateTag) {
        // Sets up the evaluate dialog: the star bar starts at 0 and moves in whole stars, a star
        // change updates the label and reloads the tag choices, and tag selection rebuilds
        // selectedTags.
        StarBar starBar = viewHolder.getView(com.zenlavex.course.R.id.star_bar);
        TextView tvStarLevel = viewHolder.getView(com.zenlavex.course.R.id.tv_star_level);
        TagFlowLayout flowLayoutTag = viewHolder.getView(com.zenlavex.course.R.id.flow_layout_tag);
        TextView itvCommit = viewHolder.getView(com.zenlavex.course.R.id.tv_commit_evaluate);
        // Starts each dialog with a fresh list so tags from an earlier dialog cannot be indexed by
        // the new flow layout.
        evaluateTags = new ArrayList<>();
        starBar.setStarMark(0);
        starBar.setIntegerMark(true);
        starBar.setCanChangeStar(true);
        if (null != evaluateTag) {
            // Asks the presenter for the tags of the initial mark, 0, and fills the flow layout;
            // selectedTags is cleared so a previous choice cannot be submitted.
            evaluateTags = getPresenter().getEvaluateTagByStarMark(evaluateTag, (int) starBar.getStarMark(), flowLayoutTag);
            selectedTags = null;
        }

        starBar.setOnStarChangeListener(v -> {
            // Marks 1 to 5 each map to a label; any other value leaves the label text as it was.
            switch ((int) starBar.getStarMark()) {
                case 1:
                    tvStarLevel.setText("较差");
                    break;
                case 2:
                    tvStarLevel.setText("一般");
                    break;
                case 3:
                    tvStarLevel.setText("良好");
                    break;
                case 4:
                    tvStarLevel.setText("推荐");
                    break;
                case 5:
                    tvStarLevel.setText("极佳");
                    break;
            }
            // Only a positive mark reloads tags; the commit button appears but stays disabled
            // until at least one tag is picked, because the old selection was just cleared.
            if (evaluateTag != null && starBar.getStarMark() > 0) {
                evaluateTags = getPresenter().getEvaluateTagByStarMark(evaluateTag, (int) starBar.getStarMark(), flowLayoutTag);
                //切换星级都清空一下已选项
                selectedTags = null;
                itvCommit.setVisibility(View.VISIBLE);
                itvCommit.setEnabled(false);
            }
        });

        // Rebuilds selectedTags from the selected positions on each change. With tags A, B, C and
        // positions 0 and 2 selected, the builder holds "A,C," and ends as "A,C"; positions past
        // the end of evaluateTags are skipped.
        flowLayoutTag.setOnSelectListener(selectPosSet -> {
            StringBuilder tagsBuilder = new StringBuilder();
            for (Integer pos : selectPosSet) {
                if (!ArrayUtils.isEmpty(evaluateTags) && evaluateTags.size() > pos) {
                    tagsBuilder.append(evaluateTags.get(pos)).append(",");
                }
            }
            // The trailing comma is cut only when something was appended, so no selection leaves
            // an empty string, which disables commit.
            if (!TextUtils.isEmpty(tagsBuilder)) {
                tagsBuilder.deleteCharAt(tagsBuilder.length() - 1);
            }
            selectedTags = tagsBuilder.toString();
            itvCommit.setEnabled(!TextUtils.isEmpty(selectedTags));
        });
    }

    /**
     * 开始倒计时
     */
    private void startCountdown(long discountEndTime, TextView textView) {
        // Cancels any running timer first, so only one countdown writes to a TextView at a time;
        // this matters because the price binding runs again on every refresh.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // An end time that is not in the future starts no timer and leaves the text as it was.
        if (discountEndTime > System.currentTimeMillis()) {
            // Milliseconds left, turned into whole seconds for TimeUtils.transToDay. An end 90 500
            // ms away shows 90 seconds at once, then updates every 1000 ms.
            long countdownTime = discountEndTime - System.currentTimeMillis();
            textView.setText(String.format("优惠仅剩：%s", TimeUtils.transToDay((int) (countdownTime / 1000), false)));
            countDownTimer = new CountDownTimer(countdownTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    textView.setText(String.format("优惠仅剩：%s", TimeUtils.transToDay((int) (millisUntilFinished / 1000), false)));
                }

                @Override
                public void onFinish() {
                    // When the window ends, paging is reset and the share-code request runs with
                    // isRefresh false, whichever parent holds this fragment.
                    pageIndex = 1;
                    getPresenter().getFxShareCode(courseId, false);
                }
            }.start();
        }
    }

    /**
     * 绑定课程(大课)信息
     */
    private void bindCourseInfo(CourseBean courseBean) {
        // A null course binds nothing; a level other than 1, 2 or 3 leaves the difficulty text
        // unchanged.
        if (courseBean != null) {
            //课程标题
            getBinding().tvCourseTitle.setText(courseBean.getName());

            //绑定难度
            if (1 == courseBean.getLevel()) {
                getBinding().tvCourseDifficulty.setText("难度 初级");
            } else if (2 == courseBean.getLevel()) {
                getBinding().tvCourseDifficulty.setText("难度 中级");
            } else if (3 == courseBean.getLevel()) {
                getBinding().tvCourseDifficulty.setText("难度 高级");
            }

            //已学人数
            getBinding().tvLearnedNumber.setText(String.format("%d人已学", courseBean.getDummyStudyUserCount()));
            //课程导学
            getBinding().tvCourseGuide.setText(courseBean.getIntroduce());

            //绑定讲师信息
            ImageLoaderUtils.loadImage(courseBean.getTutorAvatar(), getBinding().layoutIntro.civTeacherImg, com.zenlavex.common.R.drawable.ic_avatar_default);
            getBinding().layoutIntro.tvTeacherName.setText(courseBean.getTutorName());
            getBinding().layoutIntro.tvTeacherTag.setText(courseBean.getTutorTitle());
            getBinding().layoutIntro.tvTeacherDes.setText(courseBean.getTutorDescription());

            //课程介绍
            if (null != getBinding() && !TextUtils.isEmpty(courseBean.getDescription())) {
                // Adds an inline width cap to every img tag so images fit the web view; "<img
                // src=a>" becomes "<img style=max-width:100% src=a>".
                String strContent = courseBean.getDescription().replace("<img", "<img style=max-width:100%");
                getBinding().layoutIntro.webCourseDes.loadDataOrUrl(strContent);
            }

            //绑定课程价格信息
            bindCoursePrice(courseBean);
            // The score heading is set only when the total score is positive; it shows
            // NumberUtils.divisionToFloat of total score and user count in the pattern "0.0".
            if (courseBean.getGradeTotalScore() > 0) {
                getBinding().layoutComment.tvEvaluationScore.setText("课程评价("
                        + NumberUtils.divisionToFloat(courseBean.getGradeTotalScore(), courseBean.getGradeTotalUser(), "0.0") + ")");
            }
        }
    }

    /**
     * 绑定课程价格信息
     */
    private void bindCoursePrice(CourseBean courseBean) {
        // Picks one price layout by sub-type, first match wins: 6 or 9 members only, 3 free, 4 or
        // 8 limited-time free, otherwise the paid price if a price object exists. Each branch only
        // makes its own layout visible.
        if (6 == courseBean.getCourseSubType() || 9 == courseBean.getCourseSubType()) {
            //会员专享
            getBinding().layoutPrice.clyMemberExclusive.setVisibility(View.VISIBLE);
        } else if (3 == courseBean.getCourseSubType()) {
            //免费
            getBinding().layoutPrice.clyCourseFree.setVisibility(View.VISIBLE);
        } else if (4 == courseBean.getCourseSubType() || 8 == courseBean.getCourseSubType()) {
            //限时免费
            getBinding().layoutPrice.tvCourseFree.setText("限时免费");
            // A free window still open runs a countdown in the tips view; a past or zero end time
            // shows the ended text instead.
            if (courseBean.getFreeEndTime() > System.currentTimeMillis()) {
                startCountdown(courseBean.getFreeEndTime(), getBinding().layoutPrice.tvCourseFreeTips);
            } else {
                getBinding().layoutPrice.tvCourseFreeTips.setText("限时免费已结束");
            }
            getBinding().layoutPrice.clyCourseFree.setVisibility(View.VISIBLE);
        } else if (courseBean.getCoursePrice() != null) {
            //绑定正常价格，是否有优惠
            if (courseBean.getCoursePrice().getDiscountPrice() > 0 && courseBean.getCoursePrice().getDiscountEndTime() > System.currentTimeMillis()) {
                //有优惠
                getBinding().layoutPrice.tvCurrentPrice.setText(String.format("¥ %s", courseBean.getCoursePrice().getDiscountPrice()));
                getBinding().layoutPrice.tvOriginalPrice.setText(String.format("¥ %s", courseBean.getCoursePrice().getCoursePrice()));
                // setFlags replaces all paint flags with anti-aliasing plus strike-through, which
                // crosses out the original price.
                getBinding().layoutPrice.tvOriginalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                getBinding().layoutPrice.tvOriginalPrice.setVisibility(View.VISIBLE);
                startCountdown(courseBean.getCoursePrice().getDiscountEndTime(), getBinding().layoutPrice.tvCountdown);
                getBinding().layoutPrice.tvCountdown.setVisibility(View.VISIBLE);
            } else {
                //无优惠，显示课程原价
                getBinding().layoutPrice.tvCurrentPrice.setText(String.format("¥ %s", courseBean.getCoursePrice().getCoursePrice()));
                getBinding().layoutPrice.tvOriginalPrice.setVisibility(View.GONE);
                getBinding().layoutPrice.tvCountdown.setVisibility(View.GONE);
            }

            getBinding().layoutPrice.clyCoursePrice.setVisibility(View.VISIBLE);
        }

        //绑定课程价格标签
        if (!ArrayUtils.isEmpty(courseBean.getCourseTags())) {
            getBinding().layoutPrice.flyPriceTags.setVisibility(View.VISIBLE);
            getBinding().layoutPrice.flyPriceTags.setAdapter(new CoursePriceTagAdapter(getContext(), courseBean.getCourseTags()));
        } else {
            getBinding().layoutPrice.flyPriceTags.setVisibility(View.GONE);
        }
    }

    /**
     * 检查评价配置是否可用
     */
    public void checkEvaluateTagConfig() {
        // Does nothing unless QdAppUtils.checkLogin passes; with a login, a missing tag config
        // shows a warning and a present one opens the evaluate dialog.
        if (QdAppUtils.checkLogin()) {
            EvaluateTagEntity evaluateTag = getPresenter().getEvaluateConfigTag();
            if (null == evaluateTag) {
                showIconToastWarning("未获取到评价配置，请稍后重试");
            } else {
                showEvaluateDialog(evaluateTag);
            }
        }
    }

    /**
     * 发表评论结果
     */
    @Override
    public void commentResult(boolean isSuccess) {
        // A successful comment reloads the review list from page 1 so the new comment can appear;
        // a failure changes nothing.
        if (isSuccess) {
            pageIndex = 1;
            getPresenter().specialCourseEvaluations(courseId, pageIndex);
        }
    }

    /**
     * 评价课程结果
     */
    @Override
    public void evaluateCourseResult(boolean isSuccess, int grade) {
        // On success: close the dialog, mark the learning parent as evaluated, hide the add-review
        // entry and the error view, reload reviews from page 1, then offer a written comment only
        // for four stars or more, so a grade of 3 stops here.
        if (isSuccess) {
            //关闭评价弹窗
            if (null != evaluateDialog) evaluateDialog.dismiss();

            //更新课程状态
            if (getParentFragment() instanceof SpecialCourseLearningFragment) {
                ((SpecialCourseLearningFragment) getParentFragment()).updateEvaluated(true);
            }
            getBinding().layoutComment.llyAddComment.setVisibility(View.GONE);
            getBinding().layoutComment.llyCommentError.setVisibility(View.GONE);

            //刷新评价列表
            pageIndex = 1;
            getPresenter().specialCourseEvaluations(courseId, pageIndex);

            //评分不低于4，弹出评论
            if (grade >= 4) showCommentDialog();
        }
    }

    /**
     * 课程分销信息
     */
    @Override
    public void notifyDistribution(DetailShareDistributionEntity distributionEntity) {
        // Stored before it is forwarded, because updateDetailData reads it to decide the group-buy
        // list; a detail update handled before this arrives uses the earlier value.
        this.distributionEntity = distributionEntity;
        if (getParentFragment() instanceof SpecialCourseDetailFragment) {
            ((SpecialCourseDetailFragment) getParentFragment()).notifyDistribution(distributionEntity);
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the three views registered in setOnClickListener: the add-review entry, the
        // review-list retry view and the customer-service button.
        int id = view.getId();
        if (com.zenlavex.course.R.id.lly_add_comment == id) {
            /*
              我需要评价（需要检查配置获取是否成功）
             */
            checkEvaluateTagConfig();
        } else if (com.zenlavex.course.R.id.lly_comment_error == id) {
            /*
              评价列表-重试
             */
            pageIndex = 1;
            getPresenter().specialCourseEvaluations(courseId, pageIndex);
        } else if (id == com.zenlavex.course.R.id.iv_buy_cs) {
            // Without customer-service info or its URL only a toast is shown, and WeChatHelper is
            // not called.
            if (customerService == null || customerService.getUrl() == null) {
                showToast(getString(com.zenlavex.common.R.string.toast_no_get_about_service_consultation_was_obtained));
                return;
            }
            WeChatHelper.getInstance(getContext()).jumpWeChatCs(getContext(), customerService.getUrl());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // courseId is read before any request goes out, because every load below sends it.
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            courseId = getActivity().getIntent().getIntExtra("courseId", -1);
        }
        initView();
        subscribeRxEvents();
        // Online, a full refresh loads everything. Offline, only a learning parent's stored entity
        // is reused, and under the detail parent nothing is loaded.
        if (null != getPresenter()) {
            pageIndex = 1;
            if (NetworkUtils.isConnected(getContext())) {
                refreshData(true);
            } else {
                if (getParentFragment() instanceof SpecialCourseLearningFragment) {
                    //无网络时使用父容器已有的数据
                    updateLearningData(((SpecialCourseLearningFragment) getParentFragment()).getLearningEntity(), true);
                }
            }
        }
    }

    /**
     * The parent type picks the request: share code for the detail page, learning data for the
     * learning page; under any other parent nothing is requested.
     */
    public void refreshData(boolean isRefresh) {
        if (getParentFragment() instanceof SpecialCourseDetailFragment) {
            getPresenter().getFxShareCode(courseId, isRefresh);
        } else if (getParentFragment() instanceof SpecialCourseLearningFragment) {
            getPresenter().getCourseLearning(courseId, isRefresh);
        }
    }

    @Override
    public void retryLoad() {
        // Starts paging over, then runs a full refresh with isRefresh true.
        pageIndex = 1;
        refreshData(true);
    }

    @Override
    public void setOnClickListener() {
        // Registers the customer-service button and both review-area views with this fragment's
        // onClick.
        super.setOnClickListener();
        getBinding().layoutCs.ivBuyCs.setOnClickListener(this);
        getBinding().layoutComment.llyAddComment.setOnClickListener(this);
        getBinding().layoutComment.llyCommentError.setOnClickListener(this);
    }

    // region showEvaluateDialog/showCommentDialog

    /**
     * 课程评论
     */
    public void showCommentDialog() {
        // Opens the written-comment dialog. Tapping outside does not close it; close and reject
        // dismiss it, and commit sends the text only when it is non-empty, then dismisses.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(Boolean.FALSE)
                .setOnBindViewListener((viewHolder, maskLayer) -> bindCommentInput(viewHolder))
                .addOnClickListener(com.zenlavex.course.R.id.itv_close, com.zenlavex.course.R.id.tv_reject, com.zenlavex.course.R.id.tv_commit_comment)
                .setOnViewClickListener((viewHolder, view, popupView) -> {
                    if (com.zenlavex.course.R.id.itv_close == view.getId() || com.zenlavex.course.R.id.tv_reject == view.getId()) {
                        popupView.dismiss();
                    } else if (com.zenlavex.course.R.id.tv_commit_comment == view.getId()) {
                        //发表评论
                        EditText et_comment = viewHolder.getView(com.zenlavex.course.R.id.et_comment);
                        // An empty comment keeps the dialog open and only warns, even though the
                        // input watcher already disables the button on empty text.
                        if (TextUtils.isEmpty(et_comment.getText().toString())) {
                            showIconToastWarning("请先填写评语哦~");
                        } else {
                            getPresenter().courseComment(courseId, et_comment.getText().toString());
                            popupView.dismiss();
                        }
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), com.zenlavex.course.R.layout.dialog_course_evaluate2))
                .show();
    }

    /**
     * 课程评价
     */
    public void showEvaluateDialog(EvaluateTagEntity evaluateTag) {
        // With a config, builds the star-and-tag dialog and keeps it in evaluateDialog; with null,
        // it only calls getEvaluateConfigTag and ignores its return value, so no dialog appears.
        if (null != evaluateTag) {
            (evaluateDialog = new PmDialog.Builder(getContext())
                    .isDestroyOnDismiss(true)
                    .setOnBindViewListener((viewHolder, maskLayer) -> bindEvaluateView(viewHolder, evaluateTag))
                    .addOnClickListener(com.zenlavex.course.R.id.itv_close, com.zenlavex.course.R.id.tv_commit_evaluate)
                    .setOnViewClickListener((viewHolder, view, popupView) -> {
                        if (com.zenlavex.course.R.id.itv_close == view.getId()) {
                            popupView.dismiss();
                        } else if (com.zenlavex.course.R.id.tv_commit_evaluate == view.getId()) {
                            //提交课程评价
                            StarBar star_bar = viewHolder.getView(com.zenlavex.course.R.id.star_bar);
                            // Marks are whole stars, so below 1 means no star was chosen; a valid
                            // submit leaves the dialog open until evaluateCourseResult dismisses
                            // it.
                            if (star_bar.getStarMark() < 1.0) {
                                showIconToastWarning("请先选择星级哦~");
                            } else if (TextUtils.isEmpty(selectedTags)) {
                                showIconToastWarning("请选择标签哦~");
                            } else {
                                getPresenter().courseEvaluation(courseId, (int) star_bar.getStarMark(), selectedTags);
                            }
                        }
                    })
                    .asCustom(new MyBottomPopupView(getContext(), com.zenlavex.course.R.layout.dialog_course_evaluate1)))
                    .show();
        } else {
            getPresenter().getEvaluateConfigTag();
        }
    }

    // endregion showEvaluateDialog/showCommentDialog

    /*
     * 课程详情页面刷新数据
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void updateDetailData(SpecialCourseDetailEntity courseDetailBean, boolean isRefresh) {
        // The content view is shown for every call, but the page is rebound only for a refresh
        // with data; a reply with isRefresh false leaves the bound data as it was.
        showContent();
        if (isRefresh && null != courseDetailBean) {
            if (getParentFragment() instanceof SpecialCourseDetailFragment) {
                ((SpecialCourseDetailFragment) getParentFragment()).updateDetailData(courseDetailBean);
            }

            //课程星级评分
            getBinding().tvCourseScore.setText(String.format("评分 %s分", courseDetailBean.getAverageScore() > 0 ? courseDetailBean.getAverageScore() : 5.0));

            //更新课程信息
            bindCourseInfo(courseDetailBean.getCourse());

            //客服信息
            customerService = courseDetailBean.getCustomerService();
            // The customer-service block is visible exactly when the detail carries
            // customer-service info.
            getBinding().layoutCs.clyCs.setVisibility(courseDetailBean.getCustomerService() != null ? View.VISIBLE : View.GONE);


            //拼团信息
            if (!ArrayUtils.isEmpty(courseDetailBean.getTuanGroupList())) {
                //有拼团列表时，根据学习权限和拼团状态决定是否显示
                boolean isOpenGroup = distributionEntity != null && Constant.FX_SUBJECT_TYPE.GROUP == distributionEntity.getType() && distributionEntity.getInfo().getState() > 0;
                // Groups are hidden when the user can already watch, or when the distribution is a
                // group type whose info state is above 0. Otherwise the list is shown, so a null
                // distribution with no watch right shows it.
                if (courseDetailBean.isCanWatch() || isOpenGroup) {
                    //有权限、开启拼团的情况下，不显示拼团
                    getBinding().layoutGroup.llyGroup.setVisibility(View.GONE);
                } else {
                    //无学习权限，且没有拼团，显示拼团列表
                    getBinding().layoutGroup.rcyGroups.setLayoutManager(new LinearLayoutManager(getContext()));
                    // Group size sent to the adapter: 1 unless distribution info gives
                    // getTotalTuan.
                    int totalPersons = 1;
                    if (distributionEntity != null) {
                        totalPersons = distributionEntity.getInfo().getTotalTuan();
                    }
                    WillGroupRcyAdapter groupRcyAdapter = new WillGroupRcyAdapter(getBinding().layoutGroup.rcyGroups, courseDetailBean.getTuanGroupList(), totalPersons);
                    groupRcyAdapter.setOnItemClickListener((adapter, view, position) -> {
                        // A tap buys through the chosen group only for a logged-in user and a
                        // non-null entry; the list is read from courseDetailBean each time.
                        if (QdAppUtils.checkLogin() && null != courseDetailBean.getTuanGroupList() && null != courseDetailBean.getTuanGroupList().get(position)) {
                            ScenesJumpHelper.buyCourse(courseId, courseDetailBean.getTuanGroupList().get(position).getId());
                        }
                    });
                    getBinding().layoutGroup.llyGroup.setVisibility(View.VISIBLE);
                }
            } else {
                //没有拼团都不显示
                getBinding().layoutGroup.llyGroup.setVisibility(View.GONE);
            }

            // Posted so the scroll runs after the new content has been laid out, putting the page
            // back at its top.
            getBinding().nsv.post(() -> getBinding().nsv.scrollTo(0, 0));
        }
    }

    /**
     * 更新课程评价列表
     */
    @Override
    public void updateEvaluationData(boolean isSuccess, List<CourseEvaluationsEntity.RecordsBean> evaluationsBeans, String errorMsg) {
        // Page 1 replaces the list and resets the footer, and later pages append to it. Either way
        // the list is marked ended once the adapter holds totalSize rows: with totalSize 25 and
        // pages of 10, 10 and 5, that happens after the third page.
        if (isSuccess) {
            if (!ArrayUtils.isEmpty(evaluationsBeans)) {
                if (pageIndex <= 1) {
                    getBinding().layoutComment.refreshComment.setVisibility(View.VISIBLE);
                    getBinding().layoutComment.llyCommentError.setVisibility(View.GONE);
                    commentAdapter.setNewData(evaluationsBeans);
                    getBinding().layoutComment.refreshComment.finishRefresh();
                    // Page one again: the end of an earlier load no longer holds, so the footer
                    // (60 dp, its default height) and further pages come back until the check below.
                    getBinding().layoutComment.refreshComment.resetNoMoreData();
                    getBinding().layoutComment.refreshComment.setFooterHeight(60);
                    getBinding().layoutComment.tvFootTips.setVisibility(View.GONE);
                } else {
                    commentAdapter.addData(evaluationsBeans);
                    getBinding().layoutComment.refreshComment.finishLoadMore();
                }

                //列表加载完毕
                if (totalSize > 0 && commentAdapter.getData().size() >= totalSize) {
                    // Run 100 ms later, so it checks the binding again in case the view was
                    // destroyed in between.
                    getBinding().layoutComment.rcyComment.postDelayed(() -> {
                        if (null != getBinding()) {
                            // REFRESH_FOOTER_NOTHING is a static field of ClassicsFooter, so this
                            // text applies to every ClassicsFooter in the process, not just this
                            // list.
                            ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.load_footer_nothing);
                            getBinding().layoutComment.refreshComment.finishLoadMoreWithNoMoreData();
                            // With no more data the library footer is collapsed to height 0 and
                            // the layout's own end tip is shown instead.
                            getBinding().layoutComment.refreshComment.setFooterHeight(0);
                            getBinding().layoutComment.tvFootTips.setVisibility(View.VISIBLE);
                        }
                    }, 100);
                }
            } else {
                //更新数据
                if (pageIndex <= 1) {
                    // An empty first page shows the "no reviews" state; an empty later page only
                    // marks the list as ended.
                    getBinding().layoutComment.ivErrorState.setImageResource(R.drawable.load_empty);
                    getBinding().layoutComment.tvErrorTips.setText("暂无评论");
                    getBinding().layoutComment.llyCommentError.setVisibility(View.VISIBLE);
                    getBinding().layoutComment.tvFootTips.setVisibility(View.GONE);
                } else {
                    if (null != getBinding()) {
                        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.load_footer_nothing);
                        getBinding().layoutComment.refreshComment.finishLoadMoreWithNoMoreData();
                        getBinding().layoutComment.refreshComment.setFooterHeight(0);
                        getBinding().layoutComment.tvFootTips.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // A failed first page shows the error view with the server message or a default text;
            // tapping it retries page 1.
            if (pageIndex <= 1) {
                getBinding().layoutComment.ivErrorState.setImageResource(R.drawable.load_fail);
                getBinding().layoutComment.tvErrorTips.setText(TextUtils.isEmpty(errorMsg) ? getString(com.zenlavex.common.R.string.toast_request_data_fail) : errorMsg);
                getBinding().layoutComment.llyCommentError.setVisibility(View.VISIBLE);
                getBinding().layoutComment.refreshComment.finishRefresh(false);
                getBinding().layoutComment.tvFootTips.setVisibility(View.GONE);
            } else {
                showIconToastError(TextUtils.isEmpty(errorMsg) ? getString(com.zenlavex.common.R.string.toast_request_data_fail) : errorMsg);
                getBinding().layoutComment.refreshComment.finishLoadMore(false);
                // Undoes the pre-increment made by load-more: failing on page 3 returns pageIndex
                // to 2, so the next pull asks for page 3 again.
                pageIndex--;
            }
        }
    }

    /**
     * 课程学习界面课程信息
     *
     * @param learningEntity 课程学习界面数据
     * @param isRefresh      是否刷新
     */
    @Override
    public void updateLearningData(SpecialCourseLearningEntity learningEntity, boolean isRefresh) {
        // Requests end with the activity, so a page that SpecialCourseActivity removed can still get its reply.
        if (!isAdded()) {
            // A detached fragment ignores the reply, since binding and parent calls need it to be
            // added.
            return;
        }
        // As in updateDetailData, only a refresh with data rebinds. Only under a learning parent
        // is the entity passed up and the add-review entry shown, and that only while the course
        // is not yet evaluated.
        showContent();
        if (isRefresh && null != learningEntity) {
            if (getParentFragment() instanceof SpecialCourseLearningFragment) {
                //通知父容器更新数据
                ((SpecialCourseLearningFragment) getParentFragment()).updateLearningData(learningEntity);
                //添加评论可用
                getBinding().layoutComment.llyAddComment.setVisibility(learningEntity.isEvaluated() ? View.GONE : View.VISIBLE);
            }

            //课程星级评分
            getBinding().tvCourseScore.setText(String.format("评分 %s分", learningEntity.getAverageScore() > 0 ? learningEntity.getAverageScore() : 5.0));

            //更新课程信息
            bindCourseInfo(learningEntity.getCourse());

            // Posted so the scroll to the top runs after the rebound content is laid out.
            getBinding().nsv.post(() -> getBinding().nsv.scrollTo(0, 0));
        }
    }

    /**
     * 评论列表总条数，用于判断列表是否加载完毕
     */
    @Override
    public void updateTotalSize(int totalSize) {
        // Read by the end-of-list check in updateEvaluationData; it should be set before a page's
        // rows arrive for that check to use the current total.
        this.totalSize = totalSize;
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown with the view, so no tick writes to a detached TextView and onFinish
        // does not send a request afterwards.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The binding outlives the view, so the group list's adapter is let go here, which stops
        // its rows' countdowns.
        if (getBinding() != null) {
            getBinding().layoutGroup.rcyGroups.setAdapter(null);
        }
        super.onDestroy();
    }

    @NonNull
    @Override
    protected SpecialCourseIntroContract.SpecialCourseIntroPresenter createPresenter() {
        return new SpecialCourseIntroContract.SpecialCourseIntroPresenter(this);
    }

    @NonNull
    @Override
    public FragSpecialCourseIntroBinding initViewBinding() {
        // Inflated with the fragment's own layout inflater and no parent container.
        return FragSpecialCourseIntroBinding.inflate(getLayoutInflater());
    }
}
