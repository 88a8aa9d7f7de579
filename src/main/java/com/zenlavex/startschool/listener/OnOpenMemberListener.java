package com.zenlavex.startschool.listener;

/**
 * 描述: 购买会员的监听
 */
public interface OnOpenMemberListener {

    /**
     * 会员开通成功
     */
    void OnOpenMemberSucess();

    /**
     * 会员开通失败
     */
    void OnOpenMemberFail();
}
