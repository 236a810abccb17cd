// Stand-in for React Native's PermissionListener (invented name): hears a permission result; true when it is done.
package bridge;

public interface PermissionCallback {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
