/*
 * An annotation type used only to hold two int keys, 100001 and 100003.
 */
package com.zenlavex.common.constants;

public @interface ARouterExtras {

    //启动页面传值 key

    int IS_LOGIN = 100001;
    int IS_TRACK = 100003;
}
