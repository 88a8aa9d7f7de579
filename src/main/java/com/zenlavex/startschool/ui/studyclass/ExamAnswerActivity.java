/*
 * Runs a paged quiz from the task reply passed in the launching Intent's bundle. The question list
 * goes to the fragment adapter behind the ViewPager, and to a six-column number grid inside the
 * expandable view that marks the current and answered questions. Each page change updates the
 * title, the bottom buttons and the grid highlight. Bus events record the chosen option for each
 * page index and count unanswered questions, enabling submit when none remain. The mode field
 * picks the last page's button, and redo switches the mode and rebuilds through initData; the bus
 * registration in onCreate is paired with unregister in onDestroy.
 */
package com.zenlavex.startschool.ui.studyclass;

import com.zenlavex.startschool.entity.classbean.TaskReply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.lib.wrapper.OnPageChangeListenerWrapper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.adapter.ExamAnswerFragmentAdapter;
import com.zenlavex.startschool.adapter.ExamSelectNumAdapter;
import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;
import com.zenlavex.startschool.event.ExamItemIsChoiceEvent;
import com.zenlavex.startschool.event.ExamOptionsChangeEvent;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.common.widget.ExpandView;

import java.util.HashMap;
import java.util.List;

/**
 * 类：作业测验答题界面
 */

public class ExamAnswerActivity extends AppBaseUiActivity implements View.OnClickListener {
    @BindView(R.id.expand_view)
    ExpandView mExpandView;
    @BindView(R.id.vp_exam_content)
    ViewPager mVpExamContent;
    @BindView(R.id.tv_last_subject)
    TextView mTvLastSubject;
    @BindView(R.id.tv_next_subject)
    TextView mTvNextSubject;
    @BindView(R.id.tv_exam_submit)
    TextView mTvExamSubmit;
    @BindView(R.id.tv_reset_test)
    TextView mTvResetTest;
    @BindView(R.id.tv_return_teaching)
    TextView mTvReturnTeaching;
    /**
     * Stays 0 when the detail or question list is missing or empty, so the title then reads
     * "题目1/0".
     */
    int paperNum;  //总题数
    /**
     * Moves by one per ExamItemIsChoiceEvent; submit is enabled only once it is no longer above 0.
     */
    int unAnswerNum; //未答题数
    TaskReply<ExamTaskDetailBean> mTaskDetailBean;
    List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean> paperModelInfoBeanList;
    private ExamAnswerFragmentAdapter mExamAnswerFragmentAdapter;
    private ExamSelectNumAdapter mExamSelectNumAdapter;
    /**
     * Read from the bundle and set to 1 by the redo button; only the last-page buttons and
     * getState() read it.
     */
    int state = 0; //0 ：刚进入做测验  1：重新做  2：查看
    /**
     * Keys are zero-based page indices and values the option string from the latest
     * ExamOptionsChangeEvent for that page; a later event for the same page overwrites the earlier
     * one.
     */
    HashMap<Integer ,String>  answerRecordMap;
    String mCourseId;//返回教学安排需要
    String mCourseName;//返回教学安排需要
    /**
     * Bundle.getInt gives 0 when the key is absent, as with the first showPage, so no jump happens
     * then.
     */
    int mLookPosition = 0; //从0开始

