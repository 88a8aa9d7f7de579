/*
 * Runs the calendar read and write permission flow for StudentStudyPageActivity using the
 * PermissionsDispatcher library helpers. needPermissionWithPermissionCheck does one of three
 * things: it calls the activity's needPermission at once, shows a rationale that can resume or
 * cancel the request, or asks the system directly. The activity must forward its permission
 * results to onRequestPermissionsResult, which maps them to needPermission, deniedPermission or
 * neverAskAgain.
 */
package com.zenlavex.studycenter.ui.skillclass;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class StudentStudyPageActivityPermissionsDispatcher {
  /**
   * The request code matched in onRequestPermissionsResult; results with any other code are
   * ignored.
   */
  private static final int REQUEST_NEEDPERMISSION = 0;

  private static final String[] PERMISSION_NEEDPERMISSION = new String[] {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};

  private StudentStudyPageActivityPermissionsDispatcher() {
  }

  static void needPermissionWithPermissionCheck(@NonNull StudentStudyPageActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPERMISSION)) {
      target.needPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)) {
        target.showRationale(new StudentStudyPageActivityNeedPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull StudentStudyPageActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDPERMISSION:
      // If every permission was granted, needPermission runs. On denial, a false rationale flag
      // after the request means the user asked not to be prompted again, so neverAskAgain runs;
      // otherwise deniedPermission runs.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.needPermission();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)) {
          target.neverAskAgain();
        } else {
          target.deniedPermission();
        }
      }
      break;
      default:
      break;
    }
  }

  /**
   * Passed to showRationale. It holds the activity weakly, so a pending rationale does not keep it
   * alive, and proceed and cancel do nothing once the activity has been collected.
   */
  private static final class StudentStudyPageActivityNeedPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<StudentStudyPageActivity> weakTarget;

    private StudentStudyPageActivityNeedPermissionPermissionRequest(@NonNull StudentStudyPageActivity target) {
      this.weakTarget = new WeakReference<StudentStudyPageActivity>(target);
    }

    @Override
    public void proceed() {
      StudentStudyPageActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
    }

    @Override
    public void cancel() {
      StudentStudyPageActivity target = weakTarget.get();
      if (target == null) return;
      target.deniedPermission();
    }
  }
}
