/*
 * Holds two groups of values. One is the payment request strings PACKAGE, noncestr, prepayid,
 * partnerid, sign and timestamp. The other is display and reward settings: two head flags, four
 * reward amounts, a payType and a rewardWord. No signing, checking or conversion happens here, so
 * the payment strings come back exactly as they were set.
 */
package com.zenlavex.startschool.entity.bean;

import com.zenlavex.lib_base.entity.AppEntity;

public class PayInfoBean extends AppEntity {
    /**
     * PACKAGE is upper-case, which gives getPACKAGE and setPACKAGE; a lower-case package is a Java
     * keyword and cannot name a field.
     */
    private String PACKAGE;
    private String noncestr;  //随机字符串
    private String prepayid;
    private String partnerid; //微信商户id
    private String sign;
    private String timestamp;

    private String nickName;
    private String title;
    private String userAtavar;
    /**
     * pmShowHead and appShowHead are ints, but their getters return double, so a stored 1 reads
     * back as 1.0.
     */
    private int pmShowHead;
    private int appShowHead;
    /**
     * The four reward amounts are independent doubles; nothing here checks that min, mid and max
     * are in order or that the default lies between them.
     */
    private double defRewardFee; //默认打赏的金额
    private double rewardMaxFee; //最大金额
    private double rewardMidFee; //中等金额
    private double rewardMinFee; //最小金额
    /**
     * payType is a bare int whose values are given meaning by the code that reads it.
     */
    private int payType; //支付类型
    private String rewardWord;

    public void setRewardWord(String rewardWord) {
        this.rewardWord = rewardWord;
    }

    public void setPmShowHead(int pmShowHead) {
        this.pmShowHead = pmShowHead;
    }

    public void setAppShowHead(int appShowHead) {
        this.appShowHead = appShowHead;
    }

    public void setDefRewardFee(double defRewardFee) {
        this.defRewardFee = defRewardFee;
    }

    public void setRewardMaxFee(double rewardMaxFee) {
        this.rewardMaxFee = rewardMaxFee;
    }

    public void setRewardMidFee(double rewardMidFee) {
        this.rewardMidFee = rewardMidFee;
    }

    public void setRewardMinFee(double rewardMinFee) {
        this.rewardMinFee = rewardMinFee;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public double getPmShowHead() {
        return pmShowHead;
    }

    public double getAppShowHead() {
        return appShowHead;
    }

    public double getDefRewardFee() {
        return defRewardFee;
    }

    public double getRewardMaxFee() {
        return rewardMaxFee;
    }

    public double getRewardMidFee() {
        return rewardMidFee;
    }

    public double getRewardMinFee() {
        return rewardMinFee;
    }

    public int getPayType() {
        return payType;
    }

    public String getRewardWord() {
        return rewardWord;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPACKAGE(String PACKAGE) {
        this.PACKAGE = PACKAGE;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPACKAGE() {
        return PACKAGE;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
