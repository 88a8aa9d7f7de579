package com.zenlavex.common.entity.search;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * 搜索历史关键词. No caller reads from it yet.
 */
public class HistoryKeysEntity extends AppEntity {
}
