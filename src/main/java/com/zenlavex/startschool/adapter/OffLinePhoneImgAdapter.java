/*
 * Supplies image pages for a pager, one page per image bean, each showing the bean's drawable
 * resource.
 */
package com.zenlavex.startschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.zenlavex.base.adapter.BasePagerAdapter;
import com.zenlavex.startschool.entity.bean.PhoneImgBean;
import com.zenlavex.startschool.util.ImageTools;

/**
 * @category :   线下接入 Adapter
 */
public class OffLinePhoneImgAdapter extends BasePagerAdapter<PhoneImgBean,ImageView> {

    public OffLinePhoneImgAdapter(Context context) {
        super(context);
    }


    @Override
    public ImageView getView(LayoutInflater inflater, int position, PhoneImgBean data, ImageView itemView) {
        // Builds an ImageView only when no page view is handed in; otherwise the given view is
        // reused and only gets a new image.
        if (itemView == null){
            itemView = new ImageView(getContext());
        }
        itemView.setImageDrawable(ImageTools.getBitMapDrawable(mContext,data.getImgResId()));
        // FIT_XY stretches the image to fill the page and ignores its aspect ratio.
        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
        return itemView;
    }

}
