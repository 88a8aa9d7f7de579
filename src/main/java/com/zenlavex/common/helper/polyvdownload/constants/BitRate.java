package com.zenlavex.common.helper.polyvdownload.constants;

/**
 * Plain int constants; AUTO is 0, fixed levels run 1 to 3.
 */
public @interface BitRate {
    int AUTO = 0;//自动
    int FLU = 1;//流畅
    int HD = 2;// 高清
    int SC = 3;//超清
}
