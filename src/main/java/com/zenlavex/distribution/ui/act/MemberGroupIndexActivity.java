/*
 * Renders the member group-buy landing page and routes its actions. onCreate asks the presenter to
 * load data and subscribes to two bus events. setData, the UiView callback, then fills the banner,
 * the numbered rules, the member and advanced-member cards, a status panel and the list of open
 * groups from a GroupMemberIndexEntity. setData writes the required member counts onto the
 * presenter, and the list adapter built at the end of setData reads them back, so those writes
 * must come first. Clicks record a tracking location and then hand off to the presenter or
 * ScenesJumpHelper, and back navigation depends on the injected from extra.
 */
package com.zenlavex.distribution.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.entity.marketing.GroupMemberIndexEntity;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseAttentionWeChatActivity;
import com.zenlavex.distribution.R;
import com.zenlavex.distribution.databinding.ActMemberGroupIndexBinding;
import com.zenlavex.distribution.ui.adapter.GroupMemberListAdapter;
import com.zenlavex.distribution.ui.contract.MemberGroupIndexContract;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.widget.DividerItemDecoration;

/**
 * 会员开团首页
 */
@Route(path = "/Distribution/MemberGroupIndex", extras = 100001)
public class MemberGroupIndexActivity extends BaseAttentionWeChatActivity<MemberGroupIndexContract.Presenter, ActMemberGroupIndexBinding> implements MemberGroupIndexContract.UiView {

    /**
     * Filled by the generated injector from the "from" extra and left null when that extra is
     * absent; only onBackPressed reads it.
     */
    @Autowired(name = "from")
    String from;

    @Override
    protected MemberGroupIndexContract.Presenter createPresenter() {
        // The presenter is built with this activity as its view.
        return new MemberGroupIndexContract.Presenter(this);
    }

