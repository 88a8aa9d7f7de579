/*
 * Shows the courses in the new-user gift pack as one non-paged list under a header. The header's
 * picture and text depend on whether the stored user is a member. afterInitView builds the header,
 * loadData fetches the gift info and hands its course list to the base list, and a tap opens the
 * player that matches the course's player type.
 */
package com.zenlavex.startschool.ui.frag;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenlavex.base.adapter.BaseRecyclerViewAdapter;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.bdspplayer.VideoPlayActivity;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.entity.GiftInfoEntity;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.BaseListFragment;

import java.util.List;

public class GiftInfoFragment extends BaseListFragment<GiftInfoEntity.GiftInfoBean.CourseListBean> {
    @Override
    protected void afterInitView(View rootView) {
        super.afterInitView(rootView);
        // The header is inflated without a parent, so its root layout parameters are dropped, and
        // its width is set to the window width here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_giftinfo_head,null);
        view.setMinimumWidth(UiUtils.getWindowWidth(mContext));
        addHeaderView(view);
        ImageView img = (ImageView)view.findViewById(R.id.layout_giftinfo_head_img);
        TextView tvmember = (TextView)view.findViewById(R.id.layout_giftinfo_head_tvmember);
        TextView tvnotmember = (TextView)view.findViewById(R.id.layout_giftinfo_head_tvnotmember);
        // Members see that they already have course access, with the second line hidden. Others
        // see the gift confirmation plus a line pointing to 我的课程.
        if (PMNewsSpf.getInstance().isMember()) {
            Glide.with(mContext).load(R.drawable.gift_member).into(img);
            tvnotmember.setVisibility(View.GONE);
            tvmember.setText("亲，您已经是起点社员，已拥有课程权限，无需领取啦");
        } else {
            Glide.with(mContext).load(R.drawable.gift_notmember).into(img);
            tvnotmember.setVisibility(View.VISIBLE);
            tvmember.setText("恭喜,您已成功领取新人大礼包!");
            tvnotmember.setText("可在【我的课程】查看赠送的课程");
        }
    }

    @Override
    protected void loadData(final BaseListFragment.OnListDataResultListener<GiftInfoEntity.GiftInfoBean.CourseListBean> dataResultListener) {
        CourseApis.getInstance(mContext, getActivity()).getGiftInfo(TAG, new BaseApi.OnApiResponseListener<GiftInfoEntity>() {
            @Override
            public void onApiResponse(ApiEntity<GiftInfoEntity> result) {
                // Only a successful response reaches the listener. On failure the listener is not
                // called and this code shows no error view or toast.
                if (result.isOk()) {
                    List<GiftInfoEntity.GiftInfoBean.CourseListBean> giftInfoBeanList = result.getResult().getGiftInfo().getCourseList();
                    dataResultListener.onListDataResult(giftInfoBeanList);
                }
            }
        });
    }

    @Override
    public void onBindData(BaseRecyclerViewAdapter.RecyclerViewHolder holder,
                           int position,
                           GiftInfoEntity.GiftInfoBean.CourseListBean posGiftInfoBeanData) {
        RoundedImageView img = (RoundedImageView) holder.viewById(R.id.item_giftinfo_img);
        TextView title = (TextView) holder.viewById(R.id.item_giftinfo_title);
        TextView des = (TextView) holder.viewById(R.id.item_giftinfo_author);
        ImageLoaderHelper.showImage(mContext, img, posGiftInfoBeanData.getCoverUrl(), R.drawable.loading_bg);
        title.setText(posGiftInfoBeanData.getName());
        // The author line shows the tutor's name rather than a description.
        des.setText(posGiftInfoBeanData.getTutorName());
    }

    @Override
    protected Drawable getItemDecoration() {
        // Returning null gives the base list no decoration drawable between items.
        return null;
    }

    @Override
    public void onItemClick(View view, int position, GiftInfoEntity.GiftInfoBean.CourseListBean posGiftInfoBeanDatad) {
       // Player type "0" opens the default video player and "1" opens the Blws player. A null or
       // any other value leaves the tap unhandled.
       if (posGiftInfoBeanDatad.getInfo1().getPlayerType() != null ) {
            switch (posGiftInfoBeanDatad.getInfo1().getPlayerType()) {
                case "0":
                    VideoPlayActivity.showPage(getAppBaseActivity(), String.valueOf(posGiftInfoBeanDatad.getId()));
                    break;

                case "1":
                    BlwsPlayerActivity.showPage(getAppBaseActivity(), String.valueOf(posGiftInfoBeanDatad.getId()));
                    break;
            }
       }
    }

    @Override
    public int getListItemLayoutId(int itemViewType) {
        return R.layout.item_giftinfo;
    }
}
