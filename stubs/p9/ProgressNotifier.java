// Stand-in for a library progress notifier (p9 copy): keeps listeners and sends each a progress value.
package p9;

import app.offline.ProgressListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProgressNotifier {
    public final List<ProgressListener> listeners = new CopyOnWriteArrayList<>();

    public void notifyProgress(int progress) {
        for (ProgressListener listener : listeners) {
            listener.onProgress(progress);
        }
    }
}
