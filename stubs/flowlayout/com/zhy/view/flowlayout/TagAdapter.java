// Stand-in for zhy FlowLayout's TagAdapter (com.zhy.view.flowlayout.TagAdapter): the tags a
// TagFlowLayout shows, one view per item from getView.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> tagDatas;

    public TagAdapter(List<T> datas) {
        this.tagDatas = datas == null ? new ArrayList<>() : datas;
    }

    public int getCount() {
        return tagDatas.size();
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    /** The view for one tag; the layout adds it itself. */
    public abstract View getView(FlowLayout parent, int position, T t);
}
