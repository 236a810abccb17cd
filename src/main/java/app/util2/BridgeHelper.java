/*
 * Bundles small implementations of several unrelated interfaces into one class, plus static
 * helpers. Thirteen shared instances differ only in their variant, and only getValue reads it to
 * choose which measurement setting to fetch. Every other instance method behaves the same for all
 * of them. The static helpers find the current React context, apply a text transform and name
 * scroll events, while processComponents rewraps a registrar's components. The stream-style
 * methods skip nothing and return fixed values.
 */
package app.util2;

import app.dispatch.DispatchLambda;

import app.measurement.FlagDefaults;
import app.measurement.ValueProvider;
import app.measurement.ValueSupplier;

import app.security.CacheEntry;
import app.security.TrustStores;

import app.util3.CrossProcessLock;

import android.content.Context;
import android.util.Log;

import app.components.ComponentDefinition;
import app.context.AppContextHolder;
import app.context.ContextBinding;
import app.decoder.DecoderInputBuffer;
import app.errors.ErrorResolver;
import app.errors.ResolvableException;
import app.events.EventEmitter;
import app.media.SampleStream;
import app.mediaformat.FormatHolder;
import app.react.AppHost;
import app.react.ReactHostHandle;
import app.scroll.ScrollEventType;
import app.tagged.TaggedException;
import app.text.TextTransform;
import app.text.TextTransformMappings;
import app.validation.RequestValidator;
import app.values.IntValued;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.runtime.ReactHostImpl;
import com.google.android.gms.internal.measurement.a5_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.g5;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.h5_2;
import com.google.android.gms.internal.measurement.i5_2;
import com.google.android.gms.internal.measurement.i6_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.j6;
import com.google.android.gms.internal.measurement.k6_2;
import com.google.android.gms.internal.measurement.w5_2;
import com.google.android.gms.internal.measurement.y5_2;
import com.google.firebase.components.ComponentRegistrar;
import com.welrania.app.app.WelraNiaApplication;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class BridgeHelper implements ValueProvider, ValueSupplier, CacheEntry, SampleStream, RequestValidator, ErrorResolver, ContextBinding {
    /**
     * One shared instance per variant from 1 to 13; getValue has its own case for 2 through 12,
     * while 1 and 13 share the default branch.
     */
    public static final BridgeHelper VARIANT_1 = new BridgeHelper(1);
    public static final BridgeHelper VARIANT_2 = new BridgeHelper(2);
    public static final BridgeHelper VARIANT_3 = new BridgeHelper(3);
    public static final BridgeHelper VARIANT_4 = new BridgeHelper(4);
    public static final BridgeHelper VARIANT_5 = new BridgeHelper(5);
    public static final BridgeHelper VARIANT_6 = new BridgeHelper(6);
    public static final BridgeHelper VARIANT_7 = new BridgeHelper(7);
    public static final BridgeHelper VARIANT_8 = new BridgeHelper(8);
    public static final BridgeHelper VARIANT_9 = new BridgeHelper(9);
    public static final BridgeHelper VARIANT_10 = new BridgeHelper(10);
    public static final BridgeHelper VARIANT_11 = new BridgeHelper(11);
    public static final BridgeHelper VARIANT_12 = new BridgeHelper(12);
    public static final BridgeHelper VARIANT_13 = new BridgeHelper(13);
    /**
     * Fixed at construction and read only by getValue.
     */
    public final int variant;

    public BridgeHelper(int variant) {
        this.variant = variant;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception passes through callers that
        // do not declare it.
        throw (T) thrown;
    }

    @Override
    public int toInt(Object obj) {
        // Any object that is not IntValued fails here with ClassCastException.
        return ((IntValued) obj).intValue();
    }

    @Override
    public CrossProcessLock createVerifier() {
        try {
            // The three checked failures from loading the trust stores are rethrown as
            // IllegalStateException, keeping the cause.
            return new CrossProcessLock(TrustStores.load());
        } catch (CertificateException | KeyStoreException | NoSuchAlgorithmException e) {
            throw new IllegalStateException("Failed to initialize the test certification verifier!", e);
        }
    }

    @Override
    public boolean loadLibrary(String str) {
        // A library that cannot be found makes System.loadLibrary throw UnsatisfiedLinkError, so
        // returning true means the load succeeded.
        System.loadLibrary(str);
        return true;
    }

    public static final ReactContext resolveReactContext(ReactContext reactContext) {
        EventEmitter emitter = EventEmitter.INSTANCE;
        Context applicationContext;
        // A null reactContext falls back to AppContextHolder.context; whichever is used is then
        // replaced by its own application context.
        if (reactContext != null) {
            applicationContext = reactContext.getApplicationContext();
        } else {
            applicationContext = AppContextHolder.context;
        }
        if (applicationContext != null) {
            applicationContext = applicationContext.getApplicationContext();
        }
        ReactContext currentContext = null;
        // Without an AppHost application, the method returns null and logs nothing.
        if (!(applicationContext instanceof AppHost)) {
            return null;
        }
        AppHost appHost = (AppHost) applicationContext;
        try {
            // Any AppHost other than WelraNiaApplication throws ClassCastException here, which the
            // catch below logs.
            ReactHostHandle reactHost = (ReactHostHandle) ((WelraNiaApplication) appHost).reactHost.getValue();
            // A null host, or a null context from it, falls through to the second attempt, as does
            // any RuntimeException or LinkageError, which is logged first.
            if (reactHost != null) {
                currentContext = ((ReactHostImpl) reactHost).c();
                if (currentContext != null) {
                    return currentContext;
                }
            }
        } catch (RuntimeException e) {
            Log.d("RNFB_EMITTER", "Failed to resolve current ReactContext via ReactHost", e);
        } catch (LinkageError e) {
            Log.d("RNFB_EMITTER", "Failed to resolve current ReactContext via ReactHost", e);
        }
        // This block always throws and logs, so it adds a log entry but never yields a context.
        try {
            // The legacy host is not available in the New Architecture.
            throw new RuntimeException("You should not use ReactNativeHost directly in the New Architecture");
        } catch (RuntimeException e) {
            Log.d("RNFB_EMITTER", "Failed to resolve current ReactContext via ReactNativeHost", e);
        } catch (LinkageError e) {
            Log.d("RNFB_EMITTER", "Failed to resolve current ReactContext via ReactNativeHost", e);
        }
        // Control only reaches here with currentContext still null, so every fallback path returns
        // null.
        return currentContext;
    }

    @Override
    public Object getValue() {
        // Each case from 2 to 11 first calls get() on one holder, then fetches one named
        // measurement setting and casts it to Boolean, String or Long. Variant 12 and the default
        // return a Boolean without a named key.
        switch (this.variant) {
            case 2: {
                a5_2.y.get();
                boolean enabled = (Boolean) c5_2.a.F("45817640", 2, false).get();
                // The flag is unboxed and then reboxed with new Boolean, so the result is a fresh
                // object rather than the cached Boolean.TRUE or Boolean.FALSE.
                return new Boolean(enabled);
            }
            case 3: {
                a5_2.y.get();
                boolean enabled = (Boolean) c5_2.a.F("45770417", 14, true).get();
                return new Boolean(enabled);
            }
            case 4: {
                List flags = FlagDefaults.all;
                h4_2.y.get();
                return (String) j4_2.a.K("measurement.gbraid_campaign.campaign_params_triggering_info_update", 4,
                        "gclid,gbraid,gad_campaignid").get();
            }
            case 5: {
                List flags = FlagDefaults.all;
                h4_2.y.get();
                return (String) j4_2.a.K("measurement.sgtm.upload.backoff_http_codes", 49, "404,429,503,504").get();
            }
            case 6: {
                List flags = FlagDefaults.all;
                h4_2.y.get();
                return (Long) j4_2.a.J(55, 5000L, "measurement.sgtm.upload.min_delay_after_startup").get();
            }
            case 7: {
                List flags = FlagDefaults.all;
                h4_2.y.get();
                return (Long) j4_2.a.J(39, 14400000L, "measurement.sgtm.batch.long_queuing_threshold").get();
            }
            case 8: {
                List flags = FlagDefaults.all;
                h4_2.y.get();
                return (Long) j4_2.a.J(69, 15000L, "measurement.upload.initial_upload_delay_time").get();
            }
            case 9: {
                List flags = FlagDefaults.all;
                w5_2.y.get();
                return (String) y5_2.a.K("measurement.test.string_flag", 5, "---").get();
            }
            case 10: {
                List flags = FlagDefaults.all;
                h4_2.y.get();
                return (Long) j4_2.a.J(67, 7200000L, "measurement.redaction.app_instance_id.ttl").get();
            }
            case 11: {
                List flags = FlagDefaults.all;
                h4_2.y.get();
                return (String) j4_2.a.K("measurement.rb.attribution.query_parameters_to_remove", 64, "").get();
            }
            case 12: {
                List flags = FlagDefaults.all;
                h5_2 flagHolder = (h5_2) g5.y.x.x;
                return (Boolean) i5_2.b.get();
            }
            // Variants 1 and 13, and any other value, land here.
            default: {
                List flags = FlagDefaults.all;
                j6 flagHolder = (j6) i6_2.y.x.x;
                return (Boolean) k6_2.a.get();
            }
        }
    }

    @Override
    public String lookup(String str, String other) {
        // Returns null for every pair of arguments.
        return null;
    }

    @Override
    public boolean isReady() {
        // The stream always reports itself ready, and its error check never throws.
        return true;
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public Object resolve(ResolvableException exception) {
        try {
            // The exception is thrown and caught only to hand it to sneakyThrow, so resolve never
            // returns normally; a null exception makes the throw raise NullPointerException, which
            // is rethrown the same way.
            throw exception;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int skipData(long position) {
        // No data is ever skipped: the result is 0 for any position.
        return 0;
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        // Every call sets the buffer's flags to 4 and returns -4, without reading from
        // formatHolder.
        buffer.flags = 4;
        return -4;
    }

    /**
     * Returns the registrar's components in their original order. Each named component is rebuilt
     * so that its factory becomes a DispatchLambda holding the name and the original component,
     * and unnamed ones are added as they are.
     */
    public List processComponents(ComponentRegistrar componentRegistrar) {
        ArrayList list = new ArrayList<>();
        for (ComponentDefinition component : (List<ComponentDefinition>) componentRegistrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                DispatchLambda factory = new DispatchLambda(7, name, component);
                // All other fields are copied over, so only the factory differs from the original.
                component = new ComponentDefinition(name, component.providedTypes, component.dependencies, component.instantiation, component.kind, factory, component.publishedEvents);
            }
            list.add(component);
        }
        return list;
    }

    public static String applyTextTransform(String text, TextTransform transform) {
        // A null transform leaves the text untouched.
        if (transform == null) {
            return text;
        }
        // Mode 2 lowercases and mode 1 uppercases with the default locale, mode 3 capitalizes
        // words, and any other mode returns the text as it is.
        int mode = TextTransformMappings.$SwitchMap$app$text$TextTransform[transform.ordinal()];
        if (mode == 2) {
            Locale locale = Locale.getDefault();
            String lowerCase = text.toLowerCase(locale);
            return lowerCase;
        }
        if (mode == 1) {
            Locale locale = Locale.getDefault();
            String upperCase = text.toUpperCase(locale);
            return upperCase;
        }
        if (mode != 3) {
            return text;
        }
        // The word iterator cuts the text at word boundaries, so spaces and punctuation come out
        // as pieces of their own. Each piece gets its first char uppercased and the rest kept, so
        // "hello wORLD" becomes "Hello WORLD". Empty text never enters the loop and yields an
        // empty string.
        BreakIterator wordInstance = BreakIterator.getWordInstance();
        wordInstance.setText(text);
        StringBuilder builder = new StringBuilder(text.length());
        int first = wordInstance.first();
        for (int next = wordInstance.next(); next != -1; next = wordInstance.next()) {
            String word = text.substring(first, next);
            if (word.length() > 0) {
                char upperFirst = Character.toUpperCase(word.charAt(0));
                String rest = word.substring(1);
                word = upperFirst + rest;
            }
            builder.append(word);
            first = next;
        }
        String result = builder.toString();
        return result;
    }

    public static String scrollEventName(ScrollEventType type) {
        // Maps ordinals 0 to 4 to the five event names in order; any later constant throws
        // TaggedException.
        int ordinal = type.ordinal();
        if (ordinal == 0) {
            return "topScrollBeginDrag";
        }
        if (ordinal == 1) {
            return "topScrollEndDrag";
        }
        if (ordinal == 2) {
            return "topScroll";
        }
        if (ordinal == 3) {
            return "topMomentumScrollBegin";
        }
        if (ordinal == 4) {
            return "topMomentumScrollEnd";
        }
        throw new TaggedException(21);
    }
}
