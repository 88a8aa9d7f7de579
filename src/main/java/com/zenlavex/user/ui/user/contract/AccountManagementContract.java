/*
 * Backs the account-management screen: UiView is the display side, and Presenter sends account and
 * profile requests through the inherited parse helper and routes each outcome back to the view.
 * The bind and unbind flows end by calling getUserInfo, which is the common refresh point; it also
 * runs whenever a logged-in status event reaches the bus subscription made in onCreate. Changing
 * the avatar takes two calls: startCrop opens a square crop that writes into a cache file, and
 * uploadAvatar takes a bitmap, shrinks it, saves it, encodes it and uploads it. Several requests
 * cast mContext to BaseBindingActivity, so the presenter must be created with such an activity.
 */
package com.zenlavex.user.ui.user.contract;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.AccountApiManager;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.common.EmptyBean;
import com.zenlavex.common.entity.user.AvatarEntity;
import com.zenlavex.common.entity.user.UserIdentityInfoEntity;
import com.zenlavex.common.entity.user.UserInfoEntity;
import com.zenlavex.common.entity.user.account.UserRegisterInfoEntity;
import com.zenlavex.common.event.user.UserInfoUpdateEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.FileIOUtils;
import com.zenlavex.lib_base.util.ImageUtils;
import com.zenlavex.lib_base.util.network.enums.NetworkState;
import com.zenlavex.lib_base.util.network.util.NetworkStateUtils;
import com.yalantis.ucrop.UCrop;
import com.zenlavex.lib_base.constant.ApiCode;

import java.io.File;
import java.util.Objects;

/**
 * 账号管理契约类
 */
public class AccountManagementContract {

    /**
     * UiView
     */
    public interface UiView extends BaseView {

        /**
         * 设置微信开关的状态
         *
         * @param checked checked
         */
        void setSwitchWeChatChecked(boolean checked);

        /**
         * 刷新用户信息
         */
        void updateUserInfo(UserInfoEntity entity);

        /**
         * 设置unionId
         *
         * @param unionId unionId
         */
        void setUnionId(String unionId);

        /**
         * 检测用户信息结果
         * @param isCheck 确认用户是否存在——>绑定 or 未存在——>注册
         * @param result  用户是否存在
         */
        void checkUserAccountResult(boolean isCheck, UserRegisterInfoEntity result);

        /**
         * Shows a dialog with the given message. appAutoBind passes the nickname only on success
         * and null otherwise, and every call in this presenter passes false for hiddenClose.
         */
        void showTipsDialog(String message, String nickName, boolean hiddenClose);
    }

