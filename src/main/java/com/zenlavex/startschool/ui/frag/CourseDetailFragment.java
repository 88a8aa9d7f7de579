/*
 * Shows one live course's detail screen for the course id taken from the host activity's intent.
 * The data is fetched from the network, cached in fields, and then pushed into the views by
 * refreshView. That step picks labels, visibility and the bottom button's text and action from the
 * course type, the membership flag and whether the end time has passed. The same fetch-and-refresh
 * cycle runs again after a user status event on the bus, after a membership is opened, and when
 * either purchase broadcast arrives. The click handler covers going back, favoriting, sharing,
 * copying the live address, the contact channels and the bottom button.
 */
package com.zenlavex.startschool.ui.frag;

import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnURLClickListener;
import com.squareup.otto.Subscribe;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.cons.Configs;
import com.zenlavex.startschool.entity.CourseDetailEntity;
import com.zenlavex.startschool.event.UserStatusChangedEvent;
import com.zenlavex.startschool.listener.OnOpenMemberListener;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;
import com.zenlavex.startschool.ui.MainActivity;
import com.zenlavex.startschool.ui.base.AppBaseFragment;
import com.zenlavex.startschool.util.BizUtils;
import com.zenlavex.startschool.util.CompatUtils;
import com.zenlavex.lib_base.widget.IconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Acts as the click listener for every clickable view wired in initListener, and as the
 * OnOpenMemberListener whose success callback reloads the page.
 */
public class CourseDetailFragment extends AppBaseFragment implements View.OnClickListener, OnOpenMemberListener {

    private ImageView courseDetailImg;
    private TextView studyCountTv;
    private TextView courseDetailTitle;
    private TextView courseDetailTypeTv;
    private TextView timeTv;
    private LinearLayout addrLayout;
    private TextView addrTv;
    private TextView addrTv1;
    private TextView addrCopy;
    private LinearLayout pwdLayout;
    private TextView pwdTv;
    private LinearLayout phoneLayout;
    private LinearLayout qqLayout;
    private TextView btn;
    private ImageView tearchImg;
    private TextView teacherNameTv;
    private TextView tearcherDesTv;
    private TextView courseIntroTvShow;
    private ImageView liveLayout;
    private IconTextView imgTick;
    private IconTextView collectionTv;
    /**
     * These values are copied out of the loaded course so that refreshView and the click handlers
     * can read them without reaching into courseBean; they are all null or zero until the first
     * successful response.
     */
    private String coverUrl;
    private String title;
    private String liveUrl;
    private int studyCount;
    private String password;
    /**
     * True once the course's end time is not later than the clock at load time; it is only
     * re-evaluated on the next reload, so an open page does not switch to the ended state by
     * itself.
     */
    private boolean isOver;
    private String courseId;
    /**
     * Mirrors the server's favorite state and decides whether a tap on collectionTv calls collect
     * or cancel-collect; it is flipped only after the server reports success.
     */
    private boolean isStar;
    /**
     * Null until the first successful response; refreshView and the bottom-button branch
     * dereference it, while sharing checks it first.
     */
    private CourseDetailEntity.CourseBean courseBean;
    /**
     * Created with the fragment so that the instance registered in onCreate is the same one
     * unregistered in onDestroy, which unregisterReceiver requires.
     */
    private MyBroadcastReceiver myBroadcastReceiver = new MyBroadcastReceiver();
    /**
     * Taken from the response, not from local login state; it only changes the layout for course
     * types 3 and 5.
     */
    private boolean isMember;

