/*
 * Binds the member home page's list of modules, one row per module, choosing a layout by item type
 * and filling it from the module's loosely typed items. convert is the single entry point from the
 * list: it first shows the row, then turns the module's items into the entity type for that case
 * and either hides the row when the result is empty or fills it and wires clicks to routes,
 * tracking events and the listener. Which exchange rows and which member-card theme appear depends
 * on the cached user's membership tier, read again on every bind. The new-courses row keeps its
 * inner adapter in a field so updateNewCourses can push a new batch into it without a rebind, and
 * clearNewCourses drops that link so the next update appends a fresh module instead.
 */
package com.zenlavex.member.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.app.GlobalConfigEntity;
import com.zenlavex.common.entity.course.skill.SkillCourseEntity;
import com.zenlavex.common.entity.member.LiveCourseEntity;
import com.zenlavex.common.entity.member.MembersHomeEntity;
import com.zenlavex.common.entity.member.TabExchangeEntity;
import com.zenlavex.common.entity.member.TabKefuInfoEntity;
import com.zenlavex.common.entity.member.TabMemberInfoEntity;
import com.zenlavex.common.entity.member.TabNewCourseEntity;
import com.zenlavex.common.entity.member.TabPrivilegeEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.DataType;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BaseMultiItemAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.widget.CustomToast;
import com.zenlavex.member.R;
import com.zenlavex.member.bean.CustomExchangeEquityBean;
import com.zenlavex.member.ui.MainMemberChildFragment;
import com.zenlavex.startschool.wxapi.WeChatHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most rows build a new nested RecyclerView adapter on every bind and keep no reference to it.
 * Only the new-courses adapter is remembered, because updateNewCourses has to reach it later.
 */
public class MainMemberModuleRcyAdapter extends BaseMultiItemAdapter<MembersHomeEntity.TabModuleBean> {
    /**
     * Used as the page context for event tracking, the WeChat jump and the new-courses adapter.
     */
    private final BaseBindingActivity activity;
    /**
     * May be null. It is passed through to the exchange and privilege child adapters, and the
     * change-batch button does nothing when it is null.
     */
    private final MainMemberChildFragment.OnAdapterListener listener;
    /**
     * Set each time a NEW_COURSES row is bound and cleared by clearNewCourses. updateNewCourses
     * uses whether it is null to choose between refreshing the existing row and appending a new
     * module.
     */
    private NewCourseRcyAdapter newCourseAdapter;

    /**
     * Maps each of the seven handled item types to its row layout. A module of any other type
     * falls to the default branch of convert, which collapses the row.
     */
    public MainMemberModuleRcyAdapter(BaseBindingActivity activity, RecyclerView rcy, MainMemberChildFragment.OnAdapterListener listener) {
        super(rcy);
        this.activity = activity;
        this.listener = listener;
        addItemType(MembersHomeEntity.TabModuleBean.ItemType.BASE_INFO, R.layout.item_module_base_info);
        addItemType(MembersHomeEntity.TabModuleBean.ItemType.EXCHANGE, R.layout.item_module_exchange);
        addItemType(MembersHomeEntity.TabModuleBean.ItemType.MEMBER_LIVES, R.layout.item_module_lives);
        addItemType(MembersHomeEntity.TabModuleBean.ItemType.USER_PRIVILEGE, R.layout.item_module_user_privilege);
        addItemType(MembersHomeEntity.TabModuleBean.ItemType.CS, R.layout.item_module_cs);
        addItemType(MembersHomeEntity.TabModuleBean.ItemType.SKILL_COURSES, R.layout.item_module_skill_course);
        addItemType(MembersHomeEntity.TabModuleBean.ItemType.NEW_COURSES, R.layout.item_module_new_courses);
    }

