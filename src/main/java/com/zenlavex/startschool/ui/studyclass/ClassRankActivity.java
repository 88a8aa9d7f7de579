/*
 * Shows a course's class ranking in pages: the top three entries fill a header, the rest fill a
 * list below it, and a separate row shows the current user's own rank. onCreate reads the course
 * id, initView wires the scroll, pull-to-refresh and retry listeners, and getDataFromNet requests
 * page PN. The response callback drops stale replies by checking loadGeneration. For page 1 it
 * calls setFirstData, which calls setThreeInfo; later pages are appended to otherRankList. PN,
 * loadEnd, loadGeneration and otherRankList are shared between the listeners and the callback, and
 * a PN value of 1 always means a full reload.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib.widget.ultraptr.PtrClassicFrameLayout;
import com.zenlavex.lib.widget.ultraptr.PtrFrameLayout;
import com.zenlavex.lib.widget.ultraptr.PtrUIHandlerWrapper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.adapter.RankListAdapter;
import com.zenlavex.common.entity.studycenter.studyclass.StudyRankBean;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.startschool.widget.LoadMoreListView;
import com.zenlavex.startschool.widget.SmartScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @Title ClassRankActivity
 * @Package com.zenlavex.startschool.ui.studyclass
 * @Description 班级排名界面
 */

public class ClassRankActivity extends AppBaseUiActivity {

    /**
     * Page to request next: bottom scrolling increments it, pull-to-refresh and retry reset it to
     * 1, and a failed later page steps it back by one.
     */
    int PN = 1;
    String courseId;
    /**
     * Set once a page returns fewer than 20 entries or none; it stops bottom scrolling from
     * requesting more until a page-1 request clears it.
     */
    boolean loadEnd;
    /**
     * Incremented on each page-1 request, and each request captures the value it was sent with.
     * Example: page 3 is in flight with generation 2, the user refreshes and the value becomes 3,
     * so the page-3 reply sees 2 != 3 and is ignored.
     */
    int loadGeneration;
    StudyRankBean mStudyRankBean;
    RankListAdapter rankListAdapter;
    LinearLayout mLlyRankChampion;
    LinearLayout mLlyRankSecond;
    LinearLayout mLlyRankThree;
    CircleImageView mCivFirst;
    CircleImageView mCivSecond;
    CircleImageView mCivThree;
    TextView mTvFirstName;
    TextView mTvSecondName;
    TextView mTvThreeName;
    TextView mTvFirstTaskNum;
    TextView mTvSecondTaskNum;
    TextView mTvThreeTaskNum;
    /**
     * The list passed to the adapter: ranks after the top three, added to in place and redrawn
     * with notifyDataSetChanged.
     */
    List<StudyRankBean.StudyRankListBean> otherRankList = new ArrayList<>();
    @BindView(R.id.lly_rank_content)
    LinearLayout mLlyRankContent;
    @BindView(R.id.refresh_layout)
    PtrClassicFrameLayout mRefreshLayout;
    @BindView(R.id.mscrollView)
    SmartScrollView mScrollView; // 需要自定义的ScrollView
    @BindView(R.id.rcy_rank)
    LoadMoreListView mRcyRank;
    @BindView(R.id.tv_my_rank)
    TextView mTvMyRank;
    @BindView(R.id.civ_my_avatar)
    CircleImageView mCivMyAvatar;
    @BindView(R.id.tv_my_name)
    TextView mTvMyName;
    @BindView(R.id.tv_my_task_num)
    TextView mTvMyTaskNum;
    @BindView(R.id.lly_my_rank)
    LinearLayout mLlyMyRank;
    @BindView(R.id.error_page_icon_tv)
    IconTextView mErrorPageIconTv;
    @BindView(R.id.error_img_view)
    ImageView mErrorImgView;
    @BindView(R.id.error_page_msg_tv)
    TextView mErrorPageMsgTv;
    @BindView(R.id.error_page_retry_tv)
    TextView mErrorPageRetryTv;
    @BindView(R.id.error_page_see_more_course)
    TextView mErrorPageSeeMoreCourse;
    @BindView(R.id.common_error_layout)
    LinearLayout mCommonErrorLayout;



    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context; onCreate reads the
     * course id back from "key_courseId".
     */
    public static void showPage(Context context, String courseId) {
        Intent i = new Intent(context, ClassRankActivity.class);
        i.putExtra("key_courseId", courseId);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_rank);
        // Binding must come before initView, which uses the bound fields.
        ButterKnife.bind(this);

