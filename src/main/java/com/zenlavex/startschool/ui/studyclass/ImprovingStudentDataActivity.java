package com.zenlavex.startschool.ui.studyclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.event.ImproveSuccessEvent;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.startschool.util.RegexUtils;
import com.zenlavex.common.widget.ClearEditText;
import com.zenlavex.startschool.widget.IconTextView;
import com.zenlavex.startschool.widget.ScrollEditText;
import com.zenlavex.startschool.widget.pickerDialog.DataPickerDialog;
import com.zenlavex.startschool.widget.pickerDialog.RegionPickerDialog;

import java.util.Arrays;
import java.util.List;

/**
 * 改善个人信息页面
 */

public class ImprovingStudentDataActivity extends AppBaseUiActivity implements View.OnClickListener {

    @BindView(R.id.sv_content)
    ScrollView mSvContent;
    @BindView(R.id.tv_in_tips)
    TextView mTvInTips;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_name_tip)
    TextView mTvNameTip;
    @BindView(R.id.et_name)
    ClearEditText mEtName;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_city_tip)
    TextView mTvCityTip;
    @BindView(R.id.et_choice_province)
    EditText mEtChoiceProvince;
    @BindView(R.id.itv_choice_province)
    IconTextView mItvChoiceProvince;
    @BindView(R.id.rly_choice_city)
    RelativeLayout mRlyChoiceCity;
    @BindView(R.id.et_choice_city)
    EditText mEtChoiceCity;
    @BindView(R.id.itv_choice_city)
    IconTextView mItvChoiceCity;
    @BindView(R.id.tv_wechat)
    TextView mTvWeChat;
    @BindView(R.id.tv_wechat_tip)
    TextView mTvWeChatTip;
    @BindView(R.id.et_wechat)
    ClearEditText mEtWeChat;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_phone_tip)
    TextView mTvPhoneTip;
    @BindView(R.id.et_phone)
    ClearEditText mEtPhone;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_email_tip)
    TextView mTvEmailTip;
    @BindView(R.id.et_email)
    ClearEditText mEtEmail;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_company_tip)
    TextView mTvCompanyTip;
    @BindView(R.id.et_company)
    ClearEditText mEtCompany;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.tv_position_tip)
    TextView mTvPositionTip;
    @BindView(R.id.et_position)
    ClearEditText mEtPosition;
    @BindView(R.id.tv_work_years)
    TextView mTvWorkYears;
    @BindView(R.id.tv_work_years_tip)
    TextView mTvWorkYearsTip;
    @BindView(R.id.rly_choice_work_years)
    RelativeLayout mRlyChoiceWorkYears;
    @BindView(R.id.et_choice_work_years)
    EditText mEtChoiceWorkYears;
    @BindView(R.id.itv_choice_work_years)
    IconTextView mItvChoiceWorkYears;
    @BindView(R.id.tv_my_intro)
    TextView mTvMyIntro;
    @BindView(R.id.et_my_intro)
    ScrollEditText mEtMyIntro;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_go_study)
    TextView mTvGoStudy;
    @BindView(R.id.lly_improving_detail_ok)
    LinearLayout mLlyImprovingDetailOk;


    String className; //课程名称
    String courseId;
    float lastDownY;   //用于滑动时隐藏键盘
    /**
     * selectProvince and selectCity stay null until the city picker returns a choice.
     */
    String selectProvince; //选择的省
    String selectCity;  //选择的城市
    /**
     * Holds the encoded work-years value from showDialogChoiceYears. It is null until a value is
     * picked.
     */
    String worklife;
    //记录上次选择的省市区 ，用于再练级显示dialog的时候定位在上次选择的index
    int mProvinceIndex = 0;
    int mCityIndex = 0;

    //不带ID
    public static void showPage(Context context, String className) {
        Intent intent = new Intent(context, ImprovingStudentDataActivity.class);
        // Android requires this flag when starting an activity from a non-Activity Context, so
        // callers may pass any Context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("className", className);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_improving_student_data);
        // This must follow setContentView. The binding looks views up in the window's decor view,
        // which holds nothing before the layout is set.
        ButterKnife.bind(this);
        updateTitleColor(R.color.green_32b16f);
        // className fills the placeholder in the tip string below.
        className = getIntent().getStringExtra("className");
        String tip = getResources().getString(R.string.dialog_improve_tips);
        tip = String.format(tip, className);
        mTvInTips.setText(tip);
        setListener();
    }


    private void setListener() {
        mEtName.setInputChinese(true);
        mEtChoiceCity.setOnClickListener(this);
        //选择城市
        mRlyChoiceCity.setOnClickListener(this);
        //选择工作年限
        mEtChoiceWorkYears.setOnClickListener(this);
        mRlyChoiceWorkYears.setOnClickListener(this);

        mTvConfirm.setOnClickListener(this);
        mTvGoStudy.setOnClickListener(this);
        mSvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A vertical drag of more than 30 pixels from the down point counts as
                        // scrolling and closes the soft keyboard. Smaller moves leave it open.
                        if (Math.abs(event.getY() - lastDownY) > 30) {
                            UiUtils.hideSoftInput(v);
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the ScrollView still scrolls.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_go_study:
                finish();
                break;
            case R.id.rly_choice_city:
                showDialogCity();//展示二级联动省市
                break;
            case R.id.et_choice_city:
                // A tap on the text field is forwarded to the row, so both open the same picker
                // through one case.
                mRlyChoiceCity.performClick();
                break;
            case R.id.rly_choice_work_years:
                showDialogChoiceYears();//选择工作年限
                break;
            case R.id.et_choice_work_years:
                // This forwards the tap in the same way for the work-years field.
                mRlyChoiceWorkYears.performClick();
                break;
            case R.id.tv_confirm:
                // Nothing is sent unless every required field passes checkForm.
                if (checkForm()) {
                    saveStudentInfo();
                }
                break;

        }
    }

    //展示省市区dialog
    private final void showDialogRegion() {
        RegionPickerDialog.Builder mBuilder = new RegionPickerDialog.Builder(this);
        mBuilder.setSelectIndex(mProvinceIndex, mCityIndex);
        mBuilder.setOnRegionSelectedListener(new RegionPickerDialog.OnRegionSelectedListener() {
            @Override
            public void onRegionSelected(String[] cityAndArea, int provinceIndex, int cityIndex) {
                mProvinceIndex = provinceIndex;
                mCityIndex = cityIndex;

                if (!mEtChoiceProvince.getText().toString().equals(cityAndArea[0])) {
                    mEtChoiceCity.setText("");
                    mCityIndex = 0;
                }
                mEtChoiceProvince.setText(cityAndArea[0]);

            }
        });
        RegionPickerDialog mRegionPickerDialog = mBuilder.create();
        mRegionPickerDialog.isHideLoopProvince(false);
        mRegionPickerDialog.isHideLoopCity(true);
        mRegionPickerDialog.show();
    }

    //展示省市二级联动dialog
    private final void showDialogCity() {
        RegionPickerDialog.Builder mBuilder = new RegionPickerDialog.Builder(this);
        mBuilder.setSelectIndex(mProvinceIndex, mCityIndex);
        mBuilder.setOnRegionSelectedListener(new RegionPickerDialog.OnRegionSelectedListener() {
            @Override
            public void onRegionSelected(String[] cityAndArea, int provinceIndex, int cityIndex) {
                // The remembered indices let the next picker open on the current selection.
                mProvinceIndex = provinceIndex;
                mCityIndex = cityIndex;

                selectProvince = cityAndArea[0];
                selectCity = cityAndArea[1];
                // The field shows province and city joined with no separator. The two parts are
                // kept separately in selectProvince and selectCity, and those are what get saved.
                mEtChoiceCity.setText(selectProvince + selectCity);

            }
        });
        RegionPickerDialog mRegionPickerDialog = mBuilder.create();
        mRegionPickerDialog.show();
    }


    //选择工作年限的dialog
    private final void showDialogChoiceYears() {
        DataPickerDialog.Builder builder = new DataPickerDialog.Builder(this);
        // The order matters. Positions are converted to and from worklife by plain arithmetic, so
        // inserting or removing an entry shifts every stored value.
        List<String> data = Arrays.asList("在校生", "应届生", "1年", "2年", "3年", "4年", "5年", "6年", "7年", "8年", "9年", "10年", "10年以上");

        int index = 0;
        if (!TextUtils.isEmpty(worklife))
            index = Integer.valueOf(worklife) + 1;

        DataPickerDialog dialog = builder.setData(data)
                .setSelection(index)
                .setTitle("工作年限")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int currentItem) {
                        mEtChoiceWorkYears.setText(itemValue);
                        // Maps list position to the stored code: 在校生 (0) gives -1, 应届生 (1) gives
                        // 0, "1年" (2) gives 1, and so on up to "10年" (11), which gives 10. "10年以上"
                        // (12) is capped at 11.
                        worklife = String.valueOf(currentItem <= 11 ? currentItem - 1 : 11);
                    }
                }).create();
        dialog.show();
    }


    //校验表单信息的合法性
    private boolean checkForm() {
        // Checks run top to bottom and stop at the first failure, so only one toast appears per
        // tap. The intro field is never checked and may be empty.
        boolean b = false;
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            CustomToastDialog.showCustomToastDialogSigh("请填写姓名！", ImprovingStudentDataActivity.this);//姓名
        } else if (TextUtils.isEmpty(mEtChoiceCity.getText().toString())) {
            CustomToastDialog.showCustomToastDialogSigh("请选择城市！", ImprovingStudentDataActivity.this);//城市
        } else if (TextUtils.isEmpty(mEtWeChat.getText().toString())) {
            CustomToastDialog.showCustomToastDialogSigh("请填写微信号！", ImprovingStudentDataActivity.this); //微信号
        } else if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            CustomToastDialog.showCustomToastDialogSigh("请填写手机号码！", ImprovingStudentDataActivity.this);//手机号
        } else if (!RegexUtils.checkMobile(mEtPhone.getText().toString())) {
            CustomToastDialog.showCustomToastDialogSigh("请填写有效的手机号码！", ImprovingStudentDataActivity.this);//校验手机号
        } else if (TextUtils.isEmpty(mEtEmail.getText().toString())) {
            CustomToastDialog.showCustomToastDialogSigh("请填写邮箱！", ImprovingStudentDataActivity.this);//邮箱
        } else if (!RegexUtils.checkEmail(mEtEmail.getText().toString())) {
            CustomToastDialog.showCustomToastDialogSigh("请填写有效的邮箱！", ImprovingStudentDataActivity.this);//校验邮箱
        } else if (TextUtils.isEmpty(mEtCompany.getText().toString())) {
            CustomToastDialog.showCustomToastDialogSigh("请填写公司或学校名称！", ImprovingStudentDataActivity.this);//公司名称

        } else if (TextUtils.isEmpty(mEtPosition.getText().toString())) {
            CustomToastDialog.showCustomToastDialogSigh("请填写现任职位！", ImprovingStudentDataActivity.this); //职位

        } else if (TextUtils.isEmpty(mEtChoiceWorkYears.getText().toString())) {
            CustomToastDialog.showCustomToastDialogSigh("请选择工作年限！", ImprovingStudentDataActivity.this);//工作年限
        } else {
            b = true;
        }
        return b;
    }


    //保存学员信息
    private void saveStudentInfo() {
        showLoadingDialog();
        // worklife, selectProvince and selectCity come from the pickers, not from the displayed
        // text.
        StudyApis.getInstance(mContext)
                .saveStudyInfo(TAG,
                        String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()),
                        mEtName.getText().toString(),
                        mEtCompany.getText().toString(),
                        mEtPosition.getText().toString(),
                        worklife,
                        mEtWeChat.getText().toString(),
                        mEtPhone.getText().toString(),
                        "",
                        mEtEmail.getText().toString(),
                        selectProvince,
                        selectCity,
                        mEtMyIntro.getText().toString(),
                        new BaseApi.OnApiResponseListener<ApiEntity>() {
                            @Override
                            public void onApiResponse(ApiEntity<ApiEntity> result) {
                                // The dialog is closed before branching, so it goes away on every
                                // outcome.
                                closeLoadingDialog();
                                if (result.isOk()) {
                                    improveSuccess();
                                } else if (result.getCode() == 300) {
                                    showToast(getString(R.string.server_error));
                                } else {
                                    showToast("保存失败，请稍后重试");

                                }
                            }
                        });
    }


    private void improveSuccess() {
        showToast("保存成功");
        // This reveals the success panel. tv_go_study then closes the page with finish().
        mLlyImprovingDetailOk.setVisibility(View.VISIBLE);
        // Subscribers to ImproveSuccessEvent on BusHelper are notified only after a successful
        // save.
        BusHelper.getInstance().post(new ImproveSuccessEvent());


    }


}
