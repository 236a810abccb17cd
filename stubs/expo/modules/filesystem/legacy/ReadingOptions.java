// Stand-in for Expo's expo.modules.filesystem.legacy.ReadingOptions record (only its type is named here).
package expo.modules.filesystem.legacy;

public class ReadingOptions {
}
