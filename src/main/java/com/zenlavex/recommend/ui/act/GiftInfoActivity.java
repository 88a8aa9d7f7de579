package com.zenlavex.recommend.ui.act;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.entity.app.MainPopWindowEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.recommend.R;
import com.zenlavex.recommend.databinding.ActFirstGiftInfoBinding;
import com.zenlavex.recommend.ui.adapter.GiftCourseListAdapter;
import com.zenlavex.recommend.ui.contract.GiftInfoContract;

/**
 * The new-user gift: the courses it holds and the button that claims it. Opened from the gift
 * pop-up of the main screen with the gift ("giftInfo" in the "Bundle" extra).
 */
@Route(path = "/Recommend/NewGiftInfo")
public class GiftInfoActivity extends BaseBindingActivity<GiftInfoContract.Presenter, ActFirstGiftInfoBinding>
        implements GiftInfoContract.UiView {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        MainPopWindowEntity.GiftInfoBean giftInfo = bundle == null ? null
                : (MainPopWindowEntity.GiftInfoBean) bundle.getSerializable("giftInfo");
        getBinding().rcyGiftCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rcyGiftCourse.setAdapter(new GiftCourseListAdapter(giftInfo == null ? null : giftInfo.getCourseList()));
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().tvReceive.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The gift goes to an account, so a logged-out user logs in first.
        if (view.getId() == R.id.tv_receive && QdAppUtils.checkLogin()) {
            getPresenter().getGift();
        }
    }

    @Override
    protected GiftInfoContract.Presenter createPresenter() {
        return new GiftInfoContract.Presenter(this);
    }

    @Override
    protected ActFirstGiftInfoBinding initViewBinding() {
        return ActFirstGiftInfoBinding.inflate(getLayoutInflater());
    }
}
