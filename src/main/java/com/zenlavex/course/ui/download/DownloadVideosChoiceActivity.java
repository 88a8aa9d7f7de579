/*
 * Lists a course's chapters and videos so they can be queued for offline download. On create it
 * sets up the downloaders and asks the presenter for the course schedule. updateCourseVideos turns
 * the returned directory into chapter and section records, and loadFileSizesAndShowList fills in
 * file sizes on SingleTaskPool before it builds the adapter on the UI thread. The all-download
 * button gathers sections in state -1, checks network, cellular permission and free space, and
 * starts each download only after the user confirms. Started downloads and delete events both call
 * refreshDownloadState 300 ms later.
 */
package com.zenlavex.course.ui.download;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.course.download.CourseVideosEntity;
import com.zenlavex.common.event.download.DeleteDownloadCacheEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.crashlog.utils.SingleTaskPool;
import com.zenlavex.common.helper.polyvdownload.PolyvDownloadCacheHelper;
import com.zenlavex.common.helper.polyvdownload.QdPolyvDownloaderManager;
import com.zenlavex.common.helper.polyvdownload.bean.ChapterInfo;
import com.zenlavex.common.helper.polyvdownload.bean.DownloadCourseInfo;
import com.zenlavex.common.helper.polyvdownload.bean.DownloadSectionInfo;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.common.widget.wheelpicker.utils.DateUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.course.databinding.ActDownloadVideosChoicesBinding;
import com.zenlavex.course.ui.adapter.DownloadVideosChapterAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.DeviceUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.util.network.enums.NetworkState;
import com.zenlavex.lib_base.util.network.util.NetworkStateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 下载视频选择章节界面
 */
