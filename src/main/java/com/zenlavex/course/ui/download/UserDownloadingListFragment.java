/*
 * Shows the list of sections whose video downloads are not yet finished, read once from the
 * download cache when the view is created. Outside edit mode, tapping a row switches that
 * section's download state, after a network check. About 100 ms later every row's downloader is
 * checked, and the host activity is told whether any download is running. In edit mode, taps build
 * a selection in selectedSections, and the selection size turns the host's delete control on or
 * off. The public bulk actions post a DeleteDownloadCacheEvent with page type 0 after deleting,
 * and this fragment's own subscription answers that event by redrawing the list.
 */
package com.zenlavex.course.ui.download;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.zenlavex.common.R;
import com.zenlavex.common.adapter.WrapContentLinearLayoutManager;
import com.zenlavex.common.event.download.DeleteDownloadCacheEvent;
import com.zenlavex.common.event.download.DownloadVideoListenerEvent;
import com.zenlavex.common.helper.polyvdownload.PolyvDownloadCacheHelper;
import com.zenlavex.common.helper.polyvdownload.QdPolyvDownloaderManager;
import com.zenlavex.common.helper.polyvdownload.bean.DownloadSectionInfo;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.course.ui.adapter.DownloadingSectionAdapter;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.listener.OnItemChildClickListener;
import com.zenlavex.lib_base.listener.OnItemClickListener;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.NetworkUtils;
import com.zenlavex.lib_base.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

public class UserDownloadingListFragment extends BaseBindingListFragment<UserDownloadCompletedListContract.Presenter, CommonRefreshListBinding, DownloadSectionInfo, DownloadingSectionAdapter> implements UserDownloadCompletedListContract.UiView {


    /**
     * Flipped only by updateEditState; while true, a row tap changes the selection and never
     * touches the download.
     */
    private boolean editState = false;
    /**
     * Items marked for deletion, kept in step with each item's choice flag; the contains checks
     * stop an item being added twice.
     */
    private final List<DownloadSectionInfo> selectedSections = new ArrayList<>();

    @Override
    protected UserDownloadCompletedListContract.Presenter createPresenter() {
        return new UserDownloadCompletedListContract.Presenter(this);
    }

    /**
     * Paging and pull-to-refresh are off because loadDownloadingSections sets the full list in one
     * call.
     */
    @Override
    protected boolean isEnableLoadMore() {
        return false;
    }

    @Override
    protected boolean isEnablePageRefresh() {
        return false;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected DownloadingSectionAdapter createAdapter() {
        return new DownloadingSectionAdapter(getActivity(), mRvList);
    }

    /**
     * Left empty; the list is filled by loadDownloadingSections from onViewCreated.
     */
    @Override
    protected void getData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The cached list is set before the click and event listeners are bound.
        loadDownloadingSections();
        bindItemListeners();

    }

    private void bindItemListeners() {

        setOnItemClickListener(new OnItemClickListener<DownloadingSectionAdapter, DownloadSectionInfo>() {
            @Override
            protected void onItemClick(DownloadingSectionAdapter adapter, View view, int position, DownloadSectionInfo item) {
                // Edit mode takes precedence, so a tap made while selecting never starts or pauses
                // a download.
                if (editState) {
                    toggleSectionChoice(view, position, item);
                    return;
                }

                // With no network the download state is left unchanged, and only a toast is shown.
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    showToast(getString(R.string.toast_not_network));
                    return;
                }
                QdPolyvDownloaderManager.switchDownloadState(item);

                // Waits 100 ms, then rescans every row so the host's running indicator matches the
                // switch just made.
                getBinding().rvList.postDelayed(() -> checkAllDownloadState(), 100);
            }
        });

        // A child click toggles the selection whether or not edit mode is on.
        setOnItemChildClickListener(new OnItemChildClickListener<DownloadingSectionAdapter, DownloadSectionInfo>() {
            @Override
            protected void onItemChildClick(DownloadingSectionAdapter adapter, View view, int viewId, int position, DownloadSectionInfo item) {
                toggleSectionChoice(view, position, item);
            }
        });

