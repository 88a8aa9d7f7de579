package com.zenlavex.startschool.entity.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.zenlavex.lib_base.entity.AppEntity;

/**
 * The RESULT of the account requests that carry little: the account's user name (cName), its
 * e-mail address and ids.
 */
public class EmptyBean extends AppEntity {

    private String cName;
    private String email;
    private String userId;
    private String uid;

    public String getcName() {
        return cName;
    }

    /** The same user name (both spellings are called). */
    @JsonIgnore
    public String getCName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
