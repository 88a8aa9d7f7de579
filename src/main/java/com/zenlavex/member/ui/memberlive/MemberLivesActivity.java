/*
 * Shows live courses in five tabs, one MemberLivesFragment page per category, and offers a toolbar
 * action that opens a bottom dialog of future live plans. On create it builds the tabs, then
 * fetches plans once without showing them, so the cached list is ready when the action is tapped.
 * notifyLivePlans stores the plans and opens the dialog only when the request came from the
 * action. The route extras choose the starting tab and whether going back first opens the main
 * screen.
 */
package com.zenlavex.member.ui.memberlive;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.loper7.tab_expand.indicator.BaseIndicator;
import com.loper7.tab_expand.indicator.LinearIndicator;
import com.loper7.tab_expand.text.BaseText;
import com.zenlavex.common.entity.member.LiveTypePlansEntity;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.MyTabLayoutMediator;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.member.databinding.ActMemberLivesBinding;
import com.zenlavex.member.ui.adapter.MemberLivePlansTabAdapter;
import com.zenlavex.member.ui.adapter.MemberLivesTabAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/Member/MemberLives")
public class MemberLivesActivity extends BaseBindingUiActivity<MemberLivesContract.Presenter, ActMemberLivesBinding> implements MemberLivesContract.UiView {

    @Autowired(name = "from")
    String from;
    @Autowired(name = "type")
    int type;

    /**
     * Cached plans, filled only by a successful notifyLivePlans call. While they are null or
     * empty, the toolbar action requests them again instead of opening the dialog.
     */
    private List<LiveTypePlansEntity> plans;

    private void initView() {
        // The first tap after a failed or empty preload asks the presenter with isShowDialog set,
        // so the dialog opens once the data arrives.
        addToolbarRightMenuWithTextView("未来直播计划", ContextCompat.getColor(getContext(), R.color.common_green1_color), v -> {
            if (ArrayUtils.isEmpty(plans)) {
                getPresenter().getLivePlans(true);
            } else {
                showPlansDialog();
            }
        });

        // The tab order is the order that type indexes into, and the adapter builds one page per
        // entry.
        List<String> tabs = new ArrayList<>();
        tabs.add("全部");
        tabs.add("专业技能直播");
        tabs.add("职场软技能直播");
        tabs.add("求职辅导直播");
        tabs.add("大会直播");

        MemberLivesTabAdapter adapter = new MemberLivesTabAdapter(this, tabs);
        getBinding().vpLive.setAdapter(adapter);
        getBinding().vpLive.setOffscreenPageLimit(3);
        new MyTabLayoutMediator(getBinding().tabLiveType, getBinding().vpLive, false, false, (tab, position) -> {
            tab.setText(tabs.get(position));
        }).attach();

        // 禁用长按弹出 TabName
        for (int i = 0; i < getBinding().tabLiveType.getTabCount(); i++) {
            TabLayout.Tab tab = getBinding().tabLiveType.getTabAt(i);
            if (tab != null) {
                tab.view.setLongClickable(false);
                // Tooltip text can only be set from API 26, so on older devices only the long
                // click is turned off.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tab.view.setTooltipText(null);
                }
            }
        }

        // 设置 TabLayout Indicator style
        setupTabStyle(getBinding().tabLiveType);

