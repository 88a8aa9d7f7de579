/*
 * Binds each string in the list to a row with a text label and a choice icon. Selection is read
 * from a map keyed by the row's layout position. Selected rows show the chosen icon in green;
 * other rows show the unchosen icon in a grey level colour, visible only when mShowUnSelect is
 * true.
 */
package com.zenlavex.common.adapter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.R;
import com.zenlavex.lib_base.base.BaseAdapter;

import java.util.List;
import java.util.Map;

public class TextRcyAdapter extends BaseAdapter<String> {
    /**
     * Keys are decimal strings of layout positions, such as "0" or "3", and a true value marks
     * that row selected; a missing key or false means unselected.
     */
    private Map<String, Boolean> mSelectMap;
    private boolean mShowUnSelect;

    public TextRcyAdapter(RecyclerView recyclerView, List<String> textList, Map<String, Boolean> selectMap, boolean showUnSelect) {
        super(recyclerView, R.layout.item_select_text, textList);
        mSelectMap = selectMap;
        mShowUnSelect = showUnSelect;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_post, item);
        // For example, with the map {"1": true}, the row at position 1 takes this branch and the
        // row at position 0 takes the else branch.
        if (mSelectMap != null && mSelectMap.containsKey(String.valueOf(holder.getLayoutPosition())) && mSelectMap.get(String.valueOf(holder.getLayoutPosition()))) {
            holder.setText(R.id.itv_choice, mContext.getString(com.zenlavex.lib_base.R.string.ic_choice_service)).setVisible(R.id.itv_choice, true).setTextColor(R.id.itv_choice, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.common_green1_color));
        } else {
            // With mShowUnSelect false the icon is hidden, so unselected rows show only the text.
            holder.setText(R.id.itv_choice, mContext.getString(com.zenlavex.lib_base.R.string.ic_un_choice_service)).setVisible(R.id.itv_choice, mShowUnSelect).setTextColor(R.id.itv_choice, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.common_level2_base_color));
        }
    }


}
