/*
 * Shows one order handed in through the "OrderInfo" extra and turns its single next-step button
 * into whatever the order's state allows. onCreate sizes the header for the status bar and calls
 * bindOrderView, which fills the texts and picks the button label from orderGroupStatus and, for
 * pending orders, from the payment deadline. A click on the button goes through handleNextAction,
 * which branches on the same status into jumpByPlayType, buyOrRepurchase or jumpToStudy, so label
 * and action stay in step. All of these read the shared orderInfo field, and any PayResultEvent on
 * the RxBus closes the screen.
 */
package com.zenlavex.order.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.R;
import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.order.MyOrdersEntity;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.TimeUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.order.databinding.ActOrderDetailsBinding;
import com.zenlavex.order.ui.contract.OrderDetailsContract;

@Route(path = "/Order/OrderDetails", extras = 100001)
public class OrderDetailsActivity extends BaseBindingActivity<OrderDetailsContract.Presenter, ActOrderDetailsBinding> implements OrderDetailsContract.UiView {

    /**
     * 订单信息
     */
    @Autowired(name = "OrderInfo")
    MyOrdersEntity.ListBean orderInfo;

    /** 根据订单类型跳转 */
    private void jumpByPlayType() {
        // ptype 3 or 4 only shows a warning and opens nothing; ptype 2, which jumpToStudy treats
        // as membership, logs a click event and opens the member page in the common web screen;
        // every other ptype records the last event location and routes by play type to the
        // matching course page keyed by the order's id.
        if(orderInfo.getPtype()==3||orderInfo.getPtype()==4){
            showIconToastWarning(getString(R.string.toast_cannot_jump_please_go_course_page_buy));
        }
        else if(2==orderInfo.getPtype()){
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "click", "repurchase_members", "order_overdue_order_detail@reset_buy_member");
            //点击【重新购买-会员】
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", Configs.LINK.MEMBER_URL);
        }
        else {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "order_overdue_order_detail@reset_buy_course");
            //点击【重新购买-课程】
            if (orderInfo.getPlayType() == Constant.PLAY_TYPE.SPECIAL_COURSE) {//课时类
                ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId", orderInfo.getId());
            } else if (Constant.PLAY_TYPE.COURSE_ALBUM == orderInfo.getPlayType()) {//课程包
                ARouterHelper.getInstance().startActivity("/Course/CourseAlbum", "albumId", orderInfo.getId());
            } else if (Constant.PLAY_TYPE.LIVE_COURSE == orderInfo.getPlayType()) {//视频直播
                ARouterHelper.getInstance().startActivity("/Course/LiveCourse", "courseId", orderInfo.getId());
            } else if (Constant.PLAY_TYPE.SKILL_COURSE == orderInfo.getPlayType()) {//技能课
                // Skill courses split on class method: both coaching variants open the class-type
                // page with classModelId, and the self-study variants do so only when classModelId
                // is positive.
                if (orderInfo.getClassMethods() == Constant.CLASS_METHODS.COACHING || orderInfo.getClassMethods() == Constant.CLASS_METHODS.COACHING_LIGHT) {
                    ARouterHelper.getInstance().startActivity("/Course/SkillCourse", "classTypeId", orderInfo.getClassModelId());
                } else if (Constant.CLASS_METHODS.SELF_STUDY == orderInfo.getClassMethods() || Constant.CLASS_METHODS.SELF_STUDY_OFFLINE == orderInfo.getClassMethods()) {
                    // With classModelId at 0 or below there is no class type to open, so the order
                    // id goes to the presenter's isCanWatch request instead of opening a page
                    // here.
                    if (orderInfo.getClassModelId() > 0) {
                        //班型
                        ARouterHelper.getInstance().startActivity("/Course/SkillCourse", "classTypeId", orderInfo.getClassModelId());
                    } else {
                        //技能课包【班次】
                        getPresenter().isCanWatch(orderInfo.getId());//请求数据
                    }
                } else if (Constant.CLASS_METHODS.EXPERIENCE_CAMP == orderInfo.getClassMethods()) {
                    // Experience-camp orders are refused with the course-page warning; any other
                    // class method counts as a failed jump.
                    showIconToastWarning(getString(R.string.toast_cannot_jump_please_go_course_page_buy));
                } else {
                    showIconToastWarning(getString(R.string.toast_jump_fail));
                }
            } else if (Constant.PLAY_TYPE.OFFLINE_COURSE == orderInfo.getPlayType() || Constant.PLAY_TYPE.OFFLINE_ACTIVITY == orderInfo.getPlayType()) {
                showIconToastWarning(getString(R.string.toast_cannot_jump_please_go_course_page_buy));
            } else {
                // An unknown play type uses the error-style toast, while the other refusals in
                // this method use the warning style.
                showIconToastError(getString(R.string.toast_jump_fail));
            }
        }
    }

    /**
     * 根据不同订单状态，处理下一步操作
     */
    private void handleNextAction() {
        // With no order data the click does nothing.
        if (orderInfo != null) {
            // Status -2 has no case: bindOrderView hides the button for it, and any other value
            // also does nothing.
            switch (orderInfo.getOrderGroupStatus()) {
                case -1://超时
                    //重新购买
                    jumpByPlayType();
                    break;
                case 0://待支付
                    //去支付
                    buyOrRepurchase();
                    break;
                case 1://完成
                    //去学习
                    jumpToStudy();
                    break;
            }
        }
    }

    /** 跳转学习页 */
    private void jumpToStudy() {
            // Same ptype split as jumpByPlayType: ptype 2 opens the main screen with index 1, 3
            // and 4 show a warning. Unlike re-purchase, skill courses here always open by
            // classModelId whatever the class method, and offline play types land in the final
            // warning.
            if (orderInfo.getPtype()==2) {//会员
            ARouterHelper.getInstance().startActivity("/App/Main", "index", 1);
        }
        else if (orderInfo.getPtype()==3 || orderInfo.getPtype()==4) {
            showIconToastWarning("该课程并非在App中学习，无法跳转");
        } else {
            if (orderInfo.getPlayType() == Constant.PLAY_TYPE.SPECIAL_COURSE) {//课时类
                ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId", orderInfo.getId());
            } else if (Constant.PLAY_TYPE.COURSE_ALBUM == orderInfo.getPlayType()) {//课程包
                ARouterHelper.getInstance().startActivity("/Course/CourseAlbum", "albumId", orderInfo.getId());
            } else if (Constant.PLAY_TYPE.LIVE_COURSE == orderInfo.getPlayType()) {//视频直播
                ARouterHelper.getInstance().startActivity("/Course/LiveCourse", "courseId", orderInfo.getId());
            } else if (Constant.PLAY_TYPE.SKILL_COURSE == orderInfo.getPlayType()) {//技能课
                ARouterHelper.getInstance().startActivity("/Course/SkillCourse", "classTypeId", orderInfo.getClassModelId());
            } else {
                showIconToastWarning("该课程并非在App中学习，无法跳转");
            }
        }
    }

    /** 重新购买 或 去支付 */
    private void buyOrRepurchase() {
        // The deadline is compared in epoch milliseconds, as in bindOrderView: a pending order
        // whose validPeriodEndTime has passed was labelled "重新购买" there and is routed to
        // jumpByPlayType here, so the click matches the label.
        if (orderInfo.getValidPeriodEndTime() > System.currentTimeMillis()) {//并未超时
            // Membership orders go to buyMember with the order's member type and validity period.
            if(orderInfo.getPtype()==2){//会员购买
                if(orderInfo.getOrderno().contains("PT")){
                    //拼团会员
                    ScenesJumpHelper.buyMember(orderInfo.getMemberType(), orderInfo.getValidPeriod());
                }
                else {
                    //普通会员购买
                    ScenesJumpHelper.buyMember(orderInfo.getMemberType(), orderInfo.getValidPeriod());
                }
            }
            else {//课程购买
                // For courses, an order number containing "PT", marked as group-buy, passes 0 to
                // buyCourse, and any other passes -1, the path marked as buy-now.
                if (orderInfo.getOrderno().contains("PT")) {
                    ScenesJumpHelper.buyCourse(orderInfo.getId(), 0);//拼团购买
                } else {
                    ScenesJumpHelper.buyCourse(orderInfo.getId(), -1);//立即购买
                }
            }
        } else {
            jumpByPlayType();
        }
    }

    /** 绑定订单界面 */
    private void bindOrderView() {
        if (orderInfo != null) {
            ImageLoaderUtils.loadImage(orderInfo.getCoverUrl(),
                    getBinding().rivImg, R.drawable.loading_bg_big);
            getBinding().tvObjectTitle.setText(orderInfo.getProductTitle());
            getBinding().tvPrice.setText(String.format("¥%s", orderInfo.getTotalFee()));//￥
            getBinding().tvOrderNo.setText(orderInfo.getOrderno());
            // Reset to defaults before the switch, so the tips line shows only for timed-out
            // orders and the button hides only for refunds; a status outside the four cases keeps
            // these defaults and leaves the time and state texts as the layout set them.
            getBinding().tvStateTips.setVisibility(View.INVISIBLE);
            getBinding().tvNext.setVisibility(View.VISIBLE);
            switch (orderInfo.getOrderGroupStatus()) {
                case -1://超时
                    // Unpaid states (-1 and 0) show the creation time, paid states (1 and -2) show
                    // the pay time, both formatted by TimeUtils.millis2String.
                    getBinding().tvOrderTime.setText(String.format("下单时间：%s", TimeUtils.millis2String(orderInfo.getCreatetime())));
                    getBinding().tvState.setText("已超时");
                    getBinding().tvNext.setText("重新购买");
                    getBinding().tvStateTips.setVisibility(View.VISIBLE);
                    break;
                case 0://待支付
                    getBinding().tvOrderTime.setText(String.format("下单时间：%s", TimeUtils.millis2String(orderInfo.getCreatetime())));
                    // A pending order is shown as timed out once the current time passes
                    // validPeriodEndTime, even though its status is still 0.
                    if (orderInfo.getValidPeriodEndTime() > System.currentTimeMillis()) {//并未超时
                        getBinding().tvState.setText("待支付");
                        getBinding().tvNext.setText("去支付");
                    } else {
                        getBinding().tvState.setText("已超时");
                        getBinding().tvNext.setText("重新购买");
                        getBinding().tvStateTips.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1://完成
                    getBinding().tvOrderTime.setText(String.format("支付时间：%s", TimeUtils.millis2String(orderInfo.getPayTime())));
                    getBinding().tvState.setText("已完成");
                    getBinding().tvNext.setText("去学习");
                    break;
                case -2://退款
                    getBinding().tvOrderTime.setText(String.format("支付时间：%s", TimeUtils.millis2String(orderInfo.getPayTime())));
                    getBinding().tvState.setText("已退款");
                    getBinding().tvNext.setText("重新购买");
                    getBinding().tvNext.setVisibility(View.GONE);
                    break;
            }
        } else {
            // With no order data nothing is bound; only a warning toast appears.
            showIconToastWarning("未知订单信息");
        }
    }

    @Override
    protected void initImmersionBar() {
        // Transparent status bar with dark text (0.2f is the status bar alpha ImmersionBar uses
        // where dark text is unsupported) and a white navigation bar with dark icons; onCreate
        // then shifts the header content below the status bar.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected OrderDetailsContract.Presenter createPresenter() {
        return new OrderDetailsContract.Presenter(this);
    }

    @Override
    protected boolean showFloatingView() {
        return true;
    }

    @Override
    public ActOrderDetailsBinding initViewBinding() {
        return ActOrderDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.zenlavex.order.R.id.itv_back) {
            finish();
        } else if (id == com.zenlavex.order.R.id.tv_next) {
            handleNextAction();
        }
    }

    @Override
    public void setOnClickListener() {
        // The base registration runs first; both views here then route their clicks to onClick.
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().tvNext.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int statusHeight = StatusBarUtils.getStatusBarHeight();
        // Only when a status bar height is known: the header grows to that height plus 123dp, and
        // the back icon and title move down by it. Example: with 123dp converting to 369px and a
        // 72px bar, the header becomes 441px and both views get a 72px top margin.
        if (statusHeight > 0) {//处理顶部沉浸式
            getBinding().rlyHeader.getLayoutParams().height = statusHeight
                    + UiUtils.dip2px(getApplicationContext(), 123);
            ((RelativeLayout.LayoutParams) getBinding().itvBack.getLayoutParams()).topMargin = statusHeight;
            ((RelativeLayout.LayoutParams) getBinding().tvTitle.getLayoutParams()).topMargin = statusHeight;
        }
        // The views are bound once; a successful payment event finishes this screen rather than
        // refreshing it.
        bindOrderView();
        //处理支付成功
        RxBus.getInstance().toObservable(this, PayResultEvent.class)
                .subscribe(payResultEvent -> finish()).isDisposed();
    }


}
