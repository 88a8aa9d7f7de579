/*
 * Shows one exam question, picked by position from the hosting ExamAnswerActivity, as a
 * single-choice, multiple-choice or true/false list. Before submission, each pick posts an RxBus
 * event carrying the answer string, and another event when the "has a choice" flag changes. After
 * submission (state 2), the recorded answer is marked against the correct one, the score is
 * hidden, and the result and analysis are shown. The position and choice flag live on the
 * presenter and are saved in onSaveInstanceState, so setupSubject can restore them when
 * onViewCreated runs.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenlavex.common.R;
import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;
import com.zenlavex.common.event.study.ExamItemIsChoiceEvent;
import com.zenlavex.common.event.study.ExamOptionsChangeEvent;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.StringUtils;
import com.zenlavex.studycenter.databinding.FragStudyExamSelectBinding;
import com.zenlavex.studycenter.ui.adapter.JudgeChoiceAdapter;
import com.zenlavex.studycenter.ui.adapter.MultipleChoiceAdapter;
import com.zenlavex.studycenter.ui.adapter.SingleChoiceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目答案模块fragment
 */

public class ExamAnswerSelectFragment extends BaseBindingFragment<ExamAnswerSelectContract.Presenter, FragStudyExamSelectBinding> implements ExamAnswerSelectContract.UiView {


