/*
 * Class leaderboard page built around a collapsing app bar and an embedded list fragment. The
 * fragment is looked up from the layout at creation and reloaded on pull-to-refresh through
 * setCourseId. setHeaderData fills the top-three podium and finishes the refresh, and
 * setMyRankCallBack shows or hides the current user's own row. As the app bar collapses, the
 * toolbar fades from transparent with white text to white with dark text, and the status bar icons
 * switch to dark once the collapse passes a third of the scroll range.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.entity.studycenter.studyclass.StudyRankBean;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ColorUtils;
import com.zenlavex.studycenter.databinding.ActStudyClassRankListBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p/>
 * 技能课 入班后
 * 班级排行榜页
 */
@Route(path = "/StudyCenter/ClassRankList"
)
public class ClassRankListActivity extends
        BaseBindingActivity<BasePresenter, ActStudyClassRankListBinding> {

    @Autowired(name = "courseId")
    int courseId;

    /**
     * Tracks which status bar font is applied, so it is only changed when the collapse crosses the
     * threshold. It starts false, which initImmersionBar uses for light icons over the header.
     */
    private boolean isStatusBarDarkFont;
    /**
     * Taken from the layout in onCreate; if that fragment id is absent it stays null, and refresh
     * does not reload the list.
     */
    private ClassRankListFragment rankListFragment;

    private void setListeners() {
        getBinding().appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Past one third of the range the toolbar is solid white. Example: with a range of
            // 300, an offset of -120 gives 360 > 300, so the title and back icon turn dark at
            // alpha 0.4. At an offset of -60, 180 < 300, so the other branch runs.
            if (Math.abs(verticalOffset) * 3 > appBarLayout.getTotalScrollRange()) {
                getBinding().toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                getBinding().tvTitle.setTextColor(ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), R.color.black_333), Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange()));
                getBinding().itvBack.setTextColor(ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), R.color.black_333), Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange()));
                if (!isStatusBarDarkFont) {
                    isStatusBarDarkFont = true;
                    changeStatusBarDarkFont(true);
                }
            } else {
                // Below the threshold, the white background fades in at alpha offset over range
                // while the text stays white; an offset of -60 with a range of 300 gives 0.2.
                getBinding().toolbar.setBackgroundColor(ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), R.color.white), Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange()));
                getBinding().tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                getBinding().itvBack.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                if (isStatusBarDarkFont) {
                    isStatusBarDarkFont = false;
                    changeStatusBarDarkFont(false);
                }
            }
        });
        getBinding().refreshLayoutList.setOnRefreshListener(refreshLayout -> {
            // Clears the footer's no-more-data state before the fragment reloads with the same
            // course id.
            refreshLayout.resetNoMoreData();
            if (rankListFragment != null) {
                // 刷新 班级排行榜列表 列表数据
                rankListFragment.setCourseId(courseId);
            }
        });
        getBinding().itvBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list fragment comes from the layout rather than being added here.
        rankListFragment = (ClassRankListFragment) getSupportFragmentManager().findFragmentById(com.zenlavex.studycenter.R.id.frag_rank_list);
        setListeners();
        // 埋点
        Map<String, Object> map = new HashMap<>();
        // Page-view tracking event tagged with the course id.
        map.put("course_id", courseId);
        EventTrackingHelper.newInstance(getContext()).addEvent(this, "view",
                "cls_class_rank",
                "cls_class_rank", map);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont, 0.2f)
                .transparentStatusBar()
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public ActStudyClassRankListBinding initViewBinding() {
        return ActStudyClassRankListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Ends the refresh with the given flag, hides all three podium slots, then reveals one slot
     * per list entry. A one-item list shows only the champion, entries past the third are skipped,
     * and an empty list leaves the podium hidden. The list must not be null.
     */
    public void setHeaderData(List<StudyRankBean.StudyRankListBean> rankListBeanList, boolean more) {
        getBinding().refreshLayoutList.finishRefresh(more);
        getBinding().layoutRankThree.llyRankChampion.setVisibility(View.GONE);
        getBinding().layoutRankThree.llyRankSecond.setVisibility(View.GONE);
        getBinding().layoutRankThree.llyRankThree.setVisibility(View.GONE);
        for (int i = 0; i < rankListBeanList.size(); i++) {
            // The unbraced if wraps the whole if-else chain, so only indexes 0 to 2 reach it.
            if (i <= 2)
                if (i == 0) {
                    getBinding().layoutRankThree.llyRankChampion.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.loadImage(rankListBeanList.get(i).getAvartar(), getBinding().layoutRankThree.civFirst, com.zenlavex.common.R.drawable.ic_avatar_default);
                    getBinding().layoutRankThree.tvFirstName.setText(rankListBeanList.get(i).getName());
                    getBinding().layoutRankThree.tvFirstTaskNum.setText(String.format("%d个任务", rankListBeanList.get(i).getTaskNum()));
                } else if (i == 1) {
                    getBinding().layoutRankThree.llyRankSecond.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.loadImage(rankListBeanList.get(i).getAvartar(), getBinding().layoutRankThree.civSecond, com.zenlavex.common.R.drawable.ic_avatar_default);
                    getBinding().layoutRankThree.tvSecondName.setText(rankListBeanList.get(i).getName());
                    getBinding().layoutRankThree.tvSecondTaskNum.setText(String.format("%d个任务", rankListBeanList.get(i).getTaskNum()));
                } else {
                    getBinding().layoutRankThree.llyRankThree.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.loadImage(rankListBeanList.get(i).getAvartar(), getBinding().layoutRankThree.civThree, com.zenlavex.common.R.drawable.ic_avatar_default);
                    getBinding().layoutRankThree.tvThreeName.setText(rankListBeanList.get(i).getName());
                    getBinding().layoutRankThree.tvThreeTaskNum.setText(String.format("%d个任务", rankListBeanList.get(i).getTaskNum()));
                }
        }
    }

    /**
     * A null rank hides the user's row entirely; otherwise the rank number, name, task count and
     * avatar are filled in.
     */
    public void setMyRankCallBack(@Nullable StudyRankBean.UserStudyRankBean userStudyRankBean) {
        if (userStudyRankBean != null) {
            getBinding().llyMyRank.setVisibility(View.VISIBLE);
            getBinding().tvMyRank.setText(String.valueOf(userStudyRankBean.getRankNum()));
            getBinding().tvMyName.setText(userStudyRankBean.getName());
            // The resource string takes the task count as its format argument.
            String str = getString(com.zenlavex.common.R.string.complete_task_num);
            getBinding().tvMyTaskNum.setText(String.format(str, userStudyRankBean.getTaskNum()));
            ImageLoaderUtils.loadImage(userStudyRankBean.getAvartar(), getBinding().civMyAvatar, com.zenlavex.common.R.drawable.ic_avatar_default);
        } else {
            getBinding().llyMyRank.setVisibility(View.GONE);
        }
    }
}
