/*
 * Shows the list of sections that are still downloading and keeps each row's state text, percent
 * label and progress bar current as download events arrive. Rows are bound in convert, which tags
 * each row with a course/section key and stores its holder under that key in viewHolders. The
 * RxBus subscription opened by the constructor finds the holder for each
 * DownloadVideoListenerEvent and rewrites that row in place. initDownloadState sets a row's
 * starting state from the section's saved totals and the Polyv downloader. The editMode flag and
 * each item's choice flag drive the selection icons for select-all and edit actions.
 */
package com.zenlavex.course.ui.adapter;

import android.os.Build;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.zenlavex.common.event.download.DownloadVideoListenerEvent;
import com.zenlavex.common.helper.polyvdownload.QdPolyvDownloaderManager;
import com.zenlavex.common.helper.polyvdownload.bean.DownloadSectionInfo;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.widget.IconTextView;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * 功能:     下载中的视频
 * </p>
 */
public class DownloadingSectionAdapter extends BaseAdapter<DownloadSectionInfo> {

    /**
     * Held weakly so the adapter does not keep the activity alive; it is read only once, when the
     * event subscription is opened.
     */
    private final WeakReference<FragmentActivity> activityRef;

    /**
     * Maps the key built from getCourseId() + getSectionId() to the holder last bound for that
     * section, so an event can update one row without rebinding the list.
     */
    private final HashMap<String, BaseViewHolder> viewHolders = new HashMap<>();
    /**
     * True while the list is in edit mode; convert reads it to show the selection icon and to
     * clear choices.
     */
    private boolean editMode;

    /**
     * The listener is added after activityRef is set, because the subscription needs the activity.
     */
    public DownloadingSectionAdapter(FragmentActivity activity, RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_downloading_section);

