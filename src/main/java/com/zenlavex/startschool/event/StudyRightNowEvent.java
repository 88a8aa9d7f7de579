package com.zenlavex.startschool.event;

/**
 * 描述: 立即学习
 */
public class StudyRightNowEvent {
}
