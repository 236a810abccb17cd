/*
 * A Function1 holding three captured objects whose roles depend on the variant; invoke casts them
 * and the argument per branch. Variant 0 files an id under a date key in a key-value store while
 * keeping a count and the last id written, and evicts the smallest stored id when the count would
 * reach 30. Other variants finish native frame and result replies, deliver loaded drawables, call
 * a function on a React module, or dispatch a navigation event. Every branch except 0 returns
 * y_2.a; variant 0 returns null.
 */
package app.callbacks;

import app.measurement.DispatchAdapter;

import android.graphics.drawable.Drawable;

import cache.CacheGetter;

import com.facebook.react.bridge.NativeArray;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactInstance;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.uimanager.u0_2;
import com.welrania.app.feature.learning.BrightnessFrameCallback;
import com.welrania.app.feature.learning.CallbackHolder;
import com.welrania.app.feature.learning.AnimationTarget;
import com.welrania.app.feature.learning.NativePaperView;
import com.welrania.app.feature.learning.PendingResult;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import ng.m_2;
import ng.n_2;
import ng.o_2;

import tg.l;

import tk.y_2;

import uk.x_2;

// Callbacks for the id cache, native frames, image loading, React module calls and navigation events
public final class DispatchFunction implements Function1 {
    /**
     * Selects the branch in invoke; 0 to 5 have their own cases, and any other value reaches the
     * navigation-event branch.
     */
    public final int variant;
    /**
     * first, second and third are read with the casts of the chosen branch, so a constructor must
     * pair them with the matching variant.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchFunction(int i, Object obj, Object obj2, Object obj3) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.variant) {
            case 0:
                {
                    String id = (String) first;
                    String dateName = (String) second;
                    w0.e_2 newDateKey = (w0.e_2) third;
                    w0.c_2 it = (w0.c_2) p0;
                    Long zero = 0L;
                    w0.e_2 cacheKey = CacheUtil.countKey;
                    w0.e_2 cacheKey2 = CacheUtil.lastIdKey;
                    String oldestName = "";
                    String lastWrite = (String) CacheGetter.getOrDefault(it, cacheKey2, "");
                    // The same id as the last write is not counted again; it is only moved when
                    // its current date key's name differs from dateName, and an id with no date
                    // key is left as it is.
                    if (lastWrite.equals(id)) {
                        w0.e_2 currentDateKey = CacheUtil.findDateKey(it, id);
                        if (currentDateKey != null && !currentDateKey.a.equals(dateName)) {
                            w0.e_2 oldDateKey = CacheUtil.findDateKey(it, id);
                            if (oldDateKey != null) {
                                HashSet hashSet = new HashSet<>((Collection) CacheGetter.getOrDefault(it, oldDateKey, new HashSet<>()));
                                hashSet.remove(id);
                                // An emptied old set is deleted rather than stored empty.
                                if (hashSet.isEmpty()) {
                                    it.c(oldDateKey);
                                } else {
                                    it.e(oldDateKey, hashSet);
                                }
                            }
                            HashSet hashSet2 = new HashSet<>((Collection) CacheGetter.getOrDefault(it, newDateKey, new HashSet<>()));
                            hashSet2.add(id);
                            it.e(newDateKey, hashSet2);
                        }
                    } else {
                        // A different id is counted. The test is for equality, so eviction happens
                        // only when stepping from 29 to 30.
                        long count = (Long) CacheGetter.getOrDefault(it, cacheKey, zero);
                        if (count + 1L == 30L) {
                            long elementCount = (Long) CacheGetter.getOrDefault(it, cacheKey, zero);
                            // Evict the smallest stored id once the limit is reached
                            Set oldestDate = new HashSet<>();
                            String oldestItem = null;
                            for (Map.Entry entry : (Set<Map.Entry>) it.a().entrySet()) {
                                if (entry.getValue() instanceof Set) {
                                    Set value = (Set) entry.getValue();
                                    for (String item : (Set<String>) value) {
                                        // Keeps the item that compares lowest as a String across
                                        // all set entries, remembering its set and key name; on
                                        // ties the first one seen stays.
                                        if (oldestItem != null && oldestItem.compareTo(item) <= 0) {
                                            continue;
                                        }
                                        oldestName = ((w0.e_2) entry.getKey()).a;
                                        oldestItem = item;
                                        oldestDate = value;
                                    }
                                }
                            }
                            // The reduced set is written back under a key rebuilt from the name by
                            // a.a_2.S, and is stored even when empty. Example: a count of 29 drops
                            // to 28 here and ends at 29 once the new id is added.
                            HashSet hashSet3 = new HashSet<>(oldestDate);
                            hashSet3.remove(oldestItem);
                            it.e(a.a_2.S(oldestName), hashSet3);
                            count = elementCount - 1L;
                            it.e(cacheKey, count);
                        }
                        HashSet hashSet4 = new HashSet<>((Collection) CacheGetter.getOrDefault(it, newDateKey, new HashSet<>()));
                        hashSet4.add(id);
                        it.e(newDateKey, hashSet4);
                        it.e(cacheKey, count + 1L);
                        // Marks id as the last write, so a repeated call with it takes the move
                        // branch.
                        it.e(cacheKey2, id);
                    }
                    return null;
                }
            case 1:
                {
                    AnimationTarget controller = (AnimationTarget) this.first;
                    PendingResult pendingReply = (PendingResult) this.second;
                    BrightnessFrameCallback callback = (BrightnessFrameCallback) this.third;
                    Throwable error = (Exception) p0;
                    // Acts only while this reply is still the controller's pending one and is
                    // finished; stale replies do nothing. An error fails everything with its
                    // message or a fixed fallback text; otherwise the frame callback runs with the
                    // current nanoTime.
                    if (controller.pendingReply == pendingReply && pendingReply.finished) {
                        if (error != null) {
                            String message = error.getMessage();
                            controller.failAll(message == null ? "Native animation frame failed" : message);
                        } else {
                            callback.doFrame(System.nanoTime());
                        }
                    }
                    return y_2.a;
                }
            case 2:
                // Hands the outcome to NativePaperView.postResult; the break leads to y_2.a.
                NativePaperView.postResult((NativePaperView) this.first, (CallbackHolder) this.second, (Function1) this.third, (Exception) p0);
                break;
            case 3:
                {
                    String key = (String) first;
                    gg.d_2 request = (gg.d_2) second;
                    Function1 callback = (Function1) third;
                    Drawable drawable = (Drawable) p0;
                    // The drawable is delivered, wrapped in gg.a_2, only if the request still
                    // carries this key and its a field is null, so a result for a replaced request
                    // is dropped.
                    if (jl.i_2.b(key, request.b) && request.a == null) {
                        callback.invoke(new gg.a_2(drawable));
                    }
                    return y_2.a;
                }
            case 4:
                {
                    lg.b_2 state = (lg.b_2) second;
                    String key = (String) first;
                    ng.e_2 props = (ng.e_2) third;
                    gg.c_2 result = (gg.c_2) p0;
                    jl.i_2.f("result", result);
                    o_2 value;
                    // gg.b_2.a leaves the image value null; a gg.a_2 result records its drawable
                    // under key in a new map assigned to state.b0 and becomes n_2, or m_2.a when
                    // the drawable is null; any other result type throws bq.f_2(21).
                    if (result.equals(gg.b_2.a)) {
                        value = null;
                    } else {
                        if (!(result instanceof gg.a_2)) {
                            throw new bq.f_2(21);
                        }
                        Map drawables = state.b0;
                        Drawable drawable = ((gg.a_2) result).a;
                        state.b0 = x_2.R(drawables, new Pair<>(key, drawable));
                        value = drawable != null ? new n_2(drawable) : m_2.a;
                    }
                    lg.e_2 listener = state.y;
                    // Without a listener the map is still updated, but nothing is notified.
                    if (listener != null) {
                        // Same props with the loaded image in place
                        ng.e_2 updated = new ng.e_2(props.a, props.b, props.c, props.d, props.e, props.f, value, props.h, props.i, props.j, props.k, props.l, props.m);
                        ((DispatchAdapter) listener).applyMenuItem(key, updated);
                    }
                    return y_2.a;
                }
            case 5:
                {
                    String module = (String) first;
                    String method = (String) second;
                    NativeArray args = (NativeArray) third;
                    ReactInstance reactInstance = (ReactInstance) p0;
                    AtomicInteger counter = ReactHostImpl.y;
                    jl.i_2.f("reactInstance", reactInstance);
                    // Calls the captured module method with the captured arguments on the instance
                    // passed in.
                    reactInstance.callFunctionOnModule(module, method, args);
                    break;
                }
            default:
                {
                    tg.h_2 navState = (tg.h_2) first;
                    tg.m_2 eventData = (tg.m_2) second;
                    l callback = (l) third;
                    tg.i_2 observer = (tg.i_2) p0;
                    jl.i_2.f("observer", observer);
                    // The observer must be a ug.a_2; its emitter supplies the dispatcher, the
                    // context and a value that build the event together with navState, eventData
                    // and callback.
                    ug.a_2 container = (ug.a_2) observer;
                    jl.i_2.f("currentNavState", navState);
                    b1.g_2 emitter = container.getEventEmitter$react_native_screens_release();
                    ((EventDispatcher) emitter.c).dispatchEvent(new vg.c_2(u0_2.i((ReactContext) emitter.b), emitter.a, navState, eventData, callback));
                    break;
                }
        }
        return y_2.a;
    }

    /**
     * Builds variant 0; cacheUtil is not stored.
     */
    public DispatchFunction(CacheUtil cacheUtil, String id, String dateName, w0.e_2 dateKey) {
        this.variant = 0;
        this.first = id;
        this.second = dateName;
        this.third = dateKey;
    }

    /**
     * Builds variant 4; key goes in first and state in second, the order that branch reads them.
     */
    public DispatchFunction(lg.b_2 state, String key, ng.e_2 props) {
        this.variant = 4;
        this.second = state;
        this.first = key;
        this.third = props;
    }
}
