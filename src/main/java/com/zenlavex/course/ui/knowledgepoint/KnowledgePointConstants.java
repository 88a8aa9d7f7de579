/*
 * String keys that identify the knowledge-point list page and module in event tracking.
 */
package com.zenlavex.course.ui.knowledgepoint;

/**
 *知识点模块常量定义
 */
public final class KnowledgePointConstants {

    public static final String COURSE_KNOWLEDGE_POINT_LIST_PAGE = "course_knowledge_point_list";

    public static final String KNOWLEDGE_POINT_LIST_MODULE = "knowledge_point_list";

}
