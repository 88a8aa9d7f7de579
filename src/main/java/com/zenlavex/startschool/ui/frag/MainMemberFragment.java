/*
 * Builds the membership tab. It inflates the layout, sizes a banner image to the screen width, and
 * wires nine clickable row headers that each expand or collapse their own detail view. It then
 * asks the server for global info and fills two price tiers, each with a discounted label and a
 * struck-through normal label. The fields are written by loadContentView before the asynchronous
 * callback from getData reads them. Clicks on a row or on the bottom button are all handled by
 * onClick, which dispatches by view id.
 */
package com.zenlavex.startschool.ui.frag;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.stat.StatService;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.GlobalEntity;
import com.zenlavex.startschool.net.CourseApiNoCookie;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.BuyMemberActivity;
import com.zenlavex.startschool.ui.base.AppBaseFragment;
import com.zenlavex.startschool.util.BizUtils;
import com.zenlavex.startschool.util.ImageTools;
import com.zenlavex.startschool.widget.MemberTabItemLayout;

public class MainMemberFragment extends AppBaseFragment implements View.OnClickListener {

    /**
     * 会员价格
     */
    private String vipPriceDiscount = "999";
    /**
     * vipPriceNormal is replaced by the server price, then cut at its first dot. vipPriceDiscount
     * keeps its initial value whenever the server's discount is the string "0", so that initial
     * value is what vipTv then shows.
     */
    private String vipPriceNormal = "1699";
    /**
     * vipTv shows the discount price; vipTv2 shows the normal price and gets a strike-through once
     * the response arrives.
     */
    private TextView vipTv;
    private TextView vipTv2;
    /**
     * The vvip fields follow the same rules as the vip fields: the normal price always comes from
     * the server, and the discount price keeps its initial value when the server sends "0".
     */
    private String vvipPriceNormal = "4699";
    private String vvipPriceDiscount = "3699";
    private TextView vvipTv;
    private TextView vvipTv2;
    /**
     * 顶部View
     */
    private ImageView hscrollViewImg;
    private ImageView hscrollViewImgIcon;
    /**
     * Item
     */
    private MemberTabItemLayout layout1;
    /**
     * Each layoutN is a clickable header paired by index with openLayoutN, whose visibility
     * onClick toggles. The arrow on layoutN is set to match that visibility.
     */
    private MemberTabItemLayout layout2;
    private MemberTabItemLayout layout3;
    private MemberTabItemLayout layout4;
    private MemberTabItemLayout layout5;
    private MemberTabItemLayout layout6;
    private MemberTabItemLayout layout7;
    private MemberTabItemLayout layout8;
    private MemberTabItemLayout layout9;
    /**
     * Item打开View
     */
    private LinearLayout openLayout1;
    /**
     * openLayout1 and openLayout2 are LinearLayouts and the rest are TextViews. onClick only
     * touches their visibility, so the differing types need no separate handling.
     */
    private LinearLayout openLayout2;
    private TextView openLayout3;
    private TextView openLayout4;
    private TextView openLayout5;
    private TextView openLayout6;
    private TextView openLayout7;
    private TextView openLayout8;
    private TextView openLayout9;
    /**
     * 图片Banner
     */
    private ImageView bannerImg;

    /**
     * All view fields are assigned before getData is called, because the response callback writes
     * into vipTv, vvipTv, vipTv2 and vvipTv2 and would otherwise hit unassigned fields.
     */
    @Override
    public View loadContentView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout_ attributes are not applied
        // from the XML; the fragment base class receives the returned view as is.
        View rootView = LayoutInflater.from(mContext).inflate(
                R.layout.frag_main_members, null);

        // Header View
        hscrollViewImg = (ImageView) rootView
                .findViewById(R.id.tabmember_hscrollivew_img);
        hscrollViewImgIcon = (ImageView) rootView
                .findViewById(R.id.tabmember_hscrollivew_imgicon);

