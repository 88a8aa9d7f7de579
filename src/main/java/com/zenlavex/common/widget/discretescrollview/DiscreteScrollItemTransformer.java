package com.zenlavex.common.widget.discretescrollview;

import android.view.View;

/**
 * 滑动时对每个条目做变换
 */
public interface DiscreteScrollItemTransformer {
    /**
     * @param position 条目中心到列表中心的距离，以条目宽度为单位：0 在中间，-1 在左边一格，1 在右边一格
     */
    void transformItem(View item, float position);
}