    @Override
    public View loadContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before initListener, because initListener calls setOnClickListener on
        // the collectionTv and addrCopy fields that initView assigns.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.frag_coursedetail, null);
        initView(contentView);
        initListener(contentView);
        // The request starts only after all views are bound, since its callback writes straight
        // into them.
        getDataFromNet();
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering on the bus here, and unregistering in onDestroy, keeps
        // UserStatusChangedEvent delivered for the whole life of the fragment, not just while the
        // view exists.
        BusHelper.getInstance().register(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcast_buy_course");
        // The same receiver is registered once per action, and onReceive reloads the page for
        // either action.
        getActivity().registerReceiver(myBroadcastReceiver, intentFilter);

        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("broadcast_buy_member");
        getActivity().registerReceiver(myBroadcastReceiver, intentFilter1);
    }

    private void initView(View contentView) {
        courseDetailImg = (ImageView) contentView.findViewById(R.id.coursedetail_coverimg);
        courseDetailTitle = (TextView) contentView.findViewById(R.id.coursedetail_title);
        studyCountTv = (TextView) contentView.findViewById(R.id.coursedetail_studycount);
        courseDetailTypeTv = (TextView) contentView.findViewById(R.id.coursedetail_livetype);
        timeTv = (TextView) contentView.findViewById(R.id.coursedetail_livetime);
        addrLayout = (LinearLayout) contentView.findViewById(R.id.coursedetail_liveaddrlayout);
        addrTv1 = (TextView) contentView.findViewById(R.id.coursedetail_liveaddrtv1);
        addrTv = (TextView) contentView.findViewById(R.id.coursedetail_liveaddr);
        addrCopy = (TextView) contentView.findViewById(R.id.coursedetail_liveaddr_copy);
        pwdLayout = (LinearLayout) contentView.findViewById(R.id.coursedetail_livepwdlayout);
        pwdTv = (TextView) contentView.findViewById(R.id.coursedetail_livepwd);
        qqLayout = (LinearLayout) contentView.findViewById(R.id.coursedetail_bottom_qqlayout);
        phoneLayout = (LinearLayout) contentView.findViewById(R.id.coursedetail_bottom_phonelayout);
        btn = (TextView) contentView.findViewById(R.id.coursedetail_bottom_btn);
        teacherNameTv = (TextView) contentView.findViewById(R.id.coursedetail_teachername);
        tearcherDesTv = (TextView) contentView.findViewById(R.id.coursedetail_teacherdes);
        // The cast to CircleImageView also checks that the layout really uses that widget for the
        // teacher avatar.
        tearchImg = (CircleImageView) contentView.findViewById(R.id.coursedetail_teacherimg);
        courseIntroTvShow = (TextView) contentView.findViewById(R.id.coursedetail_coursedes_show);
        liveLayout = (ImageView) contentView.findViewById(R.id.livelayout);
        imgTick = (IconTextView) contentView.findViewById(R.id.coursedetail_imgtick);
        collectionTv = (IconTextView) contentView.findViewById(R.id.coursedetail_collection);
    }

    private void initListener(View contentView) {
        contentView.findViewById(R.id.coursedetail_back).setOnClickListener(this);
        collectionTv.setOnClickListener(this);
        contentView.findViewById(R.id.coursedetail_share).setOnClickListener(this);
        contentView.findViewById(R.id.coursedetail_bottom_qqlayout).setOnClickListener(this);
        contentView.findViewById(R.id.coursedetail_bottom_phonelayout).setOnClickListener(this);
        contentView.findViewById(R.id.coursedetail_bottom_btn).setOnClickListener(this);
        addrCopy.setOnClickListener(this);
    }

