/*
 * Binds a list of live-course chat rooms to rows showing cover image, title, learner count and
 * start time, and chooses which of the live, not-started, enter and replay views show. getView
 * reuses rows through a holder stored as the view tag, and refreshItem fills them for each
 * position. Tapping enter or replay runs enterPlayer. After a login check, it either shows a toast
 * for the first purchase, sign-up or membership flag set at construction, or opens the player and
 * sends a sign-up request for the course.
 */
package com.zenlavex.startschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.ChatRoomListEntity;
import com.zenlavex.startschool.entity.bean.EmptyBean;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.ui.LivePlayerActivity;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.util.BizUtils;

import java.util.List;

public class ChatRoomListAdapter extends BaseAdapter {

	private Context ccontext;
	private List<ChatRoomListEntity.ChatRoomListBean> chatRoomList;
	/**
	 * These flags are fixed at construction. enterPlayer checks them in the order buy, sign-up,
	 * member, and the first true one picks the toast.
	 */
	private boolean isBuyVisible,isSignUpVisible,isOpenMemberVisible;
	private AppBaseActivity appBaseActivity;

	public ChatRoomListAdapter(Context context,
							   List<ChatRoomListEntity.ChatRoomListBean> chatRoomListBeanList,
							   boolean isSignUpVisible,boolean isBuyVisible,boolean isOpenMemberVisible,
							   AppBaseActivity appBaseActivity) {
		super();
		this.ccontext = context;
		chatRoomList = chatRoomListBeanList;
		this.isSignUpVisible=isSignUpVisible;
		this.isBuyVisible=isBuyVisible;
		this.isOpenMemberVisible=isOpenMemberVisible;
		this.appBaseActivity = appBaseActivity;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getCount() {
		// The list must not be null. It is held by reference, so outside changes show on the next
		// refresh.
		return chatRoomList.size();
	}

	@Override
	public ChatRoomListEntity.ChatRoomListBean getItem(int position) {
		return chatRoomList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		InnerViewHolder holder;
		if (convertView == null) {
			// Inflated with a null parent, so layout params on the item's root are not applied.
			convertView = LayoutInflater.from(ccontext).inflate( R.layout.item_livecoursedetail_list, null );
			holder = new InnerViewHolder();
			holder.courseImg = (RoundedImageView) convertView .findViewById( R.id.item_livecoursedetail_img );
			holder.courseTitle = (TextView) convertView.findViewById( R.id.item_livecoursedetail_title );//课程名称
			holder.timeTv = (TextView) convertView.findViewById( R.id.item_livecoursedetail_time );//上课时间
			holder.studyCountTv = (TextView) convertView .findViewById( R.id.item_livecoursedetail_counttv );//学习人次
			holder.watchHistroy = (TextView) convertView.findViewById( R.id.item_livecoursedetail_watchhistroy );//观看回顾
			holder.notStart = (TextView) convertView.findViewById( R.id.item_livecoursedetail_notstarttv );//未开课
			holder.enterCourse = (TextView) convertView.findViewById( R.id.item_livecoursedetail_entercourse );//开课直播
			holder.livingTck = (TextView) convertView.findViewById( R.id.item_livecoursedetail_livingtick );//直播中
			convertView.setTag( holder );
		} else {
			holder = (InnerViewHolder) convertView.getTag();
		}
		// Runs for both new and recycled rows, so the holder's views are refilled for this
		// position each time.
		refreshItem( holder, position );
		return  convertView;
	}

	private void refreshItem(InnerViewHolder viewHolder, int position) {
		final ChatRoomListEntity.ChatRoomListBean chatRoomListBean = chatRoomList.get(position);
		viewHolder.courseTitle.setText(chatRoomListBean.getName());
		viewHolder.studyCountTv.setText(chatRoomListBean.getStuCount() + "人次");
		viewHolder.timeTv.setText(chatRoomListBean.getStartTimeDes());

		ImageLoaderHelper.showImage(ccontext, viewHolder.courseImg, chatRoomListBean.getUrl(),R.drawable.loading_bg);

		// Rooms the user can enter choose their views from liveState. Other rooms show
		// not-started, and the enter button appears only if the user is the room's teacher.
		if (chatRoomListBean.isIsCanEnter()){
			// A liveState other than 1, 0 or -1 changes no visibility, so a reused row keeps the
			// buttons it had before.
			switch (chatRoomListBean.getLiveState()){
				// 1 means live: the enter button and the live tick show.
				case 1:
					viewHolder.enterCourse.setVisibility(View.VISIBLE);
					viewHolder.watchHistroy.setVisibility(View.GONE);
					viewHolder.notStart.setVisibility(View.GONE);
					viewHolder.livingTck.setVisibility(View.VISIBLE);
					break;
				// 0 means not started but enterable, and the learner count is blanked.
				case 0:
					viewHolder.notStart.setVisibility(View.VISIBLE);
					viewHolder.studyCountTv.setText("");
					viewHolder.watchHistroy.setVisibility(View.GONE);
					viewHolder.enterCourse.setVisibility(View.VISIBLE);
					viewHolder.livingTck.setVisibility(View.GONE);
					break;
				// -1 means finished: only the replay button shows.
				case -1:
					viewHolder.watchHistroy.setVisibility(View.VISIBLE);
					viewHolder.enterCourse.setVisibility(View.GONE);
					viewHolder.notStart.setVisibility(View.GONE);
					viewHolder.livingTck.setVisibility(View.GONE);
					break;
			}
		}else {
			viewHolder.notStart.setVisibility(View.VISIBLE);
			viewHolder.studyCountTv.setText("");
			viewHolder.watchHistroy.setVisibility(View.GONE);
			viewHolder.enterCourse.setVisibility(chatRoomListBean.isIsTeacherForRoom() ? View.VISIBLE : View.GONE);
			viewHolder.livingTck.setVisibility(View.GONE);
		}

		// Both listeners capture this row's bean, so rebinding a recycled row replaces them with
		// listeners for the new item.
		viewHolder.watchHistroy.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				enterPlayer(chatRoomListBean);
			}
		} );
		viewHolder.enterCourse.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				enterPlayer(chatRoomListBean);
			}
		} );
	}

	private void enterPlayer(final ChatRoomListEntity.ChatRoomListBean chatRoomListBean) {
		// If checkLogin returns false, nothing else happens.
		if (BizUtils.checkLogin(appBaseActivity)){
			if (isBuyVisible){
				appBaseActivity.showToast("请先购买课程");
			}else if (isSignUpVisible){
				appBaseActivity.showToast("请先报名");
			}else if (isOpenMemberVisible){
				appBaseActivity.showToast("请开通社员");
			}else {
				// The player opens before the sign-up request is sent, and the request's result
				// does not affect navigation.
				LivePlayerActivity.showPage(ccontext, String.valueOf(chatRoomListBean.getCourseId()),chatRoomListBean.getAfterLiveTime(),
						chatRoomListBean.getLiveState(), String.valueOf(chatRoomListBean.getId()), false);
				// The response is not acted on, because the listener returns whether or not the
				// result is ok.
				CourseApis.getInstance(ccontext, appBaseActivity).liveCourseSignUp("tag", String.valueOf(chatRoomListBean.getCourseId()), new BaseApi.OnApiResponseListener<EmptyBean>() {
					@Override
					public void onApiResponse(ApiEntity<EmptyBean> result) {

						if (result.isOk()) {
							return;
						}
					}
				});
			}
		}
	}

	/**
	 * Holds the row views found once at inflation; getView reads it back through the view tag.
	 */
	class InnerViewHolder {
		private RoundedImageView courseImg;
		private TextView livingTck,courseTitle,timeTv,studyCountTv,watchHistroy,notStart,enterCourse;//在直播redtip
	}
}
