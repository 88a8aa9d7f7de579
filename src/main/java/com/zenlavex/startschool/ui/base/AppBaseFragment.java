/*
 * Base fragment that wraps a subclass's view in a frame holding an error panel and a loading
 * spinner. The final onCreateView inflates that frame and adds the view from loadContentView to
 * the content holder. It then calls afterInitView. Subclasses switch between states with
 * showAVLoading, showErrorView and showFragmentContent, while loading dialog and toast calls are
 * passed on to the host activity.
 */
package com.zenlavex.startschool.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavex.base.ui.BaseFragment;
import com.zenlavex.lib.widget.avloading.AVLoadingIndicatorView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.MemberCourseActivity2;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * BaseFragment
 *
 */
public abstract class AppBaseFragment extends BaseFragment {
    private View errorView;
    private IconTextView errorIconTv;
    /**
     * Public, unlike the other views, and made visible by both showErrorView variants.
     */
    public ImageView errorImgView;
    private TextView errorMsgTv;
    private TextView errorRetryTv;
    private TextView seeMoreCourseTv;
    private FrameLayout contentView;
    private AVLoadingIndicatorView avLoading;

    @Override
    public final View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params of the layout's root are not applied.
        View fragView = inflater.inflate(R.layout.frag_base_news, null);

        errorView = fragView.findViewById(R.id.frag_page_error);
        errorIconTv = (IconTextView) errorView.findViewById(R.id.error_page_icon_tv);
        errorImgView = (ImageView) errorView.findViewById(R.id.error_img_view);
        errorMsgTv = (TextView) errorView.findViewById(R.id.error_page_msg_tv);
        errorRetryTv = (TextView) errorView.findViewById(R.id.error_page_retry_tv);
        seeMoreCourseTv = (TextView) errorView.findViewById(R.id.error_page_see_more_course);

        // Retry shows the spinner over the content and then calls retryLoad; the subclass must end
        // that state with showFragmentContent or showErrorView.
        errorRetryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAVLoading();
                retryLoad();
            }
        });

        seeMoreCourseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MemberCourseActivity2.class);
            }
        });

        contentView = (FrameLayout) fragView.findViewById(R.id.frag_page_content);
        avLoading = (AVLoadingIndicatorView) fragView.findViewById(R.id.frag_page_loading);
        // The spinner starts hidden, and afterInitView receives the content holder, not the view
        // that loadContentView returned.
        closeAVLoading();
        View realFragView = loadContentView(inflater, container, savedInstanceState);
        contentView.addView(realFragView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        afterInitView(contentView);
        return fragView;
    }

    protected void afterInitView(View contentView) {
    }

    /**
     * load content view
     *
     * @param inflater           LayoutInflater
     * @param container          ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    public abstract View loadContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * retry load when load fail
     */
    protected void retryLoad() {

    }

    public void showAVLoading() {
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        // The content stays visible under the spinner while the error panel is hidden.
        avLoading.setVisibility(View.VISIBLE);
    }

    public void closeAVLoading() {
        avLoading.setVisibility(View.GONE);
    }

    public void showErrorView(String errorIcon, String errorMsg) {
        // Retry is shown and the see-more link is hidden.
        showErrorView(errorIcon, errorMsg, true, false);
    }

    public void showErrorView(String errorIcon, String errorMsg, boolean showRetry, boolean showSeeMore) {
        closeAVLoading();
        closeLoadingDialog();
        errorView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        errorImgView.setVisibility(View.VISIBLE);
        errorIconTv.setText(errorIcon);
        errorMsgTv.setText(errorMsg);
        errorRetryTv.setVisibility(showRetry ? View.VISIBLE : View.GONE);
        seeMoreCourseTv.setVisibility(showSeeMore ? View.VISIBLE : View.GONE);
    }

    /**
     * This variant leaves the see-more link as it was last set: after showErrorView(icon, msg,
     * true, true) and then showErrorView(icon, msg, false), the link stays visible.
     */
    public void showErrorView(String errorIcon, String errorMsg, boolean showRetry) {
        closeAVLoading();
        closeLoadingDialog();
        errorView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        errorImgView.setVisibility(View.VISIBLE);
        errorIconTv.setText(errorIcon);
        errorMsgTv.setText(errorMsg);
        errorRetryTv.setVisibility(showRetry ? View.VISIBLE : View.GONE);
    }

    public void showFragmentContent() {
        // Both the error and content states close the spinner and the host's loading dialog.
        closeAVLoading();
        closeLoadingDialog();
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    public AppBaseActivity getAppBaseActivity() {
        // The host must be an AppBaseActivity or the cast throws; getActivity is null while the
        // fragment is detached, so the delegates below need an attached fragment.
        return (AppBaseActivity) getActivity();
    }

    public void showLoadingDialog() {
        getAppBaseActivity().showLoadingDialog();
    }

    public void showLoadingDialog(String noticeMsg) {
        getAppBaseActivity().showLoadingDialog(noticeMsg);
    }

    public void closeLoadingDialog() {
        getAppBaseActivity().closeLoadingDialog();
    }

    public void showToast(int resid) {
        getAppBaseActivity().showToast(resid);
    }

    public void showToast(String msg) {
        getAppBaseActivity().showToast(msg);
    }

    public void showLongToast(int resid) {
        getAppBaseActivity().showLongToast(resid);
    }

    public void showLongToast(String msg) {
        getAppBaseActivity().showLongToast(msg);
    }
}
