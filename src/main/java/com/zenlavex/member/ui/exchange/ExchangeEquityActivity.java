/*
 * Hosts the member exchange screen for one benefit Type: a header with exchanged and remaining
 * counts, a collapsing toolbar, and one list fragment chosen by exchangeType. The route arguments
 * fill fromSource, exchangeType and conference. initView, run from onCreate, sets up the toolbar,
 * starts the counter request and adds the fragment. ExchangeEquityContract.Presenter answers
 * through updateExchangeInfo, which stores the response for the record link and formats the
 * counts; payment events and refreshCommonInfo request the counters again. The toolbar's right
 * button opens a conference schedule dialog built from conference.
 */
package com.zenlavex.member.ui.exchange;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.entity.member.MembersHomeEntity;
import com.zenlavex.common.entity.member.UserExchangeCommonInfoEntity;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.widget.DividerItemDecoration;
import com.zenlavex.member.R;
import com.zenlavex.member.databinding.ActExchangeEquitysBinding;
import com.zenlavex.member.ui.adapter.MemberConferenceSchedulingRcyAdapter;

/**
 * 兑换页面
 */
@Route(path = "/Member/ExchangeEquity")
public class ExchangeEquityActivity extends BaseBindingActivity<ExchangeEquityContract.Presenter, ActExchangeEquitysBinding> implements ExchangeEquityContract.UiView {
    /**
     * Only the value "fromWelcomeAd" changes behaviour: back then starts the main screen route
     * before finishing.
     */
    @Autowired(name = "from")
    String fromSource;
    /**
     * 兑换类型，参考{@link Type}
     */
    @Autowired(name = "type")
    int exchangeType;
    /**
     * 大会排期数据，需要点击本次大会排期按钮时展示
     */
    @Autowired(name = "Conference")
    MembersHomeEntity.Conference conference;

    /**
     * Last non-null counter response; it stays null until one arrives, and the exchange record
     * click checks for that.
     */
    private UserExchangeCommonInfoEntity exchangeCommonInfo;

    @Override
    protected void initImmersionBar() {
        ImmersionBarUtil.statusBarTransparentAndFontEnforce(this, false);
    }


