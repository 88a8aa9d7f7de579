/*
 * Shows the result screen after a class package purchase: onCreate and retryLoad ask the presenter
 * for the package by its routed id, and updatePackageInfo either shows the error view or fills in
 * the buyer account, member validity, title and course list. The course list leaves out member
 * entries (type 3) and lets the user jump to a course by its type, closing this screen afterwards.
 */
package com.zenlavex.order.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.course.skill.ClassPackageEntity;
import com.zenlavex.common.event.course.CheckSkillCourseWatchEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.order.databinding.ActClassPackagePaySuccessBinding;
import com.zenlavex.order.ui.adapter.ClassPackageCourseAdapter;
import com.zenlavex.order.ui.contract.ClassPackagePaySuccessContract;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/Order/ClassPackagePaySuccess")
public class ClassPackagePaySuccessActivity extends BaseBindingUiActivity<ClassPackagePaySuccessContract.Presenter, ActClassPackagePaySuccessBinding> implements ClassPackagePaySuccessContract.UiView {

    /**
     * Read from the route extra named packageId and sent to the presenter both on create and on
     * retry.
     */
    @Autowired(name = "packageId")
    int packageId;

    /**
     * Expects a non-null extend info with a non-null course list, which updatePackageInfo checks
     * before the call. Copies each course whose type is not 3 into a new list in the same order,
     * and hides the list when only type-3 courses exist.
     */
    private void showCourses(ClassPackageEntity packageEntity) {
        List<ClassPackageEntity.ExtendInfoBean.CoursesBean> coursesBeans = new ArrayList<>();
        for (int i = 0; i < packageEntity.getExtendInfo().getCourses().size(); i++) {
            if (3 != packageEntity.getExtendInfo().getCourses().get(i).getType()) {
                coursesBeans.add(packageEntity.getExtendInfo().getCourses().get(i));
            }
        }
        if (ArrayUtils.isEmpty(coursesBeans)) {
            getBinding().rcyPackageContent.setVisibility(View.GONE);
        } else {
            getBinding().rcyPackageContent.setVisibility(View.VISIBLE);
            getBinding().rcyPackageContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            ClassPackageCourseAdapter adapter = new ClassPackageCourseAdapter(getBinding().rcyPackageContent, true);
            adapter.setNewData(coursesBeans);
            // Positions index the filtered list, not the package's own course list, so position 0
            // is the first course that is not type 3.
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                // The tracking location is recorded before the null check, so clicks on null
                // entries are tracked as well.
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(ClassPackagePaySuccessActivity.this, "order_class_package_pay_success@items_study");
                if (null != coursesBeans.get(position)) {
                    // Type 1 posts the course id on the bus, and type 2 opens the skill course
                    // route with the class model id under the key classTypeId; both then close
                    // this activity. Any other type only shows a toast and keeps the screen open.
                    switch (coursesBeans.get(position).getType()) {
                        case 1:
                            //跳到小课
                            RxBus.getInstance().post(new CheckSkillCourseWatchEvent(coursesBeans.get(position).getCourseId()));
                            ClassPackagePaySuccessActivity.this.finish();
                            break;
                        case 2:
                            //跳到技能课
                            ARouterHelper.getInstance().startActivity("/Course/SkillCourse", "classTypeId", coursesBeans.get(position).getClassModelId());
                            ClassPackagePaySuccessActivity.this.finish();
                            break;
                        default:
                            showToast(getString(R.string.toast_unknown_type_update_app));
                            break;

                    }
                }
            });
        }
    }

    @Override
    protected ClassPackagePaySuccessContract.Presenter createPresenter() {
        return new ClassPackagePaySuccessContract.Presenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresenter().getClassPackageInfo(packageId);
    }

    @Override
    public ActClassPackagePaySuccessBinding initViewBinding() {
        return ActClassPackagePaySuccessBinding.inflate(getLayoutInflater());
    }

    @Override
    public void retryLoad() {
        getPresenter().getClassPackageInfo(packageId);
    }

    @Override
    public void updatePackageInfo(ClassPackageEntity packageEntity, boolean isSuccess) {
        // A failed load or a null package shows the error view, and retryLoad then requests the
        // same packageId again.
        if (isSuccess && null != packageEntity) {
            // The account line appears only when the user is logged in and cached user info
            // exists.
            if (PmCacheHelper.getInstance().isUserLogin() && null != PmCacheHelper.getInstance().getUserInfo()) {
                getBinding().tvBuyAccount.setText(String.format("购买账号：%s", PmCacheHelper.getInstance().getUserInfo().getLoginUser()));
                getBinding().tvBuyAccount.setVisibility(View.VISIBLE);
            } else {
                getBinding().tvBuyAccount.setVisibility(View.GONE);
            }
            //只有在类型为1时才展示会员有效期
            if (1 == packageEntity.getType() && null != packageEntity.getExtendInfo() && !ArrayUtils.isEmpty(packageEntity.getExtendInfo().getCourses())) {
                // Uses the first type-3 course whose end date string is not empty, then stops. If
                // none qualifies, or the package type is not 1, the validity view is not touched
                // here.
                for (int j = 0; j < packageEntity.getExtendInfo().getCourses().size(); j++) {
                    if (3 == packageEntity.getExtendInfo().getCourses().get(j).getType()) {
                        //为会员课程
                        if (!TextUtils.isEmpty(packageEntity.getExtendInfo().getCourses().get(j).getMemberEndTimeStr())) {
                            getBinding().tvMemberValidPeriod.setText(String.format("会员有效期至：%s", packageEntity.getExtendInfo().getCourses().get(j).getMemberEndTimeStr()));
                            getBinding().tvMemberValidPeriod.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
            }
            // The title is set from the package name whether or not any courses follow.
            setTitle(packageEntity.getName());

            // showCourses relies on this null and empty check and repeats neither.
            if (null != packageEntity.getExtendInfo() && !ArrayUtils.isEmpty(packageEntity.getExtendInfo().getCourses())) {
                //展示包中课程
                showCourses(packageEntity);
            }
        } else {
            showErrorView();
        }
    }
}
