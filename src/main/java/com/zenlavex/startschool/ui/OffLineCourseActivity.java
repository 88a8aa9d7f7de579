/*
 * Shows one of four offline course categories, picked by the index selectPos1, each in its own
 * fragment container, and offers contact and sign-up actions for it. The index comes from the
 * key_imgpos extra passed by showPage, or from the result returned by SelectOffLineCourseActivity.
 * refreshData then shows the matching container, hides the others, adds or shows its fragment and
 * sets the title. The QQ, phone and sign-up handlers read the same index to pick per-category
 * contact values from Configs or to route sign-up. A static listener, set through
 * setOnSignUpListener, handles sign-up for the fourth category.
 */
package com.zenlavex.startschool.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.cons.Configs;
import com.zenlavex.startschool.listener.OnSignUpDirecListener;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.startschool.ui.frag.DirectorFragment;
import com.zenlavex.startschool.ui.frag.OperateFragment;
import com.zenlavex.startschool.ui.frag.ProductCourseFragment;
import com.zenlavex.startschool.ui.frag.ProductDesignFragment;
import com.zenlavex.startschool.util.CompatUtils;

import java.util.ArrayList;
import java.util.List;

public class OffLineCourseActivity extends AppBaseUiActivity implements View.OnClickListener{

    private  TextView  chooseTv;
    private  TextView  tvTitle;
    private  LinearLayout  layout1;
    private LinearLayout titleLayout;
    private  LinearLayout  layout2;
    private  LinearLayout  layout3;
    private  LinearLayout  layout4;
    private ProductCourseFragment productCourseFragment;
    private OperateFragment operateFragment;
    private ProductDesignFragment productDesignFragment;
    private DirectorFragment directorFragment;
    /**
     * Static, so a single listener is shared by every instance of this activity; it is used only
     * for sign-up at index 3 and may be null.
     */
    private static OnSignUpDirecListener onSignUpListener;

    private int currentTimeMask;
    private PopupWindow mCatPopWindow1;
    /**
     * Category index 0..3 that drives refreshData and every click handler; a value outside that
     * range matches no case, so no container changes and the contact values stay empty.
     */
    private int selectPos1;
    private List<String> mCatStrList;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private String from;

