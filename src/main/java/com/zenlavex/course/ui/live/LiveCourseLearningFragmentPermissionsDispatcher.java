/*
 * Guards the learning fragment's calendar work behind READ_CALENDAR and WRITE_CALENDAR, using
 * request code 1, which differs from the detail fragment's 0. The flow starts at
 * needPermissionWithPermissionCheck. The fragment must pass its permission results to
 * onRequestPermissionsResult for the outcome to reach needPermission, deniedPermission or
 * neverAskAgain.
 */
package com.zenlavex.course.ui.live;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LiveCourseLearningFragmentPermissionsDispatcher {
    private static final int REQUEST_NEEDPERMISSION = 1;

    private static final String[] PERMISSION_NEEDPERMISSION = new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};

    private LiveCourseLearningFragmentPermissionsDispatcher() {
    }

    /**
     * If both permissions are already held, the work runs at once. If a rationale is due, the
     * fragment shows it with a request object. Otherwise the system dialog opens directly.
     */
    static void needPermissionWithPermissionCheck(@NonNull LiveCourseLearningFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_NEEDPERMISSION)) {
            target.needPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)) {
            target.showRationale(new LiveCourseLearningFragmentNeedPermissionPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
        }
    }

    static void onRequestPermissionsResult(@NonNull LiveCourseLearningFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDPERMISSION:
                // After a denial, the absence of a rationale is treated as never ask again.
                // Results for any other request code are ignored.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)) {
                    target.neverAskAgain();
                } else {
                    target.deniedPermission();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the shared array itself, not a copy, so callers must not modify it.
     */
    static String[] getNeedPermissionPermissions() {
        return PERMISSION_NEEDPERMISSION;
    }

    private static final class LiveCourseLearningFragmentNeedPermissionPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so that a pending rationale does not keep the fragment alive. Once the
         * fragment is collected, proceed and cancel do nothing.
         */
        private final WeakReference<LiveCourseLearningFragment> weakTarget;

        private LiveCourseLearningFragmentNeedPermissionPermissionRequest(@NonNull LiveCourseLearningFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            LiveCourseLearningFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(getNeedPermissionPermissions(), REQUEST_NEEDPERMISSION);
        }

        @Override
        public void cancel() {
            LiveCourseLearningFragment target = weakTarget.get();
            if (target == null) return;
            target.deniedPermission();
        }
    }
}