        // Member Items Layout
        layout1 = (MemberTabItemLayout) rootView.findViewById(R.id.tabmember_openclose_layout1);
        // The fragment itself is the listener for all nine headers and the bottom button, so every
        // click lands in onClick and is told apart by getId().
        layout1.setOnClickListener(this);
        layout2 = (MemberTabItemLayout) rootView.findViewById(R.id.tabmember_openclose_layout2);
        layout2.setOnClickListener(this);
        layout3 = (MemberTabItemLayout) rootView.findViewById(R.id.tabmember_openclose_layout3);
        layout3.setOnClickListener(this);
        layout4 = (MemberTabItemLayout) rootView.findViewById(R.id.tabmember_openclose_layout4);
        layout4.setOnClickListener(this);
        layout5 = (MemberTabItemLayout) rootView.findViewById(R.id.tabmember_openclose_layout5);
        layout5.setOnClickListener(this);
        layout6 = (MemberTabItemLayout) rootView.findViewById(R.id.tabmember_openclose_layout6);
        layout6.setOnClickListener(this);
        layout7 = (MemberTabItemLayout) rootView.findViewById(R.id.tabmember_openclose_layout7);
        layout7.setOnClickListener(this);
        layout8 = (MemberTabItemLayout) rootView.findViewById(R.id.tabmember_openclose_layout8);
        layout8.setOnClickListener(this);
        layout9 = (MemberTabItemLayout) rootView.findViewById(R.id.tabmember_openclose_layout9);
        layout9.setOnClickListener(this);


        // Member Bottom Button
        rootView.findViewById(R.id.tabmbmber_bottom_openbtn).setOnClickListener(
                this);

        // Item Open Layout
        openLayout1 = (LinearLayout) rootView
                .findViewById(R.id.tabmember_item_layout1open);
        openLayout2 = (LinearLayout) rootView
                .findViewById(R.id.tabmember_item_layout2open);
        openLayout3 = (TextView) rootView
                .findViewById(R.id.tabmember_item_layout3open);
        openLayout4 = (TextView) rootView
                .findViewById(R.id.tabmember_item_layout4open);
        openLayout5 = (TextView) rootView
                .findViewById(R.id.tabmember_item_layout5open);
        openLayout6 = (TextView) rootView
                .findViewById(R.id.tabmember_item_layout6open);
        openLayout7 = (TextView) rootView
                .findViewById(R.id.tabmember_item_layout7open);
        openLayout8 = (TextView) rootView
                .findViewById(R.id.tabmember_item_layout8open);
        openLayout9 = (TextView) rootView
                .findViewById(R.id.tabmember_item_layout9open);

        // TV
        vipTv = (TextView) rootView
                .findViewById(R.id.tabmember_bottom_vipTv);
        vvipTv = (TextView) rootView
                .findViewById(R.id.tabmember_bottom_vvipTv);
        vipTv2 = (TextView) rootView
                .findViewById(R.id.tabmember_bottom_vipTv2);
        vvipTv2 = (TextView) rootView
                .findViewById(R.id.tabmember_bottom_vvipTv2);


        // 背景图
        bannerImg = (ImageView) rootView
                .findViewById(R.id.tabmember_bannerimg);
        // The banner height is kept at 892/1280 of the window width. The multiplication comes
        // first so integer division truncates only once. For example, a width of 1080 gives 1080 *
        // 892 = 963360, and 963360 / 1280 = 752 after truncation.
        int windowWidth = UiUtils.getWindowWidth(mContext);
        int bannerHeight = (windowWidth * 892) / 1280;
        // The height is written straight into the existing layout params before the view is
        // attached, so the first layout pass uses it without a separate requestLayout call.
        bannerImg.getLayoutParams().height = bannerHeight;
        bannerImg
                .setImageDrawable(ImageTools.getBitMapDrawable(mContext,
                        R.drawable.tabmember_img_01));

        // The request starts last, after every field the callback uses has been set.
        getData();


