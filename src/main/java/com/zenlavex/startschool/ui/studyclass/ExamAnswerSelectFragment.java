/*
 * Shows one single-choice, multiple-choice or true/false exam question inside a page of
 * ExamAnswerActivity and reports the learner's picks over the event bus. onViewCreated calls
 * initData, which reads the question index from saved state or arguments, fetches the question and
 * the activity's state, and picks the list choice mode, adapter and click listener by question
 * type. When the state is 2 it also restores the recorded answer into the list and fills in the
 * correct answer, the analysis and the right/wrong result. The two click listeners share the
 * isChoice flag, so ExamItemIsChoiceEvent is posted only when the answered status changes, while
 * ExamOptionsChangeEvent is posted on every click.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.adapter.MultipleChoiceAdapter;
import com.zenlavex.startschool.adapter.SingleChoiceAdapter;
import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;
import com.zenlavex.startschool.event.ExamItemIsChoiceEvent;
import com.zenlavex.startschool.event.ExamOptionsChangeEvent;
import com.zenlavex.startschool.util.StringTool;
import com.zenlavex.common.widget.NestedListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试-选择题（单选、多选、判断）
 */

public class ExamAnswerSelectFragment extends Fragment {

    @BindView(R.id.tv_subject_position)
    TextView mTvSubjectPosition;
    @BindView(R.id.tv_subject_type)
    TextView mTvSubjectType;
    @BindView(R.id.tv_subject_title)
    TextView mTvSubjectTitle;
    @BindView(R.id.tv_subject_score)
    TextView mTvSubjectScore;
    @BindView(R.id.lv_subject_choice)
    NestedListView mLvSubjectChoice;
    @BindView(R.id.tv_subject_answer)
    TextView mTvSubjectAnswer;
    @BindView(R.id.tv_my_result)
    TextView mTvMyResult;
    @BindView(R.id.lly_answer_result)
    LinearLayout mLlyAnswerResult;
    @BindView(R.id.tv_subject_analysis)
    TextView mTvSubjectAnalysis;
    @BindView(R.id.ll_answer_analysis)
    LinearLayout mLlAnswerAnalysis;
    /**
     * Question shown on this page, fetched from the host activity by mPosition in initData; for
     * type 3 its items are replaced by the two fixed options.
     */
    ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean mPaperModelInfoBean;
    /**
     * Zero-based question index, read from the "extra_exam_position" argument or from saved state.
     */
    private int mPosition;
    private boolean mIsInit;
    /**
     * Inflated root kept across view recreation so onCreateView can hand back the same view
     * instead of inflating again.
     */
    private View mView;

