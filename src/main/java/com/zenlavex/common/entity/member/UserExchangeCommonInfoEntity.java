/*
 * Carries a points-exchange summary as a plain data holder extending AppEntity: two int counts and
 * the URL of an exchange-records page. Each setter stores its argument as given, with no range or
 * null checks, so an instance that was never filled reports 0 for both counts and null for the
 * URL.
 */
package com.zenlavex.common.entity.member;

import com.zenlavex.lib_base.entity.AppEntity;

public class UserExchangeCommonInfoEntity extends AppEntity {

    /**
     * 可兑换积分：

     */
    private int convertibleCount;

    /**
     * 累计兑换积分：
     */
    private int exchangeCount;

    /**
     * 查看兑换记录
     */
    private String exchangeRecordsPageUrl;

    public int getConvertibleCount() {
        return convertibleCount;
    }

    public int getExchangeCount() {
        return exchangeCount;
    }

    public String getExchangeRecordsPageUrl() {
        return exchangeRecordsPageUrl;
    }

    public void setConvertibleCount(int convertibleCount) {
        this.convertibleCount = convertibleCount;
    }

    public void setExchangeCount(int exchangeCount) {
        this.exchangeCount = exchangeCount;
    }

    public void setExchangeRecordsPageUrl(String exchangeRecordsPageUrl) {
        this.exchangeRecordsPageUrl = exchangeRecordsPageUrl;
    }
}
