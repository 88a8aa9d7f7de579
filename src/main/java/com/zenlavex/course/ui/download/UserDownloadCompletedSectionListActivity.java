/*
 * Shows the downloaded sections of one course, lets the user open a section for study, and lets
 * the user select and delete downloads in an edit mode. The course arrives serialized in the
 * launching intent. `refreshSectionList` flattens its chapters into one sorted list and builds the
 * adapter and header once. Whether the course can be studied comes from the presenter's
 * `updateCourseVideos` callback when connected, or from the first section's validity end time when
 * offline. RxBus events keep the page in step with login changes, course updates and deletions;
 * `deleteSelected` posts one of these events and this page's own subscriber then refreshes or
 * closes the page.
 */
package com.zenlavex.course.ui.download;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.entity.course.download.CourseVideosEntity;
import com.zenlavex.common.event.download.CloseExistedPageEvent;
import com.zenlavex.common.event.download.CourseSelectionChangeEvent;
import com.zenlavex.common.event.download.DeleteDownloadCacheEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.polyvdownload.PolyvDownloadCacheHelper;
import com.zenlavex.common.helper.polyvdownload.QdPolyvDownloaderManager;
import com.zenlavex.common.helper.polyvdownload.bean.DownloadCourseInfo;
import com.zenlavex.common.helper.polyvdownload.bean.DownloadSectionInfo;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.course.databinding.ActUserDownloadCompletedSectionListBinding;
import com.zenlavex.course.ui.adapter.DownloadCompletedSectionAdapter;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.listener.OnItemChildClickListener;
import com.zenlavex.lib_base.listener.OnItemClickListener;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.NetworkUtils;
import com.zenlavex.lib_base.util.StringUtils;
import com.zenlavex.lib_base.util.TimeUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.widget.IconTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Registered under this route so other screens can open it through ARouter with a "Bundle" extra
 * carrying the course.
 */
