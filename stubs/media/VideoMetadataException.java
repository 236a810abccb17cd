// Stand-in for expo-image-picker's FailedToExtractVideoMetadataException (the copied file and the cause).
package media;

import java.io.File;

import expo.modules.kotlin.exception.CodedException;

public class VideoMetadataException extends CodedException {
    public final File file;

    public VideoMetadataException(File file, Throwable cause) {
        super("Failed to extract metadata from video file '" + (file == null ? null : file.getPath()) + "'", cause);
        this.file = file;
    }
}
