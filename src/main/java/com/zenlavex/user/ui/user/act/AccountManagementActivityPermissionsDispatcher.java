/*
 * Routes three permission-gated actions of the account screen through one check-then-request flow:
 * camera, reading media images and reading external storage. Each WithPermissionCheck method runs
 * the action at once if the permission is held; otherwise it either hands the activity a rationale
 * request object or asks the system directly. The activity must forward its permission result
 * callback to onRequestPermissionsResult, where the request code picks the action. There a grant
 * runs the action, and a denial is split into "never ask again" and a plain denial.
 */
package com.zenlavex.user.ui.user.act;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AccountManagementActivityPermissionsDispatcher {

  /**
   * Each permission has its own request code (0, 1, 2) so onRequestPermissionsResult can tell the
   * results apart; sharing a code would run the wrong action after a grant.
   */
  private static final int REQUEST_GETCAMERA = 0;

  private static final String[] PERMISSION_GETCAMERA = new String[] {"android.permission.CAMERA"};

  private static final int REQUEST_GETREADMEDIA = 1;

  private static final String[] PERMISSION_GETREADMEDIA = new String[] {"android.permission.READ_MEDIA_IMAGES"};

  private static final int REQUEST_GETREADSDCARD = 2;

  private static final String[] PERMISSION_GETREADSDCARD = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  /**
   * Only static entry points are used, so the class is never instantiated.
   */
  private AccountManagementActivityPermissionsDispatcher() {
  }

  static void getCameraWithPermissionCheck(@NonNull AccountManagementActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETCAMERA)) {
      target.getCamera();
    } else {
      // Rationale is checked only when the permission is missing; when it is true the activity
      // shows its own explanation and the request object later resumes or cancels the request.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETCAMERA)) {
        target.showRationaleToCamera(new AccountManagementActivityGetCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GETCAMERA, REQUEST_GETCAMERA);
      }
    }
  }

  static void getReadMediaWithPermissionCheck(@NonNull AccountManagementActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETREADMEDIA)) {
      target.getReadMedia();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETREADMEDIA)) {
        target.showRationaleToReadMedia(new AccountManagementActivityGetReadMediaPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GETREADMEDIA, REQUEST_GETREADMEDIA);
      }
    }
  }

  static void getReadSdCardWithPermissionCheck(@NonNull AccountManagementActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETREADSDCARD)) {
      target.getReadSdCard();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETREADSDCARD)) {
        target.showRationaleToReadSdCard(new AccountManagementActivityGetReadSdCardPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GETREADSDCARD, REQUEST_GETREADSDCARD);
      }
    }
  }

  /**
   * Unknown request codes fall to the default branch and are ignored, so results for other
   * requests made by the activity pass through without effect.
   */
  static void onRequestPermissionsResult(@NonNull AccountManagementActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETCAMERA:
      // verifyPermissions checks that every entry in grantResults is granted before the action
      // runs.
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getCamera();
        } else {
          // After a denial, a false rationale answer means the system will no longer show its
          // dialog, so the never-ask callback runs; true means an ordinary denial.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETCAMERA)) {
            target.showNeverAskToCamera();
          } else {
            target.showDeniedToCamera();
          }
        }
        break;
      case REQUEST_GETREADMEDIA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getReadMedia();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETREADMEDIA)) {
            target.showNeverAskToReadMedia();
          } else {
            target.showDeniedToReadMedia();
          }
        }
        break;
      case REQUEST_GETREADSDCARD:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getReadSdCard();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETREADSDCARD)) {
            target.showNeverAskToReadSdCard();
          } else {
            target.showDeniedToReadSdCard();
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Rationale request handed to the activity; it holds the activity weakly so a dialog that
   * outlives the activity does not keep it in memory, and both methods do nothing once it is
   * collected. proceed reissues the camera request with code 0 so the result lands in the camera
   * branch, and cancel reports a denial without asking the system.
   */
  private static final class AccountManagementActivityGetCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<AccountManagementActivity> weakTarget;

    private AccountManagementActivityGetCameraPermissionRequest(@NonNull AccountManagementActivity target) {
      this.weakTarget = new WeakReference<AccountManagementActivity>(target);
    }

    @Override
    public void proceed() {
      AccountManagementActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GETCAMERA, REQUEST_GETCAMERA);
    }

    @Override
    public void cancel() {
      AccountManagementActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedToCamera();
    }
  }

  /**
   * Same pattern as the camera request, for the media-images permission and request code 1.
   */
  private static final class AccountManagementActivityGetReadMediaPermissionRequest implements PermissionRequest {
    private final WeakReference<AccountManagementActivity> weakTarget;

    private AccountManagementActivityGetReadMediaPermissionRequest(@NonNull AccountManagementActivity target) {
      this.weakTarget = new WeakReference<AccountManagementActivity>(target);
    }

    @Override
    public void proceed() {
      AccountManagementActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GETREADMEDIA, REQUEST_GETREADMEDIA);
    }

    @Override
    public void cancel() {
      AccountManagementActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedToReadMedia();
    }
  }

  /**
   * Same pattern as the camera request, for the external-storage permission and request code 2.
   */
  private static final class AccountManagementActivityGetReadSdCardPermissionRequest implements PermissionRequest {
    private final WeakReference<AccountManagementActivity> weakTarget;

    private AccountManagementActivityGetReadSdCardPermissionRequest(@NonNull AccountManagementActivity target) {
      this.weakTarget = new WeakReference<AccountManagementActivity>(target);
    }

    @Override
    public void proceed() {
      AccountManagementActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GETREADSDCARD, REQUEST_GETREADSDCARD);
    }

    @Override
    public void cancel() {
      AccountManagementActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedToReadSdCard();
    }
  }
}
