// Stand-in for an obfuscated copy of Media3's ExoPlayerImpl: the real ExoPlayer, with the obfuscated names its Java callers use.
package z1

import android.os.Looper
import androidx.media3.common.AudioAttributes
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer

@UnstableApi
class u_2(private val exo: ExoPlayer) : ExoPlayer by exo {
    /** The audio attributes in force (audioAttributes), kept as the field callers read. */
    @JvmField
    var Y: p1.d_2 = p1.d_2(exo.audioAttributes)

    override fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) {
        exo.setAudioAttributes(audioAttributes, handleAudioFocus)
        Y = p1.d_2(audioAttributes)
    }

    /** prepare */
    fun a() = exo.prepare()

    /** getPlaybackState */
    fun f(): Int = exo.playbackState

    /** setPlaybackParameters */
    fun g(parameters: p1.s0_2) = exo.setPlaybackParameters(parameters.parameters)

    /** getPlaybackParameters */
    fun i(): p1.s0_2 = p1.s0_2(exo.playbackParameters)

    /** setPlayWhenReady */
    fun V(playWhenReady: Boolean) {
        exo.playWhenReady = playWhenReady
    }

    /** getCurrentMediaItemIndex */
    fun m0(): Int = exo.currentMediaItemIndex

    /** removeMediaItems(from, to) */
    fun P(fromIndex: Int, toIndex: Int) = exo.removeMediaItems(fromIndex, toIndex)

    /** getCurrentPosition (the content position) */
    fun I0(): Long = exo.currentPosition

    /** getBufferedPosition */
    fun b0(): Long = exo.bufferedPosition

    /** verifyApplicationThread: calls must come from the player's application thread. */
    fun x1() {
        check(Looper.myLooper() == exo.applicationLooper) { "Player is accessed on the wrong thread." }
    }

    /** removeListener (one build's name) */
    fun F0(listener: androidx.media3.common.Player.Listener) = exo.removeListener(listener)

    /** removeListener (the other build's name) */
    fun q0(listener: androidx.media3.common.Player.Listener) = exo.removeListener(listener)
}
