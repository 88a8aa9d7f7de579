/*
 * Binds one chapter of a study plan to the item_chapter_study_plan row, showing its title,
 * required completion time and total video hours. When the chapter's requireCompleteState is 1,
 * all three texts are drawn in the red colour; otherwise they use gray.
 */
package com.zenlavex.studycenter.ui.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.studycenter.studyclass.StudyPlanListEntity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.studycenter.R;

import java.util.List;

public class ChapterStudyPlanAdapter extends BaseAdapter<StudyPlanListEntity.ChapterListBean> {

    public ChapterStudyPlanAdapter(RecyclerView recyclerView, List<StudyPlanListEntity.ChapterListBean> chapterList) {
        super(recyclerView, R.layout.item_chapter_study_plan, chapterList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StudyPlanListEntity.ChapterListBean item) {

        if (item != null) {
            // A state of exactly 1 selects red; any other value, including 0, selects gray. The
            // chosen colour resource is resolved against mContext below.
            int textColor = item.getRequireCompleteState() == 1 ? com.zenlavex.lib_base.R.color.red_FC3232 : com.zenlavex.lib_base.R.color.gray_666;
            // A null item leaves the recycled row showing its previous data, because nothing is
            // reset here.
            holder.setText(R.id.tv_chapter_title, item.getName())
                    .setText(R.id.tv_required_time, item.getRequireCompleteTimeStr())
                    .setText(R.id.tv_video_duration, item.getChapterSumTimeStr() + "h")

                    .setTextColor(R.id.tv_chapter_title, ContextCompat.getColor(mContext, textColor))
                    .setTextColor(R.id.tv_required_time, ContextCompat.getColor(mContext, textColor))
                    .setTextColor(R.id.tv_video_duration, ContextCompat.getColor(mContext, textColor));
        }
    }
}
