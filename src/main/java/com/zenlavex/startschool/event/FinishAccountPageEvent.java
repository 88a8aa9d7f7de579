package com.zenlavex.startschool.event;

/**
 * 描述: 关闭账户页事件
 */
public class FinishAccountPageEvent {

}
