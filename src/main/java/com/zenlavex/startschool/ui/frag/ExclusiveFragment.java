/*
 * Shows a paged list of exclusive reading items on top of a refresh-and-load-more list base class.
 * loadData keeps the page number in PN, resets it to 1 on refresh and advances it on load-more,
 * requests PS items, and hands the result to the base listener, which is null when the request
 * fails. onBindData fills each card with a date, a banner sized from the window width, a title, a
 * description and up to five tags split over two rows. onItemClick opens the item's URL in
 * DefaultWebViewActivity.
 */
package com.zenlavex.startschool.ui.frag;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavex.base.adapter.BaseRecyclerViewAdapter;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.ExclusiveEntity;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;
import com.zenlavex.startschool.ui.base.BaseListFragment;
import com.zenlavex.startschool.ui.base.BaseRefreshAndLoadMoreListFragment;

import java.util.List;

/**
 * 特别专属
 */
public class ExclusiveFragment extends BaseRefreshAndLoadMoreListFragment<ExclusiveEntity.ListBean> {

    /**
     * One-based page number. It is advanced before a load-more request and rolled back if that
     * request fails, so a retry asks for the same page.
     */
    private int PN = 1;
    /**
     * Page size sent with every request.
     */
    private int PS = 30;

    @Override
    protected void loadData(final BaseListFragment.OnListDataResultListener dataResultListener, final boolean isRefresh) {
        if (isRefresh){
            PN = 1;
            // Only a refresh shows the loading view, but closeAVLoading runs after every response.
            showAVLoading();
        } else {
            PN ++;
        }
        CourseApis.getInstance(mContext, getActivity()).getMyExclusive(TAG, PN, PS, new BaseApi.OnApiResponseListener<ExclusiveEntity>() {
            @Override
            public void onApiResponse(ApiEntity<ExclusiveEntity> result) {
                // Stays null unless the response is ok, so the listener receives null on failure.
                List<ExclusiveEntity.ListBean> listData = null;
                if (result.isOk()){
                    listData = result.getResult().getList();
                    // An empty first page shows the empty-state message, while an empty later page
                    // marks the end of the list data.
                    if (ArrayUtils.isEmpty(listData)){
                        if (isRefresh){
                            showErrorView(" ", "您还没有专属阅读", false);
                        } else {
                            markListDataEnd();
                        }
                    }
                } else {
                    // A failed load-more decrements PN; for example, a failed page 3 sets PN back
                    // to 2, so the next load-more asks for page 3 again.
                    showErrorView("", result.toString());
                    if (!isRefresh){
                        PN --;
                    }
                }
                // The listener is called for every outcome, including an empty or failed page.
                dataResultListener.onListDataResult(listData);
                closeAVLoading();
            }
        });
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    public int getListItemLayoutId(int viewType) {
        return R.layout.item_exclusive;
    }

    @Override
    protected void afterInitView(View convertView) {
        super.afterInitView(convertView);
        convertView.setBackgroundColor(Color.parseColor("#f5f4f9"));
    }

    @Override
    public void onBindData(BaseRecyclerViewAdapter.RecyclerViewHolder holder, int pos, ExclusiveEntity.ListBean posData) {
        TextView tvDate = (TextView) holder.viewById(R.id.item_exclusive_date);
        ImageView bannerImg = (ImageView) holder.viewById(R.id.item_exclusive_img);
        TextView title = (TextView) holder.viewById(R.id.item_exclusive_title);
        TextView descript = (TextView) holder.viewById(R.id.item_exclusive_des);
        LinearLayout tag_layout_without3 = (LinearLayout) holder.viewById(R.id.item_exclusive_taglayout1);
        LinearLayout tag_layout_with3 = (LinearLayout) holder.viewById(R.id.item_exclusive_taglayout2);
        TextView tag1 = (TextView) holder.viewById(R.id.item_exclusive_tag1);
        TextView tag2 = (TextView) holder.viewById(R.id.item_exclusive_tag2);
        TextView tag3 = (TextView) holder.viewById(R.id.item_exclusive_tag3);
        TextView tag4 = (TextView) holder.viewById(R.id.item_exclusive_tag4);
        TextView tag5 = (TextView) holder.viewById(R.id.item_exclusive_tag5);

        tvDate.setText(posData.getOnlineTimeStr());

        // The banner keeps a 900:500 ratio to the window width minus the larger interval on both
        // sides, recomputed for each bound item; for example, width 1080 and interval 40 give
        // (1080 - 80) * 500 / 900 = 555 px.
        int videoHeight = (UiUtils.getWindowWidth(getContext())-getResources().getDimensionPixelSize
                (R.dimen.interval_larger)*2)*500/900;
        bannerImg.getLayoutParams().height = videoHeight;
        ImageLoaderHelper.showImageNoRadius(mContext, bannerImg, posData.getImg(), R.drawable.loading_bg);
        title.setText(posData.getTitle());
        descript.setText(posData.getRecommend());

        List<ExclusiveEntity.ListBean.TagsBean> tagsList = posData.getTags();
        // No tags hide both rows. One to three tags use only the first row and hide the second.
        // Four or more tags show both rows, so a reused holder always gets its row visibility
        // reset.
        if (tagsList != null && tagsList.size() > 0){
            tag_layout_without3.setVisibility(View.VISIBLE);
            if (tagsList.size()>3){
                showTagsOuter3(tag1, tag2, tag3, tag4, tag5, tagsList);
                tag_layout_with3.setVisibility(View.VISIBLE);
            } else {
                showTagsWithin3(tag1, tag2, tag3, tagsList);
                tag_layout_with3.setVisibility(View.GONE);
            }
        } else {
            tag_layout_without3.setVisibility(View.GONE);
            tag_layout_with3.setVisibility(View.GONE);
        }
    }

    /**
     * Handles lists of four or more tags; tags after the fifth are not shown.
     */
    private void showTagsOuter3(TextView tag1, TextView tag2, TextView tag3, TextView tag4, TextView tag5, List<ExclusiveEntity.ListBean.TagsBean> tagsList) {
        // tag2 and tag3 are made visible again because a reused holder may have hidden them in
        // showTagsWithin3. tag1 and tag4 only get text, and five or more tags also show tag5.
        if (tagsList.size() == 4){
            tag1.setText(tagsList.get(0).getName());
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(tagsList.get(1).getName());
            tag3.setVisibility(View.VISIBLE);
            tag3.setText(tagsList.get(2).getName());
            tag4.setText(tagsList.get(3).getName());
            tag5.setVisibility(View.GONE);
        }
        if (tagsList.size() >= 5){
            tag1.setText(tagsList.get(0).getName());
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(tagsList.get(1).getName());
            tag3.setVisibility(View.VISIBLE);
            tag3.setText(tagsList.get(2).getName());
            tag5.setVisibility(View.VISIBLE);
            tag4.setText(tagsList.get(3).getName());
            tag5.setText(tagsList.get(4).getName());
        }
    }

    /**
     * Takes one to three tags, and each size sets the visibility of tag2 and tag3 explicitly so a
     * reused holder shows no stale tags. tag1 only gets text and is never hidden here.
     */
    private void showTagsWithin3(TextView tag1, TextView tag2, TextView tag3, List<ExclusiveEntity.ListBean.TagsBean> tagsList) {
        if (tagsList.size()==1){
            tag1.setText(tagsList.get(0).getName());
            tag2.setVisibility(View.GONE);
            tag3.setVisibility(View.GONE);
        }
        if (tagsList.size()==2){
            tag1.setText(tagsList.get(0).getName());
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(tagsList.get(1).getName());
            tag3.setVisibility(View.GONE);
        }
        if (tagsList.size()==3){
            tag1.setText(tagsList.get(0).getName());
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(tagsList.get(1).getName());
            tag3.setVisibility(View.VISIBLE);
            tag3.setText(tagsList.get(2).getName());
        }
    }

    @Override
    public void onItemClick(View convertView, int pos, ExclusiveEntity.ListBean posData) {
        // Items without a URL ignore clicks.
        if(posData.getUrl()!= null){
            DefaultWebViewActivity.showPage(getAppBaseActivity(), "", posData.getUrl());
        }
    }
}
