/*
 * Bundles seven two-argument callbacks behind one Function2: kind picks the branch and source
 * holds the object that branch works on, cast to the type it expects. Two branches search a
 * character sequence for delimiters from a start index and return the match position paired with
 * the delimiter's length, or null. Two branches push new sizes into screen views. One checks that
 * a flow emission's context agrees with the collector's, and the default branch builds a View
 * reflectively. Each kind must be paired with the source type its branch casts to, or invoke
 * throws ClassCastException.
 */
package com.welrania.app.feature.learning;

import android.content.Context;
import android.view.View;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.google.android.gms.internal.measurement.uh_2;
import com.swmansion.reanimated.NativeProxy;

import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.List;

import checks.NullChecks;
import collections.ListExtensions;
import contexts.ContextElement;
import contexts.ContextKey;
import coroutines.CoroutineJob;
import coroutines.JobImpl;
import coroutines.JobKey;
import coroutines.ParentLink;
import app.recorder.EventEmitterHolder;
import flows.CheckedCollector;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import modules.AppContext;
import ranges.IndexRange;
import ranges.Progression;
import reflection.TypeReference;
import scopes.ScopedCoroutine;
import screencontent.ContentView;
import screens.ScreenSizeEvent;
import screens.ScreenView;
import screensizes.SizeUpdater;
import screenstack.ScreenHost;
import support.ClassMapping;
import text.TextMatching;
import text.TextSearch;
import units.NoValue;

public final class FunctionDispatcher implements Function2 {
    /**
     * Values 0 to 6 select the explicit cases; any other value falls through to the reflective
     * view factory.
     */
    public final int kind;
    /**
     * Runtime type must match kind, e.g. a char array for 2, a List of Strings for 3, a
     * CheckedCollector for 6.
     */
    public final Object source;

