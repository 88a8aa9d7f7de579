/*
 * Builds bottom-sheet share dialogs and sends links or images through the Umeng share library. The
 * link dialog and the poster dialog each turn a list of platform keys into ShareItemBean rows with
 * getShareItemData and show them in a three-column grid. On a tap, the key is routed to shareUrl,
 * shareImage, saveImage, the clipboard or the system chooser. When the caller passes no result
 * listener, a default one shows toasts and closes the activity's loading dialog, which the dialogs
 * open around the share call. Hosts forward onActivityResult through UMShareActivityResult so the
 * share library can deliver its results.
 */
package com.zenlavex.common.helper.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.app.ShareItemBean;
import com.zenlavex.common.helper.crashlog.utils.SingleTaskPool;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.lib_base.helper.httpfile.HttpFileHelper;
import com.zenlavex.lib_base.helper.httpfile.OnFileDownloadListener;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.lib_base.util.EncryptUtils;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.widget.CustomToast;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享
 */
@SuppressWarnings({"all"})
public class ShareHelper {

    // SOURCE retention means this annotation only guides lint on String parameters. The string
    // values themselves serve as the ShareItemBean plat ids, the keys compared in the click
    // handlers, and the argument passed back to every listener.
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({PLATFORM.WE_CHAT, PLATFORM.WE_CHAT_MOMENTS, PLATFORM.SHARE, PLATFORM.COPY_LINK, PLATFORM.SAVE_POSTER, PLATFORM.CREATE_POSTER, PLATFORM.MORE, PLATFORM.REFRESH})
    public @interface PLATFORM {
        // Keys are matched with equals, so callers must pass these exact strings; a differently
        // spelled value falls through every branch.
        String WE_CHAT = "Wechat";
        String WE_CHAT_MOMENTS = "WechatMoments";
        String COPY_LINK = "CopyLink";
        String SAVE_POSTER = "SavePoster";
        String CREATE_POSTER = "CreatePoster";
        String MORE = "More";
        String SHARE = "Share";
        String REFRESH = "Refresh";
    }

    /**
     * 分享获取参数数据
     *
     * @param platforms 配置分享类型
     * @return 分享的平台类型
     */
    private static List<ShareItemBean> getShareItemData(Context context, @NonNull @PLATFORM String... platforms) {
        // Rows keep the order of the platforms argument. For example, (WE_CHAT, MORE, COPY_LINK)
        // yields two rows, WeChat then copy link, because keys without a branch here are only
        // logged.
        List<ShareItemBean> list = new ArrayList<>();
        // A null varargs array gives an empty list, so the grid shows no items rather than
        // failing.
        if (platforms != null) {
            for (String plat : platforms) {
                if (PLATFORM.WE_CHAT.equals(plat)) {
                    list.add(new ShareItemBean(plat, context.getString(R.string.we_chat_friends), R.drawable.ic_share_plat_we_chat));
                } else if (PLATFORM.WE_CHAT_MOMENTS.equals(plat)) {
                    list.add(new ShareItemBean(plat, context.getString(R.string.we_chat_moments), R.drawable.ic_share_plat_moments));
                } else if (PLATFORM.COPY_LINK.equals(plat)) {
                    list.add(new ShareItemBean(plat, context.getString(R.string.copy_link), R.drawable.ic_share_plat_link));
                } else if (PLATFORM.SAVE_POSTER.equals(plat)) {
                    list.add(new ShareItemBean(plat, "保存海报", R.drawable.ic_share_plat_poster));
                } else if (PLATFORM.CREATE_POSTER.equals(plat)) {
                    list.add(new ShareItemBean(plat, context.getString(R.string.create_poster), R.drawable.ic_share_plat_poster));
                } else {
                    // Skipped keys are not reported back to the caller; they appear only in the
                    // debug log.
                    LogUtils.logD("UnKnow plat : " + plat);
                }
            }
        }
        // A new list is returned on each call; the dialogs use this same instance both as adapter
        // data and for the position lookup on click.
        return list;
    }


