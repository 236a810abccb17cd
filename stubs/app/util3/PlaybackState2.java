// Stand-in for an obfuscated copy of MediaSessionCompat.Callback: the app-side callback, reached through its framework MediaSession.Callback.
package app.util3;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import java.lang.ref.WeakReference;

public class PlaybackState2 {
    public final Object lock = new Object();
    public WeakReference<?> sessionRef;
    public Handler handler;

    /** The framework callback the session is given; each call hands on to this object. */
    public final android.media.session.MediaSession.Callback frameworkCallback = new android.media.session.MediaSession.Callback() {
        @Override
        public void onCommand(String command, Bundle args, android.os.ResultReceiver cb) {
            // The result receiver is dropped here, while MediaSessionCompat.Callback's onCommand
            // is handed it.
            PlaybackState2.this.onCommand(command, args);
        }

        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
            return PlaybackState2.this.onMediaButtonEvent(mediaButtonIntent);
        }

        @Override
        public void onPlay() {
            PlaybackState2.this.onPlay();
        }

        @Override
        public void onPause() {
            PlaybackState2.this.onPause();
        }

        @Override
        public void onStop() {
            PlaybackState2.this.onStop();
        }

        @Override
        public void onSeekTo(long pos) {
            PlaybackState2.this.onSeekTo(pos);
        }

        @Override
        public void onSkipToNext() {
            PlaybackState2.this.onSkipToNext();
        }

        @Override
        public void onSkipToPrevious() {
            PlaybackState2.this.onSkipToPrevious();
        }

        @Override
        public void onCustomAction(String action, Bundle extras) {
            PlaybackState2.this.onCustomAction(action, extras);
        }
    };

    public void onCommand(String command, Bundle args) {}

    /**
     * Always false here, unlike MediaSessionCompat.Callback, whose default handles media key
     * intents such as play/pause and reports whether it did.
     */
    public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
        return false;
    }

    public void onPlay() {}

    public void onPause() {}

    public void onStop() {}

    public void onSeekTo(long pos) {}

    public void onSkipToNext() {}

    public void onSkipToPrevious() {}

    public void onCustomAction(String action, Bundle extras) {}

    /** CallbackHandler's delayed single tap of the play/pause key. */
    public void handleMediaPlayPauseKeySingleTapIfPending() {}
}
