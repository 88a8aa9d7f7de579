/*
 * Shows the user-center tab: a header that switches between logged-in and logged-out layouts,
 * membership status, up to four study tags and a list of entries that open other screens. When the
 * view is created, views are looked up and listeners attached, then refreshUserInfo paints the
 * header from values kept in PMNewsSpf. While logged in, getMyCenterInfo fetches the center data
 * from the server, writes membership and profile fields back into PMNewsSpf and repaints the
 * header; it runs again on every resume. The fragment stays registered on the event bus from
 * onCreate to onDestroy, so a UserStatusChangedEvent repaints the header. Every click goes through
 * one onClick switch keyed by view id, and most entries are gated by BizUtils.checkLogin.
 */
package com.zenlavex.startschool.ui.frag;

import android.os.Build;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.tencent.stat.StatService;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.bean.MyCenterBean;
import com.zenlavex.startschool.event.UserStatusChangedEvent;
import com.zenlavex.startschool.net.UserApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.BuyMemberActivity;
import com.zenlavex.startschool.ui.ExclusiveReadActivity;
import com.zenlavex.startschool.ui.MyCollectionActivity;
import com.zenlavex.startschool.ui.MyCourseActivity;
import com.zenlavex.startschool.ui.MyDataPlateActivity;
import com.zenlavex.startschool.ui.MyFeedBackActivity;
import com.zenlavex.startschool.ui.MyInviteNumActivity;
import com.zenlavex.startschool.ui.MyMsgActivity;
import com.zenlavex.startschool.ui.MyOrderActivity;
import com.zenlavex.startschool.ui.MyStudyRecordActivity;
import com.zenlavex.startschool.ui.SettingActivity;
import com.zenlavex.startschool.ui.UserInfoActivity;
import com.zenlavex.startschool.ui.base.AppBaseFragment;
import com.zenlavex.startschool.util.BizUtils;
import com.zenlavex.startschool.widget.SettingItemLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Acts as the click listener for every tappable view it wires up, so any new clickable view needs
 * both a setOnClickListener(this) call and a matching case in onClick.
 */
public class MainUserFragment extends AppBaseFragment implements View.OnClickListener {

