/*
 * Receives Android audio focus changes and routes them by kind: kind 0 pauses a player target on
 * any focus loss, and every other kind drives a FocusController through state updates and
 * commands. The target is cast on each callback, so its type must match the kind given at
 * construction.
 */
package app.media;

import android.media.AudioManager;

import focus.FocusController;
import playback.DefaultPlayerConfig;
import playback.PlayerBase;
import text.TextHelpers;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final int kind;
    public final Object target;

    public AudioFocusListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        switch (this.kind) {
            case 0:
                PlayerBase player = (MpvPlayer)this.target;
                // Android loss codes are negative and gain is positive, so this pauses on
                // permanent, transient and duckable loss alike.
                if (focusChange < 0) {
                    player.setPlaying(false);
                }

                return;
            default:
                FocusController audioFocusManager = (FocusController)this.target;

                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        audioFocusManager.updateState(2);
                        audioFocusManager.notifyCommand(1);
                        return;

                    case AudioManager.AUDIOFOCUS_LOSS:
                        audioFocusManager.notifyCommand(-1);
                        audioFocusManager.release();
                        audioFocusManager.updateState(1);
                        return;

                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        // Only the duckable case reaches this test; it is handled like a transient
                        // loss only when settings exist with type 1, otherwise it records state 4
                        // without sending a command.
                        if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                            DefaultPlayerConfig config = audioFocusManager.settings;
                            if (config == null || config.type != 1) {
                                audioFocusManager.updateState(4);
                                return;
                            }
                        }

                        audioFocusManager.notifyCommand(0);
                        audioFocusManager.updateState(3);
                        return;
                }

                // Any other code, such as a transient gain variant, is only logged.
                TextHelpers.logWarning("Unknown focus change type: ", focusChange, "AudioFocusManager");
        }
    }
}
