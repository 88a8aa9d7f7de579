/*
 * Gates the detail fragment's calendar work behind the READ_CALENDAR and WRITE_CALENDAR runtime
 * permissions, using request code 0. needPermissionWithPermissionCheck starts the flow. The
 * fragment must forward its permission result to onRequestPermissionsResult so the outcome reaches
 * needPermission, deniedPermission or neverAskAgain.
 */
package com.zenlavex.course.ui.live;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LiveCourseDetailFragmentPermissionsDispatcher {
    private static final int REQUEST_NEEDPERMISSION = 0;

    private static final String[] PERMISSION_NEEDPERMISSION = new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};

    private LiveCourseDetailFragmentPermissionsDispatcher() {
    }

    /**
     * If both permissions are already held, the work runs at once. If the system says a rationale
     * is due, the fragment shows it with a request object. Otherwise the system dialog opens
     * directly.
     */
    static void needPermissionWithPermissionCheck(@NonNull LiveCourseDetailFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_NEEDPERMISSION)) {
            target.needPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)) {
            target.showRationale(new LiveCourseDetailFragmentNeedPermissionPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
        }
    }

    static void onRequestPermissionsResult(@NonNull LiveCourseDetailFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDPERMISSION:
                // After a denial, the absence of a rationale is read as the user choosing never to
                // ask again. Results for any other request code are ignored.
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

    private static final class LiveCourseDetailFragmentNeedPermissionPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so that a pending rationale does not keep the fragment alive. Once the
         * fragment is collected, proceed and cancel do nothing.
         */
        private final WeakReference<LiveCourseDetailFragment> weakTarget;

        private LiveCourseDetailFragmentNeedPermissionPermissionRequest(@NonNull LiveCourseDetailFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            LiveCourseDetailFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(getNeedPermissionPermissions(), REQUEST_NEEDPERMISSION);
        }

        @Override
        public void cancel() {
            LiveCourseDetailFragment target = weakTarget.get();
            if (target == null) return;
            target.deniedPermission();
        }
    }
}