        // The type extra is a tab index, and zero is already the first tab. For example, type 2
        // opens the third tab without a page animation.
        if (type > 0) {
            getBinding().vpLive.setCurrentItem(type, false);
        }
    }

    /**
     * Styles both the page tabs and the dialog tabs: a linear indicator 3dp high and 19dp wide,
     * and 13sp text that is bold only when the tab is selected.
     */
    private void setupTabStyle(TabLayout tabLayout) {
        BaseIndicator baseIndicator = new LinearIndicator();
        baseIndicator.bindTabLayout(tabLayout);
        baseIndicator
                .setHeight_2(UiUtils.dip2px(getContext(), 3))
                .setWidth_2(UiUtils.dip2px(getContext(), 19))
                .bind();
        BaseText baseText = new BaseText();
        baseText.bindTabLayout(tabLayout);
        baseText
                .setNormalTextBold_2(false)
                .setSelectTextBold_2(true)
                .setNormalTextSize_2(13)
                .setSelectTextSize_2(13)
                .bind();
    }

    /**
     * On failure the previous plans are kept. An error toast appears only for a request the user
     * started, and it falls back to the generic failure text when the message is empty.
     */
    @Override
    public void notifyLivePlans(boolean success, boolean isShowDialog, List<LiveTypePlansEntity> plans, String errorMsg) {
        if (success) {
            this.plans = plans;
            if (isShowDialog) {
                showPlansDialog();
            }
        } else {
            if (isShowDialog) {
                showIconToastError(TextUtils.isEmpty(errorMsg) ? getString(com.zenlavex.common.R.string.toast_request_data_fail) : errorMsg);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened with from set to fromWelcomeAd, the main route is started
        // before finishing, so backing out does not leave the user with no screen. The super
        // method is not called, and finish closes the activity in both cases.
        if (!TextUtils.isEmpty(from) && from.equals("fromWelcomeAd")) {
            // 跳转 AppMain
            ARouterHelper.getInstance().startActivity("/App/Main");
        }
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // isShowDialog is false, so this preload fills plans without popping up the dialog or any
        // error toast.
        getPresenter().getLivePlans(false);
    }

    /**
     * Builds a new bottom popup on each call. It is destroyed on dismiss and ignores touches
     * outside, so only the close icon dismisses it. Its content is filled from plans when the view
     * is bound.
     */
    public void showPlansDialog() {
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .setOnBindViewListener((dialog, contentView) -> {
                    TextView tvEmptyTips = (TextView) dialog.getView(com.zenlavex.member.R.id.tv_empty_tips);
                    TabLayout tabLayout = (TabLayout) dialog.getView(com.zenlavex.member.R.id.tab_plan_type);
                    ViewPager2 viewPager = (ViewPager2) dialog.getView(com.zenlavex.member.R.id.vp_plans);
                    // With no plans, only the empty-tips text is shown, and no adapter or tabs are
                    // set up.
                    if (ArrayUtils.isEmpty(plans)) {
                        tvEmptyTips.setVisibility(View.VISIBLE);
                        tabLayout.setVisibility(View.GONE);
                        viewPager.setVisibility(View.GONE);
                    } else {
                        tvEmptyTips.setVisibility(View.GONE);
                        tabLayout.setVisibility(View.VISIBLE);
                        viewPager.setVisibility(View.VISIBLE);

                        MemberLivePlansTabAdapter adapter = new MemberLivePlansTabAdapter(MemberLivesActivity.this, plans);
                        // Each plan becomes one page, and the mediator below titles each tab with
                        // the title of the plan at the same position.
                        viewPager.setAdapter(new MemberLivePlansTabAdapter(MemberLivesActivity.this, plans));
                        viewPager.setOffscreenPageLimit(3);
                        new MyTabLayoutMediator(tabLayout, viewPager, false, false, (tab, position) -> {
                            tab.setText(plans.get(position).getTitle());
                        }).attach();

                        // 禁用长按弹出 TabName
                        for (int i = 0; i < tabLayout.getTabCount(); i++) {
                            TabLayout.Tab tab = tabLayout.getTabAt(i);
                            if (tab != null) {
                                tab.view.setLongClickable(false);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    tab.view.setTooltipText(null);
                                }
                            }
                        }

                        // 设置 TabLayout Indicator style
                        setupTabStyle(tabLayout);
                    }
                })
                .addOnClickListener(com.zenlavex.member.R.id.itv_close)
                .setOnViewClickListener((dialog, v, baseDialog) -> {
                    // The close icon is the only view registered for clicks above, so this is the
                    // one click handled.
                    if (com.zenlavex.member.R.id.itv_close == v.getId()) {
                        baseDialog.dismiss();
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), com.zenlavex.member.R.layout.dialog_live_plans))
                .show();
    }

    @Override
    protected MemberLivesContract.Presenter createPresenter() {
        return new MemberLivesContract.Presenter(this);
    }

    @Override
    public ActMemberLivesBinding initViewBinding() {
        return ActMemberLivesBinding.inflate(getLayoutInflater());
    }

}
