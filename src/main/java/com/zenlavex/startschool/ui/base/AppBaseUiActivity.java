/*
 * Every page layout passed to setContentView is wrapped in a shared titlebar shell made of a
 * toolbar, an inner frame that holds the page view, an outer frame and a loading indicator.
 * setContentView(int) inflates the layout and hands it to setContentView(View), then applies the
 * parent's status-bar helpers. setContentView(View) builds the shell, keeps references to its
 * parts and installs it through the superclass. It then binds the toolbar views and finally calls
 * the afterBaseUiInit hook. The title, right-menu and loading methods all use fields bound there,
 * so they only work after setContentView has run.
 */
package com.zenlavex.startschool.ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavex.lib.widget.avloading.AVLoadingIndicatorView;
import com.zenlavex.startschool.R;
import com.zenlavex.lib_base.widget.IconTextView;

public abstract class AppBaseUiActivity extends AppBaseActivity {

	/**
	 * After setContentView this field points at the outer frame, not the frame that directly holds
	 * the page view, and getContentView returns that outer frame.
	 */
	private FrameLayout viewContent;
	private View viewData;// 正常显示的数据页
	/**
	 * The shell's toolbar is made visible on every setContentView call, and hideToolbar sets it to
	 * GONE.
	 */
	protected View absUiToolbar;

	/**
	 * Each addToolbarRightMenu call appends one more child to this container, so repeated calls
	 * add several menus side by side.
	 */
	private LinearLayout llPageRight;

	/**
	 * This stays null until initToolbar runs. onTitleChanged checks for null, but updateTitle and
	 * updateTitleColor do not.
	 */
	public TextView tvPageTitle;

	public TextView tvRight;

	IconTextView itvRight;

	private AVLoadingIndicatorView avLoading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void setContentView(int layoutResID) {
		// The view is inflated with no parent. The status-bar calls run after the shell is
		// installed, because the nested call has already finished by then.
		setContentView(View.inflate(this, layoutResID, null));
		translucentStatusBar();
        changeStatusbarTextModel(false);
	}
	@Override
	public void setContentView(View view) {
		// The shell is inflated fresh on every call, so calling setContentView a second time
		// replaces the whole shell and binds the toolbar fields again.
		View contentView = View.inflate(this, R.layout.act_abs_titlebar, null);
		absUiToolbar = contentView.findViewById(R.id.page_toolbar);
		absUiToolbar.setVisibility(View.VISIBLE);

		// 添加真实布局显示在根布局
		viewContent = ((FrameLayout) contentView
				.findViewById(R.id.base_ui_content_fr));
		// Clearing the inflated frame first leaves the page view as its only child.
		viewContent.removeAllViews();
		viewContent.addView(view);
		// The inner frame has to be captured here, before viewContent is reassigned to the outer
		// frame.
		viewData = viewContent;
		// 之后 viewContent 指向外层容器
		viewContent = (FrameLayout) contentView
				.findViewById(R.id.base_ui_content_outer);
		avLoading = (AVLoadingIndicatorView) contentView.findViewById(R.id.base_ui_loading);
		// The shell must be installed before initToolbar runs, because initToolbar looks views up
		// with the Activity's findViewById, which searches the installed content.
		super.setContentView(contentView);

		initToolbar();

		// This hook runs last, once every toolbar field is bound. The default does nothing.
		afterBaseUiInit();
	}

	protected FrameLayout getContentView() {
		return viewContent;
	}

	protected void afterBaseUiInit() {

	}

	protected void hideToolbar(){
		absUiToolbar.setVisibility(View.GONE);
	}

