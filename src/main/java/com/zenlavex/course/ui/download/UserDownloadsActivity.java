/*
 * Shows the user's downloads as two tabs in a ViewPager: completed courses at index 0 and
 * in-progress downloads at index 1, each backed by a fragment. currentTabPosition is updated on
 * page selection and picks which fragment receives the toolbar menu and bottom-bar clicks.
 * updateTabViews then chooses among the cache-space bar, the edit-all bar and the
 * download-operation bar from the tab, whether its list is empty, and its edit state. RxBus events
 * drive the refreshes: download events, cache deletion, a switch to cellular network and user
 * status changes. checkDownloadCondition gates start-all on the network rules.
 */
package com.zenlavex.course.ui.download;

import android.graphics.Color;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.zenlavex.common.R;
import com.zenlavex.common.event.NetWorkStateChangeEvent;
import com.zenlavex.common.event.download.DeleteDownloadCacheEvent;
import com.zenlavex.common.event.download.DownloadVideoListenerEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.mediaplayer.PlayRecordHelper;
import com.zenlavex.common.helper.polyvdownload.PolyvDownloadCacheHelper;
import com.zenlavex.common.helper.polyvdownload.QdPolyvDownloaderManager;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.ui.adapter.VpFragmentAdapter;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.common.widget.TabPageIndicator;
import com.zenlavex.common.widget.wheelpicker.utils.DateUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.course.databinding.ActUserDownloadsBinding;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.DeviceUtils;
import com.zenlavex.lib_base.util.FileUtils;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.util.network.enums.NetworkState;
import com.zenlavex.lib_base.util.network.util.NetworkStateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的下载
 */
@Route(path = "/Course/UserDownloads")
public class UserDownloadsActivity extends BaseBindingUiActivity<UserDownloadsContract.Presenter, ActUserDownloadsBinding> implements UserDownloadsContract.UiView {

    /**
     * Selected tab index, 0 for completed and 1 for downloading. It is written by onPageSelected
     * and read by the toolbar and bottom-bar click handlers.
     */
    private int currentTabPosition = 0;//当前tab选中的position

    /**
     * Toolbar text menu created in initView. Its text switches between management and
     * edit-completed, and it is made INVISIBLE when the current tab's list is empty.
     */
    private TextView toolbarRightMenu;
    //已下载完成
    private UserDownloadCompletedCourseListFragment completedFragment;
    //正在下载
    private UserDownloadingListFragment downloadingFragment;

