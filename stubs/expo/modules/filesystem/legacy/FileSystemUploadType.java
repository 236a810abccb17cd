// Stand-in for Expo's expo.modules.filesystem.legacy.FileSystemUploadType (how an upload sends the file).
package expo.modules.filesystem.legacy;

public enum FileSystemUploadType {
    BINARY_CONTENT(0),
    MULTIPART(1);

    public final int value;

    FileSystemUploadType(int value) {
        this.value = value;
    }
}
