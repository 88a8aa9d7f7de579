/*
 * Holds the integer result codes that the app compares server and network responses against, as
 * compile-time int constants with no logic. A few reuse HTTP status numbers (200, 400 to 408, 500,
 * 502). The longer values fall into groups by prefix, such as 51xx/52xx and 501xx to 507xx.
 * Several meanings appear under more than one number, and some numbers are bound to two names, so
 * a check should compare against the exact value the endpoint in question returns.
 */
package com.zenlavex.lib_base.constant;

/**
 * Every field is a static final int set from a literal, so the Java compiler copies the value into
 * each class that reads it. After a number is changed, every module that uses it must be
 * recompiled, or it keeps the old value.
 */
public class ApiCode {

    public static final int CODE_SERVER_NO_CONNECTION = 64;

    public static final int CODE_NEED_VERSION_UPDATE = 333;

    // 成功的code
    public final static int CODE_OK = 200;

    /**
     * "User does not exist" is also declared as 5514 (CODE_ACCOUNT_NOTEXIST), and a response
     * carrying one of these values does not match a check written against the other.
     */
    public final static int CODE_USER_NOT_EXIST = 5101;//用户不存在

    public final static int CODE_USER_INVALID = 5102;//用户已被禁用

    public final static int CODE_PWD_ERROR = 5103;//密码错误

    public final static int CODE_CHECK_ERROR_USERNAME = 5202;//用户名不合法

    public final static int CODE_CHECK_ERROR_PWD = 5203;//密码不合法

    public final static int CODE_CHECK_ERROR_NICKNAME = 5204;//昵称不合法

    public final static int CODE_CHECK_ERROR_EMAIL = 5205;//邮箱不合法

    public final static int CODE_CHECK_ERROR_IMG = 5206;//头像不合法

    public final static int CODE_ACCOUNT_NOT_BIND_WECHAT = 5207;//该账号没有关联微信

    public final static int CODE_ACCOUNT_HAS_BIND = 5208;//该账号已经关联微信

    public final static int CODE_ACCOUNT_NOTEXIST = 5514;//用户不存在

    public final static int CODE_WITHDRAW_PWDERROR = 5515;//密码错误

    public final static int CODE_CHECK_ERROR_COMMENT = 5302;//评论不合法

    public final static int CODE_BALANCE_100 = 5509;//余额至少100

    public final static int CODE_USER_EXIST = 5201;//用户已存在

    public final static int CODE_EMAIL_EXIST = 5212;//邮箱已存在

    public final static int CODE_COURSE_DONT_BUY = 50123;//课程未购买

    public final static int CODE_COURSE_NOT_EXSIT = 50107;//该课程不存在

    public final static int CODE_COURSE_NOT_PERMISSION = 50603;//该课程未开通，请联系管理员

    public final static int CODE_NO_AUTHORITY = 403;//请求missing authority

    public final static int ACCOUNT_BANNED = 401;//账户被封禁或冻结

    /**
     * Here 400 means an invalid token and 401 above means a banned or frozen account, not their
     * generic HTTP senses, so a plain HTTP status of 400 or 401 would also match these names.
     */
    public final static int ACCOUNT_TOKEN_INVALIDATION = 400;//token失效

    public final static int CODE_INCOURSE_HAVE_PREMISSION = 50318;//此课程您已经有该权限

    public final static int CODE_SMS_ERROR = 50103; //短信验证码错误

    /**
     * A password error is also declared as 5103 and 5515; this one belongs with the other 501xx
     * login codes.
     */
    public final static int CODE_ERROR_PWD = 50105;  //密码错误

    public final static int CODE_UNAME_NOT_REG = 50104; //用户名未注册

    public final static int CODE_UNAME_EXSITS = 50201; //用户名已存在

    public final static int CODE_EMAIL_EXSITS = 50202; //邮箱已注册

    public final static int CODE_EMPTY_UNAME = 50101;//为空-用户名

    public final static int CODE_EMPTY_PWD = 50102;//为空-密码

    public final static int CODE_EMPTY_EMAIL = 50203;//为空-邮箱

    public final static int CODE_EMPTY_DESC = 50204;//为空-个人描述

    public final static int CODE_LEN_ERROR_UNAME = 50205;//长度不合法-用户名

    public final static int CODE_LEN_ERROR_EMAIL = 50206;//长度不合法-邮箱

    public final static int CODE_LER_ERROR_PWD = 50207;//长度不合法-密码

    public final static int CODE_LEN_ERROR_NICK = 50208;//长度不合法-昵称

