/*
 * Binds a horizontal row of knowledge-point categories, each holding a vertical list of its
 * points. On every bind, convert sets the cell margin and then builds a fresh
 * KnowledgePointRcyAdapter for the category's points. The host activity is passed on to that
 * adapter for event tracking.
 */
package com.zenlavex.recommend.ui.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.recommend.KnowledgePointTypeEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.widget.DividerItemDecoration;
import com.zenlavex.recommend.R;

import java.util.List;

/**
 * 知识点类型
 */
public class KnowledgePointTypeRcyAdapter extends BaseAdapter<KnowledgePointTypeEntity> {
    private final BaseBindingActivity activity;

    public KnowledgePointTypeRcyAdapter(BaseBindingActivity activity, RecyclerView rcvList, List<KnowledgePointTypeEntity> dataList) {
        super(rcvList, R.layout.item_knowledge_point_type, dataList);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, KnowledgePointTypeEntity item) {
        // Item的左间距
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Only the first category gets a 14dp left margin. The other cells are reset to 0, because
        // recycled views keep their old layout params.
        float leftSpace = helper.getLayoutPosition() == 0 ? 14.0F : 0.0F;
        params.leftMargin = UiUtils.dip2px(mContext, leftSpace);

        RecyclerView rcyKnowledgePoint = helper.getView(R.id.rcy_knowledge_point);
        // Types with no points get an empty inner list.
        if (null == item || ArrayUtils.isEmpty(item.getKnowPoints())) {
            rcyKnowledgePoint.setAdapter(null);
            return;
        }

        // A new vertical layout manager is set on every bind, before the nested adapter is
        // attached.
        rcyKnowledgePoint.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Item decorations survive recycling, so the divider is added only when none is present.
        // Adding it on every bind would stack one more divider onto a reused row each time.
        if (rcyKnowledgePoint.getItemDecorationCount() == 0) {
            rcyKnowledgePoint.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(mContext, com.zenlavex.lib_base.R.drawable.item_decoration_gray_143e413e_left14_right14), 1));
        }
        KnowledgePointRcyAdapter adapter = new KnowledgePointRcyAdapter(activity, rcyKnowledgePoint, item.getKnowPoints());
        rcyKnowledgePoint.setAdapter(adapter);
    }

}
