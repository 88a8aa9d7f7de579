/*
 * Shows a paged, filterable list of courses from CourseApis, binds each row's tags, study progress
 * and price text, and opens a page when a course is tapped. Six filter strings and a page counter
 * are shared state: setSearchParams, refreshData and the bus event write the filters, and loadData
 * sends them with the page number on every request. Each response goes to the base class's list
 * listener; an empty result shows the empty view on a refresh and marks the list ended on a
 * load-more. onBindData picks the price display from course type, sub type and the member status
 * held in PMNewsSpf. onItemClick routes by play type, then course type, and for play type 5 first
 * asks StudyApis whether the user may watch.
 */
package com.zenlavex.startschool.ui.frag;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.zenlavex.base.adapter.BaseRecyclerViewAdapter;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.bdspplayer.VideoPlayActivity;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.entity.MemberCourseEntity;
import com.zenlavex.startschool.entity.classbean.CanWatchBean;
import com.zenlavex.startschool.event.RefreseMemberCourseEvent;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 所有的课程搜索
 */
public class MemberCourseFragment extends BaseRefreshAndLoadMoreListFragment<MemberCourseEntity.RecordsBean> {

    /**
     * Filter values sent unchanged to getCourseList on every page request. All start as "-1"
     * except sortType, which starts as "1". setSearchParams and refreshData replace all six, while
     * the bus event replaces only the two classify values.
     */
    private String firstClassify = "-1";
    private String secondClassify = "-1";
    private String sortType = "1";
    private String freeType = "-1";
    private String courseType = "-1";
    private String playType = "-1";
    /**
     * One-based page number of the last page requested. A refresh resets it to 1, a load-more
     * raises it before the request, and a failed load-more takes that raise back, so the same page
     * is asked for again on the next try.
     */
    private int PN = 1;

    private List<MemberCourseEntity.RecordsBean> delList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, then registration, so the fragment gets
        // RefreseMemberCourseEvent from creation until onDestroy; the @Subscribe method at the end
        // of the class is its only handler.
        super.onCreate(savedInstanceState);
        BusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, so no bus event reaches the fragment during or after
        // teardown. This call must stay paired with the register call in onCreate.
        BusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Called with isRefresh true for a first load or pull refresh and false for a load-more. It
     * sets the page number, sends the current filters, and in every response case calls
     * dataResultListener once with the records, or with null when the request failed.
     */
    @Override
    protected void loadData(final BaseListFragment.OnListDataResultListener dataResultListener, final boolean isRefresh) {
        if (isRefresh) {
            // A refresh always restarts from page 1 and shows the loading overlay; a load-more
            // does not show it.
            PN = 1;
            showAVLoading();
        } else {
            // Load-more raises the page before the request. Example: after a refresh and two
            // load-mores PN is 3, so the next load-more asks for page 4.
            PN += 1;
        }
        // The request is tagged with TAG and carries the six filters plus PN. The callback reads
        // the final isRefresh of the call that sent it, so each response is handled as the kind of
        // load that asked for it, even if filters changed in between.
        CourseApis.getInstance(mContext, getAppBaseActivity()).getCourseList(TAG, firstClassify, secondClassify, sortType, freeType, courseType, playType, PN, new BaseApi.OnApiResponseListener<MemberCourseEntity>() {
            @Override
            public void onApiResponse(ApiEntity<MemberCourseEntity> result) {
                // Stays null when the request fails, and that null is what the listener receives
                // in that case.
                List<MemberCourseEntity.RecordsBean> listData = null;
                if (result.isOk()) {
                    listData = result.getResult().getRecords();
                    // An ok response with no records means nothing matched on a refresh, so the
                    // empty view is shown. On a load-more it means the pages ran out, so the list
                    // is marked as ended. In both cases the same records value still goes to the
                    // listener below.
                    if (ArrayUtils.isEmpty(listData)) {
                        if (isRefresh) {
                            // Empty View
                            showErrorView(" ", "暂时没有满足条件的课程", false, false);
                        } else {
                            // No More View
                            markListDataEnd();
                        }
                    }
                }else {
                    //=1. 请求失败 需要显示异常view
                    showErrorView("", result.toString());
                    // Only a load-more takes back its page raise. Example: PN goes from 3 to 4 for
                    // the request; on failure it returns to 3, so the next load-more retries page
                    // 4. A failed refresh leaves PN at 1. The error view is shown in both cases.
                    if (!isRefresh) {
                        PN -= 1;
                    }
                }

                // Runs on every path, ok or not, so the listener is called once per response
                // whatever the outcome.
                dataResultListener.onListDataResult(listData);
                // closeAVLoading runs after every response, including load-more responses where
                // this method opened no overlay.
                closeAVLoading();

            }
        });
    }

    /**
     * Stores all six filters without reloading; the new values take effect at the next loadData
     * call. refreshData sets the same six values and starts the reload at once.
     */
    public void setSearchParams(String firstClassify, String secondClassify, String sortType, String freeType, String courseType, String playType) {
        this.firstClassify = firstClassify;
        this.secondClassify = secondClassify;
        this.sortType = sortType;
        this.freeType = freeType;
        this.courseType = courseType;
        this.playType = playType;
    }
    public void refreshData(String firstClassify, String secondClassify, String sortType, String freeType, String courseType, String playType) {
        this.firstClassify = firstClassify;
        this.secondClassify = secondClassify;
        this.sortType = sortType;
        this.freeType = freeType;
        this.courseType = courseType;
        this.playType = playType;
        // The filters are written before the refresh starts, so the request it leads to already
        // uses them.
        startPageRefresh();
    }

    @Override
    public int getListItemLayoutId(int viewType) {
        // Every row uses one layout whatever viewType is, so the bind code can look up the same
        // view ids for all records.
        return R.layout.item_course_search;
    }

