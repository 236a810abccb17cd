// Stand-in for an R8-merged event lambda of Media3's AudioRendererEventListener.EventDispatcher; kind 8 reports an audio sink error to the listener.
package audio;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import app.util3.CrossProcessLock;

public final class RendererEventTask implements Runnable {
    public final CrossProcessLock dispatcher;
    public final Object argument;
    public final int kind;

    public RendererEventTask(CrossProcessLock dispatcher, Object argument, int kind) {
        this.dispatcher = dispatcher;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 8) {
            throw new IllegalStateException("kind " + kind);
        }
        Object listener = dispatcher.state;
        if (listener instanceof AudioRendererEventListener) {
            ((AudioRendererEventListener) listener).onAudioSinkError((Exception) argument);
        }
    }
}
