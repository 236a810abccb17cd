// Stand-in for an obfuscated copy of Media3's DefaultAudioSink.Builder (fields set directly; built once).
package app.audio;

import android.content.Context;

import app.core.TypedHolder;
import app.tagged.TaggedHolder;

public final class AudioSinkBuilder {
    public final Context context;
    public TypedHolder processorChain;
    public TaggedHolder capabilities;
    public boolean built;

    public AudioSinkBuilder(Context context) {
        this.context = context;
    }
}
