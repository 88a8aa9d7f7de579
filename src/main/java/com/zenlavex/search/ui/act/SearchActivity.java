/*
 * Activity that runs keyword searches and shows the results in a ViewPager, where positions 0 to 3
 * each map to a result fragment type. While no search is active it shows a panel of hot keywords
 * and search history. On the first window focus it loads hot keys from memory or cached JSON and
 * asks the presenter for fresh ones, which come back through updateHotKeyData. For logged-in users
 * it also requests remote history, which updateHistoryKeysData merges with local database records.
 * Every search path (keyboard action, search icon, tag tap, tab change, searchMore) ends in
 * performSearch, and listeners and methods share searchKey, tabIndex and historyKeys.
 */
package com.zenlavex.search.ui.act;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.db.dao.SearchHistory;
import com.zenlavex.common.db.util.SearchHistoryDaoUtil;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.TabPageIndicator;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.KeyboardUtils;
import com.zenlavex.lib_base.util.RegexUtils;
import com.zenlavex.lib_base.util.StringUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.search.R;
import com.zenlavex.search.databinding.ActSearchBinding;
import com.zenlavex.search.ui.adapter.SearchResultVpAdapter;
import com.zenlavex.search.ui.contract.SearchContract;
import com.zenlavex.search.ui.frag.SearchResultAllFragment;
import com.zenlavex.search.ui.frag.SearchResultSkillFragment;
import com.zenlavex.search.ui.frag.SearchResultSpecialFragment;
import com.zenlavex.search.ui.frag.SearchResultTrainingFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The route annotation registers this activity under this path, so it can be opened by path
 * through ARouter.
 */
