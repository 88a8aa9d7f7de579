/*
 * Base class for API calls that carry the user's login credentials, built on the overridable hooks
 * of BaseApi and pointed at Configs.HOST_URL. getCommonParams builds a fresh parameter map on
 * every call: client, version, resolution and channel fields, plus the access token pair whenever
 * a cookie is stored. transferErrorCode replaces the server message of a failed response with
 * local text chosen by its code. For code 50217 it instead shows an error toast, logs the user out
 * and opens the login screen. Separately, transferErrorCodeLoginOnOther forwards to a single
 * static listener shared by every subclass.
 */
package com.zenlavex.startschool.net;

import android.content.Intent;

import com.zenlavex.base.AppRuntime;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.startschool.StartSchoolApplication;
import com.zenlavex.startschool.cons.Configs;
import com.zenlavex.common.entity.user.account.LoginEntity;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.AccountLoginActivity;
import com.zenlavex.startschool.util.CustomToastDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 需要登录的api的基类，公共参数中附带登录凭证<br>
 */
public abstract class CookieApis extends BaseApi {
    /**
     * Static, so one listener serves every CookieApis subclass instance; it stays null until
     * setOnLoginOnOtherListener is called.
     */
    private static OnLoginOnOtherListener onLoginOnOtherListener;
    /**
     * Fixed page size of 30 for subclasses and callers; it is a final instance field, not a static
     * constant, so it is read through an instance.
     */
    public final int PAGE_SIZE = 30;
    public CookieApis() {
        // Every subclass shares this host as its base URL; paths are appended per request.
        super(Configs.HOST_URL);
    }

    /**
     * Overwrites any earlier listener, so only the most recent registration is notified; passing
     * null turns the notification off.
     */
    public static void setOnLoginOnOtherListener(OnLoginOnOtherListener onLoginOnOtherListener1){
        onLoginOnOtherListener = onLoginOnOtherListener1;
    }

    @Override
    protected Map<String, String> getCommonHeader() {
        // Returns null rather than an empty map, so this class contributes no common headers.
        return null;
    }

    @Override
    protected Map<String, String> getCommonParams() {
        // A new map on each call, so the token fields always reflect whatever cookie is stored at
        // that moment rather than a cached copy.
        Map<String, String> flds = new HashMap<>();
        flds.put("_cT", "Android");// 平台
        flds.put("_cV", String.valueOf(AppRuntime.ver_name));
        flds.put("_cP", AppRuntime.resolution); // 设备分辨率
        // 0 苹果，1 安卓 2 winpc 3 macpc ,QD启点站
        flds.put("_cA", "QD");
        // Read from storage every time; when it returns null, both token keys are left out and the
        // request goes without credentials.
        LoginEntity.PMCookieBean cookieBean = PMNewsSpf.getInstance().getPMCookie();
        if(cookieBean != null){
            flds.put("COMMON_ACCESS_TOKEN", cookieBean.getToken());
            flds.put("COMMON_ACCESS_TOKEN_SECRET", cookieBean.getTokenSecret());
        }

        return flds;
    }


    @Override
    protected void transferErrorCodeLoginOnOther() {
        // Without a registered listener this hook does nothing.
        if(onLoginOnOtherListener!=null){
            onLoginOnOtherListener.onLoginOnOther();
        }
    }

