/*
 * Shows a paged list of past live courses and stores the last non-empty first page as JSON in a
 * local cache, so a failed or empty refresh can still show records. loadData steps the page number
 * PN with refresh and load-more. It then chooses between fresh data, cached data, an error view or
 * a toast, and passes the outcome to the base list listener. Each card shows tutor details, a
 * members-only label and study progress, and a tap opens a player or a detail page by course type.
 */
package com.zenlavex.startschool.ui.frag;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenlavex.base.adapter.BaseRecyclerViewAdapter;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.base.storage.DataCacheManager;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib.helper.JsonHelper;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.bdspplayer.VideoPlayActivity;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.entity.MemberCourseEntity;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.ui.CourseDetailActivity;
import com.zenlavex.startschool.ui.base.BaseListFragment;
import com.zenlavex.startschool.ui.base.BaseRefreshAndLoadMoreListFragment;

import java.util.List;

public class HistoryLiveFragment extends BaseRefreshAndLoadMoreListFragment<MemberCourseEntity.RecordsBean> {
    /**
     * Cache key under which the first page is written and read back.
     */
    private String KEY_CACHE = "historyLive_course_list";
    /**
     * Page number last requested. It is reset on refresh, raised per load-more, and lowered again
     * when a load-more fails.
     */
    private int PN = 1;

    @Override
    protected void loadData(final BaseListFragment.OnListDataResultListener<MemberCourseEntity.RecordsBean> dataResultListener, final boolean isRefresh) {
        if (isRefresh) {
            PN = 1;
            showAVLoading();
        } else {
            PN += 1;
        }
        CourseApis.getInstance(mContext, getAppBaseActivity()).getHistoryLiveList(TAG, PN, new BaseApi.OnApiResponseListener<MemberCourseEntity>() {
            @Override
            public void onApiResponse(ApiEntity<MemberCourseEntity> result) {
                // The loading view is closed before any branch runs, so it is already gone when an
                // error view or toast follows.
                closeAVLoading();
                List<MemberCourseEntity.RecordsBean> listData = null;
                if (result.isOk()) {
                    listData = result.getResult().getRecords();
                    // Only a refresh touches the cache. A non-empty first page overwrites it, and
                    // an empty first page is replaced by the cached list if one exists, so the
                    // last stored records still appear.
                    if (isRefresh) {
                        if (ArrayUtils.isEmpty(listData)) {
                            DataCacheManager.CacheDataBean cacheDataBean = DataCacheManager.getCacheString(mContext, KEY_CACHE);
                            if (cacheDataBean != null)
                                listData = JsonHelper.parseList(cacheDataBean.getCacheString(), MemberCourseEntity.RecordsBean.class);
                        } else {
                            String jsonStr = JsonHelper.toJSONString(listData);
                            DataCacheManager.cacheString(mContext, KEY_CACHE, jsonStr);
                        }
                    } else {
                        if (ArrayUtils.isEmpty(listData)) {
                            markListDataEnd();
                        }
                    }
                    // On a refresh this may see the cached list, so the empty view appears only
                    // when both the response and the cache are empty.
                    if (ArrayUtils.isEmpty(listData)) {
                        if (isRefresh)
                            showErrorView(" ", "暂时没有满足条件的课程", false);
                        else
                            markListDataEnd();
                    }
                } else {
                    // A failed refresh falls back to the cache. With nothing cached, the error
                    // view is shown with its flag true; otherwise the cached list is shown along
                    // with a toast. Code 10000 selects the no-network message, and any other code
                    // selects the generic failure message.
                    if (isRefresh) {
                        DataCacheManager.CacheDataBean cacheDataBean = DataCacheManager.getCacheString(mContext, KEY_CACHE);
                        if (cacheDataBean != null) {
                            listData = JsonHelper.parseList(cacheDataBean.getCacheString(), MemberCourseEntity.RecordsBean.class);
                        }
                        if (ArrayUtils.isEmpty(listData)) {
                            showErrorView(" ", getString(R.string.request_data_fail), true);
                        } else {
                            if (result.getCode() == 10000)
                                showToast(getString(R.string.network_none));
                            else
                                showToast(getString(R.string.request_data_fail));
                        }
                    } else {
                        if (result.getCode() == 10000)
                            showToast(getString(R.string.network_none));
                        else
                            showToast(getString(R.string.request_data_fail));
                        // The failed page is rolled back. For example, a failed page 4 leaves PN
                        // at 3, so the next load-more asks for page 4 again.
                        PN -= 1;
                    }
                }
                // The listener is called on every path, with null after a failure that found no
                // cached list.
                dataResultListener.onListDataResult(listData);
            }
        });
    }

