/*
 * Carries a list of member lives and one share object for them, both public fields that also have
 * plain getters and setters.
 */
package com.zenlavex.common.entity.member;

import com.zenlavex.common.entity.common.CommonShareBean;
import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class RecentMemberLivesEntity extends AppEntity {
    /**
     * Public fields can be assigned directly, which has the same effect as calling the setters
     * since they only assign.
     */
    public List<MemberLiveEntity> lives;
    public CommonShareBean memberShare;

    public List<MemberLiveEntity> getLives() {
        return lives;
    }

    public CommonShareBean getMemberShare() {
        return memberShare;
    }

    public void setLives(List<MemberLiveEntity> lives) {
        this.lives = lives;
    }

    public void setMemberShare(CommonShareBean memberShare) {
        this.memberShare = memberShare;
    }
}
