/*
 * Lets the user view and edit their account profile, change the avatar through camera or gallery
 * plus cropping, bind or unbind linked third-party accounts, start the password-change flow and
 * open account cancellation. Profile data comes from the presenter through updateUserInfo, which
 * fills the rows, stores the profile and only then wires the click handlers, so every click branch
 * works on a loaded profile. The avatar path runs from a picker dialog through runtime-permission
 * checks to a camera or gallery intent, then to cropping in the presenter, and ends with the
 * cropped bitmap uploaded in onActivityResult. Permission prompts use PermissionsDispatcher
 * callbacks that share the permissionRetry flag.
 */
package com.zenlavex.user.ui.user.act;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.user.UserInfoEntity;
import com.zenlavex.common.entity.user.account.UserRegisterInfoEntity;
import com.zenlavex.common.event.user.UserInfoUpdateEvent;
import com.zenlavex.common.helper.ThirdLoginHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.http.interceptor.BaseUrlInterceptor;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.lib_base.util.FileIOUtils;
import com.zenlavex.lib_base.util.PermissionsUtils;
import com.zenlavex.lib_base.util.RegexUtils;
import com.zenlavex.lib_base.util.RomUtils;
import com.zenlavex.user.databinding.ActAccountManagementBinding;
import com.zenlavex.user.ui.user.contract.AccountManagementContract;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
@Route(path = "/User/AccountManagement",
        extras = 100001)
