/*
 * Shows a fixed list of live courses handed in through the constructor, with no presenter, no
 * refresh, no load-more and no item divider. The constructor puts a header row at the front of the
 * list unless the first entry already is one, then keeps the list in a field. When the base list
 * asks for data, getData passes that stored list to updateData as a successful load, or shows the
 * empty view when the list is null or empty.
 */
package com.zenlavex.member.ui.memberlive;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.common.entity.member.LiveTypePlansEntity;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.member.ui.adapter.MemberLivePlansRcyAdapter;

import java.util.List;

public class MemberLivePlansFragment extends BaseBindingListFragment<BasePresenter, CommonRefreshListBinding, LiveTypePlansEntity.LiveCourse, MemberLivePlansRcyAdapter> {

    private List<LiveTypePlansEntity.LiveCourse> courses;

    public MemberLivePlansFragment() {
    }

    public MemberLivePlansFragment(List<LiveTypePlansEntity.LiveCourse> courses) {
        if (ArrayUtils.isEmpty(courses)) {
            showEmptyView();
            return;
        }

        // The first entry's date is compared with the header label, so a list that already starts
        // with the header does not get a second one. The header row is inserted into the caller's
        // own list.
        if (!courses.get(0).getDate().equals("时间")) {
            LiveTypePlansEntity.LiveCourse course = new LiveTypePlansEntity.LiveCourse();
            course.setDate("时间");
            course.setCourseName("主题");
            courses.add(0, course);
        }

        this.courses = courses;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected MemberLivePlansRcyAdapter createAdapter() {
        return new MemberLivePlansRcyAdapter(mRvList);
    }

    @Override
    protected boolean isEnablePageRefresh() {
        return false;
    }

    @Override
    protected boolean isEnableLoadMore() {
        return false;
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    protected void getData() {
        if (ArrayUtils.isEmpty(courses)) {
            showEmptyView();
            return;
        }
        // The second argument is the success flag, the same one MemberLivesFragment passes from
        // its request result.
        updateData(courses, true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }
}
