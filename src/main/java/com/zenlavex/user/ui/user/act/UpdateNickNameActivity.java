/*
 * Edits the user's nickname, starting from the "name" extra. The toolbar save button and the leave
 * dialog both send the untrimmed text to the presenter's updateNickName, and finishAct lets the
 * presenter close the screen. A TextWatcher recolours the save button to show whether the text
 * differs from the starting nickname. There is no length limit, and the button is never disabled.
 */
package com.zenlavex.user.ui.user.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.user.databinding.ActUpdateNickNameBinding;
import com.zenlavex.user.ui.user.contract.UpdateNickNameContract;

@Route(path = "/User/UpdateNickName")
public class UpdateNickNameActivity
        extends BaseBindingUiActivity<UpdateNickNameContract.Presenter, ActUpdateNickNameBinding>
        implements UpdateNickNameContract.UiView {

    /**
     * Besides prefilling the field, this is the baseline for the unchanged-text checks in the save
     * handler, the TextWatcher and confirmExit.
     */
    @Autowired(name = "name")
    String nickName = "";//跳转入参

    @Override protected UpdateNickNameContract.Presenter createPresenter() {
        return new UpdateNickNameContract.Presenter(this);
    }

    @Override
    public ActUpdateNickNameBinding initViewBinding() {
        return ActUpdateNickNameBinding.inflate(getLayoutInflater());
    }

    @Override public void clickBack() {
        confirmExit();
    }

    @Override public void finishAct() {
        finish();
    }

    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The text is filled before the TextWatcher is attached, so this setText does not recolour
        // the menu.
        if (!TextUtils.isEmpty(nickName)) {
            getBinding().etNickName.setText(nickName);
            getBinding().etNickName.setSelection(nickName.length());
        }
        // auto edit the nickName
        getBinding().etNickName.requestFocus();
        // add toolbar menu
        final TextView rightMenu =
                addToolbarRightMenuWithTextView(getString(R.string.dialog_save), new View.OnClickListener() {
                    // Whitespace-only text and text equal to nickName are refused with a toast.
                    // Only a real change reaches the presenter.
                    @Override public void onClick(final View view) {
                        if (TextUtils.isEmpty(getBinding().etNickName.getText().toString().trim())) {
                            showToast("昵称不能为空");
                        } else if (getBinding().etNickName.getText().toString().equals(nickName)) {
                            showToast("修改后才能保存哦");
                        } else {
                            getPresenter().updateNickName(getBinding().etNickName.getText().toString());
                        }
                    }
                });
        getBinding().etNickName.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(final CharSequence s, final int start, final int count,
                    final int after) {

            }

            @Override public void onTextChanged(final CharSequence s, final int start, final int before,
                    final int count) {
            }

            @Override public void afterTextChanged(final Editable s) {
                // Green means the text is non-empty and differs from nickName, and grey means
                // otherwise. The colour is only a hint, because the click handler repeats its own
                // checks.
                if (s.length() > 0 && !getBinding().etNickName.getText().toString().equals(nickName)) {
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
     * Asks about saving only when the text is non-blank and changed. Otherwise it closes without
     * saving.
     */
    private void confirmExit() {
        if (!TextUtils.isEmpty(getBinding().etNickName.getText().toString().trim()) && !getBinding().etNickName
                .getText()
                .toString().equals(
                        nickName)) {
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
                        getPresenter().updateNickName(getBinding().etNickName.getText().toString());
                    } else {
                        finish();
                    }
                });
    }
}
