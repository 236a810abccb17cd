/*
 * Builds a lookup from FileSystemUploadType ordinals to case numbers, 1 for BINARY_CONTENT and 2
 * for MULTIPART, leaving 0 for any other constant.
 */
package app.filesystem.task;

import expo.modules.filesystem.legacy.FileSystemUploadType;

public abstract class UploadTypeMapping {
    public static final int[] $SwitchMap$expo$modules$filesystem$legacy$FileSystemUploadType;

    static {
        int[] mapping = new int[FileSystemUploadType.values().length];
        // Each entry is guarded by NoSuchFieldError so class loading still completes if a constant
        // is absent at run time.
        try {
            mapping[FileSystemUploadType.BINARY_CONTENT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[FileSystemUploadType.MULTIPART.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$expo$modules$filesystem$legacy$FileSystemUploadType = mapping;
    }
}
