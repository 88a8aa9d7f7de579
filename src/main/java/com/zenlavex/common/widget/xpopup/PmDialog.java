/*
 * Collects popup settings in one MyPopupInfo per Builder, then attaches that object to a popup
 * view and hands it back. asCustom or asImageViewer does the attaching. The ready-made dialogs
 * chain setters, supply a bind listener that fills in the layout's views, register clickable ids
 * with a matching click handler, and call show. The MyPopupInfo instance is shared state: each
 * setter writes into it, and every popup the Builder creates gets a reference to that same object
 * rather than a fresh one. Settings must therefore be chained before asCustom, as every helper
 * below does.
 */
package com.zenlavex.common.widget.xpopup;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.zenlavex.common.R;
import com.zenlavex.common.widget.xpopup.core.MyAttachPopupView;
import com.zenlavex.common.widget.xpopup.core.MyBasePopupView;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.common.widget.xpopup.core.MyImageViewerPopupView;
import com.zenlavex.common.widget.xpopup.core.MyPopupInfo;
import com.zenlavex.common.widget.xpopup.core.MyPositionPopupView;
import com.zenlavex.common.widget.xpopup.listener.OnBindViewListener;
import com.zenlavex.common.widget.xpopup.listener.OnMySrcViewUpdateListener;
import com.zenlavex.common.widget.xpopup.listener.OnViewClickListener;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.listener.OnConfirmListener;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.widget.DividerItemDecoration;
import com.zenlavex.lib_base.widget.IconTextView;

import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * The static methods forward to XPopup's global colour settings, so they affect popups
 * process-wide rather than one Builder's MyPopupInfo.
 */
public class PmDialog {

    /**
     * These four methods hold no state of their own; they read or write XPopup's shared primary
     * and shadow-background colours directly.
     */
    public static int getPrimaryColor() { return XPopup.getPrimaryColor(); }

    public static int getShadowBgColor() { return XPopup.getShadowBgColor(); }

    public static void setPrimaryColor(int color) { XPopup.setPrimaryColor(color); }

    public static void setShadowBgColor(int color) { XPopup.setShadowBgColor(color); }

    /**
     * Each setter writes one field of mMyPopupInfo and returns this, so calls chain. Nothing
     * reaches a view until asCustom or asImageViewer assigns the info object to it.
     */
    public static class Builder {
        /**
         * Used for string, colour and drawable lookups and to construct the popup views, so it
         * must be valid when the dialog helpers run.
         */
        private Context context;
        /**
         * Created once per Builder, so every popup built from the same Builder holds this same
         * instance.
         */
        private MyPopupInfo mMyPopupInfo = new MyPopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Stores the varargs array as given, replacing any earlier array instead of appending. The
         * dialogs below pair it with setOnViewClickListener, which branches on the clicked view's
         * id.
         */
        public Builder addOnClickListener(int... ids) {
            mMyPopupInfo.ids = ids;
            return this;
        }

        /**
         * Derives popupType from the view's runtime class, testing in the order shown, so the
         * first matching branch wins. A view of none of these classes keeps whatever popupType was
         * set earlier.
         */
        public MyBasePopupView asCustom(MyBasePopupView popupView) {
            if (popupView instanceof MyCenterPopupView) {
                popupType(PopupType.Center);
            } else if (popupView instanceof MyBottomPopupView) {
                popupType(PopupType.Bottom);
            } else if (popupView instanceof MyAttachPopupView) {
                popupType(PopupType.AttachView);
            } else if (popupView instanceof MyImageViewerPopupView) {
                popupType(PopupType.ImageViewer);
            } else if (popupView instanceof MyPositionPopupView) {
                popupType(PopupType.Position);
            }

            // The info is both assigned to the public field and passed through setPopupInfo, so
            // whatever setPopupInfo does runs with the field already set.
            popupView.popupInfo = mMyPopupInfo;
            popupView.setPopupInfo(mMyPopupInfo);
            return popupView;
        }

        /**
         * Shorthand with fixed defaults: not infinite, no placeholder, -1 for placeholder colour,
         * stroke colour and radius, and the save button shown.
         */
        public MyImageViewerPopupView asImageViewer(ImageView srcView, int position, List<Object> urls,
                                                    OnMySrcViewUpdateListener updater, XPopupImageLoader imageLoader) {
            return asImageViewer(srcView, position, urls, false, false,
                    -1, -1, -1, true, updater, imageLoader);
        }