    /**
     * 绑定课程条目：标签、学习进度，以及按课程类型和社员身份显示的价格文字
     */
    @Override
    public void onBindData(BaseRecyclerViewAdapter.RecyclerViewHolder holder, int position, final MemberCourseEntity.RecordsBean posData) {
        // Row views are reused, so each case branch below sets the visibility of all three ticks
        // and of tv4, and sets the tv3 and tv5 text, instead of relying on the layout's defaults.
        // Prices come from info1 and its nested userPrice, memberPrice and advancedMemberPrice
        // objects. Member and advanced-member status is read from PMNewsSpf at bind time, so a
        // change in status shows only when rows are bound again.
        RelativeLayout relativeLayout = (RelativeLayout) holder.viewById(R.id.item_coursesearch_layout);

        RoundedImageView imageView = (RoundedImageView) holder.viewById(R.id.item_coursesearch_img);
        imageView.setCornerRadius(10, 10, 10, 10);
        // Loads the cover URL into the rounded image, with loading_bg_big as the placeholder
        // drawable.
        ImageLoaderHelper.showImage(getAppBaseActivity(), imageView, posData.getCoverUrl(), R.drawable.loading_bg_big);

        TextView liveTick = (TextView) holder.viewById(R.id.item_coursesearch_livetick);//专属直播的标签

        TextView youhuiTick = (TextView) holder.viewById(R.id.item_coursesearch_youhuitick);//有优惠的标签
        TextView liveCourseTick = (TextView) holder.viewById(R.id.item_coursesearch_livecoursetick);//专属课程的标签

        TextView tv1 = (TextView) holder.viewById(R.id.item_coursesearch_tv1);//课程名称
        tv1.setText(posData.getName());

        TextView tv2 = (TextView) holder.viewById(R.id.item_coursesearch_tv2);//总人数

        // The learner count shown is the sum of the dummy count and the real count. Example: dummy
        // 120 and real 30 show 150 learners.
        int count = posData.getDummyStydyUserCount()+ posData.getStydyUserCount();

        tv2.setText(count + "人学过");//总人数

        TextView tv3 = (TextView) holder.viewById(R.id.item_coursesearch_tv3);//价格
        TextView tv4 = (TextView) holder.viewById(R.id.item_coursesearch_tv4);//原价
        TextView tv5 = (TextView) holder.viewById(R.id.item_coursesearch_tv5);//社员免费文字


        //已学进度字段
        LinearLayout progressLayout = (LinearLayout) holder.viewById(R.id.item_mycourselistview_progresslayout);
        ProgressBar progressBar = (ProgressBar) holder.viewById(R.id.item_mycourselistview_progressbar);
        TextView progressTv = (TextView) holder.viewById(R.id.item_mycourselistview_progresstv);

        // Percent text such as "45%" that drives the progress row below; the checks allow it to be
        // null or blank.
        String schedule = posData.getSchedule();
        //全部课程页面显示课程名称标签

        if (posData.getInfo1().getCourseNameTag() == null || "".equals(posData.getInfo1().getCourseNameTag())) {
        }else {
            liveCourseTick.setText(posData.getInfo1().getCourseNameTag());
        }


        // Stays 0 for a null, empty or bare "%" schedule, and 0 hides the progress row.
        int learnNum = 0;
        if (schedule != null && !TextUtils.isEmpty(schedule.replace("%","").trim())) {
            // The percent text becomes an int by dropping "%" and any decimal part, so "45%" and
            // "45.5%" give 45. If what is left is not a number, Double.parseDouble throws
            // NumberFormatException and the bind stops here.
            learnNum = (int) Double.parseDouble(schedule.replace("%","").trim());
        }
        // Only a positive whole percent shows the row. Example: "0.5%" truncates to 0 and hides
        // it, while "45.5%" sets the bar to 45 and the label shows the raw text "45.5%".
        if (learnNum>0) {
            progressLayout.setVisibility(View.VISIBLE);
            progressBar.setProgress(learnNum);
            progressTv.setText("已学习"+schedule);
        }else {
            progressLayout.setVisibility(View.GONE);
        }


        /**
         * YunCourseType 枚举类
         * 1 = 一对N课程
         * 2 = 一对N图文问答,
         * 3 = 一对N专属直播,
         * 4 = 起点公开课,
         * 5 = 社员专属答疑,
         * 6 = 公开课免费答疑,
         * 7 = 社员免费,限时免费,后期变现,类似 1 3
         * 8 = 课程专栏,
         * 9 = 我的课程,
         * 10 = 职通车,
         * 11 = 人效龙虎榜
         */
        switch (posData.getCourseType()) {
            //一对N课程
            case 1:
                /**
                 * CourseSubType 枚举类
                 * self_run_order_by_time  = 1,自营按时间 一对N所有的课
                 * self_run_order_by_hot = 2,自营按热门排序 一对N所有的课
                 * self_run_order_by_free = 3,自营按免费排序 一对N所有的课
                 * self_run_order_by_member = 4,自营按会员 一对N所有的课
                 * self_sell_order_by_time = 5,自销按时间 一对N所有的课
                 * self_sell_order_by_hot = 6,自销按热门 一对N所有的课
                 * self_sell_order_by_free = 7,自销按免费排序（带有限时免费和后期变现课程 只筛选出后期变现课程） 一对N所有的课
                 * self_sell_order_by_member = 8,自销按会员排序 一对N所有的课(带有限时免费课程)
                 *
                 */
                switch (posData.getCourseSubType()) {
                    //自营按时间
                    case 1:
                        //自销按时间
                    case 5:
                        // Sub types 1 and 5 share a full-price display: no live or discount tick,
                        // the info1 price in tv3 with no struck price, and the member-free note in
                        // tv5.
                        liveTick.setVisibility(View.GONE);
                        youhuiTick.setVisibility(View.GONE);

                        // The name-tag tick is shown exactly when info1 has a non-empty tag. The
                        // same check repeats in each branch because each branch must set it for
                        // the reused row.
                        if (!TextUtils.isEmpty(posData.getInfo1().getCourseNameTag())) {
                            liveCourseTick.setVisibility(View.VISIBLE);
                        }else {
                            liveCourseTick.setVisibility(View.GONE);
                        }

                        // Prices are shown as "￥" followed by the value as given, with no
                        // formatting; all price lines use the same color string, while free texts
                        // use the green_5cbb53 resource.
                        tv3.setText("￥" + posData.getInfo1().getPrice());
                        tv3.setTextColor(Color.parseColor("#fc4825"));
                        tv4.setVisibility(View.GONE);
                        tv5.setText("(社员免费)");
                        tv5.setTextColor(Color.parseColor("#ffaa00"));

                        break;

                    //自营按热门
                    case 2:

                        // Sub type 2 shows a discount: the info1 discount price in tv3 and the
                        // info1 full price struck through in tv4.
                        liveTick.setVisibility(View.GONE);

                        // In discount displays the name tag and the discount tick never show
                        // together: a non-empty tag shows liveCourseTick and hides youhuiTick,
                        // otherwise the reverse. Every branch that strikes through a price uses
                        // this same pairing.
                        if (!TextUtils.isEmpty(posData.getInfo1().getCourseNameTag())) {
                            liveCourseTick.setVisibility(View.VISIBLE);
                            youhuiTick.setVisibility(View.GONE);
                        }else {
                            liveCourseTick.setVisibility(View.GONE);
                            youhuiTick.setVisibility(View.VISIBLE);
                        }

                        tv3.setText("￥" + posData.getInfo1().getDiscountPrice());
                        tv3.setTextColor(Color.parseColor("#fc4825"));
                        tv4.setVisibility(View.VISIBLE);
                        tv4.setText("￥" + posData.getInfo1().getPrice());
                        // setFlags replaces all paint flags with strike-through plus anti-alias.
                        // Every branch that shows tv4 sets these flags, so a reused tv4 never
                        // shows a price without the strike; branches that hide tv4 leave the flags
                        // in place while it is gone.
                        tv4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        tv5.setText("(社员免费)");
                        tv5.setTextColor(Color.parseColor("#ffaa00"));

                        break;

                    //自营按免费
                    case 3:

                        // Sub type 3 shows only a free label in green, with no price, no tv4 and
                        // an empty tv5.
                        liveTick.setVisibility(View.GONE);
                        youhuiTick.setVisibility(View.GONE);

                        if (!TextUtils.isEmpty(posData.getInfo1().getCourseNameTag())) {
                            liveCourseTick.setVisibility(View.VISIBLE);
                        }else {
                            liveCourseTick.setVisibility(View.GONE);
                        }

                        tv3.setText("免费");
                        tv3.setTextColor(getResources().getColor(R.color.green_5cbb53));
                        tv4.setVisibility(View.GONE);
                        tv5.setText("");

                        break;
                        //自营按会员
                    case 4:
                        //自销按会员
                    case 8:
                        // Sub types 4 and 8 share a limited-free label in green, with the
                        // unlimited-for-members note in tv5 and no price at all.
                        liveTick.setVisibility(View.GONE);
                        youhuiTick.setVisibility(View.GONE);

                        if (!TextUtils.isEmpty(posData.getInfo1().getCourseNameTag())) {
                            liveCourseTick.setVisibility(View.VISIBLE);
                        }else {
                            liveCourseTick.setVisibility(View.GONE);
                        }

                        tv3.setText("限时免费");
                        tv3.setTextColor(getResources().getColor(R.color.green_5cbb53));
                        tv4.setVisibility(View.GONE);
                        tv5.setText("(社员不限)");
                        tv5.setTextColor(Color.parseColor("#ffaa00"));

                        break;

                    //自销按免费
                    case 7:
                        //规则：如果是会员，就和case 6一样显示
                        if (PMNewsSpf.getInstance().isMember()) {
                            //一对N专属课程原价和会员价一样，然后标签是社员专属课程
                            liveTick.setVisibility(View.GONE);
                            youhuiTick.setVisibility(View.GONE);

                            if (!TextUtils.isEmpty(posData.getInfo1().getCourseNameTag())) {
                                liveCourseTick.setVisibility(View.VISIBLE);
                            }else {
                                liveCourseTick.setVisibility(View.GONE);
                            }

                            // For sub type 7, members get the member-exclusive text in tv3 with no
                            // price, the same display as sub types 6 and 9.
                            tv3.setText("社员专属课程");
                            tv3.setTextColor(Color.parseColor("#ffaa00"));
                            tv4.setVisibility(View.GONE);
                            tv5.setText("");
                        }else {
                            //非会员，显示免费预约观看

                            liveTick.setVisibility(View.GONE);
                            youhuiTick.setVisibility(View.GONE);

                            if (!TextUtils.isEmpty(posData.getInfo1().getCourseNameTag())) {
                                liveCourseTick.setVisibility(View.VISIBLE);
                            }else {
                                liveCourseTick.setVisibility(View.GONE);
                            }

                            // Non-members on sub type 7 get a free booking text in green instead;
                            // neither side of this check shows a price or tv4.
                            tv3.setText("免费预约观看");
                            tv3.setTextColor(getResources().getColor(R.color.green_5cbb53));
                            tv4.setVisibility(View.GONE);
                            tv5.setText("");
                        }

                        break;
                        //自销按热门
                    case 6:
                    // Sub types 6 and 9 show the member-exclusive text whatever the user's status,
                    // with no price and no tv4.
                    case 9:
                        //一对N专属课程原价和会员价一样，然后标签是社员专属课程
                        liveTick.setVisibility(View.GONE);
                        youhuiTick.setVisibility(View.GONE);

                        if (!TextUtils.isEmpty(posData.getInfo1().getCourseNameTag())) {
                            liveCourseTick.setVisibility(View.VISIBLE);
                        }else {
                            liveCourseTick.setVisibility(View.GONE);
                        }

                        tv3.setText("社员专属课程");
                        tv3.setTextColor(Color.parseColor("#ffaa00"));
                        tv4.setVisibility(View.GONE);
                        tv5.setText("");

                        break;
                }
                // Ends course type 1; only the sub types listed above change the row's price
                // views.
                break;
            //一对N图文问答
            case 2:
            //职通车
            case 10:
                //高级社员、社员、非社员分别取对应的价格显示

                if (PMNewsSpf.getInstance().isAdVanceMember()) {
                    // Course types 2 and 10 check advanced membership before plain membership, so
                    // an advanced member takes this branch whatever isMember returns. It shows the
                    // userPrice price with the advanced-member-free note and no struck price.
                    liveTick.setVisibility(View.GONE);
                    youhuiTick.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(posData.getInfo1().getCourseNameTag())) {
                        liveCourseTick.setVisibility(View.VISIBLE);
                    }else {
                        liveCourseTick.setVisibility(View.GONE);
                    }

                    //高级社员的判断
                    tv3.setText("￥" + posData.getInfo1().getUserPrice().getPrice());
                    tv3.setTextColor(Color.parseColor("#fc4825"));
                    tv4.setVisibility(View.GONE);
                    tv5.setText("(高级社员免费)");
                    tv5.setTextColor(Color.parseColor("#ffaa00"));
                }else {
                    // Plain members are split by memberPrice endTime: an empty endTime shows the
                    // userPrice price, a future endTime shows the member discount with the member
                    // price struck, and an endTime at or before now falls back to the userPrice
                    // price.
                    if (PMNewsSpf.getInstance().isMember()) {
                        //如果是会员
                        if (TextUtils.isEmpty(posData.getInfo1().getMemberPrice().getEndTime())) {

                            liveTick.setVisibility(View.GONE);
                            youhuiTick.setVisibility(View.GONE);

                            if (posData.getInfo1().getCourseNameTag() != null && !"".equals(posData.getInfo1().getCourseNameTag())) {
                                liveCourseTick.setVisibility(View.VISIBLE);
                            }else {
                                liveCourseTick.setVisibility(View.GONE);
                            }

                            // With no memberPrice endTime the member sees the same userPrice
                            // display as an advanced member.
                            tv3.setText("￥" + posData.getInfo1().getUserPrice().getPrice());
                            tv3.setTextColor(Color.parseColor("#fc4825"));
                            tv4.setVisibility(View.GONE);
                            tv5.setText("(高级社员免费)");
                            tv5.setTextColor(Color.parseColor("#ffaa00"));
                        }else {
                            //判断当那天的时间已经过了，就走else
                            if (Long.parseLong(posData.getInfo1().getMemberPrice().getEndTime()) > System.currentTimeMillis()) {
                                // endTime is text read as epoch milliseconds and compared with
                                // System.currentTimeMillis; Long.parseLong throws
                                // NumberFormatException for text that is not a whole number.
                                // Example: an endTime one hour ahead of now passes, so the
                                // discount shows until that moment and the plain price after it.
                                liveTick.setVisibility(View.GONE);

                                if (posData.getInfo1().getCourseNameTag() != null && !"".equals(posData.getInfo1().getCourseNameTag())) {
                                    liveCourseTick.setVisibility(View.VISIBLE);
                                    youhuiTick.setVisibility(View.GONE);
                                }else {
                                    liveCourseTick.setVisibility(View.GONE);
                                    youhuiTick.setVisibility(View.VISIBLE);
                                }

                                //显示原价
                                tv4.setVisibility(View.VISIBLE);
                                // Both prices here come from memberPrice, not from info1 directly:
                                // the member list price is struck in tv4 and the member discount
                                // goes in tv3.
                                tv4.setText("￥" + posData.getInfo1().getMemberPrice().getPrice());

                                tv3.setTextColor(Color.parseColor("#fc4825"));
                                tv3.setText("￥" + posData.getInfo1().getMemberPrice().getDiscountPrice());
                                tv4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                tv5.setText("(高级社员免费)");
                                tv5.setTextColor(Color.parseColor("#ffaa00"));

                            }else {

                                // An endTime at or before now lands here, giving the same display
                                // as a member with no endTime.
                                liveTick.setVisibility(View.GONE);
                                youhuiTick.setVisibility(View.GONE);

                                if (posData.getInfo1().getCourseNameTag() != null && !"".equals(posData.getInfo1().getCourseNameTag())) {
                                    liveCourseTick.setVisibility(View.VISIBLE);
                                }else {
                                    liveCourseTick.setVisibility(View.GONE);
                                }

                                tv3.setText("￥" + posData.getInfo1().getUserPrice().getPrice());
                                tv3.setTextColor(Color.parseColor("#fc4825"));
                                tv4.setVisibility(View.GONE);
                                tv5.setText("(高级社员免费)");
                                tv5.setTextColor(Color.parseColor("#ffaa00"));

                            }
                        }


                    }else {
                        //非会员
                        if (posData.getInfo1().getUserPrice() != null && !TextUtils.isEmpty(posData.getInfo1().getUserPrice().getEndTime())) {
                            //判断当那天的时间已经过了，就走else
                            if (Long.parseLong(posData.getInfo1().getUserPrice().getEndTime()) > System.currentTimeMillis()) {

                                // Non-members use userPrice the way members use memberPrice: a
                                // future endTime shows its discount with its list price struck.
                                liveTick.setVisibility(View.GONE);

                                if (posData.getInfo1().getCourseNameTag() != null && !"".equals(posData.getInfo1().getCourseNameTag())) {
                                    liveCourseTick.setVisibility(View.VISIBLE);
                                    youhuiTick.setVisibility(View.GONE);
                                }else {
                                    liveCourseTick.setVisibility(View.GONE);
                                    youhuiTick.setVisibility(View.VISIBLE);
                                }

                                tv4.setVisibility(View.VISIBLE);
                                tv4.setText("￥" + posData.getInfo1().getUserPrice().getPrice());
                                tv3.setTextColor(Color.parseColor("#fc4825"));
                                tv3.setText("￥" + posData.getInfo1().getUserPrice().getDiscountPrice());
                                tv4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                tv5.setText("(高级社员免费)");
                                tv5.setTextColor(Color.parseColor("#ffaa00"));

                            }else {
                                // An expired non-member offer shows only the userPrice price, with
                                // tv4 hidden.
                                liveTick.setVisibility(View.GONE);
                                youhuiTick.setVisibility(View.GONE);

                                if (posData.getInfo1().getCourseNameTag() != null && !"".equals(posData.getInfo1().getCourseNameTag())) {
                                    liveCourseTick.setVisibility(View.VISIBLE);
                                }else {
                                    liveCourseTick.setVisibility(View.GONE);
                                }
                                tv3.setText("￥" + posData.getInfo1().getUserPrice().getPrice());
                                tv3.setTextColor(Color.parseColor("#fc4825"));
                                tv4.setVisibility(View.GONE);
                                tv5.setText("(高级社员免费)");
                                tv5.setTextColor(Color.parseColor("#ffaa00"));

                            }

                        }else {
                            // Reached when userPrice is null or has no endTime.
                            liveTick.setVisibility(View.GONE);
                            youhuiTick.setVisibility(View.GONE);

                            if (posData.getInfo1().getCourseNameTag() != null && !"".equals(posData.getInfo1().getCourseNameTag())) {
                                liveCourseTick.setVisibility(View.VISIBLE);
                            }else {
                                liveCourseTick.setVisibility(View.GONE);
                            }

                            // Falls back to info1's own price when userPrice is null, so the row
                            // still shows a price. Example: userPrice null and info1 price 99 give
                            // "￥99".
                            tv3.setText("￥" + (posData.getInfo1().getUserPrice() != null ? posData.getInfo1().getUserPrice().getPrice() : posData.getInfo1().getPrice()));
                            tv3.setTextColor(Color.parseColor("#fc4825"));
                            tv4.setVisibility(View.GONE);
                            tv5.setText("(高级社员免费)");
                            tv5.setTextColor(Color.parseColor("#ffaa00"));
                        }
                    }
                }
                // Every path of types 2 and 10 ends with the advanced-member-free note in tv5, so
                // only tv3, tv4 and the ticks vary between them.
                break;
            //一对N专属直播,
            case 3:
                // Type 3 makes liveCourseTick follow the name tag as usual. The liveTick call
                // further down then makes liveTick visible in every case, so this tag check
                // decides only liveCourseTick.
                if (!TextUtils.isEmpty(posData.getInfo1().getCourseNameTag())) {
                    liveCourseTick.setVisibility(View.VISIBLE);
                    liveTick.setVisibility(View.GONE);
                }else {
                    liveCourseTick.setVisibility(View.GONE);
                    liveTick.setVisibility(View.VISIBLE);
                }

                youhuiTick.setVisibility(View.GONE);

                liveTick.setVisibility(View.VISIBLE);
                tv3.setText("社员专属直播");
                tv3.setTextColor(Color.parseColor("#ffaa00"));
                tv4.setVisibility(View.GONE);
                tv5.setText("");
                break;
            //起点公开课
            case 4:
                // Type 4 hides liveTick here and shows it again after the tag check, so the row
                // ends with liveTick visible and the public course text in green.
                liveTick.setVisibility(View.GONE);
                youhuiTick.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(posData.getInfo1().getCourseNameTag())) {
                    liveCourseTick.setVisibility(View.VISIBLE);
                }else {
                    liveCourseTick.setVisibility(View.GONE);
                }

