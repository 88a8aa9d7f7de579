/*
 * Shows one of two stacked child screens, a membership-opening screen or the full course list, by
 * toggling the visibility of their containers. The choice comes from the login and membership
 * flags in PMNewsSpf. It is re-checked when the view is built, on every resume, and on each
 * UserStatusChangedEvent from the event bus, which is routed through a Handler. A
 * "broadcast_buy_member" broadcast switches straight to the course list without reading the flags.
 * Both the bus subscription and the receiver are released in onDestroy.
 */
package com.zenlavex.startschool.ui.frag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.squareup.otto.Subscribe;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.event.UserStatusChangedEvent;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.AppBaseFragment;

public class TabMemberFragment extends AppBaseFragment {
    /**
     * Handler message codes. The first two pick a container directly, and MSG_CONTROLSHOW re-runs
     * the login and membership check.
     */
    private static final int SHOW_OEPN = 0;
    private static final int SHOW_ALLCOURSE = 1;
    private static final int MSG_CONTROLSHOW = 2;

    private MainMemberFragment mainMemberFragment;
    private FrameLayout openMemberLayout;
    private AllCourseFragment allCourseFragment;
    private FrameLayout allCourseLayout;
    private FragmentTransaction fragmentTransaction;

    /**
     * Created with the fragment but registered on the host activity in loadContentView, so
     * onDestroy unregisters it through getActivity().
     */
    MyBroadcastReceiver buyReceiver = new MyBroadcastReceiver();

    @Override
    public View loadContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.frag_tabmemberfrag, null);
        openMemberLayout = (FrameLayout) view.findViewById(R.id.tabmember_openmemberfrg_container);
        allCourseLayout = (FrameLayout) view.findViewById(R.id.tabmember_allcoursefrg_container);
        mainMemberFragment = new MainMemberFragment();
        allCourseFragment = new AllCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", "member");
        allCourseFragment.setArguments(bundle);
        // After recreation the child fragment manager restores its children into the containers,
        // so adding them again would stack duplicates. The guard adds both children only when the
        // first container is still empty.
        if (getChildFragmentManager().findFragmentById(R.id.tabmember_openmemberfrg_container) == null) {
            fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.tabmember_openmemberfrg_container, mainMemberFragment);
            fragmentTransaction.add(R.id.tabmember_allcoursefrg_container, allCourseFragment);
            fragmentTransaction.commit();
        }

        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("broadcast_buy_member");
        getActivity().registerReceiver(buyReceiver, intentFilter1);

        // Sets the initial visibility before the view is returned, so the wrong container is never
        // shown first.
        controlShow();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluated on every resume, so a login or purchase made on another screen is reflected
        // when the user returns.
        controlShow();
    }

    /**
     * Not logged in shows the open-member screen. Logged in and a member shows the courses. Logged
     * in but not a member shows the open-member screen.
     */
    private void controlShow() {
        if (!PMNewsSpf.getInstance().isUserLogin()) {
            showOpenMember();
        } else {
            getData();
        }
    }

    private void getData() {
        if (PMNewsSpf.getInstance().isMember()) {
            showAllCourse();
        } else {
            showOpenMember();
        }
    }

    private void showOpenMember() {
        openMemberLayout.setVisibility(View.VISIBLE);
        allCourseLayout.setVisibility(View.GONE);
    }

    private void showAllCourse() {
        openMemberLayout.setVisibility(View.GONE);
        allCourseLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, and the subscription stays active until onDestroy
        // unregisters it.
        BusHelper.getInstance().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        BusHelper.getInstance().unregister(this);
        getActivity().unregisterReceiver(buyReceiver);
        super.onDestroy();
    }

    @Subscribe
    public void UserStatusChangedEvent(UserStatusChangedEvent event) {
        // Posts a message instead of calling controlShow directly, so the visibility change runs
        // on the handler's looper thread rather than the thread that posted the event.
        handler.sendEmptyMessage(MSG_CONTROLSHOW);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment,
     * because this field initializer runs during construction.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_OEPN:
                    showOpenMember();
                    break;
                case SHOW_ALLCOURSE:
                    showAllCourse();
                    break;
                case MSG_CONTROLSHOW:
                    controlShow();
                    break;
            }
        }
    };

    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("broadcast_buy_member")) {
                // Trusts the broadcast and shows the courses without re-reading the membership
                // flag. The next controlShow call re-applies whatever the flags say.
                showAllCourse();
            }
        }
    }
}
