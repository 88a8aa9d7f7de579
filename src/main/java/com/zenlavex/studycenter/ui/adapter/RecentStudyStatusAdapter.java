/*
 * Shows a strip of recent study days, each with a status image chosen from the day's state code
 * and its date text. getStateImgRes turns the code into a drawable, and convert binds both views.
 * When the date is null or empty, "--" is shown instead.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.studycenter.StudyCenterEntity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.studycenter.R;

import java.util.List;

public class RecentStudyStatusAdapter extends BaseAdapter<StudyCenterEntity.StudyDataBean> {

    public RecentStudyStatusAdapter(RecyclerView recyclerView, List<StudyCenterEntity.StudyDataBean> studyDataBeans) {
        super(recyclerView, R.layout.item_recent_study_status, studyDataBeans);
    }

    /**
     * Codes 1 and 2 have their own images; 0 and every other value, such as -1 or 3, map to the
     * sleep image. The method is public, so the same mapping can be used outside a row.
     */
    public int getStateImgRes(int state) {
        switch (state) {
            case 1:
                return com.zenlavex.common.R.drawable.ic_study_status_smile;
            case 2:
                return com.zenlavex.common.R.drawable.ic_study_status_happy;
            case 0:
            default:
                return com.zenlavex.common.R.drawable.ic_study_status_sleep;
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, StudyCenterEntity.StudyDataBean studyDataBean) {
        if (null != studyDataBean) {
            ImageView iv = baseViewHolder.getView(R.id.iv_study_status);
            TextView tv = baseViewHolder.getView(R.id.tv_study_date);

            iv.setImageResource(getStateImgRes(studyDataBean.getState()));
            // TextUtils.isEmpty treats null and "" alike, so both show the placeholder.
            tv.setText(TextUtils.isEmpty(studyDataBean.getDateTime()) ? "--" : studyDataBean.getDateTime());
        }
    }

}
