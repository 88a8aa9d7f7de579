/*
 * Shows the learning-data site address and password returned by the global info request, and
 * copies the address to the clipboard when its row is tapped. onCreate binds the three views,
 * starts the request and sets the click handler. The handler reads whatever text the address view
 * holds at the moment of the tap, so its result depends on whether the response has already filled
 * the view.
 */
package com.zenlavex.startschool.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.GlobalEntity;
import com.zenlavex.startschool.net.CourseApiNoCookie;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;

/**
 * 学习数据看板
 */
public class MyDataPlateActivity extends AppBaseUiActivity {

    private TextView siteUrlTv;
    private LinearLayout siteUrlLayout;
    private TextView pwdTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_dataplate);
        siteUrlTv = findViewById(R.id.dataplate_siteurl);
        siteUrlLayout = findViewById(R.id.dataplate_sitelayout);
        pwdTv = findViewById(R.id.dataplate_pwd);

        CourseApiNoCookie.getInstance().getGlobalInfo(TAG, new BaseApi.OnApiResponseListener<GlobalEntity>() {
            @Override
            public void onApiResponse(ApiEntity<GlobalEntity> result) {
                // Only a successful response fills the two views; on failure they keep their
                // layout text.
                if (result.isOk()) {
                    GlobalEntity.StudyDataBean studyDataBean = result.getResult().getStudyData();
                    siteUrlTv.setText(studyDataBean.getUrl());
                    pwdTv.setText(studyDataBean.getPassword());
                }
            }
        });

        siteUrlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies only when the address view holds text, trimming it first; an empty view
                // gives no toast.
                if( !TextUtils.isEmpty( siteUrlTv.getText().toString() ) ) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText( siteUrlTv.getText().toString().trim() );
                    showToast("复制成功");
                }
            }
        });
    }
}
