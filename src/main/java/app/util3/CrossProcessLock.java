/*
 * Bundles many unrelated helpers behind one class. The integer type tag picks the role, and two
 * untyped slots, state and delegate, take a meaning that depends on which constructor ran. Roles
 * include an exclusive file lock shared between processes, a media-session wrapper that publishes
 * playback state, and a TLS chain verifier backed by the platform trust manager. Others build a
 * linear-gradient shader or a renderer list, create extractors lazily, or run futures one after
 * another. Each instance method casts state and delegate to the types its role expects, so it must
 * only run on an instance built by the matching constructor; otherwise the cast throws
 * ClassCastException.
 */
package app.util3;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.media.MediaCodec;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.measurement.a_2;
import com.google.android.gms.internal.measurement.e7_2;
import com.google.android.gms.internal.measurement.oh_2;
import com.google.android.gms.internal.measurement.pi_2;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.vh_2;
import com.google.android.gms.internal.measurement.x6;
import com.google.android.gms.internal.measurement.y8;
import com.google.common.util.concurrent.ListenableFuture;
import com.welrania.app.R;
import com.welrania.app.core.playback.WelraNiaPlaybackService;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

import kotlin.Pair;

import app.audio.AudioOutput;
import app.audio.AudioRenderer;
import app.audio.AudioSinkBuilder;
import app.binary.BinaryClass;
import app.checks.ParameterChecks;
import app.common.Require;
import app.core.ControllerHolder;
import app.core.SharedHolder;
import app.core.TaskCallable;
import app.core.TypedHolder;
import app.decode.BufferedImageStream;
import app.decode.DecodeCallbacks;
import app.deser.DeserializationContext;
import app.dispatch.TaskRunnable;
import app.errors.UnexpectedValueException;
import app.extension.ExtensionLoader;
import app.extract.ContainerExtractor;
import app.finder.ClassFileFinder;
import app.functions.BoundFunction;
import app.gradient.AngleGradient;
import gradient.BooleanSupplier;
import gradient.DataSource;
import app.gradient.ShaderFactory;
import app.gradient.SideGradient;
import app.http.CallbackDispatcher;
import app.http.NetworkCall;
import app.http.NetworkResponse;
import app.http.ResponseCallback;
import app.image.PictureDecoderFactory;
import app.image.PictureRenderer;
import app.layout.FillLayoutParams;
import app.lazy.LazyValue;
import app.lists.ArrayUtils;
import app.lookup.BinaryClassLookup;
import app.media.StateChecks;
import app.meta.TagRenderer;
import app.metadata.VersionInfo;
import app.motion.MotionRenderer;
import app.names.ClassIdentifier;
import app.os.CallbackHandler;
import app.player.DecoderStats;
import app.player.PlaybackRenderer;
import app.player.RendererListener;
import app.plugins.PluginProvider;
import app.plugins.PluginRegistry;
import app.pool.BitmapRecycler;
import app.processing.SoundProcessor;
import app.recorder.CodecSelector;
import app.recorder.TaskRunner;
import app.reflection.ClassIdentifiers;
import app.resolve.ClassResolver;
import app.resolve.ResolvedClass;
import app.security.CertUtils;
import app.stream.ErrorTrackingStream;
import app.tagged.TaggedHolder;
import app.tasks.ChainRunnable;
import app.text.SubtitleRenderer;
import app.ui.PlaybackFlows;
import app.util.AbstractOperation;
import app.video.VideoRenderer;
import app.video.VideoRendererBuilder;
import app.viewconfig.ViewSettings;
import app.widget.ContentView;

import future.AggregatedFuture;
import future.AggregatedTask;
import future.FutureViews;
import future.InitializerStep;
import future.ListenableCallable;
import future.PendingFuture;
import future.ReadyFuture;
import future.RunState;
import future.SameThreadExecutor;
import future.SequencedExecutor;
import future.SimpleWritableFuture;
import future.TaskBody;
import future.TaskFuture;
import future.WritableFuture;

import org.chromium.net.AndroidCertVerifyResult;

public final class CrossProcessLock implements e7_2, ListenableCallable, DecodeCallbacks, ResponseCallback, ClassResolver, ShaderFactory {
    /**
     * Role tag fixed at construction; among the methods shown, only toString reads it, returning
     * the name for tag 15 and Object's default form for every other tag.
     */
    public final int type;
    /**
     * Primary role-specific slot, assigned by the constructors and still mutable afterwards; for
     * example the FileLock in the lock role, or the trust-manager wrapper, possibly null, in the
     * verifier role.
     */
    public Object state;
    /**
     * Secondary role-specific slot; for example the FileChannel in the lock role, the cache of
     * matched roots in the verifier role, or the tail future in the chaining role.
     */
    public Object delegate;

    /**
     * Generic form: the value goes to state and delegate stays null.
     */
    public CrossProcessLock(int kind, Object value) {
        this.type = kind;
        this.state = value;
    }

    /**
     * First argument goes to state and second to delegate.
     */
    public CrossProcessLock(int kind, Object first, Object second) {
        this.type = kind;
        this.state = first;
        this.delegate = second;
    }

    /**
     * Same arguments as the form above but with the slots swapped: first goes to delegate, second
     * to state. The boolean only selects this overload. acquireProcessLock relies on it so that
     * the channel lands in delegate and the lock in state, which is what releaseLock casts them
     * to.
     */
    public CrossProcessLock(int kind, Object first, Object second, boolean unused) {
        this.type = kind;
        this.delegate = first;
        this.state = second;
    }

