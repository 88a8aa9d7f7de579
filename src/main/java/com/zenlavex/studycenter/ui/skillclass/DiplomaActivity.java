/*
 * Shows a course's graduation certificate image and lets the user share it as a poster. The course
 * id and receive flag come from the intent, and the presenter fetches the certificate. The
 * presenter then calls notifyImg, which loads the image and wires the share button. A view event
 * is logged on creation, and a share event with a channel code is logged when a share platform is
 * picked.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.helper.eventtracking.DataType;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.studycenter.databinding.ActStudyDiplomaBinding;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/StudyCenter/Diploma", extras = 100001)
public class DiplomaActivity extends BaseBindingUiActivity<DiplomaContract.Presenter, ActStudyDiplomaBinding>
        implements DiplomaContract.UiView {

    /**
     * Called by the presenter with the certificate URL. The click listener is installed even for
     * an empty URL, so the button then shows an error toast instead of sharing; a later call
     * replaces the listener.
     */
    @Override
    public void notifyImg(String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageLoaderUtils.loadImage(imgUrl, getBinding().rivDiploma, R.drawable.loading_bg_big);
        }
        getBinding().tvShareDiploma.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(imgUrl)) {
                showShareDialog(imgUrl);
            } else {
                showIconToastError(getString(R.string.toast_get_diploma_info_fail_please_back_retry));
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both values must be set before getCertificate runs. The -1 default is rejected by the
        // presenter's positive-id check, and isReceive decides whether a receive event is posted.
        getPresenter().mCourseId = getIntent().getIntExtra("courseId", -1);
        getPresenter().mIsReceive = getIntent().getBooleanExtra("isReceive", false);

        getPresenter().getCertificate();

        Map<String, Object> map = new HashMap<>();
        map.put("course_id", getPresenter().mCourseId);
        map.put("certificate_type", DataType.CertificateType.CLS_GRADUATION_CERTIFICATE);
        EventTrackingHelper.newInstance(getContext()).addEvent(this, "view",
                "cls_graduation_certificate",
                "cls_diploma",
                map);
    }

    public void showShareDialog(String imgUrl) {
        // Only the image URL and the platform listener are supplied; the other arguments are null.
        ShareHelper.showShareLeafletPosterDialog(this,
                imgUrl,
                null,
                new ShareHelper.OnSharePlatSelectedListener() {
                    @Override
                    public void onSharePlatSelected(String platform) {
                        trackShare(platform);
                    }
                }, null);
    }

    /**
     * Turns the chosen platform name into a channel code and logs a share event with the course
     * id, certificate type and poster style.
     */
    private void trackShare(String platform) {
        // map the selected share platform to the tracking channel code
        int channel;
        if ("Wechat".equals(platform)) {
            channel = DataType.ShareChannel.WECHAT_FRIEND;
        } else if ("WechatMoments".equals(platform)) {
            channel = DataType.ShareChannel.WECHAT_MOMENTS;
        } else if ("SavePoster".equals(platform)) {
            channel = DataType.ShareChannel.SAVE;
        } else {
            // Any other platform name is still logged, with channel -1.
            channel = -1;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("course_id", getPresenter().mCourseId);
        map.put("certificate_type", DataType.CertificateType.CLS_GRADUATION_CERTIFICATE);
        map.put("share_channel", channel);
        map.put("share_style", DataType.ShareStyle.POSTER);
        EventTrackingHelper.newInstance(getContext()).addEvent(this, "share",
                "cls_graduation_certificate",
                "cls_diploma@share",
                map);
    }

    @Override
    protected DiplomaContract.Presenter createPresenter() {
        return new DiplomaContract.Presenter(this);
    }

    @Override
    public ActStudyDiplomaBinding initViewBinding() {
        return ActStudyDiplomaBinding.inflate(getLayoutInflater());
    }
}