        // For events of type 4 that carry a section, that section's choice flag is cleared; in
        // edit mode it is also dropped from the selection.
        RxBus.getInstance().toObservable(this, DownloadVideoListenerEvent.class)
                .subscribe(downloadVideoListenerEvent -> {
                    if (downloadVideoListenerEvent == null) {
                        return;
                    }
                    if (4 == downloadVideoListenerEvent.getEventType() && downloadVideoListenerEvent.getSectionInfo() != null) {
                        downloadVideoListenerEvent.getSectionInfo().setChoice(false);
                        if (editState && selectedSections.contains(downloadVideoListenerEvent.getSectionInfo())) {
                            selectedSections.remove(downloadVideoListenerEvent.getSectionInfo());
                        }
                    }
                }).isDisposed();


        // Only page type 0 is handled, which is the value deleteAll and deleteSelected post, so
        // their deletions redraw this list; other types are ignored.
        RxBus.getInstance().toObservable(this, DeleteDownloadCacheEvent.class).subscribe(deleteDownloadCacheEvent -> {
            if (deleteDownloadCacheEvent == null) {
                return;
            }
            if (deleteDownloadCacheEvent.getDownloadPageType() == 0
                    && getAdapter() != null) {
                getAdapter().notifyDataSetChanged();
            }
        }).isDisposed();
    }

    /**
     * Reports whether at least one listed section has a running downloader, stopping at the first
     * one found. A null downloader counts as not running. An empty or null list sends false. For
     * three rows where only the second is downloading, the loop breaks at index 1 and the host
     * gets true.
     */
    private void updateDownloadingState(List<DownloadSectionInfo> downloadingSectionCache) {
        boolean noDownloading = true;
        if (!ArrayUtils.isEmpty(downloadingSectionCache)) {
            for (int i = 0; i < downloadingSectionCache.size(); i++) {
                PolyvDownloader downloader = QdPolyvDownloaderManager.getPolyvDownloader(downloadingSectionCache.get(i));
                if (downloader != null && downloader.isDownloading()) {
                    noDownloading = false;
                    break;
                }
            }
        }
        // Only a UserDownloadsActivity host is told; any other host gets no update.
        if (getActivity() instanceof UserDownloadsActivity) {
            ((UserDownloadsActivity) getActivity()).updateInitDowningState(!noDownloading);
        }
    }

    private void loadDownloadingSections() {
        // The cached list is handed straight to the adapter with setNewData, after the running
        // state has been computed from it.
        List<DownloadSectionInfo> downloadingSectionCache = PolyvDownloadCacheHelper.getInstance().getDownloadingSectionCache();
        LogUtils.logD("VideoCache:---->>缓存中课程\n" + JsonParseUtil.parseToJson(downloadingSectionCache));
        updateDownloadingState(downloadingSectionCache);
        getAdapter().setNewData(downloadingSectionCache);
        getAdapter().setEmptyStatusTips(getString(R.string.no_download));
        showContent();
    }

    /**
     * Flips the item's choice flag, sets the row icon and its colour to match, and adds or removes
     * the item from selectedSections. It then redraws the row, passing the item as payload, and
     * tells the host whether anything is selected. Selecting one item with none chosen gives size
     * 1, which enables delete; deselecting it gives 0, which disables delete.
     */
    private void toggleSectionChoice(View view, int position, DownloadSectionInfo item) {
        IconTextView iconTextView = (IconTextView) view.findViewById(com.zenlavex.course.R.id.itv_select_state);
        if (item.isChoice()) {
            iconTextView.setText(com.zenlavex.lib_base.R.string.ic_video_tobe_download);
            iconTextView.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.gray_a3a3a3));
            item.setChoice(false);
            if (selectedSections.contains(item)) {
                selectedSections.remove(item);
            }
        } else {
            iconTextView.setText(com.zenlavex.lib_base.R.string.ic_video_download_completed2);
            iconTextView.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.green_5bba54));
            item.setChoice(true);
            if (!selectedSections.contains(item)) {
                selectedSections.add(item);
            }
        }
        getAdapter().notifyItemChanged(position, item);
        if (getActivity() instanceof UserDownloadsActivity) {
            ((UserDownloadsActivity) getActivity()).updateDeleteState(selectedSections.size() > 0 ? true : false);
        }
    }

    /**
     * Does nothing when there is no adapter or the list is empty, so the host indicator keeps its
     * last value.
     */
    public void checkAllDownloadState() {
        if (getAdapter() != null && !ArrayUtils.isEmpty(getAdapter().getData())) {
            updateDownloadingState(getAdapter().getData());
        }
    }

    /**
     * 开始全部下载
     */
    public void continueDownloadAll() {
        // Delegates to the SDK manager; the list and the host indicator are not refreshed here.
        PolyvDownloaderManager.startAll(getContext());
        LogUtils.logD("VideoCache:---->>全部开始");
    }

    /**
     * 暂停全部下载
     */
    public void pauseAll() {
        PolyvDownloaderManager.stopAll();
        LogUtils.logD("VideoCache:---->>全部停止");
    }

    /**
     * 删除下载队列
     */
    public void deleteAll() {
        // The confirmation dialog is not shown when nothing is listed.
        if (getAdapter() == null || ArrayUtils.isEmpty(getAdapter().getData())) {
            return;
        }

        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null, getString(R.string.dialog_do_you_want_to_clear_all_download_tasks), (confirmed) -> {
                    // Work happens only on confirm: tasks are deleted first, then cache entries,
                    // then the selection is cleared and downloads are released. Last, the event
                    // with page type 0 is posted, which the subscription above turns into a
                    // redraw.
                    if (confirmed) {
                        List<DownloadSectionInfo> downloadSectionInfos = getAdapter().getData();
                        QdPolyvDownloaderManager.deleteTask(downloadSectionInfos);
                        PolyvDownloadCacheHelper.getInstance().deleteSectionFromCache(downloadSectionInfos, true);
                        selectedSections.clear();
                        PolyvDownloaderManager.releaseDownload();
                        RxBus.getInstance().post(new DeleteDownloadCacheEvent(0));
                    }
                });
    }

    public void selectAll() {
        if (getAdapter() == null || ArrayUtils.isEmpty(getAdapter().getData())) return;


        // The adapter marks every row. The selection is then replaced, not appended to, so calling
        // this twice cannot leave duplicates; with 5 rows the size is 5 and delete is enabled.
        getAdapter().selectAll();
        selectedSections.clear();
        selectedSections.addAll(getAdapter().getData());
        if (getActivity() instanceof UserDownloadsActivity) {
            ((UserDownloadsActivity) getActivity()).updateDeleteState(selectedSections.size() > 0);
        }
        LogUtils.logD("VideoCache:---->>mChoicePosition.size: " + selectedSections.size());
    }


    public void deleteSelected() {
        if (getAdapter() == null || ArrayUtils.isEmpty(getAdapter().getData())) return;

        // A snapshot is taken so the selection can be emptied before the deletion runs. If nothing
        // was selected, the method returns after that clear and posts no event.
        List<DownloadSectionInfo> deleteIds = new ArrayList<>();


        deleteIds.addAll(selectedSections);

        selectedSections.clear();

        if (ArrayUtils.isEmpty(deleteIds)) {
            return;
        }


        // Same order as deleteAll, tasks first and then cache entries, but without releasing
        // downloads or asking for confirmation.
        QdPolyvDownloaderManager.deleteTask(deleteIds);
        PolyvDownloadCacheHelper.getInstance().deleteSectionFromCache(deleteIds, true);
        RxBus.getInstance().post(new DeleteDownloadCacheEvent(0));
    }

    public boolean getIsEditState() {
        return editState;
    }

    public void updateEditState() {

        // Each call toggles the mode and passes the new value to the adapter. Leaving edit mode
        // empties selectedSections.
        editState = !editState;
        getAdapter().updateEditState(editState);
        if (!editState) {
            selectedSections.clear();
        }
    }

    public int getSelectedCount() {
        // Counts entries in selectedSections, which holds no duplicates because of the contains
        // checks and the replace in selectAll.
        return selectedSections.size();
    }

}
