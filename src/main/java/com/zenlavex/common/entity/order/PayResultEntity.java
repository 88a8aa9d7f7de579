/*
 * Carries payment fields as plain Strings, except for an int timestamp. Getters and setters store
 * and return each value unchanged, with no checks.
 */
package com.zenlavex.common.entity.order;

import com.google.gson.annotations.SerializedName;
import com.zenlavex.lib_base.entity.AppEntity;

public class PayResultEntity extends AppEntity {

    private String appId;
    private String noncestr;
    private String orderNo;
    /**
     * Gson reads and writes the JSON key "package" into this field, because package is a reserved
     * word in Java and cannot name a field. Without the annotation, Gson would look for a key
     * named packageY and leave this field null. The getter and setter follow the field name, not
     * the JSON key.
     */
    @SerializedName("package")
    private String packageY;
    private String partnerid;
    private String payInfo;
    private String prepayid;
    private String sign;
    /**
     * A 32-bit int, so it holds values up to 2,147,483,647; its unit is not fixed by this class.
     */
    private int timestamp;

    public String getAppId() {
        return appId;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPackageY() {
        return packageY;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPackageY(String packageY) {
        this.packageY = packageY;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
}
