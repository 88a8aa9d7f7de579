/*
 * Shows an exam task one question per page in a ViewPager, with a collapsible six-column grid of
 * question numbers for jumping between pages. The presenter unpacks the launch Bundle into shared
 * public state: the question list, the mode, the answer map and the unanswered count. The activity
 * reads and changes that state directly. RxBus events from the question pages record chosen
 * options and move the unanswered count, which decides whether submit is enabled. The mode (0
 * analysis, 1 quiz, 2 record) picks which button appears on the last page, and submitting passes
 * the task and answers on to the result screen.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;
import com.zenlavex.common.event.study.ExamItemIsChoiceEvent;
import com.zenlavex.common.event.study.ExamOptionsChangeEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.studycenter.databinding.ActStudyExamAnswerBinding;
import com.zenlavex.studycenter.ui.adapter.ExamAnswerFragmentAdapter;
import com.zenlavex.studycenter.ui.adapter.ExamSelectNumAdapter;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/StudyCenter/ExamAnswer", extras = 100001)
public class ExamAnswerActivity extends BaseBindingUiActivity<ExamAnswerContract.Presenter, ActStudyExamAnswerBinding> implements ExamAnswerContract.UiView {
    //试卷item适配器
    private ExamSelectNumAdapter selectNumAdapter;
    //试卷fragment适配器
    private ExamAnswerFragmentAdapter fragmentAdapter;

    @Override
    protected ExamAnswerContract.Presenter createPresenter() {
        return new ExamAnswerContract.Presenter(this);
    }

    @Override
    public ActStudyExamAnswerBinding initViewBinding() {
        return ActStudyExamAnswerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean showFloatingView() {
        return true;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launch data must arrive under the "Bundle" key; without it the screen shows a toast and
        // closes, so none of the setup below runs.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        if (bundle != null) {
            // Order matters: the presenter must read the bundle before initData runs, because
            // initData calls setData, and setData dereferences mTaskDetailBean.getTaskInfo()
            // without a null check.
            getPresenter().initData(bundle);
            initData();
            setListener();

            //设置考试记录显示的位置
            if (getBinding().vpExamContent.getAdapter() != null && getPresenter().mState == 2 && getPresenter().mLookPosition > 0) {
                getBinding().vpExamContent.setCurrentItem(getPresenter().mLookPosition);
            }

            // Subscribed after initData because the handlers use selectNumAdapter.
            registerRxBusEvents();

            if (getPresenter().mTaskDetailBean != null && getPresenter().mTaskDetailBean.getTaskInfo() != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("task_id", getPresenter().mTaskDetailBean.getTaskInfo().getId());
                EventTrackingHelper.newInstance(getContext()).addEvent(this, "view", "cls_task", "cls_task_exam_answer", map);
            }
        } else {
            showToast(getString(com.zenlavex.common.R.string.toast_get_data_empty_please_back_retry));
            finish();
        }
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().tvLastSubject.setOnClickListener(this);
        getBinding().tvNextSubject.setOnClickListener(this);
        getBinding().tvExamSubmit.setOnClickListener(this);
        getBinding().tvResetTest.setOnClickListener(this);
        getBinding().tvReturnTeaching.setOnClickListener(this);
    }

    private void initData() {
        getPresenter().setData();
        // With mPaperNum 5 the label reads "第1/5题". The last two numbers, 1 and 1, match the
        // single digit "1" at index 1; onPageSelected passes the digit count instead.
        String numText = "/" + getPresenter().mPaperNum + "题";
        getPresenter().setTextSpanString(mTvPageLabel, "第" + 1 + numText, 1, 1, ContextCompat.getColor(getContext().getApplicationContext(), R.color.green_32b16f));

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getBinding().expandView.getRecyclerView().getLayoutParams();
        params.topMargin = UiUtils.dip2px(this, 3);
        params.bottomMargin = UiUtils.dip2px(this, 3);
        getBinding().expandView.getRecyclerView().setLayoutParams(params);

        // Six columns per row; the expanded height is 350dp plus 80dp, each converted to pixels
        // separately.
        getBinding().expandView.setLayoutManager(new GridLayoutManager(this, 6)).setShowHeight(UiUtils.dip2px(this, 350) + UiUtils.dip2px(this, 80));

        fragmentAdapter = new ExamAnswerFragmentAdapter(getSupportFragmentManager());
        // Keeps one page on each side of the current question alive.
        getBinding().vpExamContent.setOffscreenPageLimit(1);
        // With no questions the pager gets no adapter and selectNumAdapter stays null; the
        // getAdapter() checks in onCreate and showQuestionByPosition depend on this.
        if (getPresenter().mPaperModelInfoBeanList != null && getPresenter().mPaperModelInfoBeanList.size() > 0) {
            fragmentAdapter.setQuestionsBeans(getPresenter().mPaperModelInfoBeanList);
            getBinding().vpExamContent.setAdapter(fragmentAdapter);

            selectNumAdapter = new ExamSelectNumAdapter(getBinding().expandView.getRecyclerView(), getPresenter().mPaperModelInfoBeanList);
            // Tapping a number in the grid jumps the pager to that question.
            selectNumAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                showQuestionByPosition(position);
            });
        }

        String str = getResources().getString(com.zenlavex.common.R.string.commit_un_answer_num);
        // Submit starts disabled and shows the unanswered count, which setData has just set to the
        // full question count; onItemChoiceChanged enables it once the count reaches 0.
        getBinding().tvExamSubmit.setText(String.format(str, getPresenter().mUnAnswerNum));
        getBinding().tvExamSubmit.setEnabled(false);
        // The toolbar icon toggles the question-number grid open or closed.
        addToolbarRightIconTextView(getResources().getString(R.string.ic_exam_list_menu), view -> {
            if (getBinding().expandView.isExpand()) {
                getBinding().expandView.collapse();
            } else {
                getBinding().expandView.expand();
            }
        });
    }

    private void setListener() {
        getBinding().vpExamContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                String numText = "/" + getPresenter().mPaperNum + "题";
                // For position 11 the label is "第12/N题" and the span length is 2, the digit count
                // of "12".
                getPresenter().setTextSpanString(mTvPageLabel, "第" + (position + 1) + numText, 1, String.valueOf((position + 1)).length(), ContextCompat.getColor(getContext().getApplicationContext(), R.color.green_32b16f));
                // The first page shows only Next, middle pages show Previous and Next, and the
                // last page shows Previous plus one button for the mode. With 5 questions,
                // position 4 takes the last branch.
                if (position == 0) {
                    getBinding().tvLastSubject.setVisibility(View.GONE);
                    getBinding().tvNextSubject.setVisibility(View.VISIBLE);

                    getBinding().tvExamSubmit.setVisibility(View.GONE);
                    getBinding().tvResetTest.setVisibility(View.GONE);
                    getBinding().tvReturnTeaching.setVisibility(View.GONE);
                } else if (position < getPresenter().mPaperModelInfoBeanList.size() - 1) {
                    getBinding().tvLastSubject.setVisibility(View.VISIBLE);
                    getBinding().tvNextSubject.setVisibility(View.VISIBLE);

                    getBinding().tvExamSubmit.setVisibility(View.GONE);
                    getBinding().tvResetTest.setVisibility(View.GONE);
                    getBinding().tvReturnTeaching.setVisibility(View.GONE);
                } else if (position == getPresenter().mPaperModelInfoBeanList.size() - 1) {
                    getBinding().tvLastSubject.setVisibility(View.VISIBLE);
                    getBinding().tvNextSubject.setVisibility(View.GONE);
                    if (getPresenter().mState == 0) {
                        getBinding().tvReturnTeaching.setVisibility(View.VISIBLE);
                    } else if (getPresenter().mState == 1) {
                        getBinding().tvExamSubmit.setVisibility(View.VISIBLE);
                    } else if (getPresenter().mState == 2) {
                        getBinding().tvResetTest.setVisibility(View.VISIBLE);
                    }
                }


                // The old and new grid cells are both refreshed, so the highlight moves from the
                // previous question to the current one.
                int currSelectPosition = getSelectNumAdapter().getCurrSelectPosition();
                getSelectNumAdapter().setCurrSelectPosition(position);
                getSelectNumAdapter().notifyItemChanged(currSelectPosition);
                getSelectNumAdapter().notifyItemChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A one-question paper needs no navigation, so the mode button is shown here directly. The
        // listener above does not fire for the page shown at start.
        if (getPresenter().mPaperNum == 1) {
            getBinding().tvLastSubject.setVisibility(View.GONE);
            getBinding().tvNextSubject.setVisibility(View.GONE);
            if (getPresenter().mState == 0) {
                getBinding().tvReturnTeaching.setVisibility(View.VISIBLE);
            } else if (getPresenter().mState == 1) {
                getBinding().tvExamSubmit.setVisibility(View.VISIBLE);
            } else if (getPresenter().mState == 2) {
                getBinding().tvResetTest.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Public entry for jumping to a question; the grid is collapsed first so the page is not
     * hidden under it.
     */
    public void showQuestionByPosition(int position) {
        if (getBinding().vpExamContent.getAdapter() == null) {
            return;
        }
        if (getBinding().expandView.isExpand()) {
            getBinding().expandView.collapse();
        }
        getBinding().vpExamContent.setCurrentItem(position);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == com.zenlavex.studycenter.R.id.tv_last_subject) {
            // On the first page this asks for item -1, which ViewPager clamps to 0; Next is
            // clamped the same way at the last page.
            getBinding().vpExamContent.setCurrentItem(getBinding().vpExamContent.getCurrentItem() - 1);

        } else if (id == com.zenlavex.studycenter.R.id.tv_next_subject) {
            getBinding().vpExamContent.setCurrentItem(getBinding().vpExamContent.getCurrentItem() + 1);

        } else if (id == com.zenlavex.studycenter.R.id.tv_exam_submit) {
            if (getPresenter().mTaskDetailBean != null && getPresenter().mTaskDetailBean.getTaskInfo() != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("task_id", getPresenter().mTaskDetailBean.getTaskInfo().getId());
                EventTrackingHelper.newInstance(getContext()).addEvent(this, "submit", "cls_task", "cls_task_exam_answer@submit_answer", map);
            }
            // The result screen gets the task and the answer map keyed by question index, and this
            // screen finishes.
            Bundle bundle = new Bundle();
            bundle.putSerializable("taskDetailBean", getPresenter().mTaskDetailBean);
            bundle.putSerializable("RecordMap", getPresenter().mAnswerRecordMap);
            ARouterHelper.getInstance().startActivity("/StudyCenter/ExamResult", "Bundle", bundle);
            finish();

        } else if (id == com.zenlavex.studycenter.R.id.tv_reset_test) {
            // A retake switches to quiz mode with an empty answer map. initData then rebuilds both
            // adapters and resets the unanswered count through setData. The RxBus handlers read
            // the selectNumAdapter field, so they pick up the new adapter.
            getPresenter().mState = 1;
            getPresenter().mAnswerRecordMap = new HashMap<>();
            // Buttons are set here to the first-page layout for quiz mode. A single question shows
            // Submit at once, because it is both the first and the last page.
            if (getPresenter().mPaperNum > 1) {
                getBinding().tvResetTest.setVisibility(View.GONE);
                getBinding().tvLastSubject.setVisibility(View.GONE);
                getBinding().tvNextSubject.setVisibility(View.VISIBLE);
            } else {
                getBinding().tvResetTest.setVisibility(View.GONE);
                getBinding().tvLastSubject.setVisibility(View.GONE);
                getBinding().tvNextSubject.setVisibility(View.GONE);
                getBinding().tvExamSubmit.setVisibility(View.VISIBLE);
            }
            initData();
            getBinding().vpExamContent.setCurrentItem(0);

        } else if (id == com.zenlavex.studycenter.R.id.tv_return_teaching) {
            // The course id is kept as a String, so it is parsed back to an int here; a value that
            // is not numeric throws NumberFormatException.
            ARouterHelper.getInstance().startActivity("/StudyCenter/TeachingArrangement", "courseId", Integer.parseInt(getPresenter().mCourseId), "courseName", getPresenter().mCourseName);

        }
    }

    /**
     * Returns the saved option string for a question index. It returns null when the map is empty
     * or has no entry for that index.
     */
    public String getAnswerRecordByPosition(int position) {
        if (getPresenter().mAnswerRecordMap != null && getPresenter().mAnswerRecordMap.size() > 0) {
            return getPresenter().mAnswerRecordMap.get(position);
        }
        return null;
    }

    /**
     * Returns null only when the list is null or empty; an index outside the list still throws.
     */
    public ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean getPaperModelByPosition(int position) {
        if (getPresenter().mPaperModelInfoBeanList != null && getPresenter().mPaperModelInfoBeanList.size() > 0) {
            return getPresenter().mPaperModelInfoBeanList.get(position);
        }
        return null;
    }

    private ExamSelectNumAdapter getSelectNumAdapter() {
        return selectNumAdapter;
    }

    /**
     * Exposes the current mode (0 analysis, 1 quiz, 2 record).
     */
    public int getState() {
        return getPresenter().mState;
    }

    //////////////////////////////////////////////注册RxBus事件//////////////////////////////////////////////

    @SuppressLint("CheckResult")
    private void registerRxBusEvents() {

        // 监听选项变化
        RxBus.getInstance().toObservable(this, ExamOptionsChangeEvent.class).subscribe(examOptionsChangeEvent -> {
            // Option changes are saved for the question currently selected in the grid.
            onOptionsChanged(examOptionsChangeEvent);
        }).isDisposed();

        // Choice events report whether the current question now has an answer.
        RxBus.getInstance().toObservable(this, ExamItemIsChoiceEvent.class).subscribe(examItemIsChoiceEvent -> {
            onItemChoiceChanged(examItemIsChoiceEvent);
        }).isDisposed();
    }

    private void onItemChoiceChanged(ExamItemIsChoiceEvent event) {
        // The event applies to the grid's current selection, which onPageSelected keeps equal to
        // the pager page. With 3 questions, answering all three brings the count from 3 to 0 and
        // enables Submit; clearing one brings it back to 1 and disables it again.
        selectNumAdapter.changeStatusPosition(selectNumAdapter.getCurrSelectPosition(), event.mIsChoice);
        if (event.mIsChoice) {
            getPresenter().mUnAnswerNum--;
        } else {
            getPresenter().mUnAnswerNum++;
        }
        if (getPresenter().mUnAnswerNum > 0) {
            String str = getResources().getString(com.zenlavex.common.R.string.commit_un_answer_num);
            getBinding().tvExamSubmit.setText(String.format(str, getPresenter().mUnAnswerNum));
            getBinding().tvExamSubmit.setEnabled(false);
        } else {
            getBinding().tvExamSubmit.setText(getString(com.zenlavex.common.R.string.commit));
            getBinding().tvExamSubmit.setEnabled(true);
        }
    }

    private void onOptionsChanged(ExamOptionsChangeEvent examOptionsChangeEvent) {
        // The entry is keyed by the selected question index, so a later change for the same
        // question replaces the earlier one.
        getPresenter().mAnswerRecordMap.put(selectNumAdapter.getCurrSelectPosition(), examOptionsChangeEvent.options);
    }
}
