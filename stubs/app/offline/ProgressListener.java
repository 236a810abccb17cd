// Stand-in for a library progress listener (invented name): hears the percentages a ProgressNotifier sends.
package app.offline;

public interface ProgressListener {
    void onProgress(int progress);
}