    /**
     * The bundle must hold "extra_exam_position", which initData reads when there is no saved
     * state.
     */
    public static ExamAnswerSelectFragment getFragment(Bundle bundle) {
        ExamAnswerSelectFragment fragment = new ExamAnswerSelectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The cached view is reused, but a View can belong to only one parent, so it is detached
        // from its old container before being returned, or adding it again would throw. Binding
        // runs each time so the fields point at this view.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_exam_choice, container, false);
        } else {
            removeParent(mView);
        }
        ButterKnife.bind(this, mView);
        return mView;
    }

    private void removeParent(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving both the index and isChoice lets a recreated fragment show the same question
        // without posting another ExamItemIsChoiceEvent for an item that was already answered.
        outState.putInt("extra_exam_position", mPosition);
        outState.putBoolean("isChoice", isChoice);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsInit = true;
        initData(savedInstanceState);
    }

    /**
     * True once at least one option is selected; both listeners compare against it so the choice
     * event fires only on a change.
     */
    boolean isChoice;

    /**
     * Saved state wins over arguments for the index, while isChoice is restored only from saved
     * state and otherwise stays false. Nothing is filled in unless the host is ExamAnswerActivity
     * and it returns a question for the index.
     */
    private void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mPosition = savedInstanceState.getInt("extra_exam_position");
            isChoice = savedInstanceState.getBoolean("isChoice");
        } else {
            mPosition = getArguments().getInt("extra_exam_position");
        }
        Activity activity = getActivity();
        if (activity != null) {
            if (activity instanceof ExamAnswerActivity) {
                ExamAnswerActivity examAnswerActivity = (ExamAnswerActivity) activity;
                mPaperModelInfoBean = examAnswerActivity.getPaperModelByPosition(mPosition);
                if (mPaperModelInfoBean != null) {
                    int state = examAnswerActivity.getState();
                    // Only state 2 loads a record; in any other state answerRecord stays empty and
                    // no echo or result is shown. A null record becomes an empty string so the
                    // equals and isEmpty checks below never see null.
                    String answerRecord = "";
                    if (state == 2) {
                        answerRecord = examAnswerActivity.getAnswerRecordByPosition(mPosition);
                        if (answerRecord == null) {
                            answerRecord = "";
                        }
                    }
                    // Types 1 and 3 use single choice with SingleChoiceListener, and type 2 uses
                    // multiple choice with MultipleChoiceListener. Any other type leaves the list
                    // without an adapter but still fills position, title and score; the title is
                    // padded with full-width spaces plus one extra space from mPosition 9 on,
                    // whose number "10、" has two digits.
                    switch (mPaperModelInfoBean.getType()) {
                        case 1:
                            // 单选
                            // 题目种类
                            mTvSubjectType.setText("单选");
                            mTvSubjectType.setTextColor(getContext().getResources().getColor(R.color.green_00c853));
                            mTvSubjectType.setBackground(getContext().getDrawable(R.drawable.shape_round_green_radius8));
                            // 选项适配器
                            mLvSubjectChoice.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                            SingleChoiceAdapter singleChoiceAdapter = new SingleChoiceAdapter(getContext(), mPaperModelInfoBean.getItem(),mLvSubjectChoice);
                            singleChoiceAdapter.setState(state);
                            mLvSubjectChoice.setAdapter(singleChoiceAdapter);
                            // 回显
                            if (state == 2) {
                                // The same value from letterToNumber is used as the adapter
                                // position and as the ListView checked item, so the adapter's
                                // highlight and the list's checked state stay in step. The adapter
                                // is told whether the recorded letter equals the correct answer
                                // exactly.
                                int choicePosition = StringTool.letterToNumber(answerRecord);
                                if (answerRecord.equals(mPaperModelInfoBean.getAnswer())) {
                                    singleChoiceAdapter.setChoicePosition(choicePosition, true);
                                } else {
                                    singleChoiceAdapter.setChoicePosition(choicePosition, false);
                                }
                                mLvSubjectChoice.setItemChecked(choicePosition, true);
                                // notifyDataSetChanged redraws the rows with the restored choice
                                // and its right/wrong flag.
                                singleChoiceAdapter.notifyDataSetChanged();
                            }
                            // 选项监听
                            mLvSubjectChoice.setOnItemClickListener(SingleChoiceListener);
                            break;
                        case 2:
                            // 多选
                            // 题目种类
                            mTvSubjectType.setText("多选");
                            mTvSubjectType.setTextColor(getContext().getResources().getColor(R.color.orange_ff541f));
                            mTvSubjectType.setBackground(getContext().getDrawable(R.drawable.shape_round_orange_radius8));
                            // 选项适配器
                            mLvSubjectChoice.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                            MultipleChoiceAdapter multipleChoiceAdapter = new MultipleChoiceAdapter(getContext(), mPaperModelInfoBean.getItem());
                            multipleChoiceAdapter.setState(state);
                            mLvSubjectChoice.setAdapter(multipleChoiceAdapter);
                            // 回显
                            if (state == 2) {
                                List<Integer> choicePosition = StringTool.getPositionsByLetters(answerRecord);
                                // Correct answers are stored comma separated, so commas are
                                // removed before mapping; for example "A,C" becomes "AC".
                                List<Integer> answerPosition = StringTool.getPositionsByLetters(mPaperModelInfoBean.getAnswer().replaceAll(",", ""));
                                multipleChoiceAdapter.setAnswerOrChoicePosition(answerPosition, choicePosition);
                                // Each recorded option is checked in the ListView, so
                                // getCheckedItemPositions in MultipleChoiceListener starts from
                                // the restored selection.
                                for (int i = 0; i < choicePosition.size(); i++) {
                                    mLvSubjectChoice.setItemChecked(choicePosition.get(i), true);
                                }
                                multipleChoiceAdapter.notifyDataSetChanged();
                            }
                            // 选项监听
                            mLvSubjectChoice.setOnItemClickListener(MultipleChoiceListener);
                            break;
                        case 3:
                            // 判断
                            // 题目种类
                            mTvSubjectType.setText("判断");
                            mTvSubjectType.setTextColor(getContext().getResources().getColor(R.color.yellow_ffb508));
                            mTvSubjectType.setBackground(getContext().getDrawable(R.drawable.shape_round_yellow_radius8));
                            // 选项适配器
                            mLvSubjectChoice.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                            // True/false questions carry no options of their own, so the bean's
                            // items are replaced by A "√" and B "×"; row 0 is √ and row 1 is ×.
                            List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean.ItemBean> item = new ArrayList<>();
                            item.add(new ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean.ItemBean("A", "√"));
                            item.add(new ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean.ItemBean("B", "×"));
                            mPaperModelInfoBean.setItem(item);
                            SingleChoiceAdapter singleChoiceAdapter1 = new SingleChoiceAdapter(getContext(), mPaperModelInfoBean.getItem(),mLvSubjectChoice);
                            singleChoiceAdapter1.setState(state);
                            mLvSubjectChoice.setAdapter(singleChoiceAdapter1);
                            // 回显（未作答时没有可回显的选项）
                            if (state == 2 && !TextUtils.isEmpty(answerRecord)) {
                                // For this type the record holds the option index as digits, as
                                // posted by SingleChoiceListener, so "1" selects row 1 (×)
                                // directly without letter conversion.
                                int choicePosition = Integer.valueOf(answerRecord);
                                // Correctness compares the digit record with the comma-stripped
                                // answer; for example, record "0" against answer "0" marks row 0
                                // as right.
                                if (answerRecord.equals(mPaperModelInfoBean.getAnswer().replaceAll(",", ""))) {
                                    singleChoiceAdapter1.setChoicePosition(choicePosition, true);
                                } else {
                                    singleChoiceAdapter1.setChoicePosition(choicePosition, false);
                                }
                                mLvSubjectChoice.setItemChecked(choicePosition, true);
                                singleChoiceAdapter1.notifyDataSetChanged();
                            }
                            // 选项监听
                            mLvSubjectChoice.setOnItemClickListener(SingleChoiceListener);
                            break;
                        default:
                            break;
                    }
                    // 位置
                    mTvSubjectPosition.setText(mPosition + 1 + "、");
                    // 描述
                    mTvSubjectTitle.setText((mPosition > 8 ? "　　　　 " : "　　　　") + mPaperModelInfoBean.getTitle());
                    // 分数
                    mTvSubjectScore.setText("(" + mPaperModelInfoBean.getScore() + "分)");
                    // 回显
                    if (state == 2) {
                        mLlAnswerAnalysis.setVisibility(View.VISIBLE);
                        mTvSubjectAnalysis.setText(mPaperModelInfoBean.getAnalyze());
                        mTvSubjectAnswer.setText("正确答案：" + mPaperModelInfoBean.getAnswer());
                        // True/false answers and records are digits, so both are mapped to letters
                        // for display: empty stays empty, "0" becomes A and any other value
                        // becomes B. A record "1" against answer "0" therefore shows "你错选为B".
                        if (mPaperModelInfoBean.getType() == 3) {
                            String answer = "";
                            if (TextUtils.isEmpty(mPaperModelInfoBean.getAnswer())) {
                                answer = "";
                            } else if (mPaperModelInfoBean.getAnswer().equals("0")) {
                                answer = "A";
                            } else {
                                answer = "B";
                            }
                            mTvSubjectAnswer.setText("正确答案：" + answer);
                            if (TextUtils.isEmpty(answerRecord)) {
                                answerRecord = "";
                            } else if (answerRecord.equals("0")) {
                                answerRecord = "A";
                            } else {
                                answerRecord = "B";
                            }
                            // An empty record means the question was not answered, so the correct
                            // answer is coloured orange and the personal result line is hidden.
                            if (TextUtils.isEmpty(answerRecord)){
                                // 你未做答
                                mTvSubjectAnswer.setTextColor(getActivity().getResources().getColor(R.color.orange_ff541f));
                                mTvMyResult.setVisibility(View.GONE);
                            }else {
                                if (answerRecord.equals(answer)) {
                                    // 答对
                                    mTvMyResult.setText("你答对了");
                                    mTvSubjectAnswer.setTextColor(getActivity().getResources().getColor(R.color.green_5bbb53));
                                    mTvMyResult.setTextColor(getActivity().getResources().getColor(R.color.green_5bbb53));
                                } else {
                                    mTvMyResult.setText("你错选为" + answerRecord);
                                    mTvSubjectAnswer.setTextColor(getActivity().getResources().getColor(R.color.orange_ff541f));
                                    mTvMyResult.setTextColor(getActivity().getResources().getColor(R.color.orange_ff541f));
                                }
                            }
                        } else {

                            // Other types compare the record with the comma-stripped answer, so a
                            // multiple-choice record "AC" matches answer "A,C". Any other record,
                            // including the same letters in another order, shows as wrong.
                            if (TextUtils.isEmpty(answerRecord)){
                                // 你未做答
                                mTvSubjectAnswer.setTextColor(getActivity().getResources().getColor(R.color.orange_ff541f));
                                mTvMyResult.setVisibility(View.GONE);
                            }else {
                                if (answerRecord.equals(mPaperModelInfoBean.getAnswer().replaceAll(",", ""))) {
                                    // 答对
                                    mTvMyResult.setText("你答对了");
                                    mTvSubjectAnswer.setTextColor(getActivity().getResources().getColor(R.color.green_5bbb53));
                                    mTvMyResult.setTextColor(getActivity().getResources().getColor(R.color.green_5bbb53));
                                } else {
                                    mTvMyResult.setText("你错选为" + answerRecord);
                                    mTvSubjectAnswer.setTextColor(getActivity().getResources().getColor(R.color.orange_ff541f));
                                    mTvMyResult.setTextColor(getActivity().getResources().getColor(R.color.orange_ff541f));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 多选监听
     */
    AdapterView.OnItemClickListener MultipleChoiceListener = new AdapterView.OnItemClickListener() {
        // Rebuilds the whole selection on each click rather than tracking only the clicked row,
        // since the ListView in multiple-choice mode keeps the checked set.
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            SparseBooleanArray checkedItemPositions = mLvSubjectChoice.getCheckedItemPositions();
            checkedItemPositions.get(i);
            boolean nowChoice = false;
            StringBuffer sb = new StringBuffer();
            // SparseBooleanArray keys come out in ascending order and can include entries whose
            // value is false, so only true entries are appended; checked rows 0 and 2 give
            // numberToLetter(0) followed by numberToLetter(2).
            for (int j = 0; j < checkedItemPositions.size(); j++) {
                if (checkedItemPositions.valueAt(j)) {
                    nowChoice = true;
                    sb.append(StringTool.numberToLetter(checkedItemPositions.keyAt(j)));
                }
            }
            String options = String.valueOf(sb);
            // Options are posted on every click, as an empty string once the last option is
            // unchecked; the choice event is posted only when the any-selected status flips.
            BusHelper.getInstance().post(new ExamOptionsChangeEvent(options));
            if (isChoice != nowChoice) {
                isChoice = nowChoice;
                BusHelper.getInstance().post(new ExamItemIsChoiceEvent(isChoice));
            }
        }
    };

    /**
     * 单选监听
     */
    AdapterView.OnItemClickListener SingleChoiceListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // This listener never resets isChoice, so it posts the choice event at most once, and
            // not at all if a restored isChoice is already true.
            if (!isChoice) {
                isChoice = true;
                BusHelper.getInstance().post(new ExamItemIsChoiceEvent(isChoice));
            }
            String options = StringTool.numberToLetter(i);
            // True/false questions report the row index as digits ("0" or "1") to match how their
            // records are stored; other types report the letter from numberToLetter.
            BusHelper.getInstance().post(new ExamOptionsChangeEvent(mPaperModelInfoBean.getType() == 3 ? String.valueOf(i) : options));
        }
    };
}
