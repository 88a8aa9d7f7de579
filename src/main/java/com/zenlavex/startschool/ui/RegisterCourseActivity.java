/*
 * Hosts the course sign-up page. showPage passes a page index through the intent, and onCreate
 * forwards it to a ClassReportCourseFragment. Footer clicks open a QQ contact or the phone dialer.
 */
package com.zenlavex.startschool.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.cons.Configs;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.startschool.ui.frag.ClassReportCourseFragment;
import com.zenlavex.startschool.util.CompatUtils;

/**
 * 报名入口
 */
public class RegisterCourseActivity extends AppBaseUiActivity implements View.OnClickListener {

    /**
     * 启动页面
     * @param pageIndex 传给 ClassReportCourseFragment 的页索引
     */
    public static void showPage(Context context, int pageIndex){
        Intent intent = new Intent(context, RegisterCourseActivity.class);
        intent.putExtra("key_pageindex", pageIndex);
        // NEW_TASK lets callers start it from a non-activity context; CLEAR_TOP reuses a running
        // instance by closing activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_registercourse);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ClassReportCourseFragment fragment = new ClassReportCourseFragment();
        Bundle bundle = new Bundle();
        // A missing extra gives the fragment index 0.
        bundle.putInt("key_pageindex", getIntent().getIntExtra("key_pageindex", 0));
        fragment.setArguments(bundle);
        // A recreated activity keeps its restored fragment, so none is added then.
        if (savedInstanceState == null) transaction.add(R.id.registercourse_fragcontainer, fragment);
        transaction.commit();

        hideToolbar();


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.registercourse_footer_qqlayout:{
                // Opens the QQ link directly when the client is installed, and otherwise loads the
                // web contact page in the app's web view.
                if (CompatUtils.isQQClientAvailable(mContext)) {
                    final String url = Configs.QQ_URL + Configs.QQ_REGISTER_COURSE_CONTACT + Configs.QQ_URL_VERSION;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    final String url = Configs.QQ_HREF + Configs.QQ_REGISTER_COURSE_CONTACT
                            + Configs.QQ_HREF_KEYS;
                    DefaultWebViewActivity.showPage(this, "", url);
                }
            }
            break;
            case R.id.registercourse_footer_phonelayout:{
                // ACTION_DIAL only fills the number into the dialer, and the user still places the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + Configs.PHONE_REGISTER_COURSE_CONTACT);
                intent.setData(data);
                startActivity(intent);
            }
            break;
        }
    }


}
