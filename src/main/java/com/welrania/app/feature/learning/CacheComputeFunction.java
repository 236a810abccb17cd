/*
 * Runs one of four actions chosen by kind, with owner, argument and resource cast to fixed types
 * in each branch. Kind 0 removes argument as an activity event listener and recycles the bitmap.
 * Kind 1 stops text-to-speech for a matching utterance. Any kind other than 0 to 2 calls cancel on
 * owner and drops argument from activeDownloads. Kind 2 is a lock-guarded memoized lookup whose
 * ConcurrentHashMap holds the COMPUTING marker while resource computes, then the value or the
 * co.m_2.a sentinel for null. The three error helpers cast owner to sn.k, so they fit only kind 2.
 */
package com.welrania.app.feature.learning;

import android.graphics.Bitmap;
import android.speech.tts.TextToSpeech;

import b7.c_2;

import com.facebook.react.bridge.ReactApplicationContext;

import app.host.ApiClient;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

import app.media.TtsHolder;

public class CacheComputeFunction implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final Object resource;

    public CacheComputeFunction(int kind, Object owner, Object argument, Object resource) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.resource = resource;
    }

    // Reports a violated @NotNull contract
    public static void reportNull(int code) {
        // Codes 3 and 4 use the return-value message with two arguments and throw
        // IllegalStateException; every other code uses the parameter message with three arguments
        // and throws IllegalArgumentException. For example, code 3 reads "@NotNull method
        // …$MapBasedMemoizedFunction.recursionDetected must not return null", while code 1 names
        // parameter "map" of that class's <init>.
        String format = code != 3 && code != 4 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        Object[] args = new Object[code != 3 && code != 4 ? 3 : 2];
        if (code != 1) {
            if (code != 2) {
                if (code != 3 && code != 4) {
                    args[0] = "storageManager";
                } else {
                    args[0] = "kotlin/reflect/jvm/internal/impl/storage/LockBasedStorageManager$MapBasedMemoizedFunction";
                }
            } else {
                args[0] = "compute";
            }
        } else {
            args[0] = "map";
        }
        if (code != 3) {
            if (code != 4) {
                args[1] = "kotlin/reflect/jvm/internal/impl/storage/LockBasedStorageManager$MapBasedMemoizedFunction";
            } else {
                args[1] = "raceCondition";
            }
        } else {
            args[1] = "recursionDetected";
        }
        if (code != 3 && code != 4) {
            args[2] = "<init>";
        }
        String message = String.format(format, args);
        throw code != 3 && code != 4 ? new IllegalArgumentException(message) : new IllegalStateException(message);
    }

    /**
     * Only builds the error, for a removed slot that did not hold COMPUTING; the error is passed
     * to sn.k.e and returned so the caller throws it.
     */
    public AssertionError inconsistentKeyError(Object key, Object value) {
        AssertionError error = new AssertionError("Inconsistent key detected. " + sn.j_2.COMPUTING
                + " is expected, was: " + value + ", most probably race condition detected on input " + key
                + " under " + (sn.k) owner);
        sn.k.e(error);
        return error;
    }

    @Override
    public Object invoke(Object o) {
        // Each throwable, checked ones included, leaves unchanged through sneakyThrow.
        try {
            switch (kind) {
                case 0:
                    {
                        ((ReactApplicationContext) owner).removeActivityEventListener((ActivityImageSaveListener) argument);
                        ((Bitmap) resource).recycle();
                        return tk.y_2.a;
                    }
                case 1:
                    {
                        // The engine is stopped only when jl.i_2.b holds for the holder's
                        // currentUtteranceId and argument; otherwise the engine is left alone.
                        if (jl.i_2.b(((TtsHolder) owner).currentUtteranceId, (String) argument)) {
                            ((TextToSpeech) resource).stop();
                        }
                        return tk.y_2.a;
                    }
                case 2:
                    {
                        // Memoized computation guarded by the storage manager's lock
                        Object nullValue = co.m_2.a;
                        sn.j_2 recursionDetected = sn.j_2.RECURSION_WAS_DETECTED;
                        sn.j_2 computing = sn.j_2.COMPUTING;
                        sn.k storageManager = (sn.k) owner;
                        sn.m_2 lock = storageManager.a;
                        ConcurrentHashMap map = (ConcurrentHashMap) argument;
                        Object value = map.get(o);
                        // Lock-free fast path: any stored value except the marker is returned
                        // after co.m_2.k sees it, with the null sentinel turned back into null.
                        if (value != null && value != computing) {
                            co.m_2.k(value);
                            return value == nullValue ? null : value;
                        }
                        lock.lock();
                        try {
                            // Read again under the lock, since another thread may have filled or
                            // marked the key after the first read.
                            value = map.get(o);
                            // A marker found under the lock means the key is mid-computation, so
                            // storageManager.d decides: its C is returned when its y flag is
                            // false, and otherwise the lookup goes on as recursionDetected.
                            if (value == computing) {
                                c_2 result = storageManager.d("", o);
                                if (result == null) {
                                    reportNull(3);
                                    throw null;
                                }
                                if (!result.y) {
                                    return result.C;
                                }
                                value = recursionDetected;
                            }
                            if (value == recursionDetected) {
                                c_2 result = storageManager.d("", o);
                                if (result == null) {
                                    reportNull(3);
                                    throw null;
                                }
                                if (!result.y) {
                                    return result.C;
                                }
                            }
                            if (value != null) {
                                co.m_2.k(value);
                                return value == nullValue ? null : value;
                            }
                            AssertionError raceError = null;
                            try {
                                // The marker goes in before resource runs, so a lookup for the key
                                // during the computation hits the COMPUTING branch; if storing the
                                // result replaces anything other than the marker, this is treated
                                // as a race.
                                map.put(o, computing);
                                value = ((Function1) resource).invoke(o);
                                Object previous = map.put(o, value != null ? value : nullValue);
                                if (previous != computing) {
                                    raceError = raceConditionError(o, previous);
                                    throw raceError;
                                }
                                return value;
                            } catch (Throwable error) {
                                // When co.m_2.i holds, the marker is removed and the error
                                // rethrown; a failing remove, or a removed value that is not the
                                // marker, is reported as an AssertionError instead.
                                if (co.m_2.i(error)) {
                                    Object removed;
                                    try {
                                        removed = map.remove(o);
                                    } catch (Throwable removal) {
                                        throw unableToRemoveError(o, removal);
                                    }
                                    if (removed != computing) {
                                        throw inconsistentKeyError(o, removed);
                                    }
                                    throw (RuntimeException) error;
                                }
                                // Other failures are stored as a co.l in place of the marker, so
                                // later lookups take the stored-value path rather than
                                // recomputing; the race error skips this and instead has the
                                // just-stored value removed.
                                if (error != raceError) {
                                    Object previous = map.put(o, new co.l(error));
                                    if (previous != computing) {
                                        throw raceConditionError(o, previous);
                                    }
                                    throw error;
                                }
                                try {
                                    map.remove(o);
                                } catch (Throwable removal) {
                                    throw unableToRemoveError(o, removal);
                                }
                                throw error;
                            }
                        } finally {
                            lock.unlock();
                        }
                    }
                default:
                    {
                        ((ep.i_2) owner).cancel();
                        String key = (String) argument;
                        if (key != null) {
                            ApiClient registry = (ApiClient) resource;
                            registry.activeDownloads.remove(key);
                        }
                        return tk.y_2.a;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public AssertionError raceConditionError(Object key, Object oldValue) {
        AssertionError error = new AssertionError("Race condition detected on input " + key + ". Old value is "
                + oldValue + " under " + (sn.k) owner);
        sn.k.e(error);
        return error;
    }

    public AssertionError unableToRemoveError(Object key, Throwable cause) {
        AssertionError error = new AssertionError("Unable to remove " + key + " under " + (sn.k) owner, cause);
        sn.k.e(error);
        return error;
    }

    /**
     * The unchecked cast to the erased T lets any Throwable escape undeclared, and the
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
