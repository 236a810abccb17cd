// Stand-in for the player base type the audio-focus listener pauses: setPlaying is setPlayWhenReady.
package playback;

public interface PlayerBase {
    void setPlaying(boolean playing);
}
