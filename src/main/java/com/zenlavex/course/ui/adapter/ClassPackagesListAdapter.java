/*
 * Lays out a flat list of class-package entries of two kinds: a category header with an icon and
 * title, and a package card with image, prices, a saving tag, a course-count tag and a buy button.
 * The constructor maps each item type to its layout, and convert sends each entry to the matching
 * binder by that type. Card prices and the button look depend on the cached user's member and
 * advanced-member flags, which are read anew at every bind.
 */
package com.zenlavex.course.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.course.skill.ClassPackageEntity;
import com.zenlavex.common.entity.course.skill.ClassPackagesMultiItemEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.base.BaseMultiItemAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.NumberUtils;

public class ClassPackagesListAdapter extends BaseMultiItemAdapter<ClassPackagesMultiItemEntity> {

    public ClassPackagesListAdapter(RecyclerView recyclerView) {
        super(recyclerView);


        // Headers use the large layout and package cards the course layout; convert below relies
        // on the same two type constants.
        addItemType(ClassPackagesMultiItemEntity.ItemType.TYPE_LARGE,
                R.layout.item_class_package_large);
        addItemType(ClassPackagesMultiItemEntity.ItemType.TYPE_COURSE, R.layout.item_class_package);

    }

    /**
     * 转换套餐item
     * @param packageItemsBean 套餐item
     */
    private void convertPackageItem(BaseViewHolder holder, ClassPackageEntity packageItemsBean) {
        // A null package leaves the holder as it was; with no extend info only the image and name
        // are bound.
        if (packageItemsBean != null) {
            RoundedImageView riv = holder.getView(R.id.riv_package_bg);
            ImageLoaderUtils.loadImage(packageItemsBean.getImage(), riv,
                    com.zenlavex.common.R.drawable.bg_loading);
            holder.setText(R.id.tv_package_name, packageItemsBean.getName());
            if (packageItemsBean.getExtendInfo() != null){
                // A missing cached user counts as a non-member, so the plain pay price is used.
                boolean isMember = PmCacheHelper.getInstance()
                        .getUserInfo() != null && PmCacheHelper.getInstance()
                        .getUserInfo().isMember();
                //优惠标志
                int off = (int) (packageItemsBean.getExtendInfo().getPrice() - (isMember ? packageItemsBean.getExtendInfo().getMemberPayPrice()
                        : packageItemsBean.getExtendInfo().getPayPrice())
                        + packageItemsBean.getExtendInfo().getDiscount());
                holder.setText(R.id.tv_discount_tag, "立省" + off)
                        //现价
                        .setText(R.id.tv_current_price,
                                String.format("%s", NumberUtils.formatDouble((isMember ? packageItemsBean.getExtendInfo().getMemberPayPrice()
                                                : packageItemsBean.getExtendInfo().getPayPrice()) - packageItemsBean.getExtendInfo().getDiscount())))
                        //原价
                        .setText(R.id.tv_original_price,
                                String.format("¥%s", packageItemsBean.getExtendInfo().getPrice()))
                        .addOnClickListener(R.id.tv_buy_or_svip);
                TextView tvOriginPrice = holder.getView(R.id.tv_original_price);
                //中划线
                tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Type 0 shows only the course-count tag, type 1 shows both tags and counts one
                // course fewer (4 courses are shown as 3), and any other type hides both tags.
                if (packageItemsBean.getType() == 0){
                    holder.setGone(R.id.tv_tag_member, false).setGone(R.id.tv_tag_course, true)
                        .setText(R.id.tv_tag_course, packageItemsBean.getExtendInfo().getCourses().size() + "门专项技能班");
                }else if (packageItemsBean.getType() == 1){
                    holder.setGone(R.id.tv_tag_member, true).setGone(R.id.tv_tag_course, true)
                        .setText(R.id.tv_tag_course, (packageItemsBean.getExtendInfo().getCourses().size() - 1) + "门专项技能班");
                }else{
                    holder.setGone(R.id.tv_tag_member, false)
                            .setGone(R.id.tv_tag_course, false);
                }

                TextView tvBuyOrSvip = holder.getView(R.id.tv_buy_or_svip);
                // Advanced members get the gold "already" label; everyone else, including when no
                // user is cached, gets the red buy label. Both branches set text, color and
                // background, so a recycled holder never keeps the other look.
                boolean isSvip = PmCacheHelper.getInstance()
                        .getUserInfo() != null && PmCacheHelper.getInstance()
                        .getUserInfo().isAdvancedMember();
                if (isSvip){
                    //已经是SVIP
                    tvBuyOrSvip.setText(mContext.getString(com.zenlavex.common.R.string.already_an_svip));
                    tvBuyOrSvip.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.black_474747));
                    tvBuyOrSvip.setBackgroundResource(com.zenlavex.common.R.drawable.shape_gradient_hor_gold_radius15);
                }else{
                    //非 SVIP
                    tvBuyOrSvip.setText(mContext.getString(com.zenlavex.common.R.string.buy_immediately));
                    tvBuyOrSvip.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.white));
                    tvBuyOrSvip.setBackgroundResource(com.zenlavex.common.R.drawable.shape_gradient_hor_red_radius15);
                }
            }

        }
    }

    /**
     * 转换套餐分类
     */
    private void convertTypeHeader(BaseViewHolder holder, ClassPackagesMultiItemEntity packageDataBean) {
            // With an icon URL the image is loaded from it; otherwise a built-in drawable is
            // picked by comparing the type name with the fixed course-package title, and any other
            // name gets the member icon.
            if (!TextUtils.isEmpty(packageDataBean.getTypeIconUrl())){
                ImageView iv_icon = holder.getView(R.id.iv_packages_type);
                ImageLoaderUtils.loadImage(packageDataBean.getTypeIconUrl(), iv_icon,
                        com.zenlavex.common.R.drawable.bg_loading);
                holder.setText(R.id.tv_packages_type, packageDataBean.getTypeName());
            }else{
                holder.setImageResource(R.id.iv_packages_type,
                        "课程套餐".equals(packageDataBean.getTypeName())
                                ? com.zenlavex.common.R.drawable.ic_class_backage_course
                                : com.zenlavex.common.R.drawable.ic_class_package_member)
                        .setText(R.id.tv_packages_type, packageDataBean.getTypeName());
            }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ClassPackagesMultiItemEntity multiItemEntity) {
        // Only the two registered types are bound; an entry of any other type leaves the holder
        // untouched.
        switch (multiItemEntity.getItemType()){
            case ClassPackagesMultiItemEntity.ItemType.TYPE_LARGE:
                //分类
                convertTypeHeader(holder, multiItemEntity);
                break;
            case ClassPackagesMultiItemEntity.ItemType.TYPE_COURSE:
                //套餐item
                convertPackageItem(holder, multiItemEntity.getPackageItemsBean());
                break;
        }
    }
}