    private ScrollView scrollView;
    private RelativeLayout loginLayout;
    private LinearLayout myInviteNumLayout;
    private TextView loginTv1;
    private TextView loginTv2;
    private TextView loginTv3;
    private TextView loginTv4;
    private LinearLayout notloginLayout;
    private LinearLayout notLoginPanel;
    private TextView remainDayTv;
    private SettingItemLayout openMemberLayout;
    private LinearLayout zsydLayout;
    private LinearLayout headLayout;
    private LinearLayout dataPlateLayout;
    private CircleImageView loginedImg;
    private ImageView msg;
    /**
     * Filled from the last server response and passed to the message screen as the "unReadCount"
     * extra; it stays 0 until a response arrives.
     */
    private int msgUnReadCount;
    /**
     * Set to true only when the server reports a member who is not advanced; it is written to
     * PMNewsSpf along with the other flags.
     */
    private boolean isNormalMember;
    private boolean isExpiredMember;
    private boolean isAdvancedMember;// 是普通用户还是高级用户

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events reach the fragment for
        // its whole lifetime, including while its view is not shown.
        BusHelper.getInstance().register(this);
    }

    @Override
    public View loadContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params come from whatever container
        // the base class adds it to.
        View v = LayoutInflater.from(mContext).inflate(R.layout.frag_main_user, null);
        scrollView = (ScrollView) v.findViewById(R.id.main_user_scrollview);
        // Must run before the padding and listener steps, because headLayout, loginTv1..4 and the
        // other fields used there are only assigned inside initView.
        initView();
        // On API 19 and higher the header gets a top padding of 60 pixels (setPadding takes
        // pixels); on older versions the padding is reset to zero.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            headLayout.setPadding(0, 60, 0, 0);
        } else {
            headLayout.setPadding(0, 0, 0, 0);
        }
        // Looked up from the root view rather than the scroll view, unlike the other listeners in
        // initListener.
        v.findViewById(R.id.main_user_invite_setitemlayout).setOnClickListener(this);
        initListener(v);
        // Paints the header from stored values right away; for a logged-in user this also starts
        // the first network refresh.
        refreshUserInfo();
        return v;
    }

    private void initView() {
        loginLayout = (RelativeLayout) scrollView.findViewById(R.id.main_user_login);
        loginTv1 = (TextView) scrollView.findViewById(R.id.main_user_logintv1);
        loginTv2 = (TextView) scrollView.findViewById(R.id.main_user_logintv2);
        loginTv3 = (TextView) scrollView.findViewById(R.id.main_user_logintv3);
        loginTv4 = (TextView) scrollView.findViewById(R.id.main_user_logintv4);
        notloginLayout = (LinearLayout) scrollView.findViewById(R.id.main_user_notlogin);
        notLoginPanel = (LinearLayout) scrollView.findViewById(R.id.notloginpanel);
        remainDayTv = (TextView) scrollView.findViewById(R.id.main_user_remaindaytv);
        openMemberLayout = (SettingItemLayout) scrollView.findViewById(R.id.main_user_ktsy_setitemlayout);
        loginedImg = (CircleImageView) scrollView.findViewById(R.id.main_user_loginheadimg);
        headLayout = (LinearLayout) scrollView.findViewById(R.id.mainuser_headlayout);
        myInviteNumLayout = (LinearLayout) scrollView.findViewById(R.id.myinvitenum_layout);
        dataPlateLayout = (LinearLayout) scrollView.findViewById(R.id.main_user_dataplate_layout);// 数据看板
    }

    /**
     * Also assigns msg and zsydLayout, so getMyCenterInfo's callback, which sets msg's visibility,
     * depends on this having run first.
     */
    private void initListener(View v) {
        scrollView.findViewById(R.id.main_user_headimg).setOnClickListener(this);
        notLoginPanel.setOnClickListener(this);
        loginTv1.setOnClickListener(this);
        loginTv2.setOnClickListener(this);
        loginTv3.setOnClickListener(this);
        loginTv4.setOnClickListener(this);
        msg = (ImageView) scrollView.findViewById(R.id.msg);
        scrollView.findViewById(R.id.main_user_msg).setOnClickListener(this);
        scrollView.findViewById(R.id.main_user_studyrecord).setOnClickListener(this);
        scrollView.findViewById(R.id.main_user_myorder).setOnClickListener(this);
        scrollView.findViewById(R.id.main_user_course).setOnClickListener(this);
        scrollView.findViewById(R.id.main_user_dataplate_setitemlayout).setOnClickListener(this);// 数据看板
        scrollView.findViewById(R.id.main_user_collection_setitemlayout).setOnClickListener(this);
        scrollView.findViewById(R.id.main_user_feedback_setitemlayout).setOnClickListener(this);
        openMemberLayout.setOnClickListener(this);
        zsydLayout = (LinearLayout) scrollView.findViewById(R.id.main_user_zsyd_setitemlayout);
        zsydLayout.setOnClickListener(this);
        scrollView.findViewById(R.id.main_user_sz_setitemlayout).setOnClickListener(this);
        loginedImg.setOnClickListener(this);
    }

    /**
     * Chooses between the two header layouts from the stored login flag; only the logged-in branch
     * goes to the server, while the logged-out branch resets the member-entry labels to the "open
     * membership" texts.
     */
    private void refreshUserInfo() {
        boolean isLogin = PMNewsSpf.getInstance().isUserLogin();
        if (isLogin) {
            headLayout.setBackgroundResource(R.drawable.bg_usercenter);
            notloginLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            // Uses the cached remaining-day count, which getMyCenterInfo later overwrites with the
            // server value.
            int remianDay = PMNewsSpf.getInstance().getMemRemainDay();
            if (PMNewsSpf.getInstance().isAdVanceMember()) {
                remainDayTv.setText("高级社员剩余" + remianDay + "天");
            } else {
                remainDayTv.setText("社员剩余" + remianDay + "天");
            }
            // Remaining days, invite count and data board are shown only to members; for a
            // non-member all three are hidden.
            remainDayTv.setVisibility(PMNewsSpf.getInstance().isMember() ? View.VISIBLE : View.GONE);
            myInviteNumLayout.setVisibility(PMNewsSpf.getInstance().isMember() ? View.VISIBLE : View.GONE);
            dataPlateLayout.setVisibility(!PMNewsSpf.getInstance().isMember() ? View.GONE : View.VISIBLE);// 数据看板
            // Members see the renewal label with the discount text, and non-members see the
            // open-membership label with its own text; getMyCenterInfo repeats this after it
            // refreshes the stored flag.
            openMemberLayout.setItemLeftText(PMNewsSpf.getInstance().isMember() ? "立即续费" : "开通社员");
            openMemberLayout.setItemRightText(PMNewsSpf.getInstance().isMember() ? "享受8.8折优惠" : "预存全年梦想");
            // Loads the cached avatar into the circular image, with the green placeholder drawable
            // used as the default image.
            ImageLoaderHelper.showImageCircleRadius(mContext, loginedImg, PMNewsSpf.getInstance().getAvartar(), R.drawable.green_colorimg);
            /** 获取当前用户登录后 的 各种状态 */
            getMyCenterInfo();
        } else {
            // Hides everything tied to an account, so a logout leaves no member entry, data board
            // or invite row visible.
            headLayout.setBackgroundResource(R.drawable.bg_green);
            loginLayout.setVisibility(View.GONE);
            myInviteNumLayout.setVisibility(View.GONE);
            dataPlateLayout.setVisibility(View.GONE);// 数据看板
            notloginLayout.setVisibility(View.VISIBLE);
            openMemberLayout.setItemLeftText("开通社员");
            openMemberLayout.setItemRightText("预存全年梦想");
        }
    }

    /**
     * 获取个人中心信息
     */
    private void getMyCenterInfo() {
        // The request below is sent in both branches; only the loading indicator depends on the
        // login flag.
        if (PMNewsSpf.getInstance().isUserLogin()) {
            showAVLoading();
        } else {
            // If the stored flag says logged out but the logged-in header is still showing, the
            // header is switched back to the logged-out layout before the request goes out.
            if (loginLayout.getVisibility() == View.VISIBLE) {
                refreshUserInfo();
            }
        }
        UserApis.getInstance(mContext, getActivity()).getMyPageCenterInfo2(TAG, new BaseApi.OnApiResponseListener<MyCenterBean>() {

            @Override
            public void onApiResponse(ApiEntity<MyCenterBean> result) {
                // Closed on every response, including failures, so the indicator from the branch
                // above does not stay on screen.
                closeAVLoading();
                if (result.isOk()) {
                    MyCenterBean myCenterBean = result.getResult();
                    if (myCenterBean != null) {
                        // Three flags are derived from the response: advanced, member, and normal
                        // member, which means member but not advanced; for example, member=true
                        // and advanced=true gives isNormalMember=false.
                        boolean isMember = myCenterBean.isIsMember();
                        isAdvancedMember = myCenterBean.isIsAdvancedMember();
                        if (isMember && !isAdvancedMember) {
                            isNormalMember = true;
                        } else {
                            isNormalMember = false;
                        }
                        // Written to PMNewsSpf before the UI code below, which reads
                        // isAdVanceMember and isMember back from the store.
                        PMNewsSpf.getInstance().updateIsAdVanceMember(isAdvancedMember);
                        PMNewsSpf.getInstance().updateIsNormalMember(isNormalMember);
                        PMNewsSpf.getInstance().updateIsMember(isMember);
                        /** 是否绑定手机号码 */
                        PMNewsSpf.getInstance().updateBindPhone(!myCenterBean.getMobile().equals(""));
                        /** 获取个人信息 */
                        PMNewsSpf.getInstance().updateNick(myCenterBean.getNickName());
                        PMNewsSpf.getInstance().updateDes(myCenterBean.getDescription());
                        PMNewsSpf.getInstance().updateAvartar(myCenterBean.getAvartar());
                        boolean isExpired = myCenterBean.isIsExpiredMember();
                        PMNewsSpf.getInstance().updateIsExpiredMember(isExpired);
                        // Replaces the cached count that refreshUserInfo used, so the label below
                        // shows the server value.
                        int remainDay = myCenterBean.getMemRemainDay();
                        PMNewsSpf.getInstance().updateMemRemianDay(remainDay);
                        List<String> tags = myCenterBean.getStudyTags();
                        /** 根据 是否 有新消息 更新状态 */
                        msgUnReadCount = myCenterBean.getMessageUdCount();
                        // The unread marker is shown for any positive count and hidden for zero or
                        // a negative value.
                        msg.setVisibility(msgUnReadCount > 0 ? View.VISIBLE : View.GONE);
                        /** 改变 UI */
                        if (PMNewsSpf.getInstance().isAdVanceMember()) {
                            remainDayTv.setText("高级社员剩余" + remainDay + "天");
                        } else {
                            remainDayTv.setText("社员剩余" + remainDay + "天");
                        }
                        // Sets the label color here, after the text from the server value is in
                        // place.
                        remainDayTv.setTextColor(getResources().getColor(R.color.green_5bbb53));
                        // Visibility follows the member flag from this response, not the stored
                        // one.
                        remainDayTv.setVisibility(isMember ? View.VISIBLE : View.GONE);
                        myInviteNumLayout.setVisibility(isMember ? View.VISIBLE : View.GONE);
                        openMemberLayout.setItemLeftText(PMNewsSpf.getInstance().isMember() ? "立即续费" : "开通社员");
                        openMemberLayout.setItemRightText(PMNewsSpf.getInstance().isMember() ? "享受8.8折优惠" : "预存全年梦想");
                        ImageLoaderHelper.showImageCircleRadius(mContext, loginedImg, myCenterBean.getAvartar(), R.drawable.green_colorimg);
                        // A null or empty list leaves the four tag labels with their previous text
                        // and visibility.
                        if (tags != null && tags.size() > 0) {
                            // Each size from one to four fills the first N labels in order and
                            // hides the rest; for example, ["a","b"] sets loginTv1 to "a" and
                            // loginTv2 to "b" and hides loginTv3 and loginTv4. Any larger size
                            // matches no branch, so the labels stay as they were.
                            if (tags.size() == 1) {
                                loginTv1.setText(tags.get(0));
                                loginTv1.setVisibility(View.VISIBLE);
                                loginTv2.setVisibility(View.GONE);
                                loginTv3.setVisibility(View.GONE);
                                loginTv4.setVisibility(View.GONE);
                            }
                            if (tags.size() == 2) {
                                loginTv1.setText(tags.get(0));
                                loginTv2.setText(tags.get(1));
                                loginTv1.setVisibility(View.VISIBLE);
                                loginTv2.setVisibility(View.VISIBLE);
                                loginTv3.setVisibility(View.GONE);
                                loginTv4.setVisibility(View.GONE);
                            }
                            if (tags.size() == 3) {
                                loginTv1.setText(tags.get(0));
                                loginTv2.setText(tags.get(1));
                                loginTv3.setText(tags.get(2));
                                loginTv1.setVisibility(View.VISIBLE);
                                loginTv2.setVisibility(View.VISIBLE);
                                loginTv3.setVisibility(View.VISIBLE);
                                loginTv4.setVisibility(View.GONE);
                            }
                            if (tags.size() == 4) {
                                loginTv1.setText(tags.get(0));
                                loginTv2.setText(tags.get(1));
                                loginTv3.setText(tags.get(2));
                                loginTv4.setText(tags.get(3));
                                loginTv1.setVisibility(View.VISIBLE);
                                loginTv2.setVisibility(View.VISIBLE);
                                loginTv3.setVisibility(View.VISIBLE);
                                loginTv4.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so state changed on other screens, such as a purchase or new
        // messages, shows up when the user returns to this tab.
        getMyCenterInfo();
    }

    @Override
    public void onClick(View v) {
        // Most cases call BizUtils.checkLogin and open the screen only when it returns true;
        // settings, the invite entry and the logged-in avatar open without that check.
        switch (v.getId()) {
            case R.id.main_user_studyrecord:// 跳转学习记录
                if (BizUtils.checkLogin(getAppBaseActivity(), true)) {
                    startActivity(MyStudyRecordActivity.class);
                    StatService.trackCustomKVEvent(mContext, "userCenter_myCourse", null);
                }
                break;
            case R.id.main_user_myorder:// 跳转我的订单
                if (BizUtils.checkLogin(getAppBaseActivity(), true)) {
                    startActivity(MyOrderActivity.class);
                    StatService.trackCustomKVEvent(mContext, "userCenter_myCourseOrder", null);
                }
                break;
            case R.id.main_user_course:// 跳转我的课程
                if (BizUtils.checkLogin(getAppBaseActivity(), true)) {
                    startActivity(MyCourseActivity.class);
                    StatService.trackCustomKVEvent(mContext, "userCenter_courseSchedule", null);
                }
                break;
            case R.id.main_user_ktsy_setitemlayout: // 开通社员
                if (BizUtils.checkLogin(getAppBaseActivity(), true)) {
                    // Current members and expired members both reach the purchase page with true;
                    // only users who are neither get false, and only that case records the member
                    // statistics event.
                    if (PMNewsSpf.getInstance().isMember()) {
                        // 立即续费
                        BuyMemberActivity.showPage(mContext, true);
                    } else if (!PMNewsSpf.getInstance().isMember() && PMNewsSpf.getInstance().isExpiredMember()) {
                        // 社员已经到期,立即续费
                        BuyMemberActivity.showPage(mContext, true);
                    } else if (!PMNewsSpf.getInstance().isMember() && !PMNewsSpf.getInstance().isExpiredMember()) {
                        // 开通社员
                        BuyMemberActivity.showPage(mContext, false);
                        StatService.trackCustomKVEvent(mContext, "userCenter_member", null);
                    }
                }
                break;
            case R.id.main_user_zsyd_setitemlayout:// 跳转专属阅读
                if (BizUtils.checkLogin(getAppBaseActivity(), true)) {
                    startActivity(ExclusiveReadActivity.class);
                }
                break;
            case R.id.main_user_collection_setitemlayout: // 跳转我的收藏
                if (BizUtils.checkLogin(getAppBaseActivity())) {
                    startActivity(MyCollectionActivity.class);
                    StatService.trackCustomKVEvent(mContext, "userCenter_myFavorite", null);
                }
                break;
            case R.id.main_user_dataplate_setitemlayout: // 数据看板
                if (BizUtils.checkLogin(getAppBaseActivity())) {
                    startActivity(MyDataPlateActivity.class);
                    StatService.trackCustomKVEvent(mContext, "userCenter_dataPlate", null);
                }
                break;
            case R.id.main_user_invite_setitemlayout: // 我的邀请
                // Starts without a login check; the row itself is shown only to members by
                // refreshUserInfo and getMyCenterInfo.
                startActivity(MyInviteNumActivity.class);
                StatService.trackCustomKVEvent(mContext, "userCenter_inviteCode", null);
                break;
            case R.id.main_user_feedback_setitemlayout: // 跳转反馈
                if (BizUtils.checkLogin(getAppBaseActivity())) {
                    startActivity(MyFeedBackActivity.class);
                }
                break;
            case R.id.main_user_sz_setitemlayout: // 跳转设置
                startActivity(SettingActivity.class);
                break;
            case R.id.main_user_msg: // 消息
                if (BizUtils.checkLogin(getAppBaseActivity(), true)) {
                    startActivity(new Intent(mContext, MyMsgActivity.class).putExtra("unReadCount", msgUnReadCount));
                    StatService.trackCustomKVEvent(mContext, "userCenter_message", null);
                }
                break;
            case R.id.main_user_headimg: // 登录
            // The logged-out header image and the logged-out panel share this case: checkLogin is
            // called with false, and the profile screen opens only if it returns true.
            case R.id.notloginpanel:
                if (BizUtils.checkLogin(getAppBaseActivity(), false)) {
                    startActivity(UserInfoActivity.class);
                }
                break;
            case R.id.main_user_loginheadimg: // 头像
                // Opens the profile screen directly, since this avatar is only visible in the
                // logged-in layout.
                startActivity(UserInfoActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from holding the fragment or
        // delivering events to it after it is destroyed.
        BusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void UserStatusChangedEvent(UserStatusChangedEvent event) {
        // Repaints the header from stored values; when the user is logged in, this also triggers a
        // new server fetch through refreshUserInfo.
        refreshUserInfo();
    }
}
