/*
 * Guide page shown after a student joins a skill class, telling them to add the head teacher on
 * WeChat. Class data arrives either as a launch extra or, when that is missing, from the
 * presenter's getClassInfo request, whose result comes back through classInfoResult. Both paths
 * end in bindClassInfo filling the texts and QR image, and in an entry record being posted. A
 * NestedScrollView listener fades the title bar in as the page scrolls. onClick copies the WeChat
 * id or the remark to the clipboard, or opens the class study page.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.studycenter.studyclass.ClassInfoEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ColorUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.studycenter.databinding.ActAddHeadTeacherWeChatBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 技能课 入班后 微信添加引导页
 */
@Route(path = "/StudyCenter/AddHeadTeacherWeChat",
        extras = 100001)
public class AddHeadTeacherWeChatActivity extends
        BaseBindingActivity<AddHeadTeacherWeChatContract.Presenter, ActAddHeadTeacherWeChatBinding>
        implements AddHeadTeacherWeChatContract.UiView {

    /**
     * Filled from the "courseId" extra, and 0 if it was never passed; used for the class info
     * request, the entry record and tracking.
     */
    @Autowired(name = "courseId")
    int courseId;
    /**
     * Null unless the caller passed a "ClassInfo" extra; replaced by the server result in
     * classInfoResult.
     */
    @Autowired(name = "ClassInfo")
    ClassInfoEntity classInfo;

    /**
     * Expects classInfo to be non-null. The course name goes into both the title bar and the
     * header; the WeChat texts and QR image are set only when the nested class info exists, and
     * otherwise keep their layout values.
     */
    private void bindClassInfo() {
        getBinding().tvClassName.setText(classInfo.getCourseName());
        getBinding().tvClassName2.setText(classInfo.getCourseName());
        if (classInfo.getClassInfo() != null) {
            // The resource string carries a placeholder that takes the head teacher's nickname.
            getBinding().tvAddWeChatTips.setText(String.format(getString(R.string.please_add_teacher_wechat_to_enter_the_learning_class_group), classInfo.getClassInfo().getHeadmasterNickName()));
            ImageLoaderUtils.loadImage(classInfo.getClassInfo().getSignUpImage(), getBinding().ivWeChatCode);
            getBinding().tvWeChatTips.setText(String.format("通过微信搜索：%s", classInfo.getClassInfo().getWechatId()));
            getBinding().tvRemarksTips.setText(String.format("添加好友请备注：%s", classInfo.getClassInfo().getAddRemarks()));
        }
    }

    /**
     * Splits scrolling into three bands keyed on twice the title bar's measured height.
     */
    private void setListener() {
        getBinding().svContent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Example: a 60px title gives totalHeight 120. scrollY above 120 shows a fully opaque
            // white bar with black text, 61 to 120 fades the bar in, and 60 or less leaves the bar
            // transparent.
            int totalHeight = getBinding().rlyTitle.getMeasuredHeight() * 2;
            if (scrollY > totalHeight) {
                getBinding().rlyTitle.setBackgroundColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));
                getBinding().tvClassName.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.black));
                getBinding().itvBack.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.black));
                getBinding().viewLine.setBackgroundColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.interval_line));
                getBinding().tvClassName.setVisibility(View.VISIBLE);
                getBinding().viewLine.setVisibility(View.VISIBLE);
            } else if (scrollY > totalHeight / 2) {
                getBinding().rlyTitle.setBackgroundColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));
                // Alpha is scrollY over totalHeight, so in this band it runs from just over 0.5 up
                // to 1; with totalHeight 120, scrollY 90 gives 0.75.
                getBinding().itvBack.setTextColor(ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.black), Math.abs(scrollY * 1.0f) / (totalHeight * 1f)));
                getBinding().tvClassName.setTextColor(ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.black), Math.abs(scrollY * 1.0f) / (totalHeight * 1f)));
                getBinding().viewLine.setBackgroundColor(ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.interval_line), Math.abs(scrollY * 1.0f) / (totalHeight * 1f)));
                getBinding().tvClassName.setVisibility(View.VISIBLE);
                getBinding().viewLine.setVisibility(View.VISIBLE);
            } else {
                getBinding().tvClassName.setVisibility(View.INVISIBLE);
                getBinding().itvBack.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));
                getBinding().viewLine.setVisibility(View.INVISIBLE);
                getBinding().rlyTitle.setBackgroundColor(Color.TRANSPARENT);
            }
        });
    }

    @Override
    public void classInfoResult(ClassInfoEntity classInfoEntity, boolean hasMore) {
        // The second argument is the presenter's success flag, so a failed response changes
        // nothing here. A successful but empty body shows an error toast and keeps the old
        // classInfo.
        if (hasMore) {
            if (classInfoEntity != null) {
                this.classInfo = classInfoEntity;
                bindClassInfo();
            } else {
                showIconToastError(getString(R.string.toast_request_data_empty));
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is transparent, so the title bar is padded down by the status bar height
        // and its height becomes that plus 40dp, keeping its contents below the bar.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();
        if (statusBarHeight > 0) {
            getBinding().rlyTitle.setPadding(0, statusBarHeight, 0, 0);
            ViewGroup.LayoutParams params = getBinding().rlyTitle.getLayoutParams();
            params.height = statusBarHeight + UiUtils.dip2px(getContext(), 40);
        }
        // With a passed-in ClassInfo the page binds at once and records the entry. Without it, the
        // presenter fetches the info and posts the entry record itself once a response arrives.
        if (classInfo != null) {
            bindClassInfo();
            // 有班级信息时要发入班记录
            getPresenter().updateEntryRecord(courseId);
        } else {
            getPresenter().getClassInfo(courseId);
        }
        setListener();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .transparentStatusBar()
                .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // Each of these views is routed to onClick below, which dispatches on the view id.
        getBinding().itvBack.setOnClickListener(this);
        getBinding().tvCopyWeChat.setOnClickListener(this);
        getBinding().tvCopyRemarks.setOnClickListener(this);
        getBinding().tvGoClass.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (com.zenlavex.studycenter.R.id.itv_back == v.getId()) {
            finish();
        } else if (com.zenlavex.studycenter.R.id.tv_copy_we_chat == v.getId()) {
            // Copying does nothing until class details are loaded; an empty WeChat id shows a
            // toast instead of copying.
            if (classInfo == null || classInfo.getClassInfo() == null)
                return;
            if (TextUtils.isEmpty(classInfo.getClassInfo().getWechatId())) {
                showToast(getString(R.string.toast_get_we_chat_empty));
                return;
            }
            // Puts the id on the system clipboard as plain text, then confirms with a toast.
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(null, classInfo.getClassInfo().getWechatId());
            clipboardManager.setPrimaryClip(clipData);
            if (clipboardManager.hasPrimaryClip()) {
                clipboardManager.getPrimaryClip().getItemAt(0).getText();
            }
            showToast(getString(R.string.toast_we_chat_copied));
            // The tracking event records the course id and the copied WeChat id.
            Map<String, Object> map = new HashMap<>();
            map.put("course_id", courseId);
            map.put("we_chat_id", classInfo.getClassInfo().getWechatId());
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "click",
                    "wechat",
                    "cls_add_teacher_we_chat@copy_we_chat", map);

        } else if (com.zenlavex.studycenter.R.id.tv_copy_remarks == v.getId()) {
            // Uses the same guards and clipboard steps as the WeChat branch, applied to the
            // friend-request remark.
            if (classInfo == null || classInfo.getClassInfo() == null)
                return;
            if (TextUtils.isEmpty(classInfo.getClassInfo().getAddRemarks())) {
                showToast(getString(R.string.toast_get_we_chat_empty));
                return;
            }
            //获取剪贴板管理器：
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData clipData = ClipData.newPlainText(null, classInfo.getClassInfo().getAddRemarks());
            // 将ClipData内容放到系统剪贴板里。
            clipboardManager.setPrimaryClip(clipData);
            if (clipboardManager.hasPrimaryClip()) {
                clipboardManager.getPrimaryClip().getItemAt(0).getText();
            }
            showToast(getString(R.string.toast_remarks_copied));
        } else if (com.zenlavex.studycenter.R.id.tv_go_class == v.getId()) {
            // Navigation uses the course id from classInfo, not the courseId extra, and then
            // closes this page so that back does not return to it.
            if (classInfo == null)
                return;
            // Stores this button as the page's last event location before leaving.
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "cls_add_teacher_we_chat@go_class_learn_home");
            ARouterHelper.getInstance().startActivity("/StudyCenter/StudentStudyPage", "courseId", Integer.valueOf(classInfo.getCourseId()));
            finish();
        }
    }

    @Override
    protected AddHeadTeacherWeChatContract.Presenter createPresenter() {
        // The presenter holds this activity as its view, so it can deliver classInfoResult and
        // show toasts.
        return new AddHeadTeacherWeChatContract.Presenter(this);
    }

    @Override
    public ActAddHeadTeacherWeChatBinding initViewBinding() {
        return ActAddHeadTeacherWeChatBinding.inflate(getLayoutInflater());
    }
}