    /**
     * Packs the reply and mode into a nested bundle under "bundle", which onCreate unpacks;
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
     */
    public static void showPage(Context context, TaskReply<ExamTaskDetailBean> taskDetailBean, int state) {
        Intent intent = new Intent(context, ExamAnswerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("taskDetailBean", taskDetailBean);
        bundle.putInt("state", state);
        intent.putExtra("bundle", bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**查看的时候调用 **/
    public static void showPage(Context context, TaskReply<ExamTaskDetailBean> taskDetailBean, int state,int lookPosition,HashMap<Integer ,String> answerRecordMap) {
        Intent intent = new Intent(context, ExamAnswerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("taskDetailBean", taskDetailBean);
        bundle.putSerializable("RecordMap", answerRecordMap);
        bundle.putInt("state", state);
        bundle.putInt("lookPosition",lookPosition); //从0开始
        intent.putExtra("bundle", bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_answer);
        ButterKnife.bind(this);
        BusHelper.getInstance().register(this);
        // Both showPage helpers put this nested bundle, and the lines below read it without a null
        // check.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mTaskDetailBean = (TaskReply<ExamTaskDetailBean>) bundle.getSerializable("taskDetailBean");
        state = bundle.getInt("state");
        mLookPosition = bundle.getInt("lookPosition");
        answerRecordMap = (HashMap<Integer, String>) bundle.getSerializable("RecordMap");
        // With no map passed in, an empty one is made so the bus handlers can store into it.
        if(answerRecordMap == null){
            answerRecordMap = new HashMap<>();
        }
        // initData creates the grid adapter that the page listener added by setListener reads.
        initData();
        setListener();
        // The pager already starts at 0, so only later pages need a jump; the adapter check skips
        // this when no questions were loaded.
        if(mVpExamContent.getAdapter() != null && state == 2 && mLookPosition > 0){
            mVpExamContent.setCurrentItem(mLookPosition);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        // Only the detail and its question list are null-checked; getRESULT() and getTaskInfo()
        // must be non-null.
        if (mTaskDetailBean.getRESULT().getTaskInfo().getDetail() != null && mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getPaperModelInfo() != null) {
            paperModelInfoBeanList = mTaskDetailBean.getRESULT().getTaskInfo().getDetail().getPaperModelInfo();
            // initData also runs on redo, so unAnswerNum returns to the full count here; an empty
            // list leaves both counters at their earlier values.
            if (paperModelInfoBeanList.size() > 0) {
                paperNum = paperModelInfoBeanList.size();
                unAnswerNum = paperNum;
            }
            mCourseId = String.valueOf(mTaskDetailBean.getRESULT().getTaskInfo().getCourseId());
            mCourseName = mTaskDetailBean.getRESULT().getTaskInfo().getName();
        }
        updateTitle("题目1/" + paperNum);
        //设置列表展开占届满的高度
        RecyclerView recyclerView = mExpandView.getRecyclerView();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.px6);
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.px6);
        recyclerView.setLayoutParams(layoutParams);
        // Six number cells per row; the shown height is the sum of two dimension resources.
        mExpandView.setLayoutManager(new GridLayoutManager(ExamAnswerActivity.this, 6)).
                setShowHeight(getResources().getDimensionPixelSize(R.dimen.px700) + getResources().getDimensionPixelSize(R.dimen.px160));

        mExamAnswerFragmentAdapter = new ExamAnswerFragmentAdapter(getSupportFragmentManager());
        // Keeps one page on each side of the current page alive.
        mVpExamContent.setOffscreenPageLimit(1);
        // With no questions the pager gets no adapter and the grid gets none either, which
        // onCreate and showQuestionByPosition check for.
        if (paperModelInfoBeanList != null && paperModelInfoBeanList.size() > 0) {
            mExamAnswerFragmentAdapter.setQuestionsBeans(paperModelInfoBeanList);
            mVpExamContent.setAdapter(mExamAnswerFragmentAdapter);
            //展示所有选择题的状态列表
            mExamSelectNumAdapter = new ExamSelectNumAdapter(ExamAnswerActivity.this,paperModelInfoBeanList);
            mExpandView.getRecyclerView().setAdapter(mExamSelectNumAdapter);
        }
        // The resource is a format string filled with the unanswered count; with 10 questions it
        // shows 10, and submit starts disabled.
        String commitUnAnswerNum = getResources().getString(R.string.commit_un_answer_num);
        mTvExamSubmit.setText(String.format(commitUnAnswerNum,unAnswerNum));
        mTvExamSubmit.setEnabled(false);
        //选择题列表
        setRightIconTextView(getResources().getString(R.string.ic_xuanti), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mExpandView.isExpand()) {
                    mExpandView.collapse();
                } else {
                    mExpandView.expand();
                }
            }
        });
    }

    private void setListener() {
        mTvLastSubject.setOnClickListener(this);
        mTvNextSubject.setOnClickListener(this);
        mTvExamSubmit.setOnClickListener(this);
        mTvResetTest.setOnClickListener(this);
        mTvReturnTeaching.setOnClickListener(this);
        // The first page of several shows only next, middle pages show previous and next, and the
        // last page shows previous plus the mode button (return for 0, submit for 1, redo for 2).
        // With 5 questions, position 4 takes the last branch. With one question, position 0 equals
        // size - 1, so only the last branch runs.
        mVpExamContent.setOnPageChangeListener(new OnPageChangeListenerWrapper() {
            @Override
            public void onPageSelected(int position) {
                updateTitle("题目" + (position + 1) + "/" + paperNum);
                //根据页码切换底部按钮的显示
                if (position == 0 && paperModelInfoBeanList.size() > 1) {
                    mTvLastSubject.setVisibility(View.GONE);
                    mTvNextSubject.setVisibility(View.VISIBLE);
                    mTvExamSubmit.setVisibility(View.GONE);
                    mTvResetTest.setVisibility(View.GONE);
                    mTvReturnTeaching.setVisibility(View.GONE);
                } else if (position >= 1 && position < paperModelInfoBeanList.size() - 1) {
                    mTvLastSubject.setVisibility(View.VISIBLE);
                    mTvNextSubject.setVisibility(View.VISIBLE);
                    mTvExamSubmit.setVisibility(View.GONE);
                    mTvResetTest.setVisibility(View.GONE);
                    mTvReturnTeaching.setVisibility(View.GONE);
                } else if (position == paperModelInfoBeanList.size() - 1) {
                    mTvLastSubject.setVisibility(View.VISIBLE);
                    mTvNextSubject.setVisibility(View.GONE);
                    if(state == 0) {
                        mTvReturnTeaching.setVisibility(View.VISIBLE);
                    }else if(state == 1){
                        mTvExamSubmit.setVisibility(View.VISIBLE);
                    }else if (state == 2){
                        mTvResetTest.setVisibility(View.VISIBLE);
                    }
                }
                //选择题状态变化
                int currSelectPosition = mExamSelectNumAdapter.getCurrSelectPosition();
                mExamSelectNumAdapter.setCurrSelectPosition(position);
                mExamSelectNumAdapter.notifyItemChanged(currSelectPosition);
                mExamSelectNumAdapter.notifyItemChanged(position);
            }
        });
    }

