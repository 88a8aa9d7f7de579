/*
 * Sends a comment or a praise for one homework answer to the study-center API and, on success,
 * updates the shown answer entity and its row in place. Each success also posts an RxBus event
 * carrying the RecyclerView position, so the main list can refresh just that item. A comment is
 * not re-fetched from the server: a local copy is built from the cached user info and the current
 * time, then prepended to the teacher or student comment list. Both requests cast mContext to
 * BaseBindingActivity to read mEventLocationPre, so this presenter only works when its context is
 * such an activity.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.entity.studycenter.studyclass.WorkAnswerListEntity;
import com.zenlavex.common.event.study.WorkCommitCommentEvent;
import com.zenlavex.common.event.study.WorkPraiseSuccessEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.util.TimeUtils;
import com.zenlavex.lib_base.widget.DividerItemDecoration;
import com.zenlavex.studycenter.R;
import com.zenlavex.studycenter.ui.adapter.StudentCommentListAdapter;
import com.zenlavex.studycenter.ui.adapter.TeacherCommentListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClockWorkAnswerListContract {
    public interface UiView extends BaseView {

        /**
         * Receives true after the comment has been inserted and the event posted, and false from
         * both failure callbacks, so the view can close or keep its input state.
         */
        void commitCommentResult(boolean isSuccess);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView iv) {
            super(iv);
        }

        /**
         * Mutates itemData directly. This is the same object that commitComment then sends in
         * WorkCommitCommentEvent, so the main list sees the new comment without another request.
         * isTeacher chooses which list gets the entry and which RecyclerView in the holder is
         * rebound.
         */
        private void insertDataAndChangeView(boolean isTeacher, WorkAnswerListEntity.WorkListBean itemData, String comment, BindViewHolder holder) {

            if (isTeacher) {
                WorkAnswerListEntity.WorkListBean.TeacherCommentListBean teacherCommentBean = new WorkAnswerListEntity.WorkListBean.TeacherCommentListBean();
                teacherCommentBean.setWorkId(itemData.getId());
                teacherCommentBean.setAvatar(PmCacheHelper.getInstance().getUserInfo().getAvartar());
                teacherCommentBean.setNickName(PmCacheHelper.getInstance().getUserInfo().getNickName());
                teacherCommentBean.setCreateTime(TimeUtils.getDateToString(System.currentTimeMillis(), "MM-dd HH:mm"));
                teacherCommentBean.setComment(comment);

                // A null list is replaced with a new one-element list. Otherwise the entry is
                // inserted at index 0, so the newest comment shows first.
                if (itemData.getTeacherCommentList() == null) {
                    List<WorkAnswerListEntity.WorkListBean.TeacherCommentListBean> lists = new ArrayList<>();
                    lists.add(teacherCommentBean);
                    itemData.setTeacherCommentList(lists);
                } else {
                    itemData.getTeacherCommentList().add(0, teacherCommentBean);
                }

                // The comment RecyclerView in the same row holder gets a new layout manager and an
                // adapter built over the updated list.
                RecyclerView rv_teacher_comment_list = holder.getView(R.id.rcy_teacher_comment);
                rv_teacher_comment_list.setLayoutManager(new LinearLayoutManager(mContext));
                TeacherCommentListAdapter adapter = new TeacherCommentListAdapter(rv_teacher_comment_list, itemData.getTeacherCommentList());

                holder.setGone(R.id.tv_teacher_comment, true).setGone(R.id.rcy_teacher_comment, true);
            } else {

                //班级学员作业 评语数+1
                itemData.setWorkCommentNum(itemData.getWorkCommentNum() + 1);
                WorkAnswerListEntity.WorkListBean.WorkCommentBean workCommentBean = new WorkAnswerListEntity.WorkListBean.WorkCommentBean();
                workCommentBean.setWorkId(itemData.getId());
                workCommentBean.setAvatar(PmCacheHelper.getInstance().getUserInfo().getAvartar());
                workCommentBean.setName(PmCacheHelper.getInstance().getUserInfo().getNickName());
                workCommentBean.setCreateTime(TimeUtils.getDateToString(System.currentTimeMillis(), "MM-dd HH:mm"));
                workCommentBean.setComment(comment);
                if (itemData.getWorkComment() == null) {
                    List<WorkAnswerListEntity.WorkListBean.WorkCommentBean> lists = new ArrayList<>();
                    lists.add(workCommentBean);
                    itemData.setWorkComment(lists);
                } else {
                    itemData.getWorkComment().add(0, workCommentBean);
                }
                RecyclerView rv_student_comment_list = holder.getView(R.id.rcy_student_comment);
                rv_student_comment_list.setLayoutManager(new LinearLayoutManager(mContext));
                // The divider is added only when none exists yet, so commenting several times on
                // the same holder does not stack dividers.
                if (rv_student_comment_list.getItemDecorationCount() == 0) {
                    rv_student_comment_list.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(mContext, com.zenlavex.lib_base.R.drawable.item_decoration_gray_143e413e_left14_right14), RecyclerView.VERTICAL));
                }
                StudentCommentListAdapter studentCommentListAdapter = new StudentCommentListAdapter(rv_student_comment_list, itemData.getWorkComment());

                holder.setGone(R.id.tv_student_comment, true).setGone(R.id.rcy_student_comment, true);
            }
        }

        public void commitComment(BindViewHolder holder, boolean isTeacher, WorkAnswerListEntity.WorkListBean _valueBean, String comment, int rcyPosition) {

            // Sends the task-work id, the answer id and the user uid as strings, plus the comment
            // text and a fixed event tag. The (BaseBindingActivity) cast throws ClassCastException
            // if mContext is any other kind of context.
            parse(StudyCenterApiManager.getInstance().getApis().submitWorkComment(_valueBean.getTaskWorkId(), String.valueOf(_valueBean.getId()), String.valueOf(PmCacheHelper.getInstance().getUserUid()), comment, "cls_clock_work_answer_list@submit_work_comment", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<JsonObject>() {
                @Override
                public void onNext(JsonObject jsonObject, boolean isSuccess) {
                    // Order matters here: the local insert runs before the event is posted, so the
                    // event's bean already holds the new comment when the main list redraws.
                    insertDataAndChangeView(isTeacher, _valueBean, comment, holder);
                    //通知主界面的rcy刷新指定条item
                    RxBus.getInstance().post(new WorkCommitCommentEvent(rcyPosition, _valueBean));
                    mView.commitCommentResult(true);
                    mView.showToast(mContext.getString(com.zenlavex.common.R.string.toast_comment_success));
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    // NetworkError.error turns the throwable into a message. An empty result falls
                    // back to the generic comment-failed string.
                    String msg = NetworkError.error(mContext, throwable);
                    mView.showToast(TextUtils.isEmpty(msg) ? mContext.getString(com.zenlavex.common.R.string.toast_comment_fail) : msg);
                    mView.commitCommentResult(false);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showToast(TextUtils.isEmpty(msg) ? mContext.getString(com.zenlavex.common.R.string.toast_comment_fail) : msg);
                    mView.commitCommentResult(false);
                }
            });

        }

        /**
         * @param tvPraise       不为null是代表 设置了点赞数字，为null则不关注点赞数量
         */
        public void submitWorkPraise(TextView tvPraise, WorkAnswerListEntity.WorkListBean _valueBean, int rcyPosition) {
            // With a non-null tvPraise, a success raises the stored count and redraws the label.
            // For example, praiseNum 4 becomes 5, the label reads "赞 5" and is set selected, and
            // isPraise becomes true. The position event is posted in both cases.
            parse(StudyCenterApiManager.getInstance().getApis().submitWorkPraise(_valueBean.getTaskWorkId(), String.valueOf(_valueBean.getId()), String.valueOf(PmCacheHelper.getInstance().getUserUid()), "cls_clock_work_answer_list@submit_work_praise", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<JsonObject>() {
                @Override
                public void onNext(JsonObject jsonObject, boolean isSuccess) {
                    mView.showToast(mContext.getString(com.zenlavex.common.R.string.toast_praise_success));
                    if (tvPraise != null) {
                        _valueBean.setPraiseNum(_valueBean.getPraiseNum() + 1);
                        tvPraise.setText(String.format("赞 %d", _valueBean.getPraiseNum()));
                        tvPraise.setSelected(true);
                        _valueBean.setIsPraise(true);
                    }

                    //通知主界面的rcy刷新指定条item
                    RxBus.getInstance().post(new WorkPraiseSuccessEvent(rcyPosition));
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    String msg = NetworkError.error(mContext, throwable);
                    mView.showToast(TextUtils.isEmpty(msg) ? mContext.getString(com.zenlavex.common.R.string.toast_praise_fail_please_try) : msg);

                    // On failure the label is set unselected, it shows the stored count unchanged,
                    // and isPraise is cleared. No event is posted, so the main list is not
                    // refreshed.
                    if (tvPraise != null) {
                        _valueBean.setPraiseNum(_valueBean.getPraiseNum());
                        tvPraise.setText("赞 " + _valueBean.getPraiseNum());
                        tvPraise.setSelected(false);
                        _valueBean.setIsPraise(false);
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showToast(TextUtils.isEmpty(msg) ? mContext.getString(com.zenlavex.common.R.string.toast_praise_fail_please_try) : msg);

                    if (tvPraise != null) {
                        _valueBean.setPraiseNum(_valueBean.getPraiseNum());
                        tvPraise.setText("赞 " + _valueBean.getPraiseNum());
                        tvPraise.setSelected(false);
                        _valueBean.setIsPraise(false);
                    }
                }
            });
        }
    }
}
