/*
 * Gathers one member info bean, a conference summary, contact info and five lists of other entity
 * types into a single object. It does no work itself: each getter returns the stored reference and
 * each setter replaces it. Any list can therefore be null or empty independently of the others.
 * The nested MemberInfoBean and KefuInfoBean expose public fields next to their accessors, so
 * their state can change without passing through the setters.
 */
package com.zenlavex.common.entity.member;

import com.zenlavex.common.entity.common.BannerCommonEntity;
import com.zenlavex.common.entity.course.skill.SkillCourseEntity;
import com.zenlavex.common.entity.recommend.KingKongEntity;
import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 会员中心首页实体类
 */

public class MemberHomeEntity extends AppEntity {

    private MemberInfoBean memberInfo;
    private IndustryConferencesBean industryConferences;
    private KefuInfoBean kefuInfo;
    /**
     * The five lists hold types defined in other classes, so a change to KingKongEntity,
     * SkillCourseEntity, MemberStudyPlanInfoEntity, MemberLiveEntity or BannerCommonEntity changes
     * what this object carries.
     */
    private List<KingKongEntity> kingkongs;
    private List<SkillCourseEntity> skillCourse;
    private List<MemberStudyPlanInfoEntity> memberStudyPlanList;
    /**
     * Entries are MemberLiveEntity, whose start and end times are longs, unlike the String times
     * of LiveCourseEntity.
     */
    private List<MemberLiveEntity> memberLive;
    private List<BannerCommonEntity> banners;

    public List<BannerCommonEntity> getBanners() {
        return banners;
    }

    public IndustryConferencesBean getIndustryConferences() {
        return industryConferences;
    }

    public KefuInfoBean getKefuInfo() {
        return kefuInfo;
    }

    public List<KingKongEntity> getKingkongs() {
        return kingkongs;
    }

    public MemberInfoBean getMemberInfo() {
        return memberInfo;
    }

    public List<MemberLiveEntity> getMemberLive() {
        return memberLive;
    }

    public List<MemberStudyPlanInfoEntity> getMemberStudyPlanList() {
        return memberStudyPlanList;
    }

    public List<SkillCourseEntity> getSkillCourse() {
        return skillCourse;
    }

    public void setBanners(List<BannerCommonEntity> banners) {
        this.banners = banners;
    }

    public void setIndustryConferences(IndustryConferencesBean industryConferences) {
        this.industryConferences = industryConferences;
    }

    public void setKefuInfo(KefuInfoBean kefuInfo) {
        this.kefuInfo = kefuInfo;
    }

    public void setKingkongs(List<KingKongEntity> kingkongs) {
        this.kingkongs = kingkongs;
    }

    public void setMemberInfo(MemberInfoBean memberInfo) {
        this.memberInfo = memberInfo;
    }

    public void setMemberLive(List<MemberLiveEntity> memberLive) {
        this.memberLive = memberLive;
    }

    public void setMemberStudyPlanList(List<MemberStudyPlanInfoEntity> memberStudyPlanList) {
        this.memberStudyPlanList = memberStudyPlanList;
    }

    public void setSkillCourse(List<SkillCourseEntity> skillCourse) {
        this.skillCourse = skillCourse;
    }

    /**
     * All fields are public and also have getters and setters, so a value written directly to a
     * field is exactly what the getter returns later.
     */
    public static class MemberInfoBean {

        /**
         * fxPrice, joinDay and memRemainDay are ints that default to 0, so a record where they
         * were never set looks the same as one with a real value of 0.
         */
        public int fxPrice;
        public int joinDay;
        public int memRemainDay;
        //表示当前用户是高级会员
        public boolean advancedMember;
        /**
         * Spelled avartar, like the user beans in ShareGroupEntity; the accessors follow that
         * spelling, so renaming only one of them breaks the property pairing.
         */
        public String avartar;
        public String nickName;

        /**
         * The five membership flags, counting advancedMember and member, are set independently;
         * nothing here rules out combinations such as member and expiredMember both true, so
         * readers decide which flag takes precedence.
         */
        public boolean experMember;
        public boolean expiredExperMember;
        public boolean expiredMember;

        public boolean member;

        public String getAvartar() {
            return avartar;
        }

        public int getFxPrice() {
            return fxPrice;
        }

        public int getJoinDay() {
            return joinDay;
        }

        public int getMemRemainDay() {
            return memRemainDay;
        }

        public String getNickName() {
            return nickName;
        }

        public boolean isAdvancedMember() {
            return advancedMember;
        }

        public boolean isExperMember() {
            return experMember;
        }

        public boolean isExpiredExperMember() {
            return expiredExperMember;
        }

        public boolean isExpiredMember() {
            return expiredMember;
        }

        public boolean isMember() {
            return member;
        }

        public void setAdvancedMember(boolean advancedMember) {
            this.advancedMember = advancedMember;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }

        public void setExperMember(boolean experMember) {
            this.experMember = experMember;
        }

        public void setExpiredExperMember(boolean expiredExperMember) {
            this.expiredExperMember = expiredExperMember;
        }

        public void setExpiredMember(boolean expiredMember) {
            this.expiredMember = expiredMember;
        }

        public void setFxPrice(int fxPrice) {
            this.fxPrice = fxPrice;
        }

        public void setJoinDay(int joinDay) {
            this.joinDay = joinDay;
        }

        public void setMemRemainDay(int memRemainDay) {
            this.memRemainDay = memRemainDay;
        }

        public void setMember(boolean member) {
            this.member = member;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }

    /**
     * Unlike the other nested beans in this class, its fields are private, so it can only be read
     * and written through its accessors.
     */
    public static class IndustryConferencesBean {
        private String url;
        private String headLine;
        /**
         * A stored flag that stays false until set; it is not worked out from any date or other
         * field here.
         */
        private boolean finished;
        private String description;
        /**
         * openingCities is one String, not a list; no splitting happens in this class.
         */
        private String openingCities;

        public String getDescription() {
            return description;
        }

        public String getHeadLine() {
            return headLine;
        }

        public String getOpeningCities() {
            return openingCities;
        }

        public String getUrl() {
            return url;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        public void setHeadLine(String headLine) {
            this.headLine = headLine;
        }

        public void setOpeningCities(String openingCities) {
            this.openingCities = openingCities;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Holds two contact beans of the same KeFuBean type, one per field; either can be null while
     * the other is set.
     */
    public static class KefuInfoBean {

        public KeFuBean userKeFu;
        public KeFuBean memberKeFu;

        public KeFuBean getMemberKeFu() {
            return memberKeFu;
        }

        public KeFuBean getUserKeFu() {
            return userKeFu;
        }

        public void setMemberKeFu(KeFuBean memberKeFu) {
            this.memberKeFu = memberKeFu;
        }

        public void setUserKeFu(KeFuBean userKeFu) {
            this.userKeFu = userKeFu;
        }

        /**
         * Three public strings with matching accessors; none of them is checked or derived from
         * the others.
         */
        public static class KeFuBean {

            public String image;
            public String weChatName;
            public String url;

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }

            public String getWeChatName() {
                return weChatName;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setWeChatName(String weChatName) {
                this.weChatName = weChatName;
            }
        }

    }
}
