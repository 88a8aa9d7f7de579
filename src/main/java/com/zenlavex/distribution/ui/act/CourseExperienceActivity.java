/*
 * Shows how many people have taken a course's experience offer and lets the user share an invite
 * card for it. The presenter holds the subject id, course id and free-day count. onGetDataSuccess
 * fills the cover, a highlighted count and a three-column avatar grid, and it may replace the
 * presenter's free-day value, which the share button then sends to the inviting card screen.
 */
package com.zenlavex.distribution.ui.act;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.marketing.CourseExStatusEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.distribution.R;
import com.zenlavex.distribution.databinding.ActCourseExperienceBinding;
import com.zenlavex.distribution.ui.adapter.ShapeExRecordAdapter;
import com.zenlavex.distribution.ui.contract.CourseExperienceContract;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程体验课状态
 */
@Route(path = "/Distribution/CourseExperience")
public class CourseExperienceActivity extends BaseBindingUiActivity<CourseExperienceContract.Presenter,
        ActCourseExperienceBinding> implements CourseExperienceContract.UiView {
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.tv_share_course_ex) {
            EventTrackingHelper.newInstance(getContext())
                    .updatePageLastEventLocation(this, "share_distribution_course_experience_card@share_course_ex");

            // The presenter's values are read at click time, so a free-day count updated by
            // onGetDataSuccess is the one sent.
            ARouterHelper.getInstance().startActivity(
                    "/Distribution/InvitingCards",
                    "subjectId", getPresenter().mSubjectId,
                    "courseId", getPresenter().mCourseId,
                    "subjectType", Constant.FX_SUBJECT_TYPE.SHARE_EXPERIENCE,
                    "showType", Constant.FX_SHOW_TYPE.COURSE,
                    "freeDay", getPresenter().mFreeDay);
        }
    }

    @Override
    public void onGetDataSuccess(CourseExStatusEntity entity) {
        // The entity is dereferenced without a null check, so the presenter must pass a non-null
        // one.
        if (entity.getCourse() != null){
            ImageLoaderUtils.loadImage(entity.getCourse().getCurl(),getBinding().ivCourseBg,com.zenlavex.common.R.drawable.loading_bg_big);
        }

        String ExperienceTips = getResources().getString(com.zenlavex.common.R.string.experience_count_tips);
        int showStudyCount = entity.getShowStudyCount();
        // Only a positive study-day count overrides the presenter's free-day value.
        if (entity.getShowStudyDay() > 0) {
            getPresenter().mFreeDay = entity.getShowStudyDay();
        }
        // With a count of 0 or less the tip and grid are left untouched. The highlight starts at
        // index 3 and covers the count's digits, so 12 gives length 2.
        if (showStudyCount > 0) {
            getPresenter().setTextSpanString(getBinding().tvExCountTips, String.format(ExperienceTips,
                    showStudyCount), 3, String.valueOf(showStudyCount).length(), ContextCompat.getColor(this, com.zenlavex.lib_base.R.color.yellow_ffb400));

            getBinding().rcyEx.setLayoutManager(new GridLayoutManager(this, 3));
            List<String> astatar = new ArrayList<>();
            // One slot per counted person: the avatar when the list has an entry at that index,
            // otherwise a blank. A count of 5 with 2 entries gives 2 URLs and 3 blanks. Entries
            // beyond the count are ignored, and the list must be non-null here.
            for (int i = 0; i < showStudyCount; i++) {
                astatar.add(entity.getList().size() > i ? entity.getList().get(i).getAvartar() : "");
            }
            new ShapeExRecordAdapter(getBinding().rcyEx, astatar, showStudyCount);
        }


    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().tvShareCourseEx.setOnClickListener(this);

    }

    @Override
    protected CourseExperienceContract.Presenter createPresenter() {
        return new CourseExperienceContract.Presenter(this);
    }

    @Override
    public ActCourseExperienceBinding initViewBinding() {
        return ActCourseExperienceBinding.inflate(getLayoutInflater());
    }
}
