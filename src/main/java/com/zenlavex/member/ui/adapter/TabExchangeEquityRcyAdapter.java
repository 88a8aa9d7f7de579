/*
 * Binds exchangeable-equity rows for three equity types, each with a type label, a description and
 * an action text chosen by the item's exchange status. A row click also branches on type and
 * status. It either opens the membership purchase flow, or requests the exchange screen for that
 * type. That request goes to the optional fragment listener when one was supplied, and otherwise
 * through the "/Member/ExchangeEquity" route with a "type" extra. The click handler is rebound on
 * every convert call, so it always reads the bean currently shown in that row.
 */
package com.zenlavex.member.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.member.R;
import com.zenlavex.member.bean.CustomExchangeEquityBean;
import com.zenlavex.member.ui.MainMemberChildFragment;
import com.zenlavex.member.ui.exchange.ExchangeEquityActivity;

import java.util.List;

public class TabExchangeEquityRcyAdapter extends BaseAdapter<CustomExchangeEquityBean> {
    /**
     * May be null; when null, clicks navigate by route instead of notifying the host fragment.
     */
    private final MainMemberChildFragment.OnAdapterListener listener;

    public TabExchangeEquityRcyAdapter(RecyclerView rcyView, List<CustomExchangeEquityBean> list, MainMemberChildFragment.OnAdapterListener listener) {
        super(rcyView, R.layout.item_member_tab_exchange_equity, list);
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CustomExchangeEquityBean bean) {
        // A null bean leaves the row untouched, including any click listener from an earlier bind.
        // An unrecognised type also sets no text and gets a click listener that does nothing.
        if (null != bean) {
            switch (bean.getType()) {
                case CustomExchangeEquityBean.EquityType.SKILL_COURSE: {
                    // Skill courses have only two action texts: any status other than CAN_EXCHANGE
                    // shows the upgrade text.
                    holder.setText(R.id.tv_exchange_type, "技能课")
                            .setText(R.id.tv_exchange_desc, bean.getDesc())
                            .setText(R.id.tv_exchange_jump,
                                    CustomExchangeEquityBean.ExchangeStatus.CAN_EXCHANGE == bean.getExchangeStatus() ? "去兑换" : "立即升级");
                    break;
                }
                case CustomExchangeEquityBean.EquityType.CONFERENCE_TICKET: {
                    // Conference tickets have three action texts: the exchange text for
                    // CAN_EXCHANGE, the upgrade text for NEED_UPDATE, and a browse text for any
                    // other status.
                    holder.setText(R.id.tv_exchange_type, "线下大会门票")
                            .setText(R.id.tv_exchange_desc, bean.getDesc())
                            .setText(R.id.tv_exchange_jump, bean.getExchangeStatus() == CustomExchangeEquityBean.ExchangeStatus.CAN_EXCHANGE ?
                                    "去兑换" : (bean.getExchangeStatus() == CustomExchangeEquityBean.ExchangeStatus.NEED_UPDATE ? "立即升级" : "去看看"));
                    break;
                }
                case CustomExchangeEquityBean.EquityType.SYSTEM_COURSE: {
                    holder.setText(R.id.tv_exchange_type, "职业体系课")
                            .setText(R.id.tv_exchange_desc, bean.getDesc())
                            .setText(R.id.tv_exchange_jump, bean.getExchangeStatus() == CustomExchangeEquityBean.ExchangeStatus.CAN_EXCHANGE ?
                                    "去兑换" : (bean.getExchangeStatus() == CustomExchangeEquityBean.ExchangeStatus.NEED_UPDATE ?
                                    "立即升级" : "去看看"));
                    break;
                }
                default:
                    break;
            }

            // The lambda captures this bind's bean, so a recycled row always acts on the item it
            // currently displays.
            holder.itemView.setOnClickListener(view -> {
                switch (bean.getType()) {
                    case CustomExchangeEquityBean.EquityType.SKILL_COURSE: {
                        // Skill courses open the exchange screen only for CAN_EXCHANGE; every
                        // other status goes to the purchase flow.
                        if (CustomExchangeEquityBean.ExchangeStatus.CAN_EXCHANGE == bean.getExchangeStatus()) {
                            if (null != listener) {
                                listener.clickExchangeEquity(ExchangeEquityActivity.Type.SKILL_COURSE);
                            } else {
                                ARouterHelper.getInstance().startActivity("/Member/ExchangeEquity",
                                        "type", ExchangeEquityActivity.Type.SKILL_COURSE);
                            }
                        } else {
                            ScenesJumpHelper.buyMember(true);
                        }
                        break;
                    }
                    case CustomExchangeEquityBean.EquityType.CONFERENCE_TICKET: {
                        // Tickets and system courses branch the other way: only NEED_UPDATE goes
                        // to the purchase flow, and any other status opens the exchange screen.
                        // For example, a status that is neither CAN_EXCHANGE nor NEED_UPDATE opens
                        // the exchange screen here, but would go to the purchase flow for a skill
                        // course.
                        if (CustomExchangeEquityBean.ExchangeStatus.NEED_UPDATE == bean.getExchangeStatus()) {
                            ScenesJumpHelper.buyMember(true);
                        } else {
                            if (null != listener) {
                                listener.clickExchangeEquity(ExchangeEquityActivity.Type.CONFERENCE_TICKET);
                            } else {
                                ARouterHelper.getInstance().startActivity("/Member/ExchangeEquity",
                                        "type", ExchangeEquityActivity.Type.CONFERENCE_TICKET);
                            }
                        }
                        break;
                    }
                    case CustomExchangeEquityBean.EquityType.SYSTEM_COURSE: {
                        // Same rule as conference tickets, with the system-course exchange type
                        // passed on.
                        if (CustomExchangeEquityBean.ExchangeStatus.NEED_UPDATE == bean.getExchangeStatus()) {
                            ScenesJumpHelper.buyMember(true);
                        } else {
                            if (null != listener) {
                                listener.clickExchangeEquity(ExchangeEquityActivity.Type.SYSTEM_COURSE);
                            } else {
                                ARouterHelper.getInstance().startActivity("/Member/ExchangeEquity",
                                        "type", ExchangeEquityActivity.Type.SYSTEM_COURSE);
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            });
        }
    }
}
