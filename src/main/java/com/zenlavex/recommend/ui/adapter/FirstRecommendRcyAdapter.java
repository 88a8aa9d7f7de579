/*
 * Binds the home-page recommendation feed. Each SectionsBean row type is mapped to a layout in the
 * constructor, and convert fills the row for its type. convert first resets the row to visible,
 * then turns the section's raw items into a typed list by serializing them to JSON and parsing
 * that back. An empty list hides the row; otherwise the row gets a nested list, banner or text,
 * plus click handlers that record an event-tracking location and open a route. The top banner
 * takes a dominant colour from each loaded image, keeps it in swatchColors by page and paints a
 * gradient behind the banner. The study-plan row and the special-courses adapter are remembered so
 * that updateStudyPlan and updateSpecialCourses can refresh them after the first bind.
 */
package com.zenlavex.recommend.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.common.BannerCommonEntity;
import com.zenlavex.common.entity.course.album.CourseAlbumEntity;
import com.zenlavex.common.entity.course.skill.SkillCourseEntity;
import com.zenlavex.common.entity.course.special.SpecialCourseEntity;
import com.zenlavex.common.entity.course.training.TrainingEntity;
import com.zenlavex.common.entity.recommend.AnnouncementEntity;
import com.zenlavex.common.entity.recommend.ExclusiveRecommendEntity;
import com.zenlavex.common.entity.recommend.KingKongEntity;
import com.zenlavex.common.entity.recommend.KnowledgePointTypeEntity;
import com.zenlavex.common.entity.recommend.RecentLiveEntity;
import com.zenlavex.common.entity.recommend.SectionsBean;
import com.zenlavex.common.entity.recommend.StudyPlanEntity;
import com.zenlavex.common.event.study.ClosePlanEntranceEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.common.widget.wheelpicker.utils.DateUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.lib_base.base.BaseMultiItemAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.recommend.R;
import com.zenlavex.recommend.ui.frag.MainRecommendChildFragment;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps state shared across rows in single fields: one study-plan section and position, one
 * special-courses adapter and one colour map. If two rows of the same type are bound, the later
 * bind overwrites the earlier one's reference.
 */
public class FirstRecommendRcyAdapter extends BaseMultiItemAdapter<SectionsBean> {

    /**
     * Used as the context for event tracking, for routes opened with transition animations, for
     * the confirm dialogs and for the nested adapters; the close-plan handlers skip the dialog
     * when it is null.
     */
    private final BaseBindingActivity activity;
    /**
     * May be null: every use is guarded, and the exclusive-recommend clicks, the recent-live
     * branch for plat types 41/42 and the change-batch button do nothing without it.
     */
    private final MainRecommendChildFragment.OnAdapterListener listener;
    /**
     * Maps banner page index to the RGB of that page's dominant swatch. bindBanner replaces the
     * map, so colours from an earlier binding are dropped. Entries arrive asynchronously as images
     * load, so a page may have no entry yet, or none at all if Palette finds no swatch.
     */
    SparseArray<Integer> swatchColors;
    /**
     * Sent as an integer ArrayList in the Bundle opened by the interest-selection entry; it stays
     * null until updateSelectedCourseTags is called.
     */
    public ArrayList<Integer> mSelectedCourseTags;
    /**
     * Layout position recorded when the study-plan row binds. It starts at 0, and updateStudyPlan
     * ignores 0, so a plan row bound at position 0 is never refreshed through that method.
     */
    private int studyPlanPosition;
    /**
     * The SectionsBean last bound as the study-plan row; updateStudyPlan writes new items into it.
     */
    private SectionsBean currentSection;
    /**
     * Set only when a SPECIAL_COURSES row binds with data, so updateSpecialCourses has no effect
     * before then.
     */
    private SpecialCourseRcyAdapter specialCourseAdapter;
    /**
     * Stores {topMargin, bottomMargin} per item view, captured the first time that view is hidden.
     * Weak keys let entries go once the view is garbage collected.
     */
    private final Map<View, int[]> originalMargins = new WeakHashMap<>();


    /**
     * Registers one layout per SectionsBean item type before any binding happens. TEACHERS_MENTOR
     * reuses the offline-training layout, which is why convert looks up rcy_offline_courses for
     * that type.
     */
    public FirstRecommendRcyAdapter(BaseBindingActivity activity, RecyclerView recyclerView, MainRecommendChildFragment.OnAdapterListener listener) {
        super(recyclerView);
        this.activity = activity;
        this.listener = listener;
        addItemType(SectionsBean.ItemType.BANNERS, R.layout.item_type_banner);
        addItemType(SectionsBean.ItemType.ANNOUNCEMENT, R.layout.item_type_announcement);
        addItemType(SectionsBean.ItemType.KING_KONG, R.layout.item_type_king_kong);
        addItemType(SectionsBean.ItemType.MIDDLE_BANNER, R.layout.item_type_middle_banner);
        addItemType(SectionsBean.ItemType.RECENT_LIVES, R.layout.item_type_recent_lives);
        addItemType(SectionsBean.ItemType.STUDY_PLAN, R.layout.item_type_study_plan);
        addItemType(SectionsBean.ItemType.TRAINING_OFFLINE, R.layout.item_type_training_offline);
        addItemType(SectionsBean.ItemType.TRAINING_ONLINE, R.layout.item_type_training_online);
        addItemType(SectionsBean.ItemType.SKILL_COURSES, R.layout.item_type_skill_courses);
        addItemType(SectionsBean.ItemType.KNOWLEDGE_POINTS, R.layout.item_type_knowledge_points);
        addItemType(SectionsBean.ItemType.COURSE_ALBUMS, R.layout.item_type_course_albums);
        addItemType(SectionsBean.ItemType.SPECIAL_COURSES, R.layout.item_type_special_courses);
        addItemType(SectionsBean.ItemType.FREE_COURSES, R.layout.item_type_free_curses);
        addItemType(SectionsBean.ItemType.TEACHERS_MENTOR, R.layout.item_type_training_offline);
        addItemType(SectionsBean.ItemType.EXCLUSIVE_RECOMMEND, R.layout.item_type_exclusive_recommend);
        addItemType(SectionsBean.ItemType.EXCLUSIVE_RECOMMEND_ITEM, R.layout.item_exclusive_recommend_rcy);
    }


