/*
 * Shows the user's notification messages as a refreshable, paged list, with a header button that
 * marks all of them read. loadData pages backwards in time through the shared fields `list` and
 * `lastTimestamp`: a refresh starts the cursor at the current time, and a load-more resumes from
 * the last entry of the previous page. Each row shows the message text and is coloured by its read
 * flag. A tap greys the row and then chooses a destination from the message type, course type,
 * player type and open type. For one open type, a logged-in user first goes through a permission
 * check in isCanWatch that picks a teacher, student or detail page.
 */
package com.zenlavex.startschool.ui.frag;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenlavex.base.adapter.BaseRecyclerViewAdapter;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.bdspplayer.VideoPlayActivity;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.entity.MyMsgEntity;
import com.zenlavex.startschool.entity.classbean.CanWatchBean;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.AllCourseActivity;
import com.zenlavex.startschool.ui.BindPhoneActivity;
import com.zenlavex.startschool.ui.BuyCourseActivity;
import com.zenlavex.startschool.ui.BuyMemberActivity;
import com.zenlavex.startschool.ui.CourseDetailActivity;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;
import com.zenlavex.startschool.ui.KnowledgeActivity;
import com.zenlavex.startschool.ui.LiveCourseDetailActivity;
import com.zenlavex.startschool.ui.MainActivity;
import com.zenlavex.startschool.ui.MyCourseActivity;
import com.zenlavex.startschool.ui.MyFeedBackActivity;
import com.zenlavex.startschool.ui.MyInviteNumActivity;
import com.zenlavex.startschool.ui.OffLineCourseActivity;
import com.zenlavex.startschool.ui.RegisterCourseActivity;
import com.zenlavex.startschool.ui.SingleLiveCourseDetailActivity;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.base.BaseListFragment;
import com.zenlavex.startschool.ui.base.BaseRefreshAndLoadMoreListFragment;
import com.zenlavex.startschool.ui.studyclass.StudentStudyPageActivity;
import com.zenlavex.startschool.ui.studyclass.StudyCourseDetailActivity;
import com.zenlavex.startschool.ui.studyclass.TeacherPageActivity;
import com.zenlavex.startschool.util.BizUtils;

import java.util.List;

/**
 *
 * 消息列表
 */
public class MyMsgFragment extends BaseRefreshAndLoadMoreListFragment<MyMsgEntity.ListBean> {
    /**
     * Besides sizing each request, PS is the end-of-data test in loadData: a successful page with
     * fewer than 30 items stops further load-more.
     */
    private int PS = 30;//每页的大小
    /**
     * Holds only the latest page returned by a successful call, not every loaded row. A successful
     * empty page replaces it with an empty list, so the next load-more keeps the previous
     * lastTimestamp. A failed call leaves it unchanged.
     */
    private List<MyMsgEntity.ListBean> list=null;
    /**
     * Cursor sent with every getMyMsgList request. A refresh resets it to
     * System.currentTimeMillis(), and a load-more moves it to the last row's send time.
     */
    private long lastTimestamp;

