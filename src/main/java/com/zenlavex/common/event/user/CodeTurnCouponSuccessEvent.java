package com.zenlavex.common.event.user;

/**
 * 兑换码转优惠券成功: coupon lists reload.
 */
public class CodeTurnCouponSuccessEvent {
}