    @Override
    public ActUserDownloadsBinding initViewBinding() {
        return ActUserDownloadsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected UserDownloadsContract.Presenter createPresenter() {
        return new UserDownloadsContract.Presenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Downloaders are initialised with the application context, so they are not bound to this
        // activity instance.
        QdPolyvDownloaderManager.initAllPolyvDownloader(getApplicationContext());
        // With network, the downloads' cached end times are refreshed and the play records kept
        // offline are sent, so offline learning checks up-to-date rights.
        if (NetworkStateUtils.getNetworkState(getApplicationContext()) != NetworkState.NONE) {
            PolyvDownloadCacheHelper.getInstance().updateDownloadedCacheCourseEndTime();
            PlayRecordHelper.getInstance().checkUpdateLocalPlayRecordToRemote();
        }
        // Records an analytics page-view event each time the screen is created.
        UMengHelper.onEvent(getApplicationContext(), "my_downloads_pv");
    }

    private void initView() {
        // Acts only when logged in. It toggles edit mode in the current tab's fragment and then
        // refreshes the bars, so the menu text and bars follow the new state. Tab positions other
        // than 0 or 1 do nothing.
        toolbarRightMenu = addToolbarRightMenuWithTextView(getString(R.string.download_management), view -> {
            if (QdAppUtils.checkLogin()) {
                if (0 == currentTabPosition) {
                    completedFragment.updateEditState();
                    updateTabViews(0);
                } else if (1 == currentTabPosition) {
                    downloadingFragment.updateEditState();
                    updateTabViews(1);
                }
            }
        });
        List<CharSequence> titles = new ArrayList<>();
        titles.add(getString(R.string.download_completed));
        titles.add(getString(R.string.downloading));
        // Fragment order must match the titles: index 0 is completed and index 1 is downloading,
        // which every currentTabPosition check relies on.
        List<Fragment> fragments = new ArrayList<>();
        Fragment courseListFragment = new UserDownloadCompletedCourseListFragment();
        completedFragment = new UserDownloadCompletedCourseListFragment();
        downloadingFragment = new UserDownloadingListFragment();
        fragments.add(completedFragment);
        fragments.add(downloadingFragment);
        VpFragmentAdapter adapter = new VpFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        getBinding().vpContent.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both fragments alive, so completedFragment and
        // downloadingFragment can be called while the other tab is shown.
        getBinding().vpContent.setOffscreenPageLimit(2);
        getBinding().indicatorType.setViewPager(getBinding().vpContent);
        initIndicatorStyle();
        // First fill of the cache bar; false means no delayed second read.
        updateCacheSpace(false);
    }

    private void initIndicatorStyle() {
        //设置Tab是自动填充满屏幕的
        getBinding().indicatorType.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        //设置Tab均分的分割线是透明的
        getBinding().indicatorType.setDividerColor(Color.TRANSPARENT);
        //设置Tab分割线的上下的padding值
        getBinding().indicatorType.setDividerPadding(10);
        getBinding().indicatorType.setIndicatorColor(ContextCompat.getColor(this, com.zenlavex.lib_base.R.color.green_5bba54));
        //设置选中时Tab文字的颜色
        getBinding().indicatorType.setTextColorSelected(ContextCompat.getColor(this, com.zenlavex.lib_base.R.color.green_5bba54));
        getBinding().indicatorType.setTextColor(ContextCompat.getColor(this, com.zenlavex.lib_base.R.color.gray_666));
        // The text size is passed in pixels, converted from 13dp.
        getBinding().indicatorType.setTextSize(UiUtils.dip2px(this, 13));
        getBinding().indicatorType.setUnderlineColor(Color.TRANSPARENT);
        // A zero height plus a transparent colour hides the indicator's bottom line.
        getBinding().indicatorType.setUnderlineHeight(0);
    }

    /**
     * 验证是否可以下载
     * false：不能 true：可以
     *
     * @return true：可以下载
     */
    public boolean checkDownloadCondition() {
        //是否有网络，是否移动网络下载
        if (NetworkState.NONE == NetworkStateUtils.getNetworkState(this)) {
            // With no network a warning toast is shown and downloading is refused.
            showIconToastWarning(getString(R.string.toast_not_network));
            return false;
        }
        //如果是移动网络，检查是否允许移动网络下载
        else if (NetworkState.CELLULAR == NetworkStateUtils.getNetworkState(this)) {
            // On cellular, downloading is refused unless the user has allowed cellular downloads;
            // the dialog offers a route to the settings screen.
            if (!PmCacheHelper.getInstance().isAllowCellularDownload()) {
                //提示用户设置移动网络下载开关
                showMobileNetworkDialog();
                return false;
            } else {
                // The reminder toast is rate-limited by this stored time. If DateUtils.isSameDay
                // says the time is not on the same day, the toast shows and the time is reset to
                // now, so further calls later that day skip it.
                long lastDownlaodToastTips = PmCacheHelper.getInstance().getCellularDownloadToastTipsLastTime();
                //提示用户手机流量下载
                if (!DateUtils.isSameDay(new Date(lastDownlaodToastTips))) {
                    showToast(getString(R.string.toast_using_mobile_network_download_if_need_close_please_go_to_settings_page_to_handle));
                    PmCacheHelper.getInstance().updateCellularDownloadToastTipsLastTime(System.currentTimeMillis());
                }
            }
        }
        // Non-cellular connected states fall through to true, as does cellular with the permission
        // on.
        return true;
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // Only onPageSelected is used. It keeps currentTabPosition in sync and rebuilds the bars
        // for the newly shown tab.
        getBinding().vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTabPosition = position;
                updateTabViews(currentTabPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        getBinding().tvClearTask.setOnClickListener(this);
        getBinding().tvAllStart.setOnClickListener(this);
        getBinding().tvAllPause.setOnClickListener(this);
        getBinding().tvSelectAll.setOnClickListener(this);
        getBinding().tvSelectedDel.setOnClickListener(this);
        //监听用户状态变更
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class).subscribe(event -> {
            finish();
        }).isDisposed();
        //监听视频下载状态变化
        RxBus.getInstance().toObservable(this, DownloadVideoListenerEvent.class).subscribe(event -> {
            if (event != null) {
                // Type 4 re-reads cache space at once and refreshes the bars 300 ms later, posted
                // through the progress view. Type 5 makes the downloading tab recheck all download
                // states. Other types are ignored.
                if (4 == event.getEventType()) {
                    getBinding().progressCache.postDelayed(() -> {
                        updateViewState();
                    }, 300);
                    //更新缓存空间显示
                    updateCacheSpace(false);
                } else if (5 == event.getEventType()) {
                    downloadingFragment.checkAllDownloadState();
                }
            }
        }).isDisposed();
        //监听删除缓存
        RxBus.getInstance().toObservable(this, DeleteDownloadCacheEvent.class).subscribe(event -> {
            // After a deletion the bars refresh at once and the folder is cleared if nothing
            // remains. The delayed call passes true, so cache space is read at about 500 ms and
            // again about 500 ms after that.
            updateViewState();
            //清空下载目录文件夹
            clearEmptyDownloadDir();
            getBinding().progressCache.postDelayed(() -> {
                //更新缓存空间显示
                updateCacheSpace(true);
            }, 500);
        }).isDisposed();
        //监听网络变化
        RxBus.getInstance().toObservable(this, NetWorkStateChangeEvent.class).subscribe(event -> {
            // Only a switch to cellular is handled. When cellular downloads are disallowed, the
            // buttons flip to start-all and every download is paused; other network states change
            // nothing.
            if (event.getNetworkState() == NetworkState.CELLULAR) {
                //如果切换到了移动网络，但是当前移动网络下载开关是禁止的，则需要停止下载
                if (!PmCacheHelper.getInstance().isAllowCellularDownload()) {
                    LogUtils.logD("VideoCache:---->>切换到移动网络，暂停下载");
                    getBinding().tvAllStart.setVisibility(View.VISIBLE);
                    getBinding().tvAllPause.setVisibility(View.GONE);
                    downloadingFragment.pauseAll();
                }
            }
        }).isDisposed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == com.zenlavex.course.R.id.tv_clear_task) {
            downloadingFragment.deleteAll();
        } else if (i == com.zenlavex.course.R.id.tv_all_start) {
            // Start-all runs only after checkDownloadCondition passes. On failure the buttons stay
            // as they were and the method has already shown a toast or dialog.
            if (checkDownloadCondition()) {
                getBinding().tvAllStart.setVisibility(View.GONE);
                getBinding().tvAllPause.setVisibility(View.VISIBLE);
                downloadingFragment.continueDownloadAll();
            }
        } else if (i == com.zenlavex.course.R.id.tv_all_pause) {
            // Pause-all needs no network check; it simply flips the buttons and pauses.
            getBinding().tvAllStart.setVisibility(View.VISIBLE);
            getBinding().tvAllPause.setVisibility(View.GONE);
            downloadingFragment.pauseAll();
        } else if (i == com.zenlavex.course.R.id.tv_select_all) {
            // Select-all and delete-selected are routed to the fragment of the current tab.
            if (0 == currentTabPosition) {
                completedFragment.selectAll();
            } else if (1 == currentTabPosition) {
                downloadingFragment.selectAll();
            }
        } else if (i == com.zenlavex.course.R.id.tv_selected_del) {
            if (0 == currentTabPosition) {
                completedFragment.deleteSelected();
            } else if (1 == currentTabPosition) {
                downloadingFragment.deleteSelected();
            }
        }
    }

