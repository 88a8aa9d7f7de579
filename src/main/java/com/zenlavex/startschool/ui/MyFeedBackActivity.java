/*
 * Collects feedback text from a single edit box and submits it with a summary of the device and
 * app. Each edit refreshes the cached content field through VerifyTool.getInputStr. A tap on the
 * commit view reads that cached value and builds a tab-separated report of device, OS release, app
 * version, network type, model, resolution and memory. It then sends the report with the feedback
 * through OtherApis.feedBack. The commit view stays disabled until the response arrives; on
 * success the box is cleared and its hint is set again.
 */
package com.zenlavex.startschool.ui;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlavex.base.AppRuntime;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.base.utils.PhoneUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.net.OtherApis;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.startschool.util.NetUtils;
import com.zenlavex.startschool.util.VerifyTool;

import java.io.IOException;

/**
 * 意见反馈界面
 */
public class MyFeedBackActivity extends AppBaseUiActivity implements View.OnClickListener, TextWatcher {

    private EditText feedBackEdt;

    private TextView commitTv;

    /**
     * Last value read from the edit box by afterTextChanged; it stays null until the first edit,
     * and TextUtils.isEmpty in onClick treats that null as empty.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_feedback);
        feedBackEdt = (EditText) findViewById(R.id.feedback_edit);
        commitTv = (TextView) findViewById(R.id.feedback_commit);
        // The activity itself is the watcher, so afterTextChanged keeps content in step with the
        // box.
        feedBackEdt.addTextChangedListener(this);
        commitTv.setOnClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Of the three watcher callbacks only this one does work; after every change it replaces
     * content with the box's current input.
     */
    @Override
    public void afterTextChanged(Editable s) {
      content =  VerifyTool.getInputStr(feedBackEdt);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_commit:
                // Submits only when there is text and it differs from the hint string, so an empty
                // box, or text equal to the hint, makes the tap do nothing.
                if (!TextUtils.isEmpty(content)&&!content.equals(feedBackEdt.getHint().toString())) {
                    // Disabled here and enabled again in the response callback, so further taps
                    // cannot send a second report while this request is pending.
                    commitTv.setEnabled(false);
                    String phone = "Android" + Build.DISPLAY;
                    String phoneSysVersion = Build.VERSION.RELEASE;
                    String phoneName = Build.BOARD + Build.MODEL;
                    String version = "V" + AppRuntime.ver_name;
                    String cp = AppRuntime.resolution;
                    String currentNet = "";
                    int netType = NetUtils.getNetWorkState(mContext);
                    // Only NETWORK_NONE, NETWORK_MOBILE and NETWORK_WIFI are mapped; any other
                    // value leaves the network field empty in the report.
                    switch (netType) {
                        case NetUtils.NETWORK_NONE:
                            currentNet = "没有网络";
                            break;
                        case NetUtils.NETWORK_MOBILE:
                            currentNet = "移动网络";
                            break;
                        case NetUtils.NETWORK_WIFI:
                            currentNet = "无线网络";
                            break;
                        default:
                            break;
                    }
                    // If reading total memory throws IOException, the report carries an empty
                    // total and submission still goes ahead.
                    String totlalMemory = "";
                    try {
                        totlalMemory = PhoneUtils.getTotalMemory();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String availMemory = PhoneUtils.getFreeMemory(mContext);
                    // The device summary ends with the free-memory value and is joined straight
                    // onto the user's text at the feedBack call, with no separator between them.
                    String preContent = "手机:" + phone + "\t系统:" + phoneSysVersion + "\tapp版本:" + version + "\t网络情况:" + currentNet + "\t手机型号:" + phoneName + "\t分辨率:"
                            + cp + "\t内存:总内存:" + totlalMemory + ";\t可用内存:" + availMemory;
                        showLoadingDialog("提交中...");
                    OtherApis.getInstance(mContext,this).feedBack(TAG, preContent + content, new BaseApi.OnApiResponseListener<String>() {
                        @Override
                        public void onApiResponse(ApiEntity<String> result) {
                            closeLoadingDialog();
                            // Enabled again on both success and failure, so the user can retry
                            // after an error.
                            commitTv.setEnabled(true);
                            if (result.isOk()){


								CustomToastDialog.showCustomToastDialogOk("提交成功",MyFeedBackActivity.this,2, new CustomToastDialog.DialogOkHaveShowListener() {
									@Override
									public void haveShow(CustomToastDialog customDialog) {
										customDialog.dismiss();
									}
								});
								// The box is cleared only on success; on failure the typed text
								// stays in place for a retry.
								feedBackEdt.setText("");
                                feedBackEdt.setHint("请填写具体内容帮助我们了解您的意见和建议");
							}else{
								CustomToastDialog.showCustomToastDialogError("提交失败",MyFeedBackActivity.this);
							}
                        }
                    });
                }
                break;
        }
    }
}
