// Stand-in for expo-file-system's upload task (Expo, no registry serves it): the flag its cancel sets.
package expo.modules.filesystem;

public class FileSystemUploadTask {
    public volatile boolean cancelled;
}
