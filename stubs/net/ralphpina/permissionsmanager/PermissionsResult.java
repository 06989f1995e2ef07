// Stand-in for the permissions-manager library's result (net.ralphpina.permissionsmanager.PermissionsResult):
// what a permission request emits: whether the permission is granted.
package net.ralphpina.permissionsmanager;

public class PermissionsResult {

    private final boolean granted;

    PermissionsResult(boolean granted) {
        this.granted = granted;
    }

    public boolean isGranted() {
        return granted;
    }
}
