/*
 * Shows a single-page list of offline courses loaded from the course API, and falls back to a JSON
 * copy in the local cache when the server returns nothing or the request fails. A non-empty server
 * list is broadcast to other receivers and written to the cache before it is handed to the base
 * list through the result listener. Each row shows the name, city and study count, and its cover
 * image is sized from the screen width. Tapping a row opens either the offline course page or a
 * web page, depending on the jump type, and then reports the click to the statistics endpoint.
 */
package com.zenlavex.startschool.ui.frag;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavex.base.adapter.BaseRecyclerViewAdapter;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.base.storage.DataCacheManager;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib.helper.JsonHelper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.OffLineCourseEntity;
import com.zenlavex.startschool.entity.bean.EmptyBean;
import com.zenlavex.startschool.net.CourseApiNoCookie;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;
import com.zenlavex.startschool.ui.OffLineCourseActivity;
import com.zenlavex.startschool.ui.base.BaseListFragment;
import com.zenlavex.startschool.ui.base.BaseRefreshAndLoadMoreListFragment;

import java.util.List;

public class OffLineCourseListFragment extends BaseRefreshAndLoadMoreListFragment<OffLineCourseEntity.RecordsBean> {
    /**
     * The same key is used for the cache write and for both cache reads, so changing it loses
     * access to lists cached under the old key.
     */
    private String KEY_CACHE = "offline_course_list";
    /**
     * Holds the list from the latest load. When a request fails and no cache exists, it keeps the
     * list from the previous load.
     */
    private List<OffLineCourseEntity.RecordsBean> recordsBeanList = null;

    @Override
    protected boolean isEnablePageLoadMore() {
        // Paging is off, so every load fetches the whole list at once.
        return false;
    }


    @Override
    protected void loadData(final BaseListFragment.OnListDataResultListener dataResultListener, final boolean isRefresh) {
        // The callback closes this indicator first, on both the success and the failure path.
        showAVLoading();
        CourseApiNoCookie.getInstance().getOffLineCourseList(TAG, new BaseApi.OnApiResponseListener<OffLineCourseEntity>() {

            @Override
            public void onApiResponse(ApiEntity<OffLineCourseEntity> result) {
                closeAVLoading();
                if (result.isOk()) {
                    recordsBeanList = result.getResult().getRecords();
                    if (!ArrayUtils.isEmpty(recordsBeanList)) {

                        //刷新广播
                        Intent intent = new Intent();
                        // The broadcast and the cache write run only for a non-empty server list,
                        // so an empty response never overwrites the last cached copy.
                        intent.setAction("com.broadcast.refresh.selectofflinecourse");
                        intent.putParcelableArrayListExtra("list", ArrayUtils.copyArrays(recordsBeanList));
                        mContext.sendBroadcast(intent);

                        String jsonStr = JsonHelper.toJSONString(recordsBeanList);
                        DataCacheManager.cacheString(mContext, KEY_CACHE, jsonStr);
                    }
                    //读取缓存
                    else {
                        // An empty server list is replaced by the cached list, if one exists, so
                        // the user still sees the last known courses.
                        DataCacheManager.CacheDataBean cache = DataCacheManager.getCacheString(mContext, KEY_CACHE);
                        if (cache != null) {
                            recordsBeanList = JsonHelper.parseList(cache.getCacheString(), OffLineCourseEntity.RecordsBean.class);
                        }
                    }
                    // The list is still empty after the cache fallback. A refresh shows a "no
                    // courses" view without a retry option; a later load marks the list as ended.
                    if (ArrayUtils.isEmpty(recordsBeanList)) {
                        if (isRefresh) {
                            showErrorView(getResources().getString(R.string.ic_emptysub_icon), "暂时没有课程", false);

                        } else markListDataEnd();
                    }
                } else {
                    //请求失败时读取缓存
                    DataCacheManager.CacheDataBean cache = DataCacheManager.getCacheString(mContext, KEY_CACHE);
                    if (cache != null) {
                        recordsBeanList = JsonHelper.parseList(cache.getCacheString(), OffLineCourseEntity.RecordsBean.class);
                    }
                    //提示错误信息
                    if (result.getCode() == 10000) {
                        // Code 10000 shows the local no-network text, and any other failure shows
                        // the message from the server.
                        showToast(getString(R.string.network_none));
                    } else {
                        showToast(result.getMsg());
                    }
                    // On failure, a refresh with nothing cached shows the failure view with a
                    // retry option (last argument true). Unlike the success path, this path does
                    // not mark the list as ended.
                    if (ArrayUtils.isEmpty(recordsBeanList)) {
                        if (isRefresh) {
                            showErrorView(getResources().getString(R.string.ic_emptysub_icon), getString(R.string.request_data_fail), true);

                        }
                    }
                }
                // Runs on every path. The list can be null here if the server sent no records and
                // nothing was ever cached.
                dataResultListener.onListDataResult(recordsBeanList);
            }
        });
    }