    public CrossProcessLock(Context context, int kind) {
        this.type = kind;

        // Kind 27 prepares the renderer-factory role read by createRenderers: delegate keeps the
        // context and state a CodecSelector. Any other kind prepares the resource-lookup role read
        // by getStringResource.
        switch (kind) {
            case 27: {
                this.delegate = context;
                this.state = new CodecSelector(context, 3);
                return;
            }
            default: {
                Require.notNull(context);
                Resources resources = context.getResources();
                this.delegate = resources;
                // Stores the package that owns a known string resource, so getStringResource later
                // searches that package by resource name.
                this.state = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
            }
        }
    }

    public CrossProcessLock(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException {
        // Verifier role. State ends up holding a wrapper around the first usable X509 trust
        // manager, or null when none is found. Delegate starts as an empty set that
        // verifyCertChain fills with roots it has matched against the system store.
        this.type = 8;
        this.delegate = new HashSet<>();

        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null keyStore makes the factory fall back to the platform's default trust store.
        factory.init(keyStore);

        TrustManager[] trustManagers;

        try {
            trustManagers = factory.getTrustManagers();
        } catch (RuntimeException e) {
            Log.e("cn_X509Util", "TrustManagerFactory.getTrustManagers() unexpectedly threw: %s", e);
            // A runtime failure is rethrown as KeyStoreException, so callers only see the
            // exception types this constructor declares.
            throw new KeyStoreException(e);
        }

        // Use the first X509 trust manager that accepts the extensions wrapper
        X509TrustManagerExtensions extensions;
        int i = 0;

        // Managers that are not X509TrustManager are skipped. An X509 one whose wrapper
        // constructor rejects it with IllegalArgumentException is logged and skipped too. Running
        // off the end leaves extensions null, and verifyCertChain then answers -1 for every chain.
        while (true) {
            if (i >= trustManagers.length) {
                Log.e("cn_X509Util", "Could not find suitable trust manager");
                extensions = null;
                break;
            }

            TrustManager manager = trustManagers[i];

            if (manager instanceof X509TrustManager) {
                try {
                    extensions = new X509TrustManagerExtensions((X509TrustManager) manager);
                    break;
                } catch (IllegalArgumentException e) {
                    Log.e("cn_X509Util", "Error creating trust manager (" + manager.getClass().getName() + "): " + e.toString());
                }
            }

            i++;
        }

        // A missing trust manager is stored as null rather than thrown, so construction still
        // succeeds.
        this.state = extensions;
    }

    public CrossProcessLock(Context context, ViewSettings settings) {
        // Tag 12: state holds a new content view whose layout params are -1 in both dimensions,
        // and delegate keeps the settings.
        this.type = 12;
        this.delegate = settings;

        View view = new ContentView(context);
        view.setLayoutParams(new FillLayoutParams(-1, -1));
        this.state = view;
    }

    public CrossProcessLock(int kind) {
        this.type = kind;

        // Kind 13 leaves both slots null. Kind 20 creates two empty lists. Any unlisted kind gets
        // only a HashMap in state.
        switch (kind) {
            case 13: {
                return;
            }
            case 19: {
                // Kind 19 sets up the chaining role used by chainFuture. The tail reference starts
                // at ReadyFuture.NULL_FUTURE, so the first chained task waits on that future
                // rather than on a null.
                this.delegate = new AtomicReference(ReadyFuture.NULL_FUTURE);
                this.state = new SharedHolder(24, false);
                return;
            }
            case 20: {
                this.delegate = new ArrayList();
                this.state = new ArrayList();
                return;
            }
            default: {
                this.state = new HashMap();
            }
        }
    }

    public CrossProcessLock(Object owner) {
        // Tag 22 records the owner and the thread that ran this constructor.
        this.type = 22;
        this.delegate = owner;
        this.state = Thread.currentThread();
    }

    public CrossProcessLock(List items) {
        // Tag 24: state is a lazy value whose function is bound to this instance; nothing is
        // computed during construction.
        this.type = 24;
        this.delegate = items;

        BoundFunction initializer = new BoundFunction(10, this);
        this.state = new LazyValue(initializer);
    }

    public CrossProcessLock(MediaCodec.CryptoInfo cryptoInfo) {
        // Tag 26 wraps the given crypto info and keeps in state a pattern with zero encrypted and
        // zero skipped blocks.
        this.type = 26;
        this.delegate = cryptoInfo;
        this.state = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public CrossProcessLock(WelraNiaPlaybackService service, String tag, ComponentName receiver, PendingIntent mediaButtonIntent, Bundle extras) {
        // Media-session role. The order of steps matters. First the media-button receiver and its
        // broadcast intent are resolved. Then the session implementation for the running API level
        // is created and the default callback attached. Next the button intent is set on the
        // session, and last a controller built from the session token is stored in state.
        this.type = 0;

        // An empty or null tag is rejected before any session object is created.
        if (TextUtils.isEmpty(tag)) {
            throw new IllegalArgumentException("tag must not be null or empty");
        }

        // With no receiver given, the app's own package is searched for broadcast receivers of the
        // media-button action. Exactly one match is used; zero or several matches leave the
        // receiver null, and only the case of several matches logs a warning.
        if (receiver == null) {

            int flags = MediaButtonSupport.DEFAULT_FLAGS;

            Intent queryIntent = new Intent("android.intent.action.MEDIA_BUTTON");
            queryIntent.setPackage(service.getPackageName());
            List<ResolveInfo> receivers = service.getPackageManager().queryBroadcastReceivers(queryIntent, 0);

            if (receivers.size() == 1) {
                ResolveInfo info = receivers.get(0);
                ActivityInfo activityInfo = info.activityInfo;
                receiver = new ComponentName(activityInfo.packageName, activityInfo.name);
            } else {
                if (receivers.size() > 1) {
                    Log.w("MediaButtonReceiver", "More than one BroadcastReceiver that handles android.intent.action.MEDIA_BUTTON was found, returning null.");
                }
                receiver = null;
            }

            if (receiver == null) {
                Log.i("MediaSessionCompat", "Couldn't find a unique registered media button receiver in the given context.");
            }
        }

        // A broadcast intent aimed at the receiver is built only when the caller supplied none.
        // The flag value passed to getBroadcast differs on API 31 and above. With no receiver and
        // no intent, a null intent is set on the session.
        if (receiver != null && mediaButtonIntent == null) {
            Intent buttonIntent = new Intent("android.intent.action.MEDIA_BUTTON");
            buttonIntent.setComponent(receiver);
            mediaButtonIntent = PendingIntent.getBroadcast(service, 0, buttonIntent, Build.VERSION.SDK_INT >= 31 ? 33554432 : 0);
        }

        int sdk = Build.VERSION.SDK_INT;

        // Picks the newest implementation the running API level allows. The SessionImplApi21 casts
        // below only succeed if the API 28 and 29 classes are subtypes of it.
        if (sdk >= 29) {
            this.delegate = new SessionImplApi29(service, tag, extras);
        } else if (sdk >= 28) {
            this.delegate = new SessionImplApi28(service, tag, extras);
        } else {
            this.delegate = new SessionImplApi21(service, tag, extras);
        }

        // Session callbacks are delivered on the constructing thread's looper, falling back to the
        // main looper when that thread has none.
        Looper looper = Looper.myLooper();
        Handler handler = new Handler(looper == null ? Looper.getMainLooper() : looper);

        attachCallback(new DefaultSessionCallback(), handler);

        ((SessionImplApi21) this.delegate).session.setMediaButtonReceiver(mediaButtonIntent);
        this.state = new ControllerHolder(service, ((SessionImplApi21) this.delegate).token);
    }

    public CrossProcessLock(String name) {
        // Tag 15: a named holder whose toString returns the name, with an empty list in state. In
        // the provider loop, getClass only throws NullPointerException for a null entry and keeps
        // nothing.
        this.type = 15;
        ParameterChecks.checkParameter("name", name);
        this.delegate = name;
        this.state = new ArrayList<>(0);

        PluginProvider.INSTANCE.getClass();
        Iterable iterable = PluginRegistry.all();
        new ArrayList<>();

        for (PluginProvider provider : (Iterable<PluginProvider>) iterable) {
            provider.getClass();
        }
    }

    public CrossProcessLock(ExtensionLoader loader) {
        // Tag 18: lazy extractor factory. The flag in state becomes true once the extension class
        // is found missing, and createExtractor then stops asking the loader.
        this.type = 18;
        this.delegate = loader;
        this.state = new AtomicBoolean(false);
    }

    /**
     * Opens, creating if needed, a lock file in the app's files directory, then blocks until it
     * holds an exclusive lock on the whole file. OS file locks make this exclusive across
     * processes of the app. I/O errors, any Error, and a lock already held in this JVM are logged
     * and turn into a null return instead of an exception. A non-null result must be passed to
     * releaseLock.
     */
    public static CrossProcessLock acquireProcessLock(Context context) {

        RandomAccessFile raf;
        FileChannel channel = null;
        FileLock lock = null;

        try {

            File file = new File(context.getFilesDir(), "generatefid.lock");
            raf = new RandomAccessFile(file, "rw");
            channel = raf.getChannel();
            lock = channel.lock();

            // The channel goes to delegate and the lock to state through the swapped constructor,
            // matching the casts in releaseLock.
            return new CrossProcessLock(4, channel, lock,false);

        } catch (IOException | Error | OverlappingFileLockException e) {

            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);

            // Whatever was acquired before the failure is undone so the file is not left locked.
            // Closing the channel also closes the RandomAccessFile it came from.
            if (lock != null) {
                try { lock.release(); } catch (IOException ignored) { }
            }

            if (channel != null) {
                try { channel.close(); } catch (IOException ignored) { }
            }
        }

        return null;
    }

    /**
     * Gives the bundle this class's loader so that later unparcelling of app-defined Parcelable
     * values can load those classes; a null bundle is left alone.
     */
    public static void setBundleClassLoader(Bundle bundle) {

        if (bundle != null) {

            ClassLoader cl = CrossProcessLock.class.getClassLoader();
            cl.getClass();
            bundle.setClassLoader(cl);
        }
    }

    /**
     * Builds a LinearGradient across a width by height box for the direction in delegate. An
     * explicit angle is used as is. A side direction becomes an angle computed from the box's
     * aspect ratio; for a 100 by 100 box, ordinal 0 gives 90 - 45 = 45 degrees and ordinal 3 gives
     * 45 + 180 = 225. Any other direction type or ordinal throws UnexpectedValueException.
     */
    @Override
    public Shader createGradient(float width, float height) {

        double angle;

        com.bumptech.glide.c_2 direction = (com.bumptech.glide.c_2) delegate;

        if (direction instanceof AngleGradient) {

            angle = ((AngleGradient) direction).angle;

        } else {
            if (!(direction instanceof SideGradient)) {
                throw new UnexpectedValueException(21);
            }

            double w = width;
            double h = height;

            angle = switch (((SideGradient) direction).side.ordinal()) {
                case 0 -> 90 - Math.toDegrees(Math.atan(w / h));
                case 1 -> Math.toDegrees(Math.atan(w / h)) + 90;
                case 2 -> Math.toDegrees(Math.atan(w / h)) + 270;
                case 3 -> Math.toDegrees(Math.atan(h / w)) + 180;
                default -> throw new UnexpectedValueException(21);
            };
        }

        // Java's % keeps the dividend's sign, so -30 % 360 is -30, which the next step lifts to
        // 330; 370 becomes 10. The result lies in [0, 360).
        double finalAngle = angle % 360;

        if (finalAngle < 0) {
            finalAngle += 360;
        }

        Pair<float[], float[]> points;

        // Exact right angles are handled directly because the slope math below breaks down there.
        // At 90 and 270, m1 would be zero and m2 infinite; at 0 and 180, m1 would be enormous. In
        // screen coordinates with y growing downward, 0 runs bottom to top, 90 left to right, 180
        // top to bottom and 270 right to left.
        if (finalAngle == 0) {
            points = new Pair<>(new float[]{0, height}, new float[]{0, 0});

        } else if (finalAngle == 90) {
            points = new Pair<>(new float[]{0, 0}, new float[]{width, 0});

        } else if (finalAngle == 180) {
            points = new Pair<>(new float[]{0, 0}, new float[]{0, height});

        } else if (finalAngle == 270) {
            points = new Pair<>(new float[]{width, 0}, new float[]{0, 0});

        } else {

            // m1 is the slope of the gradient line through the centre, in a y-up frame, with the
            // angle measured clockwise from up. m2 is the slope of its perpendicular.
            float m1 = (float) Math.tan(Math.toRadians(90 - finalAngle));
            float m2 = -1 / m1;

            float deltaHeight = height / 2;
            float deltaWidth = width / 2;

            float[] orthDelta;

            // Selects, relative to the centre in y-up terms, the box corner the gradient heads
            // towards in each quadrant; below 90 degrees that is the upper-right corner (w/2,
            // h/2).
            if (finalAngle < 90) {
                orthDelta = new float[] { deltaWidth, deltaHeight };
            } else if (finalAngle < 180) {
                orthDelta = new float[] { deltaWidth, -deltaHeight };
            } else if (finalAngle < 270) {
                orthDelta = new float[] { -deltaWidth, -deltaHeight };
            } else {
                orthDelta = new float[] { -deltaWidth, deltaHeight };
            }

            // Intersects the perpendicular through that corner with the gradient line: c is the
            // perpendicular's intercept, and x solves m1*x = m2*x + c. For a 100 by 100 box at 45
            // degrees, m1 is about 1, m2 about -1, c = 100, x = 50 and y = 50. So start is (100,
            // 0) and end (0, 100) in screen coordinates, and the gradient spans corner to corner.
            float c = orthDelta[1] - m2 * orthDelta[0];
            float xIntersect = c / (m1 - m2);
            float yIntersect = m2 * xIntersect + c;

            // y is subtracted for start and added for end because screen y grows downward. The
            // pair is ordered end first, so pt0 is the point opposite the heading corner and pt1
            // is that corner.
            float[] start = {deltaWidth + xIntersect, deltaHeight - yIntersect};
            float[] end = {deltaWidth - xIntersect, deltaHeight + yIntersect};

            points = new Pair<>(end, start);
        }

        float[] pt0 = points.getFirst();
        float[] pt1 = points.getSecond();

        float dx = pt1[0] - pt0[0];
        float dy = pt1[1] - pt0[1];

        // The stops in state are resolved against the gradient line's length in pixels; for the
        // 45-degree example that length is about 141.4.
        ArrayList<DataSource> interpolated = AbstractOperation.interpolateStops((ArrayList<BooleanSupplier>) this.state, (float) Math.sqrt(dx * dx + dy * dy));

        int[] colors = new int[interpolated.size()];
        float[] scalarPositions = new float[interpolated.size()];

        int i = 0;

        // A stop missing its color or its position still takes an index but leaves both array
        // slots at 0.
        for (DataSource stop : interpolated) {

            int index = i++;

            // The index can only go negative if the counter overflows; that case throws instead of
            // writing to the arrays.
            if (index < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }

            final Integer color = stop.stopType;
            final Float position = stop.fraction;

            if (color != null && position != null) {
                colors[index] = color;
                scalarPositions[index] = position;
            }
        }

        // CLAMP extends the first and last colors beyond the two endpoints.
        return new LinearGradient(pt0[0], pt0[1], pt1[0], pt1[1], colors, scalarPositions, Shader.TileMode.CLAMP);
    }

    /**
     * Finds the binary class for the id through the finder in delegate at VersionInfo.CURRENT,
     * then deserializes it with the context in state. Returns null when no binary class exists.
     * The equals result is discarded, so a class whose source id differs is still deserialized.
     */
    @Override
    public ResolvedClass findClass(ClassIdentifier classId) {

        ParameterChecks.checkParameter("classId", classId);

        ClassFileFinder finder = (ClassFileFinder) this.delegate;
        DeserializationContext context = (DeserializationContext) this.state;

        context.getComponents().configuration.getClass();

        BinaryClass binaryClass = BinaryClassLookup.findBinaryClass(finder, classId, VersionInfo.CURRENT);

        if (binaryClass == null) {
            return null;
        }

        ClassIdentifiers.fromClass(binaryClass.sourceClass).equals(classId);

        return context.deserializeClass(binaryClass);
    }

    /**
     * Runs the wrapped callback in delegate on the dispatcher's executor rather than the calling
     * thread. TaskRunner kind 5 carries the response, while onFailure uses kind 6 with the
     * throwable.
     */
    @Override
    public void dispatch(NetworkCall call, NetworkResponse response) {

        ((CallbackDispatcher) this.state).executor.execute(new TaskRunner(5, this, (ResponseCallback) this.delegate, response));
    }

    /**
     * Applies the owner's queued steps and combines their results into one future, opening a
     * section labelled "Initialize " plus String.valueOf of the owner's a field. Under the owner's
     * g lock, the first call moves the owner's list into delegate and replaces it with an empty
     * list. So the steps are taken from the owner once per instance, and a later call on the same
     * instance reuses them.
     */
    @Override
    public ListenableFuture call() {

        AggregatedFuture combined;

        final oh_2 owner = (oh_2) this.state;
        final String name = String.valueOf(owner.a);
        final s3_2 tracer = owner.h;

        String label = ("Initialize ").concat(name);

        tracer.getClass();

        try (pi_2 section = s3_2.b(label)) {

            synchronized (owner.g) {

                if (this.delegate == null) {

                    this.delegate = owner.i;
                    owner.i = Collections.EMPTY_LIST;
                }
            }

            // Presized to the step count; each entry is whatever the step's apply returned.
            ArrayList actionObjects = new ArrayList<>(((List) this.delegate).size());

            vh_2 stepContext = new vh_2((oh_2) this.state);

            Iterator<InitializerStep> it = ((List<InitializerStep>) this.delegate).iterator();

            while (it.hasNext()) {

                InitializerStep action = it.next();

                try {
                    actionObjects.add(action.apply(stepContext));

                } catch (Exception ex) {

                    // A failing step is recorded as a failed future and ends the collection
                    WritableFuture failed = new SimpleWritableFuture();
                    failed.setException(ex);
                    actionObjects.add(failed);
                    break;
                }
            }

            // The results are copied into PlaybackFlows and aggregated. The aggregate's task,
            // which refers back to this instance, is assigned before init is called. The section
            // receives the combined future before the try-with-resources block closes it.
            PlaybackFlows playbackFlows = PlaybackFlows.copyOf(actionObjects);
            a_2 completion = new a_2(2, this);

            combined = new AggregatedFuture(playbackFlows, true);
            combined.task = new AggregatedTask(combined, completion);
            combined.init();

            section.a(combined);
        }

        return combined;
    }

    /**
     * Sets the stream's mark limit to its current buffer length. It holds the stream's own monitor
     * so the write is ordered with other code that synchronizes on that stream.
     */
    @Override
    public void updateLength() {

        BufferedImageStream stream = (BufferedImageStream) this.delegate;
        synchronized (stream) {
            stream.markLimit = stream.buffer.length;
        }
    }

    /**
     * Hands the string in state and the argument to the delegate's g method and returns the
     * delegate itself, so every call returns the same instance.
     */
    @Override
    public y8 e(x6 config) {

        y8 obj = (y8) this.delegate;
        obj.g((String) this.state, config);

        return obj;
    }

    /**
     * If the wrapped stream recorded an IOException, the decoded bitmap, when present, is handed
     * back to the recycler and the IOException is then rethrown unchanged. With no recorded
     * exception the method returns without doing anything.
     */
    @Override
    public void deliverBitmap(final BitmapRecycler consumer, final Bitmap bitmap) {

        try {
            IOException exception = ((ErrorTrackingStream) this.state).exception;

            if (exception != null) {
                if (bitmap != null) {
                    consumer.put(bitmap);
                }
                throw exception;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds renderers in a fixed order that the returned array keeps: video, audio, subtitle, two
     * metadata renderers, motion, then picture. Video and audio share the CodecSelector from
     * state. Video is configured with a 5000 ms joining time and maxDroppedFrames of 50.
     */
    public PlaybackRenderer[] createRenderers(Handler handler, RendererListener videoRendererEventListener, RendererListener audioRendererEventListener, RendererListener textRendererOutput, RendererListener metadataRendererOutput) {

        ArrayList<PlaybackRenderer> build = new ArrayList<>();

        Context context = (Context) this.delegate;
        VideoRendererBuilder builder = new VideoRendererBuilder(context);

        builder.codecSelector = (CodecSelector) state;

        builder.joiningTimeMs = 5000L;
        builder.eventHandler = handler;
        builder.eventListener = videoRendererEventListener;
        builder.maxDroppedFrames = 50;

        // Each builder may be built once. The second check requires the handler and the video
        // listener to be both set or both null. The handler must also be non-null for the
        // getLooper calls below.
        StateChecks.checkState(!builder.built);

        Handler handler2 = builder.eventHandler;
        StateChecks.checkState((handler2 == null && builder.eventListener == null) || (handler2 != null && builder.eventListener != null));
        builder.built = true;

        VideoRenderer videoRenderer = new VideoRenderer(builder);
        build.add(videoRenderer);

        SoundProcessor[] processors = new SoundProcessor[0];
        AudioSinkBuilder builder2 = new AudioSinkBuilder(context);
        StateChecks.checkState(!builder2.built);
        builder2.built = true;

        // An empty processor chain and context-based capabilities are filled in only when the
        // builder has none.
        if (builder2.processorChain == null) {
            builder2.processorChain = new TypedHolder(processors);
        }

        if (builder2.capabilities == null) {
            builder2.capabilities = new TaggedHolder(context);
        }

        AudioOutput builder3 = new AudioOutput(builder2);
        AudioRenderer audioRenderer = new AudioRenderer(context, (CodecSelector) state, handler, audioRendererEventListener, builder3);
        build.add(audioRenderer);

        // Subtitle and metadata output is delivered on the handler's looper.
        Looper looper = handler.getLooper();
        SubtitleRenderer subtitleRenderer = new SubtitleRenderer(textRendererOutput, looper);
        build.add(subtitleRenderer);

        Looper looper2 = handler.getLooper();
        TagRenderer tagRenderer = new TagRenderer(metadataRendererOutput, looper2);
        build.add(tagRenderer);

        TagRenderer secondTagRenderer = new TagRenderer(metadataRendererOutput, looper2);
        build.add(secondTagRenderer);

        MotionRenderer motionRenderer = new MotionRenderer();
        build.add(motionRenderer);

        PictureRenderer pictureRenderer = new PictureRenderer(new PictureDecoderFactory(context));
        build.add(pictureRenderer);

        return build.toArray(new PlaybackRenderer[0]);
    }

    /**
     * Posts a task carrying the listener to the handler in delegate; with a null handler nothing
     * is posted. The empty synchronized block waits for any thread that holds the listener's
     * monitor and orders this thread after that thread's release.
     */
    public void notifyListener(DecoderStats listener) {

        synchronized (listener) {}

        Handler handler = (Handler) this.delegate;

        if (handler != null) {
            handler.post(new TaskRunnable(6, this, listener));
        }
    }

    /**
     * Looks up the extension's constructor under the flag's lock. A ClassNotFoundException sets
     * the flag, so this and every later call return null without asking the loader again; other
     * lookup failures become RuntimeException. While the class exists, the lookup repeats on each
     * call. Construction with args happens outside the lock, and its failures become
     * IllegalStateException.
     */
    public ContainerExtractor createExtractor(Object... args) {

        Constructor<?> constructor = null;

        synchronized ((AtomicBoolean) this.state) {

            if (!((AtomicBoolean) this.state).get()) {

                try {
                    constructor = ((ExtensionLoader) this.delegate).getConstructor();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) this.state).set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }

        if (constructor == null) {
            return null;
        }

        try {
            return (ContainerExtractor) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    public String getStringResource(String key) {

        String packageName = (String) state;
        Resources resources = (Resources) delegate;

        // getIdentifier returns 0 when the package has no string with that name, which is mapped
        // to null.
        int identifier = resources.getIdentifier(key, "string", packageName);

        return identifier == 0
                ? null
                : resources.getString(identifier);
    }

    /**
     * Releases the lock first, then closes the channel. An IOException is logged, not thrown; if
     * release itself fails, the close is skipped.
     */
    public void releaseLock() {

        FileLock lock = (FileLock) this.state;

        try {
            lock.release();
            FileChannel channel = (FileChannel) this.delegate;
            channel.close();

        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Under the session holder's lock, records the callback and installs its framework callback
     * with the given handler. Then, under the callback's own lock, it points the callback back at
     * the holder and swaps its handler. Both locks are nested in this order, holder then callback,
     * so other code taking both should use the same order.
     */
    public void attachCallback(PlaybackState2 playbackState, Handler handler) {

        SessionImplApi21 holder = (SessionImplApi21) this.delegate;

        synchronized (holder.lock) {

            holder.callback = playbackState;
            holder.session.setCallback(playbackState.frameworkCallback, handler);

            synchronized (playbackState.lock) {

                // A weak reference, so the callback does not keep the session holder reachable.
                playbackState.sessionRef = new WeakReference<SessionImplApi21>(holder);
                Handler handler3 = playbackState.handler;

                // Pending messages of the old handler are dropped before a new one on the given
                // handler's looper replaces it.
                if (handler3 != null) {
                    handler3.removeCallbacksAndMessages(null);
                }

                playbackState.handler = new CallbackHandler(playbackState, handler.getLooper(), 6);
            }
        }
    }

    /**
     * Stores the snapshot on the holder, broadcasts it to every registered controller callback,
     * then sets a framework PlaybackState on the session. That framework state is built on first
     * publish and cached in the snapshot, so publishing the same snapshot again reuses it.
     */
    public void publishPlaybackState(PlaybackSnapshot state) {

        SessionImplApi21 holder = (SessionImplApi21) this.delegate;
        holder.playbackState = state;

        // Set the state in all controllers.
        synchronized (holder.lock) {
            // beginBroadcast returns the callback count, and counting down from count - 1 visits
            // each callback once. finishBroadcast must follow every beginBroadcast, which is why
            // it comes after the loop, still inside the lock.
            for (int a = holder.callbackList.beginBroadcast() - 1; a >= 0; --a) {
                ControllerCallback controller = (ControllerCallback) holder.callbackList.getBroadcastItem(a);
                try {
                    controller.onPlaybackStateChanged(state);
                } catch (RemoteException | SecurityException e) {
                    // A remote callback that fails is only logged, and the loop moves on to the
                    // rest.
                    Log.e("MediaSessionCompat", "Dead object in setPlaybackState.", e);
                }
            }
            holder.callbackList.finishBroadcast();
        }

        MediaSession session = holder.session;

        if (state.frameworkState == null) {

            PlaybackState.Builder builder = new PlaybackState.Builder();
            builder.setState(state.state, state.position, state.speed, state.updateTime);
            builder.setBufferedPosition(state.bufferedPosition);
            builder.setActions(state.actions);
            builder.setErrorMessage(state.errorMessage);
            Iterator<CustomActionInfo> actions = ((List<CustomActionInfo>) state.customActions).iterator();

            while (actions.hasNext()) {

                CustomActionInfo customAction = actions.next();
                PlaybackState.CustomAction frameworkAction = customAction.frameworkAction;

                // A custom action without a framework form is built from its fields each time; the
                // built action is not stored back on the snapshot.
                if (frameworkAction == null) {

                    PlaybackState.CustomAction.Builder actionBuilder = new PlaybackState.CustomAction.Builder(customAction.action, customAction.name, customAction.icon);
                    actionBuilder.setExtras(customAction.extras);
                    frameworkAction = actionBuilder.build();
                }

                if (frameworkAction != null) {
                    builder.addCustomAction(frameworkAction);
                }
            }

            builder.setActiveQueueItemId(state.activeQueueItemId);
            builder.setExtras(state.extras);

            state.frameworkState = builder.build();
        }

        session.setPlaybackState(state.frameworkState);
    }

    /**
     * Queues the function so it starts only when every task queued earlier on this instance has
     * completed, whatever the outcome. A new pending future is swapped atomically into the tail
     * reference in delegate, and the task is registered as a listener of the previous tail, so
     * calls form a FIFO chain. The caller receives a view from
     * FutureViews.nonCancellationPropagating rather than the task future itself.
     */
    public ListenableFuture chainFuture(ListenableCallable function, Executor executor) {
        // Throws NullPointerException at once for a null executor, before the tail is swapped.
        executor.getClass();

        SequencedExecutor taskExecutor = new SequencedExecutor(RunState.NOT_RUN);
        taskExecutor.delegate = executor;
        taskExecutor.sequencer = this;

        TaskCallable callable = new TaskCallable(17, taskExecutor, function);

        final PendingFuture pending = new PendingFuture();

        ListenableFuture andSet = (ListenableFuture) ((AtomicReference) this.delegate).getAndSet(pending);

        TaskFuture taskFuture = new TaskFuture();
        taskFuture.task = new TaskBody(taskFuture, callable);

        // Run only once the previously queued task has finished
        andSet.addListener(taskFuture, taskExecutor);

        ListenableFuture listenableFuture = FutureViews.nonCancellationPropagating(taskFuture);
        ChainRunnable cleanup = new ChainRunnable(taskFuture, pending, andSet, listenableFuture, taskExecutor, 2);
        SameThreadExecutor direct = SameThreadExecutor.INSTANCE;
        listenableFuture.addListener(cleanup, direct);
        // The cleanup runnable is attached to both the returned view and the task future and runs
        // on the thread that completes them.
        taskFuture.addListener(cleanup, direct);

        return listenableFuture;
    }

    /**
     * Checks a DER chain, leaf first, for the hostname and auth type. It parses each certificate,
     * checks the leaf's validity window and key usage, runs the platform trust manager, and then
     * decides whether the anchor is a system root. Each failure maps to its own negative code;
     * success reports whether the root is known, together with the verified chain.
     */
    public AndroidCertVerifyResult verifyCertChain(byte[][] certChainDER, String hostname, String authType, byte[] stapledOCSPResponse, byte[] signedCertificateTimestampList) throws KeyStoreException, NoSuchAlgorithmException {

        // A null or empty chain or a null leaf is a caller error and throws, rather than yielding
        // a result code.
        if (certChainDER == null || certChainDER.length == 0 || certChainDER[0] == null) {
            throw new IllegalArgumentException("Expected non-null and non-empty certificate chain passed as |certChain|. |certChain|=" + Arrays.deepToString(certChainDER));
        }

        List<X509Certificate> certificates = new ArrayList<>();

        for (int i = 0; i < certChainDER.length; i++) {

            try {
                // A leaf that fails to parse returns -5 at once. A failing intermediate is logged
                // and dropped, so the chain passed on can be shorter than the input.
                X509Certificate certificate = (X509Certificate) ((CertificateFactory) SharedHolder.getInstance().certificateFactory).generateCertificate(new ByteArrayInputStream(certChainDER[i]));
                certificates.add(certificate);

            } catch (CertificateException e) {

                if (i == 0) {
                    return new AndroidCertVerifyResult(-5);
                } else {
                    Log.w("cn_X509Util", "intermediate " + i + " failed parsing");
                }
            }
        }

        X509Certificate[] chain = certificates.toArray(new X509Certificate[certificates.size()]);

        // The leaf certificate must be currently valid and pass the key usage check.
        try {
            // Only the leaf's validity is checked here, against the current time.
            chain[0].checkValidity();

            if (!CertUtils.verifyKeyUsage(chain[0])) {
                return new AndroidCertVerifyResult(-6);
            }
        } catch (CertificateExpiredException e) {
            // The expired and not-yet-valid cases must be caught before the general
            // CertificateException, since both are its subclasses; they map to -3 and -4, and
            // anything else to -1.
            return new AndroidCertVerifyResult(-3);
        } catch (CertificateNotYetValidException e) {
            return new AndroidCertVerifyResult(-4);
        } catch (CertificateException e) {
            return new AndroidCertVerifyResult(-1);
        }

        X509TrustManagerExtensions x509TrustManagerExtensions = (X509TrustManagerExtensions) this.state;

        // No usable trust manager was found at construction, so every chain fails with -1.
        if (x509TrustManagerExtensions == null) {
            return new AndroidCertVerifyResult(-1);
        }

        List<X509Certificate> verifiedChain;

        try {
            verifiedChain = CertUtils.checkServerTrusted(x509TrustManagerExtensions, chain, hostname, authType, stapledOCSPResponse, signedCertificateTimestampList);
        } catch (CertificateException e) {
            Log.i("cn_X509Util", "Failed to validate the certificate chain, error: " + e.getMessage());
            // Rejection by the trust manager returns -2.
            return new AndroidCertVerifyResult(-2);
        }

        boolean isKnownRoot = false;

        if (verifiedChain.size() > 0) {

            // The last entry of the verified chain is treated as the trust anchor.
            X509Certificate trustAnchor = verifiedChain.get(verifiedChain.size() - 1);
            KeyStore systemKeyStore = (KeyStore) SharedHolder.getInstance().keyStore;

            // Without a system key store the anchor cannot be matched, and the result reports an
            // unknown root.
            if (systemKeyStore != null) {

                // Known system roots are cached by subject and public key
                android.util.Pair<X500Principal, PublicKey> key = new android.util.Pair<>(trustAnchor.getSubjectX500Principal(), trustAnchor.getPublicKey());
                // Cache of anchors already matched, keyed on subject and public key together. Only
                // matches are added, so an anchor that matched nothing is searched again on every
                // call.
                HashSet knownRoots = (HashSet) this.delegate;

                if (knownRoots.contains(key)) {

                    isKnownRoot = true;

                } else {

                    // Check to see if the trustAnchor is a known trust anchor
                    X500Principal trustAnchorName = trustAnchor.getSubjectX500Principal();

                    // Builds the system store's file-name hash: the first four bytes of the MD5 of
                    // the encoded subject, taken in reverse order as eight hex digits. Digest
                    // bytes 12 34 56 78 give "78563412".
                    StringBuilder builder = new StringBuilder(8);

                    byte[] digest = MessageDigest.getInstance("MD5").digest(trustAnchorName.getEncoded());

                    for (int i = 0; i < 4; i++) {

                        // Get the byte as a positive int between 0 and 255
                        int b = digest[3 - i] & 0xFF;

                        // Convert byte to hex, ensuring a leading zero where required
                        builder.append(CertUtils.HEX_DIGITS[(b >> 4) & 0xF]);
                        builder.append(CertUtils.HEX_DIGITS[b & 0xF]);
                    }

                    String subjectHash = builder.toString();

                    // Probes files named hash.0, hash.1 and so on in order; the first missing
                    // index ends the search. Each existing name is looked up in the key store
                    // under "system:" plus that name.
                    for (int i = 0; ; i++) {

                        String candidateHash = subjectHash + "." + i;

                        // No more candidate files: the anchor is not a system root.
                        if (!new File((File) SharedHolder.getInstance().certificateDirectory, candidateHash).exists()) {
                            break;
                        }

                        Certificate candidateCA = systemKeyStore.getCertificate("system:" + candidateHash);

                        // A name that has a file but no key-store entry is skipped, and the next
                        // index is tried.
                        if (candidateCA != null) {
                            if (!(candidateCA instanceof X509Certificate)) {
                                Log.e("cn_X509Util", "Anchor " + candidateHash + " not an X509Certificate: " + candidateCA.getClass().getName());
                                continue;
                            }

                            X509Certificate x509Candidate = (X509Certificate) candidateCA;

                            // Check for equality.
                            if (!trustAnchor.getSubjectX500Principal().equals(x509Candidate.getSubjectX500Principal())) continue;
                            if (!trustAnchor.getPublicKey().equals(x509Candidate.getPublicKey())) continue;

                            knownRoots.add(key);
                            isKnownRoot = true;
                            break;
                        }
                    }
                }
            }
        }

        // Reaching this point means the chain was trusted; isKnownRoot stays false unless a system
        // root matched.
        return new AndroidCertVerifyResult(isKnownRoot, verifiedChain);
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 15: return (String) this.delegate;
            default: return super.toString();
        }
    }

    /**
     * Forwards the failure to the delegate callback on the dispatcher's executor, in the same way
     * dispatch forwards responses.
     */
    @Override
    public void onFailure(NetworkCall call, Throwable t) {
        ((CallbackDispatcher) this.state).executor.execute(new TaskRunner(6, this, (ResponseCallback) this.delegate, t));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and a checked
        // exception escapes unchanged. The RuntimeException return type lets callers write throw,
        // so the compiler treats the call site as ending.
        throw (T) thrown;
    }
}