    /**
     * Each call reads the course id again from the activity's intent, shows the loading indicator,
     * and on success overwrites every cached field before calling refreshView, so a reload fully
     * replaces the earlier state.
     */
    private void getDataFromNet() {
        courseId = getActivity().getIntent().getStringExtra("key_courseId");
        showAVLoading();
        CourseApis.getInstance(mContext, getActivity()).getCourseDetail(TAG, courseId, new BaseApi.OnApiResponseListener<CourseDetailEntity>() {
            @Override
            public void onApiResponse(ApiEntity<CourseDetailEntity> result) {
                // On failure the cached fields keep their earlier values and only the error view
                // is shown.
                if (result.isOk()) {
                    CourseDetailEntity courseDetailEntity = result.getResult();
                    isMember = courseDetailEntity.isIsMember();
                    courseBean = courseDetailEntity.getCourse();
                    coverUrl = courseBean.getCoverUrl();
                    title = courseBean.getName();
                    // The shown count is the real count plus the configured extra, for example 120
                    // real and 30 extra gives 150, which refreshView renders as "150人学过".
                    studyCount = courseBean.getStydyUserCount() + courseBean.getDummyStydyUserCount();
                    liveUrl = courseBean.getInfo1().getUrl();
                    // The live is over once its end time (the "直播时间" range's end) has passed.
                    isOver = courseBean.getEndTime() <= System.currentTimeMillis();
                    isStar = courseDetailEntity.isIsStar();
                    // The favorite icon is styled here, not in refreshView, so reloads and the
                    // collect handlers are the only places that set its color and glyph.
                    collectionTv.setTextColor(isStar ? Color.parseColor("#fc4825") : Color.WHITE);
                    collectionTv.setText(isStar ? getResources().getString(R.string.ic_havecollect) : getResources().getString(R.string.ic_notcollect));
                    refreshView();
                } else {
                    showErrorView("", "网络不可达");
                }
                // Runs on both branches, so the loading indicator is always dismissed whether or
                // not the request succeeded.
                closeAVLoading();
            }
        });
    }

