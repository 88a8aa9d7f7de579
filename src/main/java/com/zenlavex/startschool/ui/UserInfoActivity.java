/*
 * Edits the stored nickname and description. The fields are filled from PMNewsSpf, and every text
 * change re-reads both fields and may raise change flags. The back and commit taps use those flags
 * to decide whether to prompt or send. commit sends both values through UserApis and writes them
 * to PMNewsSpf only when the response is ok.
 */
package com.zenlavex.startschool.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.net.UserApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.util.CustomDialogShowMsg;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.startschool.util.VerifyTool;
import com.zenlavex.lib_base.widget.IconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity extends AppBaseActivity implements TextWatcher, View.OnClickListener {

    private EditText nickEdt, desEdt;
    /**
     * Latest field values, refreshed by afterTextChanged; commit and the clear button read these
     * rather than the views.
     */
    private String nickString, desString;
    private TextView nickTv;
    private CircleImageView headImg;
    private IconTextView clearIcon;
    /**
     * 昵称是否修改过
     */
    private boolean nickChange;
    /**
     * 简介是否修改过
     */
    private boolean desChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_userinfo);
        translucentStatusBar();

        nickEdt = (EditText) findViewById(R.id.userinfo_nickEdt);
        desEdt = (EditText) findViewById(R.id.userinfo_desEdt);
        nickTv = (TextView) findViewById(R.id.setting_userinfo_nicktv);
        clearIcon = (IconTextView) findViewById(R.id.userinfo_clearTv);
        headImg = (CircleImageView) findViewById(R.id.setting__userinfo_img);

        // The watcher is attached before the stored values are set, so those setText calls already
        // run afterTextChanged and fill nickString and desString; because they equal storage, both
        // flags stay false.
        nickEdt.addTextChangedListener(this);
        desEdt.addTextChangedListener(this);
        findViewById(R.id.userinfo_back).setOnClickListener(this);
        findViewById(R.id.userinfo_commit).setOnClickListener(this);
        clearIcon.setOnClickListener(this);

        nickEdt.setText(PMNewsSpf.getInstance().getNickName());
        desEdt.setText(PMNewsSpf.getInstance().getDes());
        nickTv.setText(PMNewsSpf.getInstance().getNickName());
        ImageLoaderHelper.showImageCircleRadius(mContext, headImg, PMNewsSpf.getInstance().getAvartar(), R.drawable.loading_bg);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        nickString = VerifyTool.getInputStr(nickEdt);
        desString = VerifyTool.getInputStr(desEdt);

        // The flags only go from false to true: an empty field never sets one, and typing back the
        // stored value does not clear one already set.
        if (!TextUtils.isEmpty(nickString) && !nickString.equals(PMNewsSpf.getInstance().getNickName()))
            nickChange = true;
        if (!TextUtils.isEmpty(desString) && !desString.equals(PMNewsSpf.getInstance().getDes()))
            desChange = true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.userinfo_back:
                //判断是否修改过
                if (nickChange || desChange) {
                    // The cancel callback closes without saving; the confirm callback runs commit,
                    // which leaves the page only if the request succeeds.
                    CustomDialogShowMsg.showTitleMsg(this, UserInfoActivity.this, null, "是否取消保存?", "取消保存", "确定保存", new CustomDialogShowMsg.CallBackDialog() {

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                            finish();
                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                            commit();
                        }
                    });
                } else
                    finish();
                break;

            case R.id.userinfo_commit:
                // With no flag set, the commit tap does nothing.
                if (nickChange || desChange) {
                    commit();
                }
                break;
            case R.id.userinfo_clearTv:
                // Emptying the field fires afterTextChanged, which re-reads nickString.
                if (!TextUtils.isEmpty(nickString))
                    nickEdt.setText("");
                break;
        }
    }

    private void commit() {
        // Both values are sent even when only one changed, and both must be non-empty; with both
        // empty only the nickname message shows, because it is checked first.
        if (!TextUtils.isEmpty(nickString) && !TextUtils.isEmpty(desString)) {
            UserApis.getInstance(mContext, this).updateUserInfo(TAG, nickString, desString, new BaseApi.OnApiResponseListener<String>() {
                @Override
                public void onApiResponse(ApiEntity<String> result) {
                    if (result.isOk()) {
                        // Storage is updated only on an ok result; any other result shows a
                        // network error toast and keeps the page open.
                        UserInfoActivity.this.finish();
                        PMNewsSpf.getInstance().updateNick(nickString);
                        PMNewsSpf.getInstance().updateDes(desString);
                    } else {
                        CustomToastDialog.showCustomToastDialogError("网络异常", UserInfoActivity.this);
                    }
                }
            });
        } else {
            if (TextUtils.isEmpty(nickString))
                CustomToastDialog.showCustomToastDialogError("昵称不能为空", this);
            else if (TextUtils.isEmpty(desString))
                CustomToastDialog.showCustomToastDialogError("简介不能为空", this);
        }
    }

}
