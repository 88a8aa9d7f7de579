/*
 * Hosts the message list fragment in the shared add-fragment layout and adds a toolbar text button
 * that marks all messages as read through that fragment.
 */
package com.zenlavex.user.ui.user.act;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.databinding.CommonAddFragmentBinding;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.user.ui.user.frag.MessageCenterListFragment;

@Route(path = "/User/MessageCenter")
public class MessageCenterActivity extends BaseBindingUiActivity<BasePresenter, CommonAddFragmentBinding> {

    private MessageCenterListFragment listFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar view created here is passed to the fragment's factory. The click lambda
        // reads the field later, so it checks for null in case the button fires before the
        // assignment is done.
        listFragment = MessageCenterListFragment.newInstance(addToolbarRightMenuWithTextView("全部已读", v -> {
            if (null != listFragment) {
                listFragment.markReadAll();
            }
        }));
        // replace puts the fragment into ll_parent, and commitAllowingStateLoss lets the commit
        // proceed even if the activity's state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_parent, listFragment).commitAllowingStateLoss();
    }

    @Override
    public CommonAddFragmentBinding initViewBinding() {
        return CommonAddFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
