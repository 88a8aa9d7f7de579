/*
 * One company search hit; it carries only the company's name as text.
 */
package com.zenlavex.common.entity.common;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * 公司搜索结果
 */
public class SearchCompanyEntity extends AppEntity {

    private String companyName;

    public String getCompanyName() {
        return companyName;
    }
}
