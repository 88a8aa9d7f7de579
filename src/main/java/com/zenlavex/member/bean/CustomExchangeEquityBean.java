/*
 * Holds the data for one exchange entry as an AppEntity: how many items can be exchanged, how many
 * remain, a description, an exchange status and an exchange type. Two IntDef annotation types list
 * the allowed status codes (0, 1, 2) and type codes (1, 2, 3). Every field is read and written
 * only through plain getters and setters, which store values exactly as given, with no range
 * check.
 */
package com.zenlavex.member.bean;

import androidx.annotation.IntDef;

import com.zenlavex.lib_base.entity.AppEntity;

public class CustomExchangeEquityBean extends AppEntity {

    //兑换类型
    @IntDef({EquityType.SKILL_COURSE, EquityType.CONFERENCE_TICKET, EquityType.SYSTEM_COURSE})
    public @interface EquityType {
        int SKILL_COURSE = 1;
        int CONFERENCE_TICKET = 2;
        int SYSTEM_COURSE = 3;
    }

    //兑换状态(0不需要兑换 1可兑换 2需要补充资料）
    @IntDef({ExchangeStatus.NONE, ExchangeStatus.CAN_EXCHANGE, ExchangeStatus.NEED_UPDATE})
    public @interface ExchangeStatus {
        int NONE = 0;
        int CAN_EXCHANGE = 1;
        int NEED_UPDATE = 2;
    }

    private int canExchangeCount;//可兑换数量
    private String desc;//兑换描述
    /**
     * The IntDef annotation only lets lint flag values other than NONE, CAN_EXCHANGE or
     * NEED_UPDATE where the field is assigned directly. It does nothing at runtime, and
     * setExchangeStatus takes a plain int.
     */
    @ExchangeStatus
    private int exchangeStatus;//兑换状态(0不需要兑换 1可兑换 2需要补充资料）
    @EquityType
    private int type;//兑换类型
    private int userRemainCount;//权益剩余数量


    public int getCanExchangeCount() {
        return canExchangeCount;
    }

    public String getDesc() {
        return desc;
    }

    public int getExchangeStatus() {
        return exchangeStatus;
    }

    public int getType() {
        return type;
    }

    public int getUserRemainCount() {
        return userRemainCount;
    }

    public void setCanExchangeCount(int canExchangeCount) {
        this.canExchangeCount = canExchangeCount;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExchangeStatus(int exchangeStatus) {
        this.exchangeStatus = exchangeStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserRemainCount(int userRemainCount) {
        this.userRemainCount = userRemainCount;
    }
}
