/*
 * Builds the main page's list, where each row is a titled module holding a nested grid of course
 * cards and a "more" link. MainPageListViewAdapter keeps the module list handed to setData. Its
 * getView inflates or reuses a row, and its refreshItem binds the title, wraps that module's
 * courses in a fresh GridViewAdapter and attaches both click listeners. A grid click routes to a
 * player, detail or study page by playType, courseType and info fields; logged-in users on class
 * courses first wait for the isCanWatch network check. GridViewAdapter sizes each card's image
 * from the window width and fills its price area from the course's type codes and the member flags
 * stored in PMNewsSpf.
 */
package com.zenlavex.startschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.bdspplayer.VideoPlayActivity;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.entity.MainPageEntity;
import com.zenlavex.startschool.entity.classbean.CanWatchBean;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.AllCourseActivity;
import com.zenlavex.startschool.ui.CourseDetailActivity;
import com.zenlavex.startschool.ui.FreeCourseActivity;
import com.zenlavex.startschool.ui.KnowledgeActivity;
import com.zenlavex.startschool.ui.LiveCourseDetailActivity;
import com.zenlavex.startschool.ui.SingleLiveCourseDetailActivity;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.studyclass.StudentStudyPageActivity;
import com.zenlavex.startschool.ui.studyclass.StudyCourseDetailActivity;
import com.zenlavex.startschool.ui.studyclass.TeacherPageActivity;
import com.zenlavex.startschool.widget.InnerGridView;

import java.util.List;

/**
 * Outer list adapter with one row per module. It needs setData before the list first asks for
 * getCount, and it needs appBaseActivity for every page it opens and for the loading dialog.
 */
public class MainPageListViewAdapter extends BaseAdapter {

    private static final String TAG = "MainPageListViewAdapter";
    private Context context;
    private boolean isMember;
    /**
     * Host activity used to launch every destination page and to show and close the
     * permission-check dialog and toasts.
     */
    private AppBaseActivity appBaseActivity;

    public MainPageListViewAdapter(Context context, boolean isMember ,AppBaseActivity appBaseActivity) {
        this.context = context;
        this.isMember = isMember;
        this.appBaseActivity = appBaseActivity;
    }

    /**
     * Stays null until setData runs; getCount, getItem and both click listeners read it directly.
     */
    private List<MainPageEntity.ModuleListBean> moduleListBeanList;

    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so a caller replacing data
     * on an attached list must notify the list itself.
     */
    public void setData(List<MainPageEntity.ModuleListBean> moduleListBeanList) {
        this.moduleListBeanList = moduleListBeanList;
    }

    @Override
    public long getItemId(int i) {
        // The row's position doubles as its ID, so IDs are not stable across a new setData list.
        return i;
    }

    @Override
    public int getCount() {
        // One row per module, so a module list of 5 entries gives 5 rows.
        return moduleListBeanList.size();
    }

