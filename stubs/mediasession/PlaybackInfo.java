// Stand-in for AndroidX media's MediaControllerCompat.PlaybackInfo: playback type, audio attributes and volume.
package mediasession;

public final class PlaybackInfo {
    public final int playbackType;
    public final AudioAttributesHolder audioAttributes;
    public final int volumeControl;
    public final int maxVolume;
    public final int currentVolume;

    public PlaybackInfo(int playbackType, AudioAttributesHolder audioAttributes, int volumeControl, int maxVolume, int currentVolume) {
        this.playbackType = playbackType;
        this.audioAttributes = audioAttributes;
        this.volumeControl = volumeControl;
        this.maxVolume = maxVolume;
        this.currentVolume = currentVolume;
    }
}
