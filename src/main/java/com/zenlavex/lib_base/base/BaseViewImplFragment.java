/*
 * Gives fragments the BaseView toasts and loading dialog and adds a visibility-driven lazy load.
 * Visibility arrives from setUserVisibleHint and from onViewCreated, and both route to
 * onFragVisible. That method runs lazyLoad once, when the view exists and the fragment is visible,
 * and refreshLoad on every later visible call. Subclasses supply the view through createView.
 */
package com.zenlavex.lib_base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.widget.CustomToast;
import com.zenlavex.lib_base.widget.LoadingProgressDialog;

/**
 * 描述：需要懒加载，在BaseView基础上添加lazyLoad和refreshLoad方法，分别是首次可见时的懒加载和再次可见时的刷新
 */
public abstract class BaseViewImplFragment extends Fragment implements BaseView {

    /**
     * Set in onViewCreated so a visible hint that arrives before the view exists does not trigger
     * lazyLoad.
     */
    private boolean mIsCreateView;
    /**
     * Only ever set to true, so lazyLoad runs at most once per fragment instance.
     */
    private boolean mIsLoaded;
    private LoadingProgressDialog mLoadingDialog;
    /**
     * Public mirror of the last visibility callback, written by onFragVisible and onFragInvisible.
     */
    public boolean mIsVisible;

    @Override
    public void closeLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @NonNull
    @Override
    public Context getContext() {
        return super.getContext();
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is released with the view; the next showLoadingDialog creates a new one.
        if (mLoadingDialog != null) {
            mLoadingDialog.onDestroy();
            mLoadingDialog = null;
        }
    }

    protected void onFragInvisible() {
        mIsVisible = false;
    }

    protected void onFragVisible() {
        mIsVisible = true;
        // The refresh check comes before the lazy-load branch, so the call that does the first
        // load does not also refresh. Trace: a hint of true before the view exists does nothing;
        // onViewCreated then runs lazyLoad; hiding and showing again runs refreshLoad.
        if (mIsLoaded) {
            refreshLoad();
        }
        if (!mIsLoaded && mIsCreateView && getUserVisibleHint()) {
            mIsLoaded = true;
            lazyLoad();
        }
    }

    protected void lazyLoad() {

    }

    protected void refreshLoad() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsCreateView = true;
        // Covers fragments whose visible hint was already true before the view was created.
        if (getUserVisibleHint()) {
            onFragVisible();
        }
    }

    @Override
    public void retryLoad() {
        // Delegates to ViewRetryHelper with this fragment as the view.
        ViewRetryHelper.retryLoad(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super stores it, then reports visibility in either direction.
        if (getUserVisibleHint()) {
            onFragVisible();
        } else {
            onFragInvisible();
        }
    }

    @Override
    public void showIconToastError(String content) {
        // Toasts are skipped when the fragment has no activity or its activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()){
            CustomToast.showIconShort(content, getResources().getString(R.string.ic_toast_error));
        }
    }

    @Override
    public void showIconToastOk(String content) {
        if (getActivity() != null && !getActivity().isFinishing()){
            CustomToast.showIconShort(content, getResources().getString(R.string.ic_toast_ok));
        }
    }

    @Override
    public void showIconToastWarning(String content) {
        if (getActivity() != null && !getActivity().isFinishing()){
            CustomToast.showIconShort(content, getResources().getString(R.string.ic_toast_warning));
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog(getString(R.string.loading_default_tips));
    }

    @Override
    public void showLongToast(String content) {
        CustomToast.showShortLong(content);
    }

    @Override
    public void showToast(String content) {
        CustomToast.showShort(content);
    }

    @Override
    public void showLoadingDialog(int resid) {
        showLoadingDialog(getString(resid));
    }

    @Override
    public void showLoadingDialog(String message) {
        showLoadingDialog(message, true);
    }

    @Override
    public void showLoadingDialog(String message, boolean isCancelable) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Built once and reused, as in the activity version; cancelability is set on every
            // call.
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingProgressDialog(getContext());
                mLoadingDialog.setCancelable(true);
                mLoadingDialog.setCanceledOnTouchOutside(false);
            }
            mLoadingDialog.setMessage(message);
            mLoadingDialog.setCancelable(isCancelable);
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }
    }


}
