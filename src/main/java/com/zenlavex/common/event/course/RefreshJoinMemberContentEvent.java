/*
 * Carries one string, given once at construction and exposed only through a getter, so it cannot
 * change afterwards.
 */
package com.zenlavex.common.event.course;

/**
 * 刷新小组详情 参与讨论的首页
 *
 * @package com.zenlavex.common.event.course
 */

public class RefreshJoinMemberContentEvent {

    private String mContent;

    public RefreshJoinMemberContentEvent(String content) {
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }
}
