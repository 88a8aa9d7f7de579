/*
 * Turns any failure from a network call into a ResponseThrowable that carries an int code and a
 * display message, mostly in Chinese, through the single static handleException method. It tests
 * the throwable's type in a fixed order. Retrofit HTTP errors keep their status code, and
 * ServerException keeps the server's code and message. I/O and JSON failures get one of the ERROR
 * category codes. ApiException gets API_ERROR with a message picked by its own code, and anything
 * else becomes UNKNOWN. ServerException and ResponseThrowable are the nested exception types it
 * reads and returns.
 */
package com.zenlavex.lib_base.http.exception;

import com.google.gson.JsonParseException;
import com.zenlavex.lib_base.util.LogUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {

    /**
     * Status values matched against HttpException.code() in handleException; only these eight get
     * their own message, and any other status falls to the default case.
     */
    private static final int UNAUTHORIZED = 401;  //未经授权的请求
    private static final int FORBIDDEN = 403;  //禁止访问请求
    private static final int NOT_FOUND = 404;  //找不到访问请求地址
    private static final int REQUEST_TIMEOUT = 408;  //请求超时
    private static final int INTERNAL_SERVER_ERROR = 500;  //服务器内部错误
    private static final int BAD_GATEWAY = 502;  //网关错误
    private static final int SERVICE_UNAVAILABLE = 503;  //服务不可用
    private static final int GATEWAY_TIMEOUT = 504;  //网关超时

    /**
     * 对异常情况统一处理  Throwable e
     */
    public static ResponseThrowable handleException(Throwable e) {
        // Every input is logged at debug level before classification, so unknown failures reach
        // the log twice: here and again at error level in the last branch.
        LogUtils.logD("e.toString = " + e.toString());
        ResponseThrowable ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // Starts with the HTTP_ERROR category, but each case below replaces code with the raw
            // status, so a 404 response leaves ex.code == 404 rather than 1003.
            ex = new ResponseThrowable(e, ERROR.HTTP_ERROR);
            switch (httpException.code()) {
                case UNAUTHORIZED:
                    ex.code = httpException.code();
                    ex.message = "未经授权访问请求";
                    break;
                case FORBIDDEN:
                    ex.code = httpException.code();
                    ex.message = "禁止访问请求";
                    break;
                case NOT_FOUND:
                    ex.code = httpException.code();
                    ex.message = "找不到访问请求地址";
                    break;
                case REQUEST_TIMEOUT:
                    ex.code = httpException.code();
                    ex.message = "请求连接超时";
                    break;
                case GATEWAY_TIMEOUT:
                    ex.code = httpException.code();
                    ex.message = "网关连接超时";
                    break;
                case INTERNAL_SERVER_ERROR:
                    ex.code = httpException.code();
                    ex.message = "服务器内部错误";
                    break;
                case BAD_GATEWAY:
                    ex.code = httpException.code();
                    ex.message = "网关连接出错";
                    break;
                case SERVICE_UNAVAILABLE:
                    ex.code = httpException.code();
                    ex.message = "服务不可用";
                    break;
                // A status without its own case, such as 429 or 501, still keeps its number in
                // code and gets the generic connection message.
                default:
                    ex.code = httpException.code();
                    ex.message = "请求连接异常";
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            // Code and message are copied from the ServerException. Its shown constructor stores
            // msg in the public message field as well as in the superclass.
            ex = new ResponseThrowable(resultException, resultException.code);
            ex.message = resultException.message;
            return ex;
        } else if (e instanceof UnknownHostException) {
            // UnknownHostException, ConnectException and SocketTimeoutException are all
            // IOException subclasses, so their branches must stay ahead of the plain IOException
            // test or they would receive its generic message instead.
            UnknownHostException resultException = (UnknownHostException) e;
            ex = new ResponseThrowable(resultException, ERROR.CONNECT_ERROR);
            ex.message = "无法连接服务器";
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException) {
            // Gson's JsonParseException and org.json's JSONException share the PARSE_ERROR
            // category and one message.
            ex = new ResponseThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "解析错误";
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponseThrowable(e, ERROR.CONNECT_ERROR);
            ex.message = "连接失败";
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            // Timeouts are the only case mapped to NETWORD_ERROR; a DNS failure or a refused
            // connection above gets CONNECT_ERROR instead.
            ex = new ResponseThrowable(e, ERROR.NETWORD_ERROR);
            ex.message = "连接超时";
            return ex;
        } else if (e instanceof IOException) {   //IO异常，请求被取消时不提示
            ex = new ResponseThrowable(e, ERROR.CONNECT_ERROR);
            // A cancelled request shows up as an IOException whose localized message is exactly
            // "Canceled"; it gets an empty message so a caller that displays ex.message shows
            // nothing, while other I/O failures get the generic text.
            ex.message = "Canceled".equals(e.getLocalizedMessage()) ? "" : "无法连接到服务器";
            return ex;
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // The category stays API_ERROR (1007) for every ApiException; only message depends on
            // getCode().
            ex = new ResponseThrowable(apiException, ERROR.API_ERROR);
            int apiCode = apiException.getCode();
            // Cases that break and cases that return ex end the same way, because the statement
            // after the switch also returns ex, so a new code can use either form.
            switch (apiCode) {
                // ApiException codes are compared here regardless of any HTTP status, so 400, 401,
                // 403 and 404 get messages different from the HTTP branch's texts for the same
                // numbers.
                case 400:
                    ex.message = "当前登录态已失效，请重新登录";
                    break;
                case 403:
                    ex.message = "没有权限";
                    break;
                case 404:
                    ex.message = "找不到服务器";
                    break;
                case 401:
                    ex.message = "该账户已被管理员暂时封禁，如有疑问，请联系管理员";
                    break;
                case 5101:
                    ex.message = "用户不存在";
                    break;
                case 5102: {//无效用户
                    ex.message = "无效用户";
                    return ex;
                }
                case 5103: {//密码错误
                    ex.message = "密码错误";
                    return ex;
                }
                case 5301: {//新闻ID无效
                    ex.message = "新闻ID无效";
                    return ex;
                }
                case 5302: {//评论内容未通过验证
                    ex.message = "评论内容未通过验证";
                    return ex;
                }
                case 64: {
                    ex.message = "无法连接到服务器";
                    return ex;
                }
                case 300: {
                    ex.message = "服务器异常";
                    return ex;
                }
                case 502:
                    ex.message = "服务器无响应";
                    break;
                case 5201: { //用户已经存在
                    ex.message = "用户已经存在";
                    return ex;
                }
                case 5202: { //用户名未通过验证
                    ex.message = "用户名未通过验证";
                    return ex;
                }
                case 5203: { //密码未通过验证
                    ex.message = "密码未通过验证";
                    return ex;
                }
                case 5204: { //昵称未通过验证
                    ex.message = "昵称未通过验证";
                    return ex;
                }
                case 5205: { //"邮箱未通过验证"
                    ex.message = "邮箱未通过验证";
                    return ex;
                }
                case 5206: { //图片未经过验证
                    ex.message = "图片未经过验证";
                    return ex;
                }
                case 5208: { //该账号已经绑定过其他账号
                    ex.message = "该账号已经绑定过其他账号";
                    return ex;
                }
                case 5212: { //邮箱已经存在
                    ex.message = "邮箱已经存在";
                    return ex;
                }
                case 50211: {//该邮箱未被注册
                    ex.message = "该邮箱未被注册";
                    return ex;
                }
                case 50304: {//Assesstoken未通过验证
                    ex.message = "Assesstoken未通过验证";
                    return ex;
                }
                case 50201: {//该用户名已经存在
                    ex.message = "该用户名已经存在";
                    return ex;
                }
                case 50202: {//该邮箱已被使用
                    ex.message = "该邮箱已被使用";
                    return ex;
                }
                case 50203: {//请输入邮箱
                    ex.message = "请输入邮箱";
                    return ex;
                }
                case 50204: {//请输入个人简介
                    ex.message = "请输入个人简介";
                    return ex;
                }
                case 50210: {//请输入有效的邮箱
                    ex.message = "请输入有效的邮箱";
                    return ex;
                }
                case 408: {//请求超时
                    ex.message = "请求超时";
                    return ex;
                }
                case 500: {//服务器内部错误
                    ex.message = "服务器内部错误";
                    return ex;
                }
                case 5514: {//没有账户信息
                    ex.message = "没有账户信息";
                    return ex;
                }
                case 5515: {//密码输入错误
                    ex.message = "密码输入错误";
                    return ex;
                }
                case 5509: {//账户余额不足100
                    ex.message = "账户余额不足100";
                    return ex;
                }
                case 50100: {//已超过当天验证码发送次数，请明天再试
                    ex.message = "已超过当天验证码发送次数，请明天再试";
                    return ex;
                }
                case 50101: {//用户名不能为空
                    ex.message = "请输入用户名";
                    return ex;
                }
                case 50102: {//password不能为空
                    ex.message = "请输入密码";
                    return ex;
                }
                case 50103: {//验证码错误
                    ex.message = "验证码错误";
                    return ex;
                }
                case 50104: {//该用户尚未注册
                    ex.message = "该用户名尚未注册";
                    return ex;
                }
                case 50105: {//密码错误，请重新输入
                    ex.message = "密码错误，请重新输入";
                    return ex;
                }
                case 50106: {//用户已被系统封禁
                    // The embedded newline puts the contact line on a second line of the displayed
                    // text.
                    ex.message = "您已被系统封禁，如有疑问，请联系管理员\n admin@mail.example";
                    return ex;
                }
                case 50107: {//课程不存在
                    ex.message = "课程不存在";
                    return ex;
                }
                case 50208: {//昵称长度限定为1-10个字符
                    ex.message = "昵称长度限定为1-10个字符";
                    return ex;
                }
                case 50209: {//个人简介长度限定为2-20个字符
                    ex.message = "个人简介长度限定为2-20个字符";
                    return ex;
                }
                case 50205: {//用户名长度限定为4-20个字符
                    ex.message = "用户名长度限定为4-20个字符";
                    return ex;
                }
                case 50206: {//邮箱长度限定为6-40个字符
                    ex.message = "邮箱长度限定为6-40个字符";
                    return ex;
                }
                case 50207: {//密码长度为6-30位字符
                    ex.message = "密码长度为6-30位字符";
                    return ex;
                }
                case 50306: {//邀请码错误
                    ex.message = "邀请码错误";
                    return ex;
                }
                case 50307: {//无法邀请自己
                    ex.message = "无法邀请自己";
                    return ex;
                }
                case 50308: {//会员用户无法使用邀请码
                    ex.message = "会员用户无法使用邀请码";
                    return ex;
                }
                case 50302: {//openId未通过验证
                    ex.message = "openId未通过验证";
                    return ex;
                }
                case 50303: {//unionId未通过验证
                    ex.message = "unionId未通过验证";
                    return ex;
                }
                case 50212: {//{"msg":"请输入有效的手机号码"}
                    ex.message = "请输入有效的手机号码";
                    return ex;
                }
                case 50213: {//手机号码已被占用
                    ex.message = "手机号码已被占用";
                    return ex;
                }
                case 50217: {//当前账号已于其它设备登录，如非本人操作，则密码可能已经泄露。请前往PC端修改密码
                    ex.message = "当前账号已于其它设备登录，如非本人操作，则密码可能已经泄露。请前往PC端修改密码";
                    return ex;
                }
                case 50316: {//"优惠码无法对本课程使用"
                    ex.message = "优惠码无法对本课程使用";
                    return ex;
                }
                case 50317: {//"优惠码会员类型与购买的会员类型不一致"
                    ex.message = "优惠码会员类型与购买的会员类型不一致";
                    return ex;
                }
                case 50309: {//优惠码错误
                    ex.message = "优惠码错误";
                    return ex;
                }
                case 50310: {//优惠码已过期
                    ex.message = "优惠码已过期";
                    return ex;
                }
                case 50311: {//该优惠码已达到使用上限
                    ex.message = "该优惠码已达到使用上限";
                    return ex;
                }
                case 50312: {//优惠码类型不是课程优惠码
                    ex.message = "优惠码类型不是课程优惠码";
                    return ex;
                }
                case 50313: {//优惠码类型不是会员优惠码
                    ex.message = "优惠码类型不是会员优惠码";
                    return ex;
                }
                case 50701: {//提现金额不足
                    ex.message = "提现金额不足";
                    return ex;
                }
                case 50702: {//网络异常，请联系客服
                    ex.message = "网络异常，请联系客服";
                    return ex;
                }
                case 50704: {//支付宝账号不能为空
                    ex.message = "支付宝账号不能为空";
                    return ex;
                }
                default:
                    // Unlisted codes get a generic message with the code appended, e.g. code 12345
                    // gives "获取数据失败,请稍后再试:12345".
                    ex.message = "获取数据失败,请稍后再试:" + apiException.getCode();
                    break;
            }
            return ex;
        } else {
            // Any other throwable not matched by the type tests above lands here.
            ex = new ResponseThrowable(e, ERROR.UNKNOWN);
            // String concatenation turns a null localized message into the text "null", so in that
            // case the result reads "未知错误:null".
            ex.message = "未知错误:" + e.getLocalizedMessage();
            LogUtils.logE(ex.message);
            return ex;
        }
    }

    /**
     * Category codes are held in a non-static inner class; the fields are compile-time constants,
     * which lets NetworkError use them as case labels. The class is package-private, so only code
     * in this package can read them.
     */
    class ERROR {
        /**
         * 未知错误
         */
        static final int UNKNOWN = 1000;

        /**
         * 数据解析错误
         */
        static final int PARSE_ERROR = 1001;

        /**
         * 网络错误
         */
        static final int NETWORD_ERROR = 1002;

        /**
         * HTTP错误
         */
        static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        static final int SSL_ERROR = 1005;

        /**
         * 连接失败
         */
        static final int CONNECT_ERROR = 1006;

        /**
         * Api异常
         */
        static final int API_ERROR = 1007;
    }

    /**
     * Result of handleException. Depending on the branch, code holds either an ERROR category, a
     * raw HTTP status or a server code. message is a separate public field: getMessage() comes
     * from the wrapped cause via super(throwable), so callers must read message for the display
     * text.
     */
    public static class ResponseThrowable extends Exception {
        public int code;
        public String message;

        public ResponseThrowable(Throwable throwable, int code) {
            super(throwable);
            // message is left null here; every branch of handleException assigns it after
            // construction.
            this.code = code;
        }
    }

    /**
     * 服务器异常
     */
    public static class ServerException extends RuntimeException {
        /**
         * Application-level code reported by the server; handleException copies it unchanged into
         * ResponseThrowable.code.
         */
        public int code;
        public String message;

        /**
         * Stores code, and msg reaches both getMessage() and the public message field.
         */
        public ServerException(int code, String msg) {
            super(msg);
            this.code = code;
            this.message = msg;
        }
    }
}
