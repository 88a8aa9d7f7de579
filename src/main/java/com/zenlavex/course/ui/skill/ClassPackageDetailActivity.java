/*
 * Shows one class package: its cover, name, prices and course tags, a buy button, and a list of
 * its courses, each with an intro sheet and a study action. The data either arrives ready in the
 * ClassPackage extra or is fetched by packageId through the presenter. The presenter answers in
 * updatePackageDetail, and bindPackageData then fills the views from the classPackage field.
 * Login, user-info and payment events trigger a new fetch, so the page rebinds after the user's
 * status changes. Buying branches on the package type and on which courses the user can already
 * watch. It either buys the whole package or opens a guide dialog that points to a single course
 * or to membership.
 */
package com.zenlavex.course.ui.skill;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.entity.course.skill.ClassPackageEntity;
import com.zenlavex.common.event.course.CheckSkillCourseWatchEvent;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.event.user.UserInfoUpdateEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.course.R;
import com.zenlavex.course.databinding.ActCourseClassPackageDetailBinding;
import com.zenlavex.course.ui.adapter.ClassPackageCourseAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.http.interceptor.BaseUrlInterceptor;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.StringUtils;
import com.zenlavex.lib_base.util.UiUtils;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/Course/ClassPackageDetail")
public class ClassPackageDetailActivity extends BaseBindingUiActivity<ClassPackageDetailContract.Presenter, ActCourseClassPackageDetailBinding> implements ClassPackageDetailContract.UiView {

    /**
     * Used for fetching and tracking, and overwritten with the entity's id whenever
     * bindPackageData runs.
     */
    @Autowired(name = "packageId")
    int packageId;
    /**
     * When this is non-null at onCreate the page binds it directly and makes no request; every
     * successful fetch replaces it.
     */
    @Autowired(name = "ClassPackage")
    ClassPackageEntity classPackage;

    @Override
    protected ClassPackageDetailContract.Presenter createPresenter() {
        return new ClassPackageDetailContract.Presenter(this);
    }

    @Override
    public ActCourseClassPackageDetailBinding initViewBinding() {
        return ActCourseClassPackageDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A passed-in entity skips the loading state and the network call; otherwise the page
        // stays in loading until updatePackageDetail receives the presenter's answer.
        if (classPackage != null) {
            bindPackageData();
        } else {
            showLoadingView();
            getPresenter().getClassPackageDetail(packageId);
        }

        subscribeEvents();

        //Track
        Map<String, Object> params = new HashMap<>();
        // In the first branch bindPackageData has already copied classPackage.getId() into
        // packageId, so an entity with id 42 logs 42 even if the packageId extra was 0; in the
        // fetch branch the extra's value is logged.
        params.put("package_id", packageId);
        EventTrackingHelper.newInstance(getContext()).addEvent(this, "view", "class_package", "course_class_package_detail", params);
    }

