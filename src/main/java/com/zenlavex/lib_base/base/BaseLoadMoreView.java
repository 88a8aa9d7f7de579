/*
 * Points BRVAH's load-more footer at the shared footer layout and names the child views shown for
 * its loading, failed and finished states; each id must exist in that layout.
 */
package com.zenlavex.lib_base.base;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.zenlavex.lib_base.R;

public class BaseLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.common_list_load_layout;
    }
    @Override
    protected int getLoadingViewId() {
        return R.id.tv_load_loading;
    }
    @Override
    protected int getLoadFailViewId() {
        return R.id.tv_load_fail;
    }
    @Override
    protected int getLoadEndViewId() {
        return R.id.tv_load_end;
    }
}
