/*
 * Hosts two live-broadcast child fragments, WillLiveFragment and HistoryLiveFragment, behind a
 * two-segment control. Each fragment is added once into its own container. Switching segments only
 * toggles which container is visible, so neither fragment is recreated and each keeps its state.
 * An optional "key_pageindex" argument picks the segment shown first.
 */
package com.zenlavex.startschool.ui.frag;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.base.AppBaseFragment;
import com.zenlavex.startschool.widget.SegmentControl;

/**
 * description:直播fragment
 */
public class MainLiveFragment extends AppBaseFragment {
    private SegmentControl segmentControl;
    private LinearLayout willLayout;
    private LinearLayout historyLayout;

    /**
     * Set only from the arguments. The click listener's parameter of the same name shadows this
     * field, so segment clicks never update it.
     */
    private int index;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private WillLiveFragment willLiveFragment;
    private HistoryLiveFragment historyLiveFragment;

    @Override
    public View loadContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.frag_main_liveplay, null);
        segmentControl = (SegmentControl) view.findViewById(R.id.liveplay_segmentcontrol);
        willLayout = (LinearLayout) view.findViewById(R.id.liveplay_fragcontainer);
        historyLayout = (LinearLayout) view.findViewById(R.id.liveplay_fragcontainer2);

        // The default state is segment 0 with the first container visible; the argument check
        // below may override it.
        willLayout.setVisibility(View.VISIBLE);
        historyLayout.setVisibility(View.GONE);
        segmentControl.setCurrentIndex(0);

        // On KitKat and later the tab bar is pushed down by 70 raw pixels, not density-scaled
        // units.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.findViewById(R.id.livetablayout).setPadding(0, 70, 0, 0);
        } else {
            view.findViewById(R.id.livetablayout).setPadding(0, 0, 0, 0);
        }

        fragmentManager = getChildFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        willLiveFragment = new WillLiveFragment();
        historyLiveFragment = new HistoryLiveFragment();
        fragmentTransaction.add(R.id.liveplay_fragcontainer, willLiveFragment);
        fragmentTransaction.add(R.id.liveplay_fragcontainer2, historyLiveFragment);
        // commit() only schedules the transaction, so the children are attached on a later pass of
        // the main thread, after this view has been returned.
        fragmentTransaction.commit();
        if (getArguments() != null) {
            index = getArguments().getInt("key_pageindex");
            segmentControl.setCurrentIndex(index);
            // Only index 1 swaps the containers. Any other value still sets the control's index
            // but leaves the first container shown.
            if (index == 1) {
                willLayout.setVisibility(View.GONE);
                historyLayout.setVisibility(View.VISIBLE);
            }
        }

        segmentControl.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                // Indexes other than 0 and 1 leave both containers as they are.
                switch (index) {
                    case 0:
                        willLayout.setVisibility(View.VISIBLE);
                        historyLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        willLayout.setVisibility(View.GONE);
                        historyLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        return view;
    }
}
