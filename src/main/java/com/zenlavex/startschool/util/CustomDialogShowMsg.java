/*
 * Static helpers that build and show the app's modal dialogs. They cover confirm prompts, a
 * sign-up success sheet, a course rating form, home-page ad, gift and upgrade pop-ups, live-room
 * reward and pay-type pickers, phone binding, a playback-position choice, a question list and a
 * blocking profile prompt. Each method inflates a layout into a new Dialog and wires click
 * listeners that usually dismiss it and forward to one of the callback interfaces declared at the
 * end. Before showing, most methods read the activity's display metrics, and some use them to set
 * the window width and gravity. The rating, phone-binding, question-list and reward flows keep
 * their inputs, views and selections in static fields instead of per dialog, so opening the same
 * kind of dialog again overwrites the values the earlier one's listeners read. Server replies come
 * back through BaseApi.OnApiResponseListener callbacks, which update views captured in the
 * listener closures.
 */
package com.zenlavex.startschool.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.stat.StatService;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.ChatRoomRewardEntity;
import com.zenlavex.startschool.entity.GlobalEntity;
import com.zenlavex.common.entity.app.MainPopWindowEntity;
import com.zenlavex.startschool.entity.bean.EmptyBean;
import com.zenlavex.startschool.entity.bean.UpdateBean;
import com.zenlavex.startschool.net.CourseApiNoCookie;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.net.OtherApiNoCookie;
import com.zenlavex.startschool.net.UserApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.AccountLoginActivity;
import com.zenlavex.startschool.ui.BuyMemberActivity;
import com.zenlavex.startschool.ui.MainActivity;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.frag.ChatRoomQuesListFragment;
import com.zenlavex.startschool.ui.studyclass.ImprovingStudentDataActivity;
import com.zenlavex.common.widget.AccountInputLayout;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.startschool.widget.StarBarCanComment;

