/*
 * Collects and validates a user's name, phone, city, company, position and years of work, then
 * passes them to the presenter to save. onCreate fills the form from the status entity in the
 * launching intent. The picker dialogs fill the city and work-year fields and keep coded values in
 * the province, city and workYears fields. The confirm click runs validateInput before calling
 * saveUserInfo. When the presenter reports success through improveUserDataSuccess, an event is
 * posted on RxBus, a follow-up page may open, and the screen closes.
 */
package com.zenlavex.user.ui.user.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.user.UserInfoCompleteStatusEntity;
import com.zenlavex.common.event.course.ImproveUserSuccessEvent;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.wheelpicker.entity.City;
import com.zenlavex.common.widget.wheelpicker.entity.County;
import com.zenlavex.common.widget.wheelpicker.entity.Province;
import com.zenlavex.common.widget.wheelpicker.picker.AddressPicker;
import com.zenlavex.common.widget.wheelpicker.picker.SinglePicker;
import com.zenlavex.common.widget.wheelpicker.utils.ConvertUtils;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.KeyboardUtils;
import com.zenlavex.lib_base.util.RegexUtils;
import com.zenlavex.user.databinding.ActImprovingUserDataBinding;
import com.zenlavex.user.ui.user.contract.ImprovingUserDataContract;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * 完善用户信息页面
 */