    /**
     * 获取友盟分享平台
     *
     * @param plat 分享的平台
     * @return 分享到指定平台
     */
    @Nullable
    public static SHARE_MEDIA getUMShareMedia(@NonNull @PLATFORM String plat) {
        // Only the two WeChat keys map to a SHARE_MEDIA value; every other key, such as COPY_LINK
        // or SAVE_POSTER, returns null. A null plat throws NullPointerException in a String
        // switch.
        switch (plat) {
            case PLATFORM.WE_CHAT:
                return SHARE_MEDIA.WEIXIN;
            case PLATFORM.WE_CHAT_MOMENTS:
                return SHARE_MEDIA.WEIXIN_CIRCLE;
        }
        return null;
    }

    /**
     * 保存图片到本地相册
     */
    public static void saveImage(BaseBindingActivity activity, String csUrls) {
        // A null activity returns silently, since every outcome here is reported through its
        // toasts.
        if (activity == null) {
            return;
        }
        // The prefix test accepts both http and https; anything else, such as a local file path,
        // goes to the warning branch.
        if (csUrls.startsWith("http")) {
            // The download runs as a task on SingleTaskPool instead of the calling thread.
            SingleTaskPool.execute(() -> {
                // The file name depends only on the URL's MD5, so saving the same URL twice
                // produces the same name, ShareImage_<md5>.jpg, in the Pictures directory.
                String title = "ShareImage_" + EncryptUtils.encryptMD5ToString(csUrls);
                // The application context is passed so that the download holds no reference to the
                // activity's context itself; the activity is still captured by the callbacks for
                // its toasts.
                HttpFileHelper.downFileToPublicDir(activity.getApplicationContext(), csUrls, title + ".jpg", Environment.DIRECTORY_PICTURES, new OnFileDownloadListener() {
                    @Override
                    public void onStart(Object fds) {
                    }

                    @Override
                    public void onProgress(long progress, long max) {
                    }


                    @Override
                    public void onSuccess(Object obj) {
                        // 下载完成。 回调下载文件或uri
                        if (obj instanceof File) {                        // 下载到sd卡目录
                            File file = (File) obj;
                            activity.showLongToast("图片已保存到：" + file.getAbsolutePath());
                        } else if (obj instanceof Uri) {                 // 下载到系统公共目录
                            Uri uri = (Uri) obj;
                            // For a Uri, the path shown is the Uri's path component, not a
                            // file-system path.
                            activity.showLongToast("图片已保存到：" + uri.getPath());
                        }
                    }

                    @Override
                    public void onFailure(Exception msg) {
                        // 下载异常
                        activity.showIconToastError(activity.getString(R.string.toast_save_picture_fail));
                    }
                });
            });
        } else {
            // Non-http input never starts a download.
            activity.showIconToastWarning("地址异常，保存失败");
        }
    }

    /**
     * 根据图片进行分享
     *
     * @param activity 上下文对象(必须为活动的 Activity)
     * @param plat     分享的平台
     * @param image    分享的图片：本地图片路径或网络图片连接
     */
    public static void shareImage(Activity activity, String plat, String image, OnShareResultListener shareResultListener) {
        // A null or finishing activity makes the call a no-op, so no listener callback fires at
        // all.
        if (activity != null && !activity.isFinishing()) {
            // An http(s) string becomes a remote UMImage; anything else is wrapped as a File path,
            // for example "/sdcard/poster.jpg".
            UMImage imageObj = image.startsWith("http") ? new UMImage(activity, image) : new UMImage(activity, new File(image));
            // The platform comes from getUMShareMedia, so only the two WeChat keys map to a real
            // target.
            new ShareAction(activity)
                    .withMedia(imageObj)
                    .setPlatform(getUMShareMedia(plat))
                    .setCallback(new UMShareListener() {
                        // Each callback drops the library's SHARE_MEDIA and reports the original
                        // plat key, so listeners compare against PLATFORM strings. Unlike
                        // shareUrl, onResult here is delivered right away, not posted.
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            if (shareResultListener != null) {
                                shareResultListener.onStart(plat);
                            }
                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            LogUtils.logD("分享结果：----------友盟分享成功：" + plat);
                            if (shareResultListener != null) {
                                shareResultListener.onResult(plat);
                            }
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            // The listener receives the Throwable itself, and the default
                            // listeners append its message to the failure toast.
                            LogUtils.logD("分享结果：----------友盟分享失败：" + plat + "   >>" + t.getMessage());
                            if (shareResultListener != null) {
                                shareResultListener.onError(plat, t);
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            LogUtils.logD("分享结果：----------友盟分享取消：" + plat);
                            if (shareResultListener != null) {
                                shareResultListener.onCancel(plat);
                            }
                        }
                    })
                    .share();
        }
    }


