/*
 * Defines an unchecked exception that carries an integer code and a separate user-facing display
 * text, alongside the optional technical message kept by RuntimeException. It also provides a
 * static lookup that turns an integer code into a Chinese message for the user. The code and
 * display text can be changed after construction through setters, so a handler can rewrite them
 * before showing the error. The static lookup does not depend on any instance: a caller may pass
 * getCode() into getErrorMsg to fill the display text, but nothing here does that automatically.
 */
package com.zenlavex.lib_base.http.exception;

public class ApiException extends RuntimeException {
    /**
     * Accepts any int, including zero or negative values; no range is enforced here or in the
     * setter.
     */
    private int code;
    /**
     * Kept apart from getMessage(), so the text shown to users can differ from what appears in
     * logs and stack traces; it may be null if null is passed in.
     */
    private String displayMessage;

    /**
     * The no-argument super constructor runs here, so getMessage() returns null and only
     * displayMessage holds text.
     */
    public ApiException(int code, String displayMessage) {
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public ApiException(int code, String message, String displayMessage) {
        // Passing message to RuntimeException makes it show up in getMessage() and stack traces,
        // while displayMessage stays free for the UI.
        super(message);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    /**
     * Changing the code does not refresh displayMessage, so the two can drift apart unless the
     * caller also resets the text.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
    /**
     * 获取错误消息
     */
    public static String getErrorMsg(int error){
        // Any code without a case returns this generic "failed to get data, try again later" text;
        // for example, getErrorMsg(0) and getErrorMsg(-1) both return it.
        String message = "获取数据失败,请稍后再试";
        // The cases are not in numeric order. They mix small codes that mirror HTTP statuses (401,
        // 404, 408, 500, 502) with four- and five-digit service codes. Every case assigns and then
        // breaks, so nothing falls through. Java rejects duplicate case labels, so each code maps
        // to exactly one message.
        switch (error) {
            case 64:
                message = "无法连接到服务器";
                break;
            case 300:
                message = "服务器异常";
                break;
            //用户已经存在
            case 5201:
                message = "用户已经存在";
                break;
            //用户名未通过验证
            case 5202:
                message = "用户名未通过验证";
                break;
            //密码未通过验证
            case 5203:
                message = "密码未通过验证";
                break;
            //昵称未通过验证
            case 5204:
                message = "昵称未通过验证";
                break;
            //邮箱未通过验证
            case 5205:
                message = "邮箱未通过验证";
                break;
            //图片未经过验证
            case 5206:
                message = "图片未经过验证";
                break;
            //用户不存在
            case 5101:
                message = "用户不存在";
                break;
            //无效用户
            case 5102:
                message = "无效用户";
                break;
            //密码错误
            case 5103:
                message = "密码错误";
                break;
            case 5301:
                message = "新闻ID无效";
                break;
            case 5302:
                message = "评论内容未通过验证";
                break;
            //余额不足
            case 5509:
                // The amount 100 is fixed inside the text itself, so this string must be edited by
                // hand if the balance threshold ever changes.
                message = "账户余额不足100";
                break;
            //没有账户信息
            case 5514:
                message = "没有账户信息";
                break;
            //密码错误
            case 5515:
                message = "密码输入错误";
                break;
            // This message asks the user to upgrade the app or send feedback.
            case 333:
                message = "抱歉，未知类型或功能，请确保升级到最新版APP或立即反馈！";
                break;
            //账号被封
            case 401:
                message = "该账户已被管理员暂时封禁，如有疑问，请联系管理员";
                break;
            case 408:
                message = "请求超时";
                break;
            case 404:
                message = "找不到服务器";
                break;
            case 502:
                message = "服务器无响应";
                break;
            case 500:
                message = "服务器内部错误";
                break;
            case 50104:
                message = "该用户名尚未注册";
                break;
            case 50203:
                message = "请输入邮箱";
                break;
            case 50204:
                message = "请输入个人简介";
                break;
            case 50205:
                message = "用户名长度限定为4-20个字符";
                break;
            case 50206:
                message = "邮箱长度限定为6-40个字符";
                break;
            case 50207:
                message = "密码长度为6-30位字符";
                break;
            case 50208:
                message = "昵称长度限定为1-10个字符";
                break;
            case 50209:
                message = "个人简介长度限定为2-20个字符";
                break;
            case 50210:
                message = "请输入有效的邮箱";
                break;
            case 50211:
                message = "该邮箱未被注册";
                break;
            case 50212:
                message = "请输入有效的手机号码";
                break;
            case 50213:
                message = "手机号码已被占用";
                break;
            // This text tells the user they were logged out because the account signed in
            // somewhere else.
            case 50217:
                message = "您的账号在另一地点登录，已被迫下线";
                break;
            case 50102:
                message = "请输入密码";
                break;
            case 50201:
                message = "该用户名已经存在";
                break;
            case 50202:
                message = "该邮箱已被使用";
                break;
            case 50302:
                message = "openId未通过验证";
                break;
            case 50303:
                message = "unionId未通过验证";
                break;
            case 50304:
                message = "Assesstoken未通过验证";
                break;
            case 50101:
                message = "请输入用户名";
                break;
            case 50100:
                message = "已超过当天验证码发送次数，请明天再试";
                break;
            case 50103:
                message = "验证码错误";
                break;
            case 50106:
                message = "该账号已被封禁";
                break;
            // Codes 5103, 5515 and 50105 each map to their own wording of a wrong-password
            // message.
            case 50105:
                message = "密码错误，请重新输入";
                break;
            //课程不存在
            case 50107:
                message = "课程不存在";
                break;
            //邀请码错误
            case 50306:
                message = "邀请码错误";
                break;
            //无法邀请自己
            case 50307:
                message = "无法邀请自己";
                break;
            //会员用户无法使用邀请码
            case 50308:
                message = "会员用户无法使用邀请码";
                break;
            //优惠码错误
            case 50309:
                message = "优惠码错误";
                break;
            //优惠码已过期
            case 50310:
                message = "优惠码已过期";
                break;
            //该优惠码已达到使用上限
            case 50311:
                message = "该优惠码已达到使用上限";
                break;
            //优惠码类型不是课程优惠码
            case 50312:
                message = "优惠码类型不是课程优惠码";
                break;
            //优惠码类型不是会员优惠码
            case 50313:
                message = "优惠码类型不是会员优惠码";
                break;
            //优惠码无法对本课程使用
            case 50316:
                message = "优惠码无法对本课程使用";
                break;
            //优惠码会员类型与购买的会员类型不一致
            case 50317:
                message = "优惠码会员类型与购买的会员类型不一致";
                break;
            //该课程不需要付费
            case 50123:
                message = "该课程不需要付费";
                break;
            //支付宝账号不能为空
            case 50704:
                message = "支付宝账号不能为空";
                break;
            //提现金额不足
            case 50701:
                message = "提现金额不足";
                break;
            //网络异常，请联系客服
            case 50702:
                message = "网络异常，请联系客服";
                break;
            //邮箱已经存在
            case 5212:
                message = "邮箱已经存在";
                break;
            //该账号已经绑定过其他账号
            case 5208:
                message = "该账号已经绑定过其他账号";
                break;

        }
        // This single return serves both matched codes and the default text.
        return message;
    }
}