@Route(path = "/User/ImprovingUserData")
public class ImprovingUserDataActivity extends BaseBindingActivity<ImprovingUserDataContract.Presenter, ActImprovingUserDataBinding>
        implements ImprovingUserDataContract.UiView {

    /**
     * Status passed in by the launcher; its info fills the form, and its subject id decides
     * whether a follow-up page opens after saving.
     */
    private UserInfoCompleteStatusEntity completeStatus;
    /**
     * Province tree read from city.json on the first open of the city picker and kept for later
     * opens.
     */
    private ArrayList<Province> provinces = new ArrayList<>();
    /**
     * Y position of the last ACTION_DOWN on the scroll view, compared with move events to decide
     * when to hide the keyboard.
     */
    private float touchStartY;
    /**
     * Area names of the chosen province and city, sent to the presenter separately while the city
     * field shows them joined.
     */
    private String province, city;
    /**
     * Coded work-year value, not the label: the list index plus 2, so 2 to 18; it stays null until
     * the form is filled from saved data or a year is picked.
     */
    private String workYears;

    /**
     * 数据校验
     *
     * @return 全部通过校验时返回 true
     */
    private boolean validateInput() {
        // Clearing every error first means at most one error is visible after a call: the first
        // failing field in top-to-bottom order.
        hideErrors();
        if (TextUtils.isEmpty(getBinding().etName.getText().toString())) {
            getBinding().tvNameError.setVisibility(View.VISIBLE);
            // Both operands are the same view's top, so the target offset is 0 and the view
            // scrolls to its top.
            getBinding().svContent.smoothScrollTo(0, getBinding().rlyName.getTop() - getBinding().rlyName.getTop());
            getBinding().etName.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(getBinding().etPhone.getText().toString())) {
            getBinding().tvPhoneError.setText(getString(R.string.toast_not_empty_phone));
            getBinding().tvPhoneError.setVisibility(View.VISIBLE);
            // Scroll targets are measured from the name row's top; e.g. a phone row at 300 and a
            // name row at 100 scroll the view to 200.
            getBinding().svContent.smoothScrollTo(0, getBinding().rlyPhone.getTop() - getBinding().rlyName.getTop());
            getBinding().etPhone.requestFocus();
            return false;
        } else if (!RegexUtils.isMobileExact(getBinding().etPhone.getText().toString())) {
            getBinding().tvPhoneError.setText(getString(R.string.toast_please_input_correct_phone));
            getBinding().tvPhoneError.setVisibility(View.VISIBLE);
            getBinding().svContent.smoothScrollTo(0, getBinding().rlyPhone.getTop() - getBinding().rlyName.getTop());
            getBinding().etPhone.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(getBinding().etChoiceCity.getText().toString())) {
            getBinding().tvCityError.setVisibility(View.VISIBLE);
            getBinding().svContent.smoothScrollTo(0, getBinding().rlyCity.getTop() - getBinding().rlyName.getTop());
            return false;
        } else if (TextUtils.isEmpty(getBinding().etCompany.getText().toString())) {
            getBinding().tvCompanyError.setVisibility(View.VISIBLE);
            getBinding().svContent.smoothScrollTo(0, getBinding().rlyCompany.getTop() - getBinding().rlyName.getTop());
            getBinding().etCompany.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(getBinding().etPosition.getText().toString())) {
            getBinding().tvPositionError.setVisibility(View.VISIBLE);
            getBinding().svContent.smoothScrollTo(0, getBinding().rlyPosition.getTop() - getBinding().rlyName.getTop());
            getBinding().etPosition.requestFocus();
            return false;
        }
        // Checked last, so its error shows only when every field above passes.
        if (TextUtils.isEmpty(getBinding().etChoiceWorkYears.getText().toString())) {
            getBinding().tvWorkYearsError.setVisibility(View.VISIBLE);
            getBinding().svContent.smoothScrollTo(0, getBinding().rlyWorkYears.getTop() - getBinding().rlyName.getTop());
            return false;
        }
        return true;
    }

    private void hideErrors() {
        getBinding().tvNameError.setVisibility(View.GONE);
        getBinding().tvPhoneError.setVisibility(View.GONE);
        getBinding().tvCityError.setVisibility(View.GONE);
        getBinding().tvCompanyError.setVisibility(View.GONE);
        getBinding().tvPositionError.setVisibility(View.GONE);
        getBinding().tvWorkYearsError.setVisibility(View.GONE);
    }

    /**
     * 城市选择
     */
    private void showCityPicker() {
        // The loading dialog covers reading and parsing the asset on first use, and it is closed
        // on both the success path and the exception path.
        showLoadingDialog();
        KeyboardUtils.hideSoftInput(this, getBinding().etChoiceCity);
        try {
            // Parse the asset only when the cache is empty; a failed read leaves it empty, so the
            // next open tries again.
            if (ArrayUtils.isEmpty(provinces)) {
                String cityData = "";
                InputStream is = getAssets().open("city.json");
                cityData = ConvertUtils.toString(is);
                provinces.addAll(JsonParseUtil.parseToPureList(cityData, Province.class));
            }
            AddressPicker picker = new AddressPicker(this, provinces);
            // County column hidden and the provider limited to two levels, so the listener ignores
            // its county argument.
            picker.setHideCounty(true);
            if (picker.getProvider() instanceof AddressPicker.AddressProvider) {
                ((AddressPicker.AddressProvider) picker.getProvider()).setOnlyTwo(true);
            }
            // Preselect only when both names are known, from an earlier pick or from the filled-in
            // data.
            if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                picker.setSelectedItem(province, city);
            }
            picker.setColumnWeight(0.5f, 0.5f);
            // Writes the two names back into the fields that onClick sends on confirm, and shows
            // them joined with no separator.
            picker.setOnAddressPickListener((Province provinceBean, City cityBean, County county) -> {
                province = provinceBean.getAreaName();
                city = cityBean.getAreaName();
                getBinding().etChoiceCity.setText(province + city);
            });
            picker.show();
            closeLoadingDialog();
        } catch (Exception e) {
            closeLoadingDialog();
            e.printStackTrace();
        }
    }

    private void loadUserInfo() {
        // The launcher must supply a "Bundle" extra holding the status entity, because both are
        // used directly.
        Bundle extras = getIntent().getBundleExtra("Bundle");
        int type = extras.getInt("type", -1);
        completeStatus = (UserInfoCompleteStatusEntity) extras.getSerializable("InfoCompleteStatus");
        // Type 0 gives the plain prompt and hides the complete view; type 1 shows it with the
        // payment message; any other value, including the default -1, leaves the layout's texts
        // unchanged.
        if (0 == type) {
            getBinding().tvTypeTitle.setText(getString(R.string.improve_user_data));
            getBinding().tvTypeTips.setText(getString(R.string.improve_data_tips1));
            getBinding().itvComplete.setVisibility(View.GONE);
        } else if (1 == type) {
            getBinding().itvComplete.setVisibility(View.VISIBLE);
            getBinding().tvTypeTitle.setText(getString(R.string.improve_data_pay_success));
            getBinding().tvTypeTips.setText(getString(R.string.improve_data_tips2));
        }
        if (completeStatus.getInfo() != null) {
            if (!TextUtils.isEmpty(completeStatus.getInfo().getTrueName())) {
                getBinding().etName.setText(completeStatus.getInfo().getTrueName());
            }
            // Province and city are taken only as a pair, so the preselection in showCityPicker
            // has both names.
            if (!TextUtils.isEmpty(completeStatus.getInfo().getCity()) && !TextUtils.isEmpty(completeStatus.getInfo().getProvince())) {
                this.province = completeStatus.getInfo().getProvince();
                this.city = completeStatus.getInfo().getCity();
                getBinding().etChoiceCity.setText(completeStatus.getInfo().getProvince() + completeStatus.getInfo().getCity());
            }
            if (!TextUtils.isEmpty(completeStatus.getInfo().getMobile())) {
                getBinding().etPhone.setText(completeStatus.getInfo().getMobile());
            }
            if (!TextUtils.isEmpty(completeStatus.getInfo().getCompany())) {
                getBinding().etCompany.setText(completeStatus.getInfo().getCompany());
            }
            if (!TextUtils.isEmpty(completeStatus.getInfo().getJob())) {
                getBinding().etPosition.setText(completeStatus.getInfo().getJob());
            }
            // Reverses the picker's coding: a stored value v above 18 shows the last label, v from
            // 2 to 18 shows label v-2 (e.g. 5 shows index 3), and v of 1 is rewritten to 2 and
            // shows the first label.
            if (completeStatus.getInfo().getWorkyear() > 0) {
                workYears = String.valueOf(completeStatus.getInfo().getWorkyear());
                String[] workYearsArray = new String[]{"应届生", "1年", "2年", "3年", "4年", "5年", "6年", "7年", "8年", "9年", "10年", "11年", "12年", "13年", "14年", "15年", "15年以上"};
                if (Integer.valueOf(workYears) > 18) {
                    getBinding().etChoiceWorkYears.setText(workYearsArray[16]);
                } else {
                    if (Integer.valueOf(workYears) > 1) {
                        getBinding().etChoiceWorkYears.setText(workYearsArray[Integer.valueOf(workYears) - 2]);
                    } else {
                        workYears = "2";
                        getBinding().etChoiceWorkYears.setText(workYearsArray[0]);
                    }
                }
            }
        }
    }

    /**
     * 工作年限
     */
    private void showWorkYearsPicker() {
        String[] workYearsArray = new String[]{"应届生", "1年", "2年", "3年", "4年", "5年", "6年", "7年", "8年", "9年", "10年", "11年", "12年", "13年", "14年", "15年", "15年以上"};
        SinglePicker<String> picker = new SinglePicker<>(this, workYearsArray);
        picker.setCanceledOnTouchOutside(true);
        picker.setTitleText("工作年限");
        // The picked label is shown as it is, while workYears keeps the coded value that
        // loadUserInfo decodes.
        picker.setOnItemPickListener((int positions, String item) -> {
            getBinding().etChoiceWorkYears.setText(item);
            // 保存的年限值为列表下标 + 2
            int index = positions > 15 ? 18 : positions + 2;
            workYears = String.valueOf(index);
        });
        picker.show();
    }

    private void setListener() {
        // Hides the keyboard once a drag moves more than 30 pixels vertically from where the touch
        // started.
        getBinding().svContent.setOnTouchListener((View v, MotionEvent event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float touchEndY = event.getY();
                    if (Math.abs(touchEndY - touchStartY) > 30) {
                        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null && inputMethodManager.isActive()) {
                            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                    break;
            }
            // Returning false leaves the event to the scroll view, so scrolling still works.
            return false;
        });
    }

    @Override
    public void improveUserDataSuccess() {
        showToast(getString(R.string.toast_save_success));
        // Posted before finish so that listeners elsewhere learn the data was completed.
        RxBus.getInstance().post(new ImproveUserSuccessEvent());
        // The follow-up page opens only for a positive subject id; finish runs in either case.
        if (completeStatus != null && completeStatus.getSubjectId() > 0) {
            ARouterHelper.getInstance().startActivity("/Distribution/MemberExperience", "subjectId", completeStatus.getSubjectId());
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        // Taps on the text fields are forwarded to their row containers, so both routes reach the
        // same picker branch.
        if (vId == com.zenlavex.user.R.id.et_choice_city) {
            getBinding().rlyChoiceCity.performClick();
        } else if (vId == com.zenlavex.user.R.id.rly_choice_city) {
            showCityPicker();
        } else if (vId == com.zenlavex.user.R.id.et_choice_work_years) {
            getBinding().rlyChoiceWorkYears.performClick();
        } else if (vId == com.zenlavex.user.R.id.rly_choice_work_years) {
            showWorkYearsPicker();
        } else if (vId == com.zenlavex.user.R.id.tv_confirm) {
            if (validateInput()) {
                // Name, phone, company and position are sent as their current text, while
                // province, city and workYears come from the stored picker or form-filling values
                // rather than the shown labels.
                getPresenter().saveUserInfo(getBinding().etName.getText().toString(), getBinding().etPhone.getText().toString(), province, city,
                        getBinding().etCompany.getText().toString(), getBinding().etPosition.getText().toString(), workYears);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUserInfo();
        setListener();
    }

    @Override
    public void setOnClickListener() {
        // All five targets go to onClick, which tells them apart by view id.
        super.setOnClickListener();
        getBinding().etChoiceCity.setOnClickListener(this);
        getBinding().rlyChoiceCity.setOnClickListener(this);
        getBinding().etChoiceWorkYears.setOnClickListener(this);
        getBinding().rlyChoiceWorkYears.setOnClickListener(this);
        getBinding().tvConfirm.setOnClickListener(this);
    }

    @Override
    protected ImprovingUserDataContract.Presenter createPresenter() {
        // The presenter is given this activity as its view, which is how improveUserDataSuccess
        // gets called.
        return new ImprovingUserDataContract.Presenter(this);
    }

    @Override
    public ActImprovingUserDataBinding initViewBinding() {
        return ActImprovingUserDataBinding.inflate(getLayoutInflater());
    }
}
