/*
 * loadContentView sets year and month to the current month and sends the first request.
 * getCourseByYearMonth formats the month as a six-digit year-month string and shows either the
 * full loading view or a list footer. It clears enableChangeYearMonth while the request runs. The
 * response tags every entry with the course plan name and appends the entries to both totalList
 * and the outer adapter. The first successful response for the current month moves straight on to
 * the previous month; after that, the scroll listener steps back a month each time the last row is
 * visible and the flag is set. The outer adapter shows a header only when a row starts a new
 * header run, and gives each row its own inner adapter of day items.
 */
package com.zenlavex.startschool.ui.frag;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.bdspplayer.VideoPlayActivity;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.entity.MyCourseEntity;
import com.zenlavex.startschool.entity.classbean.CanWatchBean;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.CourseDetailActivity;
import com.zenlavex.startschool.ui.KnowledgeActivity;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.base.AppBaseFragment;
import com.zenlavex.startschool.ui.studyclass.StudentStudyPageActivity;
import com.zenlavex.startschool.ui.studyclass.StudyCourseDetailActivity;
import com.zenlavex.startschool.ui.studyclass.TeacherPageActivity;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.common.widget.NestedListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Lists the user's courses month by month, starting at the current month. An earlier month loads
 * each time the list is scrolled to the bottom, once any courses are shown. Each outer row holds a
 * nested list of that entry's day items.
 */
public class MyCourseFragment extends AppBaseFragment {

    /**
     * Holds only the inner adapter created most recently; refreshItem makes a new one every time
     * an outer row is bound.
     */
    private MyInnerAdapter myInnerAdapter;
    private MyOuterAdapter myOuterAdapter;


    private ListView outerListView;

    private boolean outerBottom;

    private boolean enableChangeYearMonth;//请求进行中时不再加载更早的月份

    /**
     * The month most recently requested, with month in 1..12. getLastCourse moves these back
     * before each earlier request.
     */
    private int year, month;

    /**
     * Footer shown under the list while an earlier month loads, once rows already exist. It is
     * inflated once and added and removed on each request.
     */
    private View loadingView;

    private String lastHeadStr = "lastHeadStr";//上一项的头部文字

    //联合的数据结合，包括了head与每个item的数据
    private List<MyCourseEntity.MonthListBean> totalList = new ArrayList<>();
    //每次请求所得到的单一的list集合
    private List<MyCourseEntity.MonthListBean> singleList = new ArrayList<>();

