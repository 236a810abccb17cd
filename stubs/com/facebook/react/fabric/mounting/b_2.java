// Stand-in for an R8-merged lambda placed in React Native's package: the reader cover's second-frame reply (the cover's token, or a cancel once a newer clear or capture moved on).
package com.facebook.react.fabric.mounting;

import com.welrania.app.feature.learning.NativeReader;

import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 implements Runnable {
    private final int generation;
    private final NativeReader reader;
    private final int sequence;
    private final int requestId;

    public b_2(int generation, NativeReader reader, int sequence, int requestId) {
        this.generation = generation;
        this.reader = reader;
        this.sequence = sequence;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        if (reader.released || reader.generation != generation || reader.sequence != sequence) {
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
