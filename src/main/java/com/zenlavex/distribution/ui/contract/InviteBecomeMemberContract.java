/*
 * Drives an invitation page: it loads the share cards and the rule text, loads the sale records,
 * and saves a card image to the device. getDataFromNet keeps the owner and other free amounts and
 * the numbered rule text in public fields for the view to read. getSaleRecord reports each outcome
 * through notifyRecords. saveImg downloads on a SingleTaskPool task and reports the saved location
 * by toast. showAcRuleDialog relies on mRuleTip having been filled by an earlier getDataFromNet
 * response.
 */
package com.zenlavex.distribution.ui.contract;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.MarketingApiManager;
import com.zenlavex.common.entity.marketing.SaleRecordEntity;
import com.zenlavex.common.entity.marketing.ShareCardListEntity;
import com.zenlavex.common.helper.crashlog.utils.SingleTaskPool;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.httpfile.HttpFileHelper;
import com.zenlavex.lib_base.helper.httpfile.OnFileDownloadListener;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.EncryptUtils;

import java.io.File;
import java.util.List;

public class InviteBecomeMemberContract {

  public interface UiView extends BaseView {

    void setShareCardData(ShareCardListEntity shareCardListEntity);

    //更新购买记录
    void notifyRecords(boolean fromNetwork, List<SaleRecordEntity.RecordBean> recordBeanList,
        String errorMessage);

    void showAcRuleDialog();

  }

  public static class Presenter extends BasePresenter<UiView> {

    public Presenter(UiView mView) {
      super(mView);
    }

    /**
     * Filled from the latest share-card response; they keep their previous values when a response
     * has no result.
     */
    public double mOwnerFree;
    public double mOtherFree;
    /**
     * Numbered rule lines built from the response tips, one per line, for the rule dialog to read.
     */
    public StringBuilder mRuleTip = new StringBuilder();


    /**
     * 获取活动页的数据
     */
    public void getDataFromNet(boolean only_rule) {
      // When only_rule is true, no loading dialog is shown. The share cards are still passed to
      // setShareCardData if present.
      if (!only_rule) {
        mView.showLoadingDialog();
      }
      parse(
          MarketingApiManager.getInstance().getApis()
              .getFxShareCode(0, 0, 1, 6),
          new NetWorkCallBack<HttpResult<ShareCardListEntity>>() {
            @Override
            public void onError(Throwable e) {
              String msg = NetworkError.error(mContext, e);

              mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext
                  .getString(R.string.toast_request_data_fail) : msg);
            }

            @Override
            public void onErrorMessage(int code, String msg) {

              mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext
                  .getString(R.string.toast_request_data_fail) : msg);
            }

            @Override
            public void onNext(HttpResult<ShareCardListEntity> shareCardListEntityHttpResult,
                boolean fromCache) {

              if (shareCardListEntityHttpResult.getResult() != null) {

                mOwnerFree = shareCardListEntityHttpResult.getResult().getOwnerFree();
                mOtherFree = shareCardListEntityHttpResult.getResult().getOtherFree();

                // An empty card list closes the dialog here and asks the user to retry. A
                // non-empty one is handed to setShareCardData.
                if (!ArrayUtils
                    .isEmpty(shareCardListEntityHttpResult.getResult().getList())) {
                  mView.setShareCardData(shareCardListEntityHttpResult.getResult());
                } else {
                  mView.closeLoadingDialog();
                  mView.showToast(mContext.getString(
                      R.string.toast_get_the_invitation_card_empty_please_retry));
                }

                // The tips are renumbered from 1 each time: tips ["a", "b"] give "1.a\n2.b\n".
                // Empty tips leave the text from an earlier call in place.
                if (!ArrayUtils.isEmpty(shareCardListEntityHttpResult.getResult().getTips())) {
                  if (mRuleTip != null && mRuleTip.length() > 0) {
                    mRuleTip.delete(0, mRuleTip.length());
                  }
                  for (int i = 0; i < shareCardListEntityHttpResult.getResult().getTips().size();
                      i++) {
                    mRuleTip.append(
                        (i + 1) + "." + shareCardListEntityHttpResult.getResult().getTips().get(i)
                            + "\n");
                  }
                }

                // In rule-only mode the dialog opens only if some rule text exists, whether from
                // this response or an earlier one. Otherwise a toast asks the user to retry later.
                if (only_rule) {
                  if (!TextUtils.isEmpty(mRuleTip)) {
                    mView.showAcRuleDialog();
                  } else {
                    mView.showToast("获取活动规则失败，请稍后重试");
                  }

                }
              }
            }
          });
    }

    //获取购买记录
    public void getSaleRecord(int pageSize) {
      parse(
          MarketingApiManager.getInstance().getApis()
              .getSaleRecord(0, 1, pageSize),
          new NetWorkCallBack<HttpResult<SaleRecordEntity>>() {
            @Override
            public void onError(Throwable e) {
              // Failures pass fromNetwork as false, no list, and the message, which may be empty.
              String msg = NetworkError.error(mContext, e);
              mView.notifyRecords(false, null, msg);
            }

            @Override
            public void onErrorMessage(int code, String msg) {
              mView.notifyRecords(false, null, msg);
            }

            @Override
            public void onNext(HttpResult<SaleRecordEntity> httpResult, boolean isSuccess) {

              // When the boolean is true, the record list (possibly null) is passed on. Every
              // other success path sends fromNetwork as true with a null list and no message.
              if (isSuccess) {
                if (httpResult.getResult() != null) {
                  mView.notifyRecords(true, httpResult.getResult().getRecord(), null);
                } else {
                  mView.notifyRecords(true, null, null);
                }
              } else {
                mView.notifyRecords(true, null, null);
              }

            }
          });
    }


    public void saveImg(String imgUrl) {
      SingleTaskPool.execute(
          () -> {
            // The name is built from the MD5 hex of the URL, so saving the same URL again produces
            // the same file name.
            String fileTypeName = "StartSchool_" + EncryptUtils.encryptMD5ToString(imgUrl) + ".jpg";
            HttpFileHelper
                .downFileToPublicDir(mContext, imgUrl, fileTypeName, Environment.DIRECTORY_PICTURES,
                    new OnFileDownloadListener() {
                      @Override
                      public void onStart(Object tag) {

                      }

                      @Override
                      public void onFailure(Exception error) {
                        mView.showIconToastError(
                            mContext.getString(R.string.toast_save_picture_fail));
                      }

                      @Override
                      public void onSuccess(Object data) {
                        // The helper may report the saved file as either a File or a Uri. The path
                        // of either is shown, and any other type gets no toast.
                        if (data instanceof File) {
                          mView.showLongToast(
                              "图片已保存到：" + ((File) data).getAbsolutePath()
                          );
                        } else if (data instanceof Uri) {
                          mView.showLongToast(
                              "图片已保存到：" + ((Uri) data).getPath()
                          );
                        }
                      }

                      @Override
                      public void onProgress(long count, long total) {

                      }
                    });

          });
    }
  }

}
