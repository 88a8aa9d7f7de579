/*
 * Shows the offline-course sign-up form, gets its course plans and contact details from
 * CourseApiNoCookie, and submits the filled form. selectPos1 arrives as the key_imgpos extra or as
 * a result from the course selector, and refreshData turns it into the title, banner and a fresh
 * getData request. Every text change copies all nine inputs into plain String fields. The gender
 * taps, the grid adapter's city callback and those fields are what the submit button checks, in a
 * fixed order, before it calls commitSignUp and opens SignUpSuccessActivity. getData also writes
 * the contact strings into static Configs fields, which the QQ and phone buttons read.
 */
package com.zenlavex.startschool.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.adapter.SignUpGridAdapter;
import com.zenlavex.startschool.cons.Configs;
import com.zenlavex.startschool.entity.SignUpEntity;
import com.zenlavex.startschool.net.CourseApiNoCookie;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.startschool.util.CompatUtils;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.startschool.util.ImageTools;
import com.zenlavex.startschool.util.VerifyTool;
import com.zenlavex.startschool.widget.CustomerGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功  能：报名页
 * ==============================
 */
public class SignUpActivity extends AppBaseUiActivity implements View.OnClickListener, TextWatcher {
    /**
     * Input boxes, the gender choices and the grid of course plans; the plan list is replaced on
     * every successful getData.
     */
    private EditText nameEdt;
    private EditText cityEdt;
    private TextView manTv;
    private TextView womenTv;
    private CustomerGridView gridView;
    private SignUpGridAdapter gridAdapter;
    private List<SignUpEntity.CoursePlansBean> coursePlansBeanList = new ArrayList<>();

    private EditText phoneEdt;
    private EditText emailEdit;
    private EditText qqEdit;
    private EditText compyEdt;
    private EditText jobEdt;
    private EditText woerkTimeEdt;
    private EditText queEdt;

    /**
     * Snapshots of the input boxes, refreshed by afterTextChanged; they stay null until the first
     * edit, which TextUtils.isEmpty counts as empty.
     */
    private String name;
    /**
     * -1 means no gender chosen, 1 is the man option and 0 the woman option; onResume puts it back
     * to -1.
     */
    private int sex = -1;
    private String city;
    /**
     * City picked in the plan grid, reported through the adapter's static listener and cleared to
     * null whenever getData loads a new plan list.
     */
    private String corseCity;
    private String phone;
    private String email;
    private String qq;
    private String compy;
    private String job;
    private String worktime;
    private String ques;


    private TextView titleTv;
    private ImageView bannerImg;
    private TextView commit;

    private TextView phoneDes;
    private TextView emailDes;
    private TextView qqDes;
    private TextView compyDes;
    private TextView jobDes;
    private TextView workTimeDes;
    private TextView queDes;
    /**
     * Course position, 0 to 3, handled by refreshData.
     */
    private int selectPos1;
    private String imgUrl = "";
    /**
     * Banner drawable of the current course, passed on to the success page.
     */
    private int imgId;
    /**
     * Contact strings from the last successful getData; they stay empty if no fetch has succeeded
     * yet.
     */
    private String contactStr1 = "";
    private String contactStr2 = "";

