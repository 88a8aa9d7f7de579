/*
 * Holds reward wording, a list of Integer amounts, and a MoneyBean that pairs one amount with a
 * selected flag; accessors only store and return.
 */
package com.zenlavex.startschool.entity;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class ChatRoomRewardEntity extends AppEntity {
    private String rewardWord;
    /**
     * Elements are boxed Integers, so a null element throws NullPointerException when unboxed into
     * an int.
     */
    private List<Integer> rewardMoney;
    private MoneyBean moneyBean;

    public String getRewardWord() {
        return rewardWord;
    }

    public void setRewardWord(String rewardWord) {
        this.rewardWord = rewardWord;
    }

    public List<Integer> getRewardMoney() {
        return rewardMoney;
    }

    public void setRewardMoney(List<Integer> rewardMoney) {
        this.rewardMoney = rewardMoney;
    }

    public void setMoneyBean(MoneyBean moneyBean) {
        this.moneyBean = moneyBean;
    }

    public MoneyBean getMoneyBean() {
        return moneyBean;
    }

    /**
     * Unlike the other nested types in these entities, this one does not extend AppEntity.
     */
    public static class MoneyBean {
        /**
         * A boxed Integer that is null until set, so reading it into an int before setMoney throws
         * NullPointerException.
         */
        private Integer money;
        private boolean haveSelected;

        public void setMoney(Integer money) {
            this.money = money;
        }

        public Integer getMoney() {
            return money;
        }

        public boolean isHaveSelected() {
            return haveSelected;
        }

        public void setHaveSelected(boolean haveSelected) {
            this.haveSelected = haveSelected;
        }
    }

}