                liveTick.setVisibility(View.VISIBLE);
                tv3.setText("起点公开课");
                tv3.setTextColor(getResources().getColor(R.color.green_5cbb53));
                tv4.setVisibility(View.GONE);
                tv5.setText("");

                break;
            //社员专属答疑
            case 5:
                //内容是社员专属答疑
                liveTick.setVisibility(View.GONE);
                // Type 5 is a fixed text display: member-exclusive Q&A text, no price, no struck
                // price and an empty tv5.
                youhuiTick.setVisibility(View.GONE);

                if (posData.getInfo1().getCourseNameTag() != null && !"".equals(posData.getInfo1().getCourseNameTag())) {
                    liveCourseTick.setVisibility(View.VISIBLE);
                }else {
                    liveCourseTick.setVisibility(View.GONE);
                }

                tv3.setText("社员专属答疑");
                tv3.setTextColor(Color.parseColor("#ffaa00"));
                tv4.setVisibility(View.GONE);
                tv5.setText("");

                break;

            //公开课免费答疑
            case 6:
                //内容为免费答疑
                liveTick.setVisibility(View.GONE);
                // Type 6 uses the same layout as type 5, with the free Q&A text in the same color.
                youhuiTick.setVisibility(View.GONE);

                if (posData.getInfo1().getCourseNameTag() != null && !"".equals(posData.getInfo1().getCourseNameTag())) {
                    liveCourseTick.setVisibility(View.VISIBLE);
                }else {
                    liveCourseTick.setVisibility(View.GONE);
                }

