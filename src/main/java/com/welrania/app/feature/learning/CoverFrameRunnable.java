package com.welrania.app.feature.learning;

import android.widget.ImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers a cover request once the cover has been drawn: the reply carries the cover's token (the
 * generation an "uncover" must name), or a cancel message when a newer clear or capture has moved
 * on meanwhile.
 */
public final class CoverFrameRunnable implements Runnable {
    public final ImageView imageView;
    public final int generation;
    public final NativeReader reader;
    public final int sequence;
    public final int requestId;

    public CoverFrameRunnable(ImageView imageView, int generation, NativeReader reader, int sequence, int requestId) {
        this.imageView = imageView;
        this.generation = generation;
        this.reader = reader;
        this.sequence = sequence;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        NativeReader reader = this.reader;
        if (reader.released || reader.generation != generation || reader.sequence != sequence || !imageView.isAttachedToWindow()) {
            NativeReader.reportFailure(reader, sequence, requestId, null, "Reader cover cancelled", 8);
            return;
        }
        try {
            NativeReader.reportFailure(reader, sequence, requestId, new JSONObject().put("token", generation), null, 16);
        } catch (JSONException e) {
            NativeReader.reportFailure(reader, sequence, requestId, null, "Reader cover unavailable", 8);
        }
    }
}
