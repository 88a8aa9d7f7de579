/*
 * Builds the three tabs of a course detail pager: intro, contents and comments, titled from the
 * titles array. Each fragment is created on its first request and gets its arguments from the two
 * type values passed to the constructor. It is then cached by position, so later requests return
 * the same instance.
 */
package com.zenlavex.startschool.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.startschool.ui.base.AppBaseFragment;
import com.zenlavex.startschool.ui.frag.CourseDetailCommentFragment;
import com.zenlavex.startschool.ui.frag.CourseDetailDirectFragment;
import com.zenlavex.startschool.ui.frag.CourseDetailIntroFragment;

public class PlayerSourceAdapter extends FragmentPagerAdapter {

  private int playerType;
  private int freePlayType;
  private String[] titles = {"简介", "目录", "评论"};
  /**
   * Maps each position to its fragment; the cache lasts as long as this adapter.
   */
  private SparseArray<AppBaseFragment> mCacheFragment = new SparseArray<>();

  public PlayerSourceAdapter(FragmentManager fm,int playerType, int freePlayType) {
    super(fm);
    this.playerType = playerType;
    this.freePlayType = freePlayType;
  }

  @Override
  public Fragment getItem(int position) {
    AppBaseFragment fragment = mCacheFragment.get(position);
    if(fragment == null){
      Bundle bundle = new Bundle();
      // Only positions 0 to 2 occur, because getCount returns the title count.
      switch (position) {
        case 0:
          fragment = new CourseDetailIntroFragment();
          break;
        case 1:
          // The player type is stored as a String, so 3 becomes "3"; the comment tab instead
          // receives its value as an int.
          bundle.putString("ke_playertype",String.valueOf(playerType));
          fragment = new CourseDetailDirectFragment();
          fragment.setArguments(bundle);
          break;
        case 2:
          bundle.putInt("freePlayType",freePlayType);
          fragment = new CourseDetailCommentFragment();
          fragment.setArguments(bundle);
          break;
      }
      mCacheFragment.put(position,fragment);
    }
    return fragment;
  }

  @Override
  public int getCount() {
    return titles.length;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titles[position];
  }

  @Override
  public void finishUpdate(ViewGroup viewGroup) {
    try {
      // A NullPointerException from the base class is logged and swallowed, so the pager update
      // does not crash.
      super.finishUpdate(viewGroup);
    } catch (NullPointerException e) {
      LogUtils.d("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
    }
  }
}
