/*
 * Lets the user pick one of several invitation card images in a snapping carousel and share it,
 * and shows the invite records and the activity rules in pop-ups. On create the presenter is asked
 * for the cards and answers through setShareCardData, or through reGetData when none come back.
 * The card at the carousel's center is tracked in selectedCardUrl and handed to the share dialog.
 * After a successful share, shareSuccessReturn either asks the presenter for the reward or posts a
 * ShareCardSuccessEvent and closes. The records pop-up pages its list through getSaleRecord and
 * notifyRecords, which share the page counter.
 */
package com.zenlavex.distribution.ui.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.marketing.SaleRecordEntity;
import com.zenlavex.common.entity.marketing.ShareCardListEntity;
import com.zenlavex.common.event.user.ShareCardSuccessEvent;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.ShareResultNotifier;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.discretescrollview.DiscreteScrollView;
import com.zenlavex.common.widget.discretescrollview.transform.ScaleTransformer;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zenlavex.distribution.databinding.InvitingCardsActBinding;
import com.zenlavex.distribution.ui.adapter.InviteRecordsRcyAdapter;
import com.zenlavex.distribution.ui.adapter.InvitingCardsAdapter;
import com.zenlavex.distribution.ui.contract.InvitingCardsContract;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.StringUtils;
import com.zenlavex.lib_base.widget.DividerItemDecoration;

import java.util.List;

/**
 * 邀请卡：选一张邀请卡分享给好友。subjectType 1 分享免费学，2 分享减价，3 集call，4/7 会员拼团，
 * 5 体验卡，6 邀请有礼；showType 0 课程，1 会员，3 线下课
 */
