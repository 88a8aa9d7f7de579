/*
 * Supplies the pages of a live-course pager: a chat-room page and, unless the course is single, an
 * introduction page. The constructor fixes the page titles and the room, role and course values,
 * and two setters add the course/task ids and a description later. getItem builds each page's
 * fragment on its first request, copies the stored values into that fragment's argument Bundle,
 * and caches it by position so later requests return the same instance. Values are copied only
 * when a fragment is created, so the setters must run before the pager first asks for the page
 * that uses them.
 */
package com.zenlavex.startschool.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.zenlavex.startschool.ui.base.AppBaseFragment;
import com.zenlavex.startschool.ui.frag.ChatRoomFragment;
import com.zenlavex.startschool.ui.frag.SingleLiveCourseIntroFragment;

import java.util.ArrayList;
import java.util.List;

public class LivePlayerAdapter extends FragmentPagerAdapter{

    private List<String> titles = new ArrayList<>();

    /**
     * Fragments already built, keyed by page position; getItem fills it lazily and never removes
     * entries.
     */
    private SparseArray<AppBaseFragment> mCacheFragment = new SparseArray<AppBaseFragment>();

    private String liveRoomId;

    private String nimRoomId;

    private int liveState;

    private boolean isTeacher;

    private boolean isHost;
    //老师的昵称
    private String teacherNick;

    //头像
    private String teacherHead;

    private String courseId;

    private String taskId;

    private boolean isSingle;

    private String allowQues;

    private String liveCourseTitle;

    private String liveCourseTime;

    private String liveCourseTip;

    private String courseDescribe;

    /**
     * Both ids are read only when the chat-room page is first built in getItem, so a later call
     * does not reach an existing fragment.
     */
    public void setCourseOrTaskId(String courseId, String taskId){
        this.courseId = courseId;
        this.taskId = taskId;
    }

    /**
     * Read only when the introduction page is first built, so it must be set before the pager
     * requests position 1.
     */
    public void setCourseDescribe(String describe){
        this.courseDescribe = describe;
    }

    public LivePlayerAdapter(FragmentManager fm, String roomId, String nimId, int liveState, boolean isTeacher, boolean isHost,
                             String nick, String head, boolean isSingle, String allow, String courseTitle, String courseTime, String courseTip) {
        super(fm);
        this.liveRoomId = roomId;
        this.liveState = liveState;
        this.nimRoomId = nimId;
        this.isTeacher = isTeacher;
        this.isHost = isHost;
        this.teacherNick = nick;
        this.teacherHead = head;
        this.isSingle = isSingle;
        this.allowQues = allow;
        // The title list sets the page count: a single course gets one page, so getItem is only
        // asked for position 0; otherwise there are two pages, chat room then introduction.
        if(isSingle){
            titles.add("聊天室");
        }else{
            titles.add("聊天室");
            titles.add("介绍");
        }
        this.liveCourseTitle = courseTitle;
        this.liveCourseTime = courseTime;
        this.liveCourseTip = courseTip;
    }

    @Override
    public Fragment getItem(int position) {
        // A cache hit skips creation, so each position yields one fragment instance for the
        // adapter's lifetime.
        AppBaseFragment fragment = mCacheFragment.get(position);
        if (fragment == null) {
            Bundle bundle;
            switch (position) {
                case 0:
                    fragment = new ChatRoomFragment();
                    bundle = new Bundle();
                    bundle.putString("liveRoomId", liveRoomId);
                    bundle.putString("nimRoomId", nimRoomId);
                    bundle.putInt("liveState", liveState);
                    bundle.putBoolean("isTeacher", isTeacher);
                    bundle.putBoolean("isHost", isHost);
                    bundle.putString("teacherNick", teacherNick);
                    bundle.putString("teacherHead", teacherHead);
                    bundle.putString("allow", allowQues);
                    bundle.putString("liveCourseTitle", liveCourseTitle);
                    bundle.putString("liveCourseTime", liveCourseTime);
                    bundle.putString("liveCourseTip", liveCourseTip);
                    // courseId and taskId are null here unless setCourseOrTaskId ran before this
                    // page was first requested.
                    bundle.putString("courseId", courseId);
                    bundle.putString("taskId", taskId);
                    fragment.setArguments(bundle);
                    break;
                case 1:
                    fragment = new SingleLiveCourseIntroFragment();
                    bundle = new Bundle();
                    bundle.putString("courseDescribe", courseDescribe);
                    fragment.setArguments(bundle);
                    break;
                default:
                    break;
            }
            mCacheFragment.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions follow the order in which the constructor added the titles.
        return titles.get(position);
    }


}