    /**
     * Each of the three subscriptions fetches the package again by the current packageId. The
     * reply flows through updatePackageDetail into bindPackageData, so prices, the buy button and
     * the course list reflect the new login, member or purchase state.
     */
    private void subscribeEvents() {
        //登录状态变更
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class).subscribe(loginOrExitEvent -> {
            getPresenter().getClassPackageDetail(packageId);
        }).isDisposed();
        //用户信息更新
        RxBus.getInstance().toObservable(this, UserInfoUpdateEvent.class).subscribe(loginOrExitEvent -> {
            getPresenter().getClassPackageDetail(packageId);
        }).isDisposed();
        //支付结果
        RxBus.getInstance().toObservable(this, PayResultEvent.class).subscribe(event -> {
            // Only a payment result with status 65281 reloads the page; any other status is
            // ignored.
            if (65281 == event.getStatus()) {
                getPresenter().getClassPackageDetail(packageId);
            }
        }).isDisposed();
    }

    /**
     * Maps the presenter's reply to a page state. Success with an entity shows content and
     * rebinds, success with null stores null and shows the empty view, and failure shows the error
     * view while keeping the previous classPackage.
     */
    @Override
    public void updatePackageDetail(ClassPackageEntity classPackage, boolean isSuccess) {
        if (isSuccess) {
            this.classPackage = classPackage;
            if (classPackage != null) {
                showContent();
                bindPackageData();
            } else {
                showEmptyView();
            }
        } else {
            showErrorView();
        }
    }

    /**
     * Advanced members only get a toast. For other users, type 0 inspects the first two courses,
     * type 1 inspects the first course whose type is not 3, and any other type asks for an app
     * update.
     */
    private void startBuy(ClassPackageEntity classPackage) {
        if (PmCacheHelper.getInstance().getUserInfo() != null && PmCacheHelper.getInstance().getUserInfo().isAdvancedMember()) {
            showToast(getString(com.zenlavex.common.R.string.toast_already_an_svip_can_start_learning_directly));
            return;
        }
        //技能课专属商品
        if (classPackage.getType() == 0) {
            // At least two courses are needed; with one or none the click does nothing. Example:
            // canWatch true then false passes (true, false) to the dialog, which offers the second
            // course, while false and false buys the whole package directly.
            if (!ArrayUtils.isEmpty(classPackage.getExtendInfo().getCourses()) && classPackage.getExtendInfo().getCourses().size() > 1) {
                boolean isFirstWatched = classPackage.getExtendInfo().getCourses().get(0).isCanWatch();
                boolean isSecondWatched = classPackage.getExtendInfo().getCourses().get(1).isCanWatch();
                if (!isFirstWatched && !isSecondWatched) {
                    //直接购买此套餐
                    ScenesJumpHelper.buyPackage(classPackage.getId());
                    return;
                }
                showBuyGuideDialog(classPackage, isFirstWatched, isSecondWatched);
            }
        }
        //全站套餐
        else if (1 == classPackage.getType()) {
            // The loop stops at the first course whose type is not 3; if every course has type 3,
            // nothing happens.
            for (int i = 0; i < classPackage.getExtendInfo().getCourses().size(); i++) {
                //第一门类型不为3的课程
                if (3 != classPackage.getExtendInfo().getCourses().get(i).getType()) {
                    boolean isCanWatch = classPackage.getExtendInfo().getCourses().get(i).isCanWatch();
                    if (isCanWatch) {
                        // Here the dialog's first flag carries whether the user is a member, and
                        // the second is always true because this branch runs only for a watchable
                        // course.
                        showBuyGuideDialog(classPackage, PmCacheHelper.getInstance().getUserInfo() != null && PmCacheHelper.getInstance().getUserInfo().isMember(), isCanWatch);
                    } else {
                        //直接购买此套餐
                        ScenesJumpHelper.buyPackage(classPackage.getId());
                    }
                    break;
                }
            }
        } else {
            showToast(getString(com.zenlavex.common.R.string.toast_unknown_type_update_app));
        }
    }

    /**
     * Reads the classPackage field rather than a parameter, and the buy listener also reads the
     * field at click time, so a later fetch changes what a click acts on. Without extendInfo only
     * the cover, name and title are set.
     */
    private void bindPackageData() {
        if (classPackage != null) {
            packageId = classPackage.getId();
            //套餐封面
            ImageLoaderUtils.loadImage(classPackage.getImage(), getBinding().ivPackageCover, com.zenlavex.common.R.drawable.bg_loading);
            //套餐名称
            getBinding().tvPackageName.setText(classPackage.getName());
            //标题
            setTitle(classPackage.getName());
            if (classPackage.getExtendInfo() != null) {
                boolean isMember = PmCacheHelper.getInstance().getUserInfo() != null && PmCacheHelper.getInstance().getUserInfo().isMember();
                //实付
                double payPrice = isMember ? classPackage.getExtendInfo().getMemberPayPrice() : classPackage.getExtendInfo().getPayPrice();
                // Example: a member price of 99 with a discount of 10 shows 89; non-members start
                // from the ordinary pay price instead.
                double currentPrice = payPrice - classPackage.getExtendInfo().getDiscount();
                getBinding().tvCurrentPrice.setText(String.valueOf(StringUtils.double2String(currentPrice)));
                //原价
                getBinding().tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                getBinding().tvOriginalPrice.setText(String.format("¥%s", classPackage.getExtendInfo().getPrice()));

                if (classPackage.getType() == 0) {
                    getBinding().tvTagMember.setVisibility(View.GONE);
                    getBinding().tvTagCourse.setText(String.format("%d门专项技能课", classPackage.getExtendInfo().getCourses().size()));
                } else if (classPackage.getType() == 1) {
                    getBinding().tvTagMember.setVisibility(View.VISIBLE);
                    // Type 1 counts one course fewer than the list holds, so five courses show as
                    // 4, and it gives the course tag an 8dp left margin while the member tag is
                    // shown.
                    getBinding().tvTagCourse.setText(String.format("%d门专项技能课", classPackage.getExtendInfo().getCourses().size() - 1));
                    ((ConstraintLayout.LayoutParams) getBinding().tvTagCourse.getLayoutParams()).leftMargin = UiUtils.dip2px(getContext(), 8);
                } else {
                    getBinding().tvTagMember.setVisibility(View.GONE);
                    getBinding().tvTagCourse.setVisibility(View.GONE);
                }
                //当前用户已是高级会员
                if (PmCacheHelper.getInstance().getUserInfo() != null && PmCacheHelper.getInstance().getUserInfo().isAdvancedMember()) {
                    boolean isAllSite = PmCacheHelper.getInstance().getUserInfo().isAllSiteMember();
                    getBinding().tvBuyOrSvip.setText(getString(isAllSite ? com.zenlavex.common.R.string.already_an_asvip : com.zenlavex.common.R.string.already_an_svip));
                    getBinding().tvBuyOrSvip.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.black_474747));
                    getBinding().tvBuyOrSvip.setBackgroundResource(com.zenlavex.common.R.drawable.shape_gradient_hor_gold_radius15);
                } else {
                    getBinding().tvBuyOrSvip.setText(getString(com.zenlavex.common.R.string.buy_immediately));
                    getBinding().tvBuyOrSvip.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));
                    getBinding().tvBuyOrSvip.setBackgroundResource(com.zenlavex.common.R.drawable.shape_gradient_hor_red_radius15);
                }
                //立即购买/成为SVIP
                getBinding().tvBuyOrSvip.setOnClickListener(view -> {
                    // When checkLogin returns false, no tracking or purchase step runs here.
                    if (QdAppUtils.checkLogin()) {
                        //Track
                        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(ClassPackageDetailActivity.this, "course_class_package_detail@buy");
                        startBuy(classPackage);
                    }
                });
                // An empty or null course list leaves the recycler without a new adapter.
                if (!ArrayUtils.isEmpty(classPackage.getExtendInfo().getCourses())) {
                    initCourseList(classPackage);
                }
            }
        } else {
            showEmptyView();
        }
    }

    /**
     * Builds a fresh adapter on every bind. Click positions index the same course list handed to
     * setNewData, so they line up with the rows.
     */
    private void initCourseList(ClassPackageEntity classPackage) {
        getBinding().rcyPackageContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ClassPackageCourseAdapter classPackageCourseAdapter = new ClassPackageCourseAdapter(getBinding().rcyPackageContent, false);
        classPackageCourseAdapter.setNewData(classPackage.getExtendInfo().getCourses());
        //课程点击事件
        classPackageCourseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ClassPackageEntity.ExtendInfoBean.CoursesBean couseInfo = classPackage.getExtendInfo().getCourses().get(position);
            int id = view.getId();
            if (id == R.id.tv_show_detail) {
                //查看课程详情
                if (couseInfo != null) {
                    showCourseIntro(couseInfo);
                }
            } else if (id == R.id.tv_study) {
                //学习课程
                if (couseInfo != null) {
                    //Track
                    EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(ClassPackageDetailActivity.this, "course_class_package_detail@items_study");
                    // Type 1 posts the course id on the event bus, type 2 opens the skill course
                    // page by class model id, type 3 opens the membership web page, and any other
                    // type asks for an app update.
                    switch (couseInfo.getType()) {
                        case 1:
                            RxBus.getInstance().post(new CheckSkillCourseWatchEvent(couseInfo.getCourseId()));
                            break;
                        case 2:
                            ARouterHelper.getInstance().startActivity("/Course/SkillCourse", "classTypeId", couseInfo.getClassModelId());
                            break;
                        case 3:
                            ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", Configs.LINK.MEMBER_URL);
                            break;
                        default:
                            showToast(getString(com.zenlavex.common.R.string.toast_unknown_type_update_app));
                            break;
                    }
                }
            }
        });
    }

    /**
     * The flag names fit type 0, where they say whether the first and second course can be
     * watched; type 1 callers pass the member flag first. The package type and both flags choose
     * the image, the text and what the button buys.
     */
    private void showBuyGuideDialog(ClassPackageEntity classPackage, boolean isSkillWatched, boolean isMemberWatched) {
        // A single-element array lets the bind lambda record a course and the click lambda read
        // it. It stays 0 unless exactly one type-0 course is watchable, and 0 sends the button to
        // membership purchase.
        int[] buyCourseId = new int[1];
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, dialog) -> {
                    ImageView iv = (ImageView) holder.getView(R.id.iv_tips_type);
                    TextView tvTips = (TextView) holder.getView(R.id.tv_tips);
                    TextView tvButton = (TextView) holder.getView(R.id.tv_buy_or_update);
                    String des = "";
                    int start = 0;
                    //技能课专属商品
                    if (classPackage.getType() == 0) {
                        iv.setImageResource(com.zenlavex.common.R.drawable.bg_package_buy_course);
                        // Both courses are watchable here, so the text is a fixed string styled
                        // from offset 20. The both-false case never reaches this dialog because
                        // startBuy buys the package directly.
                        if (isSkillWatched && isMemberWatched) {
                            des = getString(com.zenlavex.common.R.string.dialog_tips_scenes2);
                            start = 20;
                        } else if (isSkillWatched) {
                            des = String.format(getResources().getString(com.zenlavex.common.R.string.dialog_tips_scenes1_part1), classPackage.getExtendInfo().getCourses().get(0).getName());
                            // The span starts where part 2 begins, so only the sentence naming the
                            // course still to buy is dark and bold.
                            start = des.length();
                            des += String.format(getResources().getString(com.zenlavex.common.R.string.dialog_tips_scenes1_part2), classPackage.getExtendInfo().getCourses().get(1).getName());
                            buyCourseId[0] = classPackage.getExtendInfo().getCourses().get(1).getCourseId();
                        } else if (isMemberWatched) {
                            des = String.format(getResources().getString(com.zenlavex.common.R.string.dialog_tips_scenes1_part1), classPackage.getExtendInfo().getCourses().get(1).getName());
                            start = des.length();
                            des += String.format(getResources().getString(com.zenlavex.common.R.string.dialog_tips_scenes1_part2), classPackage.getExtendInfo().getCourses().get(0).getName());
                            buyCourseId[0] = classPackage.getExtendInfo().getCourses().get(0).getCourseId();
                        }
                    }
                    //全站套餐
                    else if (1 == classPackage.getType()) {
                        iv.setImageResource(com.zenlavex.common.R.drawable.bg_package_buy_svip);
                        iv.getLayoutParams().width = UiUtils.dip2px(getContext(), 143);
                        iv.getLayoutParams().height = UiUtils.dip2px(getContext(), 77);
                        iv.setPadding(0, UiUtils.dip2px(getContext(), 17), 0, UiUtils.dip2px(getContext(), 12));
                        // For type 1 the first flag is membership. Members see this text and the
                        // upgrade label, while non-members see the same text as the type-0
                        // both-watchable case.
                        if (isSkillWatched) {
                            des = getString(com.zenlavex.common.R.string.dialog_tips_scenes3);
                            start = 20;
                            tvButton.setText("去升级");
                        } else {
                            des = getString(com.zenlavex.common.R.string.dialog_tips_scenes2);
                            start = 20;
                        }
                    }
                    // With an unknown type, des stays empty and start stays 0, so both spans cover
                    // an empty range.
                    SpannableString word = new SpannableString(des);
                    word.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.black_333)), start, word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    word.setSpan(new StyleSpan(Typeface.BOLD), start, word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTips.setText(word);
                }).addOnClickListener(R.id.tv_buy_or_update, R.id.itv_close).setOnViewClickListener((holder, view, dialog) -> {
                    if (view.getId() == R.id.itv_close) {
                        dialog.dismiss();
                    } else if (view.getId() == R.id.tv_buy_or_update) {
                        // A course id recorded during binding buys that one course; otherwise the
                        // button leads to membership purchase.
                        if (buyCourseId[0] > 0) {
                            //Track
                            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(ClassPackageDetailActivity.this, "course_class_package_detail@dialog_buy_course");
                            ScenesJumpHelper.buyCourse(buyCourseId[0], -1);
                        } else {
                            ScenesJumpHelper.buyMember(true);
                        }
                        dialog.dismiss();
                    }
                }).asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_package_buy_guide_tips)).show();
    }

    /**
     * Shows a bottom sheet with the course name and a web page on the API_VIP base, passing the
     * course's type and its id field, not courseId, as query parameters.
     */
    private void showCourseIntro(ClassPackageEntity.ExtendInfoBean.CoursesBean couseInfo) {
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, dialog) -> {
                    TextView tvTitle = (TextView) holder.getView(R.id.tv_course_name);
                    OriginalWebView webContent = (OriginalWebView) holder.getView(R.id.web_content);
                    tvTitle.setText(couseInfo.getName());
                    // Configures the web view before the first load.
                    webContent.initConfigs();
                    webContent.loadDataOrUrl(BaseUrlInterceptor.APIS.API_VIP + "/packages/course/detailApp.html?type=" + couseInfo.getType() + "&sid=" + couseInfo.getId());
                }).addOnClickListener(R.id.itv_close).setOnViewClickListener((holder, view, dialog) -> {
                    if (view.getId() == R.id.itv_close) {
                        dialog.dismiss();
                    }
                }).asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_package_course_intro)).show();
    }
}
