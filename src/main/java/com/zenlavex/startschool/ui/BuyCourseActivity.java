/*
 * Runs the checkout screen for one course: it builds the price from server data, lets the user
 * apply an invite or promo code, and starts a WeChat or Alipay payment. onCreate fires two
 * requests, course detail and last-order info. Their responses write into shared price fields
 * (normalPrice, timeReduceString, memberReducePrice, codeReduceString) and each calls
 * refreshActualPrice, which derives the total shown. The buy button first creates an order, then
 * asks the server for the payment parameters of the chosen channel. Payment results return through
 * the WXPayEntryActivity listener or the AliPayHelper listener; on success the screen broadcasts
 * and finishes, and onDestroy may reopen a page chosen by the caller.
 */
package com.zenlavex.startschool.ui;

import com.zenlavex.startschool.alipay.AliPayHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.entity.ResultBean;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.bdspplayer.VideoPlayActivity;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.entity.BuyEntity;
import com.zenlavex.startschool.entity.CourseDetailEntity;
import com.zenlavex.startschool.entity.LastOrderInfoEntity;
import com.zenlavex.startschool.entity.WeiXinPayEntity;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.startschool.util.StringTool;
import com.zenlavex.startschool.util.VerifyTool;
import com.zenlavex.startschool.wxapi.WXPayEntryActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click handler, as the TextWatcher for the code field, and as the WeChat pay
 * result listener registered in onCreate.
 */
public class BuyCourseActivity extends AppBaseUiActivity implements View.OnClickListener, TextWatcher, WXPayEntryActivity.WeiXinPayStateListener {
    private LinearLayout weixinLayout, zfbLayout, memberReduceLayout, codeReduceLayout;
    private ImageView wechatImg, zfbImg;
    private TextView actualPriceTv, normalPriceTv, codeBtn, timeReduceTv, buyTv, memberReducePriceTv, codeReduceTv, codeReducePrice;
    private EditText codeEdt;
    private String courseId, codeString;
    /**
     * payType starts at 0, so WeChat is the channel until the user taps another option. fromPage
     * stays -1 when the caller gives no origin, and then onDestroy opens nothing.
     */
    private int payType, fromPage = -1;
    /**
     * All four amounts feed refreshActualPrice. codeReduceString holds the numeric discount from a
     * promo or invite code, not text.
     */
    private double actualPrice, normalPrice, memberReducePrice, codeReduceString;
    private int courseType;
    private TextView courseTitle, courseTeacher;
    private ImageView courseImg;
    private LinearLayout timeReduceLayout;
    private double timeReduceString;//限时优惠的价格

    /**
     * Price block from the last-order response; its getPrice() replaces normalPrice when present.
     */
    private LastOrderInfoEntity.PriceInfoBean priceInfo;
    /**
     * Built once in initWeChatPay and refilled for each payment by genPayReq, so it must exist
     * before any WeChat response arrives.
     */
    private PayReq req;
    private IWXAPI api;
    /**
     * The WeChat API handle used for registering and sending pay requests; created at the top of
     * onCreate.
     */
    private IWXAPI msgApi;

    /**
     * Starts this screen for a course. The two extra keys must match the ones read in onCreate,
     * and fromPage picks the page that onDestroy reopens (0, 1 or 2; any other value reopens
     * nothing).
     */
    public static void showPage(AppBaseActivity context, String pid, int fromPage) {
        Intent intent = new Intent(context, BuyCourseActivity.class);
        intent.putExtra("key_courseId", pid);
        intent.putExtra("key_frompage", fromPage);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_buycourse);
        // msgApi must be created before initWeChatPay, which calls registerApp on it. setListener
        // stores this activity so WeChat pay results reach onWeChatPay* below.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        WXPayEntryActivity.setListener(this);
        initWeChatPay();
        weixinLayout = (LinearLayout) findViewById(R.id.wechatlayout);
        zfbLayout = (LinearLayout) findViewById(R.id.zhifublayout);
        wechatImg = (ImageView) findViewById(R.id.wechatimg);
        zfbImg = (ImageView) findViewById(R.id.zhifubimg);
        codeEdt = (EditText) findViewById(R.id.buymember_codeedit);

        courseTitle = (TextView) findViewById(R.id.buycourse2_coursetitle);
        courseImg = (ImageView) findViewById(R.id.buycourse2_courseImg);
        courseTeacher = (TextView) findViewById(R.id.buycourse2_courseteacher);

