/*
 * Runs the study-center home screen. It asks its presenter for a StudyCenterEntity, then binds the
 * result into a today-status icon, a six-column recent-study grid, watch-time totals, and a
 * live-course section with a seven-column date selector. Below that, a two-page ViewPager of
 * StudyCenterCourseTypeFragment instances is kept in step with two tab titles, a per-page sort
 * label and a sort popup; the pages call back through bindCourseTypeTab and
 * updateSelectedItemSortType. Pull-to-refresh, retry and three RxBus event types all reload
 * through getDataFormNet, which requests nothing when the user is not logged in.
 */
package com.zenlavex.studycenter.ui.center;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.google.android.material.tabs.TabLayout;
import com.loper7.tab_expand.text.BaseText;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.app.GlobalConfigEntity;
import com.zenlavex.common.entity.studycenter.StudyCenterEntity;
import com.zenlavex.common.event.course.CheckSkillCourseWatchEvent;
import com.zenlavex.common.event.course.CourseStudyProgressChangeEvent;
import com.zenlavex.common.event.study.TaskCompleteEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.adapter.VpFragmentAdapter;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.utils.PopupWindowUtils;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.common.utils.TextViewUtils;
import com.zenlavex.common.widget.animation.ExpandCollapseAnimation;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.NumberUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.studycenter.databinding.FragStudyCenterMainTabBinding;
import com.zenlavex.studycenter.ui.adapter.MyNextLiveCourseRcyAdapter;
import com.zenlavex.studycenter.ui.adapter.NextWeekDateRcyAdapter;
import com.zenlavex.studycenter.ui.adapter.RecentStudyStatusAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainStudyCenterFragment extends BaseBindingFragment<MainStudyCenterContract.Presenter, FragStudyCenterMainTabBinding>
        implements MainStudyCenterContract.UiView, View.OnClickListener {

    /**
     * Pages in index order. changeSelectedTab and the sort methods look them up by the pager's
     * current item, so this order must match the order of the tab titles.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Labels handed to the sort popup: position 0 pairs with sort type 1 and position 1 with sort
     * type 2, matching the texts chosen for the sort label. They are added only when the list is
     * empty, so repeated setup never duplicates entries.
     */
    private final List<String> sortTypeLabels = new ArrayList<>();
    /**
     * Sort type shown in the sort label. Values 1 and 2 pick one of the two label texts; any other
     * value leaves the label text unchanged.
     */
    private int sortType = 1;
    /**
     * True while the title bar is at full height. The restore branch of the offset listener runs
     * once per collapse instead of on every scroll tick.
     */
    private boolean isToolbarExpanded = true;
    /**
     * Last data bound. It stays null until the first bind, which keeps the guide and the
     * study-data link inactive before any data arrives.
     */
    private StudyCenterEntity studyCenterEntity;

    private static final String LABEL_GUIDE_STUDY_CENTER_TAB = "GuideStudyCenterTab";

    @Override
    protected MainStudyCenterContract.Presenter createPresenter() {
        return new MainStudyCenterContract.Presenter(this);
    }

    @Override
    public FragStudyCenterMainTabBinding initViewBinding() {
        return FragStudyCenterMainTabBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean isInitImmersionBar() {
        return true;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView also issues the first data request, so the load starts before the listeners and
        // bus subscriptions are added.
        initView();
        initListeners();
        subscribeRxBusEvents();
    }

    @Override
    public void onVisible() {
        super.onVisible();

        // The guide needs three things: it has never been shown, data has been bound, and that
        // data has at least one live entry. Only then does bindMyLiveData make the highlighted
        // placeholder visible.
        if (!PmCacheHelper.getInstance().isShownGuideMainStudyCenterTab() && studyCenterEntity != null && !ArrayUtils.isEmpty(studyCenterEntity.getMyLiveData())) {
            showGuide();
        }
    }

    private void initView() {
        int mStatusBarHeight = StatusBarUtils.getStatusBarHeight();
        // When the reported height is zero, nothing is shifted and the toolbar keeps its layout
        // height.
        if (mStatusBarHeight > 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getBinding().refreshContent.getLayoutParams();
            params.topMargin = mStatusBarHeight;
            getBinding().llyToolbar.setPadding(0, mStatusBarHeight, 0, 0);
            // The toolbar is the status bar plus 47dp of title bar. The offset listener restores
            // the toolbar to this same sum after a collapse.
            getBinding().llyToolbar.getLayoutParams().height = mStatusBarHeight + UiUtils.dip2px(getContext(), 47);
        }
        // The first load passes true; reloads from the event bus and from pull-to-refresh pass
        // false.
        getDataFormNet(true);
        initCourseTypePager();
    }

    /**
     * Sets up the learnable / expired course pages and the sort labels.
     */
    private void initCourseTypePager() {
        List<CharSequence> titles = new ArrayList<>();
        titles.add("\u53ef\u5b66\u4e60");
        titles.add("\u5df2\u8fc7\u671f");
        // Cleared first so that a repeated call rebuilds the page list instead of appending
        // duplicate pages.
        fragments.clear();
        fragments.add(StudyCenterCourseTypeFragment.newInstance(0, 1));
        fragments.add(StudyCenterCourseTypeFragment.newInstance(1, -1));
        VpFragmentAdapter adapter = new VpFragmentAdapter(getChildFragmentManager(), fragments, titles);
        getBinding().vpTypeCourse.setAdapter(adapter);
        // A limit of 2 keeps both pages alive, so switching between them does not recreate a page
        // or lose its sort state.
        getBinding().vpTypeCourse.setOffscreenPageLimit(2);
        getBinding().vpTypeCourse.setCurrentItem(0);
        // Swiping is disabled, so pages change only through setCurrentItem calls from the
        // tab-title clicks.
        getBinding().vpTypeCourse.disableLeftRightScroll();

        if (ArrayUtils.isEmpty(sortTypeLabels)) {
            sortTypeLabels.add(getString(com.zenlavex.common.R.string.recent_learning));
            sortTypeLabels.add(getString(com.zenlavex.common.R.string.adding_time));
        }
    }

    /**
     * Static bridge that lets the anonymous page-change listener reach the private style update.
     */
    static void changeTabFromPage(MainStudyCenterFragment fragment, int position) {
        fragment.changeSelectedTab(position);
    }

    /**
     * Updates the tab title styles after the page changes.
     */
    private void changeSelectedTab(int position) {
        switch (position) {
            case 0:
                // getChildCount counts attached page views, so the restyle is skipped until the
                // pager has attached a view for this index.
                if (getBinding().vpTypeCourse.getChildCount() > 0) {
                    getBinding().tvTabLearnable.setTextSize(17f);
                    getBinding().tvTabLearnable.setTextColor(ContextCompat.getColor(getContext(), R.color.common_level1_base_color));
                    getBinding().tvTabExpired.setTextSize(14f);
                    getBinding().tvTabExpired.setTextColor(ContextCompat.getColor(getContext(), R.color.common_level4_base_color));
                    // The second tab strip is visible only while page 1 is selected and is hidden
                    // for page 0.
                    getBinding().tabCourseType2.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (getBinding().vpTypeCourse.getChildCount() > 1) {
                    getBinding().tvTabLearnable.setTextSize(14f);
                    getBinding().tvTabLearnable.setTextColor(ContextCompat.getColor(getContext(), R.color.common_level4_base_color));
                    getBinding().tvTabExpired.setTextSize(17f);
                    getBinding().tvTabExpired.setTextColor(ContextCompat.getColor(getContext(), R.color.common_level1_base_color));
                    getBinding().tabCourseType2.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }

        // Then syncs the sort label to the newly selected page's own sort type. The page-change
        // listener fires after selection, so the current item equals position and the index check
        // in updateSelectedItemSortType passes.
        if (fragments.get(position) instanceof StudyCenterCourseTypeFragment) {
            updateSelectedItemSortType(getBinding().vpTypeCourse.getCurrentItem(),
                    ((StudyCenterCourseTypeFragment) fragments.get(position)).getCurrentItemSortType());
        }
    }

    private void initListeners() {
        getBinding().appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Remaining collapsible distance. For example, a total scroll range of 300px and an
            // offset of -280 leave 20px.
            int mCeilingHeight = appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset);
            // For the first 20dp of scroll the toolbar stays transparent; past that point it turns
            // white.
            if (Math.abs(verticalOffset) > UiUtils.dip2px(getContext(), 20)) {
                getBinding().llyToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                // Once the remaining distance fits within the 47dp title bar, the title bar is
                // shifted up by the missing height and the toolbar shrinks to the status bar plus
                // the remaining distance. Both shrink together as the header finishes collapsing.
                if (mCeilingHeight <= UiUtils.dip2px(getContext(), 47)) {
                    // Worked example: a 141px title bar with 20px remaining is translated by
                    // -121px.
                    getBinding().llyTitleBar.setTranslationY(mCeilingHeight - getBinding().llyTitleBar.getHeight());
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getBinding().llyToolbar.getLayoutParams();
                    params.height = StatusBarUtils.getStatusBarHeight() + mCeilingHeight;
                    getBinding().llyToolbar.setLayoutParams(params);

                    LogUtils.logD("scroll >> ceilingHeight:" + mCeilingHeight + " titleHeight:" + getBinding().llyTitleBar.getHeight() +
                            " StatusBarHeight:" + StatusBarUtils.getStatusBarHeight());
                    getBinding().llyToolbar.setElevation(0);
                    isToolbarExpanded = false;
                } else {
                    // On moving back above the 47dp zone, this branch restores the translation,
                    // the 3dp elevation and the full height once, then sets the flag so later
                    // ticks skip the work.
                    if (!isToolbarExpanded) {
                        LogUtils.logD("scroll >> \u6062\u590d");
                        getBinding().llyTitleBar.setTranslationY(0);
                        getBinding().llyToolbar.setElevation(UiUtils.dip2px(getContext(), 3));
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getBinding().llyToolbar.getLayoutParams();
                        params.height = UiUtils.dip2px(getContext(), 47) + StatusBarUtils.getStatusBarHeight();
                        getBinding().llyToolbar.setLayoutParams(params);
                        isToolbarExpanded = true;
                    }
                }
            } else {
                getBinding().llyToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            }
        });
        getBinding().vpTypeCourse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                changeTabFromPage(MainStudyCenterFragment.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        getBinding().refreshContent.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Skips the reload when the fragment is no longer attached to an activity.
                if (getActivity() != null) {
                    getDataFormNet(false);
                    // Alongside this screen's own reload, broadcasts a
                    // CourseStudyProgressChangeEvent carrying -2.
                    RxBus.getInstance().post(new CourseStudyProgressChangeEvent(-2));
                }
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight);
                // The header background scales with the pull fraction: a percent of 0.5 gives 1.5
                // on both axes, and 0 returns it to normal size.
                getBinding().ivHeaderBg.setScaleX(percent + 1);
                getBinding().ivHeaderBg.setScaleY(percent + 1);
            }
        });
    }

    /**
     * Binds the upcoming live courses and the week date selector.
     */
    private void bindMyLiveData(List<StudyCenterEntity.MyLiveDataBean> myLiveData) {
        // With no live entries, the whole live section and the guide placeholder are hidden and
        // nothing else in this method runs.
        if (ArrayUtils.isEmpty(myLiveData)) {
            getBinding().tvMyLive.setVisibility(View.GONE);
            getBinding().llyLiveList.setVisibility(View.GONE);
            getBinding().viewGuidePlaceholder.setVisibility(View.GONE);
            return;
        } else {
            getBinding().viewGuidePlaceholder.setVisibility(View.VISIBLE);
        }
        getBinding().tvMyLive.setVisibility(View.VISIBLE);
        getBinding().llyLiveList.setVisibility(View.VISIBLE);

        // Sample text used to measure how many characters fit on one line
        String longText = "\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341";
        // maxNumber is how many characters of the sample fit on one 281dp line using the
        // empty-status text paint. calculateLiveListHeight treats any longer name as wrapping to
        // two lines.
        int maxNumber = TextViewUtils.getLineMaxNumber(longText, getBinding().tvLivesEmptyStatus.getPaint(),
                UiUtils.dip2px(getContext(), 281));

        // The list starts from wrap-content height each time the section is bound.
        getBinding().rcyNextLive.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getBinding().rcyNextLive.setLayoutManager(new LinearLayoutManager(getContext()));
        MyNextLiveCourseRcyAdapter nextLiveAdapter = new MyNextLiveCourseRcyAdapter(getBinding().rcyNextLive);
        // The entry at index 1 supplies the initially listed day, matching the selected index 1
        // given to the date adapter below. The list therefore needs at least two entries at this
        // point.
        if (ArrayUtils.isEmpty(myLiveData.get(1).getLiveData())) {
            getBinding().tvLivesEmptyStatus.setVisibility(View.VISIBLE);
            getBinding().rcyNextLive.setVisibility(View.GONE);
        } else {
            getBinding().rcyNextLive.setVisibility(View.VISIBLE);
            getBinding().tvLivesEmptyStatus.setVisibility(View.GONE);
            nextLiveAdapter.setNewData(myLiveData.get(1).getLiveData());
        }

        // Clicks read the adapter's current data, so they act on whichever day the date selector
        // loaded last.
        nextLiveAdapter.setOnItemClickListener((adapter, view, position) -> {
            EventTrackingHelper.newInstance(getContext())
                    .updatePageLastEventLocation(MainStudyCenterFragment.this, "cls_index@my_live_items");
            // A skill course is handed off through an RxBus check event and a live course opens
            // the live-course route with its course id. Any other play type does nothing.
            switch (nextLiveAdapter.getData().get(position).getPlayType()) {
                case Constant.PLAY_TYPE.SKILL_COURSE:
                    RxBus.getInstance().post(new CheckSkillCourseWatchEvent(nextLiveAdapter.getData().get(position).getCourseId()));
                    break;
                case Constant.PLAY_TYPE.LIVE_COURSE:
                    ARouterHelper.getInstance().startActivity("/Course/LiveCourse", "courseId",
                            nextLiveAdapter.getData().get(position).getCourseId());
                    break;
                default:
                    break;
            }
        });

        // Seven columns lay the date entries out as a single week row.
        getBinding().rcyNextWeek.setLayoutManager(new GridLayoutManager(getContext(), 7));
        NextWeekDateRcyAdapter dateRcyAdapter = new NextWeekDateRcyAdapter(getBinding().rcyNextWeek, myLiveData, 1);
        dateRcyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Picking a day with no entries collapses a visible list down to 106dp and then swaps
            // it for the empty-status text. If the list is already hidden, nothing animates.
            if (ArrayUtils.isEmpty(myLiveData.get(position).getLiveData())) {
                if (getBinding().rcyNextLive.getVisibility() == View.VISIBLE) {
                    animateLiveList(getBinding().rcyNextLive.getMeasuredHeight(),
                            UiUtils.dip2px(getContext(), 106), true);
                }
            } else {
                if (getBinding().rcyNextLive.getVisibility() == View.VISIBLE) {
                    // The height is captured before the new data is set, so the animation runs
                    // from the old list's height to the height computed for the new items.
                    int measuredHeight = getBinding().rcyNextLive.getMeasuredHeight();
                    nextLiveAdapter.setNewData(myLiveData.get(position).getLiveData());
                    animateLiveList(measuredHeight,
                            calculateLiveListHeight(myLiveData.get(position).getLiveData(), maxNumber), false);
                } else {
                    // From the empty state, the list grows from 106dp, the same height used as the
                    // collapse target. The start listener swaps the empty text for the list.
                    nextLiveAdapter.setNewData(myLiveData.get(position).getLiveData());
                    animateLiveList(
                            UiUtils.dip2px(getContext(), 106),
                            calculateLiveListHeight(myLiveData.get(position).getLiveData(), maxNumber), false);
                }
            }
            // The selection moves on every tap, including taps on empty days.
            dateRcyAdapter.changeSelect(position);
        });
    }

    /**
     * from and to are pixel heights animated over 250ms. The list is shown while the animation
     * runs; isHide decides whether the list or the empty-status text remains visible at the end.
     */
    private void animateLiveList(int from, int to, boolean isHide) {
        Animation animation = new ExpandCollapseAnimation(getBinding().rcyNextLive, from, to);
        animation.setDuration(250);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                getBinding().rcyNextLive.setVisibility(View.VISIBLE);
                getBinding().tvLivesEmptyStatus.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isHide) {
                    getBinding().rcyNextLive.setVisibility(View.GONE);
                    getBinding().tvLivesEmptyStatus.setVisibility(View.VISIBLE);
                } else {
                    getBinding().rcyNextLive.setVisibility(View.VISIBLE);
                    getBinding().tvLivesEmptyStatus.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        getBinding().rcyNextLive.startAnimation(animation);
    }

    /**
     * Computes the list height; items whose name wraps to two lines are taller.
     */
    private int calculateLiveListHeight(List<StudyCenterEntity.MyLiveDataBean.LiveDataBean> dataBean, int maxNumber) {
        float itemHeight;
        int totalHeight = 0;
        if (!ArrayUtils.isEmpty(dataBean)) {
            for (int i = 0; i < dataBean.size(); i++) {
                // A name longer than maxNumber characters counts as two lines. Example: three
                // items with one long name give 97.5 + 73 + 73 dp, each converted to pixels
                // separately and then summed.
                if (dataBean.get(i).getLiveName().length() > maxNumber) {
                    itemHeight = 97.5f;
                } else {
                    itemHeight = 73f;
                }
                totalHeight = totalHeight + UiUtils.dip2px(getContext(), itemHeight);
            }
        }
        // Returns 0 for a null or empty list.
        return totalHeight;
    }

    private void configureTabTextStyle(final TabLayout tab) {
        BaseText baseText = new BaseText();
        baseText.bindTabLayout(tab);
        // Unselected tab text is drawn at normal weight and the selected tab's text in bold.
        baseText.setNormalTextBold_2(false).setSelectTextBold_2(true).bind();
    }

    private void showGuide() {
        // The fade-in lasts 150ms and keeps its end state.
        Animation enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setDuration(150);
        enterAnimation.setFillAfter(true);

        Animation exitAnimation = new AlphaAnimation(1f, 0f);
        exitAnimation.setDuration(50);
        exitAnimation.setFillAfter(true);

        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener((canvas, rectF) -> {
                    Paint paint = new Paint();
                    paint.setColor(Color.WHITE);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(1);
                    paint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
                    canvas.drawRoundRect(rectF, UiUtils.dip2px(getContext(), 5), UiUtils.dip2px(getContext(), 5), paint);
                })
                .build();
        // alwaysShow(true) lets the library show the page whenever asked. Showing it only once
        // relies on the cache flag that onVisible checks and that is set below.
        NewbieGuide.with(MainStudyCenterFragment.this).setLabel(LABEL_GUIDE_STUDY_CENTER_TAB).alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(getBinding().viewGuidePlaceholder,
                                HighLight.Shape.ROUND_RECTANGLE, UiUtils.dip2px(getContext(), 5), 0,
                                options)
                        .setLayoutRes(com.zenlavex.studycenter.R.layout.layout_guide_main_study_center,
                                new int[]{com.zenlavex.studycenter.R.id.tv_confirm})
                        .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_80000000))
                        .setOnLayoutInflatedListener((view, controller) -> {
                            LinearLayout llyContent = view.findViewById(com.zenlavex.studycenter.R.id.lly_content);
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) llyContent.getLayoutParams();
                            // Places the guide's content block below the placeholder's bottom edge
                            // plus 137dp (77dp + 60dp).
                            params.topMargin = getBinding().viewGuidePlaceholder.getBottom() + UiUtils.dip2px(getContext(), 77) + UiUtils.dip2px(getContext(), 60);
                        })
                        .setEverywhereCancelable(false)
                        .setEnterAnimation(enterAnimation))
                .build().show();

        // The flag is set right after show is called, so later onVisible calls skip the guide
        // however this one is closed.
        PmCacheHelper.getInstance().updateShownGuideMainStudyCenterTab(true);
    }

    /**
     * Shows the sort type popup for the current course page.
     *
     * @param anchorView view the popup is anchored to
     */
    private void showSortTypePopup(View anchorView) {
        // Reads the current page's selected sort type first, so the popup opens with that page's
        // choice marked.
        if (!ArrayUtils.isEmpty(fragments) && (fragments.get(getBinding().vpTypeCourse.getCurrentItem())) instanceof StudyCenterCourseTypeFragment) {
            sortType = ((StudyCenterCourseTypeFragment) (fragments.get(getBinding().vpTypeCourse.getCurrentItem()))).getSelectedTabSortType();
        }
        controlPopupWindowShow(0, PopupWindowUtils.showMyCourseSortTypePop(getContext(), sortTypeLabels, sortType,
                sortType -> {
                    // The lambda parameter shadows the field, so the field is written through
                    // this.sortType below.
                    if (!ArrayUtils.isEmpty(fragments) && (fragments.get(getBinding().vpTypeCourse.getCurrentItem()) instanceof StudyCenterCourseTypeFragment)) {
                        boolean isRefresh = ((StudyCenterCourseTypeFragment) (fragments.get(getBinding().vpTypeCourse.getCurrentItem()))).refreshDataBySort(sortType);
                        // The field and the label change only when the page reports that it
                        // accepted the new sort; otherwise the previous label stays.
                        if (isRefresh) {
                            this.sortType = sortType;
                            if (1 == sortType) {
                                getBinding().tvSortType.setText(getString(com.zenlavex.common.R.string.recent_learning));
                            } else if (2 == sortType) {
                                getBinding().tvSortType.setText(getString(com.zenlavex.common.R.string.adding_time));
                            }
                        }
                    }
                }), anchorView);
    }

    /**
     * Updates the sort label if the given page is the current one.
     *
     * @param position   page index
     * @param mySortType sort type of that page
     */
    public void updateSelectedItemSortType(int position, int mySortType) {
        // Calls for any page other than the visible one are ignored, so a background page cannot
        // overwrite the shown label.
        if (position == getBinding().vpTypeCourse.getCurrentItem()) {
            sortType = mySortType;
            if (1 == sortType) {
                getBinding().tvSortType.setText(getString(com.zenlavex.common.R.string.recent_learning));
            } else if (2 == sortType) {
                getBinding().tvSortType.setText(getString(com.zenlavex.common.R.string.adding_time));
            }
        }
    }

    /**
     * Binds a course type tab layout to the given pager.
     *
     * @param tabType   1 for learnable, -1 for expired
     * @param viewPager ViewPager
     */
    public void bindCourseTypeTab(int tabType, ViewPager viewPager) {
        // A tabType other than 1 or -1 is ignored. Tabs are removed before setup so that rebinding
        // a strip starts from an empty tab list.
        if (1 == tabType) {
            getBinding().tabCourseType1.removeAllTabs();
            getBinding().tabCourseType1.setupWithViewPager(viewPager);
            configureTabTextStyle(getBinding().tabCourseType1);
        } else if (-1 == tabType) {
            getBinding().tabCourseType2.removeAllTabs();
            getBinding().tabCourseType2.setupWithViewPager(viewPager);
            configureTabTextStyle(getBinding().tabCourseType2);
        }
    }

    private void subscribeRxBusEvents() {
        // All three subscriptions do the same thing: a reload with false while the fragment is
        // attached to an activity.
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(event -> {
                    if (getActivity() != null) {
                        getDataFormNet(false);
                    }
                })
                .isDisposed();

        RxBus.getInstance().toObservable(this, CourseStudyProgressChangeEvent.class)
                .subscribe(event -> {
                    if (getActivity() != null) {
                        getDataFormNet(false);
                    }
                })
                .isDisposed();

        RxBus.getInstance().toObservable(this, TaskCompleteEvent.class)
                .subscribe(event -> {
                    if (getActivity() != null) {
                        getDataFormNet(false);
                    }
                })
                .isDisposed();
    }

    private void bindStudyCenterData(StudyCenterEntity studyCenterData) {
        if (studyCenterData != null) {
            this.studyCenterEntity = studyCenterData;

            int idRes = getStateImgRes(studyCenterData.getTodayStudyState());
            getBinding().ivTodayStatus.setImageResource(idRes);

            // Fill with empty entries when there is no recent study data
            List<StudyCenterEntity.StudyDataBean> data = studyCenterData.getStudyData();
            // When there are no recent entries, six blank beans fill the six-column grid, so it
            // still shows one full row.
            if (ArrayUtils.isEmpty(data)) {
                data = new ArrayList<>();
                for (int index = 0; index < 6; index++) {
                    data.add(new StudyCenterEntity.StudyDataBean());
                }
            }
            getBinding().rcyRecentStudyStatus.setLayoutManager(new GridLayoutManager(getContext(), 6));
            // The adapter receives the RecyclerView in its constructor and is not stored in a
            // field.
            new RecentStudyStatusAdapter(getBinding().rcyRecentStudyStatus, data);

            getBinding().tvLastContinueDays.setText(String.valueOf(studyCenterData.getLastContinueDays()));

            // Each watch length goes through NumberUtils.divisionToFloat with the pattern "0.0"
            // and gets an "h" suffix.
            String sevenDayWatchLength = NumberUtils.divisionToFloat(studyCenterData.getSevenDayWatchLength(), "0.0") + "h";
            getBinding().tvSevenDaysDuration.setText(sevenDayWatchLength);

            String cumulativeWatchLength = NumberUtils.divisionToFloat(studyCenterData.getCumulativeWatchLength(), "0.0") + "h";
            getBinding().tvCumulativeDuration.setText(cumulativeWatchLength);

            // The course count is formatted with %d followed by a fixed suffix.
            String cumulativeCourse = String.format("%d\u95e8", studyCenterData.getCumulativeCourse());
            getBinding().tvStudyCourseCount.setText(cumulativeCourse);

            // Live data is bound last, after all the summary fields.
            bindMyLiveData(studyCenterData.getMyLiveData());
        }
    }

    @Override
    public void onClick(View view) {
        // super runs first, so any base-class click handling happens before the id checks below.
        super.onClick(view);
        int vId = view.getId();
        if (com.zenlavex.studycenter.R.id.itv_tab_download == vId) {
            // The tracking location is recorded before the login check, so it is logged whether or
            // not navigation follows.
            EventTrackingHelper.newInstance(getContext())
                    .updatePageLastEventLocation(MainStudyCenterFragment.this, "cls_index@download");
            if (QdAppUtils.checkLogin()) {
                ARouterHelper.getInstance().startActivity("/Course/UserDownloads");
            }
        } else if (com.zenlavex.studycenter.R.id.itv_tab_certificate == vId) {
            if (QdAppUtils.checkLogin()) {
                GlobalConfigEntity mEntity = PmCacheHelper.getInstance().getGlobalConfig();
                // If there is no global config or the certificate URL is empty, a warning toast is
                // shown instead of the web page.
                if (mEntity != null && !TextUtils.isEmpty(mEntity.getCertificateUrl())) {
                    ARouterHelper.getInstance().startActivity("/Common/CommonWeb",
                            "webUrl", mEntity.getCertificateUrl());
                } else {
                    showIconToastWarning(getString(com.zenlavex.common.R.string.toast_unknown_link));
                }
            }
        } else if (com.zenlavex.studycenter.R.id.tv_more_study_data == vId) {
            EventTrackingHelper.newInstance(getContext())
                    .updatePageLastEventLocation(MainStudyCenterFragment.this, "cls_index@study_data_more");
            if (QdAppUtils.checkLogin()) {
                // The study-data link needs data from an earlier bind; before that, tapping shows
                // a toast.
                if (studyCenterEntity != null) {
                    ARouterHelper.getInstance().startActivity("/Common/CommonWeb",
                            "webUrl", studyCenterEntity.getStudyDataUrl(),
                            "webIsShowClose", false,
                            "webIsAddRightMore", false);
                } else {
                    showIconToastWarning(getString(com.zenlavex.common.R.string.toast_no_get_url_address));
                }
            }
        } else if (com.zenlavex.studycenter.R.id.tv_tab_learnable == vId) {
            // Tab-title clicks switch pages only once the pager has enough attached children, the
            // same check changeSelectedTab applies.
            if (getBinding().vpTypeCourse.getChildCount() > 0) {
                getBinding().vpTypeCourse.setCurrentItem(0);
            }
        } else if (com.zenlavex.studycenter.R.id.tv_tab_expired == vId) {
            if (getBinding().vpTypeCourse.getChildCount() > 1) {
                getBinding().vpTypeCourse.setCurrentItem(1);
            }
        } else if (com.zenlavex.studycenter.R.id.tv_sort_type == vId) {
            // The labels are refilled if empty, so the popup never opens with an empty list.
            if (ArrayUtils.isEmpty(sortTypeLabels)) {
                sortTypeLabels.add(getString(com.zenlavex.common.R.string.recent_learning));
                sortTypeLabels.add(getString(com.zenlavex.common.R.string.adding_time));
            }
            showSortTypePopup(getBinding().tvSortType);
        }
    }

    /**
     * Returns the icon for today's study state.
     *
     * @param studyType study state
     */
    public int getStateImgRes(int studyType) {
        int drawableId = com.zenlavex.common.R.drawable.ic_study_status_smile;
        // 0 maps to the sleep icon and 2 to happy; 1 and any other value keep the smile default,
        // so -1 also gives smile.
        switch (studyType) {
            case 0:
                drawableId = com.zenlavex.common.R.drawable.ic_study_status_sleep;
                break;
            case 1:
            default:
                break;
            case 2:
                drawableId = com.zenlavex.common.R.drawable.ic_study_status_happy;
                break;
        }
        return drawableId;
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvTabDownload.setOnClickListener(this);
        getBinding().itvTabCertificate.setOnClickListener(this);
        getBinding().tvMoreStudyData.setOnClickListener(this);
        getBinding().tvTabLearnable.setOnClickListener(this);
        getBinding().tvTabExpired.setOnClickListener(this);
        getBinding().tvSortType.setOnClickListener(this);
    }

    @Override
    public void retryLoad() {
        // Retrying from the error view reloads with true, just as the first load does.
        getDataFormNet(true);
    }

    /**
     * Loads the study center data when the user is logged in.
     *
     * @param showToast passed on to the presenter
     */
    public void getDataFormNet(boolean showToast) {
        // When not logged in, no request is made and the views keep their current state.
        if (QdAppUtils.isLogin(false)) {
            getPresenter().getStudyCenterData(showToast);
        }
    }

    @Override
    public void notifyStudyCenterData(StudyCenterEntity data, boolean isSuccess, String msg) {
        // The refresh finishes first with the success flag, so the pull header settles whatever
        // the outcome.
        getBinding().refreshContent.finishRefresh(isSuccess);
        // On failure, data that still arrived is shown along with a warning toast, and with no
        // data the error view replaces the content. The toast uses a generic failure string when
        // msg is empty.
        if (!isSuccess) {
            if (data != null) {
                showContent();
                bindStudyCenterData(data);
            } else {
                showErrorView(msg);
            }
            showIconToastWarning(TextUtils.isEmpty(msg) ? getString(com.zenlavex.common.R.string.toast_request_data_fail) : msg);
        } else {
            // On success, null data shows the empty view instead of the error view.
            if (data != null) {
                showContent();
                bindStudyCenterData(data);
            } else {
                showEmptyView();
            }
        }
    }
}
