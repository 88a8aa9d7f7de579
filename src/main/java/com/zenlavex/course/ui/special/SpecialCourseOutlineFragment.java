/*
 * Shows a course's units in a RecyclerView and can start playback by simulating a tap on a chapter
 * row. onViewCreated reads the course id and an optional download section id from the host
 * activity's intent, builds the adapter and subscribes to bus events, so it must run before
 * setDirectoryData or setPptData. setDirectoryData hands the units to the adapter and, after a 500
 * ms delay, plays one item: first the intent's section, else unit 0 chapter 0 when the parent
 * learning fragment asks for it, else the floating player's current item for this course.
 * setPptData adds a footer with a slide banner and paging controls, which only let a few slides be
 * seen outside the learning page.
 */
package com.zenlavex.course.ui.special;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.entity.course.special.DirectoryBean;
import com.zenlavex.common.entity.course.special.FirstNotFinishBean;
import com.zenlavex.common.entity.course.special.PptListBean;
import com.zenlavex.common.event.course.ClickPlayerItemEvent;
import com.zenlavex.common.event.course.ScreenPptBackEvent;
import com.zenlavex.common.event.course.UpdatePlayTimeMarkEvent;
import com.zenlavex.common.event.download.DeleteDownloadCacheEvent;
import com.zenlavex.common.event.download.DownloadVideoListenerEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.mediaplayer.FloatPlayManager;
import com.zenlavex.common.helper.polyvdownload.bean.DownloadSectionInfo;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.course.R;
import com.zenlavex.course.databinding.FragSpecialCourseOutlineBinding;
import com.zenlavex.course.ui.adapter.SpecialCourseOutlineRcyAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.widget.IconTextView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

public class SpecialCourseOutlineFragment extends BaseBindingFragment<SpecialCourseOutlineContract.SpecialCourseOutlinePresenter, FragSpecialCourseOutlineBinding> implements SpecialCourseOutlineContract.SpecialCourseOutlineView {
    /**
     * Stays -1 when the intent has no "courseId"; the playback events are matched against it so
     * that events for other courses are ignored.
     */
    private int courseId;
    //判断fragment是在普通详情页还是在专栏学习主页面
    private boolean isInLearningFragment;
    /**
     * Created in onViewCreated; the event handlers check it for null because they can fire before
     * it exists.
     */
    private SpecialCourseOutlineRcyAdapter adapter;
    /**
     * The list last accepted by setDirectoryData; the time-mark handler writes into its beans in
     * place, so the adapter's copy sees the same values.
     */
    private List<DirectoryBean> directoryList;
    /**
     * Null until setPptData runs with a non-empty list, so the page-restore handler skips while it
     * is null.
     */
    private Banner pptBanner;
    private TextView tvCurrentPage;
    //点击章节id
    private String clickSectionId;

