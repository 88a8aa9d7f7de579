/*
 * Holds two contact records, MemberKeFu and UserKeFu, each with a url and a weChatName. MemberKeFu
 * also has an image. Either record can be null independently, because the outer setters only store
 * references.
 */
package com.zenlavex.common.entity.member;

import com.zenlavex.lib_base.entity.AppEntity;

public class TabKefuInfoEntity extends AppEntity {

    private MemberKeFu memberKeFu;
    private UserKeFu userKeFu;

    public MemberKeFu getMemberKeFu() {
        return memberKeFu;
    }

    public UserKeFu getUserKeFu() {
        return userKeFu;
    }

    public void setMemberKeFu(MemberKeFu memberKeFu) {
        this.memberKeFu = memberKeFu;
    }

    public void setUserKeFu(UserKeFu userKeFu) {
        this.userKeFu = userKeFu;
    }

    /**
     * The member variant. It has an image field that UserKeFu lacks, so code that handles both
     * kinds cannot rely on an image being present.
     */
    public static class MemberKeFu {
        private String image;
        private String url;
        private String weChatName;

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

    /**
     * The user variant, with only url and weChatName. It shares no base type with MemberKeFu, so
     * the two cannot be handled through one reference type.
     */
    public static class UserKeFu {
        private String url;
        private String weChatName;

        public String getUrl() {
            return url;
        }

        public String getWeChatName() {
            return weChatName;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWeChatName(String weChatName) {
            this.weChatName = weChatName;
        }
    }
}
