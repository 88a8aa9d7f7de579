/*
 * Hosts a ViewPager of five course list pages, one per play type, all sharing this fragment's
 * courseType. It keeps the parent MainStudyCenterFragment told which sort type the visible page
 * uses. onViewCreated restores courseType and sortType from the arguments, then builds the pages
 * and attaches the page listener. The fragments list backs every index lookup: each accessor takes
 * the page at the ViewPager's current item and queries or forwards to that
 * StudyCenterCoursesFragment. refreshDataBySort re-sorts only the visible page.
 */
package com.zenlavex.studycenter.ui.center;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zenlavex.common.R;
import com.zenlavex.common.ui.adapter.VpFragmentAdapter;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.studycenter.databinding.FragStudyCenterCourseTypeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 课程类型Fragment，主要逻辑处理为：
 *              使用ViewPager按课程分类（全部、技能课、专栏课、专辑课、直播互动课）展示课程列表
 */
public class StudyCenterCourseTypeFragment extends BaseBindingFragment<BasePresenter, FragStudyCenterCourseTypeBinding> {

    /**
     * courseType is handed to every child page. sortType is this host's own value, reported to the
     * parent next to the visible page's sort type.
     */
    private int courseType = 1;
    private int sortType;
    private final List<Fragment> fragments = new ArrayList<>();

    public StudyCenterCourseTypeFragment() {}

    /**
     * titles and typeList are parallel lists: index i gives the tab title and the play type passed
     * to page i. For example, position 1 shows the skill course label with play type 5.
     */
    private void setupViewPager() {
        List<CharSequence> titles = new ArrayList<>();
        List<Integer> typeList = new ArrayList<>();
        titles.add(getString(R.string.all));
        titles.add(getString(R.string.label_skill_course));
        titles.add(getString(R.string.label_special_course));
        titles.add(getString(R.string.label_album_course));
        titles.add(getString(R.string.live_interactive_course));
        typeList.add(-1);
        typeList.add(5);
        typeList.add(0);
        typeList.add(3);
        typeList.add(4);
        // Clearing first keeps the list at exactly five entries when the view is rebuilt, so list
        // indexes stay aligned with ViewPager positions.
        if (!ArrayUtils.isEmpty(fragments)) {
            fragments.clear();
        }
        if (getBinding().vpCourses.getAdapter() != null) {
            getBinding().vpCourses.removeAllViews();
        }
        for (int i = 0; i < typeList.size(); i++) {
            StudyCenterCoursesFragment fragment = StudyCenterCoursesFragment.newInstance(courseType, typeList.get(i));
            fragments.add(fragment);
        }
        VpFragmentAdapter adapter = new VpFragmentAdapter(getChildFragmentManager(), fragments, titles);
        getBinding().vpCourses.setAdapter(adapter);
        // A limit of 4 with five pages keeps every page alive once created, so switching tabs does
        // not recreate the child lists.
        getBinding().vpCourses.setOffscreenPageLimit(4);
        getBinding().vpCourses.setCurrentItem(0);
        // Once the adapter is set and page 0 is selected, the parent receives both sort types for
        // that page. It is also given the ViewPager so it can bind its course type tabs to it.
        if (fragments.get(getBinding().vpCourses.getCurrentItem()) instanceof StudyCenterCoursesFragment
                && getParentFragment() instanceof MainStudyCenterFragment) {
            ((MainStudyCenterFragment) getParentFragment()).updateSelectedItemSortType(sortType,
                    ((StudyCenterCoursesFragment) fragments.get(getBinding().vpCourses.getCurrentItem())).getSortType());
            ((MainStudyCenterFragment) getParentFragment()).bindCourseTypeTab(courseType, getBinding().vpCourses);
        }
    }

    private void bindPageListener() {
        getBinding().vpCourses.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Looks the page up by the ViewPager's current item and reports its sort type to
                // the parent on every tab switch. The empty check skips the lookup when the list
                // holds no pages.
                if (!ArrayUtils.isEmpty(fragments) && fragments.get(getBinding().vpCourses.getCurrentItem()) instanceof StudyCenterCoursesFragment
                        && getParentFragment() instanceof MainStudyCenterFragment) {
                    ((MainStudyCenterFragment) getParentFragment()).updateSelectedItemSortType(sortType,
                            ((StudyCenterCoursesFragment) fragments.get(getBinding().vpCourses.getCurrentItem())).getSortType());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 构建实例
     */
    public static StudyCenterCourseTypeFragment newInstance(int sortType, int courseType) {
        // The argument order is sortType, then courseType. The values go to both the fields and
        // the arguments Bundle, and onViewCreated reads the Bundle back, so a recreated instance
        // gets the same values.
        StudyCenterCourseTypeFragment frag = new StudyCenterCourseTypeFragment();
        frag.courseType = courseType;
        frag.sortType = sortType;
        Bundle args = new Bundle();
        args.putInt("courseType", courseType);
        args.putInt("sortType", sortType);
        frag.setArguments(args);
        return frag;
    }

    /**
     * 获取当前选中tab页面的sortType
     */
    public int getCurrentItemSortType() {
        // Returns the visible page's sort type, or -1 when that page is not a
        // StudyCenterCoursesFragment. The fragments list must already have been filled by
        // setupViewPager.
        if (fragments.get(getBinding().vpCourses.getCurrentItem()) instanceof StudyCenterCoursesFragment) {
            return ((StudyCenterCoursesFragment) fragments.get(getBinding().vpCourses.getCurrentItem())).getSortType();
        }
        return -1;
    }

    /**
     * 获取选中tab的sortType
     */
    public int getSelectedTabSortType() {
        if (!ArrayUtils.isEmpty(fragments) && fragments.get(getBinding().vpCourses.getCurrentItem()) instanceof StudyCenterCoursesFragment) {
            return ((StudyCenterCoursesFragment) fragments.get(getBinding().vpCourses.getCurrentItem())).getSortType();
        }
        return -1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            courseType = args.getInt("courseType", courseType);
            sortType = args.getInt("sortType", sortType);
        }
        // On recreation the list is emptied before setupViewPager fills it with a fresh set of
        // pages.
        if (savedInstanceState != null) {
            fragments.clear();
        }
        setupViewPager();
        bindPageListener();
    }

    /**
     * Returns true only when the visible page exists and was told to reload with the new sort
     * type. False means nothing was refreshed.
     */
    public boolean refreshDataBySort(int sortType) {
        if (!ArrayUtils.isEmpty(fragments) && fragments.get(getBinding().vpCourses.getCurrentItem()) instanceof StudyCenterCoursesFragment) {
            ((StudyCenterCoursesFragment) fragments.get(getBinding().vpCourses.getCurrentItem())).refreshDataBySort(sortType);
            return true;
        }
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this fragment only hosts pages and makes no requests of its own.
        return null;
    }

    @Override
    public FragStudyCenterCourseTypeBinding initViewBinding() {
        return FragStudyCenterCourseTypeBinding.inflate(getLayoutInflater());
    }

}