        courseId = getIntent().getStringExtra("key_courseId");

        initView();

        getDataFromNet();
    }

    private void initView() {

        mScrollView.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {// 刷新和加载时禁止下拉
                // Pull-to-refresh stays disabled while the user is away from the top, so a page-1
                // reload cannot start in the middle of a page load.
                mRefreshLayout.setEnabled(false);

                if (!loadEnd) {
                    // The page number is raised before the request; the callback lowers it again
                    // if the request fails.
                    PN += 1;
                    mRcyRank.addLoadingView();
                    getDataFromNet();
                }
            }

            @Override
            public void onScrolledToTop() {
                mRefreshLayout.setEnabled(true);
            }

            @Override
            public void onScrolledNotTopNotEnd() {
                mRefreshLayout.setEnabled(false);
            }
        });

        mRefreshLayout.addPtrUIHandler(new PtrUIHandlerWrapper() {
            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {
                // The refresh only reloads when the layout is enabled, which happens only after a
                // scroll to the top.
                if (mRefreshLayout.isEnabled()) {
                    PN = 1;
                    getDataFromNet();
                }
            }
        });

        // Inflating with the list as parent but not attaching it gives correct layout params; as a
        // header it scrolls above the other ranks.
        View mHeaderView = getLayoutInflater().inflate(R.layout.layout_rank_three, mRcyRank, false);

        initHeadView(mHeaderView);

        mRcyRank.addHeaderView(mHeaderView);
        rankListAdapter = new RankListAdapter(this, otherRankList);
        mRcyRank.setAdapter(rankListAdapter);

        // Retry restores the content view and reloads from page 1.
        mErrorPageRetryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLlyRankContent.setVisibility(View.VISIBLE);
                mCommonErrorLayout.setVisibility(View.GONE);
                PN = 1;
                getDataFromNet();
            }
        });
    }

    /**
     * Must run before any call to setThreeInfo, which writes to these header views.
     */
    private void initHeadView(View headView) {

        mLlyRankChampion = (LinearLayout) headView.findViewById(R.id.lly_rank_champion);
        mLlyRankSecond = (LinearLayout) headView.findViewById(R.id.lly_rank_second);
        mLlyRankThree = (LinearLayout) headView.findViewById(R.id.lly_rank_three);

        mCivFirst = (CircleImageView) headView.findViewById(R.id.civ_first);
        mCivSecond = (CircleImageView) headView.findViewById(R.id.civ_second);
        mCivThree = (CircleImageView) headView.findViewById(R.id.civ_three);

        mTvFirstName = (TextView) headView.findViewById(R.id.tv_first_name);
        mTvSecondName = (TextView) headView.findViewById(R.id.tv_second_name);
        mTvThreeName = (TextView) headView.findViewById(R.id.tv_three_name);

        mTvFirstTaskNum = (TextView) headView.findViewById(R.id.tv_first_task_num);
        mTvSecondTaskNum = (TextView) headView.findViewById(R.id.tv_second_task_num);
        mTvThreeTaskNum = (TextView) headView.findViewById(R.id.tv_three_task_num);

    }


    private void getDataFromNet() {

        // A page-1 request resets all paging state: new generation, empty list, no end footer and
        // loadEnd cleared.
        if (PN == 1) {
            loadGeneration++;
            showLoadingDialog();
            otherRankList.clear();
            mRcyRank.removeEndView();
            mRcyRank.setLoadEnd(false);
            loadEnd = false;
        }
        // PN and loadGeneration may change before the reply arrives, so the values this request
        // was sent with are kept here.
        final int requestPn = PN;
        final int generation = loadGeneration;
        StudyApis.getInstance(mContext).studyRank(TAG, PN, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), courseId,
                new BaseApi.OnApiResponseListener<StudyRankBean>() {
                    @Override
                    public void onApiResponse(ApiEntity<StudyRankBean> result) {
                        if (generation != loadGeneration) {
                            // A stale later-page reply still removes its loading footer so the
                            // footer does not stay on screen.
                            if (requestPn > 1) {
                                mRcyRank.setLoadCompleted();
                            }
                            return;
                        }

                        if (requestPn == 1) {
                            // The list is cleared again so it holds only this reply's data,
                            // whatever was added after the request was sent.
                            otherRankList.clear();
                            mRefreshLayout.refreshComplete();
                            if (result.isOk()) {
                                mStudyRankBean = result.getResult();

                                setFirstData();
                                // otherRankList no longer holds the top three, but the size test
                                // uses the full page. Example: 15 entries leave 12 in the list,
                                // and 15 < 20, so loading ends. With three or fewer entries the
                                // list is empty, this branch is skipped, and loadEnd stays false.
                                // A non-empty list also guarantees getStudyRank() is non-null
                                // here.
                                if (otherRankList.size() > 0
                                        && mStudyRankBean.getStudyRank().size() < 20) {
                                    loadEnd = true;
                                    mRcyRank.setLoadEnd(true);
                                    mRcyRank.addEndView();
                                }
                            } else {
                                // Code 300 shows the server-error text; any other failure shows
                                // the generic request-failed text. Both show the retry button.
                                if (result.getCode() == 300) {
                                    showErrorView("", getString(R.string.server_error), true);
                                    showToast(getString(R.string.server_error));
                                } else {
                                    showErrorView("", getString(R.string.request_data_fail), true);
                                    showToast(getString(R.string.request_data_fail));
                                }
                            }
                            rankListAdapter.notifyDataSetChanged();
                            closeLoadingDialog();
                        } else {
                            // The loading footer is removed whether the page succeeded or failed.
                            mRcyRank.setLoadCompleted();
                            if (result.isOk()) {
                                mStudyRankBean = result.getResult();
                                if (mStudyRankBean != null
                                        && mStudyRankBean.getStudyRank() != null
                                        && mStudyRankBean.getStudyRank().size() > 0) {
                                    otherRankList.addAll(mStudyRankBean.getStudyRank());
                                    // A page shorter than 20 entries is treated as the last one.
                                    if (mStudyRankBean.getStudyRank().size() < 20) {
                                        loadEnd = true;
                                        mRcyRank.setLoadEnd(true);
                                        mRcyRank.addEndView();
                                    }
                                } else {
                                    // An empty or missing page also ends paging.
                                    loadEnd = true;
                                    mRcyRank.setLoadEnd(true);
                                    mRcyRank.addEndView();
                                }
                                rankListAdapter.notifyDataSetChanged();
                            } else {
                                // A failed later page shows a toast and steps the page number
                                // back. The entries already loaded stay in the list.
                                PN -= 1;
                                showToast("加载失败，请重试");
                            }
                        }
                    }
                });
    }


    /**
     * Fills the header, list and user row from a page-1 result. If there are no entries, it shows
     * the no-rank-data error without a retry button.
     */
    private void setFirstData() {
        if (mStudyRankBean != null && mStudyRankBean.getStudyRank() != null && mStudyRankBean.getStudyRank().size() > 0) {
            mLlyRankContent.setVisibility(View.VISIBLE);
            mCommonErrorLayout.setVisibility(View.GONE);

            otherRankList.addAll(mStudyRankBean.getStudyRank());
            setThreeInfo(otherRankList);
            // The user's own row is shown only when the result includes the user's rank.
            if (mStudyRankBean.getUserStudyRank() != null) {
                mLlyMyRank.setVisibility(View.VISIBLE);
                // Appending "" turns the rank into a String for setText.
                mTvMyRank.setText(mStudyRankBean.getUserStudyRank().getRankNum() + "");
                mTvMyName.setText(mStudyRankBean.getUserStudyRank().getName());
                String taskNum = getResources().getString(R.string.complete_task_num);
                // complete_task_num is a format string that takes the task count.
                mTvMyTaskNum.setText(String.format(taskNum, mStudyRankBean.getUserStudyRank().getTaskNum()));
                ImageLoaderHelper.showImage(this, mCivMyAvatar, mStudyRankBean.getUserStudyRank().getAvartar(), R.drawable.nim_avatar_default);
            } else {
                mLlyMyRank.setVisibility(View.GONE);
            }
        } else {
            mCommonErrorLayout.setVisibility(View.VISIBLE);
            mLlyRankContent.setVisibility(View.GONE);
            showErrorView("", getString(R.string.no_rank_data), false);
        }
    }


    /**
     * Always called with otherRankList itself, so sorting and removals here change the list the
     * adapter shows.
     */
    private void setThreeInfo(List<StudyRankBean.StudyRankListBean> ranks) {

        Comparator<StudyRankBean.StudyRankListBean> comparator = new Comparator<StudyRankBean.StudyRankListBean>() {
            @Override
            public int compare(StudyRankBean.StudyRankListBean s1, StudyRankBean.StudyRankListBean s2) {
                // Sorts by rank number in ascending order. Example: ranks 1 and 3 give -2, so rank
                // 1 comes first.
                return s1.getRankNum() - s2.getRankNum();
            }
        };

        Collections.sort(ranks, comparator); // 对上一步得到的list进行排序

        // Header slots are only ever set to VISIBLE. With fewer than three entries, the unused
        // slots keep whatever visibility they had before.
        for (int i = 0; i < ranks.size(); i++) {
            if (i == 0) {
                mLlyRankChampion.setVisibility(View.VISIBLE);
                ImageLoaderHelper.showImage(this, mCivFirst, ranks.get(i).getAvartar(), R.drawable.nim_avatar_default);
                mTvFirstName.setText(ranks.get(i).getName());
                String taskNum = getResources().getString(R.string.complete_task_num);
                mTvFirstTaskNum.setText(String.format(taskNum, ranks.get(i).getTaskNum()));
            } else if (i == 1) {
                mLlyRankSecond.setVisibility(View.VISIBLE);
                ImageLoaderHelper.showImage(this, mCivSecond, ranks.get(i).getAvartar(), R.drawable.nim_avatar_default);
                mTvSecondName.setText(ranks.get(i).getName());
                String taskNum = getResources().getString(R.string.complete_task_num);
                mTvSecondTaskNum.setText(String.format(taskNum, ranks.get(i).getTaskNum()));
            } else if (i == 2) {
                mLlyRankThree.setVisibility(View.VISIBLE);
                ImageLoaderHelper.showImage(this, mCivThree, ranks.get(i).getAvartar(), R.drawable.nim_avatar_default);
                mTvThreeName.setText(ranks.get(i).getName());
                String taskNum = getResources().getString(R.string.complete_task_num);
                mTvThreeTaskNum.setText(String.format(taskNum, ranks.get(i).getTaskNum()));
            }
        }


        // 前三名显示在头部，列表中只保留其余名次
        if (ranks.size() > 3) {
            // Removing in descending order keeps the remaining indices stable. Example: from five
            // entries, removing 2, then 1, then 0 leaves the entries that were at 3 and 4.
            otherRankList.remove(2);
            otherRankList.remove(1);
            otherRankList.remove(0);
        } else {
            // Three or fewer entries all fit in the header, so nothing is left for the list.
            otherRankList.clear();
        }
    }

    /**
     * Hides the ranking content and shows the shared error layout. The image view is always made
     * visible, and errorIcon is set as text on the icon view.
     */
    public void showErrorView(String errorIcon, String errorMsg, boolean showRetry) {
        mLlyRankContent.setVisibility(View.GONE);
        mCommonErrorLayout.setVisibility(View.VISIBLE);

        mErrorImgView.setVisibility(View.VISIBLE);
        mErrorPageIconTv.setText(errorIcon);
        mErrorPageMsgTv.setText(errorMsg);
        mErrorPageRetryTv.setVisibility(showRetry ? View.VISIBLE : View.GONE);
    }


}
