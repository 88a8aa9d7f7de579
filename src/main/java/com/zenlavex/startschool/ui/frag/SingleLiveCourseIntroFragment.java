/*
 * Renders the course description, passed in the "courseDescribe" argument and parsed as HTML by
 * the RichText library, into a TextView. Tapping a link opens DefaultWebViewActivity with the
 * tapped URL, and the fix callback sets how each image is scaled and played.
 */
package com.zenlavex.startschool.ui.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnURLClickListener;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;
import com.zenlavex.startschool.ui.base.AppBaseFragment;

public class SingleLiveCourseIntroFragment extends AppBaseFragment {

    private WebView          webView;
    private TextView         mTvCoursePro;
    private String           courseDescribe;

    @Override
    public View loadContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.frag_singlelivecourseintro, null);
        webView = (WebView) view.findViewById(R.id.web_live_course_intro);
        mTvCoursePro = (TextView) view.findViewById(R.id.tv_live_course_intro);
        // The arguments bundle must be set before the view is created, or getArguments() returns
        // null here.
        courseDescribe=getArguments().getString("courseDescribe");
        RichText.fromHtml(courseDescribe)
                .urlClick(new OnURLClickListener() {
                    @Override
                    public boolean urlClicked(String url) {
                        // Opens the tapped URL in the in-app web page with a single-space title.
                        DefaultWebViewActivity.showPage(getAppBaseActivity(), " ", url);
                        return false;
                    }
                }).autoFix(false)
                .clickable(true)
                .fix(new ImageFixCallback() {
                    @Override
                    public void onFix(ImageHolder holder, boolean imageReady) {
                        // Image type 1 keeps that type, uses scale type 0, and plays and stops on
                        // its own. Every other type is set to type 0 with auto-fix and scale type
                        // 2. Both branches reset line spacing to no extra space and a multiplier
                        // of 1.0.
                        if(holder.getImageType()==1){
                            mTvCoursePro.setLineSpacing(0.0f, 1.0f);
                            holder.setImageType(1);
                            holder.setScaleType(0);
                            holder.setAutoPlay(true);
                            holder.setAutoStop(true);
                        }else{
                            mTvCoursePro.setLineSpacing(0.0f, 1.0f);
                            holder.setImageType(0);
                            holder.setAutoFix(true);
                            holder.setScaleType(2);
                        }
                    }
                }).into(mTvCoursePro);
        return  view;
    }
}
