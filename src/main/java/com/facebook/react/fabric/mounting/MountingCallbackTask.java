/*
 * Runnable holding three ints and a target object, whose run picks one of two jobs by a kind fixed
 * in the constructor. Kind 0 passes the ints and a ViewGroup to SurfaceMountingManager.a. Kind 1
 * reports back to a NativeReader. Any throwable from either job, checked ones included, leaves run
 * unchanged.
 */
package com.facebook.react.fabric.mounting;

import android.view.ViewGroup;

import com.welrania.app.feature.learning.NativeReader;

import org.json.JSONObject;

public final class MountingCallbackTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int firstInt;
    public final int secondInt;
    public final int thirdInt;

    /**
     * Kind 0 constructor; the ViewGroup becomes target and is cast back to ViewGroup in run.
     */
    public MountingCallbackTask(int firstInt, int secondInt, int thirdInt, ViewGroup viewGroup) {
        this.kind = 0;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
        this.target = viewGroup;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    SurfaceMountingManager.a(this.firstInt, this.secondInt, this.thirdInt, (ViewGroup) this.target);
                    break;
                default:
                    NativeReader nativeReader = (NativeReader) this.target;
                    int generation = nativeReader.generation;
                    int token = this.firstInt;
                    int sequence = this.secondInt;
                    int requestId = this.thirdInt;
                    // A JSON object with the token is reported only while the reader is still at
                    // that generation and sequence and is not released. Otherwise the same
                    // sequence and request id get the cancel message. For example, token 3 against
                    // generation 4 reports the cancel.
                    if (token == generation && sequence == nativeReader.sequence && !nativeReader.released) {
                        NativeReader.reportFailure(nativeReader, sequence, requestId, new JSONObject().put("token", token), null, 16);
                    } else {
                        NativeReader.reportFailure(nativeReader, sequence, requestId, null, "Reader cover cancelled", 8);
                    }
                    break;
            }
        } catch (Throwable throwable) {
            // The original throwable propagates, so whoever runs the task sees its real type
            // rather than a wrapper.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Kind 1 constructor; the ints are token, sequence and request id in that order, and run
     * compares the first two against the reader.
     */
    public MountingCallbackTask(int firstInt, NativeReader nativeReader, int secondInt, int thirdInt) {
        this.kind = 1;
        this.firstInt = firstInt;
        this.target = nativeReader;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
    }

    // Rethrows any throwable, including checked ones such as JSONException, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
