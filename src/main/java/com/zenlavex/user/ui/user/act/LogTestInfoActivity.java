/*
 * Shows a device and app information screen, and writes a fuller device report to the debug log
 * when the activity is created. onCreate fills the info rows from the build, the device helpers
 * and the cached login state. It then hides the test panel and wires up the version row and the
 * debug switch. The test panel opens only after a pass code typed into a dialog matches a value
 * built from the version row's text and today's month and day; hiding the panel needs no code. The
 * debug switch flips the shared Config.IS_DEBUG flag and saves it through the cache helper.
 */
package com.zenlavex.user.ui.user.act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.constant.Config;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.lib_base.util.DeviceUtils;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.NetworkUtils;
import com.zenlavex.lib_base.util.RomUtils;
import com.zenlavex.lib_base.util.TimeUtils;
import com.zenlavex.lib_base.util.network.util.NetworkStateUtils;
import com.zenlavex.user.databinding.ActLogTestInfoBinding;

@Route(path = "/User/LogTest")
public class LogTestInfoActivity extends BaseBindingUiActivity<BasePresenter, ActLogTestInfoBinding> {
    /**
     * Builds one multi-line report in three sections (hardware, software, app) by appending a
     * label and a helper value for each row. The result is only logged, never shown on screen, and
     * onCreate passes the application context.
     */
    private String buildDeviceInfo(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append("信息获取-------------\n");
        sb.append("-----------硬件信息-------------\n");
        sb.append("设备ID(自定义组合):").append(PmCacheHelper.getInstance().getCustomDeviceId()).append("\n");
        sb.append("制造商:").append(DeviceUtils.getManufacturer()).append("  品牌:").append(DeviceUtils.getBrand()).append("\n");
        sb.append("型号:").append(DeviceUtils.getModel()).append("  设备名称(用户可改):").append(DeviceUtils.getDeviceName()).append("\n");
        sb.append("处理器:").append(DeviceUtils.getCpuName()).append(" 支持架构:").append(DeviceUtils.getCpuSupportedABI()).append(" 最大频率:").append(DeviceUtils.getMaxCpuFreq()).append("\n");
        sb.append("屏幕分辨率:").append(DeviceUtils.getResolution(context)).append(" 密度DPI:").append(DeviceUtils.getScreenDensityDpi()).append("\n");
        sb.append("运行内存(RAM):").append(DeviceUtils.getTotalInternalMemorySize(context)).append(" 可用内存:").append(DeviceUtils.getRAMAvailableMemorySize(context)).append("\n");
        sb.append("存储容量(RAM):").append(DeviceUtils.getROMTotalSize(context)).append(" 可用存储:").append(DeviceUtils.getROMAvailableSize(context)).append("\n");
        sb.append("传感器支持:").append(DeviceUtils.showSensorInfo(context));
        sb.append("------------软件信息------------\n");
        sb.append("系统Rom(厂商UI):").append(RomUtils.getName()).append("\n");
        sb.append("Android版本:").append(Build.VERSION.RELEASE).append("\n");
        sb.append("系统版本号:").append(Build.DISPLAY).append("\n");
        sb.append("网络类型(5G获取暂有问题):").append(NetworkStateUtils.getDataNetworkType(this).getAliasName()).append("\n");
        sb.append("IP地址:").append(NetworkUtils.getIPAddress(context)).append("\n");
        sb.append("运营商:").append(NetworkUtils.getNetworkOperatorName(context)).append("\n");
        sb.append("当前系统语言:").append(RomUtils.getSystemLanguage()).append("\n");
        sb.append("------------APP信息------------\n");
        sb.append("APP版本:").append(AppUtils.getAppVersionName(context)).append("\n");
        // Falls back to the not-logged-in label when the login flag is false or no user info is
        // cached, so getLoginUser is only called on a non-null user.
        sb.append("用户账号:").append(PmCacheHelper.getInstance().isUserLogin() && PmCacheHelper.getInstance().getUserInfo() != null ? PmCacheHelper.getInstance().getUserInfo().getLoginUser() : "未登录").append("\n");
        return sb.toString();
    }


    /**
     * Hiding is immediate, but showing goes through the pass-code dialog, which makes the panel
     * visible itself when the code is correct.
     */
    private void toggleTestPanel() {
        if (getBinding().llyOpenTest.getVisibility() == View.VISIBLE) {
            getBinding().llyOpenTest.setVisibility(View.GONE);
        } else {
            showCheckChangeTestDialog();
        }
    }

    /**
     * The new flag is the negation of the switch's current opened state, and the switch is then
     * set to match, so the two stay in step after each click. The value is also saved through
     * updateOpenDevTestStatus, and the toast asks the user to restart the app by hand to check the
     * environment data.
     */
    private void toggleDebugMode(View view) {
        Config.IS_DEBUG = !getBinding().switchTest.isOpened();
        getBinding().switchTest.setOpened(Config.IS_DEBUG);
        PmCacheHelper.getInstance().updateOpenDevTestStatus(Config.IS_DEBUG);
        LogUtils.log("Config.IS_DEBUG:-----" + Config.IS_DEBUG);
        showIconToastWarning("请手动杀死APP后重启校验环境数据");
    }

