/*
 * Confirmation page shown after a successful sign-up. It displays the title, the banner drawable
 * and the two contact strings passed as extras by showPage. From here the user can return to
 * MainActivity or pick another course; a result code of 300 from the selector reopens
 * SignUpActivity at the chosen position and closes this page.
 */
package com.zenlavex.startschool.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.util.ImageTools;

/**
 * 功  能：报名成功页
 * ==============================
 */
public class SignUpSuccessActivity extends AppBaseActivity implements View.OnClickListener {

    private TextView backToPage;
    private TextView backTv;
    private TextView selectTv;
    private TextView titleTv;
    private ImageView bannerImg;
    private TextView contactTv1;
    private TextView contactTv2;
    private int selectPos1;

    /**
     * activity页面跳转
     *
     * @param context
     */
    public static void showPage(AppBaseActivity context, int imgId,String title ,String contact1,String contact2) {
        Intent intent = new Intent(context, SignUpSuccessActivity.class);
        intent.putExtra("imgid", imgId);
        intent.putExtra("webview_title", title);
        intent.putExtra("contact1", contact1);
        intent.putExtra("contact2", contact2);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_signsucess);
        titleTv = (TextView) findViewById(R.id.signupsucess_title);
        backTv = (TextView) findViewById(R.id.signupsucess_back);
        selectTv = (TextView) findViewById(R.id.signupsucess_choosetv);
        bannerImg = (ImageView) findViewById(R.id.signupsucesssucess_bannerimg);
        contactTv1 = (TextView) findViewById(R.id.signupsucess_contact1);
        contactTv2 = (TextView) findViewById(R.id.signupsucess_contact2);
        titleTv.setText(getIntent().getStringExtra("webview_title"));
        contactTv1.setText(getIntent().getStringExtra("contact1"));
        contactTv2.setText(getIntent().getStringExtra("contact2"));
        // Falls back to loading_bg when no imgid extra is present.
        bannerImg.setImageDrawable(ImageTools.getBitMapDrawable(mContext,getIntent().getIntExtra("imgid", R.drawable.loading_bg)));
        // Uses the same 1280:600 width-based banner height as the sign-up page.
        int imageHeight=UiUtils.getWindowWidth(mContext)*600/1280;
        bannerImg.getLayoutParams().height=imageHeight;
        findViewById(R.id.baktopage).setOnClickListener(this);
        backTv.setOnClickListener(this);
        selectTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.signupsucess_back:

                finish();
                break;
            case R.id.signupsucess_choosetv:

                // Opens the course selector with from = "sign"; its choice comes back in
                // onActivityResult.
                Intent intent1=new Intent(this,SelectOffLineCourseActivity.class);
                intent1.putExtra("from","sign");
                startActivityForResult(intent1,300);
                break;
            case R.id.baktopage:

               // Goes to MainActivity with page index 0 and course id "0"; this page stays in the
               // back stack.
               Intent intent=new Intent(this, MainActivity.class);
                intent.putExtra("key_pageindex",0);
                intent.putExtra("key_courseId","0");
               startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on result code 300, opening the sign-up page for the chosen position and then
        // finishing itself so it is not left behind.
        if (resultCode==300){
            selectPos1 = data.getIntExtra("key_imgpos", 0);
           SignUpActivity.showPage(this,selectPos1);
            finish();
        }
    }
}
