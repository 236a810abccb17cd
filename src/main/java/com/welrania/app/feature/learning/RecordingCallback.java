/*
 * Puts three behaviours behind one Function1, chosen by classId. Ids 0 and 1 take a Float level
 * and, when the module's React instance is active, emit a recordingLevel device event whose JSON
 * string carries epoch, identity, recordId and level; id 0 uses an ExerciseModule and id 1 a
 * PlayerModule. Any other id, set by the four-string constructor, runs an UPDATE through obj that
 * sets expires to 0 and stamps a revision on matching cache records.
 */
package com.welrania.app.feature.learning;

import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import app.api.JsonUtils;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class RecordingCallback implements Function1 {
    /**
     * Selects the switch branch in invoke, and with it how this$0 and the string fields are read.
     */
    public final int classId;
    public final Object this$0;
    public final String $context;
    public final String $rateLimitKey;
    public final String $filePath;

    public RecordingCallback(ReactContextBaseJavaModule module, String epoch, String identity, String recordId, int classId) {
        this.classId = classId;
        this.this$0 = module;
        this.$context = epoch;
        this.$rateLimitKey = identity;
        this.$filePath = recordId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.classId) {
                case 0: {
                    ExerciseModule exerciseModule = (ExerciseModule) this.this$0;
                    Float level = (Float) obj;
                    // Without an active React instance the level is dropped.
                    if (exerciseModule.context.hasActiveReactInstance()) {
                        exerciseModule.context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                .emit("recordingLevel", JsonUtils.jsonObjectOf(new Pair("epoch", this.$context), new Pair("identity", this.$rateLimitKey), new Pair("recordId", this.$filePath), new Pair("level", level)).toString());
                    }
                    return tk.y_2.a;
                }
                case 1: {
                    PlayerModule playerModule = (PlayerModule) this.this$0;
                    Float level = (Float) obj;
                    if (playerModule.context.hasActiveReactInstance()) {
                        playerModule.context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                .emit("recordingLevel", JsonUtils.jsonObjectOf(new Pair("epoch", this.$context), new Pair("identity", this.$rateLimitKey), new Pair("recordId", this.$filePath), new Pair("level", level)).toString());
                    }
                    return tk.y_2.a;
                }
                default: {
                    String revision = this.$context;
                    String namespace = this.$filePath;
                    String str2 = (String) this.this$0;
                    // Backslash is the LIKE escape character, so a path value matches percent or
                    // underscore literally only where they are preceded by a backslash.
                    l4.c_2 prepare = ((l4.a_2) obj).x0("UPDATE records SET expires=0,revision=? WHERE scope=? AND namespace=? AND kind='cache' AND path LIKE ? ESCAPE '\\'");
                    try {
                        // Binding order is revision, then scope from $rateLimitKey, namespace from
                        // $filePath and the path pattern from this$0. A null scope or pattern is
                        // bound through k instead of J.
                        prepare.J(1, revision);
                        String str = this.$rateLimitKey;
                        if (str == null) {
                            prepare.k(2);
                        } else {
                            prepare.J(2, str);
                        }
                        prepare.J(3, namespace);
                        if (str2 == null) {
                            prepare.k(4);
                        } else {
                            prepare.J(4, str2);
                        }
                        prepare.p0();
                    } catch (Throwable th) {
                        prepare.close();
                        throw th;
                    }
                    prepare.close();
                    return tk.y_2.a;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Sets classId 2 and stores its arguments, in order, as revision, scope, namespace and path
     * pattern; the fields keep their names but hold these values.
     */
    public RecordingCallback(String str, String str2, String str3, String str4) {
        this.classId = 2;
        this.$context = str;
        this.$rateLimitKey = str2;
        this.$filePath = str3;
        this.this$0 = str4;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
