/*
 * Offline course sign-up form: it loads a course with its tickets and any earlier sign-up,
 * prefills the form, lets the user pick sex, a ticket and work years, and checks the fields before
 * handing them to the presenter. The presenter holds the form state that is not kept in text
 * fields (sex code, ticket id, work start year, record id, cover URL, last touch Y), and this
 * class writes those fields as the user interacts. onCreate puts the course id and order number on
 * the presenter and asks it to fetch data, and the result arrives through setData. Tapping confirm
 * runs validateInput and only then calls saveUserData with the five text fields.
 */
package com.zenlavex.distribution.ui.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.marketing.OfflineSignUpFromInfoEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.wheelpicker.picker.SinglePicker;
import com.zenlavex.distribution.databinding.ActOfflineImprovingDataBinding;
import com.zenlavex.distribution.ui.contract.OfflineImprovingDataContract;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.RegexUtils;
import com.zenlavex.lib_base.util.UiUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 分销线下课程报名信息
 */
@Route(path = "/Distribution/OfflineImprovingData")
public class OfflineImprovingDataActivity extends BaseBindingActivity<OfflineImprovingDataContract.Presenter, ActOfflineImprovingDataBinding>
        implements OfflineImprovingDataContract.UiView{

    /**
     * 选择性别
     * @param isMan 是否是男人
     */
    private void selectSex(boolean isMan) {
        // Male is stored as "1" and female as "2", the same codes setData reads back from the
        // earlier sign-up.
        getPresenter().mSelectSex = isMan ? "1" : "2";
        // Both indicators are rewritten on every call, so the chosen side shows the ic_success_ok
        // glyph and the other always falls back to ic_circle.
        getBinding().itvCheckMan.setText(isMan
                ? getResources().getString(R.string.ic_success_ok) : getResources().getString(R.string.ic_circle));
        getBinding().itvCheckWoman.setText(isMan
                ? getResources().getString(R.string.ic_circle) : getResources().getString(R.string.ic_success_ok));
    }

    /**
     * Fields are checked top to bottom and the first failure wins: only that field's error is
     * shown, the form scrolls to its row, and false is returned without checking the rest.
     */
    private boolean validateInput() {
        // Errors left visible from an earlier failed attempt are hidden first, so at most one
        // error shows after each call.
        clearErrors();
        if (TextUtils.isEmpty(getBinding().etName.getText().toString())) {
            getBinding().tvNameError.setVisibility(View.VISIBLE);
            // The name row alone scrolls to 230 dp above its top, while the other rows scroll to
            // their own top edge.
            getBinding().nsvOfflineImproveData.smoothScrollTo(0, (getBinding()
                    .rlyName.getTop()) - UiUtils.dip2px(this, 230));
            getBinding().etName.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(getBinding().etPhone.getText().toString())) {
            // Phone has two checks that share one error view, so the text is set each time to tell
            // "empty" apart from "wrong format".
            getBinding().tvPhoneError.setText(getString(com.zenlavex.common.R.string.toast_not_empty_phone));
            getBinding().tvPhoneError.setVisibility(View.VISIBLE);
            getBinding().nsvOfflineImproveData.smoothScrollTo(0, getBinding().rlyPhone.getTop());
            getBinding().etPhone.requestFocus();
            return false;
        }
        if (!RegexUtils.isMobileExact(getBinding().etPhone.getText().toString())) {
            getBinding().tvPhoneError.setText(getString(com.zenlavex.common.R.string.toast_please_input_correct_phone));
            getBinding().tvPhoneError.setVisibility(View.VISIBLE);
            getBinding().nsvOfflineImproveData.smoothScrollTo(0, getBinding().rlyPhone.getTop());
            getBinding().etPhone.requestFocus();
            return false;
        }
        // Email and work years do not request focus on failure; work years is filled from a
        // picker, not typed.
        if (TextUtils.isEmpty(getBinding().etEmail.getText().toString())) {
            getBinding().tvEmailError.setText(getString(com.zenlavex.common.R.string.toast_not_null_email));
            getBinding().tvEmailError.setVisibility(View.VISIBLE);
            getBinding().nsvOfflineImproveData.smoothScrollTo(0, getBinding().rlyEmail.getTop());
            return false;
        }
        if (!RegexUtils.isEmail(getBinding().etEmail.getText().toString())) {
            getBinding().tvEmailError.setText(getString(com.zenlavex.common.R.string.toast_please_input_correct_email));
            getBinding().tvEmailError.setVisibility(View.VISIBLE);
            getBinding().nsvOfflineImproveData.smoothScrollTo(0, getBinding().rlyEmail.getTop());
            return false;
        }
        if (TextUtils.isEmpty(getBinding().etCompany.getText().toString())) {
            getBinding().tvCompanyError.setVisibility(View.VISIBLE);
            getBinding().nsvOfflineImproveData.smoothScrollTo(0, getBinding().rlyCompany.getTop());
            getBinding().etCompany.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(getBinding().etPosition.getText().toString())) {
            getBinding().tvPositionError.setVisibility(View.VISIBLE);
            getBinding().nsvOfflineImproveData.smoothScrollTo(0, getBinding().rlyPosition.getTop());
            getBinding().etPosition.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(getBinding().etChoiceWorkYears.getText().toString())) {
            getBinding().tvWorkYearsError.setVisibility(View.VISIBLE);
            getBinding().nsvOfflineImproveData.smoothScrollTo(0, getBinding().rlyWorkYears.getTop());
            return false;
        }
        return true;
    }

    /**
     * Called at the start of every validateInput run to reset all six error views to GONE.
     */
    private void clearErrors() {
        getBinding().tvNameError.setVisibility(View.GONE);
        getBinding().tvPhoneError.setVisibility(View.GONE);
        getBinding().tvEmailError.setVisibility(View.GONE);
        getBinding().tvCompanyError.setVisibility(View.GONE);
        getBinding().tvPositionError.setVisibility(View.GONE);
        getBinding().tvWorkYearsError.setVisibility(View.GONE);
    }

    /**
     * 选择工作年限
     */
    private void showWorkYearPicker() {
        //工作年限数据模型
        List<String> areaList = Arrays.asList(new String[]{"应届生", "1年", "2年", "3年", "4年",
                "5年", "6年", "7年", "8年", "9年", "10年", "11年", "12年", "13年",
                "14年", "15年", "15年以上"});
        // The presenter stores a start year, not a count, so the picker converts in both
        // directions against the current calendar year.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int degreeSize;
        // A start year in the future clamps to index 0, the first entry.
        if (getPresenter().mWorkYear > currentYear){
            degreeSize = 0;
        }else {
            // Index 16 is the last entry, "15年以上", so any gap above 16 years also lands there. For
            // example, a start year 20 years back gives 16, and one 5 years back gives index 5,
            // "5年".
            if (currentYear - getPresenter().mWorkYear > 16){
                degreeSize = 16;
            }else {
                degreeSize = currentYear - getPresenter().mWorkYear;
            }
        }
        SinglePicker<String> areaSinglePicker = new SinglePicker<>(this, areaList);
        //点击SinglePicker外部的View取消
        areaSinglePicker.setCanceledOnTouchOutside(true);
        //设置标题
        areaSinglePicker.setTitleText("工作年限");
        // The wheel opens on the current choice; the picked index is the number of years.
        areaSinglePicker.setSelectedIndex(degreeSize);
        // The picked index is stored back as a start year: choosing "3年" at position 3 stores
        // currentYear - 3, and reopening computes a gap of 3 and selects index 3 again.
        areaSinglePicker.setOnItemPickListener((position, item) -> {
            //设置工作年限
            getBinding().etChoiceWorkYears.setText(item);
            getPresenter().mWorkYear = currentYear - position;
        });
        areaSinglePicker.show();
    }

    /**
     * Registers the touch handler that hides the soft keyboard when the form scroll view is
     * dragged.
     */
    private void setListener() {
        //滑动时隐藏软键盘
        getBinding().nsvOfflineImproveData.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The Y position from ACTION_DOWN is kept on the presenter so that later
                // ACTION_MOVE events can measure how far the finger has moved.
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        getPresenter().lastDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float currentY = event.getY();
                        // Moves of 30 pixels or fewer are ignored, so a tap on a field does not
                        // close the keyboard that tap opened.
                        if (Math.abs((currentY - getPresenter().lastDownY)) > 30){
                            //隐藏软键盘
                            InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (inputMethodManager != null){
                                if (inputMethodManager.isActive()){
                                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                }
                            }
                        }
                        break;
                    default:
                }
                // Returning false leaves the event unconsumed, so the scroll view still scrolls
                // normally.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The row container and its icon both select the sex, so a tap on either one behaves the
        // same.
        if (viewId == com.zenlavex.distribution.R.id.lly_check_man || viewId == com.zenlavex.distribution.R.id.itv_check_man) {
            selectSex(true);

        } else if (viewId == com.zenlavex.distribution.R.id.lly_check_woman || viewId == com.zenlavex.distribution.R.id.itv_check_woman){
            selectSex(false);

        } else if (viewId == com.zenlavex.distribution.R.id.et_choice_work_years){
            showWorkYearPicker();

        } else if (viewId == com.zenlavex.distribution.R.id.rly_choice_work_years){
            showWorkYearPicker();

        } else if (viewId == com.zenlavex.distribution.R.id.tv_confirm){
            // Sex, ticket id, work year and record id are not passed here because they already
            // live on the presenter.
            if (validateInput()){
                getPresenter().saveUserData(
                        getBinding().etName.getText().toString(),
                        getBinding().etPhone.getText().toString(),
                        getBinding().etEmail.getText().toString(),
                        getBinding().etCompany.getText().toString(),
                        getBinding().etPosition.getText().toString());
            }

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The superclass runs first so that binding, presenter and click listeners exist before
        // the presenter fields are set below.
        super.onCreate(savedInstanceState);

        // 获取报名信息
        getPresenter().mCourseId = getIntent().getIntExtra("courseId", -1);
        // The course id defaults to -1 when the extra is missing, and the order number is null
        // when it is absent.
        getPresenter().mOrderNo = getIntent().getStringExtra("orderNo");
        getPresenter().getDataFromNet();
        setListener();
        // Records this page as the last event location for event tracking.
        EventTrackingHelper.newInstance(getApplicationContext()).updatePageLastEventLocation(this, "share_distribution_offline_complete_info");
    }

    @Override
    public void setData(OfflineSignUpFromInfoEntity offlineSignUpFromInfoEntity) {
        // A null result leaves the form empty and unchanged.
        if (offlineSignUpFromInfoEntity == null){
            return;
        }
        // Ticket rendering depends on the course's play type, so tickets are listed only when
        // course info is present.
        if (offlineSignUpFromInfoEntity.getCourse() != null){
            // 课程封面图
            ImageLoaderUtils.loadImage(offlineSignUpFromInfoEntity.getCourse().getCoverUrl(), getBinding().ivHead, com.zenlavex.common.R.drawable.loading_bg_big);
            // The cover URL is also kept on the presenter, apart from being shown.
            getPresenter().mCoverUrl = offlineSignUpFromInfoEntity.getCourse().getCoverUrl();

            // 课程名
            getBinding().tvTitle.setText(offlineSignUpFromInfoEntity.getCourse().getName());

            // The first ticket is marked selected before the adapter binds, so its row shows the
            // tick and convert writes its id into mTicketId without any tap.
            if (!ArrayUtils.isEmpty(offlineSignUpFromInfoEntity.getTickets())){
                // 默认选择第一个
                offlineSignUpFromInfoEntity.getTickets().get(0).setSelected(true);

                getBinding().rcySignUpCity.setLayoutManager(new LinearLayoutManager(this));
                new BaseAdapter<OfflineSignUpFromInfoEntity.TicketsBean>(
                        getBinding().rcySignUpCity, com.zenlavex.distribution.R.layout.item_sign_up_ticket, offlineSignUpFromInfoEntity.getTickets()){

                    @Override
                    protected void convert(@NonNull BaseViewHolder helper, OfflineSignUpFromInfoEntity.TicketsBean item) {
                        // Play type 6 rows show "city(course time)" and use the numeric id as the
                        // ticket id, turned into a string.
                        if (6 == offlineSignUpFromInfoEntity.getCourse().getPlayType()){
                            //主题日
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(item.getCity())
                                    .append("(").append(item.getCourseTime()).append(")");
                            helper.setText(com.zenlavex.distribution.R.id.tv_sign_up_ticket, stringBuilder.toString());
                            helper.getView(com.zenlavex.distribution.R.id.itv_sign_up_tick).setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
                            helper.getView(com.zenlavex.distribution.R.id.fly_sign_up_ticket).setSelected(item.isSelected());

                            // mTicketId is set while binding any selected row, so a rebind after a
                            // selection change keeps it in step with the highlighted ticket.
                            if (item.isSelected()) {
                                getPresenter().mTicketId = String.valueOf(item.getId());
                            }
                        } else if(7 == offlineSignUpFromInfoEntity.getCourse().getPlayType()) {
                            //系列课
                            if (7 == offlineSignUpFromInfoEntity.getCourse().getPlayType()){
                                // Play type 7 rows show the ticket's own text and use its string
                                // ticketId, which is a different field from the id used for type
                                // 6.
                                helper.setText(com.zenlavex.distribution.R.id.tv_sign_up_ticket, item.getTicketText());
                            }

                            helper.getView(com.zenlavex.distribution.R.id.itv_sign_up_tick).setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
                            helper.getView(com.zenlavex.distribution.R.id.fly_sign_up_ticket).setSelected(item.isSelected());

                            if (item.isSelected()) {
                                getPresenter().mTicketId = item.getTicketId();
                            }
                        }
                    }
                }.setOnItemClickListener((adapter, view, position) -> {
                    // Exactly one ticket ends up selected: the tapped position is set, every other
                    // one is cleared, and mTicketId is taken from the tapped one with the same
                    // type rule that convert uses.
                    for (int i = 0; i < offlineSignUpFromInfoEntity.getTickets().size(); i++) {
                        if (position == i){
                            offlineSignUpFromInfoEntity.getTickets().get(i).setSelected(true);
                            if (6 == offlineSignUpFromInfoEntity.getCourse().getPlayType()){
                                getPresenter().mTicketId = String.valueOf(offlineSignUpFromInfoEntity.getTickets().get(i).getId());
                            } else if(7 == offlineSignUpFromInfoEntity.getCourse().getPlayType()) {
                                getPresenter().mTicketId = offlineSignUpFromInfoEntity.getTickets().get(i).getTicketId();
                            }
                        }else {
                            offlineSignUpFromInfoEntity.getTickets().get(i).setSelected(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }

        // An existing sign-up record prefills the form, and its id is kept for saving.
        if (offlineSignUpFromInfoEntity.getActiveItem() != null){
            //报名用户id
            getPresenter().mId = offlineSignUpFromInfoEntity.getActiveItem().getId();

            //用户名字
            if (!TextUtils.isEmpty(offlineSignUpFromInfoEntity.getActiveItem().getName())){
                // Each text field is filled only when the record has a non-empty value, so an
                // empty value never overwrites what is already in the field.
                getBinding().etName.setText(offlineSignUpFromInfoEntity.getActiveItem().getName());
            }

            //报名用户性别 1是男人，2是女人
            if (1 == offlineSignUpFromInfoEntity.getActiveItem().getSex()){
                selectSex(true);
            }else if (2 == offlineSignUpFromInfoEntity.getActiveItem().getSex()){
                selectSex(false);
            }

            //手机
            if (!TextUtils.isEmpty(offlineSignUpFromInfoEntity.getActiveItem().getMobile())){
                getBinding().etPhone.setText(offlineSignUpFromInfoEntity.getActiveItem().getMobile());
            }

            //邮箱
            if (!TextUtils.isEmpty(offlineSignUpFromInfoEntity.getActiveItem().getEmail())){
                getBinding().etEmail.setText(offlineSignUpFromInfoEntity.getActiveItem().getEmail());
            }

            //公司
            if (!TextUtils.isEmpty(offlineSignUpFromInfoEntity.getActiveItem().getCompany())){
                getBinding().etCompany.setText(offlineSignUpFromInfoEntity.getActiveItem().getCompany());
            }

            //职位
            if (!TextUtils.isEmpty(offlineSignUpFromInfoEntity.getActiveItem().getJob())){
                getBinding().etPosition.setText(offlineSignUpFromInfoEntity.getActiveItem().getJob());
            }

            //工作年限
            getPresenter().mWorkYear = offlineSignUpFromInfoEntity.getActiveItem().getWorkyear();
            // The stored start year is always copied to the presenter, but the field shows text
            // only when the year is positive; the presenter's getDefaultWorkYear supplies that
            // text.
            if (getPresenter().mWorkYear > 0){
                getBinding().etChoiceWorkYears.setText(getPresenter().getDefaultWorkYear());
            }
        }
    }

    @Override
    protected OfflineImprovingDataContract.Presenter createPresenter() {
        // The presenter gets this view so it can call back into setData.
        return new OfflineImprovingDataContract.Presenter(this);
    }

    @Override
    public void setOnClickListener() {
        // The superclass registration runs first, then each tappable view is routed to onClick.
        super.setOnClickListener();
        getBinding().llyCheckMan.setOnClickListener(this);
        getBinding().itvCheckMan.setOnClickListener(this);
        getBinding().llyCheckWoman.setOnClickListener(this);
        getBinding().itvCheckWoman.setOnClickListener(this);
        getBinding().etChoiceWorkYears.setOnClickListener(this);
        getBinding().rlyChoiceWorkYears.setOnClickListener(this);
        // The row container and the text field for work years both open the picker.
        getBinding().tvConfirm.setOnClickListener(this);
    }

    @Override
    public ActOfflineImprovingDataBinding initViewBinding() {
        // Inflates the layout binding that every getBinding() call in this class reads from.
        return ActOfflineImprovingDataBinding.inflate(getLayoutInflater());
    }
}