        codeBtn = (TextView) findViewById(R.id.confirmtv);
        codeBtn.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
        zfbLayout.setOnClickListener(this);
        // Each edit of the code field runs afterTextChanged, which keeps codeString current and
        // enables or disables the confirm button.
        codeEdt.addTextChangedListener(this);
        codeReduceLayout = (LinearLayout) findViewById(R.id.codereduce_layout);
        codeReduceTv = (TextView) findViewById(R.id.codereduce_tv);
        codeReducePrice = (TextView) findViewById(R.id.code_reduce);
        codeEdt.setHint("输入课程优惠码");
        actualPriceTv = (TextView) findViewById(R.id.buymember_price_actual);
        normalPriceTv = (TextView) findViewById(R.id.buymember_price_normal);
        memberReducePriceTv = (TextView) findViewById(R.id.member_reduce);
        timeReduceTv = (TextView) findViewById(R.id.time_reduce);

        buyTv = (TextView) findViewById(R.id.buymember_btn);
        buyTv.setText("立即支付");
        buyTv.setOnClickListener(this);

        // These two sections are not used for a course purchase, so they stay hidden for the life
        // of the screen.
        findViewById(R.id.reduce_layout).setVisibility(View.GONE);
        findViewById(R.id.membercontinue_reduce_layout).setVisibility(View.GONE);
        // courseId must be read before the two requests below, because both send it to the server.
        courseId = getIntent().getStringExtra("key_courseId");
        fromPage = getIntent().getIntExtra("key_frompage",-1);
        timeReduceLayout = (LinearLayout) findViewById(R.id.timereduce_layout);
        memberReduceLayout = (LinearLayout) findViewById(R.id.memberreduce_layout);
        // Both requests update the same price fields. Whichever response lands later decides
        // normalPrice, since each one overwrites it.
        getCourseDetail();
        getLastOrderInfo();

    }

    // 是否处于前台
    boolean isResume;
    /**
     * Sets the foreground flag that is declared just above.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    protected void onPause() {
        isResume = false;
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. Two ids switch the payment channel, one checks the entered code,
        // and one starts the purchase.
        switch (view.getId()) {
            case R.id.wechatlayout:
                // 0 selects WeChat and 1 selects Alipay; the buy branch switches on this value.
                // The two icons are swapped so only one looks checked.
                payType = 0;
                wechatImg.setImageResource(R.drawable.checked);
                zfbImg.setImageResource(R.drawable.checkbox_uncheck);
                break;
            case R.id.zhifublayout:
                payType = 1;
                wechatImg.setImageResource(R.drawable.checkbox_uncheck);
                zfbImg.setImageResource(R.drawable.checked);
                break;
            case R.id.confirmtv:
                // codeString is kept in sync by afterTextChanged. An empty code never reaches the
                // server and goes to the error branch below.
                if (!TextUtils.isEmpty(codeString)) {
                    showAVLoading();
                    // Asks the server what the code is worth for this course. On success the code
                    // row is shown, the keyboard is closed, and the amount becomes
                    // codeReduceString before the total is recomputed. A non-OK result only closes
                    // the loading view.
                    CourseApis.getInstance(mContext, this).getMemberBuyCodePrices(TAG, codeString, courseId, new BaseApi.OnApiResponseListener<BuyEntity>() {
                        @Override
                        public void onApiResponse(ApiEntity<BuyEntity> result) {
                            closeAVLoading();
                            if (result.isOk()) {
                                codeEdt.clearFocus();
                                codeReduceLayout.setVisibility(View.VISIBLE);
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(codeEdt.getWindowToken(), 0);
                                BuyEntity buyEntity = result.getResult();

                                int codeType = buyEntity.getCodeType();
                                // codeType 1 labels the row as a friend invite discount and 2 as a
                                // promo code discount; any other value keeps the previous label.
                                switch (codeType) {
                                    case 1:
                                        codeReduceTv.setText("好友邀请优惠");
                                        break;
                                    case 2:
                                        codeReduceTv.setText("优惠码优惠");
                                        break;
                                }
                                codeReduceString = buyEntity.getPromoPrice();
                                refreshActualPrice();
                            }
                        }
                    }, new BaseApi.OnApiResponseListener1() {
                        // Second listener for the raw-response path. It drops the code discount to
                        // 0, hides its row, and returns focus and the keyboard to the field so the
                        // user can retype.
                        @Override
                        public void onApiResponse1(String response) {
                            closeAVLoading();
                            codeReduceLayout.setVisibility(View.GONE);
                            codeReduceString = 0;
                            codeEdt.requestFocus();
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            // 第二个参数加上这个标志可以强制显示
                            imm.showSoftInput(codeEdt, InputMethodManager.SHOW_FORCED);
                        }
                    });
                } else {
                    // Empty code: an error toast is shown and the state is reset the same way as
                    // when the server rejects a code.
                    CustomToastDialog.showCustomToastDialogError("邀请码或优惠码不能为空", this);
                    codeReduceLayout.setVisibility(View.GONE);
                    codeReduceString = 0;
                    codeEdt.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // 第二个参数加上这个标志可以强制显示
                    imm.showSoftInput(codeEdt, InputMethodManager.SHOW_FORCED);
                }
                break;
            // Purchase is two steps. getCourseOrder creates the order with the current code, and
            // only when it succeeds is a payment requested for the selected channel. The loading
            // view stays up across both calls.
            case R.id.buymember_btn:
                showAVLoading();
                CourseApis.getInstance(mContext, this).getCourseOrder(TAG, codeString, courseId, new BaseApi.OnApiResponseListener<String>() {
                    @Override
                    public void onApiResponse(ApiEntity<String> result) {
                        if (result.isOk()) {
                            switch (payType) {
                                case 0:
                                    // The WeChat request sends courseId, not data from the order
                                    // result. On success the returned fields go to genPayReq,
                                    // which hands them to the WeChat app.
                                    CourseApis.getInstance(mContext, BuyCourseActivity.this).WeChatPay(TAG, courseId, new BaseApi.OnApiResponseListener<WeiXinPayEntity>() {
                                        @Override
                                        public void onApiResponse(ApiEntity<WeiXinPayEntity> result) {
                                            closeAVLoading();
                                            if (result.isOk()) {
                                                genPayReq(result.getResult());
                                            } else { //非200请求错误
                                                // Maps server error codes to messages. For example,
                                                // 50303 shows that the order is already paid and
                                                // 50304 reports a WeChat ordering error; any other
                                                // code shows a network error.
                                                if (50301 == result.getCode()) {
                                                    CustomToastDialog.showCustomToastDialogError("订单不存在", BuyCourseActivity.this);
                                                } else if (50107 == result.getCode()) {
                                                    CustomToastDialog.showCustomToastDialogError("课程不存在", BuyCourseActivity.this);
                                                } else if (50303 == result.getCode()) {
                                                    CustomToastDialog.showCustomToastDialogError("订单已经被支付", BuyCourseActivity.this);
                                                } else if (50304 == result.getCode()) {
                                                    CustomToastDialog.showCustomToastDialogError("微信下单错误", BuyCourseActivity.this);
                                                } else {
                                                    CustomToastDialog.showCustomToastDialogError("网络异常", BuyCourseActivity.this);
                                                }
                                            }
                                            closeAVLoading();
                                        }
                                    });
                                    break;
                                case 1:
                                    // The Alipay endpoint returns a raw JSON string, which is
                                    // parsed by hand below. A null response shows a network error.
                                    CourseApis.getInstance(mContext, BuyCourseActivity.this).zfbPay(TAG,courseId, new BaseApi.OnApiResponseListener1() {
                                        @Override
                                        public void onApiResponse1(String response) {
                                            closeAVLoading();
                                            if (response != null) {
                                                AliPayHelper aliPay = new AliPayHelper(BuyCourseActivity.this);
                                                // The AliPayHelper listener is set statically before every
                                                // payment, so the newest screen gets the result.
                                                AliPayHelper.setListener(mAliPayListener);
                                                org.json.JSONObject obj = null;
                                                try {
                                                    obj = new org.json.JSONObject(response.toString());
                                                    // The payload must have an integer CODE. Only 200
                                                    // goes on to read RESULT.sPara; the listed error
                                                    // codes map to the same messages as the WeChat
                                                    // branch.
                                                    int code = obj.getInt("CODE");
                                                    if (code == 200) {
                                                        JSONObject jsonObject = obj.getJSONObject("RESULT").getJSONObject("sPara");
                                                        // Each key is read with getString, so a missing key
                                                        // throws JSONException. The catch below only prints
                                                        // it, and no payment starts.
                                                        String partner = jsonObject.getString("partner");
                                                        String sellerId = jsonObject.getString("seller_id");
                                                        String subject = jsonObject.getString("subject");
                                                        String body = jsonObject.getString("body");
                                                        String totalFee = jsonObject.getString("total_fee");
                                                        String notifyUrl = jsonObject.getString("notify_url");
                                                        String outTradeNo = jsonObject.getString("out_trade_no");
                                                        // Passes the seven server-signed fields to the
                                                        // helper. The outcome comes back through
                                                        // mAliPayListener.
                                                        aliPay.pay(partner, sellerId, subject, body, totalFee, notifyUrl, outTradeNo);
                                                    } else if (50301 == code) {
                                                        CustomToastDialog.showCustomToastDialogError("订单不存在", BuyCourseActivity.this);
                                                    } else if (50107 == code) {
                                                        CustomToastDialog.showCustomToastDialogError("课程不存在", BuyCourseActivity.this);
                                                    } else if (code == 50303) {
                                                        CustomToastDialog.showCustomToastDialogError("订单已经被支付", BuyCourseActivity.this);
                                                    } else {
                                                        CustomToastDialog.showCustomToastDialogError("网络异常", BuyCourseActivity.this);
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                CustomToastDialog.showCustomToastDialogError("网络异常", BuyCourseActivity.this);
                                            }
                                            closeAVLoading();
                                        }
                                    });
                                    break;
                                // Any other payType starts no payment, so the loading view is
                                // closed here.
                                default:
                                    closeAVLoading();
                            }
                        } else {
                            // The order was not created; the server's own message is shown as the
                            // error.
                            closeAVLoading();
                            String err = result.getMsg();
                            CustomToastDialog.showCustomToastDialogError(err, BuyCourseActivity.this);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Restores the code used on the last order for this course and the server's base price. There
     * are two callbacks, one with a parsed ApiEntity and one with a raw string, and both apply the
     * same update.
     */
    private void getLastOrderInfo() {
        showLoadingDialog();
        CourseApis.getInstance(mContext, this).getLastOrderInfo(TAG, courseId, new BaseApi.OnApiResponseListener<LastOrderInfoEntity>() {
            @Override
            public void onApiResponse(ApiEntity<LastOrderInfoEntity> result) {
                closeLoadingDialog();
                if (result.isOk()) {
                    LastOrderInfoEntity lastOrderInfoEntity = result.getResult();
                    LastOrderInfoEntity.PromoCodeInfoBean promoCodeInfoBean = lastOrderInfoEntity.getPromoCodeInfo();
                    if (promoCodeInfoBean != null) {
                        // setText triggers afterTextChanged, so codeString and the confirm button
                        // follow the restored code without a confirm tap.
                        codeEdt.setText(promoCodeInfoBean.getPromoCode());
                        codeReduceTv.setText("优惠码优惠");
                        // The restored discount counts toward the total right away, but the code
                        // row itself stays hidden until a code check succeeds.
                        codeReduceString = promoCodeInfoBean.getPromoPrice();
                    }
                    priceInfo = lastOrderInfoEntity.getPriceInfo();
                    if (priceInfo != null) {
                        // This replaces any normalPrice that refreshView set earlier.
                        // refreshActualPrice then rebuilds the total using the discounts already
                        // stored.
                        normalPrice = priceInfo.getPrice();
                        refreshActualPrice();
                    }
                }
            }
        }, new BaseApi.OnApiResponseListener1() {
            @Override
            public void onApiResponse1(String response) {
                closeLoadingDialog();
                // The raw string is parsed into ResultBean with Gson. A null bean means an empty
                // body and shows a toast.
                Gson gson = new Gson();
                ResultBean bean = gson.fromJson(response, ResultBean.class);
                if (bean == null) {
                    showToast("返回数据为空");
                    return;
                }
                // The data is used only when CODE is 200 and RESULT is actually a
                // LastOrderInfoEntity; otherwise nothing changes.
                if (bean.getCODE() == 200 && bean.getRESULT() != null && bean.getRESULT() instanceof LastOrderInfoEntity) {
                    LastOrderInfoEntity lastOrderInfoEntity = (LastOrderInfoEntity) bean.getRESULT();
                    LastOrderInfoEntity.PromoCodeInfoBean promoCodeInfoBean = lastOrderInfoEntity.getPromoCodeInfo();
                    if (promoCodeInfoBean != null) {
                        codeEdt.setText(promoCodeInfoBean.getPromoCode());
                        codeReduceTv.setText("优惠码优惠");
                        codeReduceString = promoCodeInfoBean.getPromoPrice();
                    }
                    priceInfo = lastOrderInfoEntity.getPriceInfo();
                    if (priceInfo != null) {
                        normalPrice = priceInfo.getPrice();
                        refreshActualPrice();
                    }
                }
            }
        });
    }

    /**
     * Loads the course header and price data. The loading view closes whether or not the result is
     * OK, but only an OK result with a body reaches refreshView.
     */
    private void getCourseDetail() {
        showAVLoading();
        CourseApis.getInstance(mContext, this).getCourseDetail(TAG, courseId, new BaseApi.OnApiResponseListener<CourseDetailEntity>() {
            @Override
            public void onApiResponse(ApiEntity<CourseDetailEntity> result) {
                if (result.isOk()) {
                    CourseDetailEntity courseDetailEntity = result.getResult();
                    if (courseDetailEntity != null) {
                        CourseDetailEntity.CourseBean courseBean = courseDetailEntity.getCourse();
                        refreshView(courseBean);
                    }
                }
                closeAVLoading();
            }
        });
    }

    /**
     * Fills the course header, then picks a pricing rule by the course's top-level type and the
     * user's membership. It sets normalPrice, memberReducePrice and timeReduceString, then
     * recomputes the total. Each price string is parsed with Double.valueOf, so non-numeric text
     * throws NumberFormatException. Discount prices are compared with "" before they are parsed.
     */
    private void refreshView(CourseDetailEntity.CourseBean courseBean) {
        if (courseBean.getTutorName() != null) {
            courseTeacher.setText("讲师:" + courseBean.getTutorName());
        }
        courseTitle.setText(courseBean.getName());
        ImageLoaderHelper.showImage(mContext, courseImg, courseBean.getCoverUrl(), R.drawable.loading_bg);
        int courseSubType = courseBean.getCourseSubType();

        // memberCourseType is read before the switch, but only the type 1/9 branch uses it.
        String memberCourseType = courseBean.getInfo1().getMemberCourseType();
        // 按课程一级分类计算原价、会员差价和限时优惠
        switch (courseBean.getCourseType()) {
            // Type 7 has no member pricing. An empty discount price means normalPrice is the plain
            // price. For example, price "50" with discount "40" and a nonzero endTime gives
            // normalPrice 50 and timeReduceString 10, with no StringTool.double2 applied. With an
            // endTime of 0, only the row is hidden and no price field is written.
            case 7:
                memberReduceLayout.setVisibility(View.GONE);
                CourseDetailEntity.CourseBean.Info1Bean info1Bean = courseBean.getInfo1();
                if (info1Bean != null) {
                    if ("".equals(info1Bean.getDiscountPrice())) {
                        normalPrice = Double.valueOf(info1Bean.getPrice());
                    } else {
                        long endTime = info1Bean.getEndTime();
                        if (endTime == 0) {
                            timeReduceLayout.setVisibility(View.GONE);
                        } else {
                            timeReduceLayout.setVisibility(View.VISIBLE);
                            normalPrice = Double.valueOf(info1Bean.getPrice());
                            timeReduceString = normalPrice - Double.valueOf(info1Bean.getDiscountPrice());
                        }
                    }
                }
                break;
            // Types 1 and 9 set courseType 0 and compute prices only for non-members; for members
            // no price field is written here. Subtypes 1 and 5 take the plain price, and subtype 2
            // adds a time-limited discount of price minus discount price.
            case 1:
            case 9:
                memberReduceLayout.setVisibility(View.GONE);
                courseType = 0;
                if (!PMNewsSpf.getInstance().isMember()) {
                    switch (courseSubType) {
                        case 1:
                        case 5:
                            normalPrice = Double.valueOf(courseBean.getInfo1().getPrice());
                            break;
                        case 2://限时优惠
                            timeReduceLayout.setVisibility(View.VISIBLE);
                            normalPrice = Double.valueOf(courseBean.getInfo1().getPrice());
                            timeReduceString = StringTool.double2(normalPrice - Double.valueOf(courseBean.getInfo1().getDiscountPrice()));
                            break;
                    }
                    switch (memberCourseType) {
                        case "1":
                            // endTime is compared with System.currentTimeMillis(), so it is
                            // treated as epoch milliseconds. The block runs only while the offer
                            // has not ended.
                            if (courseBean.getInfo1().getEndTime() > System.currentTimeMillis()) {
                                memberReduceLayout.setVisibility(View.VISIBLE);
                                timeReduceLayout.setVisibility(View.VISIBLE);
                                normalPrice = Double.valueOf(courseBean.getInfo1().getPrice());//网站原价
                                memberReducePrice = StringTool.double2(normalPrice - Double.valueOf(courseBean.getInfo1().getPrice()));//会员差价
                                timeReduceString = StringTool.double2(Double.valueOf(courseBean.getInfo1().getPrice()) - Double.valueOf(courseBean.getInfo1().getDiscountPrice()));//会员限时优惠
                            }
                            break;
                    }
                }
                break;
            // Types 2 and 10 compare against the regular user price. For a member with a
            // time-limited offer, user price 100, member price 80 and member discount 60 give
            // normalPrice 100, memberReducePrice 20 and timeReduceString 20, so the total is 60
            // before any code discount.
            case 2:
            case 10:
                if (PMNewsSpf.getInstance().isMember()) { //是会员
                    memberReduceLayout.setVisibility(View.GONE);
                    if ("".equals(courseBean.getInfo1().getMemberPrice().getDiscountPrice())) {//无限时优惠
                        memberReduceLayout.setVisibility(View.VISIBLE);
                        normalPrice = Double.valueOf(courseBean.getInfo1().getUserPrice().getPrice());//网站原价
                        memberReducePrice = StringTool.double2(normalPrice - Double.valueOf(courseBean.getInfo1().getMemberPrice().getPrice()));
                    } else {//有限时优惠
                        memberReduceLayout.setVisibility(View.VISIBLE);
                        timeReduceLayout.setVisibility(View.VISIBLE);
                        normalPrice = Double.valueOf(courseBean.getInfo1().getUserPrice().getPrice());//网站原价
                        memberReducePrice = StringTool.double2(normalPrice - Double.valueOf(courseBean.getInfo1().getMemberPrice().getPrice()));//会员差价
                        timeReduceString = StringTool.double2(Double.valueOf(courseBean.getInfo1().getMemberPrice().getPrice()) - Double.valueOf(courseBean.getInfo1().getMemberPrice().getDiscountPrice()));//会员限时优惠
                    }
                } else {//非会员
                    // For non-members both operands of the member difference are the user price,
                    // so memberReducePrice is 0. refreshActualPrice then hides the member row
                    // again even though it is made visible here.
                    memberReduceLayout.setVisibility(View.GONE);
                    if ("".equals(courseBean.getInfo1().getUserPrice().getDiscountPrice())) {//无优惠
                        memberReduceLayout.setVisibility(View.VISIBLE);
                        normalPrice = Double.valueOf(courseBean.getInfo1().getUserPrice().getPrice());//网站原价
                        memberReducePrice = StringTool.double2(normalPrice - Double.valueOf(courseBean.getInfo1().getUserPrice().getPrice()));//无会员差价
                    } else {//有限时优惠
                        memberReduceLayout.setVisibility(View.VISIBLE);
                        timeReduceLayout.setVisibility(View.VISIBLE);
                        normalPrice = Double.valueOf(courseBean.getInfo1().getUserPrice().getPrice());//网站原价
                        memberReducePrice = StringTool.double2(normalPrice - Double.valueOf(courseBean.getInfo1().getUserPrice().getPrice()));//无会员差价
                        timeReduceString = StringTool.double2(Double.valueOf(courseBean.getInfo1().getUserPrice().getPrice()) - Double.valueOf(courseBean.getInfo1().getUserPrice().getDiscountPrice()));//非会员限时优惠
                    }
                }
                break;
            // Types 8 and 11 set courseType 1 and work like 2/10. A member flagged as advanced is
            // priced from AdvancedMemberPrice, and any other member from MemberPrice. The advanced
            // check runs only for members.
            case 8:
            case 11:
                courseType = 1;
                if (PMNewsSpf.getInstance().isMember()) { //是会员
                    memberReduceLayout.setVisibility(View.GONE);
                    if (PMNewsSpf.getInstance().isAdVanceMember()) {//高级会员
                        if ("".equals(courseBean.getInfo1().getAdvancedMemberPrice().getDiscountPrice())) {//无限时优惠
                            memberReduceLayout.setVisibility(View.VISIBLE);
                            normalPrice = Double.valueOf(courseBean.getInfo1().getUserPrice().getPrice());//网站原价
                            memberReducePrice = StringTool.double2(normalPrice - Double.valueOf(courseBean.getInfo1().getAdvancedMemberPrice().getPrice()));

                        } else {//有限时优惠
                            memberReduceLayout.setVisibility(View.VISIBLE);
                            timeReduceLayout.setVisibility(View.VISIBLE);
                            normalPrice = Double.valueOf(courseBean.getInfo1().getUserPrice().getPrice());//网站原价
                            memberReducePrice = StringTool.double2(normalPrice - Double.valueOf(courseBean.getInfo1().getAdvancedMemberPrice().getPrice()));//会员差价
                            timeReduceString = StringTool.double2(Double.valueOf(courseBean.getInfo1().getAdvancedMemberPrice().getPrice()) - Double.valueOf(courseBean.getInfo1().getAdvancedMemberPrice().getDiscountPrice()));//会员限时优惠
                        }
                    } else {//普通会员
                        if ("".equals(courseBean.getInfo1().getMemberPrice().getDiscountPrice())) {//无限时优惠
                            memberReduceLayout.setVisibility(View.VISIBLE);
                            normalPrice = Double.valueOf(courseBean.getInfo1().getUserPrice().getPrice());//网站原价
                            memberReducePrice = StringTool.double2(normalPrice - Double.valueOf(courseBean.getInfo1().getMemberPrice().getPrice()));//会员差价
                        } else {//有限时优惠
                            memberReduceLayout.setVisibility(View.VISIBLE);
                            timeReduceLayout.setVisibility(View.VISIBLE);
                            normalPrice = Double.valueOf(courseBean.getInfo1().getUserPrice().getPrice());//网站原价
                            memberReducePrice = StringTool.double2(normalPrice - Double.valueOf(courseBean.getInfo1().getMemberPrice().getPrice()));//会员差价
                            timeReduceString = StringTool.double2(Double.valueOf(courseBean.getInfo1().getMemberPrice().getPrice()) - Double.valueOf(courseBean.getInfo1().getMemberPrice().getDiscountPrice()));//会员限时优惠
                        }
                    }
                } else {//非会员
                    memberReduceLayout.setVisibility(View.GONE);
                    if ("".equals(courseBean.getInfo1().getUserPrice().getDiscountPrice())) {//无优惠
                        memberReduceLayout.setVisibility(View.VISIBLE);
                        normalPrice = Double.valueOf(courseBean.getInfo1().getUserPrice().getPrice());//网站原价
                        memberReducePrice = StringTool.double2(normalPrice - Double.valueOf(courseBean.getInfo1().getUserPrice().getPrice()));//无会员差价
                    } else {//有限时优惠
                        memberReduceLayout.setVisibility(View.VISIBLE);
                        timeReduceLayout.setVisibility(View.VISIBLE);
                        normalPrice = Double.valueOf(courseBean.getInfo1().getUserPrice().getPrice());//网站原价
                        memberReducePrice = StringTool.double2(normalPrice - Double.valueOf(courseBean.getInfo1().getUserPrice().getPrice()));//无会员差价
                        timeReduceString = StringTool.double2(Double.valueOf(courseBean.getInfo1().getUserPrice().getPrice()) - Double.valueOf(courseBean.getInfo1().getUserPrice().getDiscountPrice()));//非会员限时优惠
                    }
                }
                break;
        }
        // Runs for every course type, including types that fall through the switch, so the labels
        // always reflect the current fields.
        refreshActualPrice();
    }

    /**
     * Total = normalPrice − time-limited discount − member difference − code discount, passed
     * through StringTool.double2. For example, 100 − 20 − 20 − 5 gives 55. A zero member or time
     * discount hides its row, but nothing here makes a row visible again; that happens only in
     * refreshView. The code discount text is always set, even at 0.
     */
    private void refreshActualPrice() {
        actualPrice = StringTool.double2(normalPrice - timeReduceString - memberReducePrice - codeReduceString);
        actualPriceTv.setText("￥" + actualPrice);
        normalPriceTv.setText("￥" + normalPrice);
        if (memberReducePrice != 0) {//会员差价
            memberReducePriceTv.setText("-￥" + memberReducePrice);
        } else {
            memberReduceLayout.setVisibility(View.GONE);
        }
        if (timeReduceString != 0) {//限时优惠(除去优惠码优惠)
            timeReduceTv.setText("-￥" + timeReduceString);
        } else {
            timeReduceLayout.setVisibility(View.GONE);
        }
        codeReducePrice.setText("-￥" + codeReduceString);
    }

    /**
     * Required by TextWatcher; the code field is handled only after the edit, in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Reads the field through VerifyTool.getInputStr into codeString, which both the code check
     * and the order request use. When the field is empty, the confirm button is disabled, the code
     * row is hidden and the keyboard is closed.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        codeString = VerifyTool.getInputStr(codeEdt);
        if (!TextUtils.isEmpty(codeString)) {
            codeBtn.setEnabled(true);
        } else {
            codeBtn.setEnabled(false);
            codeReduceLayout.setVisibility(View.GONE);
            codeEdt.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(codeEdt.getWindowToken(), 0);
        }
    }

    /**
     * Copies the server's prepay fields into the shared req; the timestamp is converted to a
     * String to fit PayReq. Needs initWeChatPay to have run, or req is null.
     */
    private void genPayReq(WeiXinPayEntity weiXinPayEntity) {
        req.appId = "YOUR_WECHAT_APP_ID";
        req.nonceStr = weiXinPayEntity.getNoncestr();
        req.packageValue = weiXinPayEntity.getPackageY();
        req.prepayId = weiXinPayEntity.getPrepayid();
        req.partnerId = weiXinPayEntity.getPartnerid();
        req.sign = weiXinPayEntity.getSign();
        req.timeStamp = String.valueOf(weiXinPayEntity.getTimestamp());
        sendPayReq();
    }

    /**
     * Registers the app id again before sending. The result comes back to this activity through
     * the listener set in onCreate.
     */
    private void sendPayReq() {
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        msgApi.sendReq(req);
    }

    /**
     * Creates the reusable PayReq and registers with WeChat once at startup; called from onCreate
     * after msgApi exists.
     */
    private void initWeChatPay() {
        req = new PayReq();
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onWeChatPayFail() {
        showToast("课程购买失败");
    }

    /**
     * Sends the "broadcast_buy_course" action so receivers elsewhere can react to the purchase,
     * then finishes. finish() leads to onDestroy, which may open a follow-up page.
     */
    @Override
    public void onWeChatPaySuccess() {
        Intent intent = new Intent();
        intent.setAction("broadcast_buy_course");
        sendBroadcast(intent);
        showToast("课程购买成功");
        finish();
    }

    @Override
    public void onWeChatPayCancel() {
        showToast("取消支付");
    }

    /**
     * Alipay counterpart of the WeChat callbacks. Success has the same effect as
     * onWeChatPaySuccess, onWait does nothing, and the two failure variants differ only in whether
     * a server message is shown.
     */
    private AliPayHelper.OnAliPayListener mAliPayListener = new AliPayHelper.OnAliPayListener() {
        @Override
        public void onSuccess() {
            Intent intent = new Intent();
            intent.setAction("broadcast_buy_course");
            sendBroadcast(intent);
            showToast("课程购买成功");
            finish();
        }

        @Override
        public void onWait() {
        }

        @Override
        public void onFail() {
            showToast("课程购买失败");
        }

        @Override
        public void onCancel() {
            showToast("取消购买");
        }

        @Override
        public void onFail(String msg) {
            showToast(msg);
        }
    };

    /**
     * Every time this activity is destroyed, whether after a purchase or on leaving without one,
     * fromPage picks a page to open for the same course: 0 opens VideoPlayActivity, 1 opens
     * BlwsPlayerActivity and 2 opens KnowledgeActivity. Any other value, including the default -1,
     * opens nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (-1 != fromPage){
            switch (fromPage){
                case 0:
                    VideoPlayActivity.showPage(mContext,courseId);
                    break;
                case 1:
                    BlwsPlayerActivity.showPage(mContext, courseId);
                    break;
                case 2:
                    KnowledgeActivity.showPage(mContext,courseId);
                    break;
            }
        }
    }
}
