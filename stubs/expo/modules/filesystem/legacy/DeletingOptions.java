// Stand-in for Expo's expo.modules.filesystem.legacy.DeletingOptions record.
package expo.modules.filesystem.legacy;

public class DeletingOptions {
    public boolean idempotent;
}
