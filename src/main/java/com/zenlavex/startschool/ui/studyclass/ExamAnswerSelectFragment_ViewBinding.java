/*
 * Binds the ten annotated view fields of ExamAnswerSelectFragment to views in a given layout and
 * clears them again. The constructor looks up each id in the source view and casts it to the
 * field's declared type. unbind nulls the same fields so the fragment no longer holds the old
 * views.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavex.startschool.R;
import com.zenlavex.common.widget.NestedListView;

public class ExamAnswerSelectFragment_ViewBinding implements Unbinder {
    private ExamAnswerSelectFragment target;

    @UiThread
    public ExamAnswerSelectFragment_ViewBinding(ExamAnswerSelectFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or its view has
        // another type; the quoted field name goes into that error message.
        target.mTvSubjectPosition = Utils.findRequiredViewAsType(source, R.id.tv_subject_position, "field 'mTvSubjectPosition'", TextView.class);
        target.mTvSubjectType = Utils.findRequiredViewAsType(source, R.id.tv_subject_type, "field 'mTvSubjectType'", TextView.class);
        target.mTvSubjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_title, "field 'mTvSubjectTitle'", TextView.class);
        target.mTvSubjectScore = Utils.findRequiredViewAsType(source, R.id.tv_subject_score, "field 'mTvSubjectScore'", TextView.class);
        target.mLvSubjectChoice = Utils.findRequiredViewAsType(source, R.id.lv_subject_choice, "field 'mLvSubjectChoice'", NestedListView.class);
        target.mTvSubjectAnswer = Utils.findRequiredViewAsType(source, R.id.tv_subject_answer, "field 'mTvSubjectAnswer'", TextView.class);
        target.mTvMyResult = Utils.findRequiredViewAsType(source, R.id.tv_my_result, "field 'mTvMyResult'", TextView.class);
        target.mLlyAnswerResult = Utils.findRequiredViewAsType(source, R.id.lly_answer_result, "field 'mLlyAnswerResult'", LinearLayout.class);
        target.mTvSubjectAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_subject_analysis, "field 'mTvSubjectAnalysis'", TextView.class);
        target.mLlAnswerAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_answer_analysis, "field 'mLlAnswerAnalysis'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ExamAnswerSelectFragment target = this.target;
        // target doubles as a bound flag that the first unbind clears, so a second call throws
        // instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSubjectPosition = null;
        target.mTvSubjectType = null;
        target.mTvSubjectTitle = null;
        target.mTvSubjectScore = null;
        target.mLvSubjectChoice = null;
        target.mTvSubjectAnswer = null;
        target.mTvMyResult = null;
        target.mLlyAnswerResult = null;
        target.mTvSubjectAnalysis = null;
        target.mLlAnswerAnalysis = null;
    }
}