        return rootView;

    }

    /**
     * Shows a loading dialog and requests global info tagged with TAG. When the callback arrives
     * it updates the four price labels only if the result is ok and carries a non-null entity; in
     * every other case the labels keep whatever text the layout gave them.
     */
    private void getData() {

        showLoadingDialog();
        CourseApiNoCookie.getInstance().getGlobalInfo(TAG,
                new BaseApi.OnApiResponseListener<GlobalEntity>() {
                    @Override
                    public void onApiResponse(ApiEntity<GlobalEntity> result) {
                        // The dialog is dismissed before the result is checked, so a failed or
                        // empty response still closes it.
                        closeLoadingDialog();
                        if (result.isOk()) {
                            GlobalEntity globalEntity = result.getResult();
                            if (globalEntity != null) {
                                GlobalEntity.MemberPriceBean memberPrice = globalEntity
                                        .getMemberPrice();
                                GlobalEntity.MemberPriceBean.OrdinaryMemberBean ordinaryMember = memberPrice
                                        .getOrdinaryMember();
                                vipPriceNormal = ordinaryMember.getOneYear()
                                        .getPrice();
                                // Comparing from the "0" literal means a null discount does not
                                // throw at this check. A discount of exactly "0" leaves the
                                // current vipPriceDiscount in place, while any other string, such
                                // as "0.00", replaces it.
                                if (!"0".equals(ordinaryMember.getOneYear()
                                        .getDiscountPrice())) {
                                    vipPriceDiscount = ordinaryMember
                                            .getOneYear().getDiscountPrice();
                                }

                                GlobalEntity.MemberPriceBean.AdvancedMemberBean advancedMember = memberPrice
                                        .getAdvancedMember();
                                vvipPriceNormal = advancedMember.getOneYear()
                                        .getPrice();
                                if (!"0".equals(advancedMember.getOneYear()
                                        .getDiscountPrice())) {
                                    vvipPriceDiscount = advancedMember
                                            .getOneYear().getDiscountPrice();
                                }
                                // The discount prices are shown exactly as received, decimals
                                // included; only the normal prices below are trimmed.
                                vipTv.setText("￥" + vipPriceDiscount);
                                vvipTv.setText("￥" + vvipPriceDiscount);
                                // Keeps only the text before the first dot, which truncates rather
                                // than rounds: "1699.00" becomes "1699" and "1699.9" also becomes
                                // "1699". A value with no dot is shown unchanged.
                                if (vipPriceNormal.contains(".")) {
                                    vipPriceNormal = vipPriceNormal.substring(0,
                                            vipPriceNormal.indexOf("."));
                                }
                                if (vvipPriceNormal.contains(".")) {
                                    vvipPriceNormal = vvipPriceNormal
                                            .substring(
                                                    0,
                                                    vvipPriceNormal.indexOf("."));
                                }
                                // These labels show the trimmed normal prices, which are set after
                                // the discount labels have already been filled.
                                vipTv2.setText("￥" + vipPriceNormal);
                                vvipTv2.setText("￥" + vvipPriceNormal);
                                // The strike-through is added to the flags these TextViews'
                                // paints already carry.
                                vipTv2.setPaintFlags(vipTv2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                // Because the flag is OR-ed in, setting it again on a later
                                // response leaves it set once and keeps the other existing flags.
                                vvipTv2.setPaintFlags(vvipTv2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            }
                        }
                    }
                });

    }

    /**
     * Handles the bottom button by opening the purchase page, and handles each of the nine headers
     * by flipping its detail view and arrow. Clicks from any other id fall through the switch with
     * no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tabmbmber_bottom_openbtn:
                // Nothing happens unless BizUtils.checkLogin returns true, and in that case the
                // stat event below is not sent either.
                if (BizUtils.checkLogin(getAppBaseActivity(), true)) {
                    // isMember is checked first, so a user who reports both states still takes
                    // this branch. Current and expired members both open the page with true; only
                    // users who are neither get false.
                    if (PMNewsSpf.getInstance().isMember()) {
                        BuyMemberActivity.showPage(mContext, true);
                    } else if (PMNewsSpf.getInstance().isExpiredMember()) {
                        BuyMemberActivity.showPage(mContext, true);
                    } else {
                        BuyMemberActivity.showPage(mContext, false);
                    }

                    // The custom event is recorded with null properties, and only after the page
                    // has been requested on the logged-in path.
                    StatService.trackCustomKVEvent(mContext, "member_open",
                            null);
                }
                break;
            // Visibility flips between VISIBLE and GONE; a view that is INVISIBLE counts as not
            // visible and becomes VISIBLE. The arrow is chosen after the flip, so an expanded row
            // shows ic_arrow_close and a collapsed row shows ic_arrow_open.
            case R.id.tabmember_openclose_layout1:
                openLayout1.setVisibility(openLayout1.getVisibility() == View.VISIBLE ? View.GONE
                        : View.VISIBLE);
                layout1.setIconArrowRight(openLayout1.getVisibility() == View.VISIBLE ? getResources()
                        .getString(R.string.ic_arrow_close)
                        : getResources().getString(R.string.ic_arrow_open));
                break;
            case R.id.tabmember_openclose_layout2:
                openLayout2.setVisibility(openLayout2.getVisibility() == View.VISIBLE ? View.GONE
                        : View.VISIBLE);
                layout2.setIconArrowRight(openLayout2.getVisibility() == View.VISIBLE ? getResources()
                        .getString(R.string.ic_arrow_close)
                        : getResources().getString(R.string.ic_arrow_open));
                break;
            // From this row on the detail views are TextViews, but the toggle and arrow logic is
            // identical to the first two rows.
            case R.id.tabmember_openclose_layout3:
                openLayout3.setVisibility(openLayout3.getVisibility() == View.VISIBLE ? View.GONE
                        : View.VISIBLE);
                layout3.setIconArrowRight(openLayout3.getVisibility() == View.VISIBLE ? getResources()
                        .getString(R.string.ic_arrow_close)
                        : getResources().getString(R.string.ic_arrow_open));
                break;
            case R.id.tabmember_openclose_layout4:
                openLayout4.setVisibility(openLayout4.getVisibility() == View.VISIBLE ? View.GONE
                        : View.VISIBLE);
                layout4.setIconArrowRight(openLayout4.getVisibility() == View.VISIBLE ? getResources()
                        .getString(R.string.ic_arrow_close)
                        : getResources().getString(R.string.ic_arrow_open));
                break;
            case R.id.tabmember_openclose_layout5:
                openLayout5.setVisibility(openLayout5.getVisibility() == View.VISIBLE ? View.GONE
                        : View.VISIBLE);
                layout5.setIconArrowRight(openLayout5.getVisibility() == View.VISIBLE ? getResources()
                        .getString(R.string.ic_arrow_close)
                        : getResources().getString(R.string.ic_arrow_open));
                break;
            case R.id.tabmember_openclose_layout6:
                openLayout6.setVisibility(openLayout6.getVisibility() == View.VISIBLE ? View.GONE
                        : View.VISIBLE);
                layout6.setIconArrowRight(openLayout6.getVisibility() == View.VISIBLE ? getResources()
                        .getString(R.string.ic_arrow_close)
                        : getResources().getString(R.string.ic_arrow_open));
                break;
            case R.id.tabmember_openclose_layout7:
                openLayout7.setVisibility(openLayout7.getVisibility() == View.VISIBLE ? View.GONE
                        : View.VISIBLE);
                layout7.setIconArrowRight(openLayout7.getVisibility() == View.VISIBLE ? getResources()
                        .getString(R.string.ic_arrow_close)
                        : getResources().getString(R.string.ic_arrow_open));
                break;
            case R.id.tabmember_openclose_layout8:
                openLayout8.setVisibility(openLayout8.getVisibility() == View.VISIBLE ? View.GONE
                        : View.VISIBLE);
                layout8.setIconArrowRight(openLayout8.getVisibility() == View.VISIBLE ? getResources()
                        .getString(R.string.ic_arrow_close)
                        : getResources().getString(R.string.ic_arrow_open));
                break;
            // The last row follows the same pattern. Adding a tenth row needs a new field pair, a
            // listener in loadContentView and a matching case here.
            case R.id.tabmember_openclose_layout9:
                openLayout9.setVisibility(openLayout9.getVisibility() == View.VISIBLE ? View.GONE
                        : View.VISIBLE);
                layout9.setIconArrowRight(openLayout9.getVisibility() == View.VISIBLE ? getResources()
                        .getString(R.string.ic_arrow_close)
                        : getResources().getString(R.string.ic_arrow_open));
                break;
        }
    }
}