    /**
     * 更新缓存空间显示
     */
    private void updateCacheSpace(boolean isQuery) {
        //缓存记录实际总大小
        long pmCacheSize = PolyvDownloadCacheHelper.getInstance().getDownloadCacheRecordRealTotalSize();
        //本机剩余可用空间
        long romAvailableSpace = DeviceUtils.getROMAvailableLongSize(getApplicationContext());
        //百分比
        long result = pmCacheSize * 100 / (pmCacheSize + romAvailableSpace);
        //缓存进度显示
        getBinding().progressCache.setProgress((int) result);
        //缓存空间显示
        getBinding().tvCacheSpaceTips.setText("已缓存" + Formatter.formatFileSize(getApplicationContext(), pmCacheSize) +
                "，剩余" + Formatter.formatFileSize(getApplicationContext(), romAvailableSpace) + "可用");
        // Progress is the cache size as a percent of cache plus free space: 2 GB cached and 6 GB
        // free gives 2*100/8 = 25. With isQuery true one more read follows 500 ms later, and that
        // read passes false, so the chain stops after one repeat.
        if (isQuery) {
            getBinding().progressCache.postDelayed(() -> {
                updateCacheSpace(false);
            }, 500);
        }
    }

    /**
     * 更新编辑和删除状态
     */
    private void updateTabViews(int position) {
        // When a list is empty the menu is made INVISIBLE rather than GONE, so the toolbar keeps
        // its layout.
        if (0 == position) {
            // A null adapter, which means the list is not yet loaded, is treated like an empty
            // list. Only the cache bar shows and the menu is hidden.
            if (completedFragment.getAdapter() == null || ArrayUtils.isEmpty(completedFragment.getAdapter().getData())) {
                getBinding().rlyCacheSpace.setVisibility(View.VISIBLE);
                getBinding().llyEditAll.setVisibility(View.GONE);
                getBinding().llyDownloadOperation.setVisibility(View.GONE);
                toolbarRightMenu.setVisibility(View.INVISIBLE);
            } else {
                // In edit mode the edit-all bar replaces the cache bar, the menu reads
                // edit-completed, and delete is enabled only while at least one item is selected.
                if (completedFragment.getIsEditState()) {
                    getBinding().rlyCacheSpace.setVisibility(View.GONE);
                    getBinding().llyEditAll.setVisibility(View.VISIBLE);
                    getBinding().llyDownloadOperation.setVisibility(View.GONE);
                    toolbarRightMenu.setVisibility(View.VISIBLE);
                    toolbarRightMenu.setText(getString(R.string.download_edit_completed));
                    updateDeleteState(completedFragment.getSelectedCount() > 0);
                } else {
                    // Normal mode on the completed tab shows the cache bar and the management
                    // menu.
                    getBinding().rlyCacheSpace.setVisibility(View.VISIBLE);
                    getBinding().llyEditAll.setVisibility(View.GONE);
                    getBinding().llyDownloadOperation.setVisibility(View.GONE);
                    toolbarRightMenu.setVisibility(View.VISIBLE);
                    toolbarRightMenu.setText(getString(R.string.download_management));
                }
            }
        } else if (1 == position) {
            // Unlike the empty completed tab, the empty downloading tab also makes the cache bar
            // INVISIBLE, so neither bar shows.
            if (downloadingFragment.getAdapter() == null || ArrayUtils.isEmpty(downloadingFragment.getAdapter().getData())) {
                getBinding().rlyCacheSpace.setVisibility(View.INVISIBLE);
                getBinding().llyEditAll.setVisibility(View.GONE);
                getBinding().llyDownloadOperation.setVisibility(View.GONE);
                toolbarRightMenu.setVisibility(View.INVISIBLE);
            } else {
                if (downloadingFragment.getIsEditState()) {
                    getBinding().rlyCacheSpace.setVisibility(View.GONE);
                    getBinding().llyEditAll.setVisibility(View.VISIBLE);
                    getBinding().llyDownloadOperation.setVisibility(View.GONE);
                    toolbarRightMenu.setVisibility(View.VISIBLE);
                    toolbarRightMenu.setText(getString(R.string.download_edit_completed));
                    updateDeleteState(downloadingFragment.getSelectedCount() > 0);
                } else {
                    // Normal mode on the downloading tab shows the operation bar (start, pause,
                    // clear) instead of the cache bar.
                    getBinding().rlyCacheSpace.setVisibility(View.GONE);
                    getBinding().llyEditAll.setVisibility(View.GONE);
                    getBinding().llyDownloadOperation.setVisibility(View.VISIBLE);
                    toolbarRightMenu.setVisibility(View.VISIBLE);
                    toolbarRightMenu.setText(getString(R.string.download_management));
                }
            }
        }
    }

