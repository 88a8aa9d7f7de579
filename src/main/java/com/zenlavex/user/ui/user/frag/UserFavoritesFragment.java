/*
 * Shows the user's favorited courses as a paged list, where tapping a row opens the course and its
 * delete button removes the favorite. getData sets the page and calls getFavoriteCourses.
 * notifyData rolls the page back after a failed load-more and then hands the list to updateData. A
 * successful cancelCollect comes back through cancelFavoriteResult, which drops the row in place.
 * A CollectCourseChangeEvent on RxBus reloads the whole list.
 */
package com.zenlavex.user.ui.user.frag;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.zenlavex.common.constants.Constant;

import com.zenlavex.common.entity.user.MyFavoritesEntity;
import com.zenlavex.common.event.course.CheckSkillCourseWatchEvent;
import com.zenlavex.common.event.course.CollectCourseChangeEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.listener.OnItemChildClickListener;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.user.ui.user.adapter.UserFavoritesAdapter;
import com.zenlavex.user.ui.user.contract.UserFavoritesContract;

import java.util.List;

public class UserFavoritesFragment extends BaseBindingListFragment<UserFavoritesContract.Presenter, CommonRefreshListBinding, MyFavoritesEntity.RecordsBean, UserFavoritesAdapter> implements UserFavoritesContract.UiView {

    /**
     * Starts at 0 and becomes 1 on the first getData; it is raised on load-more and lowered again
     * when that load fails.
     */
    private int pageIndex;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRvList.setBackgroundColor(ContextCompat.getColor(getContext().getApplicationContext(), R.color.white));

        setOnItemChildClickListener(new OnItemChildClickListener<UserFavoritesAdapter, MyFavoritesEntity.RecordsBean>() {
            @Override
            protected void onItemChildClick(UserFavoritesAdapter adapter, View view, int viewId, int itemPosition, MyFavoritesEntity.RecordsBean item) {
                // Child clicks are told apart by view id: the content area opens the course and
                // the delete icon removes the favorite; other ids are ignored.
                if (com.zenlavex.user.R.id.lly_content == viewId) {
                    EventTrackingHelper.newInstance(UserFavoritesFragment.this.getContext()).updatePageLastEventLocation(UserFavoritesFragment.this, "user_my_favorites@items");
                    if (item.getPlayType() == Constant.PLAY_TYPE.SPECIAL_COURSE) {
                        ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId", Integer.valueOf(item.getId()));
                    } else if (Constant.PLAY_TYPE.COURSE_ALBUM == item.getPlayType()) {
                        ARouterHelper.getInstance().startActivity("/Course/CourseAlbum", "albumId", Integer.valueOf(item.getId()));
                    } else if (Constant.PLAY_TYPE.LIVE_COURSE == item.getPlayType()) {
                        ARouterHelper.getInstance().startActivity("/Course/LiveCourse", "courseId", Integer.valueOf(item.getId()));
                    } else if (Constant.PLAY_TYPE.SKILL_COURSE == item.getPlayType()) {
                        RxBus.getInstance().post(new CheckSkillCourseWatchEvent(item.getId()));
                    }
                } else if (com.zenlavex.user.R.id.itv_delete == viewId) {
                    // Albums are sent as "course_album" and everything else as "course"; the row
                    // position travels with the request so the result can remove that row.
                    getPresenter().cancelCollect(Constant.PLAY_TYPE.COURSE_ALBUM == item.getPlayType() ? "course_album" : "course", item.getId(), itemPosition);
                }
            }
        });

        subscribeCollectChangeEvent();
    }

    private void subscribeCollectChangeEvent() {
        // Every CollectCourseChangeEvent triggers retryLoad, reloading the list.
        RxBus.getInstance().toObservable(this, CollectCourseChangeEvent.class).subscribe(courseCollectChangeEvent -> retryLoad()).isDisposed();
    }

    @Override
    public void cancelFavoriteResult(boolean success, int itemPosition) {
        if (success) {
            // The position must still be inside the data list; for example, with 5 items left a
            // stale position 5 removes nothing.
            if (!ArrayUtils.isEmpty(getAdapter().getData()) && getAdapter().getData().size() > itemPosition) {
                // The item is removed from the data before notifyItemRemoved, so the RecyclerView
                // sees a list that already matches the change.
                getAdapter().getData().remove(itemPosition);
                getAdapter().notifyItemRemoved(itemPosition);
            }
        }
    }

    @Override
    protected void getData() {
        // Example: a refresh asks for page 1, and two load-mores after it ask for pages 2 and 3.
        if (!mIsLoadMorePage) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        getPresenter().getFavoriteCourses(pageIndex);
    }

    @Override
    public void notifyData(List<MyFavoritesEntity.RecordsBean> favoritesList, boolean dataSuccess) {
        // Example: if loading page 2 fails, pageIndex goes back to 1, so the next load-more asks
        // for page 2 again; a failed refresh leaves it at 1.
        if (!dataSuccess && mIsLoadMorePage) {
            pageIndex--;
        }
        updateData(favoritesList, dataSuccess);
    }

    @Override
    protected UserFavoritesContract.Presenter createPresenter() {
        return new UserFavoritesContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected UserFavoritesAdapter createAdapter() {
        return new UserFavoritesAdapter(mRvList);
    }

}
