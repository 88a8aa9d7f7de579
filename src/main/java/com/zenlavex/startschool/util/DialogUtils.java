/*
 * Builds bottom-anchored dialogs from app layouts: a notice dialog with up to three buttons, and a
 * grid of share targets. Both start from newCompatDialog, which creates an AlertDialog, shows it
 * at once, and gives its window the local animation and a transparent background, so the layouts
 * supply their own look. The callers then swap in a custom content view and stretch the window to
 * full width with wrapped height. Button and item clicks dismiss the dialog and hand the tapped
 * view or platform to the caller's listener, and dismissDialog tolerates null or hidden dialogs.
 */
package com.zenlavex.startschool.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavex.base.adapter.BaseListAdapter;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.cons.Types;
import com.zenlavex.startschool.entity.bean.ShareItemBean;
import com.zenlavex.startschool.listener.OnSharePlatSelectedListener;
import com.zenlavex.startschool.ui.base.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DialogUtils {
	private DialogUtils() {

	}

	/**
	 * 显示提示信息Dialog
	 * 
	 * @param context
	 * @param noticeMsg
	 * @param okBtnListener
	 * @return
	 */
	public static Dialog showNoticeDialog(Context context, String noticeMsg, View.OnClickListener okBtnListener) {
		// Uses the app's confirm and cancel strings, and the single listener is wired to the lower
		// button.
		return showNoticeDialog(context, noticeMsg, context.getString(R.string.str_sure), context.getString(R.string.str_cancel), okBtnListener);
	}

	public static Dialog showNoticeDialog(Context context, String noticeMsg, String okBtnStr, String cancelBtnStr,
			View.OnClickListener okBtnListener) {
		// An empty upper label hides the top button, leaving a two-button notice whose confirm
		// action goes to the lower button while cancel only dismisses.
		return showThreeBtnDialog(context, noticeMsg, "", okBtnStr, cancelBtnStr, null, okBtnListener);
	}

	public static Dialog showThreeBtnDialog(Context context, String noticeMsg, String btnUpStr, String btnDownStr, String cancelBtnStr,
			final View.OnClickListener upListener, final View.OnClickListener downListener) {
		// newCompatDialog has already shown the dialog, so the show call below and the content
		// swap act on a live window.
		final Dialog dialog = newCompatDialog(context);
		dialog.show();
		Window window = dialog.getWindow();
		View dlgView = View.inflate(context, R.layout.dlg_notice, null);
		// Setting the window's content after show keeps the AlertDialog's own layout, installed on
		// first show, from replacing dlg_notice.
		window.setContentView(dlgView);
		WindowManager.LayoutParams llp = window.getAttributes();
		llp.width = WindowManager.LayoutParams.MATCH_PARENT;
		llp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		llp.gravity = Gravity.BOTTOM;
		window.setAttributes(llp);
		TextView tvMsg = (TextView) dlgView.findViewById(R.id.dlg_title_tv);
		Button btnOk1 = (Button) dlgView.findViewById(R.id.dlg_sure_btn1);
		Button btnOk2 = (Button) dlgView.findViewById(R.id.dlg_sure_btn2);
		Button btnCancel = (Button) dlgView.findViewById(R.id.dlg_cancel_btn);
		// An empty or null message hides the title view instead of leaving a blank line.
		if (TextUtils.isEmpty(noticeMsg)) {
			tvMsg.setVisibility(View.GONE);
		} else {
			tvMsg.setText(noticeMsg);
		}

		if (TextUtils.isEmpty(btnUpStr)) {
			btnOk1.setVisibility(View.GONE);
		} else {
			btnOk1.setText(btnUpStr);
			btnOk1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The dialog is dismissed first and the listener runs afterwards; with a null
					// listener the tap just closes the dialog.
					dismissDialog(dialog);
					if (upListener != null) {
						upListener.onClick(v);
					}
				}
			});
		}
		// The lower button is always visible, and an empty or null label falls back to the confirm
		// string.
		btnOk2.setText(TextUtils.isEmpty(btnDownStr) ? context.getString(R.string.str_sure) : btnDownStr);
		btnOk2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissDialog(dialog);
				if (downListener != null) {
					downListener.onClick(v);
				}
			}
		});
		// An empty or null cancel label falls back to the cancel string, and this button only
		// dismisses.
		btnCancel.setText(TextUtils.isEmpty(cancelBtnStr) ? context.getString(R.string.str_cancel) : cancelBtnStr);
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissDialog(dialog);
			}
		});
		// Back presses and outside taps also close the dialog, without invoking either listener.
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}

	/**
	 * 关闭正在显示的Dialog
	 * 
	 * @param dialog
	 */
	public static void dismissDialog(Dialog dialog) {
		// Works on null and is a no-op when the dialog is not showing, so it can be called
		// repeatedly or on a dialog that never opened.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * 销毁Dialog
	 * 
	 * @param dialog
	 */
	public static void destoryDialog(Dialog dialog) {
		dismissDialog(dialog);
	}

	/**
	 * 分享弹出框
	 * 
	 * @param context
	 * @param listener
	 * @return
	 */
	public static Dialog showShareDialog(AppBaseActivity context, OnSharePlatSelectedListener listener) {
		// Offers five social targets plus the copy-link entry, while showImageShareDialog below
		// omits copy.
		return showShareDialog(context, listener, Types.SHARE_PLAT_WEIXIN, Types.SHARE_PLAT_WEIXIN_CIRCLE, Types.SHARE_PLAT_WEIBO, Types.SHARE_PLAT_QQ,
				Types.SHARE_PLAT_QZON, "copy");
	}

	public static Dialog showImageShareDialog(AppBaseActivity context, OnSharePlatSelectedListener listener) {
		return showShareDialog(context, listener, Types.SHARE_PLAT_WEIXIN, Types.SHARE_PLAT_WEIXIN_CIRCLE, Types.SHARE_PLAT_WEIBO, Types.SHARE_PLAT_QQ,
				Types.SHARE_PLAT_QZON);
	}

	public static Dialog showShareDialog(AppBaseActivity context, final OnSharePlatSelectedListener listener, String... sharePlats) {
		// Returns null without building anything when the activity is null or finishing, so
		// callers must check the result.
		if (context == null || context.isFinishing()) {
			return null;
		}

		// Grid order follows the order of sharePlats, and unknown names are left out.
		final List<ShareItemBean> shareItems = getShareItemData(sharePlats);
		final Dialog dialog = newCompatDialog(context);
		View contentView = View.inflate(context, R.layout.dlg_share, null);
		dialog.setContentView(contentView);
		GridView gvItems = (GridView) contentView.findViewById(R.id.dg_share_gv);
		BaseListAdapter<ShareItemBean> adapter = new BaseListAdapter<ShareItemBean>() {

			@Override
			public int getItemResourceId() {
				return R.layout.item_dg_share;
			}

			@Override
			public void bindData(View itemView, int position, ShareItemBean data) {
				ImageView ivPlat = (ImageView) viewById(itemView, R.id.item_dg_share_iv);
				ivPlat.setImageResource(data.getIcResid());

				TextView tvPlat = (TextView) viewById(itemView, R.id.item_dg_share_tv);
				tvPlat.setText(data.getName());
			}
		};

		adapter.setListData(shareItems);
		gvItems.setAdapter(adapter);
		// Without a listener the grid items ignore taps, and only cancel or an outside tap closes
		// the dialog.
		if (listener != null) {
			gvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// position indexes shareItems directly, which holds because the adapter was
					// filled from that same list.
					listener.onSharePlatSelected(shareItems.get(position).getPlat());
					dialog.dismiss();
				}
			});
		}

		contentView.findViewById(R.id.dlg_cancel_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.setCanceledOnTouchOutside(true);
		// Width, height and gravity are applied once the content is in place, leaving the dialog
		// full width, pinned to the bottom and horizontally centred.
		dialog.show();
		Window window = dialog.getWindow();
		WindowManager.LayoutParams llp = window.getAttributes();
		llp.width = WindowManager.LayoutParams.MATCH_PARENT;
		llp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		llp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		window.setAttributes(llp);
		return dialog;
	}

	/**
	 * Maps each platform key to a display label and icon in input order. A null array gives an
	 * empty list, and an unrecognised key is logged at debug level and dropped, so ("copy", "x")
	 * yields one item.
	 */
	private static List<ShareItemBean> getShareItemData(String... sharePlats) {
		List<ShareItemBean> shareItems = new ArrayList<ShareItemBean>();
		if (sharePlats == null) {
			return shareItems;
		}

		for (String plat : sharePlats) {
			if (Types.SHARE_PLAT_WEIXIN.equals(plat)) {
				shareItems.add(new ShareItemBean(plat, "微信好友", R.drawable.ssdk_oks_classic_wechat));
			} else if (Types.SHARE_PLAT_WEIXIN_CIRCLE.equals(plat)) {
				shareItems.add(new ShareItemBean(plat, "微信朋友圈", R.drawable.ssdk_oks_classic_wechatmoments));
			} else if (Types.SHARE_PLAT_WEIBO.equals(plat)) {
				shareItems.add(new ShareItemBean(plat, "新浪微博", R.drawable.ssdk_oks_classic_sinaweibo));
			} else if (Types.SHARE_PLAT_QQ.equals(plat)) {
				shareItems.add(new ShareItemBean(plat, "QQ", R.drawable.ssdk_oks_classic_qq));
			} else if (Types.SHARE_PLAT_QZON.equals(plat)) {
				shareItems.add(new ShareItemBean(plat, "QQ空间", R.drawable.ssdk_oks_classic_qzone));
			} else if ("copy".equals(plat)) {
				shareItems.add(new ShareItemBean(plat, "复制链接", R.drawable.ssdk_oks_classic_link));
			} else {
				LogUtils.d("Unkown plat : " + plat);
			}
		}

		return shareItems;
	}

	public static Dialog newCompatDialog(Context context) {
		// The dialog is shown before its window is styled, so every caller receives a dialog that
		// is already visible.
		Dialog dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		dialog.getWindow().setWindowAnimations(R.style.local_dialog_anim);
		dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
		return dialog;
	}
}