public class AccountManagementActivity
        extends BaseBindingUiActivity<AccountManagementContract.Presenter, ActAccountManagementBinding>
        implements AccountManagementContract.UiView {

    /**
     * Request codes passed to startActivityForResult; onActivityResult tests them before the crop
     * result, so they must stay different from each other and from UCrop.REQUEST_CROP.
     */
    public static final int TAKE_PHOTO = 1;//拍照
    public static final int CHOOSE_PHOTO = 2; //从相册选择

    /**
     * Set only in updateUserInfo; the click handlers and setUnionId read it, and they are attached
     * only after it has been assigned.
     */
    private UserInfoEntity.ProfileBean profile;
    /**
     * Target of the camera capture; kept in a field and in the saved state because the camera
     * result intent carries no image location and onActivityResult hands this URI to the crop
     * step.
     */
    private Uri photoUri;

    /**
     * 是否再次重新请求权限
     */
    private boolean permissionRetry;

    @Override
    public ActAccountManagementBinding initViewBinding() {
        return ActAccountManagementBinding.inflate(getLayoutInflater());
    }

    @Override
    protected AccountManagementContract.Presenter createPresenter() {
        return new AccountManagementContract.Presenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the capture URI after the activity is recreated while the camera app is in
        // front; without it a completed photo would reach startCrop with a null URI.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        // Starts the profile load; the view is filled when the presenter calls updateUserInfo.
        getPresenter().getUserInfo();
        // Underlines the cancellation link by setting the paint flag directly, with antialiasing
        // so the underline is drawn smoothly.
        getBinding().tvAccountCancellation.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        getBinding().tvAccountCancellation.getPaint().setAntiAlias(true);

        // Any UserInfoUpdateEvent posted on the bus, for example after a nickname or phone edit on
        // another screen, reloads the profile so this screen reflects the change.
        RxBus.getInstance().toObservable(this, UserInfoUpdateEvent.class)
                .subscribe(userInfoUpdateEvent -> getPresenter().getUserInfo())
                .isDisposed();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate under the same "photoUri" key.
        outState.putParcelable("photoUri", photoUri);
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        // 打开文件选择器
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // ACTION_GET_CONTENT with an image MIME type lets any content provider supply the picture;
        // its URI comes back in the result intent's data.
        intent.setType("image/*"); // 选择图片
        startActivityForResult(intent, CHOOSE_PHOTO); // 打开相册
    }

    /**
     * Shows a bottom sheet whose option positions map to actions: 0 is camera and 1 is album, so
     * the list order and the switch cases must change together.
     */
    private void showAvatarPicker() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.dialog_camera));
        list.add(getString(R.string.dialog_select_from_the_album));
        new PmDialog.Builder(getContext())
                .showBottomOperationDialog(list, (text, position) -> {
                    switch (position) {
                        case 0:
                            // Each fresh pick clears the retry flag so the first rationale dialog
                            // is shown again.
                            permissionRetry = false;
                            // When the camera permission is missing, the rationale is called
                            // directly with a null request, which shows the explanation dialog;
                            // confirming it starts the generated permission check.
                            if (PermissionsUtils.lacksPermission(getApplicationContext(), Manifest.permission.CAMERA)) {
                                showRationaleToCamera(null);
                            } else {
                                openCamera();
                            }
                            break;
                        case 1:
                            permissionRetry = false;
                            checkAlbumPermissionAndOpen();
                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * Builds a capture intent that writes the full-size image to photo.jpg in the external cache
     * directory, overwriting any earlier capture.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N a file URI handed to another app throws, so a FileProvider content URI
        // under the package's ".fileprovider" authority is used; earlier versions take a plain
        // file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(FileIOUtils.getExternalCachePath(this), "photo.jpg"));
        } else {
            photoUri = Uri.fromFile(new File(FileIOUtils.getExternalCachePath(this), "photo.jpg"));
        }
        // EXTRA_OUTPUT makes the camera save the picture to photoUri instead of returning a
        // thumbnail in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    /**
     * Handles three results in order: camera capture, gallery pick and the crop step; each of the
     * first two returns early, so the crop branches run only for other request codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (TAKE_PHOTO == requestCode) {
            // 拍照回调
            if (resultCode == RESULT_OK) {
                // The captured file is located through photoUri, not through the result intent.
                getPresenter().startCrop(photoUri);
            }
            return;
        }

        if (CHOOSE_PHOTO == requestCode) {
            // 从相册选择回调
            if (resultCode == RESULT_OK) {
                // The gallery result carries the picked image's content URI in its data.
                getPresenter().startCrop(data.getData());
            }
            return;
        }

        // 图片裁剪回调
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // The crop output URI is read through the content resolver and decoded into a Bitmap;
            // try-with-resources closes the stream even if decoding or the upload call throws.
            Uri resultUri = UCrop.getOutput(data);
            try (InputStream inputStream = getContentResolver().openInputStream(resultUri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                getPresenter().uploadAvatar(bitmap);
            } catch (IOException e) {
                // A failure to open the cropped file is only printed, so no upload takes place and
                // the user sees no message.
                e.printStackTrace();
            }
            return;
        }
        // UCrop 的错误回调
        if (resultCode == UCrop.RESULT_ERROR) {
            getPresenter().handleCropError(UCrop.getError(data));
        }
    }

    /**
     * 微信自动绑定
     */
    private void bindWeChatAccount() {
        // Shows a loading dialog, then asks ThirdLoginHelper for the platform's user info; a
        // successful reply goes to presenter.appAutoBind, while a failure closes the dialog and
        // resets the switch.
        showLoadingDialog(getString(R.string.loading_we_chat_binding));
        ThirdLoginHelper thirdLoginHelper = new ThirdLoginHelper();
        try {
            thirdLoginHelper.getWeChatPlatformInfo(this, new ThirdLoginHelper.OnLoginListener() {
                @Override
                public void onLogin(boolean success, String message, String platformName, Map<String, String> obj) {
                    // Success needs both the flag and a non-null map; keys absent from the map
                    // give null values that are passed on unchanged.
                    if (success && obj != null) {
                        String openid = obj.get("openid");
                        String unionid = obj.get("unionid");
                        String access_token = obj.get("accessToken");
                        String nickName = obj.get("name");
                        if (!TextUtils.isEmpty(nickName)) {
                            // The nickname is cut to its first 10 characters, so a 14-character
                            // name keeps only 10; a null or empty name becomes an empty string.
                            if (nickName.length() > 10) {
                                nickName = nickName.substring(0, 10);
                            }
                        } else {
                            nickName = "";
                        }
                        getPresenter().appAutoBind(openid, unionid, access_token, nickName);
                    } else {
                        // On failure the switch goes back to off, since no binding was made.
                        getBinding().switchWeChat.setOpened(false);
                        closeLoadingDialog();
                        // One exact message text is swapped for another before display; any other
                        // non-empty message is shown as is, and an empty one falls back to a fixed
                        // error text.
                        if (!TextUtils.isEmpty(message) && "用户取消登录".equals(message)) {
                            message = "用户取消绑定";
                        }
                        showIconToastError(TextUtils.isEmpty(message) ? "获取微信信息失败" : message);
                    }
                }
            });
        } catch (Exception e) {
            // An exception thrown while starting the request is only printed, and the loading
            // dialog shown above stays open.
            e.printStackTrace();
        }
    }

    /**
     * 校验打开相册的权限
     */
    private void checkAlbumPermissionAndOpen() {
        // Clears the retry flag so the first explanation dialog appears.
        permissionRetry = false;
        if (PermissionsUtils.lacksPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES)) {
            // READ_MEDIA_IMAGES exists only from API 33, so above SDK 32 the media rationale runs;
            // on older versions the check falls back to READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT > 32) {
                showRationaleToReadMedia(null);
            } else {
                if (PermissionsUtils.lacksPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showRationaleToReadSdCard(null);
                } else {
                    openGallery();
                }
            }
        } else {
            openGallery();
        }
    }

    /**
     * Result of checkUserAccount, started by the change-password row; it picks the next screen
     * from whether a password exists and whether a phone number is bound.
     */
    @Override
    public void checkUserAccountResult(boolean success, UserRegisterInfoEntity userRegisterInfoEntity) {
        if (success) {
            if (userRegisterInfoEntity == null) {
                showIconToastWarning(getString(R.string.toast_get_user_info_null_please_try));
                return;
            }
            // With a password the user goes to the change-password screen; without one, a bound
            // phone leads to the reset flow flagged with fromChangePwd, and no phone leads first
            // to phone binding with a prompt.
            if (userRegisterInfoEntity.isHasPwd()) {
                //有密码，跳转到修改密码页面
                ARouterHelper.getInstance().startActivity("/User/changePwd");
            } else {
                if (TextUtils.isEmpty(userRegisterInfoEntity.getUserPhone())) {
                    ARouterHelper.getInstance().startActivity("/User/BindPhoneChange");
                    showToast("请先绑定手机号");
                } else {
                    //无密码，走忘记密码-再设置密码页面
                    ARouterHelper.getInstance().startActivity("/User/BackPwdInputAccount",
                            "fromChangePwd", true);
                }
            }
        } else {
            // A failed request shows a generic failure warning and opens no screen.
            showIconToastWarning(getString(R.string.toast_request_data_fail));
        }
    }

    /**
     * Dispatches row clicks by view id; most rows open an editor screen with the current profile
     * value as an extra, so the editor starts pre-filled.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == com.zenlavex.user.R.id.lly_change_avatar) {
            showAvatarPicker();
        } else if (viewId == com.zenlavex.user.R.id.sil_nick_name) {
            ARouterHelper.getInstance().startActivity("/User/UpdateNickName",
                    "name", profile.getNickName());
        } else if (viewId == com.zenlavex.user.R.id.sil_phone) {
            if (!TextUtils.isEmpty(profile.getMobile())) {
                ARouterHelper.getInstance().startActivity("/User/BindPhoneStatus",
                        "phone", profile.getMobile());
            } else {
                ARouterHelper.getInstance().startActivity("/User/BindPhoneChange");
            }
        } else if (viewId == com.zenlavex.user.R.id.switch_we_chat) {
            // Binding or unbinding needs the app installed; otherwise only a warning is shown and
            // the switch is left as it is.
            if (AppUtils.isWeChatInstalled(this)) {
                // An empty bound name or the placeholder text both count as not bound; the switch
                // is kept off and binding starts.
                if (TextUtils.isEmpty(profile.getWechat()) || "未命名".equals(profile.getWechat())) {
                    getBinding().switchWeChat.setOpened(false);
                    bindWeChatAccount();
                } else {
                    // The account is bound, so the switch is held on until an unbind is confirmed.
                    getBinding().switchWeChat.setOpened(true);
                    // With getIsExistPhoneEmail equal to 1 the account has another sign-in method,
                    // so unbinding is offered after a confirmation; any other value routes to
                    // setting a phone and password first, passing the unionId.
                    if (profile != null && 1 == profile.getIsExistPhoneEmail()) {
                        new PmDialog.Builder(getContext())
                                .showTipsConfirmDialog(null, getString(R.string.dialog_unbound_we_chat_doubt), aBoolean -> {
                                    // Confirming sends the stored unionId to appRemoveBind;
                                    // cancelling sets the switch back to on.
                                    if (aBoolean) {
                                        getPresenter().appRemoveBind(profile.getUnionId());
                                    } else {
                                        getBinding().switchWeChat.setOpened(true);
                                    }
                                });
                    } else {
                        //跳转到设置手机号和密码
                        ARouterHelper.getInstance().startActivity("/User/SetPhonePwd",
                                "unionid", profile.getUnionId());
                    }
                }
            } else {
                showIconToastWarning(getString(R.string.toast_not_check_we_chat_app));
            }
        } else if (viewId == com.zenlavex.user.R.id.switch_mai_mai) {
            // The MaiMai switch always asks for confirmation; only a confirmed dialog calls
            // unBindMaiMai.
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(null, getString(R.string.dialog_unbound_mai_mai), aBoolean -> {
                        if (aBoolean) {
                            getPresenter().unBindMaiMai();
                        } else {
                            // A cancelled unbind sets the switch back to on, since a click may
                            // have toggled it.
                            getBinding().switchMaiMai.setOpened(true);
                        }
                    });
        } else if (viewId == com.zenlavex.user.R.id.sil_user_desc) {
            ARouterHelper.getInstance().startActivity("/User/UpdateDes",
                    "desc", profile.getDescription());
        } else if (viewId == com.zenlavex.user.R.id.sil_company) {
            ARouterHelper.getInstance().startActivity("/User/UpdateCompany",
                    "companyName", profile.getCompany());
        } else if (viewId == com.zenlavex.user.R.id.sil_post) {
            ARouterHelper.getInstance().startActivity("/User/UpdatePost",
                    "postName", profile.getJob());
        } else if (viewId == com.zenlavex.user.R.id.sil_change_pwd) {
            // Records the click location for event tracking before the account check runs.
            EventTrackingHelper.newInstance(getContext())
                    .updatePageLastEventLocation(this, "user_account_management@change_pwd");
            // The account check is asynchronous; its answer arrives in checkUserAccountResult.
            getPresenter().checkUserAccount(profile.getUserLogin());
        } else if (viewId == com.zenlavex.user.R.id.tv_account_cancellation) {
            // Opens the cancellation page built from the API_PASS base URL, with the extra
            // right-hand menu turned off.
            ARouterHelper.getInstance().startActivity("/User/CancelAccountWeb",
                    "webUrl", BaseUrlInterceptor.APIS.API_PASS + "/logout/index.html",
                    "webIsAddRightMore", false);
        }
    }

    /**
     * Called from updateUserInfo after profile is set, so no handler fires before a profile
     * exists; calling it again on each refresh just replaces the same listener.
     */
    public void setClickListener() {
        getBinding().llyChangeAvatar.setOnClickListener(this);
        getBinding().silNickName.setOnClickListener(this);
        getBinding().silPhone.setOnClickListener(this);
        getBinding().silUserDesc.setOnClickListener(this);
        getBinding().silCompany.setOnClickListener(this);
        getBinding().silPost.setOnClickListener(this);
        getBinding().silChangePwd.setOnClickListener(this);
        getBinding().switchWeChat.setOnClickListener(this);
        getBinding().switchMaiMai.setOnClickListener(this);
        getBinding().tvAccountCancellation.setOnClickListener(this);
    }

    @Override
    public void setSwitchWeChatChecked(boolean checked) {
        getBinding().switchWeChat.setOpened(checked);
    }

    @Override
    public void setUnionId(String unionId) {
        // Stores the unionId returned for a new binding so a later unbind sends it; profile must
        // already be loaded.
        this.profile.setUnionId(unionId);
    }

    @Override
    public void showTipsDialog(String title, String content, boolean isShowCameraOperation) {
        // Shows a confirm-style dialog with no callback, so either button only closes it.
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(title, content, null);
    }

    /**
     * A null entity is ignored, leaving the previous profile and views in place.
     */
    @Override
    public void updateUserInfo(UserInfoEntity userInfoEntity) {
        if (userInfoEntity != null) {
            profile = userInfoEntity.getProfile();
            // Loads the avatar URL into the round image view, with the default avatar as
            // placeholder.
            ImageLoaderUtils.loadImage(profile.getAvartar(), getBinding().civUserAvatar, R.drawable.ic_avatar_default);
            getBinding().silUserName.setItemRightText(profile.getUserLogin());
            getBinding().silNickName.setItemRightText(profile.getNickName());
            // An empty mobile number shows a bind prompt; otherwise the number is shown with its
            // middle digits masked by RegexUtils.hideMiddlePhone.
            getBinding().silPhone.setItemRightText(TextUtils.isEmpty(profile.getMobile()) ? "立即绑定"
                    : RegexUtils.hideMiddlePhone(profile.getMobile()));
            // The switch follows whether a bound account name is present, and the name row shows
            // that name or an unbound label.
            if (!TextUtils.isEmpty(profile.getWechat())) {
                getBinding().silWeChatName.setItemRightText(profile.getWechat());
                getBinding().switchWeChat.setOpened(true);

            } else {
                getBinding().silWeChatName.setItemRightText("未绑定");
                getBinding().switchWeChat.setOpened(false);

            }
            getBinding().switchWeChat.setClickable(true);
            getBinding().silUserDesc.setItemRightText(profile.getDescription());
            // Company shows a placeholder when empty; description and job are shown as received.
            getBinding().silCompany.setItemRightText(TextUtils.isEmpty(profile.getCompany())
                    ? "未填写" : profile.getCompany());
            getBinding().silPost.setItemRightText(profile.getJob());
            // Click handlers are wired here, only after the profile is available.
            setClickListener();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AccountManagementActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Runs once the camera permission is granted through the generated
     * getCameraWithPermissionCheck.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    public void getCamera() {
        openCamera();
    }

    /**
     * Called by the generated dispatcher with a live request when a rationale is due, and directly
     * with null from the picker.
     */
    @OnShowRationale(Manifest.permission.CAMERA)
    public void showRationaleToCamera(@Nullable PermissionRequest request) {
        // On a retry the request goes ahead with no dialog; with a null request this branch does
        // nothing.
        if (permissionRetry) {
            // 重新请求权限时不再弹出说明
            if (request != null) {
                request.proceed();
            }
        } else {
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(getString(R.string.dialog_reminder),
                            getString(R.string.dialog_no_write_permission_need_camera_please_open),
                            getString(R.string.dialog_cancel), getString(R.string.dialog_authorize), aBoolean -> {
                                if (aBoolean) {
                                    if (request != null) {
                                        request.proceed();
                                    } else {
                                        // Confirming a dialog opened without a request marks the
                                        // retry and starts the generated check, so a rationale
                                        // callback from it proceeds at once.
                                        permissionRetry = true;
                                        AccountManagementActivityPermissionsDispatcher.getCameraWithPermissionCheck(AccountManagementActivity.this);
                                    }
                                } else {
                                    if (request != null) {
                                        request.cancel();
                                    }
                                }
                            });
        }
    }

    /**
     * 用户拒绝相机权限后，询问是否重新授权
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    public void showDeniedToCamera() {
        // After a camera denial the user can retry; confirming sets the retry flag so the next
        // rationale step proceeds without another explanation.
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null,
                        getString(R.string.dialog_not_have_permission_use_camera_do_you_want_to_retry_authorize),
                        getString(R.string.dialog_cancel), getString(R.string.dialog_re_authorize), aBoolean -> {
                            if (aBoolean) {
                                permissionRetry = true;
                                AccountManagementActivityPermissionsDispatcher.getCameraWithPermissionCheck(AccountManagementActivity.this);
                            }
                        });
    }

    /**
     * 当用户选择不再接受后会进入这个方法
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void showNeverAskToCamera() {
        // After the user blocks further prompts, the permission can only be granted outside the
        // app, so confirming opens a settings screen.
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null,
                        getString(R.string.dialog_not_have_permission_use_camera_do_you_want_to_go_open),
                        getString(R.string.dialog_cancel), getString(R.string.dialog_go_to_open), aBoolean -> {
                            if (aBoolean) {
                                // When RomUtils.isMiui() is true a fixed security-center package
                                // is launched, with a long toast if it cannot be started;
                                // otherwise the app's details page in system settings opens
                                // through a "package:" URI.
                                if (RomUtils.isMiui()) {
                                    if (!AppUtils.doStartApplicationWithPackageName(getApplicationContext(), "com.miui.securitycenter")) {
                                        showLongToast(getString(R.string.toast_open_fail_go_security_center_open_permission));
                                    }
                                } else {
                                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData(Uri.parse("package:" + getPackageName()));
                                    startActivity(intent);
                                }
                            } else {
                                // Declining shows a warning that tells the user where to grant the
                                // permission.
                                showIconToastWarning(getString(R.string.toast_not_open_permission_please_go_setting_or_security_center));
                            }
                        });
    }

    /**
     * Granted READ_MEDIA_IMAGES opens the gallery; the annotation limits the method to API 33 and
     * above.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @NeedsPermission(Manifest.permission.READ_MEDIA_IMAGES)
    public void getReadMedia() {
        openGallery();
    }

    /**
     * Granted READ_EXTERNAL_STORAGE opens the gallery, used on SDK 32 and below.
     */
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void getReadSdCard() {
        openGallery();
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @OnShowRationale(Manifest.permission.READ_MEDIA_IMAGES)
    public void showRationaleToReadMedia(@Nullable PermissionRequest request) {
        // Unlike the camera and storage versions, a retry with a null request starts the generated
        // media check itself.
        if (permissionRetry) {
            // 重新请求权限时不再弹出说明
            if (request != null) {
                request.proceed();
            } else {
                AccountManagementActivityPermissionsDispatcher.getReadMediaWithPermissionCheck(this);
            }
        } else {
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(getString(R.string.dialog_reminder),
                            getString(R.string.dialog_no_media_permission_need_album_please_open),
                            getString(R.string.dialog_cancel), getString(R.string.dialog_authorize), aBoolean -> {
                                if (aBoolean) {
                                    if (request != null) {
                                        request.proceed();
                                    } else {
                                        // Marks the retry before the check so the rationale
                                        // callback it may trigger proceeds without a second
                                        // dialog.
                                        permissionRetry = true;
                                        AccountManagementActivityPermissionsDispatcher.getReadMediaWithPermissionCheck(AccountManagementActivity.this);
                                    }
                                } else {
                                    if (request != null) {
                                        request.cancel();
                                    }
                                }
                            });
        }
    }

    /**
     * Storage rationale for SDK 32 and below; the flow matches the camera rationale, and a retry
     * with a null request does nothing here.
     */
    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void showRationaleToReadSdCard(@Nullable PermissionRequest request) {
        if (permissionRetry) {
            // 重新请求权限时不再弹出说明
            if (request != null) {
                request.proceed();
            }
        } else {
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(getString(R.string.dialog_reminder),
                            getString(R.string.dialog_no_write_permission_need_album_please_open),
                            getString(R.string.dialog_cancel), getString(R.string.dialog_authorize), aBoolean -> {
                                if (aBoolean) {
                                    if (request != null) {
                                        request.proceed();
                                    } else {
                                        // Starts the generated storage check after a confirmed
                                        // dialog, with the retry flag already set.
                                        permissionRetry = true;
                                        AccountManagementActivityPermissionsDispatcher.getReadSdCardWithPermissionCheck(AccountManagementActivity.this);
                                    }
                                } else {
                                    if (request != null) {
                                        request.cancel();
                                    }
                                }
                            });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @OnPermissionDenied(Manifest.permission.READ_MEDIA_IMAGES)
    public void showDeniedToReadMedia() {
        // After a media permission denial, confirming retries the request with the flag set.
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null,
                        getString(R.string.dialog_not_have_permission_open_album_do_you_want_to_retry_authorize),
                        getString(R.string.dialog_cancel), getString(R.string.dialog_re_authorize), aBoolean -> {
                            if (aBoolean) {
                                permissionRetry = true;
                                AccountManagementActivityPermissionsDispatcher.getReadMediaWithPermissionCheck(AccountManagementActivity.this);
                            }
                        });
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void showDeniedToReadSdCard() {
        // The storage denial uses the same retry text as the media one.
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null,
                        getString(R.string.dialog_not_have_permission_open_album_do_you_want_to_retry_authorize),
                        getString(R.string.dialog_cancel), getString(R.string.dialog_re_authorize), aBoolean -> {
                            if (aBoolean) {
                                permissionRetry = true;
                                AccountManagementActivityPermissionsDispatcher.getReadSdCardWithPermissionCheck(AccountManagementActivity.this);
                            }
                        });
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @OnNeverAskAgain(Manifest.permission.READ_MEDIA_IMAGES)
    public void showNeverAskToReadMedia() {
        // Blocked media permission: the same settings redirect as the camera version, with
        // album-specific text.
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null,
                        getString(R.string.dialog_not_have_permission_open_album_do_you_want_to_go_open),
                        getString(R.string.dialog_cancel), getString(R.string.dialog_go_to_open), aBoolean -> {
                            if (aBoolean) {
                                if (RomUtils.isMiui()) {
                                    if (!AppUtils.doStartApplicationWithPackageName(getApplicationContext(), "com.miui.securitycenter")) {
                                        showLongToast(getString(R.string.toast_open_fail_go_security_center_open_permission));
                                    }
                                } else {
                                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData(Uri.parse("package:" + getPackageName()));
                                    startActivity(intent);
                                }
                            } else {
                                showIconToastWarning(getString(R.string.toast_not_open_permission_please_go_setting_or_security_center));
                            }
                        });
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void showNeverAskToReadSdCard() {
        // Blocked storage permission: same settings redirect and the same texts as the media
        // version.
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null,
                        getString(R.string.dialog_not_have_permission_open_album_do_you_want_to_go_open),
                        getString(R.string.dialog_cancel), getString(R.string.dialog_go_to_open), aBoolean -> {
                            if (aBoolean) {
                                if (RomUtils.isMiui()) {
                                    if (!AppUtils.doStartApplicationWithPackageName(getApplicationContext(), "com.miui.securitycenter")) {
                                        showLongToast(getString(R.string.toast_open_fail_go_security_center_open_permission));
                                    }
                                } else {
                                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData(Uri.parse("package:" + getPackageName()));
                                    startActivity(intent);
                                }
                            } else {
                                showIconToastWarning(getString(R.string.toast_not_open_permission_please_go_setting_or_security_center));
                            }
                        });
    }
}
