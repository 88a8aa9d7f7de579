/*
 * Lets the user type or pick a search keyword, and swaps between two fragments declared in the
 * layout: a hot-keyword list and a results view. Both are toggled with hide/show transactions.
 * isShowResult records which one is visible, so the back key can return from results to the hot
 * list. Picks from the hot list arrive through onSearchKeyChanged and typed keywords go through
 * handleKeySearch; both end in showResultFragment, which forwards the keyword to the results
 * fragment.
 */
package com.zenlavex.startschool.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.listener.OnSearchKeyChangedListener;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.frag.HotKeyWordsFragment;
import com.zenlavex.startschool.ui.frag.SearchResultFragment;

public class SearchActivity extends AppBaseActivity implements View.OnClickListener, OnSearchKeyChangedListener {

    private EditText etKeyInput;
    /**
     * True while the results fragment is visible; set by showResultFragment and cleared by tapping
     * the input or pressing back.
     */
    private boolean isShowResult;
    private HotKeyWordsFragment hotKeyFragment;


    private SearchResultFragment resultFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search);
        initView();
    }

    private void initView() {
        // 搜索
        findViewById(R.id.search_btn_itv).setOnClickListener(this);
        // 清空输入
        findViewById(R.id.search_btn_clear).setOnClickListener(this);
        // 取消
        findViewById(R.id.search_cancel_tv).setOnClickListener(this);

        // 关键字输入框
        etKeyInput = (EditText) findViewById(R.id.search_input_et);
        etKeyInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to the default handling.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    //搜索
                    handleKeySearch();
                    handled = true;
                }
                return handled;
            }
        });

        FragmentManager fm = getSupportFragmentManager();
        hotKeyFragment = (HotKeyWordsFragment) fm.findFragmentById(R.id.search_hotkey_fragment);
        // The activity receives the keywords tapped in the hot list.
        hotKeyFragment.setSearchKeyChangedListener(this);
        resultFragment = (SearchResultFragment) fm.findFragmentById(R.id.search_result_fragment);
        etKeyInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the input goes back to the hot keyword list, so the user can start a new
                // search.
                isShowResult = false;
                getSupportFragmentManager().beginTransaction().hide(resultFragment).commit();
                getSupportFragmentManager().beginTransaction().show(hotKeyFragment).commit();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 搜索
            case R.id.search_btn_itv:
                handleKeySearch();
                break;

            // 清除输入
            case R.id.search_btn_clear:
                // Clearing only resets the text and hint and hides the keyboard; whichever
                // fragment is showing stays as it is.
                etKeyInput.setText("");
                etKeyInput.setHint("搜索课程");
                etKeyInput.clearFocus();
                UiUtils.hideSoftInput(etKeyInput);
                break;

            // 取消输入
            case R.id.search_cancel_tv:
                finish();
                break;
        }
    }

    /**
     * 列表点击赋值
     */
    @Override
    public void onSearchKeyChanged(String searchKey) {
        etKeyInput.setText(searchKey);
        // Places the cursor after the inserted keyword.
        etKeyInput.setSelection(searchKey.length());
        showResultFragment(searchKey);
    }

    /**
     * If input search key is empty, it needs to notify user that input something.
     */
    private void handleKeySearch() {
        String searchKey = etKeyInput.getText().toString();
        // An empty keyword keeps the current fragment and puts focus back on the input after the
        // toast.
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索关键字");
            etKeyInput.requestFocus();
        } else {//fragment路由切换
            showResultFragment(searchKey);
        }
    }

    /**
     * 隐藏索引,显示结果
     */
    private void showResultFragment(String keyword) {
        isShowResult = true;
        getSupportFragmentManager().beginTransaction().hide(hotKeyFragment).commit();
        getSupportFragmentManager().beginTransaction().show(resultFragment).commit();
        // The results fragment gets the keyword after it is made visible; the keyboard is then
        // hidden so it does not cover the results.
        resultFragment.onSearchKeyChanged(keyword);
        UiUtils.hideSoftInput(etKeyInput);
    }


    /**
     * 监听Android系统的回退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        // Back while results are showing returns to the hot list and reports the key as handled.
        // Any other key, or back while the hot list is showing, goes to the superclass handling.
        if (KeyEvent.KEYCODE_BACK == keyCode && isShowResult) {
            isShowResult = false;
            getSupportFragmentManager().beginTransaction().hide(resultFragment).commit();
            getSupportFragmentManager().beginTransaction().show(hotKeyFragment).commit();

        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }


}
