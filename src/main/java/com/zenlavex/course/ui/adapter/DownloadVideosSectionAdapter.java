/*
 * Lists the sections of one chapter on the download choice screen and lets the user start a
 * download by tapping a section. Rows render from each section's download state: -1 means not
 * downloaded, 0 waiting, and 1 completed. A tap on a not-downloaded section asks the activity
 * whether the download may start, then starts it and adds the section to the download cache. A
 * single RxBus subscription, created on the first bind, updates row states from download events.
 */
package com.zenlavex.course.ui.adapter;

import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.event.download.DownloadVideoListenerEvent;
import com.zenlavex.common.helper.polyvdownload.PolyvDownloadCacheHelper;
import com.zenlavex.common.helper.polyvdownload.QdPolyvDownloaderManager;
import com.zenlavex.common.helper.polyvdownload.bean.DownloadSectionInfo;
import com.zenlavex.common.helper.polyvdownload.constants.DownloadState;
import com.zenlavex.course.R;
import com.zenlavex.course.ui.download.DownloadVideosChoiceActivity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.widget.CustomToast;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DownloadVideosSectionAdapter extends BaseAdapter<DownloadSectionInfo> {
    private WeakReference<DownloadVideosChoiceActivity> activityRef;
    /**
     * Guards the RxBus subscription so that each adapter subscribes at most once, however many
     * rows it binds.
     */
    private boolean stateListenerAdded;

    public DownloadVideosSectionAdapter(WeakReference<DownloadVideosChoiceActivity> activityRef,
                                        RecyclerView recyclerView, List<DownloadSectionInfo> list) {
        super(recyclerView, R.layout.item_dowload_choice_section_type, list);
        this.activityRef = activityRef;
    }

    /**
     * Sections are matched with equals. Event type 1 moves the matching row to
     * waiting (0), and type 4 moves it to completed (1). Other event types are ignored.
     */
    public void addDownloadStateListener(int currentPos, DownloadSectionInfo sectionInfo) {
        if (stateListenerAdded) return;
        stateListenerAdded = true;
        // The activity taken from the weak reference is passed to RxBus together with the event
        // type. Each event is checked against every row, so a section that appears in two rows
        // updates both.
        RxBus.getInstance().toObservable(activityRef.get(), DownloadVideoListenerEvent.class).subscribe(event -> {
            List<DownloadSectionInfo> data = getData();
            for (int i = 0; event != null && data != null && i < data.size(); i++) {
                DownloadSectionInfo item = data.get(i);
                if (item != null && item.equals(event.getSectionInfo())) {
                    switch (event.getEventType()) {
                        case 1:
                            updateItemState(i, 0);
                            break;
                        case 4:
                            updateItemState(i, 1);
                            break;
                    }
                }
            }
        }).isDisposed();
    }

    /**
     * Positions beyond the list size are ignored. Otherwise only the state is changed, and just
     * that one row is rebound.
     */
    public void updateItemState(int position, @DownloadState int downloadState) {
        if (getData() != null && getData().size() > position) {
            getData().get(position).setDownloadState(downloadState);
            notifyItemChanged(position);
        }
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder helper, DownloadSectionInfo sectionInfo) {
        if (sectionInfo == null) {
            helper.itemView.setVisibility(View.GONE);
            return;
        }
        helper.itemView.setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_section_name, sectionInfo.getSectionTitle())
                .setText(R.id.tv_file_size, Formatter.formatFileSize(mContext, sectionInfo.getFileSize()));
        // State 0 shows the downloading image in place of the icon, and state 1 shows the green
        // completed icon. Any other value, including -1, shows the grey to-be-downloaded icon.
        switch (sectionInfo.getDownloadState()) {
            case 0:
                helper.setVisible(R.id.iv_downloading, true)
                        .setVisible(R.id.itv_download_state, false);
                break;
            case 1:
                helper.setVisible(R.id.iv_downloading, false)
                        .setVisible(R.id.itv_download_state, true)
                        .setText(R.id.itv_download_state, mContext.getString(com.zenlavex.lib_base.R.string.ic_video_download_completed2))
                        .setTextColor(R.id.itv_download_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.green_5bba54));
                break;
            default:
                helper.setVisible(R.id.iv_downloading, false)
                        .setVisible(R.id.itv_download_state, true)
                        .setText(R.id.itv_download_state, mContext.getString(com.zenlavex.lib_base.R.string.ic_video_tobe_download))
                        .setTextColor(R.id.itv_download_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_a3a3a3));
                break;
        }
        // This is called on every bind, but only the first call subscribes.
        addDownloadStateListener(helper.getLayoutPosition(), sectionInfo);
        // The listener is replaced on each bind, so it always refers to the section currently
        // shown in this row.
        helper.itemView.setOnClickListener(v -> {
            if (-1 == sectionInfo.getDownloadState()) { //未下载
                // Without a vid there is nothing to download, so a toast is shown and no download
                // starts.
                if (TextUtils.isEmpty(sectionInfo.getVid())) {
                    CustomToast.showShort(mContext.getString(com.zenlavex.common.R.string.toast_download_resources_are_not_obtained));
                    return;
                }
                if (activityRef != null) {
                    // The activity decides from the file size whether downloading may proceed.
                    // Only then is the downloader for this section started and the section added
                    // to the cache.
                    boolean downloadCondition = activityRef.get().checkDownloadCondition(sectionInfo.getFileSize());
                    if (downloadCondition) {
                        QdPolyvDownloaderManager.getPolyvDownloader(sectionInfo).start(mContext);
                        if (mContext != null)
                            PolyvDownloadCacheHelper.getInstance().addSectionToCache(sectionInfo);
                        // The row is rebound after 100 ms, so it shows whatever state the section
                        // holds by then.
                        helper.itemView.postDelayed(() -> {
                            notifyItemChanged(helper.getLayoutPosition());
                        }, 100);
                    }
                }
            } else if (sectionInfo.getDownloadState() == 0) { //等待下载
                // Waiting and completed sections only show a toast; tapping them starts nothing.
                CustomToast.showShort(mContext.getString(com.zenlavex.common.R.string.toast_already_in_the_cache_list));
            } else if (1 == sectionInfo.getDownloadState()) { //已完成
                CustomToast.showShort(mContext.getString(com.zenlavex.common.R.string.toast_cached));
            }
        });
    }
}