import com.zenlavex.lib_base.util.TimeCount;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CustomDialogShowMsg {
    /**
     * Written only by showTitleMsg and set back to null before it returns. Its button listeners
     * use the captured dialog and callback, not these fields.
     */
    private static Context mContext;
    private static Activity mActivity;

    /**
     * Shows a message with a confirm button and an optional cancel button, at two thirds of the
     * screen width. An empty title hides the title view and drops the window title. The back key
     * can cancel the dialog, but that path never reaches callBackDialog; only the two buttons call
     * it.
     */
    public static void showTitleMsg(Context context, Activity activity, String title, String content,
                                    String buttonCancleString, String buttonConfirmString,
                                    final CallBackDialog callBackDialog) {

        mContext = context;
        mActivity = activity;

        final Dialog dialog = new Dialog(activity, R.style.IsDelDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_user_logout_dialog, null);

        // requestWindowFeature has to run before setContentView, which is why the title check
        // comes before the content is set.
        if (TextUtils.isEmpty(title)) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        TextView titleTv = (TextView) view.findViewById(R.id.msgtitle);
        TextView contentTv = (TextView) view.findViewById(R.id.msgcontent);
        Button buttonConfirm = (Button) view.findViewById(R.id.logout_back);
        final Button buttonCancel = (Button) view.findViewById(R.id.logout_login);

        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        contentTv.setText(content);



        buttonConfirm.setText(buttonConfirmString);
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs while the dialog is still showing, so it can read the dialog's
                // state before dismiss closes it.
                callBackDialog.onConfirm(dialog);
                dialog.dismiss();
            }
        });

        // Only null hides the second button. An empty string still shows the cancel button, with
        // blank text, and swaps the confirm button's background.
        if (buttonCancleString != null) {
            buttonCancel.setVisibility(View.VISIBLE);
            buttonConfirm.setBackgroundResource(R.drawable.shape_cancle);
            buttonCancel.setText(buttonCancleString);
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBackDialog.onCancel(dialog);
                    dialog.dismiss();
                }
            });
        }

        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            int screenWidth = dm.widthPixels;
            // Integer division happens before the multiply. A 1080 px screen gives 360 * 2 = 720,
            // and a 1081 px screen also gives 720.
            lp.width = (screenWidth / 3) * 2;
            dialogWindow.setAttributes(lp);

            if (dialog != null) {
                dialog.show();
            }

            // Drops the static references once the dialog is shown, so the class no longer points
            // at this context or activity after the call.
            mContext = null;
            mActivity = null;
        }
    }

    /**
     * Shows a full-width sheet pinned to the bottom of the screen, holding two contact strings.
     * Its single button dismisses the sheet and then starts MainActivity, built with the activity
     * and launched through the context. Tapping outside does not close it, but the back key does.
     */
    public static void showSignUpSucessDialog(final Context context, final Activity activity,
                                              String contact1, String contact2) {

        final Dialog dialog = new Dialog(context, R.style.my_alert_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_signup_sucess, null);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            int screenWidth = dm.widthPixels;
            // Full screen width in pixels combined with BOTTOM gravity makes the dialog sit along
            // the bottom edge.
            lp.width = screenWidth;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);

            dialog.show();
        }

        // The texts are filled after show(). The views are already attached, so the new text
        // appears in the showing dialog.
        TextView tv1 = (TextView) view.findViewById(R.id.signupsucess_contact1);
        TextView tv2 = (TextView) view.findViewById(R.id.signupsucess_contact2);

        tv1.setText(contact1);
        tv2.setText(contact2);

        view.findViewById(R.id.baktopage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                Intent intent = new Intent(activity, MainActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * These comment values live for the whole process, not per dialog. tags is filled only by the
     * global-info response. showCommentDialog resets isChange, commentString and commentPre on each
     * open, and commentPre is also cleared after a commit response.
     */
    static String commentString = null, tags[];
    /**
     * Once any tag tap or real text edit sets this, it stays true until the next open, even if the
     * text is later erased.
     */
    static boolean isChange = false;
    static String commentPre = null;

    /**
     * Rating dialog for one course. The star bar sets a rating label, a list of tags is fetched
     * from the server into up to six chips, and the text field tracks free text. Commit sends the
     * rating only when something was chosen or typed (isChange) and at least one star is given.
     * The width is three quarters of the screen, and tapping outside closes it.
     */
    public static void showCommentDialog(final Context context, final AppBaseActivity activity,
                                         final String courseId, final CommitCallBack commitCallBack) {
        commentString = null;
        isChange = false;
        commentPre = null;

        final Dialog dialog = new Dialog(context, R.style.IsDelDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_commentdialog, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        final StarBarCanComment starBarCanComment = (StarBarCanComment) view.findViewById(R.id.commentdialog_starbar);
        final TextView level = (TextView) view.findViewById(R.id.commentdialog_commentlevel);
        final EditText commentEdt = (EditText) view.findViewById(R.id.commentdialog_edit);
        final TextView commitBtn = (TextView) view.findViewById(R.id.commentdialog_commitbtn);

        // Starting at 0 stars means commit is refused with the score prompt until the user picks a
        // rating.
        starBarCanComment.setStarMark(0.0f);
        starBarCanComment.setOnStarChangeListener(new StarBarCanComment.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // The first change switches the bar to whole marks. The label then follows the
                // integer part of the mark, so 3.0 picks the third label. Any value outside 1 to 5
                // leaves the label as it was.
                starBarCanComment.setIntegerMark(true);
                switch ((int) starBarCanComment.getStarMark()) {
                    case 1:
                        level.setText("较差");
                        break;
                    case 2:
                        level.setText("一般");
                        break;
                    case 3:
                        level.setText("良好");
                        break;
                    case 4:
                        level.setText("推荐");
                        break;
                    case 5:
                        level.setText("极佳");
                        break;
                }
            }
        });

        final LinearLayout tagLayout1 = (LinearLayout) view.findViewById(R.id.item_comment_taglayout1);
        final LinearLayout tagLayout2 = (LinearLayout) view.findViewById(R.id.item_comment_taglayout2);
        final TextView tag1 = (TextView) view.findViewById(R.id.item_comment_tag1);
        final TextView tag2 = (TextView) view.findViewById(R.id.item_comment_tag2);
        final TextView tag3 = (TextView) view.findViewById(R.id.item_comment_tag3);
        final TextView tag4 = (TextView) view.findViewById(R.id.item_comment_tag4);
        final TextView tag5 = (TextView) view.findViewById(R.id.item_comment_tag5);
        final TextView tag6 = (TextView) view.findViewById(R.id.item_comment_tag6);


        // Each of the six tag listeners highlights its own chip and resets the other five to the
        // grey style, so only one tag looks selected. The six blocks repeat the same styling, so a
        // style change has to be made in all six.
        tag1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tag1.setBackgroundResource(R.drawable.shape_comment_checked);
                tag2.setBackgroundResource(R.drawable.shape_gray_corner);
                tag3.setBackgroundResource(R.drawable.shape_gray_corner);
                tag4.setBackgroundResource(R.drawable.shape_gray_corner);
                tag5.setBackgroundResource(R.drawable.shape_gray_corner);
                tag6.setBackgroundResource(R.drawable.shape_gray_corner);

                tag1.setTextColor(context.getResources().getColor(R.color.white));
                tag2.setTextColor(context.getResources().getColor(R.color.gray_999));
                tag3.setTextColor(context.getResources().getColor(R.color.gray_999));
                tag4.setTextColor(context.getResources().getColor(R.color.gray_999));
                tag5.setTextColor(context.getResources().getColor(R.color.gray_999));
                tag6.setTextColor(context.getResources().getColor(R.color.gray_999));

                // tagAt gives null when the tags have not loaded or the chip index is past the
                // list. In that case isChange keeps its earlier value, because the tap adds
                // nothing to submit.
                commentPre = tagAt(0);
                isChange = isChange || commentPre != null;
            }
        });

        tag2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tag1.setBackgroundResource(R.drawable.shape_gray_corner);
                tag2.setBackgroundResource(R.drawable.shape_comment_checked);
                tag3.setBackgroundResource(R.drawable.shape_gray_corner);
                tag4.setBackgroundResource(R.drawable.shape_gray_corner);
                tag5.setBackgroundResource(R.drawable.shape_gray_corner);
                tag6.setBackgroundResource(R.drawable.shape_gray_corner);

                tag1.setTextColor(context.getResources().getColor(R.color.gray_999));
                tag2.setTextColor(context.getResources().getColor(R.color.white));
                tag3.setTextColor(context.getResources().getColor(R.color.gray_999));
                tag4.setTextColor(context.getResources().getColor(R.color.gray_999));
                tag5.setTextColor(context.getResources().getColor(R.color.gray_999));
                tag6.setTextColor(context.getResources().getColor(R.color.gray_999));

                commentPre = tagAt(1);
                isChange = isChange || commentPre != null;
            }
        });

        tag3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tag1.setBackgroundResource(R.drawable.shape_gray_corner);
                tag2.setBackgroundResource(R.drawable.shape_gray_corner);
                tag3.setBackgroundResource(R.drawable.shape_comment_checked);
                tag4.setBackgroundResource(R.drawable.shape_gray_corner);
                tag5.setBackgroundResource(R.drawable.shape_gray_corner);
                tag6.setBackgroundResource(R.drawable.shape_gray_corner);

                tag1.setTextColor(context.getResources().getColor(R.color.gray_999));
                tag2.setTextColor(context.getResources().getColor(R.color.gray_999));
                tag3.setTextColor(context.getResources().getColor(R.color.white));
                tag4.setTextColor(context.getResources().getColor(R.color.gray_999));
                tag5.setTextColor(context.getResources().getColor(R.color.gray_999));
                tag6.setTextColor(context.getResources().getColor(R.color.gray_999));

                commentPre = tagAt(2);
                isChange = isChange || commentPre != null;
            }
        });

        tag4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tag1.setBackgroundResource(R.drawable.shape_gray_corner);
                tag2.setBackgroundResource(R.drawable.shape_gray_corner);
                tag3.setBackgroundResource(R.drawable.shape_gray_corner);
                tag4.setBackgroundResource(R.drawable.shape_comment_checked);
                tag5.setBackgroundResource(R.drawable.shape_gray_corner);
                tag6.setBackgroundResource(R.drawable.shape_gray_corner);

                tag1.setTextColor(context.getResources().getColor(R.color.gray_999));
                tag2.setTextColor(context.getResources().getColor(R.color.gray_999));
                tag3.setTextColor(context.getResources().getColor(R.color.gray_999));
                tag4.setTextColor(context.getResources().getColor(R.color.white));
                tag5.setTextColor(context.getResources().getColor(R.color.gray_999));
                tag6.setTextColor(context.getResources().getColor(R.color.gray_999));

                commentPre = tagAt(3);
                isChange = isChange || commentPre != null;
            }
        });

        tag5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tag1.setBackgroundResource(R.drawable.shape_gray_corner);
                tag2.setBackgroundResource(R.drawable.shape_gray_corner);
                tag3.setBackgroundResource(R.drawable.shape_gray_corner);
                tag4.setBackgroundResource(R.drawable.shape_gray_corner);
                tag5.setBackgroundResource(R.drawable.shape_comment_checked);
                tag6.setBackgroundResource(R.drawable.shape_gray_corner);

                tag1.setTextColor(context.getResources().getColor(R.color.gray_999));
                tag2.setTextColor(context.getResources().getColor(R.color.gray_999));
                tag3.setTextColor(context.getResources().getColor(R.color.gray_999));
                tag4.setTextColor(context.getResources().getColor(R.color.gray_999));
                tag5.setTextColor(context.getResources().getColor(R.color.white));
                tag6.setTextColor(context.getResources().getColor(R.color.gray_999));

                commentPre = tagAt(4);
                isChange = isChange || commentPre != null;
            }
        });

        tag6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tag1.setBackgroundResource(R.drawable.shape_gray_corner);
                tag2.setBackgroundResource(R.drawable.shape_gray_corner);
                tag3.setBackgroundResource(R.drawable.shape_gray_corner);
                tag4.setBackgroundResource(R.drawable.shape_gray_corner);
                tag5.setBackgroundResource(R.drawable.shape_gray_corner);
                tag6.setBackgroundResource(R.drawable.shape_comment_checked);

                tag1.setTextColor(context.getResources().getColor(R.color.gray_999));
                tag2.setTextColor(context.getResources().getColor(R.color.gray_999));
                tag3.setTextColor(context.getResources().getColor(R.color.gray_999));
                tag4.setTextColor(context.getResources().getColor(R.color.gray_999));
                tag5.setTextColor(context.getResources().getColor(R.color.gray_999));
                tag6.setTextColor(context.getResources().getColor(R.color.white));

                commentPre = tagAt(5);
                isChange = isChange || commentPre != null;
            }
        });

        // Tags are fetched again on every open, and the reply overwrites the static tags array. If
        // the request fails, the tag rows keep their layout visibility and tags keeps whatever an
        // earlier open stored.
        CourseApiNoCookie.getInstance().getGlobalInfo("tg",
                new BaseApi.OnApiResponseListener<GlobalEntity>() {
            @Override
            public void onApiResponse(ApiEntity<GlobalEntity> result) {
                if (result.isOk()) {

                    // String.split drops trailing empty pieces. "a,b,c" gives 3 tags, an empty
                    // string gives one empty tag, and only a string made of commas, such as ",,",
                    // gives length 0.
                    tags = result.getResult().getGradeTags().split(",");

                    if (tags == null || tags.length <= 0) {
                        tagLayout1.setVisibility(View.GONE);
                        tagLayout2.setVisibility(View.GONE);
                    } else {
                        tagLayout1.setVisibility(View.VISIBLE);
                        // Four to six tags fill both rows, with the second row shown. For example,
                        // 5 tags fill chips 1 to 5. Seven or more pass this check, but
                        // showTagsOuter3 has no branch for them, so the chips keep their layout
                        // text.
                        if (tags.length > 3) {
                            showTagsOuter3(tag1, tag2, tag3, tag4, tag5, tag6, tags);
                            tagLayout2.setVisibility(View.VISIBLE);
                        } else {
                            showTagsWithin3(tag1, tag2, tag3, tags);
                            tagLayout2.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        commentEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies the field text on every edit, so commentString always holds the current
                // text that the commit checks use.
                commentString = commentEdt.getText().toString();

                // With a tag chosen, any edit counts as a change. Without a tag, only non-empty
                // text that differs from the hint does, so typing text equal to the hint does not
                // enable commit.
                if (!TextUtils.isEmpty(commentPre)) {
                    isChange = true;
                } else {
                    if (!TextUtils.isEmpty(commentString) &&
                            !commentString.equals(commentEdt.getHint().toString())) {
                        isChange = true;
                    }
                }
            }
        });

        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both conditions must hold. The branches below choose which error to show, and
                // when both fail the empty-comment message wins because it is checked first.
                if (isChange && starBarCanComment.getStarMark() >= 1) {

                    // The checks below run in order, and a later match overrides an earlier one.
                    // With tag "A" and text "good", comment is "good". With tag "A" and empty
                    // text, or text equal to the hint, comment is "A". With no tag, comment is the
                    // raw field text, which is empty if the user cleared it after typing. The tag
                    // itself is also sent as its own argument.
                    String comment = "";

                    if (!TextUtils.isEmpty(commentPre) &&
                            !TextUtils.isEmpty(commentString) && !commentString.equals(commentEdt.getHint().toString())) {
                        comment = commentEdt.getText().toString();
                    }

                    if (!TextUtils.isEmpty(commentPre) && TextUtils.isEmpty(commentString)) {
                        comment = commentPre;
                    }

                    if (!TextUtils.isEmpty(commentPre) && !TextUtils.isEmpty(commentString) &&
                            commentString.equals(commentEdt.getHint().toString())) {
                        comment = commentPre;
                    }

                    if (commentPre == null) {
                        comment = commentEdt.getText().toString();
                    }

                    // The rating goes out as a whole-number string, so a mark of 4.0 is sent as
                    // "4".
                    CourseApis.getInstance(context, activity).courseComment("tag", courseId, comment,
                            String.valueOf((int) starBarCanComment.getStarMark()), commentPre,
                            new BaseApi.OnApiResponseListener<String>() {
                        @Override
                        public void onApiResponse(ApiEntity<String> result) {
                            if (result.isOk()) {
                                // The rating dialog is closed only inside the toast's haveShow
                                // callback, which also tells the caller that the commit succeeded.
                                CustomToastDialog.showCustomToastDialogOk("评论已提交", activity,
                                        new CustomToastDialog.DialogOkHaveShowListener() {
                                    @Override
                                    public void haveShow(CustomToastDialog customDialog) {
                                        customDialog.dismiss();
                                        dialog.dismiss();
                                        commitCallBack.onCommitSuccess();
                                    }
                                });
                            } else {

                                // Server code 50101 gets a fixed message. Every other failure
                                // shows the result's toString().
                                if (result.getCode() == 50101) {
                                    CustomToastDialog.showCustomToastDialogError("你还未学习过该课程", context);
                                } else {
                                    CustomToastDialog.showCustomToastDialogError(result.toString(), context);
                                }
                            }

                            // Cleared after every reply, success or failure. A later commit from
                            // the same dialog therefore carries a tag only if one is tapped again,
                            // even though the chip still looks selected.
                            commentPre = null;
                        }
                    });
                } else if (!isChange) {
                    CustomToastDialog.showCustomToastDialogError("评论不能为空", context);
                } else if (starBarCanComment.getStarMark() < 1) {
                    CustomToastDialog.showCustomToastDialogError("您还未打分呢", context);
                }
            }
        });
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            int screenWidth = dm.widthPixels;
            // Three quarters of the width, with the division first. A 1080 px screen gives 270 * 3
            // = 810.
            lp.width = (screenWidth / 4) * 3;
            dialogWindow.setAttributes(lp);
            dialog.show();
        }
    }

    /**
     * Shows an image pop-up with a close icon, at the layout's own size. A tap on the image does
     * nothing when mainAdCallBack is null. Otherwise it dismisses the pop-up, opens the login
     * screen for certain open types, and then passes the open type, open info, live course type
     * and player type to the callback.
     */
    public static void showMainPopWindow(final Context context, final AppBaseActivity activity,
                                         final MainPopWindowEntity.IndexPopupBean indexPopupBean,
                                         final MainAdCallBack mainAdCallBack) {
        final Dialog dialog = new Dialog(context, R.style.IsDelDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_mainpopwindow, null);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        RoundedImageView img = (RoundedImageView) view.findViewById(R.id.main_popwindow_img);
        IconTextView closeTv = (IconTextView) view.findViewById(R.id.main_popwindow_close);

        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ImageLoaderHelper.showImage(activity, img, indexPopupBean.getImageUrl(), R.drawable.loading_bg);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mainAdCallBack != null) {
                    dialog.dismiss();
                    // Open types 2, 4, 16, 17 and 18 start AccountLoginActivity before the
                    // callback runs. All other types go straight to the callback.
                    switch (indexPopupBean.getOpenType()) {
                        case 2:
                        case 4:
                        case 16:
                        case 17:
                        case 18:
                            activity.startActivity(AccountLoginActivity.class);
                            break;
                    }

                    mainAdCallBack.onAdBack(indexPopupBean.getOpenType(), indexPopupBean.getOpenInfo(),
                            indexPopupBean.getLiveCourseType(), indexPopupBean.getPlayerType());
                }
            }
        });

        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            dialog.show();
        }
    }

    /**
     * Fills chips for exactly 4, 5 or 6 tags. Chips 1 and 4 only get text and rely on their layout
     * visibility. With 4 tags chip 5 is hidden and chip 6 is left as inflated. Any other length
     * changes nothing.
     */
    private static void showTagsOuter3(TextView tag1, TextView tag2, TextView tag3,
                                       TextView tag4, TextView tag5, TextView tag6, String[] tags) {

        if (tags.length == 4) {
            tag1.setText(tags[0]);
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(tags[1]);
            tag3.setVisibility(View.VISIBLE);
            tag3.setText(tags[2]);
            tag4.setText(tags[3]);
            tag5.setVisibility(View.GONE);
        }

        if (tags.length == 5) {
            tag1.setText(tags[0]);
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(tags[1]);
            tag3.setVisibility(View.VISIBLE);
            tag3.setText(tags[2]);
            tag5.setVisibility(View.VISIBLE);
            tag4.setText(tags[3]);
            tag5.setText(tags[4]);
        }

        if (tags.length == 6) {
            tag1.setText(tags[0]);
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(tags[1]);
            tag3.setVisibility(View.VISIBLE);
            tag3.setText(tags[2]);
            tag4.setText(tags[3]);
            tag5.setVisibility(View.VISIBLE);
            tag5.setText(tags[4]);
            tag6.setVisibility(View.VISIBLE);
            tag6.setText(tags[5]);
        }
    }

    /**
     * Handles 1, 2 or 3 tags, hiding the unused chips in the first row. Any other length changes
     * nothing.
     */
    private static void showTagsWithin3(TextView tag1, TextView tag2, TextView tag3, String[] tags) {
        if (tags.length == 1) {
            tag1.setText(tags[0]);
            tag2.setVisibility(View.GONE);
            tag3.setVisibility(View.GONE);
        }

        if (tags.length == 2) {
            tag1.setText(tags[0]);
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(tags[1]);
            tag3.setVisibility(View.GONE);
        }

        if (tags.length == 3) {
            tag1.setText(tags[0]);
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(tags[1]);
            tag3.setVisibility(View.VISIBLE);
            tag3.setText(tags[2]);
        }
    }

    /**
     * Bounds the lookup by the loaded array, so index 5 with four tags returns null instead of
     * throwing. Callers only pass 0 to 5, and negative indexes are not checked.
     */
    private static String tagAt(int index) {
        return tags != null && index < tags.length ? tags[index] : null;
    }

    /**
     * Offers membership, addressing the stored nickname or a default word when the nickname is
     * empty or a single space. The open button starts the purchase page, records a StatService
     * event and then dismisses the dialog.
     */
    public static void showOpenMemberDialog(Context context, final Activity activity) {
        final Dialog dialog = new Dialog(context, R.style.IsDelDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_player_toopenmember, null);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        TextView nickTv = (TextView) view.findViewById(R.id.openmemberdialog_nickname);
        nickTv.setText(TextUtils.isEmpty(PMNewsSpf.getInstance().getNickName())
                || " ".equals(PMNewsSpf.getInstance().getNickName()) ? "宝宝" : PMNewsSpf.getInstance().getNickName());
        TextView openTv = (TextView) view.findViewById(R.id.openmemberdialog_btn);
        TextView closeTv = (TextView) view.findViewById(R.id.openmemberdialog_close);

        openTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BuyMemberActivity.showPage(activity, false);
                StatService.trackCustomKVEvent(activity, "member_open_courseDetail", null);
                dialog.dismiss();
            }
        });

        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            // Showing a dialog for a finishing activity raises a window token error, so show is
            // skipped in that case.
            if (!activity.isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * Shows a gift image that can be tapped. A tap does nothing when giftCallBack is null.
     * Otherwise it dismisses the dialog, starts the login screen through appBaseActivity, calls
     * the callback and records a StatService event, in that order.
     */
    public static void showGiftDialog(final Context context, Activity activity, final AppBaseActivity appBaseActivity,
                                      MainPopWindowEntity.GiftInfoBean giftInfoBean, final GiftCallBack giftCallBack) {
        final Dialog dialog = new Dialog(context, R.style.IsDelDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_gift_dialog, null);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        TextView closeTv = (TextView) view.findViewById(R.id.giftdialog_close);
        RoundedImageView roundedImageView = (RoundedImageView) view.findViewById(R.id.giftdialog_img);

        ImageLoaderHelper.showImage(activity, roundedImageView, giftInfoBean.getImageUrl(), R.drawable.loading_bg);

        roundedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (giftCallBack != null) {
                    dialog.dismiss();
                    appBaseActivity.startActivity(AccountLoginActivity.class);
                    giftCallBack.onGiftBack();
                    StatService.trackCustomKVEvent(context, "homepage_gift_dialog", null);
                }
            }
        });

        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.show();
        }
    }

    /**
     * Shows the upgrade notes. The update button turns the log entry into an UpdateBean with
     * version, download URL, tips and a force flag, closes the dialog and hands the bean to
     * UpdateHelper.update.
     */
    public static void showUpdateDialog(final Context context, Activity activity, final AppBaseActivity appBaseActivity,
                                        final MainPopWindowEntity.AppUpgradeLogBean appUpgradeLogBean) {
        final Dialog dialog = new Dialog(context, R.style.IsDelDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_update_dialog, null);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        TextView contentTv = (TextView) view.findViewById(R.id.updatedialog_content);
        contentTv.setText(appUpgradeLogBean.getContent());
        TextView closeTv = (TextView) view.findViewById(R.id.updatedialog_close);
        ImageView updateTv = (ImageView) view.findViewById(R.id.updatedialog_btn);

        updateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateBean updateBean = new UpdateBean();
                updateBean.setCurVersion(appUpgradeLogBean.getVersion());
                updateBean.setDownUrl(appUpgradeLogBean.getUrl());
                boolean isForceUpdate = false;
                // isForceUpdate is a local set to false, so this dialog always sends a force flag
                // of 0.
                updateBean.setIsForceUpdate(isForceUpdate ? 1 : 0);
                updateBean.setTips(appUpgradeLogBean.getContent());

                dialog.dismiss();
                UpdateHelper.update(context, updateBean);
                StatService.trackCustomKVEvent(context, "homepage_update_dialog", null);
            }
        });

        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.show();
        }
    }

    /*
     * 直播间
     */
    public static void showChatRoomReward(final Context context, final Activity activity, String teacherNick,
                                          String teacherImg, String roomId, final int moneyPos,
                                          final ChatRoomRewarcCallBack chatRoomRewarcCallBack) {
        // Reward dialog for a live room. The teacher's name and avatar are shown, the amounts are
        // fetched into a grid with moneyPos preselected, and a tap on an amount records it in the
        // static money and selectPos fields. The pay-type link opens the second picker, and the
        // reward button either reports the choice or sends a logged-out user to login.
        final Dialog dialog = new Dialog(context, R.style.IsDelDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_liveplayer_rewarddialog, null);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        TextView nickTv = (TextView) view.findViewById(R.id.layout_liveplayer_reward_nickname);
        nickTv.setText(teacherNick);
        CircleImageView circleImageView = (CircleImageView) view.findViewById(R.id.layout_liveplayer_reward_teacherimg);
        ImageLoaderUtils.showHeaderImg(activity, circleImageView, teacherImg);
        final TextView desTv = (TextView) view.findViewById(R.id.layout_liveplayer_reward_des);
        final TextView payTypeTv = (TextView) view.findViewById(R.id.layout_liveplayer_reward_default_paytv);
        // A stored pay type of 0 picks the first label. Any other value picks the second.
        payTypeTv.setText(PMNewsSpf.getInstance().getChatRoomPayType() == 0 ? "使用微信支付付款，" : "使用支付宝支付付款，");

        TextView closeTv = (TextView) view.findViewById(R.id.layout_liveplayer_reward_close);

        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final GridView gridView = (GridView) view.findViewById(R.id.layout_liveplayer_reward_gridview);
        // Shared by the reply listener, which fills it, and the item click listener, which changes
        // the selected flags. It stays empty until the reply arrives.
        final List<ChatRoomRewardEntity.MoneyBean> moneyBeanList = new ArrayList<>();


        CourseApiNoCookie.getInstance().getChatRoomRewardInfo("chatroomreward", new BaseApi.OnApiResponseListener<ChatRoomRewardEntity>() {
            @Override
            public void onApiResponse(ApiEntity<ChatRoomRewardEntity> result) {

                if (result.isOk()) {

                    List<Integer> moneys = new ArrayList<>();

                    desTv.setText(result.getResult().getRewardWord());
                    moneys = result.getResult().getRewardMoney();

                    // Marks only index moneyPos as selected. Amounts [2, 5, 10] with moneyPos 1
                    // tick 5, and a moneyPos outside the list ticks none. The static money and
                    // selectPos are not updated here, so they keep earlier values until an item is
                    // tapped.
                    for (int i = 0; i < moneys.size(); i++) {

                        ChatRoomRewardEntity.MoneyBean moneyBean = new ChatRoomRewardEntity.MoneyBean();
                        moneyBean.setHaveSelected(i == moneyPos ? true : false);
                        moneyBean.setMoney(moneys.get(i));
                        moneyBeanList.add(moneyBean);
                    }

                    rewardGridAdapter = new RewardGridAdapter(moneyBeanList, context);
                    gridView.setAdapter(rewardGridAdapter);
                }
            }
        });


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Stores the tapped amount as a string, so 10 becomes "10", along with its grid
                // index. The reward button later passes both to the callback.
                money = String.valueOf(moneyBeanList.get(position).getMoney());
                selectPos = position;
                moneyBeanList.get(position).setHaveSelected(true);
                for (int i = 0; i < moneyBeanList.size(); i++) {
                    if (i != position) {
                        moneyBeanList.get(i).setHaveSelected(false);
                    }
                }
                // Builds and sets a fresh adapter over the same list on each tap. setAdapter
                // redraws the grid, so the tick moves to the tapped cell.
                RewardGridAdapter rewardGridAdapter = new RewardGridAdapter(moneyBeanList, context);
                gridView.setAdapter(rewardGridAdapter);
                rewardGridAdapter.notifyDataSetChanged();
            }
        });

        final TextView changePay = (TextView) view.findViewById(R.id.layout_liveplayer_reward_paychange);
        changePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resolves to the pay-type overload by the callback type. The other method with
                // this name takes a LivePlayPosCallBack and shows a different layout.
                CustomDialogShowMsg.showChatRoomRewardPayDialog(context, activity,
                        new ChatRoomRewarcPayCallBack() {
                    @Override
                    public void onConfirm(int payType) {
                        // Saves the pay type, then reads it back, so the label reflects the stored
                        // value that the reward button will send.
                        PMNewsSpf.getInstance().updateChatRoomPayType(payType);
                        payTypeTv.setText(PMNewsSpf.getInstance().getChatRoomPayType() ==
                                0 ? "使用微信支付付款，" : "使用支付宝支付付款，");
                    }
                });
            }
        });

        TextView rewardPay = (TextView) view.findViewById(R.id.layout_liveplayer_reward_rewardbtn);
        rewardPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked at tap time. The reward dialog is not dismissed here; it is
                // passed to the callback together with the amount, index and pay type as "0" or
                // "1".
                boolean isLogin = PMNewsSpf.getInstance().isUserLogin();
                if (isLogin) {
                    chatRoomRewarcCallBack.onConfirm(dialog, money, selectPos,
                            String.valueOf(PMNewsSpf.getInstance().getChatRoomPayType()));

                } else {
                    Intent intent = new Intent(activity, AccountLoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });

        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.show();
        }
    }

    /**
     * Pay-type picker. Back only dismisses, while each row dismisses and then reports 0 for the
     * first row or 1 for the second.
     */
    public static void showChatRoomRewardPayDialog(Context context, Activity activity, final ChatRoomRewarcPayCallBack rewarcPayCallBack) {
        final Dialog dialog = new Dialog(context, R.style.IsDelDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_liveplayer_payways, null);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        TextView backTv = (TextView) view.findViewById(R.id.liveplayer_pay_back);

        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        LinearLayout wechatLayout = (LinearLayout) view.findViewById(R.id.liveplayer_pay_wechat);
        LinearLayout zfbLayout = (LinearLayout) view.findViewById(R.id.liveplayer_pay_zfb);

        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                rewarcPayCallBack.onConfirm(0);
            }
        });

        zfbLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                rewarcPayCallBack.onConfirm(1);
            }
        });

        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.show();
        }
    }

    /**
     * The phone-binding state lives in static fields, because the shared listeners below are
     * static singletons. showBindPhoneDialog rewires the views and callback on each call, while
     * phoneeditsucess and the entered strings survive from one open to the next.
     */
    private static EditText phoneEdt, smsEdt;
    private static Button timeBtn;
    private static TextView confirmBtn;
    private static String phoneString, smsString;
    private static BindPhoneCallBack bindPhoneCallBack;
    private static TimeCount timeCount;
    /**
     * showBindPhoneDialog and showChatRoomQuesListDialog both assign this field, so the later of
     * the two decides which activity bindPhone and the question listener use.
     */
    private static Activity activity;
    private static boolean phoneeditsucess = false; //验证手机号是否成功
    private static boolean smsFoucs = false; //验证码输入框是否获得焦点

    /**
     * Shows the phone-binding dialog first, then looks up its views and attaches the shared static
     * watcher and listeners. Those listeners read the static fields this call has just assigned.
     */
    public static void showBindPhoneDialog(Context context, Activity activity1,
                                           BindPhoneCallBack bindPhoneCallBack1) {
        final Dialog dialog = new Dialog(context, R.style.IsDelDialog);

        activity = activity1;
        bindPhoneCallBack = bindPhoneCallBack1;

        View view = LayoutInflater.from(context).inflate(R.layout.layout_liveplay_bindphone, null);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            activity1.getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.show();
        }

        // The phone field is the EditText inside an AccountInputLayout, so watchers and focus
        // changes attach to the inner field.
        phoneEdt = ((AccountInputLayout) view.findViewById(R.id.liveplay_bindphone_phoneedt)).getEditText();
        smsEdt = (EditText) view.findViewById(R.id.liveplay_bindphone_code_edt);
        timeBtn = (Button) view.findViewById(R.id.liveplay_bindphone_countdown);
        confirmBtn = (TextView) view.findViewById(R.id.liveplay_bindphone_btn);

        phoneEdt.addTextChangedListener(textWatcher);
        smsEdt.addTextChangedListener(textWatcher);

        smsEdt.setOnFocusChangeListener(onFocusChangeListener);
        phoneEdt.setOnFocusChangeListener(onFocusChangeListener);
        timeBtn.setOnFocusChangeListener(onFocusChangeListener);

        timeBtn.setOnClickListener(onClickListener);
        confirmBtn.setOnClickListener(onClickListener);
    }

    /**
     * A single focus listener, shared by three views and branching on the view id. When the code
     * field gains focus, an 11-character phone that has not yet passed is validated, a phone that
     * already passed enables the countdown button, and anything else disables it. Losing focus on
     * the code field changes nothing.
     */
    static View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            switch (view.getId()) {
                case R.id.liveplay_bindphone_phoneedt:
                    smsFoucs = false;
                    break;
                case R.id.liveplay_bindphone_code_edt:
                    if (b) {
                        smsFoucs = true;
                        if (!TextUtils.isEmpty(phoneString) && phoneString.length() == 11 && !phoneeditsucess) {
                            realCheckPhone();
                        } else if (phoneeditsucess) {
                            timeBtn.setEnabled(true);
                        } else {
                            timeBtn.setEnabled(false);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Countdown button: the phone is first checked with phoneRealTime, and only an OK reply starts
     * the countdown, moves focus to the code field and requests the SMS. Confirm button: calls
     * bindPhone with the current statics, without any local check.
     */
    static View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.liveplay_bindphone_countdown:
                    OtherApiNoCookie.getInstance().phoneRealTime("phoneexist", phoneString,
                            new BaseApi.OnApiResponseListener<String>() {
                        @Override
                        public void onApiResponse(ApiEntity<String> result) {
                            /*
                             * 手机验证
                             */
                            if (result.isOk()) {
                                // The countdown is bound to timeBtn and is created anew for each
                                // successful phone check.
                                timeCount = new TimeCount(timeBtn);
                                timeCount.start();

                                smsEdt.requestFocus();

                                //获取验证码
                                OtherApiNoCookie.getInstance().getNumSms("getsms", phoneString,
                                        new BaseApi.OnApiResponseListener<EmptyBean>() {
                                    @Override
                                    public void onApiResponse(ApiEntity<EmptyBean> result) {
                                        if (result.isOk() && result != null) {
                                            CustomToastDialog.showCustomToastDialogOk("验证码已发送到手机",
                                                    activity, new CustomToastDialog.DialogOkHaveShowListener() {
                                                @Override
                                                public void haveShow(final CustomToastDialog customDialog) {
                                                    // The Handler binds to the looper of the thread
                                                    // running haveShow. After 3000 ms it closes the
                                                    // success toast unless that toast is already gone.
                                                    Handler handler = new Handler();

                                                    handler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (customDialog != null) {
                                                                customDialog.dismiss();
                                                            }
                                                        }
                                                    }, 3000);
                                                }
                                            });
                                        } else {

                                            if (result != null)
                                                CustomToastDialog.showCustomToastDialogError(result.getMsg(),
                                                        activity);
                                        }
                                    }
                                });
                            } else {
                                // On a failed phone check the message shown is the string payload
                                // from getResult(), not getMsg().
                                CustomToastDialog.showCustomToastDialogError(result.getResult(), activity);
                            }
                        }
                    });
                    break;
                case R.id.liveplay_bindphone_btn:
                    bindPhone();
                    break;
            }
        }
    };

    /*
        记录输入的手机号和验证码
     */
    static TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The same watcher sits on both fields, so an edit to either one refreshes both
            // strings.
            phoneString = VerifyTool.getInputStr(phoneEdt);
            smsString = VerifyTool.getInputStr(smsEdt);
        }
    };

    /**
     * Keeps phoneeditsucess and the countdown button's enabled state in step. A valid mobile
     * number sets true and enabled, while an empty or invalid one sets false and disabled.
     */
    private static void realCheckPhone() {
        if (!TextUtils.isEmpty(phoneString) && VerifyTool.isMobileNO(phoneString)) {
            phoneeditsucess = true;
            timeBtn.setEnabled(true);
        } else if (TextUtils.isEmpty(phoneString)) {
            phoneeditsucess = false;
            timeBtn.setEnabled(false);
        } else if (!VerifyTool.isMobileNO(phoneString)) {
            phoneeditsucess = false;
            timeBtn.setEnabled(false);
        }
    }

    /**
     * Sends the stored phone and code to the binding endpoint. Success calls onSucess. Failure
     * calls onFail and then shows the server message. The dialog is not dismissed here.
     */
    static void bindPhone() {
        UserApis.getInstance(activity, activity).weChatBindPhone("bindphone",
                phoneString, smsString, new BaseApi.OnApiResponseListener<EmptyBean>() {
            @Override
            public void onApiResponse(ApiEntity<EmptyBean> result) {
                if (result.isOk()) {
                    bindPhoneCallBack.onSucess();
                } else {
                    bindPhoneCallBack.onFail();
                    CustomToastDialog.showCustomToastDialogError(result.getMsg(),
                            activity);
                }
            }
        });
    }

    /**
     * Overload that asks where playback should resume. The first option reports 1 and the second
     * reports 0, and each dismisses before calling back. Views are wired after show.
     */
    public static void showChatRoomRewardPayDialog(Context context, final Activity activity,
                                                   final LivePlayPosCallBack livePlayPosCallBack) {
        final Dialog dialog = new Dialog(context, R.style.IsDelDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_liveplayer_progressdialog, null);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.show();
        }


        TextView pro1 = (TextView) view.findViewById(R.id.layout_liveplayer_progress_tv1);
        TextView pro2 = (TextView) view.findViewById(R.id.layout_liveplayer_progress_tv2);

        pro1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                livePlayPosCallBack.onConfirm(1);
            }
        });

        pro2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                livePlayPosCallBack.onConfirm(0);
            }
        });
    }

    /**
     * Views and ids for the question-list dialog. They are reassigned on each open and read by
     * onClickListenerQues and the send request.
     */
    private static LinearLayout containerLayout, refreshLayout, sendLayout;
    private static ChatRoomQuesListFragment chatRoomQuesListFragment;
    private static EditText quesEdt;
    private static TextView sendTv;
    private static String courseId, liveRoomId, nimRoomId, quesString;

    /**
     * Shows a full-width sheet at the bottom holding a ChatRoomQuesListFragment built from the
     * role flags and room ids. Teachers and hosts see only the list, while other users also get
     * refresh and send controls. courseId is kept only in a static field for the send request and
     * is not put into the fragment's arguments.
     */
    public static void showChatRoomQuesListDialog(Context context, FragmentActivity activity,
                                                  boolean isTeacher, boolean isHost, String courseId1,
                                                  String liveRoomId1, String nimRoomId1) {

        courseId = courseId1;
        liveRoomId = liveRoomId1;
        nimRoomId = nimRoomId1;
        // the question listener below shows toasts and sends requests through this activity
        CustomDialogShowMsg.activity = activity;

        // Assigns the static dialog field rather than a local, because the shared close handler
        // dismisses it through that field.
        dialog = new Dialog(context, R.style.IsDelDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.act_chatroom_queslist, null);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            int screenWidth = dm.widthPixels;
            lp.width = screenWidth;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);

            dialog.show();
        }

        chatRoomQuesListFragment = new ChatRoomQuesListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTeacher", isTeacher);
        bundle.putBoolean("isHost", isHost);
        bundle.putString("liveRoomId", liveRoomId1);
        bundle.putString("nimRoomId", nimRoomId1);

        chatRoomQuesListFragment.setArguments(bundle);

        // The fragment goes through the activity's support FragmentManager, which finds containers
        // only in the activity's views. So it is added without one, at once, and its view is put
        // into the dialog's container.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        containerLayout = (LinearLayout) view.findViewById(R.id.lly_question_list_container);
        fragmentManager.beginTransaction().add(chatRoomQuesListFragment, null).commitNow();
        // getView() is already set here only because commitNow ran synchronously. A plain commit
        // would add the fragment later, and this call would get null.
        containerLayout.addView(chatRoomQuesListFragment.getView());

        view.findViewById(R.id.itv_close_chat_room_question).setOnClickListener(onClickListenerQues);

        refreshLayout = (LinearLayout) view.findViewById(R.id.lly_refresh_question_list);
        refreshLayout.setOnClickListener(onClickListenerQues);
        sendLayout = (LinearLayout) view.findViewById(R.id.lly_chat_room_question_send);
        sendTv = (TextView) view.findViewById(R.id.tv_send_chat_room_question);
        sendTv.setOnClickListener(onClickListenerQues);
        quesEdt = (EditText) view.findViewById(R.id.et_question);
        quesEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps quesString current, and the send check reads it.
                quesString = VerifyTool.getInputStr(quesEdt);
            }
        });

        if (isTeacher || isHost) {
            // For teachers and hosts the refresh and send rows are hidden and the container has no
            // padding. Other users get 44 px of bottom padding; setPadding takes pixels, not dp.
            containerLayout.setPadding(0, 0, 0, 0);
            refreshLayout.setVisibility(View.GONE);
            sendLayout.setVisibility(View.GONE);
        } else {
            containerLayout.setPadding(0, 0, 0, 44);
            sendLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by the close icon, the refresh row and the send button, and dispatched by view id.
     * Close acts on the static dialog, and refresh and send act on the fragment and ids from the
     * latest open.
     */
    static View.OnClickListener onClickListenerQues = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.itv_close_chat_room_question:
                    dialog.dismiss();
                    break;
                case R.id.lly_refresh_question_list:
                    refreshList();
                    break;
                case R.id.tv_send_chat_room_question:

                    // Checks the text captured by the watcher. Nothing is sent when it is empty.
                    if (TextUtils.isEmpty(quesString)) {
                        Toast.makeText(activity, "问题不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        // Disabled to block repeat sends. It is enabled again in the success toast
                        // callback, which also clears the field and refreshes the list, or right
                        // after a failed request.
                        sendTv.setEnabled(false);
                        // Sends the question together with the courseId and liveRoomId stored by
                        // the latest open.
                        CourseApis.getInstance(activity, activity).ChatRoomCommitQues("ttt",
                                courseId, liveRoomId, quesString,
                                new BaseApi.OnApiResponseListener<EmptyBean>() {
                            @Override
                            public void onApiResponse(ApiEntity<EmptyBean> result) {
                                if (result.isOk()) {
                                    // Clearing the field fires the watcher, so quesString is empty
                                    // again before the next send.
                                    quesEdt.setText("");
                                    CustomToastDialog.showCustomToastDialogOk("提交成功!", activity,
                                            new CustomToastDialog.DialogOkHaveShowListener() {
                                        @Override
                                        public void haveShow(CustomToastDialog customDialog) {
                                            customDialog.dismiss();
                                            sendTv.setEnabled(true);
                                            refreshList();
                                        }
                                    });
                                } else {
                                    sendTv.setEnabled(true);
                                    CustomToastDialog.showCustomToastDialogError(result.toString(), activity);
                                }
                            }
                        });
                    }
                    break;
            }
        }
    };

    private static void refreshList() {
        // Refreshes the fragment created by the latest showChatRoomQuesListDialog. Both refresh
        // paths run only after that method has assigned it.
        chatRoomQuesListFragment.startPageRefresh();
    }

    /**
     * Reward selection state. money starts as "2" and selectPos as 0, and the reward callback
     * receives these values if no amount has been tapped since the class loaded.
     */
    private static RewardGridAdapter rewardGridAdapter;
    private static Dialog dialog;
    private static String money = "2";
    private static int selectPos = 0;

    /**
     * Shows a prompt that neither the back key nor an outside tap can dismiss. It formats the tip
     * with the class name, and its button opens the profile page without closing the prompt. The
     * dialog is returned so the caller can dismiss it later.
     */
    public static Dialog showImproveDetailDialog(final Context context, final Activity activity, final String className) {
        final Dialog dialog = new Dialog(context, R.style.IsDelDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_improve_detail_dialog, null);

        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.show();
        }

        String tipStr = context.getResources().getString(R.string.dialog_improve_tips);
        TextView tvTips = (TextView) view.findViewById(R.id.tv_tips);
        // The tip resource is used as a String.format pattern, so it needs a format specifier for
        // className to appear.
        tvTips.setText(String.format(tipStr, className));

        TextView tvGoImprove = (TextView) view.findViewById(R.id.tv_go_improve);
        tvGoImprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImprovingStudentDataActivity.showPage(context, className);
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // A first back press finishes the activity and returns false. Repeated back events
                // and all other keys return true, which consumes them.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    activity.finish();
                    return false;
                } else
                    return true;
            }
        });
        return dialog;
    }

    /**
     * Grid adapter over the reward amounts. It keeps the list reference it is given, so selection
     * changes made to that list show up the next time a cell is drawn.
     */
    static class RewardGridAdapter extends BaseAdapter {

        private List<ChatRoomRewardEntity.MoneyBean> moneyBeanList;
        private Context context;

        public RewardGridAdapter(List<ChatRoomRewardEntity.MoneyBean> moneyBeanList, Context context) {
            this.moneyBeanList = moneyBeanList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return moneyBeanList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public ChatRoomRewardEntity.MoneyBean getItem(int position) {
            return moneyBeanList.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Inflates a cell only when no recycled view is offered and caches its two child views
            // in the tag, so recycled cells skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_liveplayer_reward_grid, null);

                holder.moneyTv = (TextView) convertView.findViewById(R.id.item_liveplayer_reward_price);
                holder.rewardTick = (ImageView) convertView.findViewById(R.id.item_liveplayer_reward_tick);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            refreshItem(holder, position);
            return convertView;
        }

        private void refreshItem(ViewHolder holder, int position) {
            // Shows the amount followed by a currency suffix. The tick is visible only for the
            // selected entry.
            holder.moneyTv.setText(moneyBeanList.get(position).getMoney() + "元");
            holder.rewardTick.setVisibility(moneyBeanList.get(position).isHaveSelected() ? View.VISIBLE : View.GONE);
        }

        class ViewHolder {
            TextView moneyTv;
            ImageView rewardTick;
        }
    }

    public interface MainAdCallBack {
        /**
         * Arguments arrive in this order: open type, open info, live course type, player type, all
         * taken from the pop-up entry.
         */
        void onAdBack(int type, String tag, int liveCourseType, int playerType);
    }

    public interface CommitCallBack {
        void onCommit(float star, String comment, String tag);

        /**
         * Called after a successful commit, once the success toast has shown and the rating dialog
         * has been dismissed.
         */
        void onCommitSuccess();
    }

    public interface CallBackDialog {
        /**
         * Both methods receive the dialog while it is still showing, and it is dismissed right
         * after the method returns.
         */
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    public interface GiftCallBack {
        /**
         * Called after the gift dialog is dismissed and the login screen is started.
         */
        void onGiftBack();
    }

    public interface ChatRoomRewarcPayCallBack {
        /**
         * Receives 0 from the first pay row or 1 from the second. The reward dialog stores it as
         * the chat-room pay type.
         */
        void onConfirm(int payType);
    }

    public interface ChatRoomRewarcCallBack {
        /**
         * money is the tapped amount as a string, selectPos is its grid index, and chatRoomPayType
         * is the stored pay type as "0" or "1". The dialog is still showing when this is called.
         */
        void onConfirm(Dialog dialog, String money, int selectPos, String chatRoomPayType);

        void onCancel(Dialog dialog);
    }

    public interface BindPhoneCallBack {
        /**
         * onSucess follows an OK binding reply. onFail comes before the error toast on any other
         * reply.
         */
        void onSucess();

        void onFail();
    }

    public interface LivePlayPosCallBack {
        /**
         * Receives 1 from the first option or 0 from the second, after the picker has been
         * dismissed.
         */
        void onConfirm(int seconds);
    }
}
