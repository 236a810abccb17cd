// Stand-in for an obfuscated copy of the lambdas of Media3's AudioRendererEventListener.EventDispatcher (kind 2: audioTrackInitialized, else audioTrackReleased); the listener is the dispatcher's state.
package app.host;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import app.util3.CrossProcessLock;

public final class PostTask implements Runnable {
    public final CrossProcessLock dispatcher;
    public final ReplyData config;
    public final int kind;

    public PostTask(CrossProcessLock dispatcher, ReplyData config, int kind) {
        this.dispatcher = dispatcher;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
        AudioRendererEventListener listener = (AudioRendererEventListener) dispatcher.state;
        if (kind == 2) {
            listener.onAudioTrackInitialized(config.config);
        } else {
            listener.onAudioTrackReleased(config.config);
        }
    }
}
