/*
 * Holds an amount bean, a list of record rows and a list of tip strings, each exposed through a
 * plain getter and setter pair. The nested beans are static, so they can be built without an outer
 * instance, and no method here checks or derives any value.
 */
package com.zenlavex.common.entity.marketing;

import com.zenlavex.lib_base.entity.AppEntity;

public class InviteRecordEntity extends AppEntity {

    /**
     * All three fields start null until their setters run, so callers must null-check before
     * reading into them.
     */
    private FxAmountBean fxAmount;
    private java.util.List<RecordBean> record;
    private java.util.List<String> tips;


    public FxAmountBean getFxAmount() {
        return fxAmount;
    }

    /**
     * Returns the stored list reference, not a copy, so changes made through it are visible in
     * this object.
     */
    public java.util.List<RecordBean> getRecord() {
        return record;
    }

    public java.util.List<String> getTips() {
        return tips;
    }

    public void setFxAmount(FxAmountBean fxAmount) {
        this.fxAmount = fxAmount;
    }

    public void setRecord(java.util.List<RecordBean> record) {
        this.record = record;
    }

    public void setTips(java.util.List<String> tips) {
        this.tips = tips;
    }

    /**
     * creditAmount and fxTatal are independent ints; fxTatal is not computed from creditAmount or
     * from the record prices here.
     */
    public static class FxAmountBean {
        private int creditAmount;
        private int fxTatal;

        public int getCreditAmount() {
            return creditAmount;
        }

        public int getFxTatal() {
            return fxTatal;
        }

        public void setCreditAmount(int creditAmount) {
            this.creditAmount = creditAmount;
        }

        public void setFxTatal(int fxTatal) {
            this.fxTatal = fxTatal;
        }
    }

    /**
     * One record row: createTime is text rather than a number, and stateColor is a separate String
     * kept beside state with no link enforced between them.
     */
    public static class RecordBean {

        private String createTime;
        private String name;
        private int price;
        private String state;
        private String stateColor;

        public String getCreateTime() {
            return createTime;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public String getState() {
            return state;
        }

        public String getStateColor() {
            return stateColor;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStateColor(String stateColor) {
            this.stateColor = stateColor;
        }
    }
}