    @Override
    public MainPageEntity.ModuleListBean getItem(int i) {
        return moduleListBeanList.get(i);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        final ViewHolder viewHolder;
        // Standard holder pattern: only a new row pays for inflation and the findViewById lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_mainpage_coursefrag, null);
            viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.item_coursetype);
            viewHolder.gridView = (InnerGridView) convertView.findViewById(R.id.item_gridview);
            viewHolder.moreLayout = (LinearLayout) convertView.findViewById(R.id.morelayout);
            // The tag carries the holder so a recycled row can find its three child views again
            // without searching.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Rebinding is needed on every call, because a recycled row may still show another
        // module's title, grid and listeners.
        refreshItem(viewHolder, position);
        return convertView;
    }

    private void refreshItem(ViewHolder viewHolder, final int position) {
        viewHolder.textView.setText(moduleListBeanList.get(position).getTitle());
        // Captured as final so the click listener below reads the same course list that fills this
        // row's grid.
        final List<MainPageEntity.ModuleListBean.ListBean> listBean = moduleListBeanList.get(position).getList();
        // A new grid adapter is created on every bind, so the grid always reflects this module's
        // list even when the row view is reused.
        GridViewAdapter gridViewAdapter = new GridViewAdapter(context, listBean);
        viewHolder.gridView.setAdapter(gridViewAdapter);
        // Setting the listener on each bind replaces the one left by the row's previous module, so
        // clicks resolve against this module's courses.
        viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Every destination receives the course ID as a String, so it is converted once
                // here and passed through String.valueOf below.
                final int courseId = listBean.get(i).getId();
                listBean.get(i).getInfo1().getPlayerType();
                // playType is checked before courseType. 4 and 5 have their own routing, and every
                // other value falls through to the courseType switch.
                if (listBean.get(i).getPlayType() == 4) {//直播
                    // A memberCourseType of "0" opens the single live page and "1" opens the live
                    // series page; any other value leaves the click without effect.
                    switch (listBean.get(i).getInfo1().getMemberCourseType()) {
                        case "0":
                            SingleLiveCourseDetailActivity.showPage(appBaseActivity, String.valueOf(courseId));
                            break;
                        case "1":
                            LiveCourseDetailActivity.showPage(appBaseActivity, String.valueOf(courseId));
                            break;
                    }
                } else if (listBean.get(i).getPlayType() == 5) {//班级课
                    if (PMNewsSpf.getInstance().isUserLogin()) {
                        isCanWatch(appBaseActivity, String.valueOf(courseId), listBean.get(i).getName());
                    } else {
                        StudyCourseDetailActivity.showPage(appBaseActivity,String.valueOf(courseId));
                    }
                } else {
                    // Any courseType outside 1 to 7 makes the click do nothing.
                    switch (listBean.get(i).getCourseType()) {
                        case 1:
                        case 2:
                            // The player depends on info1's playerType: "0" selects
                            // VideoPlayActivity, "1" selects BlwsPlayerActivity, and any other
                            // value opens nothing.
                            switch (listBean.get(i).getInfo1().getPlayerType()) {
                                case "0":
                                    VideoPlayActivity.showPage(appBaseActivity, String.valueOf(courseId));
                                    break;
                                case "1":
                                    BlwsPlayerActivity.showPage(appBaseActivity, String.valueOf(courseId));
                                    break;
                            }
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            // Types 3 to 6 all open the same course detail page.
                            CourseDetailActivity.showPage(appBaseActivity, String.valueOf(courseId));
                            break;
                        case 7:
                            //知识库页面
                            KnowledgeActivity.showPage(appBaseActivity, String.valueOf(courseId));
                            break;
                    }
                }
            }
        });
        // The "more" link maps the module's firstClassify code onto the AllCourseActivity
        // arguments; codes not listed here make the link do nothing.
        viewHolder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time from the field, not at bind time, so the lookup uses whatever
                // list the adapter holds when the user taps.
                String firstClassify = moduleListBeanList.get(position).getFirstClassify();
                switch (firstClassify) {
                    case "-1":
                        // Only "-1" passes a null second argument with index 0. For example "4"
                        // passes "-1" and 11, and "6" passes "-1" and 10.
                        AllCourseActivity.showPage(appBaseActivity, firstClassify, null, 0, -1);
                        break;
                    case "4":
                        AllCourseActivity.showPage(appBaseActivity, firstClassify, "-1", 11, -1);
                        break;
                    case "6":
                        AllCourseActivity.showPage(appBaseActivity, firstClassify, "-1", 10, -1);
                        break;
                    case "14":
                        AllCourseActivity.showPage(appBaseActivity, firstClassify, null, 1, -1);
                        break;
                    case "19":
                        AllCourseActivity.showPage(appBaseActivity, firstClassify, null, 2, -1);
                        break;
                    case "20":
                        AllCourseActivity.showPage(appBaseActivity, firstClassify, null, 3, -1);
                        break;
                    case "41":
                        AllCourseActivity.showPage(appBaseActivity, firstClassify, null, 4, -1);
                        break;
                    case "45":
                        AllCourseActivity.showPage(appBaseActivity, firstClassify, null, 5, -1);
                        break;
                    case "56":
                        AllCourseActivity.showPage(appBaseActivity, firstClassify, null, 6, -1);
                        break;
                    case "58":
                        AllCourseActivity.showPage(appBaseActivity, firstClassify, null, 7, -1);
                        break;
                    case "60":
                        AllCourseActivity.showPage(appBaseActivity, firstClassify, null, 8, -1);
                        break;
                    case "54":
                        AllCourseActivity.showPage(appBaseActivity, firstClassify, null, 9, -1);
                        break;
                    // "0" is the only code that opens a different screen, FreeCourseActivity,
                    // instead of AllCourseActivity.
                    case "0":
                        appBaseActivity.startActivity(FreeCourseActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Shows a loading dialog, asks StudyApis whether the logged-in user may watch the class
     * course, and opens a page based on the reply. It is only reached when PMNewsSpf reports a
     * login, so the stored user info is expected for the uid.
     */
    private void isCanWatch(final AppBaseActivity activity, final String courseId, final String courseName) {
        activity.showLoadingDialog(context.getResources().getString(R.string.get_class_jurisdiction));
        // TAG is passed as the request's tag, and the uid is sent as a String alongside the course
        // ID.
        StudyApis.getInstance(activity).isCanWatch(TAG, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), courseId, new BaseApi.OnApiResponseListener<CanWatchBean>() {
            @Override
            public void onApiResponse(ApiEntity<CanWatchBean> result) {
                // The dialog is closed before the result is examined, so it goes away on success
                // and on failure alike.
                activity.closeLoadingDialog();
                if (result.isOk()) {
                    // The teacher flag wins over the student flags. A class teacher gets the
                    // teacher page whatever isCanWatch or isIsSignUp say.
                    if (result.getResult().isClassTeacher()) {
                        //老师
                        TeacherPageActivity.showPage(activity, courseId, courseName);
                    } else {
                        // Students reach StudentStudyPageActivity only when both canWatch and
                        // signUp are true; every other student combination lands on the class
                        // detail page.
                        if (result.getResult().isCanWatch()) {
                            if (result.getResult().isIsSignUp()) {
                                //学生，已填用户信息
                                StudentStudyPageActivity.showPage(activity, courseId);
                            } else {
                                //学生，未填写信息
                                StudyCourseDetailActivity.showPage(activity, courseId);
                            }
                        } else {
                            //无权限
                            StudyCourseDetailActivity.showPage(activity, courseId);
                        }
                    }
                } else {
                    // A failure with code 300 gets its own server-error toast; any other failed
                    // code gets the generic permission-failure toast, and no page opens in either
                    // case.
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
     * Inner grid adapter for one module's courses. It is non-static, so inside it the name
     * ViewHolder resolves to its own nested holder rather than the outer row holder.
     */
    class GridViewAdapter extends BaseAdapter {
        private Context context1;
        /**
         * The list reference taken from the module bean; the adapter reads it directly and never
         * changes it.
         */
        private List<MainPageEntity.ModuleListBean.ListBean> courseList;

        public GridViewAdapter(Context context, List<MainPageEntity.ModuleListBean.ListBean> courseList) {
            this.context1 = context;
            this.courseList = courseList;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            // One card per course in the module, so an empty list gives an empty grid.
            return courseList.size();
        }

        @Override
        public String getItem(int position) {
            return null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater mInflater = LayoutInflater.from(context1);
            // The grid's own holder type, carrying the image, title, three price views and two
            // ticks.
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_mainpage_gridview_item, null);
                viewHolder = new ViewHolder();
                viewHolder.courseImg = (RoundedImageView) convertView.findViewById(R.id.item_gridview_img);
                viewHolder.courseTitle = (TextView) convertView.findViewById(R.id.item_gridview_coursetitle);
                viewHolder.priceTv1 = (TextView) convertView.findViewById(R.id.item_gridview_price1);
                viewHolder.priceTv2 = (TextView) convertView.findViewById(R.id.item_gridview_price2);
                viewHolder.priceTv3 = (TextView) convertView.findViewById(R.id.item_gridview_price3);
                viewHolder.liveTick = (TextView) convertView.findViewById(R.id.item_mainpage_grid_livetick);
                viewHolder.youhuiTick = (TextView) convertView.findViewById(R.id.item_mainpage_grid_youhuitick);
                // The holder goes into the tag, so recycled cards skip the seven findViewById
                // calls.
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Calls GridViewAdapter's own refreshItem, which resolves before the outer adapter's
            // method with the same name.
            refreshItem(viewHolder, position);
            return convertView;
        }

        /**
         * Binds one card: first the image size and source, then the title, then a price area
         * chosen by playType, then courseType or courseSubType.
         */
        private void refreshItem(ViewHolder viewHolder, int position) {
            MainPageEntity.ModuleListBean.ListBean listBean = courseList.get(position);

            // Card width is the window width minus twice the larger interval dimen and a further
            // 18 pixels. For example a 1080px window with a 30px interval gives 1080 - 60 - 18 =
            // 1002.
            int width = (UiUtils.getWindowWidth(context1) - context1.getResources().getDimensionPixelSize(R.dimen.interval_larger) * 2 - 18);
            // Keeps a 394:700 height-to-width ratio with integer division, so a width of 1002
            // gives 394 * 1002 / 700 = 563.
            int height = (394 * width) / 700;
            // The height is written into the existing layout params before the image loads, so the
            // card keeps its size while the placeholder shows.
            viewHolder.courseImg.getLayoutParams().height = height;
            viewHolder.courseImg.setCornerRadius(10, 10, 10, 10);
            viewHolder.courseImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // loading_bg stands in while the cover URL loads.
            ImageLoaderHelper.showImage(context1, viewHolder.courseImg, listBean.getCoverUrl(), R.drawable.loading_bg);

            viewHolder.courseTitle.setText(listBean.getName());

            // The type code comes from getPlayType although the local is named playerType; the
            // click routing reads the same getPlayType value.
            int playerType = listBean.getPlayType();
            int courseType = listBean.getCourseType();
            int courseSubType = listBean.getCourseSubType();

            // Cells are recycled, so the strike-through and both ticks are cleared first, and each
            // branch sets only the views it touches. Any other view a branch leaves alone keeps the
            // text, colour or visibility from the item the cell last showed. Combinations with no
            // matching case leave all price views as they were.
            viewHolder.priceTv2.setPaintFlags(viewHolder.priceTv2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // A card with no matching price case still shows neither tick, because both are hidden
            // here before the switch.
            viewHolder.youhuiTick.setVisibility(View.GONE);
            viewHolder.liveTick.setVisibility(View.GONE);
            // Outer price switch on playType: 0 and 5 branch on courseType, 1 and 3 branch on
            // courseSubType, 2 has a single label, and any other value leaves the price views
            // untouched.
            switch (playerType) {
                case 0:
                    // courseType 1 branches on courseSubType; 2 handles subtypes 12 to 15; other
                    // courseType values set no price.
                    switch (courseType) {
                        case 1:
                            switch (courseSubType) {
                                // Subtypes 1 and 5 show the full price in priceTv1 and the member
                                // label in priceTv2, with priceTv3 hidden.
                                case 1:
                                case 5:
                                    viewHolder.priceTv1.setText("￥" + listBean.getInfo1().getPrice());
                                    viewHolder.priceTv1.setTextColor(Color.parseColor("#fc4825"));
                                    viewHolder.priceTv2.setVisibility(View.VISIBLE);
                                    viewHolder.priceTv2.setText("(社员免费)");
                                    viewHolder.priceTv2.setTextColor(Color.parseColor("#ffaa00"));
                                    viewHolder.priceTv3.setVisibility(View.GONE);
                                    break;
                                // Discounted price in priceTv1, struck-out original in priceTv2
                                // and the member label in priceTv3, with the discount tick shown.
                                case 2:
                                    viewHolder.youhuiTick.setVisibility(View.VISIBLE);
                                    viewHolder.priceTv1.setTextColor(Color.parseColor("#fc4825"));
                                    viewHolder.priceTv1.setText("￥" + listBean.getInfo1().getDiscountPrice());
                                    viewHolder.priceTv2.setVisibility(View.VISIBLE);
                                    viewHolder.priceTv2.setText("￥" + listBean.getInfo1().getPrice());
                                    viewHolder.priceTv2.setTextColor(context1.getResources().getColor(R.color.gray_999));
                                    // getPaint().setFlags replaces the whole paint flag set with
                                    // strike-through plus anti-alias. The clearing step before the
                                    // switch removes only the strike-through bit again.
                                    viewHolder.priceTv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                                            | Paint.ANTI_ALIAS_FLAG);
                                    viewHolder.priceTv3.setVisibility(View.VISIBLE);
                                    viewHolder.priceTv3.setText("(社员免费)");
                                    viewHolder.priceTv3.setTextColor(Color.parseColor("#ffaa00"));
                                    break;
                                // Free courses use a single green label and hide both secondary
                                // price views.
                                case 3:
                                    viewHolder.priceTv1.setText("免费");
                                    viewHolder.priceTv1.setTextColor(context1.getResources().getColor(R.color.green_5cbb53));
                                    viewHolder.priceTv2.setVisibility(View.GONE);
                                    viewHolder.priceTv3.setVisibility(View.GONE);
                                    break;
                                // Subtypes 4 and 8 share the time-limited free label with a second
                                // label in priceTv2.
                                case 4:
                                case 8:
                                    viewHolder.priceTv1.setText("限时免费");
                                    viewHolder.priceTv1.setTextColor(context1.getResources().getColor(R.color.green_5cbb53));
                                    viewHolder.priceTv2.setVisibility(View.VISIBLE);
                                    viewHolder.priceTv2.setText("(社员不限)");
                                    viewHolder.priceTv2.setTextColor(Color.parseColor("#ffaa00"));
                                    viewHolder.priceTv3.setVisibility(View.GONE);
                                    break;
                                // Subtype 6 has no statements and no break, so it falls through
                                // into 9's member-exclusive display.
                                case 6:
                                    //社员专属
                                case 9:
                                    viewHolder.priceTv1.setText("社员专属课程");
                                    viewHolder.priceTv1.setTextColor(Color.parseColor("#ffaa00"));
                                    viewHolder.priceTv2.setVisibility(View.GONE);
                                    viewHolder.priceTv3.setVisibility(View.VISIBLE);
                                    break;
                                // Subtype 7 is decided by PMNewsSpf's member flag at bind time, so
                                // a change in member status shows only when the card is bound
                                // again.
                                case 7:
                                    if (PMNewsSpf.getInstance().isMember()) {
                                        viewHolder.priceTv1.setText("社员专属课程");
                                        viewHolder.priceTv1.setTextColor(Color.parseColor("#ffaa00"));
                                        viewHolder.priceTv2.setVisibility(View.GONE);
                                        viewHolder.priceTv3.setVisibility(View.VISIBLE);
                                    } else {
                                        viewHolder.priceTv1.setText("免费预约观看");
                                        viewHolder.priceTv1.setTextColor(context1.getResources().getColor(R.color.green_5cbb53));
                                        viewHolder.priceTv2.setVisibility(View.GONE);
                                        viewHolder.priceTv3.setVisibility(View.GONE);
                                    }
                                    break;
                            }
                            break;
                        // courseType 2 uses the member price bean for members and the user price
                        // bean otherwise; the bean chosen must be non-null.
                        case 2:
                            switch (courseSubType) {
                                case 12:
                                case 13:
                                    viewHolder.priceTv1.setText("￥" + (PMNewsSpf.getInstance().isMember()
                                            ? listBean.getInfo1().getMemberPrice().getPrice()
                                            : listBean.getInfo1().getUserPrice().getPrice()));
                                    viewHolder.priceTv1.setTextColor(Color.parseColor("#fc4825"));
                                    viewHolder.priceTv2.setVisibility(View.GONE);
                                    viewHolder.priceTv3.setVisibility(View.GONE);
                                    break;
                                // Subtypes 14 and 15 show the chosen bean's discount price with
                                // its full price struck out in priceTv2.
                                case 14:
                                case 15:
                                    viewHolder.priceTv1.setText("￥" + (PMNewsSpf.getInstance().isMember()
                                            ? listBean.getInfo1().getMemberPrice().getDiscountPrice()
                                            : listBean.getInfo1().getUserPrice().getDiscountPrice()));
                                    viewHolder.priceTv1.setTextColor(Color.parseColor("#fc4825"));
                                    viewHolder.priceTv2.setVisibility(View.VISIBLE);
                                    viewHolder.priceTv2.setText("￥" + (PMNewsSpf.getInstance().isMember()
                                            ? listBean.getInfo1().getMemberPrice().getPrice()
                                            : listBean.getInfo1().getUserPrice().getPrice()));
                                    viewHolder.priceTv2.setTextColor(Color.parseColor("#ffaa00"));
                                    viewHolder.priceTv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                                            | Paint.ANTI_ALIAS_FLAG);
                                    viewHolder.priceTv3.setVisibility(View.GONE);
                                    break;
                            }
                            break;
                    }
                    break;
                // playType 1 shows the live tick for subtypes 16 to 21; any other subtype keeps
                // the tick hidden and leaves the prices as they were.
                case 1:
                    switch (courseSubType) {
                        case 16:
                        case 17:
                        case 18:
                            viewHolder.liveTick.setVisibility(View.VISIBLE);
                            viewHolder.priceTv1.setText("社员专属直播");
                            viewHolder.priceTv1.setTextColor(Color.parseColor("#ffaa00"));
                            viewHolder.priceTv2.setVisibility(View.GONE);
                            viewHolder.priceTv3.setVisibility(View.GONE);
                            break;
                        // Subtypes 19 to 21 show the public-course label in green instead of the
                        // member-only live label.
                        case 19:
                        case 20:
                        case 21:
                            viewHolder.liveTick.setVisibility(View.VISIBLE);
                            viewHolder.priceTv1.setText("起点公开课");
                            viewHolder.priceTv1.setTextColor(context1.getResources().getColor(R.color.green_5cbb53));
                            viewHolder.priceTv2.setVisibility(View.GONE);
                            viewHolder.priceTv3.setVisibility(View.GONE);
                            break;
                    }
                    break;
                // playType 2 ignores courseType and courseSubType and always shows the free Q&A
                // label.
                case 2:
                    viewHolder.priceTv1.setText("免费答疑");
                    viewHolder.priceTv1.setTextColor(context1.getResources().getColor(R.color.green_5bbb53));
                    viewHolder.priceTv2.setVisibility(View.GONE);
                    viewHolder.priceTv3.setVisibility(View.GONE);
                    break;
                // playType 3 shows the chosen bean's plain price for subtype 10 and its discount
                // with the struck-out original for subtype 11.
                case 3:
                    switch (courseSubType) {
                        case 10:
                            viewHolder.priceTv1.setText("￥" + (PMNewsSpf.getInstance().isMember()
                                    ? listBean.getInfo1().getMemberPrice().getPrice()
                                    : listBean.getInfo1().getUserPrice().getPrice()));
                            viewHolder.priceTv1.setTextColor(Color.parseColor("#fc4825"));
                            viewHolder.priceTv2.setVisibility(View.GONE);
                            viewHolder.priceTv3.setVisibility(View.GONE);
                            break;
                        case 11:
                            viewHolder.priceTv1.setText("￥" + (PMNewsSpf.getInstance().isMember()
                                    ? listBean.getInfo1().getMemberPrice().getDiscountPrice()
                                    : listBean.getInfo1().getUserPrice().getDiscountPrice()));
                            viewHolder.priceTv1.setTextColor(Color.parseColor("#fc4825"));
                            viewHolder.priceTv2.setVisibility(View.VISIBLE);
                            viewHolder.priceTv2.setText("￥" + (PMNewsSpf.getInstance().isMember()
                                    ? listBean.getInfo1().getMemberPrice().getPrice()
                                    : listBean.getInfo1().getUserPrice().getPrice()));
                            viewHolder.priceTv2.setTextColor(Color.parseColor("#ffaa00"));
                            viewHolder.priceTv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                                    | Paint.ANTI_ALIAS_FLAG);
                            viewHolder.priceTv3.setVisibility(View.GONE);
                            break;
                    }
                    break;
                // playType 5 handles courseTypes 9, 10 and 11; anything else leaves the price
                // views untouched.
                case 5:
                    switch (courseType) {
                        case 9:
                            // courseType 9 picks the display from info1's memberCourseType string:
                            // "1" priced, "2" time-limited free, "3" member-exclusive.
                            switch (listBean.getInfo1().getMemberCourseType()) {
                                case "1":
                                    // endTime is parsed as epoch milliseconds and compared with
                                    // the clock, so it must hold digits when it is non-empty. A
                                    // future end time shows the discount layout, and an empty or
                                    // passed one shows the full price with the member label.
                                    if (!TextUtils.isEmpty(listBean.getInfo1().getEndTime())
                                            && Long.parseLong(listBean.getInfo1().getEndTime()) > System.currentTimeMillis()) {
                                        viewHolder.youhuiTick.setVisibility(View.VISIBLE);
                                        viewHolder.priceTv1.setTextColor(Color.parseColor("#fc4825"));
                                        viewHolder.priceTv1.setText("￥" + listBean.getInfo1().getDiscountPrice());
                                        viewHolder.priceTv2.setVisibility(View.VISIBLE);
                                        viewHolder.priceTv2.setText("￥" + listBean.getInfo1().getPrice());
                                        viewHolder.priceTv2.setTextColor(context1.getResources().getColor(R.color.gray_999));
                                        viewHolder.priceTv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                                                | Paint.ANTI_ALIAS_FLAG);
                                        viewHolder.priceTv3.setVisibility(View.VISIBLE);
                                        viewHolder.priceTv3.setText("(社员免费)");
                                        viewHolder.priceTv3.setTextColor(Color.parseColor("#ffaa00"));
                                    } else {
                                        viewHolder.priceTv1.setText("￥" + listBean.getInfo1().getPrice());
                                        viewHolder.priceTv1.setTextColor(Color.parseColor("#fc4825"));
                                        viewHolder.priceTv2.setVisibility(View.VISIBLE);
                                        viewHolder.priceTv2.setText("(社员免费)");
                                        viewHolder.priceTv2.setTextColor(Color.parseColor("#ffaa00"));
                                        viewHolder.priceTv3.setVisibility(View.GONE);
                                    }
                                    break;
                                // Three outcomes: an end time after now shows the limited-free
                                // label, one before now shows the full price, and an empty one
                                // shows plain free. An end time exactly equal to the current
                                // millisecond matches neither comparison and also shows free.
                                case "2":
                                    //限时免费
                                    if (!TextUtils.isEmpty(listBean.getInfo1().getEndTime())
                                            && Long.parseLong(listBean.getInfo1().getEndTime()) > System.currentTimeMillis()) {
                                        viewHolder.priceTv1.setText("限时免费");
                                        viewHolder.priceTv1.setTextColor(context1.getResources().getColor(R.color.green_5cbb53));
                                        viewHolder.priceTv2.setVisibility(View.VISIBLE);
                                        viewHolder.priceTv2.setText("(社员不限)");
                                        viewHolder.priceTv2.setTextColor(Color.parseColor("#ffaa00"));
                                        viewHolder.priceTv3.setVisibility(View.GONE);
                                    } else if (!TextUtils.isEmpty(listBean.getInfo1().getEndTime())
                                            && Long.parseLong(listBean.getInfo1().getEndTime()) < System.currentTimeMillis()) {
                                        viewHolder.priceTv1.setText("￥" + listBean.getInfo1().getPrice());
                                        viewHolder.priceTv1.setTextColor(Color.parseColor("#fc4825"));
                                        viewHolder.priceTv2.setVisibility(View.VISIBLE);
                                        viewHolder.priceTv2.setText("(社员免费)");
                                        viewHolder.priceTv2.setTextColor(Color.parseColor("#ffaa00"));
                                        viewHolder.priceTv3.setVisibility(View.GONE);
                                    } else {
                                        viewHolder.priceTv1.setText("免费");
                                        viewHolder.priceTv1.setTextColor(context1.getResources().getColor(R.color.green_5cbb53));
                                        viewHolder.priceTv2.setVisibility(View.GONE);
                                        viewHolder.priceTv3.setVisibility(View.GONE);
                                    }
                                    break;
                                // Only priceTv1 and the visibility of priceTv2 and priceTv3 are
                                // set here, matching playType 0's subtypes 6 and 9.
                                case "3":
                                    //社员专属
                                    viewHolder.priceTv1.setText("社员专属课程");
                                    viewHolder.priceTv1.setTextColor(Color.parseColor("#ffaa00"));
                                    viewHolder.priceTv2.setVisibility(View.GONE);
                                    viewHolder.priceTv3.setVisibility(View.VISIBLE);
                                    break;
                            }
                            break;
                        // courseType 10 checks the advanced-member flag first. Those users see the
                        // user price with the advanced-member label, and everyone else is split by
                        // the ordinary member flag.
                        case 10:
                            if (PMNewsSpf.getInstance().isAdVanceMember()) {
                                viewHolder.priceTv1.setText("￥" + listBean.getInfo1().getUserPrice().getPrice());
                                viewHolder.priceTv1.setTextColor(Color.parseColor("#fc4825"));
                                viewHolder.priceTv2.setVisibility(View.VISIBLE);
                                viewHolder.priceTv2.setText("(高级社员免费)");
                                viewHolder.priceTv2.setTextColor(Color.parseColor("#ffaa00"));
                                viewHolder.priceTv3.setVisibility(View.GONE);
                            } else {
                                //判断是否为社员
                                if (PMNewsSpf.getInstance().isMember()) {
                                    // Both member and non-member paths show the advanced-member
                                    // label in priceTv3 before they look at any price bean.
                                    viewHolder.priceTv3.setVisibility(View.VISIBLE);
                                    viewHolder.priceTv3.setText("(高级社员免费)");
                                    viewHolder.priceTv3.setTextColor(Color.parseColor("#ffaa00"));

                                    // With no member price bean, only priceTv3 is set, and
                                    // priceTv1 and priceTv2 keep their earlier content.
                                    if (listBean.getInfo1().getMemberPrice() != null) {
                                        //判断是否有限时优惠
                                        if (!TextUtils.isEmpty(listBean.getInfo1().getMemberPrice().getEndTime())
                                                && Long.parseLong(listBean.getInfo1().getMemberPrice().getEndTime()) > System.currentTimeMillis()) {
                                            // A member price end time in the future shows the
                                            // discount tick, the member discount price and the
                                            // struck-out member full price; otherwise priceTv1
                                            // shows the member full price only.
                                            viewHolder.youhuiTick.setVisibility(View.VISIBLE);
                                            viewHolder.priceTv1.setTextColor(Color.parseColor("#fc4825"));
                                            viewHolder.priceTv1.setText("￥" + listBean.getInfo1().getMemberPrice().getDiscountPrice());
                                            viewHolder.priceTv2.setVisibility(View.VISIBLE);
                                            viewHolder.priceTv2.setText("￥" + listBean.getInfo1().getMemberPrice().getPrice());
                                            viewHolder.priceTv2.setTextColor(context1.getResources().getColor(R.color.gray_999));
                                            viewHolder.priceTv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                                                    | Paint.ANTI_ALIAS_FLAG);
                                        } else {
                                            viewHolder.priceTv1.setTextColor(Color.parseColor("#fc4825"));
                                            viewHolder.priceTv1.setText("￥" + listBean.getInfo1().getMemberPrice().getPrice());
                                        }
                                    }
                                }
                                //非社员
                                else {
                                    // The non-member path mirrors the member path but reads
                                    // userPrice for the end time, discount and full price.
                                    viewHolder.priceTv3.setVisibility(View.VISIBLE);
                                    viewHolder.priceTv3.setText("(高级社员免费)");
                                    viewHolder.priceTv3.setTextColor(Color.parseColor("#ffaa00"));

                                    // A null userPrice leaves priceTv1 and priceTv2 unchanged, so
                                    // only the advanced-member label is updated.
                                    if (listBean.getInfo1().getUserPrice() != null) {
                                        if (!TextUtils.isEmpty(listBean.getInfo1().getUserPrice().getEndTime())
                                                && Long.parseLong(listBean.getInfo1().getUserPrice().getEndTime()) > System.currentTimeMillis()) {
                                            viewHolder.youhuiTick.setVisibility(View.VISIBLE);
                                            viewHolder.priceTv1.setTextColor(Color.parseColor("#fc4825"));
                                            viewHolder.priceTv1.setText("￥" + listBean.getInfo1().getUserPrice().getDiscountPrice());
                                            viewHolder.priceTv2.setVisibility(View.VISIBLE);
                                            viewHolder.priceTv2.setText("￥" + listBean.getInfo1().getUserPrice().getPrice());
                                            viewHolder.priceTv2.setTextColor(context1.getResources().getColor(R.color.gray_999));
                                            viewHolder.priceTv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                                                    | Paint.ANTI_ALIAS_FLAG);
                                        } else {
                                            if (listBean.getInfo1().getUserPrice() != null) {
                                                viewHolder.priceTv1.setTextColor(Color.parseColor("#fc4825"));
                                                viewHolder.priceTv1.setText("￥" + listBean.getInfo1().getUserPrice().getPrice());
                                            }
                                        }
                                    }
                                }

                            }
                            break;
                        case 11:
                            // With no member price bean the user full price is shown alone, so
                            // userPrice must be present here.
                            if (listBean.getInfo1().getMemberPrice() == null) {
                                //原价
                                viewHolder.priceTv1.setText("￥" + listBean.getInfo1().getUserPrice().getPrice());
                                viewHolder.priceTv1.setTextColor(Color.parseColor("#fc4825"));
                                viewHolder.priceTv2.setVisibility(View.GONE);
                                viewHolder.priceTv3.setVisibility(View.GONE);
                            } else {
                                //原价、优惠
                                if (!TextUtils.isEmpty(listBean.getInfo1().getMemberPrice().getEndTime())
                                        && Long.parseLong(listBean.getInfo1().getMemberPrice().getEndTime()) > System.currentTimeMillis()) {
                                    // The discount window is read from memberPrice's end time for
                                    // members and non-members alike; only the displayed amounts
                                    // switch between memberPrice and userPrice by the member flag.
                                    viewHolder.priceTv1.setText("￥" + (PMNewsSpf.getInstance().isMember()
                                            ? listBean.getInfo1().getMemberPrice().getDiscountPrice()
                                            : listBean.getInfo1().getUserPrice().getDiscountPrice()));
                                    viewHolder.priceTv1.setTextColor(Color.parseColor("#fc4825"));
                                    viewHolder.priceTv2.setVisibility(View.VISIBLE);
                                    viewHolder.priceTv2.setText("￥" + (PMNewsSpf.getInstance().isMember()
                                            ? listBean.getInfo1().getMemberPrice().getPrice()
                                            : listBean.getInfo1().getUserPrice().getPrice()));
                                    viewHolder.priceTv2.setTextColor(Color.parseColor("#ffaa00"));
                                    viewHolder.priceTv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                                            | Paint.ANTI_ALIAS_FLAG);
                                    viewHolder.priceTv3.setVisibility(View.GONE);
                                } else {
                                    //原价
                                    viewHolder.priceTv1.setText("￥" + (PMNewsSpf.getInstance().isMember()
                                            ? listBean.getInfo1().getMemberPrice().getPrice()
                                            : listBean.getInfo1().getUserPrice().getPrice()));
                                    // Outside the window, or with an empty end time, only the
                                    // chosen bean's full price is shown and both secondary views
                                    // are hidden.
                                    viewHolder.priceTv1.setTextColor(Color.parseColor("#fc4825"));
                                    viewHolder.priceTv2.setVisibility(View.GONE);
                                    viewHolder.priceTv3.setVisibility(View.GONE);
                                }
                            }
                            break;
                    }
                    break;
            }
        }

        /**
         * Card holder stored in each grid cell's tag. Its fields are filled once at inflation and
         * rebound on every refreshItem.
         */
        final class ViewHolder {
            RoundedImageView courseImg;
            TextView courseTitle;
            TextView priceTv1, priceTv2, priceTv3;
            TextView liveTick, youhuiTick;
        }
    }

    /**
     * Row holder for the outer list. It is static and separate from the grid's holder, and is
     * reached from getView through each row's tag.
     */
    static class ViewHolder {
        private TextView textView;
        private InnerGridView gridView;
        private LinearLayout moreLayout;
    }
}