    @Subscribe
    public void OptionsChange(ExamOptionsChangeEvent event) {
        // The grid's current index is kept equal to the pager page by onPageSelected, so the
        // option is filed under the page on screen.
        answerRecordMap.put( mExamSelectNumAdapter.getCurrSelectPosition(),event.options);
    }

    @Subscribe
    public void ItemIsChoiceChange(ExamItemIsChoiceEvent event) {
        // With 3 questions, two "chosen" events bring the count to 1 and keep submit disabled
        // showing 1. The third brings it to 0, and the text becomes "提交" and is enabled; an
        // "unchosen" event adds one back.
        mExamSelectNumAdapter.changeStatusPosition(mExamSelectNumAdapter.getCurrSelectPosition(),event.mIsChoice);
        if(event.mIsChoice)unAnswerNum--;else unAnswerNum++;
        if(unAnswerNum > 0){
            String commitUnAnswerNum = getResources().getString(R.string.commit_un_answer_num);
            mTvExamSubmit.setText(String.format(commitUnAnswerNum,unAnswerNum));
            mTvExamSubmit.setEnabled(false);
        }else{
            mTvExamSubmit.setText("提交");
            mTvExamSubmit.setEnabled(true);
        }
    }

    /**
     * Collapses the grid if open, then moves the pager; it does nothing when no questions were
     * loaded.
     */
    public void showQuestionByPosition(int position) {
        if (mVpExamContent.getAdapter() != null) {
            if (mExpandView.isExpand())mExpandView.collapse();
            mVpExamContent.setCurrentItem(position);
        }
    }

    /**
     * Returns null for a null or empty list; otherwise the position must be in range, or List.get
     * throws.
     */
    public ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean getPaperModelByPosition(int position) {
        if (paperModelInfoBeanList != null && paperModelInfoBeanList.size() > 0) {
            return paperModelInfoBeanList.get(position);
        }
        return null;
    }

    /**
     * Returns null when the map is empty or has no entry for the position.
     */
    public String getAnswerRecordByPosition(int position) {
        if(answerRecordMap != null && answerRecordMap.size() > 0){
            return answerRecordMap.get(position);
        }
        return null;
    }

    public int getState(){
        return state;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_last_subject: //上一页
                // ViewPager clamps the index, so pressing at either end stays on the same page.
                mVpExamContent.setCurrentItem(mVpExamContent.getCurrentItem()-1);
                break;
            case R.id.tv_next_subject:
                mVpExamContent.setCurrentItem(mVpExamContent.getCurrentItem()+1);
                break;
            case R.id.tv_exam_submit:
                // Hands the recorded answers to the result screen and finishes this one.
                ExamResultActivity.showPage(ExamAnswerActivity.this,mTaskDetailBean,answerRecordMap);
                finish();
                break;
            case R.id.tv_reset_test:  //重做测验
                // Redo starts mode 1 with a fresh empty answer map; initData rebuilds both
                // adapters and resets the counter before the pager returns to the first page.
                state = 1;
                answerRecordMap = new HashMap<Integer, String>();
                mTvResetTest.setVisibility(View.GONE);
                mTvLastSubject.setVisibility(View.GONE);
                mTvNextSubject.setVisibility(View.VISIBLE);
                initData();
                mVpExamContent.setCurrentItem(0);
                break;
            case R.id.tv_return_teaching: //返回教学安排
                TeachingArrangementActivity.showPage(ExamAnswerActivity.this,  mCourseId, mCourseName);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register in onCreate, so the bus stops calling the handlers on this activity.
        BusHelper.getInstance().unregister(this);
    }
}
