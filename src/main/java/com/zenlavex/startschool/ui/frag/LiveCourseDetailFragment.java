/*
 * Shows the detail page of a live course. It fetches the course detail, then the chat-room list
 * for the same course, and from both results lays out the cover, description, class notes, the
 * most recent live session, the session list and a bottom bar. The bar's buttons depend on
 * ownership, purchase, sign-up, membership tier and phone binding. getDataFromNet stores
 * courseBean and the detail flags in fields and only then calls getChatRoomList, whose callback
 * runs refreshView, which reads those fields. After refreshView, the visibility of the sign-up,
 * buy and open-member buttons acts as the access gate when a session is entered. Click handlers,
 * onResume and a broadcast receiver for purchase actions all lead back to getDataFromNet and redo
 * the whole chain.
 */
package com.zenlavex.startschool.ui.frag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.stat.StatService;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib.widget.ObservableWebView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.adapter.ChatRoomListAdapter;
import com.zenlavex.startschool.cons.Configs;
import com.zenlavex.startschool.entity.ChatRoomListEntity;
import com.zenlavex.startschool.entity.CourseDetailEntity;
import com.zenlavex.startschool.entity.bean.EmptyBean;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.BuyCourseActivity;
import com.zenlavex.startschool.ui.BuyMemberActivity;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;
import com.zenlavex.startschool.ui.LivePlayerActivity;
import com.zenlavex.startschool.ui.base.AppBaseFragment;
import com.zenlavex.startschool.util.BizUtils;
import com.zenlavex.startschool.util.CompatUtils;
import com.zenlavex.startschool.util.CustomDialogShowMsg;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.startschool.util.ImageLoaderUtils;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.common.widget.NestedListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * NAME：直播课详情
 */
public class LiveCourseDetailFragment extends AppBaseFragment implements View.OnClickListener {
    private ImageView coverImg;
    private IconTextView collectTv;
    private TextView courseTag;
    private LinearLayout buyLayout;//有购买价格
    private LinearLayout buyLayoutBuy;//用来控制购买
    private IconTextView showCourseIntroTv;
    private LinearLayout hiddenCourseIntroLayout;
    private LinearLayout hiddenCourseTipLayout;
    private ObservableWebView introTv;
    private NestedListView listView;
    private LinearLayout courseIntroLayout;
    private TextView courseTipTv, showCourseTipTv;
    private ImageView recentLiveImg;
    private TextView recentLiveTitle;
    private TextView recentLiveTime;
    private TextView recentLiveEnterBtn;
    private TextView recentLiveTv;
    private LinearLayout livingLayout;
    private TextView count1Tv;
    private TextView count2Tv;
    private LinearLayout recentLiveLayout;
    private LinearLayout innerLayout;
    /**
     * courseUrl and title feed the share action; coverUrl feeds the cover image.
     */
    private String courseUrl, coverUrl, title;
    private ScrollView scrollView;


    /**
     * Replaced by the chat-room response list, then handed to a fresh ChatRoomListAdapter in
     * refreshView.
     */
    private List<ChatRoomListEntity.ChatRoomListBean> chatRoomList = new ArrayList<>();
    /**
     * Read from the host activity's intent extra "courseId" on every fetch and used as the id for
     * the detail, chat-room, collect, buy and sign-up requests.
     */
    private String courseId;
    /**
     * Five avatar slots, filled in order from the student avatars in the chat-room response.
     */
    private CircleImageView head1, head2, head3, head4, head5;
    private TextView studyCountTv;
    /**
     * Sum of the real and dummy participant counts from the detail response, shown as "N人正在参与".
     */
    private int studyCount;
    private TextView discountPriceTv;
    private TextView normalPriceTv;
    private ChatRoomListAdapter chatRoomListAdapter;
    /**
     * Both copied from the detail response. isSignUp picks a collapsed or expanded description and
     * whether the recent-live block shows; isBuy chooses between the buy prompt and the
     * phone-binding check.
     */
    private boolean isSignUp, isBuy;
    /**
     * When true, refreshView hides the whole bottom bar whatever the course type.
     */
    private boolean isOwn;
    private IconTextView shareTv;
    private TextView signUpTv, openMemberTv;
    private LinearLayout qqLayout;
    private LinearLayout bottomLayout;
    private TextView bindPhoneTv;
    /**
     * Comes from the chat-room response, not the detail one; showBottomBindPhone reads it.
     */
    private boolean isBindPhone;
    /**
     * Mirrors the collect state. It is set from the detail response and flipped only after a
     * collect or cancel request succeeds, then used to choose which request the next tap sends.
     */
    private boolean isStar;
    /**
     * Null until the first detail response arrives; refreshView and the share action read it.
     */
    private CourseDetailEntity.CourseBean courseBean;
    private TextView courseTitleTv;
    /**
     * Most recent session from the chat-room response; when null, the recent-live block is not
     * filled.
     */
    private ChatRoomListEntity.RecentLiveBean recentLiveBean;

