/*
 * Shows the member study-data disk link and its extraction code, taken from the global config, and
 * copies the share text to the clipboard on a tap. onCreate uses the cached config when
 * PmCacheHelper has one and otherwise asks the presenter to fetch it. Either way,
 * getGlobalConfigSuccess fills studyData and the two text views. The copy handler reads studyData,
 * so it shows a warning instead of copying until a config has arrived.
 */
package com.zenlavex.member.ui.other;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.entity.app.GlobalConfigEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.member.R;
import com.zenlavex.member.databinding.ActMemberDataDiskBinding;

/**
 * @Desc 会员资料盘
 */
@Route(path = "/Member/MemberDataDisk")
public class MemberDataDiskActivity extends BaseBindingUiActivity<MemberDataDiskContract.Presenter, ActMemberDataDiskBinding> implements MemberDataDiskContract.UiView {

    /**
     * Entry source, set from the "from" extra of the launching intent by the router's injector.
     */
    @Autowired(name = "from")
    String entryFrom;

    /**
     * Null until the first config arrives; onClick checks it before copying.
     */
    private GlobalConfigEntity.StudyDataBean studyData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A cached config lets the screen fill in without waiting on the network.
        GlobalConfigEntity globalConfigEntity = PmCacheHelper.getInstance().getGlobalConfig();
        if (globalConfigEntity != null) {
            getGlobalConfigSuccess(globalConfigEntity);
        } else {
            getPresenter().getDataDiskInfo();
        }
    }

    @Override
    protected MemberDataDiskContract.Presenter createPresenter() {
        return new MemberDataDiskContract.Presenter(this);
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().tvCopyLink.setOnClickListener(this);
    }

    @Override
    public void getGlobalConfigSuccess(GlobalConfigEntity globalConfigEntity) {
        // Called both with the cached config and from the presenter's network callback, so these
        // fields can be set twice.
        studyData = globalConfigEntity.getStudyData();
        getBinding().tvDataLink.setText(studyData.getUrl());
        getBinding().tvExtractionCode.setText(studyData.getPassword());
    }

    @Override
    public void retryLoad() {

    }

    @Override
    public ActMemberDataDiskBinding initViewBinding() {
        return ActMemberDataDiskBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (R.id.tv_copy_link == view.getId()) {
            // Copies only non-empty show text, which is getShowText and not the URL shown in
            // tvDataLink.
            if (studyData != null && !TextUtils.isEmpty(studyData.getShowText())) {
                ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText(null, studyData.getShowText());
                mClipboardManager.setPrimaryClip(mClipData);
                if (mClipboardManager.hasPrimaryClip() && mClipboardManager.getPrimaryClip().getItemCount() > 0) {
                    ClipData.Item item = mClipboardManager.getPrimaryClip().getItemAt(0);
                    CharSequence text = item.getText();
                }
                showToast("复制成功，可前往\"百度网盘\"领取");
                // Tracking fires only after a copy, not on the warning path.
                EventTrackingHelper.newInstance(getContext()).addEvent(this, "copy", "data_disk", "member_data_disk@copy");
            } else {
                showIconToastWarning("未获取到链接");
            }
        }
    }
}
