// Stand-in for React Native's PermissionAwareActivity under the other build's name (bridge.PermissionAwareHost extends it).
package y9;

public interface PermissionActivity {
    void requestPermissionsWithCallback(String[] permissions, int requestCode, bridge.PermissionCallback callback);
}