    /**
     * Starts this screen with the category index under key_imgpos and a caller tag under from;
     * selepos should be 0..3 to match a case in refreshData.
     */
    public static void showPage(AppBaseActivity context,int selepos,String from){
        Intent intent = new Intent(context,OffLineCourseActivity.class);
        intent.putExtra("key_imgpos",selepos);
        intent.putExtra("from",from);
        context.startActivity(intent);
    }
    private PowerManager.WakeLock mWakeLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_offlinecourse);
        hideToolbar();
        setSwipeBackEnable(false);
        layout1 = (LinearLayout) findViewById(R.id.offlinecourse_fragcontainer1);
        layout2 = (LinearLayout) findViewById(R.id.offlinecourse_fragcontainer2);
        layout3 = (LinearLayout) findViewById(R.id.offlinecourse_fragcontainer3);
        layout4 = (LinearLayout) findViewById(R.id.offlinecourse_fragcontainer4);

        // Looks up fragments already attached to the containers, so fragments the system restores
        // after recreation are reused instead of being added twice; on a fresh start these are
        // null and refreshData creates them.
        FragmentManager fm = getSupportFragmentManager();
        productCourseFragment = (ProductCourseFragment) fm.findFragmentById(R.id.offlinecourse_fragcontainer1);
        operateFragment = (OperateFragment) fm.findFragmentById(R.id.offlinecourse_fragcontainer2);
        productDesignFragment = (ProductDesignFragment) fm.findFragmentById(R.id.offlinecourse_fragcontainer3);
        directorFragment = (DirectorFragment) fm.findFragmentById(R.id.offlinecourse_fragcontainer4);

        chooseTv = (TextView) findViewById(R.id.offlinecourse_choosetv);
        tvTitle = (TextView) findViewById(R.id.offlinecourse_title);
        titleLayout = (LinearLayout) findViewById(R.id.titlelayout);
        PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                        PowerManager.ON_AFTER_RELEASE, TAG);

        mCatStrList = new ArrayList<>();
        mCatStrList.add("产品课程");
        mCatStrList.add("运营课程");
        mCatStrList.add("产品设计课程");
        mCatStrList.add("产品总监");
        // Defaults to 0, the first category, when the extra is missing.
        selectPos1 = getIntent().getIntExtra("key_imgpos",0);
        from = getIntent().getStringExtra("from");

        chooseTv.setOnClickListener(this);
        // Must run after the containers, fragments and title view are bound above, because it uses
        // all of them.
        refreshData();
        findViewById(R.id.offlinecourse_back).setOnClickListener(this);
        findViewById(R.id.offlinecourse_qqlayout).setOnClickListener(this);
        findViewById(R.id.offlinecourse_phonelayout).setOnClickListener(this);
        findViewById(R.id.offlinecourse_signupbtn).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks resultCode 200 rather than the request code, so the chooser must return 200 with
        // key_imgpos in non-null data; any other result keeps the current category.
        if (resultCode ==200){
            selectPos1 = data.getIntExtra("key_imgpos",0);
            refreshData();
        }
    }

    /**
     * Shows the container for selectPos1 and hides the other three, then adds that fragment on
     * first use or shows the existing one, and sets the title. For example, index 2 shows
     * container 3, creates ProductDesignFragment if the field is null and sets the design-course
     * title. Only container visibility changes, so fragments in hidden containers stay added.
     */
    private void refreshData() {
        switch (selectPos1) {
            case 0:
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.GONE);
                layout4.setVisibility(View.GONE);
                // Each fragment field is filled only once; selecting the same index again reuses
                // the fragment through show.
                if(productCourseFragment == null){
                    productCourseFragment = new ProductCourseFragment();
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.offlinecourse_fragcontainer1,productCourseFragment).commit();
                }else{
                    getSupportFragmentManager().beginTransaction()
                            .show(productCourseFragment).commit();
                }
                tvTitle.setText("产品课程");
                break;
            case 1:
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.GONE);
                layout4.setVisibility(View.GONE);
                if(operateFragment == null){
                    operateFragment = new OperateFragment();
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.offlinecourse_fragcontainer2,operateFragment).commit();
                }else{
                    getSupportFragmentManager().beginTransaction()
                            .show(operateFragment).commit();
                }
                tvTitle.setText("运营课程");
                break;
            case 2:
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.VISIBLE);
                layout4.setVisibility(View.GONE);
                if(productDesignFragment == null){
                    productDesignFragment = new ProductDesignFragment();
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.offlinecourse_fragcontainer3,productDesignFragment).commit();
                }else{
                    getSupportFragmentManager().beginTransaction()
                            .show(productDesignFragment).commit();
                }
                tvTitle.setText("产品设计课程");
                break;
            case 3:
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.GONE);
                layout4.setVisibility(View.VISIBLE);
                if(directorFragment == null){
                    directorFragment = new DirectorFragment();
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.offlinecourse_fragcontainer4,directorFragment).commit();
                }else{
                    getSupportFragmentManager().beginTransaction()
                            .show(directorFragment).commit();
                }
                tvTitle.setText("总监课程");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.offlinecourse_back:
                finish();
                break;
            case R.id.offlinecourse_choosetv:
                // Tells the chooser it was opened from this screen; its reply, under request code
                // 200, comes back through onActivityResult.
                Intent intent = new Intent(this,SelectOffLineCourseActivity.class);
                intent.putExtra("from","offline");
                startActivityForResult(intent,200);
                break;
            case R.id.offlinecourse_qqlayout:
                String qq = "";
                // Each index maps to its own QQ contact in Configs; an index outside 0..3 leaves
                // qq empty.
                switch (selectPos1){
                    case 0:
                        qq = Configs.QQ_REGISTER_COURSE_CONTACT_1;
                        break;
                    case 1:
                        qq = Configs.QQ_REGISTER_COURSE_CONTACT_2;
                        break;
                    case 2:
                        qq = Configs.QQ_REGISTER_COURSE_CONTACT_3;
                        break;
                    case 3:
                        qq = Configs.QQ_REGISTER_COURSE_CONTACT_4;
                        break;
                }
                // Opens a chat in the QQ app through the mqqwpa scheme when the client is
                // installed; otherwise loads the web chat page for the same number in
                // DefaultWebViewActivity.
                if(CompatUtils.isQQClientAvailable(mContext)){
                    String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin="+qq+"&version=1";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
                }else{
                    String href = "http://wpa.qq.com/msgrd?v=3&uin="+qq+"&site=qq&menu=yes";
                    DefaultWebViewActivity.showPage(this,"",href);
                }
                break;
            case R.id.offlinecourse_phonelayout:
                String phone = "";
                switch (selectPos1){
                    case 0:
                        phone = Configs.PHONE_REGISTER_COURSE_CONTACT_1;
                        break;
                    case 1:
                        phone = Configs.PHONE_REGISTER_COURSE_CONTACT_2;
                        break;
                    case 2:
                        phone = Configs.PHONE_REGISTER_COURSE_CONTACT_3;
                        break;
                    case 3:
                        phone = Configs.PHONE_REGISTER_COURSE_CONTACT_4;
                        break;
                }
                // ACTION_DIAL only puts the number into the dialer and the user still places the
                // call, so no call permission is needed.
                Intent intent2 = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent2.setData(data);
                startActivity(intent2);
                break;
            case R.id.offlinecourse_signupbtn:
                // Indices 0 to 2 share the SignUpActivity screen and pass the index on; index 3
                // goes to the static listener and does nothing if none is set.
                switch (selectPos1){
                    case 0:
                    case 1:
                    case 2:
                        SignUpActivity.showPage(this,selectPos1);
                        break;
                    case 3:
                        if (onSignUpListener!=null){
                            onSignUpListener.onSignUpDirectClicked();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Replaces the single shared listener; passing null makes sign-up at index 3 do nothing.
     */
    public static void setOnSignUpListener(OnSignUpDirecListener listener){
        onSignUpListener = listener;
    }
}