    @Override
    public View loadContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.frag_mycourse2, null);

        outerListView = (ListView) contentView.findViewById(R.id.act_mycouse_listview);

        // Drives load-more: the next earlier month is requested from onScroll, not from a button.
        outerListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            /**
             * 只要发生滚动就执行
             */
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Holds when the last row, footer included, is visible. For example, first visible
                // 6 plus 4 visible equals a total of 10. onScroll fires many times per gesture, so
                // the flag, which is cleared as each request is sent, is what stops duplicate
                // requests.
                if (firstVisibleItem + visibleItemCount == totalItemCount && enableChangeYearMonth) {
                    getLastCourse();
                }
            }
        });

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the +1 turns the third month's 2 into 3.
        month = calendar.get(Calendar.MONTH) + 1; //获取系统当前年月

        // Sends the first request, for the current month. The earlier month that follows is
        // chained from its response.
        getCourseByYearMonth(year, month);

        // Inflated from the activity's inflater with no parent; the same instance serves as the
        // footer for every request.
        loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.common_data_loading, null);

        myOuterAdapter = new MyOuterAdapter(mContext);
        outerListView.setAdapter(myOuterAdapter);

        return contentView;
    }

    /**
     * Holds one row per month-list entry across all responses received. Its own list only grows
     * through addData, in request order.
     */
    class MyOuterAdapter extends BaseAdapter {
        private List<MyCourseEntity.MonthListBean> monthListBeanList = new ArrayList<>();
        private Context context;
        private List<MyCourseEntity.MonthListBean> list;

        public MyOuterAdapter(Context context) {
            this.context = context;
        }

        /**
         * Appends the batch to the rows already shown and redraws. An empty batch still triggers a
         * redraw but adds nothing.
         */
        public void addData(List<MyCourseEntity.MonthListBean> monthListBeanList) {
            list = monthListBeanList;
            this.monthListBeanList.addAll(monthListBeanList);
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return monthListBeanList.size();
        }

        @Override
        public MyCourseEntity.MonthListBean getItem(int position) {
            return monthListBeanList.get(position);
        }

        /**
         * Inflates a row only when no recycled view is offered; otherwise it reuses the holder
         * stored in the view's tag.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            OuterViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_mycourse, null);

                holder = new OuterViewHolder();

                holder.headLayout = (LinearLayout) convertView.findViewById(R.id.item_mycourse_headlayout);
                holder.headTv = (TextView) convertView.findViewById(R.id.mycourse_header_tv);

                holder.timeTv = (TextView) convertView.findViewById(R.id.item_mycourse_timetv);

                holder.listView = (NestedListView) convertView.findViewById(R.id.item_mycourse_listview);

                convertView.setTag(holder);
            } else {
                holder = (OuterViewHolder) convertView.getTag();
            }

            refreshItem(holder, position);

            return convertView;
        }

        /**
         * Binds one outer row: time text, header visibility, header text and a fresh nested list
         * of that entry's day items.
         */
        private void refreshItem(OuterViewHolder viewHolder, final int position) {
            MyCourseEntity.MonthListBean monthListBean = monthListBeanList.get(position);

            String date = monthListBean.getOnlineTime();
            viewHolder.timeTv.setText(date);

            //头部文字与上一项相同时只显示一个 headView
            String prevHeadStr = position > 0 ? monthListBeanList.get(position - 1).getHeadStr() : null;
            // Both visibility branches set a value because rows are recycled. For head texts A, A,
            // B, the header is shown, hidden, shown.
            if (prevHeadStr != null && prevHeadStr.equals(monthListBean.getHeadStr())) {
                viewHolder.headLayout.setVisibility(View.GONE);
            }
            if (prevHeadStr == null || !prevHeadStr.equals(monthListBean.getHeadStr())) {
                viewHolder.headLayout.setVisibility(View.VISIBLE);
            }

            // Runs after the head-text rule and overrides it. Any row whose onlineTime equals the
            // first row's hides its header unless it is row 0. For example, if rows 0 and 3 share
            // an onlineTime, row 3 shows no header even when its head text differs from row 2's.
            if (monthListBean.getOnlineTime().equals(monthListBeanList.get(0).getOnlineTime())) {

                if (position == 0) {
                    viewHolder.headLayout.setVisibility(View.VISIBLE);
                }

                if (position != 0) {

                    viewHolder.headLayout.setVisibility(View.GONE);
                }
            }

            viewHolder.headTv.setText(monthListBean.getHeadStr());
            lastHeadStr = monthListBean.getHeadStr();

            // A new inner adapter on every bind, so a recycled row never shows another entry's day
            // items.
            myInnerAdapter = new MyInnerAdapter(mContext);

            myInnerAdapter.setData(monthListBeanList.get(position).getDayList());
            viewHolder.listView.setAdapter(myInnerAdapter);
            myInnerAdapter.notifyDataSetChanged();

            // The listener reads the day list from the outer list through the captured position. A
            // course id of 0 marks an item that is not on sale; it shows an error dialog instead
            // of opening a page.
            viewHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    List<MyCourseEntity.MonthListBean.DayListBean> innerList = monthListBeanList.get(position).getDayList();
                    if (innerList.get(i).getCourseId() == 0) {
                        CustomToastDialog.showCustomToastDialogError("课程未上架", getActivity());
                    } else {
                        MyCourseEntity.MonthListBean.DayListBean dayListBean = innerList.get(i);
                        if (dayListBean.getPlayType() == 5) {
                            if (PMNewsSpf.getInstance().isUserLogin()) {
                                isCanWatch(getAppBaseActivity(), String.valueOf(dayListBean.getCourseId()), dayListBean.getCourseName());
                            } else {
                                StudyCourseDetailActivity.showPage(getAppBaseActivity(), String.valueOf(dayListBean.getCourseId()));
                            }
                        } else {
                            // Course types 1 and 2 open a player chosen by the integer playerType:
                            // 0 opens VideoPlayActivity and 1 opens BlwsPlayerActivity. Types 3 to
                            // 6 open the course detail page, 7 opens the knowledge page, and other
                            // types do nothing.
                            switch (dayListBean.getCourseType()) {
                                case 1:
                                case 2:

                                    switch (dayListBean.getPlayerType()) {
                                        case 0:
                                            VideoPlayActivity.showPage(getActivity(), String.valueOf(dayListBean.getCourseId()));
                                            break;
                                        case 1:
                                            BlwsPlayerActivity.showPage(getActivity(), String.valueOf(dayListBean.getCourseId()));
                                            break;
                                    }
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                    CourseDetailActivity.showPage(mContext, String.valueOf(dayListBean.getCourseId()));

                                    break;
                                case 7:
                                    KnowledgeActivity.showPage(getAppBaseActivity(), String.valueOf(dayListBean.getCourseId()));
                                    break;
                            }
                        }
                    }
                }
            });
        }

        /**
         * Checks the user's rights to a study-class course with the stored user's uid, closing the
         * dialog before acting. A class teacher goes to the teacher page. Other users reach the
         * student study page only when allowed to watch and signed up; otherwise they get the
         * course detail page. Code 300 gets a server-error toast and other failures a
         * permission-failure toast.
         */
        private void isCanWatch(final AppBaseActivity activity, final String courseId, final String
                courseName) {
            activity.showLoadingDialog(getString(R.string.get_class_jurisdiction));

            StudyApis.getInstance(activity).isCanWatch(TAG, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), courseId, new BaseApi
                    .OnApiResponseListener<CanWatchBean>() {
                @Override
                public void onApiResponse(ApiEntity<CanWatchBean> result) {

                    activity.closeLoadingDialog();
                    if (result.isOk()) {
                        if (result.getResult().isClassTeacher()) {
                            TeacherPageActivity.showPage(activity, courseId, courseName);
                        } else {
                            if (result.getResult().isCanWatch()) {
                                if (result.getResult().isIsSignUp()) {
                                    StudentStudyPageActivity.showPage(activity, courseId);
                                } else {
                                    StudyCourseDetailActivity.showPage(activity, courseId);
                                }
                            } else {
                                StudyCourseDetailActivity.showPage(activity, courseId);
                            }
                        }
                    } else {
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
         * Caches a row's views in the convertView tag so rebinding skips findViewById.
         */
        class OuterViewHolder {

            private NestedListView listView;

            private TextView headTv;

            private LinearLayout headLayout;

            private TextView timeTv;
        }
    }

    /**
     * Shows one outer entry's day items. setData stores the caller's list without copying and must
     * run before the list asks for getCount; refreshItem calls it just before setAdapter.
     */
    class MyInnerAdapter extends BaseAdapter {
        private Context context;

        private List<MyCourseEntity.MonthListBean.DayListBean> dayListBeanList;

        public MyInnerAdapter(Context context) {
            this.context = context;
        }

        public void setData(List<MyCourseEntity.MonthListBean.DayListBean> dayListBeanList) {
            this.dayListBeanList = dayListBeanList;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return dayListBeanList.size();
        }

        @Override
        public MyCourseEntity.MonthListBean.DayListBean getItem(int position) {
            return dayListBeanList.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {

            LayoutInflater mInflater = LayoutInflater.from(context);
            InnerViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_mycourselistview, null);

                holder = new InnerViewHolder();

                holder.courseImg = (RoundedImageView) convertView.findViewById(R.id.item_mycourselistview_img);
                // Set once when the row is inflated; recycled rows keep the rounded corners.
                holder.courseImg.setCornerRadius(10, 10, 10, 10);

                holder.liveTick = (TextView) convertView.findViewById(R.id.item_mycourselistview_livetick);

                holder.courseTitle = (TextView) convertView.findViewById(R.id.item_mycourselistview_title);

                holder.authorTv = (TextView) convertView.findViewById(R.id.item_mycourselistview_author);

                holder.offLineTv = (TextView) convertView.findViewById(R.id.item_mycourselistview_offlinetv);

                convertView.setTag(holder);
            } else {
                holder = (InnerViewHolder) convertView.getTag();
            }

            refreshItem(holder, position);

            return convertView;
        }

        private void refreshItem(InnerViewHolder viewHolder, final int position) {

            MyCourseEntity.MonthListBean.DayListBean dayListBean = dayListBeanList.get(position);

            ImageLoaderHelper.showImage(context, viewHolder.courseImg, dayListBean.getCoverUrl(), R.drawable.loading_bg);

            viewHolder.courseTitle.setText(dayListBean.getCourseName());

            viewHolder.authorTv.setText(dayListBean.getTutorName());

            // The live tick shows for course types 3 and 4 and hides for 1, 2, 5 and 6. Any other
            // type keeps the visibility the recycled view last had.
            switch (dayListBean.getCourseType()) {
                case 1:
                case 2:
                case 5:
                case 6:
                    viewHolder.liveTick.setVisibility(View.GONE);
                    break;
                case 3:
                case 4:
                    viewHolder.liveTick.setVisibility(View.VISIBLE);
                    break;
            }

            // Matches the click handler, where a course id of 0 shows an error dialog, so the
            // offline label and the refusal go together.
            if (dayListBean.getCourseId() == 0) {
                viewHolder.offLineTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.offLineTv.setVisibility(View.GONE);
            }
        }

        class InnerViewHolder {
            private RoundedImageView courseImg;

            //直播在线的标志
            private TextView liveTick;
            //课程的标题
            private TextView courseTitle;
            //讲师名
            private TextView authorTv;

            //该节已经下线了
            private TextView offLineTv;
        }
    }

    /**
     * Steps back one month, wrapping month 1 of year Y to month 12 of year Y-1, then requests that
     * month.
     */
    private void getLastCourse() {
        if (month > 1) {
            month--;
        } else {
            month = 12;
            year--;
        }
        getCourseByYearMonth(year, month);
    }

    /**
     * Pads the month to two digits, so month 3 gives the year followed by "03" and month 11 the
     * year followed by "11".
     */
    private void getCourseByYearMonth(int year, int month) {
        String yearMonthStr = null;
        if (month < 10) {
            yearMonthStr = String.valueOf(year) + "0" + String.valueOf(month);
        } else {
            yearMonthStr = String.valueOf(year) + String.valueOf(month);
        }

        // An empty list gets the full-screen loading view; a list that has rows gets the footer,
        // so the rows stay visible.
        if (totalList.size() == 0) {
            showAVLoading();
        } else {
            outerListView.addFooterView(loadingView);
        }

        // Cleared before the request is sent, so onScroll calls that arrive while it is in flight
        // request nothing.
        enableChangeYearMonth = false;
        CourseApis.getInstance(mContext, getActivity()).getMyCourse("tg", yearMonthStr, new BaseApi.OnApiResponseListener<MyCourseEntity>() {
            @Override
            public void onApiResponse(ApiEntity<MyCourseEntity> result) {

                boolean loadEarlier = false;
                if (result.isOk()) {
                    MyCourseEntity myCourseEntity = result.getResult();

                    // Replaced by each response's month list and passed on to both totalList and
                    // the adapter below.
                    singleList = myCourseEntity.getMonthList();

                    //每项以课程计划名作为头部文字
                    if (singleList.size() > 0) {
                        for (int i = 0; i < singleList.size(); i++) {
                            MyCourseEntity.MonthListBean monthListBean = singleList.get(i);

                            // Every entry of one response gets the same head text, the plan name,
                            // so the adapter shows at most one header for a run of those entries.
                            monthListBean.setHeadStr(myCourseEntity.getCoursePlanName());
                        }
                    }

                    // This is checked before the addAll below. After the first response (the current
                    // month) an earlier month is always requested; no later month is stepped back from
                    // automatically.
                    Calendar now = Calendar.getInstance();
                    if (totalList.size() == 0 && year == now.get(Calendar.YEAR) && month == now.get(Calendar.MONTH) + 1) {
                        loadEarlier = true;
                    }

                } else {
                    // A failure yields an empty batch, so the appends below still run harmlessly.
                    // The error view appears only if nothing has been shown yet.
                    singleList = new ArrayList<>();
                    if (totalList.size() == 0) {
                        showErrorView("", "网络不可达");
                    }
                }
                // Grows in step with the adapter's list, so its size tells whether any row is on
                // screen.
                totalList.addAll(singleList);

                myOuterAdapter.addData(singleList);

                // Both indicators are cleared on every response, whichever of them was shown for
                // this request.
                closeAVLoading();

                outerListView.removeFooterView(loadingView);

                // Re-enabled after a failure or once courses are shown, so scrolling can load the
                // next earlier month; a user with none shown stops here (nothing tells how far back
                // the user's courses go).
                enableChangeYearMonth = !result.isOk() || totalList.size() > 0;

                // Runs after the flag is set again. For example, a first response for the current
                // month with entries sends the previous month's request without any scroll, and
                // getLastCourse clears the flag once more.
                if (loadEarlier) {
                    getLastCourse();
                }
            }
        });
    }
}
