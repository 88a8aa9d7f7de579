/*
 * Shows online courses in a single-page list, below a header that has a contact button. Loading
 * follows a cache pattern: a non-empty server list is cached, and an empty or failed response
 * falls back to the cached list before the result goes to the base list. The header button opens a
 * QQ chat through a URL scheme when the QQ client is installed, and otherwise opens a web contact
 * page. Each row shows the name, teaching form, study count and a fixed sign-up label, and tapping
 * a row opens the course URL in a web view.
 */
package com.zenlavex.startschool.ui.frag;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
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
import com.zenlavex.startschool.cons.Configs;
import com.zenlavex.startschool.entity.OnLineCourseEntity;
import com.zenlavex.startschool.net.CourseApiNoCookie;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;
import com.zenlavex.startschool.ui.base.BaseListFragment;
import com.zenlavex.startschool.ui.base.BaseRefreshAndLoadMoreListFragment;
import com.zenlavex.startschool.util.CompatUtils;

import java.util.List;

public class OnLineCourseListFragment extends BaseRefreshAndLoadMoreListFragment<OnLineCourseEntity.RecordsBean> {
    private String KEY_CACHE = "main_onlinecourse_list"; // 存储报名线上课程信息
    private List<OnLineCourseEntity.RecordsBean> coursesBeanList; // 报名线上课程集合
    /**
     * This field and the next one are reassigned on every bind, so they only ever point to the
     * views of the last row that was bound.
     */
    private TextView desTv;
    private TextView btnTv;

    @Override
    protected boolean isEnablePageLoadMore() {
        return false;
    }

    @Override
    protected void afterInitView(View contentView) {
        super.afterInitView(contentView);
        // The call to super comes first, so the recycler view and list setup exist before the
        // header is added.
        getRecyclerView().setVerticalScrollBarEnabled(false);// 不显示滚动条
        // 特殊处理头部添加view
        View headView = LayoutInflater.from(mContext).inflate(R.layout.layout_onlinecourse_head, null);
        // The header is inflated with no parent, so the layout params on its root element in XML
        // are not applied.
        TextView tip = headView.findViewById(R.id.tv);
        tip.setTextColor(getResources().getColor(R.color.gray_666));

        headView.findViewById(R.id.online_head_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both URLs join the same contact id with a different prefix and suffix from
                // Configs: one for the installed QQ client, one for the web fallback.
                if (CompatUtils.isQQClientAvailable(mContext)) {
                    String qqUrl = Configs.QQ_URL + Configs.QQ_REGISTER_ONLINE_COURSE_CONTACT + Configs.QQ_URL_VERSION;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
                } else {
                    String href = Configs.QQ_HREF + Configs.QQ_REGISTER_ONLINE_COURSE_CONTACT + Configs.QQ_HREF_KEYS;
                    DefaultWebViewActivity.showPage(getAppBaseActivity(), "", href);
                }
            }
        });

        // The header is added only after its button listener is set, so the button works as soon
        // as it is shown.
        addHeaderView(headView);
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }


    @Override
    public int getListItemLayoutId(int viewType) {
        return R.layout.item_registercourse;
    }

    @Override
    protected void loadData(final BaseListFragment.OnListDataResultListener dataResultListener, final boolean isRefresh) {
        showAVLoading();
        CourseApiNoCookie.getInstance().getOnLineCourseList(TAG, new BaseApi.OnApiResponseListener<OnLineCourseEntity>() {

            @Override
            public void onApiResponse(ApiEntity<OnLineCourseEntity> result) {
                closeAVLoading();
                if (result.isOk()) {
                    coursesBeanList = result.getResult().getRecords();
                    // Unlike the offline list, a successful load here only updates the cache and
                    // sends no broadcast.
                    if (!ArrayUtils.isEmpty(coursesBeanList)) {
                        String jsonStr = JsonHelper.toJSONString(coursesBeanList);
                        DataCacheManager.cacheString(mContext, KEY_CACHE, jsonStr);
                    }
                    //读取缓存
                    else {
                        // An empty server list is replaced by the cached list, if a cache entry
                        // exists.
                        DataCacheManager.CacheDataBean cache = DataCacheManager.getCacheString(mContext, KEY_CACHE);
                        if (cache != null)
                            coursesBeanList = JsonHelper.parseList(cache.getCacheString(), OnLineCourseEntity.RecordsBean.class);
                    }
                }
                else {
                    //请求失败时读取缓存
                    DataCacheManager.CacheDataBean cache = DataCacheManager.getCacheString(mContext, KEY_CACHE);
                    if (cache != null) {
                        coursesBeanList = JsonHelper.parseList(cache.getCacheString(), OnLineCourseEntity.RecordsBean.class);
                    }
                    //提示错误信息
                    if (result.getCode() == 10000) {
                        // Code 10000 means no network and shows a local text; other failures show
                        // the server message.
                        showToast(getString(R.string.network_none));
                    } else {
                        showToast(result.getMsg());
                    }
                }
                // This check runs after both success and failure. A failed refresh with nothing
                // cached therefore shows the same non-retryable "no courses" view as an empty
                // result, not a failure view.
                if (ArrayUtils.isEmpty(coursesBeanList)) {
                    if (isRefresh)
                        showErrorView(getResources().getString(R.string.ic_emptysub_icon), "暂时没有课程", false);
                    else markListDataEnd();
                }
                // The list can be null if the server sent no records and no cache was ever
                // written.
                dataResultListener.onListDataResult(coursesBeanList);
            }
        });
    }

    @Override
    public void onBindData(BaseRecyclerViewAdapter.RecyclerViewHolder holder, int position, OnLineCourseEntity.RecordsBean posData) {
        //控件赋值
        ImageView imageView = (ImageView) holder.viewById(R.id.item_registercourse_img);
        TextView title = (TextView) holder.viewById(R.id.item_registercourse_title1);
        TextView count = (TextView) holder.viewById(R.id.item_registercourse_count);
        TextView placeTv = (TextView) holder.viewById(R.id.item_registercourse_place);
        TextView teachFormTv = (TextView) holder.viewById(R.id.item_registercourse_teachform);

		// 设置内容
        title.setText(posData.getName());
        // The shared row layout's count and place fields are hidden, and the study count appears
        // in the description view instead.
        count.setVisibility(View.GONE);
        placeTv.setVisibility(View.GONE);
        desTv = (TextView) holder.viewById(R.id.item_registercourse_des);
        desTv.setText(String.valueOf(posData.getStudyCount()) + "人学过");
        btnTv = (TextView) holder.viewById(R.id.item_registercourse_btn);
        // Every row gets the same label, and this method sets no click listener on it.
        btnTv.setText("立即报名");
        teachFormTv.setText(posData.getShape());

		// 根据屏幕宽度设置显示图片高度
        int imageHeight = UiUtils.getWindowWidth(mContext) * 576 / 1280;

		// 加载图片
        ImageLoaderHelper.showImage(mContext, imageView, posData.getCoverUrl(), R.drawable.loading_bg);
        // Same 1280:576 ratio as in the offline list; a 720 px window gives 720 * 576 / 1280 = 324
        // px.
        imageView.getLayoutParams().height = imageHeight;
    }


    @Override
    public void onItemClick(View itemView, int position, OnLineCourseEntity.RecordsBean data) {
        // Opens the course URL with an empty title, whatever kind of course the row shows.
        DefaultWebViewActivity.showPage(getAppBaseActivity(), "", data.getUrl());
    }

}