    /**
     * Only the first click posts ExamItemIsChoiceEvent, because nothing in this listener resets
     * mIsChoice to false.
     */
    AdapterView.OnItemClickListener singleChoiceListener = (parent, view, position, id) -> {
        if (!getPresenter().mIsChoice) {
            getPresenter().mIsChoice = true;
            RxBus.getInstance().post(new ExamItemIsChoiceEvent(getPresenter().mIsChoice));
        }
        String numberToLetter = getPresenter().numberToLetter(position);
        // For true/false questions (type 3) the answer sent is the raw position, "0" for the √
        // item and "1" for the × item added in setupSubject; other types send the letter
        // numberToLetter gives for the position.
        RxBus.getInstance().post(new ExamOptionsChangeEvent(
                getPresenter().mPaperModelInfoBean.getType() == 3
                        ? String.valueOf(position)
                        : numberToLetter));
    };
    /**
     * On every click the whole answer is rebuilt from the ListView's current checked positions,
     * rather than tracking which item was toggled.
     */
    AdapterView.OnItemClickListener multipleChoiceListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //读取当前选中情况
            SparseBooleanArray checkedPositions = getBinding().lvSubjectChoice.getCheckedItemPositions();
            StringBuffer buffer = new StringBuffer();//存放答案字符串
            boolean isChoice = false;//是否有选中项
            // The array can keep unchecked positions with a false value, so valueAt filters them
            // out. Keys come back in ascending order, so letters are joined in list order with no
            // separator.
            for (int i = 0; i < checkedPositions.size(); i++) {
                if (checkedPositions.valueAt(i)) {
                    buffer.append(getPresenter().numberToLetter(checkedPositions.keyAt(i)));
                    isChoice = true;
                }
            }
            String buff = String.valueOf(buffer);
            // This is posted on every click, including an empty string once all options are
            // unchecked.
            RxBus.getInstance().post(new ExamOptionsChangeEvent(buff));
            // The flag event fires only on a real change, for example when the last checked option
            // is unchecked and isChoice drops to false.
            if (getPresenter().mIsChoice != isChoice) {
                //状态更新且回调
                getPresenter().mIsChoice = isChoice;
                RxBus.getInstance().post(new ExamItemIsChoiceEvent(getPresenter().mIsChoice));
            }
        }
    };

    private void setupSubject(Bundle bundle) {
        // 初始化数据
        String myAnswer = "";
        // Saved state takes priority over arguments. On first creation mIsChoice keeps the
        // presenter's default, and getArguments() must hold "position", as supplied through
        // newInstance.
        if (bundle != null) {
            getPresenter().mPosition = bundle.getInt("position");
            getPresenter().mIsChoice = bundle.getBoolean("isChoice");
        } else {
            getPresenter().mPosition = getArguments().getInt("position");
        }
        // If the host is not an ExamAnswerActivity, no view is filled in.
        if (getActivity() instanceof ExamAnswerActivity) {
            ExamAnswerActivity examAnswerActivity = (ExamAnswerActivity) getActivity();
            getPresenter().mPaperModelInfoBean = examAnswerActivity.getPaperModelByPosition(getPresenter().mPosition);
            // When no question exists at this position the method returns early, leaving title,
            // score and list untouched.
            if (getPresenter().mPaperModelInfoBean == null) {
                return;
            }
            int state = examAnswerActivity.getState();
            // State 2 means the exam was submitted. myAnswer stays empty when there is no record,
            // which the later checks treat as unanswered.
            if (state == 2) {
                // 已提交并有做答结果
                String answerRecordByPosition = examAnswerActivity.getAnswerRecordByPosition(getPresenter().mPosition);
                if (answerRecordByPosition != null) {
                    myAnswer = answerRecordByPosition;
                }
            }
            getBinding().tvSubjectTitle.setText(getPresenter().mPaperModelInfoBean.getTitle());
            getBinding().tvSubjectScore.setText(getPresenter().mPaperModelInfoBean.getScore() + "分");
            // type ==1：单选题；type ==2：多选题；type ==3：判断题
            switch (getPresenter().mPaperModelInfoBean.getType()) {
                case 1:
                    getBinding().tvSubjectType.setText(getString(R.string.single_election));
                    getBinding().lvSubjectChoice.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    SingleChoiceAdapter singleChoiceAdapter = new SingleChoiceAdapter(getPresenter().mPaperModelInfoBean.getItem());
                    singleChoiceAdapter.setState(state);
                    getBinding().lvSubjectChoice.setAdapter(singleChoiceAdapter);
                    // In review mode no click listener is set, so picks on a single-choice list
                    // post no events.
                    if (state == 2) {
                        // 已提交并有做答结果
                        int choiceP = getPresenter().letterToNumber(myAnswer);
                        if (myAnswer.equals(getPresenter().mPaperModelInfoBean.getAnswer())) {
                            singleChoiceAdapter.setChoicePosition(choiceP, true);
                        } else {
                            singleChoiceAdapter.setChoicePosition(choiceP, false);
                        }
                        getBinding().lvSubjectChoice.setItemChecked(choiceP, true);
                        singleChoiceAdapter.notifyDataSetChanged();
                    } else {
                        // 添加选择监听
                        getBinding().lvSubjectChoice.setOnItemClickListener(singleChoiceListener);
                    }
                    break;
                case 2:
                    getBinding().tvSubjectType.setText(getString(R.string.multiple_election));
                    getBinding().lvSubjectChoice.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                    MultipleChoiceAdapter multipleChoiceAdapter = new MultipleChoiceAdapter(getPresenter().mPaperModelInfoBean.getItem());
                    multipleChoiceAdapter.setState(state);
                    getBinding().lvSubjectChoice.setAdapter(multipleChoiceAdapter);
                    if (state == 2) {
                        // 已提交并有做答结果
                        List<Integer> choicePositions = getPresenter().getPositionsByLetters(myAnswer);
                        // Commas are removed from the correct answer so it matches the unseparated
                        // letter string that multipleChoiceListener builds.
                        List<Integer> answerPositions = getPresenter().getPositionsByLetters(getPresenter().mPaperModelInfoBean.getAnswer().replaceAll(",", ""));
                        multipleChoiceAdapter.setAnswerOrChoicePosition(answerPositions, choicePositions);
                        for (int i = 0; i < choicePositions.size(); i++) {
                            getBinding().lvSubjectChoice.setItemChecked(choicePositions.get(i), true);
                        }
                        multipleChoiceAdapter.notifyDataSetChanged();
                    } else {
                        // 添加选择监听
                        getBinding().lvSubjectChoice.setOnItemClickListener(multipleChoiceListener);
                    }
                    break;
                case 3:
                    getBinding().tvSubjectType.setText(getString(R.string.judge));
                    getBinding().lvSubjectChoice.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    // True/false questions replace the question's items with two fixed entries, √
                    // at index 0 and × at index 1, so the recorded answer is a list index.
                    List<ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean.ItemBean> items = new ArrayList<>();
                    items.add(new ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean.ItemBean("√", "正确"));
                    items.add(new ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean.ItemBean("×", "错误"));
                    getPresenter().mPaperModelInfoBean.setItem(items);
                    JudgeChoiceAdapter judgeChoiceAdapter = new JudgeChoiceAdapter(getContext(), getPresenter().mPaperModelInfoBean.getItem());
                    judgeChoiceAdapter.setState(state);
                    getBinding().lvSubjectChoice.setAdapter(judgeChoiceAdapter);
                    // The emptiness check matters because Integer.valueOf throws on an empty
                    // string.
                    if (state == 2 && !TextUtils.isEmpty(myAnswer)) {
                        // 已提交并有做答结果
                        int choiceP = Integer.valueOf(myAnswer);
                        if (myAnswer.equals(getPresenter().mPaperModelInfoBean.getAnswer().replaceAll(",", ""))) {
                            judgeChoiceAdapter.setChoicePosition(choiceP, true);
                        } else {
                            judgeChoiceAdapter.setChoicePosition(choiceP, false);
                        }
                        getBinding().lvSubjectChoice.setItemChecked(choiceP, true);
                        judgeChoiceAdapter.notifyDataSetChanged();
                    }
                    // 判断题始终添加选择监听
                    getBinding().lvSubjectChoice.setOnItemClickListener(singleChoiceListener);
                    break;
            }
            // Review layout: score hidden, result and analysis shown, and the answer views are
            // first hidden and then re-shown per question type below.
            if (state == 2) {
                // 提交结果后隐藏分数，显示结果与解析
                getBinding().tvSubjectScore.setVisibility(View.GONE);
                getBinding().itvAnswer.setVisibility(View.GONE);
                getBinding().itvMyChoice.setVisibility(View.GONE);
                getBinding().tvMyChoice.setVisibility(View.GONE);
                getBinding().tvMyResult.setVisibility(View.VISIBLE);
                getBinding().llAnswerAnalysis.setVisibility(View.VISIBLE);
                getBinding().tvSubjectAnalysis.setText(getPresenter().mPaperModelInfoBean.getAnalyze());
                // Commas in the correct answer become "、" for display.
                String answer = "正确答案：" + getPresenter().mPaperModelInfoBean.getAnswer().replaceAll(",", "、");
                if (getPresenter().mPaperModelInfoBean.getType() == 3) {
                    getBinding().tvSubjectAnswer.setText("正确答案：");
                    getBinding().tvMyChoice.setText("你的答案是");
                    // A correct answer of "0" shows the yes icon; any other non-empty value shows
                    // the close icon.
                    getBinding().itvAnswer.setText(TextUtils.isEmpty(getPresenter().mPaperModelInfoBean.getAnswer()) ? "" : (getPresenter().mPaperModelInfoBean.getAnswer().equals("0") ? getString(com.zenlavex.lib_base.R.string.ic_yes) : getString(com.zenlavex.lib_base.R.string.ic_close_b)));
                    getBinding().itvAnswer.setVisibility(View.VISIBLE);
                    String trueAnswer = TextUtils.isEmpty(getPresenter().mPaperModelInfoBean.getAnswer()) ? "" : (getPresenter().mPaperModelInfoBean.getAnswer().equals("0") ? "√" : "×");
                    if (!TextUtils.isEmpty(myAnswer)) {
                        // The stored index is turned into the same √/× symbol as trueAnswer so the
                        // two can be compared; "0" gives √ and anything else gives ×.
                        myAnswer = myAnswer.equals("0") ? "√" : "×";
                    }
                    // An empty answer hides the result line instead of marking it wrong.
                    if (TextUtils.isEmpty(myAnswer)) {
                        getBinding().tvMyResult.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.red_fc4825));
                        getBinding().tvMyResult.setVisibility(View.GONE);
                    } else {
                        if (myAnswer.equals(trueAnswer)) {
                            getBinding().tvMyResult.setText(getString(R.string.you_got_it_right));
                            getBinding().tvMyResult.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.green_32b16f));
                            getBinding().itvMyChoice.setText(getString("√".equals(myAnswer) ? com.zenlavex.lib_base.R.string.ic_yes : com.zenlavex.lib_base.R.string.ic_close_b));
                            getBinding().itvMyChoice.setVisibility(View.VISIBLE);
                            getBinding().tvMyChoice.setVisibility(View.VISIBLE);
                        } else {
                            getBinding().tvMyResult.setText(getString(R.string.you_got_it_error));
                            getBinding().tvMyResult.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.red_fc4825));
                            getBinding().itvMyChoice.setText(getString("√".equals(myAnswer) ? com.zenlavex.lib_base.R.string.ic_yes : com.zenlavex.lib_base.R.string.ic_close_b));
                            getBinding().itvMyChoice.setVisibility(View.VISIBLE);
                            getBinding().tvMyChoice.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    getBinding().tvMyChoice.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(myAnswer)) {
                        getBinding().tvMyResult.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.red_fc4825));
                        getBinding().tvMyResult.setVisibility(View.GONE);
                    } else {
                        // Both sides are compared without commas, since the recorded answer has
                        // none.
                        if (myAnswer.equals(getPresenter().mPaperModelInfoBean.getAnswer().replaceAll(",", ""))) {
                            getBinding().tvMyResult.setText(getString(R.string.you_got_it_right));
                            getBinding().tvMyResult.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.green_32b16f));
                            // Answers longer than one character get "、" inserted between letters;
                            // a single letter is shown as is.
                            String myAnswerStr = myAnswer.length() > 1 ? StringUtils.insertStringSeparator(myAnswer, "、") : myAnswer;
                            getBinding().tvMyChoice.setText("你的答案是" + myAnswerStr);
                        } else {
                            getBinding().tvMyResult.setText(getString(R.string.you_got_it_error));
                            getBinding().tvMyResult.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.red_fc4825));
                            String myAnswerStr = myAnswer.length() > 1 ? StringUtils.insertStringSeparator(myAnswer, "、") : myAnswer;
                            getBinding().tvMyChoice.setText("你的答案是" + myAnswerStr);
                        }
                    }
                    // Offset 5 is the length of the "正确答案：" prefix, and answer.length() - 5 is the
                    // number of characters after it, so only the answer text is coloured green.
                    getPresenter().setTextSpanString(getBinding().tvSubjectAnswer, answer, 5, answer.length() - 5, ContextCompat.getColor(getContext().getApplicationContext(), com.zenlavex.lib_base.R.color.green_32b16f));
                }
            }
        }
    }

    /**
     * The bundle must contain "position", which setupSubject reads whenever there is no saved
     * state.
     */
    public static ExamAnswerSelectFragment newInstance(Bundle arguments) {
        ExamAnswerSelectFragment examAnswerSelectFragment = new ExamAnswerSelectFragment();
        // 设置参数
        examAnswerSelectFragment.setArguments(arguments);
        return examAnswerSelectFragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Both values are read back in setupSubject, so a recreated fragment shows the same
        // question and keeps the choice flag.
        outState.putInt("position", getPresenter().mPosition);
        outState.putBoolean("isChoice", getPresenter().mIsChoice);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupSubject runs here because it needs the view binding, which exists only once the
        // view has been created.
        setupSubject(savedInstanceState);
    }

    @Override
    protected ExamAnswerSelectContract.Presenter createPresenter() {
        return new ExamAnswerSelectContract.Presenter(this);
    }

    @Override
    public FragStudyExamSelectBinding initViewBinding() {
        return FragStudyExamSelectBinding.inflate(getLayoutInflater());
    }

}