@Route(path = "/Course/MyDownloadCompletedSectionListAct")
public class UserDownloadCompletedSectionListActivity extends
        BaseBindingUiActivity<DownloadCompletedSectionListContract.Presenter, ActUserDownloadCompletedSectionListBinding> implements DownloadCompletedSectionListContract.UiView {

    /**
     * Set from the intent in `initData`, and replaced by a matching `CourseSelectionChangeEvent`;
     * `refreshSectionList` and `openSection` read its chapters, id and type.
     */
    private DownloadCourseInfo courseInfo;

    /**
     * 管理按钮
     */
    private TextView editMenuText;

    /**
     * 视频数目
     */
    private TextView videoCountText;

    /**
     * 编辑模式
     */
    private boolean editMode;

    /**
     * 课程是否可学
     */
    private boolean canLearn = false;

    /**
     * 记录下载课程选择Item位置
     */
    private final List<String> selectedPositions = new ArrayList<>();

    /**
     * The presenter is bound to this view, so its course-video result comes back through
     * `updateCourseVideos`.
     */
    @Override
    protected DownloadCompletedSectionListContract.Presenter createPresenter() {
        return new DownloadCompletedSectionListContract.Presenter(this);
    }

    @Override
    public ActUserDownloadCompletedSectionListBinding initViewBinding() {
        return ActUserDownloadCompletedSectionListBinding.inflate(getLayoutInflater());
    }

    /**
     * The toolbar menu is added before `initData`, so `editMenuText` already exists when the list
     * and its events are set up.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping the menu switches edit mode only when `checkLogin` returns true; otherwise
        // nothing changes here.
        editMenuText = addToolbarRightMenuWithTextView(getString(com.zenlavex.common.R.string.download_management), v -> {
            if (QdAppUtils.checkLogin()) {
                toggleEditMode();
            }
        });
        initData();
    }

    /**
     * Adds the study, select-all and delete buttons to the click handling in `onClick`.
     */
    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().tvStudyState.setOnClickListener(this);
        getBinding().tvSelectAll.setOnClickListener(this);
        getBinding().tvSelectedDel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (com.zenlavex.course.R.id.tv_study_state == viewId) {//进入学习
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "user_my_downloads_sections@to_learning");
            // `canLearn` starts false, so until the presenter answers or the offline check runs,
            // this tap only shows the expired warning.
            if (canLearn) {
                openSection(null);
            } else {
                showIconToastWarning(getString(com.zenlavex.common.R.string.course_has_expired_and_cannot_be_learned));
            }
        } else if (com.zenlavex.course.R.id.tv_select_all == viewId) {//全选
            selectAll();
        } else if (com.zenlavex.course.R.id.tv_selected_del == viewId) {//删除
            deleteSelected();
        }
    }

    /**
     * Created lazily by the first successful `refreshSectionList`; null until then, which is why
     * every user of it checks for null first.
     */
    private DownloadCompletedSectionAdapter sectionAdapter;

    /**
     * Reads the course and draws the list, then subscribes to three bus events. With no "Bundle"
     * extra, nothing is drawn and no empty view is shown, but the subscriptions are still made.
     */
    private void initData() {
        // The launcher must put a Serializable `DownloadCourseInfo` under "downloadCourseInfo"
        // inside a Bundle stored under the "Bundle" key.
        Bundle extraBundle = getIntent().getBundleExtra("Bundle");
        if (null != extraBundle) {
            courseInfo = (DownloadCourseInfo) extraBundle.getSerializable("downloadCourseInfo");
            if (null != courseInfo) {
                setTitle(courseInfo.getCourseTitle());
                LogUtils.logD("VideoCache:---->>课程章节列表\n" + JsonParseUtil.parseToJson(courseInfo));
                refreshSectionList();
            } else {
                showEmptyView();
            }
        }
        // Any login-state change closes this page, because the downloads shown belong to the
        // account that opened it.
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class).subscribe(event -> {
            //账号登录状态改变，关闭页面
            finish();
        }).isDisposed();

        // Updates are ignored while editing, so the list and `selectedPositions` do not move under
        // the user's current selection. Only an event whose course id equals this page's course
        // replaces `courseInfo` and rebuilds the list.
        RxBus.getInstance().toObservable(this, CourseSelectionChangeEvent.class).subscribe(event -> {
            if (!editMode && null != event && null != event.getCourseInfo()) {
                //同一课程时更新数据
                if (event.getCourseInfo().getCourseId() == courseInfo.getCourseId()) {
                    courseInfo = event.getCourseInfo();
                    refreshSectionList();
                }
            }
        }).isDisposed();

        RxBus.getInstance().toObservable(this, DeleteDownloadCacheEvent.class).subscribe(event -> {
            //删除缓存事件监听
            if (null != event && 0 != event.getDownloadPageType()) {
                // A page type of 0 is skipped. The type 2 posted by `deleteSelected` lands here
                // after the adapter list has been shrunk.
                if (null != sectionAdapter) {
                    // The count is re-read from the adapter's data. With 2 items left the header
                    // reads "包含2个下载视频" with "2个" in green; with 0 left the page toasts and
                    // finishes.
                    int downloadCount = sectionAdapter.getData().size();
                    if (downloadCount > 0) {
                        videoCountText.setText(StringUtils.stringToHighLight(String.format("包含%d个下载视频", downloadCount), downloadCount + "个", ContextCompat.getColor(getContext(), R.color.green_5bba54), false));
                        sectionAdapter.notifyDataSetChanged();
                    } else {
                        showToast("已删除该课程所有下载");
                        finish();
                    }
                }
            }
        }).isDisposed();
    }

    /**
     * 打开课程章节
     */
    private void openSection(DownloadSectionInfo _section) {
        // The routes depend on the course type: 0 and 5 are handled, and any other type does
        // nothing in either branch.
        if (null != courseInfo) {
            if (canLearn) {
                switch (courseInfo.getCourseType()) {
                    case 0:
                        // Posting `CloseExistedPageEvent` with type 0 and this course id comes
                        // before opening the special-course page again.
                        if (null != courseInfo) {
                            //关闭已打开的同一课程页面
                            RxBus.getInstance().post(new CloseExistedPageEvent(0, courseInfo.getCourseId()));
                            // A tapped section is passed in the "Bundle" extra so the course page
                            // can start from the downloaded video. The null case, from the study
                            // button, needs a network connection instead.
                            if (null != _section) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("downloadSectionInfo", _section);
                                ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId", courseInfo.getCourseId(), "Bundle", bundle);
                            } else {
                                if (NetworkUtils.isNetworkAvailable(getContext())) {
                                    ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId", courseInfo.getCourseId());
                                } else {
                                    showToast(getString(com.zenlavex.common.R.string.toast_not_network));
                                }
                            }
                        }
                        break;
                    // For type 5 a section opens as a video task keyed by its section id and
                    // title, with "isTeacher" false. Without a section, the student study page for
                    // the course opens.
                    case 5:
                        if (null != _section) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("downloadSectionInfo", _section);
                            ARouterHelper.getInstance().startActivity("/Course/TaskByVideo",
                                    "taskId", _section.getSectionId(),
                                    "taskName", _section.getSectionTitle(), "Bundle", bundle,
                                    "isTeacher", false);
                        } else {
                            if (NetworkUtils.isNetworkAvailable(getContext())) {
                                ARouterHelper.getInstance().startActivity("/StudyCenter/StudentStudyPage", "courseId", courseInfo.getCourseId());
                            } else {
                                showToast(getString(com.zenlavex.common.R.string.toast_not_network));
                            }
                        }
                        break;
                }
            } else {
                // An expired course still routes to its course page when a network is available,
                // so the user can view it online. Type 5 goes to the skill-course route here
                // rather than the study page.
                showIconToastWarning(getString(com.zenlavex.common.R.string.course_has_expired_and_cannot_be_learned));
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    if (courseInfo.getCourseType() == 0) {
                        ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId", courseInfo.getCourseId());
                    } else if (5 == courseInfo.getCourseType()) {
                        ARouterHelper.getInstance().startActivity("/Course/SkillCourse", "courseId", courseInfo.getCourseId());
                    }
                }
            }
        }
    }

    /**
     * 切换编辑模式
     */
    private void toggleEditMode() {
        // Each call flips the mode. Leaving edit mode clears `selectedPositions`, but the items'
        // own choice flags are changed only through the adapter's `updateEditState`.
        editMode = !editMode;

        if (null != editMenuText) {
            editMenuText.setText(getString(editMode ? com.zenlavex.common.R.string.download_edit_completed : com.zenlavex.common.R.string.download_management));
        }

        // The study button is hidden while editing and also when there is no connection, so
        // leaving edit mode offline keeps it hidden.
        getBinding().tvStudyState.setVisibility((editMode || !NetworkUtils.isConnected(getContext())) ? View.GONE : View.VISIBLE);
        getBinding().llyEditAll.setVisibility(editMode ? View.VISIBLE : View.GONE);
        if (null != sectionAdapter) {
            sectionAdapter.updateEditState(editMode);
        }
        if (!editMode) {
            selectedPositions.clear();
        }
    }

    /**
     * 更新删除选择状态
     */
    public void updateDeleteState(boolean _enabled) {
        // Delete is enabled only while at least one position is selected. It is drawn in strong
        // red when enabled and pale red when disabled.
        getBinding().tvSelectedDel.setEnabled(_enabled);
        getBinding().tvSelectedDel.setTextColor(_enabled ? ContextCompat.getColor(getContext(), R.color.red_DF3636) : ContextCompat.getColor(getContext(), R.color.red_EFBFBF));
    }

    /**
     * Flattens every chapter's section list into one list. An empty chapter list, or chapters with
     * no sections, shows the empty view instead.
     */
    private void refreshSectionList() {
        if (!ArrayUtils.isEmpty(courseInfo.getChapterList())) {
            List<DownloadSectionInfo> downloadedSectionList = new ArrayList<>();
            for (int i = 0; i < courseInfo.getChapterList().size(); i++) {
                if (!ArrayUtils.isEmpty(courseInfo.getChapterList().get(i).getSectionInfoList())) {
                    downloadedSectionList.addAll(courseInfo.getChapterList().get(i).getSectionInfoList());
                }
            }
            if (ArrayUtils.isEmpty(downloadedSectionList)) {
                showEmptyView();
            } else {
                LogUtils.logD("VideoCache:---->>排序前\n" + JsonParseUtil.parseToJson(downloadedSectionList));
                // Sorting runs only on API 24 and above, where `Comparator.comparing` exists;
                // older devices keep the stored order. For example, (chapter 2, section 1), (1,
                // 3), (1, 1) become (1, 1), (1, 3), (2, 1).
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Collections.sort(downloadedSectionList, Comparator.comparing(DownloadSectionInfo::getChapterIndex)
                            .thenComparing(DownloadSectionInfo::getSectionIndex));
                }
                LogUtils.logD("VideoCache:---->>排序后\n" + JsonParseUtil.parseToJson(downloadedSectionList));
                // The first call sets up the layout manager, the adapter, the header and the
                // listeners. Later calls only swap the data and update the count text.
                if (null == sectionAdapter) {
                    getBinding().rcySection.setLayoutManager(new LinearLayoutManager(this));
                    sectionAdapter = new DownloadCompletedSectionAdapter(getBinding().rcySection, downloadedSectionList);
                    sectionAdapter.setEmptyStatusTips("暂无下载");
                    View headerView = LayoutInflater.from(getContext()).inflate(com.zenlavex.course.R.layout.layout_header_download_section, null);
                    // The header is inflated without a parent, so its minimum width is set to the
                    // window width so that it spans the row.
                    headerView.setMinimumWidth(UiUtils.getWindowWidth(getContext()));
                    videoCountText = headerView.findViewById(com.zenlavex.course.R.id.tv_video_num);
                    TextView performanceTimeText = headerView.findViewById(com.zenlavex.course.R.id.tv_performance_time);
                    videoCountText.setText(StringUtils.stringToHighLight(String.format("包含%d个下载视频", downloadedSectionList.size()), downloadedSectionList.size() + "个", ContextCompat.getColor(getContext(), R.color.green_5bba54), false));
                    // The validity date comes only from the first section after sorting, compared
                    // with the current time in milliseconds. A future end time shows the date as
                    // yyyy-MM-dd; otherwise the header shows an expired label in red.
                    if (downloadedSectionList.get(0).getPerformanceEndTime() > System.currentTimeMillis()) {
                        performanceTimeText.setText("课程学习有效期：" + TimeUtils.getDateToString(downloadedSectionList.get(0).getPerformanceEndTime(), "yyyy-MM-dd"));
                    } else {
                        performanceTimeText.setText("课程已过期");
                        performanceTimeText.setTextColor(ContextCompat.getColor(getContext(), R.color.red_F37765));
                    }
                    sectionAdapter.addHeaderView(headerView);
                    sectionAdapter.setOnItemClickListener(new OnItemClickListener<DownloadCompletedSectionAdapter, DownloadSectionInfo>() {
                        @Override
                        protected void onItemClick(DownloadCompletedSectionAdapter adapter, View view, int position, DownloadSectionInfo item) {
                            // An item tap toggles its selection in edit mode and opens the section
                            // otherwise. A child-view tap below always toggles the selection,
                            // whatever the mode.
                            if (editMode) {
                                toggleSectionSelection(view, position, item);
                            } else {
                                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(UserDownloadCompletedSectionListActivity.this, "user_my_downloads_sections@item");
                                openSection(item);
                            }
                        }
                    });
                    sectionAdapter.setOnItemChildClickListener(new OnItemChildClickListener<DownloadCompletedSectionAdapter, DownloadSectionInfo>() {
                        @Override
                        protected void onItemChildClick(DownloadCompletedSectionAdapter adapter, View view, int viewId, int position, DownloadSectionInfo item) {
                            toggleSectionSelection(view, position, item);
                        }
                    });
                } else {
                    // `setNewData` replaces the adapter's list. `videoCountText` exists only if
                    // the header branch ran earlier.
                    sectionAdapter.setNewData(downloadedSectionList);
                    if (null != videoCountText) {
                        videoCountText.setText(StringUtils.stringToHighLight(String.format("包含%d个下载视频", downloadedSectionList.size()), downloadedSectionList.size() + "个", ContextCompat.getColor(getContext(), R.color.green_5bba54), false));
                    }
                }
                // When connected, the presenter decides `canLearn` through `updateCourseVideos`.
                // Offline, the first section's end time decides it right away and styles the study
                // button the same way.
                if (NetworkUtils.isConnected(getContext())) {
                    //联网状态下，请求课程是否可学习
                    getPresenter().getCourseVideosInfo(courseInfo.getCourseId(), courseInfo.getCourseType());
                } else {
                    canLearn = downloadedSectionList.get(0).getPerformanceEndTime() > System.currentTimeMillis();
                    if (canLearn) {
                        getBinding().tvStudyState.setEnabled(true);
                        getBinding().tvStudyState.setText(getString(com.zenlavex.common.R.string.to_learn));
                        getBinding().tvStudyState.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    } else {
                        getBinding().tvStudyState.setEnabled(false);
                        getBinding().tvStudyState.setText(getString(com.zenlavex.common.R.string.course_has_expired_and_cannot_be_learned));
                        getBinding().tvStudyState.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_999));
                    }
                }
            }
        } else {
            showEmptyView();
        }
    }

    /**
     * Only a non-empty course directory has any effect. An empty or null result leaves `canLearn`
     * and the button as they were.
     */
    @Override
    public void updateCourseVideos(CourseVideosEntity entity, boolean _isNewData) {
        if (null != entity && !ArrayUtils.isEmpty(entity.getCourseDirectory())) {
            // The server's `isCanWatch` overrides any offline guess. The button is then always
            // made visible, even though `toggleEditMode` hides it while editing.
            canLearn = entity.isCanWatch();
            if (entity.isCanWatch()) {
                getBinding().tvStudyState.setEnabled(true);
                getBinding().tvStudyState.setText(getString(com.zenlavex.common.R.string.to_learn));
                getBinding().tvStudyState.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                getBinding().tvStudyState.setEnabled(false);
                getBinding().tvStudyState.setText(getString(com.zenlavex.common.R.string.course_has_expired_and_cannot_be_learned));
                getBinding().tvStudyState.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_999));
            }
            getBinding().tvStudyState.setVisibility(View.VISIBLE);
            // Videos from all directory entries are merged into one list, so sections are matched
            // by id across chapters.
            List<CourseVideosEntity.CourseDirectoryBean.VideosBean> videosBeanList = new ArrayList<>();
            for (int i = 0; i < entity.getCourseDirectory().size(); i++) {
                if (!ArrayUtils.isEmpty(entity.getCourseDirectory().get(i).getVideos())) {
                    videosBeanList.addAll(entity.getCourseDirectory().get(i).getVideos());
                }
            }
            if (null != sectionAdapter && !ArrayUtils.isEmpty(sectionAdapter.getData())) {
                for (int i = 0; i < sectionAdapter.getData().size(); i++) {
                    for (int j = 0; j < videosBeanList.size(); j++) {
                        // Each section id string is parsed as an int and compared with the video
                        // id. The first match copies the progress and completed flag onto the
                        // adapter item, and sections with no match keep their old values.
                        if (videosBeanList.get(j).getId() == Integer.parseInt(sectionAdapter.getData().get(i).getSectionId())) {
                            sectionAdapter.getData().get(i).setSchedule(videosBeanList.get(j).getSchedule());
                            sectionAdapter.getData().get(i).setLearningCompleted(videosBeanList.get(j).isLearningCompleted());
                            break;
                        }
                    }
                }
                sectionAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 章节选择
     */
    private void toggleSectionSelection(View itemView, int position, DownloadSectionInfo item) {
        // The selection icon is taken from the tapped row's view, so it changes at once before the
        // adapter rebinds the row.
        IconTextView stateIcon = itemView.findViewById(com.zenlavex.course.R.id.itv_select_state);
        // The item's own choice flag decides the direction. The string form of the position is
        // kept in `selectedPositions` with no duplicates, so tapping position 2 twice adds "2" and
        // then removes it.
        if (item.isChoice()) {
            //反选
            stateIcon.setText(R.string.ic_video_tobe_download);
            stateIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_a3a3a3));
            item.setChoice(false);
            if (selectedPositions.contains(String.valueOf(position))) {
                selectedPositions.remove(String.valueOf(position));
            }
            LogUtils.logD("VideoCache:---->>mChoicePosition.size: " + selectedPositions.size());
        } else {
            //选择
            stateIcon.setText(R.string.ic_video_download_completed2);
            stateIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.green_5bba54));
            item.setChoice(true);
            if (!selectedPositions.contains(String.valueOf(position))) {
                selectedPositions.add(String.valueOf(position));
            }
            LogUtils.logD("VideoCache:---->>mChoicePosition.size: " + selectedPositions.size());
        }
        if (null != sectionAdapter) {
            // The item is passed as the payload, so only this row is refreshed.
            sectionAdapter.notifyItemChanged(position, item);
        }
        // The delete button's state follows the selection size after every toggle.
        updateDeleteState(selectedPositions.size() > 0);
    }

    /**
     * 全选
     */
    public void selectAll() {
        if (null != sectionAdapter && !ArrayUtils.isEmpty(sectionAdapter.getData())) {
            // The adapter marks its own items as chosen. Indices 0 to size-1 are then added to
            // `selectedPositions`, skipping ones already there, so 3 items give "0", "1", "2".
            sectionAdapter.selectAll();
            for (int i = 0; i < sectionAdapter.getData().size(); i++) {
                if (!selectedPositions.contains(String.valueOf(i))) {
                    selectedPositions.add(String.valueOf(i));
                }
            }
            updateDeleteState(selectedPositions.size() > 0);
            LogUtils.logD("VideoCache:---->>mChoicePosition.size: " + selectedPositions.size());
        }
    }

    /**
     * 点击删除按钮
     */
    public void deleteSelected() {
        // Stored positions are turned back into adapter items. A position at or beyond the current
        // data size is skipped, so stale entries cannot index past the list.
        if (null != sectionAdapter && !ArrayUtils.isEmpty(sectionAdapter.getData())) {
            List<DownloadSectionInfo> deleteList = new ArrayList<>();
            for (int i = 0; i < selectedPositions.size(); i++) {
                if (sectionAdapter.getData().size() > Integer.parseInt(selectedPositions.get(i))) {
                    deleteList.add(sectionAdapter.getData().get(Integer.parseInt(selectedPositions.get(i))));
                }
            }
            if (!ArrayUtils.isEmpty(deleteList)) {
                // Nothing is deleted until the user confirms; cancelling leaves the selection as
                // it is.
                new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, getString(com.zenlavex.common.R.string.dialog_do_you_want_to_clear_selected_item),
                        getString(com.zenlavex.common.R.string.dialog_cancel), getString(com.zenlavex.common.R.string.dialog_confirm), true, aBoolean -> {
                            if (aBoolean) {
                                //更新下载存储
                                QdPolyvDownloaderManager.deleteTask(deleteList);
                                // The download tasks are removed and the sections are dropped from
                                // the download cache before the selection is cleared.
                                PolyvDownloadCacheHelper.getInstance().deleteSectionFromCache(deleteList, false);
                                selectedPositions.clear();
                                updateDeleteState(selectedPositions.size() > 0);
                                // The deleted items are taken out of the adapter's own data list,
                                // so the handler for the event posted next sees the reduced size.
                                PolyvDownloadCacheHelper.getInstance().listRemove(sectionAdapter.getData(), deleteList);
                                // Type 2 is non-zero, so this page's own subscriber refreshes the
                                // count or closes the page, and other subscribers learn of the
                                // deletion.
                                RxBus.getInstance().post(new DeleteDownloadCacheEvent(2));
                            }
                        });
            }
        }
    }
}
