/*
 * Shows a paged list of course records with a header and a footer view, binds each row's price,
 * cover, tutor and study progress, and opens a detail or player screen on tap. loadData keeps the
 * page number in PN: a refresh resets it to 1, a load-more raises it by one, and a failed
 * load-more lowers it again. Each response's records go to the base class listener. An empty first
 * page shows an error view, and an empty later page reveals the footer.
 */
package com.zenlavex.startschool.ui.frag;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenlavex.base.adapter.BaseRecyclerViewAdapter;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.bdspplayer.VideoPlayActivity;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.entity.PayPlayCourseEntity;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.LiveCourseDetailActivity;
import com.zenlavex.startschool.ui.SingleLiveCourseDetailActivity;
import com.zenlavex.startschool.ui.base.BaseListFragment;
import com.zenlavex.startschool.ui.base.BaseRefreshAndLoadMoreListFragment;

import java.util.List;

public class PayPlayListFragment extends BaseRefreshAndLoadMoreListFragment<PayPlayCourseEntity.RecordsBean> {
    /**
     * Filter values; of these, the shown code changes only firstClassify and sortType, through
     * setSearchParams and refreshData.
     */
    private String firstClassify = "4", secondClassify = "-1";
    private String sortType = "1";
    private String freeType = "2";
    private String courseType = "-1";
    private String playType = "-1";

    /**
     * Only stores the two values and triggers no reload; refreshData(String, String) stores them
     * and then refreshes.
     */
    public void setSearchParams(String searchParams,String searchtype){
        firstClassify = searchParams;
        sortType = searchtype;
    }

    /**
     * Current page number, starting at 1; only loadData changes it.
     */
    private int PN = 1;

    public void refreshData(String searchParams,String searchtype) {
        firstClassify = searchParams;
        sortType = searchtype;
        refreshData();
    }

    private View headView;
    private View endView;
    @Override
    protected void afterInitView(View contentView) {
        super.afterInitView(contentView);
        // Inflated with no parent, so the minimum width set next is what stretches the header to
        // the window width.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.payplay_headview,null);
        headView.setMinimumWidth(UiUtils.getWindowWidth(mContext));
        addHeaderView(headView);

        endView = LayoutInflater.from(getActivity()).inflate(R.layout.payplay_footview,null);
        endView.setMinimumWidth(UiUtils.getWindowWidth(mContext));
        addFooterView(endView);
        // The footer stays hidden until a load-more returns an empty page.
        endView.setVisibility(View.GONE);
    }

    @Override
    protected Drawable getItemDecoration() {
        // Returns no drawable, so the base list gets no divider drawable from this fragment.
        return null;
    }

    @Override
    public int getListItemLayoutId(int viewType) {
        return R.layout.item_payplay;
    }