                tv3.setText("免费答疑");
                tv3.setTextColor(Color.parseColor("#ffaa00"));
                tv4.setVisibility(View.GONE);
                tv5.setText("");

                break;

            //社员免费,限时免费,后期变现，类似 1 3
            case 7:
                //规则：判断是否有会员

                if (PMNewsSpf.getInstance().isMember()) {
                    // Members see the member-free text for type 7 whatever the sub type; only
                    // non-members go through the sub type switch below.
                    liveTick.setVisibility(View.GONE);
                    youhuiTick.setVisibility(View.GONE);

                    if (posData.getInfo1().getCourseNameTag() != null && !"".equals(posData.getInfo1().getCourseNameTag())) {
                        liveCourseTick.setVisibility(View.VISIBLE);
                    }else {
                        liveCourseTick.setVisibility(View.GONE);
                    }

                    tv5.setText("");
                    tv4.setVisibility(View.GONE);
                    tv3.setText("社员免费");
                    tv3.setTextColor(Color.parseColor("#ffaa00"));
                }else {
                    /*
                    CourseSubType 枚举类
                    self_run_order_by_time  = 1; 自营按时间
                    self_run_order_by_hot =  2; 自营按热门
                    self_run_order_by_free =  10, 自营按免费
                    self_run_order_by_member =  4; 自营按会员


                    self_sell_order_by_time =  11; 自销按免费
                    self_sell_order_by_hot =  6; 自销按时间
                    self_sell_order_by_member = 9;  自销按会员
                     */
                    //非会员
                    switch (posData.getCourseSubType()) {
                        //自营按免费
                        case 10:
                            // For non-members only sub types 10 and 11 show a price. Any other
                            // sub type hides the ticks and clears the price texts.
                            liveTick.setVisibility(View.GONE);
                            // Sub type 10 shows the full info1 price with the member-free note,
                            // the same display as sub types 1 and 5 of type 1.
                            youhuiTick.setVisibility(View.GONE);

                            if (posData.getInfo1().getCourseNameTag() != null && !"".equals(posData.getInfo1().getCourseNameTag())) {
                                liveCourseTick.setVisibility(View.VISIBLE);
                            }else {
                                liveCourseTick.setVisibility(View.GONE);
                            }

                            tv3.setText("￥" + posData.getInfo1().getPrice());
                            tv3.setTextColor(Color.parseColor("#fc4825"));
                            tv4.setVisibility(View.GONE);
                            tv5.setText("(社员免费)");
                            tv5.setTextColor(Color.parseColor("#ffaa00"));

                            break;

                        //自销按免费
                        case 11:
                            // Sub type 11 shows the info1 discount with the info1 price struck,
                            // the same display as sub type 2 of type 1.
                            liveTick.setVisibility(View.GONE);

                            if (posData.getInfo1().getCourseNameTag() != null && !"".equals(posData.getInfo1().getCourseNameTag())) {
                                liveCourseTick.setVisibility(View.VISIBLE);
                                youhuiTick.setVisibility(View.GONE);
                            }else {
                                liveCourseTick.setVisibility(View.GONE);
                                youhuiTick.setVisibility(View.VISIBLE);
                            }

                            tv3.setText("￥" + posData.getInfo1().getDiscountPrice());
                            tv3.setTextColor(Color.parseColor("#fc4825"));
                            tv4.setVisibility(View.VISIBLE);
                            tv4.setText("￥" + posData.getInfo1().getPrice());
                            tv4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            tv5.setText("(社员免费)");
                            tv5.setTextColor(Color.parseColor("#ffaa00"));
                            break;
                        default:
                            liveTick.setVisibility(View.GONE);
                            youhuiTick.setVisibility(View.GONE);
                            // TextUtils.isEmpty treats null and empty alike, matching the longer
                            // null-or-empty tag checks used elsewhere.
                            liveCourseTick.setVisibility(TextUtils.isEmpty(posData.getInfo1().getCourseNameTag()) ? View.GONE : View.VISIBLE);
                            tv3.setText("");
                            tv4.setVisibility(View.GONE);
                            tv5.setText("");
                            break;
                    }
                }

