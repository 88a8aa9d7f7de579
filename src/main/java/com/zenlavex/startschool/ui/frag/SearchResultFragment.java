/*
 * Shows a paged list of course search results for a search key, draws each row's price and badge
 * state, and opens a screen for the tapped row. A host pushes a key through onSearchKeyChanged,
 * which stores it in mSearchKey and starts a refresh. loadData then fetches page PN through
 * CourseApis and passes the rows to the base list's result listener. onBindData fills each row
 * from its courseType, courseSubType and the membership flags read from PMNewsSpf. onItemClick
 * routes by playType and courseType, and for one play type a logged-in user first goes through the
 * server check in isCanWatch.
 */
package com.zenlavex.startschool.ui.frag;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlavex.base.adapter.BaseRecyclerViewAdapter;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.bdspplayer.VideoPlayActivity;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.entity.SearchResultEntity;
import com.zenlavex.startschool.entity.classbean.CanWatchBean;
import com.zenlavex.startschool.listener.OnSearchKeyChangedListener;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.CourseDetailActivity;
import com.zenlavex.startschool.ui.KnowledgeActivity;
import com.zenlavex.startschool.ui.LiveCourseDetailActivity;
import com.zenlavex.startschool.ui.SingleLiveCourseDetailActivity;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.base.BaseListFragment;
import com.zenlavex.startschool.ui.base.BaseRefreshAndLoadMoreListFragment;
import com.zenlavex.startschool.ui.studyclass.StudentStudyPageActivity;
import com.zenlavex.startschool.ui.studyclass.StudyCourseDetailActivity;
import com.zenlavex.startschool.ui.studyclass.TeacherPageActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A list fragment whose rows are SearchResultEntity.ListBean items. It implements
 * OnSearchKeyChangedListener so that the screen holding it can feed it new keys; no fetch starts
 * until one arrives or a retry is asked for.
 */
