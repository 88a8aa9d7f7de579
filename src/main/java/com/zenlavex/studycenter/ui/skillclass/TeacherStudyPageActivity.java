/*
 * A teacher study page for one course. It takes courseId and courseName from the route's extras,
 * shows the name as the title and hosts TeacherStudyPageListFragment for the task list. Two header
 * rows open the class notice and teaching arrangement routes, each only after a login check.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.studycenter.R;
import com.zenlavex.studycenter.databinding.ActStudyTeacherStudyPageBinding;

/**
 * 老师端学习
 *
 */
@Route(path = "/StudyCenter/TeacherPage")
public class TeacherStudyPageActivity
        extends BaseBindingUiActivity<BasePresenter, ActStudyTeacherStudyPageBinding> {

    /**
     * Set by the generated injector, which keeps the field's current value when the extra is
     * missing.
     */
    @Autowired(name = "courseId")
    int courseId;
    /**
     * May stay null. onCreate then skips setting the title.
     */
    @Autowired(name = "courseName")
    String courseName;

    // -----------------------------------------------------------------------------------------------------
    // Override
    // -----------------------------------------------------------------------------------------------------

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // Any other view id gets only the base class handling from super.onClick.
        if (i == R.id.lly_class_notice) {
            // 开班通知
            if (QdAppUtils.checkLogin()) {
                ARouterHelper.getInstance()
                        .startActivity(
                                "/StudyCenter/ClassNotice",
                                "courseId",
                                courseId);
            }

        } else if (i == R.id.lly_teaching_arrangement) {
            // 课程安排
            if (QdAppUtils.checkLogin()) {
                // Unlike the notice route, this route also passes courseName, which may be null.
                ARouterHelper.getInstance()
                        .startActivity(
                                "/StudyCenter/TeachingArrangement",
                                "courseId",
                                courseId,
                                "courseName",
                                courseName);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An empty or null name leaves whatever title the base class set.
        if (!TextUtils.isEmpty(courseName)) {
            setTitle(courseName);
        }

        /** 加载列表 */
        if (savedInstanceState == null) {
            // The fragment is added only on a fresh start, because after recreation the fragment
            // manager restores the existing one and adding it again would stack a second list.
            // commitAllowingStateLoss lets the commit go through even after state has been saved.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_parent, TeacherStudyPageListFragment.newInstance(courseId))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // Both rows report to this activity, and onClick tells them apart by view id.
        getBinding().llyClassNotice.setOnClickListener(this);
        getBinding().llyTeachingArrangement.setOnClickListener(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // The page has no presenter of its own. The list's requests go through the fragment's
        // presenter.
        return null;
    }

    @Override
    public ActStudyTeacherStudyPageBinding initViewBinding() {
        return ActStudyTeacherStudyPageBinding.inflate(getLayoutInflater());
    }
}
