/*
 * Holds the data for one user's page: code and share strings, one group config, one subject
 * record, a list of member entries and a list of tip strings. Each field is plain, with a getter
 * and setter and no checks. The two lists are stored and returned by reference, and unset fields
 * read null or 0.
 */
package com.zenlavex.common.entity.marketing;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 用户我的页面接口
 */
public class GroupMemberMyInfoEntity extends AppEntity {

    private String codeName;
    private String codeUrl;
    private MemberGroupConfigBean memberGroupConfig;
    private String shareDesc;
    private String shareImage;
    private String shareTitle;
    private String shareUrl;
    private SubjectBean subject;
    /**
     * Null until setList is called; getList returns the list itself, so a caller's change to it
     * changes this bean.
     */
    private List<ListBean> list;
    /**
     * Each element is a String, kept in whatever order the list that was set holds; null elements
     * are not rejected.
     */
    private List<String> tips;

    public String getCodeName() {
        return codeName;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public MemberGroupConfigBean getMemberGroupConfig() {
        return memberGroupConfig;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public SubjectBean getSubject() {
        return subject;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<String> getTips() {
        return tips;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public void setMemberGroupConfig(MemberGroupConfigBean memberGroupConfig) {
        this.memberGroupConfig = memberGroupConfig;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSubject(SubjectBean subject) {
        this.subject = subject;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    /**
     * Has the same fields as MemberGroupConfigBeanX in GroupMemberListEntity, with count as an
     * int, but is a separate type, so values must be copied field by field.
     */
    public static class MemberGroupConfigBean {

        private int count;
        private String day;
        private String price;

        public int getCount() {
            return count;
        }

        public String getDay() {
            return day;
        }

        public String getPrice() {
            return price;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * id, sid, state and uid are ints defaulting to 0; endTime is a long, so values past int range
     * fit.
     */
    public static class SubjectBean {

        private long endTime;
        private int id;
        private int sid;
        private int state;
        private int uid;

        public long getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public int getSid() {
            return sid;
        }

        public int getState() {
            return state;
        }

        public int getUid() {
            return uid;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * A member entry with the same avartar and nickName pair as RecordsBean.UserBean, plus a uid
     * held directly rather than on a parent record.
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