    /**
     * 修改各个Code 对应的信息提示，方便用户看的懂
     */
    @Override
    protected <T> void transferErrorCode(ApiEntity<T> data) {
        // Only failed responses are touched; null data or a response reporting OK passes through
        // unchanged.
        if(data !=null &&!data.isOk()){
            // Stays empty for any code not listed below, and for 50217, so the server's message
            // is then kept as it is.
            String errorMsg = "";
            // Each listed code maps to one fixed message; for example, a response with code 5103
            // ends with its msg set to "密码错误", whatever text the server sent.
            switch (data.getCode()){
                case 300:
                    //服务器异常
                    errorMsg = "服务器异常，请稍后重试";
                    break;
                case 500:
                    //网络错误
                    errorMsg = "网络问题，请稍后再试";
                    break;
                case 5101:
                    //用户不存在
                    errorMsg = "用户不存在";
                    break;
                case 5102:
                    //无效用户
                    errorMsg = "无效用户";
                    break;
                case 5103:
                    //密码错误
                    errorMsg = "密码错误";
                    break;
                case 5201:
                    //用户已经存在
                    errorMsg = "用户已经存在";
                    break;
                case 5202:
                    //用户名没有通过验证
                    errorMsg = "用户名未通过验证";
                    break;
                case 5203:
                    //密码没有通过验证
                    errorMsg = "密码未通过验证";
                    break;
                case 5204:
                    //昵称没有通过验证
                    errorMsg = "昵称未通过验证";
                    break;
                case 5205:
                    //邮箱没有通过验证
                    errorMsg = "邮箱未通过验证";
                    break;
                case 5206:
                    //图片没有通过验证
                    errorMsg = "图片未经过验证";
                    break;
                case 5208:
                    //该账号已经绑定过其他账号
                    errorMsg = "该账号已经绑定过其他账号";
                    break;
                case 5212:
                    errorMsg = "邮箱已经存在";
                    break;
                case 5301:
                    //新闻ID对应的新闻不存在
                    errorMsg = "新闻ID无效";
                    break;
                case 5302:
                    //评论内容未通过验证
                    errorMsg = "评论内容未通过验证";
                    break;
                case 5509:
                    //账户余额不足
                    errorMsg = "账户余额不足100";
                    break;
                case 5514:
                    errorMsg = "网络问题,请稍候再试";
                    break;
                case 5515:
                    //密码错误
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
                    //用户名不存在
                    errorMsg = "该用户名尚未注册";
                    break;
                case 50105:
                    errorMsg = "密码错误，请重新输入";
                    break;
                case 50201:
                    //用户名已经存在
                    errorMsg = "该用户名已经存在";
                    break;
                case 50202:
                    //邮箱已经存在
                    errorMsg = "该邮箱已被使用";
                    break;
                case 50203:
                    //邮箱为空
                    errorMsg = "请输入邮箱";
                    break;
                case 50204:
                    //简介为空
                    errorMsg = "请输入个人简介";
                    break;
                case 50205:
                    //用户名长度不符合规定
                    errorMsg = "用户名长度限定为4-20个字符";
                    break;
                case 50206:
                    //邮箱长度不符合规定
                    errorMsg = "邮箱长度限定为6-40个字符";
                    break;
                case 50207:
                    //密码长度不符合规定
                    errorMsg = "密码长度为6-30位字符";
                    break;
                case 50208:
                    //昵称长度不符合规定
                    errorMsg = "昵称长度限定为1-10个字符";
                    break;
                case 50209:
                    //个人简介长度不符合规定
                    errorMsg = "个人简介长度限定为2-20个字符";
                    break;
                case 50210:
                    //邮箱不符合合法性检测
                    errorMsg = "请输入有效的邮箱";
                    break;
                case 50211:
                    //邮箱不存在
                    errorMsg = "该邮箱未被注册";
                    break;
                case 50212:
                    //手机号码错误
                    errorMsg = "请输入有效的手机号码";
                    break;
                case 50213:
                    //手机号已注册
                    errorMsg = "手机号码已被占用";
                    break;
                case 50217:
                    //在另一个地点登陆
                    CustomToastDialog.showCustomToastDialogError("您的账号在另一地点登录，您被迫下线",
                            StartSchoolApplication.getStartSchoolInstance());
                    // Logout runs before the login screen is started.
                    PMNewsSpf.getInstance().userLogout();
                    Intent intent = new Intent(StartSchoolApplication.getStartSchoolInstance(),
                            AccountLoginActivity.class);
                    // Needed because the activity is started from the application context rather
                    // than from an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    StartSchoolApplication.getStartSchoolInstance().startActivity(intent);
                    break;
                case 50302:
                    //openId未通过验证
                    errorMsg = "openId未通过验证";
                    break;
                case 50303:
                    //unionId未通过验证
                    errorMsg = "unionId未通过验证";
                    break;
                case 50304:
                    //Assesstoken未通过验证
                    errorMsg = "Assesstoken未通过验证";
                    break;
                case 50306:
                    //邀请码错误
                    errorMsg = "邀请码错误";
                    break;
                case 50307:
                    //无法邀请自己
                    errorMsg = "无法邀请自己";
                    break;
                case 50308:
                    //社员用户无法使用邀请码
                    errorMsg = "社员用户无法使用邀请码";
                    break;
                case 50309:
                    //优惠码错误
                    errorMsg = "优惠码错误";
                    break;
                case 50310:
                    //优惠码已过期
                    errorMsg = "优惠码已过期";
                    break;
                case 50311:
                    //该优惠码已达到使用上限
                    errorMsg = "该优惠码已达到使用上限";
                    break;
                case 50312:
                    //优惠码类型不是课程优惠码
                    errorMsg = "优惠码类型不是课程优惠码";
                    break;
                case 50313:
                    //优惠码类型不是社员优惠码
                    errorMsg = "优惠码类型不是社员优惠码";
                    break;
                case 50316:
                    //优惠码无法对本课程使用
                    errorMsg = "优惠码无法对本课程使用";
                    break;
                case 50317:
                    //优惠码社员类型与购买的社员类型不一致
                    errorMsg = "优惠码社员类型与购买的社员类型不一致";
                    break;
            }
            // Applies the replacement only when a case above set one, so unmapped codes keep the
            // server's message.
            if (!errorMsg.isEmpty()) {
                data.setMsg(errorMsg);
            }
        }
    }

    /**
     * Implemented by whoever registers through setOnLoginOnOtherListener; its single method is
     * called from transferErrorCodeLoginOnOther.
     */
    public interface OnLoginOnOtherListener {
        void onLoginOnOther();
    }
}
