/*
 * Binds special search results to rows with a cover, name, grade score and study count. On tap it
 * routes to a special course, album or live course page depending on the item's play type. Spacing
 * follows the same rules as the other result rows and is keyed on row position and the
 * firstItemTopSpacing flag.
 */
package com.zenlavex.search.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.search.SearchSpecialEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.widget.CustomToast;
import com.zenlavex.search.R;

import java.util.List;

public class SearchResultSpecialRcyAdapter extends BaseAdapter<SearchSpecialEntity> {

    private final Fragment fragment;
    /**
     * This stays false when the list constructor is used, which is how the all-results card builds
     * this adapter.
     */
    private boolean firstItemTopSpacing;

    public SearchResultSpecialRcyAdapter(Fragment fragment, RecyclerView recyclerView, boolean firstItemTopSpacing) {
        super(recyclerView, R.layout.item_search_result_special);
        this.firstItemTopSpacing = firstItemTopSpacing;
        this.fragment = fragment;
    }

    public SearchResultSpecialRcyAdapter(Fragment fragment, RecyclerView recyclerView, List<SearchSpecialEntity> list) {
        super(recyclerView, R.layout.item_search_result_special, list);
        this.fragment = fragment;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchSpecialEntity item) {
        if (item == null) {
            return;
        }

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // The first row gets a 6dp top margin and 18dp top padding only when the flag is set, and
        // all other rows get no margin and 8dp top padding.
        params.setMargins(0, helper.getLayoutPosition() == 0 && firstItemTopSpacing ? UiUtils.dip2px(mContext, 6) : 0, 0, 0);
        helper.itemView.setPadding(UiUtils.dip2px(mContext, 17),
                helper.getLayoutPosition() == 0 && firstItemTopSpacing ? UiUtils.dip2px(mContext, 18) : UiUtils.dip2px(mContext, 8),
                UiUtils.dip2px(mContext, 8),
                UiUtils.dip2px(mContext, 9));

        RoundedImageView rivCover = helper.getView(R.id.riv_cover);
        ImageLoaderUtils.loadImage(item.getCoverUrl(), rivCover, com.zenlavex.common.R.drawable.loading_bg_big);
        helper.setText(R.id.tv_course_name, item.getName())
                .setText(R.id.tv_course_score, item.getGradeScore() + "分")
                .setText(R.id.tv_study_count, " · " + item.getDummyStudyUserCount() + "人学过");

        helper.itemView.setOnClickListener(v -> {
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(fragment, "search_result@course_items");
            // Each of the three known play types opens its own page. Special and live courses pass
            // the id as courseId, while an album passes it as albumId.
            if (Constant.PLAY_TYPE.SPECIAL_COURSE == item.getPlayType()) {
                ARouterHelper.getInstance().startActivity("/Course/SpecialCourse",
                        "courseId", Integer.valueOf(item.getId()));
            } else if (Constant.PLAY_TYPE.COURSE_ALBUM == item.getPlayType()) {
                ARouterHelper.getInstance().startActivity("/Course/CourseAlbum",
                        "albumId", Integer.valueOf(item.getId()));
            } else if (Constant.PLAY_TYPE.LIVE_COURSE == item.getPlayType()) {
                ARouterHelper.getInstance().startActivity("/Course/LiveCourse",
                        "courseId", Integer.valueOf(item.getId()));
            } else {
                // Any other play type opens no page and only shows a toast.
                CustomToast.showShort(mContext.getString(com.zenlavex.common.R.string.toast_unknown_type_update_app_or_feedback));
            }
        });
    }
}