    @Override
    protected void afterInitView(View contentView) {
        super.afterInitView(contentView);
        // The unread count comes from the hosting activity's intent and defaults to 0 when the
        // extra is absent. In that case the header button below starts greyed and disabled.
        int unReadCount=getActivity().getIntent().getIntExtra("unReadCount",0);
        View headView= LayoutInflater.from(mContext).inflate(R.layout.layout_mymsg_headview,null);
        // The header is inflated without a parent, so its width is forced to at least the window
        // width so that it spans the list.
        headView.setMinimumWidth(UiUtils.getWindowWidth(mContext));
        final TextView tagTv=(TextView)headView.findViewById(R.id.tagmsg);
        tagTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // On success the button is greyed and disabled, so the request is not sent again.
                // On failure it stays enabled so the user can retry. Only the header changes here;
                // rows already on screen keep their current colours until they are rebound with
                // new data.
                CourseApis.getInstance(mContext, getAppBaseActivity()).tagReadAll(TAG, new BaseApi.OnApiResponseListener<String>() {
                    @Override
                    public void onApiResponse(ApiEntity<String> result) {
                        if(result.isOk()){
                            tagTv.setTextColor(getResources().getColor(R.color.gray_999));
                            tagTv.setBackgroundResource(R.drawable.shape_allmsgread_haveread);
                            tagTv.setEnabled(false);
                        }else {
                            tagTv.setEnabled(true);
                        }

                    }
                });
            }
        });
        addHeaderView(headView);
        // Applies the same greyed, disabled state that a successful mark-all-read produces,
        // because there is nothing unread to mark.
        if(unReadCount==0){
            tagTv.setTextColor(getResources().getColor(R.color.gray_999));
            tagTv.setBackgroundResource(R.drawable.shape_allmsgread_haveread);
            tagTv.setEnabled(false);
        }

    }


    @Override
    protected void loadData(final BaseListFragment.OnListDataResultListener dataResultListener, boolean isRefresh) {
        // A refresh shows the loading animation and restarts the cursor at the current time, so
        // the first page holds the newest messages.
        if (isRefresh) {
            showAVLoading();
            lastTimestamp=System.currentTimeMillis();
        } else {
            if(list!=null &&list.size()>0){
                // Load-more takes the send time of the last (oldest) entry of the last fetched page
                // as the cursor.
                lastTimestamp= list.get(list.size()-1).getSendTime();
            }

        }


        // Example: a refresh at time T asks for up to 30 messages with cursor T. If 30 come back,
        // the next load-more sends the send time of the 30th item as the cursor.
        CourseApis.getInstance(mContext,getActivity()).getMyMsgList(TAG, lastTimestamp, PS, new BaseApi.OnApiResponseListener<MyMsgEntity>() {
            @Override
            public void onApiResponse(ApiEntity<MyMsgEntity> result) {
                List<MyMsgEntity.ListBean> listBeanList = null;
                if (result.isOk()) {
                    // The new page replaces `list`, so the following load-more takes its cursor
                    // from this page's last item.
                    listBeanList = result.getResult().getList();
                    list=listBeanList;
                    // An empty page means different things by mode. On a refresh it shows the
                    // empty-state view, and on a load-more it marks the end of the data.
                    if (ArrayUtils.isEmpty(listBeanList)) {
                        if (isRefresh) showErrorView("", "您还没有任何消息通知", false);
                        else markListDataEnd();
                    } else if (listBeanList.size() < PS) {

                        // Example: a page of 12 items (fewer than 30) is shown and also ends
                        // paging. A full page of 30 allows another load-more, which may then
                        // return empty and end the list there.
                        markListDataEnd();
                    }
                } else {
                    // A failed call shows the network error view in both refresh and load-more
                    // mode, and listBeanList stays null.
                    showErrorView("", "网络不可达");
                }

                // The listener is called in every branch, including with null after a failure.
                // closeAVLoading also runs after a load-more, which did not show the loading view.
                dataResultListener.onListDataResult(listBeanList);
                closeAVLoading();
            }
        });
    }

    @Override
    public int getListItemLayoutId(int viewType) {
        return R.layout.item_msg;
    }

    @Override
    public void onBindData(BaseRecyclerViewAdapter.RecyclerViewHolder holder, int position, final MyMsgEntity.ListBean posData) {
        TextView title=(TextView)holder.viewById(R.id.item_mymsg_msgtitle);
        TextView timeTv=(TextView)holder.viewById(R.id.item_mymsg_time);
        // The subject and the notification content are each trimmed and joined with no separator
        // between them.
        String object=posData.getObject();

        title.setText(object.trim() + posData.getNotifyContent().trim());
        timeTv.setText(posData.getSendTimeStr());


        // An unRead value of 0 draws the title grey and 1 draws it dark. Any other value sets no
        // colour, so the view keeps whatever colour it last had.
        switch (posData.getUnRead()){
            case 0:
                title.setTextColor(getResources().getColor(R.color.gray_999));
                break;
            case 1:
                title.setTextColor(getResources().getColor(R.color.light_black));
                break;
        }

    }

    @Override
    public void onItemClick(View itemView, int position, final MyMsgEntity.ListBean data) {

        // Greys only this row's title view at once, whatever the type. The bound data object is
        // not changed here.
        TextView titleTv=itemView.findViewById(R.id.item_mymsg_msgtitle);
        titleTv.setTextColor(getResources().getColor(R.color.gray_999));


        // Each type not handled below has no effect beyond the greying above.
        switch (data.getType()) {


            case  1:
            case 10:
            case 19:

                // Course types 1 and 2 open a video player chosen by playerType 0 or 1, with
                // relativeId as the id. Course types 3 to 6 open the course detail page. Other
                // course types, or other player types, open nothing.
                switch (data.getCourseType()) {
                    case 1:
                    case 2:

                        switch (data.getPlayerType()) {
                            case 0:
                                VideoPlayActivity.showPage(mContext, String.valueOf(data.getRelativeId()));
                                break;
                            case 1:
                                BlwsPlayerActivity.showPage(mContext, String.valueOf(data.getRelativeId()));
                                break;
                        }

                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        CourseDetailActivity.showPage(mContext, String.valueOf(data.getRelativeId()));
                        break;
                }
                break;


            case 3:
            case 17:
            case 20:
            case 21:
                // Opens the web page only for a non-null, non-empty URL. Type 9 below opens its
                // URL without this check.
                if (!"".equals(data.getUrl()) && data.getUrl() != null) {
                    DefaultWebViewActivity.showPage(getAppBaseActivity(), "", data.getUrl());
                }
                break;

            case 4:
            case 6:
            case 7:
            case 8:
                // Types 4, 6, 7 and 8 return to the main screen on page index 1, started through
                // mContext with FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("key_pageindex", 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                break;
            case 5:

                // Opens the purchase page only for an unpaid course. A paid one does nothing on
                // tap.
                if(!data.isPayed()){
                    BuyCourseActivity.showPage(getAppBaseActivity(), String.valueOf(data.getRelativeId()), -1);

                }
                break;
            case 9:
                DefaultWebViewActivity.showPage(getAppBaseActivity(), "", data.getUrl());
                break;

            case 12:
                // Type 12 opens main page index 1 only for members, and sets no intent flags. For
                // non-members the tap does nothing.
                if(PMNewsSpf.getInstance().isMember()) {
                    Intent i = new Intent(getActivity(), MainActivity.class);
                    i.putExtra("key_pageindex", 1);
                    getActivity().startActivity(i);
                }
                break;

            case  18:

                // openType is a string parsed with Integer.valueOf, which throws
                // NumberFormatException on non-numeric text or null. Values not listed below open
                // nothing.
                switch (Integer.valueOf(data.getOpenType())){
                    // Open types 1 and 3 return to main page index 1 or 0, clearing activities
                    // above it.
                    case 1:
                        Intent intent1 = new Intent(getActivity(), MainActivity.class);
                        intent1.putExtra("key_pageindex", 1);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent1);
                        break;
                    case 2:
                        // Open types 2 and 4 both open the membership purchase page, passing false
                        // and true respectively.
                        BuyMemberActivity.showPage(mContext,false);
                        break;
                    case 3:
                        Intent intent2 = new Intent(getActivity(), MainActivity.class);
                        intent2.putExtra("key_pageindex", 0);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent2);
                        break;
                    case 4:
                        BuyMemberActivity.showPage(getActivity(),true);
                        break;
                    case 5:
                        // When openInfo is present it is handed to the player chosen by
                        // playerType. Without it, the course detail page opens by relativeId
                        // instead.
                        if(data.getOpenInfo()!=null){
                            switch (data.getPlayerType()){

                                case 0:
                                    VideoPlayActivity.showPage(getActivity(),data.getOpenInfo());
                                    break;
                                case 1:
                                    BlwsPlayerActivity.showPage(getActivity(),data.getOpenInfo());
                                    break;
                            }
                        }else{
                            CourseDetailActivity.showPage(getActivity(), String.valueOf(data.getRelativeId()));
                        }
                        break;
                    case 8:
                        if (!"".equals(data.getOpenInfo()) && data.getOpenInfo() != null) {
                            DefaultWebViewActivity.showPage(getAppBaseActivity(), "", data.getOpenInfo());
                        }
                        break;
                    case 9:
                        // Open types 9 and 11 open the registration page with arguments 0 and 1.
                        RegisterCourseActivity.showPage(mContext, 0);
                        break;
                    case 10:
                        Intent intent6 = new Intent(mContext, OffLineCourseActivity.class);
                        // openInfo "1" to "4" map to image positions 0 to 3. Other values, and a
                        // null openInfo, start the page with no key_imgpos.
                        switch (String.valueOf(data.getOpenInfo())) {
                            case "1":
                                intent6.putExtra("key_imgpos", 0);
                                break;
                            case "2":
                                intent6.putExtra("key_imgpos", 1);
                                break;
                            case "3":
                                intent6.putExtra("key_imgpos", 2);
                                break;
                            case "4":
                                intent6.putExtra("key_imgpos", 3);
                                break;

                        }
                        intent6.putExtra("from", "offline");
                        mContext.startActivity(intent6);
                        break;
                    case 11:
                        RegisterCourseActivity.showPage(mContext, 1);
                        break;
                    case 12:
                        AllCourseActivity.showPage(getAppBaseActivity(), data.getOpenInfo(), "-1", 0, 0);
                        break;
                    case 13:
                        // Open types 13 and 14 both open main page index 2 and differ only in
                        // liveIndex, 0 or 1.
                        Intent intent22 = new Intent(getActivity(), MainActivity.class);
                        intent22.putExtra("key_pageindex", 2);
                        intent22.putExtra("liveIndex",0);
                        intent22.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent22);
                        break;
                    case 14:

                        Intent intent24 = new Intent(mContext, MainActivity.class);
                        intent24.putExtra("key_pageindex",2);
                        intent24.putExtra("liveIndex",1);
                        intent24.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent24);

                        break;
                    case 15:
                        Intent intent25 = new Intent(mContext, MainActivity.class);
                        // Open type 15 opens main page index 3.
                        intent25.putExtra("key_pageindex", 3);
                        intent25.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent25);
                        break;
                    case 16:
                        // Open types 16 to 19 each need BizUtils.checkLogin to return true. When
                        // it returns false, no page is started from here.
                        if(BizUtils.checkLogin(getAppBaseActivity())){
                            Intent intent7 = new Intent(mContext, MyCourseActivity.class);
                            intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent7);
                        }

                        break;
                    case 17:
                        if(BizUtils.checkLogin(getAppBaseActivity())) {
                            Intent intent8 = new Intent(mContext, MyInviteNumActivity.class);
                            intent8.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent8);
                        }
                        break;
                    case 18:
                        if(BizUtils.checkLogin(getAppBaseActivity())) {
                            Intent intent9 = new Intent(mContext, MyFeedBackActivity.class);
                            intent9.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent9);
                        }
                        break;
                    case 19:
                        if(BizUtils.checkLogin(getAppBaseActivity())) {
                            Intent intent10 = new Intent(mContext, BindPhoneActivity.class);
                            intent10.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent10);
                        }
                        break;
                    case 20:
                        // openInfo is used as the live course id. A liveCourseType of 0 opens the
                        // single-course page and 1 opens the other live detail page. Other values
                        // open nothing.
                        switch (data.getLiveCourseType()) {
                            case 0:

                                SingleLiveCourseDetailActivity.showPage(mContext, data.getOpenInfo());
                                break;
                            case 1:

                                LiveCourseDetailActivity.showPage(mContext, data.getOpenInfo());

                                break;
                        }
                        break;
                    case 21:
                        // Open type 21 passes openInfo unchanged to the knowledge page.
                        KnowledgeActivity.showPage(mContext,data.getOpenInfo());
                        break;
                    case 22:

                        // A logged-in user goes through the permission check first. Otherwise the
                        // course detail page opens directly, so isCanWatch only runs when user
                        // info is expected to be present.
                        if (PMNewsSpf.getInstance().isUserLogin()) {
                            isCanWatch(getAppBaseActivity(), String.valueOf(data.getRelativeId()), "");
                        } else {
                            StudyCourseDetailActivity.showPage(getAppBaseActivity(), String.valueOf(data.getRelativeId()));
                        }
                        break;
                }
                break;
        }


    }

    /**
     * Shows a blocking loading dialog, asks the study API whether the current user may watch
     * courseId, and opens a page based on the answer. The only caller passes an empty courseName.
     */
    private void isCanWatch(final AppBaseActivity activity, final String courseId, final String courseName) {
        activity.showLoadingDialog(getString(R.string.get_class_jurisdiction));

        // The user id comes from the stored user info, which is why the caller checks isUserLogin
        // before calling this method.
        StudyApis.getInstance(activity).isCanWatch(TAG, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), courseId, new BaseApi.OnApiResponseListener<CanWatchBean>() {
            @Override
            public void onApiResponse(ApiEntity<CanWatchBean> result) {
                // The dialog is closed first, in every outcome, before any page is opened or any
                // toast is shown.
                activity.closeLoadingDialog();
                if (result.isOk()) {

                    // The teacher role comes before watch permission. Example: for isClassTeacher
                    // false, isCanWatch true and isIsSignUp false, the course detail page opens.
                    // Only a non-teacher who can watch and is signed up reaches the student study
                    // page.
                    if (result.getResult().isClassTeacher()) {
                        TeacherPageActivity.showPage(activity, courseId,courseName);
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
                    // A failure opens no page. Code 300 shows a server-error toast, and every
                    // other failure shows a generic retry toast.
                    if (result.getCode() == 300) {

                        activity.showToast("服务器异常，请稍后重试");
                    } else
                        activity.showToast("获取学习课程权限失败，请重试");
                }
            }
        });
    }


}
