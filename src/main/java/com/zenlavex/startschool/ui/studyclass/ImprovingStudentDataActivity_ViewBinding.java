package com.zenlavex.startschool.ui.studyclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavex.startschool.R;
import com.zenlavex.common.widget.ClearEditText;
import com.zenlavex.startschool.widget.IconTextView;
import com.zenlavex.startschool.widget.ScrollEditText;

public class ImprovingStudentDataActivity_ViewBinding implements Unbinder {
    private ImprovingStudentDataActivity target;

    @UiThread
    public ImprovingStudentDataActivity_ViewBinding(ImprovingStudentDataActivity target) {
        // Views are looked up in the whole window, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImprovingStudentDataActivity_ViewBinding(ImprovingStudentDataActivity target, View source) {
        // The target is kept so that unbind clears the same activity's fields.
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given type. The quoted field name is used in that error message.
        target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", ScrollView.class);
        target.mTvInTips = Utils.findRequiredViewAsType(source, R.id.tv_in_tips, "field 'mTvInTips'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvNameTip = Utils.findRequiredViewAsType(source, R.id.tv_name_tip, "field 'mTvNameTip'", TextView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", ClearEditText.class);
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
        target.mTvCityTip = Utils.findRequiredViewAsType(source, R.id.tv_city_tip, "field 'mTvCityTip'", TextView.class);
        target.mEtChoiceProvince = Utils.findRequiredViewAsType(source, R.id.et_choice_province, "field 'mEtChoiceProvince'", EditText.class);
        target.mItvChoiceProvince = Utils.findRequiredViewAsType(source, R.id.itv_choice_province, "field 'mItvChoiceProvince'", IconTextView.class);
        target.mRlyChoiceCity = Utils.findRequiredViewAsType(source, R.id.rly_choice_city, "field 'mRlyChoiceCity'", RelativeLayout.class);
        target.mEtChoiceCity = Utils.findRequiredViewAsType(source, R.id.et_choice_city, "field 'mEtChoiceCity'", EditText.class);
        target.mItvChoiceCity = Utils.findRequiredViewAsType(source, R.id.itv_choice_city, "field 'mItvChoiceCity'", IconTextView.class);
        target.mTvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWeChat'", TextView.class);
        target.mTvWeChatTip = Utils.findRequiredViewAsType(source, R.id.tv_wechat_tip, "field 'mTvWeChatTip'", TextView.class);
        target.mEtWeChat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'mEtWeChat'", ClearEditText.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_phone_tip, "field 'mTvPhoneTip'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
        target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
        target.mTvEmailTip = Utils.findRequiredViewAsType(source, R.id.tv_email_tip, "field 'mTvEmailTip'", TextView.class);
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", ClearEditText.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        target.mTvCompanyTip = Utils.findRequiredViewAsType(source, R.id.tv_company_tip, "field 'mTvCompanyTip'", TextView.class);
        target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", ClearEditText.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
        target.mTvPositionTip = Utils.findRequiredViewAsType(source, R.id.tv_position_tip, "field 'mTvPositionTip'", TextView.class);
        target.mEtPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'mEtPosition'", ClearEditText.class);
        target.mTvWorkYears = Utils.findRequiredViewAsType(source, R.id.tv_work_years, "field 'mTvWorkYears'", TextView.class);
        target.mTvWorkYearsTip = Utils.findRequiredViewAsType(source, R.id.tv_work_years_tip, "field 'mTvWorkYearsTip'", TextView.class);
        target.mRlyChoiceWorkYears = Utils.findRequiredViewAsType(source, R.id.rly_choice_work_years, "field 'mRlyChoiceWorkYears'", RelativeLayout.class);
        target.mEtChoiceWorkYears = Utils.findRequiredViewAsType(source, R.id.et_choice_work_years, "field 'mEtChoiceWorkYears'", EditText.class);
        target.mItvChoiceWorkYears = Utils.findRequiredViewAsType(source, R.id.itv_choice_work_years, "field 'mItvChoiceWorkYears'", IconTextView.class);
        target.mTvMyIntro = Utils.findRequiredViewAsType(source, R.id.tv_my_intro, "field 'mTvMyIntro'", TextView.class);
        target.mEtMyIntro = Utils.findRequiredViewAsType(source, R.id.et_my_intro, "field 'mEtMyIntro'", ScrollEditText.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        target.mTvGoStudy = Utils.findRequiredViewAsType(source, R.id.tv_go_study, "field 'mTvGoStudy'", TextView.class);
        target.mLlyImprovingDetailOk = Utils.findRequiredViewAsType(source, R.id.lly_improving_detail_ok, "field 'mLlyImprovingDetailOk'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImprovingStudentDataActivity target = this.target;
        // A second unbind fails immediately instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so any later call hits the check above.
        this.target = null;

        // After this the activity holds no references to its views, and every bound field reads
        // null.
        target.mSvContent = null;
        target.mTvInTips = null;
        target.mTvName = null;
        target.mTvNameTip = null;
        target.mEtName = null;
        target.mTvCity = null;
        target.mTvCityTip = null;
        target.mEtChoiceProvince = null;
        target.mItvChoiceProvince = null;
        target.mRlyChoiceCity = null;
        target.mEtChoiceCity = null;
        target.mItvChoiceCity = null;
        target.mTvWeChat = null;
        target.mTvWeChatTip = null;
        target.mEtWeChat = null;
        target.mTvPhone = null;
        target.mTvPhoneTip = null;
        target.mEtPhone = null;
        target.mTvEmail = null;
        target.mTvEmailTip = null;
        target.mEtEmail = null;
        target.mTvCompany = null;
        target.mTvCompanyTip = null;
        target.mEtCompany = null;
        target.mTvPosition = null;
        target.mTvPositionTip = null;
        target.mEtPosition = null;
        target.mTvWorkYears = null;
        target.mTvWorkYearsTip = null;
        target.mRlyChoiceWorkYears = null;
        target.mEtChoiceWorkYears = null;
        target.mItvChoiceWorkYears = null;
        target.mTvMyIntro = null;
        target.mEtMyIntro = null;
        target.mTvConfirm = null;
        target.mTvGoStudy = null;
        target.mLlyImprovingDetailOk = null;
    }
}