    /**
     * 删除按钮状态
     */
    public void updateDeleteState(boolean isEnable) {
        // Dark red when enabled, pale red when disabled. A disabled view does not deliver clicks,
        // so deleteSelected cannot run with nothing selected.
        getBinding().tvSelectedDel.setEnabled(isEnable);
        getBinding().tvSelectedDel.setTextColor(isEnable ?
                ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.red_DF3636) :
                ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.red_EFBFBF));
    }

    /**
     * 是否有正在下载中的状态
     */
    public void updateInitDowningState(boolean b) {
        // True shows pause-all and false shows start-all, so exactly one of the two buttons is
        // visible after each call.
        LogUtils.logD("VideoCache:---->>是否有正在下载中的: " + b);
        if (b) {
            getBinding().tvAllStart.setVisibility(View.GONE);
            getBinding().tvAllPause.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvAllStart.setVisibility(View.VISIBLE);
            getBinding().tvAllPause.setVisibility(View.GONE);
        }
    }

    /**
     * 更新视图状态，删除或已停止下载后使用
     */
    public void updateViewState() {
        // Reads the ViewPager's current item directly rather than currentTabPosition; both track
        // the selected page.
        updateTabViews(getBinding().vpContent.getCurrentItem());
    }

    /**
     * 提示用户设置移动网络下载开关
     */
    private void showMobileNetworkDialog() {
        // Option order matters. Index 0 opens the settings route, and index 1, close, has no
        // action in the callback.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.dialog_open_network_download));
        list.add(getString(R.string.dialog_close));
        new PmDialog.Builder(getContext()).showCenterOperationDialog(
                getString(R.string.dialog_mobile_network_download_video_paused_tips),
                list, (dialog, which) -> {
                    if (0 == which) {
                        ARouterHelper.getInstance().startActivity("/User/Settings");
                    }
                });
    }

    /**
     * 清空下载目录文件夹
     */
    private void clearEmptyDownloadDir() {
        // The whole download folder is emptied only when the total size of cache records is 0, and
        // the deletion result is logged. This check uses the record total, not the real total
        // shown in the cache bar.
        if (0L == PolyvDownloadCacheHelper.getInstance().getDownloadCacheRecordTotalSize()) {
            LogUtils.logD("VideoCache:---->>清空下载目录：" +
                    PolyvSDKClient.getInstance().getDownloadDir().getAbsolutePath() + "--result:" +
                    FileUtils.deleteAllInDir(PolyvSDKClient.getInstance().getDownloadDir()));
        }
    }
}
