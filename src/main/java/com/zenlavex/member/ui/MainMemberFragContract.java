/*
 * Checks a user's access to a course before opening it. A loading dialog is shown, the check
 * request is sent with the encoded course id, and a usable answer is routed by play type to a
 * course screen. Every failure path, and any case the routing cannot handle, falls back to the
 * given url through ScenesJumpHelper. The loading dialog is closed in the completion callback.
 */
package com.zenlavex.member.ui;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.course.CourseAuthorityResultEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;

public class MainMemberFragContract {

    public static class Presenter extends BasePresenter<BaseView> {

        public Presenter(BaseView baseView) {
            super(baseView);
        }

        /**
         * url is the fallback target for every error and unmatched case, so it should be a link
         * ScenesJumpHelper can open.
         */
        public void checkAuthority(int courseId, int classTypeId, String url) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_getting_info));
            // Only the course id is encoded before sending. The class type id goes as is.
            parse(CourseApiManager.getInstance().getApis().checkAuthority(EncryptDecryptUtils.encodeId(courseId), classTypeId),
                    new NetWorkCallBack<HttpResult<CourseAuthorityResultEntity>>() {
                        @Override
                        public void onErrorMessage(int code, String msg) {
                            // Errors show no message to the user. They simply open the fallback
                            // url.
                            ScenesJumpHelper.checkJumpByType(mContext, "fromMain", url);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ScenesJumpHelper.checkJumpByType(mContext, "fromMain", url);
                        }

                        @Override
                        public void onNext(HttpResult<CourseAuthorityResultEntity> data, boolean isSuccess) {
                            if (isSuccess) {
                                // A result without course base info cannot be routed, so it falls
                                // back to the url like a failure.
                                if (null != data.getResult() && null != data.getResult().getCourseBaseInfo()) {
                                    //跳详情
                                    jumpOrLoad(data.getResult().getClassTypeId(), data.getResult().getCourseBaseInfo().getId(),
                                            data.getResult().getCourseBaseInfo().getPlayType(), data.getResult().isSignUp(), url);
                                } else {
                                    ScenesJumpHelper.checkJumpByType(mContext, "fromMain", url);
                                }
                            } else {
                                ScenesJumpHelper.checkJumpByType(mContext, "fromMain", url);
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Closes the loading dialog opened at the start of checkAuthority.
                            mView.closeLoadingDialog();
                        }
                    });
        }

        /**
         * The route depends on play type. Special, live and album courses open directly. Skill
         * courses need a sign-up. Unknown types take the fallback url.
         */
        private void jumpOrLoad(int classTypeId, int courseId, int playType, boolean isSignUp, String url) {
            switch (playType) {
                case Constant.PLAY_TYPE.SPECIAL_COURSE:
                    ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId", courseId);
                    break;
                case Constant.PLAY_TYPE.LIVE_COURSE:
                    ARouterHelper.getInstance().startActivity("/Course/LiveCourse", "courseId", courseId);
                    break;
                case Constant.PLAY_TYPE.COURSE_ALBUM:
                    // The album screen receives the course base info id under the key albumId.
                    ARouterHelper.getInstance().startActivity("/Course/CourseAlbum", "albumId", courseId);
                    break;
                case Constant.PLAY_TYPE.SKILL_COURSE:
                    // A skill course opens only after sign-up and carries both the class type and
                    // course ids. Without sign-up the fallback url is used instead.
                    if (isSignUp) {
                        ARouterHelper.getInstance().startActivity("/Course/SkillCourse",
                                "classTypeId", classTypeId,
                                "courseId", courseId);
                    } else {
                        ScenesJumpHelper.checkJumpByType(mContext, "fromMain", url);
                    }
                    break;
                default:
                    ScenesJumpHelper.checkJumpByType(mContext, "fromMain", url);
                    break;
            }
        }
    }
}
