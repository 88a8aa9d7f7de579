/*
 * Shows the detail screen for one live course. It reads a course id from the hosting activity's
 * intent and loads the course detail, then the course's chat room list. From these it fills in the
 * cover, title, description, notes and avatars, plus a bottom bar that offers buying, signing up,
 * opening a membership or entering the live room. Data moves from getDataFromNet to refreshView1,
 * then to getChatRoomList, then to refreshView2 and bottomLiveShow, and the fields those network
 * calls set are the state that later rendering and click handling read. Broadcasts for the actions
 * broadcast_buy_course and broadcast_buy_member, registered from onCreate to onDestroy, reload the
 * chat room list so the bottom bar can change while the screen stays open.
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
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.startschool.util.ImageLoaderUtils;
import com.zenlavex.lib_base.widget.IconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 类名: SingleLiveCourseDetailFragment.
 */
public class SingleLiveCourseDetailFragment extends AppBaseFragment implements View.OnClickListener {

    /**
     * Scroll container that onClick scrolls to the end of innerLayout when the course notes are
     * expanded.
     */
    private ScrollView scrollView;
    private LinearLayout innerLayout;

    //top
    private ImageView coverImg;
    /**
     * Favorite toggle icon; its glyph and color follow isStar, both after the detail load and
     * after each collect or cancel call succeeds.
     */
    private IconTextView collectTv;
    /**
     * Up to five student avatars, filled in order from the stuAvatar list of the chat room
     * response; any head without a matching entry keeps its layout default.
     */
    private CircleImageView head1, head2, head3, head4, head5;
    private TextView studyCountTv;
    private TextView liveCourseTag;
    private TextView courseTitleTv;
    /**
     * Shows the live status text when isCanEnter is true, otherwise the time remaining until the
     * start, built from startTimeStr.
     */
    private TextView timeRemain;
    private TextView startTime;
    /**
     * Web view that renders the course description HTML; initView prepares it with
     * BizUtils.initWebView before any content is loaded.
     */
    private ObservableWebView courseDes;

    //bottom
    private TextView courseTip;
    /**
     * Close control for the course notes; it is hidden while the notes are collapsed, and
     * showCourseTipTv is shown instead.
     */
    private LinearLayout hiddenCourseTipLayout;
    private TextView showCourseTipTv;
    /**
     * buyLayout is the whole purchase or sign-up area; buyLayoutBuy is the paid-purchase button
     * inside it, which leads to BuyCourseActivity.
     */
    private LinearLayout buyLayout, buyLayoutBuy;
    /**
     * Each is shown or hidden by refreshView2 according to course type, membership and purchase or
     * sign-up state; normalPriceTv gets strike-through only when a discount price is shown next to
     * it.
     */
    private TextView openMemberTv, signUpTv, discountPriceTv, normalPriceTv;
    private TextView notStartTv;
    /**
     * Enter-live or replay button; bottomLiveShow makes it visible only when isCanEnter is true
     * and liveState is -1, 0 or 1.
     */
    private LinearLayout liveStartLayout;
    private ImageView liveStartIcon;
    private TextView liveStartTv;

    //rightTop
    private IconTextView shareTv;

    /**
     * Copied from the first chat room in getChatRoomList; bottomLiveShow and refreshView2 branch
     * on -1, 0 and 1, and the value is passed to LivePlayerActivity.
     */
    private int liveState;
    /**
     * Chat room id as a string, passed to the player; it stays null until a chat room list with at
     * least one entry has loaded.
     */
    private String id;
    /**
     * Sum of the real and dummy study counts from the course bean, shown as the participant count.
     */
    private int studyCount;
    /**
     * Chosen by the server per chat room; decides whether the bottom bar shows the live or replay
     * button or a countdown.
     */
    private boolean isCanEnter;
    private int afterLiveTime;
    /**
     * startTimeStr feeds both countdown texts, and startTimeDes is the start time description
     * shown under the title.
     */
    private String startTimeStr;
    private String startTimeDes;
    private String roomId;
    /**
     * Favorite flag; it decides whether a tap on the favorite icon calls collect or
     * cancel-collect, and flips only after that call succeeds.
     */
    private boolean isStar;
    /**
     * isSignUp, isBuy and isOwn come from the course detail response. The sign-up flow also sets
     * isSignUp locally, and refreshView2 combines all three with course type and membership to
     * pick the bottom bar.
     */
    private boolean isSignUp;
    private boolean isBuy;
    private boolean isOwn;

    /**
     * Re-read from the activity intent extra "courseId" on every getDataFromNet call, then used
     * for each course API call and each page launched from this screen.
     */
    private String courseId;
    private String coverUrl;
    private String courseUrl;
    private String title;

    /**
     * Set only after a successful detail load. Rendering methods and sharing read it, so they
     * depend on that load having finished.
     */
    private CourseDetailEntity.CourseBean courseBean;

    /**
     * Created with the fragment, so onDestroy always has an instance to unregister.
     */
    private MyBroadcastReceiver myBroadcastReceiver = new MyBroadcastReceiver();

    ChatRoomListEntity.ChatRoomListBean chatRoomListBean;
    private long timeMask;
    private boolean liveIsOver;
    private long videoTime;

    private long chatroomTotalTime;

    /**
     * Inflates the layout, wires the views and listeners, then starts the first detail load; the
     * views must exist before getDataFromNet's callbacks write to them.
     */
    @Override
    public View loadContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root layout params in the XML are not applied
        // against the container.
        View view = inflater.inflate(R.layout.frag_singlelivecoursedetail, null);

        // Must run before initListener, which sets listeners on fields assigned here such as
        // hiddenCourseTipLayout and signUpTv.
        initView(view);
        initListener(view);
        getDataFromNet();

