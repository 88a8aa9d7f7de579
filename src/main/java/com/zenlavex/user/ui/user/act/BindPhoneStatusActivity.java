/*
 * Shows the account's bound phone number with its middle masked. A toolbar "更换" item opens the
 * change-number route for a result, passing the current number as "phone". A RESULT_OK reply
 * carrying a non-empty "phone" extra replaces the stored number and the displayed text.
 */
package com.zenlavex.user.ui.user.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.util.RegexUtils;
import com.zenlavex.user.databinding.ActBindPhoneStatusBinding;

/**
 * [绑定手机号:已绑定]
 */

@Route(path = "/User/BindPhoneStatus")
public class BindPhoneStatusActivity extends BaseBindingUiActivity<BasePresenter, ActBindPhoneStatusBinding> {

    @Autowired(name = "phone")
    String phone;

    @Override
    public ActBindPhoneStatusBinding initViewBinding() {
        return ActBindPhoneStatusBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().tvBindPhone.setText(String.format("你的手机号：%s", RegexUtils.hideMiddlePhone(phone)));
        // Request code 100 and the "phone" extra are passed through ARouterHelper; the change
        // screen reads the extra as oldPhone.
        addToolbarRightMenuWithTextView("更换", ContextCompat.getColor(this, R.color.green_5bba54), v -> ARouterHelper.getInstance().startActivityForResult("/User/BindPhoneChange", this, 100, "phone", phone));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a non-empty "phone" extra in the result updates the field and the label;
            // otherwise the old number stays shown.
            String newPhone = data.getStringExtra("phone");
            if (!TextUtils.isEmpty(newPhone)) {
                phone = newPhone;
                getBinding().tvBindPhone.setText("你的手机号：" + RegexUtils.hideMiddlePhone(newPhone));
            }
        }
    }
}
