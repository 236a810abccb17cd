/*
 * Implements three-argument callbacks whose kind chooses the action. Kind 0 packs a playback
 * position, duration and playing flag with the captured epoch and request id and emits them as a
 * "speechPlayback" event. Any other kind finishes a native page upload: it drops the capture reply
 * for the command's request id, then, if the pending result is finished, fails all waiters on an
 * exception or succeeds with a ready/keys JSON object.
 */
package com.welrania.app.feature.learning;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LearningEventCallback implements il.b_2 {
    /**
     * Chooses the branch in i; every value other than 0 takes the page-upload branch.
     */
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public LearningEventCallback(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
    }

    @Override // il.b_2
    public final Object i(Object obj, Object obj2, Object obj3) {
        // Any throwable from a branch, including a JSONException from put, reaches the caller
        // unchanged through rethrow.
        try {
            switch (this.kind) {
                case 0:
                    AppModule appModule = (AppModule) this.target;
                    String epoch = (String) this.first;
                    String requestId = (String) this.second;
                    long position = ((Long) obj).longValue();
                    long duration = ((Long) obj2).longValue();
                    boolean playing = ((Boolean) obj3).booleanValue();
                    Object payload = mf.v_2.f(new Pair[]{new Pair("epoch", epoch), new Pair("requestId", requestId), new Pair("position", Long.valueOf(position)), new Pair("duration", Long.valueOf(duration)), new Pair("playing", Boolean.valueOf(playing))});
                    appModule.emit("speechPlayback", payload.toString());
                    break;
                default:
                    AnimationTarget nativePaperController = (AnimationTarget) this.target;
                    PageTurnCommand pageTurnCommand = (PageTurnCommand) this.first;
                    PendingResult pendingResult = (PendingResult) this.second;
                    boolean ready = ((Boolean) obj).booleanValue();
                    List list = (List) obj2;
                    Exception exc = (Exception) obj3;
                    jl.i_2.f("keys", list);
                    // The reply entry is removed before the finished check, so it is dropped even
                    // when no result is reported.
                    nativePaperController.captureReplies.remove(Integer.valueOf(pageTurnCommand.requestId));
                    if (pendingResult.finished) {
                        if (exc != null) {
                            String message = exc.getMessage();
                            // Exceptions without a message still produce a readable failure text.
                            if (message == null) {
                                message = "Native page upload failed";
                            }
                            nativePaperController.failAll(message);
                        } else {
                            JSONObject readyJson = new JSONObject().put("ready", ready);
                            JSONArray jsonArray = new JSONArray();
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                jsonArray.put((String) it.next());
                            }
                            // For example, ready true with keys ["a", "b"] succeeds with
                            // {"ready":true,"keys":["a","b"]}.
                            JSONObject result = readyJson.put("keys", jsonArray);
                            jl.i_2.e("put(...)", result);
                            pendingResult.succeed(result);
                        }
                    }
                    break;
            }
            return tk.y_2.a;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
