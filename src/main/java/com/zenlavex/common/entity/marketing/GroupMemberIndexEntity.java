package com.zenlavex.common.entity.marketing;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 会员拼团首页: the intro picture and rules, the single-purchase prices, the user's own group
 * (group) and the open groups others started (groupList).
 */
public class GroupMemberIndexEntity extends AppEntity {

    private String pic;
    private List<String> tips;
    private double memberPrice;
    private double advancedMemberPrice;
    private GroupBean group;
    private List<GroupListBean> groupList;

    public String getPic() {
        return pic;
    }

    public List<String> getTips() {
        return tips;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public double getAdvancedMemberPrice() {
        return advancedMemberPrice;
    }

    public GroupBean getGroup() {
        return group;
    }

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    /**
     * state: the user's group state; type: 1 member group, 2 advanced member group;
     * size: how many people are still missing; endTime in milliseconds.
     */
    public static class GroupBean {

        private int state;
        private int type;
        private int size;
        private int subjectId;
        private long endTime;
        private GroupConfigBean memberGroupConfig;
        private GroupConfigBean advancedMemberGroupConfig;

        public int getState() {
            return state;
        }

        public int getType() {
            return type;
        }

        public int getSize() {
            return size;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public long getEndTime() {
            return endTime;
        }

        public GroupConfigBean getMemberGroupConfig() {
            return memberGroupConfig;
        }

        public GroupConfigBean getAdvancedMemberGroupConfig() {
            return advancedMemberGroupConfig;
        }
    }

    /**
     * A group price and the number of people the group needs.
     */
    public static class GroupConfigBean {

        private int count;
        private String price;

        public int getCount() {
            return count;
        }

        public String getPrice() {
            return price;
        }
    }

    /**
     * An open group: its starter, the member level (sid: 1 member, 2 advanced member) and how
     * many joined (cou).
     */
    public static class GroupListBean {

        private int sid;
        private int cou;
        private UserBean user;

        public int getSid() {
            return sid;
        }

        public int getCou() {
            return cou;
        }

        public UserBean getUser() {
            return user;
        }
    }

    public static class UserBean {

        private String nickName;
        private String avartar;

        public String getNickName() {
            return nickName;
        }

        public String getAvartar() {
            return avartar;
        }
    }
}
