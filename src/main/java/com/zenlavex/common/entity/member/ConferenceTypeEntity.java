/*
 * Pairs a list of ConferenceListEntity.SessionsBean with a signed flag, so either session list
 * from that class can be carried here together with a marker saying which one it is.
 */
package com.zenlavex.common.entity.member;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 行业大会类型的实体类
 */

public class ConferenceTypeEntity extends AppEntity {
    private boolean signed;
    private List<ConferenceListEntity.SessionsBean> sessions;


    /**
     * Declaring this constructor removes Java's default no-arg one, so every instance must be
     * built with both values; the list is stored as passed, not copied.
     */
    public ConferenceTypeEntity(boolean signed, List<ConferenceListEntity.SessionsBean> sessions) {
        this.signed = signed;
        this.sessions = sessions;
    }

    public List<ConferenceListEntity.SessionsBean> getSessions() {
        return sessions;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setSessions(List<ConferenceListEntity.SessionsBean> sessions) {
        this.sessions = sessions;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }
}
