// Stand-in for an obfuscated androidx.core ScrollFeedbackProvider interface (scroll progress and scroll limit callbacks).
package androidx.core.view;

public interface z_2 {
    void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels);

    void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);
}
