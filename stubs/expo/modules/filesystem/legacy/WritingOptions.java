// Stand-in for Expo's expo.modules.filesystem.legacy.WritingOptions record (only its type is named here).
package expo.modules.filesystem.legacy;

public class WritingOptions {
}
