// Stand-in for Expo's expo.modules.filesystem.legacy.MakeDirectoryOptions record (only its type is named here).
package expo.modules.filesystem.legacy;

public class MakeDirectoryOptions {
}