    public final static int CODE_LEN_ERROR_DESC = 50209;//长度不合法-个人描述

    public final static int CODE_FORMAT_ERROR_EMAIL = 50210;//邮箱格式错误

    public final static int CODE_EMAIL_NOT_REG = 50211;//邮箱未注册

    public final static int CODE_PHONE_INVAILD = 50212;//手机号码无效

    public final static int CODE_PHONE_HAVEUSED = 50213;//手机号码已被使用

    public final static int CODE_EMPTY_PHONE = 50214;//为空-手机号码

    public final static int CODE_NICK_NAME_NULL = 50215;//昵称为空

    public final static int CODE_ACCOUNT_LOGINED_ONOTHER = 50217;//被挤下线

    public final static int CODE_SERVER_NOT_FOUND = 404;//页面无法加载

    public final static int CODE_SERVER_ABNORMAL = 300;//返回异常

    public final static int CODE_SERVER_BAD_GATEWAY = 502;//服务器网关执行错误

    public final static int CODE_SERVER_ERROR = 500;//服务器未知错误

    public final static int CODE_SMSCOUNT_OVER = 50100;//超出短信次数

    public final static int CODE_ACCOUNT_BANNED = 50106;//账号被封禁

    public final static int CODE_STUDY_PLAN_GENERATED = 56020;//学习计划已生成，请勿重复操作

    public final static int CODE_INVALID_NEWSID = 5301;//新闻不存在

    public final static int CODE_INVALID_OPENID = 50302;//微信授权码无效

    public final static int CODE_INVALID_UNIONID = 50303;//微信unionId无效

    public final static int CODE_INVALID_TOKEN = 50304;//token无效

    public final static int CODE_ACCOUNT_BINDED_OTHER = 50307;//用户已绑定其它微信

    public final static int CODE_ACCOUNT_BINDED = 50301;//微信用户已绑定其它用户

    public final static int CODE_ACCOUNT_NOT_LOGIN = 50601;//用户未登录

    public final static int CODE_INVITACODE_NULL = 50305;//邀请码不存在

    /**
     * This shares 50305 with CODE_INVITACODE_NULL, so the two names cannot both be case labels in
     * one switch, and a received 50305 does not by itself say which one is meant.
     */
    public final static int CODE_ACCOUNT_NOT_BIND = 50305;//账号未绑定

    public final static int CODE_INVITACODE_ERROR = 50306;//邀请码无效

    public final static int CODE_MEMBER_CANNOT_USE_INVITACODE = 50308;//会员不可使用邀请码

    public final static int CODE_PROMOCODE_ERROR = 50309;//优惠券为空或验证码错误

    public final static int CODE_PROMOCODE_OVERDUE = 50310;//优惠券已过期

    public final static int CODE_PROMOCODE_USERCOUNT_LIMIT = 50311;//超出优惠券使用次数上限

    public final static int CODE_PROMOCODE_TYPE_NOT_COURSE = 50312;//不属于课程类型

    public final static int CODE_PROMOCODE_TYPE_NOT_MEMBER = 50313;//不属于会员类型

    public final static int CODE_PROMOCODE_TYPE_NOT_BUYED_MEMBERTYPE = 50317;//非首个专栏订单

    public final static int CODE_PROMOCODE_CANNOT_USE_INCOURSE = 50316;//此优惠券不可用于学习圈

    public final static int CODE_RQUEST_TIME_OUT = 408;    // HTTP 请求超时

    public final static int CODE_NET_ERROR = 10000;

    public final static int CODE_PERMISSION_ONCE_USED = 50602; //此权限兑换码只允许使用一次

    public final static int CODE_PERMISSION_USE_OUT = 50604; //此权限兑换码已用完

    /**
     * 50301 is also CODE_ACCOUNT_BINDED, and 50303 and 50304 below equal CODE_INVALID_UNIONID and
     * CODE_INVALID_TOKEN, so which meaning applies depends on the request that produced the code.
     */
    public final static int CODE_PAY_ORDER_NOT_EXIST = 50301; //此微信预付订单不存在

    public final static int CODE_PAY_ORDER_HAS_BEEN_PAID = 50303; //此订单已经支付完成

    public final static int CODE_PAY_WE_CHAT_PAY_ERROR = 50304; //微信支付失败

    public final static int CODE_FORWARD_AMOUNT_LESS_THAN = 50701; //请求提现金额 < 最低提现额度

    public final static int CODE_FORWARD_NET_ERROR = 50702; //网络错误，请稍后再试

    public final static int CODE_FORWARD_ALI_ACCOUNT_ERROR = 50704; //支付宝账户错误

}
