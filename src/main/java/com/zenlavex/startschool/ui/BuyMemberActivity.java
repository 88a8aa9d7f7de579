package com.zenlavex.startschool.ui;

import alipay.AliPay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.entity.ResultBean;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.BuyEntity;
import com.zenlavex.startschool.entity.GlobalEntity;
import com.zenlavex.startschool.entity.LastOrderInfoEntity;
import com.zenlavex.startschool.entity.WeiXinPayEntity;
import com.zenlavex.startschool.net.CourseApiNoCookie;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.startschool.util.StringTool;
import com.zenlavex.startschool.util.VerifyTool;
import com.zenlavex.startschool.widget.IconTextView;
import com.zenlavex.startschool.wxapi.WXPayEntryActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyMemberActivity extends AppBaseUiActivity implements View.OnClickListener, TextWatcher {

    private int type;
    private int memberType;//社员类型，0：普通，1：高级
    private String memberTypeString = "1";
    private int validTime;
    private String validPeriod = "6";//时间段，6：半年，12：1年，24：2年
    private String vipHalfGiftTime = "0";//赠送时间
    private String vipOneGiftTime = "0";
    private String vipTwoGiftTime = "0";
    private String vvipOneGiftTime = "0";
    private String vvipTwoGiftTime = "0";
    private int packType;//0代表半年套餐，1代表1年套餐，2代表2年套餐
    private int payType;//0代表微信，1代表支付宝
    private String codeString;//优惠码
    private double codeReduce;//编辑优惠码后返回的优惠金额
    private int supportMember;//1代表只支持普通社员，2代表只支持高级社员

    private PayReq req;
    private IWXAPI msgApi;


    private LinearLayout memberReduceLayout;//享受的会员续费优惠金额布局
    private TextView memberReduceTv;//享受的会员续费优惠金额
    private LinearLayout codeReduceLayout;//优惠码/邀请码优惠布局
    private TextView codeReduceTv;//标题，是优惠码优惠还是邀请码优惠
    private TextView codeReducePriceTv;//优惠码/邀请码优惠金额
    private FrameLayout vipFraLayout;//普通社员布局
    private FrameLayout sVipFraLayout;//高级社员布局
    private FrameLayout pack1Layout;//套餐1布局
    private FrameLayout pack2Layout;//套餐2布局
    private FrameLayout pack3Layout;//套餐3布局
    private LinearLayout memberContinueReduceLayout;
    private LinearLayout weChatLayout;//微信支付布局
    private LinearLayout zfbLayout;//支付宝支付布局
    private ImageView weChatImg;//微信支付选择框
    private ImageView zfbImg;//支付宝支付选择框
    private EditText codeEdt;//优惠码编辑框
    private TextView codeBtn;//确定按钮
    private TextView actualPrice;//实际费用
    private TextView normalPrice;//普通费用
    private TextView reducePrice;//优惠费用
    private TextView memberContinuePrice;//续费会员时的优惠费用
    private TextView buyBtn;//立即购买按钮
    private LinearLayout codeLayout;//优惠码布局
    private boolean isRenewal;//是否是重新续费会员，true是，false不是

    private IconTextView typeTick1;//类型1的选中图标
    private IconTextView typeTick2;//类型2的选中图标
    private IconTextView packTick1;//套餐1的选中图标
    private IconTextView packTick2;//套餐2的选中图标
    private IconTextView packTick3;//套餐3的选中图标
    private TextView pack1Tv;//套餐1的初始标题半年/半年(多送x个月)
    private TextView pack2Tv;//套餐2的初始标题1年/1年(多送x个月)
    private TextView pack3Tv;//套餐3的初始标题2年/2年(多送x个月)


    private double vipHalfNormalPrice;
    private double vipOneNormalPrice;
    private double vipTwoNormalPrice;
    private double vvipOneNormalPrice;
    private double vvipTwoNormalPrice;
    private GlobalEntity.MemberPriceBean.OrdinaryMemberBean.HalfYearBean halfYearBean;//普通社员，半年套餐的套餐信息
    private GlobalEntity.MemberPriceBean.OrdinaryMemberBean.OneYearBean oneYearBean;//普通社员，1年套餐的套餐信息
    private GlobalEntity.MemberPriceBean.OrdinaryMemberBean.TwoYearBean twoYearBean;//普通社员，2年套餐的套餐信息
    private GlobalEntity.MemberPriceBean.AdvancedMemberBean.OneYearBean advancedOneYearBean;//高级社员1年套餐的套餐信息
    private GlobalEntity.MemberPriceBean.AdvancedMemberBean.TwoYearBean advancedTwoYearBean;//高级社员2年套餐的套餐信息
    private double vipHalfReducePrice;
    private double vipOneReducePrice;
    private double vipTwoReducePrice;
    private double vvipOneReducePrice;
    private double vvipTwoReducePrice;
    private double vipHalfMemberReducePrice;
    private double vipOneMemberReducePrice;
    private double vipTwoMemberReducePrice;
    private double vvipOneMemberReducePrice;
    private double vvipTwoMemberReducePrice;

    private double actualPriceDouble;//实际费用
    private int fromPage = -1;

    public static void showPage(Context context, boolean isRenewal) {
        Intent intent = new Intent(context, BuyMemberActivity.class);
        intent.putExtra("key_boolean_renewal", isRenewal);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_buymember);
        if (getIntent() != null) {
            fromPage = getIntent().getIntExtra("key_frompage", -1);
        }
        msgApi = WXAPIFactory.createWXAPI(this, null);
        WXPayEntryActivity.setListener(new WXPayEntryActivity.WeiXinPayStateListener() {
            @Override
            public void onWeChatPayFail() {
                showToast("支付失败");
                finish();
            }

            @Override
            public void onWeChatPaySuccess() {
                PMNewsSpf.getInstance().updateIsMember(true);
                Intent intent1 = new Intent();
                intent1.setAction("broadcast_buy_member");
                sendBroadcast(intent1);
                showToast("开通社员成功");
                finish();
            }

            @Override
            public void onWeChatPayCancel() {
                showToast("取消支付");
            }
        });
        initWeChatPay();
        memberContinueReduceLayout = (LinearLayout) findViewById(R.id.membercontinue_reduce_layout);
        memberReduceLayout = (LinearLayout) findViewById(R.id.memberreduce_layout);
        memberReduceTv = (TextView) findViewById(R.id.member_reduce);
        codeReduceLayout = (LinearLayout) findViewById(R.id.codereduce_layout);
        codeReduceTv = (TextView) findViewById(R.id.codereduce_tv);
        codeReducePriceTv = (TextView) findViewById(R.id.code_reduce);
        vipFraLayout = (FrameLayout) findViewById(R.id.buymember_vipfralayout);
        sVipFraLayout = (FrameLayout) findViewById(R.id.buymember_vvipfralayout);
        pack1Layout = (FrameLayout) findViewById(R.id.buymember_package1_fralayout);
        pack2Layout = (FrameLayout) findViewById(R.id.buymember_package2_fralayout);
        pack3Layout = (FrameLayout) findViewById(R.id.buymember_package3_fralayout);
        weChatLayout = (LinearLayout) findViewById(R.id.wechatlayout);
        zfbLayout = (LinearLayout) findViewById(R.id.zhifublayout);
        weChatImg = (ImageView) findViewById(R.id.wechatimg);
        zfbImg = (ImageView) findViewById(R.id.zhifubimg);
        codeEdt = (EditText) findViewById(R.id.buymember_codeedit);
        codeBtn = (TextView) findViewById(R.id.confirmtv);
        actualPrice = (TextView) findViewById(R.id.buymember_price_actual);
        normalPrice = (TextView) findViewById(R.id.buymember_price_normal);
        reducePrice = (TextView) findViewById(R.id.buymember_price_reduce);
        memberContinuePrice = (TextView) findViewById(R.id.buymember_membercontinue_reduce);
        buyBtn = (TextView) findViewById(R.id.buymember_btn);
        buyBtn.setOnClickListener(this);
        typeTick1 = (IconTextView) findViewById(R.id.buymember_viptick);
        typeTick2 = (IconTextView) findViewById(R.id.buymember_vviptick);
        packTick1 = (IconTextView) findViewById(R.id.pack1tick);
        packTick2 = (IconTextView) findViewById(R.id.pack2tick);
        packTick3 = (IconTextView) findViewById(R.id.pack3tick);
        vipFraLayout.setOnClickListener(this);
        sVipFraLayout.setOnClickListener(this);
        pack1Layout.setOnClickListener(this);
        pack2Layout.setOnClickListener(this);
        pack3Layout.setOnClickListener(this);
        int packWidth = (UiUtils.getWindowWidth(mContext) - 72 - 28) / 3;
        pack1Layout.getLayoutParams().width = packWidth;
        pack2Layout.getLayoutParams().width = packWidth;
        pack3Layout.getLayoutParams().width = packWidth;
        int vipWidth = (UiUtils.getWindowWidth(mContext) - 70 - 14) / 2;
        vipFraLayout.getLayoutParams().width = vipWidth;
        sVipFraLayout.getLayoutParams().width = vipWidth;
        weChatLayout.setOnClickListener(this);
        zfbLayout.setOnClickListener(this);
        codeEdt.addTextChangedListener(this);
        codeBtn.setOnClickListener(this);
        codeLayout = (LinearLayout) findViewById(R.id.buymember_codelayout);
        isRenewal = getIntent().getBooleanExtra("key_boolean_renewal", false);
        pack1Tv = (TextView) findViewById(R.id.buymember_package1tv);
        pack2Tv = (TextView) findViewById(R.id.buymember_package2tv);
        pack3Tv = (TextView) findViewById(R.id.buymember_package3tv);
        refreshData();
    }

    /**
     * 获取全局信息，得到会员的各套餐价格
     */
    private void refreshData() {
        showLoadingDialog();
        CourseApiNoCookie.getInstance().getGlobalInfo(TAG, new BaseApi.OnApiResponseListener<GlobalEntity>() {
            @Override
            public void onApiResponse(ApiEntity<GlobalEntity> result) {
                closeLoadingDialog();
                if (result.isOk()) {
                    GlobalEntity globalEntity = result.getResult();
                    GlobalEntity.MemberPriceBean memberPriceBean = globalEntity.getMemberPrice();
                    GlobalEntity.MemberPriceBean.OrdinaryMemberBean ordinaryMemberBean = memberPriceBean.getOrdinaryMember();
                    halfYearBean = ordinaryMemberBean.getHalfYear();
                    vipHalfNormalPrice = Double.parseDouble(halfYearBean.getPrice());
                    if (!"0".equals(halfYearBean.getDiscountPrice())) {//有折扣价，那么实际价格就是折扣价，优惠的钱就是普通价格-折扣价
                        vipHalfReducePrice = vipHalfNormalPrice - Double.parseDouble(halfYearBean.getDiscountPrice());
                        vipHalfMemberReducePrice = Double.parseDouble(halfYearBean.getDiscountPrice()) - Double.parseDouble(halfYearBean.getRenewalPrice());
                    } else {//无折扣价，那么实际价格就是普通价格
                        vipHalfReducePrice = vipHalfNormalPrice;
                    }
                    vipHalfGiftTime = halfYearBean.getGiftTime();
                    oneYearBean = ordinaryMemberBean.getOneYear();
                    vipOneNormalPrice = Double.parseDouble(oneYearBean.getPrice());
                    if (!"0".equals(oneYearBean.getDiscountPrice())) {
                        vipOneReducePrice = vipOneNormalPrice - Double.parseDouble(oneYearBean.getDiscountPrice());
                        vipOneMemberReducePrice = Double.parseDouble(oneYearBean.getDiscountPrice()) - Double.parseDouble(oneYearBean.getRenewalPrice());
                    } else {
                        vipOneReducePrice = vipOneNormalPrice;
                    }
                    vipOneGiftTime = oneYearBean.getGiftTime();
                    twoYearBean = ordinaryMemberBean.getTwoYear();
                    vipTwoNormalPrice = Double.parseDouble(twoYearBean.getPrice());
                    if (!"0".equals(twoYearBean.getDiscountPrice())) {
                        vipTwoReducePrice = vipTwoNormalPrice - Double.parseDouble(twoYearBean.getDiscountPrice());
                        vipTwoMemberReducePrice = Double.parseDouble(twoYearBean.getDiscountPrice()) - Double.parseDouble(twoYearBean.getRenewalPrice());
                    } else {
                        vipTwoReducePrice = vipTwoNormalPrice;
                    }
                    vipTwoGiftTime = twoYearBean.getGiftTime();

                    GlobalEntity.MemberPriceBean.AdvancedMemberBean advancedMemberBean = memberPriceBean.getAdvancedMember();
                    advancedOneYearBean = advancedMemberBean.getOneYear();
                    vvipOneNormalPrice = Double.parseDouble(advancedOneYearBean.getPrice());
                    if (!"0".equals(advancedOneYearBean.getDiscountPrice())) {
                        vvipOneReducePrice = vvipOneNormalPrice - Double.parseDouble(advancedOneYearBean.getDiscountPrice());
                        vvipOneMemberReducePrice = Double.parseDouble(advancedOneYearBean.getDiscountPrice()) - Double.parseDouble(advancedOneYearBean.getRenewalPrice());
                    } else {
                        vvipOneReducePrice = vvipOneNormalPrice;
                    }
                    vvipOneGiftTime = advancedOneYearBean.getGiftTime();
                    advancedTwoYearBean = advancedMemberBean.getTwoYear();
                    vvipTwoNormalPrice = Double.parseDouble(advancedTwoYearBean.getPrice());
                    if (!"0".equals(advancedTwoYearBean.getDiscountPrice())) {
                        vvipTwoReducePrice = vvipTwoNormalPrice - Double.parseDouble(advancedTwoYearBean.getDiscountPrice());
                        vvipTwoMemberReducePrice = Double.parseDouble(advancedTwoYearBean.getDiscountPrice()) - Double.parseDouble(advancedTwoYearBean.getRenewalPrice());
                    } else {
                        vvipTwoReducePrice = vvipTwoNormalPrice;
                    }
                    vvipTwoGiftTime = advancedTwoYearBean.getGiftTime();
                    //刷新实际价格
                    refreshActualPrice();
                    getLastOrderInfo();
                }
            }
        });
    }

    private void refreshActualPrice() {
        if (!isRenewal) {
            memberContinueReduceLayout.setVisibility(View.GONE);
            switch (memberType) {
                case 0:
                    switch (packType) {
                        case 0:
                            if (halfYearBean != null) {
                                if (!"0".equals(halfYearBean.getDiscountPrice())) {//有折扣价，那么实际价格就是折扣价
                                    actualPriceDouble = StringTool.double2(Double.parseDouble(halfYearBean.getDiscountPrice()) - codeReduce);
                                } else {
                                    actualPriceDouble = StringTool.double2(Double.parseDouble(halfYearBean.getPrice()) - codeReduce);
                                }
                            }
                            break;
                        case 1:
                            if (oneYearBean != null) {
                                if (!"0".equals(oneYearBean.getDiscountPrice())) {
                                    actualPriceDouble = StringTool.double2(Double.parseDouble(oneYearBean.getDiscountPrice()) - codeReduce);
                                } else {
                                    actualPriceDouble = StringTool.double2(Double.parseDouble(oneYearBean.getPrice()) - codeReduce);
                                }
                            }
                            break;
                        case 2:
                            if (twoYearBean != null) {
                                if (!"0".equals(twoYearBean.getDiscountPrice())) {
                                    actualPriceDouble = StringTool.double2(Double.parseDouble(twoYearBean.getDiscountPrice()) - codeReduce);
                                } else {
                                    actualPriceDouble = StringTool.double2(Double.parseDouble(twoYearBean.getPrice()) - codeReduce);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case 1:
                    switch (packType) {
                        case 1:
                            if (advancedOneYearBean != null) {
                                if (!"0".equals(advancedOneYearBean.getDiscountPrice())) {
                                    actualPriceDouble = StringTool.double2(Double.parseDouble(advancedOneYearBean.getDiscountPrice()) - codeReduce);
                                } else {
                                    actualPriceDouble = StringTool.double2(Double.parseDouble(advancedOneYearBean.getPrice()) - codeReduce);
                                }
                            }
                            break;
                        case 2:
                            if (advancedTwoYearBean != null) {
                                if (!"0".equals(advancedTwoYearBean.getDiscountPrice())) {
                                    actualPriceDouble = StringTool.double2(Double.parseDouble(advancedTwoYearBean.getDiscountPrice()) - codeReduce);
                                } else {
                                    actualPriceDouble = StringTool.double2(Double.parseDouble(advancedTwoYearBean.getPrice()) - codeReduce);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } else {
            switch (memberType) {
                case 0:
                    switch (packType) {
                        case 0:
                            if (halfYearBean != null) {
                                actualPriceDouble = Double.parseDouble(halfYearBean.getRenewalPrice());
                            }
                            break;
                        case 1:
                            if (oneYearBean != null) {
                                actualPriceDouble = Double.parseDouble(oneYearBean.getRenewalPrice());
                            }
                            break;
                        case 2:
                            if (twoYearBean != null) {
                                actualPriceDouble = Double.parseDouble(twoYearBean.getRenewalPrice());
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case 1:
                    switch (packType) {
                        case 1:
                            if (advancedOneYearBean != null) {
                                actualPriceDouble = Double.parseDouble(advancedOneYearBean.getRenewalPrice());
                            }
                            break;
                        case 2:
                            if (advancedTwoYearBean != null) {
                                actualPriceDouble = Double.parseDouble(advancedTwoYearBean.getRenewalPrice());
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        actualPrice.setText("￥" + actualPriceDouble);
    }

    private void setTextSpanString(String str, int changeEndIndex, TextView tv) {
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
        spannableString.setSpan(colorSpan, 0, changeEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * 获取用户上次购买成功的信息
     */
    private void getLastOrderInfo() {
        CourseApis.getInstance(mContext, this).getLastOrderInfo(TAG, null, new BaseApi.OnApiResponseListener<LastOrderInfoEntity>() {
            @Override
            public void onApiResponse(ApiEntity<LastOrderInfoEntity> result) {
                if (result.isOk()) {
                    LastOrderInfoEntity lastOrderInfoEntity = result.getResult();
                    if (lastOrderInfoEntity != null) {
                        type = lastOrderInfoEntity.getMemberType();
                        validTime = lastOrderInfoEntity.getValidPeriod();
                        LastOrderInfoEntity.PromoCodeInfoBean promoCodeInfoBean = lastOrderInfoEntity.getPromoCodeInfo();
                        initData(type, validTime, promoCodeInfoBean);
                        initUi();
                    } else {
                        initUi();
                    }
                }
            }
        }, new BaseApi.OnApiResponseListener1() {
            @Override
            public void onApiResponse1(String response) {
                Gson gson = new Gson();
                ResultBean bean = gson.fromJson(response, ResultBean.class);
                if (bean == null) {
                    showToast("返回数据为空");
                    return;
                }
                if (bean.getCODE() != 200) {
                    showToast(bean.getRESULT().toString());
                } else {
                    if ((bean.getRESULT() != null) && (bean.getRESULT() instanceof LastOrderInfoEntity)) {
                        //执行正常该有的逻辑
                        LastOrderInfoEntity lastOrderInfoEntity = (LastOrderInfoEntity) bean.getRESULT();
                        if (lastOrderInfoEntity != null) {
                            type = lastOrderInfoEntity.getMemberType();
                            validTime = lastOrderInfoEntity.getValidPeriod();
                            LastOrderInfoEntity.PromoCodeInfoBean promoCodeInfoBean = lastOrderInfoEntity.getPromoCodeInfo();
                            initData(type, validTime, promoCodeInfoBean);
                            initUi();
                        } else {
                            initUi();
                        }
                    }
                }
            }
        });
    }

    private void initUi() {
        if (isRenewal) {
            codeLayout.setVisibility(View.GONE);
            memberContinueReduceLayout.setVisibility(View.VISIBLE);
            memberReduceLayout.setVisibility(View.GONE);
            codeReduceLayout.setVisibility(View.GONE);
        } else {
            codeLayout.setVisibility(View.VISIBLE);
            memberContinueReduceLayout.setVisibility(View.GONE);
            memberReduceLayout.setVisibility(View.GONE);
            codeReduceLayout.setVisibility(View.GONE);
        }
        if (isRenewal) {
            if (!PMNewsSpf.getInstance().isExpiredMember()) {
                if (PMNewsSpf.getInstance().isAdVanceMember()) {
                    vipFraLayout.setVisibility(View.GONE);
                    vVipDataRefresh();
                } else {
                    sVipFraLayout.setVisibility(View.GONE);
                    vipDataRefresh();
                }
            }
        } else {
            //默认显示普通社员，1年的套餐
            vipDataRefresh();
        }
    }

    private void initData(int type, int validTime, LastOrderInfoEntity.PromoCodeInfoBean promoCodeInfoBean) {
        if (promoCodeInfoBean != null) {
            supportMember = promoCodeInfoBean.getMemberType();
            codeLayout.setVisibility(View.VISIBLE);
            memberContinueReduceLayout.setVisibility(View.VISIBLE);
            memberReduceLayout.setVisibility(View.GONE);
            codeReduceLayout.setVisibility(View.GONE);
            codeEdt.setText(promoCodeInfoBean.getPromoCode());
            codeReducePriceTv.setText("-￥" + promoCodeInfoBean.getPromoPrice());
            codeReduce = promoCodeInfoBean.getPromoPrice();
            if (promoCodeInfoBean.getCodeType() == 1) {
                reducePrice.setText("邀请码优惠");
            }
            if (promoCodeInfoBean.getCodeType() == 2) {
                reducePrice.setText("优惠码优惠");
            }
        }
        switch (type) {
            case 1:
                vipDataRefresh();
                break;
            case 2:
                vVipDataRefresh();
                break;
            default:
                break;
        }
        switch (validTime) {
            case 6:
                pack1DataRefresh();
                break;
            case 12:
                pack2DataRefresh();
                break;
            case 24:
                pack3DataRefresh();
                break;
            default:
                break;
        }
    }

    private void vipDataRefresh() {
        typeTick1.setVisibility(View.VISIBLE);
        typeTick2.setVisibility(View.GONE);
        memberType = 0;
        memberTypeString = "1";
        vipFraLayout.setBackgroundResource(R.drawable.shape_orangeborder);
        sVipFraLayout.setBackgroundResource(R.drawable.shape_greyborder);
        pack1Layout.setVisibility(View.VISIBLE);
        packTick1.setVisibility(View.GONE);
        packTick2.setVisibility(View.VISIBLE);
        packTick3.setVisibility(View.GONE);
        packType = 1;
        validPeriod = "12";
        pack1Layout.setBackgroundResource(R.drawable.shape_greyborder);
        pack2Layout.setBackgroundResource(R.drawable.shape_orangeborder);
        pack3Layout.setBackgroundResource(R.drawable.shape_greyborder);
        if (!"0".equals(vipHalfGiftTime)) {
            setTextSpanString("半年(多送" + vipHalfGiftTime + "个月)", 2, pack1Tv);
        } else {
            pack1Tv.setText("半年");
            pack1Tv.setTextColor(getResources().getColor(R.color.gray_999));
        }
        if (!"0".equals(vipOneGiftTime)) {
            setTextSpanString("1年(多送" + vipOneGiftTime + "个月)", 2, pack2Tv);
        } else {
            pack2Tv.setText("1年");
            pack2Tv.setTextColor(getResources().getColor(R.color.gray_999));
        }
        if (!"0".equals(vipTwoGiftTime)) {
            setTextSpanString("2年(多送" + vipTwoGiftTime + "个月)", 2, pack3Tv);
        } else {
            pack3Tv.setText("2年");
            pack3Tv.setTextColor(getResources().getColor(R.color.gray_999));
        }
        if (supportMember == 2) {
            codeReduceLayout.setVisibility(View.GONE);
            codeReduce = 0;
        }
        refreshActualPrice();
        normalPrice.setText("￥" + StringTool.double2(vipOneNormalPrice));
        reducePrice.setText("-￥" + StringTool.double2(vipOneReducePrice));
        memberContinuePrice.setText("-￥" + StringTool.double2(vipOneMemberReducePrice));

    }

    private void vVipDataRefresh() {
        typeTick1.setVisibility(View.GONE);
        typeTick2.setVisibility(View.VISIBLE);
        memberType = 1;
        memberTypeString = "2";
        vipFraLayout.setBackgroundResource(R.drawable.shape_greyborder);
        sVipFraLayout.setBackgroundResource(R.drawable.shape_orangeborder);
        pack1Layout.setVisibility(View.GONE);
        packTick2.setVisibility(View.VISIBLE);
        packTick3.setVisibility(View.GONE);
        packType = 1;
        validPeriod = "12";
        pack2Layout.setBackgroundResource(R.drawable.shape_orangeborder);
        pack3Layout.setBackgroundResource(R.drawable.shape_greyborder);
        if (!"0".equals(vvipOneGiftTime)) {
            setTextSpanString("1年(多送" + vvipOneGiftTime + "个月)", 2, pack2Tv);
        } else {
            pack2Tv.setText("1年");
            pack2Tv.setTextColor(getResources().getColor(R.color.gray_999));
        }
        if (!"0".equals(vvipTwoGiftTime)) {
            setTextSpanString("2年(多送" + vvipTwoGiftTime + "个月)", 2, pack3Tv);
        } else {
            pack3Tv.setText("2年");
            pack3Tv.setTextColor(getResources().getColor(R.color.gray_999));

        }

        if (supportMember == 1) {
            codeReduceLayout.setVisibility(View.GONE);
            codeReduce = 0;
        }
        refreshActualPrice();
        normalPrice.setText("￥" + StringTool.double2(vvipOneNormalPrice));
        reducePrice.setText("-￥" + StringTool.double2(vvipOneReducePrice));
        memberContinuePrice.setText("-￥" + StringTool.double2(vvipOneMemberReducePrice));
    }

    /**
     * 套餐1选中状态
     */
    private void pack1DataRefresh() {
        packTick1.setVisibility(View.VISIBLE);
        packTick2.setVisibility(View.GONE);
        packTick3.setVisibility(View.GONE);
        packType = 0;
        validPeriod = "6";
        pack1Layout.setBackgroundResource(R.drawable.shape_orangeborder);
        pack2Layout.setBackgroundResource(R.drawable.shape_greyborder);
        pack3Layout.setBackgroundResource(R.drawable.shape_greyborder);
        //记得每次被动的刷新价钱
        refreshActualPrice();
        normalPrice.setText("￥" + StringTool.double2(vipHalfNormalPrice));
        reducePrice.setText("-￥" + StringTool.double2(vipHalfReducePrice));
        memberContinuePrice.setText("-￥" + StringTool.double2(vipHalfMemberReducePrice));
    }

    /**
     * 套餐2选中状态
     */
    private void pack2DataRefresh() {
        packTick1.setVisibility(View.GONE);
        packTick2.setVisibility(View.VISIBLE);
        packTick3.setVisibility(View.GONE);
        packType = 1;
        validPeriod = "12";
        pack1Layout.setBackgroundResource(R.drawable.shape_greyborder);
        pack2Layout.setBackgroundResource(R.drawable.shape_orangeborder);
        pack3Layout.setBackgroundResource(R.drawable.shape_greyborder);
        //记得每次被动的刷新价钱
        refreshActualPrice();
        switch (memberType) {
            //若是普通会员
            case 0:
                normalPrice.setText("￥" + StringTool.double2(vipOneNormalPrice));
                reducePrice.setText("-￥" + StringTool.double2(vipOneReducePrice));
                memberContinuePrice.setText("-￥" + StringTool.double2(vipOneMemberReducePrice));
                break;
            //若是高级社员
            case 1:
                normalPrice.setText("￥" + StringTool.double2(vvipOneNormalPrice));
                reducePrice.setText("-￥" + StringTool.double2(vvipOneReducePrice));
                memberContinuePrice.setText("-￥" + StringTool.double2(vvipOneMemberReducePrice));
                break;
            default:
                break;
        }
    }

    /**
     * 套餐3选中状态
     */
    private void pack3DataRefresh() {
        packTick1.setVisibility(View.GONE);
        packTick2.setVisibility(View.GONE);
        packTick3.setVisibility(View.VISIBLE);
        packType = 2;
        validPeriod = "24";
        pack1Layout.setBackgroundResource(R.drawable.shape_greyborder);
        pack2Layout.setBackgroundResource(R.drawable.shape_greyborder);
        pack3Layout.setBackgroundResource(R.drawable.shape_orangeborder);
        //记得每次被动的刷新价钱
        refreshActualPrice();
        switch (memberType) {
            //若是普通社员
            case 0:
                normalPrice.setText("￥" + StringTool.double2(vipTwoNormalPrice));
                reducePrice.setText("-￥" + StringTool.double2(vipTwoReducePrice));
                memberContinuePrice.setText("-￥" + StringTool.double2(vipTwoMemberReducePrice));
                break;
            //若是高级社员
            case 1:
                normalPrice.setText("￥" + StringTool.double2(vvipTwoNormalPrice));
                reducePrice.setText("-￥" + StringTool.double2(vvipTwoReducePrice));
                memberContinuePrice.setText("-￥" + StringTool.double2(vvipTwoMemberReducePrice));
                break;
            default:
                break;
        }
    }

    /**
     * 获得优惠码和邀请码的优惠价格
     */
    private void confirmCode() {
        if (!TextUtils.isEmpty(codeString)) {
            showAVLoading();
            CourseApis.getInstance(mContext, this).getMemberBuyCodePrices(TAG, codeString, null, new BaseApi.OnApiResponseListener<BuyEntity>() {
                @Override
                public void onApiResponse(ApiEntity<BuyEntity> result) {
                    closeAVLoading();
                    if (result.isOk()) {
                        codeEdt.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(codeEdt.getWindowToken(), 0);
                        BuyEntity buyEntity = result.getResult();
                        int codeType = buyEntity.getCodeType();
                        codeReduceLayout.setVisibility(View.VISIBLE);
                        codeReducePriceTv.setText("-￥" + buyEntity.getPromoPrice());
                        codeReduce = buyEntity.getPromoPrice();
                        refreshActualPrice();
                        switch (codeType) {
                            case 1:
                                codeReduceTv.setText("好友邀请优惠");
                                break;
                            case 2:
                                codeReduceTv.setText("优惠码优惠");
                                break;
                            default:
                                break;
                        }
                        supportMember = buyEntity.getMemberType();
                        switch (supportMember) {//会员类型
                            case 1://1表示普通社员
                                if (sVipFraLayout.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.shape_orangeborder).getConstantState())) {//选中状态
                                    CustomToastDialog.showCustomToastDialogError("该优惠码只限用于普通社员", BuyMemberActivity.this);
                                    codeReduceLayout.setVisibility(View.GONE);
                                    codeReduce = 0;
                                } else {
                                    codeReduceLayout.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 2://2表示高级社员
                                if (vipFraLayout.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.shape_orangeborder).getConstantState())) {//选中状态
                                    CustomToastDialog.showCustomToastDialogError("该优惠码只限用于高级社员", BuyMemberActivity.this);
                                    codeReduceLayout.setVisibility(View.GONE);
                                    codeReduce = 0;
                                } else {
                                    codeReduceLayout.setVisibility(View.VISIBLE);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }, new BaseApi.OnApiResponseListener1() {
                @Override
                public void onApiResponse1(String response) {
                    closeAVLoading();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response.toString());
                        if (jsonObject.getString("RESULT").equals("邀请码错误") || jsonObject.getString("RESULT").equals("优惠码错误")) {
                            CustomToastDialog.showCustomToastDialogError("社员邀请码或优惠码错误", BuyMemberActivity.this);
                        } else {
                            CustomToastDialog.showCustomToastDialogError(jsonObject.getString("RESULT"), BuyMemberActivity.this);
                        }
                        codeEdt.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(codeEdt, InputMethodManager.SHOW_FORCED);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {
            CustomToastDialog.showCustomToastDialogError("邀请码或优惠码不能为空", this);
        }
    }

    /**
     * 普通对应的参数为1，高级对应的参数为2
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buymember_vipfralayout:
                vipDataRefresh();
                break;
            case R.id.buymember_vvipfralayout:
                vVipDataRefresh();
                break;
            case R.id.buymember_package1_fralayout:
                pack1DataRefresh();
                break;
            case R.id.buymember_package2_fralayout:
                pack2DataRefresh();
                break;
            case R.id.buymember_package3_fralayout:
                pack3DataRefresh();
                break;
            case R.id.wechatlayout:
                payType = 0;
                weChatImg.setImageResource(R.drawable.checked);
                zfbImg.setImageResource(R.drawable.checkbox_uncheck);
                break;
            case R.id.zhifublayout:
                payType = 1;
                weChatImg.setImageResource(R.drawable.checkbox_uncheck);
                zfbImg.setImageResource(R.drawable.checked);
                break;
            case R.id.confirmtv:
                confirmCode();
                break;
            case R.id.buymember_btn:
                CourseApis.getInstance(mContext, this).getMemberOrder(TAG, validPeriod, codeString, memberTypeString, new BaseApi.OnApiResponseListener<String>() {
                    @Override
                    public void onApiResponse(ApiEntity<String> result) {
                        if (result.isOk()) {
                            switch (payType) {
                                case 0:
                                    showAVLoading();
                                    CourseApis.getInstance(mContext, BuyMemberActivity.this).WeChatPay(TAG, null, new BaseApi.OnApiResponseListener<WeiXinPayEntity>() {
                                        @Override
                                        public void onApiResponse(ApiEntity<WeiXinPayEntity> result) {
                                            if (result.isOk()) {
                                                genPayReq(result.getResult());
                                            } else {
                                                if (result.getCode() == 50301) {
                                                    CustomToastDialog.showCustomToastDialogError("订单不存在", BuyMemberActivity.this);
                                                } else if (result.getCode() == 50107) {
                                                    CustomToastDialog.showCustomToastDialogError("课程不存在", BuyMemberActivity.this);
                                                } else if (result.getCode() == 50303) {
                                                    CustomToastDialog.showCustomToastDialogError("订单已经倍支付", BuyMemberActivity.this);
                                                } else if (result.getCode() == 50304) {
                                                    CustomToastDialog.showCustomToastDialogError("微信支付错误", BuyMemberActivity.this);
                                                } else {
                                                    CustomToastDialog.showCustomToastDialogError("网络异常", BuyMemberActivity.this);
                                                }
                                            }
                                            closeAVLoading();
                                        }
                                    });
                                    break;
                                case 1:
                                    showAVLoading();
                                    CourseApis.getInstance(mContext, BuyMemberActivity.this).zfbPay(TAG, null, new BaseApi.OnApiResponseListener1() {
                                        @Override
                                        public void onApiResponse1(String response) {
                                            if (response != null) {
                                                AliPay aliPay = new AliPay(BuyMemberActivity.this);
                                                AliPay.setListener(mAliPayListener);
                                                JSONObject jsonObject = null;
                                                try {
                                                    jsonObject = new JSONObject(response.toString());
                                                    int CODE = jsonObject.getInt("CODE");
                                                    if (CODE == 200) {
                                                        JSONObject result = jsonObject.getJSONObject("RESULT");
                                                        JSONObject sPara = result.getJSONObject("sPara");
                                                        String partner = sPara.getString("partner");
                                                        String seller_id = sPara.getString("seller_id");
                                                        String subject = sPara.getString("subject");
                                                        String body = sPara.getString("body");
                                                        String total_fee = sPara.getString("total_fee");
                                                        String notify_url = sPara.getString("notify_url");
                                                        String out_trade_no = sPara.getString("out_trade_no");
                                                        aliPay.pay(partner, seller_id, subject, body, total_fee, notify_url, out_trade_no);
                                                    } else if (CODE == 50301) {
                                                        CustomToastDialog.showCustomToastDialogError("订单不存在", BuyMemberActivity.this);
                                                    } else if (CODE == 50107) {
                                                        CustomToastDialog.showCustomToastDialogError("课程不存在", BuyMemberActivity.this);
                                                    } else if (CODE == 50303) {
                                                        CustomToastDialog.showCustomToastDialogError("订单已经被支付", BuyMemberActivity.this);
                                                    } else {
                                                        CustomToastDialog.showCustomToastDialogError("网络异常", BuyMemberActivity.this);
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                CustomToastDialog.showCustomToastDialogError("网络异常", BuyMemberActivity.this);
                                            }
                                            closeAVLoading();
                                        }
                                    });
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            String err = result.getMsg();
                            if (err.equals("邀请码错误") || err.equals("优惠码错误")) {
                                CustomToastDialog.showCustomToastDialogError("社员邀请码或优惠码错误", BuyMemberActivity.this);
                            } else {
                                CustomToastDialog.showCustomToastDialogError(err, BuyMemberActivity.this);
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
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

    // 发出支付请求
    private void sendPayReq() {
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        msgApi.sendReq(req);
    }

    /**
     * 初始化微信支付
     */
    private void initWeChatPay() {
        req = new PayReq();
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private AliPay.OnAliPayListener mAliPayListener = new AliPay.OnAliPayListener() {
        @Override
        public void onFail(String err) {
            showToast(err);
        }

        @Override
        public void onSuccess() {
            PMNewsSpf.getInstance().updateIsMember(true);
            Intent intent1 = new Intent();
            intent1.setAction("broadcast_buy_member");
            sendBroadcast(intent1);
            showToast("开通社员成功");
            finish();
        }

        @Override
        public void onCancel() {
            showToast("支付失败");
        }

        @Override
        public void onWait() {
        }

        @Override
        public void onFail() {
            showToast("支付失败");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (-1 != fromPage) {
            if (fromPage == 1) {
                startActivity(MainActivity.class);
            }
        }
    }
}
