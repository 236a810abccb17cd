// Stand-in for Media3's AudioFocusManager (package-private in ExoPlayer): focus state with its volume multiplier, player commands, and giving focus up.
package focus;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

import java.util.function.IntConsumer;

import playback.DefaultPlayerConfig;

public class FocusController {
    /** Focus states: 0 not requested, 1 no focus, 2 have focus, 3 transient loss, 4 transient loss with ducking. */
    public int state;
    public float volumeMultiplier = 1.0f;
    public DefaultPlayerConfig settings;
    public AudioFocusRequest request;
    public final AudioManager audioManager;
    public final IntConsumer playerControl;

    public FocusController(AudioManager audioManager, IntConsumer playerControl) {
        this.audioManager = audioManager;
        this.playerControl = playerControl;
    }

    /** Sets the focus state; ducking lowers the volume multiplier to 0.2. */
    public void updateState(int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        volumeMultiplier = state == 4 ? 0.2f : 1.0f;
    }

    /** Hands a player command (-1 do not play, 0 wait for callback, 1 play when ready) to the player. */
    public void notifyCommand(int command) {
        if (playerControl != null) {
            playerControl.accept(command);
        }
    }

    /** Abandons focus if it is held or was requested. */
    public void release() {
        if (state == 0 || state == 1) {
            return;
        }
        if (request != null && audioManager != null) {
            audioManager.abandonAudioFocusRequest(request);
        }
    }
}