    private void hideTestPanel(View view) {
        getBinding().llyOpenTest.setVisibility(View.GONE);
    }


    /**
     * Builds a fresh centre popup from the dialog_check_change_test layout on each call and
     * listens only to its cancel and confirm buttons.
     */
    public void showCheckChangeTestDialog() {
        final LogTestInfoActivity activity = this;
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .addOnClickListener(R.id.btn_cancel, com.zenlavex.user.R.id.btn_confirm)
                .setOnViewClickListener((holder, v, dialog) -> {
                    int vId = v.getId();
                    if (com.zenlavex.user.R.id.btn_confirm == vId) {
                        EditText etChangeCode = holder.getView(R.id.et_change_code);
                        // Empty input only shows a warning and leaves the dialog open.
                        if (!TextUtils.isEmpty(etChangeCode.getText().toString())) {
                            // The expected code is the version row's text with its dots removed,
                            // followed by today's month and day as MMdd. For version 2.3.1 it is
                            // 231 followed by the four month-day digits, so the code changes every
                            // day. This relies on onCreate having already set that row to the app
                            // version name.
                            String checkCode = getBinding().silAppVersion.getItemRightText().replace(".", "") + TimeUtils.getDateToString(System.currentTimeMillis(), "MMdd");
                            if (checkCode.equals(etChangeCode.getText().toString())) {
                                // On a match the panel's visibility is toggled rather than forced
                                // to visible, and the dialog then closes; a mismatch shows a
                                // warning and keeps the dialog open for another try.
                                getBinding().llyOpenTest.setVisibility(getBinding().llyOpenTest.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                                dialog.dismiss();
                            } else {
                                activity.showIconToastWarning("口令错误,请确认或联系官方");
                            }
                        } else {
                            activity.showIconToastWarning("请输入有效口令");
                        }
                    } else if (R.id.btn_cancel == vId) {
                        dialog.dismiss();
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_check_change_test))
                .show();
    }

    /**
     * Fills every info row once at creation, and the rows are not refreshed later. RequiresApi
     * matches the use of Build.SUPPORTED_ABIS, which was added in API 21.
     */
    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取屏幕尺寸
        Point outSize = new Point();
        // The window size in pixels is read from the default display and shown as width X height,
        // for example 1080 X 2160.
        getWindowManager().getDefaultDisplay().getSize(outSize);
        final int WIN_WIDTH = outSize.x;
        final int WIN_HEIGHT = outSize.y;

        getBinding().silAppVersion.setItemRightText(AppUtils.getAppVersionName(this));
        getBinding().silDeviceName.setItemRightText(DeviceUtils.getDeviceName());
        getBinding().silPhoneModel.setItemRightText(Build.BRAND + " " + Build.MODEL);
        getBinding().silAndroidVersion.setItemRightText(Build.VERSION.RELEASE);
        getBinding().silSysVersion.setItemRightText(Build.DISPLAY);
        // Shows the hardware name, two tabs, then the first supported ABI; the older Build.CPU_ABI
        // is used only when that first entry is an empty string.
        getBinding().silCpu.setItemRightText(Build.HARDWARE + "\t\t" + (Build.SUPPORTED_ABIS[0].length() > 0 ? Build.SUPPORTED_ABIS[0] : Build.CPU_ABI));
        // The network type row is filled only on API 24 and above; on older systems it keeps its
        // layout default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getBinding().silNetType.setItemRightText(NetworkStateUtils.getDataNetworkType(this).getAliasName());
        }
        getBinding().silPhoneDisplay.setItemRightText(WIN_WIDTH + " X " + WIN_HEIGHT);
        // Uses the same login check as buildDeviceInfo, so the row and the log report the same
        // account.
        if (PmCacheHelper.getInstance().isUserLogin() && PmCacheHelper.getInstance().getUserInfo() != null) {
            getBinding().silAccountName.setItemRightText(PmCacheHelper.getInstance().getUserInfo().getLoginUser());
        } else {
            getBinding().silAccountName.setItemRightText("未登录");
        }

        //默认隐藏测试选项
        getBinding().llyOpenTest.setVisibility(View.GONE);
        // A tap on the version row shows the test panel after the pass code, or hides it.
        getBinding().silAppVersion.setOnClickListener(v -> toggleTestPanel());
        getBinding().switchTest.setOnClickListener(this::toggleDebugMode);
        // The report is logged at debug level every time the activity is created, including after
        // recreation.
        LogUtils.logD(buildDeviceInfo(getApplicationContext()));
    }

    @Override
    public ActLogTestInfoBinding initViewBinding() {
        return ActLogTestInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * This screen uses no presenter and works only with the helpers and the cache.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