	private void initToolbar() {
		View backView = findViewById(R.id.page_back_iv);
		tvPageTitle = (TextView) findViewById(R.id.page_label_tv);

		// The null check lets a shell without a back button work.
		if (backView != null) {
			backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handlePageBack();
                }
            });
		}

		llPageRight = (LinearLayout) findViewById(R.id.page_right_ll);

		tvRight = (TextView) findViewById(R.id.tv_right);
		itvRight = (IconTextView) findViewById(R.id.itv_title_right);
	}

	/**
	 * By default the back arrow finishes the activity. Subclasses override this to intercept it.
	 */
	protected void handlePageBack(){
		finish();
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		// The Activity calls onTitleChanged when setTitle is used, and that can happen before
		// setContentView has bound the label.
		if (null != tvPageTitle) {
			tvPageTitle.setText(title);
		}
	}

	protected void updateTitle(String title){
		// A null or empty title is ignored, so the previous label stays.
		if(!TextUtils.isEmpty(title)){
			tvPageTitle.setText(title);
		}
	}

	protected void updateTitleColor(int colorId){
		// colorId is a color resource id, and it is resolved to a color value here.
		tvPageTitle.setTextColor(getResources().getColor(colorId));
	}

	protected LinearLayout.LayoutParams newToolbarRightMenuLayoutParams(){
		// The params are square, with width and height both set to the toolbar height. For
		// example, a page_title_height of 48px gives a 48x48 menu with an interval_line bottom
		// margin.
		int height = getResources().getDimensionPixelSize(R.dimen.page_title_height);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(height, height);
		lp.gravity = Gravity.CENTER;
        lp.bottomMargin = getResources().getDimensionPixelSize(R.dimen.interval_line);
		return lp;
	}

	protected TextView addToolbarRightMenuWithTextView(String menuName, final Class<? extends AppBaseUiActivity> destClass){
		return addToolbarRightMenuWithTextView(menuName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking opens destClass through the parent's startActivity(Class) helper.
                startActivity(destClass);
            }
        });
	}

	protected TextView addToolbarRightMenuWithTextView(String menuName, View.OnClickListener listener){
		// A new view is created on every call, and the layout's tvRight is not reused.
		IconTextView tvMenu = new IconTextView(this);
		tvMenu.setLayoutParams(newToolbarRightMenuLayoutParams());
		tvMenu.setText(menuName);
		tvMenu.setGravity(Gravity.CENTER);
		tvMenu.setOnClickListener(listener);
		tvMenu.setBackgroundResource(R.drawable.selector_white__n_grey__p);
		llPageRight.addView(tvMenu);
		return tvMenu;
	}

	/**
	 * 标题栏右边新增TextView
	 * @param menuName
	 * @param listener
	 */
	protected void setRightTextView(String menuName, View.OnClickListener listener){
		// This reuses the single tvRight from the layout, so a second call replaces the text and
		// listener instead of adding another view.
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText(menuName);
		tvRight.setOnClickListener(listener);
	}

	/**
	 * 标题栏右边新增TextView（ICON形式）
	 * @param iconName
	 * @param listener
	 */
	protected void setRightIconTextView(String iconName, View.OnClickListener listener){
		itvRight.setVisibility(View.VISIBLE);
		itvRight.setText(iconName);
		itvRight.setOnClickListener(listener);
	}

	protected ImageView addToolbarRightMenuWithImageView(int menuImgId, final Class<? extends AppBaseUiActivity> destClass){
		return addToolbarRightMenuWithImageView(menuImgId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(destClass);
            }
        });
	}

	protected ImageView addToolbarRightMenuWithImageView(int menuImgId, View.OnClickListener listener){
		ImageView imgMenu = new ImageView(this);
		imgMenu.setImageResource(menuImgId);
		imgMenu.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imgMenu.setLayoutParams(newToolbarRightMenuLayoutParams());
		imgMenu.setOnClickListener(listener);
		imgMenu.setBackgroundResource(R.drawable.selector_white__n_grey__p);
		llPageRight.addView(imgMenu);
		return imgMenu;
	}

	protected void showAVLoading(){
		// The indicator lives in the shell, so setContentView must run first.
		avLoading.setVisibility(View.VISIBLE);
	}

	protected void closeAVLoading(){
		avLoading.setVisibility(View.GONE);
	}
}
