/*
 * Builds threads by the threadType given at construction. Type 0 gives a daemon thread named
 * reader-capture, and any other value gives an audio-track release thread whose daemon flag is
 * inherited.
 */
package com.welrania.app.feature.learning;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int threadType;

    public NamedThreadFactory(int threadType) {
        this.threadType = threadType;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.threadType) {
            case 0:
                Thread thread = new Thread(runnable, "reader-capture");
                // A daemon thread keeps no idle capture work from holding the JVM open.
                thread.setDaemon(true);
                return thread;
            default:
                return new Thread(runnable, "ExoPlayer:AudioTrackReleaseThread");
        }
    }
}
