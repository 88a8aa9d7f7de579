/*
 * Base activity that shows a dialog about a WeChat service account and reports the outcome to a
 * listener. showAttentionWeChatDialog builds the dialog from a dialogType and stores both the
 * listener and the dialog in fields. The dialog's confirm button launches a WeChat mini program,
 * passing the type and an optional course name in the path. When the activity resumes while that
 * dialog is still showing, checkSubWeChatServiceState queries the user identity info, refreshes
 * the cached user, closes the dialog once isOpenIdFlag is set and passes the flag to the listener.
 */
package com.zenlavex.common.ui.act;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.UserIdentityInfoEntity;
import com.zenlavex.common.entity.user.account.LoginEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBasePopupView;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.constant.ApiCode;
import com.zenlavex.lib_base.constant.Config;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.lib_base.util.StringUtils;
import com.zenlavex.startschool.wxapi.WeChatHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseAttentionWeChatActivity<P extends BasePresenter, V extends ViewBinding>
        extends BaseBindingUiActivity<P, V> {

    /**
     * Current dialog, set by showAttentionWeChatDialog. In this class it is cleared only when the
     * status check finds isOpenIdFlag set, and onResume reads it to decide whether to re-query.
     */
    public MyBasePopupView mDialog;

    /**
     * Created lazily by initWeChatApi on the first confirm click and reused afterwards.
     */
    private IWXAPI mWeChatApi;
    /**
     * Listener from the latest showAttentionWeChatDialog call; each call replaces it.
     */
    private SubWeChatServiceListener mSubWeChatServiceListener;

    /**
     * 隐藏自带的toolbar
     */
    @Override
    protected void afterBaseUiInit() {
        mPageToolbar.setVisibility(View.GONE);
    }

    private void initWeChatApi() {
        if (null == mWeChatApi) {
            mWeChatApi = WeChatHelper.getInstance(this).initWeChatApi();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries only while the dialog is visible, as when the user comes back from the mini
        // program launched by the confirm button. A dialog closed with the close button keeps its
        // reference but fails isShow(), so no request is made.
        if (null != mDialog && mDialog.isShow()) {
            checkSubWeChatServiceState();
        }
    }

    /**
     * Both methods default to empty, so callers implement only what they need; checkSubStatus gets
     * false on a failed or non-OK response as well as on an unset flag.
     */
    public interface SubWeChatServiceListener {
        //关注成功
        default void checkSubStatus(boolean isSub) {
        }

        //领取分享福利
        default void onShare() {
        }
    }

    /**
     * 查询关注服务号状态
     */
    private void checkSubWeChatServiceState() {
        // The request runs on the IO scheduler and results come back on the main thread, where the
        // dialog can be dismissed.
        UserApiManager.getInstance().getApis().userIdentityInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<HttpResult<UserIdentityInfoEntity>>() {
                    @Override
                    public void onNext(@NonNull HttpResult<UserIdentityInfoEntity> httpResult) {
                        // A response counts only with CODE_OK and a non-null result; anything else
                        // reports false without touching the cache or the dialog.
                        if (ApiCode.CODE_OK == httpResult.getCode() && httpResult.getResult() != null) {
                            //更新用户信息缓存
                            PmCacheHelper.getInstance().updateUserInfo(httpResult.getResult());
                            // The listener hears isOpenIdFlag, and the dialog closes only when
                            // it is set.
                            if (httpResult.getResult().isOpenIdFlag()) {
                                if (null != mDialog) {
                                    mDialog.dismiss();
                                    // destroy follows dismiss and the field is then nulled, so a
                                    // later onResume skips the check.
                                    mDialog.destroy();
                                    mDialog = null;
                                }
                            }
                            if (null != mSubWeChatServiceListener) {
                                mSubWeChatServiceListener.checkSubStatus(httpResult.getResult().isOpenIdFlag());
                            }
                        } else {
                            if (null != mSubWeChatServiceListener) {
                                mSubWeChatServiceListener.checkSubStatus(false);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are reported as false, the same as a non-OK code.
                        if (null != mSubWeChatServiceListener) {
                            mSubWeChatServiceListener.checkSubStatus(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 提示关注服务号
     *
     * @param dialogType               弹窗类型，决定布局与文案
     * @param subWeChatServiceListener 关注成功事件
     */
    public void showAttentionWeChatDialog(final int dialogType, String eventPage, SubWeChatServiceListener subWeChatServiceListener) {
        // Shortest form: no share tips and no course name.
        showAttentionWeChatDialog(dialogType, false, (String) null, eventPage, subWeChatServiceListener);
    }

    public void showAttentionWeChatDialog(final int dialogType, boolean isShowShareTips, String eventPage, SubWeChatServiceListener subWeChatServiceListener) {
        // Adds the share-tips switch; the course name stays null.
        showAttentionWeChatDialog(dialogType, isShowShareTips, null, eventPage, subWeChatServiceListener);
    }

    public void showAttentionWeChatDialog(final int dialogType, boolean isShowShareTips, String courseName, String eventPage, SubWeChatServiceListener subWeChatServiceListener) {
        int customLayoutId;
        // Stored before the dialog is built, so the click handler and the later status check use
        // this call's listener.
        this.mSubWeChatServiceListener = subWeChatServiceListener;
        // Types 1 and 2 use the first layout; every other value, including 3 to 6 and unknown
        // ones, uses the second.
        switch (dialogType) {
            case 1:
            case 2:
                customLayoutId = R.layout.dialog_attention_we_chat_service1;
                break;
            default:
                customLayoutId = R.layout.dialog_attention_we_chat_service2;
        }
        // Tapping outside or pressing Back can't close the dialog. In this class it closes through
        // the close button, the share tips link, or a status check that sees isOpenIdFlag, and
        // isDestroyOnDismiss(true) frees it on dismiss.
        mDialog = new PmDialog.Builder(getContext()).isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setOnBindViewListener((viewHolder, popupView) -> {
                        //设置标题和提示信息
                        ImageView ivTopImg = (ImageView) viewHolder.getView(R.id.iv_top_img);
                        TextView tvTitle = (TextView) viewHolder.getView(R.id.tv_title);
                        TextView tvTips = (TextView) viewHolder.getView(R.id.tv_tips);
                        TextView tvSure = (TextView) viewHolder.getView(R.id.tv_sure);

                        View lineView = viewHolder.getView(R.id.view_line);
                        TextView tvShareTips = (TextView) viewHolder.getView(R.id.tv_share_tips);

                        // Each type sets its own title, image, tips and button background; a type
                        // outside 1 to 6 keeps the layout's defaults.
                        switch (dialogType) {
                            case 1:
                                tvTitle.setText(getString(R.string.we_chat_service_title1));
                                ivTopImg.setImageResource(R.drawable.dialog_we_chat_study);
                                tvTips.setText(getString(R.string.we_chat_service_tips_study));
                                tvSure.setBackgroundResource(R.drawable.selector_gradient_green_radius20);
                                // Only type 1 stretches the confirm button to full width.
                                tvSure.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                                break;
                            case 2:
                                tvTitle.setText(getString(R.string.we_chat_service_title2));
                                ivTopImg.setImageResource(R.drawable.dialog_we_chat_live);
                                tvTips.setText(getString(R.string.we_chat_service_tips_live));
                                tvSure.setBackgroundResource(R.drawable.selector_gradient_green_radius20);
                                break;
                            case 3:
                                tvTitle.setText(getString(R.string.we_chat_service_title_group));
                                ivTopImg.setImageResource(R.drawable.dialog_we_chat_service);
                                tvTips.setText(getString(R.string.we_chat_service_tips_group));
                                tvSure.setBackgroundResource(R.drawable.selector_gradient_green_radius20);
                                // lineView and tvShareTips are looked up by ID and may be absent
                                // from the layout, hence the null checks; the divider and the tips
                                // show only when isShowShareTips is true.
                                if (null != lineView && isShowShareTips) {
                                    lineView.setVisibility(View.VISIBLE);
                                } else if (null != lineView) {
                                    lineView.setVisibility(View.GONE);
                                }
                                if (null != tvShareTips && isShowShareTips) {
                                    tvShareTips.setVisibility(View.VISIBLE);
                                    // StringUtils.setTextSpanString styles part of the share text
                                    // in the green_5bba54 colour.
                                    StringUtils.setTextSpanString(tvShareTips, getString(R.string.we_chat_service_share_tips_group),
                                            20, 4, ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.green_5bba54));
                                } else {
                                    tvShareTips.setVisibility(View.GONE);
                                }
                                break;
                            case 4:
                                tvTitle.setText(getString(R.string.we_chat_service_title_call));
                                ivTopImg.setImageResource(R.drawable.dialog_we_chat_service);
                                tvTips.setText(getString(R.string.we_chat_service_tips_call));
                                tvSure.setBackgroundResource(R.drawable.selector_gradient_green_radius20);
                                if (null != lineView && isShowShareTips) {
                                    lineView.setVisibility(View.VISIBLE);
                                } else if (null != lineView) {
                                    lineView.setVisibility(View.GONE);
                                }
                                if (null != tvShareTips && isShowShareTips) {
                                    tvShareTips.setVisibility(View.VISIBLE);
                                    // Same styling as type 3, using the call text and the
                                    // arguments 23 and 4.
                                    StringUtils.setTextSpanString(tvShareTips, getString(R.string.we_chat_service_share_tips_call),
                                            23, 4, ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.green_5bba54));
                                } else if (null != tvShareTips) {
                                    tvShareTips.setVisibility(View.GONE);
                                }
                                break;
                            case 5:
                                tvTitle.setText(getString(R.string.we_chat_service_title3));
                                ivTopImg.setImageResource(R.drawable.dialog_we_chat_gift);
                                tvTips.setText(getString(R.string.we_chat_service_tips_user));
                                tvSure.setBackgroundResource(R.drawable.selector_gradient_yellow_radius20);
                                // Types 5 and 6 replace the button text and hide both the divider
                                // and the share tips, whatever isShowShareTips says.
                                tvSure.setText("领取大礼包");

                                if (null != lineView) {
                                    lineView.setVisibility(View.GONE);
                                }
                                if (null != tvShareTips) {
                                    tvShareTips.setVisibility(View.GONE);
                                }
                                break;
                            case 6:
                                tvTitle.setText(getString(R.string.we_chat_service_title3));
                                ivTopImg.setImageResource(R.drawable.dialog_we_chat_gift);
                                tvTips.setText(getString(R.string.we_chat_service_tips_live_reminder));
                                tvSure.setBackgroundResource(R.drawable.selector_gradient_yellow_radius20);
                                tvSure.setText("立即开启");

                                if (null != lineView) {
                                    lineView.setVisibility(View.GONE);
                                }
                                if (null != tvShareTips) {
                                    tvShareTips.setVisibility(View.GONE);
                                }
                                break;
                        }

                }).addOnClickListener(R.id.itv_close, R.id.tv_sure, R.id.tv_share_tips)
                .setOnViewClickListener((viewHolder, v, popupView) -> {
                        final int vId = v.getId();
                        if (R.id.itv_close == vId) {
                            // mDialog keeps its reference here; onResume's isShow() check is what
                            // stops further queries.
                            popupView.dismiss();
                        } else if (R.id.tv_sure == vId) {
                            // Without WeChat installed, a warning toast is shown and neither the
                            // tracking event nor the launch request happens.
                            if (!AppUtils.isWeChatInstalled(getContext())) {
                                showIconToastWarning(getString(R.string.toast_not_check_we_chat_app));
                                return;
                            }
                            EventTrackingHelper.newInstance(getContext())
                                    .addEvent(BaseAttentionWeChatActivity.this, "click", "wechat_service_account", eventPage);
                            // Lazy init right before mWeChatApi is first used in this click.
                            initWeChatApi();
                            LoginEntity.PMCookieBean pmCookieBean = PmCacheHelper.getInstance().getUserCookie();
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                            // dialogType is passed on as bindingType; e.g. type 3 with course name
                            // X gives
                            // pages/user/binding/qrCode?dtype=1&bindingType=3&courseName=X,
                            // followed by the token pair when a user cookie is cached.
                            req.path = "pages/user/binding/qrCode?dtype=1&bindingType=" + dialogType;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            if(!TextUtils.isEmpty(courseName)){
                                req.path += "&courseName=" + courseName;
                            }
                            if (null != pmCookieBean) {
                                req.path += "&COMMON_ACCESS_TOKEN=" + pmCookieBean.getToken() + "&COMMON_ACCESS_TOKEN_SECRET=" + pmCookieBean.getTokenSecret();
                            }
                            // Debug builds request mini program type 2, and other builds request
                            // type 0, the released version.
                            req.miniprogramType = Config.IS_DEBUG ? 2 : 0;// 可选打开 开发版，体验版和正式版
                            // The dialog stays open after the request; the status check on resume
                            // decides whether it closes.
                            mWeChatApi.sendReq(req);
                        } else if (R.id.tv_share_tips == vId) {
                            // The listener gets onShare before the dialog is dismissed.
                            if (null != mSubWeChatServiceListener) {
                                mSubWeChatServiceListener.onShare();
                            }
                            popupView.dismiss();
                        }
                })
                .asCustom(new MyCenterPopupView(getContext(), customLayoutId));
        // The dialog is shown at once; onResume queries only while it stays visible.
        mDialog.show();
    }
}
