/*
 * Jackson-mapped bean for one task comment: two numeric scores, contentScore and tutorScore, plus
 * the evaluate text and tagVal string. Unknown JSON properties are skipped rather than failing the
 * parse.
 */
package com.zenlavex.startschool.entity.classbean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TaskCommentBean {
    /**
     * Scores are primitive doubles that default to 0.0 when absent, so a missing score cannot be
     * told apart from a real zero.
     */
    private double contentScore;
    private double tutorScore;
    /**
     * Both String fields stay null when the JSON omits them.
     */
    private String evaluate;
    private String tagVal;

    public double getContentScore() {
        return contentScore;
    }

    public void setContentScore(double contentScore) {
        this.contentScore = contentScore;
    }

    public double getTutorScore() {
        return tutorScore;
    }

    public void setTutorScore(double tutorScore) {
        this.tutorScore = tutorScore;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getTagVal() {
        return tagVal;
    }

    public void setTagVal(String tagVal) {
        this.tagVal = tagVal;
    }
}
