// Stand-in for React Native's PermissionAwareActivity (invented name): an activity that asks permissions for a module.
package bridge;

public interface PermissionAwareHost {
    void requestPermissionsWithCallback(String[] permissions, int requestCode, PermissionCallback callback);
}