                break;




            //课程专栏
            case 8:
            //人效龙虎榜
            case 11:
                //首先是判断用户是否有会员
                if (PMNewsSpf.getInstance().isMember()) {

                    //规则：判断是否有高级社员身份
                    if (PMNewsSpf.getInstance().isAdVanceMember()) {
                        // Types 8 and 11 test isMember first and isAdVanceMember only inside it,
                        // so a user who is advanced but not a member gets the non-member userPrice
                        // display; types 2 and 10 check the two in the other order.
                        // advancedMemberPrice endTime is a number here, not text, so nothing is
                        // parsed; it must be positive and later than now for the discount to show.
                        if (posData.getInfo1().getAdvancedMemberPrice() != null && posData.getInfo1().getAdvancedMemberPrice().getEndTime() > 0 && posData.getInfo1().getAdvancedMemberPrice().getEndTime() > System.currentTimeMillis()) {

                            liveTick.setVisibility(View.GONE);

                            if (posData.getInfo1().getCourseNameTag() != null && !"".equals(posData.getInfo1().getCourseNameTag())) {
                                liveCourseTick.setVisibility(View.VISIBLE);
                                youhuiTick.setVisibility(View.GONE);
                            }else {
                                liveCourseTick.setVisibility(View.GONE);
                                youhuiTick.setVisibility(View.VISIBLE);
                            }

                            tv3.setTextColor(Color.parseColor("#fc4825"));
                            // The advanced discount goes in tv3, with the advanced list price
                            // struck in tv4. Every types 8 and 11 path empties tv5, so the price
                            // line alone carries the offer.
                            tv3.setText("￥" + posData.getInfo1().getAdvancedMemberPrice().getDiscountPrice());
                            tv4.setVisibility(View.VISIBLE);
                            tv4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            tv4.setText("￥" + posData.getInfo1().getAdvancedMemberPrice().getPrice());
                            tv5.setText("");
                        }else {
                            // No live advanced offer: show the advanced list price, or info1's
                            // price when advancedMemberPrice is null. Example: an
                            // advancedMemberPrice with endTime 0 lands here even when its discount
                            // is set.
                            liveTick.setVisibility(View.GONE);
                            youhuiTick.setVisibility(View.GONE);
                            tv3.setTextColor(Color.parseColor("#fc4825"));
                            tv4.setVisibility(View.GONE);
                            tv5.setText("");

                            if (posData.getInfo1().getCourseNameTag() != null && !"".equals(posData.getInfo1().getCourseNameTag())) {
                                liveCourseTick.setVisibility(View.VISIBLE);
                            }else {
                                liveCourseTick.setVisibility(View.GONE);
                            }
                            tv3.setText("￥" + (posData.getInfo1().getAdvancedMemberPrice() != null ? posData.getInfo1().getAdvancedMemberPrice().getPrice() : posData.getInfo1().getPrice()));

                        }


                    }else {
                        //然后是根据会员价的过期时间显示的，如果过期，按原价显示

                        if (posData.getInfo1().getMemberPrice() != null && !TextUtils.isEmpty(posData.getInfo1().getMemberPrice().getEndTime())) {
                            //判断当那天的时间已经过了，就走else
                            if (Long.parseLong(posData.getInfo1().getMemberPrice().getEndTime()) > System.currentTimeMillis()) {

                                // Plain members whose memberPrice endTime is still ahead of now
                                // get the member discount with the member price struck.
                                liveTick.setVisibility(View.GONE);

                                if (posData.getInfo1().getCourseNameTag() != null && !"".equals(posData.getInfo1().getCourseNameTag())) {
                                    liveCourseTick.setVisibility(View.VISIBLE);
                                    youhuiTick.setVisibility(View.GONE);
                                }else {
                                    liveCourseTick.setVisibility(View.GONE);
                                    youhuiTick.setVisibility(View.VISIBLE);
                                }

                                tv3.setTextColor(Color.parseColor("#fc4825"));
                                tv3.setText("￥" + posData.getInfo1().getMemberPrice().getDiscountPrice());
                                tv4.setVisibility(View.VISIBLE);
                                tv4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                tv4.setText("￥" + posData.getInfo1().getMemberPrice().getPrice());
                                tv5.setText("");

                            }else {
                                // Member offer expired or ending exactly now: the memberPrice
                                // price alone.
                                liveTick.setVisibility(View.GONE);
                                youhuiTick.setVisibility(View.GONE);
                                tv3.setTextColor(Color.parseColor("#fc4825"));
                                tv4.setVisibility(View.GONE);
                                tv5.setText("");

                                if (posData.getInfo1().getCourseNameTag() != null && !"".equals(posData.getInfo1().getCourseNameTag())) {
                                    liveCourseTick.setVisibility(View.VISIBLE);
                                }else {
                                    liveCourseTick.setVisibility(View.GONE);
                                }
                                tv3.setText("￥" + posData.getInfo1().getMemberPrice().getPrice());
                            }
                        }else {
                            // memberPrice null or without an endTime: its price, or info1's price
                            // when memberPrice is null.
                            liveTick.setVisibility(View.GONE);
                            youhuiTick.setVisibility(View.GONE);
                            tv3.setTextColor(Color.parseColor("#fc4825"));
                            tv4.setVisibility(View.GONE);
                            tv5.setText("");

                            if (posData.getInfo1().getCourseNameTag() != null && !"".equals(posData.getInfo1().getCourseNameTag())) {
                                liveCourseTick.setVisibility(View.VISIBLE);
                            }else {
                                liveCourseTick.setVisibility(View.GONE);
                            }
                            tv3.setText("￥" + (posData.getInfo1().getMemberPrice() != null ? posData.getInfo1().getMemberPrice().getPrice() : posData.getInfo1().getPrice()));
                        }
                    }
                }else {
                    //然后是根据优惠价的过期时间显示的，如果过期，按原价显示

                    if (posData.getInfo1().getUserPrice() != null && !TextUtils.isEmpty(posData.getInfo1().getUserPrice().getEndTime())) {
                        //判断当那天的时间已经过了，就走else
                        if (Long.parseLong(posData.getInfo1().getUserPrice().getEndTime()) > System.currentTimeMillis()) {

                            // Non-members follow the same three steps with userPrice: a live
                            // offer, an expired offer, or no offer.
                            liveTick.setVisibility(View.GONE);

                            if (posData.getInfo1().getCourseNameTag() != null && !"".equals(posData.getInfo1().getCourseNameTag())) {
                                liveCourseTick.setVisibility(View.VISIBLE);
                                youhuiTick.setVisibility(View.GONE);
                            }else {
                                liveCourseTick.setVisibility(View.GONE);
                                youhuiTick.setVisibility(View.VISIBLE);
                            }

                            tv3.setTextColor(Color.parseColor("#fc4825"));

                            tv4.setVisibility(View.VISIBLE);
                            tv4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            tv5.setText("");
                            tv3.setText("￥" + posData.getInfo1().getUserPrice().getDiscountPrice());
                            tv4.setText("￥" + posData.getInfo1().getUserPrice().getPrice());

                        }else {
                            liveTick.setVisibility(View.GONE);
                            youhuiTick.setVisibility(View.GONE);
                            tv3.setTextColor(Color.parseColor("#fc4825"));
                            tv4.setVisibility(View.GONE);
                            tv5.setText("");

                            if (posData.getInfo1().getCourseNameTag() != null && !"".equals(posData.getInfo1().getCourseNameTag())) {
                                liveCourseTick.setVisibility(View.VISIBLE);
                            }else {
                                liveCourseTick.setVisibility(View.GONE);
                            }
                            // userPrice is non-null here because the outer check passed.
                            tv3.setText("￥" + posData.getInfo1().getUserPrice().getPrice());
                        }



                    }else {
                        liveTick.setVisibility(View.GONE);
                        youhuiTick.setVisibility(View.GONE);
                        tv3.setTextColor(Color.parseColor("#fc4825"));
                        tv4.setVisibility(View.GONE);
                        tv5.setText("");

                        if (posData.getInfo1().getCourseNameTag() != null && !"".equals(posData.getInfo1().getCourseNameTag())) {
                            liveCourseTick.setVisibility(View.VISIBLE);
                        }else {
                            liveCourseTick.setVisibility(View.GONE);
                        }
                        // The fallback chain ends at info1's price when userPrice is null.
                        tv3.setText("￥" + (posData.getInfo1().getUserPrice() != null ? posData.getInfo1().getUserPrice().getPrice() : posData.getInfo1().getPrice()));
                    }
                }

