/*
 * Supplies the shared settings for requests made without a cookie: the base address, a fixed set
 * of common query parameters and no common headers. It also turns a failed ApiEntity's numeric
 * code into a Chinese message for the user, replacing whatever message the entity held. Subclasses
 * such as the registration API singleton inherit these settings and only build the parameters and
 * URL for each call.
 */
package com.zenlavex.startschool.net;

import com.zenlavex.base.AppRuntime;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.startschool.cons.Configs;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于 登录，注册的接口
 * 不需要含有cookie
 */
public class NoCookieApis extends BaseApi {

    /**
     * Page size of 20 items, declared as a public instance constant, so it is read through an
     * instance of this class or a subclass.
     */
    public final int PAGE_SIZE = 20;//每页的条数

    public NoCookieApis() {
        // Passes Configs.HOST_URL to BaseApi as the base address, although subclass methods still
        // pass complete URLs built from Configs constants.
        super(Configs.HOST_URL);
    }

    @Override
    protected Map<String, String> getCommonHeader() {
        // No common headers are supplied here: the method returns null rather than an empty map.
        return null;
    }

    @Override
    protected Map<String, String> getCommonParams() {
        // A fresh map is built on each call, so a caller that adds its own keys never changes the
        // values another request gets.
        HashMap<String, String> params = new HashMap<>();
        params.put("_cT", "Android");
        // The client version comes from AppRuntime.ver_name through String.valueOf. _cP carries
        // AppRuntime.resolution unchanged, and _cT and _cA are fixed values.
        params.put("_cV", String.valueOf(AppRuntime.ver_name));
        params.put("_cP", AppRuntime.resolution);
        params.put("_cA","QD");
        return params;
    }

    @Override
    protected <T> void transferErrorCode(ApiEntity<T> data) {
        // Only failed results are rewritten. A null entity, or one whose isOk() is true, is left
        // untouched, so the server message on a success is kept.
        if (data != null && !data.isOk()) {
            String errorMsg = "";
            // Each known code maps to one fixed message. For example, code 5103 sets 密码错误 and
            // 50207 sets the 6-30 character password rule. Codes 500 and 5514 give nearly the same
            // network message. Case order does not matter because a switch matches exact values.
            switch (data.getCode()) {
                case 300:
                    errorMsg = "操作失败";
                    break;
                case 500:
                    errorMsg = "网络问题，请稍后再试";
                    break;
                case 5101:
                    errorMsg = "用户不存在";
                    break;
                case 5102:
                    errorMsg = "无效用户";
                    break;
                case 5103:
                    errorMsg = "密码错误";
                    break;
                case 5201:
                    errorMsg = "用户已经存在";
                    break;
                case 5202:
                    errorMsg = "用户名未通过验证";
                    break;
                case 5203:
                    errorMsg = "密码未通过验证";
                    break;
                case 5204:
                    errorMsg = "昵称未通过验证";
                    break;
                case 5205:
                    errorMsg = "邮箱未通过验证";
                    break;
                case 5206:
                    errorMsg = "图片未经过验证";
                    break;
                case 5208:
                    errorMsg = "该账号已经绑定过其他账号";
                    break;
                case 5509:
                    errorMsg = "账户余额不足100";
                    break;
                case 5212:
                    errorMsg = "邮箱已经存在";
                    break;
                case 5301:
                    errorMsg = "新闻ID无效";
                    break;
                case 5302:
                    errorMsg = "评论内容未通过验证";
                    break;
                case 5514:
                    errorMsg = "网络问题,请稍候再试";
                    break;
                case 5515:
                    errorMsg = "密码输入错误";
                    break;
                case 50100:
                    errorMsg = "已超过当天验证码发送次数，请明天再试";
                    break;
                case 50101:
                    errorMsg = "请输入用户名";
                    break;
                case 50102:
                    errorMsg = "请输入密码";
                    break;
                case 50103:
                    errorMsg = "验证码错误";
                    break;
                case 50104:
                    errorMsg = "该用户名尚未注册";
                    break;
                case 50105:
                    errorMsg = "密码错误，请重新输入";
                    break;
                case 50201:
                    errorMsg = "该用户名已经存在";
                    break;
                case 50202:
                    errorMsg = "该邮箱已被使用";
                    break;
                case 50203:
                    errorMsg = "请输入邮箱";
                    break;
                case 50204:
                    errorMsg = "请输入个人简介";
                    break;
                case 50205:
                    errorMsg = "用户名长度限定为4-20个字符";
                    break;
                case 50206:
                    errorMsg = "邮箱长度限定为6-40个字符";
                    break;
                case 50207:
                    errorMsg = "密码长度为6-30位字符";
                    break;
                case 50208:
                    errorMsg = "昵称长度限定为1-10个字符";
                    break;
                case 50209:
                    errorMsg = "个人简介长度限定为2-20个字符";
                    break;
                case 50210:
                    errorMsg = "请输入有效的邮箱";
                    break;
                case 50211:
                    errorMsg = "该邮箱未被注册";
                    break;
                case 50212:
                    errorMsg = "请输入有效的手机号码";
                    break;
                case 50213:
                    errorMsg = "手机号码已被占用";
                    break;
                case 50302:
                    errorMsg = "openId未通过验证";
                    break;
                case 50303:
                    errorMsg = "unionId未通过验证";
                    break;
                case 50304:
                    errorMsg = "Assesstoken未通过验证";
                    break;
                // Any code not listed, including a new server code, falls back to 未知错误, so a
                // failed entity never keeps its server text.
                default:
                    errorMsg = "未知错误";
                    break;
            }
            // Overwrites the entity's message in place, so callers that read getMsg() afterwards
            // see the local text, not the server's.
            data.setMsg(errorMsg);
        }
    }
}
