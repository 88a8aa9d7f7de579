// Stand-in for PermissionsDispatcher's PermissionRequest (permissions.dispatcher): a pending
// request shown with a rationale, to go on with or to stop.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
