/*
 * Makes sure the external-storage write permission is held before calling the activity's
 * needWriteSdCard. If the permission is missing, the activity either shows its rationale with a
 * request object it can proceed with or cancel, or the system request starts right away. The
 * activity must pass its permission result to onRequestPermissionsResult, which sorts the outcome
 * into granted, denied, or denied with "never ask again".
 */
package com.zenlavex.common.ui.act;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CommonWebViewActivityPermissionsDispatcher {
  /**
   * Request code 0 is the only code that onRequestPermissionsResult acts on; any other code is
   * ignored.
   */
  private static final int REQUEST_NEEDWRITESDCARD = 0;

  private static final String[] PERMISSION_NEEDWRITESDCARD = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private CommonWebViewActivityPermissionsDispatcher() {
  }

  static void needWriteSdCardWithPermissionCheck(@NonNull CommonWebViewActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDWRITESDCARD)) {
      target.needWriteSdCard();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDWRITESDCARD)) {
        target.showRationaleToWrite(new CommonWebViewActivityNeedWriteSdCardPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDWRITESDCARD, REQUEST_NEEDWRITESDCARD);
      }
    }
  }

  /**
   * If the permission is denied and no rationale would now be shown, the user chose "never ask
   * again", so showNeverAskToWrite runs; otherwise it counts as a plain denial.
   */
  static void onRequestPermissionsResult(@NonNull CommonWebViewActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDWRITESDCARD:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needWriteSdCard();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDWRITESDCARD)) {
            target.showNeverAskToWrite();
          } else {
            target.showDeniedToWrite();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class CommonWebViewActivityNeedWriteSdCardPermissionRequest implements PermissionRequest {
    /**
     * A weak reference stops a pending rationale from keeping the activity alive; proceed and
     * cancel do nothing if the activity has been collected.
     */
    private final WeakReference<CommonWebViewActivity> weakTarget;

    private CommonWebViewActivityNeedWriteSdCardPermissionRequest(@NonNull CommonWebViewActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      CommonWebViewActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDWRITESDCARD, REQUEST_NEEDWRITESDCARD);
    }

    @Override
    public void cancel() {
      CommonWebViewActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedToWrite();
    }
  }
}
