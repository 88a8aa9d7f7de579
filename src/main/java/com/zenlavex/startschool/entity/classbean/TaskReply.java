package com.zenlavex.startschool.entity.classbean;

import java.io.Serializable;

/**
 * A study-class task reply as the older app's task screens parse it with Gson: the envelope
 * (CODE, MESSAGE, RESULT) around the task bean they share with the app
 * (common.entity.studycenter.studyclass).
 */
public class TaskReply<T> implements Serializable {
    private int CODE;
    private String MESSAGE;
    private T RESULT;

    public int getCODE() {
        return CODE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public T getRESULT() {
        return RESULT;
    }

    public void setRESULT(T RESULT) {
        this.RESULT = RESULT;
    }
}
