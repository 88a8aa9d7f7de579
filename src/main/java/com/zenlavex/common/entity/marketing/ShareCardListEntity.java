/*
 * Holds a share-card list response under a root that extends AppEntity: two double amounts, an int
 * reward price, card entries each holding one URL, and tip strings. Getters and setters pass
 * values and list references straight through, and unset lists read as null.
 */
package com.zenlavex.common.entity.marketing;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class ShareCardListEntity extends AppEntity {

    private double otherFree;
    private double ownerFree;
    /**
     * rewardPrice is an int while otherFree and ownerFree are doubles, so arithmetic mixing them
     * promotes to double.
     */
    private int rewardPrice;
    private List<ListBean> list;
    private List<String> tips;

    public List<ListBean> getList() {
        return list;
    }

    public double getOtherFree() {
        return otherFree;
    }

    public double getOwnerFree() {
        return ownerFree;
    }

    public int getRewardPrice() {
        return rewardPrice;
    }

    public List<String> getTips() {
        return tips;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setOtherFree(double otherFree) {
        this.otherFree = otherFree;
    }

    public void setOwnerFree(double ownerFree) {
        this.ownerFree = ownerFree;
    }

    public void setRewardPrice(int rewardPrice) {
        this.rewardPrice = rewardPrice;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public static class ListBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
