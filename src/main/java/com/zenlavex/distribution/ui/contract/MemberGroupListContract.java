/*
 * Defines the view contract and presenter for a paged list of group members. getGroupMemberList
 * fetches one page and reports it through notifyData, passing the records, the group info and
 * whether load-more stays enabled. Success paths pass true for that flag even when data is null.
 * Both error callbacks pass false and then show the error view, and a server error message also
 * shows a warning toast.
 */
package com.zenlavex.distribution.ui.contract;

import android.text.TextUtils;

import com.zenlavex.common.api.manager.MarketingApiManager;
import com.zenlavex.common.entity.marketing.GroupMemberListEntity;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.List;

public class MemberGroupListContract {

    public interface UiView extends BaseView {
        void notifyData(List<GroupMemberListEntity.PageBean.RecordsBean> datas,
                        GroupMemberListEntity.GroupBean group,
                        boolean loadMoreEnable);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView view) {
            super(view);
        }

        /**
         * An empty first page shows the empty view. On a load-more call, the empty list goes to
         * notifyData instead.
         */
        public void getGroupMemberList(int pageNow, int pageSize, boolean isLoadMore) {
            // pageNow and pageSize go to the server unchanged; the caller keeps track of paging.
            parse(MarketingApiManager.getInstance().getApis().getGroupMemberList(pageNow, pageSize),
                    new NetWorkCallBack<HttpResult<GroupMemberListEntity>>() {
                        @Override
                        public void onNext(HttpResult<GroupMemberListEntity> result, boolean isOk) {
                            if(result.getResult() != null) {
                                // A missing result or page produces notifyData(null, null, true),
                                // which keeps load-more enabled with no rows.
                                if(result.getResult().getPage() != null) {
                                    List<GroupMemberListEntity.PageBean.RecordsBean> data = result.getResult().getPage().getRecords();
                                    if(ArrayUtils.isEmpty(data) && !isLoadMore) {
                                        mView.showEmptyView();
                                    } else {
                                        // A non-empty page, or any page on a load-more call,
                                        // reaches here with the group from the same response and
                                        // load-more still enabled.
                                        mView.notifyData(data, result.getResult().getGroup(), true);
                                    }
                                } else {
                                    mView.notifyData(null, null, true);
                                }
                            } else {
                                mView.notifyData(null, null, true);
                            }
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMsg) {
                            // Load-more is turned off first; then the error view appears, falling
                            // back to the base library's load-fail string.
                            mView.notifyData(null, null, false);
                            mView.showErrorView(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.status_error_load_fail) : errorMsg,
                                    null,
                                    true);
                            // Unlike onError, this path also shows a warning toast, whose fallback
                            // string comes from the common module's resources, not the base
                            // library's.
                            mView.showIconToastWarning(TextUtils.isEmpty(errorMsg) ? mContext.getString(com.zenlavex.common.R.string.toast_request_data_fail) : errorMsg);
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.notifyData(null, null, false);
                            String errorStr = NetworkError.error(mContext, e);
                            mView.showErrorView(TextUtils.isEmpty(errorStr) ? mContext.getString(R.string.status_error_load_fail) : errorStr,
                                    null,
                                    true);
                        }
                    });
        }
    }
}
