package com.zenlavex.common.widget.snaphelper;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * 整页吸附：列表一次滑动一页（一个条目）
 */
public class MySnapHelper extends PagerSnapHelper {
}
