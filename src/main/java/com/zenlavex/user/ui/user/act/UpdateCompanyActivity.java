/*
 * Edits a company name, caps it at 20 characters and shows company search suggestions while the
 * user types. Each non-empty edit asks the presenter to search. notifyData receives the results,
 * and tapping a result copies its name into the field. Saving does one of two things: in justEdit
 * mode it returns the name to the caller as an activity result, and otherwise it sends the name to
 * the presenter's updateCompanyName. finishAct lets the presenter close the screen. Both the
 * toolbar back action and the hardware back key go through confirmExit.
 */
package com.zenlavex.user.ui.user.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.common.SearchCompanyEntity;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.user.databinding.ActUpdateUserCompanyBinding;
import com.zenlavex.user.ui.user.adapter.SearchCompanyResultRcyAdapter;
import com.zenlavex.user.ui.user.contract.UpdateCompanyContract;

import java.util.List;

@Route(path = "/User/UpdateCompany")
public class UpdateCompanyActivity extends
        BaseBindingUiActivity<UpdateCompanyContract.Presenter, ActUpdateUserCompanyBinding> implements UpdateCompanyContract.UiView {

    // 跳转入参
    @Autowired(name = "companyName")
    String companyName = "";

    /**
     * When true, the toolbar button reads confirm instead of save, and saving returns the name
     * with RESULT_OK instead of calling the presenter. Leaving the screen never shows the save
     * prompt.
     */
    @Autowired(name = "JustEdit")
    boolean justEdit;

    /**
     * Built on the first notifyData call and reused after that, so later results replace its data.
     */
    private SearchCompanyResultRcyAdapter companyAdapter;

    @Override protected UpdateCompanyContract.Presenter createPresenter() {
        return new UpdateCompanyContract.Presenter(this);
    }

    @Override
    public ActUpdateUserCompanyBinding initViewBinding() {
        return ActUpdateUserCompanyBinding.inflate(getLayoutInflater());
    }

    @Override public void clickBack() {
        confirmExit();
    }

    @Override public void finishAct() {
        finish();
    }

    /**
     * The click listener is set again on every call, so it captures the newest list. The size
     * check skips positions beyond that list.
     */
    @Override public void notifyData(final List<SearchCompanyEntity> list) {
        if (companyAdapter == null) {
            companyAdapter = new SearchCompanyResultRcyAdapter(getBinding().rcyCompany, list);
        } else {
            companyAdapter.setNewData(list);
        }
        companyAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (list.size() > position) {
                if (!TextUtils.isEmpty(list.get(position).getCompanyName())) {
                    String string;
                    // A tapped name longer than 20 characters keeps only its first 20; a
                    // 25-character name keeps characters 0 to 19. Setting the text fires the
                    // TextWatcher, which starts a fresh search with the chosen name.
                    if (list.get(position).getCompanyName().length() > 20) {
                        string = list.get(position).getCompanyName().substring(0, 20);
                    } else {
                        string = list.get(position).getCompanyName();
                    }
                    getBinding().etCompanyName.setText(string);
                    getBinding().etCompanyName.setSelection(string.length());
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A preset name is cut to 20 characters in companyName itself. The later unchanged-text
        // checks therefore compare against the shortened value.
        if (!TextUtils.isEmpty(companyName)) {
            companyName = companyName.length() > 20 ? companyName.substring(0, 20) : companyName;
            // The text is set before the TextWatcher is attached, so filling the preset name
            // neither starts a search nor changes the menu state.
            getBinding().etCompanyName.setText(companyName);
            getBinding().etCompanyName.setSelection(companyName.length());
            // The remaining count is clamped at 0; a 12-character name leaves 8. The tip is only
            // set here when a preset name exists.
            int length = Math.max(20 - getBinding().etCompanyName.length(), 0);
            getBinding().tvInputLengthTips.setText(String.format("还可以输入%d个字", length));
        }
        // init rcy
        getBinding().rcyCompany.setLayoutManager(new LinearLayoutManager(getContext()));
        // auto edit the companyName
        getBinding().etCompanyName.requestFocus();
        // add toolbar menu
        int menuTitleResId = justEdit ? R.string.dialog_confirm : R.string.dialog_save;
        // Text that is empty after trimming is refused, and so is text equal to the starting name.
        // Otherwise the untrimmed text is either handed back or sent to the presenter.
        TextView rightMenu = addToolbarRightMenuWithTextView(getString(menuTitleResId), v -> {
            if (TextUtils.isEmpty(getBinding().etCompanyName.getText().toString().trim())) {
                showToast("公司名称不能为空");
            } else if (getBinding().etCompanyName.getText().toString().equals(companyName)) {
                showToast("修改后才能保存哦");
            } else {
                // In justEdit mode the caller receives the name under the same "companyName" key
                // it used to pass the starting value.
                if (justEdit) {
                    Intent intent = new Intent();
                    intent.putExtra("companyName", getBinding().etCompanyName.getText().toString());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    getPresenter().updateCompanyName(getBinding().etCompanyName.getText().toString());
                }
            }
        });
        getBinding().etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(final CharSequence s, final int start, final int count,
                final int after) {

            }

            @Override public void onTextChanged(final CharSequence s, final int start, final int before,
                final int count) {
            }

            // Each non-empty change starts a search and enables the green menu. An empty field
            // greys out and disables the menu, so its click handler cannot run on empty text.
            @Override public void afterTextChanged(final Editable s) {
                // 设置输入提示
                if (!TextUtils.isEmpty(s.toString())) {
                    getPresenter().searchCompanies(s.toString());
                    rightMenu.setTextColor(ContextCompat.getColor(getContext(),
                        com.zenlavex.lib_base.R.color.common_green1_color));
                    rightMenu.setEnabled(true);
                } else {
                    rightMenu.setTextColor(ContextCompat.getColor(getContext(),
                        com.zenlavex.lib_base.R.color.gray_999));
                    rightMenu.setEnabled(false);
                }
                final int maxLength = 20;
                // The count is clamped at 0, as in onCreate; 7 characters leave 13.
                int length = Math.max(maxLength - s.toString().length(), 0);
                getBinding().tvInputLengthTips.setText(String.format("还可以输入%d个字", length));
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
     * Prompts only when the text is non-blank, differs from companyName and justEdit is false. In
     * every other case it closes without saving, so in justEdit mode edits are dropped without
     * asking.
     */
    private void confirmExit() {
        if (!TextUtils.isEmpty(getBinding().etCompanyName.getText().toString().trim()) && !getBinding().etCompanyName
            .getText()
            .toString().equals(companyName) && !justEdit) {
            showSaveDialog();
        } else {
            finish();
        }
    }

    /**
     * Confirm sends the current text to the presenter. Cancel discards the edit and closes.
     * confirmExit has already checked that the text is non-blank and changed.
     */
    private void showSaveDialog() {
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, "要保存内容吗?", getString(R.string.dialog_cancel),
            getString(R.string.dialog_save), confirm -> {
                 if (confirm) {
                     getPresenter().updateCompanyName(getBinding().etCompanyName.getText().toString());
                 } else {
                     finish();
                 }
             });
    }
}
