/*
 * Shows the member invitation screen. The presenter loads share cards into a card carousel, and
 * the centred card's URL feeds a share-poster dialog whose platform picks go to event tracking. A
 * bottom dialog lists invitation records with pull-to-refresh and load-more. In that dialog,
 * `page` is shared between the listeners that request a page and notifyRecords, which reads it to
 * choose between replacing and appending. The share and guide buttons fetch data again when cards
 * or rule text have not been loaded yet.
 */
package com.zenlavex.distribution.ui.frag;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.marketing.SaleRecordEntity;
import com.zenlavex.common.entity.marketing.ShareCardListEntity;
import com.zenlavex.common.helper.eventtracking.DataType;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.widget.discretescrollview.DiscreteScrollView;
import com.zenlavex.common.widget.discretescrollview.transform.ScaleTransformer;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zenlavex.distribution.databinding.FragInviteBecomeMemberBinding;
import com.zenlavex.distribution.ui.act.InviteRewardActivity;
import com.zenlavex.distribution.ui.adapter.InviteRecordsRcyAdapter;
import com.zenlavex.distribution.ui.adapter.InvitingCardsAdapter;
import com.zenlavex.distribution.ui.contract.InviteBecomeMemberContract;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.widget.DividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteBecomeMemberFragment extends BaseBindingFragment<InviteBecomeMemberContract.Presenter, FragInviteBecomeMemberBinding>
        implements InviteBecomeMemberContract.UiView, DiscreteScrollView.OnItemChangedListener {

    /**
     * Set by setShareCardData and null until then, so the share click and onCurrentItemChanged
     * check it for emptiness first.
     */
    private List<ShareCardListEntity.ListBean> cards;
    /**
     * URL of the card currently centred in the carousel; it stays null until onCurrentItemChanged
     * first fires, and it is what the poster dialog receives.
     */
    private String selectedCardUrl;
    /**
     * This and recordsAdapter belong to the records dialog and are replaced each time it binds;
     * they stay null until it first opens, which is why notifyRecords checks them for null.
     */
    private SmartRefreshLayout refreshLayout;
    private InviteRecordsRcyAdapter recordsAdapter;
    /**
     * Records page last requested: set to 1 on each dialog bind and on refresh, raised on
     * load-more, and stepped back when a load-more fails.
     */
    private int page = 1;

    @Override
    protected InviteBecomeMemberContract.Presenter createPresenter() {
        return new InviteBecomeMemberContract.Presenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load passes false; the guide click passes true when it still needs the rule
        // text.
        getPresenter().getDataFromNet(false);
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().tvInviteRecord.setOnClickListener(this);
        getBinding().tvShareInvite.setOnClickListener(this);
        getBinding().tvInvitationGuide.setOnClickListener(this);
    }

    private void initRecordList(BindViewHolder holder) {
        // The dialog is destroyed on dismiss, so each bind starts the record paging over from page
        // 1.
        page = 1;
        refreshLayout = (SmartRefreshLayout) holder.getView(R.id.refresh_layout);
        RecyclerView rvList = (RecyclerView) holder.getView(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setHasFixedSize(true);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.addItemDecoration(new DividerItemDecoration(
                ContextCompat.getDrawable(getContext(), R.drawable.item_decoration_gray),
                1));
        recordsAdapter = new InviteRecordsRcyAdapter(rvList);

        refreshLayout.setEnabled(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollDrag(true);
        // Refresh always restarts at page 1, so notifyRecords replaces the list instead of
        // appending.
        refreshLayout.setOnRefreshListener(it -> {
            page = 1;
            getPresenter().getSaleRecord(page);
        });
        // The page is raised before the request so notifyRecords sees a value above 1 and appends;
        // after page 2 has loaded, the next load-more asks for page 3.
        refreshLayout.setOnLoadMoreListener(it -> {
            page++;
            getPresenter().getSaleRecord(page);
        });
        // Fires the refresh listener above, so opening the dialog loads page 1 without a pull
        // gesture.
        refreshLayout.autoRefresh();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void notifyRecords(boolean isSuccess, List<SaleRecordEntity.RecordBean> data, String error) {
        if (isSuccess) {
            // Page 1 replaces the adapter's data; any later page is appended to it.
            if (page == 1) {
                if (null != recordsAdapter) {
                    recordsAdapter.setNewData(data);
                    if (null != refreshLayout) {
                        refreshLayout.finishRefresh(true);
                    }
                }
            } else {
                if (null != recordsAdapter) {
                    // An empty later page marks the end of the records: the footer is finished and
                    // load-more switches to its no-more-data state, while page keeps its raised
                    // value.
                    if (!ArrayUtils.isEmpty(data)) {
                        recordsAdapter.addData(data);
                        if (null != refreshLayout) {
                            refreshLayout.finishLoadMore(true);
                        }
                    } else {
                        if (null != refreshLayout) {
                            if (null != refreshLayout.getRefreshFooter()) {
                                refreshLayout.getRefreshFooter().onFinish(refreshLayout, true);
                            }
                            // REFRESH_FOOTER_NOTHING is a static field, so this sets the
                            // no-more-data text for the ClassicsFooter class as a whole, just
                            // before the footer is told to show that state.
                            ClassicsFooter.REFRESH_FOOTER_NOTHING = this.getString(R.string.load_footer_nothing);
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }
        } else {
            // A failure on page 1 finishes the refresh. A failure on a later page finishes the
            // load-more and steps the page back, so the next load-more asks for it again.
            boolean firstPage = page == 1;
            if (!firstPage) {
                page--;
            }
            if (null != recordsAdapter) {
                if (null != refreshLayout) {
                    if (firstPage) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        }
    }

    private void trackShare(String platform) {
        // Maps the platform name to a tracking channel; for example "WechatMoments" gives
        // WECHAT_MOMENTS, and any name not listed keeps -1.
        int sharePlatform = -1;
        if ("Wechat".equals(platform)) {
            sharePlatform = DataType.ShareChannel.WECHAT_FRIEND;
        } else if ("WechatMoments".equals(platform)) {
            sharePlatform = DataType.ShareChannel.WECHAT_MOMENTS;
        } else if ("SavePoster".equals(platform)) {
            sharePlatform = DataType.ShareChannel.SAVE;
        }
        // Subject id, show type, subject type and poster style are fixed here, so share_channel is
        // the only field that varies between calls.
        Map<String, Object> extra = new HashMap<>();
        extra.put("subject_id", 0);
        extra.put("show_type", Constant.FX_SHOW_TYPE.MEMBER);
        extra.put("subject_type", Constant.FX_SUBJECT_TYPE.SHARE_REWARDS);
        extra.put("share_channel", sharePlatform);
        extra.put("share_style", DataType.ShareStyle.POSTER);
        EventTrackingHelper.newInstance(getContext()).addEvent(this, "share", "invite_cards", "share_distribution_invite_reward@share_distribution", extra);
    }

    private void showInviteRecordDialog() {
        // Bottom sheet built from dialog_invite_records. Dragging is off, the popup is destroyed
        // when dismissed, the record list is set up on bind, and only tv_close is wired to dismiss
        // it.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .setOnBindViewListener((holder, popupView) -> initRecordList(holder))
                .addOnClickListener(com.zenlavex.distribution.R.id.tv_close)
                .setOnViewClickListener((holder, view, popupView) -> {
                    int id = view.getId();
                    if (id == com.zenlavex.distribution.R.id.tv_close) {
                        popupView.dismiss();
                    }
                }).asCustom(new MyBottomPopupView(getContext(), com.zenlavex.distribution.R.layout.dialog_invite_records)).show();
    }

    private void showSharePosterDialog() {
        // The host activity is cast to InviteRewardActivity, so the fragment must be attached to
        // that activity when sharing or the cast throws. The poster image is whatever
        // selectedCardUrl holds when the dialog asks, and each platform pick goes to trackShare.
        ShareHelper.showShareDsvPosterDialog((InviteRewardActivity) getActivity(), new ShareHelper.OnSharePosterViewListener() {
            @Override
            public String getSelectedImage() {
                return selectedCardUrl;
            }

            @Override
            public void initStubPoster(View stubPoster) {
                TextView stpScrollTips = stubPoster.findViewById(com.zenlavex.common.R.id.tv_scroll_tips);
                // The poster stub may lack the scroll hint, so it is hidden only when found.
                if (null != stpScrollTips) {
                    stpScrollTips.setVisibility(View.GONE);
                }
            }
        }, new ShareHelper.OnSharePlatSelectedListener() {
            @Override
            public void onSharePlatSelected(String plat) {
                trackShare(plat);
            }
        }, null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.zenlavex.distribution.R.id.tv_invite_record) {
            showInviteRecordDialog();
        } else if (id == com.zenlavex.distribution.R.id.tv_share_invite) {
            // With no cards loaded there is nothing to share, so the click requests the cards
            // again instead of opening the dialog.
            if (!ArrayUtils.isEmpty(cards)) {
                showSharePosterDialog();
            } else {
                getPresenter().getDataFromNet(false);
            }
        } else if (id == com.zenlavex.distribution.R.id.tv_invitation_guide) {
            // Rule text already held is shown at once; otherwise a loading dialog appears while
            // the data is fetched again with true.
            if (!TextUtils.isEmpty(getPresenter().mRuleTip)) {
                showAcRuleDialog();
            } else {
                showLoadingDialog(getString(com.zenlavex.common.R.string.loading_being_acquired_explanations));
                getPresenter().getDataFromNet(true);
            }
        }
    }

    @Override
    public FragInviteBecomeMemberBinding initViewBinding() {
        return FragInviteBecomeMemberBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setShareCardData(final ShareCardListEntity shareCardList) {
        // Sharing becomes possible only after card data has arrived.
        getBinding().tvShareInvite.setEnabled(true);
        this.cards = shareCardList.getList();
        // Carousel setup: 150 ms transitions, this fragment as the listener that tracks the
        // centred card, and cards scaled down to a minimum of 97%.
        getBinding().dsvCards.setItemTransitionTimeMillis(150);
        getBinding().dsvCards.addOnItemChangedListener(this);
        getBinding().dsvCards.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.97F).build());
        // The adapter gets the carousel and the same cards list; a long press on an item child
        // saves that card's image through the presenter.
        new InvitingCardsAdapter(getBinding().dsvCards, cards)
                //长按保存图片
                .setOnItemChildLongClickListener((adapter, view, position) -> {
                    String url = cards.get(position).getUrl();
                    getPresenter().saveImg(url);
                    return false;
                });
        String reductionTemplate = getString(com.zenlavex.common.R.string.friends_can_get_up_to_rewards_for_joining);
        int creditPrice = shareCardList.getRewardPrice();
        // The reward line is shown only for a positive amount: 30 is formatted into the template
        // and made visible, while 0 leaves the view as the layout defines it.
        if (creditPrice > 0) {
            getBinding().tvReductionInfo.setText(String.format(reductionTemplate, creditPrice));
            getBinding().tvReductionInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        if (!ArrayUtils.isEmpty(cards)) {
            // adapterPosition is used directly as an index into cards, the list the adapter was
            // built with.
            selectedCardUrl = cards.get(adapterPosition).getUrl();
        }
    }

    @Override
    public void showAcRuleDialog() {
        // Centre dialog showing the presenter's mRuleTip; back presses and outside touches do not
        // close it, so itv_rule_close is the wired way to dismiss it.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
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
