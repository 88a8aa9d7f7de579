package com.zenlavex.common.entity.course.special;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * An advert item of a special course page. The app reads nothing from it yet.
 */
public class CourseAdBean extends AppEntity {
}
