/*
 * Shows the detail page of a course album inside its host activity. When the view is created it
 * reads the "albumId" and "from" intent extras, sets up the collapsing header and logs a view
 * event. For a positive id it also asks the presenter for the detail, and the answer arrives in
 * updateDetailData, which fills the header, price block, module list, favorite icon and bottom
 * buttons. Every tap goes through onClick, which either calls the presenter (favorite and
 * enrolment, answered in changeFavoriteResult and enrollmentResult) or opens the purchase,
 * membership, share or customer-service flows. A single CountDownTimer drives the price or
 * free-period countdown; it is cancelled before it is replaced and when the view is destroyed.
 */
package com.zenlavex.course.ui.album;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.R;
import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.entity.course.CourseBean;
import com.zenlavex.common.entity.course.album.AlbumDetailEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.eventtracking.DataType;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.course.databinding.FragCourseAlbumDetailBinding;
import com.zenlavex.course.ui.adapter.AlbumModuleRcyAdapter;
import com.zenlavex.course.ui.adapter.CoursePriceTagAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.ColorUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.TimeUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.startschool.wxapi.WeChatHelper;

import java.util.HashMap;
import java.util.Map;

public class CourseAlbumDetailFragment
        extends BaseBindingFragment<CourseAlbumDetailContract.Presenter, FragCourseAlbumDetailBinding>
        implements CourseAlbumDetailContract.UiView {

    /**
     * Last entity accepted by updateDetailData with refresh set. It stays null until the first
     * load succeeds, so the share and customer-service taps check it before use.
     */
    public AlbumDetailEntity mDetailEntity;
    /**
     * Read from the "albumId" intent extra and -1 when that extra is absent. It is the id used for
     * loading, favoriting, enrolment, buying and every tracking event.
     */
    private int courseId;
    /**
     * Mirrors the favorite state currently drawn on the bottom bar. It is passed to the presenter
     * on each toggle and changes only when the server reports success.
     */
    private boolean favorited;
    /**
     * Value of the "from" intent extra. Only "fromWelcomeAd" changes behaviour, in the back
     * handler.
     */
    private String fromSource;
    /**
     * Holds at most one running countdown. startDiscountCountdown cancels the old timer before
     * making a new one, so two timers never write to the price views at once.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected CourseAlbumDetailContract.Presenter createPresenter() {
        return new CourseAlbumDetailContract.Presenter(this);
    }

    @Override
    public FragCourseAlbumDetailBinding initViewBinding() {
        return FragCourseAlbumDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean isInitImmersionBar() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == com.zenlavex.course.R.id.itv_back) {
            // When the page was opened from the welcome ad, the "/App/Main" route is started
            // before the host activity finishes.
            if (!TextUtils.isEmpty(fromSource) && fromSource.equals("fromWelcomeAd")) {
                ARouterHelper.getInstance().startActivity("/App/Main");
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (viewId == com.zenlavex.course.R.id.iv_buy_cs) {
            // The consultation link exists only after a successful load that included
            // customer-service data. Before that, a toast is shown.
            if (mDetailEntity != null && mDetailEntity.getCustomerService() != null) {
                WeChatHelper.getInstance(getContext()).jumpWeChatCs(getContext(), mDetailEntity.getCustomerService().getUrl());
            } else {
                showToast(getString(R.string.toast_no_get_about_service_consultation_was_obtained));
            }
        } else if (com.zenlavex.course.R.id.itv_share == viewId) {
            shareCourse();
        } else if (com.zenlavex.course.R.id.lly_favorite == viewId) {
            // If checkLogin returns false, nothing more happens on this tap. The current state is
            // passed along, and the outcome returns in changeFavoriteResult.
            if (QdAppUtils.checkLogin()) {
                getPresenter().changeFavorite(courseId, favorited);
            }
        } else if (com.zenlavex.course.R.id.tv_study == viewId) {
            if (QdAppUtils.checkLogin()) {
                // The event location is recorded before the enrolment request, so it is already
                // set when the request is sent. The result comes back in enrollmentResult.
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_album_detail@study");
                getPresenter().enrollment(courseId);
            }
        } else if (com.zenlavex.course.R.id.tv_buy == viewId) {
            if (QdAppUtils.checkLogin()) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_album_detail@buy");
                UMengHelper.onEvent(getContext(), "course_detail_single_buy_course");
                // The same event-location step comes before the purchase jump. The second argument
                // is passed as -1 here.
                ScenesJumpHelper.buyCourse(courseId, -1);
            }
        } else if (com.zenlavex.course.R.id.tv_open_member == viewId) {
            if (QdAppUtils.checkLogin()) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_album_detail@open_member");
                // Opens the shared web page route with the membership link as its "webUrl" extra.
                ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", Configs.LINK.MEMBER_URL);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            // A missing extra yields -1, which the check below treats as "no id".
            courseId = getActivity().getIntent().getIntExtra("albumId", -1);
            fromSource = getActivity().getIntent().getStringExtra("from");
        }
        // Only a positive id triggers a request. With -1 or 0 no request is sent, yet the header
        // setup and view event below still run.
        if (courseId > 0) {
            getPresenter().getAlbumDetail(courseId, true);
        }
        initView();

        // 埋点
        Map<String, Object> params = new HashMap<>();
        params.put("course_id", courseId);
        // Logs the view event with the id as read, so it may be -1.
        EventTrackingHelper.newInstance(getContext()).addEvent(this, "view", "course_album", "course_album_detail", params);
    }

    @Override
    public void updateDetailData(AlbumDetailEntity detailEntity, boolean refresh) {
        // The content state is shown even when the data is ignored. With refresh false or a null
        // entity, no view below is touched.
        showContent();
        if (refresh && detailEntity != null) {
            mDetailEntity = detailEntity;
            // Every binding below depends on a non-null course. This includes the customer-service
            // row and the buttons, so a detail without a course leaves them as they were.
            if (detailEntity.getCourse() != null) {
                getBinding().tvAlbumTitle.setText(detailEntity.getCourse().getName());
                getBinding().layoutAlbumHeader.tvAlbumTitle2.setText(detailEntity.getCourse().getName());
                getBinding().layoutAlbumHeader.tvAlbumIntro.setText(detailEntity.getCourse().getIntroduce());
                // For example, 12 courses, a total time of "5小时" and 300 learners give "12门课程 ·
                // 5小时 · 300人已学".
                getBinding().layoutAlbumHeader.tvCourseFeatures.setText(String.format("%d门课程 · %s · %d人已学", detailEntity.getCourseCount(), detailEntity.getCourseTotalTime(), detailEntity.getCourse().getDummyStudyUserCount()));

                bindPriceSection(detailEntity.getCourse());

                getBinding().layoutCs.clyCs.setVisibility(mDetailEntity.getCustomerService() != null ? View.VISIBLE : View.GONE);

                // The list is bound only when the first module has entries. The adapter object is
                // not kept in a field.
                if (!ArrayUtils.isEmpty(detailEntity.getModuleList()) && !ArrayUtils.isEmpty(detailEntity.getModuleList().get(0).getList())) {
                    getBinding().rcyCourses.setLayoutManager(new LinearLayoutManager(getContext()));
                    new AlbumModuleRcyAdapter(this, getBinding().rcyCourses, detailEntity.getModuleList(), false);
                }

                // The filled glyph in red marks a favorite, and the outline glyph in gray marks
                // none. changeFavoriteResult draws the same pair.
                favorited = detailEntity.isStar();
                getBinding().layoutBottom.itvFavorite.setTextColor(ContextCompat.getColor(getContext(), detailEntity.isStar() ? com.zenlavex.lib_base.R.color.common_red1_color : com.zenlavex.lib_base.R.color.gray_919191));
                getBinding().layoutBottom.itvFavorite.setText(detailEntity.isStar() ? getResources().getString(com.zenlavex.lib_base.R.string.ic_common_collect_fill) : getResources().getString(com.zenlavex.lib_base.R.string.ic_common_collect));

                // 操作按钮
                getBinding().layoutBottom.tvStudy.setVisibility(View.GONE);
                getBinding().layoutBottom.tvBuy.setVisibility(View.GONE);
                getBinding().layoutBottom.tvOpenMember.setVisibility(View.GONE);
                getBinding().layoutBottom.llyDistributionState.setVisibility(View.GONE);
                if (detailEntity.isCanWatch()) {
                    getBinding().layoutBottom.tvStudy.setVisibility(View.VISIBLE);
                } else {
                    if (detailEntity.getCourse().getCoursePrice() != null) {
                        // The discount price is used only when it is above zero and its end time,
                        // in epoch milliseconds, is still in the future; otherwise the regular
                        // price is used. The same rule is applied in bindPriceSection. Without
                        // price data the buy button still appears, keeping its layout text.
                        getBinding().layoutBottom.tvBuy.setText(String.format("立即购买 ¥%s", detailEntity.getCourse().getCoursePrice().getDiscountPrice() > 0 && detailEntity.getCourse().getCoursePrice().getDiscountEndTime() > System.currentTimeMillis() ? detailEntity.getCourse().getCoursePrice().getDiscountPrice() : detailEntity.getCourse().getCoursePrice().getCoursePrice()));
                    }
                    getBinding().layoutBottom.tvBuy.setVisibility(View.VISIBLE);
                    getBinding().layoutBottom.tvOpenMember.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void changeFavoriteResult(boolean isCollect, boolean isSuccess, String msg) {
        // Closed on both outcomes, so the loading dialog never stays open after the reply.
        closeLoadingDialog();
        if (isSuccess) {
            // Only a confirmed change updates the state and icon. On failure the earlier state
            // stays drawn.
            favorited = isCollect;
            getBinding().layoutBottom.itvFavorite.setTextColor(ContextCompat.getColor(getContext(), favorited ? com.zenlavex.lib_base.R.color.common_red1_color : com.zenlavex.lib_base.R.color.gray_919191));
            getBinding().layoutBottom.itvFavorite.setText(favorited ? getResources().getString(com.zenlavex.lib_base.R.string.ic_common_collect_fill) : getResources().getString(com.zenlavex.lib_base.R.string.ic_common_collect));
            showIconToastOk(isCollect ? getString(R.string.toast_collect_success) : getString(R.string.toast_cancel_collect_success));
        } else {
            // A server message wins. Without one, the fallback text is chosen by the action that
            // was attempted.
            showIconToastError(TextUtils.isEmpty(msg) ? (isCollect ? getString(R.string.toast_collect_fail) : getString(R.string.toast_cancel_collect_fail)) : msg);
        }
    }

    @Override
    public void enrollmentResult(boolean isSuccess, String msg) {
        closeLoadingDialog();
        if (isSuccess) {
            showIconToastOk(getString(R.string.toast_sign_up_success));
            // Only a CourseAlbumActivity host is told about a successful enrolment.
            if (getActivity() instanceof CourseAlbumActivity) {
                ((CourseAlbumActivity) getActivity()).enrollmentSuccess();
            }
        } else {
            showIconToastError(TextUtils.isEmpty(msg) ? getString(R.string.toast_sign_up_fail_please_retry) : msg);
        }
    }

    @Override
    public void onDestroyView() {
        // A CountDownTimer keeps ticking after the view is gone. Cancelling it here stops onTick
        // from writing to views that no longer belong to a live layout.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void retryLoad() {
        // Reloads with the stored id. Unlike onViewCreated, there is no check here for a positive
        // id.
        getPresenter().getAlbumDetail(courseId, true);
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // Every listener is this fragment, so all taps meet in onClick.
        getBinding().layoutCs.ivBuyCs.setOnClickListener(this);
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvShare.setOnClickListener(this);
        getBinding().layoutBottom.llyFavorite.setOnClickListener(this);
        getBinding().layoutBottom.tvStudy.setOnClickListener(this);
        getBinding().layoutBottom.tvBuy.setOnClickListener(this);
        getBinding().layoutBottom.tvOpenMember.setOnClickListener(this);
    }

    private void startDiscountCountdown(long discountEndTime, TextView tvTime) {
        // Any earlier countdown is stopped first, because the price branch and the free branch
        // share this one field.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // An end time that is not in the future starts nothing and leaves the text as the caller
        // set it.
        if (discountEndTime > System.currentTimeMillis()) {
            long time = discountEndTime - System.currentTimeMillis();
            // The text is set at once so the label is filled before the first tick. Milliseconds
            // become whole seconds: 90,061,000 ms passes 90061 to transToDay.
            tvTime.setText(String.format("优惠仅剩：%s", TimeUtils.transToDay((int) (time / 1000), false)));
            // Ticks every 1000 ms until the remaining time runs out, then onFinish replaces the
            // text with the ended label.
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvTime.setText(String.format("优惠仅剩：%s", TimeUtils.transToDay((int) (millisUntilFinished / 1000), false)));
                }

                @Override
                public void onFinish() {
                    tvTime.setText("限时优惠已结束");
                }
            };
            countDownTimer.start();
        }
    }

    private void bindPriceSection(CourseBean courseBean) {
        // Sub-type 3 only shows the free block with its layout text. Sub-types 4 and 8 relabel it
        // and run the free-period countdown.
        if (3 == courseBean.getCourseSubType()) {
            getBinding().layoutPrice.clyCourseFree.setVisibility(View.VISIBLE);
        } else if ((4 == courseBean.getCourseSubType() || 8 == courseBean.getCourseSubType())) {
            getBinding().layoutPrice.tvCourseFree.setText("限时免费");
            // A free period that has already ended shows the ended label instead of a countdown.
            if (courseBean.getFreeEndTime() > System.currentTimeMillis()) {
                startDiscountCountdown(courseBean.getFreeEndTime(), getBinding().layoutPrice.tvCourseFreeTips);
            } else {
                getBinding().layoutPrice.tvCourseFreeTips.setText("限时免费已结束");
            }
            getBinding().layoutPrice.clyCourseFree.setVisibility(View.VISIBLE);
        } else {
            // For every other sub-type, the price block appears only when price data exists;
            // otherwise it keeps its layout visibility.
            if (courseBean.getCoursePrice() != null) {
                if (courseBean.getCoursePrice().getDiscountPrice() > 0 && courseBean.getCoursePrice().getDiscountEndTime() > System.currentTimeMillis()) {
                    getBinding().layoutPrice.tvCurrentPrice.setText(String.format("¥ %s", courseBean.getCoursePrice().getDiscountPrice()));
                    getBinding().layoutPrice.tvOriginalPrice.setText(String.format("¥ %s", courseBean.getCoursePrice().getCoursePrice()));
                    // setFlags replaces all paint flags with just strike-through and
                    // anti-aliasing, so the original price is drawn crossed out.
                    getBinding().layoutPrice.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    getBinding().layoutPrice.tvOriginalPrice.setVisibility(View.VISIBLE);

                    // Shares the single timer with the free branch. For a given course only one of
                    // the two branches runs.
                    startDiscountCountdown(courseBean.getCoursePrice().getDiscountEndTime(), getBinding().layoutPrice.tvCountdown);
                    getBinding().layoutPrice.tvCountdown.setVisibility(View.VISIBLE);
                } else {
                    // Without an active discount, the original price and the countdown are hidden
                    // again, in case an earlier bind had shown them.
                    getBinding().layoutPrice.tvCurrentPrice.setText(String.format("¥ %s", courseBean.getCoursePrice().getCoursePrice()));
                    getBinding().layoutPrice.tvOriginalPrice.setVisibility(View.GONE);
                    getBinding().layoutPrice.tvCountdown.setVisibility(View.GONE);
                }
                getBinding().layoutPrice.clyCoursePrice.setVisibility(View.VISIBLE);
            }
        }

        // The tag row is shown only when the course has tags, and is hidden otherwise.
        if (!ArrayUtils.isEmpty(courseBean.getCourseTags())) {
            getBinding().layoutPrice.flyPriceTags.setVisibility(View.VISIBLE);
            getBinding().layoutPrice.flyPriceTags.setAdapter(new CoursePriceTagAdapter(getContext(), courseBean.getCourseTags()));
        } else {
            getBinding().layoutPrice.flyPriceTags.setVisibility(View.GONE);
        }
    }

    /***
     * 课程分享
     */
    private void shareCourse() {
        if (getActivity() != null) {
            // Sharing needs share data from a successful load. Without it, a warning toast is
            // shown.
            if (mDetailEntity != null && mDetailEntity.getCourseShare() != null) {
                // The dialog gets the share link, image, title and introduction. The chosen
                // platform comes back through the listener.
                ShareHelper.shareLinkSimpleDialog((CourseAlbumActivity) getActivity(),
                        mDetailEntity.getCourseShare().getUrl(),
                        mDetailEntity.getCourseShare().getImage(),
                        mDetailEntity.getCourseShare().getTitle(),
                        mDetailEntity.getCourseShare().getIntroduce(),
                        new ShareHelper.OnSharePlatSelectedListener() {
                            @Override
                            public void onSharePlatSelected(String platform) {
                                forwardSharePlatform(platform);
                            }
                        }, null);
            } else {
                showIconToastWarning(getString(R.string.toast_no_get_share_content));
            }
        }
    }

    /**
     * Choosing a platform here only leads to tracking the share.
     */
    private void forwardSharePlatform(String type) {
        trackShareEvent(type);
    }

    // ============================== 埋点 ==============================
    private void trackShareEvent(String type) {
        // Maps the platform names "Wechat", "WechatMoments" and "CopyLink" to tracking channels.
        // Any other name keeps -1.
        int shareChannel = -1;
        if ("Wechat".equals(type)) {
            shareChannel = DataType.ShareChannel.WECHAT_FRIEND;
        } else if ("WechatMoments".equals(type)) {
            shareChannel = DataType.ShareChannel.WECHAT_MOMENTS;
        } else if ("CopyLink".equals(type)) {
            shareChannel = DataType.ShareChannel.COPY;
        }
        // Only a channel above zero is sent, so an unmapped platform sends no share event.
        if (shareChannel > 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("course_id", courseId);
            params.put("share_channel", shareChannel);
            params.put("share_style", DataType.ShareStyle.LINK);
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "share", "course_album", "course_album_detail@share", params);
        }
    }

    // ============================== 视图 ==============================

    private void initView() {
        // When the status bar height is known, the toolbar is padded below the transparent status
        // bar. The toolbar grows to 40dp plus that height, and the header title moves to 52dp plus
        // that height. With a 72px bar at density 3, that is 192px and 228px.
        if (StatusBarUtils.getStatusBarHeight() > 0) {
            getBinding().toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getBinding().toolbar.getLayoutParams();
            lp.height = UiUtils.dip2px(getContext(), 40f) + StatusBarUtils.getStatusBarHeight();
            getBinding().toolbar.setLayoutParams(lp);

            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) getBinding().layoutAlbumHeader.tvAlbumTitle2.getLayoutParams();
            lp2.topMargin = UiUtils.dip2px(getContext(), 52f) + StatusBarUtils.getStatusBarHeight();
        }
        // verticalOffset runs from 0, fully expanded, down to minus the total scroll range. The
        // header fades as alpha = 1 - |offset| / range.
        getBinding().appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            getBinding().layoutAlbumHeader.llyAlbumHeader.setAlpha(1 - (Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
            // Past one third of the range, the toolbar turns solid and its title turns white.
            // Before that, the toolbar tint follows the scroll fraction and the title stays
            // transparent. With a range of 300: an offset of -60 gives header alpha 0.8, toolbar
            // alpha 0.2 and no title; an offset of -150 gives 450 > 300, a solid toolbar and a
            // white title.
            if (Math.abs(verticalOffset) * 3 > appBarLayout.getTotalScrollRange()) {
                getBinding().toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.blue_5580E3));
                getBinding().tvAlbumTitle.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));
            } else {
                getBinding().toolbar.setBackgroundColor(ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.blue_5580E3), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
                getBinding().tvAlbumTitle.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.transparent));
            }
        });
    }

}
