/*
 * Shows the courses whose downloads have finished, read from PolyvDownloadCacheHelper's local
 * cache, under a fixed header and with an empty-state tip. Tapping a row opens that course's
 * section list. In edit mode, which the host activity switches with updateEditState, a tap instead
 * toggles the row's selection. Selected rows are stored as stringified positions in
 * mChoicePosition, which selectAll and deleteSelected also use. Two RxBus subscriptions reload the
 * list from the cache 200 ms after a matching event and then ask UserDownloadsActivity to refresh
 * its state. deleteSelected posts one of those events itself, so a deletion reaches the screen
 * through the same reload path.
 */
package com.zenlavex.course.ui.download;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenlavex.common.R;
import com.zenlavex.common.event.download.CourseSelectionChangeEvent;
import com.zenlavex.common.event.download.DeleteDownloadCacheEvent;
import com.zenlavex.common.event.download.DownloadVideoListenerEvent;
import com.zenlavex.common.helper.polyvdownload.PolyvDownloadCacheHelper;
import com.zenlavex.common.helper.polyvdownload.QdPolyvDownloaderManager;
import com.zenlavex.common.helper.polyvdownload.bean.DownloadCourseInfo;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.course.ui.adapter.DownloadCompletedCourseAdapter;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

public class UserDownloadCompletedCourseListFragment extends BaseBindingListFragment<UserDownloadCompletedListContract.Presenter,
        CommonRefreshListBinding,
        DownloadCourseInfo,
        DownloadCompletedCourseAdapter> implements UserDownloadCompletedListContract.UiView {

    /**
     * When true, a row tap toggles its selection instead of opening the course; only
     * updateEditState flips it.
     */
    private boolean mIsEditState = false;//正在编辑
    /**
     * Selected positions kept as strings, so contains and remove compare by value; each position
     * is added at most once, and the list is emptied when edit mode ends and at the start of every
     * delete.
     */
    private final List<String> mChoicePosition = new ArrayList<>();

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
        bindItemListeners();

        // setupList has already filled the adapter, so the host activity can now refresh its own
        // view state against the loaded data.
        if (getActivity() instanceof UserDownloadsActivity) {
            ((UserDownloadsActivity) getActivity()).updateViewState();
        }
    }

    private void bindItemListeners() {
        setOnItemClickListener(new com.zenlavex.lib_base.listener.OnItemClickListener<DownloadCompletedCourseAdapter, DownloadCourseInfo>() {
            @Override
            protected void onItemClick(DownloadCompletedCourseAdapter adapter, View view, int position, DownloadCourseInfo data) {
                if (mIsEditState) {
                    // In edit mode a row tap has the same effect as tapping its selection icon.
                    toggleItemSelection(view, position, data);
                } else {
                    if (data != null) {
                        //将选中的课程对象保存下来
                        Bundle bundle = new Bundle();
                        // The whole course object travels as a Serializable under
                        // "downloadCourseInfo", inside a bundle passed with the key "Bundle".
                        bundle.putSerializable("downloadCourseInfo", data);
                        ARouterHelper.getInstance().startActivity("/Course/MyDownloadCompletedSectionListAct", "Bundle", bundle);
                    } else {
                        showIconToastWarning(getString(R.string.toast_course_data_not_obtained));
                    }
                }
            }
        });

        setOnItemChildClickListener(new com.zenlavex.lib_base.listener.OnItemChildClickListener<DownloadCompletedCourseAdapter, DownloadCourseInfo>() {
            @Override
            protected void onItemChildClick(DownloadCompletedCourseAdapter adapter, View view, int viewId, int position, DownloadCourseInfo data) {
                // Child clicks toggle selection without checking mIsEditState.
                toggleItemSelection(view, position, data);
            }
        });


        //监听缓存数据改变事件
        RxBus.getInstance().toObservable(this, DownloadVideoListenerEvent.class).subscribe(event -> {
            // Only type-4 download events trigger a reload here; every other type is ignored.
            if (event != null && 4 == event.getEventType() && getAdapter() != null) {
                // The reload runs 200 ms later through the RecyclerView's message queue.
                mRvList.postDelayed(() -> {
                    List<DownloadCourseInfo> list = PolyvDownloadCacheHelper.getInstance().getDownloadedAssembleCourseCache();
                    getAdapter().setNewData(list);

                    if (getActivity() instanceof UserDownloadsActivity) {
                        ((UserDownloadsActivity) getActivity()).updateViewState();
                    }
                    if (!ArrayUtils.isEmpty(list)) {//避免出现列表中无数据的情况
                        for (int i = 0; i < list.size(); i++) {
                            // Finds the first course whose id equals the event section's course id
                            // and reposts it; e.g. if index 2 holds course 17 and the section
                            // belongs to course 17, only that course is sent in a
                            // CourseSelectionChangeEvent.
                            if (list.get(i) != null && list.get(i).getCourseId() == event.getSectionInfo().getCourseId()) {//从List中找到改变的课程数据
                                RxBus.getInstance().post(new CourseSelectionChangeEvent(list.get(i)));
                                break;
                            }
                        }
                    }

                }, 200);


            }

        }).isDisposed();

        RxBus.getInstance().toObservable(this, DeleteDownloadCacheEvent.class).subscribe(event -> {
            // Page type 0 is ignored; deleteSelected posts type 1, so deletions made on this
            // screen reload this list.
            if (event != null && event.getDownloadPageType() != 0 && getAdapter() != null) {
                mRvList.postDelayed(() -> {
                    List<DownloadCourseInfo> list = PolyvDownloadCacheHelper.getInstance().getDownloadedAssembleCourseCache();
                    getAdapter().setNewData(list);
                    // The tip is set again because the reloaded list may now be empty.
                    getAdapter().setEmptyStatusTips("暂无下载");
                    if (getActivity() instanceof UserDownloadsActivity) {
                        ((UserDownloadsActivity) getActivity()).updateViewState();
                    }
                }, 200);
            }
        }).isDisposed();

    }

    @Override
    protected UserDownloadCompletedListContract.Presenter createPresenter() {
        return new UserDownloadCompletedListContract.Presenter(this);
    }

    @Override
    protected boolean isEnablePageRefresh() {
        // Pull-to-refresh is off; the list is filled only from the local cache.
        return false;
    }

    @Override
    protected boolean isEnableLoadMore() {
        return false;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected DownloadCompletedCourseAdapter createAdapter() {
        return new DownloadCompletedCourseAdapter(mRvList);
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    private void setupList() {
        // Inflated with no parent, so its width is set to the window width by hand.
        View header = LayoutInflater.from(getContext()).inflate(com.zenlavex.course.R.layout.layout_header_download_section, null);
        header.setMinimumWidth(UiUtils.getWindowWidth(getContext()));
        TextView videoNumTv = header.findViewById(com.zenlavex.course.R.id.tv_video_num);
        videoNumTv.setText("已完成下载的视频播放不消耗流量");
        getAdapter().addHeaderView(header);

        List<DownloadCourseInfo> list = PolyvDownloadCacheHelper.getInstance().getDownloadedAssembleCourseCache();

        // Dumps the cached course list as JSON to the debug log.
        LogUtils.logD("VideoCache:---->>已缓存课程\n" + JsonParseUtil.parseToJson(list));

        getAdapter().setNewData(list);
        getAdapter().setEmptyStatusTips("暂无下载");
        showContent();
    }

    /**
     * 切换编辑：选中 和 未选中 的状态切换
     */
    public void updateEditState() {
        // Leaving edit mode drops the recorded positions; the items' own choice flags are not
        // reset here.
        mIsEditState = !mIsEditState;//切换编辑状态
        getAdapter().switchEditState(mIsEditState);//切换列表编辑显示状态
        if (!mIsEditState) {
            mChoicePosition.clear();
        }
    }

    /**
     * @param view         view，用于控制选中状态图标
     * @param downloadData 当前点击的item
     */
    private void toggleItemSelection(View view, int position, DownloadCourseInfo downloadData) {
        // The item's isChoice flag decides the direction; the icon text and colour are updated
        // directly on the clicked row.
        IconTextView stateView = view.findViewById(com.zenlavex.course.R.id.itv_select_state);
        if (downloadData.isChoice()) {
            stateView.setText(com.zenlavex.lib_base.R.string.ic_video_tobe_download);
            stateView.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.gray_a3a3a3));
            downloadData.setChoice(false);
            // Passing a String calls remove(Object), which deletes the matching value, not the
            // element at an index.
            if (mChoicePosition.contains(String.valueOf(position))) {
                mChoicePosition.remove(String.valueOf(position));
            }
            LogUtils.logD("VideoCache:---->>mChoicePosition.size: " + mChoicePosition.size());
        } else {
            stateView.setText(com.zenlavex.lib_base.R.string.ic_video_download_completed2);
            stateView.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.green_5bba54));
            downloadData.setChoice(true);
            if (!mChoicePosition.contains(String.valueOf(position))) {
                mChoicePosition.add(String.valueOf(position));
            }
            LogUtils.logD("VideoCache:---->>mChoicePosition.size: " + mChoicePosition.size());
        }
        /*
          notifyItemChanged更新单个item数据
         */
        getAdapter().notifyItemChanged(position, downloadData);

        // The host's delete action is enabled only while at least one position is recorded.
        if (getActivity() instanceof UserDownloadsActivity) {
            ((UserDownloadsActivity) getActivity()).updateDeleteState(mChoicePosition.size() > 0);
        }
    }


    /**
     * 删除选中的全部课程
     */
    public void deleteSelected() {
        if (getAdapter() != null && !ArrayUtils.isEmpty(getAdapter().getData())) {

            List<DownloadCourseInfo> list = new ArrayList<>();
            // Each stored position is parsed back to an int, and any position beyond the current
            // data is skipped; e.g. with 3 courses and selections "0" and "5", only course 0 is
            // collected.
            for (int i = 0; i < mChoicePosition.size(); i++) {
                if (getAdapter().getData().size() > Integer.parseInt(mChoicePosition.get(i)))
                    list.add(getAdapter().getData().get(Integer.parseInt(mChoicePosition.get(i))));
            }

            // The selection is cleared before deleting, even if no sections turn out to be
            // deletable.
            mChoicePosition.clear();

            if (!ArrayUtils.isEmpty(list)) {
                // Expands the chosen courses into their individual sections, which are the units
                // the downloader and cache delete.
                List delete = PolyvDownloadCacheHelper.getInstance().getSectionListByCourseList(list);
                if (!ArrayUtils.isEmpty(delete)) {
                    LogUtils.logD("VideoCache:---->>准备删除" + "----size:" + delete.size());
                    // Tasks are removed from the downloader first, then from the cache; the event
                    // posted next makes the subscription in bindItemListeners reload this list.
                    QdPolyvDownloaderManager.deleteTask(delete);
                    PolyvDownloadCacheHelper.getInstance().deleteSectionFromCache(delete, false);
                    RxBus.getInstance().post(new DeleteDownloadCacheEvent(1));
                }
            }
        }
    }


    /**
     * 全选
     */
    public void selectAll() {

        if (getAdapter() != null && !ArrayUtils.isEmpty(getAdapter().getData())) {
            // The adapter marks every item, then positions 0 to size-1 are recorded; e.g. 4
            // courses yield "0" through "3".
            getAdapter().selectAll();

            for (int i = 0; i < getAdapter().getData().size(); i++) {
                if (!mChoicePosition.contains(String.valueOf(i))) {
                    mChoicePosition.add(String.valueOf(i));
                }
            }
            if (getActivity() instanceof UserDownloadsActivity) {
                ((UserDownloadsActivity) getActivity()).updateDeleteState(mChoicePosition.size() > 0);
            }
            LogUtils.logD("VideoCache:---->>mChoicePosition.size: " + mChoicePosition.size());
        }
    }


    public boolean getIsEditState() {
        return mIsEditState;
    }

    public int getSelectedCount() {
        // Counts recorded positions, which can include ones that are no longer within the data.
        return mChoicePosition.size();
    }

}
