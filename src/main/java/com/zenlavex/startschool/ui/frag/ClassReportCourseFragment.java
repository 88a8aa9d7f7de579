/*
 * Shows an offline and an online course list as two child fragments in separate containers and
 * switches between them with a segment control. loadContentView inflates the page and takes the
 * starting segment from the "key_pageindex" argument. It then adds any child fragment that is not
 * already in the child fragment manager. Last, it attaches the click listener that toggles which
 * container is visible.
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

public class ClassReportCourseFragment extends AppBaseFragment {

    private SegmentControl segmentControl;
    private LinearLayout offLineLayout;
    private LinearLayout onLineLayout;
    private LinearLayout fragmentContainer;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private OffLineCourseListFragment offLineCourseListFragment;
    private OnLineCourseListFragment onLineCourseListFragment;

    @Override
    public View loadContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.frag_main_registercourse, null);
        contentView.findViewById(R.id.registercourse_page_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        segmentControl = (SegmentControl) contentView.findViewById(R.id.registercourse_segmentcontrol);
        offLineLayout = (LinearLayout) contentView.findViewById(R.id.registercourse_fragcontainer);
        onLineLayout = (LinearLayout) contentView.findViewById(R.id.registercourse_fragcontainer2);
        // The offline list is visible first. The click listener is attached after setCurrentIndex,
        // so the containers for the index from the arguments are switched here.
        onLineLayout.setVisibility(View.GONE);
        offLineLayout.setVisibility(View.VISIBLE);

        // Index 0 is set first so the control has a selection even without arguments; only index 1
        // changes the visible container, and any other value keeps the offline list showing.
        segmentControl.setCurrentIndex(0);
        if (getArguments() != null) {
            segmentControl.setCurrentIndex(getArguments().getInt("key_pageindex"));
            if (getArguments().getInt("key_pageindex") == 1) {
                offLineLayout.setVisibility(View.GONE);
                onLineLayout.setVisibility(View.VISIBLE);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sets a top padding of 20 pixels on KitKat and later, and no padding below that.
            contentView.findViewById(R.id.registercourse_tablayout).setPadding(0, 20, 0, 0);
        } else {
            contentView.findViewById(R.id.registercourse_tablayout).setPadding(0, 0, 0, 0);
        }
        // Children are looked up by container id first, so after a restore the existing instances
        // are reused instead of added a second time.
        fragmentManager = getChildFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // The casts assume that whatever sits in each container is the matching list fragment.
        offLineCourseListFragment = (OffLineCourseListFragment) fragmentManager.findFragmentById(R.id.registercourse_fragcontainer);
        onLineCourseListFragment = (OnLineCourseListFragment) fragmentManager.findFragmentById(R.id.registercourse_fragcontainer2);
        // Children that were not restored are added once in a single transaction. The online list goes into
        // fragcontainer2 (onLineLayout) and the offline list into fragcontainer (offLineLayout).
        if (onLineCourseListFragment == null) {
            onLineCourseListFragment = new OnLineCourseListFragment();
            fragmentTransaction.add(R.id.registercourse_fragcontainer2, onLineCourseListFragment);
        }
        if (offLineCourseListFragment == null) {
            offLineCourseListFragment = new OffLineCourseListFragment();
            fragmentTransaction.add(R.id.registercourse_fragcontainer, offLineCourseListFragment);
        }
        // Committed even when nothing was added, in which case the transaction is empty.
        fragmentTransaction.commit();

        segmentControl.setOnSegmentControlClickListener(
                new SegmentControl.OnSegmentControlClickListener() {
                    @Override
                    public void onSegmentControlClick(int index) {
                        // Indices other than 0 and 1 leave both containers as they are.
                        switch (index) {
                            case 0:
                                offLineLayout.setVisibility(View.VISIBLE);
                                onLineLayout.setVisibility(View.GONE);
                                break;
                            case 1:
                                offLineLayout.setVisibility(View.GONE);
                                onLineLayout.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                });
        return contentView;
    }
}
