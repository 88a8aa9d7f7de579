/*
 * Holds a list of user entries (uid, nickName, avartar) plus two int counters, each read and
 * written through plain accessors with no checks.
 */
package com.zenlavex.common.entity.marketing;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class MemberExStatusEntity extends AppEntity {

    /**
     * showMemberCount is stored apart from list, so it may differ from list.size(); a null list
     * with a count of 5 is accepted.
     */
    private List<ListBean> list;
    private int showMemberCount;
    private int showMemberDay;

    public List<ListBean> getList() {
        return list;
    }

    public int getShowMemberCount() {
        return showMemberCount;
    }

    public int getShowMemberDay() {
        return showMemberDay;
    }

    /**
     * Stores the given reference, so later changes to that list are seen through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setShowMemberCount(int showMemberCount) {
        this.showMemberCount = showMemberCount;
    }

    public void setShowMemberDay(int showMemberDay) {
        this.showMemberDay = showMemberDay;
    }

    /**
     * One entry: avartar and nickName default to null and uid to 0 until set.
     */
    public static class ListBean {

        private String avartar;
        private String nickName;
        private int uid;

        public String getAvartar() {
            return avartar;
        }

        public String getNickName() {
            return nickName;
        }

        public int getUid() {
            return uid;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
