/*
 * Lists the chapters of a course on the download choice screen, each with a nested list of its
 * sections. Every bind creates a new DownloadVideosSectionAdapter for the chapter's inner
 * RecyclerView. Each of these section adapters receives the same weak activity reference.
 */
package com.zenlavex.course.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.helper.polyvdownload.bean.ChapterInfo;
import com.zenlavex.course.R;
import com.zenlavex.course.ui.download.DownloadVideosChoiceActivity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DownloadVideosChapterAdapter extends BaseAdapter<ChapterInfo> {
    /**
     * Held weakly and passed down to each section adapter, which calls back into the activity to
     * check whether a download may start.
     */
    private WeakReference<DownloadVideosChoiceActivity> activityRef;
    private boolean hasFooter;

    public DownloadVideosChapterAdapter(DownloadVideosChoiceActivity activity,
                                        RecyclerView recyclerView, List<ChapterInfo> list, boolean hasFooter) {
        super(recyclerView, R.layout.item_dowload_choice_chapter_type, list);
        activityRef = new WeakReference<>(activity);
        this.hasFooter = hasFooter;
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder helper, ChapterInfo chapterInfo) {
        // A null chapter, or one with no sections, keeps its position in the list but is hidden.
        if (chapterInfo == null || ArrayUtils.isEmpty(chapterInfo.getSectionInfoList())) {
            helper.itemView.setVisibility(View.GONE);
            return;
        }
        helper.itemView.setVisibility(View.VISIBLE);
        // The divider shows on every row before the last chapter. When there is a footer,
        // getItemCount includes it, so one more is subtracted. For example, 4 items with a footer
        // show the divider at positions 0 and 1 only.
        helper.setText(R.id.tv_chapter_name, chapterInfo.getChapterTitle())
                .setGone(R.id.item_decoration, helper.getLayoutPosition() < getItemCount() - (hasFooter ? 2 : 1));
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rcy_section);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // the section adapter attaches itself to the given RecyclerView
        new DownloadVideosSectionAdapter(activityRef, recyclerView, chapterInfo.getSectionInfoList());
    }
}