    /**
     * Requires courseBean to be set, which is why it is only called from the success branch of the
     * network callback.
     */
    private void refreshView() {
        // A null description leaves the intro view with whatever it already showed; links inside
        // the HTML open in the in-app web page.
        if (courseBean.getDescription() != null) {
            RichText.fromHtml(courseBean.getDescription()).urlClick(new OnURLClickListener() {
                        @Override
                        public boolean urlClicked(String url) {
                            DefaultWebViewActivity.showPage(getAppBaseActivity(), " ", url);
                            return false;
                        }
                    })
                    .autoFix(false).clickable(true)
                    .fix(new ImageFixCallback() {
                        @Override
                        public void onFix(ImageHolder holder, boolean imageReady) {
                            // Images whose type is 1 keep that type, get scale type 0 and autoplay
                            // and autostop turned on; every other image is forced to type 0 with
                            // autofix and scale type 2.
                            if (holder.getImageType() == 1) {
                                holder.setImageType(1);
                                holder.setScaleType(0);
                                holder.setAutoPlay(true);
                                holder.setAutoStop(true);
                            } else {
                                holder.setImageType(0);
                                holder.setAutoFix(true);
                                holder.setScaleType(2);
                            }

                        }
                    })
                    .into(courseIntroTvShow);
        }
        ImageLoaderHelper.showImageNoRadius(mContext, courseDetailImg, coverUrl, R.drawable.loading_bg_big);
        courseDetailTitle.setText(title);
        studyCountTv.setText(studyCount + "人学过");
        String startTimeStr = courseBean.getStartTimeStr();
        String endTiemStr = courseBean.getEndTimeStr();
        teacherNameTv.setText(courseBean.getTutorName());
        tearcherDesTv.setText(courseBean.getTutorDescription());
        ImageLoaderHelper.showImageCircleRadius(mContext, tearchImg, courseBean.getTutorAvatar(), R.drawable.ic_headimg_default);
        // Course type 5 overwrites this label with a Q&A-time prefix further down.
        timeTv.setText("直播时间:" + startTimeStr + "~" + endTiemStr);
        // The views are reused across reloads, so each state below has to set visibility, text and
        // enabled state explicitly rather than rely on layout defaults.
        btn.setTextColor(getResources().getColor(R.color.white));
        // Made visible by default; the non-member branches of types 3 and 5 hide it again.
        imgTick.setVisibility(View.VISIBLE);
        // The banner background and tick glyph depend only on whether the course has ended, before
        // any type-specific handling.
        if (isOver) {
            liveLayout.setBackgroundColor(Color.parseColor("#b3b3b3"));
            imgTick.setText(getResources().getString(R.string.ic_yijieshu));
        } else {
            liveLayout.setBackgroundResource(R.drawable.live_bj_image);
            imgTick.setText(getResources().getString(R.string.ic_baoming));
        }
        // Only types 3 to 6 are handled; any other value leaves the type label, address, password,
        // contact rows and button as the layout or an earlier load left them.
        switch (courseBean.getCourseType()) {
            case 3:
                courseDetailTypeTv.setText("社员专属直播");
                courseDetailTypeTv.setTextColor(Color.parseColor("#ffaa00"));
                // Members see the address and the password and can enter the room; non-members get
                // the contact rows and a join-membership button instead.
                if (isMember) {
                    qqLayout.setVisibility(View.GONE);
                    phoneLayout.setVisibility(View.GONE);
                    btn.setVisibility(View.VISIBLE);
                    if (isOver) {
                        addrLayout.setVisibility(View.GONE);
                        pwdLayout.setVisibility(View.GONE);
                        btn.setBackgroundColor(Color.parseColor("#b3b3b3"));
                        btn.setText("直播已结束");
                        btn.setEnabled(false);
                    } else {
                        addrLayout.setVisibility(View.VISIBLE);
                        addrTv.setText(liveUrl);
                        // setFlags replaces all paint flags with underline only, and the next line
                        // turns anti-aliasing back on.
                        addrTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        addrTv.getPaint().setAntiAlias(true);
                        pwdLayout.setVisibility(View.VISIBLE);
                        pwdTv.setText(courseBean.getPassword());
                        btn.setEnabled(true);
                        btn.setText("进入直播间");
                    }
                } else {
                    // Non-members never see the address or password, even while the live is
                    // running.
                    imgTick.setVisibility(View.GONE);
                    addrLayout.setVisibility(View.GONE);
                    pwdLayout.setVisibility(View.GONE);
                    qqLayout.setVisibility(View.VISIBLE);
                    phoneLayout.setVisibility(View.VISIBLE);
                    btn.setVisibility(View.VISIBLE);
                    if (isOver) {
                        btn.setBackgroundColor(Color.parseColor("#b3b3b3"));
                        btn.setText("直播已结束");
                        btn.setEnabled(false);
                    } else {
                        btn.setEnabled(true);
                        btn.setText("开通社员");
                        btn.setBackgroundColor(getResources().getColor(R.color.yellow_ff8e09));
                    }
                }
                break;
            // Type 4 is open to everyone, so membership is not checked and the password row stays
            // hidden.
            case 4:
                courseDetailTypeTv.setText("起点公开课");
                courseDetailTypeTv.setTextColor(getResources().getColor(R.color.green_5bbb53));
                qqLayout.setVisibility(View.GONE);
                phoneLayout.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
                if (isOver) {
                    addrLayout.setVisibility(View.GONE);
                    pwdLayout.setVisibility(View.GONE);
                    btn.setBackgroundColor(Color.parseColor("#b3b3b3"));
                    btn.setText("直播已结束");
                    btn.setEnabled(false);
                } else {
                    addrLayout.setVisibility(View.VISIBLE);
                    addrTv.setText(liveUrl);
                    addrTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    addrTv.getPaint().setAntiAlias(true);
                    pwdLayout.setVisibility(View.GONE);
                    btn.setEnabled(true);
                    btn.setText("进入直播间");
                }
                break;
            // Type 5 follows the same member split as type 3, but with a Q&A time label, a
            // relabelled address row and no password row.
            case 5:
                timeTv.setText("问答时间:" + startTimeStr + "~" + endTiemStr);
                courseDetailTypeTv.setText("社员专属答疑");
                courseDetailTypeTv.setTextColor(Color.parseColor("#ffaa00"));
                if (isMember) {
                    qqLayout.setVisibility(View.GONE);
                    phoneLayout.setVisibility(View.GONE);
                    btn.setVisibility(View.VISIBLE);
                    if (isOver) {
                        addrLayout.setVisibility(View.GONE);
                        pwdLayout.setVisibility(View.GONE);
                        btn.setBackgroundColor(Color.parseColor("#b3b3b3"));
                        btn.setText("直播已结束");
                        btn.setEnabled(false);
                    } else {
                        addrLayout.setVisibility(View.VISIBLE);
                        // Only this branch renames the address label; types 3, 4 and 6 never reset
                        // it.
                        addrTv1.setText("问答地址");
                        addrTv.setText(liveUrl);
                        addrTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        addrTv.getPaint().setAntiAlias(true);
                        pwdLayout.setVisibility(View.GONE);
                        btn.setEnabled(true);
                        btn.setText("进入直播间");
                    }
                } else {
                    imgTick.setVisibility(View.GONE);
                    addrLayout.setVisibility(View.GONE);
                    pwdLayout.setVisibility(View.GONE);
                    qqLayout.setVisibility(View.VISIBLE);
                    phoneLayout.setVisibility(View.VISIBLE);
                    btn.setVisibility(View.VISIBLE);
                    if (isOver) {
                        btn.setBackgroundColor(Color.parseColor("#b3b3b3"));
                        btn.setText("直播已结束");
                        btn.setEnabled(false);
                    } else {
                        btn.setEnabled(true);
                        btn.setText("开通社员");
                        btn.setBackgroundColor(getResources().getColor(R.color.yellow_ff8e09));
                    }
                }
                break;
            // Type 6 behaves like type 4: no membership check and no password.
            case 6:
                courseDetailTypeTv.setText("免费答疑");
                courseDetailTypeTv.setTextColor(getResources().getColor(R.color.green_5bbb53));
                qqLayout.setVisibility(View.GONE);
                phoneLayout.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
                if (isOver) {
                    addrLayout.setVisibility(View.GONE);
                    pwdLayout.setVisibility(View.GONE);
                    btn.setBackgroundColor(Color.parseColor("#b3b3b3"));
                    btn.setText("直播已结束");
                    btn.setEnabled(false);
                } else {
                    addrLayout.setVisibility(View.VISIBLE);
                    addrTv.setText(liveUrl);
                    addrTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    addrTv.getPaint().setAntiAlias(true);
                    pwdLayout.setVisibility(View.GONE);
                    btn.setEnabled(true);
                    btn.setText("进入直播间");
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // All clickable views wired in initListener end up in this one switch, keyed by view id.
        switch (view.getId()) {
            case R.id.coursedetail_back:
                getActivity().finish();
                break;
            case R.id.coursedetail_collection:
                // The favorite toggle does nothing for users who are not logged in; a failed
                // server call leaves the icon and isStar unchanged without a message.
                if (BizUtils.checkLogin(getAppBaseActivity())) {
                    // Maps isStar to 0 (not favorited, so collect) or 1 (favorited, so cancel).
                    switch (isStar ? 1 : 0) {
                        case 0:
                            CourseApis.getInstance(mContext, getActivity()).courseCollect(TAG, courseId, new BaseApi.OnApiResponseListener<String>() {
                                @Override
                                public void onApiResponse(ApiEntity<String> result) {
                                    if (result.isOk()) {
                                        collectionTv.setTextColor(Color.parseColor("#fc4825"));
                                        collectionTv.setText(getResources().getString(R.string.ic_havecollect));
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
                                        collectionTv.setTextColor(Color.WHITE);
                                        collectionTv.setText(getResources().getString(R.string.ic_notcollect));
                                        isStar = false;
                                        showToast("取消收藏成功");
                                    }
                                }
                            });
                            break;
                    }
                }
                break;
            case R.id.coursedetail_share:
                // A null platform list is passed through to share unchanged; before the first load
                // courseBean is null and tapping share does nothing.
                String[] plats = null;
                if (courseBean != null) {
                    // A null description becomes an empty string, and a non-null one is trimmed
                    // before sharing.
                    getAppBaseActivity().share(title, courseBean.getDescription() == null ? "" : courseBean.getDescription().trim(), liveUrl, courseBean.getCoverUrl(), plats);
                }
                break;
            case R.id.coursedetail_liveaddr_copy:
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the cached live URL, which is null before the first successful load.
                cmb.setText(liveUrl);
                showToast("已复制到剪贴板");
                break;
            case R.id.coursedetail_bottom_qqlayout:
                // Opens the contact in the installed client through a view intent when CompatUtils
                // reports one; otherwise falls back to a web page built from the Configs
                // constants.
                if (CompatUtils.isQQClientAvailable(mContext)) {
                    String qqUrl = Configs.QQ_URL + Configs.QQ_CONTACT + Configs.QQ_URL_VERSION;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
                } else {
                    String href = Configs.QQ_HREF + Configs.QQ_CONTACT + Configs.QQ_HREF_KEYS;
                    DefaultWebViewActivity.showPage(getAppBaseActivity(), "", href);
                }
                break;
            case R.id.coursedetail_bottom_phonelayout:
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + Configs.PHONE_CONTACT);
                intent.setData(data);
                getActivity().startActivity(intent);
                break;
            case R.id.coursedetail_bottom_btn:
                // The action depends on the button's current label: the enter-room label opens the
                // live page, and any other label (in practice the join-membership one, since the
                // ended state also disables the button) opens the main screen.
                if (btn.getText().equals("进入直播间")) {
                    // Member-only types 3 and 5 re-check login before opening the live URL, while
                    // public types 4 and 6 open it directly.
                    switch (courseBean.getCourseType()) {
                        case 3:
                        case 5:
                            if (BizUtils.checkLogin(getAppBaseActivity(), true)) {
                                DefaultWebViewActivity.showPage(getAppBaseActivity(), "", liveUrl);
                            }
                            break;
                        case 4:
                        case 6:
                            DefaultWebViewActivity.showPage(getAppBaseActivity(), "", liveUrl);
                            break;
                    }
                } else {
                    // Sends the user to MainActivity at page index 1, passing the course id along
                    // with it.
                    if (BizUtils.checkLogin(getAppBaseActivity(), true)) {
                        Intent intent1 = new Intent(getActivity(), MainActivity.class);
                        intent1.putExtra("key_pageindex", 1);
                        intent1.putExtra("key_courseId", courseId);
                        getActivity().startActivity(intent1);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Undoes both registrations made in onCreate, so that neither the bus nor the activity
        // keeps a reference to the fragment after it is destroyed.
        BusHelper.getInstance().unregister(this);
        getActivity().unregisterReceiver(myBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * Any change in the user's status triggers a full reload, because membership, favorite state
     * and the button layout all come from the server response.
     */
    @Subscribe
    public void UserStatusChangedEvent(UserStatusChangedEvent event) {
        getDataFromNet();
    }

    /**
     * Reloads after a membership is opened successfully so that the member-only layout and the
     * live address appear.
     */
    @Override
    public void OnOpenMemberSucess() {
        getDataFromNet();
    }

    @Override
    public void OnOpenMemberFail() {

    }

    /**
     * Inner class so it can call getDataFromNet on the fragment it was created by.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both purchase actions lead to the same full reload; the two checks are separate ifs,
            // not else-if, but an intent has only one action so at most one of them fires.
            if (intent.getAction().equals("broadcast_buy_course")) {
                getDataFromNet();
            }
            if (intent.getAction().equals("broadcast_buy_member")){
                getDataFromNet();
            }
        }
    }
}
