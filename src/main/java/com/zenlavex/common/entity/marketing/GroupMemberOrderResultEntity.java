/*
 * Holds one order's values as plain mutable fields, each read through a getter and written through
 * a setter that stores the argument unchanged. No method reads another field or checks its input,
 * so the object keeps no rule linking fields and needs no call order. Any field never set keeps
 * the Java default of 0 for numbers and null for strings. Amounts and times are spread across int,
 * double and long fields, so callers must use the type each accessor declares rather than assume
 * one numeric type for the record.
 */
package com.zenlavex.common.entity.marketing;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * Adds these order fields to AppEntity; every method below is a one-line getter or setter, so
 * changing a field's type means changing its pair of accessors with it.
 */
public class GroupMemberOrderResultEntity extends AppEntity {

    /**
     * No field has an initializer, so a fresh instance reads 0 for every int, double and long and
     * null for every String until its setter runs.
     */
    private int applyId;
    private int btype;
    private String channel;
    /**
     * createtime is an int while updatetime further down is a long; each is stored and returned as
     * given, with no conversion between them.
     */
    private int createtime;
    private int defaultSales;
    private int deparmentId;
    private int endSales;
    private int groupId;
    private int hasSubOrder;
    private int id;
    private int initPrice;
    private int invoicable;
    private int invoiceId;
    /**
     * Two invoice open states are kept side by side; nothing here ties either one to invoicable or
     * invoiceId.
     */
    private int invoiceOpenState1;
    private int invoiceOpenState2;
    private String ip;
    private String ipCity;
    private int memberType;
    private int orderStatus;
    private String orderno;
    private int parentOrderId;
    private String payAccount;
    private int payChannel;
    private int payTaxPrice;
    private int payTime;
    private int payType;
    /**
     * pcode1 is numeric and pcode2 is text, so comparing the pair needs a conversion on one side.
     */
    private int pcode1;
    private String pcode2;
    private int performanceTime;
    private int pid;
    private String productTitle;
    private String promoCode;
    private int ptype;
    /**
     * receivablePrice is a double while salePrice, initPrice, receivedPrice and refundedPrice are
     * ints; mixing them in arithmetic promotes the int to double, e.g. receivablePrice 99.5 minus
     * receivedPrice 100 gives -0.5.
     */
    private double receivablePrice;
    private int receivedPrice;
    /**
     * The four refund times are independent ints; no setter enforces any order among launch,
     * start, success and end.
     */
    private int refundEndTime;
    private int refundLaunchTime;
    private int refundStartTime;
    private int refundSuccessTime;
    private int refundedPrice;
    private int relationId;
    private String remark;
    private int salePrice;
    private int source;
    private int state;
    private int subjectId;
    private int taxPointOrderId;
    private int taxPointPrice;
    private int timedInvoicTime;
    /**
     * totalFee is the other double amount; it is stored on its own and not derived from the int
     * prices here.
     */
    private double totalFee;
    private String tradeNo;
    private int uid;
    /**
     * updatetime and validPeriodEndTime are longs, so they hold values beyond the int range of the
     * other time fields.
     */
    private long updatetime;
    private int validPeriod;
    private long validPeriodEndTime;
    /**
     * Not derived from validPeriodEndTime: setting one leaves the other unchanged, so the two can
     * disagree.
     */
    private String validPeriodEndTimeStr;

    /**
     * Getters return the stored value directly; for a String field that is the reference last
     * passed to its setter, or null if none was.
     */
    public int getApplyId() {
        return applyId;
    }

    public int getBtype() {
        return btype;
    }

    public String getChannel() {
        return channel;
    }

    public int getCreatetime() {
        return createtime;
    }

    public int getDefaultSales() {
        return defaultSales;
    }

    public int getDeparmentId() {
        return deparmentId;
    }

