/*
 * Wraps whatever content view a subclass sets inside a shared title-bar layout, keeps references
 * to the bar's parts, and forwards clicks on back, close and the right-hand area to overridable
 * hooks. setContentView(int) inflates the layout with no parent and passes it to
 * setContentView(View). That method inflates the common layout, looks up the title views, puts the
 * subclass view into the base content frame, gives the whole tree to the superclass, runs
 * afterBaseUiInit, and then builds the page status layout with a retry action. The activity title
 * is mirrored into the label whenever it changes.
 */
package com.zenlavex.common.ui.act;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.lib_base.widget.pagestatuslayout.PageStatusLayout;

/**
 * 包含标题栏的基Activity
 */
public abstract class BaseBindingUiActivity<P extends BasePresenter, VB extends ViewBinding> extends BaseBindingActivity<P, VB> {

    /**
     * Title-bar and container views are null until setContentView(View) has run, and each call to
     * it replaces them with views from a fresh inflation.
     */
    protected LinearLayout mLlyParent;
    protected RelativeLayout mPageToolbar;
    public IconTextView mItvBack;
    public IconTextView mItvClose;
    public TextView mTvPageLabel;
    public View mTitleBottomLine;
    protected FrameLayout mFlyBaseContent;
    public LinearLayout mLlyTitleRight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The null check matters because the title can change before setContentView has inflated the
     * label.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (null != mTvPageLabel) {
            mTvPageLabel.setText(title);
        }
    }

    /**
     * Needs setContentView to have run first, because these fields are null until then; all three
     * clicks arrive in onClick.
     */
    @Override
    public void setOnClickListener() {
        mItvBack.setOnClickListener(this);
        mItvClose.setOnClickListener(this);
        mLlyTitleRight.setOnClickListener(this);
    }

    /**
     * Both close and back simply finish by default; subclasses override them to change that.
     */
    public void clickClose() {
        finish();
    }

    public void clickBack() {
        finish();
    }

    /**
     * Runs only when the right-hand container itself is clicked; views added by the
     * addToolbarRight methods carry their own listeners.
     */
    public void clickRight() {

    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent gives the view no parent layout params; the View overload
        // then wraps it in the title layout.
        setContentView(View.inflate(this, layoutResID, null));
    }

    @Override
    public void setContentView(View view) {

        ///内容  -----------------
        View commonContentView = getLayoutInflater().inflate(R.layout.act_common_title, null);
        // Elevation is 1dp converted to pixels and is applied only when showTitleElevation returns
        // true.
        mPageToolbar = commonContentView.findViewById(R.id.page_toolbar);
        if (showTitleElevation()) {
            mPageToolbar.setElevation(UiUtils.dip2px(getContext(), (float) 1.0));
        }
        mLlyParent = commonContentView.findViewById(R.id.lly_parent);
        ///标题  -----------------
        mPageToolbar = commonContentView.findViewById(R.id.page_toolbar);
        mItvBack = commonContentView.findViewById(R.id.itv_title_back);
        mItvClose = commonContentView.findViewById(R.id.itv_close);
        mTvPageLabel = commonContentView.findViewById(R.id.tv_page_label);
        mLlyTitleRight = commonContentView.findViewById(R.id.lly_title_right);
        mTitleBottomLine = commonContentView.findViewById(R.id.view_title_bottom_line);

        mFlyBaseContent = (FrameLayout) commonContentView.findViewById(R.id.fly_base_content);
        // Clears anything the layout file put in the content frame, so the subclass view is its
        // only child.
        mFlyBaseContent.removeAllViews();
        mFlyBaseContent.addView(view);

        // The superclass receives the combined title-plus-content tree, not the subclass view
        // alone.
        super.setContentView(commonContentView);

        // Subclass hook that runs after the views are attached but before the page status layout
        // exists.
        afterBaseUiInit();

        // The status layout is initialised from the subclass view, not from the wrapper; a retry
        // first shows loading and then calls retryLoad.
        if (view != null) {
            mStatusBuilder = new PageStatusLayout.Builder(this);
            mPageLayout = mStatusBuilder.initPage(view).setOnRetryListener(() -> {
                mPageLayout.showLoading();
                retryLoad();
            }).create();
        }
    }


    protected void afterBaseUiInit() {
    }

    /**
     * 是否显示标题栏阴影
     *
     * @return 是否显示
     */
    protected boolean showTitleElevation() {
        return true;
    }

    /**
     * Wrap-content width, full bar height and centred, for a single item in the right-hand menu.
     */
    protected LinearLayout.LayoutParams newToolbarRightMenuLayoutParams() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        lp.gravity = Gravity.CENTER;
        return lp;
    }

    protected TextView addToolbarRightMenuWithTextView(String text, View.OnClickListener clickListener) {
        return addToolbarRightMenuWithTextView(text, -1, clickListener);
    }

    /**
     * A color of -1 selects the default theme color, so passing opaque white (which is also -1 as
     * an int) gives the default color instead. Any earlier right-hand item is removed first, and
     * the padding of 20 is in raw pixels.
     */
    protected TextView addToolbarRightMenuWithTextView(String text, int color, View.OnClickListener clickListener) {
        IconTextView actionTv = new IconTextView(this);
        actionTv.setText(text);
        actionTv.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        if (color != -1) {
            actionTv.setTextColor(color);
        } else {
            actionTv.setTextColor(ContextCompat.getColor(getContext(), R.color.common_level1_base_color));
        }
        actionTv.setPadding(20, 0, 20, 0);
        actionTv.setGravity(Gravity.CENTER);
        actionTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        actionTv.setOnClickListener(clickListener);
        actionTv.setBackgroundResource(R.drawable.selector_white_gray);
        mLlyTitleRight.removeAllViews();
        mLlyTitleRight.addView(actionTv);
        return actionTv;
    }

    protected TextView addToolbarRightIconTextView(String text, View.OnClickListener clickListener) {
        return addToolbarRightIconTextView(text, 18, clickListener);
    }

    /**
     * Gray text at a fixed width of 38dp, with no background or padding set. Like the text
     * variant, it replaces whatever the right-hand container held before.
     */
    protected TextView addToolbarRightIconTextView(String text, int textSize, View.OnClickListener clickListener) {
        IconTextView actionTv = new IconTextView(this);
        actionTv.setText(text);
        actionTv.setTextColor(ContextCompat.getColor(this, R.color.gray_999));
        actionTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        actionTv.setWidth(UiUtils.dip2px(this, 38));
        mLlyTitleRight.removeAllViews();
        mLlyTitleRight.addView(actionTv);
        actionTv.setOnClickListener(clickListener);
        return actionTv;
    }

    @Override
    public void onClick(View view) {
        // Chooses the hook by view id, so this works only for views that keep the ids from the
        // common title layout.
        int id = view.getId();
        if (id == R.id.itv_title_back) {
            clickBack();
        } else if (id == R.id.itv_close) {
            clickClose();
        } else if (id == R.id.lly_title_right) {
            clickRight();
        }
    }
}
