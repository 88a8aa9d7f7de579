/*
 * Shows a form where a student completes a profile for a course, then saves it through the
 * presenter. onCreate asks the presenter for the course info and the user's profile.
 * classInfoResult sets the header and decides whether a head-teacher WeChat step follows, while
 * setNormalFormInfo prefills the fields. The work-years and city pickers write both the visible
 * text and the fields workYearsIndex, province and city, and the save call reads those fields.
 * Once validateForm passes and the save succeeds, improveUserDataSuccess broadcasts an event,
 * opens the next page chosen by needHeadTeacherWeChat, and closes this one.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.studycenter.studyclass.ClassInfoEntity;
import com.zenlavex.common.entity.user.UserInfoEntity;
import com.zenlavex.common.event.study.ImproveStudentSuccessEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.wheelpicker.entity.Province;
import com.zenlavex.common.widget.wheelpicker.picker.AddressPicker;
import com.zenlavex.common.widget.wheelpicker.picker.SinglePicker;
import com.zenlavex.common.widget.wheelpicker.utils.ConvertUtils;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.ColorUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.KeyboardUtils;
import com.zenlavex.lib_base.util.RegexUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.studycenter.databinding.ActStudyImprovingStudentDataBinding;

import java.util.ArrayList;

/**
 * 完善个人资料
 */