@Route(path = "/Search/Search")
public class SearchActivity extends BaseBindingActivity<SearchContract.Presenter, ActSearchBinding>
        implements SearchContract.UiView {

    /**
     * Index of the selected result page. onPageSelected sets it, and updateResultSearchKey reads
     * it to pick which fragment receives the key.
     */
    private int tabIndex = 0;
    /**
     * 历史搜索记录key
     */
    private final List<String> historyKeys = new ArrayList<>();
    /**
     * Keyword currently in the input. Text changes, tag taps and performSearch all overwrite it,
     * and the focus listener reads it to decide whether to reopen the suggestion panel.
     */
    private String searchKey = "";
    /**
     * Created lazily in performSearch and passed to saveHistoryRecord.
     */
    private SearchHistoryDaoUtil historyDaoUtil;
    /**
     * Time in milliseconds of the last keyboard search action, used to ignore repeats within 2000
     * ms.
     */
    private long lastSearchTime = 0;
    /**
     * Starts true and is flipped once in onWindowFocusChanged, so default data and the keyboard
     * are shown only on the first focus gain.
     */
    private boolean needShowKeyboard = true;
    private SearchResultVpAdapter resultAdapter;
    /**
     * Null until filled from the cache or by the presenter callback.
     */
    private List<String> hotKeys;
    /**
     * History keys delivered by the presenter; loadHistoryKeys appends them after the local
     * database keys.
     */
    private List<String> remoteHistoryKeys;

    /**
     * 查询历史搜索显示
     */
    private void loadSearchData() {
        // When hot keys are already in memory they are shown and the method returns here, so this
        // branch makes no history request.
        if (!ArrayUtils.isEmpty(hotKeys)) {
            showHotKeys();
            return;
        } else {
            //网络加载
            getPresenter().getHotKeys();
            //从缓存读取
            String cacheHotKeys = PmCacheHelper.getInstance().getSearchHotKeys();
            // The cached JSON is shown at once while the network request is still pending; an
            // empty cache or an empty parsed list leaves the panel untouched until
            // updateHotKeyData runs.
            if (!TextUtils.isEmpty(cacheHotKeys)) {
                List<String> keys = JsonParseUtil.parseStringToArray(cacheHotKeys);
                if (!ArrayUtils.isEmpty(keys)) {
                    hotKeys = keys;
                    showHotKeys();
                }
            }
        }
        // Remote history is requested only for a logged-in user, and the result arrives in
        // updateHistoryKeysData.
        if (PmCacheHelper.getInstance().isUserLogin()) {
            //查询历史搜索关键词
            getPresenter().getSearchHistoryKeys();
        }
    }

    /**
     * 显示热门搜索关键字
     */
    private void showHotKeys() {
        //查询历史搜索关键词
        loadHistoryKeys();
        // Every call also reloads history first, so the history section is refreshed whenever hot
        // keys change.
        if (ArrayUtils.isEmpty(hotKeys)) {
            //隐藏热词标题
            getBinding().tvHotTitle.setVisibility(View.GONE);
        } else {
            //显示热词标题
            getBinding().tvHotTitle.setVisibility(View.VISIBLE);
            getBinding().flowHotKey.setAdapter(new TagAdapter<String>(hotKeys) {
                @Override
                public View getView(FlowLayout flowLayout, int i, String s) {
                    final TextView tvLevel2 = (TextView) LayoutInflater.from(getContext())
                            .inflate(R.layout.item_tag_search_key, getBinding().flowHotKey, false);
                    tvLevel2.setText(s);
                    return tvLevel2;
                }
            });
            getBinding().flowHotKey.setOnTagClickListener((view, i, flowLayout) -> {
                // Guards the tag index against a list shorter than the tag count and falls back to
                // an empty key.
                searchKey = hotKeys.size() > i ? hotKeys.get(i) : "";
                searchByKey(searchKey);
                return true;
            });
        }
        // Shown even when there are no hot keys, so the history section stays visible.
        getBinding().scrollSearchKey.setVisibility(View.VISIBLE);
    }

    /**
     * 更新指定Fragment的searchKey
     */
    private void updateResultSearchKey() {
        // Only the fragment on the current tab is given the key. Other tabs get it when selected,
        // because onPageSelected calls performSearch again. A tabIndex outside 0 to 3 updates no
        // fragment.
        switch (tabIndex) {
            case 0:
                if (resultAdapter.getItem(0) instanceof SearchResultAllFragment) {
                    ((SearchResultAllFragment) resultAdapter.getItem(0)).setSearchKey(searchKey);
                }
                break;
            case 1:
                if (resultAdapter.getItem(1) instanceof SearchResultTrainingFragment) {
                    ((SearchResultTrainingFragment) resultAdapter.getItem(1)).setSearchKey(searchKey);
                }
                break;
            case 2:
                if (resultAdapter.getItem(2) instanceof SearchResultSkillFragment) {
                    ((SearchResultSkillFragment) resultAdapter.getItem(2)).setSearchKey(searchKey);
                }
                break;
            case 3:
                if (resultAdapter.getItem(3) instanceof SearchResultSpecialFragment) {
                    ((SearchResultSpecialFragment) resultAdapter.getItem(3)).setSearchKey(searchKey);
                }
                break;
        }
        // Hiding the suggestion panel reveals the results.
        getBinding().scrollSearchKey.setVisibility(View.GONE);
    }

    /**
     * 存储搜索历史记录Key
     */
    private void recordHistoryKey(String keyStr) {
        saveHistoryRecord(historyDaoUtil, keyStr);
        // Removing then inserting at 0 moves a repeated key to the front without duplicating it.
        // For example, ["a","b"] with "b" searched becomes ["b","a"].
        historyKeys.remove(keyStr);
        historyKeys.add(0, keyStr);
        refreshHistoryView();
    }

    /**
     * 查询数据库获取搜索历史纪录
     */
    private void loadHistoryKeys() {
        // This local instance is captured by the clear-history listener registered below.
        final SearchHistoryDaoUtil daoUtil = new SearchHistoryDaoUtil(
                this.getApplicationContext());
        List<SearchHistory> historyList = daoUtil.queryAllSearchHistory(true);
        historyKeys.clear();
        if (!ArrayUtils.isEmpty(historyList)) {
            for (SearchHistory item : historyList) {
                historyKeys.add(item.getName());
            }
        }
        // Remote keys are appended after the local ones and skipped when already present. For
        // example, local ["x"] and remote ["y","x"] give ["x","y"].
        if (!ArrayUtils.isEmpty(remoteHistoryKeys)) {
            for (String item : remoteHistoryKeys) {
                if (!historyKeys.contains(item)) {
                    historyKeys.add(item);
                }
            }
        }
        if (!ArrayUtils.isEmpty(historyKeys)) {
            getBinding().rlyHistory.setVisibility(View.VISIBLE);
            refreshHistoryView();
        } else {
            getBinding().rlyHistory.setVisibility(View.GONE);
        }
        // The listener is re-registered on each load. It clears only the database and the
        // in-memory list; remoteHistoryKeys keeps its value, so a later loadHistoryKeys merges
        // those keys back.
        getBinding().itvClearHistory.setOnClickListener(view -> {
            daoUtil.deleteAll();
            getBinding().rlyHistory.setVisibility(View.GONE);
            historyKeys.clear();
            refreshHistoryView();
        });

    }

    /**
     * Rebuilds the adapter from historyKeys and syncs both history views' visibility with whether
     * the list is empty.
     */
    private void refreshHistoryView() {
        getBinding().flySearchHistory.setAdapter(
                new TagAdapter<String>(historyKeys) {
                    @Override
                    public View getView(FlowLayout flowLayout, int i, String s) {
                        final TextView tvLevel2 = (TextView) getLayoutInflater()
                                .inflate(R.layout.item_tag_search_key, getBinding().flySearchHistory,
                                        false);
                        tvLevel2.setText(s);
                        return tvLevel2;
                    }
                });
        getBinding().flySearchHistory.setOnTagClickListener((view, i, flowLayout) -> {
            // Same out-of-range guard as the hot-key tags. An empty key then makes performSearch
            // show the empty-input toast.
            String key = historyKeys.size() > i ? historyKeys.get(i) : "";
            searchByKey(key);
            return true;
        });
        getBinding().flySearchHistory
                .setVisibility(historyKeys.size() > 0 ? View.VISIBLE : View.GONE);
        getBinding().rlyHistory.setVisibility(historyKeys.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Binds the result adapter to the pager and the tab indicator before setListener adds page
     * listeners.
     */
    private void initView() {
        resultAdapter = new SearchResultVpAdapter(getSupportFragmentManager());
        getBinding().vpSearchResult.setAdapter(resultAdapter);
        getBinding().indicatorType.setViewPager(getBinding().vpSearchResult);
        getBinding().indicatorType
                .setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME);
        getBinding().indicatorType.setDividerColor(Color.TRANSPARENT);
        getBinding().indicatorType.setDividerPadding(10);
        getBinding().indicatorType
                .setIndicatorHeight(UiUtils.dip2px(getContext(), 3));
        getBinding().indicatorType
                .setIndicatorWidth(UiUtils.dip2px(getContext(), 19));
        getBinding().indicatorType
                .setIndicatorColor(ContextCompat.getColor(getContext(),
                        com.zenlavex.lib_base.R.color.common_green1_color));
        getBinding().indicatorType
                .setTextColorSelected(ContextCompat.getColor(getContext(),
                        com.zenlavex.lib_base.R.color.common_level1_base_color));
        getBinding().indicatorType
                .setTextColor(ContextCompat.getColor(getContext(),
                        com.zenlavex.lib_base.R.color.common_level3_base_color));
        // Sizes here are converted from dp to pixels; an underline height of 0 hides the
        // underline.
        getBinding().indicatorType.setTextSize(UiUtils.dip2px(getContext(), 13));
        getBinding().indicatorType.setUnderlineHeight(UiUtils.dip2px(getContext(), 0));
    }

    /**
     * The lint warning is suppressed because the scroll panel's touch listener does not call
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setListener() {
        //根据索引更新列表
        getBinding().vpSearchResult.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Switching tabs with text present reruns the search, which is how a newly
                // selected fragment receives the current key.
                tabIndex = position;
                if (!TextUtils.isEmpty(getBinding().inputSearch.getEditText().getText().
                        toString())) {
                    performSearch();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Any touch on the suggestion panel hides the keyboard. Returning false leaves the event
        // to the scroll view so scrolling still works.
        getBinding().scrollSearchKey.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                //隐藏软键盘
                UiUtils.hideSoftInput(view);
            }
            return false;
        });
        //点击搜索按钮
        getBinding().inputSearch.setOnClickIconLeftListener(view -> {
            // The icon is disabled for the synchronous search and re-enabled right after, so
            // repeated taps cannot stack during the call.
            getBinding().inputSearch.getIconLeft().setEnabled(false);
            performSearch();
            getBinding().inputSearch.getIconLeft().setEnabled(true);
        });
        //监听输入框的变化
        getBinding().inputSearch.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps searchKey in step with the input. Clearing the text brings the suggestion
                // panel back, but the results are not touched.
                searchKey = StringUtils
                        .getInputStr(getBinding().inputSearch.getEditText().getText().toString());
                //输入框清空时显示搜索默认界面
                if (TextUtils.isEmpty(searchKey) && getBinding().scrollSearchKey != null) {
                    getBinding().scrollSearchKey.setVisibility(View.VISIBLE);
                }
            }
        });

        getBinding().inputSearch.getEditText().setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                /* 判断两次点击时间是否小于2秒，是则不予执行*/
                long spaceTime = 2000;
                // Debounce with a 2000 ms window. For example, a search at t=1000 followed by a
                // press at t=2500 gives 1500, which is not above 2000. The press only refocuses
                // the input and moves lastSearchTime to 2500, so quick repeated presses keep
                // extending the wait.
                if ((System.currentTimeMillis() - lastSearchTime) > spaceTime) {
                    lastSearchTime = System.currentTimeMillis();
                    /* 转为【全部】模块再查询 */
                    getBinding().vpSearchResult.setCurrentItem(0);
                    performSearch();
                } else {
                    lastSearchTime = System.currentTimeMillis();
                    getBinding().inputSearch.getEditText().setFocusable(true);
                    getBinding().inputSearch.getEditText().setFocusableInTouchMode(true);
                    getBinding().inputSearch.getEditText().requestFocus();
                }
                // Returning true consumes the search action, so the IME does not handle it
                // further.
                return true;
            }
            return false;
        });
        getBinding().inputSearch.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                //当输入框无数据时，弹出热搜界面
                if (TextUtils.isEmpty(searchKey) && getBinding().scrollSearchKey != null) {
                    getBinding().scrollSearchKey.setVisibility(View.VISIBLE);
                }
            }
        });
        getBinding().vpSearchResult.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The parameter is reassigned locally when null, so the caller's field is not filled by this
     * method.
     */
    private void saveHistoryRecord(SearchHistoryDaoUtil daoUtil, String keyStr) {
        if (TextUtils.isEmpty(keyStr)) {
            return;
        }
        if (null == daoUtil) {
            daoUtil = new SearchHistoryDaoUtil(this.getApplicationContext());
        }
        List<SearchHistory> historiesList = daoUtil.queryAllSearchHistory(true);
        // When 12 or more records exist, the last record in the query's order is deleted before
        // the insert.
        if (null != historiesList && historiesList.size() >= 12) {
            daoUtil.deleteSearchHistoryById(
                    historiesList.get(historiesList.size() - 1).getId());
        }
        SearchHistory history = new SearchHistory();
        history.setName(keyStr);
        history.setTime(new Date().toString());
        daoUtil.insertOrUpdateSearch(history);
    }

    /**
     * 点击键盘的搜索或软件的搜索
     */
    private void performSearch() {
        searchKey = StringUtils
                .getInputStr(getBinding().inputSearch.getEditText().getText().toString());
        // An empty key shows a toast and refocuses the input; nothing is recorded and no fragment
        // is updated.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(getString(com.zenlavex.common.R.string.toast_input_search_keyword));
            getBinding().inputSearch.getEditText().requestFocus();
            return;
        }
        RegexUtils.isURL(searchKey);
        // Created before recordHistoryKey so saveHistoryRecord gets an existing instance.
        if (historyDaoUtil == null) {
            historyDaoUtil = new SearchHistoryDaoUtil(this.getApplicationContext());
        }
        //存储搜索数据
        recordHistoryKey(searchKey);
        //执行搜索
        updateResultSearchKey();
        //隐藏键盘
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected SearchContract.Presenter createPresenter() {
        return new SearchContract.Presenter(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back-level button returns the pager to the first tab.
        if (R.id.itv_back_level == id) {
            getBinding().vpSearchResult.setCurrentItem(0);
        } else if (R.id.tv_cancel == id) {
            //隐藏键盘
            KeyboardUtils.hideSoftInput(this);
            finish();
        }
    }

    @Override
    public ActSearchBinding initViewBinding() {
        return ActSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean showFloatingView() {
        return true;
    }

    @Override
    protected int floatingViewOffsetBottom() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setListener();
        //页面埋点
        EventTrackingHelper.newInstance(getContext())
                .updatePageLastEventLocation(this, "search_result");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && needShowKeyboard) {
            //展示默认数据
            loadSearchData();
            //展示软键盘
            KeyboardUtils.showSoftInput(this, getBinding().inputSearch.getEditText());
            // Flips true to false; nothing shown here sets it back.
            needShowKeyboard = !needShowKeyboard;
        }
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBackLevel.setOnClickListener(this);
        getBinding().tvCancel.setOnClickListener(this);
    }

    /**
     * 查看更多：切换到下一个结果页
     */
    public void searchMore(int index) {
        // Moves to the page after index, only if the adapter has it. For example, index 0 with 3
        // pages goes to page 1, while index 2 with 3 pages stays. Any index above 2 changes
        // nothing.
        switch (index) {
            case 0:
                if (resultAdapter.getCount() > 1) {
                    getBinding().vpSearchResult.setCurrentItem(1);
                }
                break;
            case 1:
                if (resultAdapter.getCount() > 2) {
                    getBinding().vpSearchResult.setCurrentItem(2);
                }
                break;
            case 2:
                if (resultAdapter.getCount() > 3) {
                    getBinding().vpSearchResult.setCurrentItem(3);
                }
                break;
            default:
                break;
        }
        // Runs whether or not the page changed. It pushes the key to the fragment of the current
        // tabIndex and hides the suggestion panel.
        updateResultSearchKey();
    }

    @Override
    public void updateHotKeyData(List<String> keys) {
        // Replaces the cached or earlier list and redraws the hot-key tags and history.
        hotKeys = keys;
        showHotKeys();
    }

    @Override
    public void updateHistoryKeysData(List<String> keys) {
        // Stores the presenter's list and rebuilds the merged history view.
        this.remoteHistoryKeys = keys;
        loadHistoryKeys();
    }

    /**
     * 根据关键词查询
     */
    private void searchByKey(String key) {
        // Setting the text fires afterTextChanged, which also updates searchKey. The cursor is
        // then moved to the end of the new text.
        getBinding().inputSearch.getEditText().setText(key);
        getBinding().inputSearch.getEditText().setSelection(key.length());
        searchKey = key;
        getBinding().inputSearch.getIconLeft().setEnabled(false);
        // As with the keyboard action, a tag search always runs on the first tab.
        getBinding().vpSearchResult.setCurrentItem(0);
        performSearch();
        getBinding().inputSearch.getIconLeft().setEnabled(true);
    }
}
