/*
 * Carries one page of invitation reward records as a list of name, time and amount entries, all
 * held as text and read through getters only.
 */
package com.zenlavex.common.entity.marketing;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 邀请(分销)记录: one page of reward records.
 */
public class SaleRecordEntity extends AppEntity {

    /**
     * Reads null when unset; check it before iterating.
     */
    private List<RecordBean> record;

    public List<RecordBean> getRecord() {
        return record;
    }

    public static class RecordBean {

        private String name;
        private String createTime;
        private String price;

        public String getName() {
            return name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPrice() {
            return price;
        }
    }
}