    /**
     * activity页面跳转
     *
     * @param context
     */
    public static void showPage(AppBaseActivity context,int pos) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra("key_imgpos",pos);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_signup);
        hideToolbar();
        bannerImg= (ImageView)  findViewById(R.id.signup_bannerimg);
        // Sizes the banner to a 1280:600 aspect ratio of the window width, using integer division;
        // a 1080-pixel-wide window gives 1080*600/1280 = 506 pixels.
        int imageHeight=UiUtils.getWindowWidth(mContext)*600/1280;
        bannerImg.getLayoutParams().height=imageHeight;
        nameEdt = (EditText) findViewById(R.id.signup_nameedit);
        cityEdt = (EditText) findViewById(R.id.signup_cityedt);
        manTv = (TextView) findViewById(R.id.signup_mantv);
        womenTv = (TextView) findViewById(R.id.signup_womentv);
        manTv.setOnClickListener(this);
        womenTv.setOnClickListener(this);
        gridView = (CustomerGridView) findViewById(R.id.signup_gridview);
        phoneDes= (TextView) findViewById(R.id.signup_phonedestv);
        emailDes= (TextView) findViewById(R.id.signup_emaildestv);
        qqDes= (TextView) findViewById(R.id.signup_qqdestv);
        compyDes= (TextView) findViewById(R.id.signup_compydestv);
        jobDes= (TextView) findViewById(R.id.signup_jobdestv);
        workTimeDes= (TextView) findViewById(R.id.signup_worktimedestv);
        queDes= (TextView) findViewById(R.id.signup_quesdes);

        // The first n characters of each hint (the label and its asterisk, such as "手机*" with n =
        // 3) are drawn larger and darker than the rest of the text.
        setTextSpanString("手机* 课程顾问将通过手机与您保持联系，请您务必填写真实有效的号码",3,phoneDes);
        setTextSpanString("邮箱* 我们会通过邮件通知课程相关信息，请您填写常用邮箱",3,emailDes);
        setTextSpanString("QQ* 请填写真实QQ号，线下课程结束后课程顾问会邀请您加入专属学员群",3,qqDes);
        setTextSpanString("公司* 若为学生请填学校",3,compyDes);
        setTextSpanString("职位* 请填写您现在的职位",3,jobDes);
        setTextSpanString("工作年限* 请填数字，如：一年=1，一年半=1.5",5,workTimeDes);
        // The question hint instead styles every character except its last five, so the trailing
        // "请分条书写" keeps the default look.
        setTextSpanString("请写出你希望老师能够在课堂上帮你解决的产品问题：（选填）请分条书写","请写出你希望老师能够在课堂上帮你解决的产品问题：（选填）请分条书写".length()-5,queDes);
        nameEdt = (EditText) findViewById(R.id.signup_nameedit);
        cityEdt = (EditText) findViewById(R.id.signup_cityedt);
        phoneEdt = (EditText) findViewById(R.id.signup_phoneedt);
        emailEdit = (EditText) findViewById(R.id.signup_emailedt);
        qqEdit = (EditText) findViewById(R.id.signup_qqedt);
        compyEdt = (EditText) findViewById(R.id.signup_compyedt);
        jobEdt = (EditText) findViewById(R.id.signup_jobedt);
        woerkTimeEdt = (EditText) findViewById(R.id.signup_worktimeedt);
        queEdt = (EditText) findViewById(R.id.signup_quesedt);
        // Each box reports to this activity, so an edit in any one box refreshes every String
        // field.
        nameEdt.addTextChangedListener(this);
        cityEdt.addTextChangedListener(this);
        phoneEdt.addTextChangedListener(this);
        emailEdit.addTextChangedListener(this);
        qqEdit.addTextChangedListener(this);
        compyEdt.addTextChangedListener(this);
        jobEdt.addTextChangedListener(this);
        woerkTimeEdt.addTextChangedListener(this);
        queEdt.addTextChangedListener(this);
        titleTv = (TextView) findViewById(R.id.signup_title);
        // refreshData needs titleTv, bannerImg and gridView, so it must run after they are looked
        // up.
        selectPos1 = getIntent().getIntExtra("key_imgpos", 0);
        refreshData();
        findViewById(R.id.signup_back).setOnClickListener(this);
        findViewById(R.id.signup_choosetv).setOnClickListener(this);
        findViewById(R.id.offlinecourse_qqlayout).setOnClickListener(this);
        findViewById(R.id.offlinecourse_phonelayout).setOnClickListener(this);
        commit = (TextView) findViewById(R.id.offlinecourse_signupbtn);
        commit.setText("提交资料");
        commit.setOnClickListener(this);
        // The listener is set through a static method on the adapter, not on an instance, so it
        // remains in place when getData builds a new adapter.
        SignUpGridAdapter.setOnCheckedCityListener(new SignUpGridAdapter.OnCheckedCityListener() {
            @Override
            public void onCheckedCity(String city) {
                corseCity = city;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        Drawable drawable = getResources().getDrawable(R.drawable.checkbox_uncheck);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        manTv.setCompoundDrawables(drawable, null, null, null);
        Drawable drawable1 = getResources().getDrawable(R.drawable.checkbox_uncheck);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        womenTv.setCompoundDrawables(drawable1, null, null, null);
        sex=-1;
    }

    /**
     * Enlarges characters 0 up to but not including chageEndIndex by 1.23 times and colours them
     * #4c4c4c; the index must not exceed str.length().
     */
    private void setTextSpanString(String str, int chageEndIndex, TextView tv) {


        SpannableString spannableString = new SpannableString(str);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.23f);
        spannableString.setSpan(relativeSizeSpan, 0, chageEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#4c4c4c"));
        spannableString.setSpan(foregroundColorSpan, 0, chageEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tv.setText(spannableString);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Shows the man option as checked and the woman option as unchecked, and records sex =
            // 1; the woman case mirrors this with sex = 0.
            case R.id.signup_mantv:

                Drawable drawable = getResources().getDrawable(R.drawable.ssdk_oks_skyblue_platform_checked);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                manTv.setCompoundDrawables(drawable, null, null, null);
                Drawable drawable1 = getResources().getDrawable(R.drawable.checkbox_uncheck);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                womenTv.setCompoundDrawables(drawable1, null, null, null);
                sex=1;
                break;
            case R.id.signup_womentv:

                Drawable drawable2 = getResources().getDrawable(R.drawable.ssdk_oks_skyblue_platform_checked);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                womenTv.setCompoundDrawables(drawable2, null, null, null);
                Drawable drawable3 = getResources().getDrawable(R.drawable.checkbox_uncheck);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                manTv.setCompoundDrawables(drawable3, null, null, null);
                sex=0;
                break;
            case R.id.offlinecourse_signupbtn:

                // Submits only when every required field is non-empty and the phone and email pass
                // VerifyTool; ques is optional and is not checked.
                if (!TextUtils.isEmpty(name)&& sex!=-1&& !TextUtils.isEmpty(city)&& !TextUtils.isEmpty(corseCity)&& !TextUtils.isEmpty(phone)&& VerifyTool.isMobileNO(phone)&&!TextUtils.isEmpty(email)&&VerifyTool.isEmail(email)&&!TextUtils.isEmpty(qq)&&!TextUtils.isEmpty(compy)&&!TextUtils.isEmpty(job)&&!TextUtils.isEmpty(worktime)){
                    showLoadingDialog();
                    if (worktime.length()>4){
                       worktime=worktime.substring(0,3);
                    }
                    // selectPos1 is sent as the last argument, so the submission goes with the
                    // course on display. On success the success page gets the current banner,
                    // title and contact strings.
                    CourseApiNoCookie.getInstance().commitSignUp(TAG, name, sex, city, corseCity, phone, email, qq, compy, job, worktime, ques, new BaseApi.OnApiResponseListener<String>() {
                        @Override
                        public void onApiResponse(ApiEntity<String> result) {
                            closeLoadingDialog();
                            if (result.isOk()){
                                showToast("报名成功");
                                SignUpSuccessActivity.showPage(SignUpActivity.this,imgId,titleTv.getText().toString(),contactStr1,contactStr2);
                            }else {
                                showToast("报名失败");
                            }
                        }
                    },selectPos1);

                }else {
                    // Shows only the first failed check, tested in the same order as the submit
                    // condition above.
                    if (TextUtils.isEmpty(name)){
                        CustomToastDialog.showCustomToastDialogError("姓名不能为空",this);
                    }else if (sex==-1){
                        CustomToastDialog.showCustomToastDialogError("性别尚未选择",this);
                    }else if (TextUtils.isEmpty(city)){
                        CustomToastDialog.showCustomToastDialogError("城市不能为空",this);
                    }else if (TextUtils.isEmpty(corseCity)){
                        CustomToastDialog.showCustomToastDialogError("报名城市尚未选择",this);
                    }else if (TextUtils.isEmpty(phone)){
                        CustomToastDialog.showCustomToastDialogError("手机号码不能为空",this);
                    }else if (!VerifyTool.isMobileNO(phone)){
                        CustomToastDialog.showCustomToastDialogError("手机号码格式不正确",this);
                    }else if (TextUtils.isEmpty(email)){
                        CustomToastDialog.showCustomToastDialogError("邮箱不能为空",this);
                    }else if (!VerifyTool.isEmail(email)){
                        CustomToastDialog.showCustomToastDialogError("邮箱格式不正确",this);
                    }else if (TextUtils.isEmpty(qq)){
                        CustomToastDialog.showCustomToastDialogError("QQ号码不能为空",this);
                    }else if (TextUtils.isEmpty(compy)){
                        CustomToastDialog.showCustomToastDialogError("公司名称不能为空",this);
                    }else if (TextUtils.isEmpty(job)){
                        CustomToastDialog.showCustomToastDialogError("职位不能为空",this);
                    }else if (TextUtils.isEmpty(worktime)){
                        CustomToastDialog.showCustomToastDialogError("工作年限不能为空",this);
                    }

                }
                break;
            case R.id.signup_back:

                finish();
                break;
            case R.id.offlinecourse_qqlayout:
                // Opens the QQ app through an ACTION_VIEW link when the client is installed,
                // otherwise a web chat page. Both links use Configs.QQ_REGISTER_COURSE_CONTACT as
                // set by the last getData.
                if (CompatUtils.isQQClientAvailable(mContext)) {
                    // 跳转到qq
                    String url = Configs.QQ_URL + Configs.QQ_REGISTER_COURSE_CONTACT + Configs.QQ_URL_VERSION;
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                } else {
                    // 跳转到网页qq聊天连接
                    String buffer = Configs.QQ_HREF + Configs.QQ_REGISTER_COURSE_CONTACT + Configs.QQ_HREF_KEYS;
                    DefaultWebViewActivity.showPage(SignUpActivity.this, "", buffer );
                }
                break;
            case R.id.offlinecourse_phonelayout:

                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Opens the dialer with the number already filled in, without placing the call;
                // the number is whatever getData last stored in Configs.
                Uri data = Uri.parse("tel:" + Configs.PHONE_REGISTER_COURSE_CONTACT);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.signup_choosetv:

                // The selector is started with request code 300; onActivityResult acts on result
                // code 200 and does not check the request code.
                Intent intent1=new Intent(this,SelectOffLineCourseActivity.class);
                intent1.putExtra("from","offline");
                startActivityForResult(intent1,300);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replaces the course position with the one the selector returned and reloads the page
        // with it.
        if (resultCode==200){
            selectPos1 = data.getIntExtra("key_imgpos", 0);
            refreshData();
        }
    }

    /**
     * Positions 0 to 2 set the title, the banner and imgId, then fetch that course's plans.
     * Position 3 opens OffLineCourseActivity and loads nothing here. Any other value leaves the
     * page unchanged.
     */
    private void refreshData() {
        switch (selectPos1){
            case 0:
                titleTv.setText("产品课程");
                imgId=R.drawable.signup_img_01;
                bannerImg.setImageDrawable(ImageTools.getBitMapDrawable(mContext,R.drawable.signup_img_01));
                getData();
                break;
            case 1:
                titleTv.setText("运营课程");
                imgId=R.drawable.signup_img_02;
                bannerImg.setImageDrawable(ImageTools.getBitMapDrawable(mContext,R.drawable.signup_img_02));
                getData();
                break;
            case 2:
                titleTv.setText("产品设计课程");
                imgId=R.drawable.signup_img_03;
                bannerImg.setImageDrawable(ImageTools.getBitMapDrawable(mContext,R.drawable.signup_img_03));
                getData();
                break;
            case 3:
                OffLineCourseActivity.showPage(this,3,"sign");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Re-reads all nine boxes after any single edit, so every field matches its box no matter
        // which box changed.
        name=VerifyTool.getInputStr(nameEdt);
        city=VerifyTool.getInputStr(cityEdt);
        phone=VerifyTool.getInputStr(phoneEdt);
        email=VerifyTool.getInputStr(emailEdit);
        qq=VerifyTool.getInputStr(qqEdit);
        compy=VerifyTool.getInputStr(compyEdt);
        job=VerifyTool.getInputStr(jobEdt);
        worktime=VerifyTool.getInputStr(woerkTimeEdt);
        ques=VerifyTool.getInputStr(queEdt);
    }

    private void getData() {

        // Fetches plans and contacts for selectPos1; when the request is not ok, the grid, the
        // contacts and corseCity are left as they were.
        CourseApiNoCookie.getInstance().getSignUpInfo(TAG, selectPos1, new BaseApi.OnApiResponseListener<SignUpEntity>() {
            @Override
            public void onApiResponse(ApiEntity<SignUpEntity> result) {
                if (result.isOk()){

                    SignUpEntity entity=result.getResult();
                    coursePlansBeanList = entity.getCoursePlans();
                    SignUpEntity.AdviceBean adviceBean = entity.getAdvice();
                    entity.getBanner();
                    // Takes element 1 of each contact list, so each list needs at least two
                    // entries.
                    contactStr1 = adviceBean.getWeixinContact().get(1);
                    contactStr2 = adviceBean.getQqContact().get(1);
                    // These are static fields, so the phone and QQ buttons use the values from the
                    // most recent successful fetch.
                    Configs.PHONE_REGISTER_COURSE_CONTACT=contactStr1;
                    Configs.QQ_REGISTER_COURSE_CONTACT=contactStr2;
                    gridAdapter = new SignUpGridAdapter(mContext);
                    // Drops any earlier city choice, because the new plan list may not contain it.
                    corseCity = null;
                    // Sets every plan's state to 0 before the list goes to a fresh adapter.
                    for (int i = 0; i < coursePlansBeanList.size(); i++) {
                        coursePlansBeanList.get(i).setState(0);
                    }
                    gridAdapter.setData(coursePlansBeanList);
                    gridView.setAdapter(gridAdapter);
                }
            }
        });
    }
}