    public FunctionDispatcher(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Casts a and b to the types the chosen branch expects, so a mismatched argument surfaces as
     * ClassCastException rather than a null result.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        return switch (kind) {
            case 0 -> AppModule.emitOfflineStopped((AppModule) this.source, (String) a, (String) b);
            // Forwards an Integer and a JavaOnlyMap to the NativeProxy held in source and returns
            // whatever c returns.
            case 1 -> NativeProxy.c((NativeProxy) this.source, (Integer) a, (JavaOnlyMap) b);
            // Single-character delimiters: the earliest position at or after startIndex holding
            // any of them wins, and the length is always 1, e.g. "x-y" with {'-'} from 0 gives (1,
            // 1).
            case 2 -> {
                char[] delimiters = (char[]) this.source;
                CharSequence sequence = (CharSequence) a;
                int startIndex = (Integer) b;
                NullChecks.checkParameter("$this$DelimitedRangesSequence", sequence);
                int index = TextSearch.indexOfAny(sequence, delimiters, startIndex, false);
                // A negative index means no delimiter occurs from startIndex on, so null is
                // returned instead of a pair.
                if (index < 0) {
                    yield null;
                }
                yield new Pair(Integer.valueOf(index), 1);
            }
            case 3 -> {
                // Finds the first delimiter that matches at or after the start index.
                List delimiterList = (List) this.source;
                CharSequence sequence = (CharSequence) a;
                int startIndex = (Integer) b;
                NullChecks.checkParameter("$this$DelimitedRangesSequence", sequence);
                Object candidate = null;
                Pair found = null;
                // With exactly one delimiter a plain substring search is enough, and no
                // per-position loop runs.
                if (delimiterList.size() == 1) {
                    String delimiter = (String) ListExtensions.single(delimiterList);
                    int index = TextSearch.indexOf(sequence, delimiter, startIndex, 4);
                    if (index >= 0) {
                        found = new Pair(Integer.valueOf(index), delimiter);
                    }
                } else {
                    // A negative start is clamped to 0 before the range is built, so positions
                    // below zero are never tested.
                    if (startIndex < 0) {
                        startIndex = 0;
                    }
                    // The scan runs from the clamped start toward sequence.length() in steps of 1,
                    // stopping once startIndex reaches the progression's last.
                    Progression progression = new IndexRange(startIndex, sequence.length(), 1);
                    // Strings and other CharSequences get the same scan, differing only in the
                    // region-matching helper used.
                    boolean isString = sequence instanceof String;
                    int step = progression.step;
                    int last = progression.last;
                    if (isString) {
                        // An empty progression skips the scan and leaves found null.
                        if ((step > 0 && startIndex <= last) || (step < 0 && last <= startIndex)) {
                            while (true) {
                                // At each position the delimiters are tried in list order, so the
                                // earliest position wins and ties go to the one listed first; e.g.
                                // "a<=b" with ["<", "<="] from 0 matches "<" at 1, giving (1, 1).
                                Iterator iterator = delimiterList.iterator();
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        // Resets candidate so that a miss at this position reads
                                        // as null below, not as the last delimiter tried.
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                    String delimiter = (String) candidate;
                                    if (TextMatching.regionMatches(0, startIndex, delimiter.length(), delimiter, (String) sequence, false)) {
                                        break;
                                    }
                                }
                                String match = (String) candidate;
                                if (match != null) {
                                    found = new Pair(Integer.valueOf(startIndex), match);
                                    break;
                                }
                                // last is compared before stepping, so last itself is tested and
                                // the loop cannot run past it.
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex += step;
                            }
                        }
                    } else {
                        if ((step <= 0 || startIndex > last) && (step >= 0 || last > startIndex)) {
                            yield found;
                        }
                        while (true) {
                            Iterator iterator = delimiterList.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = iterator.next();
                                String delimiter = (String) candidate;
                                if (TextSearch.regionMatchesAt(delimiter, 0, sequence, startIndex, delimiter.length(), false)) {
                                    break;
                                }
                            }
                            String match = (String) candidate;
                            if (match != null) {
                                found = new Pair(Integer.valueOf(startIndex), match);
                                break;
                            }
                            if (startIndex == last) {
                                break;
                            }
                            startIndex += step;
                        }
                    }
                }
                if (found == null) {
                    yield null;
                }
                // Swaps the matched delimiter for its length, e.g. a "<=" match at 4 becomes (4,
                // 2).
                yield new Pair(found.getFirst(), Integer.valueOf(((String) found.getSecond()).length()));
            }
            case 4 -> {
                // Recomputes the ScreenView's sizes from its baseSize, the display density and the
                // new width and height. It then dispatches a ScreenSizeEvent carrying the
                // emitter's viewTag through the emitter's dispatcher.
                ScreenView screenView = (ScreenView) this.source;
                Integer width = (Integer) a;
                // Unboxing makes a null width or height fail with NullPointerException before any
                // update happens.
                width.intValue();
                Integer height = (Integer) b;
                height.intValue();
                float baseSize = screenView.baseSize;
                SizeUpdater.update(baseSize, screenView.getResources().getDisplayMetrics().density, width, height, null, null, 24);
                EventEmitterHolder eventEmitter = screenView.getEventEmitter$react_native_screens_release();
                ((EventDispatcher) eventEmitter.dispatcher).c(new ScreenSizeEvent(com.facebook.react.uimanager.u0_2.i((ReactContext) eventEmitter.reactContext), eventEmitter.viewTag, 1));
                yield NoValue.INSTANCE;
            }
            case 5 -> {
                // Same kind of update for the host's content view, but only the size is passed in,
                // as the sixth argument; the View argument is only null-checked.
                ScreenHost screenHost = (ScreenHost) this.source;
                Integer size = (Integer) a;
                size.intValue();
                NullChecks.checkParameter("<unused var>", (View) b);
                ContentView contentView = screenHost.contentView;
                float baseSize = contentView.baseSize;
                SizeUpdater.update(baseSize, contentView.getResources().getDisplayMetrics().density, null, null, null, size, 14);
                yield NoValue.INSTANCE;
            }
            case 6 -> {
                // One fold step over an emission's context elements. count rises for each element
                // that agrees with the collector's context, and a non-job element that differs
                // sets it to Integer.MIN_VALUE.
                CheckedCollector collector = (CheckedCollector) this.source;
                int count = (Integer) a;
                ContextElement element = (ContextElement) b;
                ContextKey key = element.getKey();
                ContextElement collectElement = collector.collectContext.get(key);
                // The job element is judged by ancestry rather than identity, so a value emitted
                // from a scoped child of the collecting job is accepted.
                if (key == JobKey.KEY) {
                    CoroutineJob collectJob = (CoroutineJob) collectElement;
                    // Walks up scoped coroutines to the job that emitted the value.
                    CoroutineJob emissionParent = (CoroutineJob) element;
                    while (true) {
                        if (emissionParent == null) {
                            break;
                        }
                        // The walk stops at the collecting job itself or at the first job that is
                        // not a ScopedCoroutine; only scoped coroutines are looked through.
                        if (emissionParent == collectJob || !(emissionParent instanceof ScopedCoroutine)) {
                            break;
                        }
                        ParentLink parentLink = (ParentLink) JobImpl.PARENT_HANDLE.get((ScopedCoroutine) emissionParent);
                        // A scoped coroutine with no parent handle ends the walk at null, which
                        // fails the check below unless the collector has no job either.
                        if (parentLink == null) {
                            emissionParent = null;
                            break;
                        }
                        emissionParent = parentLink.getParent();
                    }
                    // Reaching any other ancestor means the value came from a different coroutine
                    // than the collector's.
                    if (emissionParent != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A matching job counts only when the collector has one, so two absent jobs
                    // agree without adding to count.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    // MIN_VALUE keeps the total negative through any later increments, so it
                    // cannot equal an element count.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                yield Integer.valueOf(count);
            }
            default -> {
                // Looks up a public (Context, AppContext) constructor first and then a (Context)
                // one, on the Java class of the TypeReference held in b.
                uh_2 viewFactory = (uh_2) this.source;
                Context context = (Context) a;
                AppContext appContext = (AppContext) b;
                NullChecks.checkParameter("context", context);
                NullChecks.checkParameter("appContext", appContext);
                Constructor constructor = null;
                // A missing constructor leaves constructor null, so the next shape is tried
                // instead of failing here.
                try {
                    constructor = ClassMapping.javaClassOf((TypeReference) viewFactory.b).getConstructor(Context.class, AppContext.class);
                } catch (NoSuchMethodException ignored) {
                }
                if (constructor != null) {
                    try {
                        Object instance = constructor.newInstance(context, appContext);
                        NullChecks.checkNotNull(instance);
                        yield (View) instance;
                    } catch (Throwable th) {
                        // If the constructor throws, the throwable goes to h together with context
                        // and appContext, and h's return value becomes the result; the
                        // one-argument shape is then not tried.
                        yield viewFactory.h(context, appContext, th);
                    }
                }
                // Reached only when no two-argument constructor exists, since every outcome above
                // yields.
                try {
                    constructor = ClassMapping.javaClassOf((TypeReference) viewFactory.b).getConstructor(Context.class);
                } catch (NoSuchMethodException ignored) {
                }
                if (constructor != null) {
                    try {
                        Object instance = constructor.newInstance(context);
                        NullChecks.checkNotNull(instance);
                        yield (View) instance;
                    } catch (Throwable th) {
                        yield viewFactory.h(context, appContext, th);
                    }
                }
                throw new IllegalStateException("Didn't find a correct constructor for " + ((TypeReference) viewFactory.b));
            }
        };
    }
}
