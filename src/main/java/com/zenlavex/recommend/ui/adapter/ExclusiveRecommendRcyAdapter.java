/*
 * Binds the personalised recommendation feed, a multi-type list whose rows use different layouts
 * chosen by item type. Each row carries a loosely typed payload. For each card type that convert
 * handles, the payload is first turned into a typed bean and then bound to the card's cover and
 * text views. The two label-entrance types are only registered with a layout, so their rows are
 * inflated but nothing in convert binds them.
 */
package com.zenlavex.recommend.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.recommend.ExclusiveRecommendEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.base.BaseMultiItemAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.recommend.R;

import java.util.List;

/**
 * 专属推荐列表
 */
public class ExclusiveRecommendRcyAdapter extends BaseMultiItemAdapter<ExclusiveRecommendEntity> {

    public ExclusiveRecommendRcyAdapter(RecyclerView rcvList, List<ExclusiveRecommendEntity> dataList) {
        super(rcvList, dataList);

        // Each item type is mapped to a layout before any binding happens. SPECIAL_COURSES and
        // LIVE_COURSE share one layout, and they also share one bind branch below.
        addItemType(ExclusiveRecommendEntity.ItemType.LABELS_ENTRANCE, R.layout.item_choose_labels_entrance);
        addItemType(ExclusiveRecommendEntity.ItemType.LABELS_ENTRANCE2, R.layout.item_choose_labels_entrance2);
        addItemType(ExclusiveRecommendEntity.ItemType.SPECIAL_COURSES, R.layout.item_recommend_course_special);
        addItemType(ExclusiveRecommendEntity.ItemType.LIVE_COURSE, R.layout.item_recommend_course_special);

        addItemType(ExclusiveRecommendEntity.ItemType.COURSE_ALBUMS, R.layout.item_recommend_course_album);
        addItemType(ExclusiveRecommendEntity.ItemType.SKILL_COURSES, R.layout.item_recommend_course_skill);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExclusiveRecommendEntity itemData) {
        // Every branch serializes getItem() to JSON and parses it back as the bean class for that
        // type. This lets the same generic payload be read as a special course, a skill course or
        // an album.
        int itemType = itemData.getItemType();
        switch (itemType) {
            case ExclusiveRecommendEntity.ItemType.SPECIAL_COURSES:
            case ExclusiveRecommendEntity.ItemType.LIVE_COURSE: {
                // 专栏
                ExclusiveRecommendEntity.SpecialCourseBean item = JsonParseUtil.parseToObject(JsonParseUtil.parseToJson(itemData.getItem()), ExclusiveRecommendEntity.SpecialCourseBean.class);
                // If the payload cannot be parsed into the bean, parseToObject yields null and the
                // row is left unbound.
                if (null == item) {
                    return;
                }

                RoundedImageView ivCover = helper.getView(R.id.riv_cover);
                ImageLoaderUtils.loadImage(item.getCoverUrl(), ivCover, com.zenlavex.common.R.drawable.loading_bg_big);

                helper.setText(R.id.tv_course_name, item.getName())
                        .setText(R.id.tv_teacher_name, item.getTutorName())
                        .setText(R.id.tv_teacher_tag, "· " + item.getTutorTitle());
                break;
            }
            case ExclusiveRecommendEntity.ItemType.SKILL_COURSES: {
                // 干货课程
                ExclusiveRecommendEntity.SkillCourseBean item = JsonParseUtil.parseToObject(JsonParseUtil.parseToJson(itemData.getItem()), ExclusiveRecommendEntity.SkillCourseBean.class);
                if (null == item) {
                    return;
                }

                // A skill card binds its image, and the visibility of its type mark depends on
                // whether getSkillType equals 4. The flag is set on every bind, so a recycled card
                // never keeps the previous card's mark state.
                RoundedImageView ivCover = helper.getView(R.id.riv_cover);
                ImageLoaderUtils.loadImage(item.getImage(), ivCover, com.zenlavex.common.R.drawable.loading_bg_big);
                // 类型为4时隐藏类型标记
                helper.setGone(R.id.tv_mark_type, 4 == item.getSkillType());
                break;
            }
            case ExclusiveRecommendEntity.ItemType.COURSE_ALBUMS: {
                // 专辑
                ExclusiveRecommendEntity.CourseAlbumBean item = JsonParseUtil.parseToObject(JsonParseUtil.parseToJson(itemData.getItem()), ExclusiveRecommendEntity.CourseAlbumBean.class);
                if (null == item) {
                    return;
                }

                // Album cards bind only their cover image. Any other views in
                // item_recommend_course_album keep whatever the layout defines.
                RoundedImageView ivCover = helper.getView(R.id.riv_cover);
                ImageLoaderUtils.loadImage(item.getCoverUrl(), ivCover, com.zenlavex.common.R.drawable.loading_bg_big);
                break;
            }
        }
    }

}
