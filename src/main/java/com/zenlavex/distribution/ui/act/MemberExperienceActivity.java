/*
 * Shows the member experience card page: onCreate stores the subjectId extra in the presenter and
 * asks it for data, and onGetDataSuccess renders the usable days, the count tip and a three-column
 * avatar grid. The share button opens the inviting-card route with the presenter's subject id and
 * free days. Leaving the page by back press or by the title back button opens /App/Main first when
 * the page was launched with from set to fromWelcomeAd.
 */
package com.zenlavex.distribution.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.marketing.MemberExStatusEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.distribution.R;
import com.zenlavex.distribution.databinding.ActMemberExperienceBinding;
import com.zenlavex.distribution.ui.adapter.ShapeExRecordAdapter;
import com.zenlavex.distribution.ui.contract.MemberExperienceContract;
import com.zenlavex.lib_base.helper.ARouterHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/Distribution/MemberExperience", extras = 100001)
public class MemberExperienceActivity extends BaseBindingUiActivity<MemberExperienceContract.Presenter, ActMemberExperienceBinding> implements MemberExperienceContract.UiView {

    @Autowired(name = "from")
    String fromSource;

    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(fromSource) && (fromSource.equals("fromWelcomeAd"))) {
            ARouterHelper.getInstance().startActivity("/App/Main");
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_share_member_ex) {
            // 埋点记录用户点击动作
            EventTrackingHelper.newInstance(getContext())
                    .updatePageLastEventLocation(this, "share_distribution_member_experience_card@share_member_ex");
            // subjectId and freeDay are read from the presenter at click time.
            ARouterHelper.getInstance().startActivity("/Distribution/InvitingCards",
                    "subjectId", getPresenter().mSubjectId,
                    "subjectType", Constant.FX_SUBJECT_TYPE.SHARE_EXPERIENCE,
                    "showType", Constant.FX_SHOW_TYPE.MEMBER,
                    "freeDay", getPresenter().mFreeDay);
        } else if (viewId == com.zenlavex.lib_base.R.id.itv_title_back) {
            // Same rule as onBackPressed; keep the two in step.
            if (!TextUtils.isEmpty(fromSource) && (fromSource.equals("fromWelcomeAd"))) {
                ARouterHelper.getInstance().startActivity("/App/Main");
            }
            finish();
        }
        // Every click, whether handled above or not, is also passed to the base class, even after
        // finish().
        super.onClick(view);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before getData so the request can use it; -1 is what a missing extra yields.
        getPresenter().mSubjectId = getIntent().getIntExtra("subjectId", -1);
        getPresenter().getData();
    }


    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().tvShareMemberEx.setOnClickListener(this);
    }

    @Override
    public void onGetDataSuccess(MemberExStatusEntity entity) {
        String dayTips = getResources().getString(com.zenlavex.common.R.string.ex_card_use_day);
        // Negative free days display as 0, e.g. -1 shows 0.
        getBinding().tvExUseDay.setText(String.format(dayTips, Math.max(getPresenter().mFreeDay, 0)));

        String countTips = getResources().getString(com.zenlavex.common.R.string.experience_count_tips);
        int showCount = entity.getShowMemberCount();
        // With no members to show, the count tip and the grid are left untouched.
        if (showCount <= 0) {
            return;
        }

        // The span offset is 3 here and its length is the digit count, e.g. 25 gives 2.
        getPresenter().setTextSpanString(getBinding().tvExCountTips,
                String.format(countTips, showCount),
                3, String.valueOf(showCount).length(),
                ContextCompat.getColor(this, com.zenlavex.lib_base.R.color.yellow_ffb400));

        getBinding().rcyEx.setLayoutManager(new GridLayoutManager(this, 3));
        List<String> startImg = new ArrayList<>();
        for (int i = 0; i < showCount; i++) {
            // Pads to showCount with empty strings when the list is shorter, e.g. showCount 5 with
            // 2 entries gives 2 URLs and 3 blanks; entries beyond showCount are ignored.
            startImg.add(entity.getList().size() > i ? entity.getList().get(i).getAvartar() : "");
        }
        // The adapter is built with the RecyclerView itself, and its reference is not kept here.
        new ShapeExRecordAdapter(getBinding().rcyEx, startImg, showCount);
    }

    @Override
    protected MemberExperienceContract.Presenter createPresenter() {
        return new MemberExperienceContract.Presenter(this);
    }

    @Override
    public ActMemberExperienceBinding initViewBinding() {
        return ActMemberExperienceBinding.inflate(getLayoutInflater());
    }
}
