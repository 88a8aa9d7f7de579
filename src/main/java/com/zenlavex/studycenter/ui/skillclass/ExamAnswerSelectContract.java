package com.zenlavex.studycenter.ui.skillclass;

import com.zenlavex.common.entity.studycenter.studyclass.ExamTaskDetailBean;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目答案模块: the state of one question page and the conversion between option rows and the
 * option letters answers are written in (row 0 is "A").
 */
public class ExamAnswerSelectContract {

    public interface UiView extends BaseView {
    }

    public static class Presenter extends BasePresenter<UiView> {
        /** Whether an option of this question is chosen. */
        public boolean mIsChoice;
        /** Position of this question in the paper. */
        public int mPosition;
        public ExamTaskDetailBean.TaskInfoBean.DetailBean.PaperModelInfoBean mPaperModelInfoBean;

        public Presenter(UiView view) {
            super(view);
        }

        /**
         * 选项位置转字母，0 → "A"
         */
        public String numberToLetter(int number) {
            return String.valueOf((char) ('A' + number));
        }

        /**
         * 字母转选项位置，"A" → 0；空答案为 -1
         */
        public int letterToNumber(String letter) {
            if (letter == null || letter.isEmpty()) {
                return -1;
            }
            return Character.toUpperCase(letter.charAt(0)) - 'A';
        }

        /**
         * 多个字母转选项位置，"AC" → [0, 2]
         */
        public List<Integer> getPositionsByLetters(String letters) {
            List<Integer> positions = new ArrayList<>();
            if (letters != null) {
                for (int i = 0; i < letters.length(); i++) {
                    positions.add(letterToNumber(letters.substring(i, i + 1)));
                }
            }
            return positions;
        }
    }
}