        public MyImageViewerPopupView asImageViewer(ImageView srcView, int position, List<Object> urls,
                                                    boolean isInfinite, boolean isShowPlaceholder,
                                                    int placeholderColor, int placeholderStrokeColor, int placeholderRadius,
                                                    boolean isShowSaveButton,
                                                    OnMySrcViewUpdateListener updater, XPopupImageLoader imageLoader) {
            // Sets the type before the viewer is built, so the info attached at the end already
            // carries ImageViewer.
            popupType(PopupType.ImageViewer);
            MyImageViewerPopupView imageViewerPopupView =
                    new MyImageViewerPopupView(context).setSrcView(srcView, position).setImageUrls(urls)
                            .isInfinite(isInfinite).isShowPlaceholder(isShowPlaceholder).setPlaceholderColor(placeholderColor)
                            .setPlaceholderStrokeColor(placeholderStrokeColor).setPlaceholderRadius(placeholderRadius)
                            .isShowSaveButton(isShowSaveButton).setSrcViewUpdateListener(updater)
                            .setXPopupImageLoader(imageLoader);

            // Attaches the info the same way asCustom does, but without asCustom's class check,
            // since the type was fixed above.
            imageViewerPopupView.popupInfo = mMyPopupInfo;
            imageViewerPopupView.setPopupInfo(mMyPopupInfo);
            return imageViewerPopupView;
        }

        public Builder atView(View atView) {
            mMyPopupInfo.atView = atView;
            return this;
        }

        /**
         * Takes a boxed Boolean, so null is stored as-is rather than rejected here.
         */
        public Builder autoDismiss(Boolean autoDismiss) {
            mMyPopupInfo.autoDismiss = autoDismiss;
            return this;
        }

        public Builder autoFocusEditText(boolean autoFocusEditText) {
            mMyPopupInfo.autoFocusEditText = autoFocusEditText;
            return this;
        }

        public Builder autoOpenSoftInput(Boolean autoOpenSoftInput) {
            mMyPopupInfo.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public Builder customAnimator(PopupAnimator customAnimator) {
            mMyPopupInfo.customAnimator = customAnimator;
            return this;
        }

        /**
         * Boxed like autoDismiss; the confirm dialog passes its canceledOnTouchOutside flag both
         * here and to dismissOnTouchOutside.
         */
        public Builder dismissOnBackPressed(Boolean isDismissOnBackPressed) {
            mMyPopupInfo.isDismissOnBackPressed = isDismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean isDismissOnTouchOutside) {
            mMyPopupInfo.isDismissOnTouchOutside = isDismissOnTouchOutside;
            return this;
        }

        public Builder enableDrag(boolean enableDrag) {
            mMyPopupInfo.enableDrag = enableDrag;
            return this;
        }

        public Builder enableShowWhenAppBackground(boolean enableShowWhenAppBackground) {
            mMyPopupInfo.enableShowWhenAppBackground = enableShowWhenAppBackground;
            return this;
        }

        public Builder hasBlurBg(boolean hasBlurBg) {
            mMyPopupInfo.hasBlurBg = hasBlurBg;
            return this;
        }

        public Builder hasNavigationBar(boolean hasNavigationBar) {
            mMyPopupInfo.hasNavigationBar = hasNavigationBar;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            mMyPopupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder hasStatusBar(boolean hasStatusBar) {
            mMyPopupInfo.hasStatusBar = hasStatusBar;
            return this;
        }

        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            mMyPopupInfo.hasStatusBarShadow = hasStatusBarShadow;
            return this;
        }

        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            mMyPopupInfo.isCenterHorizontal = isCenterHorizontal;
            return this;
        }

        public Builder isClickThrough(boolean isClickThrough) {
            mMyPopupInfo.isClickThrough = isClickThrough;
            return this;
        }

        public Builder isDarkTheme(boolean isDarkTheme) {
            mMyPopupInfo.isDarkTheme = isDarkTheme;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            mMyPopupInfo.isDestroyOnDismiss = isDestroyOnDismiss;
            return this;
        }

        public Builder isRequestFocus(boolean isRequestFocus) {
            mMyPopupInfo.isRequestFocus = isRequestFocus;
            return this;
        }

        public Builder isThreeDrag(boolean isThreeDrag) {
            mMyPopupInfo.isThreeDrag = isThreeDrag;
            return this;
        }

        /**
         * Logs the requested value before storing it; the value itself is stored unchanged.
         */
        public Builder maxHeight(int maxHeight) {
            LogUtils.logD("XPopup----maxHeight" + maxHeight);
            mMyPopupInfo.maxHeight = maxHeight;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            mMyPopupInfo.maxWidth = maxWidth;
            return this;
        }

