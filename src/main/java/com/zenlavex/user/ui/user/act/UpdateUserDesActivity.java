/*
 * Edits the user's description and shows how many of 20 characters remain. The save button and the
 * leave dialog both send the untrimmed text to the presenter's updateDes, and finishAct lets the
 * presenter close the screen. A TextWatcher recolours the button and refreshes the remaining-count
 * tip after each edit.
 */
package com.zenlavex.user.ui.user.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.user.databinding.ActUpdateUserDesBinding;
import com.zenlavex.user.ui.user.contract.UpdateUserDesContract;

@Route(path = "/User/UpdateDes")
public class UpdateUserDesActivity extends BaseBindingUiActivity<UpdateUserDesContract.Presenter, ActUpdateUserDesBinding> implements UpdateUserDesContract.UiView {

    // 跳转入参
    @Autowired(name = "desc")
    String description = "";

    @Override protected UpdateUserDesContract.Presenter createPresenter() {
        return new UpdateUserDesContract.Presenter(this);
    }

    @Override
    public ActUpdateUserDesBinding initViewBinding() {
        return ActUpdateUserDesBinding.inflate(getLayoutInflater());
    }

    @Override public void clickBack() {
        confirmExit();
    }

    @Override public void finishAct() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The remaining-count tip is only set here when a starting description exists.
        if (!TextUtils.isEmpty(description)) { // 描述不为空
            getBinding().etUserDes.setText(description);
            int maxLength = 20;
            // An 8-character description shows 12. Any description of 20 or more characters shows
            // 0.
            int length = description.length() < maxLength ? maxLength - description.length() : 0;
            getBinding().tvLimitTips.setText("还可输入" + length + "个字");
            // The cursor goes to the end of the text the field actually holds.
            getBinding().etUserDes.setSelection(getBinding().etUserDes.getText().length());
        }
        // auto edit the description
        getBinding().etUserDes.requestFocus();
        // add toolbar menu
        TextView rightMenu = addToolbarRightMenuWithTextView(getString(R.string.dialog_save), v -> {
            // Whitespace-only text and text equal to description are refused with a toast.
            // Otherwise the untrimmed text goes to the presenter.
            if (TextUtils.isEmpty(getBinding().etUserDes.getText().toString().trim())) {
                showToast("认证不能为空");
            } else if (getBinding().etUserDes.getText().toString().equals(description)) {
                showToast("修改后才能保存哦");
            } else {
                getPresenter().updateDes(getBinding().etUserDes.getText().toString());
            }
        });
        getBinding().etUserDes.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(final CharSequence s, final int start, final int count,
                final int after) {

            }

            @Override public void onTextChanged(final CharSequence s, final int start, final int before,
                final int count) {

            }

            @Override public void afterTextChanged(final Editable s) {
                // Green means the text is non-empty and differs from description, and grey means
                // otherwise. The button stays clickable either way.
                if (s.length() > 0 && !getBinding().etUserDes.getText().toString().equals(description)) {
                    if (rightMenu != null) {
                        rightMenu.setTextColor(ContextCompat.getColor(getContext(),
                            com.zenlavex.lib_base.R.color.common_green1_color));
                    }
                } else {
                    if (rightMenu != null) {
                        rightMenu.setTextColor(ContextCompat.getColor(getContext(),
                            com.zenlavex.lib_base.R.color.gray_999));
                    }
                }
                int maxLength = 20;
                // Recomputed from the field's current length after each edit; 5 characters leave
                // 15.
                int length = maxLength - getBinding().etUserDes.getText().length();
                getBinding().tvLimitTips.setText("还可输入" + length + "个字");
            }
        });
    }

    @Override public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Only the first back event is intercepted. Repeats from a held key go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            confirmExit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Prompts only for non-blank text that differs from description. Otherwise it closes without
     * saving.
     */
    private void confirmExit() {
        if (!TextUtils.isEmpty(getBinding().etUserDes.getText().toString().trim())
            && !getBinding().etUserDes.getText().toString().equals(description)) {
            showSaveDialog();
        } else {
            finish();
        }
    }

    /**
     * Confirm saves through the presenter. Cancel discards the edit and closes.
     */
    private void showSaveDialog() {
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, "要保存内容吗?", getString(R.string.dialog_cancel),
            getString(R.string.dialog_save), confirm -> {
                if (confirm) {
                    getPresenter().updateDes(getBinding().etUserDes.getText().toString());
                } else {
                    finish();
                }
            });
    }
}