        activityRef = new WeakReference<>(activity);
        addDownloadStateListener();
    }

    /**
     * Called from the constructor, while the weak reference still holds the activity passed in;
     * each call opens another subscription.
     */
    public void addDownloadStateListener() {
        RxBus.getInstance()
                .toObservable(activityRef.get(), DownloadVideoListenerEvent.class)
                .subscribe(downloadEvent -> {
                    // Events without a section cannot be matched to a row, so they are dropped.
                    if (null == downloadEvent || null == downloadEvent.getSectionInfo()) return;

                    BaseViewHolder holder = viewHolders.get(downloadEvent.getSectionInfo().getCourseId() + downloadEvent.getSectionInfo().getSectionId());
                    // The holder must be attached and its tag must still equal the event's key;
                    // otherwise it is bound to another row and writing to it would show the wrong
                    // section's state.
                    if (null != holder && holder.getLayoutPosition() >= 0 && holder.itemView.getTag().equals(downloadEvent.getSectionInfo().getCourseId() + downloadEvent.getSectionInfo().getSectionId())) {
                        switch (downloadEvent.getEventType()) {
                            // Event types 1 and 2 set the same downloading text in green.
                            case 1:
                                holder
                                        .setText(R.id.tv_download_state, mContext.getString(com.zenlavex.common.R.string.state_downloading))
                                        .setTextColor(R.id.tv_download_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.green_5bba54));
                                break;

                            case 2:
                                //开始
                                holder
                                        .setText(R.id.tv_download_state, mContext.getString(com.zenlavex.common.R.string.state_downloading))
                                        .setTextColor(R.id.tv_download_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.green_5bba54));
                                break;

                            case 3:
                                //更新下载进度
                                if (holder.getLayoutPosition() >= 0) {
                                    // Multiplies before dividing so integer division keeps the
                                    // percent: percent 250 of total 1000 gives 250 * 100 / 1000 =
                                    // 25; a total of 0 gives 0 instead of dividing by zero.
                                    final int progress = downloadEvent.getTotal() > 0 ? (int) (downloadEvent.getPercent() * 100L / downloadEvent.getTotal()) : 0;
                                    holder
                                            .setText(R.id.tv_download_state, mContext.getString(com.zenlavex.common.R.string.state_downloading))
                                            .setTextColor(R.id.tv_download_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.green_5bba54))
                                            .setText(R.id.tv_download_progress, String.format(mContext.getString(com.zenlavex.common.R.string.download_progress_ratio), progress));
                                    ProgressBar progressBar = holder.getView(R.id.progress_cache);
                                    // The animated setProgress overload exists only from API 24,
                                    // so older devices jump straight to the value.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        progressBar.setProgress(progress, true);
                                    } else {
                                        progressBar.setProgress(progress);
                                    }
                                }
                                break;

                            case 4:
                                //下载完成
                                viewHolders.remove(downloadEvent.getSectionInfo().getCourseId() + downloadEvent.getSectionInfo().getSectionId());
                                notifyDataSetChanged();
                                break;

                            case 5:
                                //下载失败
                                if (null != downloadEvent.getErrorReason()) {
                                    switch (downloadEvent.getErrorReason().getType()) {
                                        // These five reason types show the paused text in red
                                        // instead of the failed text.
                                        case VIDEO_JSON_CLIENT_ERROR:
                                        case NETWORK_DENIED:
                                        case QUESTION_FORMAT_JSON_ERROR:
                                        case ZIP_DOWNLOAD_ERROR:
                                        case VIDEO_DOWNLOAD_ERROR:
                                            holder
                                                    .setText(R.id.tv_download_state, mContext.getString(com.zenlavex.common.R.string.state_download_paused))
                                                    .setTextColor(R.id.tv_download_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.red_ff2b2b));
                                            break;
                                        default:
                                            //下载失败
                                            holder
                                                    .setText(R.id.tv_download_state, mContext.getString(com.zenlavex.common.R.string.state_download_fail))
                                                    .setTextColor(R.id.tv_download_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.red_ff2b2b));
                                            break;
                                    }
                                } else {
                                    holder
                                            .setText(R.id.tv_download_state, mContext.getString(com.zenlavex.common.R.string.state_download_fail))
                                            .setTextColor(R.id.tv_download_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.red_ff2b2b));
                                }
                                LogUtils.logD("VideoCache:---->>下载失败--" + downloadEvent.getSectionInfo().getSectionTitle());
                                break;

                            // Types 6 and 7 both use gray text; each logs the section title.
                            case 6:
                                //等待
                                holder
                                        .setText(R.id.tv_download_state, mContext.getString(com.zenlavex.common.R.string.state_download_waiting))
                                        .setTextColor(R.id.tv_download_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_999));
                                LogUtils.logD("VideoCache:---->>下载进入等待--" + downloadEvent.getSectionInfo().getSectionTitle());

                                break;
                            case 7:
                                //暂停
                                holder
                                        .setText(R.id.tv_download_state, mContext.getString(com.zenlavex.common.R.string.state_download_paused))
                                        .setTextColor(R.id.tv_download_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_999));
                                LogUtils.logD("VideoCache:---->>停止下载--" + downloadEvent.getSectionInfo().getSectionTitle());

                                break;
                            // Any other type shows its raw number as the state text.
                            default:
                                holder
                                        .setText(R.id.tv_download_state, downloadEvent.getEventType() + "")
                                        .setTextColor(R.id.tv_download_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_999));
                                break;
                        }
                    }

                }).isDisposed();
    }

    /**
     * 初始化下载状态
     */
    public void initDownloadState(BaseViewHolder holder, DownloadSectionInfo downloadSectionInfo) {
        // Only writes when the row's tag matches this section; convert sets the tag just before
        // calling here, so on that path the check passes.
        if (holder.itemView.getTag().equals(downloadSectionInfo.getCourseId() + downloadSectionInfo.getSectionId())) {
            PolyvDownloader polyvDownloader = QdPolyvDownloaderManager.getPolyvDownloader(downloadSectionInfo);

            int progress = 0;
            // Same percent rule as the event handler: 50 of 200 gives 25, and a total of 0 leaves
            // 0.
            if (downloadSectionInfo.getTotal() > 0) {
                progress = (int) (downloadSectionInfo.getPercent() * 100L / downloadSectionInfo.getTotal());
            }
            ProgressBar progressBar = holder.getView(R.id.progress_cache);
            // The bar is capped at 100, while the text label gets the uncapped value.
            progressBar.setProgress(Math.min(100, progress));
            holder.setText(R.id.tv_download_progress, String.format(mContext.getString(com.zenlavex.common.R.string.download_progress_ratio), progress));
            // At 100 or more the row shows completed, whatever the downloader reports.
            if (progress >= 100) {
                holder
                        .setText(R.id.tv_download_state, mContext.getString(com.zenlavex.common.R.string.download_completed))
                        .setTextColor(R.id.tv_download_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.green_5bba54));
            } else {
                // Below 100 the order is: active downloader shows downloading, a non-empty vid
                // queued in PolyvDownloaderManager shows waiting, anything else shows paused.
                if (null != polyvDownloader && polyvDownloader.isDownloading()) {
                    holder
                            .setText(R.id.tv_download_state, mContext.getString(com.zenlavex.common.R.string.state_downloading))
                            .setTextColor(R.id.tv_download_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.green_5bba54));
                } else if (!TextUtils.isEmpty(downloadSectionInfo.getVid()) && PolyvDownloaderManager.isWaitingDownload(downloadSectionInfo.getVid(), downloadSectionInfo.getBitrate(), 0)) {
                    holder
                            .setText(R.id.tv_download_state, mContext.getString(com.zenlavex.common.R.string.state_download_waiting))
                            .setTextColor(R.id.tv_download_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_999));
                } else {
                    holder
                            .setText(R.id.tv_download_state, mContext.getString(com.zenlavex.common.R.string.state_download_paused))
                            .setTextColor(R.id.tv_download_state, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_999));
                }
            }
        }
    }

    /**
     * Marks every item as chosen and rebinds; does nothing on a null or empty list.
     */
    public void selectAll() {
        if (!ArrayUtils.isEmpty(getData())) {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setChoice(true);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 更新编辑状态
     */
    public void updateEditState(boolean isEdit) {
        // Rebinds every row so convert can show or hide the icons and clear choices.
        editMode = isEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, DownloadSectionInfo downloadSectionInfo) {
        // Keeps the holder out of the recycle pool, so the holder stored in viewHolders stays tied
        // to this section's row.
        holder.setIsRecyclable(false);
        if (null != downloadSectionInfo) {
            // The tag is the key that the event handler and initDownloadState compare against
            // before writing.
            holder.itemView.setTag(downloadSectionInfo.getCourseId() + downloadSectionInfo.getSectionId());
            // The select icon shows the chosen or unchosen glyph from the item's flag, and
            // BaseViewHolder.setGone shows it only while editMode is true.
            holder
                    .setText(R.id.tv_section_title, downloadSectionInfo.getSectionTitle())
                    .setText(R.id.itv_select_state, downloadSectionInfo.isChoice() ? com.zenlavex.lib_base.R.string.ic_video_download_completed2 : com.zenlavex.lib_base.R.string.ic_video_tobe_download)
                    .setTextColor(R.id.itv_select_state, downloadSectionInfo.isChoice() ? ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.green_5bba54) : ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_a3a3a3))
                    .setText(R.id.tv_video_size, Formatter.formatFileSize(mContext, downloadSectionInfo.getFileSize()))
                    .setGone(R.id.itv_select_state, editMode);
            IconTextView iconTextView = holder.getView(R.id.itv_select_state);

            // Outside edit mode each bound item loses its choice, so leaving edit mode clears the
            // selection as rows rebind.
            if (!editMode) {
                iconTextView.setText(com.zenlavex.lib_base.R.string.ic_video_tobe_download);
                iconTextView.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_a3a3a3));
                downloadSectionInfo.setChoice(false);
            }

            // Registers or replaces the holder for this key so later download events can reach the
            // row.
            viewHolders.put(downloadSectionInfo.getCourseId() + downloadSectionInfo.getSectionId(), holder);

            initDownloadState(holder, downloadSectionInfo);

            holder.addOnClickListener(R.id.itv_select_state);
            // Only the last row gets a 10dp bottom margin; every other row is reset to 0.
            if (holder.getAdapterPosition() == getItemCount() - 1) {
                ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).bottomMargin = UiUtils.dip2px(mContext, 10);
            } else {
                ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).bottomMargin = 0;
            }
        }
    }
}