                break;


            //我的课程
            case 9:
                /**
                 * memberCourseType：1是系列课，2是点播，3是专属直播
                 */
                switch (posData.getInfo1().getMemberCourseType()){
                    // memberCourseType must be non-null, because a switch on a null String throws
                    // NullPointerException.
                    case "1":
                        // Series course: a future info1 endTime shows the info1 discount with the
                        // info1 price struck; an empty, past or current endTime shows the plain
                        // price. The empty check comes first, so parseLong never sees empty text.
                        if (!TextUtils.isEmpty(posData.getInfo1().getEndTime()) && Long.parseLong(posData.getInfo1().getEndTime()) > System.currentTimeMillis()) {

                            liveTick.setVisibility(View.GONE);

                            if (!TextUtils.isEmpty(posData.getInfo1().getCourseNameTag())) {
                                liveCourseTick.setVisibility(View.VISIBLE);
                                youhuiTick.setVisibility(View.GONE);
                            }else {
                                liveCourseTick.setVisibility(View.GONE);
                                youhuiTick.setVisibility(View.VISIBLE);
                            }

                            tv3.setText("￥" + posData.getInfo1().getDiscountPrice());
                            tv3.setTextColor(Color.parseColor("#fc4825"));
                            tv4.setVisibility(View.VISIBLE);
                            tv4.setText("￥" + posData.getInfo1().getPrice());
                            tv4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            tv5.setText("(社员免费)");
                            tv5.setTextColor(Color.parseColor("#ffaa00"));
                        }else {
                            liveTick.setVisibility(View.GONE);
                            youhuiTick.setVisibility(View.GONE);

                            if (!TextUtils.isEmpty(posData.getInfo1().getCourseNameTag())) {
                                liveCourseTick.setVisibility(View.VISIBLE);
                            }else {
                                liveCourseTick.setVisibility(View.GONE);
                            }

                            tv3.setText("￥" + posData.getInfo1().getPrice());
                            tv3.setTextColor(Color.parseColor("#fc4825"));
                            tv4.setVisibility(View.GONE);
                            tv5.setText("(社员免费)");
                            tv5.setTextColor(Color.parseColor("#ffaa00"));
                        }

                        break;
                    case "2":
                        // On-demand course: a future endTime shows limited free, a past endTime
                        // shows the price, and no endTime shows free. Each check calls
                        // currentTimeMillis again, and an endTime equal to the clock reading is
                        // neither greater nor less, so it reaches the free branch.
                        if (!TextUtils.isEmpty(posData.getInfo1().getEndTime()) && Long.parseLong(posData.getInfo1().getEndTime()) > System.currentTimeMillis()) {
                            //如果还未到截至时间，显示限时免费
                            liveTick.setVisibility(View.GONE);
                            youhuiTick.setVisibility(View.GONE);

                            if (!TextUtils.isEmpty(posData.getInfo1().getCourseNameTag())) {
                                liveCourseTick.setVisibility(View.VISIBLE);
                            }else {
                                liveCourseTick.setVisibility(View.GONE);
                            }

                            tv3.setText("限时免费");
                            tv3.setTextColor(getResources().getColor(R.color.green_5cbb53));
                            tv4.setVisibility(View.GONE);
                            tv5.setText("(社员不限)");
                            tv5.setTextColor(Color.parseColor("#ffaa00"));

                        }else if (!TextUtils.isEmpty(posData.getInfo1().getEndTime()) && Long.parseLong(posData.getInfo1().getEndTime()) < System.currentTimeMillis()){
                            //如果已经过了截至时间，显示原价
                            liveTick.setVisibility(View.GONE);
                            // The limited-free period has ended: the full info1 price with the
                            // member-free note.
                            youhuiTick.setVisibility(View.GONE);

                            if (!TextUtils.isEmpty(posData.getInfo1().getCourseNameTag())) {
                                liveCourseTick.setVisibility(View.VISIBLE);
                            }else {
                                liveCourseTick.setVisibility(View.GONE);
                            }

                            tv3.setText("￥" + posData.getInfo1().getPrice());
                            tv3.setTextColor(Color.parseColor("#fc4825"));
                            tv4.setVisibility(View.GONE);
                            tv5.setText("(社员免费)");
                            tv5.setTextColor(Color.parseColor("#ffaa00"));

                        }else {
                            //如果当前没有截至时间，按免费
                            liveTick.setVisibility(View.GONE);
                            // No endTime, or one equal to the clock reading, shows free in green
                            // with an empty tv5.
                            youhuiTick.setVisibility(View.GONE);

                            if (!TextUtils.isEmpty(posData.getInfo1().getCourseNameTag())) {
                                liveCourseTick.setVisibility(View.VISIBLE);
                            }else {
                                liveCourseTick.setVisibility(View.GONE);
                            }

                            tv3.setText("免费");
                            tv3.setTextColor(getResources().getColor(R.color.green_5cbb53));
                            tv4.setVisibility(View.GONE);
                            tv5.setText("");


                        }

                        break;
                    case "3":

                        liveTick.setVisibility(View.GONE);
                        youhuiTick.setVisibility(View.GONE);

                        if (!TextUtils.isEmpty(posData.getInfo1().getCourseNameTag())) {
                            liveCourseTick.setVisibility(View.VISIBLE);
                        }else {
                            liveCourseTick.setVisibility(View.GONE);
                        }

                        // Exclusive live course: the member-exclusive text only, with no price and
                        // no tv4.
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
     * Routes a tapped row by play type 4 or 5 first, then by course type for every other play
     * type. Each page gets the course id turned into a String.
     */
    @Override
    public void onItemClick(View itemView,int position, MemberCourseEntity.RecordsBean data) {

        // Stored before any branch runs, so it is updated even when the tap opens no page, and it
        // is written before the next page is started.
        PMNewsSpf.getInstance().updateCourseSubType(data.getCourseSubType());
        // 0 = 点播,直播微吼 正常点播 (一对1Pc) 微博直播
        // 1 = 点播,直播保利威 (一对1pc)保利威直播
        // 2 = 直播,阿里云直播  一对N专属直播
        // 3 = 直播,保利威直播 保利威直播
        // 4 = 课程系列,直播特殊 起点C公开课
        // 5 = 学支系列,点播保利威 学支

        //针对起点公开课
        if (data.getPlayType() == 4) {
            /**
             * YunLiveCourseType 枚举类
             * no_vip_may_buy = 0,免费不需要验证买
             * vip_may_buy = 1 需要验证买
             */
            switch (data.getInfo1().getLiveCourseType()) {

                //免费不需要验证买
                case 0:
                    /**
                     * 规则 跳转单直播详情页
                     */
                    SingleLiveCourseDetailActivity.showPage(mContext, String.valueOf(data.getId()));

                    // liveCourseType 0 opens the single-live detail page, 1 the multi-live page;
                    // other values open nothing.
                    break;

                //需要验证买
                case 1:
                    /**
                     * 多直播详情页
                     */
                    LiveCourseDetailActivity.showPage(mContext, String.valueOf(data.getId()));
                    break;
            }
        //针对学支
        }else if (data.getPlayType() == 5) {
            //这里需要请求用户的权限，无权限就跳转详情页
            //根据有没有登陆跳转
            if (PMNewsSpf.getInstance().isUserLogin()) {
                // isCanWatch sends the stored user's uid, so it is only called after isUserLogin
                // passes.
                isCanWatch(getAppBaseActivity(),String.valueOf(data.getId()),data.getName());
            }else {
                // Logged-out users go straight to the study course detail page without a server
                // call.
                StudyCourseDetailActivity.showPage(getAppBaseActivity(), String.valueOf(data.getId()));
            }




        }else {
            // Play types other than 4 and 5 route by course type; types 8 to 11 have no case here,
            // so tapping them opens no page.
            switch (data.getCourseType()) {
                //一对N课程,图文问答
                case 1:
                case 2:
                    // Types 1 and 2 open a player chosen by the String playerType: "0" opens
                    // VideoPlayActivity and "1" opens BlwsPlayerActivity. A null playerType throws
                    // NullPointerException in this switch.
                    switch (data.getInfo1().getPlayerType()) {
                        case "0":
                            VideoPlayActivity.showPage(getAppBaseActivity(), String.valueOf(data.getId()));
                            break;
                        //保利威
                        case "1":
                            BlwsPlayerActivity.showPage(getAppBaseActivity(), String.valueOf(data.getId()));
                            break;
                    }

                    break;
                // Types 3 to 6 all open CourseDetailActivity with the course id.
                case 3:
                    CourseDetailActivity.showPage(getAppBaseActivity(), String.valueOf(data.getId()));
                    break;
                case 4:
                    CourseDetailActivity.showPage(getAppBaseActivity(), String.valueOf(data.getId()));
                    break;
                //社员专属答疑
                case 5:
                    CourseDetailActivity.showPage(getAppBaseActivity(), String.valueOf(data.getId()));
                    break;
                //免费答疑
                case 6:
                    CourseDetailActivity.showPage(getAppBaseActivity(), String.valueOf(data.getId()));
                    break;
                // Type 7 opens KnowledgeActivity instead.
                case 7:
                    KnowledgeActivity.showPage(getAppBaseActivity(), String.valueOf(data.getId()));
                    break;

            }
        }


    }


    /**
     * Asks StudyApis whether the current user may watch a course, then opens a page from the
     * answer. Teacher status is checked first, then watch permission together with sign-up; any
     * other ok answer opens the detail page. The activity passed in owns the loading dialog and
     * starts the next page.
     */
    private void isCanWatch(final AppBaseActivity activity, final String courseId, final String courseName) {
        // The dialog opens before the request and is closed first thing in the callback, whatever
        // the result.
        activity.showLoadingDialog(getString(R.string.get_class_jurisdiction));
        // The uid comes from the PMNewsSpf user info and is turned into a String; the request is
        // tagged with TAG like the list request.
        StudyApis.getInstance(activity).isCanWatch(TAG, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), courseId, new BaseApi.OnApiResponseListener<CanWatchBean>() {
            @Override
            public void onApiResponse(ApiEntity<CanWatchBean> result) {
                activity.closeLoadingDialog();
                // getResult is read only when isOk is true; otherwise the code decides which toast
                // to show.
                if (result.isOk()) {
                    // Teacher status wins over the watch and sign-up flags, so a class teacher
                    // always gets TeacherPageActivity with the course name.
                    if (result.getResult().isClassTeacher()) {//是老师
                        TeacherPageActivity.showPage(activity, courseId,courseName);
                    } else {
                        // The student page needs both flags: canWatch true and signed up opens it;
                        // canWatch true but not signed up, or canWatch false, opens the detail
                        // page. Example: canWatch true and isSignUp false give the detail page.
                        if (result.getResult().isCanWatch()) {
                            if (result.getResult().isIsSignUp()) {//已报名
                                StudentStudyPageActivity.showPage(activity, courseId);
                            } else {
                                StudyCourseDetailActivity.showPage(activity, courseId);
                            }
                        } else {
                            StudyCourseDetailActivity.showPage(activity, courseId);
                        }
                    }
                } else {
                    // Code 300 gets the server-error toast and any other failure gets the generic
                    // retry toast; neither opens a page.
                    if (result.getCode() == 300) {
                        activity.showToast("服务器异常，请稍后重试");
                    } else {
                        activity.showToast("获取学习课程权限失败，请重试");
                    }
                }
            }
        });
    }

    /**
     * Otto calls this for each RefreseMemberCourseEvent posted while the fragment is registered,
     * which is between onCreate and onDestroy.
     */
    @Subscribe
    public void RefreseMemberCourseEvent(RefreseMemberCourseEvent event) {
        // Only the two classify values come from the event; sort, free, course and play type keep
        // their last values, so an earlier setSearchParams or refreshData still shapes the reload.
        RefreseMemberCourseEvent.CourseSearchBean courseSearchBean = event.getAdList();
        firstClassify = courseSearchBean.getFirstClassify();
        secondClassify = courseSearchBean.getSecondClassify();

        // Reloads with the updated classify values through startPageRefresh, the same call
        // refreshData makes.
        startPageRefresh();
    }
}
