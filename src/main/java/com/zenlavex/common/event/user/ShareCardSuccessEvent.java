/*
 * Carries the data for a shared-card event: the course id and subject type are fixed when it is
 * built, while the show type, price and free-day strings can be filled in later.
 */
package com.zenlavex.common.event.user;

/**
 * 分享卡片成功. subjectType: 1 free days (freeDay), 2 price reduction (price), 3 call,
 * 5 course experience, 6 member invitation. showType 0 is a course card.
 */
public class ShareCardSuccessEvent {

    private final int courseId;
    private final int subjectType;
    /**
     * Stays 0 until setShowType is called.
     */
    private int showType;
    private String price;
    private String freeDay;

    public ShareCardSuccessEvent(int courseId, int subjectType) {
        this.courseId = courseId;
        this.subjectType = subjectType;
    }

    /**
     * Only this constructor sets price; the two-argument form leaves it null.
     */
    public ShareCardSuccessEvent(int courseId, int subjectType, String price) {
        this(courseId, subjectType);
        this.price = price;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getPrice() {
        return price;
    }

    public void setFreeDay(String freeDay) {
        this.freeDay = freeDay;
    }
}
