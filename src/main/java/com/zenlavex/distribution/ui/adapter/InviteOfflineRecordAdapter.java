/*
 * Pages a full list of invite records five at a time and shows only the current page's rows.
 * notifyData derives the page count and the size of the last page. getItemCount uses these values
 * to size the current page, and onBindViewHolder maps each row position to a list index by the
 * page offset. Pages count from 1, and setPage switches pages and refreshes the list.
 */
package com.zenlavex.distribution.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.common.entity.marketing.InviteRecordEntity;
import com.zenlavex.distribution.databinding.ItemInviteOfflineRecordBinding;
import com.zenlavex.lib_base.R;

import java.util.List;

public class InviteOfflineRecordAdapter extends RecyclerView.Adapter<InviteOfflineRecordAdapter.ViewHolder> {

    private final int pageSize = 5;
    /**
     * Must not be null, because the constructor already reads its size through notifyData. Changes
     * to the list show only after notifyData runs.
     */
    private final List<InviteRecordEntity.RecordBean> records;
    /**
     * 1-based; any value at or past pageCount is treated as the last page.
     */
    private int currentPage;
    private int pageCount;
    /**
     * Equal to records.size() % pageSize, so it is 0 when the list fills its last page exactly or
     * is empty.
     */
    private int lastPageSize;
    private Context context;

    public InviteOfflineRecordAdapter(Context context, int currentPage, List<InviteRecordEntity.RecordBean> records) {
        this.context = context;
        this.currentPage = currentPage;
        this.records = records;
        notifyData();
    }

    @Override
    public int getItemCount() {
        // 最后一页刚好满页时 lastPageSize 为 0
        if (currentPage < pageCount || (lastPageSize == 0 && pageCount > 0)) {
            // Example: 12 records give pageCount 3 and lastPageSize 2, so pages 1 and 2 show 5
            // rows and page 3 shows 2. 10 records give pageCount 2 and lastPageSize 0, so page 2
            // shows 5.
            return pageSize;
        }
        return lastPageSize;
    }

    /**
     * Returns the page count set by the last notifyData, not the number of rows per page.
     */
    public int getPageSize() {
        return pageCount;
    }

    /**
     * 刷新当前页的列表数据
     */
    public void notifyData() {
        if (records.size() % pageSize == 0) {
            pageCount = records.size() / pageSize;
        } else {
            pageCount = records.size() / pageSize + 1;
        }

        lastPageSize = records.size() % pageSize;

        notifyDataSetChanged();
    }

    public void setPage(int currentPage) {
        this.currentPage = currentPage;

        notifyData();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InviteRecordEntity.RecordBean record = null;
        // Pages before the last are always full, so index = position + (currentPage - 1) * 5; for
        // example, page 2, position 3 reads record 8.
        if (currentPage < pageCount) {
            record = records.get(position + (currentPage - 1) * pageSize);
            // 赋值
            holder.timeView.setText(record.getCreateTime());
            holder.nameView.setText(record.getName());
            holder.priceView.setText(String.valueOf(record.getPrice()));
            holder.stateView.setText(record.getState());
            if (TextUtils.isEmpty(record.getStateColor())) {
                holder.stateView.setTextColor(ContextCompat.getColor(context, R.color.gray_666));
            } else {
                // stateColor must be a string that Color.parseColor accepts, such as #RRGGBB;
                // otherwise it throws IllegalArgumentException.
                holder.stateView.setTextColor(Color.parseColor(record.getStateColor()));
            }
        } else {
            // On the last page the offset comes from pageCount rather than currentPage; for
            // example, with 12 records, position 1 reads record 11. A full last page (lastPageSize
            // 0) binds every position.
            if (lastPageSize == 0 || lastPageSize > position) {
                record = records.get(position + (pageCount - 1) * pageSize);
                // 赋值
                holder.timeView.setText(record.getCreateTime());
                holder.nameView.setText(record.getName());
                holder.priceView.setText(String.valueOf(record.getPrice()));
                holder.stateView.setText(record.getState());
                if (TextUtils.isEmpty(record.getStateColor())) {
                    holder.stateView.setTextColor(ContextCompat.getColor(context, R.color.gray_666));
                } else {
                    holder.stateView.setTextColor(Color.parseColor(record.getStateColor()));
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInviteOfflineRecordBinding binding = ItemInviteOfflineRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView timeView;
        TextView priceView;
        TextView stateView;

        private ViewHolder(ItemInviteOfflineRecordBinding binding) {
            super(binding.getRoot());

            nameView = binding.tvName;
            timeView = binding.tvTime;
            priceView = binding.tvPrice;
            stateView = binding.tvState;
        }
    }
}