    //注册事件
    private void registerEventListeners() {
        //选中当前播放的item
        RxBus.getInstance().toObservable(this, ClickPlayerItemEvent.class)
                .subscribe(s -> {
                    // Only events for this course move the selection, using the unit index, the
                    // chapter index and the video id.
                    if (null != s && s.getCourseId() == courseId)
                        if (null != adapter) {
                            adapter.updateSelectedItem(s.getLastPlayUnitPos(), s.getLastPlayChapterPos(), s.getVideosBean().getId());
                        }
                }).isDisposed();
        //更新播放进度mark
        RxBus.getInstance().toObservable(this, UpdatePlayTimeMarkEvent.class)
                .subscribe(s -> {
                    // Both indices are bounds-checked before the write; for example, unit 2 needs
                    // at least 3 units and chapter 4 needs at least 5 videos in that unit.
                    if (null != s && s.getCourseId() == courseId)
                        if (!ArrayUtils.isEmpty(directoryList) && directoryList.size() > s.getLastPlayUnitPos() && directoryList.get(s.getLastPlayUnitPos()).getVideos().size() > s.getLastPlayChapterPos()) {
                            directoryList.get(s.getLastPlayUnitPos()).getVideos().get(s.getLastPlayChapterPos()).setTimeMark(s.getTimeMark());
                        }
                }).isDisposed();
        //点击放大页面返回的ppt页面：显示页码
        RxBus.getInstance().toObservable(this, ScreenPptBackEvent.class)
                .subscribe(s -> {
                    if (null != s && s.getCurrentItem() >= 0) {
                        // The slide index from the preview screen is 0-based, while the banner
                        // item and the label used here are 1-based: returning from slide 0 selects
                        // item 1 and shows "1". The learning page is excluded.
                        if (pptBanner != null && pptBanner.getRealCount() > s.getCurrentItem() && !isInLearningFragment) {
                            pptBanner.setCurrentItem(s.getCurrentItem() + 1);
                            tvCurrentPage.setText(String.valueOf(s.getCurrentItem() + 1));
                            tvCurrentPage.setVisibility(View.VISIBLE);
                        }
                    }
                }).isDisposed();
        //视频缓存监听
        RxBus.getInstance().toObservable(this, DownloadVideoListenerEvent.class)
                .subscribe(s -> {
                    if (null != s) {
                        int eventType = s.getEventType();
                        // Only event types 4 and 5 redraw the list; every other type is ignored.
                        if (eventType == 4 || eventType == 5)
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                    }
                }).isDisposed();
        //删除缓存广播
        RxBus.getInstance().toObservable(this, DeleteDownloadCacheEvent.class)
                .subscribe(s -> {
                    // Any delete event redraws the whole list, whatever its course.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }).isDisposed();
    }

    //自动播放课程
    private void clickSectionById() {
        // clickSectionId must be numeric, or parseInt throws NumberFormatException. The break
        // leaves only the inner loop, so the later units are still scanned.
        if (!TextUtils.isEmpty(clickSectionId) && !ArrayUtils.isEmpty(directoryList))
            for (int i = 0; i < directoryList.size(); i++) {
                for (int j = 0; j < directoryList.get(i).getVideos().size(); j++) {
                    int sectionId = Integer.parseInt(clickSectionId);
                    if (sectionId == (directoryList.get(i).getVideos().get(j).getId())) {
                        performClickPlayItem(i, j);
                        break;
                    }
                }
            }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            // Falls back to -1 when the activity was started without "courseId".
            courseId = getActivity().getIntent().getIntExtra("courseId", -1);
            Bundle bd = getActivity().getIntent().getBundleExtra("Bundle");
            if (bd != null) {
                // Arrives when the screen is opened from a download entry; its section id is kept
                // so that setDirectoryData can auto-play it.
                DownloadSectionInfo downloadSectionInfo = (DownloadSectionInfo) bd.getSerializable("downloadSectionInfo");
                if (downloadSectionInfo != null)
                    clickSectionId = downloadSectionInfo.getSectionId();
            }
        }
        // Decides whether all slides are open and whether the page counter or the unlock tips are
        // shown.
        isInLearningFragment = getParentFragment() instanceof SpecialCourseLearningFragment;
        getBinding().rcyOutline.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built after the layout manager is set and before any data arrives;
        // setDirectoryData shows the empty view if it is still null.
        adapter = new SpecialCourseOutlineRcyAdapter(getBinding().rcyOutline, courseId, isInLearningFragment);
        // Registered last, so the handlers find the adapter already built.
        registerEventListeners();
    }

    /**
     * 触发播放指定的item
     *
     * @param currentPager 目录下标
     * @param currentChild 课程子目录下标
     */
    public void performClickPlayItem(int currentPager, int currentChild) {
        // The unit row is scrolled into view, then looked up by adapter position after layout.
        // An index that is out of range finds nothing, and the call does nothing.
        RecyclerView rcy = getBinding().rcyOutline;
        // The scroll comes first so that the unit's holder gets laid out; post delays the lookup
        // until after that layout pass.
        rcy.scrollToPosition(currentPager);
        rcy.post(() -> {
            RecyclerView.ViewHolder holder = rcy.findViewHolderForAdapterPosition(currentPager);
            View v = holder != null ? holder.itemView : null;
            if (v != null) {
                RecyclerView child = v.findViewById(R.id.rcy_chapter);
                // getChildAt counts the inner list's attached child views, not its adapter
                // positions, so the index matches a chapter only while that row is laid out.
                View view = child.getChildAt(currentChild);
                if (view != null) {
                    view.performClick();
                }
            }
        });
    }

    /**
     * 专栏大纲
     *
     * @param list 课程目录
     */
    public void setDirectoryData(List<DirectoryBean> list, FirstNotFinishBean firstNotFinishBean) {
        // An empty list or a missing adapter shows the empty view and leaves the previous
        // directoryList in place.
        if (ArrayUtils.isEmpty(list) || adapter == null) {
            showEmptyView();
            return;
        }
        // Stored for the time-mark handler and for clickSectionById.
        directoryList = list;
        adapter.setFirstNotFinishBean(firstNotFinishBean);
        adapter.setNewData(list);
        //通过下载跳转播放
        if (!TextUtils.isEmpty(clickSectionId)) {
            // A section from the intent has the highest priority. The 500 ms delay lets the new
            // rows lay out before the tap. The id is then cleared, so a later reload does not play
            // it again.
            getBinding().rcyOutline.postDelayed(() -> {
                clickSectionById();
                clickSectionId = null;
            }, 500);
            return;
        }
        // Second priority: the learning parent may ask for the first chapter of the first unit to
        // start.
        if (getParentFragment() instanceof SpecialCourseLearningFragment && ((SpecialCourseLearningFragment) getParentFragment()).autoStartPlay()) {
            LogUtils.logD("autoStartPlay-------自动播放第一章第一节");
            getBinding().rcyOutline.postDelayed(() -> performClickPlayItem(0, 0), 500);
            return;
        }
        //浮动播放返回 自动播放当前课程
        if (FloatPlayManager.getInstance().getNowPlayInfo() != null && courseId == FloatPlayManager.getInstance().getNowPlayInfo().getCourseId()) {
            // Last priority: when the floating player is showing this course, its item id is
            // turned into a string so that clickSectionById can reuse the same search.
            clickSectionId = String.valueOf(FloatPlayManager.getInstance().getNowPlayInfo().getId());
            getBinding().rcyOutline.postDelayed(() -> {
                clickSectionById();
                clickSectionId = null;
            }, 500);
        }

    }

    /**
     * 课程目录底部显示ppt信息
     *
     * @param pptList        ppt信息
     * @param mSignUp        是否报名
     * @param mMemberFree    是否会员免费
     */
    public void setPptData(List<PptListBean> pptList, boolean mSignUp,
                           boolean mMemberFree) {
        // With no slides there is no footer, and pptBanner and tvCurrentPage stay null.
        if (ArrayUtils.isEmpty(pptList)) {
            return;
        }
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.layout_outline_ppt, null);
        adapter.setFooterView(footView);
        tvCurrentPage = footView.findViewById(R.id.tv_current_page);
        TextView tvPageSum = footView.findViewById(R.id.tv_total_page);
        pptBanner = footView.findViewById(R.id.banner_ppt);
        LinearLayout mask = footView.findViewById(R.id.lly_mask);
        TextView tvMemberTips = footView.findViewById(R.id.tv_tips);
        TextView memberJoin = footView.findViewById(R.id.tv_unlock);
        IconTextView lastPpt = footView.findViewById(R.id.itv_last_ppt);
        IconTextView nextPpt = footView.findViewById(R.id.itv_next_ppt);
        // The learning page shows a counter such as "1/12"; the other page shows the unlock tips
        // instead.
        if (isInLearningFragment) {
            tvCurrentPage.setText("1");
            tvPageSum.setText(String.format("/%d", pptList.size()));
            tvCurrentPage.setVisibility(View.VISIBLE);
            tvPageSum.setVisibility(View.VISIBLE);
        } else {
            // Sign-up takes priority over member-free, and member-free over purchase; when mSignUp
            // is true the unlock button is hidden.
            String tips = "购买课程";
            if (mSignUp)
                tips = "报名";
            else if (mMemberFree) {
                tips = "成为会员";
            }
            tvMemberTips.setText(tips + "后可解锁全部PPT");
            memberJoin.setVisibility(mSignUp ? View.GONE : View.VISIBLE);
        }
        // Every slide URL is collected for the preview screen that opens when the banner is
        // tapped.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < pptList.size(); i++) {
            images.add(pptList.get(i).getUrl());
        }