    private void initView() {
        //存在状态栏高度时，手动为Toolbar补齐状态栏的高度
        if (StatusBarUtils.getStatusBarHeight() > 0) {
            getBinding().toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getBinding().toolbar.getLayoutParams();
            layoutParams.height = UiUtils.dip2px(getContext(), 40) + StatusBarUtils.getStatusBarHeight();
            getBinding().toolbar.setLayoutParams(layoutParams);
        }

        getBinding().appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Fades the header as the app bar collapses: offset 0 gives alpha 1, offset -150 of a
            // 300 px scroll range gives 0.5, and a full collapse gives 0.
            getBinding().clyHeader.setAlpha(1.0f - Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange());
        });
        // Counters are requested for every type, including values with no case below.
        getPresenter().getExchangeCommonInfo(exchangeType);
        // Each case sets the titles and adds that type's fragment to fly_content; any other value
        // leaves the texts and the content area as the layout defines them.
        switch (exchangeType) {
            case Type.CONFERENCE_TICKET:
                getBinding().tvToolbarTitle.setText("兑换大会门票");
                getBinding().tvExchangeTypeTips.setText("已兑门票");
                // The schedule button is shown only for conference tickets, the only case whose
                // click handling needs conference.
                getBinding().tvToolbarRight.setVisibility(View.VISIBLE);
                // Adds the fragment only when the container is empty, so a fragment restored by
                // the fragment manager after recreation does not get a second one stacked on it.
                if (getSupportFragmentManager().findFragmentById(R.id.fly_content) == null) getSupportFragmentManager().beginTransaction().add(R.id.fly_content, new ExchangeConferenceTicketsFragment()).commitAllowingStateLoss();
                break;
            case Type.SKILL_COURSE:
                getBinding().tvToolbarTitle.setText("兑换技能课");
                getBinding().tvExchangeTypeTips.setText("已兑技能课");
                if (getSupportFragmentManager().findFragmentById(R.id.fly_content) == null) getSupportFragmentManager().beginTransaction().add(R.id.fly_content, new ExchangeSkillCoursesFragment()).commitAllowingStateLoss();
                break;
            case Type.SYSTEM_COURSE:
                getBinding().tvToolbarTitle.setText("兑换职业体系课");
                getBinding().tvExchangeTypeTips.setText("已兑职业体系课");
                if (getSupportFragmentManager().findFragmentById(R.id.fly_content) == null) getSupportFragmentManager().beginTransaction().add(R.id.fly_content, new ExchangeSystemCoursesFragment()).commitAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    /**
     * 展示排期dialog
     */
    private void showConferenceSchedulingDialog() {
        // Builds a centred popup from dialog_confrence_scheduling, fills its schedule list in the
        // bind callback and wires the close and previous-conference buttons; the popup is
        // destroyed on dismiss.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, view) -> {
                    TextView title = (TextView) holder.getView(R.id.tv_title);
                    RecyclerView schedulingList = (RecyclerView) holder.getView(R.id.rcy_scheduling);
                    // With no conference or no items the list stays empty and only the dialog
                    // frame is shown.
                    if (conference != null && !ArrayUtils.isEmpty(conference.getItems())) {
                        schedulingList.setLayoutManager(new LinearLayoutManager(getContext()));
                        schedulingList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), com.zenlavex.lib_base.R.drawable.item_decoration_common_light_line_color), 1));
                        String topic = conference.getItems().get(0).getMonth();
                        // Inserts a header row of column titles into conference's own item list;
                        // checking the first month keeps a second opening of the dialog from
                        // inserting it twice.
                        if (!topic.equals("月份")) {
                            MembersHomeEntity.Conference.Items schedule = new MembersHomeEntity.Conference.Items();
                            schedule.setMonth("月份");
                            schedule.setTopic("大会主题");
                            conference.getItems().add(0, schedule);
                        }
                        // The adapter is given the list view and the items, and no reference to it
                        // is kept here.
                        new MemberConferenceSchedulingRcyAdapter(schedulingList, conference.getItems());
                    }
                })
                .addOnClickListener(R.id.itv_close, R.id.tv_previous)
                .setOnViewClickListener((holder, view, dialog) -> {
                    if (R.id.itv_close == view.getId()) {
                        dialog.dismiss();
                    } else if (R.id.tv_previous == view.getId()) {
                        // The previous-conference button leaves for the live pack list, the same
                        // target as the fragment's empty view, then closes the dialog.
                        ScenesJumpHelper.checkJumpByType(getContext(), "", Configs.LINK.LIVE_PACK_LIST);
                        dialog.dismiss();
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_confrence_scheduling)).show();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().llyExchangeRecord.setOnClickListener(this);
        getBinding().tvToolbarRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.itv_back == id) {
            if (!TextUtils.isEmpty(fromSource) && fromSource.equals("fromWelcomeAd")) {
                ARouterHelper.getInstance().startActivity("/App/Main");
            }
            finish();
        } else if (R.id.lly_exchange_record == id) {
            // The record page URL comes from the counter response, so before that arrives the
            // click only shows an error toast.
            if (exchangeCommonInfo == null || TextUtils.isEmpty(exchangeCommonInfo.getExchangeRecordsPageUrl())) {
                showIconToastError("未获取到兑换记录地址，请返回重试");
            } else {
                ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", exchangeCommonInfo.getExchangeRecordsPageUrl());
            }
        } else if (R.id.tv_toolbar_right == id) {//右边按钮只有兑换大会门票时才会显示
            // conference is null when the launch intent had no Conference extra.
            if (conference != null) {
                showConferenceSchedulingDialog();
            } else {
                showToast("暂未获取到大会排期");
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // After any payment result the counters are reloaded so the header matches the new
        // exchange state.
        RxBus.getInstance().toObservable(this, PayResultEvent.class)
                .subscribe(result -> {
                    getPresenter().getExchangeCommonInfo(exchangeType);
                }).isDisposed();
    }

    @Override
    public void updateExchangeInfo(UserExchangeCommonInfoEntity response) {
        // A null response is ignored, leaving the previous counts and exchangeCommonInfo in place.
        if (response != null) {
            this.exchangeCommonInfo = response;
            // Each type picks its unit and which membership means no limit: skill courses use
            // isAdvancedMember, tickets and system courses use isAllSiteMember; otherwise a
            // convertible count of 3 shows as 还可兑3门 or 还可兑3张.
            switch (exchangeType) {
                case Type.SKILL_COURSE:
                    getBinding().tvExchangedCount.setText(String.format("%d门", response.getExchangeCount()));
                    getBinding().tvRemainingNumber.setText(!PmCacheHelper.getInstance().getUserInfo().isAdvancedMember() ? String.format("还可兑%d门", response.getConvertibleCount()) : "不限兑换次数");
                    break;
                case Type.CONFERENCE_TICKET:
                    getBinding().tvExchangedCount.setText(String.format("%d张", response.getExchangeCount()));
                    getBinding().tvRemainingNumber.setText(!PmCacheHelper.getInstance().getUserInfo().isAllSiteMember() ? String.format("还可兑%d张", response.getConvertibleCount()) : "不限兑换次数");
                    break;
                case Type.SYSTEM_COURSE:
                    getBinding().tvExchangedCount.setText(String.format("%d门", response.getExchangeCount()));
                    getBinding().tvRemainingNumber.setText(!PmCacheHelper.getInstance().getUserInfo().isAllSiteMember() ? String.format("还可兑%d门", response.getConvertibleCount()) : "不限兑换次数");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected ExchangeEquityContract.Presenter createPresenter() {
        return new ExchangeEquityContract.Presenter(this);
    }

    @Override
    protected ActExchangeEquitysBinding initViewBinding() {
        return ActExchangeEquitysBinding.inflate(getLayoutInflater());
    }

    /**
     * 刷新兑换信息数据
     */
    public void refreshCommonInfo() {
        getPresenter().getExchangeCommonInfo(exchangeType);
    }

    /**
     * Benefit type codes; the same value is sent to both the counter request and the conference
     * ticket list request.
     */
    @IntDef({
            Type.SKILL_COURSE,
            Type.CONFERENCE_TICKET,
            Type.SYSTEM_COURSE
    })
    public @interface Type {
        /**
         * 技能课
         */
        int SKILL_COURSE = 1;
        /**
         * 大会门票
         */
        int CONFERENCE_TICKET = 2;
        /**
         * 职业体系课
         */
        int SYSTEM_COURSE = 3;
    }
}
