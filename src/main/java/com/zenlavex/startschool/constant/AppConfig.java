/*
 * Holds two fully qualified class names in a public, mutable static array, kept in listed order
 * for any caller reading moduleApps.
 */
package com.zenlavex.startschool.constant;

public class AppConfig {

    private static final String StartBaseApplication = "com.zenlavex.ssmodule.StartBaseApplication";
    private static final String CourseApplication = "com.zenlavex.coursemodule.CourseApplication";

    public static String[] moduleApps = {
            StartBaseApplication,
            CourseApplication,
    };
}