@Route(path = "/Distribution/InvitingCards", extras = 100001)
public class InvitingCardsActivity extends BaseBindingActivity<InvitingCardsContract.Presenter, InvitingCardsActBinding>
        implements InvitingCardsContract.UiView, DiscreteScrollView.OnItemChangedListener {

    @Autowired(name = "subjectId")
    int subjectId;
    @Autowired(name = "courseId")
    int courseId;
    @Autowired(name = "subjectType")
    int subjectType;
    @Autowired(name = "showType")
    int showType;
    @Autowired(name = "freeDay")
    int freeDay;
    @Autowired(name = "price")
    String price;
    @Autowired(name = "otherPrice")
    String otherPrice;

    /**
     * Cards from the last successful load; while this holds no cards, a tap on the share button
     * reloads instead of opening the share dialog.
     */
    private List<ShareCardListEntity.ListBean> cards;
    /**
     * Image URL of the card currently centered in the carousel, set in onCurrentItemChanged and
     * read by the share dialog through getSelectedImage.
     */
    private String selectedCardUrl;
    /**
     * Both belong to the records pop-up and are created each time it opens, in initRecordList;
     * until then notifyRecords ignores results.
     */
    private SmartRefreshLayout refreshLayout;
    private InviteRecordsRcyAdapter recordsAdapter;
    /**
     * 1-based page of invite records last requested: reset to 1 on every open and refresh, raised
     * by load-more, and lowered again when a later page fails.
     */
    private int page = 1;

    @Override
    protected InvitingCardsContract.Presenter createPresenter() {
        return new InvitingCardsContract.Presenter(this);
    }

    @Override
    public InvitingCardsActBinding initViewBinding() {
        return InvitingCardsActBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().tvTitle.setText(getString(com.zenlavex.common.R.string.inviting_cards_title));
        // The first argument is false here and on the share-button retry, and true only when the
        // rules text is missing and the user asked for it.
        getPresenter().getDataFromNet(false, subjectId, subjectType, courseId, showType);
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().tvShareInvite.setOnClickListener(this);
        getBinding().tvInviteRecord.setOnClickListener(this);
        getBinding().tvInvitationGuide.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.zenlavex.distribution.R.id.itv_back) {
            finish();
        } else if (id == com.zenlavex.distribution.R.id.tv_share_invite) {
            // With no cards loaded, a tap loads them again.
            if (!ArrayUtils.isEmpty(cards)) {
                showSharePosterDialog();
            } else {
                getPresenter().getDataFromNet(false, subjectId, subjectType, courseId, showType);
            }
        } else if (id == com.zenlavex.distribution.R.id.tv_invite_record) {
            showInviteRecordDialog();
        } else if (id == com.zenlavex.distribution.R.id.tv_invitation_guide) {
            if (!TextUtils.isEmpty(getPresenter().mRuleTip)) {
                showAcRuleDialog();
            } else {
                // reGetData closes this loading dialog when the request brings back no cards.
                showLoadingDialog(getString(com.zenlavex.common.R.string.loading_being_acquired_explanations));
                getPresenter().getDataFromNet(true, subjectId, subjectType, courseId, showType);
            }
        }
    }

    @Override
    public void setShareCardData(ShareCardListEntity data) {
        getBinding().tvShareInvite.setEnabled(true);
        cards = data.getList();
        // Cards snap with a 150 ms transition, and the scale transformer draws cards away from the
        // center at no less than 97% of their size.
        getBinding().dsvCards.setItemTransitionTimeMillis(150);
        getBinding().dsvCards.addOnItemChangedListener(this);
        getBinding().dsvCards.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.97F).build());
        // The adapter is given the carousel and the cards and is not kept. A long press on a
        // card's child view asks the presenter to save that card's image by its URL.
        new InvitingCardsAdapter(getBinding().dsvCards, cards)
                //长按保存图片
                .setOnItemChildLongClickListener((adapter, view, position) -> {
                    getPresenter().saveImg(cards.get(position).getUrl());
                    return false;
                });
        getBinding().tvShareInviteTips.setText(shareTips());
    }

    /**
     * What the share brings, by subject type.
     */
    private String shareTips() {
        // For example, subjectType SHARE_FREE with freeDay 7 fills the free-day tip with 7, while
        // a subject type not listed here yields an empty tip.
        switch (subjectType) {
            case Constant.FX_SUBJECT_TYPE.SHARE_FREE:
                return getString(com.zenlavex.common.R.string.share_card_free_day_tips, freeDay);
            case Constant.FX_SUBJECT_TYPE.SHARE_RANDOM_REDUCE:
                // A missing price is passed as an empty string, so no null reaches the formatted
                // text.
                return getString(com.zenlavex.common.R.string.share_card_reduction_tips, TextUtils.isEmpty(price) ? "" : price);
            case Constant.FX_SUBJECT_TYPE.CALL:
                return getString(com.zenlavex.common.R.string.share_card_call_tips, freeDay);
            case Constant.FX_SUBJECT_TYPE.GROUP:
            case Constant.FX_SUBJECT_TYPE.GROUP_AD_MEMBER:
                return getString(com.zenlavex.common.R.string.share_card_group_tips);
            case Constant.FX_SUBJECT_TYPE.SHARE_EXPERIENCE:
                return getString(com.zenlavex.common.R.string.share_card_experience_tips, freeDay);
            case Constant.FX_SUBJECT_TYPE.SHARE_REWARDS:
                // For offline courses both amounts come from the route's otherPrice and price
                // strings. Otherwise they come from the presenter's mOtherFree and mOwnerFree,
                // turned into text by double2String. In both cases the "other" value fills the
                // first slot and the second value fills the second slot.
                if (Constant.FX_SHOW_TYPE.OFFLINE == showType) {
                    return getString(com.zenlavex.common.R.string.share_card_invite_tips, otherPrice, price);
                }
                return getString(com.zenlavex.common.R.string.share_card_invite_tips,
                        StringUtils.double2String(getPresenter().mOtherFree), StringUtils.double2String(getPresenter().mOwnerFree));
            default:
                return "";
        }
    }

    @Override
    public void reGetData() {
        // The share button loads again, as it does before any card arrived.
        closeLoadingDialog();
        showToast(getString(com.zenlavex.common.R.string.toast_get_the_invitation_card_empty_please_retry));
    }

    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        // Guards against a change reported before any cards were loaded; adapterPosition indexes
        // the cards list directly.
        if (!ArrayUtils.isEmpty(cards)) {
            selectedCardUrl = cards.get(adapterPosition).getUrl();
        }
    }

    private void showSharePosterDialog() {
        // The poster view hook is left empty and only the selected image URL is supplied. It is
        // read when the dialog asks for it, so it follows the carousel's latest position.
        ShareHelper.showShareDsvPosterDialog(this, new ShareHelper.OnSharePosterViewListener() {
            @Override
            public void initStubPoster(View view) {
            }

            @Override
            public String getSelectedImage() {
                return selectedCardUrl;
            }
        }, null, new ShareHelper.OnShareResultListener() {
            @Override
            public void onStart(String plat) {
                ShareResultNotifier.notifyShareSuccess(this, plat);
            }

            // Only a completed share leads on to shareSuccessReturn; errors and cancels just
            // report the outcome and close the loading dialog.
            @Override
            public void onResult(String plat) {
                showIconToastOk(getString(com.zenlavex.common.R.string.toast_share_success));
                closeLoadingDialog();
                shareSuccessReturn();
            }

            @Override
            public void onError(String plat, Throwable t) {
                showIconToastError(getString(com.zenlavex.common.R.string.toast_share_fail));
                closeLoadingDialog();
            }

            @Override
            public void onCancel(String plat) {
                showIconToastWarning(getString(com.zenlavex.common.R.string.toast_share_cancel));
                closeLoadingDialog();
            }
        });
    }

    /**
     * After a share went out: free days and the random reduction are asked for first (their
     * presenter posts the event and closes); the other pages behind this one refresh on the event.
     */
    @Override
    public void shareSuccessReturn() {
        if (Constant.FX_SUBJECT_TYPE.SHARE_FREE == subjectType) {
            getPresenter().getShareCourseFreeDay(subjectId, courseId, subjectType);
        } else if (Constant.FX_SUBJECT_TYPE.SHARE_RANDOM_REDUCE == subjectType) {
            getPresenter().getRandomReduction(subjectId, courseId, subjectType);
        } else {
            // The event carries the course id, subject type and show type, and the activity closes
            // right after posting it.
            ShareCardSuccessEvent event = new ShareCardSuccessEvent(courseId, subjectType);
            event.setShowType(showType);
            RxBus.getInstance().post(event);
            finish();
        }
    }

    private void showInviteRecordDialog() {
        // The pop-up is built fresh on each tap and destroyed on dismiss, so initRecordList runs
        // again and the list starts from page 1 each time. Dragging is turned off, so the sheet
        // can't be dragged closed.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .setOnBindViewListener((holder, popupView) -> initRecordList(holder))
                .addOnClickListener(com.zenlavex.distribution.R.id.tv_close)
                .setOnViewClickListener((holder, view, popupView) -> {
                    if (view.getId() == com.zenlavex.distribution.R.id.tv_close) {
                        popupView.dismiss();
                    }
                }).asCustom(new MyBottomPopupView(getContext(), com.zenlavex.distribution.R.layout.dialog_invite_records)).show();
    }

    private void initRecordList(BindViewHolder holder) {
        page = 1;
        // These views are looked up with the base library's R ids (refresh_layout, rv_list), so
        // the records layout must use those ids.
        refreshLayout = (SmartRefreshLayout) holder.getView(R.id.refresh_layout);
        RecyclerView rvList = (RecyclerView) holder.getView(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.item_decoration_gray), 1));
        recordsAdapter = new InviteRecordsRcyAdapter(rvList);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Refresh and load-more share the page field with notifyRecords, which tells the two apart
        // by whether page equals 1.
        refreshLayout.setOnRefreshListener(it -> {
            page = 1;
            getPresenter().getSaleRecord(subjectId, page);
        });
        refreshLayout.setOnLoadMoreListener(it -> {
            page++;
            getPresenter().getSaleRecord(subjectId, page);
        });
        // autoRefresh fires the refresh listener above, so opening the pop-up loads page 1.
        refreshLayout.autoRefresh();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void notifyRecords(boolean isSuccess, List<SaleRecordEntity.RecordBean> data, String msg) {
        // Results can arrive before the records pop-up has ever opened, and they are dropped then.
        if (null == recordsAdapter || null == refreshLayout) {
            return;
        }
        // On failure the page steps back, so the next load-more asks for the same page again. If
        // page 3 fails, page becomes 2 and the next load-more requests 3 again; a failed page 1
        // stays at 1. Both finish calls are made because nothing here records which action is
        // running.
        if (!isSuccess) {
            if (page > 1) {
                page--;
            }
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        } else if (page == 1) {
            recordsAdapter.setNewData(data);
            refreshLayout.finishRefresh(true);
        } else if (!ArrayUtils.isEmpty(data)) {
            recordsAdapter.addData(data);
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showAcRuleDialog() {
        // Shows the rule text the presenter already holds in mRuleTip; onClick calls this directly
        // only when that text is non-empty.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) ->
                        ((TextView) holder.getView(com.zenlavex.common.R.id.tv_rule_content)).setText(getPresenter().mRuleTip))
                .addOnClickListener(com.zenlavex.common.R.id.itv_rule_close)
                .setOnViewClickListener((holder, view, popupView) -> {
                    if (view.getId() == com.zenlavex.common.R.id.itv_rule_close) {
                        popupView.dismiss();
                    }
                }).asCustom(new MyCenterPopupView(getContext(), com.zenlavex.common.R.layout.dialog_invitation_guide)).show();
    }
}
