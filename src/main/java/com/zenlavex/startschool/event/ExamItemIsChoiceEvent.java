/*
 * Carries one boolean, set by the constructor, in the public field mIsChoice.
 */
package com.zenlavex.startschool.event;

public class ExamItemIsChoiceEvent {

    public boolean mIsChoice;


    public ExamItemIsChoiceEvent(boolean isChoice) {

        mIsChoice = isChoice;
    }

}
