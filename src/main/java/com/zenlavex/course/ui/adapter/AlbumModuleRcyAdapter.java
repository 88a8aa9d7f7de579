/*
 * Lists the modules of a course album, setting each module title and filling a nested RecyclerView
 * with the module's courses. The nested list uses the learning adapter or the detail adapter,
 * depending on a flag fixed at construction.
 */
package com.zenlavex.course.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.album.ModuleListBean;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.List;

public class AlbumModuleRcyAdapter extends BaseAdapter<ModuleListBean> {

    /**
     * Fixed for the adapter's lifetime, so every module in one list uses the same nested adapter
     * type.
     */
    private final boolean learningMode;

    private final Fragment fragment;

    public AlbumModuleRcyAdapter(Fragment fragment, RecyclerView recyclerView, List<ModuleListBean> list,
                                 boolean learningMode) {
        super(recyclerView, R.layout.item_album_module, list);
        this.fragment = fragment;
        this.learningMode = learningMode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ModuleListBean item) {
        if (item == null) {
            return;
        }

        helper.setText(R.id.tv_module_name, item.getTitle());

        // A module whose course list ArrayUtils reports as empty has its nested adapter cleared
        // in this bind.
        if (!ArrayUtils.isEmpty(item.getList())) {
            RecyclerView recyclerView = helper.getView(R.id.rcy_course);
            // Each bind builds a new layout manager and a new nested adapter. The adapter is not
            // stored here; it receives the RecyclerView through its constructor.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

            if (learningMode) {
                new AlbumLearningCourseRcyAdapter(fragment, recyclerView, item.getList());
            } else {
                new AlbumDetailCourseRcyAdapter(fragment, recyclerView, item.getList());
            }
        } else {
            RecyclerView recyclerView = helper.getView(R.id.rcy_course);
            recyclerView.setAdapter(null);
        }
    }
}