@Route(path = "/StudyCenter/ImprovingStudentData", extras = 100001)
public class ImprovingStudentDataActivity extends BaseBindingActivity<ImprovingStudentDataContract.Presenter,
        ActStudyImprovingStudentDataBinding> implements ImprovingStudentDataContract.UiView {

    /**
     * Identifies the course whose info is loaded and passed on after saving. The generated
     * injector fills it from the courseId intent extra, and it stays 0 if nothing sets it.
     */
    @Autowired(name = "courseId")
    int courseId;

    /**
     * Holds the Y position of the last ACTION_DOWN on the scroll view, used to measure how far a
     * drag has moved before hiding the keyboard.
     */
    private float touchStartY;

    /**
     * Holds the latest class info from a successful, non-null classInfoResult; while it is null
     * the add-WeChat route cannot open.
     */
    private ClassInfoEntity classInfo;

    /**
     * Holds the province tree parsed from city.json the first time the city picker opens, reused
     * on every later opening.
     */
    private final ArrayList<Province> provinces = new ArrayList<>();

    //工作年限选择
    private int workYearsIndex = 1;
    /**
     * Holds seventeen labels at indices 0 to 16; the saved value is the index, not the label. The
     * default workYearsIndex of 1 preselects the second label the first time the picker opens.
     */
    private final String[] workYearsOptions = {"应届生", "1年", "2年", "3年", "4年", "5年", "6年", "7年", "8年",
            "9年", "10年", "11年", "12年", "13年", "14年", "15年", "15年以上"};

    /**
     * Holds the province and city names sent on save. The city picker or the profile prefill sets
     * them, and the picker preselects them only when both are non-empty.
     */
    private String province;
    private String city;

    /**
     * Becomes true when the class exposes a head teacher WeChat id; after saving, it routes to the
     * add-WeChat page instead of the study page.
     */
    private boolean needHeadTeacherWeChat = false;

    @Override
    protected ImprovingStudentDataContract.Presenter createPresenter() {
        return new ImprovingStudentDataContract.Presenter(this);
    }

    @Override
    public ActStudyImprovingStudentDataBinding initViewBinding() {
        return ActStudyImprovingStudentDataBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).
                transparentStatusBar().navigationBarColor(com.zenlavex.lib_base.R.color.white).
                navigationBarDarkIcon(true).init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title bar sits under a transparent status bar, so it is padded down by the status
        // bar height and grown by the same amount; for example, 40dp at density 3 is 120px, plus a
        // 72px status bar gives 192px.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();
        if (statusBarHeight > 0) {
            getBinding().rlyTitle.setPadding(0, statusBarHeight, 0, 0);
            getBinding().rlyTitle.getLayoutParams().height = UiUtils.dip2px(getContext(), 40) + statusBarHeight;
        }

        // Starts the course-info and profile loads; classInfoResult and setNormalFormInfo are the
        // view callbacks that apply their results to the page.
        getPresenter().getClassInfo(courseId);

        getPresenter().getUserInfo();

        setListener();
        // Records this page under its tracking location key for later events.
        EventTrackingHelper.newInstance(getApplicationContext()).
                updatePageLastEventLocation(this, "cls_student_complete_info");
    }

    /**
     * 设置页面监听
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setListener() {
        // 滑动监听
        getBinding().svContent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The fade range is twice the measured title height. With a 120px bar, scrollY above
            // 240 gives a solid white bar with black text; 121 to 240 gives a white bar whose back
            // icon, title and divider use alpha scrollY/240 (180 gives 0.75); 120 or less restores
            // the transparent bar, a white back icon and a hidden title.
            int totalDistance = getBinding().rlyTitle.getMeasuredHeight() * 2;
            if (scrollY > totalDistance) {
                getBinding().rlyTitle.setBackgroundColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));

                getBinding().tvClassName.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.black));
                getBinding().itvBack.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.black));

                getBinding().tvClassName.setVisibility(View.VISIBLE);
                getBinding().viewLine.setVisibility(View.VISIBLE);

            } else if (scrollY > totalDistance / 2) {
                getBinding().rlyTitle.setBackgroundColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));

                getBinding().itvBack.setTextColor(ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.black),
                        (Math.abs(scrollY * 1.0f) / (float) totalDistance)));

                getBinding().tvClassName.setTextColor(ColorUtils.changeAlpha(ContextCompat.getColor(getContext(),
                        com.zenlavex.lib_base.R.color.black), (Math.abs(scrollY * 1.0f) / (float) totalDistance)));

                getBinding().viewLine.setBackgroundColor(ColorUtils.changeAlpha(ContextCompat.getColor(getContext(),
                        com.zenlavex.lib_base.R.color.interval_line), (Math.abs(scrollY * 1.0f) / (float) totalDistance)));

                getBinding().tvClassName.setVisibility(View.VISIBLE);

                getBinding().viewLine.setVisibility(View.VISIBLE);

            } else {
                getBinding().tvClassName.setVisibility(View.INVISIBLE);

                getBinding().itvBack.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));

                getBinding().viewLine.setVisibility(View.INVISIBLE);

                getBinding().rlyTitle.setBackgroundColor(Color.TRANSPARENT);
            }
        });
        // Hides the soft keyboard once a drag moves more than 30dp vertically from its touch-down
        // point; returning false leaves the event to the scroll view so scrolling still works.
        getBinding().svContent.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(event.getY() - touchStartY) > UiUtils.dip2px(getApplicationContext(), 30)) {
                        if (KeyboardUtils.isSoftInputVisible(ImprovingStudentDataActivity.this)) {
                            KeyboardUtils.hideSoftInput(ImprovingStudentDataActivity.this, view);
                        }
                    }
                    break;
            }
            return false;
        });
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);

        // Each picker field and its surrounding row share one handler, so tapping either opens the
        // same picker or editor.
        getBinding().etChoiceWorkYears.setOnClickListener(this);
        getBinding().rlyChoiceWorkYears.setOnClickListener(this);

        getBinding().etChoiceCity.setOnClickListener(this);
        getBinding().rlyChoiceCity.setOnClickListener(this);

        getBinding().etCompany.setOnClickListener(this);
        getBinding().rlyCompany.setOnClickListener(this);

        getBinding().tvSave.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (com.zenlavex.studycenter.R.id.itv_back == id) {//返回
            finish();

        } else if (com.zenlavex.studycenter.R.id.et_choice_city == id || com.zenlavex.studycenter.R.id.rly_choice_city == id) {//城市
            showCityPicker();

        } else if (com.zenlavex.studycenter.R.id.et_company == id || com.zenlavex.studycenter.R.id.rly_company == id) {//所属公司
            // Opens the company editor with the current text and request code 100; the chosen name
            // comes back through onActivityResult.
            ARouterHelper.getInstance().startActivityForResult("/User/UpdateCompany",
                    this, 100, "companyName", getBinding().etCompany.getText().toString(), "JustEdit", Boolean.TRUE);

        } else if (com.zenlavex.studycenter.R.id.et_choice_work_years == id || com.zenlavex.studycenter.R.id.rly_choice_work_years == id) {//工作年限
            showWorkYearsPicker();

        } else if (com.zenlavex.studycenter.R.id.tv_save == id) {//保存

            // Saving runs only after validateForm passes. Work years is sent as the picked index,
            // and province and city come from their fields rather than from the combined label.
            if (validateForm())
                getPresenter().saveStudentInfo(getBinding().etName.getText().toString(), getBinding().etCompany.getText().toString(),
                        getBinding().etPosition.getText().toString(), workYearsIndex, getBinding().etWechat.getText().toString(),
                        getBinding().etPhone.getText().toString(), "", "", province, city, "");
        }

    }

    /**
     * 表单验证
     */
    private boolean validateForm() {
        // Clears the per-field tip views first. Each check then stops at the first invalid field,
        // shows a toast and scrolls to that row.
        getBinding().tvNameTip.setVisibility(View.GONE);
        getBinding().tvWechatTip.setVisibility(View.GONE);
        getBinding().tvPhoneTip.setVisibility(View.GONE);
        getBinding().tvWorkYearsTip.setVisibility(View.GONE);
        getBinding().tvCityTip.setVisibility(View.GONE);
        if (TextUtils.isEmpty(getBinding().etName.getText())) {
            showIconToastWarning(getString(R.string.toast_not_empty_name));
            // Scroll targets are row tops measured from the name row, so the name row itself maps
            // to 0, the top of the content.
            getBinding().svContent.smoothScrollTo(0, getBinding().rlyName.getTop() - getBinding().rlyName.getTop());
            getBinding().etName.requestFocus();
            return false;

        } else if (getBinding().etName.getText() != null && getBinding().etName.getText().length() < 2) {
            showIconToastWarning(getString(R.string.toast_name_limit_2_10_digits));
            getBinding().svContent.smoothScrollTo(0, getBinding().rlyName.getTop() - getBinding().rlyName.getTop());
            getBinding().etName.requestFocus();
            return false;

        } else if (TextUtils.isEmpty(getBinding().etWechat.getText())) {
            showIconToastWarning(getString(R.string.toast_not_null_we_chat));
            getBinding().svContent.smoothScrollTo(0, getBinding().rlyWeChat.getTop() - getBinding().rlyName.getTop());
            getBinding().etWechat.requestFocus();
            return false;

        } else if (TextUtils.isEmpty(getBinding().etPhone.getText())) {
            showIconToastWarning(getString(R.string.toast_not_empty_phone));
            getBinding().svContent.smoothScrollTo(0, getBinding().rlyPhone.getTop() - getBinding().rlyName.getTop());
            getBinding().etPhone.requestFocus();
            return false;

        } else if (!RegexUtils.isMobileExact(getBinding().etPhone.getText().toString())) {
            showIconToastWarning(getString(R.string.toast_please_input_correct_phone));
            getBinding().svContent.smoothScrollTo(0, getBinding().rlyPhone.getTop() - getBinding().rlyName.getTop());
            getBinding().etPhone.requestFocus();
            return false;

        } else if (TextUtils.isEmpty(getBinding().etChoiceWorkYears.getText().toString())) {
            showIconToastWarning(getString(R.string.toast_choice_work_years));
            getBinding().svContent.smoothScrollTo(0, getBinding().rlyWorkYears.getTop() - getBinding().rlyName.getTop());
            return false;

        } else if (TextUtils.isEmpty(getBinding().etChoiceCity.getText().toString())) {
            showIconToastWarning(getString(R.string.toast_please_choice_city));
            getBinding().svContent.smoothScrollTo(0, getBinding().rlyCity.getTop() - getBinding().rlyName.getTop());
            return false;
        }
        return true;
    }

    /**
     * 选择工作年限
     */
    private void showWorkYearsPicker() {
        // Preselects the current index, so reopening the picker shows the last pick or the
        // prefilled value.
        int selectedIndex = workYearsIndex;
        SinglePicker<String> picker = new SinglePicker<>(this, workYearsOptions);
        picker.setCanceledOnTouchOutside(true);
        picker.setTitleText("工作年限");
        picker.setSelectedIndex(selectedIndex);
        // Stores the index alongside the label, because save sends the index.
        picker.setOnItemPickListener((SinglePicker.OnItemPickListener<String>) (index, item) -> {
            getBinding().etChoiceWorkYears.setText(item);
            workYearsIndex = index;
        });
        picker.show();
    }

    /**
     * 选择城市
     */
    private void showCityPicker() {
        // The loading dialog covers the first-time asset read and is closed both after the picker
        // shows and in the catch block.
        showLoadingDialog();
        KeyboardUtils.hideSoftInput(ImprovingStudentDataActivity.this, getBinding().etChoiceCity);
        try {
            // Reads and parses city.json only while the cache is empty, so later openings reuse
            // the list.
            if (ArrayUtils.isEmpty(provinces)) {
                String json = ConvertUtils.toString(getAssets().open("city.json"));
                provinces.addAll(JsonParseUtil.parseToPureList(json, Province.class));
            }

            AddressPicker picker = new AddressPicker(ImprovingStudentDataActivity.this, provinces);
            // Hiding the county column and switching the provider to two levels gives a
            // province-and-city pick laid out in two equal half-width columns.
            picker.setHideCounty(true);
            if (picker.getProvider() instanceof AddressPicker.AddressProvider)
                ((AddressPicker.AddressProvider) picker.getProvider()).setOnlyTwo(true);
            // 设置默认值
            if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city))
                picker.setSelectedItem(province, city);
            // 设置各个级别的比重
            picker.setColumnWeight(2 / 4.0F, 2 / 4.0F);
            // The lambda parameters shadow the fields, hence the this. prefix. The label joins the
            // two names with no separator, so names "A" and "B" display as "AB".
            picker.setOnAddressPickListener((province, city, county) -> {
                this.province = province.getAreaName();
                this.city = city.getAreaName();
                getBinding().etChoiceCity.setText(this.province + this.city);
            });
            picker.show();
            closeLoadingDialog();
        } catch (Exception e) {
            // Any failure to read, parse or show is printed and swallowed, leaving the city field
            // unchanged.
            closeLoadingDialog();
            e.printStackTrace();
        }

    }

    @Override
    public void setNormalFormInfo(UserInfoEntity userInfo) {
        // Writes only non-empty profile values, so a missing value leaves the form's current text
        // in place.
        if (null != userInfo && null != userInfo.getProfile()) {
            if (!TextUtils.isEmpty(userInfo.getProfile().getTrueName()))
                getBinding().etName.setText(userInfo.getProfile().getTrueName());

            if (!TextUtils.isEmpty(userInfo.getProfile().getWechart()))
                getBinding().etWechat.setText(userInfo.getProfile().getWechart());

            if (!TextUtils.isEmpty(userInfo.getProfile().getMobile()))
                getBinding().etPhone.setText(userInfo.getProfile().getMobile());

            // A work year of 0 is skipped, so the first option is never prefilled. Values of 17 or
            // more are stored as they are while the label is clamped to index 16; for example, 20
            // shows the last label but saves 20 unless the user picks again.
            if (userInfo.getProfile().getWorkyear() > 0) {
                workYearsIndex = userInfo.getProfile().getWorkyear();
                getBinding().etChoiceWorkYears.setText(workYearsOptions[workYearsIndex >= 17 ? 16 : workYearsIndex]);
            }

            // Tests only the city, but copies the province too and joins both for the label, in
            // the same format the picker uses.
            if (!TextUtils.isEmpty(userInfo.getProfile().getCity())) {
                province = userInfo.getProfile().getProvince();
                city = userInfo.getProfile().getCity();
                getBinding().etChoiceCity.setText(userInfo.getProfile().getProvince() + userInfo.getProfile().getCity());
            }

            if (!TextUtils.isEmpty(userInfo.getProfile().getCompany()))
                getBinding().etCompany.setText(userInfo.getProfile().getCompany());

            if (!TextUtils.isEmpty(userInfo.getProfile().getJob()))
                getBinding().etPosition.setText(userInfo.getProfile().getJob());


        }
    }

    @Override
    public void classInfoResult(ClassInfoEntity classInfo, boolean isSuccess) {
        // On failure, shows an error toast. On success with a null entity or null inner class
        // info, shows an empty-data warning and leaves the save button and intro texts as they
        // were.
        if (isSuccess) {
            if (classInfo != null) {
                this.classInfo = classInfo;
                getBinding().tvClassName.setText(classInfo.getCourseName());
                getBinding().tvClassName2.setText(classInfo.getCourseName());
                if (classInfo.getClassInfo() != null) {
                    // A sign-up flag of 0 with a non-empty WeChat id selects the head-teacher
                    // variant: it shows the head teacher's name and the alternate intro texts,
                    // sets needHeadTeacherWeChat, and returns early so the default texts below are
                    // not applied.
                    if (classInfo.getClassInfo().getIsShowSignUp() == 0) {
                        if (!TextUtils.isEmpty(classInfo.getClassInfo().getWechatId())) {
                            getBinding().tvHeadTeacherName.setText("「" + classInfo.getClassInfo().getHeadmasterNickName() + "」");
                            getBinding().llyHeadTeacherTips.setVisibility(View.VISIBLE);

                            getBinding().tvIntroWords1.setText(getString(R.string.improve_info_intro_words3));
                            getBinding().tvIntroWords2.setText(getString(R.string.improve_info_intro_words4));

                            needHeadTeacherWeChat = true;
                            getBinding().tvSave.setText("保存并继续");

                            return;
                        }
                    }

                    // Default variant, also reached when the flag is non-zero or the WeChat id is
                    // empty.
                    getBinding().tvSave.setText("保存并进入课程");
                    getBinding().llyHeadTeacherTips.setVisibility(View.GONE);
                    getBinding().tvIntroWords1.setText(getString(R.string.improve_info_intro_words1));
                    getBinding().tvIntroWords2.setText(getString(R.string.improve_info_intro_words2));

                } else
                    showIconToastWarning(getString(R.string.toast_request_data_empty));
            } else
                showIconToastWarning(getString(R.string.toast_request_data_empty));
        } else
            showIconToastError(getString(R.string.toast_request_data_fail));
    }

    @Override
    public void improveUserDataSuccess() {
        // Broadcasts success to RxBus subscribers, then opens the next page. The add-WeChat route
        // also needs classInfo, so without it the study page opens even when needHeadTeacherWeChat
        // is set.
        RxBus.getInstance().post(new ImproveStudentSuccessEvent());
        if (needHeadTeacherWeChat && classInfo != null)
            ARouterHelper.getInstance().startActivity("/StudyCenter/AddHeadTeacherWeChat",
                    "ClassInfo", classInfo, "courseId", Integer.valueOf(courseId));
        else
            ARouterHelper.getInstance().startActivity("/StudyCenter/StudentStudyPage", "courseId", Integer.valueOf(courseId));
        // Closes the form after starting the next page, so it is removed from the back stack.
        finish();
    }

    ActivityResultLauncher<Intent> companyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (RESULT_OK == result.getResultCode()) {
                    if (!isFinishing() && result.getData() != null) {
                        String companyName = result.getData().getStringExtra("companyName");
                        getBinding().etCompany.setText(companyName);
                    }
                }
            });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result carrying a non-empty companyName updates the company field; an empty or
        // missing name leaves the field as it was.
        if (RESULT_OK == resultCode && data != null) {
            String companyName = data.getStringExtra("companyName");
            if (!TextUtils.isEmpty(companyName))
                getBinding().etCompany.setText(companyName);
        }

    }
}
