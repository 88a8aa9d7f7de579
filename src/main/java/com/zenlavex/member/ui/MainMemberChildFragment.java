/*
 * Shows the member home as a list of module sections and handles taps inside those modules.
 * getData resets the course page and asks the presenter for the home data. notifyHomeData fills
 * the list only for members, but it always forwards the result to a MainMemberFragment parent and
 * keeps the conference data. The adapter listener then reads that shared state. page and
 * totalPageCount drive the "change group" rotation of new courses. The conference is reused by the
 * ticket exchange screen and by the scheduling dialog. Privilege taps are dispatched by rights
 * type to a page jump, a tip dialog, the scheduling dialog, an exchange screen or WeChat customer
 * service.
 */
package com.zenlavex.member.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.common.R;
import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.entity.app.GlobalConfigEntity;
import com.zenlavex.common.entity.member.MembersHomeEntity;
import com.zenlavex.common.entity.member.TabMemberInfoEntity;
import com.zenlavex.common.entity.member.TabNewCourseEntity;
import com.zenlavex.common.entity.member.TabPrivilegeEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.DataType;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.widget.DividerItemDecoration;
import com.zenlavex.member.ui.adapter.MainMemberModuleRcyAdapter;
import com.zenlavex.member.ui.adapter.MemberConferenceSchedulingRcyAdapter;
import com.zenlavex.member.ui.exchange.ExchangeEquityActivity;
import com.zenlavex.startschool.wxapi.WeChatHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainMemberChildFragment extends BaseBindingListFragment<MainMemberChildFragContract.Presenter, CommonRefreshListBinding,
        MembersHomeEntity.TabModuleBean, MainMemberModuleRcyAdapter> implements MainMemberChildFragContract.UiView {

    /**
     * Taken from the last non-null home entity, whether fresh or cached, and null until one
     * arrives. A null entity leaves the previous value in place.
     */
    private MembersHomeEntity.Conference conference;

    //当前页码
    private int page = 1;
    //"新上课程"总页数
    private int totalPageCount = 1;

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    protected boolean isEnablePageRefresh() {
        return false;
    }

    @Override
    protected boolean isEnableLoadMore() {
        return false;
    }

    /**
     * Setting page back to 1 restarts the new-course rotation. totalPageCount is kept and is only
     * replaced when page 1 reports a positive total.
     */
    @Override
    protected void getData() {
        page = 1;
        getPresenter().getMemberHomeData();
    }

    /**
     * The previous group of new courses is cleared first, so a stale group never sits next to new
     * sections. Non-members skip the list update entirely, but the parent notification and the
     * conference update below still run.
     */
    public void notifyHomeData(boolean isSuccess, MembersHomeEntity entity, String error) {
        getAdapter().clearNewCourses();
        if (null != PmCacheHelper.getInstance().getUserInfo() && PmCacheHelper.getInstance().getUserInfo().isMember()) {
            if (isSuccess) {
                // On success the sections replace the list. An empty or missing section list shows
                // the empty view instead.
                if (!ArrayUtils.isEmpty(entity.getSections())) {
                    updateData(entity.getSections(), true);
                    // Two seconds after a successful fill, the list is marked as having reached
                    // its end.
                    getBinding().rvList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            markListDataEnd();
                        }
                    }, 2000);
                } else {
                    showEmptyView();
                }
            } else {
                // On failure the entity comes from the cache; its sections are shown behind the
                // error view. Nothing may be cached yet on a first load.
                updateData(null != entity ? entity.getSections() : null, false);
                showErrorView(error);
            }
        }
        // The parent receives exactly the same arguments, including a cached entity on failure,
        // whatever the member status.
        if (getParentFragment() instanceof MainMemberFragment) {
            ((MainMemberFragment) getParentFragment()).notifyHomeData(isSuccess, entity, error);
        }
        if (null != entity) {
            conference = entity.getConference();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Over-scroll drag is allowed even though refresh and load-more are off. The header can be
        // dragged up to 1x its height and the footer up to 1.5x.
        getBinding().refreshLayout.setEnableOverScrollDrag(true);
        getBinding().refreshLayout.setHeaderMaxDragRate(1f);
        getBinding().refreshLayout.setFooterMaxDragRate(1.5f);
    }

    /**
     * 显示默认信息：学习课程数和节省金额置为0
     */
    public void showMemberDefaultInfo() {
        // Works only when the first row is the base-info module. Otherwise nothing changes.
        if (null != getAdapter() && !ArrayUtils.isEmpty(getAdapter().getData())
                && getAdapter().getData().get(0).getItemType() == MembersHomeEntity.TabModuleBean.ItemType.BASE_INFO) {
            MembersHomeEntity.TabModuleBean moduleBean = getAdapter().getData().get(0);
            // The module's items are turned into a typed list by serialising them to JSON and
            // parsing the result as TabMemberInfoEntity.
            List<TabMemberInfoEntity> listValue = JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(moduleBean.getItems()), TabMemberInfoEntity.class);
            TabMemberInfoEntity tabMemberInfoEntity = new TabMemberInfoEntity();
            // An empty parse gets one new entity, so index 0 exists for the set call below.
            if (ArrayUtils.isEmpty(listValue)) {
                listValue = new ArrayList<>();
                listValue.add(tabMemberInfoEntity);
            } else {
                tabMemberInfoEntity = listValue.get(0);
            }
            // The course count and saved amount become 0. Tips are replaced only when user info is
            // cached; otherwise an existing entity keeps its old tips.
            tabMemberInfoEntity.setStudyCourseTotalCount(0);
            tabMemberInfoEntity.setTotalPrice(0.0);
            if (null != PmCacheHelper.getInstance().getUserInfo()) {
                tabMemberInfoEntity.setMemberTips(PmCacheHelper.getInstance().getUserInfo().getMemberEndTimeDesc());
            }
            listValue.set(0, tabMemberInfoEntity);
            moduleBean.setItems(listValue);
            // Writing the bean back at position 0 makes the adapter redraw the base-info row.
            getAdapter().setData(0, moduleBean);
            LogUtils.logD("更新Tab用户信息---->>更新默认信息：" + JsonParseUtil.parseToJson(moduleBean));
        }
    }

    /**
     * A null or empty list is ignored, so the group already shown stays on screen.
     */
    public void updateNewCourses(boolean isSuccess, List<TabNewCourseEntity> list) {
        if (!ArrayUtils.isEmpty(list)) {
            getAdapter().updateNewCourses(list);
        }
    }

    /**
     * The value is the total count that page 1 reports. The rotation in onClickUpdateNewCourses
     * uses it as the last page number.
     */
    public void updateTotalPageCount(int totalCount) {
        totalPageCount = totalCount;
    }

    @Override
    protected MainMemberModuleRcyAdapter createAdapter() {
        // The hosting activity is cast to BaseBindingActivity. The listener below is the only link
        // between the adapter's taps and this fragment.
        return new MainMemberModuleRcyAdapter((BaseBindingActivity) getActivity(), mRvList, new OnAdapterListener() {

            @Override
            public void clickExchangeEquity(@ExchangeEquityActivity.Type int type) {
                // Only the conference-ticket type carries the stored conference, which may still
                // be null, to the exchange screen.
                if (ExchangeEquityActivity.Type.CONFERENCE_TICKET == type) {
                    ARouterHelper.getInstance().startActivity("/Member/ExchangeEquity", "type", type,
                            "Conference", conference);
                } else {
                    ARouterHelper.getInstance().startActivity("/Member/ExchangeEquity", "type", type);
                }
            }

            @Override
            public void clickPrivilegeType(TabPrivilegeEntity entity) {
                handlePrivilege(entity);
            }

            @Override
            public void onClickUpdateNewCourses() {
                // Page wraps to 0 on reaching the last page and is then pre-incremented, so the
                // rotation returns to page 1. With 3 pages, clicks request 2, 3, 1, 2. With
                // the default of 1, every click requests 1.
                if ((totalPageCount > 0 && page == totalPageCount)) {
                    page = 0;
                }
                getPresenter().getNewCourses(++page);
            }
        });
    }

    @Override
    protected MainMemberChildFragContract.Presenter createPresenter() {
        return new MainMemberChildFragContract.Presenter(this);
    }

    @Override
    protected CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    /**
     * Routing depends only on the numeric rights type. Codes 1, 4–8, 11 and 13 jump to the page
     * URL. Codes 2, 3 and 9 show a tip dialog. Codes 10, 12 and 14 have their own logic. Any other
     * code does nothing.
     */
    private void handlePrivilege(TabPrivilegeEntity entity) {
        switch (entity.getRightsType()) {
            case 1:
                // Case 1 jumps to the page URL for every user.
                if (null != PmCacheHelper.getInstance().getUserInfo() && PmCacheHelper.getInstance().getUserInfo().isAdvancedMember()) {
                    ScenesJumpHelper.checkJumpByType(getContext(), "fromMain", entity.getPageUrl());
                } else {
                    ScenesJumpHelper.checkJumpByType(getContext(), "fromMain", entity.getPageUrl());
                }
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 11:
            case 13:
                ScenesJumpHelper.checkJumpByType(getContext(), "fromMain", entity.getPageUrl());
                break;
            case 2:
                // Tip dialog with a single confirm button and no click handler, so it only closes.
                new PmDialog.Builder(getContext())
                        .showTipsConfirmDialog(null,
                                "个人IP打造咨询，请私聊班主任阿宁预约咨询时间",
                                null,
                                "我知道了",
                                null);
                break;
            case 3:
                new PmDialog.Builder(getContext())
                        .showTipsConfirmDialog(null,
                                "出书咨询，请私聊班主任阿宁预约咨询时间",
                                null,
                                "我知道了",
                                null);
                break;
            case 9:
                new PmDialog.Builder(getContext())
                        .showTipsConfirmDialog(null,
                                "学海平台其他公开课直播会直接在会员专属社群直接发布，敬请关注会员群通知",
                                null,
                                "我知道了",
                                null);
                break;
            case 10:
                // Without a page URL the schedule is shown from the stored conference. With a URL
                // the user is sent there.
                if (TextUtils.isEmpty(entity.getPageUrl())) {
                    showConferenceScheduling();
                } else {
                    ScenesJumpHelper.checkJumpByType(getContext(), "fromMain", entity.getPageUrl());
                }
                break;
            case 12:
                // Advanced members open the ticket exchange directly with the stored conference.
                // Everyone else follows the page URL.
                if (null != PmCacheHelper.getInstance().getUserInfo() && PmCacheHelper.getInstance().getUserInfo().isAdvancedMember()) {
                    ARouterHelper.getInstance().startActivity("/Member/ExchangeEquity", "type", ExchangeEquityActivity.Type.CONFERENCE_TICKET,
                            "Conference", conference);
                } else {
                    ScenesJumpHelper.checkJumpByType(getContext(), "fromMain", entity.getPageUrl());
                }
                break;
            case 14:
                // The click is tracked before the config check, so it is recorded even when no
                // service link exists.
                Map<String, Object> params = new HashMap<>();
                params.put("consult_type", DataType.Cs.WE_CHAT);
                EventTrackingHelper.newInstance(getContext())
                        .addEvent(this, "click", "wechatCs", "member_index@exclusive_cs", params);
                GlobalConfigEntity globalConfig = PmCacheHelper.getInstance().getGlobalConfig();
                // A missing global config or an empty member service URL shows a toast instead of
                // opening WeChat.
                if (globalConfig != null && !TextUtils.isEmpty(globalConfig.getKfurlMember())) {
                    WeChatHelper.getInstance(getContext()).jumpWeChatCs(getContext(), globalConfig.getKfurlMember());
                } else {
                    showToast(getString(R.string.toast_no_get_about_service_consultation_was_obtained));
                }
                break;
            default:
                break;
        }
    }

    //会议排期
    private void showConferenceScheduling() {
        // The dialog is destroyed on dismiss, so the bind listener runs again on each open and
        // reads the current conference.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((bindViewHolder, basePop) -> {
                    TextView mTvTitle = bindViewHolder.getView(com.zenlavex.member.R.id.tv_title); //标题
                    mTvTitle.setText("当前没有可报名的大会直播，行业大会正在急锣密鼓策划中，这是未来的排期，敬请期待…");
                    mTvTitle.setTextSize(13);
                    RecyclerView mRcySchedule = bindViewHolder.getView(com.zenlavex.member.R.id.rcy_scheduling); //列表
                    // Without conference items the schedule list gets no layout manager or adapter
                    // and stays empty. The title text is still set.
                    if (null != conference && !ArrayUtils.isEmpty(conference.getItems())) {
                        mRcySchedule.setLayoutManager(new LinearLayoutManager(getContext()));
                        mRcySchedule.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(),
                                com.zenlavex.lib_base.R.drawable.item_decoration_common_light_line_color), 1));
                        // The header row is inserted into the conference's own item list. The
                        // check on the first month stops a second header from being added when the
                        // dialog is opened again.
                        if (!conference.getItems().get(0).getMonth().equals("月份")) {
                            MembersHomeEntity.Conference.Items topItems = new MembersHomeEntity.Conference.Items();
                            topItems.setMonth("月份");
                            topItems.setTopic("大会主题");
                            conference.getItems().add(0, topItems);
                        }
                        // The adapter is built with the RecyclerView and the item list and is not
                        // kept afterwards.
                        new MemberConferenceSchedulingRcyAdapter(mRcySchedule, conference.getItems());
                    }
                })
                .addOnClickListener(com.zenlavex.member.R.id.itv_close, com.zenlavex.member.R.id.tv_previous)
                .setOnViewClickListener((bindViewHolder, view, basePop) -> {
                    // Close only dismisses. The other button jumps to the live pack list first and
                    // then dismisses.
                    if (com.zenlavex.member.R.id.itv_close == view.getId()) {
                        basePop.dismiss();
                    } else if (com.zenlavex.member.R.id.tv_previous == view.getId()) {
                        ScenesJumpHelper.checkJumpByType(getContext(), "", Configs.LINK.LIVE_PACK_LIST);
                        basePop.dismiss();
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), com.zenlavex.member.R.layout.dialog_confrence_scheduling)).show();
    }

    /**
     * Implemented inline in createAdapter, so every callback runs against this fragment's state.
     */
    public interface OnAdapterListener {

        /**
         * 兑换课程权益
         *
         * @param type
         */
        void clickExchangeEquity(@ExchangeEquityActivity.Type int type);

        /**
         * 点击各个权益item的监听
         *
         * @param privilegeEntity
         */
        void clickPrivilegeType(TabPrivilegeEntity privilegeEntity);

        /**
         * 点击"新上课程"模块中的"换一组"
         */
        void onClickUpdateNewCourses();
    }
}
