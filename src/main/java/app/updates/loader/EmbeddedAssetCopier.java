/*
 * Bundles three two-argument callbacks selected by kind, each using the target and argument fixed
 * at construction. Kind 0 finds the embedded manifest asset whose key matches a launch asset and
 * copies that APK asset into a destination file, raising IOException when there is no match or no
 * filename. Kind 1 emits a recordingPlayback event from PlayerModule, and any other kind handles a
 * toolbar menu item. Every throwable leaves invoke unwrapped through rethrow.
 */
package app.updates.loader;

import android.content.Context;
import android.view.MenuItem;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.google.android.gms.internal.measurement.uh_2;
import com.welrania.app.feature.learning.PlayerModule;
import com.welrania.app.feature.learning.ReaderEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import app.api.JsonUtils;
import future.b1_2;

public final class EmbeddedAssetCopier implements Function2 {
    public final Object argument;
    public final Object target;
    public final int kind;

    public EmbeddedAssetCopier(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        try {
            switch (this.kind) {
                case 0:
                    EmbeddedLoader embeddedLoader = (EmbeddedLoader) this.target;
                    tj.w_2 config = (tj.w_2) this.argument;
                    xj.a_2 launchAsset = (xj.a_2) first;
                    File destination = (File) second;
                    jl.i_2.f("launchAsset", launchAsset);
                    String key = launchAsset.a;
                    jl.i_2.f("destination", destination);
                    CacheKeyRef cacheKeyRef = embeddedLoader.s;
                    Context context = embeddedLoader.a;
                    cacheKeyRef.getClass();
                    // CacheKeyRef.d is called on every invocation with the loader's context and
                    // the config held in argument.
                    uh_2 embeddedManifest = CacheKeyRef.d(context, config);
                    // A null manifest, a null asset list and a list with no matching key all end
                    // in the same IOException message, so the message alone does not say which
                    // case occurred.
                    if (embeddedManifest != null) {
                        Iterable assets = embeddedManifest.b();
                        if (assets != null) {
                            Iterator iterator = assets.iterator();
                            Object next = null;
                            // The scan stops at the first asset whose a equals the key, so later
                            // entries with the same key are never used.
                            while (iterator.hasNext()) {
                                Object candidate = iterator.next();
                                if (jl.i_2.b(((xj.a_2) candidate).a, key)) {
                                    next = candidate;
                                    break;
                                }
                            }
                            xj.a_2 matchedAsset = (xj.a_2) next;
                            if (matchedAsset != null) {
                                String assetFilename = matchedAsset.n;
                                // The n value of the match is the name opened from the APK assets.
                                // When it is null, a separate IOException names the launch asset
                                // instead.
                                if (assetFilename != null) {
                                    InputStream input = context.getAssets().open(assetFilename);
                                    try {
                                        FileOutputStream output = new FileOutputStream(destination);
                                        try {
                                            jl.i_2.c(input);
                                            u8.a_2.g(input, output, 8192);
                                        } catch (Throwable copyFailure) {
                                            w4.a_2.k(output, copyFailure);
                                            throw copyFailure;
                                        }
                                        output.close();
                                    } catch (Throwable writeFailure) {
                                        w4.a_2.k(input, writeFailure);
                                        throw writeFailure;
                                    }
                                    input.close();
                                    return tk.y_2.a;
                                }
                                throw new IOException(a0.a_2.n("Embedded launch asset ", key, " has no APK asset filename"));
                            }
                            throw new IOException(b1_2.y("No embedded asset matches launch asset ", key));
                        }
                        throw new IOException(b1_2.y("No embedded asset matches launch asset ", key));
                    }
                    throw new IOException(b1_2.y("No embedded asset matches launch asset ", key));
                case 1:
                    PlayerModule playerModule = (PlayerModule) this.target;
                    Pair[] pairs = new Pair[3];
                    String replayId = (String) this.argument;
                    Long position = (Long) first;
                    // The unboxing calls make a null position or playing flag throw
                    // NullPointerException, so no event is emitted with a missing value.
                    position.longValue();
                    Boolean playing = (Boolean) second;
                    playing.booleanValue();
                    pairs[0] = new Pair<>("replayId", replayId);
                    pairs[1] = new Pair<>("position", position);
                    pairs[2] = new Pair<>("playing", playing);
                    // For replay id r1 at position 1500 while playing, the recordingPlayback event
                    // carries replayId r1, position 1500 and playing true, in that order.
                    playerModule.emit("recordingPlayback", JsonUtils.payloadOf(pairs));
                    return tk.y_2.a;
                default:
                    kg.i_2 menuState = (kg.i_2) this.target;
                    kg.c_2 toolbarHost = (kg.c_2) this.argument;
                    String id = (String) first;
                    MenuItem menuItem = (MenuItem) second;
                    jl.i_2.f("id", id);
                    jl.i_2.f("menuItem", menuItem);
                    // Checkable items go to menuState.z with the host's toolbar and the id, and no
                    // event is dispatched for them.
                    if (menuItem.isCheckable()) {
                        menuState.z(toolbarHost.getToolbar(), id, null);
                        return tk.y_2.a;
                    }
                    // For other items, an event is dispatched only when d0 is set. With d0 null
                    // the item is ignored and tk.y_2.a is still returned.
                    lg.g_2 delegate = menuState.d0;
                    if (delegate != null) {
                        // The ReaderEvent is built from the emitter's react context, its a value,
                        // the number 1 and the item id, and is handed to the emitter's
                        // EventDispatcher.
                        b1.g_2 eventEmitter = ((lg.b_2) delegate).getEventEmitter$react_native_screens_release();
                        eventEmitter.getClass();
                        ((EventDispatcher) eventEmitter.c).c(new ReaderEvent(com.facebook.react.uimanager.u0_2.i((ReactContext) eventEmitter.b), eventEmitter.a, 1, id));
                        return tk.y_2.a;
                    }
                    return tk.y_2.a;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown with its own
        // type. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) throwable;
    }
}