    @Override
    public View loadContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's layout attributes are not resolved against
        // container; the returned view becomes the fragment's view.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.frag_livecoursedetail, null);
        initView(contentView);
        initListener(contentView);
        // The fetch starts before the view is returned, and its callbacks write into the views
        // found by initView, so initView must run first.
        getDataFromNet();
        return contentView;
    }

    /**
     * Registers this fragment as the click listener. The top-bar back, collect and share views are
     * looked up from contentView here instead of being kept in fields, and the rest are fields
     * that initView must already have assigned.
     */
    private void initListener(View contentView) {
        showCourseIntroTv.setOnClickListener(this);
        hiddenCourseIntroLayout.setOnClickListener(this);
        hiddenCourseTipLayout.setOnClickListener(this);
        showCourseTipTv.setOnClickListener(this);
        contentView.findViewById(R.id.livecoursedetail_topview_back).setOnClickListener(this);
        contentView.findViewById(R.id.livecoursedetail_topview_collect).setOnClickListener(this);
        contentView.findViewById(R.id.livecoursedetail_topview_share).setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        buyLayoutBuy.setOnClickListener(this);
        openMemberTv.setOnClickListener(this);
        signUpTv.setOnClickListener(this);
        bindPhoneTv.setOnClickListener(this);
        recentLiveEnterBtn.setOnClickListener(this);
    }

    /**
     * Finds and stores every view that the response callbacks and click handlers later write to;
     * the web view for the description is prepared by BizUtils.initWebView.
     */
    private void initView(View contentView) {

        scrollView = (ScrollView) contentView.findViewById(R.id.livecoursedetail_scrollview);
        innerLayout = (LinearLayout) contentView.findViewById(R.id.livecoursedetail_innerlayout);
        recentLiveLayout = (LinearLayout) contentView.findViewById(R.id.recentlivelayout);
        // Hidden until refreshView finds a signed-up user with a recent session.
        recentLiveLayout.setVisibility(View.GONE);
        showCourseIntroTv = (IconTextView) contentView.findViewById(R.id.livecoursedetail_topview_openimglayout);
        hiddenCourseIntroLayout = (LinearLayout) contentView.findViewById(R.id.livecoursedetail_topview_closelayout);
        hiddenCourseTipLayout = (LinearLayout) contentView.findViewById(R.id.livecoursedetail_footerview_closelayout);
        showCourseTipTv = (TextView) contentView.findViewById(R.id.livecoursedetail_footerview_opentv);

        courseIntroLayout = (LinearLayout) contentView.findViewById(R.id.livecoursedetail_topview_opencloselayout);
        courseTipTv = (TextView) contentView.findViewById(R.id.livecoursedetail_footerview_tipcontent);
        recentLiveImg = (ImageView) contentView.findViewById(R.id.livecoursedetail_topview_recentliveimg);
        recentLiveTitle = (TextView) contentView.findViewById(R.id.livecoursedetail_topview_recentlivetitle);
        recentLiveTime = (TextView) contentView.findViewById(R.id.livecoursedetail_topview_recentlivetime);
        recentLiveEnterBtn = (TextView) contentView.findViewById(R.id.livecoursedetail_topview_entercoursebtn);
        recentLiveTv = (TextView) contentView.findViewById(R.id.livecoursedetail_topview_recentlivetv);
        livingLayout = (LinearLayout) contentView.findViewById(R.id.livecoursedetail_topview_nowlivinglayout);
        count1Tv = (TextView) contentView.findViewById(R.id.livecoursedetail_topview_coursecount1);
        count2Tv = (TextView) contentView.findViewById(R.id.livecoursedetail_topview_coursecount2);

        coverImg = (ImageView) contentView.findViewById(R.id.livecoursedetail_topview_img);
        collectTv = (IconTextView) contentView.findViewById(R.id.livecoursedetail_topview_collect);
        head1 = (CircleImageView) contentView.findViewById(R.id.livecoursedetail_topview_userimg1);
        head2 = (CircleImageView) contentView.findViewById(R.id.livecoursedetail_topview_userimg2);
        head3 = (CircleImageView) contentView.findViewById(R.id.livecoursedetail_topview_userimg3);
        head4 = (CircleImageView) contentView.findViewById(R.id.livecoursedetail_topview_userimg4);
        head5 = (CircleImageView) contentView.findViewById(R.id.livecoursedetail_topview_userimg5);
        studyCountTv = (TextView) contentView.findViewById(R.id.livecoursedetail_topview_studycount);
        introTv = (ObservableWebView) contentView.findViewById(R.id.livecoursedetail_topview_courseintro);
        BizUtils.initWebView(introTv);
        courseTitleTv = (TextView) contentView.findViewById(R.id.livecoursedetail_topview_title);
        courseTag = (TextView) contentView.findViewById(R.id.livecoursedetail_topview_livecoursetag);
        hiddenCourseTipLayout = (LinearLayout) contentView.findViewById(R.id.livecoursedetail_footerview_closelayout);
        showCourseTipTv = (TextView) contentView.findViewById(R.id.livecoursedetail_footerview_opentv);
        buyLayout = (LinearLayout) contentView.findViewById(R.id.livecoursedetail_bottomlayout_buylayout);
        discountPriceTv = (TextView) contentView.findViewById(R.id.livecoursedetail_bottomlayout_discountprice);
        normalPriceTv = (TextView) contentView.findViewById(R.id.livecoursedetail_bottomlayout_normalprice);
        buyLayoutBuy = (LinearLayout) contentView.findViewById(R.id.livecoursedetail_bottomlayout_buylayout_buy);
        openMemberTv = (TextView) contentView.findViewById(R.id.livecoursedetail_bottomlayout_openmember);
        signUpTv = (TextView) contentView.findViewById(R.id.livecoursedetail_bottomlayout_signup);
        qqLayout = (LinearLayout) contentView.findViewById(R.id.livecoursedetail_bottomlayout_qqlayout);
        listView = (NestedListView) contentView.findViewById(R.id.livecoursedetail_listview);
        bindPhoneTv = (TextView) contentView.findViewById(R.id.livecoursedetail_bottomlayout_bindphone);
        bottomLayout = (LinearLayout) contentView.findViewById(R.id.livecoursedetail_bottomlayout);
    }

    /**
     * Start of the refresh chain: shows the loading view, requests the detail, stores it in
     * fields, then starts the chat-room request.
     */
    private void getDataFromNet() {

        // The host activity must carry a "courseId" string extra; without it, null is sent as the
        // id.
        courseId = getActivity().getIntent().getStringExtra("courseId");

        showAVLoading();

        CourseApis.getInstance(mContext,getActivity())
                .getCourseDetail(TAG,courseId, new BaseApi.OnApiResponseListener<CourseDetailEntity>() {
                    @Override public void onApiResponse(ApiEntity<CourseDetailEntity> result) {
                        // closeAVLoading below runs on both branches, so the loading view is
                        // cleared whether the request succeeds or fails; an ok result with a null
                        // body leaves the page as it is.
                        if(result.isOk()) {
                            CourseDetailEntity courseDetailEntity = result.getResult();
                            if(courseDetailEntity != null) {
                                courseBean = courseDetailEntity.getCourse();
                                coverUrl = courseBean.getCoverUrl();
                                courseUrl = courseBean.getCourseUrl();
                                title = courseBean.getName();
                                // For example, 120 real and 30 dummy participants give 150.
                                studyCount = courseBean.getStydyUserCount() + courseBean.getDummyStydyUserCount();
                                isStar = courseDetailEntity.isIsStar();
                                // White with the not-collected glyph when isStar is false, the
                                // highlight color with the collected glyph when it is true; the
                                // collect click handler sets the same pairs.
                                collectTv.setTextColor(!isStar ? Color.WHITE : Color.parseColor("#fc4825"));
                                collectTv.setText(!isStar ? getResources().getString(R.string.ic_notcollect) : getResources().getString(R.string.ic_havecollect));
                                isBuy = courseDetailEntity.isIsBuy();
                                isSignUp = courseDetailEntity.isIsSignUp();
                                isOwn = courseDetailEntity.isIsOwn();
                                // Chained here rather than run in parallel because refreshView,
                                // reached from its callback, dereferences courseBean and uses the
                                // isBuy, isSignUp and isOwn values set just above.
                                getChatRoomList();
                            }
                        }else {
                            // A failed detail request replaces the content with an error view
                            // saying the network is unreachable.
                            showErrorView("","网络不可达");
                        }
                        closeAVLoading();
                    }
                });
    }

    @Override public void onResume() {
        super.onResume();
        // Refreshes on resume only for logged-in users: it re-runs login, then the whole detail
        // and chat-room chain, rebuilding the bottom bar and the list from fresh flags.
        if(PMNewsSpf.getInstance().isUserLogin()) {
            BizUtils.login(mContext,TAG,getAppBaseActivity());
            getDataFromNet();
        }
    }

    private void getChatRoomList() {
        CourseApis.getInstance(mContext,getActivity())
                .getChatRoomList(TAG,courseId, new BaseApi.OnApiResponseListener<ChatRoomListEntity>() {
                    @Override public void onApiResponse(ApiEntity<ChatRoomListEntity> result) {
                        // Only null checks guard this callback; when the response body is missing,
                        // nothing on the page is refreshed.
                        if(result != null && result.getResult() != null) {
                             isBindPhone  = result.getResult().isIsBlinPhone();
                            chatRoomList = result.getResult().getChatRoomList();
                            recentLiveBean = result.getResult().getRecentLive();
                            // The labels read "已开N堂课" (N classes already held) and "总共N堂课" (N
                            // classes in total).
                            count1Tv.setText("已开" + result.getResult().getAlreadyLiveCount() + "堂课");
                            count2Tv.setText("总共" + result.getResult().getTotalLiveCount() + "堂课");
                            // Runs before the avatars load; the avatars do not depend on the rest
                            // of the layout.
                            refreshView();
                            List<String> heads= result.getResult().getStuAvatar();
                            // At most five avatars are shown. A list of 3 fills head1 to head3 and
                            // leaves head4 and head5 as they were; entries beyond the fifth are
                            // ignored.
                            if(!ArrayUtils.isEmpty(heads)) {
                                if(heads.size() >= 1) {
                                    ImageLoaderUtils.showHeaderImg(mContext, head1, heads.get(0));
                                }
                                if(heads.size() >= 2) {
                                    ImageLoaderUtils.showHeaderImg(mContext, head2, heads.get(1));
                                }
                                if(heads.size() >= 3) {
                                    ImageLoaderUtils.showHeaderImg(mContext, head3, heads.get(2));
                                }
                                if(heads.size() >= 4) {
                                    ImageLoaderUtils.showHeaderImg(mContext, head4, heads.get(3));
                                }
                                if(heads.size() >= 5) {
                                    ImageLoaderUtils.showHeaderImg(mContext, head5, heads.get(4));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Rebuilds the whole page from fields filled by both responses: courseBean, the sign-up, buy
     * and own flags, isBindPhone, chatRoomList and recentLiveBean. It is called only from
     * getChatRoomList's callback.
     */
    private void refreshView() {
        //课程介绍
        String content = BizUtils.formatHtml(courseBean.getDescription().trim());
        // Every occurrence of "left" in the formatted HTML becomes "center", so left alignment in
        // the markup renders centered; with a null base URL, the HTML loads with no base for
        // relative links.
        introTv.loadDataWithBaseURL(null, content.replace("left", "center").trim(), "text/html", "UTF-8", null);
        //立即学习和下拉按钮
        if(isSignUp) {
            bottomLayout.setVisibility(View.GONE);
            scrollView.setPadding(0,0,0,0);
            closeCourseDes();
            // The arrow glyph also serves as the collapse flag: onClick compares the text with
            // ic_allow_down to decide whether to expand or collapse.
            showCourseIntroTv.setText(getResources().getString(R.string.ic_allow_down));
        }else {
            openCourseDes();
            showCourseIntroTv.setText(getResources().getString(R.string.ic_allow_up));
            bottomLayout.setVisibility(View.VISIBLE);
            scrollView.setPadding(0,0,0,84);
        }
        //课程展示图片
        ImageLoaderHelper.showImage(mContext, coverImg, coverUrl, R.drawable.loading_bg);
        // Keeps the cover at a 648:365 ratio of the window width; a 1080-pixel-wide window gives
        // 1080 * 365 / 648 = 608 after integer division.
        int imageHeight = UiUtils.getWindowWidth(mContext) * 365 / 648;
        coverImg.getLayoutParams().height = imageHeight;
        //学习人数
        studyCountTv.setText(studyCount + "人正在参与");
        //课程Tag
        if(courseBean.getInfo1().getCourseNameTag() != null) {
            if(!"".equals(courseBean.getInfo1().getCourseNameTag())) {
                courseTag.setText(courseBean.getInfo1().getCourseNameTag());
            }else {
                courseTag.setVisibility(View.GONE);
            }
        }else {
            courseTag.setVisibility(View.GONE);
        }
        //课程标题
        courseTitleTv.setText(title);
        //课堂纪律
        courseTipTv.setText(courseBean.getInfo1().getClassNotes().replace("<br>","\n").replace("<br/>","\n"));
        // The recent-live block is filled only for signed-up users with a recent session; for
        // users who have not signed up it is hidden.
        if(isSignUp) {
            //最新直播
            if(recentLiveBean != null) {
                recentLiveLayout.setVisibility(View.VISIBLE);
                recentLiveImg.setImageResource(R.drawable.live_animation);
                AnimationDrawable animationDrawable = (AnimationDrawable) recentLiveImg.getDrawable();
                // The live_animation drawable must be an AnimationDrawable for this cast to
                // succeed.
                animationDrawable.start();
                recentLiveTitle.setText(recentLiveBean.getName());
                String timeStr = recentLiveBean.getStartTimeDes();
                // Drops the first five characters of the start-time description, so the string
                // must be non-null and at least five characters long.
                recentLiveTime.setText("时间：" + timeStr.substring(5,timeStr.length()));
                // Both the whole block and the enter button call enterLivePlayer when the session
                // can be entered, and otherwise show a "live has not started" error dialog.
                recentLiveLayout.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if(recentLiveBean == null) {
                            showToast("取到直播信息失败，请刷新后重试");
                        }else if(recentLiveBean.isIsCanEnter()) {
                            enterLivePlayer(recentLiveBean);
                        }else {
                            CustomToastDialog.showCustomToastDialogError("直播未开始",getAppBaseActivity());
                        }
                    }
                });
                recentLiveEnterBtn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if(recentLiveBean == null) {
                            showToast("取到直播信息失败，请刷新后重试");
                        }else {
                            if(recentLiveBean.isIsCanEnter()){
                                enterLivePlayer(recentLiveBean);
                            }else {
                                CustomToastDialog.showCustomToastDialogError("直播未开始",getAppBaseActivity());
                            }
                        }
                    }
                });
                //是否在直播 或者是 直播是否结束 来排版
                if(recentLiveBean != null && recentLiveBean.isIsCanEnter()) {
                    switch (recentLiveBean.getLiveState()) {
                        case -1:
                        case 0:
                            recentLiveTv.setVisibility(View.VISIBLE);
                            livingLayout.setVisibility(View.GONE);
                            break;
                        case 1:
                            livingLayout.setVisibility(View.VISIBLE);
                            recentLiveTv.setVisibility(View.GONE);
                            break;
                        case 2:
                            break;
                    }
                }else {
                    recentLiveTv.setVisibility(View.VISIBLE);
                    livingLayout.setVisibility(View.GONE);
                }
            }

        }else {
            recentLiveLayout.setVisibility(View.GONE);
        }

        //底下决定展示布局
        int courseType = courseBean.getCourseType();
        // For owners the bottom bar is hidden. Otherwise the bar is shown and the course type
        // picks which of its children are visible; a type other than 1, 2 or 8 leaves the children
        // as earlier steps set them.
        if(!isOwn) {
            bottomLayout.setVisibility(View.VISIBLE);
            scrollView.setPadding(0,0,0,84);
            switch (courseType) {
                case 1:
                    // memberCourseType must be non-null, since a switch on a null String throws
                    // NullPointerException; a value other than "1", "2" or "3" changes nothing.
                    switch (courseBean.getInfo1().getMemberCourseType()) {
                        // Type "1" is sold for a price. Non-members see the buy button with the
                        // course price; members see only sign-up, or no bar once signed up; buyers
                        // go to the phone-binding check.
                        case "1" :
                            if(!isBuy) {
                                buyLayout.setVisibility(View.VISIBLE);
                                bindPhoneTv.setVisibility(View.GONE);
                                if(PMNewsSpf.getInstance().isMember()) {
                                    if(!isSignUp) {
                                        signUpTv.setVisibility(View.VISIBLE);
                                    }else {
                                        bottomLayout.setVisibility(View.GONE);
                                        scrollView.setPadding(0,0,0,0);
                                    }
                                    buyLayoutBuy.setVisibility(View.GONE);
                                    openMemberTv.setVisibility(View.GONE);
                                }else {
                                    buyLayoutBuy.setVisibility(View.VISIBLE);
                                    signUpTv.setVisibility(View.GONE);
                                    openMemberTv.setVisibility(View.GONE);
                                    // Price rule used throughout: a non-null, non-empty discount
                                    // shows the struck-through original price and puts the
                                    // discount on the button; otherwise the button shows the full
                                    // price. For example, price 99 and discount 59 give "原价99"
                                    // struck through and "购买课程（￥59)".
                                    if(courseBean.getInfo1().getDiscountPrice() != null) {
                                        if(!"".equals(courseBean.getInfo1().getDiscountPrice())) {
                                            normalPriceTv.setText("原价" + courseBean.getInfo1().getPrice());
                                            // setFlags replaces all paint flags with
                                            // strike-through plus anti-aliasing, and the flags
                                            // stay on this paint for any later text set on
                                            // normalPriceTv.
                                            normalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                            discountPriceTv.setText("购买课程（￥" + courseBean.getInfo1().getDiscountPrice() +")");
                                        }else {
                                            discountPriceTv.setText("购买课程(￥" +  courseBean.getInfo1().getPrice() +")");
                                        }
                                    }else {
                                        discountPriceTv.setText("购买课程(￥" +  courseBean.getInfo1().getPrice() +")");
                                    }
                                }
                            }else {
                                showBottomBindPhone();
                            }
                            break;
                        // Type "2" needs only sign-up: the sign-up button shows until the user
                        // signs up, then the phone-binding check applies.
                        case "2" :
                            if(!isSignUp) {
                                buyLayout.setVisibility(View.VISIBLE);
                                bindPhoneTv.setVisibility(View.GONE);
                                signUpTv.setVisibility(View.VISIBLE);
                                buyLayoutBuy.setVisibility(View.GONE);
                                openMemberTv.setVisibility(View.GONE);
                            }else {
                                showBottomBindPhone();
                            }
                            break;
                        // Type "3" is for members: members sign up and then get the phone-binding
                        // check, while non-members see only the open-member button.
                        case "3" :
                            if(PMNewsSpf.getInstance().isMember()) {
                                if(!isSignUp) {
                                    buyLayout.setVisibility(View.VISIBLE);
                                    bindPhoneTv.setVisibility(View.GONE);
                                    signUpTv.setVisibility(View.VISIBLE);
                                    buyLayoutBuy.setVisibility(View.GONE);
                                    openMemberTv.setVisibility(View.GONE);
                                }else {
                                    showBottomBindPhone();
                                }
                            }else {
                                buyLayout.setVisibility(View.VISIBLE);
                                bindPhoneTv.setVisibility(View.GONE);
                                openMemberTv.setVisibility(View.VISIBLE);
                                signUpTv.setVisibility(View.GONE);
                                buyLayoutBuy.setVisibility(View.GONE);
                            }
                            break;
                    }
                    break;
                // Course type 2: advanced members skip buying and go straight to the phone-binding
                // check. Others buy at the member price if they are members, or at the user price
                // if not.
                case 2:
                    if(!PMNewsSpf.getInstance().isAdVanceMember()) {
                        if(!isBuy) {
                            buyLayout.setVisibility(View.VISIBLE);
                            bindPhoneTv.setVisibility(View.GONE);
                            buyLayoutBuy.setVisibility(View.VISIBLE);
                            signUpTv.setVisibility(View.GONE);
                            openMemberTv.setVisibility(View.GONE);
                            if(PMNewsSpf.getInstance().isMember()) {
                                if(courseBean.getInfo1().getMemberPrice().getDiscountPrice() != null) {
                                    if(!"".equals(courseBean.getInfo1().getMemberPrice().getDiscountPrice())) {
                                        normalPriceTv.setText("原价" + courseBean.getInfo1().getMemberPrice().getPrice());
                                        normalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getMemberPrice().getDiscountPrice() + ")");
                                    }else {
                                        discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getMemberPrice().getPrice() + ")");
                                    }
                                }else {
                                    normalPriceTv.setText("");
                                    discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getMemberPrice().getPrice() + ")");
                                }
                            }else {
                                if(courseBean.getInfo1().getUserPrice().getDiscountPrice() != null) {
                                    if(!"".equals(courseBean.getInfo1().getUserPrice().getDiscountPrice())) {
                                        normalPriceTv.setText("原价" + courseBean.getInfo1().getUserPrice().getPrice());
                                        normalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getUserPrice().getDiscountPrice() + ")");
                                    }else {
                                        normalPriceTv.setText("");
                                        discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getUserPrice().getPrice() + ")");
                                    }
                                }else {
                                    normalPriceTv.setText("");
                                    discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getUserPrice().getPrice() + ")");
                                }
                            }
                        }else {
                            showBottomBindPhone();
                        }
                    }else {
                        showBottomBindPhone();
                    }
                    break;
                // Course type 8 sells at one of three price tiers: advanced members pay
                // advancedMemberPrice, other members memberPrice, and non-members userPrice.
                // isAdVanceMember is consulted only for members here.
                case 8:
                    if(!isBuy) {
                        buyLayout.setVisibility(View.VISIBLE);
                        bindPhoneTv.setVisibility(View.GONE);
                        buyLayoutBuy.setVisibility(View.VISIBLE);
                        signUpTv.setVisibility(View.GONE);
                        openMemberTv.setVisibility(View.GONE);
                        if(PMNewsSpf.getInstance().isMember()) {
                            if(!PMNewsSpf.getInstance().isAdVanceMember()) {
                                if(courseBean.getInfo1().getMemberPrice().getDiscountPrice() != null) {
                                    if(!"".equals(courseBean.getInfo1().getMemberPrice().getDiscountPrice())) {
                                        normalPriceTv.setText("原价" + courseBean.getInfo1().getMemberPrice().getPrice());
                                        normalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getMemberPrice().getDiscountPrice() + ")");
                                    }else {
                                        discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getMemberPrice().getPrice() + ")");
                                    }
                                }else {
                                    normalPriceTv.setText("");
                                    discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getMemberPrice().getPrice() + ")");
                                }
                            }else {
                                if(courseBean.getInfo1().getAdvancedMemberPrice().getDiscountPrice() != null) {
                                    if(!"".equals(courseBean.getInfo1().getAdvancedMemberPrice().getDiscountPrice())) {
                                        normalPriceTv.setText("原价" + courseBean.getInfo1().getAdvancedMemberPrice().getPrice());
                                        normalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getAdvancedMemberPrice().getDiscountPrice() + ")");
                                    }else {
                                        discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getAdvancedMemberPrice().getPrice() + ")");
                                    }
                                }else {
                                    normalPriceTv.setText("");
                                    discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getAdvancedMemberPrice().getPrice() + ")");
                                }
                            }
                        }else {
                            if(courseBean.getInfo1().getUserPrice().getDiscountPrice() != null) {
                                if(!"".equals(courseBean.getInfo1().getUserPrice().getDiscountPrice())) {
                                    normalPriceTv.setText("原价" + courseBean.getInfo1().getUserPrice().getPrice());
                                    normalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getUserPrice().getDiscountPrice() + ")");
                                }else {
                                    normalPriceTv.setText("");
                                    discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getUserPrice().getPrice() + ")");
                                }
                            }else {
                                normalPriceTv.setText("");
                                discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getUserPrice().getPrice() + ")");
                            }
                        }
                    }else {
                        showBottomBindPhone();
                    }
                    break;
            }
        }else {
            bottomLayout.setVisibility(View.GONE);
            scrollView.setPadding(0,0,0,0);
        }
        // Records the three gate buttons once the bar is settled. The item click listener captures
        // these values, so the list's gate reflects this refresh until the next refreshView.
        boolean isSignUpVisible = signUpTv.getVisibility() == View.VISIBLE ? true : false;
        boolean isBuyVisible = buyLayoutBuy.getVisibility() == View.VISIBLE ? true : false;
        boolean isOpenMemberVisible = openMemberTv.getVisibility() == View.VISIBLE ? true : false;
        // A new adapter is built on each refresh so it gets the new list and the gate flags.
        chatRoomListAdapter = new ChatRoomListAdapter(mContext, chatRoomList, isSignUpVisible, isBuyVisible, isOpenMemberVisible,getAppBaseActivity());
        listView.setAdapter(chatRoomListAdapter);
        chatRoomListAdapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChatRoomListEntity.ChatRoomListBean chatRoomListBean = chatRoomListAdapter.getItem(position);
                // Nothing happens unless the session reports it can be entered and the login check
                // passes. The gates are then tried in the order buy, sign-up, membership, and the
                // player opens only when none applies.
                if(chatRoomListAdapter.getItem(position).isIsCanEnter() && BizUtils.checkLogin(getAppBaseActivity())) {
                    if(isBuyVisible) {//要先购买
                        showToast("请先购买课程");
                    }else if(isSignUpVisible) {
                        showToast("请先报名");
                    }else if(isOpenMemberVisible) {
                        showToast("请开通社员");
                    }else {
                        // Opens the player with the item's own course id and session id, then
                        // sends a sign-up request for that course id.
                        LivePlayerActivity.showPage(mContext, String.valueOf(chatRoomListBean.getCourseId()), chatRoomListBean.getAfterLiveTime(), chatRoomListBean.getLiveState(), String.valueOf(chatRoomListBean.getId()),false);
                        CourseApis.getInstance(mContext,getAppBaseActivity())
                                .liveCourseSignUp(TAG,String.valueOf(chatRoomListBean.getCourseId()), new BaseApi.OnApiResponseListener<EmptyBean>() {
                                    @Override public void onApiResponse(ApiEntity<EmptyBean> result) {
                                        if(result.isOk()) {
                                        }
                                    }
                                });
                    }
                }
            }
        });

        // Scrolls back to the top and moves focus to the cover, with the list made unfocusable, so
        // the ScrollView does not jump to the nested list after the adapter is set.
        scrollView.smoothScrollTo(0,0);
        scrollView.setFocusable(true);
        listView.setFocusable(false);
        coverImg.setFocusable(true);
        coverImg.requestFocus();
    }

    /**
     * Applies the same gates as the session list, but reads the buttons' current visibility
     * instead of the values recorded in refreshView, and signs up with the fragment's courseId
     * rather than the session's.
     */
    private void enterLivePlayer(ChatRoomListEntity.RecentLiveBean recentLiveBean) {
        if(BizUtils.checkLogin(getAppBaseActivity())) {
            if(buyLayoutBuy.getVisibility() == View.VISIBLE) {
                showToast("请先购买课程");
            }else if(signUpTv.getVisibility() == View.VISIBLE) {
                showToast("请先报名");
            }else if(openMemberTv.getVisibility() == View.VISIBLE) {
                showToast("请开通社员");
            }else {
                LivePlayerActivity.showPage(mContext, String.valueOf(recentLiveBean.getCourseId()),recentLiveBean.getAfterLiveTime(), recentLiveBean.getLiveState(), String.valueOf(recentLiveBean.getId()),false);
                CourseApis.getInstance(mContext,getActivity())
                        .liveCourseSignUp(TAG,courseId, new BaseApi.OnApiResponseListener<EmptyBean>() {
                            @Override public void onApiResponse(ApiEntity<EmptyBean> result) {
                                if(result.isOk()) {
                                }
                            }
                        });
            }
        }
    }

    /**
     * Final bar state for users who already have access: with a bound phone the bar is hidden;
     * otherwise it shows only the bind-phone entry. signUpTv and openMemberTv are not touched
     * here, so they keep the visibility that the entry gates read.
     */
    private void showBottomBindPhone() {
        if(isBindPhone) {
            bottomLayout.setVisibility(View.GONE);
            scrollView.setPadding(0,0,0,0);
        }else {
            buyLayoutBuy.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            bindPhoneTv.setVisibility(View.VISIBLE);
            buyLayout.setVisibility(View.GONE);
            scrollView.setPadding(0,0,0,84);
        }
    }

    /**
     * Shows the description block; together with closeCourseDes it is the only place its
     * visibility changes outside the sign-up success handler.
     */
    private void openCourseDes() {
        courseIntroLayout.setVisibility(View.VISIBLE);
    }

    private void closeCourseDes() {
        courseIntroLayout.setVisibility(View.GONE);
    }

    /**
     * One click handler for every view registered in initListener; the view id selects the action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.livecoursedetail_footerview_closelayout:
                // Collapsing the class notes swaps the hide control for the show control;
                // expanding does the reverse and scrolls to the bottom so the notes come into
                // view.
                courseTipTv.setVisibility(View.GONE);
                showCourseTipTv.setVisibility(View.VISIBLE);
                hiddenCourseTipLayout.setVisibility(View.GONE);
                break;
            case R.id.livecoursedetail_footerview_opentv:
                showCourseTipTv.setVisibility(View.GONE);
                hiddenCourseTipLayout.setVisibility(View.VISIBLE);
                courseTipTv.setVisibility(View.VISIBLE);
                BizUtils.scrollToBottom(scrollView,innerLayout);
                break;
            case R.id.livecoursedetail_topview_openimglayout:
                // Reads the arrow glyph as the state: down means collapsed, so a tap expands the
                // description and flips the arrow up, and the reverse.
                if(showCourseIntroTv.getText().equals(getResources().getString(R.string.ic_allow_down))) {
                    openCourseDes();
                    showCourseIntroTv.setText(getResources().getString(R.string.ic_allow_up));
                }else {
                    closeCourseDes();
                    showCourseIntroTv.setText(getResources().getString(R.string.ic_allow_down));
                }
                break;
            case R.id.livecoursedetail_topview_closelayout:
                closeCourseDes();
                showCourseIntroTv.setText(getResources().getString(R.string.ic_allow_down));
                break;
            case R.id.livecoursedetail_topview_back://返回键
                getActivity().finish();
                break;
            case R.id.livecoursedetail_topview_collect://收藏
                if(!BizUtils.checkLogin(getAppBaseActivity())) {
                    return;
                }
                // Maps isStar to 0 or 1: a collect request is sent when not collected, a cancel
                // request when collected. The icon and isStar change only when the server answers
                // ok, so a failed request leaves both as they were.
                switch (isStar ? 1 : 0) {
                    case 0://没有收藏--》点收藏
                        CourseApis.getInstance(mContext,getActivity())
                                .courseCollect(TAG,courseId, new BaseApi.OnApiResponseListener<String>() {
                                    @Override public void onApiResponse(ApiEntity<String> result) {
                                        if(result.isOk()) {
                                            collectTv.setTextColor(Color.parseColor("#fc4825"));
                                            collectTv.setText(getResources().getString(R.string.ic_havecollect));
                                            isStar = true;
                                            showToast("收藏成功");
                                        }
                                    }
                                });
                        break;
                    case 1://已经收藏--》点取消收藏
                        CourseApis.getInstance(mContext,getActivity())
                                .courseCancelCollect(TAG,courseId, new BaseApi.OnApiResponseListener<String>() {
                                    @Override public void onApiResponse(ApiEntity<String> result) {
                                        if(result.isOk()) {
                                            collectTv.setTextColor(Color.WHITE);
                                            collectTv.setText(getResources().getString(R.string.ic_notcollect));
                                            isStar = false;
                                            showToast("取消收藏成功");
                                        }
                                    }
                                });
                        break;
                }
                break;
            case R.id.livecoursedetail_topview_share://分享
                // The detail may not have arrived yet, and sharing needs courseBean for the
                // introduction and the cover.
                if(courseBean == null) {
                    break;
                }
                getAppBaseActivity().share(title, courseBean.getIntroduce(), courseUrl, courseBean.getCoverUrl(),null);
                break;
            case R.id.livecoursedetail_bottomlayout_bindphone://绑定手机
                // On success the bottom bar is hidden; on failure the bind-phone entry is shown
                // again.
                CustomDialogShowMsg.showBindPhoneDialog(getActivity(), getActivity(), new CustomDialogShowMsg.BindPhoneCallBack() {
                    @Override public void onSucess() {
                        bottomLayoutDismiss();
                    }

                    @Override public void onFail() {
                        bindPhoneTv.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.livecoursedetail_bottomlayout_qqlayout://QQ
                // With the client installed, the contact URL built from the Configs parts is
                // opened through an ACTION_VIEW intent; otherwise the web fallback URL is loaded
                // in the in-app web page.
                if (CompatUtils.isQQClientAvailable (mContext)) {
                    final String qqUrl = Configs.QQ_URL + Configs.QQ_CONTACT + Configs.QQ_URL_VERSION;
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(qqUrl)));
                } else {
                    final String url = Configs.QQ_HREF + Configs.QQ_CONTACT + Configs.QQ_HREF_KEYS;
                    DefaultWebViewActivity.showPage(getAppBaseActivity(),"",url);
                }
                break;
            case R.id.livecoursedetail_bottomlayout_buylayout_buy://购买课程
                if(BizUtils.checkLogin(getAppBaseActivity())) {
                    // Passes -1 as the second argument alongside the course id.
                    BuyCourseActivity.showPage(getAppBaseActivity(),courseId,-1);
                }
                break;
            case R.id.livecoursedetail_bottomlayout_openmember://开通社员
                if(BizUtils.checkLogin(getAppBaseActivity())) {
                    BuyMemberActivity.showPage(mContext, false);
                    // Records a custom analytics event for the open-member tap after the purchase
                    // page is started.
                    StatService.trackCustomKVEvent(mContext, "member_open_courseDetail", null);
                }
                break;
            case R.id.livecoursedetail_bottomlayout_signup://报名
                if(BizUtils.checkLogin(getAppBaseActivity())) {
                    // The loading dialog closes after any response; the success dialog appears
                    // only for an ok result.
                    showLoadingDialog("报名中...");
                    CourseApis.getInstance(mContext,getActivity())
                            .liveCourseSignUp(TAG,courseId, new BaseApi.OnApiResponseListener<EmptyBean>() {
                                @Override public void onApiResponse(ApiEntity<EmptyBean> result) {
                                    if(result.isOk()) {
                                        CustomToastDialog.showCustomToastDialogOk("报名成功!", getActivity(), new CustomToastDialog.DialogOkHaveShowListener() {
                                            @Override public void haveShow(CustomToastDialog customDialog) {
                                                customDialog.dismiss();
                                                // Runs once the success dialog is shown. The sign-up
                                                // button is hidden first so the entry gates stop
                                                // blocking, the bar drops to the phone-binding
                                                // state, and the page is refetched to pick up the
                                                // new sign-up flag.
                                                signUpTv.setVisibility(View.GONE);
                                                showBottomBindPhone();
                                                courseIntroLayout.setVisibility(View.GONE);
                                                getDataFromNet();
                                            }
                                        });
                                    }
                                    closeLoadingDialog();
                                }
                            });
                }
                break;
        }
    }

    /**
     * Same end state as showBottomBindPhone with a bound phone.
     */
    private void bottomLayoutDismiss() {
        bottomLayout.setVisibility(View.GONE);
        scrollView.setPadding(0,0,0,0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same receiver is registered twice, once per action; unregisterReceiver in onDestroy
        // removes every filter registered for it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcast_buy_course");
        // myBroadcastReceiver is already non-null here, because field initializers run at
        // construction, before onCreate.
        getActivity().registerReceiver(myBroadcastReceiver, intentFilter);

        IntentFilter intentFilterMember = new IntentFilter();
        intentFilterMember.addAction("broadcast_buy_member");
        getActivity().registerReceiver(myBroadcastReceiver, intentFilterMember);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(myBroadcastReceiver != null) {
            getActivity().unregisterReceiver(myBroadcastReceiver);
        }
    }

    /**
     * Refetches the course on purchase, membership or live-end broadcasts, so the bar and the
     * gates follow the new state.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        public MyBroadcastReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            //刷新课程数据
            if (intent.getAction().equals("broadcast_buy_course") || intent.getAction().equals("broadcast_buy_member") || intent.getAction().equals("broadcast_liveEnd")) {
                getDataFromNet();
            }
        }
    }

    /**
     * Created with the fragment and used for both registrations in onCreate.
     */
    private MyBroadcastReceiver myBroadcastReceiver = new MyBroadcastReceiver();

}
