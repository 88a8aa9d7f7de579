package com.zenlavex.common.helper.eventtracking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotation is discarded after compilation. At runtime only the string constants below are
 * used, as event_type values.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EventType {
    //用户活动行为，有自动（被动、后台、定时等）,例如：开通会员自动续费
    String ACTIVE = "active";
    //查看
    String VIEW = "view";
    //点击
    String CLICK = "click";
    //领取
    String RECEIVE = "receive";
    //播放
    String PLAY = "play";
    String PLAY_START = "play_start";
    //收藏
    String FAVORITE = "favorite";
    //取消收藏
    String UNFAVORITE = "unfavorite";
    //创建
    String CREATE = "create";
    //切换
    String _SWITCH = "switch";
    //咨询
    String CONSULT = "consult";
    //搜索
    String SEARCH = "search";
    //兑换、转换
    String EXCHANGE = "exchange";
    //更新
    String UPDATE = "update";
    //下载
    String DOWNLOAD = "download";
    //复制
    String COPY = "copy";
    // 分享
    String SHARE = "share";
    // 提交
    String SUBMIT = "submit";
    // 下线/退出
    String WITHDRAW = "withdraw";
    // 阅读
    String READ = "read";
    // 申请
    String APPLY = "apply";
}