    @Override
    public void onBindData(BaseRecyclerViewAdapter.RecyclerViewHolder holder, int position, final PayPlayCourseEntity.RecordsBean posData) {
        TextView pri1 = holder.viewById(R.id.item_payplay_price);
        TextView pri2 = holder.viewById(R.id.item_payplay_priceold);
        TextView tick = holder.viewById(R.id.item_payplay_mianfeitick);
        // Members see the member price and everyone else sees the user price.
        pri1.setText("￥" + (PMNewsSpf.getInstance().isMember() ? posData.getInfo1().getMemberPrice().getPrice()+"" : posData.getInfo1().getUserPrice().getPrice()+""));

        // Subtypes 12 and 13 hide the old price and the tick. Subtypes 14 and 15 show the discount
        // price struck through. Any other subtype leaves both views as they already are.
        switch (posData.getCourseSubType()){
            case 12:
            case 13://划线价不显示
                pri2.setVisibility(View.GONE);
                tick.setVisibility(View.GONE);
                break;
            case 14:
            case 15:
                pri2.setVisibility(View.VISIBLE);
                pri2.setText("￥" + (PMNewsSpf.getInstance().isMember() ? posData.getInfo1().getMemberPrice().getDiscountPrice()+"" : posData.getInfo1().getUserPrice().getDiscountPrice()+""));
                pri2.setTextColor(getResources().getColor(R.color.gray_999));
                // setFlags replaces every paint flag, so only strike-through and anti-alias remain
                // set.
                pri2.getPaint().setFlags(pri2.getPaint().STRIKE_THRU_TEXT_FLAG | pri2.getPaint().ANTI_ALIAS_FLAG);
                tick.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Keeps a 900:500 aspect ratio inside the side margins. For example, a 1080 px window with
        // a 30 px interval gives (1080 - 60) * 500 / 900 = 566 px. The multiplication runs before
        // the integer division.
        int imageheight = (((UiUtils.getWindowWidth(getContext())) - getResources().getDimensionPixelSize(R.dimen.interval_larger) * 2) * 500/900);
        RoundedImageView imageView =  holder.viewById(R.id.item_payplay_img);
        imageView.setCornerRadius(10, 10, 10, 10);
        imageView.getLayoutParams().height = imageheight;
        ImageLoaderHelper.showImage(getAppBaseActivity(), imageView,
                posData.getCoverUrl(), R.drawable.loading_bg_big);

        TextView title = holder.viewById(R.id.item_payplay_title);
        TextView author = holder.viewById(R.id.item_payplay_author);
        TextView authorDes = holder.viewById(R.id.item_payplay_author_des);
        title.setText(posData.getName());
        author.setText(posData.getTutorName());
        authorDes.setText(posData.getTutorTitle());


        LinearLayout pgLayout = holder.viewById(R.id.item_mycourselistview_progresslayout);
        ProgressBar pgBar = holder.viewById(R.id.item_mycourselistview_progressbar);
        TextView pgText = holder.viewById(R.id.item_mycourselistview_progresstv);
        String res;
        String schedule = posData.getSchedule();
        res = schedule;
        if (res != null) {
            // Strips the percent sign so that "45%" becomes 45 and "45.5%" 45. Any other character
            // left over makes Double.parseDouble throw.
            res = schedule.replace("%","").trim();
        }
        int schd;
        // A null or blank schedule counts as no progress.
        if(res == null || res.isEmpty()){
            schd = 0;
        }else{
            // The cast truncates, so "45.9" gives 45.
            schd = (int) Double.parseDouble(res);
        }
        // The row shows progress only when it is positive. The label reuses the raw schedule text,
        // for example "已学习45%".
        if(schd > 0){
            pgLayout.setVisibility(View.VISIBLE);
            pgBar.setProgress(schd);
            pgText.setText("已学习" + schedule);
        }else{
            pgLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(View itemView, int position, PayPlayCourseEntity.RecordsBean data) {
        // A non-empty course name tag sends the tap to a live detail page chosen by
        // liveCourseType: "0" opens the single-live page, "1" opens the live page, and any other
        // value does nothing. A null or empty tag falls back to the player: playerType 1 opens
        // BlwsPlayerActivity, and any other value opens VideoPlayActivity.
        if(data.getInfo1().getCourseNameTag() != null){
            if(!"".equals(data.getInfo1().getCourseNameTag())){
                switch (data.getInfo1().getLiveCourseType()) {
                    case "0":
                        SingleLiveCourseDetailActivity.showPage(mContext, String.valueOf(data.getId()));
                        break;
                    case "1":
                        LiveCourseDetailActivity.showPage(mContext, String.valueOf(data.getId()));
                        break;
                }
            }else if(data.getPlayerType() == 1){
                BlwsPlayerActivity.showPage(mContext,String.valueOf(data.getId()));
            }else{
                VideoPlayActivity.showPage(mContext, String.valueOf(data.getId()));
            }
        }else if(data.getPlayerType() == 1){
            BlwsPlayerActivity.showPage(mContext,String.valueOf(data.getId()));
        }else{
            VideoPlayActivity.showPage(mContext, String.valueOf(data.getId()));
        }
    }

    @Override
    protected void loadData(final BaseListFragment.OnListDataResultListener dataResultListener, final boolean isRefresh) {
        // A refresh restarts at page 1 and shows the loading indicator.
        if(isRefresh){
            PN = 1;
            showAVLoading();
        }else{
            PN++;
        }
        // Requests page PN. The response arrives in the listener below.
        CourseApis.getInstance(mContext, getAppBaseActivity()).getPayPlayCourseList(TAG, PN, new BaseApi.OnApiResponseListener<PayPlayCourseEntity>() {
            @Override
            public void onApiResponse(ApiEntity<PayPlayCourseEntity> result) {
                List<PayPlayCourseEntity.RecordsBean> listData = null;
                if (result.isOk()) {
                    listData = result.getResult().getRecords();
                    // An empty page is an error only on refresh. On load-more it means the end of
                    // the list, so the footer is shown.
                    if (ArrayUtils.isEmpty(listData)) {
                        if (isRefresh) {
                            showErrorView(" ", "暂时没有满足条件的课程", false, false);
                        }else
                            endView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!isRefresh) {
                        // Rolls the page back, so the next load-more asks for the same page again.
                        PN--;
                    }
                    showErrorView("", result.toString());
                }
                // The listener is called on every response, with null when the request failed.
                dataResultListener.onListDataResult(listData);
                // Runs after every response, including load-more responses, which never showed the
                // indicator.
                closeAVLoading();
            }
        });
    }
}