    /**
     * Derives the status for the system-course and conference-ticket rows from two counts.
     * Remaining above zero with something exchangeable gives CAN_EXCHANGE, and remaining above
     * zero with nothing exchangeable gives NONE. For example, remain 3 and can 0 gives NONE, while
     * remain 0 gives NEED_UPDATE for everyone but an all-site member, who gets NONE.
     */
    private int computeExchangeStatus(CustomExchangeEquityBean bean) {
        if (bean.getUserRemainCount() > 0) {
            if (bean.getCanExchangeCount() > 0) {
                return CustomExchangeEquityBean.ExchangeStatus.CAN_EXCHANGE;
            } else {
                return CustomExchangeEquityBean.ExchangeStatus.NONE;
            }
        } else {
            // An all-site member has no higher tier to move to, so running out yields no status
            // rather than an upgrade prompt.
            if (PmCacheHelper.getInstance().getUserInfo().isAllSiteMember()) {
                return CustomExchangeEquityBean.ExchangeStatus.NONE;
            }
            return CustomExchangeEquityBean.ExchangeStatus.NEED_UPDATE;
        }
    }

    /**
     * Builds the rows of the inner equity list from the first exchange entity. The tiers are
     * tested from highest to lowest, so a user who matches several tiers gets the rows of the
     * first match only.
     */
    private void bindExchangeModule(@NonNull BaseViewHolder holder, TabExchangeEntity module) {
        // Stays empty when the user matches none of the three tiers, and that case hides the whole
        // module below.
        List<CustomExchangeEquityBean> beans = new ArrayList<>();
        // All-site and advanced members get the same two rows, system course then conference
        // ticket, each with its status computed from its own pair of counts.
        if (PmCacheHelper.getInstance().getUserInfo().isAllSiteMember()) {
            CustomExchangeEquityBean bean = new CustomExchangeEquityBean();
            bean.setType(CustomExchangeEquityBean.EquityType.SYSTEM_COURSE);
            bean.setCanExchangeCount(module.getCanSystemCourseCount());
            bean.setUserRemainCount(module.getSystemCourseCount());
            bean.setDesc(module.getSystemCourseDesc());
            bean.setExchangeStatus(computeExchangeStatus(bean));
            beans.add(bean);

            CustomExchangeEquityBean bean1 = new CustomExchangeEquityBean();
            bean1.setType(CustomExchangeEquityBean.EquityType.CONFERENCE_TICKET);
            bean1.setCanExchangeCount(module.getCanConferenceTicketCount());
            bean1.setUserRemainCount(module.getConferenceTicketCount());
            bean1.setDesc(module.getConferenceTicketDesc());
            bean1.setExchangeStatus(computeExchangeStatus(bean1));
            beans.add(bean1);
        } else if (PmCacheHelper.getInstance().getUserInfo().isAdvancedMember()) {
            CustomExchangeEquityBean bean = new CustomExchangeEquityBean();
            bean.setType(CustomExchangeEquityBean.EquityType.SYSTEM_COURSE);
            bean.setCanExchangeCount(module.getCanSystemCourseCount());
            bean.setUserRemainCount(module.getSystemCourseCount());
            bean.setDesc(module.getSystemCourseDesc());
            bean.setExchangeStatus(computeExchangeStatus(bean));
            beans.add(bean);

            CustomExchangeEquityBean bean1 = new CustomExchangeEquityBean();
            bean1.setType(CustomExchangeEquityBean.EquityType.CONFERENCE_TICKET);
            bean1.setCanExchangeCount(module.getCanConferenceTicketCount());
            bean1.setUserRemainCount(module.getConferenceTicketCount());
            bean1.setDesc(module.getConferenceTicketDesc());
            bean1.setExchangeStatus(computeExchangeStatus(bean1));
            beans.add(bean1);
        } else if (PmCacheHelper.getInstance().getUserInfo().isMember()) {
            CustomExchangeEquityBean bean = new CustomExchangeEquityBean();
            bean.setType(CustomExchangeEquityBean.EquityType.SKILL_COURSE);
            // The skill-course row has no exchangeable count, so -1 is stored and its status is
            // set directly instead of going through computeExchangeStatus.
            bean.setCanExchangeCount(-1);
            bean.setUserRemainCount(module.getSkillCourseCount());
            bean.setDesc(module.getSkillCourseDesc());
            // Any remaining skill-course count makes the row exchangeable; zero or less asks the
            // user to upgrade.
            bean.setExchangeStatus(module.getSkillCourseCount() > 0 ? CustomExchangeEquityBean.ExchangeStatus.CAN_EXCHANGE : CustomExchangeEquityBean.ExchangeStatus.NEED_UPDATE);
            beans.add(bean);
        }
        RecyclerView rcy_exchange_equity = holder.getView(R.id.rcy_exchange_equity);

        // An empty list collapses the whole module row, not just the inner list.
        if (ArrayUtils.isEmpty(beans)) {
            setVisibility(holder, false);
        } else {
            rcy_exchange_equity.setLayoutManager(new LinearLayoutManager(mContext));
            // A new child adapter is built on every bind and the instance is not kept here; it is
            // given the inner list and the shared listener.
            new TabExchangeEquityRcyAdapter(rcy_exchange_equity, beans, listener);
            // Made visible on every bind, so a holder reused from an earlier bind does not keep a
            // different visibility for its inner list.
            rcy_exchange_equity.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After this call, the next non-empty updateNewCourses adds a new NEW_COURSES module instead
     * of refreshing the adapter of a row that may no longer be shown.
     */
    public void clearNewCourses() {
        this.newCourseAdapter = null;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return super.getDefItemViewType(position);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return super.getItemView(layoutResId, parent);
    }

    /**
     * Rows are hidden by collapsing them rather than removing their data. The item view's layout
     * params are cast to RecyclerView.LayoutParams, so the holder must belong to a RecyclerView.
     */
    public void setVisibility(@NonNull BaseViewHolder holder, boolean visibility) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (visibility) {
            // Showing restores the full-width, content-height size, because a recycled holder may
            // still carry the zero size from an earlier hide.
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            // GONE on its own would still leave the list's slot and margins, so the size and the
            // top and bottom margins are also set to zero. The start and end margins are kept.
            holder.itemView.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
            layoutParams.setMargins(layoutParams.getMarginStart(), 0, layoutParams.getMarginEnd(), 0);
        }
        // Writing the params back is what makes the list lay out again with the new size.
        holder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * A null or empty list is ignored, so the current batch stays on screen.
     */
    public void updateNewCourses(List<TabNewCourseEntity> courses) {
        if (!ArrayUtils.isEmpty(courses)) {
            // newCourseAdapter is non-null only after a NEW_COURSES row has been bound and before
            // clearNewCourses. In that case the shown grid gets the new data directly, without
            // rebinding the outer row.
            if (newCourseAdapter != null) {
                newCourseAdapter.setNewData(courses);
                // The module's items are updated too, because convert parses getItems again on any
                // later rebind. Without this step, a scroll away and back would restore the old
                // batch.
                for (MembersHomeEntity.TabModuleBean bean : getData()) {
                    if (bean.getItemType() == MembersHomeEntity.TabModuleBean.ItemType.NEW_COURSES) {
                        bean.setItems(courses);
                    }
                }
            } else {
                // No bound new-courses row exists, so a module is built with a fixed title and
                // appended. Its adapter is then created when convert binds it.
                MembersHomeEntity.TabModuleBean tabNewCourseBean = new MembersHomeEntity.TabModuleBean();
                tabNewCourseBean.setTitle("新课上架");
                tabNewCourseBean.setType(MembersHomeEntity.TabModuleBean.ItemType.NEW_COURSES);
                tabNewCourseBean.setItems(courses);
                addData(tabNewCourseBean);
            }
        }
    }

    /**
     * Called for each bound row. It first resets the row to visible, because holders are recycled
     * and may have been collapsed for a different module.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MembersHomeEntity.TabModuleBean tabModuleBean) {
        setVisibility(helper, true);
        switch (tabModuleBean.getItemType()) {
            case MembersHomeEntity.TabModuleBean.ItemType.BASE_INFO: //MemberInfo
                // getItems has no fixed element type, so it is written to JSON and parsed back as
                // a typed list. The same round trip is used in every case below.
                List<TabMemberInfoEntity> members = JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(tabModuleBean.getItems()), TabMemberInfoEntity.class);
                if (ArrayUtils.isEmpty(members)) {
                    setVisibility(helper, false);
                } else {
                    // Only the first member-info entry is used.
                    bindMemberInfo(helper, members.get(0));
                }
                break;
            case MembersHomeEntity.TabModuleBean.ItemType.EXCHANGE: //Exchange
                List<TabExchangeEntity> exchanges = JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(tabModuleBean.getItems()), TabExchangeEntity.class);
                if (!ArrayUtils.isEmpty(exchanges)) {
                    // Only the first exchange entity is used; bindExchangeModule builds its own
                    // rows from it.
                    bindExchangeModule(helper, exchanges.get(0));
                } else {
                    setVisibility(helper, false);
                }
                break;
            case MembersHomeEntity.TabModuleBean.ItemType.MEMBER_LIVES: //Live
                List<LiveCourseEntity> liveCourseEntities = JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(tabModuleBean.getItems()), LiveCourseEntity.class);
                if (ArrayUtils.isEmpty(liveCourseEntities)) {
                    setVisibility(helper, false);
                    // Returning here has the same effect as break, because nothing follows the
                    // switch.
                    return;
                }
                // Falls back to a built-in title when the module has none.
                helper.setText(R.id.tv_module_title, TextUtils.isEmpty(tabModuleBean.getTitle()) ? "正在报名直播" : tabModuleBean.getTitle());
                TextView tv_more_live = helper.getView(R.id.tv_more_live);
                RecyclerView rcy_member_live = helper.getView(R.id.rcy_member_live);
                rcy_member_live.setLayoutManager(new LinearLayoutManager(mContext));
                // The click handler captures the list parsed in this bind, and position indexes
                // into that list.
                new MemberLivesRcyAdapter(rcy_member_live, liveCourseEntities).setOnItemClickListener((adapter, view, position) -> {
                    //会员卡视频直播入口打点
                    EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(this.activity, "member_index@member_live_items");

                    // Live courses with live-course type 4 open by their page URL, other live
                    // courses open the live-course page by id, and every other play type opens the
                    // special-course page by id.
                    if (Constant.PLAY_TYPE.LIVE_COURSE == liveCourseEntities.get(position).getPlayType()) {
                        if (4 == liveCourseEntities.get(position).getLiveCourseType()) {
                            // An empty page URL only shows a toast and opens nothing.
                            if (TextUtils.isEmpty(liveCourseEntities.get(position).getPageUrl())) {
                                CustomToast.showShort("未获取到直播地址");
                                return;
                            }
                            ScenesJumpHelper.checkJumpByType(mContext, "fromMain", liveCourseEntities.get(position).getPageUrl());
                        } else {
                            ARouterHelper.getInstance().startActivity("/Course/LiveCourse", "courseId", liveCourseEntities.get(position).getId());
                        }
                    } else {
                        ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId", liveCourseEntities.get(position).getId());
                    }
                });
                // The more-lives link opens the full lives list with no arguments.
                tv_more_live.setOnClickListener(view -> ARouterHelper.getInstance().startActivity("/Member/MemberLives"));
                break;
            case MembersHomeEntity.TabModuleBean.ItemType.USER_PRIVILEGE: //privilege
                List<TabPrivilegeEntity> privileges = JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(tabModuleBean.getItems()), TabPrivilegeEntity.class);
                if (ArrayUtils.isEmpty(privileges)) {
                    setVisibility(helper, false);
                } else {
                    // Unlike the lives and skill-course rows, the privilege title has no fallback,
                    // so an empty title is shown as it is.
                    helper.setText(R.id.tv_privilege_type, tabModuleBean.getTitle());
                    RecyclerView rcy_privilege = helper.getView(R.id.rcy_privilege);
                    // A two-column grid in which each privilege's type decides whether it takes
                    // half the width or the full width.
                    GridLayoutManager manager = new GridLayoutManager(mContext, 2);
                    rcy_privilege.setLayoutManager(manager);
                    new MemberPrivilegeRcyAdapter(rcy_privilege, privileges, listener);
                    // The span lookup is consulted at layout time, so setting it after the adapter
                    // is attached still takes effect. It indexes the captured privileges list and
                    // assumes the adapter shows those items in the same order.
                    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // Type 0 takes one span and every other type takes both. For example,
                            // types 0, 0, 1 give two side-by-side cells, then one full-width cell.
                            // A null entry takes one span.
                            if (privileges.get(position) != null) {
                                if (privileges.get(position).getType() == 0) {
                                    return 1;
                                }
                                return 2;
                            }
                            return 1;
                        }
                    });
                }
                break;
            case MembersHomeEntity.TabModuleBean.ItemType.CS: //Customer Service
                List<TabKefuInfoEntity> items = JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(tabModuleBean.getItems()), TabKefuInfoEntity.class);
                if (ArrayUtils.isEmpty(items)) {
                    setVisibility(helper, false);
                } else {
                    // Only the first customer-service entry is read, and the non-empty check above
                    // ensures it exists when the click runs.
                    helper.getView(R.id.lly_little_helper).setOnClickListener(view -> {
                        //职场小助手打点
                        Map<String, Object> params = new HashMap<>();
                        params.put("consult_type", DataType.Cs.WE_CHAT);
                        // The click is tracked with the consult type before any jump is tried, so
                        // it is recorded even when no address is found.
                        EventTrackingHelper.newInstance(mContext).addEvent(this.activity, "click", "wechatCs", this.activity.mLastEventLocation, params);

                        GlobalConfigEntity config = PmCacheHelper.getInstance().getGlobalConfig();
                        // The module's own kefu entry wins. If it is absent, the global config's
                        // member kefu URL is used when it is non-empty, and otherwise the user
                        // only sees a toast.
                        if (items.get(0).getMemberKeFu() != null) {
                            WeChatHelper.getInstance(mContext).jumpWeChatCs(this.activity, items.get(0).getMemberKeFu().getUrl());
                        } else if (config != null && !TextUtils.isEmpty(config.getKfurlMember())) {
                            WeChatHelper.getInstance(mContext).jumpWeChatCs(this.activity, config.getKfurlMember());
                        } else {
                            CustomToast.showShort(mContext.getString(com.zenlavex.common.R.string.toast_no_get_about_service_consultation_was_obtained));
                        }
                    });
                }
                break;
            case MembersHomeEntity.TabModuleBean.ItemType.SKILL_COURSES: //SkillCourse
                List<SkillCourseEntity> skillCourses = JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(tabModuleBean.getItems()), SkillCourseEntity.class);
                if (ArrayUtils.isEmpty(skillCourses)) {
                    setVisibility(helper, false);
                } else {
                    // Falls back to a built-in title when the module has none.
                    helper.setText(R.id.tv_type_title, TextUtils.isEmpty(tabModuleBean.getTitle()) ? "技能课" : tabModuleBean.getTitle());
                    RecyclerView rcy_skill_course = helper.getView(R.id.rcy_skill_course);
                    rcy_skill_course.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                    new SkillCourseRcyAdapter(rcy_skill_course, skillCourses).setOnItemClickListener((adapter, view, position) -> {
                        //技能课具体的每个课程打点
                        EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(MainMemberModuleRcyAdapter.this.activity, "home_index@skill_course_items");
                        // Opens the skill-course page by class type id, tagged as opened from the
                        // main page.
                        ARouterHelper.getInstance().startActivity("/Course/SkillCourse", "classTypeId", skillCourses.get(position).getClassTypeId(), "from", "fromMain");
                    });
                    helper.getView(R.id.tv_more_skill).setOnClickListener(view -> {
                        //点击更多按钮打点
                        EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(MainMemberModuleRcyAdapter.this.activity, "home_index@skill_course_more");
                        // Opens the all-courses list with index 1.
                        ARouterHelper.getInstance().startActivity("/Course/AllCourseList", "index", 1);
                    });
                }
                break;
            case MembersHomeEntity.TabModuleBean.ItemType.NEW_COURSES: //NewCourseList
                List<TabNewCourseEntity> list = JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(tabModuleBean.getItems()), TabNewCourseEntity.class);
                if (ArrayUtils.isEmpty(list)) {
                    setVisibility(helper, false);
                    return;
                }
                setVisibility(helper, true);
                // The title is shown as it is, with no fallback.
                helper.setText(R.id.tv_type_title, tabModuleBean.getTitle());
                RecyclerView rcy_new_courses = helper.getView(R.id.rcy_new_courses);
                // A plain two-column grid: every new course takes one span.
                rcy_new_courses.setLayoutManager(new GridLayoutManager(mContext, 2));
                // Change animations are turned off and the change duration set to zero, so that
                // replacing the batch through setNewData redraws the cells at once instead of
                // cross-fading them.
                RecyclerView.ItemAnimator itemAnimator = rcy_new_courses.getItemAnimator();
                if (itemAnimator instanceof SimpleItemAnimator) {
                    ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
                }
                rcy_new_courses.getItemAnimator().setChangeDuration(0);
                // Stored so updateNewCourses can later replace the batch inside this grid. Each
                // rebind replaces the stored adapter with the newest one.
                newCourseAdapter = new NewCourseRcyAdapter(activity, rcy_new_courses, list);
                newCourseAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                    //新课上线_点击具体课程项打点
                    EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(MainMemberModuleRcyAdapter.this.activity, "home_index@special_course_items");
                    // The clicked course is read from the adapter rather than the captured list,
                    // so it stays correct after updateNewCourses has swapped in a new batch.
                    ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId", ((TabNewCourseEntity) baseQuickAdapter.getItem(i)).getId(), "from", "fromMain");
                });
                // The change-batch button does nothing without a listener. With one, the icon spin
                // and the listener call both start at once, and the one-second spin does not wait
                // for the new batch.
                helper.getView(R.id.lly_change_batch).setOnClickListener(view -> {
                    //点击切换新的一批
                    if (listener != null) {
                        rotateView(helper.getView(R.id.itv_batch));
                        listener.onClickUpdateNewCourses();
                    }
                });
                break;
            default:
                // Any item type not matched above is collapsed.
                setVisibility(helper, false);
                break;
        }
    }

    /**
     * Spins the view two full turns, from 720 to 0 degrees, around its own centre over 1000 ms,
     * easing in and out. Since it ends at 0 degrees, not keeping the end state leaves the view
     * where it started.
     */
    private void rotateView(View view) {
        Animation rotate = new RotateAnimation(
                720f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setFillAfter(false);
        rotate.setDuration(1000);
        rotate.setInterpolator(new AccelerateDecelerateInterpolator());
        view.startAnimation(rotate);
    }

    /**
     * Fills the member card only when cached user info exists and the user is a member. Otherwise
     * nothing is bound, and the row stays visible at wrap-content size with whatever the layout
     * shows by default.
     */
    private void bindMemberInfo(@NonNull BaseViewHolder holder, TabMemberInfoEntity member) {
        if (PmCacheHelper.getInstance().getUserInfo() != null &&
                PmCacheHelper.getInstance().getUserInfo().isMember()) {
            // Fixes the card height at 154 dp, converted to pixels. This overrides the
            // wrap-content height that convert has just set.
            holder.itemView.getLayoutParams().height = UiUtils.dip2px(mContext, 154);

            ImageLoaderUtils.loadImage(PmCacheHelper.getInstance().getUserInfo().getAvartar(), holder.getView(R.id.civ_member_avatar), com.zenlavex.common.R.drawable.ic_avatar_default_yellow);
            // The avatar and nickname come from the cached user info, while the tips, course count
            // and total saved come from the module entry. The count is formatted with a unit
            // suffix and the amount with a yuan sign.
            holder.setText(R.id.tv_member_name, PmCacheHelper.getInstance().getUserInfo().getNickName())
                    .setText(R.id.tv_member_tips, member.getMemberTips())
                    .setText(R.id.tv_study_course_count, String.format("%d门", member.getStudyCourseTotalCount()))
                    .setText(R.id.tv_amount, String.format("¥%s", member.getTotalPrice()));
            // Picks one of three card themes, for all-site, advanced or any other member. Each
            // theme sets the same text colours, renewal button, badge, badge background and card
            // background, so every holder is fully restyled whatever it showed before.
            if (PmCacheHelper.getInstance().getUserInfo().isAllSiteMember()) {
                holder.setTextColor(R.id.tv_member_name, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.member_weakest_2))
                        .setTextColor(R.id.tv_member_tips, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.member_weakest_2))
                        .setTextColor(R.id.tv_study_course_count, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.member_weakest_2))
                        .setTextColor(R.id.tv_study_course_count_tips, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.member_weakest_2))
                        .setTextColor(R.id.tv_amount, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.member_weakest_2))
                        .setTextColor(R.id.tv_amount_tips, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.member_weakest_2))
                        .setTextColor(R.id.tv_renewal, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.member_strong_2))
                        .setBackgroundRes(R.id.tv_renewal, com.zenlavex.common.R.drawable.shape_gradient_universe_button_light_radius13)
                        .setImageResource(R.id.iv_member_type, com.zenlavex.common.R.drawable.ic_member_avip)
                        .setImageResource(R.id.iv_member_type_bg, com.zenlavex.common.R.drawable.bg_member_avip)
                        .setBackgroundRes(R.id.cly_member_card, com.zenlavex.common.R.drawable.shape_gradient_member_all_stations_bg_radius5);
            } else if (PmCacheHelper.getInstance().getUserInfo().isAdvancedMember()) {
                holder.setTextColor(R.id.tv_member_name, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.white))
                        .setTextColor(R.id.tv_member_tips, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.white))
                        .setTextColor(R.id.tv_study_course_count, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.white))
                        .setTextColor(R.id.tv_study_course_count_tips, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.white))
                        .setTextColor(R.id.tv_amount, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.white))
                        .setTextColor(R.id.tv_amount_tips, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.white))
                        .setTextColor(R.id.tv_renewal, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.member_strong_2))
                        .setBackgroundRes(R.id.tv_renewal, com.zenlavex.common.R.drawable.shape_gradient_universe_button_light_radius13)
                        .setImageResource(R.id.iv_member_type, com.zenlavex.common.R.drawable.ic_member_svip)
                        .setImageResource(R.id.iv_member_type_bg, com.zenlavex.common.R.drawable.bg_member_svip)
                        .setBackgroundRes(R.id.cly_member_card, com.zenlavex.common.R.drawable.shape_gradient_member_senior_bg_radius5);
            } else {
                holder.setTextColor(R.id.tv_member_name, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.member_strongest_1))
                        .setTextColor(R.id.tv_member_tips, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.member_strongest_1))
                        .setTextColor(R.id.tv_study_course_count, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.member_strongest_1))
                        .setTextColor(R.id.tv_study_course_count_tips, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.member_strongest_1))
                        .setTextColor(R.id.tv_amount, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.member_strongest_1))
                        .setTextColor(R.id.tv_amount_tips, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.member_strongest_1))
                        .setTextColor(R.id.tv_renewal, ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.white))
                        .setBackgroundRes(R.id.tv_renewal, com.zenlavex.common.R.drawable.shape_gradient_member_ordinary_button_radius24)
                        .setImageResource(R.id.iv_member_type, com.zenlavex.common.R.drawable.ic_member_vip)
                        .setImageResource(R.id.iv_member_type_bg, com.zenlavex.common.R.drawable.bg_member_vip)
                        .setBackgroundRes(R.id.cly_member_card, com.zenlavex.common.R.drawable.shape_gradient_member_ordinary_bg_radius5);
            }
            // The renewal button always opens the member purchase flow.
            holder.getView(R.id.tv_renewal).setOnClickListener(view -> ScenesJumpHelper.buyMember(false));
            // The savings area opens the record page in the common web view only when the entry
            // has a record URL; otherwise the tap does nothing.
            holder.getView(R.id.lly_accumulated_savings).setOnClickListener(view -> {
                if (!TextUtils.isEmpty(member.getRecordPageH5Url())) {
                    ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", member.getRecordPageH5Url());
                }
            });
        }
    }
}