    /**
     * Presenter
     */
    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView mView) {
            super(mView);
        }

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            super.onCreate(owner);
            // The subscription is tied to the given owner. Only events whose isLogged flag is true
            // refresh the profile, so logout events do nothing here.
            RxBus.getInstance().toObservable(owner, UserStatusChangedEvent.class)
                    .subscribe(event -> {
                        if (event.isLogged) {
                            getUserInfo();
                        }
                    }).isDisposed();
        }

        /**
         * 微信快捷绑定
         *
         * @param unionId          unionId
         * @param openId           微信 openId
         * @param sessionOrToken   微信 sessionOrToken
         * @param _nickname        微信 nickname
         */
        public void appAutoBind(String unionId, String openId, String sessionOrToken, String _nickname) {
            // Unlike getUserInfo, this request closes its loading dialog in onComplete rather than
            // in each result branch.
            mView.showLoadingDialog(mContext.getString(R.string.loading_we_chat_binding));
            // After the four binding values come a fixed tag string and the activity's
            // mEventLocationPre. The cast fails if mContext is not a BaseBindingActivity.
            parse(AccountApiManager.getInstance().getApis().appAutoBind(unionId,
                    openId,
                    sessionOrToken,
                    _nickname,
                    "user_account_management@bind_wechat",
                    ((BaseBindingActivity) this.mContext).mEventLocationPre)
                    , new NetWorkCallBack<HttpResult<EmptyBean>>() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            mView.closeLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // A transport failure turns the bind switch back off, so the switch
                            // does not show a binding that was never made.
                            mView.setSwitchWeChatChecked(false);
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            // Every error code turns the switch off. The two known codes each show
                            // their own dialog, and any other code shows a fixed toast; the
                            // server's message is never shown here.
                            if (ApiCode.CODE_ACCOUNT_BINDED_OTHER == code) {
                                /*微信已被绑定，提示使用其他微信绑定*/
                                mView.showTipsDialog(mContext.getString(R.string.dialog_we_chat_has_been_bound_try_other), null, false);
                                mView.setSwitchWeChatChecked(false);
                            } else if (ApiCode.CODE_ACCOUNT_BINDED == code) {
                                /*已绑定，不可重复绑定*/
                                mView.showTipsDialog(mContext.getString(R.string.dialog_we_chat_has_been_bound_not_duplicated), null, false);
                                mView.setSwitchWeChatChecked(false);
                            }else {
                                mView.showIconToastError("绑定失败，请稍后重试");
                                mView.setSwitchWeChatChecked(false);
                            }
                        }

                        @Override
                        public void onNext(HttpResult<EmptyBean> result, boolean isSuccess) {
                            // On success the dialog names the nickname that was passed in, and
                            // getUserInfo then reloads the profile so the view picks up the new
                            // binding.
                            mView.showTipsDialog(mContext.getString(R.string.dialog_bind_we_chat_success), _nickname,false);
                            getUserInfo();
                        }
                    });
        }

        /**
         * 微信快捷解绑
         *
         * @param unionId unionId
         */
        public void appRemoveBind(String unionId) {
            // A null or empty unionId returns before any loading dialog or request.
            if (TextUtils.isEmpty(unionId)) {
                return;
            }
            mView.showLoadingDialog("解绑中...");
            parse(AccountApiManager.getInstance().getApis()
                            .appRemoveBind(unionId,
                                    "user_account_management@bind_wechat",
                                    ((BaseBindingActivity) this.mContext).mEventLocationPre)
                    , new NetWorkCallBack<HttpResult<EmptyBean>>() {
                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.showIconToastError(message);
                        }

                        @Override
                        public void onNext(HttpResult<EmptyBean> result, boolean isSuccess) {
                            // The view's unionId is cleared first, and then the profile is fetched
                            // again.
                            mView.setUnionId(null);
                            getUserInfo();
                        }
                    });
        }

        /**
         * 解除绑定麦麦
         */
        public void unBindMaiMai() {
            mView.showLoadingDialog("解绑中...");
            parse(AccountApiManager.getInstance().getApis()
                            .unBindMaiMai("user_account_management@bind_maimai",
                                    ((BaseBindingActivity) this.mContext).mEventLocationPre)
                    , new NetWorkCallBack<HttpResult<EmptyBean>>() {
                        @Override
                        public void onErrorMessage(int code, String message) {
                            // When the server sends no message, a fixed failure text is used
                            // instead.
                            mView.showIconToastError(TextUtils.isEmpty(message) ? "解绑失败，请稍后重试" : message);
                        }

                        @Override
                        public void onNext(HttpResult<EmptyBean> result, boolean isSuccess) {
                            // On success the profile is reloaded so the view drops the removed
                            // binding.
                            getUserInfo();
                        }
                    });
        }

        /**
         * 获取用户信息
         */
        public void getUserInfo() {
            // The dialog opens before the offline check, so the offline branch has to close it
            // before it returns.
            mView.showLoadingDialog();
            if (NetworkState.NONE == NetworkStateUtils.getNetworkState(mContext)) {
                mView.closeLoadingDialog();
                mView.showToast(mContext.getString(R.string.network_unable_used));
                return;
            }
            parse(UserApiManager.getInstance().getApis()
                    .getUserInfo()
                    , new NetWorkCallBack<HttpResult<UserInfoEntity>>() {
                        @Override
                        public void onError(Throwable throwable) {
                            mView.closeLoadingDialog();
                            // NetworkError.error turns the throwable into display text. If that
                            // text is empty, the fixed personal-info failure string is used.
                            String error = NetworkError.error(mContext, throwable);
                            mView.showIconToastWarning(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_failure_to_obtain_personal_info) : error);
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.closeLoadingDialog();
                            // For these three codes the stored login is reset and the activity is
                            // finished; the warning toast below still runs afterwards.
                            if (code == 400 || code == 401 || code == 50217) {
                                QdAppUtils.reSetLoginOut();
                                finishThisAct();
                            }
                            mView.showIconToastWarning(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_failure_to_obtain_personal_info) : message);
                        }

                        @Override
                        public void onNext(HttpResult<UserInfoEntity> result, boolean isSuccess) {
                            mView.closeLoadingDialog();
                            // A successful response without a result closes the dialog but leaves
                            // the view as it was.
                            if (result.getResult() != null) {
                                mView.updateUserInfo(result.getResult());
                            }
                        }
                    });
        }

        /**
         * Asks whether an account exists and always reports back through checkUserAccountResult:
         * true only for a response marked successful, and false with a null entity for a transport
         * error, an error code or an unsuccessful response.
         */
        public void checkUserAccount(String account) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_checking));
            parse(AccountApiManager.getInstance().getApis().isExistedUser(account)
                    , new NetWorkCallBack<HttpResult<UserRegisterInfoEntity>>() {
                        @Override
                        public void onError(Throwable e) {
                            mView.closeLoadingDialog();
                            String error = NetworkError.error(mContext, e);
                            mView.checkUserAccountResult(false, null);
                            mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_request_data_fail) : error);
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.closeLoadingDialog();
                            mView.checkUserAccountResult(false, null);
                            mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_request_data_fail) : message);
                        }

                        @Override
                        public void onNext(HttpResult<UserRegisterInfoEntity> result, boolean isSuccess) {
                            mView.closeLoadingDialog();
                            if (isSuccess) {
                                // The flag can be true while the entity is null if the body has no
                                // result, so the view has to accept that pair.
                                mView.checkUserAccountResult(true, result != null ? result.getResult() : null);
                            } else {
                                mView.checkUserAccountResult(false, null);
                                mView.showIconToastError(mContext.getString(R.string.toast_request_data_fail));
                            }
                        }
                    });

        }

        /**
         * 开始裁剪
         *
         * @param sourceUri source uri
         */
        public void startCrop(Uri sourceUri) {
            // The options below set a black toolbar and status bar with white text, a visible grid
            // and frame, a scale limit of 6 and no bottom control bar.
            UCrop.Options options = new UCrop.Options();
            // The crop output always goes to the same file in the external cache, so each new crop
            // overwrites the last one.
            Uri destinationUri = Uri.fromFile(new File(FileIOUtils.getExternalCachePath(mContext), "uCrop.jpg"));

            options.setAllowedGestures(1, 2, 0);
            options.setToolbarTitle("裁剪");
            options.setCropGridStrokeWidth(1);
            options.setCropFrameStrokeWidth(2);
            options.setMaxScaleMultiplier(6);
            options.setHideBottomControls(true);
            options.setShowCropGrid(true);
            options.setShowCropFrame(true);
            options.setToolbarWidgetColor(Color.WHITE);
            options.setDimmedLayerColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.trans_black_66));
            options.setToolbarColor(Color.BLACK);
            options.setStatusBarColor(Color.BLACK);
            options.setCropGridColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.white_99ffffff));
            options.setCropFrameColor(Color.WHITE);

            // withAspectRatio(1, 1) forces a square crop. UCrop returns its result to the
            // activity's onActivityResult, and requireNonNull throws if the presenter has no
            // activity.
            UCrop.of(sourceUri, destinationUri).withAspectRatio(1, 1).withOptions(options)
                    .start((AppCompatActivity) Objects.requireNonNull(getActivity()));
        }

        /**
         * 处理裁剪错误
         *
         * @param throwable throwable
         */
        public void handleCropError(Throwable throwable) {
            // The cached photo.jpg is deleted before the toast, so a failed crop leaves no temp
            // photo behind.
            deleteTempPhotoFile();
            if (null != throwable) {
                mView.showToast(throwable.getMessage());
            } else {
                mView.showToast("无法剪切选择图片");
            }
        }

        /**
         * delete photo
         */
        public void deleteTempPhotoFile() {
            // Only photo.jpg is removed here; uCrop.jpg and avatar.jpeg stay in the cache.
            File file = new File(FileIOUtils.getExternalCachePath(mContext), "photo.jpg");
            if (file.exists() && file.isFile()) {
                // The boolean result of delete is ignored, so a failed delete is silent.
                file.delete();
            }
        }

        /**
         * 上传头像
         */
        public void uploadAvatar(Bitmap bitmap) {
            mView.showLoadingDialog("更新头像中...");

            Bitmap bmp = bitmap;
            // Only the height is checked, and the target box is 512 by 512: an image 400 wide and
            // 600 tall is zoomed, while one 2000 wide and 400 tall is kept as it is.
            if (bmp.getHeight() > 512) {
                bmp = ImageUtils.zoomBitmap(bmp, 512, 512, true);
            }
            // The image is saved as JPEG and then read back from the same path. That round trip
            // through the file is how the compressed bytes for the upload are obtained.
            ImageUtils.save(bmp, FileIOUtils.getExternalCachePath(mContext) + File.separator + "avatar.jpeg", Bitmap.CompressFormat.JPEG);

            File file = new File(FileIOUtils.getExternalCachePath(mContext) + File.separator + "avatar.jpeg");

            // Both bitmaps are released before encoding, which works only because the bytes now
            // come from the file. The caller's bitmap is released too, so the caller must not use
            // it after this call.
            ImageUtils.releaseBitmap(bitmap);
            ImageUtils.releaseBitmap(bmp);
            // Base64.DEFAULT breaks the output into lines of 76 characters, and the string is sent
            // with those line breaks.
            String base64 = Base64.encodeToString(FileIOUtils.readFile2BytesByMap(file), Base64.DEFAULT);

            // The avatar tag is recorded for event tracking before the request, using the same
            // string that the upload sends.
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), "user_account_management@avatar");

            parse(UserApiManager.getInstance().getApis().uploadHeadImg("jpeg", base64
                            , "user_account_management@avatar",
                            ((BaseBindingActivity) this.mContext).mEventLocationPre)
                    , new NetWorkCallBack<HttpResult<AvatarEntity>>() {

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.showToast(message);
                        }

                        @Override
                        public void onNext(HttpResult<AvatarEntity> result, boolean isSuccess) {
                            // On success the cached identity gets the new avatar URL and is
                            // written back, and a UserInfoUpdateEvent tells other subscribers to
                            // reload. A null result wrapper shows no toast at all.
                            if (result != null) {
                                if (null != result.getResult()) {
                                    UserIdentityInfoEntity entity = PmCacheHelper.getInstance().getUserInfo();
                                    entity.setAvartar(result.getResult().getAvatarUrl());
                                    PmCacheHelper.getInstance().updateUserInfo(entity);
                                    RxBus.getInstance().post(new UserInfoUpdateEvent());
                                    mView.showToast("头像更新成功");
                                } else {
                                    mView.showToast("头像更新失败,请重试");
                                }
                            }
                        }
                    });
        }
    }
}
