/*
 * Hosts the free-course list. On creation it places a FreeCourseListFragment into the ll_parent
 * container and adds a toolbar text menu for choosing the sort order. Picking a sort in the popup
 * stores the new sortType, asks the fragment to reload with it, and rebuilds the menu so its text
 * follows the choice.
 */
package com.zenlavex.course.ui.courselist;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.databinding.CommonAddFragmentBinding;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.utils.PopupWindowUtils;
import com.zenlavex.lib_base.base.BasePresenter;

/**
 * @description: 免费课列表
 */

@Route(path = "/Course/FreeCourseList")
public class FreeCourseListActivity extends BaseBindingUiActivity<BasePresenter, CommonAddFragmentBinding> {

    /**
     * Sort code handed to the popup and to the fragment. "1" shows the newest title and any other
     * non-empty value shows the hottest title; e.g. "2" gives hottest.
     */
    private String sortType = "1";
    private FreeCourseListFragment fragment;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new FreeCourseListFragment();
        // commitAllowingStateLoss lets the transaction go through even if the activity state was
        // already saved, instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_parent, fragment).commitAllowingStateLoss();
        addSortMenu();
    }

    private void addSortMenu() {
        String sortTitle = TextUtils.isEmpty(sortType) ? getString(R.string.sort) : getString("1".equals(sortType) ? R.string.newest : R.string.hottest);
        addToolbarRightMenuWithTextView(sortTitle, v -> {
            controlPupWindowShow(0.5F, PopupWindowUtils.showSortTypePop(getApplicationContext(), null, sortType, sortType1 -> {
                sortType = sortType1;
                if (fragment != null) {
                    fragment.refreshDataBySort(sortType);
                }
                // Called again so the menu text is rebuilt from the newly chosen sortType.
                addSortMenu();
            }), mLlyTitleRight);
        });
    }

    @Override
    protected int floatingViewOffsetBottom() {
        return 0;
    }

    @Override
    public CommonAddFragmentBinding initViewBinding() {
        return CommonAddFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean showFloatingView() {
        return true;
    }
}
