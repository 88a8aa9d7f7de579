/*
 * Holds exchange counts and descriptions for three kinds of item: conference tickets, system
 * courses and skill courses. Every member is a plain int or String getter or setter, and no count
 * is derived from another.
 */
package com.zenlavex.common.entity.member;

import com.zenlavex.lib_base.entity.AppEntity;

public class TabExchangeEntity extends AppEntity {
    /**
     * The can-prefixed counts are stored apart from the matching totals. Nothing checks that
     * canConferenceTicketCount stays at or below conferenceTicketCount.
     */
    private int canConferenceTicketCount;
    private int canSystemCourseCount;
    private int conferenceTicketCount;
    /**
     * Description strings are null until set, and they are not built from the counts.
     */
    private String conferenceTicketDesc;
    /**
     * Skill courses have a count and a description but no can-prefixed counterpart, unlike tickets
     * and system courses.
     */
    private int skillCourseCount;
    private String skillCourseDesc;
    private int systemCourseCount;
    private String systemCourseDesc;

    public int getCanConferenceTicketCount() {
        return canConferenceTicketCount;
    }

    public int getCanSystemCourseCount() {
        return canSystemCourseCount;
    }

    public int getConferenceTicketCount() {
        return conferenceTicketCount;
    }

    public String getConferenceTicketDesc() {
        return conferenceTicketDesc;
    }

    public int getSkillCourseCount() {
        return skillCourseCount;
    }

    public String getSkillCourseDesc() {
        return skillCourseDesc;
    }

    public int getSystemCourseCount() {
        return systemCourseCount;
    }

    public String getSystemCourseDesc() {
        return systemCourseDesc;
    }

    public void setCanConferenceTicketCount(int canConferenceTicketCount) {
        this.canConferenceTicketCount = canConferenceTicketCount;
    }

    public void setCanSystemCourseCount(int canSystemCourseCount) {
        this.canSystemCourseCount = canSystemCourseCount;
    }

    public void setConferenceTicketCount(int conferenceTicketCount) {
        this.conferenceTicketCount = conferenceTicketCount;
    }

    public void setConferenceTicketDesc(String conferenceTicketDesc) {
        this.conferenceTicketDesc = conferenceTicketDesc;
    }

    public void setSkillCourseCount(int skillCourseCount) {
        this.skillCourseCount = skillCourseCount;
    }

    public void setSkillCourseDesc(String skillCourseDesc) {
        this.skillCourseDesc = skillCourseDesc;
    }

    public void setSystemCourseCount(int systemCourseCount) {
        this.systemCourseCount = systemCourseCount;
    }

    public void setSystemCourseDesc(String systemCourseDesc) {
        this.systemCourseDesc = systemCourseDesc;
    }
}
