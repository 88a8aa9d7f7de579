/*
 * Carries the int position given at construction in a public field.
 */
package com.zenlavex.startschool.event;

/**
 * 描述: 提交评论成功事件
 */
public class CommitCommentEvent {
    public int position;

    public CommitCommentEvent(int position) {
        this.position = position;
    }
}
