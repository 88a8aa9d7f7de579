/*
 * Wraps the dialog_work_answer_detail layout so callers reach its root LinearLayout and sixteen
 * child views through typed final fields. The child views include widgets from the common and
 * lib_base widget packages. Both inflate overloads create the view tree and delegate to bind,
 * which resolves every child by id in a fixed order. If any child is missing, bind throws, naming
 * the first id it could not find. Because the constructor is private, any instance has come
 * through bind and therefore holds a non-null reference for every field.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

public final class DialogWorkAnswerDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as the common package's CircleImageView, so the view with this id in the layout
     * must be that class or a subclass, or the typed lookup in bind fails with a cast error.
     */
    @NonNull
    public final CircleImageView civAnswerAvatar;

    @NonNull
    public final ConstraintLayout clyAnswerFile;

    @NonNull
    public final IconTextView itvClose;

    @NonNull
    public final ImageView ivExcellent;

    @NonNull
    public final ImageView ivFile;

    @NonNull
    public final NestedScrollView nsvContent;

    @NonNull
    public final RecyclerView rcyStudentComment;

    @NonNull
    public final RecyclerView rcyTeacherComment;

    @NonNull
    public final TextView tvAnswerName;

    @NonNull
    public final TextView tvAnswerTime;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextView tvPraiseNum;

    @NonNull
    public final TextView tvPublishComment;

    @NonNull
    public final TextView tvStudentComment;

    @NonNull
    public final TextView tvTeacherComment;

    /**
     * Likewise typed as OriginalWebView, so web_answer_content must be declared with that class in
     * the layout for bind to succeed.
     */
    @NonNull
    public final OriginalWebView webAnswerContent;

    /**
     * Called only from bind once all sixteen lookups have returned non-null views; the argument
     * order must match the field order used in the return statement there.
     */
    private DialogWorkAnswerDetailBinding(@NonNull LinearLayout rootView,
                                          @NonNull CircleImageView civAnswerAvatar,
                                          @NonNull ConstraintLayout clyAnswerFile,
                                          @NonNull IconTextView itvClose, @NonNull ImageView ivExcellent,
                                          @NonNull ImageView ivFile, @NonNull NestedScrollView nsvContent,
                                          @NonNull RecyclerView rcyStudentComment,
                                          @NonNull RecyclerView rcyTeacherComment,
                                          @NonNull TextView tvAnswerName, @NonNull TextView tvAnswerTime,
                                          @NonNull TextView tvFileName, @NonNull TextView tvPraiseNum,
                                          @NonNull TextView tvPublishComment,
                                          @NonNull TextView tvStudentComment, @NonNull TextView tvTeacherComment,
                                          @NonNull OriginalWebView webAnswerContent) {
        this.rootView = rootView;
        this.civAnswerAvatar = civAnswerAvatar;
        this.clyAnswerFile = clyAnswerFile;
        this.itvClose = itvClose;
        this.ivExcellent = ivExcellent;
        this.ivFile = ivFile;
        this.nsvContent = nsvContent;
        this.rcyStudentComment = rcyStudentComment;
        this.rcyTeacherComment = rcyTeacherComment;
        this.tvAnswerName = tvAnswerName;
        this.tvAnswerTime = tvAnswerTime;
        this.tvFileName = tvFileName;
        this.tvPraiseNum = tvPraiseNum;
        this.tvPublishComment = tvPublishComment;
        this.tvStudentComment = tvStudentComment;
        this.tvTeacherComment = tvTeacherComment;
        this.webAnswerContent = webAnswerContent;
    }

    /**
     * Returns the root as a LinearLayout rather than a plain View, matching the cast applied in
     * bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWorkAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not resolved against any
        // container and the view starts detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWorkAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and addView runs only when attachToParent is
        // true. This keeps inflation and attachment as separate steps. A caller passing true must
        // also pass a non-null parent, otherwise addView throws.
        View root = inflater.inflate(R.layout.dialog_work_answer_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWorkAnswerDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Each lookup first stores its id in the shared variable and then breaks out on null.
            // When any of the sixteen views is absent, id holds that view's id when control
            // reaches the message code below. Only the first missing view is reported, even if
            // several are absent.
            id = R.id.civ_answer_avatar;
            // findChildViewById is generic over the view type, so assigning its result to
            // CircleImageView inserts a cast. A view with the right id but a different class
            // throws ClassCastException here rather than returning null.
            CircleImageView civAnswerAvatar = ViewBindings.findChildViewById(rootView, id);
            if (civAnswerAvatar == null) {
                break missingId;
            }

            id = R.id.cly_answer_file;
            ConstraintLayout clyAnswerFile = ViewBindings.findChildViewById(rootView, id);
            if (clyAnswerFile == null) {
                break missingId;
            }

            id = R.id.itv_close;
            IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
            if (itvClose == null) {
                break missingId;
            }

            id = R.id.iv_excellent;
            ImageView ivExcellent = ViewBindings.findChildViewById(rootView, id);
            if (ivExcellent == null) {
                break missingId;
            }

            id = R.id.iv_file;
            ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
            if (ivFile == null) {
                break missingId;
            }

            id = R.id.nsv_content;
            NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
            if (nsvContent == null) {
                break missingId;
            }

            id = R.id.rcy_student_comment;
            RecyclerView rcyStudentComment = ViewBindings.findChildViewById(rootView, id);
            if (rcyStudentComment == null) {
                break missingId;
            }

            id = R.id.rcy_teacher_comment;
            RecyclerView rcyTeacherComment = ViewBindings.findChildViewById(rootView, id);
            if (rcyTeacherComment == null) {
                break missingId;
            }

            id = R.id.tv_answer_name;
            TextView tvAnswerName = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswerName == null) {
                break missingId;
            }

            id = R.id.tv_answer_time;
            TextView tvAnswerTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswerTime == null) {
                break missingId;
            }

            id = R.id.tv_file_name;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tv_praise_num;
            TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPraiseNum == null) {
                break missingId;
            }

            id = R.id.tv_publish_comment;
            TextView tvPublishComment = ViewBindings.findChildViewById(rootView, id);
            if (tvPublishComment == null) {
                break missingId;
            }

            id = R.id.tv_student_comment;
            TextView tvStudentComment = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentComment == null) {
                break missingId;
            }

            id = R.id.tv_teacher_comment;
            TextView tvTeacherComment = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherComment == null) {
                break missingId;
            }

            // Last lookup; if it succeeds, every field value is known and the method returns
            // without reaching the exception.
            id = R.id.web_answer_content;
            OriginalWebView webAnswerContent = ViewBindings.findChildViewById(rootView, id);
            if (webAnswerContent == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which throws ClassCastException if the layout's
            // top element is some other type.
            return new DialogWorkAnswerDetailBinding((LinearLayout) rootView, civAnswerAvatar,
                    clyAnswerFile, itvClose, ivExcellent, ivFile, nsvContent, rcyStudentComment,
                    rcyTeacherComment, tvAnswerName, tvAnswerTime, tvFileName, tvPraiseNum,
                    tvPublishComment, tvStudentComment, tvTeacherComment, webAnswerContent);
        }
        // Converts the failing int id to a name of the form package:id/entry. For example, a
        // missing iv_file yields a message ending in id/iv_file.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
