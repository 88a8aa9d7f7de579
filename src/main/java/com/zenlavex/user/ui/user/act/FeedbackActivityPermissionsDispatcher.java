/*
 * Runs the feedback screen's two permission flows, READ_MEDIA_IMAGES and READ_EXTERNAL_STORAGE,
 * through the same steps. It runs the action if the permission is held, shows the activity's
 * rationale when the system says one is due, and otherwise asks the system directly. Each flow has
 * its own request code, 3 or 4, which onRequestPermissionsResult uses to choose the action, denied
 * or never-ask handler. A rationale gets a request object that holds the activity weakly and
 * either asks the system or shows the denied dialog.
 */
package com.zenlavex.user.ui.user.act;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FeedbackActivityPermissionsDispatcher {
    /**
     * Links a system prompt for READ_MEDIA_IMAGES to its branch in onRequestPermissionsResult.
     */
    private static final int REQUEST_GETREADMEDIA = 3;

    private static final String[] PERMISSION_GETREADMEDIA = new String[]{"android.permission.READ_MEDIA_IMAGES"};

    private static final int REQUEST_GETREADSDCARD = 4;

    private static final String[] PERMISSION_GETREADSDCARD = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    private FeedbackActivityPermissionsDispatcher() {
    }

    /**
     * The activity calls this after its own dialog is confirmed, when authorizeRequested is
     * already true, so the rationale call here proceeds at once to the system prompt.
     */
    static void getReadMediaWithPermissionCheck(@NonNull FeedbackActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETREADMEDIA)) {
            target.getReadMedia();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETREADMEDIA)) {
                target.showRationaleToReadMedia(new FeedbackActivityGetReadMediaPermissionRequest(target));
            } else {
                // No rationale is due here, either because this is the first request or because
                // the user chose not to be asked again; the result then picks the handler.
                ActivityCompat.requestPermissions(target, PERMISSION_GETREADMEDIA, REQUEST_GETREADMEDIA);
            }
        }
    }

    /**
     * Same three-way choice for READ_EXTERNAL_STORAGE.
     */
    static void getReadSdCardWithPermissionCheck(@NonNull FeedbackActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETREADSDCARD)) {
            target.getReadSdCard();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETREADSDCARD)) {
                target.showRationaleToReadSdCard(new FeedbackActivityGetReadSdCardPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_GETREADSDCARD, REQUEST_GETREADSDCARD);
            }
        }
    }

    /**
     * Unknown codes are ignored. After a denial, a rationale that is no longer due means the user
     * chose not to be asked again, so the never-ask handler runs; otherwise the denied handler
     * offers a retry.
     */
    static void onRequestPermissionsResult(@NonNull FeedbackActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETREADMEDIA:
                // verifyPermissions needs every entry granted, and an empty array, as from an
                // interrupted request, counts as not granted.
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
     * Holds the activity weakly so that a dialog outliving it does not keep it in memory; once the
     * activity is collected, proceed and cancel do nothing.
     */
    private static final class FeedbackActivityGetReadMediaPermissionRequest implements PermissionRequest {
        private final WeakReference<FeedbackActivity> weakTarget;

        private FeedbackActivityGetReadMediaPermissionRequest(@NonNull FeedbackActivity target) {
            this.weakTarget = new WeakReference<FeedbackActivity>(target);
        }

        @Override
        public void proceed() {
            FeedbackActivity target = weakTarget.get();
            if (target == null) return;
            // Asks the system with the same code, so the answer comes back through
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_GETREADMEDIA, REQUEST_GETREADMEDIA);
        }

        @Override
        public void cancel() {
            FeedbackActivity target = weakTarget.get();
            if (target == null) return;
            // Cancelling leads to the denied dialog, which offers a retry or answers the page with
            // null.
            target.showDeniedToReadMedia();
        }
    }

    /**
     * Storage counterpart of the media request, using request code 4.
     */
    private static final class FeedbackActivityGetReadSdCardPermissionRequest implements PermissionRequest {
        private final WeakReference<FeedbackActivity> weakTarget;

        private FeedbackActivityGetReadSdCardPermissionRequest(@NonNull FeedbackActivity target) {
            this.weakTarget = new WeakReference<FeedbackActivity>(target);
        }

        @Override
        public void proceed() {
            FeedbackActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_GETREADSDCARD, REQUEST_GETREADSDCARD);
        }

        @Override
        public void cancel() {
            FeedbackActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedToReadSdCard();
        }
    }
}