        public Builder moveUpToKeyboard(Boolean isMoveUpToKeyboard) {
            mMyPopupInfo.isMoveUpToKeyboard = isMoveUpToKeyboard;
            return this;
        }

        public Builder offsetX(int offsetX) {
            mMyPopupInfo.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            mMyPopupInfo.offsetY = offsetY;
            return this;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            mMyPopupInfo.popupAnimation = popupAnimation;
            return this;
        }

        public Builder popupPosition(PopupPosition popupPosition) {
            mMyPopupInfo.popupPosition = popupPosition;
            return this;
        }

        /**
         * Called by asCustom and asImageViewer, so a type set manually is overwritten when one of
         * those recognises the view class.
         */
        public Builder popupType(PopupType type){
            mMyPopupInfo.popupType = type;
            return this;
        }

        /**
         * Negative durations are ignored rather than clamped. For example, -1 leaves the previous
         * animDuration, while 0 is stored.
         */
        public Builder setAnimationDuration(int animDuration) {
            if (animDuration >= 0) {
                mMyPopupInfo.animDuration = animDuration;
            }
            return this;
        }

        /**
         * Only one bind listener is kept; each dialog helper below replaces any listener set
         * earlier on this Builder.
         */
        public Builder setOnBindViewListener(OnBindViewListener onBindViewListener) {
            mMyPopupInfo.bindViewListener = onBindViewListener;
            return this;
        }

        public Builder setOnViewClickListener(OnViewClickListener onViewClickListener) {
            mMyPopupInfo.mOnViewClickListener = onViewClickListener;
            return this;
        }

        /**
         * Replaces any earlier callback, so showCustomImgDialog overwrites a callback chained
         * before it.
         */
        public Builder setPopupCallback(XPopupCallback popupCallback) {
            mMyPopupInfo.xPopupCallback = popupCallback;
            return this;
        }

        /**
         * Uses a 1.5-second auto-dismiss delay.
         */
        public void showCustomImgDialog(int imgRes) {
            showCustomImgDialog(imgRes, 1.5f);
        }