    /**
     * 提取最有代表性的颜色
     */
    private Palette.Swatch findMostPopulousSwatch(Palette palette) {
        // Scans linearly and replaces the kept swatch only when a later one has a strictly larger
        // population, so ties keep the earlier swatch. For example, populations 40, 90, 90 return
        // the second swatch. A null palette or an empty swatch list returns null.
        if (palette != null) {
            java.util.List<Palette.Swatch> swatchList = palette.getSwatches();
            if (!ArrayUtils.isEmpty(swatchList)) {
                Palette.Swatch mostPopulousSwatch = null;
                for (int i = 0; i < swatchList.size(); i++) {
                    if (mostPopulousSwatch == null) {
                        mostPopulousSwatch = swatchList.get(i);
                    } else {
                        if (mostPopulousSwatch.getPopulation() < swatchList.get(i).getPopulation()) {
                            mostPopulousSwatch = swatchList.get(i);
                        }
                    }
                }
                return mostPopulousSwatch;
            }
        }
        return null;
    }


    /**
     * 换一批按钮旋转动画
     */
    private void startRotateAnimation(View targetView) {
        // Turns from 720 to 0 degrees around the view's centre, which is two full
        // counter-clockwise turns. It runs for 1000 ms, slow at both ends, and ends at 0 degrees,
        // so dropping fillAfter leaves the view as it was.
        Animation rotateAnimation = new RotateAnimation(720.0f, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        targetView.startAnimation(rotateAnimation);
    }


    /**
     * 公告
     */
    private void bindAnnouncement(@NonNull BaseViewHolder holder, AnnouncementEntity entity) {
        // A null announcement or an empty message collapses the row instead of showing an empty
        // notice bar.
        if (entity == null || TextUtils.isEmpty(entity.getMsg())) {
            setVisibility(holder, false);
        } else {
            holder.setText(R.id.tv_notice_content, entity.getMsg());
            //设置内容文本滚动滚动
            holder.getView(R.id.tv_notice_content).setSelected(true);
            // Without a URL the tap does nothing, and no event location is recorded either.
            holder.getView(R.id.tv_notice_content).setOnClickListener(v -> {
                if (!TextUtils.isEmpty(entity.getUrl())) {
                    EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@announcement");
                    ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", entity.getUrl());
                }
            });
            // Closing only collapses the currently bound view. A later convert resets it to
            // visible and shows it again if the frequency check in convert passes.
            holder.getView(R.id.itv_close_notice).setOnClickListener(v -> {
                EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@announcement_close");
                setVisibility(holder, false);
            });

            // Each bind stores the announcement id and the current time. convert compares against
            // these on the next bind, so with showHz 1 every display restarts the interval.
            PmCacheHelper.getInstance().updateLastAnnouncementId(entity.getId());
            PmCacheHelper.getInstance().updateLastAnnouncementShowTime(System.currentTimeMillis());
        }
    }


    /**
     * 首页轮播
     */
    @SuppressLint("UseSparseArrays")
    private void bindBanner(@NonNull BaseViewHolder holder, List<BannerCommonEntity> bannerList) {
        //设置背景渐变的View和Banner
        View view_bg_gradient = holder.getView(R.id.view_bg_gradient);
        // The gradient view sits behind the banner and is repainted from swatchColors whenever a
        // page is selected or the first colour arrives.
        Banner mBanner = holder.getView(R.id.banner_recommend);
        //初始化颜色合集（每位页面对应一个颜色）
        swatchColors = new SparseArray<>();
        // The banner is not started in this chain. loadBannerImage starts it once an image load
        // completes while at most one colour is stored, so autoplay waits for a loaded picture.
        mBanner.setIndicator(new RectangleIndicator(mContext))
                .setAdapter(new BannerImageAdapter<BannerCommonEntity>(bannerList) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerCommonEntity data, int position, int size) {
                        // A page with no data or no image URL loads nothing, so it never gets a
                        // colour, and selecting it leaves the previous gradient in place.
                        if (data == null || TextUtils.isEmpty(data.getImgUrl())) return;
                        loadBannerImage(holder.imageView, data.getImgUrl(), position, mBanner, view_bg_gradient);
                    }
                })
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        //更改背景渐变
                        applyPageGradient(position, view_bg_gradient);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setOnBannerListener((data, position) -> {
                    // The position is checked against the list size, and the jump happens only
                    // when the entry has a page URL.
                    if (bannerList.size() > position && !TextUtils.isEmpty(bannerList.get(position).getPageURL())) {
                        ScenesJumpHelper.checkJumpByType(mContext, "fromAdBanner", bannerList.get(position).getPageURL());
                    }
                });
    }


    /**
     * 加载轮播图（提取主题色作为页面背景的渲染图）
     */
    private void loadBannerImage(ImageView itemImage, String imgUrl, int position, Banner mBanner, View view_bg_gradient) {
        // adjustViewBounds lets the image view size itself to the bitmap's aspect ratio.
        itemImage.setAdjustViewBounds(true);
        // The bitmap arrives through a callback and is set on the view directly. The Palette work
        // below is chained inside that callback, so it runs only after a successful load.
        ImageLoaderUtils.getBitMapByUrl(imgUrl, itemImage, bitmap -> {
            itemImage.setImageBitmap(bitmap);
            // Palette runs asynchronously here, so colours are stored in the order loads and
            // analyses finish, not in page order.
            Palette.from(bitmap).generate(palette -> {
                Palette.Swatch swatch = findMostPopulousSwatch(palette);
                if (swatch != null) {
                    // Stored under the page index, not appended in order. A page whose palette has
                    // no swatch gets no entry.
                    swatchColors.append(position, swatch.getRgb());
                }
                // True after the first colour is stored, or while none is stored. That completion
                // paints page 0's gradient and starts the banner. If page 2 finishes first, size
                // is 1, page 0 has no entry and nothing is painted, but the banner starts. When
                // page 0 then finishes, size is 2, so its gradient waits until the page is
                // selected.
                if (swatchColors.size() <= 1) {
                    applyPageGradient(0, view_bg_gradient);
                    mBanner.start();
                }
            });
        });

    }

    /**
     * 改变渐变
     */
    private void applyPageGradient(int position, View view_bg_gradient) {
        // Does nothing for a page with no stored colour or a stored value of -1, so the previous
        // gradient stays.
        if (swatchColors.get(position) != null && -1 != swatchColors.get(position)) {
            // The top colour has alpha 60 of 255, about 24% opacity, and fades to 0, fully
            // transparent, at the bottom of the view.
            int[] colors = new int[]{ColorUtils.setAlphaComponent(swatchColors.get(position), 60), 0};
            view_bg_gradient.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors));
            // The listener gets the same translucent colour that tops the gradient, so other views
            // can match the banner background.
            if (listener != null)
                listener.onBannerPageSelected(position, ColorUtils.setAlphaComponent(swatchColors.get(position), 60));
        }
    }

    /**
     * 最新精品课（计算每项所占列数）
     */
    private int computeSpanSize(ExclusiveRecommendEntity item) {
        // Span count for the two-column grid: special courses and live courses take one column, so
        // two sit side by side; every other type, and null, spans the full width. For example,
        // [LABELS_ENTRANCE, SPECIAL_COURSES, LIVE_COURSE] gives spans 2, 1, 1: one full-width row,
        // then a row of two.
        return (item == null || item.getItemType() == ExclusiveRecommendEntity.ItemType.SPECIAL_COURSES || item.getItemType() == ExclusiveRecommendEntity.ItemType.LIVE_COURSE) ? 1 : 2;
    }

    /**
     * 系统学习计划
     */
    private void bindStudyPlan(@NonNull BaseViewHolder holder, StudyPlanEntity studyPlanEntity) {
        // convert has already passed false to setGone for all four panels, and each status passes
        // true only for its own panel. -2 collapses the row; -1 and 0 show the customize prompt; 1
        // shows the active plan; 3 shows the continue panel; 2 shows the completed panel. Any
        // other status leaves the row visible with every panel gone.
        switch (studyPlanEntity.getStatus()) {
            case -2:
                setVisibility(holder, false);
                break;
            case -1:
            case 0:
                // -1 and 0 share the not-customized panel, so the two statuses look identical
                // here.
                holder.setGone(R.id.cly_not_customized, true);
                // Navigation happens only when QdAppUtils.checkLogin() returns true. The route
                // opens with a dialog-style enter animation, which needs the activity passed in.
                holder.getView(R.id.tv_customized_plan).setOnClickListener(v -> {
                    if (QdAppUtils.checkLogin()) {
                        EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@learn_plan_customized");
                        ARouterHelper.getInstance().startActivity("/StudyCenter/CustomizedStudyPlan", com.zenlavex.common.R.anim.dialog_enter, com.zenlavex.common.R.anim.anim_fake, activity);
                    }
                });
                break;
            case 1:
                //当前有进行中的计划, 且计划列表中有待学习的课
                if (!ArrayUtils.isEmpty(studyPlanEntity.getCourses())) {
                    // With status 1 but an empty course list, this block is skipped and the row
                    // stays visible with every panel gone.
                    holder.setGone(R.id.lly_learning_plan, true);
                    holder.setText(R.id.tv_plan_name, studyPlanEntity.getTitle())
                            .setText(R.id.tv_remain_day, String.valueOf(studyPlanEntity.getRemainDays()));
                    RecyclerView rcy_study_plan = holder.getView(R.id.rcy_study_plan);
                    rcy_study_plan.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    // The nested adapter is built with its RecyclerView, and this code keeps no
                    // reference to it afterwards.
                    new StudyPlanRcyAdapter(activity, rcy_study_plan, studyPlanEntity.getCourses());
                    holder.getView(R.id.tv_look_plan_detail).setOnClickListener(v -> {
                        if (QdAppUtils.checkLogin()) {
                            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@learn_plan_detail");
                            ARouterHelper.getInstance().startActivity("/StudyCenter/StudyPlanDetail");
                        }
                    });
                }
                break;
            case 3:
                holder.setGone(R.id.rly_continue_plan, true);
                holder.getView(R.id.tv_continue_study_plan).setOnClickListener(v -> {
                    if (QdAppUtils.checkLogin()) {
                        EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@learn_plan_continue");
                        ARouterHelper.getInstance().startActivity("/StudyCenter/StudyPlanDetail");
                    }
                });
                //确认后隐藏模块并通知关闭学习计划入口
                holder.getView(R.id.itv_close_plan_module2).setOnClickListener(v -> {
                    // On confirmation, only this bound view collapses, and ClosePlanEntranceEvent
                    // is posted on RxBus for other screens. Cancelling changes nothing. A later
                    // convert of the row shows it again through the reset.
                    if (activity != null) {
                        new PmDialog.Builder(activity).showTipsConfirmDialog(
                                null,
                                mContext.getString(com.zenlavex.common.R.string.dialog_after_hiding_the_module_can_find_recommended_courses_in_the_learning_center),
                                mContext.getString(com.zenlavex.common.R.string.dialog_cancel),
                                mContext.getString(com.zenlavex.common.R.string.dialog_understand),
                                true,
                                aBoolean -> {
                                    // A false result, meaning the dialog was cancelled, leaves the
                                    // module visible and posts no event.
                                    if (aBoolean) {
                                        setVisibility(holder, false);
                                        RxBus.getInstance().post(new ClosePlanEntranceEvent());
                                    }
                                });
                    }
                });
                break;
            case 2:
                holder.setGone(R.id.rly_completed_plan, true);
                holder.getView(R.id.tv_look_completed_plan).setOnClickListener(v -> {
                    if (QdAppUtils.checkLogin()) {
                        EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@learn_plan_continue");
                        ARouterHelper.getInstance().startActivity("/StudyCenter/StudyPlanCompleted");
                    }
                });
                //确认后隐藏模块并通知关闭学习计划入口
                holder.getView(R.id.itv_close_plan_module1).setOnClickListener(v -> {
                    if (activity != null) {
                        new PmDialog.Builder(activity).showTipsConfirmDialog(
                                null,
                                mContext.getString(com.zenlavex.common.R.string.dialog_after_hiding_the_module_can_find_recommended_courses_in_the_learning_center),
                                mContext.getString(com.zenlavex.common.R.string.dialog_cancel),
                                mContext.getString(com.zenlavex.common.R.string.dialog_understand),
                                true,
                                aBoolean -> {
                                    if (aBoolean) {
                                        setVisibility(holder, false);
                                        RxBus.getInstance().post(new ClosePlanEntranceEvent());
                                    }
                                });
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * Both overrides only delegate to the base adapter, so view types and item-view inflation
     * behave as the base class defines them.
     */
    @Override
    protected int getDefItemViewType(int position) {
        return super.getDefItemViewType(position);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return super.getItemView(layoutResId, parent);
    }


    /**
     * Hides a row by collapsing it to zero size, so a hidden item leaves no gap, and shows it by
     * restoring wrap-content height, match-parent width and any saved vertical margins. convert
     * calls it with true on every bind, so a recycled view collapsed for one section starts full
     * size for the next.
     */
    public void setVisibility(@NonNull BaseViewHolder holder, boolean isShow) {
        // The cast requires the item view's params to be RecyclerView.LayoutParams. That holds for
        // views the RecyclerView has laid out, and a view with other params throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (isShow) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The saved pair is never removed, so every later show restores the first captured
            // margins. For example, top 12 and bottom 8 are saved when the view is hidden, zeroed,
            // then restored as 12 and 8.
            int[] margins = originalMargins.get(holder.itemView);
            if (margins != null) {
                layoutParams.topMargin = margins[0];
                layoutParams.bottomMargin = margins[1];
            }
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);
            // Margins are captured only on the first hide. Capturing again on an already-collapsed
            // view would store the zeroed margins, and a later show would then restore 0.
            if (!originalMargins.containsKey(holder.itemView)) {
                originalMargins.put(holder.itemView, new int[]{layoutParams.topMargin, layoutParams.bottomMargin});
            }
            //当关闭当前条目的时候，要重新设置当前的条目高度和间距都置和无视图时一样的效果，不然首页会出现隐藏的条目依旧有间距的情况
            layoutParams.height = 0;
            layoutParams.width = 0;
            // Start and end margins are kept; the original top and bottom margins are stored so
            // showing the row again restores them.
            layoutParams.setMargins(layoutParams.getMarginStart(), 0, layoutParams.getMarginEnd(), 0);
        }
        // setLayoutParams reapplies the changed params to the view, so the new size and margins
        // take effect.
        holder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * The cast requires an ArrayList or null; any other List implementation throws
     * ClassCastException. The caller's list object itself is stored, so later changes to it are
     * seen here.
     */
    public void updateSelectedCourseTags(List<Integer> mSelectedCourseTags) {
        this.mSelectedCourseTags = (ArrayList<Integer>) mSelectedCourseTags;
    }

    /**
     * Silently does nothing until a SPECIAL_COURSES row has bound. The click listener is replaced
     * so taps index into the new list rather than the one captured by convert.
     */
    public void updateSpecialCourses(List<SpecialCourseEntity> specialCourseEntityList) {
        if (specialCourseAdapter != null) {
            specialCourseAdapter.setNewData(specialCourseEntityList);
            specialCourseAdapter.setOnItemClickListener((adapter, view, i) -> {
                EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@special_course_items");
                ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId", specialCourseEntityList.get(i).getId(), "from", "fromMain");
            });
        }
    }

    /**
     * Replaces the remembered section's items and rebinds only that row, so convert re-parses the
     * new list for it. The position used is the one recorded at the last bind; it is not
     * recomputed.
     */
    public void updateStudyPlan(List<StudyPlanEntity> data) {
        if (studyPlanPosition > 0 && currentSection != null) {
            currentSection.setItems(data);
            notifyItemChanged(studyPlanPosition);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SectionsBean item) {
        //重置item布局
        setVisibility(holder, true);
        // Every case that checks for an empty list collapses the row and returns early, so none of
        // its views are set up. Sections from the server arrive as untyped items, and the JSON
        // round trip turns them into the entity class for each type.
        switch (item.getItemType()) {
            case SectionsBean.ItemType.BANNERS:
                List<BannerCommonEntity> bannerList = JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(item.getItems()), BannerCommonEntity.class);
                if (ArrayUtils.isEmpty(bannerList)) {
                    setVisibility(holder, false);
                    return;
                }
                bindBanner(holder, bannerList);
                break;
            case SectionsBean.ItemType.ANNOUNCEMENT:
                List<AnnouncementEntity> announcementList = JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(item.getItems()), AnnouncementEntity.class);
                if (ArrayUtils.isEmpty(announcementList)) {
                    setVisibility(holder, false);
                    return;
                }
                // The row shows when the stored last id differs from the first announcement's id,
                // or when showHz is 0. With the same id and showHz 1, it shows only once the hours
                // since the last display exceed intervalHour: with an interval of 24, 30 hours
                // shows it and 10 hours hides it. For any other showHz value with the same id,
                // neither branch runs and the row keeps its reset visibility.
                if (PmCacheHelper.getInstance().getLastAnnouncementId() != announcementList.get(0).getId()
                        || announcementList.get(0).getShowHz() == 0) {
                    bindAnnouncement(holder, announcementList.get(0));
                } else if (announcementList.get(0).getShowHz() == 1) {
                    // The elapsed time is measured from the show time saved by the last
                    // bindAnnouncement call, using the difference DateUtils returns for unit "h".
                    if (DateUtils.getTimeDifference(PmCacheHelper.getInstance().getLastAnnouncementShowTime(), "h") > announcementList.get(0).getIntervalHour()) {
                        bindAnnouncement(holder, announcementList.get(0));
                    } else {
                        setVisibility(holder, false);
                    }
                }
                break;
            case SectionsBean.ItemType.KING_KONG:
                List<KingKongEntity> kingKongList = JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(item.getItems()), KingKongEntity.class);
                if (ArrayUtils.isEmpty(kingKongList)) {
                    setVisibility(holder, false);
                    return;
                }
                // The row needs exactly five entries; the received entries are kept, the first five
                // of a longer list, and a shorter one is padded with empty KingKongEntity
                // placeholders, e.g. four entries from the server get one blank fifth.
                if (kingKongList.size() != 5) {
                    kingKongList = new ArrayList<>(kingKongList.subList(0, Math.min(5, kingKongList.size())));
                    for (int i = kingKongList.size(); i < 5; i++) {
                        kingKongList.add(new KingKongEntity());
                    }
                }
                // A horizontal list holding the five entries prepared above.
                RecyclerView rcy_king_kong = holder.getView(R.id.rcy_king_kong);
                rcy_king_kong.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                new KingKongRcyAdapter(activity, rcy_king_kong, kingKongList);
                break;
            case SectionsBean.ItemType.MIDDLE_BANNER:
                List<BannerCommonEntity> bannerList2 = JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(item.getItems()), BannerCommonEntity.class);
                if (ArrayUtils.isEmpty(bannerList2)) {
                    setVisibility(holder, false);
                    return;
                }
                // Only the first banner entry is used, drawn with corners rounded by 5 dp
                // converted to pixels.
                RoundedImageView riv_middle_banner = holder.getView(R.id.riv_middle_banner);
                riv_middle_banner.setAdjustViewBounds(true);
                riv_middle_banner.setCornerRadius(UiUtils.dip2px(mContext, 5));
                // The placeholder drawable shows while the image loads.
                ImageLoaderUtils.loadImage(bannerList2.get(0).getImgUrl(), riv_middle_banner, com.zenlavex.common.R.drawable.loading_bg_big);
                // The whole row is the click target, and an empty page URL makes the tap do
                // nothing.
                holder.itemView.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(bannerList2.get(0).getPageURL())) {
                        ScenesJumpHelper.checkJumpByType(mContext, "fromAdBanner", bannerList2.get(0).getPageURL());
                    }
                });
                break;
            case SectionsBean.ItemType.RECENT_LIVES:
                List<RecentLiveEntity> recentLiveList = JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(item.getItems()), RecentLiveEntity.class);
                if (ArrayUtils.isEmpty(recentLiveList)) {
                    setVisibility(holder, false);
                    return;
                }
                holder.setText(R.id.tv_type_title, item.getTitle());
                RecyclerView rcy_recent_lives = holder.getView(R.id.rcy_recent_lives);
                rcy_recent_lives.setLayoutManager(new LinearLayoutManager(mContext));
                RecentLiveRcyAdapter adapter = new RecentLiveRcyAdapter(rcy_recent_lives, recentLiveList);
                adapter.setOnItemClickListener((adapter1, view, i) -> {
                    EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@live_items");
                    // The route depends on platType. 5 opens the live-course page; 41 and 42 are
                    // handed to the listener; any other value opens a web page at signUrl, or at
                    // courseUrl when signUrl is empty. For example, platType 42 with a null
                    // listener does nothing.
                    if (5 == recentLiveList.get(i).getPlatType()) {
                        ARouterHelper.getInstance().startActivity("/Course/LiveCourse", "courseId", recentLiveList.get(i).getId(), "from", "fromMain");
                    } else if (41 == recentLiveList.get(i).getPlatType() || 42 == recentLiveList.get(i).getPlatType()) {
                        if (listener != null) {
                            listener.onClickXiaoETongLive(recentLiveList.get(i));
                        }
                    } else {
                        ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", TextUtils.isEmpty(recentLiveList.get(i).getSignUrl()) ? recentLiveList.get(i).getCourseUrl() : recentLiveList.get(i).getSignUrl());
                    }
                });
                break;
            case SectionsBean.ItemType.STUDY_PLAN:
                //记录当前位置和条目，获取学习计划数据后用来刷新该模块
                currentSection = item;
                // The section and position are recorded before the empty check, so even an empty
                // plan row can later be filled by updateStudyPlan.
                studyPlanPosition = holder.getLayoutPosition();
                //避免布局复用，需要显示的项都要强制进行设置GONE（GONE属于强制操作）
                List<StudyPlanEntity> studyPlanEntityList = JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(item.getItems()), StudyPlanEntity.class);
                // Only the first StudyPlanEntity decides which panel shows; any further entries
                // are ignored.
                if (ArrayUtils.isEmpty(studyPlanEntityList)) {
                    setVisibility(holder, false);
                    return;
                }
                // All four panels are cleared before bindStudyPlan runs, because a recycled view
                // may still show the panel from an earlier status.
                holder.setGone(R.id.rly_completed_plan, false);
                holder.setGone(R.id.rly_continue_plan, false);
                holder.setGone(R.id.lly_learning_plan, false);
                holder.setGone(R.id.cly_not_customized, false);
                bindStudyPlan(holder, studyPlanEntityList.get(0));
                break;
            case SectionsBean.ItemType.TRAINING_ONLINE:
                List<TrainingEntity> onlineList = JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(item.getItems()), TrainingEntity.class);
                if (ArrayUtils.isEmpty(onlineList)) {
                    setVisibility(holder, false);
                    return;
                }
                holder.setText(R.id.tv_type_title, item.getTitle());
                RecyclerView rcy_online_courses = holder.getView(R.id.rcy_online_courses);


                // Horizontal staggered grid: more than two items gives two rows, otherwise one.
                // For example, three courses give two rows and two courses give a single row. The
                // detach override only calls super.
                rcy_online_courses.setLayoutManager(new StaggeredGridLayoutManager(onlineList.size() > 2 ? 2 : 1, StaggeredGridLayoutManager.HORIZONTAL) {
                    @Override
                    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
                        super.onDetachedFromWindow(view, recycler);
                    }
                });
                // As with the other nested lists, the adapter is built with its RecyclerView and
                // not stored.
                new TrainingOnlineRcyAdapter(activity, rcy_online_courses, onlineList);
                holder.getView(R.id.tv_more).setOnClickListener(v -> {
                    EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@training_online_more");
                    // Index 0 selects the first tab of the all-courses list; TEACHERS_MENTOR's
                    // "more" opens the same index.
                    ARouterHelper.getInstance().startActivity("/Course/AllCourseList", "index", 0);
                });

                break;
            case SectionsBean.ItemType.SKILL_COURSES:
                List<SkillCourseEntity> skillCourseEntityList = JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(item.getItems()), SkillCourseEntity.class);
                if (ArrayUtils.isEmpty(skillCourseEntityList)) {
                    setVisibility(holder, false);
                    return;
                }
                holder.setText(R.id.tv_type_title, item.getTitle());
                RecyclerView rcy_skill_courses = holder.getView(R.id.rcy_skill_courses);
                rcy_skill_courses.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                SkillCourseRcyAdapter adapter2 = new SkillCourseRcyAdapter(rcy_skill_courses, skillCourseEntityList);
                adapter2.setOnItemClickListener((adapter1, view, i) -> {
                    EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@skill_course_items");
                    // Skill courses open by classTypeId, unlike most sections, which pass a course
                    // id.
                    ARouterHelper.getInstance().startActivity("/Course/SkillCourse", "classTypeId", skillCourseEntityList.get(i).getClassTypeId(), "from", "fromMain");
                });

                holder.getView(R.id.tv_more).setOnClickListener(v -> {
                    EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@skill_course_more");
                    // Index 1 opens the all-courses list on its second tab.
                    ARouterHelper.getInstance().startActivity("/Course/AllCourseList", "index", 1);
                });
                break;
            case SectionsBean.ItemType.KNOWLEDGE_POINTS:
                List<KnowledgePointTypeEntity> typeList = JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(item.getItems()), KnowledgePointTypeEntity.class);
                if (ArrayUtils.isEmpty(typeList)) {
                    setVisibility(holder, false);
                    return;
                }
                holder.setText(R.id.tv_type_title, item.getTitle());
                RecyclerView rcy_knowledge_points = holder.getView(R.id.rcy_knowledge_points);
                rcy_knowledge_points.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                new KnowledgePointTypeRcyAdapter(activity, rcy_knowledge_points, typeList);
                holder.getView(R.id.tv_more).setOnClickListener(v -> {
                    EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@knowledge_point_more");
                    ARouterHelper.getInstance().startActivity("/Course/KnowledgePointPlayerList");
                });
                break;
            case SectionsBean.ItemType.COURSE_ALBUMS:
                List<CourseAlbumEntity> albumEntityList = JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(item.getItems()), CourseAlbumEntity.class);
                if (ArrayUtils.isEmpty(albumEntityList)) {
                    setVisibility(holder, false);
                    return;
                }
                holder.setText(R.id.tv_type_title, item.getTitle());
                RecyclerView rcy_course_albums = holder.getView(R.id.rcy_course_albums);
                rcy_course_albums.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                CourseAlbumRcyAdapter adapter3 = new CourseAlbumRcyAdapter(rcy_course_albums, albumEntityList);
                adapter3.setOnItemClickListener((adapter1, view, i) -> {
                    EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@course_album_items");
                    // The album id passed to the route is the entity's courseId.
                    ARouterHelper.getInstance().startActivity("/Course/CourseAlbum", "albumId", albumEntityList.get(i).getCourseId(), "from", "fromMain");
                });

                holder.getView(R.id.tv_more).setOnClickListener(v -> {
                    EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@course_album_more");
                    // Index 2 opens the all-courses list on its third tab.
                    ARouterHelper.getInstance().startActivity("/Course/AllCourseList", "index", 2);
                });
                break;
            case SectionsBean.ItemType.SPECIAL_COURSES:
                List<SpecialCourseEntity> specialCourseList = JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(item.getItems()), SpecialCourseEntity.class);
                if (ArrayUtils.isEmpty(specialCourseList)) {
                    setVisibility(holder, false);
                    return;
                }
                holder.setText(R.id.tv_type_title, item.getTitle());
                RecyclerView rcy_special_courses = holder.getView(R.id.rcy_special_courses);
                rcy_special_courses.setLayoutManager(new LinearLayoutManager(mContext));
                // Kept in the field so updateSpecialCourses can replace this adapter's data when a
                // new batch arrives.
                specialCourseAdapter = new SpecialCourseRcyAdapter(rcy_special_courses, specialCourseList);
                specialCourseAdapter.setOnItemClickListener((adapter1, view, i) -> {
                    EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@special_course_items");
                    ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId", specialCourseList.get(i).getId(), "from", "fromMain");
                });
                // With a listener, the refresh icon spins and the listener is asked for a new
                // batch, which comes back through updateSpecialCourses. Without a listener, the
                // tap does nothing, not even the animation.
                holder.getView(R.id.lly_change_batch).setOnClickListener(v -> {
                    if (listener != null) {
                        startRotateAnimation(holder.getView(R.id.itv_batch));
                        listener.onClickUpdateSpecialCourses();
                    }
                });
                break;
            case SectionsBean.ItemType.FREE_COURSES:
                List<SpecialCourseEntity> freeCourseList = JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(item.getItems()), SpecialCourseEntity.class);
                if (ArrayUtils.isEmpty(freeCourseList)) {
                    setVisibility(holder, false);
                    return;
                }
                holder.setText(R.id.tv_type_title, item.getTitle());
                RecyclerView rcy_free_courses = holder.getView(R.id.rcy_free_courses);
                // Free courses use a fixed two-column grid and open the same special-course route
                // as SPECIAL_COURSES.
                rcy_free_courses.setLayoutManager(new GridLayoutManager(mContext, 2));
                FreeCourseRcyAdapter adapter4 = new FreeCourseRcyAdapter(rcy_free_courses, freeCourseList);
                adapter4.setOnItemClickListener((adapter1, view, i) -> {
                    EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@free_course_items");
                    ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId", freeCourseList.get(i).getId(), "from", "fromMain");
                });
                // "More" opens the dedicated free-course list instead of an all-courses tab.
                holder.getView(R.id.tv_more).setOnClickListener(v -> {
                    EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@free_course_more");
                    ARouterHelper.getInstance().startActivity("/Course/FreeCourseList");
                });
                break;
            case SectionsBean.ItemType.TEACHERS_MENTOR:
                // TEACHERS_MENTOR reads its items as TrainingEntity and fills the offline-training
                // layout registered for it in the constructor.
                List<TrainingEntity> trainingList = JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(item.getItems()), TrainingEntity.class);
                if (ArrayUtils.isEmpty(trainingList)) {
                    setVisibility(holder, false);
                    return;
                }
                holder.setText(R.id.tv_type_title, item.getTitle());
                RecyclerView rcy_offline_courses = holder.getView(R.id.rcy_offline_courses);
                rcy_offline_courses.setLayoutManager(new LinearLayoutManager(mContext));

                // The offline-training adapter receives the activity along with the list, and no
                // click listener is added here.
                new TrainingOfflineRcyAdapter(activity, rcy_offline_courses, trainingList);

                holder.getView(R.id.tv_more).setOnClickListener(v -> {
                    EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@training_offline_more");
                    // Opens the same all-courses tab, index 0, as the online-training "more"
                    // button.
                    ARouterHelper.getInstance().startActivity("/Course/AllCourseList", "index", 0);
                });
                break;
            //最新精品课
            case SectionsBean.ItemType.EXCLUSIVE_RECOMMEND:

                // The header row binds nothing beyond the reset, so it is always visible.
                break;
            case SectionsBean.ItemType.EXCLUSIVE_RECOMMEND_ITEM:
                // There is no empty check here, so an empty list still shows the row with an empty
                // grid.
                String items = JsonParseUtil.parseToJson(item.getItems());
                List<ExclusiveRecommendEntity> exclusiveRecommendList = JsonParseUtil.parseToPureList(items, ExclusiveRecommendEntity.class);

                RecyclerView rcy_recommend_courses = holder.getView(R.id.rcy_recommend_courses);
                // A two-column grid; the span lookup set below decides which items pair up.
                GridLayoutManager manager = new GridLayoutManager(mContext, 2);
                rcy_recommend_courses.setLayoutManager(manager);
                ExclusiveRecommendRcyAdapter adapter5 = new ExclusiveRecommendRcyAdapter(rcy_recommend_courses, exclusiveRecommendList);
                // Nothing happens on tap when the listener is null. Each case re-parses that
                // item's payload into its own bean type, and a null parse result skips navigation
                // after the event location has already been recorded.
                adapter5.setOnItemClickListener((adapter1, view, i) -> {
                    if (listener != null) {
                        switch (exclusiveRecommendList.get(i).getItemType()) {
                            case ExclusiveRecommendEntity.ItemType.LIVE_COURSE:
                                EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@recommend_course_items");
                                // Live courses are parsed as SpecialCourseBean and opened on the
                                // live-course route by id.
                                ExclusiveRecommendEntity.SpecialCourseBean specialCourseBean = JsonParseUtil.parseToObject(JsonParseUtil.parseToJson(exclusiveRecommendList.get(i).getItem()), ExclusiveRecommendEntity.SpecialCourseBean.class);
                                if (specialCourseBean != null) {
                                    ARouterHelper.getInstance().startActivity("/Course/LiveCourse", "courseId", specialCourseBean.getId(), "from", "fromMain");
                                }
                                break;
                            case ExclusiveRecommendEntity.ItemType.SKILL_COURSES:
                                EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@recommend_course_items");
                                ExclusiveRecommendEntity.SkillCourseBean skillCourseBean = JsonParseUtil.parseToObject(JsonParseUtil.parseToJson(exclusiveRecommendList.get(i).getItem()), ExclusiveRecommendEntity.SkillCourseBean.class);
                                if (skillCourseBean != null) {
                                    ARouterHelper.getInstance().startActivity("/Course/SkillCourse",
                                            "classTypeId", skillCourseBean.getClassTypeId(),
                                            "courseId", skillCourseBean.getCourseId(),
                                            "from", "fromMain");
                                }
                                break;
                            case ExclusiveRecommendEntity.ItemType.SPECIAL_COURSES:
                                EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@recommend_course_items");
                                ExclusiveRecommendEntity.SpecialCourseBean bean = JsonParseUtil.parseToObject(JsonParseUtil.parseToJson(exclusiveRecommendList.get(i).getItem()), ExclusiveRecommendEntity.SpecialCourseBean.class);
                                if (bean != null) {
                                    ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId", bean.getId(), "from", "fromMain");
                                }
                                break;
                            case ExclusiveRecommendEntity.ItemType.COURSE_ALBUMS:
                                EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@recommend_course_items");
                                ExclusiveRecommendEntity.CourseAlbumBean albumBean = JsonParseUtil.parseToObject(JsonParseUtil.parseToJson(exclusiveRecommendList.get(i).getItem()), ExclusiveRecommendEntity.CourseAlbumBean.class);
                                if (albumBean != null) {
                                    ARouterHelper.getInstance().startActivity("/Course/CourseAlbum", "albumId", albumBean.getCourseId(), "from", "fromMain");
                                }
                                break;
                            case ExclusiveRecommendEntity.ItemType.LABELS_ENTRANCE2:
                            case ExclusiveRecommendEntity.ItemType.LABELS_ENTRANCE:
                                EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(activity, "home_index@recommend_course_set_tags");
                                // The event location is recorded before the login check, so a
                                // logged-out tap is tracked but opens nothing.
                                if (QdAppUtils.checkLogin()) {
                                    Bundle bundle = new Bundle();
                                    // Sends the last tags given to updateSelectedCourseTags, or
                                    // null if none were given, so the selection screen can
                                    // preselect them.
                                    bundle.putIntegerArrayList("mSelectedCourseTags", mSelectedCourseTags);
                                    ARouterHelper.getInstance().startActivity("/Recommend/InterestSelection", "Bundle", bundle);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
                // Positions index exclusiveRecommendList directly, so each span follows
                // computeSpanSize for that entry.
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return computeSpanSize(exclusiveRecommendList.get(position));
                    }
                });
                break;
            default:
                // Any item type without its own case is collapsed here, so it takes no space in
                // the feed.
                setVisibility(holder, false);
                break;
        }
    }
}
