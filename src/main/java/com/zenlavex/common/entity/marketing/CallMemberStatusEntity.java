/*
 * The member-campaign counterpart of CallCourseStatusEntity. In place of a course it carries the
 * user's own avatar, the campaign state and the number of free days. It keeps the same caller
 * list, target count, rules, subject id and share-card fields. Every field reads null or 0 when
 * the reply omits it.
 */
package com.zenlavex.common.entity.marketing;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 会员集赞状态. state: 0 collecting, 1 complete (the free member days are granted).
 */
public class CallMemberStatusEntity extends AppEntity {

    /**
     * Only 0 and 1 are described; the value is stored as it comes, so callers decide what any
     * other value means.
     */
    private int state;
    private int freeDay;
    private int totalCall;
    private UserBean user;
    private List<ListBean> list;
    private List<String> tips;
    private int subjectId;
    private String codeUrl;
    private String codeName;

    public int getState() {
        return state;
    }

    public int getFreeDay() {
        return freeDay;
    }

    public int getTotalCall() {
        return totalCall;
    }

    public UserBean getUser() {
        return user;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<String> getTips() {
        return tips;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getCodeName() {
        return codeName;
    }

    /**
     * It holds the same single avatar field as ListBean, but it is the user's own entry and not
     * one of the callers.
     */
    public static class UserBean {

        private String avartar;

        public String getAvartar() {
            return avartar;
        }
    }

    public static class ListBean {

        private String avartar;

        public String getAvartar() {
            return avartar;
        }
    }
}
