package com.zenlavex.common.utils;

import com.zenlavex.lib_base.util.LogUtils;

import java.math.BigDecimal;

public class AntCreditPayCountUtils {

    /**
     * 计算每期的服务费（等额本息、等本等息适用）
     * @purpose 传入期数、费率，求每期的服务费金额, 注意：传入的费率 例如：0.06%，传的应该为0.0006
     * @param period 期数
     * @param serviceFeeRate 总服务费费率
     * @param totalFee 商品总费用
     */
    public static BigDecimal countFee(int period, double serviceFeeRate, double totalFee) {
        LogUtils.logD("花呗——总价："+totalFee+"---期数："+period+"---费率："+serviceFeeRate);
        BigDecimal totalServicefee = BigDecimal.valueOf(totalFee).multiply(BigDecimal.valueOf(serviceFeeRate));
        LogUtils.logD("花呗——总服务费："+totalServicefee.toString());
        // The result is rounded half up to 2 decimals. A period of 0 throws ArithmeticException.
        // For example, 1000 at rate 0.06 over 12 periods gives about 60 in total fees and 5.00 per
        // period.
        BigDecimal fee = totalServicefee.divide(new BigDecimal(period), 2, BigDecimal.ROUND_HALF_UP);
        LogUtils.logD("花呗——每期费用："+fee.toString());
        return fee;
    }

    /**
     * 计算每期的本金（等额本息、等本等息适用）
     * @purpose 传入期数、总价，求每期的本金金额
     * @param period 期数
     * @param totalFee 商品总费用
     */
    public static BigDecimal countPrin(int period, double totalFee) {
        BigDecimal prin = BigDecimal.valueOf(totalFee).divide(new BigDecimal(period), 2, BigDecimal.ROUND_HALF_UP);
        LogUtils.logD("花呗——每期本金："+prin.toString()+"---期数："+period);
        return prin;
    }

    /**
     * 计算每期的本金和服务费（等额本息、等本等息适用）
     * @purpose 传入本金、服务费，求本金加服务费的每期的金额
     * @param prin 总本金
     * @param fee 总服务费
     */
    public static BigDecimal countPrinAndFee(BigDecimal prin, BigDecimal fee) {
        return fee.add(prin);
    }

    /**
     * 计算每期的本金和服务费（等额本息、等本等息适用）
     * @purpose 传入期数、费率和总价，求本金加服务费的每期的金额
     * @param period 期数
     * @param serviceFeeRate 总服务费费率
     * @param totalFee 商品总费用
     */
    public static BigDecimal countPrinAndFee(int period, double serviceFeeRate, double totalFee) {
        // Principal and fee keep 5 decimals here, and only their sum is rounded. The result can
        // therefore differ from countPrin plus countFee. For example, 100 at 0.01 over 6 periods
        // gives 16.83 here, but 16.67 + 0.17 = 16.84 there.
        BigDecimal prin = BigDecimal.valueOf(totalFee).divide(new BigDecimal(period), 5, BigDecimal.ROUND_HALF_UP);
        BigDecimal totalServicefee = BigDecimal.valueOf(totalFee).multiply(new BigDecimal(serviceFeeRate));
        BigDecimal fee =  totalServicefee.divide(new BigDecimal(period), 5, BigDecimal.ROUND_HALF_UP);
        // 期供金额 = 本金+服务费
        BigDecimal total = prin.add(fee);
        return total.setScale(2, BigDecimal.ROUND_HALF_UP);
    }
}