    /**
     * 分享链接
     *
     * @param activity      上下文对象(必须为活动的 Activity)
     * @param plat          分享的平台
     * @param title         分享链接的标题
     * @param content       分享链接的内容
     * @param link          分享的链接
     * @param shareMediaUrl 分享链接的媒体地址:本地图片路径或网络图片连接
     */
    @SuppressWarnings("ConstantConditions")
    public static void shareUrl(Activity activity, String plat, String title, String content, String link, String shareMediaUrl, OnShareResultListener shareResultListener) {
        // Same guard as shareImage: a null or finishing activity means nothing is shared and no
        // callback fires.
        if (activity != null && !activity.isFinishing()) {
            // The defaults chain: an empty title becomes the app name, and then an empty content
            // copies the already-defaulted title. So a call with both empty shares the app name as
            // both title and description.
            if (TextUtils.isEmpty(title)) {
                title = activity.getString(R.string.app_name);
            }
            if (TextUtils.isEmpty(content)) {
                content = title;
            }
            // An empty link is replaced with a fixed fallback link, so the web media always has a
            // URL.
            if (TextUtils.isEmpty(link)) {
                link = "https://vip.example";
            }
            UMWeb web = new UMWeb(link);
            web.setTitle(title);
            // Without a media URL, the app logo drawable becomes the thumbnail. Otherwise the
            // string is passed to UMImage, which may be a network URL or a local path.
            if (TextUtils.isEmpty(shareMediaUrl)) {
                web.setThumb(new UMImage(activity.getApplicationContext(), R.drawable.ic_logo));
            } else {
                web.setThumb(new UMImage(activity.getApplicationContext(), shareMediaUrl));
            }
            web.setDescription(content);    // 描述
            // The media is sent to the platform from getUMShareMedia(plat), the same mapping
            // shareImage uses.
            new ShareAction(activity)
                    .withMedia(web)
                    .setPlatform(getUMShareMedia(plat))
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            if (shareResultListener != null) {
                                shareResultListener.onStart(plat);
                            }
                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            LogUtils.logD("分享结果：----------友盟分享成功：" + plat);
                            if (shareResultListener != null) {
                                // 在主线程回调结果，微信延迟 1 秒
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        shareResultListener.onResult(plat);
                                    }
                                }, PLATFORM.WE_CHAT.equals(plat) ? 1000L : 0L);
                            }
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            // Errors and cancels are forwarded directly, without the main-thread
                            // posting used for success.
                            LogUtils.logD("分享结果：----------友盟分享失败：" + plat + "   >>" + t.getMessage());
                            if (shareResultListener != null) {
                                shareResultListener.onError(plat, t);
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            LogUtils.logD("分享结果：----------友盟分享取消：" + plat);
                            if (shareResultListener != null) {
                                shareResultListener.onCancel(plat);
                            }
                        }
                    })
                    .share();
        }
    }

    /**
     * 生成并显示分享链接的弹窗-详版
     *
     * @param bindingActivity   Activity
     * @param selectedListener  分享平台类型选择的回调
     * @param shareResultListener 分享结果回调
     */
    public static void shareLinkPosterDialog(BaseBindingActivity bindingActivity, String link, String shareMediaUrl, String title, String content, OnSharePlatSelectedListener selectedListener, OnShareResultListener shareResultListener) {
        // Detail variant: shows WeChat, Moments and create-poster; create-poster is surfaced only
        // through selectedListener.
        LogUtils.logD("分享--详版(海报)");
        showShareLinkDialog(bindingActivity, link, shareMediaUrl, title, content, selectedListener, shareResultListener,
                PLATFORM.WE_CHAT, PLATFORM.WE_CHAT_MOMENTS, PLATFORM.CREATE_POSTER);
    }

    /**
     * 生成并显示分享链接的弹窗-简版
     *
     * @param bindingActivity   Activity
     * @param selectedListener  分享平台类型选择的回调
     * @param shareResultListener 分享结果回调
     */
    public static void shareLinkSimpleDialog(BaseBindingActivity bindingActivity, String link, String shareMediaUrl, String title, String content, OnSharePlatSelectedListener selectedListener, OnShareResultListener shareResultListener) {
        // Simple variant: shows WeChat, Moments and copy-link, and is also what the SHARE key
        // opens from inside the link dialog.
        LogUtils.logD("分享--简版");
        showShareLinkDialog(bindingActivity, link, shareMediaUrl, title, content, selectedListener, shareResultListener,
                PLATFORM.WE_CHAT, PLATFORM.WE_CHAT_MOMENTS, PLATFORM.COPY_LINK);
    }

    /**
     * 显示分享链接的弹窗
     *
     * @param bindingActivity   BaseBindingActivity
     * @param link                  分享的链接地址
     * @param shareMediaUrl         分享展示的媒体文件地址
     * @param title                 分享的标题
     * @param content               分享的描述内容
     * @param selectedListener      分享平台类型选择的回调
     * @param shareResultListener     分享结果回调
     * @param platforms             分享的平台类型：WE_CHAT, WE_CHAT_MOMENTS, COPY_LINK, SHARE, CREATE_POSTER, MORE
     */
    public static void showShareLinkDialog(BaseBindingActivity bindingActivity, String link, String shareMediaUrl, String title, String content, OnSharePlatSelectedListener selectedListener, OnShareResultListener shareResultListener, @NonNull @PLATFORM String... platforms) {
        // A null or finishing activity shows no dialog.
        if (bindingActivity != null && !bindingActivity.isFinishing()) {
            // The default listener is built only when the caller passes none. It shows toasts and
            // closes the loading dialog that the click handler opens.
            if (shareResultListener == null) {
                shareResultListener = new OnShareResultListener() {
                    @Override
                    public void onStart(String plat) {
                        // At share start, the default listener hands itself and the plat key to
                        // ShareResultNotifier.
                        ShareResultNotifier.notifyShareSuccess(this, plat);
                    }

                    @Override
                    public void onResult(String plat) {
                        // 分享成功
                        if (bindingActivity != null) {
                            // Toasting and closing the loading dialog both happen on the thread
                            // the callback arrives on; for shareUrl, success is posted to the main
                            // looper.
                            bindingActivity.showIconToastOk(bindingActivity.getString(R.string.toast_share_success));
                            bindingActivity.closeLoadingDialog();                                      // 关闭分享Loading弹窗
                        }
                    }

                    @Override
                    public void onError(String plat, Throwable error) {
                        // 分享失败
                        if (bindingActivity != null) {
                            // The failure toast concatenates the resource text with the
                            // Throwable's message, which can be null.
                            bindingActivity.showIconToastError(bindingActivity.getString(R.string.toast_share_fail) + error.getMessage());
                            bindingActivity.closeLoadingDialog();                                      // 关闭分享Loading弹窗
                        }
                    }

                    @Override
                    public void onCancel(String plat) {
                        // 分享取消
                        if (bindingActivity != null) {
                            bindingActivity.showToast(bindingActivity.getString(R.string.toast_share_cancel));
                            bindingActivity.closeLoadingDialog();                                      // 关闭分享Loading弹窗
                        }
                    }
                };
            }
            // The parameter is reassigned above, so this effectively final copy is what the
            // lambdas capture.
            OnShareResultListener finalShareResultListener = shareResultListener;
            // The dialog is built with the application context, but MyBottomPopupView gets the
            // activity. Rows are created in the bind callback, not here.
            new PmDialog.Builder(bindingActivity.getApplicationContext())
                    .setAnimationDuration(400)
                    .isDestroyOnDismiss(true)
                    .setOnBindViewListener((holder, popupView) -> {
                        // The list is rebuilt on each bind from the varargs captured by the
                        // lambda.
                        List<ShareItemBean> list = getShareItemData(bindingActivity.getApplicationContext(), platforms);
                        RecyclerView rcyShareScene = holder.getView(R.id.rcy_share_scene);
                        // Three columns, so the three keys passed by each wrapper fill exactly one
                        // row.
                        rcyShareScene.setLayoutManager(new GridLayoutManager(bindingActivity.getApplicationContext(), 3));
                        ShareSceneRcyAdapter sceneRcyAdapter = new ShareSceneRcyAdapter(rcyShareScene, list);
                        sceneRcyAdapter.setOnItemClickListener((adapter, view, position) -> {
                            // The key is read back by adapter position from the same list the
                            // adapter shows.
                            String plat = list.get(position).getPlat();
                            if (PLATFORM.COPY_LINK.equals(plat)) {
                                // The link is copied as plain text labelled "text"; if no
                                // clipboard service is returned, nothing is copied but the success
                                // toast still shows.
                                ClipboardManager cmb = (ClipboardManager) bindingActivity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clipData = ClipData.newPlainText("text", link);
                                if (cmb != null) {
                                    cmb.setPrimaryClip(clipData);
                                }
                                CustomToast.showShort(bindingActivity.getApplicationContext().getString(R.string.toast_copy_success));
                            } else if (PLATFORM.SHARE.equals(plat)) {
                                // SHARE opens a second dialog, the simple variant with the same
                                // arguments and listeners, and this one is then dismissed below.
                                shareLinkSimpleDialog(bindingActivity, link, shareMediaUrl, title, content, selectedListener, finalShareResultListener);
                            } else {
                                // Both WeChat keys require the WeChat app. If it is missing, the
                                // handler returns early, so the dialog stays open and
                                // selectedListener is not told.
                                if (PLATFORM.WE_CHAT.equals(plat) | PLATFORM.WE_CHAT_MOMENTS.equals(plat)) {
                                    if (!AppUtils.isWeChatInstalled(bindingActivity.getApplicationContext())) {
                                        CustomToast.showShort(bindingActivity.getApplicationContext().getString(R.string.toast_not_check_we_chat_app));
                                        return;
                                    }
                                } else if (PLATFORM.MORE.equals(plat)) {
                                    // 友盟分享：不支持此平台，调用系统更多
                                    sysShareUrlToOtherPlatform(bindingActivity, plat, link, finalShareResultListener);
                                    // MORE returns before the selection callback, so
                                    // selectedListener never sees it.
                                    popupView.dismiss();
                                    return;
                                }
                                // CREATE_POSTER starts no share here; only selectedListener and
                                // the dismissal react to it.
                                if (!PLATFORM.CREATE_POSTER.equals(plat)) {
                                    shareUrl(bindingActivity, plat, title, content, link, shareMediaUrl, finalShareResultListener);
                                    // The loading dialog is shown after shareUrl is called. With a
                                    // caller-supplied listener, nothing in this class closes it,
                                    // so that listener must.
                                    bindingActivity.showLoadingDialog(bindingActivity.getApplicationContext().getString(R.string.loading_sharing));                    // 分享监听回调前，显示Loading弹窗
                                }
                            }
                            // Reached for copy-link, share, WeChat keys and create-poster, after
                            // their action has started.
                            if (selectedListener != null) {
                                selectedListener.onSharePlatSelected(list.get(position).getPlat());
                            }

                            popupView.dismiss();
                        });
                    }).addOnClickListener(R.id.tv_cancel_share)      // 添加子View的点击事件
                    .setOnViewClickListener((holder, clickView, popupView) -> {
                        // Only the cancel view is registered with addOnClickListener, so this id
                        // check is the one case handled.
                        if (R.id.tv_cancel_share == clickView.getId()) {
                            popupView.smartDismiss();
                        }
                    })
                    .asCustom(new MyBottomPopupView(bindingActivity, R.layout.dialog_share_link))
                    .show();
            LogUtils.logD("分享--分享链接弹窗");
        }
    }

    /**
     * 生成并显示分享海报的弹窗
     * <p>
     * 使用需要实现 OnSharePosterViewListener
     *
     * @param activity              Activity
     * @param posterImgSrc          海报图片url
     * @param posterViewListener    自定义海报显示的时候，调用此接口的初始化方法
     * @param selectedListener      分享平台类型选择的回调
     * @param shareResultListener     分享结果回调
     */
    public static void showShareLeafletPosterDialog(BaseBindingActivity activity, String posterImgSrc, OnSharePosterViewListener posterViewListener, OnSharePlatSelectedListener selectedListener, OnShareResultListener shareResultListener) {
        // Leaflet poster: a fixed layout plus an image URL that is used for sharing whatever the
        // custom view selects.
        showSharePosterDialog(activity, R.layout.layout_share_leaflet_poster, posterImgSrc, posterViewListener, selectedListener, shareResultListener, PLATFORM.WE_CHAT, PLATFORM.WE_CHAT_MOMENTS, PLATFORM.SAVE_POSTER);
    }


    /**
     * 生成并显示分享视图到海报的弹窗
     * <p>
     * 使用需要实现 OnSharePosterViewListener
     *
     * @param activity              Activity
     * @param layoutResId           自定义视图到海报
     * @param posterViewListener    自定义海报显示的时候，调用此接口的初始化方法
     * @param selectedListener      分享平台类型选择的回调
     * @param shareResultListener     分享结果回调
     */
    public static void showShareViewPosterDialog(BaseBindingActivity activity, @LayoutRes int layoutResId, OnSharePosterViewListener posterViewListener, OnSharePlatSelectedListener selectedListener, OnShareResultListener shareResultListener) {
        // Passing null for the URL makes the click handler ask posterViewListener.getSelectedImage
        // at tap time.
        showSharePosterDialog(activity, layoutResId, null, posterViewListener, selectedListener, shareResultListener, PLATFORM.WE_CHAT, PLATFORM.WE_CHAT_MOMENTS, PLATFORM.SAVE_POSTER);
    }

    /**
     * 生成并显示数据视图的弹窗
     * <p>
     * 使用需要实现 OnSharePosterViewListener
     *
     * @param activity              上下文对象(必须为活动的 Activity)
     * @param posterViewListener    自定义海报显示的时候，调用此接口的初始化方法
     * @param selectedListener      分享平台类型选择的回调
     * @param shareResultListener     分享结果回调
     */
    public static void showShareDsvPosterDialog(BaseBindingActivity activity, OnSharePosterViewListener posterViewListener, OnSharePlatSelectedListener selectedListener, OnShareResultListener shareResultListener) {
        // Like the view variant, but with the built-in layout; the shared image also comes from
        // getSelectedImage.
        showSharePosterDialog(activity, R.layout.layout_share_dsv_poster, null, posterViewListener, selectedListener, shareResultListener, PLATFORM.WE_CHAT, PLATFORM.WE_CHAT_MOMENTS, PLATFORM.SAVE_POSTER);
    }

    /**
     * 显示分享海报弹窗
     *
     * @param bindingActivity   BaseBindingActivity
     * @param layoutResId           自定义海报显示到的地方
     * @param posterImgUrl          海报图片url（当使用自定义View的时候，传Null）
     * @param posterViewListener    自定义海报显示的时候，调用此接口的初始化方法
     * @param selectedListener      分享平台类型选择的回调
     * @param shareResultListener     分享结果回调
     * @param platforms             分享的平台类型：WE_CHAT, WE_CHAT_MOMENTS, SAVE_POSTER
     */
    public static void showSharePosterDialog(BaseBindingActivity bindingActivity, @LayoutRes int layoutResId, String posterImgUrl, OnSharePosterViewListener posterViewListener, OnSharePlatSelectedListener selectedListener, OnShareResultListener shareResultListener, @NonNull @PLATFORM String... platforms) {
        // A null or finishing activity shows nothing. The default listener below behaves exactly
        // like the one in the link dialog.
        if (bindingActivity != null && !bindingActivity.isFinishing()) {
            if (shareResultListener == null) {
                shareResultListener = new OnShareResultListener() {
                    @Override
                    public void onStart(String plat) {
                        // At share start, the default listener hands itself and the plat key to
                        // ShareResultNotifier, as in the link dialog.
                        ShareResultNotifier.notifyShareSuccess(this, plat);
                    }

                    @Override
                    public void onResult(String plat) {
                        // 分享成功
                        if (bindingActivity != null) {
                            bindingActivity.showIconToastOk(bindingActivity.getString(R.string.toast_share_success));
                            bindingActivity.closeLoadingDialog();                                      // 关闭分享Loading弹窗
                        }
                    }

                    @Override
                    public void onError(String plat, Throwable error) {
                        // 分享失败
                        if (bindingActivity != null) {
                            bindingActivity.showIconToastError(bindingActivity.getString(R.string.toast_share_fail) + error.getMessage());
                            bindingActivity.closeLoadingDialog();                                      // 关闭分享Loading弹窗
                        }
                    }

                    @Override
                    public void onCancel(String plat) {
                        // 分享取消
                        if (bindingActivity != null) {
                            bindingActivity.showToast(bindingActivity.getString(R.string.toast_share_cancel));
                            bindingActivity.closeLoadingDialog();                                      // 关闭分享Loading弹窗
                        }
                    }
                };
            }
            // Effectively final copy for capture by the anonymous item click listener.
            OnShareResultListener finalShareResultListener = shareResultListener;
            new PmDialog.Builder(bindingActivity.getApplicationContext())
                    .setAnimationDuration(400)
                    .isDestroyOnDismiss(true)
                    .setOnBindViewListener((holder, popupView) -> {
                        // The stub marks where the custom poster view goes inside the dialog
                        // layout.
                        ViewStub stubPoster = holder.getView(R.id.stub_poster);
                        // Passing -1 as layoutResId skips inflation, leaving the stub empty and
                        // initStubPoster uncalled.
                        if (-1 != layoutResId) {
                            stubPoster.setLayoutResource(layoutResId);
                            // A ViewStub inflates only once; the inflated root is what
                            // initStubPoster receives to fill in.
                            View inflate = stubPoster.inflate();
                            if (posterViewListener != null) {
                                posterViewListener.initStubPoster(inflate);
                            }
                        }
                        // Rows come from the varargs keys in the same way as in the link dialog.
                        List<ShareItemBean> list = getShareItemData(bindingActivity.getApplicationContext(), platforms);
                        RecyclerView rcyShareScene = holder.getView(R.id.rcy_share_scene);
                        rcyShareScene.setLayoutManager(new GridLayoutManager(bindingActivity.getApplicationContext(), 3));
                        ShareSceneRcyAdapter sceneRcyAdapter = new ShareSceneRcyAdapter(rcyShareScene, list);
                        sceneRcyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // A fixed URL wins. Only when it is empty is the listener asked,
                                // at click time, so the image currently selected in the custom
                                // view is used.
                                String posterUrl = posterImgUrl;
                                if (TextUtils.isEmpty(posterUrl)) {
                                    if (posterViewListener != null) {
                                        posterUrl = posterViewListener.getSelectedImage();
                                    }
                                }
                                // With no URL at all, nothing is shared or saved, yet
                                // selectedListener is still called and the dialog is dismissed.
                                if (!TextUtils.isEmpty(posterUrl)) {
                                    String plat = list.get(position).getPlat();
                                    if (PLATFORM.WE_CHAT.equals(plat) | PLATFORM.WE_CHAT_MOMENTS.equals(plat)) {
                                        // A missing WeChat app returns early, keeping the dialog
                                        // open and skipping selectedListener.
                                        if (!AppUtils.isWeChatInstalled(bindingActivity.getApplicationContext())) {
                                            CustomToast.showShort(bindingActivity.getApplicationContext().getString(R.string.toast_not_check_we_chat_app));
                                            return;
                                        }
                                        // Here the loading dialog opens before shareImage, so a
                                        // callback arriving synchronously still finds it open to
                                        // close.
                                        bindingActivity.showLoadingDialog(bindingActivity.getApplicationContext().getString(R.string.loading_sharing));     // 分享监听回调前，显示Loading弹窗
                                        shareImage(bindingActivity, plat, posterUrl, finalShareResultListener);
                                    } else if (PLATFORM.SAVE_POSTER.equals(plat)) {
                                        // saveImage accepts only http(s) URLs, so a local poster
                                        // path ends in its warning toast.
                                        saveImage(bindingActivity, posterUrl);
                                    }
                                }
                                if (selectedListener != null) {
                                    selectedListener.onSharePlatSelected(list.get(position).getPlat());
                                }

                                // The dialog is dismissed after any tap that did not return early,
                                // whether or not a share began.
                                popupView.dismiss();
                            }
                        });
                    }).addOnClickListener(R.id.tv_cancel_share)      // 添加子View的点击事件
                    .setOnViewClickListener((holder, clickView, popupView) -> {
                        if (R.id.tv_cancel_share == clickView.getId()) {
                            // smartDismiss is used for cancel, while taps on items call dismiss.
                            popupView.smartDismiss();
                        }
                    })
                    .asCustom(new MyBottomPopupView(bindingActivity, R.layout.dialog_share_sentence_poster))
                    .show();
            LogUtils.logD("分享--分享图片弹窗");
        }
    }

    /**
     * 调用系统分享
     *
     * @param activity      上下文对象(必须为活动的 Activity)
     * @param plat          分享的平台
     * @param shareContent  分享的文本内容
     * @param shareResultListener 回调
     */
    public static void sysShareUrlToOtherPlatform(BaseBindingActivity activity, String plat, String shareContent, OnShareResultListener shareResultListener) {
        // A null activity returns without doing anything.
        if (activity != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The content is sent as text/plain through a chooser titled "分享到", so any app
            // accepting text can receive the link.
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
            shareIntent.setType("text/plain");
            activity.startActivity(Intent.createChooser(shareIntent, "分享到"));
        }
    }

    /**
     * 分享回调进行需要使用这个方法
     *
     * @param activity      上下文对象(必须为活动的 Activity)
     * @param requestCode   请求码
     * @param resultCode    结果码
     * @param data          结果数据
     */
    public static void UMShareActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (activity != null && !activity.isFinishing()) {
            // The call is skipped for a finishing activity, so results arriving after finish are
            // not passed to the share library.
            UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
        }
    }

    /*----------------------------------------------------------监听定义---------------------------------------------------------------*/

    /**
     * 生成海报显示的view
     */
    public interface OnSharePosterViewListener {
        /**
         * 生成海报显示的view，默认调用
         */
        void initStubPoster(View view);

        /**
         * 自定义的view，页面内图片选中的url地址
         *
         * @return 自定义的view，页面内图片选中的url地址
         */
        String getSelectedImage();
    }


    /**
     * 选择分享平台回调
     */
    public interface OnSharePlatSelectedListener {
        /**
         * 选择分享平台回调
         *
         * @param plat 平台名称标识
         */
        void onSharePlatSelected(@PLATFORM String plat);
    }

    /**
     * 分享结果回调
     */
    public interface OnShareResultListener {

        /**
         * 分享开始的回调
         *
         * @param plat 平台名称
         */
        void onStart(@PLATFORM String plat);

        /**
         * 分享成功的回调
         *
         * @param plat 平台名称
         */
        void onResult(@PLATFORM String plat);

        /**
         * 分享失败的回调
         *
         * @param plat 平台名称
         * @param t    错误原因
         */
        void onError(@PLATFORM String plat, Throwable t);

        /**
         * 分享取消的回调
         *
         * @param plat 平台名称
         */
        void onCancel(@PLATFORM String plat);
    }

}
