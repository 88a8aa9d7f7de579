/*
 * Binds the five fixed home-page shortcut tiles. A tile's list position, not its data, decides its
 * title, its fallback icon and where a tap leads. The entity supplies only an optional icon URL
 * and, for the fourth tile, an optional page URL. Each tap records the event location against the
 * host activity before routing.
 */
package com.zenlavex.recommend.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.entity.recommend.KingKongEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.recommend.R;

import java.util.List;

/**
 * 金刚区
 */
public class KingKongRcyAdapter extends BaseAdapter<KingKongEntity> {
    /**
     * The host activity, kept to tag the click location for event tracking.
     */
    private final BaseBindingActivity activity;

    public KingKongRcyAdapter(BaseBindingActivity activity, RecyclerView rcvList, List<KingKongEntity> dataList) {
        super(rcvList, R.layout.item_king_kong, dataList);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, KingKongEntity item) {
        // Only positions 0 to 4 are bound. A sixth entry would be inflated but keep its layout
        // defaults, with no title, icon or click handling.
        switch (helper.getLayoutPosition()) {
            case 0: {
                // 名师辅导
                bindEntrance(helper, "名师辅导", item, com.zenlavex.common.R.drawable.ic_entrance_training);
                break;
            }
            case 1: {
                // 自学课程
                bindEntrance(helper, "自学课", item, com.zenlavex.common.R.drawable.ic_entrance_skill);
                break;
            }
            case 2: {
                // 超值会员
                bindEntrance(helper, "超值会员", item, com.zenlavex.common.R.drawable.ic_entrance_member);
                break;
            }
            case 3: {
                // 企业服务
                bindEntrance(helper, "企业服务", item, com.zenlavex.common.R.drawable.ic_entrance_corporate_services);
                break;
            }
            case 4: {
                // 全部课程
                bindEntrance(helper, "全部课程", item, com.zenlavex.common.R.drawable.ic_entrance_all_courses);
                break;
            }
        }
    }

    /**
     * Sets the tile's title and icon and replaces its click listener. The listener is set again on
     * every bind, so a recycled tile never keeps the previous tile's action.
     */
    private void bindEntrance(@NonNull BaseViewHolder helper, String title, KingKongEntity item, @DrawableRes int defaultRes) {
        helper.setText(R.id.tv_type_name, title);

        ImageView ivMarkType = helper.getView(R.id.iv_type_mark);
        // The remote icon is loaded only when a URL is present, with the default drawable as its
        // placeholder. A null item or an empty URL shows the default drawable directly.
        if (item != null && !TextUtils.isEmpty(item.getImageURL())) {
            ImageLoaderUtils.loadImage(item.getImageURL(), ivMarkType, defaultRes);
        } else {
            ivMarkType.setImageResource(defaultRes);
        }

        helper.itemView.setOnClickListener(view -> {
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@kingkong");

            // The position is read again at tap time instead of being captured at bind time, so
            // routing follows where the tile is now.
            int position = helper.getLayoutPosition();
            switch (position) {
                // Positions 0 and 4 go to the same course list with index 0. Position 1 opens that
                // list at index 1.
                case 0:
                case 4: {
                    // 名师辅导
                    // 全部课程
                    ARouterHelper.getInstance().startActivity("/Course/AllCourseList", "index", 0);
                    break;
                }
                case 1: {
                    // 自学课程
                    ARouterHelper.getInstance().startActivity("/Course/AllCourseList", "index", 1);
                    break;
                }
                case 2: {
                    // 超值会员
                    ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", Configs.LINK.MEMBER_URL);
                    break;
                }
                // Uses the entity's page URL when one is given and otherwise falls back to a fixed
                // address.
                case 3: {
                    // 企业服务
                    String url = null == item || TextUtils.isEmpty(item.getPageUrl())
                            ? "https://mall.example"
                            : item.getPageUrl();
                    ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", url);
                    break;
                }
            }
        });
    }

}