    @Override
    public int getListItemLayoutId(int itemViewType) {
        return R.layout.item_historylive;
    }

    @Override
    public void onBindData(BaseRecyclerViewAdapter.RecyclerViewHolder holder,
                           int position,
                           final MemberCourseEntity.RecordsBean posData) {
        RoundedImageView img = (RoundedImageView) holder.viewById(R.id.item_history_img);
        img.setCornerRadius(10, 10, 10, 10);
        ImageLoaderHelper.showImage(getAppBaseActivity(), img, posData.getCoverUrl(), R.drawable.loading_bg);
        TextView tv1 = (TextView) holder.viewById(R.id.item_history_tv1);
        tv1.setText(posData.getName());
        TextView tv2 = (TextView) holder.viewById(R.id.item_history_tv2);
        tv2.setText(posData.getTutorName());
        TextView tv3 = (TextView) holder.viewById(R.id.item_history_tv3);
        tv3.setText(posData.getTutorTitle());
        TextView tv4 = (TextView) holder.viewById(R.id.item_history_tv4);
        // Every card carries the members-only label in orange, whatever the record holds.
        tv4.setText("社员专属课程");
        tv4.setTextColor(Color.parseColor("#ffaa00"));
        LinearLayout linearLayout = (LinearLayout) holder.viewById(R.id.item_mycourselistview_progresslayout);
        ProgressBar progressBar = (ProgressBar) holder.viewById(R.id.item_mycourselistview_progressbar);
        TextView progressTv = (TextView) holder.viewById(R.id.item_mycourselistview_progresstv);
        String progress = posData.getSchedule();
        int prginum = 0;
        if (progress != null) {
            // The percent sign is stripped before parsing, e.g. "45%" becomes 45. A null or
            // unparsable schedule leaves 0 and hides the progress row.
            progress = progress.replace("%", "").trim();
            try {
                prginum = (int) Double.parseDouble(progress);
            } catch (NumberFormatException e) {
                prginum = 0;
            }
        }
        // The label shows the raw schedule text, e.g. "已学习45%", while the bar gets the
        // whole-number part.
        if (prginum > 0) {
            linearLayout.setVisibility(View.VISIBLE);
            progressBar.setProgress(prginum);
            progressTv.setText("已学习" + posData.getSchedule());
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 点击Item查看课程或课程详情
     *
     * @param view
     * @param position
     * @param posData
     */
    @Override
    public void onItemClick(View view, int position, MemberCourseEntity.RecordsBean posData) {
        // Types 1 and 2 open a player by player type: "0" the default player, "1" the Blws player,
        // and any other value nothing. Types 3 to 6 open the course detail page, and other types
        // ignore the tap.
        switch (posData.getCourseType()) {
            case 1:
            case 2:
                switch (posData.getInfo1().getPlayerType()){
                    case "0":
                        VideoPlayActivity.showPage(getAppBaseActivity(), String.valueOf(posData.getId()));
                        break;

                    case "1":
                        BlwsPlayerActivity.showPage(getAppBaseActivity(),String.valueOf(posData.getId()));
                        break;
                }
                break;

            case 3:
            case 4:
            case 5:
            case 6:
                CourseDetailActivity.showPage(getAppBaseActivity(), String.valueOf(posData.getId()));
                break;
        }
    }
}
