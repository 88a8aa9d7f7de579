/*
 * Keeps the fields of one payment reply, six strings and an int timestamp, exactly as set; nothing
 * here builds, checks or verifies sign, so the values reach the caller unchanged.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class WeiXinPayEntity extends AppEntity implements java.io.Serializable {
    private String noncestr;
    /**
     * packageX and packageY are two separate fields with separate accessors; nothing copies one
     * into the other.
     */
    private String packageX;
    private String packageY;
    private String partnerid;
    private String prepayid;
    private String sign;
    /**
     * Held as an int, so a caller needing a string form must convert it, and it reads 0 when
     * absent.
     */
    private int timestamp;

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getPackageY() {
        return packageY;
    }

    public void setPackageY(String packageY) {
        this.packageY = packageY;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

}
