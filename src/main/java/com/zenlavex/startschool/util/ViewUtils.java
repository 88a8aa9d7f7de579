/*
 * Restyles list items and a favourite icon for selected or unselected state. Each method builds a
 * new rectangular GradientDrawable or picks a glyph string on every call and sets it on the view;
 * nothing is cached between calls.
 */
package com.zenlavex.startschool.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.zenlavex.startschool.R;

public class ViewUtils {

	public static void refreshCourseItemText(Context mContext,
			TextView button, boolean isSelect, boolean refreshBg) {
		// Unselected text is dark gray and selected text green; the background changes only when
		// refreshBg is true, white when unselected and light gray when selected, each with a 1 px
		// stroke matching its fill.
		switch (isSelect ? 1 : 0) {
		case 0:
			button.setTextColor(Color.parseColor("#333333"));
			if (refreshBg) {
				GradientDrawable mgGroupdDrawable1 = new GradientDrawable();
				mgGroupdDrawable1.setShape(GradientDrawable.RECTANGLE);
				mgGroupdDrawable1.setColor(0xffffffff);
				mgGroupdDrawable1.setStroke(1, Color.parseColor("#ffffff"));
				button.setBackgroundDrawable(mgGroupdDrawable1);
			}
			break;
		case 1:
			button.setTextColor(Color.parseColor("#2eab23"));
			if (refreshBg) {
				GradientDrawable mgGroupdDrawable = new GradientDrawable();
				mgGroupdDrawable.setShape(GradientDrawable.RECTANGLE);
				mgGroupdDrawable.setColor(Color.parseColor("#f3f3f3"));
				mgGroupdDrawable.setStroke(1, Color.parseColor("#f3f3f3"));
				button.setBackgroundDrawable(mgGroupdDrawable);
			}
			break;
		}
	}
	
	public static void refreshCourseItemView(Context mContext, View button, boolean isSelect){
		// Background only: light gray when unselected, green when selected.
		switch (isSelect ? 1 : 0) {
		case 0:
			GradientDrawable mgGroupdDrawable1 = new GradientDrawable();
			mgGroupdDrawable1.setShape(GradientDrawable.RECTANGLE);
			mgGroupdDrawable1.setColor(0xfff3f3f3);
			mgGroupdDrawable1.setStroke(1, Color.parseColor("#f3f3f3"));
			button.setBackgroundDrawable(mgGroupdDrawable1);
			break;
		case 1:
			GradientDrawable mgGroupdDrawable = new GradientDrawable();
			mgGroupdDrawable.setShape(GradientDrawable.RECTANGLE);
			mgGroupdDrawable.setColor(Color.parseColor("#2eab23"));
			mgGroupdDrawable.setStroke(1, Color.parseColor("#2eab23"));
			button.setBackgroundDrawable(mgGroupdDrawable);
			break;
		}
	}

	/**
	 * currentTextColor is compared as a packed ARGB int with full alpha, so only opaque 0xfffc4825
	 * or opaque white count.
	 */
	public static void refreshIconCollect(Context mContext, TextView iconTextView, boolean haveStar, int currentTextColor) {
		switch (haveStar ? 1 : 0) {
		case 0:
			iconTextView.setText(mContext.getResources().getString(R.string.ic_notcollect));
			// On those two colors an unstarred icon turns white and a starred one orange-red; on
			// any other color both states use default_text_color, so only the glyph tells them
			// apart.
			if(currentTextColor == 0xfffc4825 || currentTextColor == 0xffffffff){
				iconTextView.setTextColor(0xffffffff);
			}else{
				iconTextView.setTextColor(mContext.getResources().getColor(R.color.default_text_color));
			}
			break;
		case 1:
			iconTextView.setText(mContext.getResources().getString(R.string.ic_havecollect));
			if(currentTextColor == 0xfffc4825 || currentTextColor == 0xffffffff){
				iconTextView.setTextColor(Color.parseColor("#fc4825"));
			}else{
				iconTextView.setTextColor(mContext.getResources().getColor(R.color.default_text_color));
			}
			break;
		}
	}

	
}
