// Stand-in for React Native's PermissionAwareActivity (invented name; y9.PermissionActivity is the other build's name for it): an activity that asks permissions for a module.
package bridge;

public interface PermissionAwareHost extends y9.PermissionActivity {
    void requestPermissionsWithCallback(String[] permissions, int requestCode, PermissionCallback callback);
}