@Route(path = "/Course/DownloadVideosChoice")
public class DownloadVideosChoiceActivity extends BaseBindingUiActivity<DownloadVideosChoiceContract.Presenter, ActDownloadVideosChoicesBinding>
        implements DownloadVideosChoiceContract.UiView {

    /**
     * The three fields are filled from the same-named intent extras by the generated injector; 0
     * or null stays when an extra is missing.
     */
    @Autowired(name = "courseId")
    int courseId;
    @Autowired(name = "playType")
    int playType;
    @Autowired(name = "courseName")
    String courseName;

    /**
     * Stays null until file sizes have loaded and the list is built on the UI thread, so the
     * button handler and refreshDownloadState return early before then.
     */
    private DownloadVideosChapterAdapter chapterAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        // The downloaders are set up here, before any section can be started from the all-download
        // button.
        QdPolyvDownloaderManager.initAllPolyvDownloader(getApplicationContext());
        //获取课程视频信息
        getPresenter().getCourseVideosInfo(courseId, playType);

        UMengHelper.onEvent(getApplicationContext(), "download_videos_choice_pv");
    }

    private void initView() {
        //添加右上角toolbar菜单 下载列表
        addToolbarRightMenuWithTextView(getString(R.string.label_my_downloads), view -> {
            // The downloads screen opens only when checkLogin returns true; otherwise this handler
            // does nothing more.
            if (QdAppUtils.checkLogin()) {
                ARouterHelper.getInstance().startActivity("/Course/UserDownloads");
            }
        });

        //全部下载
        getBinding().tvAllDownload.setOnClickListener(view -> {
            // Tapping before the list exists, or with no chapters, does nothing.
            if (chapterAdapter == null || ArrayUtils.isEmpty(chapterAdapter.getData())) {
                return;
            }
            //可添加下载内容
            List<DownloadSectionInfo> downloadList = new ArrayList<>();
            //数据集合--所有可下载内容大小
            long downloadAllSize = 0;
            // Walks every section of every chapter. For example, sections in states -1, -1 and 0
            // with sizes 100, 200 and 300 queue the first two, for a total of 300.
            for (int i = 0; i < chapterAdapter.getData().size(); i++) {
                if (ArrayUtils.isEmpty(chapterAdapter.getData().get(i).getSectionInfoList())) {
                    continue;
                }
                for (int j = 0; j < chapterAdapter.getData().get(i).getSectionInfoList().size(); j++) {
                    //未下载、暂停
                    if (-1 == chapterAdapter.getData().get(i).getSectionInfoList().get(j).getDownloadState()) {
                        downloadList.add(chapterAdapter.getData().get(i).getSectionInfoList().get(j));
                        //统计所有待下载文件总大小
                        downloadAllSize += chapterAdapter.getData().get(i).getSectionInfoList().get(j).getFileSize();
                    }
                }
            }
            LogUtils.logD("VideoCache:---->>可添加下载 count:" + downloadList.size());
            //可添加下载为空
            if (ArrayUtils.isEmpty(downloadList)) {
                showToast(getString(R.string.toast_all_in_the_download_list));
                return;
            }

            //检查条件
            if (checkDownloadCondition(downloadAllSize)) {
                startDownloadAll(downloadList);
            }
        });

        //如果下载删除了，更新下载状态
        RxBus.getInstance().toObservable(this, DeleteDownloadCacheEvent.class).subscribe(deleteDownloadCacheEvent -> getBinding().rcyChapter.postDelayed(() -> refreshDownloadState(), 300)).isDisposed();
    }

    /**
     * 可用存储空间是否足够
     * (预留设备后台操作空间) 文件大小 + 下载缓存总量 + 2G
     * @param downloadAllSize
     * @return
     */
    private boolean hasEnoughFreeSpace(long downloadAllSize){
        //如果下载缓存总量 > 视频缓存目录大小，还需要预留未存入本地的需要下载的文件
        long residue = 0;
        //文件下载中缓存(预留+2M)
        long downloadingCache = PolyvDownloadCacheHelper.getInstance().getDownloadCacheRecordTotalSize() + 2000000;
        // residue is the recorded download total plus a 2,000,000 margin, minus what the download
        // folder already holds. For example, a record of 500,000,000 against a folder of
        // 300,000,000 gives a residue of 202,000,000; a folder larger than the record gives 0.
        long downloaded = DeviceUtils.getFolderSize(PolyvSDKClient.getInstance().getDownloadDir());
        if (downloadingCache > downloaded) {
            residue = downloadingCache - downloaded;
        }
        // The comparison is strict. With the residue above and 1,000,000,000 to download, more
        // than 3,202,000,000 must be available.
        return DeviceUtils.getROMAvailableLongSize(getApplicationContext()) > downloadAllSize + residue + 2000000000;
    }

    /**
     * 全部下载--确定
     * @param downloadList
     */
    private void startDownloadAll(List<DownloadSectionInfo> downloadList) {
        // Nothing starts and nothing is cached unless the dialog's callback flag is true.
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null, getString(R.string.dialog_confirm_download_all_video), bool -> {
                    //确定后全部开始下载
                    if (bool) {
                        //开始下载
                        for (int i = 0; i < downloadList.size(); i++) {
                            // Null entries are skipped here, but the whole list, nulls included,
                            // is passed to addSectionListToCache below.
                            if (null != downloadList.get(i)) {
                                //下载进度重置为零
                                downloadList.get(i).setPercent(0);
                                //启动下载
                                QdPolyvDownloaderManager.getPolyvDownloader(downloadList.get(i)).start(getApplicationContext());
                            }
                        }
                        //全部添加待下载缓存--存储本地
                        PolyvDownloadCacheHelper.getInstance().addSectionListToCache(downloadList);
                        //300毫秒后检测下载状态--刷新下载状态
                        getBinding().rcyChapter.postDelayed(() -> refreshDownloadState(), 300);
                    }
                });
    }

    /**
     * 移动网络下视频下载暂停提示
     */
    private void showMobileNetworkDialog() {
        List<String> buttonText = new ArrayList<>();
        buttonText.add(getString(R.string.dialog_open_network_download));
        buttonText.add(getString(R.string.dialog_close));
        new PmDialog.Builder(getContext())
                //确定--跳转到设置,关闭直接关闭
                .showCenterOperationDialog(getString(R.string.dialog_mobile_network_download_video_paused_tips), buttonText, (text, position) -> {
                    // Positions follow the order of buttonText: 0 is the open-network button and 1
                    // is the close button.
                    switch (position) {
                        case 0: //开启移动网络下载
                            //跳转设置开启
                            ARouterHelper.getInstance().startActivity("/User/Settings");
                            break;
                        case 1: //关闭
                            break;
                    }
                });
    }

    /**
     * vids and downloadSectionInfoList are filled in the same order, one entry per section, so
     * index j in both refers to the same section. addAll adds the same section objects, so sizes
     * written here appear in the chapter lists that the adapter shows.
     */
    private void loadFileSizesAndShowList(DownloadCourseInfo downloadCourseInfo, boolean isLock) {
        // A null course or one with no chapters returns without showing any view state.
        if (downloadCourseInfo == null || ArrayUtils.isEmpty(downloadCourseInfo.getChapterList())) {
            return;
        }

        //录入视频文件大小
        showToast("正在加载获取视频文件大小...");
        List<DownloadSectionInfo> downloadSectionInfoList = new ArrayList<>();
        List<String> vids = new ArrayList<>();
        for (int i = 0; i < downloadCourseInfo.getChapterList().size(); i++) {
            if (ArrayUtils.isEmpty(downloadCourseInfo.getChapterList().get(i).getSectionInfoList())) {
                continue;
            }
            for (int j = 0; j < downloadCourseInfo.getChapterList().get(i).getSectionInfoList().size(); j++) {
                vids.add(downloadCourseInfo.getChapterList().get(i).getSectionInfoList().get(j).getVid());
            }
            downloadSectionInfoList.addAll(downloadCourseInfo.getChapterList().get(i).getSectionInfoList());
        }
        // With no vids, isLock chooses the empty-view text, and the all-download button is hidden.
        if (ArrayUtils.isEmpty(vids)) { //当前课程没有可下载视频文件
            if (isLock) {
                showEmptyView(getString(R.string.unlocked_courses_cannot_be_cached_temporarily));
            } else {
                showEmptyView();
            }
            getBinding().tvAllDownload.setVisibility(View.GONE);
            return;
        }
        SingleTaskPool.execute(() -> {
            try {
                //文件大小录入完成后，开启listView显示，避免页面卡顿
                for (int j = 0; j < vids.size(); j++) {
                    long fileSize;
                    try {
                        // A null video object or an exception skips that vid, which keeps the size
                        // set by updateCourseVideos.
                        PolyvVideoVO videoVO = PolyvSDKUtil.loadVideoJSON2Video(vids.get(j));
                        if (videoVO == null) {
                            continue;
                        }
                        //加载文件大小落地
                        fileSize = videoVO.getFileSizeMatchVideoType(2, 0);
                    } catch (Exception e) {
                        Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        continue;
                    }
                    // Only a positive loaded size replaces the size from the API; a size of 0 or
                    // less leaves it unchanged.
                    if (!ArrayUtils.isEmpty(downloadSectionInfoList) && downloadSectionInfoList.get(j) != null) {
                        LogUtils.logD("VideoCache:---->>文件大小：" + downloadSectionInfoList.get(j).getSectionTitle() + ">>> " + downloadSectionInfoList.get(j).getFileSize() + "  " + fileSize);
                        //文件大小大于0时更新列表下载数据大小
                        if (fileSize > 0) {
                            downloadSectionInfoList.get(j).setFileSize(fileSize);
                        }
                    }
                }
                // The list is built on the main thread, once the sizes are in.
                runOnUiThread(() -> {
                    //显示内容
                    showContent();
                    //章节列表数据加载--文件大小录入
                    getBinding().rcyChapter.setLayoutManager(new LinearLayoutManager(getContext()));
                    // The adapter takes downloadCourseInfo's chapter list, whose sections now hold
                    // the loaded sizes.
                    chapterAdapter = new DownloadVideosChapterAdapter(this, getBinding().rcyChapter, downloadCourseInfo.getChapterList(), isLock);
                    if (isLock) {
                        // When locked videos were skipped, a footer as wide as the window is
                        // appended below the chapters.
                        View footerView = LayoutInflater.from(getContext()).inflate(com.zenlavex.course.R.layout.layout_footer_download_lock,null);
                        footerView.setMinimumWidth(UiUtils.getWindowWidth(getContext()));
                        chapterAdapter.addFooterView(footerView);
                    }
                });
            } catch (Exception e) {
                // Any other exception ends the loop, and the list is not shown.
                Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
            }
        });
    }

    /**
     * 检查下载条件
     * @param totalSize
     * @return
     */
    public boolean checkDownloadCondition(long totalSize){
        // The checks run in order: no network, then cellular without permission, then free space.
        // The first one that fails shows its own message and returns false.
        if (NetworkState.NONE == NetworkStateUtils.getNetworkState(this)) {
            showIconToastWarning(getString(R.string.toast_not_network));
            return false;
        }
        //移动网络检测
        if (NetworkState.CELLULAR == NetworkStateUtils.getNetworkState(this)) {
            //移动网络下载开关--未开启 --暂不下载
            if (!PmCacheHelper.getInstance().isAllowCellularDownload()) {
                //是否允许移动网络下载视频
                showMobileNetworkDialog();
                return false;
            } else {//已开启
                //上次记录时间与现在和同一天，不做任何操作
                if (!DateUtils.isSameDay(new Date(PmCacheHelper.getInstance().getCellularDownloadToastTipsLastTime()))) {
                    // On cellular with permission, the reminder toast appears at most once per
                    // calendar day, judged by the stored last-tip time, and it never blocks the
                    // download.
                    showToast(getString(R.string.toast_using_mobile_network_download_if_need_close_please_go_to_settings_page_to_handle));
                    //更新记录（未关闭前，一天提醒一次）
                    PmCacheHelper.getInstance().updateCellularDownloadToastTipsLastTime(System.currentTimeMillis());
                }
            }
        }

        //可用存储空间是否足够
        if (hasEnoughFreeSpace(totalSize)) {
            return true;
        } else {
            // When space is short, a dialog with only a close button is shown and the method falls
            // through to return false.
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(null, getString(R.string.dialog_insufficient_free_space_downloading_affects_system_operation_please_clear_useless_content),
                            null, getString(R.string.dialog_close), null);
        }
        return false;
    }

    /**
     * 更新下载进度--下载中、下载完成、下载失败
     */
    public void refreshDownloadState() {
        //更新列表状态
        if (null == chapterAdapter || ArrayUtils.isEmpty(chapterAdapter.getData())) {
            return;
        };
        // Null chapters and chapters without sections are skipped. checkDownloadState receives
        // each section object, and one notifyDataSetChanged after the loops redraws every row.
        for (int i = 0; i < chapterAdapter.getData().size(); i++) {
            if (chapterAdapter.getData().get(i) == null){
                continue;
            };
            //更新缓存中状态
            if (ArrayUtils.isEmpty(chapterAdapter.getData().get(i).getSectionInfoList())) {
                continue;
            };
            for (int j = 0; j < chapterAdapter.getData().get(i).getSectionInfoList().size(); j++) {
                PolyvDownloadCacheHelper.getInstance().checkDownloadState(chapterAdapter.getData().get(i).getSectionInfoList().get(j));
            }
        }
        chapterAdapter.notifyDataSetChanged();
    }

    /**
     * Repeats the schedule request with the injected courseId and playType; the presenter shows
     * the loading view again first.
     */
    @Override
    public void retryLoad() {
        //获取课程视频信息
        getPresenter().getCourseVideosInfo(courseId, playType);
    }


    /**
     * The presenter passes null on every failure, and this method then returns at once because the
     * presenter has already set the empty or error state.
     */
    @Override
    public void updateCourseVideos(CourseVideosEntity result, boolean isFirstLoad) {
        if (result == null || ArrayUtils.isEmpty(result.getCourseDirectory())) {
            return;
        }
        //课程基本信息
        DownloadCourseInfo downloadCourseInfo = new DownloadCourseInfo();
        downloadCourseInfo.setCourseId(courseId);
        //课程标题优先获取接口返回的title
        if (!TextUtils.isEmpty(result.getCourseName())) {
            downloadCourseInfo.setCourseTitle(result.getCourseName());
        } else {
            downloadCourseInfo.setCourseTitle(courseName);
        }
        downloadCourseInfo.setCourseType(playType);

        ArrayList<ChapterInfo> chapterInfos = new ArrayList<>();
        //是否锁定
        boolean isLock = false;
        //遍历章节列表及该章节视频列表
        for (int i = 0; i < result.getCourseDirectory().size(); i++) {
            //章节数据
            ChapterInfo chapterInfo = new ChapterInfo();
            chapterInfo.setChapterTitle(result.getCourseDirectory().get(i).getName());
            chapterInfo.setChapterId(String.valueOf(result.getCourseDirectory().get(i).getId()));

            //节列表数据
            if (!ArrayUtils.isEmpty(result.getCourseDirectory().get(i).getVideos())) {
                List<DownloadSectionInfo> downloadSections = new ArrayList<>();
                for (int j = 0; j < result.getCourseDirectory().get(i).getVideos().size(); j++) {
                    //过滤错误数据
                    if (TextUtils.isEmpty(result.getCourseDirectory().get(i).getVideos().get(j).getVid())) {
                        continue;
                    }
                    //playType为5且未解锁的视频文件，不加入到下载列表
                    if (5 == playType && !result.getCourseDirectory().get(i).getVideos().get(j).isUnlock()) {
                        isLock = true;
                        continue;
                    }
                    DownloadSectionInfo sectionInfo = new DownloadSectionInfo();
                    //courseId
                    sectionInfo.setCourseId(courseId);
                    //课程标题优先获取接口返回的title
                    if (!TextUtils.isEmpty(result.getCourseName())) {
                        sectionInfo.setCourseTitle(result.getCourseName());
                    } else {
                        sectionInfo.setCourseTitle(courseName);
                    }
                    sectionInfo.setCourseType(playType);
                    sectionInfo.setChapterId(chapterInfo.getChapterId());
                    sectionInfo.setChapterTitle(chapterInfo.getChapterTitle());
                    sectionInfo.setSectionId(String.valueOf(result.getCourseDirectory().get(i).getVideos().get(j).getId()));
                    sectionInfo.setSectionTitle(result.getCourseDirectory().get(i).getVideos().get(j).getName());
                    // Chapter and section indexes come from the sequence values in the response,
                    // not from positions in the lists.
                    sectionInfo.setChapterIndex(result.getCourseDirectory().get(i).getSequence());
                    sectionInfo.setSectionIndex(result.getCourseDirectory().get(i).getVideos().get(j).getSequence());
                    //取hd与fluent中较大的文件大小
                    sectionInfo.setFileSize(Math.max(result.getCourseDirectory().get(i).getVideos().get(j).getHdFileSize(),
                            result.getCourseDirectory().get(i).getVideos().get(j).getFluentFileSize()));
                    //有hd文件时码率为2，否则为1
                    sectionInfo.setBitrate(result.getCourseDirectory().get(i).getVideos().get(j).getHdFileSize() > 0 ? 2 : 1);
                    // The size set just above is the larger of the two renditions. For example, hd
                    // 0 with fluent 80 gives 80 and bitrate 1, while hd 120 with fluent 80 gives
                    // 120 and bitrate 2. loadFileSizesAndShowList may replace this size later.
                    sectionInfo.setVid(result.getCourseDirectory().get(i).getVideos().get(j).getVid());
                    sectionInfo.setFileType(0);

                    //查看该视频文件下载状态
                    PolyvDownloadCacheHelper.getInstance().checkDownloadState(sectionInfo);

                    downloadSections.add(sectionInfo);
                }
                //可下载视频不为空
                if (!ArrayUtils.isEmpty(downloadSections)) {
                    // A section list is set only when it is non-empty, so a chapter whose videos
                    // were all filtered out has no list and is dropped below.
                    chapterInfo.setSectionInfoList(downloadSections);
                }
            }
            //同一章节下,更新chapterInfo
            if (!ArrayUtils.isEmpty(chapterInfo.getSectionInfoList())) {
                chapterInfos.add(chapterInfo);
            }
        }
        // An empty chapter list makes loadFileSizesAndShowList return without showing anything.
        downloadCourseInfo.setChapterList(chapterInfos);
        LogUtils.logD("VideoCache:---->>课程章节：" + JsonParseUtil.parseToJson(downloadCourseInfo));
        //加载文件大小并添加数据
        loadFileSizesAndShowList(downloadCourseInfo, isLock);
    }

    @Override
    protected DownloadVideosChoiceContract.Presenter createPresenter() {
        // The activity acts as the presenter's view and receives updateCourseVideos along with the
        // loading, empty and error states.
        return new DownloadVideosChoiceContract.Presenter(this);
    }

    @Override
    public ActDownloadVideosChoicesBinding initViewBinding() {
        return ActDownloadVideosChoicesBinding.inflate(getLayoutInflater());
    }
}
