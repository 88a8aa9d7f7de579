/*
 * Hosts the knowledge-point player list. On creation it records a "view" tracking event and, on a
 * fresh start only, adds a KnowledgePointPlayerListFragment into the shared ll_parent container.
 * The fragment is built from the start position and knowledge-point id in the @Autowired fields.
 * The window is then flagged to keep the screen on.
 */
package com.zenlavex.course.ui.knowledgepoint;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.databinding.CommonAddFragmentBinding;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.lib_base.base.BasePresenter;

@Route(path = "/Course/KnowledgePointPlayerList")
public class KnowledgePointPlayerListActivity extends BaseBindingUiActivity<BasePresenter, CommonAddFragmentBinding> {
    //从哪个位置开始播放
    @Autowired(name = "position")
    int position;
    //要播放列表的知识点
    @Autowired(name = "knowledgePointId")
    String knowledgePointId;


    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so this activity runs without a presenter of its own.
        return null;
    }

    @Override
    protected boolean showFloatingView() {
        return true;
    }

    @Override
    protected int floatingViewOffsetBottom() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This sits outside the savedInstanceState check, so the event is recorded again whenever
        // the activity is recreated.
        EventTrackingHelper.newInstance(getContext()).addEvent(this, "view", KnowledgePointConstants.KNOWLEDGE_POINT_LIST_MODULE, KnowledgePointConstants.COURSE_KNOWLEDGE_POINT_LIST_PAGE);
        // On recreation the fragment manager restores the earlier fragment, so adding another here
        // would stack a second copy in ll_parent.
        if (savedInstanceState == null) {
            KnowledgePointPlayerListFragment fragment = new KnowledgePointPlayerListFragment(position, knowledgePointId);
            // commitAllowingStateLoss lets the add proceed even after state has been saved, at the
            // cost of losing this transaction if that state is later restored.
            getSupportFragmentManager().beginTransaction().add(R.id.ll_parent, fragment).commitAllowingStateLoss();
        }
        //给当前activity添加上flag标记
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    public CommonAddFragmentBinding initViewBinding() {
        return CommonAddFragmentBinding.inflate(getLayoutInflater());
    }

}
