// Stand-in for an obfuscated merged lambda class; kind 26 is the caption reader's SEI consumer (CeaUtil.consume into the holder's track outputs).
package a2;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingSeiMessageQueue;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.TrackOutput;

import app.updates.upload.UploadTaskHolder;

public final class i_2 implements ReorderingSeiMessageQueue.SeiConsumer {
    public final int kind;
    public final Object target;

    public i_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void consume(long presentationTimeUs, ParsableByteArray seiBuffer) {
        switch (kind) {
            case 26:
                CeaUtil.consume(presentationTimeUs, seiBuffer, (TrackOutput[]) ((UploadTaskHolder) target).second);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
