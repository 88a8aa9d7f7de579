/*
 * Loads and pages live courses of one live type, and opens the matching course screen when a row
 * is tapped. getData picks the page number and calls the presenter. The presenter answers through
 * notifyLiveCourses and updateTotalSize, and after each successful page the count already loaded
 * is compared with the first page's total to decide when the list has ended. The live type comes
 * from the constructor and is also stored in the arguments, which are read again before the first
 * load.
 */
package com.zenlavex.member.ui.memberlive;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zenlavex.common.constants.Constant;

import com.zenlavex.common.entity.member.LiveCourseEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.listener.OnItemClickListener;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.widget.CustomToast;
import com.zenlavex.member.ui.adapter.MemberLivesRcyAdapter;

import java.util.List;

public class MemberLivesFragment extends BaseBindingListFragment<MemberLivesFragContract.Presenter, CommonRefreshListBinding, LiveCourseEntity, MemberLivesRcyAdapter> implements MemberLivesFragContract.UiView {

    /**
     * One-based number of the page most recently requested. It is reset by a refresh and moved
     * back when a load-more fails.
     */
    private int pageNum = 1;
    /**
     * Total record count reported with page 1. It stays 0 until then, and while it is 0 the
     * end-of-list check is skipped.
     */
    private int totalSize;
    private int liveType;

    public MemberLivesFragment() {
    }

    public MemberLivesFragment(int liveType) {
        this.liveType = liveType;
        // Kept as an argument too, so a fragment recreated through the no-argument constructor
        // loads the same live type.
        Bundle args = new Bundle();
        args.putInt("liveType", liveType);
        setArguments(args);
    }

    @Override
    protected boolean isAddItemDecoration() {
        return false;
    }

    @Override
    protected MemberLivesRcyAdapter createAdapter() {
        return new MemberLivesRcyAdapter(mRvList);
    }

    @Override
    protected MemberLivesFragContract.Presenter createPresenter() {
        return new MemberLivesFragContract.Presenter(this);
    }

    @Override
    protected void getData() {
        // A refresh always restarts at page 1. A load-more increments first, so the request asks
        // for the next page.
        if (!mIsLoadMorePage) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        getPresenter().getLiveCourses(liveType, pageNum);
    }

    @Override
    public void notifyLiveCourses(boolean success, List<LiveCourseEntity> courses) {
        // Undoes the increment from getData, so the next load-more asks for the same page again.
        // For example, if page 3 fails, pageNum goes back to 2, and the retry requests 3 again.
        if (!success && mIsLoadMorePage) {
            pageNum--;
        }
        updateData(courses, success);
        if (success) {
            if (!ArrayUtils.isEmpty(courses)) {
                // With a total of 45 and pages of 20, the adapter holds 45 rows after page 3, so
                // the list is marked finished after 500ms.
                if (totalSize > 0 && getAdapter().getData().size() >= totalSize) {
                    // 已加载全部数据,500ms 后标记全部加载完成
                    mRvList.postDelayed(this::markListDataEnd, 500);
                }
            } else if (pageNum <= 1) {
                // Shows the empty view when a refresh brings back no rows. A later page with no
                // rows means the list has ended.
                showEmptyView();
            } else {
                // 没有数据,直接标记全部处理
                markListDataEnd();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Read before super, which loads the first page.
        if (getArguments() != null) {
            // The arguments are the source of liveType, so a fragment rebuilt with the no-argument
            // constructor still loads its own type.
            liveType = getArguments().getInt("liveType");
        }
        super.onViewCreated(view, savedInstanceState);
        setOnItemClickListener(new OnItemClickListener<MemberLivesRcyAdapter, LiveCourseEntity>() {
            @Override
            protected void onItemClick(MemberLivesRcyAdapter adapter, View view, int position, LiveCourseEntity item) {
                if (Constant.PLAY_TYPE.LIVE_COURSE == item.getPlayType()) {
                    // Live-course rows of type 4 open their page URL through the scene helper, and
                    // a toast is shown when the URL is empty. Other live types open the in-app
                    // live course screen by id.
                    if (4 == item.getLiveCourseType()) {
                        // 站外直播
                        if (TextUtils.isEmpty(item.getPageUrl())) {
                            CustomToast.showShort("未获取到直播地址");
                        } else {
                            ScenesJumpHelper.checkJumpByType(MemberLivesFragment.this.getContext(), "", item.getPageUrl());
                        }
                    } else {
                        // 站内直播
                        ARouterHelper.getInstance().startActivity("/Course/LiveCourse", "courseId", MemberLivesFragment.this.getAdapter().getData().get(position).getId());
                    }
                } else {
                    // Rows with any other play type open the special-course screen. The id is read
                    // from the adapter row at the tapped position.
                    ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId", MemberLivesFragment.this.getAdapter().getData().get(position).getId());
                }
            }
        });

    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void updateTotalSize(int size) {
        // Called only for page 1, and before notifyLiveCourses, so the end check for that page
        // already uses the new total.
        totalSize = size;
    }

}
