/*
 * Supplies the four main tab pages to a ViewPager2, building a fragment for each position on
 * request and keeping the latest one per position. Callers read that fragment back through
 * getItem, which returns null until the position has been created.
 */
package com.zenlavex.startschool.ui.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenlavex.member.ui.MainMemberFragment;
import com.zenlavex.recommend.ui.MainRecommendFragment;
import com.zenlavex.studycenter.ui.center.MainStudyCenterFragment;
import com.zenlavex.user.ui.MainUserFragment;

public class MainFragmentTabAdapter extends FragmentStateAdapter {

  /**
   * Keyed by tab position; each createFragment call overwrites the entry, so it holds only the
   * most recent fragment for that position.
   */
  private final SparseArray<Fragment> fragmentCache = new SparseArray<>();

  public MainFragmentTabAdapter( @NonNull FragmentActivity fragmentActivity) {
    super(fragmentActivity);
  }

  /**
   * A new fragment is built each time and cached for getItem.
   */
  @NonNull @Override public Fragment createFragment(int position) {
    Fragment fragment = null;
    if (null == fragment) {
      // Positions 0 to 3 map in order to the recommend, member, study center and user fragments,
      // matching the count of 4 from getItemCount.
      switch (position) {
        case 0:
          fragment = new MainRecommendFragment();
          break;
        case 1:
          fragment = new MainMemberFragment();
          break;
        case 2:
          fragment = new MainStudyCenterFragment();
          break;
        case 3:
          fragment = new MainUserFragment();
          break;
        default:
          break;
      }
      fragmentCache.put(position,fragment);
    }
    return fragment;
  }

  public Fragment getItem(int position) {
    if (fragmentCache != null) {
      return fragmentCache.get(position);
    }
    return null;
  }

  @Override public int getItemCount() {
    // A fixed count; each position below it needs a case in createFragment.
    return 4;
  }
}
