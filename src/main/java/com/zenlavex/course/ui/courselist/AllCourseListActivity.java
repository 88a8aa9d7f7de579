/*
 * Lists all course kinds. A vertical label list selects among vertically stacked pages in a
 * ViewPager2 whose swiping is turned off. Label clicks move the pager, and the pager's page
 * callback moves the label highlight, so the two stay in step whichever side changes. The router
 * fills tabIndex from the "index" extra, which picks the page opened first; no presenter is used.
 */
package com.zenlavex.course.ui.courselist;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.course.databinding.ActAllCourseListBinding;
import com.zenlavex.course.ui.adapter.AllCoursesAdapter;
import com.zenlavex.course.ui.adapter.CourseTypeAdapter;
import com.zenlavex.lib_base.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/Course/AllCourseList")
public class AllCourseListActivity extends BaseBindingUiActivity<BasePresenter, ActAllCourseListBinding> {
    /**
     * The starting page; 0 keeps the first page.
     */
    @Autowired(name = "index")
    int tabIndex = 0;

    @Override
    protected int floatingViewOffsetBottom() {
        return 0;
    }

    @Override
    protected boolean showFloatingView() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        getBinding().rcyCourseType.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // Change animations are turned off on the label list, so selection updates do not
        // cross-fade.
        if (getBinding().rcyCourseType.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator)getBinding().rcyCourseType.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        getBinding().vpCourses.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // The label order has to match the page order of AllCoursesAdapter, because a label's
        // position is used as the page index.
        List<String> labels = new ArrayList<>();
        labels.add("名师辅导");
        labels.add("自学课");
        labels.add("课程专辑");
        labels.add("专题课程");
        CourseTypeAdapter adapter = new CourseTypeAdapter(getBinding().rcyCourseType, labels);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            adapter.setSelectPos(position);
            // Passing false jumps to the page without the scroll animation.
            getBinding().vpCourses.setCurrentItem(position, false);
        });
        // With swiping disabled, pages change only through setCurrentItem.
        getBinding().vpCourses.setUserInputEnabled(false);
        // Keeps up to four pages on each side of the current one alive, instead of recreating them
        // on each switch.
        getBinding().vpCourses.setOffscreenPageLimit(4);
        getBinding().vpCourses.setAdapter(new AllCoursesAdapter(this));
        getBinding().vpCourses.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                adapter.setSelectPos(position);
            }
        });
        // Only indexes 1 to 4 jump; 0 is already current and any other value is ignored.
        if (tabIndex > 0 && tabIndex < 5) {
            getBinding().vpCourses.setCurrentItem(tabIndex, false);
        }
    }

    @Override
    public ActAllCourseListBinding initViewBinding() {
        return ActAllCourseListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
