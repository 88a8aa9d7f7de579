/*
 * Copies the extras of the intent that launched a CommonWebViewActivity into its fields, one field
 * per extra key. A missing key, or no extras at all, leaves the field's current value, so the
 * field initializers act as defaults.
 */
package com.zenlavex.common.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonWebViewActivity substitute = (CommonWebViewActivity)target;
    // String extras need the getExtras null check because they are read from the extras bundle.
    // Boolean extras use getBooleanExtra, which falls back to the field's own value, so the
    // default of true holds when the extra is absent.
    substitute.mShowUrl = substitute.getIntent().getExtras() == null ? substitute.mShowUrl : substitute.getIntent().getExtras().getString("webUrl", substitute.mShowUrl);
    substitute.mTitle = substitute.getIntent().getExtras() == null ? substitute.mTitle : substitute.getIntent().getExtras().getString("webTitle", substitute.mTitle);
    substitute.mIsAddToken = substitute.getIntent().getBooleanExtra("webIsAddToken", substitute.mIsAddToken);
    substitute.mIsShowClose = substitute.getIntent().getBooleanExtra("webIsShowClose", substitute.mIsShowClose);
    substitute.mIsAddRightMore = substitute.getIntent().getBooleanExtra("webIsAddRightMore", substitute.mIsAddRightMore);
    substitute.mWebRightText = substitute.getIntent().getExtras() == null ? substitute.mWebRightText : substitute.getIntent().getExtras().getString("webRightText", substitute.mWebRightText);
    substitute.mFrom = substitute.getIntent().getExtras() == null ? substitute.mFrom : substitute.getIntent().getExtras().getString("from", substitute.mFrom);
  }
}