    @Override
    public void onBindData(BaseRecyclerViewAdapter.RecyclerViewHolder holder, int position, OffLineCourseEntity.RecordsBean posData) {
        //控件赋值
        ImageView imageView = (ImageView) holder.viewById(R.id.item_registercourse_img);
        TextView title = (TextView) holder.viewById(R.id.item_registercourse_title1);
        TextView count = (TextView) holder.viewById(R.id.item_registercourse_count);
        TextView placeTv = (TextView) holder.viewById(R.id.item_registercourse_place);

        // 设置内容
        count.setText(String.valueOf(posData.getStudyCount()) + "人学过");
        title.setText(posData.getName());
        placeTv.setText(posData.getCity());
        // Keeps a 1280:576 aspect ratio based on the window width. For example, a 1080 px window
        // gives 1080 * 576 / 1280 = 486 px; the integer division drops any fraction.
        int imageHeight = UiUtils.getWindowWidth(mContext) * 576 / 1280;

        //加载图片
        ImageLoaderHelper.showImage(mContext, imageView, posData.getCoverUrl(), R.drawable.loading_bg);
        // Changes the existing layout params in place, after the image load has been started.
        imageView.getLayoutParams().height = imageHeight;
    }


    @Override
    public int getListItemLayoutId(int viewType) {
        return R.layout.item_registercourse;
    }

    @Override
    public void onItemClick(View itemView, int position, OffLineCourseEntity.RecordsBean data) {
        // Jump type 0 opens the offline course page and 1 opens the jump URL in a web view. Any
        // other value opens nothing, but the click is still reported below.
        switch (data.getJumpType()) {
            //课程跳转
            case 0:
                // Each course type from 0 to 3 is passed through unchanged as the page argument.
                // Any other course type opens nothing.
                switch (data.getCourseType()) {
                    case 0:
                        OffLineCourseActivity.showPage(getAppBaseActivity(), 0, "offline");
                        break;
                    case 1:
                        OffLineCourseActivity.showPage(getAppBaseActivity(), 1, "offline");
                        break;
                    case 2:
                        OffLineCourseActivity.showPage(getAppBaseActivity(), 2, "offline");
                        break;
                    case 3:
                        OffLineCourseActivity.showPage(getAppBaseActivity(), 3, "offline");
                        break;
                }
                break;
            //外链跳转
            case 1:
                DefaultWebViewActivity.showPage(getAppBaseActivity(), "", data.getJumpUrl());
                break;
        }
        //上报点击统计
        CourseApis.getInstance(mContext, getActivity()).offLineCourseStatistical(TAG, String.valueOf(data.getId()), new BaseApi.OnApiResponseListener<EmptyBean>() {

            @Override
            public void onApiResponse(ApiEntity<EmptyBean> result) {
                // Whether the report succeeds or fails, nothing on screen changes.
                if (result.isOk()) {

                }
            }
        });
    }
}