    @Override
    public ActMemberGroupIndexBinding initViewBinding() {
        return ActMemberGroupIndexBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setOnClickListener() {
        // Keeps the listeners the base class registers; each view added here reports to onClick
        // below, which tells them apart by id.
        super.setOnClickListener();
        getBinding().ivMemberIntro.setOnClickListener(this);
        getBinding().tvMoreGroup.setOnClickListener(this);
        getBinding().tvMemberPrice.setOnClickListener(this);
        getBinding().tvAdvancePrice.setOnClickListener(this);
        getBinding().tvGroupMember.setOnClickListener(this);
        getBinding().tvGroupAdvanceMember.setOnClickListener(this);
        getBinding().tvStateTips.setOnClickListener(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first load starts before the bus subscriptions exist, so only later user status
        // changes cause a reload through subscribeEvents.
        getPresenter().getDataFromNet();
        subscribeEvents();
    }

    /**
     * 注册订阅
     */
    private void subscribeEvents() {
        //更新用户信息
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(event -> {
                    // Any UserStatusChangedEvent requests both the page data and the global config
                    // again; the event's content is not read.
                    getPresenter().getDataFromNet();
                    getPresenter().getGlobalConfig();
                }).isDisposed();

        //购买状态回调
        RxBus.getInstance().toObservable(this, PayResultEvent.class)
                .subscribe(event -> {
                    // Closes the page only when both checks hold: status 65281 with buy type 1
                    // finishes it, while status 65281 with buy type 2, or any other status, leaves
                    // it open.
                    if (65281 == event.getStatus() && 1 == event.getBuyType()) {
                        finish();
                    }
                }).isDisposed();
    }

    /**
     * 返回键的处理
     */
    @Override
    public void onBackPressed() {
        // The isEmpty check keeps equals from running on a null from; when the page was opened
        // with "fromWelcomeAd" the main route starts before this page finishes, and in every case
        // the page finishes.
        if (!TextUtils.isEmpty(from) && from.equals("fromWelcomeAd")) {
            ARouterHelper.getInstance().startActivity("/App/Main");
        }
        this.finish();
    }

    @Override
    public void onClick(View v) {
        // Branches compare view ids in turn; each branch except the banner and the state tip
        // records an event location on the tracking helper before it navigates or calls the
        // presenter.
        if (v.getId() == R.id.iv_member_intro) {
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb",
                    "webUrl",
                    Configs.LINK.MEMBER_URL);
        } else if (v.getId() == R.id.tv_more_group) {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "share_distribution_member_group_index@more_member_group");
            getPresenter().startGroupMemberListAct();
        } else if (v.getId() == R.id.tv_member_price) {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "share_distribution_member_group_index@buy_member");
            // Passes 1 here and 2 for the advanced price view below; these are the only two values
            // this activity sends to buyMember.
            ScenesJumpHelper.buyMember(1);
        } else if (v.getId() == R.id.tv_advance_price) {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "share_distribution_member_group_index@buy_senior_member");
            ScenesJumpHelper.buyMember(2);
        } else if (v.getId() == R.id.tv_group_member) {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "share_distribution_member_group_index@group_member");
            getPresenter().buyGroupMember();
        } else if (v.getId() == R.id.tv_group_advance_member) {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "share_distribution_member_group_index@group_senior_member");
            getPresenter().buyGroupAdMember();
        } else if (v.getId() == R.id.tv_state_tips) {
            // Reachable only while tvStateTips is enabled; setData enables it in state 2 and
            // disables it in state 3 and in an expired state 1.
            getPresenter().startMainAct();
        }
    }

    @Override
    public void setData(GroupMemberIndexEntity entity) {
        // A null entity leaves every view as it was.
        if (entity != null) {
            //banner
            ImageLoaderUtils.loadImage(entity.getPic(), getBinding().ivMemberIntro, com.zenlavex.common.R.drawable.loading_bg_big);

            //会员开团, 高级会员开团
            getBinding().llyMemberGroup.setVisibility(View.GONE);
            // All three panels start hidden on each call, so a repeat setData leaves no panel from
            // an earlier state showing unless a branch below shows it again.
            getBinding().llyAdvanceMemberGroup.setVisibility(View.GONE);
            getBinding().llyMemberGroupOther.setVisibility(View.GONE);
            // With null or empty tips the rule text is not touched, so text from an earlier call
            // stays on screen.
            if (!ArrayUtils.isEmpty(entity.getTips())) {
                StringBuilder ruleStr = new StringBuilder();
                if (ruleStr.length() > 0) {
                    ruleStr.delete(0, ruleStr.length());
                }
                // Numbers each tip from 1 and ends every line with a newline: tips ["A", "B"] give
                // "1.A\n2.B\n".
                for (int i = 0; i < entity.getTips().size(); i++) {
                    ruleStr.append((i + 1) + "." + entity.getTips().get(i) + "\n");
                }
                getBinding().tvMemberGroupRule.setText(ruleStr);
            }

            // Without a group object all three panels stay hidden, as the else branch below sets
            // again.
            if (entity.getGroup() != null) {
                //会员开团
                if (entity.getGroup().getMemberGroupConfig() != null) {
                    // Stored on the presenter for the adapter built at the end of this method;
                    // when a config is null the value from an earlier call remains.
                    getPresenter().mMemberNeedCount = entity.getGroup().getMemberGroupConfig().getCount();
                    // A price of zero or less keeps the view's previous or layout text and does
                    // not write a zero price.
                    if (entity.getMemberPrice() > 0) {
                        getBinding().tvMemberPrice.setText(String.format("%s元/年 单买", entity.getMemberPrice()));
                    }
                    getBinding().tvGroupMember.setText(String.format("%s元开团", entity.getGroup().getMemberGroupConfig().getPrice()));

                    getBinding().llyMemberGroup.setVisibility(View.VISIBLE);
                } else {
                    getBinding().llyMemberGroup.setVisibility(View.GONE);
                }

                // 高级会员开团
                if (entity.getGroup().getAdvancedMemberGroupConfig() != null) {
                    getPresenter().mAdMemberNeedCount = entity.getGroup().getAdvancedMemberGroupConfig().getCount();
                    if (entity.getAdvancedMemberPrice() > 0) {
                        getBinding().tvAdvancePrice.setText(String.format("%s元/年 单买", entity.getAdvancedMemberPrice()));
                    }
                    getBinding().tvGroupAdvanceMember.setText(String.format("%s元开团", entity.getGroup().getAdvancedMemberGroupConfig().getPrice()));

                    getBinding().llyAdvanceMemberGroup.setVisibility(View.VISIBLE);
                } else {
                    getBinding().llyAdvanceMemberGroup.setVisibility(View.GONE);
                }

                // The state switch runs after the config-based visibility above and overrides it;
                // states other than 1, 2 and 3 keep that visibility unchanged.
                switch (entity.getGroup().getState()) {
                    case 3:
                        //仅限非会员参与
                        getBinding().llyMemberGroup.setVisibility(View.GONE);
                        getBinding().llyAdvanceMemberGroup.setVisibility(View.GONE);
                        getBinding().llyMemberGroupOther.setVisibility(View.VISIBLE);
                        // State 3 hides the member type icon and label; the other states only
                        // change their text and color.
                        getBinding().itvMemberType.setVisibility(View.GONE);
                        getBinding().tvMemberType.setVisibility(View.GONE);
                        getBinding().tvStateTips.setText(getString(com.zenlavex.common.R.string.non_member_participation_only));
                        // A disabled tip no longer fires its click until the success state enables
                        // it again.
                        getBinding().tvStateTips.setEnabled(false);
                        break;
                    case 2:
                        //组团成功,
                        getBinding().llyMemberGroup.setVisibility(View.GONE);
                        getBinding().llyAdvanceMemberGroup.setVisibility(View.GONE);
                        getBinding().llyMemberGroupOther.setVisibility(View.VISIBLE);
                        getBinding().tvStateTips.setText(getString(com.zenlavex.common.R.string.congratulations_group_success));
                        getBinding().tvStateTips.setEnabled(true);
                        // Type 1 shows the member label with a green icon and type 2 the advanced
                        // label with a yellow icon; any other type leaves both views as they were.
                        if (1 == entity.getGroup().getType()) {
                            getBinding().tvMemberType.setText(getString(com.zenlavex.common.R.string.member));
                            getBinding().itvMemberType.setText(getResources().getString(com.zenlavex.lib_base.R.string.ic_group_member));
                            getBinding().itvMemberType.setTextColor(ContextCompat.getColor(this, com.zenlavex.lib_base.R.color.green_2FB76F));
                        } else if (2 == entity.getGroup().getType()) {
                            getBinding().tvMemberType.setText(getString(com.zenlavex.common.R.string.advanced_member));
                            getBinding().itvMemberType.setText(getResources().getString(com.zenlavex.lib_base.R.string.ic_group_ad_member));
                            getBinding().itvMemberType.setTextColor(ContextCompat.getColor(this, com.zenlavex.lib_base.R.color.yellow_FDC602));
                        }
                        break;
                    case 1:
                        //支付成功, 等待中
                        if (entity.getGroup().getEndTime() < System.currentTimeMillis()) {
                            //失败
                            getBinding().llyMemberGroup.setVisibility(View.GONE);
                            getBinding().llyAdvanceMemberGroup.setVisibility(View.GONE);
                            getBinding().llyMemberGroupOther.setVisibility(View.VISIBLE);
                            getBinding().tvStateTips.setText(getString(com.zenlavex.common.R.string.group_fail_refund));
                            getBinding().tvStateTips.setEnabled(false);
                            if (1 == entity.getGroup().getType()) {
                                getBinding().tvMemberType.setText(getString(com.zenlavex.common.R.string.member));
                                getBinding().itvMemberType.setText(getResources().getString(com.zenlavex.lib_base.R.string.ic_group_member));
                                getBinding().itvMemberType.setTextColor(ContextCompat.getColor(this, com.zenlavex.lib_base.R.color.green_2FB76F));
                            } else if (2 == entity.getGroup().getType()) {
                                getBinding().tvMemberType.setText(getString(com.zenlavex.common.R.string.advanced_member));
                                getBinding().itvMemberType.setText(getResources().getString(com.zenlavex.lib_base.R.string.ic_group_ad_member));
                                getBinding().itvMemberType.setTextColor(ContextCompat.getColor(this, com.zenlavex.lib_base.R.color.yellow_FDC602));
                            }
                        } else {
                            //组团中, 会员
                            if (1 == entity.getGroup().getType()) {
                                // %d needs getSize to return an integral type or String.format
                                // throws; a size of 2 shows 拼团中，还差2人 on the button, and only the
                                // card of the group's own type stays visible.
                                getBinding().tvGroupMember.setText(String.format("拼团中，还差%d人", entity.getGroup().getSize()));

                                getBinding().llyMemberGroup.setVisibility(View.VISIBLE);
                                getBinding().llyAdvanceMemberGroup.setVisibility(View.GONE);
                                getBinding().llyMemberGroupOther.setVisibility(View.GONE);
                            } else if (2 == entity.getGroup().getType()) {
                                getBinding().tvGroupAdvanceMember.setText(String.format("拼团中，还差%d人", entity.getGroup().getSize()));

                                getBinding().llyMemberGroup.setVisibility(View.GONE);
                                getBinding().llyAdvanceMemberGroup.setVisibility(View.VISIBLE);
                                getBinding().llyMemberGroupOther.setVisibility(View.GONE);
                            }
                        }
                        break;
                    default:
                        break;
                }
            } else {
                getBinding().llyMemberGroup.setVisibility(View.GONE);
                getBinding().llyAdvanceMemberGroup.setVisibility(View.GONE);
                getBinding().llyMemberGroupOther.setVisibility(View.GONE);
            }

            // A null or empty group list hides the whole list section.
            if (!ArrayUtils.isEmpty(entity.getGroupList())) {
                getBinding().rlyAllGroup.setVisibility(View.VISIBLE);
                // A fresh layout manager is set on every call.
                getBinding().rcyMemberGroup.setLayoutManager(new LinearLayoutManager(this));
                // The count check stops repeated setData calls from stacking one more divider
                // decoration each time.
                if (getBinding().rcyMemberGroup.getItemDecorationCount() == 0) {
                    getBinding().rcyMemberGroup.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), com.zenlavex.common.R.drawable.item_decoration_default), 1));
                }
                // The adapter is rebuilt on every call; with no group it gets 0 for state, subject
                // id and end time, and it always gets the need counts last written onto the
                // presenter.
                GroupMemberListAdapter adapter = new GroupMemberListAdapter(getContext(),
                        this,
                        entity.getGroupList(),
                        getPresenter().mMemberNeedCount,
                        getPresenter().mAdMemberNeedCount,
                        entity.getGroup() == null ? 0 : entity.getGroup().getState(),
                        entity.getGroup() == null ? 0 : entity.getGroup().getSubjectId(),
                        entity.getGroup() == null ? 0 : entity.getGroup().getEndTime());
                getBinding().rcyMemberGroup.setAdapter(adapter);
            } else {
                getBinding().rlyAllGroup.setVisibility(View.GONE);
            }
        }
    }
}