        return view;
    }

    /**
     * 初始化view事件
     */
    private void initListener(View view) {
        // Listeners are set on the back, favorite, share, notes open and close, QQ contact, buy,
        // live start, sign-up and open-member controls. All of them dispatch to this fragment's
        // onClick, keyed by view id.
        view.findViewById(R.id.livecoursedetail_topview_back).setOnClickListener(this);
        view.findViewById(R.id.livecoursedetail_topview_collect).setOnClickListener(this);
        view.findViewById(R.id.livecoursedetail_topview_share).setOnClickListener(this);

        hiddenCourseTipLayout.setOnClickListener(this);
        showCourseTipTv.setOnClickListener(this);
        view.findViewById(R.id.livecoursedetail_bottomlayout_qqlayout).setOnClickListener(this);
        view.findViewById(R.id.livecoursedetail_bottomlayout_buylayout_buy).setOnClickListener(this);
        liveStartLayout.setOnClickListener(this);
        signUpTv.setOnClickListener(this);
        openMemberTv.setOnClickListener(this);
    }

    /**
     * On every resume of a logged-in user, it logs in through BizUtils and loads the full course
     * detail again, so the bottom bar can reflect changes such as purchases made on other pages.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (PMNewsSpf.getInstance().isUserLogin()) {
            BizUtils.login(mContext, TAG, this.getAppBaseActivity());
            getDataFromNet();
        }
    }

    /**
     * 初始化view
     */
    private void initView(View view) {

        // Looks up every view the rest of the fragment writes to; these casts must match the
        // widget types in frag_singlelivecoursedetail.
        scrollView = (ScrollView) view.findViewById(R.id.singlelivecoursedetail_scrollview);
        innerLayout = (LinearLayout) view.findViewById(R.id.innerlayout);

        coverImg = (ImageView) view.findViewById(R.id.livecoursedetail_topview_img);
        collectTv = (IconTextView) view.findViewById(R.id.livecoursedetail_topview_collect);
        head1 = (CircleImageView) view.findViewById(R.id.livecoursedetail_topview_userimg1);
        head2 = (CircleImageView) view.findViewById(R.id.livecoursedetail_topview_userimg2);
        head3 = (CircleImageView) view.findViewById(R.id.livecoursedetail_topview_userimg3);
        head4 = (CircleImageView) view.findViewById(R.id.livecoursedetail_topview_userimg4);
        head5 = (CircleImageView) view.findViewById(R.id.livecoursedetail_topview_userimg5);
        studyCountTv = (TextView) view.findViewById(R.id.livecoursedetail_topview_studycount);
        liveCourseTag = (TextView) view.findViewById(R.id.livecoursedetail_topview_livecoursetag);
        courseTitleTv = (TextView) view.findViewById(R.id.livecoursedetail_topview_title);
        timeRemain = (TextView) view.findViewById(R.id.livecoursedetail_topview_timeremain);
        startTime = (TextView) view.findViewById(R.id.livecoursedetail_topview_starttime);
        courseDes = (ObservableWebView) view.findViewById(R.id.livecoursedetail_topview_courseintro);
        // Prepares the description web view once, before refreshView1 loads HTML into it.
        BizUtils.initWebView(courseDes);

        courseTip = (TextView) view.findViewById(R.id.livecoursedetail_footerview_tipcontent);
        hiddenCourseTipLayout = (LinearLayout) view.findViewById(R.id.livecoursedetail_footerview_closelayout);
        showCourseTipTv = (TextView) view.findViewById(R.id.livecoursedetail_footerview_opentv);

        buyLayout = (LinearLayout) view.findViewById(R.id.livecoursedetail_bottomlayout_buylayout);
        buyLayoutBuy = (LinearLayout) view.findViewById(R.id.livecoursedetail_bottomlayout_buylayout_buy);
        openMemberTv = (TextView) view.findViewById(R.id.livecoursedetail_bottomlayout_openmember);
        signUpTv = (TextView) view.findViewById(R.id.livecoursedetail_bottomlayout_signup);
        discountPriceTv = (TextView) view.findViewById(R.id.livecoursedetail_bottomlayout_discountprice);
        normalPriceTv = (TextView) view.findViewById(R.id.livecoursedetail_bottomlayout_normalprice);
        notStartTv = (TextView) view.findViewById(R.id.livecoursedetail_bottomlayout_notstart);
        liveStartLayout = (LinearLayout) view.findViewById(R.id.livecoursedetail_bottomlayout_start);
        liveStartIcon = (ImageView) view.findViewById(R.id.livecoursedetail_bottomlayout_starticon);
        liveStartTv = (TextView) view.findViewById(R.id.livecoursedetail_bottomlayout_starttv);
    }


    /**
     * 从网络获取数据
     */
    private void getDataFromNet() {
        // The id comes from the hosting activity's intent extras, not from fragment arguments, so
        // the activity must be started with a "courseId" string extra.
        courseId = this.getActivity().getIntent().getStringExtra("courseId");
        showAVLoading();

        // Asynchronous detail request. On success with a non-null body it stores course fields,
        // updates the favorite icon, renders the static part via refreshView1 and then chains
        // getChatRoomList. A failed result shows an error view instead.
        CourseApis.getInstance(mContext, getActivity()).getCourseDetail(TAG, courseId, new BaseApi.OnApiResponseListener<CourseDetailEntity>() {
            @Override
            public void onApiResponse(ApiEntity<CourseDetailEntity> result) {
                if (result.isOk()) {
                    CourseDetailEntity courseDetailEntity = result.getResult();
                    if (courseDetailEntity != null) {
                        courseBean = courseDetailEntity.getCourse();
                        coverUrl = courseBean.getCoverUrl();
                        courseUrl = courseBean.getCourseUrl();
                        title = courseBean.getName();
                        // For example, 120 real learners plus 30 dummy learners gives studyCount
                        // 150, displayed as "150人正在参与".
                        studyCount = courseBean.getStydyUserCount() + courseBean.getDummyStydyUserCount();
                        isStar = courseDetailEntity.isIsStar();

                        // A starred course gets the orange-red color and the collected glyph;
                        // otherwise the icon is opaque white with the not-collected glyph.
                        collectTv.setTextColor(!isStar ? 0xFFFFFFFF : Color.parseColor("#fc4825"));
                        collectTv.setText(!isStar ? SingleLiveCourseDetailFragment.this.getResources().getString(R.string.ic_notcollect)
                                : SingleLiveCourseDetailFragment.this.getResources().getString(R.string.ic_havecollect));

                        isBuy = courseDetailEntity.isIsBuy();
                        isOwn = courseDetailEntity.isIsOwn();
                        isSignUp = courseDetailEntity.isIsSignUp();

                        // The static part is rendered before the chat room request, because
                        // refreshView2 later reads courseBean, which is assigned just above.
                        refreshView1();

                        // Chaining here guarantees the chat room response is rendered only after
                        // courseBean is set.
                        getChatRoomList();

                    }
                } else {
                    // Only a non-ok result reaches this branch; an ok result with a null entity
                    // leaves the screen unchanged apart from closing the loading indicator.
                    SingleLiveCourseDetailFragment.this.showErrorView("", "网络不可达");
                }

                // Runs after every outcome, so the loading indicator opened in getDataFromNet is
                // always closed when the response arrives.
                SingleLiveCourseDetailFragment.this.closeAVLoading();
            }
        });

    }

    /**
     * Loads the course's chat rooms. It returns silently on a failed result, a null body or an
     * empty list. Otherwise it copies live fields from the first room only, redraws the status and
     * bottom bar through refreshView2, and then shows avatars. It is also reached from the sign-up
     * success dialog and from the broadcast receiver.
     */
    private void getChatRoomList() {
        CourseApis.getInstance(mContext, getActivity()).getChatRoomList(TAG, courseId, new BaseApi.OnApiResponseListener<ChatRoomListEntity>() {
            @Override
            public void onApiResponse(ApiEntity<ChatRoomListEntity> result) {
                if (!result.isOk()) {
                    return;
                }
                if (result.getResult() == null) {
                    return;
                }

                List<ChatRoomListEntity.ChatRoomListBean> chatRoomList = result.getResult().getChatRoomList();
                if (ArrayUtils.isEmpty(chatRoomList)) {
                    return;
                }

                // Only the first chat room is used; any further rooms in the list are ignored.
                chatRoomListBean = chatRoomList.get(0);
                liveState = chatRoomListBean.getLiveState();
                roomId = chatRoomListBean.getYunxinRoomId();
                id = String.valueOf(chatRoomListBean.getId());
                afterLiveTime = chatRoomListBean.getAfterLiveTime();
                startTimeStr = chatRoomListBean.getStartTimeStr();
                startTimeDes = chatRoomListBean.getStartTimeDes();
                isCanEnter = chatRoomListBean.isIsCanEnter();

                // Redraws before the avatars are loaded, so a failure in the avatar part does not
                // leave the live status stale.
                refreshView2();

                // Each of the five head views is filled only if the list reaches its position. For
                // example, three URLs fill head1 to head3, and head4 and head5 keep their previous
                // image. URLs past the fifth are ignored.
                List<String> heads = result.getResult().getStuAvatar();
                if (!ArrayUtils.isEmpty(heads)) {
                    if (heads.size() >= 1) {
                        ImageLoaderUtils.showHeaderImg(mContext, head1, heads.get(0));
                    }
                    if (heads.size() >= 2) {
                        ImageLoaderUtils.showHeaderImg(mContext, head2, heads.get(1));
                    }
                    if (heads.size() >= 3) {
                        ImageLoaderUtils.showHeaderImg(mContext, head3, heads.get(2));
                    }
                    if (heads.size() >= 4) {
                        ImageLoaderUtils.showHeaderImg(mContext, head4, heads.get(3));
                    }
                    if (heads.size() >= 5) {
                        ImageLoaderUtils.showHeaderImg(mContext, head5, heads.get(4));
                    }
                }

            }
        });
    }

    /**
     * Renders the parts that depend only on the detail response: cover, participant count,
     * optional name tag, title, description HTML and course notes.
     */
    private void refreshView1() {
        //顶部部分
        ImageLoaderHelper.showImage(mContext, coverImg, coverUrl, R.drawable.loading_bg);

        studyCountTv.setText(studyCount + "人正在参与");
        // The tag view is hidden when the tag is null or empty and otherwise shows the tag text;
        // it is never set back to visible here.
        if (null != courseBean.getInfo1().getCourseNameTag()) {
            if (!"".equals(courseBean.getInfo1().getCourseNameTag())) {
                liveCourseTag.setText(courseBean.getInfo1().getCourseNameTag());
            } else {
                liveCourseTag.setVisibility(View.GONE);
            }
        } else {
            liveCourseTag.setVisibility(View.GONE);
        }
        courseTitleTv.setText(title);

        // The description is trimmed before formatting, and formatting happens before the "left"
        // replacement below.
        String content = BizUtils.formatHtml(courseBean.getDescription().trim());
        // Every "left" substring in the markup becomes "center", because this is a plain text
        // replacement across the whole string, not only alignment values. The markup is loaded as
        // plain UTF-8 HTML, not URL-encoded data.
        courseDes.loadDataWithBaseURL(null, content.replace("left", "center").trim(), "text/html", "UTF-8", null);

        //底部部分
        courseTip.setText(courseBean.getInfo1().getClassNotes().replace("<br>","\n").replace("<br/>","\n"));
    }

    /**
     * Renders the parts that need the chat room data: start description, status text and the
     * bottom bar. It first applies the signed-up view, then lets the course-type rules below
     * override visibilities unless the user owns the course. An owned course always ends in
     * bottomLiveShow.
     */
    private void refreshView2() {
        startTime.setText(startTimeDes);

        // When entry is allowed, liveState -1 gives the replay text and 0 or 1 give the live text;
        // any other state leaves the previous text. When entry is not allowed, the text wraps
        // startTimeStr, as in "时间  (2小时)后".
        if (isCanEnter) {
            switch (liveState) {
                case -1:
                    timeRemain.setText("直播已结束,可观看回放");
                    break;
                case 0:
                    timeRemain.setText("正在直播");
                    break;
                case 1:
                    timeRemain.setText("正在直播");
                    break;
                default:
                    break;
            }
        } else {
            timeRemain.setText("时间  (" + startTimeStr + ")" + "后");
        }

        // This early call can be overwritten by the switch below. For course type 1 with member
        // course type "3" and a non-member user, the open-member button is shown afterwards even
        // though the user is signed up.
        if (isSignUp) {
            //用来控制底部的界面当前的展示效果（购买,报名区域）
            bottomLiveShow();
        }

        String memberCourseType = courseBean.getInfo1().getMemberCourseType();
        int courseType = courseBean.getCourseType();
        // Case 1 branches on the member course type string, case 2 on advanced membership then
        // purchase, and case 8 on purchase then membership level. Any other course type, or a null
        // member course type, changes nothing here.
        if (!isOwn) {
            switch (courseType) {
                case 1:
                    if (null != memberCourseType) {
                        switch (memberCourseType) {
                            // Members who have not signed up get the sign-up button. Non-members
                            // who have not bought get the buy button, priced from the info1 price
                            // fields. Anyone else gets the live bar.
                            case "1":
                                if (PMNewsSpf.getInstance().isMember()) {//是会员的
                                    if (!isSignUp) {
                                        buyLayout.setVisibility(View.VISIBLE);
                                        liveStartLayout.setVisibility(View.GONE);
                                        notStartTv.setVisibility(View.GONE);
                                        buyLayoutBuy.setVisibility(View.GONE);
                                        signUpTv.setVisibility(View.VISIBLE);
                                    } else {
                                        bottomLiveShow();
                                    }
                                } else {//不是会员的
                                    if (!isBuy) {
                                        buyLayout.setVisibility(View.VISIBLE);
                                        liveStartLayout.setVisibility(View.GONE);
                                        notStartTv.setVisibility(View.GONE);
                                        buyLayoutBuy.setVisibility(View.VISIBLE);
                                        signUpTv.setVisibility(View.GONE);
                                        openMemberTv.setVisibility(View.GONE);
                                        // A null or empty discount price falls back to the plain
                                        // price on the button, and normalPriceTv is left as it
                                        // was. With discount "99" and price "199", the
                                        // struck-through text is "原价199" and the button reads
                                        // "购买课程(￥99)".
                                        if (null != courseBean.getInfo1().getDiscountPrice()) {
                                            if (!"".equals(courseBean.getInfo1().getDiscountPrice())) {
                                                normalPriceTv.setText("原价" + courseBean.getInfo1().getPrice());
                                                normalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                                discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getDiscountPrice() + ")");
                                            } else {
                                                discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getPrice() + ")");
                                            }
                                        } else {
                                            discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getPrice() + ")");
                                        }
                                    } else {
                                        bottomLiveShow();
                                    }
                                }
                                break;
                            // This type branches only on sign-up state and ignores membership; it
                            // reuses the same visibility set as the member branch of type "1".
                            case "2":
                                if (!isSignUp) {
                                    buyLayout.setVisibility(View.VISIBLE);
                                    liveStartLayout.setVisibility(View.GONE);
                                    notStartTv.setVisibility(View.GONE);
                                    buyLayoutBuy.setVisibility(View.GONE);
                                    signUpTv.setVisibility(View.VISIBLE);
                                } else {
                                    bottomLiveShow();
                                }
                                break;
                            // Members see sign-up or the live bar depending on isSignUp.
                            // Non-members only see the open-member button, and buyLayout
                            // visibility is not touched here.
                            case "3":
                                if (PMNewsSpf.getInstance().isMember()) {
                                    if (!isSignUp) {
                                        signUpTv.setVisibility(View.VISIBLE);
                                        buyLayoutBuy.setVisibility(View.GONE);
                                        openMemberTv.setVisibility(View.GONE);
                                    } else {
                                        bottomLiveShow();
                                    }
                                } else {
                                    openMemberTv.setVisibility(View.VISIBLE);
                                    signUpTv.setVisibility(View.GONE);
                                    buyLayoutBuy.setVisibility(View.GONE);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 2:
                    // Advanced members skip purchase entirely and go to the live bar. Other users
                    // who have not bought see the buy button, priced from memberPrice for members
                    // and userPrice for everyone else.
                    if (!PMNewsSpf.getInstance().isAdVanceMember()) {
                        if (!isBuy) {
                            buyLayoutBuy.setVisibility(View.VISIBLE);
                            signUpTv.setVisibility(View.GONE);
                            openMemberTv.setVisibility(View.GONE);
                            if (PMNewsSpf.getInstance().isMember()) {
                                // In this branch and in case 8, a null or empty discount price
                                // also clears normalPriceTv, so a struck-through original price
                                // from an earlier render does not remain.
                                if (null != courseBean.getInfo1().getMemberPrice().getDiscountPrice()) {
                                    if (!"".equals(courseBean.getInfo1().getMemberPrice().getDiscountPrice())) {
                                        normalPriceTv.setText("原价" + courseBean.getInfo1().getMemberPrice().getPrice());
                                        normalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getMemberPrice().getDiscountPrice() + ")");
                                    } else {
                                        normalPriceTv.setText("");
                                        discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getMemberPrice().getPrice() + ")");
                                    }
                                } else {
                                    normalPriceTv.setText("");
                                    discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getMemberPrice().getPrice() + ")");
                                }
                            } else {
                                if (null != courseBean.getInfo1().getUserPrice().getDiscountPrice()) {
                                    if (!"".equals(courseBean.getInfo1().getUserPrice().getDiscountPrice())) {
                                        normalPriceTv.setText("原价" + courseBean.getInfo1().getUserPrice().getPrice());
                                        normalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getUserPrice().getDiscountPrice() + ")");
                                    } else {
                                        normalPriceTv.setText("");
                                        discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getUserPrice().getPrice() + ")");
                                    }
                                } else {
                                    normalPriceTv.setText("");
                                    discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getUserPrice().getPrice() + ")");
                                }
                            }
                        } else {
                            bottomLiveShow();
                        }
                    } else {
                        bottomLiveShow();
                    }
                    break;
                // Unlike case 2, advanced members still have to buy; they are priced from
                // advancedMemberPrice, plain members from memberPrice and non-members from
                // userPrice.
                case 8:
                    if (!isBuy) {
                        buyLayoutBuy.setVisibility(View.VISIBLE);
                        signUpTv.setVisibility(View.GONE);
                        openMemberTv.setVisibility(View.GONE);
                        if (PMNewsSpf.getInstance().isMember()) {
                            if (!PMNewsSpf.getInstance().isAdVanceMember()) {
                                if (null != courseBean.getInfo1().getMemberPrice().getDiscountPrice()) {
                                    if (!"".equals(courseBean.getInfo1().getMemberPrice().getDiscountPrice())) {
                                        normalPriceTv.setText("原价" + courseBean.getInfo1().getMemberPrice().getPrice());
                                        normalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getMemberPrice().getDiscountPrice() + ")");
                                    } else {
                                        normalPriceTv.setText("");
                                        discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getMemberPrice().getPrice() + ")");
                                    }
                                } else {
                                    normalPriceTv.setText("");
                                    discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getMemberPrice().getPrice() + ")");
                                }
                            } else {
                                if (null != courseBean.getInfo1().getAdvancedMemberPrice().getDiscountPrice()) {
                                    if (!"".equals(courseBean.getInfo1().getAdvancedMemberPrice().getDiscountPrice())) {
                                        normalPriceTv.setText("原价" + courseBean.getInfo1().getAdvancedMemberPrice().getPrice());
                                        normalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getAdvancedMemberPrice().getDiscountPrice() + ")");
                                    } else {
                                        normalPriceTv.setText("");
                                        discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getAdvancedMemberPrice().getPrice() + ")");
                                    }
                                } else {
                                    normalPriceTv.setText("");
                                    discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getAdvancedMemberPrice().getPrice() + ")");
                                }
                            }
                        } else {
                            if (null != courseBean.getInfo1().getUserPrice().getDiscountPrice()) {
                                if (!"".equals(courseBean.getInfo1().getUserPrice().getDiscountPrice())) {
                                    normalPriceTv.setText("原价" + courseBean.getInfo1().getUserPrice().getPrice());
                                    normalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getUserPrice().getDiscountPrice() + ")");
                                } else {
                                    normalPriceTv.setText("");
                                    discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getUserPrice().getPrice() + ")");
                                }
                            } else {
                                normalPriceTv.setText("");
                                discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getUserPrice().getPrice() + ")");
                            }
                        }
                    } else {
                        bottomLiveShow();
                    }
                    break;
                default:
                    break;
            }
        } else {
            bottomLiveShow();
        }
    }

    /**
     * Renders the static and chat-room-dependent parts together in one pass. Unlike refreshView1,
     * it sizes the cover and loads the description without BizUtils.formatHtml or the "left"
     * replacement. It reads the same fields, so it needs both network loads to have filled them.
     */
    private void refreshView() {
        //课程封面图
        ImageLoaderHelper.showImage(mContext, coverImg, coverUrl, R.drawable.loading_bg);
        //设置高度
        int width = UiUtils.getWindowWidth(mContext);
        // Keeps the cover at a 648:365 width-to-height ratio using integer division. For example,
        // a 1080-pixel-wide window gives 1080 * 365 / 648 = 608.
        int height = width * 365 / 648;
        // Changing the existing layout params height takes effect on the next layout pass; no new
        // params object is set.
        coverImg.getLayoutParams().height = height;

        //参与人数
        studyCountTv.setText(studyCount + "人正在参与");


        if (null != courseBean.getInfo1().getCourseNameTag()) {
            if (!"".equals(courseBean.getInfo1().getCourseNameTag())) {
                liveCourseTag.setText(courseBean.getInfo1().getCourseNameTag());
            } else {
                liveCourseTag.setVisibility(View.GONE);
            }
        } else {
            liveCourseTag.setVisibility(View.GONE);
        }

        //课程简介部分
        courseTitleTv.setText(title);
        // The raw description is loaded as HTML with a null base URL, so relative links in it have
        // no base to resolve against.
        courseDes.loadDataWithBaseURL(null, courseBean.getDescription().trim(), "text/html", "UTF-8", null);

        //课程须知部分
        courseTip.setText(courseBean.getInfo1().getClassNotes().replace("<br>","\n").replace("<br/>","\n"));

        //开课时间
        startTime.setText(startTimeDes);

        // Same override rule as in refreshView2: the course-type switch below may change the
        // visibilities set by this call.
        if (isSignUp) {
            //用来控制底部的界面当前的展示效果（购买,报名区域）
            bottomLiveShow();
        }

        // The membership and pricing rules below follow the same branch structure as refreshView2,
        // so a change to one set of rules generally needs the same change in the other.
        String memberCourseType = courseBean.getInfo1().getMemberCourseType();
        int courseType = courseBean.getCourseType();
        if (!isOwn) {
            switch (courseType) {
                case 1:
                    if (null != memberCourseType) {
                        switch (memberCourseType) {
                            case "1":
                                if (PMNewsSpf.getInstance().isMember()) {//是会员的
                                    if (!isSignUp) {
                                        buyLayout.setVisibility(View.VISIBLE);
                                        liveStartLayout.setVisibility(View.GONE);
                                        notStartTv.setVisibility(View.GONE);
                                        buyLayoutBuy.setVisibility(View.GONE);
                                        signUpTv.setVisibility(View.VISIBLE);
                                    } else {
                                        bottomLiveShow();
                                    }
                                } else {//不是会员的
                                    if (!isBuy) {
                                        buyLayout.setVisibility(View.VISIBLE);
                                        liveStartLayout.setVisibility(View.GONE);
                                        notStartTv.setVisibility(View.GONE);
                                        buyLayoutBuy.setVisibility(View.VISIBLE);
                                        signUpTv.setVisibility(View.GONE);
                                        openMemberTv.setVisibility(View.GONE);
                                        if (null != courseBean.getInfo1().getDiscountPrice()) {
                                            if (!"".equals(courseBean.getInfo1().getDiscountPrice())) {
                                                normalPriceTv.setText("原价" + courseBean.getInfo1().getPrice());
                                                normalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                                discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getDiscountPrice() + ")");
                                            } else {
                                                discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getPrice() + ")");
                                            }
                                        } else {
                                            discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getPrice() + ")");
                                        }
                                    } else {
                                        bottomLiveShow();
                                    }
                                }
                                break;
                            case "2":
                                if (!isSignUp) {
                                    buyLayout.setVisibility(View.VISIBLE);
                                    liveStartLayout.setVisibility(View.GONE);
                                    notStartTv.setVisibility(View.GONE);
                                    buyLayoutBuy.setVisibility(View.GONE);
                                    signUpTv.setVisibility(View.VISIBLE);
                                } else {
                                    bottomLiveShow();
                                }
                                break;
                            case "3":
                                if (PMNewsSpf.getInstance().isMember()) {
                                    if (!isSignUp) {
                                        signUpTv.setVisibility(View.VISIBLE);
                                        buyLayoutBuy.setVisibility(View.GONE);
                                        openMemberTv.setVisibility(View.GONE);
                                    } else {
                                        bottomLiveShow();
                                    }
                                } else {
                                    openMemberTv.setVisibility(View.VISIBLE);
                                    signUpTv.setVisibility(View.GONE);
                                    buyLayoutBuy.setVisibility(View.GONE);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 2:
                    if (!PMNewsSpf.getInstance().isAdVanceMember()) {
                        if (!isBuy) {
                            buyLayoutBuy.setVisibility(View.VISIBLE);
                            signUpTv.setVisibility(View.GONE);
                            openMemberTv.setVisibility(View.GONE);
                            if (PMNewsSpf.getInstance().isMember()) {
                                if (null != courseBean.getInfo1().getMemberPrice().getDiscountPrice()) {
                                    if (!"".equals(courseBean.getInfo1().getMemberPrice().getDiscountPrice())) {
                                        normalPriceTv.setText("原价" + courseBean.getInfo1().getMemberPrice().getPrice());
                                        normalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getMemberPrice().getDiscountPrice() + ")");
                                    } else {
                                        normalPriceTv.setText("");
                                        discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getMemberPrice().getPrice() + ")");
                                    }
                                } else {
                                    normalPriceTv.setText("");
                                    discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getMemberPrice().getPrice() + ")");
                                }
                            } else {
                                if (null != courseBean.getInfo1().getUserPrice().getDiscountPrice()) {
                                    if (!"".equals(courseBean.getInfo1().getUserPrice().getDiscountPrice())) {
                                        normalPriceTv.setText("原价" + courseBean.getInfo1().getUserPrice().getPrice());
                                        normalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getUserPrice().getDiscountPrice() + ")");
                                    } else {
                                        normalPriceTv.setText("");
                                        discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getUserPrice().getPrice() + ")");
                                    }
                                } else {
                                    normalPriceTv.setText("");
                                    discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getUserPrice().getPrice() + ")");
                                }
                            }
                        } else {
                            bottomLiveShow();
                        }
                    } else {
                        bottomLiveShow();
                    }
                    break;
                case 8:
                    if (!isBuy) {
                        buyLayoutBuy.setVisibility(View.VISIBLE);
                        signUpTv.setVisibility(View.GONE);
                        openMemberTv.setVisibility(View.GONE);
                        if (PMNewsSpf.getInstance().isMember()) {
                            if (!PMNewsSpf.getInstance().isAdVanceMember()) {
                                if (null != courseBean.getInfo1().getMemberPrice().getDiscountPrice()) {
                                    if (!"".equals(courseBean.getInfo1().getMemberPrice().getDiscountPrice())) {
                                        normalPriceTv.setText("原价" + courseBean.getInfo1().getMemberPrice().getPrice());
                                        normalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getMemberPrice().getDiscountPrice() + ")");
                                    } else {
                                        normalPriceTv.setText("");
                                        discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getMemberPrice().getPrice() + ")");
                                    }
                                } else {
                                    normalPriceTv.setText("");
                                    discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getMemberPrice().getPrice() + ")");
                                }
                            } else {
                                if (null != courseBean.getInfo1().getAdvancedMemberPrice().getDiscountPrice()) {
                                    if (!"".equals(courseBean.getInfo1().getAdvancedMemberPrice().getDiscountPrice())) {
                                        normalPriceTv.setText("原价" + courseBean.getInfo1().getAdvancedMemberPrice().getPrice());
                                        normalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getAdvancedMemberPrice().getDiscountPrice() + ")");
                                    } else {
                                        normalPriceTv.setText("");
                                        discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getAdvancedMemberPrice().getPrice() + ")");
                                    }
                                } else {
                                    normalPriceTv.setText("");
                                    discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getAdvancedMemberPrice().getPrice() + ")");
                                }
                            }
                        } else {
                            if (null != courseBean.getInfo1().getUserPrice().getDiscountPrice()) {
                                if (!"".equals(courseBean.getInfo1().getUserPrice().getDiscountPrice())) {
                                    normalPriceTv.setText("原价" + courseBean.getInfo1().getUserPrice().getPrice());
                                    normalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getUserPrice().getDiscountPrice() + ")");
                                } else {
                                    normalPriceTv.setText("");
                                    discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getUserPrice().getPrice() + ")");
                                }
                            } else {
                                normalPriceTv.setText("");
                                discountPriceTv.setText("购买课程(￥" + courseBean.getInfo1().getUserPrice().getPrice() + ")");
                            }
                        }
                    } else {
                        bottomLiveShow();
                    }
                    break;
                default:
                    break;
            }
        } else {
            bottomLiveShow();
        }
    }

    /**
     * Switches the bottom bar from buying to the live area. The purchase block is always hidden
     * first. Then, if entry is allowed, liveState picks the replay or enter-live button; otherwise
     * a countdown text replaces the button.
     */
    private void bottomLiveShow() {
        buyLayout.setVisibility(View.GONE);
        if (isCanEnter) {
            switch (liveState) {
                case -1:
                    liveStartLayout.setVisibility(View.VISIBLE);
                    // Replay state shows text only, and the animated icon is hidden.
                    liveStartIcon.setVisibility(View.GONE);
                    liveStartTv.setText("直播回放");
                    notStartTv.setVisibility(View.GONE);
                    break;
                case 0:
                    liveStartLayout.setVisibility(View.VISIBLE);
                    liveStartIcon.setVisibility(View.VISIBLE);
                    liveStartIcon.setImageResource(R.drawable.live_animation_white);
                    // The cast relies on live_animation_white being an animation-list drawable;
                    // the animation is started each time this state is rendered.
                    AnimationDrawable animationDrawable1 = (AnimationDrawable) liveStartIcon.getDrawable();
                    animationDrawable1.start();
                    liveStartTv.setText("进入直播");
                    notStartTv.setVisibility(View.GONE);
                    break;
                case 1:
                    liveStartLayout.setVisibility(View.VISIBLE);
                    liveStartIcon.setVisibility(View.VISIBLE);
                    liveStartIcon.setImageResource(R.drawable.live_animation_white);
                    AnimationDrawable animationDrawable = (AnimationDrawable) liveStartIcon.getDrawable();
                    animationDrawable.start();
                    liveStartTv.setText("进入直播");
                    notStartTv.setVisibility(View.GONE);
                    break;
                // An unknown liveState with entry allowed changes nothing besides hiding
                // buyLayout, so whatever the bar showed before stays visible.
                default:
                    break;
            }
        } else {
            // For example, a startTimeStr of "2小时" shows "距离直播还有2小时", and the enter button is
            // hidden.
            notStartTv.setVisibility(View.VISIBLE);
            notStartTv.setText("距离直播还有" + startTimeStr);
            liveStartLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches by view id. Favorite, buy, open-member, sign-up and live start first pass
     * BizUtils.checkLogin and do nothing if it returns false. Network actions update the UI only
     * inside their success callbacks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.livecoursedetail_footerview_closelayout:
                // Collapsing hides the notes and their close control and brings back the open
                // control; the open case below does the reverse.
                courseTip.setVisibility(View.GONE);
                showCourseTipTv.setVisibility(View.VISIBLE);
                hiddenCourseTipLayout.setVisibility(View.GONE);
                break;
            case R.id.livecoursedetail_footerview_opentv:
                showCourseTipTv.setVisibility(View.GONE);
                hiddenCourseTipLayout.setVisibility(View.VISIBLE);
                courseTip.setVisibility(View.VISIBLE);
                // Scrolls after the notes become visible so the expanded notes are on screen.
                BizUtils.scrollToBottom(scrollView, innerLayout);
                break;
            case R.id.livecoursedetail_topview_back:
                getActivity().finish();
                break;
            case R.id.livecoursedetail_topview_collect:
                if (BizUtils.checkLogin(this.getAppBaseActivity())) {
                    // isStar is mapped to 0 or 1 to choose between collect and cancel-collect. A
                    // failed call leaves the icon and isStar unchanged and shows nothing.
                    switch (isStar ? 1 : 0) {
                        case 0:
                            CourseApis.getInstance(mContext, getActivity()).courseCollect(TAG, courseId, new BaseApi.OnApiResponseListener<String>() {
                                @Override
                                public void onApiResponse(ApiEntity<String> result) {
                                    if (result.isOk()) {
                                        collectTv.setTextColor(Color.parseColor("#fc4825"));
                                        collectTv.setText(SingleLiveCourseDetailFragment.this.getResources().getString(R.string.ic_havecollect));
                                        isStar = true;
                                        showToast("收藏成功");
                                    }
                                }
                            });
                            break;
                        case 1:
                            CourseApis.getInstance(mContext, getActivity()).courseCancelCollect(TAG, courseId, new BaseApi.OnApiResponseListener<String>() {
                                @Override
                                public void onApiResponse(ApiEntity<String> result) {
                                    if (result.isOk()) {
                                        collectTv.setTextColor(0xFFFFFFFF);
                                        collectTv.setText(SingleLiveCourseDetailFragment.this.getResources().getString(R.string.ic_notcollect));
                                        isStar = false;
                                        showToast("取消收藏成功");
                                    }
                                }
                            });
                            break;
                        default:
                            break;
                    }
                }
                break;
            case R.id.livecoursedetail_topview_share:
                // No platform list is passed, and share receives null for it.
                String[] plats = null;
                // Sharing needs a completed detail load; before it, the tap does nothing.
                if (courseBean != null) {
                    this.getAppBaseActivity().share(title, courseBean.getIntroduce(), courseUrl, courseBean.getCoverUrl(), plats);
                }
                break;
            case R.id.livecoursedetail_bottomlayout_qqlayout:
                // Opens the QQ client through a VIEW intent built from Configs constants when it
                // is available; otherwise the web contact page built from other Configs constants
                // opens in DefaultWebViewActivity.
                if (CompatUtils.isQQClientAvailable(mContext)) {
                    String qqUrl = Configs.QQ_URL + Configs.QQ_CONTACT + Configs.QQ_URL_VERSION;
                    Intent i = new Intent("android.intent.action.VIEW", Uri.parse(qqUrl));
                    startActivity(i);
                } else {
                    String qqUrl = Configs.QQ_HREF + Configs.QQ_CONTACT + Configs.QQ_HREF_KEYS;
                    DefaultWebViewActivity.showPage(this.getAppBaseActivity(), "", qqUrl);
                }
                break;
            case R.id.livecoursedetail_bottomlayout_buylayout_buy:
                if (BizUtils.checkLogin(this.getAppBaseActivity())) {
                    // Opens the course purchase page for the current courseId with -1 as its
                    // second argument.
                    BuyCourseActivity.showPage(this.getAppBaseActivity(), courseId, -1);
                }
                break;
            case R.id.livecoursedetail_bottomlayout_openmember:
                if (BizUtils.checkLogin(this.getAppBaseActivity())) {
                    BuyMemberActivity.showPage(mContext, false);
                    // Records a custom statistics event each time the membership page is opened
                    // from this screen.
                    StatService.trackCustomKVEvent(mContext, "member_open_courseDetail", null);
                }
                break;
            case R.id.livecoursedetail_bottomlayout_signup:
                if (BizUtils.checkLogin(this.getAppBaseActivity())) {
                    // The loading dialog is closed as soon as a response arrives. On a failed
                    // result no message is shown and the button stays as it was.
                    showLoadingDialog("报名中...");
                    CourseApis.getInstance(mContext, getActivity()).liveCourseSignUp(TAG, courseId, new BaseApi.OnApiResponseListener<EmptyBean>() {
                        @Override
                        public void onApiResponse(ApiEntity<EmptyBean> result) {
                            closeLoadingDialog();
                            if (result.isOk()) {
                                CustomToastDialog.showCustomToastDialogOk("报名成功!", getActivity(), new CustomToastDialog.DialogOkHaveShowListener() {
                                    @Override
                                    public void haveShow(CustomToastDialog customDialog) {
                                        // After the user sees the success dialog, the local
                                        // sign-up state is set and the bar switches at once. Then
                                        // the chat room list is reloaded to get fresh live fields.
                                        customDialog.dismiss();
                                        isSignUp = true;
                                        buyLayout.setVisibility(View.GONE);
                                        bottomLiveShow();
                                        getChatRoomList();
                                    }
                                });
                            }
                        }
                    });
                }

                break;
            case R.id.livecoursedetail_bottomlayout_start:
                if (BizUtils.checkLogin(this.getAppBaseActivity())) {
                    // Passes courseId, afterLiveTime, liveState and the chat room id from the last
                    // chat room load; before such a load these are default values and id is null.
                    LivePlayerActivity.showPage(mContext, courseId, afterLiveTime, liveState, id, true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Registers one receiver instance for both purchase broadcasts on the hosting activity, so it
     * stays active until onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcast_buy_course");
        getActivity().registerReceiver(myBroadcastReceiver, intentFilter);

        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("broadcast_buy_member");
        getActivity().registerReceiver(myBroadcastReceiver, intentFilter1);
    }

    @Override
    public void onDestroy() {
        // Unregisters from the same activity it was registered on; this must happen before that
        // activity goes away.
        super.onDestroy();
        if (myBroadcastReceiver != null) {
            getActivity().unregisterReceiver(myBroadcastReceiver);
        }
    }

    /**
     * Both handled actions trigger the same reload. getChatRoomList re-renders with the isBuy,
     * isOwn and isSignUp values from the last detail load, and it reads courseBean, which must
     * already be set.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getAction() is dereferenced directly; only the two registered actions are expected
            // to reach this receiver.
            if (intent.getAction().equals("broadcast_buy_course")) {
                getChatRoomList();
            }
            if (intent.getAction().equals("broadcast_buy_member")) {
                getChatRoomList();
            }
        }
    }

}