        /**
         * Shows a GIF resource in a centred popup that is destroyed on dismiss. Binding decodes
         * the resource into the gif_content view, and onShow schedules the automatic dismiss.
         */
        public void showCustomImgDialog(int imgRes, final float delay) {
            isDestroyOnDismiss(true)
                    .setOnBindViewListener((viewHolder, basePopupView) -> {
                        GifImageView imageView = viewHolder.getView(com.zenlavex.lib_base.R.id.gif_content);
                        // A resource id of -1 skips loading, so the popup shows with the layout's
                        // own content.
                        if ((-1 != imgRes)) {
                            GifDrawable gifFromResource = null;
                            try {
                                // A decode IOException is only printed; the popup still appears,
                                // just without the GIF.
                                gifFromResource = new GifDrawable(context.getResources(), imgRes);
                                imageView.setImageDrawable(gifFromResource);
                                // Reads the drawable back and checks its type before casting, so
                                // the cast cannot fail even if the view holds something else.
                                if (imageView.getDrawable() != null) {
                                    if (imageView.getDrawable() instanceof GifDrawable) {
                                        ((GifDrawable) imageView.getDrawable()).setSpeed(1.0f);
                                        ((GifDrawable) imageView.getDrawable()).start();
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            // A zero or negative delay schedules nothing, leaving the popup open
                            // until it is dismissed another way.
                            if (delay > 0) {
                                // Seconds become milliseconds by truncating cast: 1.5f gives 1500
                                // ms, and 0.0009f gives 0, which still posts with no delay.
                                popupView.postDelayed(() -> popupView.dismiss(), (long) (delay * 1000));
                            }
                        }
                    })
                    .asCustom(new MyCenterPopupView(context, com.zenlavex.lib_base.R.layout.dialog_img_toast))
                    .show();
        }

        /**
         * 消息提醒弹窗
         */
        public BasePopupView showTipsConfirmDialog(String title, String content, OnConfirmListener onConfirmListener) {
            // Fills the button captions from the dialog_cancel and dialog_confirm string
            // resources.
            return showTipsConfirmDialog(title, content, context.getString(R.string.dialog_cancel),
                    context.getString(R.string.dialog_confirm),onConfirmListener);
        }

        public BasePopupView showTipsConfirmDialog(String title, String content, String cancelText, String confirmText,
                                                   OnConfirmListener onConfirmListener) {
            // Defaults canceledOnTouchOutside to false, so neither an outside touch nor the back
            // key closes the dialog.
            return showTipsConfirmDialog(title, content, cancelText, confirmText, false, onConfirmListener);
        }

        public BasePopupView showTipsConfirmDialog(String title, String content, String cancelText, String confirmText,
                                                   boolean canceledOnTouchOutside, OnConfirmListener onConfirmListener) {
            // Passes a null iconText, so the icon stays hidden and the green iconColor goes
            // unused. Gravity.CENTER is positive, so the content is centred. In the full overload,
            // canceledOnTouchOutside controls both outside-touch and back-key dismissal.
            return showTipsConfirmDialog(title, content, cancelText, confirmText, null,
                    com.zenlavex.lib_base.R.color.green_5bbb53, canceledOnTouchOutside, Gravity.CENTER, onConfirmListener);
        }

        /**
         * 消息提醒弹窗(可设置取消与确定按钮文本)
         */
        public BasePopupView showTipsConfirmDialog(final String title, final String content, final String cancelText, final String confirmText,
                                                   final String iconText, final @ColorRes int iconColor, boolean canceledOnTouchOutside, int contentGravity,
                                                   OnConfirmListener onConfirmListener) {
            // 创建对话框
            return isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(canceledOnTouchOutside)
                    .dismissOnBackPressed(canceledOnTouchOutside)
                    .setOnBindViewListener((viewHolder, basePopupView) -> {
                        // All six views are looked up from the dialog_common_confirm layout; the
                        // ids must exist there or the setters below fail.
                        IconTextView itvTips = viewHolder.getView(R.id.itv_tips);
                        TextView tvTitle = viewHolder.getView(R.id.tv_title);
                        TextView tvContent = viewHolder.getView(R.id.tv_msg_content);
                        TextView mTvCancel = viewHolder.getView(R.id.tv_cancel);
                        TextView mTvConfirm = viewHolder.getView(R.id.tv_confirm);
                        View viewLine = viewHolder.getView(R.id.view_line);
                        /**
                         * 如果不想出现icon，则不写iconText
                         */
                        if (TextUtils.isEmpty(iconText)) {
                            // An empty or null iconText hides the icon, so iconColor is resolved
                            // only when an icon is shown.
                            itvTips.setVisibility(View.GONE);
                        } else {
                            itvTips.setText(iconText);
                            itvTips.setTextColor(ContextCompat.getColor(context, iconColor));
                            itvTips.setVisibility(View.VISIBLE);
                        }
                        // Title and content follow the same rule: empty or null hides the view
                        // instead of showing a blank line.
                        if (!TextUtils.isEmpty(title)) {
                            tvTitle.setText(title);
                            tvTitle.setVisibility(View.VISIBLE);
                        } else {
                            tvTitle.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(content)) {
                            tvContent.setText(content);
                            tvContent.setVisibility(View.VISIBLE);
                        } else {
                            tvContent.setVisibility(View.GONE);
                        }
                        // Only positive gravities are applied. Gravity.CENTER (17) takes effect,
                        // while 0 keeps the gravity defined in the layout.
                        if (contentGravity > 0) {
                            tvContent.setGravity(contentGravity);
                        }
                        /**
                         * 如果不想出现取消按钮，则传入一个null
                         */
                        if (!TextUtils.isEmpty(cancelText)) {
                            mTvCancel.setVisibility(View.VISIBLE);
                            viewLine.setVisibility(View.VISIBLE);
                            mTvCancel.setText(cancelText);
                        } else {
                            mTvCancel.setVisibility(View.GONE);
                            viewLine.setVisibility(View.GONE);
                            mTvConfirm.setBackgroundResource(R.drawable.select_gray_bottom_radius8);
                        }
                        // An empty confirm caption leaves the layout's default text in place
                        // rather than blanking the button.
                        if (!TextUtils.isEmpty(confirmText)) {
                            mTvConfirm.setText(confirmText);
                        }
                    })
                    .addOnClickListener(R.id.tv_cancel, R.id.tv_confirm)
                    .setOnViewClickListener((viewHolder, view, basePopupView) -> {
                        // Cancel reports false and confirm reports true. Each calls the optional
                        // listener before dismissing, so the listener runs while the popup is
                        // still shown.
                        if (view.getId() == R.id.tv_cancel) {
                            if (null != onConfirmListener) {
                                onConfirmListener.onClickConfirm(false);
                            }
                            basePopupView.dismiss();
                        } else if (view.getId() == R.id.tv_confirm) {
                            if (null != onConfirmListener) {
                                onConfirmListener.onClickConfirm(true);
                            }
                            basePopupView.dismiss();
                        }
                    })
                    .asCustom(new MyCenterPopupView(context, R.layout.dialog_common_confirm))
                    .show();
        }

        /**
         * Shows a centred, titled option list that ignores outside touches and the back key;
         * tapping an item is the only shown way to close it.
         */
        public BasePopupView showCenterOperationDialog(String title, List<String> optionList, OperationChoiceListener listener) {
            return isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .setOnBindViewListener((viewHolder, basePopupView) -> {
                        // The title goes into the view with id tv_content, as the
                        // dialog_center_operation layout defines it.
                        TextView tvTitle =viewHolder.getView(R.id.tv_content);
                        RecyclerView rcyOperation = viewHolder.getView(R.id.rcy_operation);
                        tvTitle.setText(title);
                        rcyOperation.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                        // Adds a vertical divider between rows using a shared divider drawable.
                        rcyOperation.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(context, com.zenlavex.lib_base.R.drawable.item_decoration_gray_143e413e_left14_right14)
                                , DividerItemDecoration.VERTICAL_LIST));
                        // The adapter is built inside the bind listener, so the list is wired up
                        // when the popup binds its views rather than when this method is called.
                        BaseAdapter mAdapter = new BaseAdapter<String>(rcyOperation, R.layout.item_operation_center, optionList) {
                            @Override
                            protected void convert(@NonNull BaseViewHolder helper, String item) {
                                TextView tvOperation = helper.getView(R.id.tv_operation);
                                tvOperation.setText(item);
                            }
                        };
                        // The adapter position indexes optionList directly, so the list must not
                        // change while the popup is open. The listener is optional, and the popup
                        // closes either way.
                        mAdapter.setOnItemClickListener((adapter, view, position) -> {
                            if (listener != null) {
                                listener.choiceResult(optionList.get(position), position);
                            }
                           basePopupView.smartDismiss();
                        });
                    })
                    .asCustom(new MyCenterPopupView(context, R.layout.dialog_center_operation))
                    .show();
        }

        /**
         * 底部弹窗列表
         */
        public BasePopupView showBottomOperationDialog(List<String> optionList, OperationChoiceListener listener) {
            // Shows a bottom sheet of options with a cancel button. Outside-touch and back-key
            // behaviour are whatever the Builder already holds.
            return isDestroyOnDismiss(true)
                    .setOnBindViewListener((viewHolder, basePopupView) -> {
                        RecyclerView rcyOperation = viewHolder.getView(R.id.rcy_operation);
                        rcyOperation.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                        rcyOperation.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(context, com.zenlavex.lib_base.R.drawable.item_decoration_gray_143e413e_left14_right14)
                                , DividerItemDecoration.VERTICAL_LIST));
                        // Rows use item_operation_text, which must contain tv_operation, because
                        // convert sets the text by that id.
                        BaseAdapter mAdapter = new BaseAdapter<String>(rcyOperation, R.layout.item_operation_text, optionList) {
                            @Override
                            protected void convert(@NonNull BaseViewHolder helper, String item) {
                                helper.setText(R.id.tv_operation, item);
                            }
                        };
                        // Same item handling as the centred list: report the string and its index,
                        // then smartDismiss.
                        mAdapter.setOnItemClickListener((adapter, view, position) -> {
                            if (listener != null) {
                                listener.choiceResult(optionList.get(position), position);
                            }
                            basePopupView.smartDismiss();
                        });
                    })
                    .addOnClickListener(R.id.tv_cancel)
                    .setOnViewClickListener(((viewHolder, view, basePopupView) -> {
                        if (view.getId() == R.id.tv_cancel) {
                            basePopupView.dismiss();
                        }
                    }))
                    .asCustom(new MyBottomPopupView(context, R.layout.dialog_bottom_operation))
                    .show();
        }

        /**
         * Receives the tapped option's text together with its index in the list passed to the
         * dialog.
         */
        public interface OperationChoiceListener {
            void choiceResult(String content, int position);
        }

        /**
         * Records where a touch gesture on atView began, storing it in mMyPopupInfo.touchPoint in
         * raw screen coordinates. Installing this listener replaces any OnTouchListener already
         * set on the view.
         */
        public Builder watchView(View atView) {
            mMyPopupInfo.watchView = atView;
            atView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The point is taken on the first event ever seen or on each ACTION_DOWN, so
                    // later moves do not shift it. A press at (120, 300) that then moves to (150,
                    // 310) keeps (120, 300).
                    if (mMyPopupInfo.touchPoint == null || event.getAction() == MotionEvent.ACTION_DOWN) {
                        mMyPopupInfo.touchPoint = new PointF(event.getRawX(), event.getRawY());
                    }
                    // Returning false leaves the event unconsumed, so the view's normal click and
                    // touch handling still runs.
                    return false;
                }
            });
            return this;
        }
    }
}
