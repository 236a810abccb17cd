/*
 * Keeps loadItem's text, timer, result and label between suspensions. p stores the resumed value,
 * sets the top bit of label and calls loadItem again with placeholder arguments and this object.
 */
package app.media;

import app.measurement.PronunciationTimer;
import app.recorder.ScreenRecorder;

public final class ItemLoadContinuation extends zk.c_2 {
    public String text;
    public PronunciationTimer timer;
    public Object result;
    public int label;
    public final ScreenRecorder recorder;

    public ItemLoadContinuation(ScreenRecorder recorder, zk.c_2 completion) {
        super(completion);
        this.recorder = recorder;
    }

    @Override
    public final Object p(Object o) {
        result = o;
        label |= 0x80000000;
        return recorder.loadItem(null, null, 0L, null, null, this);
    }
}
