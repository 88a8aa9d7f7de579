/*
 * Binds each TrainingEntity to an item_training_online card. Each card is sized and given margins
 * from its position and from how many items the list holds, then gets its cover image, title,
 * description and up to two tags. A click records an event location against the activity passed to
 * the constructor and then opens the item's URL in the common web page through ARouter.
 */
package com.zenlavex.recommend.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.training.TrainingEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.recommend.R;

import java.util.List;

public class TrainingOnlineRcyAdapter extends BaseAdapter<TrainingEntity> {


    /**
     * Used only as the page argument when recording the click's event location.
     */
    private final BaseBindingActivity activity;

    public TrainingOnlineRcyAdapter(BaseBindingActivity activity, RecyclerView parentRcy, List<TrainingEntity> list) {
        super(parentRcy, R.layout.item_training_online, list);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TrainingEntity item) {
        // A null item returns at once, so the recycled view keeps whatever it last showed.
        if (null == item) {
            return;
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Layout positions 0 and 1 get a 16dp left margin and every later position gets none; for
        // example, position 2 starts flush with the previous card.
        layoutParams.leftMargin = UiUtils.dip2px(mContext, helper.getLayoutPosition() < 2 ? 16 : 0);

        helper.itemView.setLayoutParams(layoutParams);

        RoundedImageView imageView = helper.getView(R.id.riv_cover);

        // With more than two items each card gets a fixed width: 326dp for positions 0 and 1 and
        // 310dp after that. With one or two items the card fills the parent, keeps a 16dp right
        // margin and stretches its cover with FIT_XY.
        if (getData().size() > 2) {
            layoutParams.width = UiUtils.dip2px(mContext, helper.getLayoutPosition() < 2 ? 326 : 310);
        } else {
            layoutParams.rightMargin = UiUtils.dip2px(mContext, 16);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        ImageLoaderUtils.loadImage(item.getImage(), imageView);

        helper.setText(R.id.tv_course_title, item.getCourseName())
                .setText(R.id.tv_course_desc, item.getShortDesc());
        // At most two tags are shown and any beyond the second are ignored. A null or empty tag
        // list leaves both tag views empty.
        helper.setText(R.id.tv_tag1, "")
                .setText(R.id.tv_tag2, "");
        if (!ArrayUtils.isEmpty(item.getSpecialServiceTags())) {
            helper.setText(R.id.tv_tag1, item.getSpecialServiceTags().get(0));
            if (item.getSpecialServiceTags().size() > 1) {
                helper.setText(R.id.tv_tag2, item.getSpecialServiceTags().get(1));
            }
        }
        // The listener captures this bind's item, so a recycled view opens the URL of the item it
        // was last bound to.
        helper.itemView.setOnClickListener(v -> {
            EventTrackingHelper.newInstance(mContext)
                    .updatePageLastEventLocation(activity, "home_index@training_online_items");

            ARouterHelper.getInstance().startActivity("/Common/CommonWeb",
                    "webUrl",
                    item.getUrl());
        });

    }
}
