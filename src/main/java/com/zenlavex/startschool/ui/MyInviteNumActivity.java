/*
 * Shows the user's invite code and a paged list of invite records fetched through
 * CourseApis.getMyInviteRecords. currentPage selects the page to request. Each successful response
 * replaces the shown code, the page limit maxpage and the record list. It then shows either the
 * list with its header and paging controls, or a no-record message. Tapping the code box copies
 * the code to the clipboard, and the previous and next buttons move currentPage within 1..maxpage
 * and request again.
 */
package com.zenlavex.startschool.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.adapter.MyInviteRecordAdapter;
import com.zenlavex.startschool.entity.MyInviteEntity;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.common.widget.NestedListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的邀请号界面
 */
public class MyInviteNumActivity extends AppBaseActivity implements View.OnClickListener {
	private ScrollView scrollView;
	private TextView numDesTv;

	private NestedListView recordListView;

	private IconTextView preRecordTv;

	private IconTextView nextRecordTv;

	private TextView inviteCodeTv;

	private TextView noRecordTv;

	private FrameLayout invitenumLayout;

	/**
	 * Replaced on each successful response by that page's records, so it holds one page at a time
	 * rather than gathering records across pages.
	 */
	private List<MyInviteEntity.InviteRecordsBean.RecordsBean> recordsBeanList = new ArrayList<>();//所有的邀请记录信息

	/**
	 * 1-based page number sent to the API; the paging buttons keep it within 1..maxpage.
	 */
	private int currentPage = 1;

	/**
	 * Taken from getPageNumber() of the latest successful response and used as the last page; it
	 * is 0 before then, so next cannot advance until data has arrived.
	 */
	private int maxpage;

	private LinearLayout pageControlLayout;

	private LinearLayout listViewHeadLayout;

	/**
	 * Counts completed responses, successful or not; only the first one triggers the scroll to the
	 * top.
	 */
	private int getDataCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_myinvitenum);
		numDesTv = (TextView) findViewById(R.id.myinvitenum_numdestv);
		// Inline font tags render the sentence in white and pick out the reward amounts in a
		// second colour.
		numDesTv.setText(Html.fromHtml("<font  color=#ffffff>邀请好友加入社员，你将获得</font><font color=#ff8e09>30天</font><font color=#ffffff>社员时长奖励，好友获得</font><font color=#ff8e09>100元</font><font color=#ffffff>入社优惠，奖励不设上限</font>"));
		recordListView = (NestedListView) findViewById(R.id.myinvitenum_record_listview);
		preRecordTv = (IconTextView) findViewById(R.id.myinvitenum_record_pre);
		nextRecordTv = (IconTextView) findViewById(R.id.myinvitenum_record_next);
		preRecordTv.setOnClickListener(this);
		nextRecordTv.setOnClickListener(this);
		inviteCodeTv = (TextView) findViewById(R.id.myinvitenum_numtv);
		noRecordTv = (TextView) findViewById(R.id.myinvitenum_norecordtv);
		pageControlLayout = (LinearLayout) findViewById(R.id.myinvitenum_pagecontrol_layout);
		invitenumLayout = (FrameLayout) findViewById(R.id.myinvitenum_numlayout);
		findViewById(R.id.myinvitenum_back).setOnClickListener(this);
		scrollView = (ScrollView) findViewById(R.id.myinvitenum_scrollview);
		listViewHeadLayout = (LinearLayout) findViewById(R.id.myinvitenum_record_listview_head);
		invitenumLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
				// Copies whatever the code view shows, trimmed, so before the first successful
				// response this is the layout's own text.
				cmb.setText(inviteCodeTv.getText().toString().trim());
				showToast("复制成功");
			}
		});
		getData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.myinvitenum_back:
				finish();
				break;
			case R.id.myinvitenum_record_pre:
				// At page 1 the page number stays put, but getData below still runs and fetches
				// the same page again.
				if (currentPage > 1) {
					currentPage--;
				}
				getData();
				break;
			case R.id.myinvitenum_record_next:
				// Example: with maxpage 3 and currentPage 3, next leaves the page at 3 and reloads
				// page 3.
				if (currentPage < maxpage) {
					currentPage++;
				}
				getData();
				break;
		}
	}

	private void getData() {
		showLoadingDialog();
		CourseApis.getInstance(mContext, this).getMyInviteRecords(TAG, currentPage, new BaseApi.OnApiResponseListener<MyInviteEntity>() {
			@Override
			public void onApiResponse(ApiEntity<MyInviteEntity> result) {
				// Counted before the result check, so a failed first request still uses up the one
				// scroll to the top.
				getDataCount++;
				closeLoadingDialog();
				if (result.isOk()) {
					MyInviteEntity myInviteEntity = result.getResult();
					inviteCodeTv.setText(myInviteEntity.getInviteCode());
					maxpage = myInviteEntity.getInviteRecords().getPageNumber();
					recordsBeanList = myInviteEntity.getInviteRecords().getRecords();
					// The choice rests on the total record count from the server, not on the size
					// of this page's list.
					if (myInviteEntity.getInviteRecords().getTotalRecords() > 0) {
						listViewHeadLayout.setVisibility(View.VISIBLE);
						recordListView.setVisibility(View.VISIBLE);
						pageControlLayout.setVisibility(View.VISIBLE);
						noRecordTv.setVisibility(View.GONE);
						// A new adapter is built for every response and given only that page's
						// records.
						MyInviteRecordAdapter myInviteRecordAdapter = new MyInviteRecordAdapter(mContext);
						myInviteRecordAdapter.setData(recordsBeanList);
						recordListView.setAdapter(myInviteRecordAdapter);
					} else {
						listViewHeadLayout.setVisibility(View.GONE);
						recordListView.setVisibility(View.GONE);
						pageControlLayout.setVisibility(View.GONE);
						noRecordTv.setVisibility(View.VISIBLE);
					}
				}
				// Moves to the top and makes the scroll view focusable only after the first load;
				// later page loads keep the current scroll position.
				if (getDataCount == 1) {
					scrollView.smoothScrollTo(0, 0);
					scrollView.setFocusable(true);
				}
			}
		});
	}
}