    public int getEndSales() {
        return endSales;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getHasSubOrder() {
        return hasSubOrder;
    }

    public int getId() {
        return id;
    }

    public int getInitPrice() {
        return initPrice;
    }

    public int getInvoicable() {
        return invoicable;
    }

    public int getInvoiceId() {
        return invoiceId;
    }

    public int getInvoiceOpenState1() {
        return invoiceOpenState1;
    }

    public int getInvoiceOpenState2() {
        return invoiceOpenState2;
    }

    public String getIp() {
        return ip;
    }

    public String getIpCity() {
        return ipCity;
    }

    public int getMemberType() {
        return memberType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderno() {
        return orderno;
    }

    public int getParentOrderId() {
        return parentOrderId;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public int getPayTaxPrice() {
        return payTaxPrice;
    }

    public int getPayTime() {
        return payTime;
    }

    public int getPayType() {
        return payType;
    }

    public int getPcode1() {
        return pcode1;
    }

    public String getPcode2() {
        return pcode2;
    }

    public int getPerformanceTime() {
        return performanceTime;
    }

    public int getPid() {
        return pid;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public int getPtype() {
        return ptype;
    }

    /**
     * Callers wanting an int price must convert this double themselves; a cast truncates toward
     * zero, so 99.9 becomes 99.
     */
    public double getReceivablePrice() {
        return receivablePrice;
    }

    public int getReceivedPrice() {
        return receivedPrice;
    }

    public int getRefundEndTime() {
        return refundEndTime;
    }

    public int getRefundLaunchTime() {
        return refundLaunchTime;
    }

    public int getRefundStartTime() {
        return refundStartTime;
    }

    public int getRefundSuccessTime() {
        return refundSuccessTime;
    }

    public int getRefundedPrice() {
        return refundedPrice;
    }

    public int getRelationId() {
        return relationId;
    }

    public String getRemark() {
        return remark;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public int getSource() {
        return source;
    }

    public int getState() {
        return state;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public int getTaxPointOrderId() {
        return taxPointOrderId;
    }

    public int getTaxPointPrice() {
        return taxPointPrice;
    }

    public int getTimedInvoicTime() {
        return timedInvoicTime;
    }

    /**
     * Like getReceivablePrice, a cast of this double to int drops the fraction.
     */
    public double getTotalFee() {
        return totalFee;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public int getUid() {
        return uid;
    }

    /**
     * Narrowing this long to int, the type the other time getters return, wraps for values above
     * 2147483647.
     */
    public long getUpdatetime() {
        return updatetime;
    }

    public int getValidPeriod() {
        return validPeriod;
    }

    public long getValidPeriodEndTime() {
        return validPeriodEndTime;
    }

    /**
     * Returns the text as last set, even if validPeriodEndTime has changed since.
     */
    public String getValidPeriodEndTimeStr() {
        return validPeriodEndTimeStr;
    }

    /**
     * Setters assign without validation, so negatives, zero and null strings are all accepted and
     * handed back unchanged by the matching getter.
     */
    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public void setBtype(int btype) {
        this.btype = btype;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public void setDefaultSales(int defaultSales) {
        this.defaultSales = defaultSales;
    }

    public void setDeparmentId(int deparmentId) {
        this.deparmentId = deparmentId;
    }

    public void setEndSales(int endSales) {
        this.endSales = endSales;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setHasSubOrder(int hasSubOrder) {
        this.hasSubOrder = hasSubOrder;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInitPrice(int initPrice) {
        this.initPrice = initPrice;
    }

    public void setInvoicable(int invoicable) {
        this.invoicable = invoicable;
    }

    public void setInvoiceId(int invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceOpenState1(int invoiceOpenState1) {
        this.invoiceOpenState1 = invoiceOpenState1;
    }

    public void setInvoiceOpenState2(int invoiceOpenState2) {
        this.invoiceOpenState2 = invoiceOpenState2;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIpCity(String ipCity) {
        this.ipCity = ipCity;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setParentOrderId(int parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public void setPayTaxPrice(int payTaxPrice) {
        this.payTaxPrice = payTaxPrice;
    }

    public void setPayTime(int payTime) {
        this.payTime = payTime;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPcode1(int pcode1) {
        this.pcode1 = pcode1;
    }

    public void setPcode2(String pcode2) {
        this.pcode2 = pcode2;
    }

    public void setPerformanceTime(int performanceTime) {
        this.performanceTime = performanceTime;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    /**
     * Accepts any double, fractional values, NaN and infinities included, since nothing guards the
     * assignment.
     */
    public void setReceivablePrice(double receivablePrice) {
        this.receivablePrice = receivablePrice;
    }

    public void setReceivedPrice(int receivedPrice) {
        this.receivedPrice = receivedPrice;
    }

    public void setRefundEndTime(int refundEndTime) {
        this.refundEndTime = refundEndTime;
    }

    public void setRefundLaunchTime(int refundLaunchTime) {
        this.refundLaunchTime = refundLaunchTime;
    }

    public void setRefundStartTime(int refundStartTime) {
        this.refundStartTime = refundStartTime;
    }

    public void setRefundSuccessTime(int refundSuccessTime) {
        this.refundSuccessTime = refundSuccessTime;
    }

    public void setRefundedPrice(int refundedPrice) {
        this.refundedPrice = refundedPrice;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setTaxPointOrderId(int taxPointOrderId) {
        this.taxPointOrderId = taxPointOrderId;
    }

    public void setTaxPointPrice(int taxPointPrice) {
        this.taxPointPrice = taxPointPrice;
    }

    public void setTimedInvoicTime(int timedInvoicTime) {
        this.timedInvoicTime = timedInvoicTime;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Takes a long, so an int time value passed here widens without loss.
     */
    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public void setValidPeriod(int validPeriod) {
        this.validPeriod = validPeriod;
    }

    /**
     * Updates only the numeric end time; validPeriodEndTimeStr has to be set separately if the two
     * should match.
     */
    public void setValidPeriodEndTime(long validPeriodEndTime) {
        this.validPeriodEndTime = validPeriodEndTime;
    }

    public void setValidPeriodEndTimeStr(String validPeriodEndTimeStr) {
        this.validPeriodEndTimeStr = validPeriodEndTimeStr;
    }


}