        pptBanner.setAdapter(new BannerImageAdapter<PptListBean>(pptList) {
            @Override
            public void onBindView(BannerImageHolder holder, PptListBean data, int position, int size) {
                if (data != null) {
                    String imageUrl = data.getUrl();
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ImageLoaderUtils.loadImage(imageUrl, holder.imageView, com.zenlavex.common.R.drawable.loading_bg_big);
                    }
                }
            }
        }).isAutoLoop(false).setUserInputEnabled(false).setOnBannerListener((obj, pos) -> {
            // The preview gets all URLs, the tapped position, and whether every slide may be
            // viewed.
            Bundle bundle = new Bundle();
            bundle.putStringArray("StringArray", ArrayUtils.list2Array(images));
            bundle.putInt("position", pos);
            bundle.putBoolean("isCanAllPpt", isInLearningFragment);
            bundle.putInt("courseId", courseId);
            bundle.putBoolean("memberExclusive", mMemberFree);
            ARouterHelper.getInstance().startActivity("/Common/ImagesPreview", "Bundle", bundle);
        });

        View.OnClickListener onClickListener = click -> {
            // The banner item is treated as 1-based here, and the page label shows the same
            // number.
            int currentItem = pptBanner.getCurrentItem();
            int id = click.getId();
            if (R.id.tv_unlock == id) {
                // The unlock button works only for a logged-in user; members go to the membership
                // web page, and everyone else goes to buying this course.
                if (QdAppUtils.checkLogin()) {
                    //解锁全部PPT
                    if (mMemberFree) {
                        //跳转到会员页面
                        ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", Configs.LINK.MEMBER_URL);
                    } else {//跳转到 购买课程 页面，需要课程ID
                        ScenesJumpHelper.buyCourse(courseId, -1);
                    }
                }
            } else if (R.id.itv_last_ppt == id) {
                // The previous button stops at item 1 and also hides the mask.
                if (currentItem > 1) {
                    pptBanner.setCurrentItem(currentItem - 1);
                    tvCurrentPage.setText(String.valueOf(currentItem - 1));
                    mask.setVisibility(View.GONE);
                }
            } else if (R.id.itv_next_ppt == id) {
                //未购买只显示部分ppt
                if (currentItem < pptList.size()) {
                    // Outside the learning page, the next button moves up to item 3 only: pressing
                    // it at item 3 shows the mask and the banner stays on item 3. The last item is
                    // pptList.size().
                    if (!isInLearningFragment && currentItem > 2) {
                        mask.setVisibility(View.VISIBLE);
                    } else {
                        pptBanner.setCurrentItem(currentItem + 1);
                        tvCurrentPage.setText(String.valueOf(currentItem + 1));
                    }
                }
            }
        };
        // One shared listener serves all three buttons and tells them apart by view id.
        memberJoin.setOnClickListener(onClickListener);
        lastPpt.setOnClickListener(onClickListener);
        nextPpt.setOnClickListener(onClickListener);
    }

    @Override
    protected SpecialCourseOutlineContract.SpecialCourseOutlinePresenter createPresenter() {
        return new SpecialCourseOutlineContract.SpecialCourseOutlinePresenter(this);
    }

    @Override
    public FragSpecialCourseOutlineBinding initViewBinding() {
        // Inflated without a parent view; the base fragment is expected to use its root.
        return FragSpecialCourseOutlineBinding.inflate(getLayoutInflater());
    }
}