public class SearchResultFragment extends BaseRefreshAndLoadMoreListFragment<SearchResultEntity.ListBean>
        implements OnSearchKeyChangedListener {

    /**
     * Last key received from onSearchKeyChanged, null until the first call. loadData sends it
     * unchanged on both refresh and load-more, so every page of one listing uses the same key.
     */
    private String mSearchKey;
    /**
     * Index of the page most recently requested, shared across loadData calls. A refresh resets it
     * to 1 and each load-more raises it by one before the request goes out.
     */
    private int PN = 1;
    /**
     * Fixed value sent next to PN on every search request; nothing in this class changes it.
     */
    private int PS = 30;
    private List<SearchResultEntity.ListBean> delList = new ArrayList<>();

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The key is stored before the refresh is started, so the request that the refresh triggers
     * reads the new key and not the previous one.
     */
    @Override
    public void onSearchKeyChanged(String searchKey) {
        mSearchKey = searchKey;
        startPageRefresh();
    }

    /**
     * After the base class's own retry handling, the listing is rebuilt from page 1 with the
     * current mSearchKey rather than just repeating the last page.
     */
    @Override
    protected void retryLoad() {
        super.retryLoad();
        startPageRefresh();
    }

    /**
     * Returning false leaves the first fetch to the explicit startPageRefresh calls in
     * onSearchKeyChanged and retryLoad, which guarantees that a key has been set or kept by then.
     */
    @Override
    protected boolean isLoadFirstPageData() {
        return false;
    }

    /**
     * Fetches one page of results and always reports back through dataResultListener, whether it
     * got rows, no rows or a failure. isRefresh selects page 1 and the loading spinner; otherwise
     * the next page is appended.
     */
    @Override
    protected void loadData(final BaseListFragment.OnListDataResultListener dataResultListener, final boolean isRefresh) {
        // The full-screen loading indicator is shown only for refreshes, so a load-more keeps the
        // existing list visible while it waits.
        if (isRefresh) {
            showAVLoading();
            PN = 1;
        } else {
            // Pre-increment, so after page 1 is on screen the first load-more asks for page 2, the
            // next for 3, and so on.
            ++PN;
        }
        // TAG is passed with the request along with the key, page and fixed size; the callback
        // below handles the reply.
        CourseApis.getInstance(mContext, getAppBaseActivity()).getSearchResult(TAG, mSearchKey, PN, PS,
                new BaseApi.OnApiResponseListener<SearchResultEntity>() {
                    @Override
                    public void onApiResponse(ApiEntity<SearchResultEntity> result) {
                        // Stays null unless the server reports success, so a failed call hands
                        // null to the list listener.
                        List<SearchResultEntity.ListBean> listData = null;
                        if (result.isOk()) {
                            listData = result.getResult().getList();
                            // An empty page means different things by mode: on refresh there is
                            // nothing to show at all, on load-more the end of the results has been
                            // reached.
                            if (ArrayUtils.isEmpty(listData)) {
                                if (isRefresh) {
                                    // The third argument is false here, unlike the failure path
                                    // below, which uses the two-argument form.
                                    showErrorView(" ", "暂时没有满足条件的课程", false);
                                } else {
                                    markListDataEnd();
                                }
                            }
                        } else {
                            // Failure shows the result's string form as the error text, whatever
                            // the mode.
                            showErrorView("", result.toString());
                        }
                        // Called on every outcome so the base list can end its refresh or
                        // load-more state. The loading indicator is closed afterwards in each
                        // case.
                        dataResultListener.onListDataResult(listData);
                        closeAVLoading();
                    }
                });
    }

    @Override
    public int getListItemLayoutId(int viewType) {
        return R.layout.item_course_search;
    }

    /**
     * Fills one search row: cover, name, learner count, progress bar, and then the price area
     * chosen by courseType (and inside some types by sub-type, membership level or an end time).
     * Each branch sets tv3 as the main label, tv4 as a struck-through original price or hides it,
     * tv5 as a side note, and decides whether tv6, tv7 and liveCourseTick are visible.
     */
    @Override
    public void onBindData(BaseRecyclerViewAdapter.RecyclerViewHolder holder, int position,
                           SearchResultEntity.ListBean posData) {
        RelativeLayout layout = (RelativeLayout) holder.viewById(R.id.item_coursesearch_layout);
        TextView liveCourseTick = (TextView) holder.viewById(R.id.item_coursesearch_livecoursetick);
        RoundedImageView imageView = (RoundedImageView) holder.viewById(R.id.item_coursesearch_img);
        // All four corners get the same radius of 10.
        imageView.setCornerRadius(10, 10, 10, 10);
        // R.drawable.loading_bg is passed as the placeholder while the cover from getCoverUrl
        // loads.
        ImageLoaderHelper.showImage(getAppBaseActivity(), imageView, posData.getCoverUrl(), R.drawable.loading_bg);

        TextView tv6 = (TextView) holder.viewById(R.id.item_coursesearch_livetick);
        TextView tv7 = (TextView) holder.viewById(R.id.item_coursesearch_youhuitick);

        TextView tv1 = (TextView) holder.viewById(R.id.item_coursesearch_tv1);
        tv1.setText(posData.getName());

        TextView tv2 = (TextView) holder.viewById(R.id.item_coursesearch_tv2);
        // The displayed count adds the real and the dummy study counts, e.g. 120 + 30 gives
        // "150人学过".
        int count = posData.getStydyUserCount() + posData.getDummyStydyUserCount();
        tv2.setText(count+"人学过");

        TextView tv3 = (TextView) holder.viewById(R.id.item_coursesearch_tv3);
        TextView tv4 = (TextView) holder.viewById(R.id.item_coursesearch_tv4);
        TextView tv5 = (TextView) holder.viewById(R.id.item_coursesearch_tv5);

        LinearLayout ly = (LinearLayout) holder.viewById(R.id.item_mycourselistview_progresslayout);
        ProgressBar pb = (ProgressBar) holder.viewById(R.id.item_mycourselistview_progressbar);
        TextView tv = (TextView) holder.viewById(R.id.item_mycourselistview_progresstv);
        String str = posData.getSchedule();
        int progress = 0;
        // The raw schedule must be non-null and still hold something after the "%" is removed and
        // spaces are trimmed, so a value of just "%" or blanks is skipped. A value that is not
        // numeric makes Double.parseDouble throw NumberFormatException.
        if (str != null && !TextUtils.isEmpty(str.replace("%", "").trim())) {
            // The percent sign is dropped and any decimal part truncated, so "45%" becomes 45. A
            // null or empty schedule leaves progress at 0, which hides the bar. The label reuses
            // the raw string, so it reads "已学习45%".
            progress = (int) Double.parseDouble(str.replace("%", "").trim());
        }
        // Only a positive value shows the progress row; 0, a missing schedule or a negative number
        // hides it completely.
        if (progress > 0) {
            ly.setVisibility(View.VISIBLE);
            pb.setProgress(progress);
            tv.setText("已学习" + str);
        }else{
            ly.setVisibility(View.GONE);
        }

        // The tag text is only set here; whether liveCourseTick is shown is decided separately in
        // each branch below from the same null-or-empty test.
        if(posData.getInfo1().getCourseNameTag()!=null && !"".equals(posData.getInfo1().getCourseNameTag())){
            liveCourseTick.setText(posData.getInfo1().getCourseNameTag());
        }

        // Course types with no case here leave the price views and badges as they already were.
        switch (posData.getCourseType()) {
            case 1:
                // For course type 1 the sub-type picks the label; sub-types not listed leave the
                // price area unchanged.
                switch (posData.getCourseSubType()) {
                    // Full price: tv3 shows getPrice in red, no struck-through price, and the
                    // orange note "(社员免费)".
                    case 1:
                    case 5:
                        tv6.setVisibility(View.GONE);
                        tv7.setVisibility(View.GONE);
                        if(posData.getInfo1().getCourseNameTag()!=null && !"".equals(posData.getInfo1().getCourseNameTag())){
                            liveCourseTick.setVisibility(View.VISIBLE);
                        }else{
                            liveCourseTick.setVisibility(View.GONE);
                        }
                        tv3.setText("￥" + posData.getInfo1().getPrice());
                        tv3.setTextColor(Color.parseColor("#fc4825"));
                        tv4.setVisibility(View.GONE);
                        tv5.setText("(社员免费)");
                        tv5.setTextColor(Color.parseColor("#ffaa00"));
                        break;
                    // Discounted: tv3 shows getDiscountPrice and tv4 the original getPrice struck
                    // through. tv7 is shown only when there is no tag, so tv7 and liveCourseTick
                    // are never visible together in this branch.
                    case 2:
                        tv6.setVisibility(View.GONE);
                        if(posData.getInfo1().getCourseNameTag()!=null && !"".equals(posData.getInfo1().getCourseNameTag())){
                            liveCourseTick.setVisibility(View.VISIBLE);
                            tv7.setVisibility(View.GONE);
                        }else{
                            liveCourseTick.setVisibility(View.GONE);
                            tv7.setVisibility(View.VISIBLE);
                        }
                        tv3.setText("￥" + posData.getInfo1().getDiscountPrice());
                        tv3.setTextColor(Color.parseColor("#fc4825"));
                        tv4.setVisibility(View.VISIBLE);
                        tv4.setText("￥" + posData.getInfo1().getPrice());
                        // setFlags replaces all paint flags with these two, so strike-through and
                        // anti-aliasing are the only ones left. Each branch in this method that
                        // makes tv4 visible sets the same flags.
                        tv4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        tv5.setText("(社员免费)");
                        tv5.setTextColor(Color.parseColor("#ffaa00"));
                        break;
                    // Free: green "免费" from the colour resource and an empty note.
                    case 3:
                        tv6.setVisibility(View.GONE);
                        tv7.setVisibility(View.GONE);
                        if(posData.getInfo1().getCourseNameTag()!=null && !"".equals(posData.getInfo1().getCourseNameTag())){
                            liveCourseTick.setVisibility(View.VISIBLE);
                        }else{
                            liveCourseTick.setVisibility(View.GONE);
                        }
                        tv3.setText("免费");
                        tv3.setTextColor(getResources().getColor(R.color.green_5cbb53));
                        tv4.setVisibility(View.GONE);
                        tv5.setText("");
                        break;
                    // Sub-types 4 and 8 share the green "限时免费" label with the "(社员不限)" note.
                    case 4:
                    case 8:
                        tv6.setVisibility(View.GONE);
                        tv7.setVisibility(View.GONE);
                        if(posData.getInfo1().getCourseNameTag()!=null && !"".equals(posData.getInfo1().getCourseNameTag())){
                            liveCourseTick.setVisibility(View.VISIBLE);
                        }else{
                            liveCourseTick.setVisibility(View.GONE);
                        }
                        tv3.setText("限时免费");
                        tv3.setTextColor(getResources().getColor(R.color.green_5cbb53));
                        tv4.setVisibility(View.GONE);
                        tv5.setText("(社员不限)");
                        tv5.setTextColor(Color.parseColor("#ffaa00"));
                        break;
                    // Sub-types 6 and 9 share the orange "社员专属课程" label with no price.
                    case 6:
                    case 9:
                        tv6.setVisibility(View.GONE);
                        tv7.setVisibility(View.GONE);
                        if(posData.getInfo1().getCourseNameTag()!=null && !"".equals(posData.getInfo1().getCourseNameTag())){
                            liveCourseTick.setVisibility(View.VISIBLE);
                        }else{
                            liveCourseTick.setVisibility(View.GONE);
                        }
                        tv3.setText("社员专属课程");
                        tv3.setTextColor(Color.parseColor("#ffaa00"));
                        tv4.setVisibility(View.GONE);
                        tv5.setText("");
                        break;
                    // The label depends on the stored membership flag at bind time; members see
                    // "社员专属课程", others "免费预约观看".
                    case 7:
                        if (PMNewsSpf.getInstance().isMember()) {
                            tv6.setVisibility(View.GONE);
                            tv7.setVisibility(View.GONE);
                            if(posData.getInfo1().getCourseNameTag()!=null && !"".equals(posData.getInfo1().getCourseNameTag())){
                                liveCourseTick.setVisibility(View.VISIBLE);
                            }else{
                                liveCourseTick.setVisibility(View.GONE);
                            }
                            tv5.setText("");
                            tv4.setVisibility(View.GONE);
                            tv3.setText("社员专属课程");
                            tv3.setTextColor(Color.parseColor("#ffaa00"));
                        } else {
                            tv6.setVisibility(View.GONE);
                            tv7.setVisibility(View.GONE);
                            if(posData.getInfo1().getCourseNameTag()!=null && !"".equals(posData.getInfo1().getCourseNameTag())){
                                liveCourseTick.setVisibility(View.VISIBLE);
                            }else{
                                liveCourseTick.setVisibility(View.GONE);
                            }
                            tv3.setText("免费预约观看");
                            tv3.setTextColor(getResources().getColor(R.color.green_5cbb53));
                            tv4.setVisibility(View.GONE);
                            tv5.setText("");
                        }
                        break;
                }
                break;
            // Types 2 and 10 take their prices from getMemberPrice for members and getUserPrice
            // for everyone else. An empty discount string means a single price; otherwise tv3
            // shows the discount and tv4 the struck-through price. For example, a discount "79"
            // and price "99" give tv3 "￥79" and tv4 "￥99".
            case 2:
            case 10:
                if (PMNewsSpf.getInstance().isMember()) {
                    // Only an exactly empty string counts as no discount here; any other value,
                    // including null, takes the discounted layout.
                    if ("".equals(posData.getInfo1().getMemberPrice().getDiscountPrice())) {
                        tv6.setVisibility(View.GONE);
                        tv7.setVisibility(View.GONE);
                        if(posData.getInfo1().getCourseNameTag()!=null && !"".equals(posData.getInfo1().getCourseNameTag())){
                            liveCourseTick.setVisibility(View.VISIBLE);
                        }else{
                            liveCourseTick.setVisibility(View.GONE);
                        }
                        tv3.setText("￥" + posData.getInfo1().getMemberPrice().getPrice());
                        tv3.setTextColor(Color.parseColor("#fc4825"));
                        tv4.setVisibility(View.GONE);
                        tv5.setText("(高级社员免费)");
                        tv5.setTextColor(Color.parseColor("#ffaa00"));
                    } else {
                        tv6.setVisibility(View.GONE);
                        if(posData.getInfo1().getCourseNameTag()!=null && !"".equals(posData.getInfo1().getCourseNameTag())){
                            liveCourseTick.setVisibility(View.VISIBLE);
                            tv7.setVisibility(View.GONE);
                        }else{
                            liveCourseTick.setVisibility(View.GONE);
                            tv7.setVisibility(View.VISIBLE);
                        }
                        tv4.setVisibility(View.VISIBLE);
                        tv4.setText("￥" + posData.getInfo1().getMemberPrice().getPrice());
                        tv3.setTextColor(Color.parseColor("#fc4825"));
                        tv3.setText("￥" + posData.getInfo1().getMemberPrice().getDiscountPrice());
                        tv4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        tv5.setText("(高级社员免费)");
                        tv5.setTextColor(Color.parseColor("#ffaa00"));
                    }
                } else {
                    // Same layout as the member branch, fed from getUserPrice, with the same
                    // "(高级社员免费)" note.
                    if ("".equals(posData.getInfo1().getUserPrice().getDiscountPrice())) {
                        tv6.setVisibility(View.GONE);
                        tv7.setVisibility(View.GONE);
                        if(posData.getInfo1().getCourseNameTag()!=null && !"".equals(posData.getInfo1().getCourseNameTag())){
                            liveCourseTick.setVisibility(View.VISIBLE);
                        }else{
                            liveCourseTick.setVisibility(View.GONE);
                        }
                        tv3.setText("￥" + posData.getInfo1().getUserPrice().getPrice());
                        tv3.setTextColor(Color.parseColor("#fc4825"));
                        tv4.setVisibility(View.GONE);
                        tv5.setText("(高级社员免费)");
                        tv5.setTextColor(Color.parseColor("#ffaa00"));
                    } else {
                        tv6.setVisibility(View.GONE);
                        if(posData.getInfo1().getCourseNameTag()!=null && !"".equals(posData.getInfo1().getCourseNameTag())){
                            liveCourseTick.setVisibility(View.VISIBLE);
                            tv7.setVisibility(View.GONE);
                        }else{
                            liveCourseTick.setVisibility(View.GONE);
                            tv7.setVisibility(View.VISIBLE);
                        }
                        tv4.setVisibility(View.VISIBLE);
                        tv4.setText("￥" + posData.getInfo1().getUserPrice().getPrice());
                        tv3.setTextColor(Color.parseColor("#fc4825"));
                        tv3.setText("￥" + posData.getInfo1().getUserPrice().getDiscountPrice());
                        tv4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        tv5.setText("(高级社员免费)");
                        tv5.setTextColor(Color.parseColor("#ffaa00"));
                    }
                }
                break;
            case 3:
                if(posData.getInfo1().getCourseNameTag()!=null && !"".equals(posData.getInfo1().getCourseNameTag())){
                    liveCourseTick.setVisibility(View.VISIBLE);
                    tv6.setVisibility(View.GONE);
                }else{
                    liveCourseTick.setVisibility(View.GONE);
                    tv6.setVisibility(View.VISIBLE);
                }

                tv7.setVisibility(View.GONE);
                tv6.setVisibility(View.VISIBLE);
                tv3.setText("社员专属直播");
                tv3.setTextColor(Color.parseColor("#ffaa00"));
                tv4.setVisibility(View.GONE);
                tv5.setText("");
                break;
            case 4:
                tv6.setVisibility(View.GONE);
                tv7.setVisibility(View.GONE);
                if(posData.getInfo1().getCourseNameTag()!=null && !"".equals(posData.getInfo1().getCourseNameTag())){
                    liveCourseTick.setVisibility(View.VISIBLE);
                }else{
                    liveCourseTick.setVisibility(View.GONE);
                }
                tv6.setVisibility(View.VISIBLE);
                tv3.setText("起点公开课");
                tv3.setTextColor(getResources().getColor(R.color.green_5cbb53));
                tv4.setVisibility(View.GONE);
                tv5.setText("");
                break;
            // Types 5 and 6 differ only in the tv3 text; both hide the price and badges apart from
            // the tag.
            case 5:
                tv6.setVisibility(View.GONE);
                tv7.setVisibility(View.GONE);
                if(posData.getInfo1().getCourseNameTag()!=null && !"".equals(posData.getInfo1().getCourseNameTag())){
                    liveCourseTick.setVisibility(View.VISIBLE);
                }else{
                    liveCourseTick.setVisibility(View.GONE);
                }
                tv3.setText("社员专属答疑");
                tv3.setTextColor(Color.parseColor("#ffaa00"));
                tv4.setVisibility(View.GONE);
                tv5.setText("");
                break;
            case 6:
                tv6.setVisibility(View.GONE);
                tv7.setVisibility(View.GONE);
                if(posData.getInfo1().getCourseNameTag()!=null && !"".equals(posData.getInfo1().getCourseNameTag())){
                    liveCourseTick.setVisibility(View.VISIBLE);
                }else{
                    liveCourseTick.setVisibility(View.GONE);
                }
                tv3.setText("免费答疑");
                tv3.setTextColor(Color.parseColor("#ffaa00"));
                tv4.setVisibility(View.GONE);
                tv5.setText("");
                break;
            // Members see one fixed label for type 7. Non-members are split by sub-type: 10 shows
            // the full price and 11 the discount with struck-through price. Other sub-types leave
            // the price area unchanged for non-members.
            case 7:
                if (PMNewsSpf.getInstance().isMember()) {
                    tv6.setVisibility(View.GONE);
                    tv7.setVisibility(View.GONE);
                    if(posData.getInfo1().getCourseNameTag()!=null && !"".equals(posData.getInfo1().getCourseNameTag())){
                        liveCourseTick.setVisibility(View.VISIBLE);
                    }else{
                        liveCourseTick.setVisibility(View.GONE);
                    }
                    tv3.setText("社员免费");
                    tv3.setTextColor(Color.parseColor("#ffaa00"));
                    tv4.setVisibility(View.GONE);
                    tv5.setText("");
                } else {
                    switch (posData.getCourseSubType()) {
                        case 10:
                            tv6.setVisibility(View.GONE);
                            tv7.setVisibility(View.GONE);
                            if(posData.getInfo1().getCourseNameTag()!=null && !"".equals(posData.getInfo1().getCourseNameTag())){
                                liveCourseTick.setVisibility(View.VISIBLE);
                            }else{
                                liveCourseTick.setVisibility(View.GONE);
                            }
                            tv3.setText("￥" + posData.getInfo1().getPrice());
                            tv3.setTextColor(Color.parseColor("#fc4825"));
                            tv4.setVisibility(View.GONE);
                            tv5.setText("(社员免费)");
                            tv5.setTextColor(Color.parseColor("#ffaa00"));
                            break;
                        case 11:
                            tv6.setVisibility(View.GONE);
                            if(posData.getInfo1().getCourseNameTag()!=null && !"".equals(posData.getInfo1().getCourseNameTag())){
                                liveCourseTick.setVisibility(View.VISIBLE);
                                tv7.setVisibility(View.GONE);
                            }else{
                                liveCourseTick.setVisibility(View.GONE);
                                tv7.setVisibility(View.VISIBLE);
                            }
                            tv3.setText("￥" + posData.getInfo1().getDiscountPrice());
                            tv3.setTextColor(Color.parseColor("#fc4825"));
                            tv4.setVisibility(View.VISIBLE);
                            tv4.setText("￥" + posData.getInfo1().getPrice());
                            tv4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            tv5.setText("(社员免费)");
                            tv5.setTextColor(Color.parseColor("#ffaa00"));
                            break;
                    }
                }
                break;
            // Types 8 and 11 pick one of three price objects: getAdvancedMemberPrice when the user
            // is a member and isAdVanceMember is true, getMemberPrice for other members, and
            // getUserPrice for non-members. isAdVanceMember is only read once isMember is true.
            case 8:
            case 11:
                if (PMNewsSpf.getInstance().isMember()) {
                    if (PMNewsSpf.getInstance().isAdVanceMember()) {
                        // As in types 2 and 10, an empty discount string selects the single-price
                        // layout. Here tv5 is cleared in every tier rather than showing a note.
                        if ("".equals(posData.getInfo1().getAdvancedMemberPrice().getDiscountPrice())) {
                            tv6.setVisibility(View.GONE);
                            tv7.setVisibility(View.GONE);
                            tv3.setTextColor(Color.parseColor("#fc4825"));
                            tv4.setVisibility(View.GONE);
                            tv5.setText("");
                            if(posData.getInfo1().getCourseNameTag()!=null && !"".equals(posData.getInfo1().getCourseNameTag())){
                                liveCourseTick.setVisibility(View.VISIBLE);
                            }else{
                                liveCourseTick.setVisibility(View.GONE);
                            }
                            tv3.setText("￥" + posData.getInfo1().getAdvancedMemberPrice().getPrice());
                        } else {
                            tv6.setVisibility(View.GONE);
                            if(posData.getInfo1().getCourseNameTag()!=null && !"".equals(posData.getInfo1().getCourseNameTag())){
                                liveCourseTick.setVisibility(View.VISIBLE);
                                tv7.setVisibility(View.GONE);
                            }else{
                                liveCourseTick.setVisibility(View.GONE);
                                tv7.setVisibility(View.VISIBLE);
                            }
                            tv3.setTextColor(Color.parseColor("#fc4825"));
                            tv3.setText("￥" + posData.getInfo1().getAdvancedMemberPrice().getDiscountPrice());
                            tv4.setVisibility(View.VISIBLE);
                            tv4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            tv4.setText("￥" + posData.getInfo1().getAdvancedMemberPrice().getPrice());
                            tv5.setText("");
                        }
                    } else {
                        if ("".equals(posData.getInfo1().getMemberPrice().getDiscountPrice())) {
                            tv6.setVisibility(View.GONE);
                            tv7.setVisibility(View.GONE);
                            tv3.setTextColor(Color.parseColor("#fc4825"));
                            tv4.setVisibility(View.GONE);
                            tv5.setText("");
                            if(posData.getInfo1().getCourseNameTag()!=null && !"".equals(posData.getInfo1().getCourseNameTag())){
                                liveCourseTick.setVisibility(View.VISIBLE);
                            }else{
                                liveCourseTick.setVisibility(View.GONE);
                            }
                            tv3.setText("￥" + posData.getInfo1().getMemberPrice().getPrice());
                        } else {
                            tv6.setVisibility(View.GONE);
                            if(posData.getInfo1().getCourseNameTag()!=null && !"".equals(posData.getInfo1().getCourseNameTag())){
                                liveCourseTick.setVisibility(View.VISIBLE);
                                tv7.setVisibility(View.GONE);
                            }else{
                                liveCourseTick.setVisibility(View.GONE);
                                tv7.setVisibility(View.VISIBLE);
                            }
                            tv3.setTextColor(Color.parseColor("#fc4825"));
                            tv3.setText("￥" + posData.getInfo1().getMemberPrice().getDiscountPrice());
                            tv4.setVisibility(View.VISIBLE);
                            tv4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            tv4.setText("￥" + posData.getInfo1().getMemberPrice().getPrice());
                            tv5.setText("");
                        }
                    }
                } else {
                    // Non-member tier. For example, a user price of "199" with an empty discount
                    // shows only "￥199"; with a discount of "149" it shows "￥149" and a
                    // struck-through "￥199".
                    if ("".equals(posData.getInfo1().getUserPrice().getDiscountPrice())) {
                        tv6.setVisibility(View.GONE);
                        tv7.setVisibility(View.GONE);
                        tv3.setTextColor(Color.parseColor("#fc4825"));
                        tv4.setVisibility(View.GONE);
                        tv5.setText("");
                        if(posData.getInfo1().getCourseNameTag()!=null && !"".equals(posData.getInfo1().getCourseNameTag())){
                            liveCourseTick.setVisibility(View.VISIBLE);
                        }else{
                            liveCourseTick.setVisibility(View.GONE);
                        }
                        tv3.setText("￥" + posData.getInfo1().getUserPrice().getPrice());

                    } else {
                        tv6.setVisibility(View.GONE);
                        if(posData.getInfo1().getCourseNameTag()!=null && !"".equals(posData.getInfo1().getCourseNameTag())){
                            liveCourseTick.setVisibility(View.VISIBLE);
                            tv7.setVisibility(View.GONE);
                        }else{
                            liveCourseTick.setVisibility(View.GONE);
                            tv7.setVisibility(View.VISIBLE);
                        }
                        tv3.setTextColor(Color.parseColor("#fc4825"));
                        tv4.setVisibility(View.VISIBLE);
                        tv4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        tv5.setText("");
                        tv3.setText("￥" + posData.getInfo1().getUserPrice().getDiscountPrice());
                        tv4.setText("￥" + posData.getInfo1().getUserPrice().getPrice());
                    }
                }
                break;
            // A switch on a String throws NullPointerException if getMemberCourseType returns
            // null, so type 9 rows need that value set. Values other than "1", "2" and "3" leave
            // the price area unchanged.
            case 9:
                switch (posData.getInfo1().getMemberCourseType()) {
                    case "1":
                        // getEndTime is compared with System.currentTimeMillis, so it is read as
                        // epoch milliseconds. A value of 0 or one already past selects the else
                        // branch. For example, an end time one hour ahead shows the discounted
                        // layout, and an hour later a rebind shows the full price.
                        if (posData.getInfo1().getEndTime() > 0 && posData.getInfo1().getEndTime() > System.currentTimeMillis()) {
                            tv6.setVisibility(View.GONE);
                            // TextUtils.isEmpty treats null and "" alike, so this is the same test
                            // as the longer null-and-empty checks in the other branches.
                            if(!TextUtils.isEmpty(posData.getInfo1().getCourseNameTag())){
                                liveCourseTick.setVisibility(View.VISIBLE);
                                tv7.setVisibility(View.GONE);
                            }else{
                                liveCourseTick.setVisibility(View.GONE);
                                tv7.setVisibility(View.VISIBLE);
                            }
                            tv3.setText("￥" + posData.getInfo1().getDiscountPrice());
                            tv3.setTextColor(Color.parseColor("#fc4825"));
                            tv4.setVisibility(View.VISIBLE);
                            tv4.setText("￥" + posData.getInfo1().getPrice());
                            tv4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            tv5.setText("(社员免费)");
                            tv5.setTextColor(Color.parseColor("#ffaa00"));
                        } else {
                            tv6.setVisibility(View.GONE);
                            tv7.setVisibility(View.GONE);
                            if(!TextUtils.isEmpty(posData.getInfo1().getCourseNameTag())){
                                liveCourseTick.setVisibility(View.VISIBLE);
                            }else{
                                liveCourseTick.setVisibility(View.GONE);
                            }
                            tv3.setText("￥" + posData.getInfo1().getPrice());
                            tv3.setTextColor(Color.parseColor("#fc4825"));
                            tv4.setVisibility(View.GONE);
                            tv5.setText("(社员免费)");
                            tv5.setTextColor(Color.parseColor("#ffaa00"));
                        }
                        break;
                    // While the end time lies ahead the row reads "限时免费" with the "(社员不限)" note;
                    // once it has passed, or if it is 0, the row reads "免费" with no note.
                    case "2":
                        if (posData.getInfo1().getEndTime() > 0 && posData.getInfo1().getEndTime() > System.currentTimeMillis()) {
                            tv6.setVisibility(View.GONE);
                            tv7.setVisibility(View.GONE);
                            if(!TextUtils.isEmpty(posData.getInfo1().getCourseNameTag())){
                                liveCourseTick.setVisibility(View.VISIBLE);
                            }else{
                                liveCourseTick.setVisibility(View.GONE);
                            }
                            tv3.setText("限时免费");
                            tv3.setTextColor(getResources().getColor(R.color.green_5cbb53));
                            tv4.setVisibility(View.GONE);
                            tv5.setText("(社员不限)");
                            tv5.setTextColor(Color.parseColor("#ffaa00"));
                        } else {
                            tv6.setVisibility(View.GONE);
                            tv7.setVisibility(View.GONE);
                            if(!TextUtils.isEmpty(posData.getInfo1().getCourseNameTag())){
                                liveCourseTick.setVisibility(View.VISIBLE);
                            }else{
                                liveCourseTick.setVisibility(View.GONE);
                            }
                            tv3.setText("免费");
                            tv3.setTextColor(getResources().getColor(R.color.green_5cbb53));
                            tv4.setVisibility(View.GONE);
                            tv5.setText("");
                        }
                        break;
                    // No time check here: type 9 with member course type "3" always shows the
                    // orange member-only label.
                    case "3":
                        tv6.setVisibility(View.GONE);
                        tv7.setVisibility(View.GONE);
                        if(!TextUtils.isEmpty(posData.getInfo1().getCourseNameTag())){
                            liveCourseTick.setVisibility(View.VISIBLE);
                        }else{
                            liveCourseTick.setVisibility(View.GONE);
                        }
                        tv3.setText("社员专属课程");
                        tv3.setTextColor(Color.parseColor("#ffaa00"));
                        tv4.setVisibility(View.GONE);
                        tv5.setText("");
                        break;
                }
                break;
        }
    }


    /**
     * Routes a tap first by getPlayType: 4 opens one of two live-course pages, 5 goes through the
     * watch-permission check when logged in, and any other value is routed by getCourseType.
     * Values with no matching case open nothing.
     */
    @Override
    public void onItemClick(View itemView, int position, SearchResultEntity.ListBean data) {

        // -1 acts as a no-match value: a live course type other than "0" or "1" leaves it
        // unchanged, and the second switch then opens no page.
        int liveCourseType = -1;
        if (data.getPlayType() == 4) {
            switch (data.getInfo1().getLiveCourseType()) {
                case "0":// 单个直播
                    liveCourseType = 0;
                    break;
                case "1":// 系列直播
                    liveCourseType = 1;
                    break;
            }
            switch (liveCourseType) {
                case 0:
                    // The numeric id is passed as a String to both live detail pages.
                    SingleLiveCourseDetailActivity.showPage(mContext, String.valueOf(data.getId()));
                    break;
                case 1:
                    LiveCourseDetailActivity.showPage(mContext, String.valueOf(data.getId()));
                    break;
            }
        } else if (data.getPlayType() == 5) {
            if (PMNewsSpf.getInstance().isUserLogin()) {
                isCanWatch(getAppBaseActivity(), String.valueOf(data.getId()), data.getName());
            } else {
                StudyCourseDetailActivity.showPage(getAppBaseActivity(), String.valueOf(data.getId()));
            }
        } else {
            // Same no-match pattern as above: a player type other than "0" or "1" leaves -1, and
            // no player opens.
            int courseTypeInt = -1;
            switch (data.getCourseType()) {
                case 1://视频
                case 8:
                    // Types 1 and 8 open a player directly. A switch on this String throws
                    // NullPointerException if getPlayerType returns null.
                    String playerType = data.getInfo1().getPlayerType();
                    switch (playerType) {
                        case "0":
                            courseTypeInt = 0;
                            break;
                        case "1":
                            courseTypeInt = 1;
                            break;
                    }
                    switch (courseTypeInt) {
                        case 0:
                            VideoPlayActivity.showPage(getAppBaseActivity(), String.valueOf(data.getId()));
                            break;
                        case 1:
                            BlwsPlayerActivity.showPage(getAppBaseActivity(), String.valueOf(data.getId()));
                            break;
                    }
                    break;
                // Types 3 to 6 share CourseDetailActivity; other course types not listed here open
                // no screen.
                case 3:// 社员专属直播
                case 4:
                case 5:
                case 6:
                    CourseDetailActivity.showPage(getAppBaseActivity(), String.valueOf(data.getId()));
                    break;
                case 7:
                    KnowledgeActivity.showPage(mContext, String.valueOf(data.getId()));
                    break;
            }
        }
    }

    /**
     * Asks StudyApis whether the current user may watch the course, and opens the matching page. A
     * loading dialog covers the request and is closed first in the callback, so it goes away on
     * success and on failure alike. Only called from onItemClick after isUserLogin returned true,
     * since it reads the uid from the stored user info.
     */
    private void isCanWatch(final AppBaseActivity activity, final String courseId, final String courseName) {

        activity.showLoadingDialog(getString(R.string.get_class_jurisdiction));
        StudyApis.getInstance(activity).isCanWatch(TAG,
                String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), courseId, new BaseApi.OnApiResponseListener<CanWatchBean>() {
                    @Override
                    public void onApiResponse(ApiEntity<CanWatchBean> result) {
                        activity.closeLoadingDialog();
                        if (result.isOk()) {
                            // Checks run in this order: a class teacher gets the teacher page even
                            // if the other flags are set. Otherwise a user who can watch and has
                            // signed up gets the student study page. A user who can watch but has
                            // not signed up, or who cannot watch at all, gets the course detail
                            // page.
                            if (result.getResult().isClassTeacher()) {
                                TeacherPageActivity.showPage(activity, courseId, courseName);
                            } else if (result.getResult().isCanWatch()) {
                                if (result.getResult().isIsSignUp()) {
                                    StudentStudyPageActivity.showPage(activity, courseId);
                                } else {
                                    StudyCourseDetailActivity.showPage(activity, courseId);
                                }
                            } else {
                                StudyCourseDetailActivity.showPage(activity, courseId);
                            }
                        } else {
                            // A failed call with code 300 gets its own toast; any other failure
                            // code gets the generic permission-failure toast, and no page is
                            // opened in either case.
                            if (result.getCode() == 300) {
                                activity.showToast("服务器异常，请稍后重试");
                            } else {
                                activity.showToast("获取学习课程权限失败，请重试");
                            }
                        }
                    }
                });
    }
}
