/*
 * Holds one record built from nested plain beans: a course, one user, a subject, a list of
 * participant entries, a message, code fields and share fields. Each value has a getter and setter
 * with no logic between them. Every setter stores what it is given, null included, and every
 * getter returns that same reference. A caller that edits a returned list therefore edits this
 * entity's list.
 */
package com.zenlavex.common.entity.marketing;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 拼团详情
 */

public class ShareGroupEntity extends AppEntity {

    private CourseBean course;
    private UserBean user;
    private SubjectBean subject;
    /**
     * A standalone int that nothing keeps in step with the size of list, so code showing both must
     * read both; it stays 0 if never set.
     */
    private int totalTuan;
    /**
     * The entries are ListBean, not UserBean, even though the two have the same three fields; the
     * types are unrelated, so moving data between them means copying avartar, nickName and uid by
     * hand.
     */
    private List<ListBean> list;
    private String msg;
    /**
     * codeUrl and codeName sit at top level, apart from the share fields, and are set and read
     * separately from them.
     */
    private String codeUrl;
    private String codeName;
    /**
     * The four share strings have no grouping object, so each one may be null on its own while the
     * others are filled.
     */
    private String shareImage;
    private String shareTitle;
    private String shareDesc;
    private String shareUrl;
    /**
     * Stored exactly as given, so a null list and an empty list stay distinct; code that iterates
     * tips must check for null first.
     */
    private List<String> tips;

    public String getCodeName() {
        return codeName;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public CourseBean getCourse() {
        return course;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through it
     * changes this entity.
     */
    public List<ListBean> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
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

    public List<String> getTips() {
        return tips;
    }

    public int getTotalTuan() {
        return totalTuan;
    }

    public UserBean getUser() {
        return user;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public void setTotalTuan(int totalTuan) {
        this.totalTuan = totalTuan;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * A flat group of seven course fields; id defaults to 0 when never set, and that cannot be
     * told apart from a real id of 0.
     */
    public static class CourseBean {

        private String cdesc;
        private String cname;
        private String curl;
        private int id;
        private String title;
        private String tname;
        private String turl;

        public String getCdesc() {
            return cdesc;
        }

        public String getCname() {
            return cname;
        }

        public String getCurl() {
            return curl;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTname() {
            return tname;
        }

        public String getTurl() {
            return turl;
        }

        public void setCdesc(String cdesc) {
            this.cdesc = cdesc;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public void setCurl(String curl) {
            this.curl = curl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public void setTurl(String turl) {
            this.turl = turl;
        }
    }

    /**
     * A single user kept apart from the entries in list, which use their own ListBean type.
     */
    public static class UserBean {

        /**
         * The field is spelled avartar and its getter and setter follow that spelling, so the bean
         * property is avartar; renaming only one of the three breaks the pairing.
         */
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

    /**
     * Five numeric fields with no logic; nothing here links uid to UserBean.uid or id to
     * CourseBean.id.
     */
    public static class SubjectBean {

        /**
         * Kept as a long, so it is not limited to the int range; nothing here fixes its unit.
         */
        private long endTime;
        private int id;
        private int sid;
        /**
         * A plain int with no constants or checks in this class, so any value is accepted and 0 is
         * the default.
         */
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
     * One entry of the top-level list, holding the same three fields as UserBean under a separate
     * type.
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
