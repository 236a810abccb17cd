/*
 * Bundles many unrelated roles into one class: the int tag picks a role, and the two untyped slots
 * primary and secondary hold that role's state, so each method casts them to the types its role
 * expects. Many roles have their own constructor, which chains to the tag constructor and then
 * fills the slots. A few rely on the tag constructor alone to create empty containers. The roles
 * include wake-lock control, keyed lock release, ABI list parsing, a persisted installation
 * record, update selection, image decoding, action-mode callbacks, type-system queries, annotation
 * deserialization, type-parameter erasure, network callbacks and a remote service call. A method
 * only works on an instance built for its role; on another role its casts of primary or secondary
 * fail with ClassCastException or read unrelated state.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.PowerManager;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.dd_2;
import com.google.android.gms.internal.measurement.ed_2;
import com.google.android.gms.internal.measurement.fa_2;
import com.google.android.gms.internal.measurement.fd_2;
import com.google.android.gms.internal.measurement.g7_2;
import com.google.android.gms.internal.measurement.gd_2;
import com.google.android.gms.internal.measurement.i7_2;
import com.google.android.gms.internal.measurement.rc_2;
import com.google.android.gms.internal.measurement.w6;
import com.google.android.gms.internal.measurement.x6;
import com.google.android.gms.internal.measurement.y8;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import a.MathUtil;
import app.dispatch3.RunnableTask;
import app.core.TypedHolder;
import app.tagged.TaggedHolder;
import app.util.AbstractOperation;
import d4.StringUtils;
import ap.Lifecycle;
import ep.ClientCall;
import fc.EntryParser;
import p1.TrackTypeSet;
import pl.IntRangeIterator;
import s7.SqlArgs;
import uk.CollectionUtils;
import uk.MapOps;
import zh.ResultHolder;

/**
 * Each interface method assumes the instance was built with the tag its role needs. Nothing checks
 * the tag before casting, so calling a method meant for one role on another role's instance fails
 * at the first cast that does not match.
 */
public final class TypeDispatcher implements ic.ApiCall, un.TypeContext, dd.CompletionListener, m4.Query, ni.ListenerRegistry, org.chromium.net.impl.h0_2, n8.DrawableMaker, m8.Decoder, ap.ResponseCallback {
    /**
     * Set once in every constructor and read by toString, which switches on it. The other methods
     * never consult it and simply trust that the slots hold their role's types.
     */
    public final int tag;
    /**
     * Untyped slot whose meaning depends on tag, for example a Context, a File, a Resources or a
     * TreeMap. It is public and not final, so methods and outside code may replace it after
     * construction.
     */
    public Object primary;
    public Object secondary;

    /**
     * Generic constructor that stores both slots as given. No role-specific setup runs, so the
     * caller must supply objects of the types the chosen role casts to.
     */
    public TypeDispatcher(int tag, Object primary, Object secondary) {
        this.tag = tag;
        this.primary = primary;
        this.secondary = secondary;
    }

    public TypeDispatcher(int tag) {
        this.tag = tag;
        // Only tags 2, 3, 4, 7, 12, 15, 19 and 25 get prefilled slots here. Every other tag leaves
        // both slots null, and the matching dedicated constructor must fill them after chaining to
        // this one.
        switch (tag) {
            case 2:
                this.primary = new ArrayList();
                this.secondary = new ArrayList();
                return;
            case 3:
                this.primary = new HashMap();
                this.secondary = new EntryParser(2);
                return;
            case 4:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                return;
            case 7:
                this.primary = new TreeMap();
                this.secondary = new TreeMap();
                return;
            case 12:
                // Both slots share the single immutable empty list, so any attempt to add to
                // either one throws UnsupportedOperationException.
                this.secondary = this.primary = Collections.EMPTY_LIST;
                return;
            case 15:
                // Keys of a WeakHashMap are held weakly, so an entry disappears once its key is no
                // longer reachable elsewhere. The synchronized wrappers are also the monitors that
                // notifyPending locks while it copies each map.
                this.primary = Collections.synchronizedMap(new WeakHashMap());
                this.secondary = Collections.synchronizedMap(new WeakHashMap());
                return;
            case 19:
                this.primary = new CopyOnWriteArrayList();
                // Starts as a weak reference to nothing, so addListener posts no UI task until
                // secondary is replaced with a reference to an activity.
                this.secondary = new WeakReference((Object) null);
                return;
            case 25:
                // Only the source map is created. secondary stays null so that getUnmodifiableMap
                // can build and cache its snapshot on first call.
                this.primary = new HashMap();
                return;
            default:
                return;
        }
    }

    // -------------------------------------------------------------------------
    // case 28
    public TypeDispatcher(Context context) {
        // Tag 28 matches no case in the tag constructor, so secondary stays null; updateWakeLock
        // later creates the wake lock there on demand.
        this(28);
        this.primary = context;
    }

    /**
     * Lazily creates the wake lock the first time enabled is true, then acquires it only when both
     * flags are true and releases it otherwise. If the system returns no PowerManager, a warning
     * is logged and the call ends without touching any lock. A later call with enabled true tries
     * the creation again, because secondary is still null.
     */
    public final void updateWakeLock(boolean enabled, boolean stayAwake) {
        if (enabled && (PowerManager.WakeLock) secondary == null) {
            PowerManager powerManager = (PowerManager) ((Context) primary).getSystemService("power");
            if (powerManager == null) {
                s1.Logs.warn("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
                return;
            }
            PowerManager.WakeLock lock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
            secondary = lock;
            // With reference counting off, one release undoes any number of earlier acquires, so
            // calling acquire repeatedly while the flags stay true does not require matching
            // releases.
            lock.setReferenceCounted(false);
        }
        PowerManager.WakeLock lock = (PowerManager.WakeLock) secondary;
        // Reached with a null lock when enabled is false and no lock was ever created; there is
        // nothing to release in that case.
        if (lock == null) {
            return;
        }
        // Example: (true, true) acquires; (true, false) or (false, any) falls through to release,
        // so turning either flag off lets the device sleep again.
        if (enabled && stayAwake) {
            lock.acquire();
            return;
        }
        lock.release();
    }

    // -------------------------------------------------------------------------
    // case 0
    @Override
    public final String toString() {
        // For tag 0, builds a description from a TypedHolder chain. Each non-null slot appends one
        // TaggedNode at the tail, so the output lists only the settings that are present. Every
        // other tag uses Object.toString.
        switch (tag) {
            case 0:
                TypedHolder typedHolder = new TypedHolder(TypeDispatcher.class.getSimpleName());
                RefStrength strength = (RefStrength) primary;
                if (strength != null) {
                    // The strength value is lowercased with the ASCII-only helper, so the printed
                    // text does not depend on the device locale.
                    String lowerCase = AbstractOperation.toLowerAscii(strength.toString());
                    app.core.TaggedNode node = new app.core.TaggedNode(19, false);
                    ((app.core.TaggedNode) typedHolder.tail).next = node;
                    // The holder keeps a tail pointer, and each append links the new node after
                    // the current tail and then advances the pointer, which keeps the nodes in
                    // insertion order.
                    typedHolder.tail = node;
                    node.value = lowerCase;
                    node.name = "keyStrength";
                }
                ie.EquivalenceRule equivalence = (ie.EquivalenceRule) secondary;
                if (equivalence != null) {
                    app.core.TaggedNode node = new app.core.TaggedNode(19, false);
                    ((app.core.TaggedNode) typedHolder.tail).next = node;
                    typedHolder.tail = node;
                    node.value = "keyEquivalence";
                }
                return typedHolder.toString();
            default:
                return super.toString();
        }
    }

    // -------------------------------------------------------------------------
    // case 19
    public final void addListener(ni.StateListener listener) {
        ((CopyOnWriteArrayList) primary).add(listener);
        // The listener is registered first. Then, if the weakly held activity is still alive, a
        // RunnableTask holding the listener and the activity is posted to its UI thread. If the
        // activity has been collected, only the registration happens.
        j.BaseActivity activity = (j.BaseActivity) ((WeakReference) secondary).get();
        if (activity != null) {
            activity.runOnUiThread(new RunnableTask(1, listener, activity));
        }
    }

    /**
     * CopyOnWriteArrayList lets listeners be removed while another thread iterates the list; the
     * iteration keeps seeing the snapshot it started with.
     */
    @Override
    public final void removeListener(ni.StateListener listener) {
        ((CopyOnWriteArrayList) primary).remove(listener);
    }

    // -------------------------------------------------------------------------
    // case 3
    public final void releaseLock(String key) {
        // Drops one holder from the KeyLock registered under key, then releases that entry's lock.
        // When the holder count reaches zero, the entry leaves the map and goes back into the pool
        // kept in secondary. A key with no entry fails the non-null check.
        b6.KeyLock entry;
        synchronized (this) {
            entry = (b6.KeyLock) ((HashMap) primary).get(key);
            t6.Checks.requireNonNull("Argument must not be null", entry);
            // Example: a count of 2 becomes 1 and the entry stays registered; a count of 1 becomes
            // 0 and the entry is removed; a count of 0 means release without a matching hold and
            // throws IllegalStateException.
            int count = entry.interestedThreads;
            if (count < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + key
                        + ", interestedThreads: " + entry.interestedThreads);
            }
            if ((entry.interestedThreads = count - 1) == 0) {
                b6.KeyLock removed = (b6.KeyLock) ((HashMap) primary).remove(key);
                // The entry removed must equal the entry read at the start of the same
                // synchronized block. Otherwise the map has been changed in a way this bookkeeping
                // does not expect, and the method throws instead of pooling the wrong object.
                if (!removed.equals(entry)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + entry
                            + ", but actually removed: " + removed + ", safeKey: " + key);
                }
                EntryParser pool = (EntryParser) secondary;
                synchronized ((ArrayDeque) pool.value) {
                    // The pool keeps at most 10 entries for reuse. When it is full, the removed
                    // entry is simply dropped. The pool's deque is its own monitor because other
                    // code may take entries from it without holding this instance's lock.
                    if (((ArrayDeque) pool.value).size() < 10) {
                        ((ArrayDeque) pool.value).offer(removed);
                    }
                }
            }
        }
        // The lock is released after the map bookkeeping is done and outside the monitor on this
        // instance, so a thread waking on the lock never has to wait for this dispatcher's monitor
        // as well.
        entry.lock.unlock();
    }

    // -------------------------------------------------------------------------
    // case 4
    public final void clearCounts() {
        ((SparseIntArray) primary).clear();
    }

    // -------------------------------------------------------------------------
    // case 5
    public TypeDispatcher(String name, ArrayList abis) {
        // Tag 5 holds an architecture name in primary and its list of strings in secondary.
        this(5);
        this.primary = name;
        // The unmodifiable wrapper is a view of the caller's list. Callers cannot change the list
        // through secondary, but later changes the caller makes to abis still show through it.
        this.secondary = Collections.unmodifiableList(abis);
    }

    /**
     * Simulates a counter that steps i times and wraps at i2, counting each wrap in i4. For i2 of
     * at least 1 the result equals i / i2 rounded down; for example, i = 7 and i2 = 3 wraps at
     * steps 3 and 6, leaves i3 = 1 and returns 2.
     */
    public static int countWraps(int i, int i2) {
        int i3 = 0;
        int i4 = 0;
        for (int i5 = 0; i5 < i; i5++) {
            i3++;
            if (i3 == i2) {
                i4++;
                i3 = 0;
            } else if (i3 > i2) {
                i4++;
                i3 = 1;
            }
        }
        // For i2 of at least 1, i3 ends below i2, so no extra count is added. For i2 of 0 or less,
        // i3 + 1 always exceeds i2, so the result is i + 1; for example, i = 0 and i2 = 0 returns
        // 1.
        return i3 + 1 > i2 ? i4 + 1 : i4;
    }

    /**
     * Reads a compact binary record in three parts: one arch id byte, then an unsigned 16-bit
     * string count, then each string as an unsigned 16-bit byte length followed by that many UTF-8
     * bytes. Example: bytes 01, 00 01, 00 03, 'a' 'b' 'c' decode to "arm64-v8a" with the list
     * ["abc"].
     */
    public static TypeDispatcher readAbis(InputStream inputStream) throws IOException {
        String str;
        DataInputStream dataInputStream = new DataInputStream(inputStream);
        // Only ids 1 to 4 are accepted; any other byte throws RuntimeException before the rest of
        // the stream is read.
        byte readByte = dataInputStream.readByte();
        if (readByte != 1) {
            if (readByte != 2) {
                if (readByte != 3) {
                    if (readByte == 4) {
                        str = "x86";
                    } else {
                        throw new RuntimeException(StringUtils.joinInt(readByte, "Unrecognized arch id: "));
                    }
                } else {
                    str = "x86_64";
                }
            } else {
                str = "armeabi-v7a";
            }
        } else {
            str = "arm64-v8a";
        }
        // Masking with 65535 turns the signed short into an unsigned count from 0 to 65535, so a
        // stored 0xFFFF means 65535 strings rather than -1.
        int readShort = dataInputStream.readShort() & 65535;
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < readShort; i++) {
            byte[] bArr = new byte[dataInputStream.readShort() & 65535];
            // readFully blocks until the whole string is read and throws EOFException if the
            // stream ends early, so a cut-off record never yields a partial string.
            dataInputStream.readFully(bArr);
            arrayList.add(new String(bArr, StandardCharsets.UTF_8));
        }
        return new TypeDispatcher(str, arrayList);
    }

    // -------------------------------------------------------------------------
    // case 7
    public final void applyMutations(y8 scope, app.core.TaggedNode event) {
        // Runs each w6 in the mutations map against the same wrapped event in ascending key order,
        // then runs each w6 in the callbacks map the same way. The wrapper is built once, so every
        // call receives the same rc_2 instance around event.
        rc_2 wrappedEvent = new rc_2(event);
        TreeMap mutations = (TreeMap) primary;
        for (Integer key : (Set<Integer>) mutations.keySet()) {
            // A clone of event.value is taken before each call, so the value in place before that
            // call can be put back afterwards.
            com.google.android.gms.internal.measurement.b_2 clone = ((com.google.android.gms.internal.measurement.b_2) event.value).clone();
            x6 result = ((w6) mutations.get(key)).c(scope, Collections.singletonList(wrappedEvent));
            int outcome;
            if (result instanceof d3_2) {
                outcome = fa_2.g(((d3_2) result).x);
            } else {
                outcome = -1;
            }
            // Outcome 2, or a result that is not a d3_2 (outcome -1), resets event.value to the
            // clone taken before that call. Any other outcome keeps whatever value the call left,
            // and the next key then starts from it.
            if (outcome != 2 && outcome != -1) {
                continue;
            }
            event.value = clone;
        }
        TreeMap callbacks = (TreeMap) secondary;
        // Entries in the second map run only after every entry of the first map, so they see the
        // event value left after all the resets above.
        for (Integer key : (Set<Integer>) callbacks.keySet()) {
            x6 result = ((w6) callbacks.get(key)).c(scope, Collections.singletonList(wrappedEvent));
            if (result instanceof d3_2) {
                fa_2.g(((d3_2) result).x);
            }
        }
    }

    // -------------------------------------------------------------------------
    // case 8
    public TypeDispatcher(qe.AppHandle app) {
        // primary is left null here so that getDataFile can compute the file path lazily on first
        // use.
        this(8);
        this.secondary = app;
    }

    /**
     * Resolves the JSON file for the installation record, preferring the no-backup files
     * directory. On the first call it also moves an existing file of the same name out of the
     * ordinary files directory. The path is cached in primary, so later calls return at once.
     */
    public final File getDataFile() {
        if ((File) primary == null) {
            synchronized (this) {
                // Double-checked under the monitor: a thread that lost the race to enter sees
                // primary already set and skips the setup.
                if ((File) primary == null) {
                    // The file name embeds the app handle's persistence key, so each app handle
                    // gets its own record file.
                    String fileName = "PersistedInstallation." + ((qe.AppHandle) secondary).persistenceKey() + ".json";
                    qe.AppHandle app = (qe.AppHandle) secondary;
                    app.checkNotDeleted();
                    File noBackupFilesDir = app.context.getNoBackupFilesDir();
                    File file = new File(noBackupFilesDir, fileName);
                    primary = file;
                    // Once the file exists in the no-backup directory, the legacy location is not
                    // consulted again.
                    if (file.exists()) {
                        return (File) primary;
                    }
                    qe.AppHandle app1 = (qe.AppHandle) secondary;
                    app1.checkNotDeleted();
                    File filesDir = app1.context.getFilesDir();
                    File legacyFile = new File(filesDir, fileName);
                    // Migration happens only when the legacy file exists. If the rename fails, an
                    // error is logged and the legacy file is returned for this call, so a caller
                    // can still read the old record.
                    if (legacyFile.exists() && !legacyFile.renameTo((File) primary)) {
                        Log.e("PersistedInstallation", "Unable to move the file from back up to non back up directory",
                                new IOException("Unable to move the file from back up to non back up directory"));
                        return legacyFile;
                    }
                }
            }
        }
        return (File) primary;
    }

    /**
     * Serializes the entry to JSON with the same keys that readEntry reads, writes it to a
     * temporary file and then renames that file onto the data file. A JSONException or
     * IOException, including a failed rename, is caught, and the method returns normally.
     */
    public final void writeEntry(df.InstallationEntry entry) {
        try {
            JSONObject object = new JSONObject();
            object.put("Fid", entry.fid);
            // The status is stored as an ordinal computed by StatusCodes.ordinalOf; readEntry
            // turns it back into a status through StatusCodes.valuesOf.
            object.put("Status", c0.StatusCodes.ordinalOf(entry.status));
            object.put("AuthToken", entry.authToken);
            object.put("RefreshToken", entry.refreshToken);
            object.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            object.put("ExpiresInSecs", entry.expiresInSecs);
            object.put("FisError", entry.fisError);
            qe.AppHandle app = (qe.AppHandle) secondary;
            app.checkNotDeleted();
            // The temporary file is written in full and closed before the rename, so the data file
            // is only ever replaced by a complete write.
            File file = File.createTempFile("PersistedInstallation", "tmp", app.context.getFilesDir());
            try (FileOutputStream stream = new FileOutputStream(file)) {
                stream.write(object.toString().getBytes("UTF-8"));
            }
            if (!file.renameTo(getDataFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
        }
    }

    /**
     * Reads the whole data file into memory and parses it as JSON. A missing field falls back to
     * its default: null for the strings, 0 for the status index and the two time values. A missing
     * or unparsable file gives an empty object, so every field takes its default.
     */
    public final df.InstallationEntry readEntry() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject object;
        try {
            try (FileInputStream input = new FileInputStream(getDataFile())) {
                while (true) {
                    // Reads in 16 KiB chunks until read returns a negative count at end of file,
                    // then parses everything collected in one step.
                    int read = input.read(buffer, 0, 16384);
                    if (read < 0) {
                        object = new JSONObject(stream.toString());
                        break;
                    }
                    stream.write(buffer, 0, read);
                }
            }
        } catch (IOException | JSONException e) {
            // Any IOException, including FileNotFoundException, or JSONException lands here, so an
            // absent record still produces an entry built from defaults rather than an exception.
            object = new JSONObject();
        }
        String fid = object.optString("Fid", null);
        int statusIndex = object.optInt("Status", 0);
        String authToken = object.optString("AuthToken", null);
        String refreshToken = object.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = object.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = object.optLong("ExpiresInSecs", 0L);
        String fisError = object.optString("FisError", null);
        int defaultState = df.InstallationEntry.DEFAULT_STATE;
        byte setFlags = (byte) ((byte) (0 | 2) | 1);
        // The stored index selects a status from StatusCodes.valuesOf(5); a resulting status of 0
        // throws NullPointerException.
        int status = c0.StatusCodes.valuesOf(5)[statusIndex];
        if (status == 0) {
            throw new NullPointerException("Null registrationStatus");
        }
        byte flags = (byte) ((byte) (setFlags | 2) | 1);
        if (flags == 3 && status != 0) {
            return new df.InstallationEntry(fid, status, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError);
        }
        StringBuilder builder = new StringBuilder();
        if (status == 0) {
            builder.append(" registrationStatus");
        }
        if ((flags & 1) == 0) {
            builder.append(" expiresInSecs");
        }
        if ((flags & 2) == 0) {
            builder.append(" tokenCreationEpochInSecs");
        }
        throw new IllegalStateException("Missing required properties:" + builder);
    }

    // -------------------------------------------------------------------------
    // case 9
    public TypeDispatcher(d4.LockOwner owner) {
        // Tag 9 keeps a holder count in primary and a blocked flag in secondary; owner is not
        // stored.
        this(9);
        this.primary = new AtomicInteger(0);
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * Adds one holder unless the blocked flag is set, and returns whether it did. Checking the
     * flag and incrementing happen under the same monitor, so a flag change cannot slip between
     * the two steps.
     */
    public final boolean tryAcquire() {
        boolean z;
        synchronized (this) {
            z = ((AtomicBoolean) secondary).get();
            if (!z) {
                ((AtomicInteger) primary).incrementAndGet();
            }
        }
        return !z;
    }

    /**
     * Removes one holder. A release without a matching successful tryAcquire drives the count
     * below zero, which throws IllegalStateException.
     */
    public final void release() {
        synchronized (this) {
            ((AtomicInteger) primary).decrementAndGet();
            if (((AtomicInteger) primary).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    // -------------------------------------------------------------------------
    // case 10
    public TypeDispatcher(HashMap hashMap, un.EqualityAxioms axioms) {
        // primary is a map that pairs constructors with each other, and it may be null; secondary
        // supplies the equality axioms.
        this(10);
        jl.i_2.f("equalityAxioms", axioms);
        this.primary = hashMap;
        this.secondary = axioms;
    }

    /**
     * Decides whether two type constructors are equal. Both must be TypeHead, otherwise
     * IllegalArgumentException is thrown. The test then succeeds on the first of three checks that
     * holds: TypeContextOps.sameConstructor, the axioms, or a pairing in the map.
     */
    @Override
    public final boolean areEqualConstructors(wn.ConstructorModel first, wn.ConstructorModel second) {
        jl.i_2.f("c1", first);
        jl.i_2.f("c2", second);
        if (!(first instanceof tn.TypeHead)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(second instanceof tn.TypeHead)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!un.TypeContextOps.sameConstructor(first, second)) {
            tn.TypeHead firstHead = (tn.TypeHead) first;
            tn.TypeHead secondHead = (tn.TypeHead) second;
            Map matching = (Map) primary;
            // The map is consulted only when the axioms reject the pair. A null map then means the
            // answer is false.
            if (!((un.EqualityAxioms) secondary).areEqual(firstHead, secondHead)) {
                if (matching != null) {
                    tn.TypeHead mappedFirst = (tn.TypeHead) matching.get(firstHead);
                    tn.TypeHead mappedSecond = (tn.TypeHead) matching.get(secondHead);
                    // The pairing counts in either direction. Example: with the map {A to B},
                    // asking about (A, B) succeeds through mappedFirst, and asking about (B, A)
                    // succeeds through mappedSecond.
                    if (mappedFirst != null && mappedFirst.equals(secondHead) || mappedSecond != null && mappedSecond.equals(firstHead)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }

    // -------------------------------------------------------------------------
    // case 13
    public TypeDispatcher(TaggedHolder taggedHolder, EntryParser entryParser, a7.Options options) {
        // Tag 13 keeps the holder in primary and the parser whose value is the update
        // configuration in secondary; options is not stored.
        this(13);
        this.primary = taggedHolder;
        this.secondary = entryParser;
    }

    /**
     * Decides whether newUpdate should replace launchedUpdate. It needs a non-null newUpdate that
     * matches the filters, and it refuses an update whose own URL or headers are set and differ
     * from the configuration. It then accepts whenever there is no comparable launched update.
     */
    public final boolean shouldLoadNewUpdate(xj.UpdateEntity newUpdate, xj.UpdateEntity launchedUpdate, JSONObject filters) {
        app.updates.tasks.UpdatesConfig config = (app.updates.tasks.UpdatesConfig) ((EntryParser) secondary).value;
        Map requestHeaders = config.requestHeaders;
        Uri updateUrl = config.updateUrl;
        if (newUpdate != null && fq.SelectionPolicy.matchesFilters(newUpdate, filters)) {
            if (launchedUpdate != null && fq.SelectionPolicy.matchesFilters(launchedUpdate, filters)) {
                Uri newUrl = newUpdate.url;
                // A null URL or null headers on newUpdate count as compatible with the
                // configuration; only values that are present are compared.
                if (newUrl != null && !newUrl.equals(updateUrl)) {
                    return false;
                }
                Map newHeaders = newUpdate.headers;
                if (newHeaders != null && !newHeaders.equals(requestHeaders)) {
                    return false;
                }
                Uri launchedUrl = launchedUpdate.url;
                // If the launched update was fetched with a URL or headers that differ from the
                // current configuration, control falls through to the final return true, so the
                // new update is taken whatever its commit time.
                if (launchedUrl == null || launchedUrl.equals(updateUrl)) {
                    Map launchedHeaders = launchedUpdate.headers;
                    if (launchedHeaders == null || launchedHeaders.equals(requestHeaders)) {
                        // Both updates match the filters and the configuration, so the newer
                        // commit time wins; equal times return false.
                        return newUpdate.commitTime.after(launchedUpdate.commitTime);
                    }
                }
            }
            // Also reached when launchedUpdate is null or fails the filters, so any matching
            // newUpdate is loaded in that case.
            return true;
        }
        return false;
    }

    /**
     * Decides whether a rollback to the embedded update should happen. The embedded update must
     * match the filters. If no launched update matches them, the rollback is taken; otherwise the
     * directive must be newer than the launched update.
     */
    public final boolean shouldLoadRollback(app.updates.loader.RollbackDirective directive, xj.UpdateEntity embeddedUpdate, xj.UpdateEntity launchedUpdate, JSONObject filters) {
        jl.i_2.f("directive", directive);
        jl.i_2.f("embeddedUpdate", embeddedUpdate);
        if (!fq.SelectionPolicy.matchesFilters(embeddedUpdate, filters)) {
            return false;
        }
        if (launchedUpdate == null || !fq.SelectionPolicy.matchesFilters(launchedUpdate, filters)) {
            return true;
        }
        return directive.commitTime.after(launchedUpdate.commitTime);
    }

    /**
     * Loads a drawable from a resource URI held in the image's source. The resource id comes from
     * getResourceId, so the instance needs Resources in primary and the id cache in secondary. Any
     * Throwable, including a missing source, an unsupported URI or an unknown id, is logged and
     * turned into a null result.
     */
    @Override
    public final o8.CloseableImageBase decode(o8.EncodedImageRef encodedImage, int length, o8.Quality quality, i8.DecodeOptions options) {
        jl.i_2.f("encodedImage", encodedImage);
        jl.i_2.f("options", options);
        try {
            String str = encodedImage.source;
            if (str == null) {
                throw new IllegalStateException("No source in encoded image");
            }
            int resourceId = getResourceId(str);
            Resources resources = (Resources) primary;
            ThreadLocal threadLocal = b0.ResourcesHelper.TYPED_VALUE;
            // Passing a null theme resolves the drawable without theme attributes; if no drawable
            // comes back, null is returned rather than an empty image.
            Drawable drawable = resources.getDrawable(resourceId, null);
            if (drawable != null) {
                o8.DrawableImage image = new o8.DrawableImage();
                image.drawable = drawable;
                return image;
            }
            return null;
        } catch (Throwable th) {
            g7.FLogs.error("XmlFormatDecoder", "Cannot decode xml", th);
            return null;
        }
    }

    /**
     * Turns a decoded image into a drawable. Bitmap images are wrapped directly using the
     * Resources in primary. Any other image goes to the fallback maker in secondary, which must
     * accept it first; otherwise the result is null.
     */
    @Override
    public final Drawable createDrawable(o8.CloseableImageBase image) {
        try {
            u8.Traces.isTracing();
            if (image instanceof o8.BitmapImageBase) {
                o8.BitmapImageBase bitmapImage = (o8.BitmapImageBase) image;
                BitmapDrawable bitmapDrawable = new BitmapDrawable((Resources) primary, ((o8.StaticBitmapImage) bitmapImage).bitmap);
                // A rotation of 0 or -1 together with an EXIF orientation of 1 or 0 needs no
                // correction, so the plain BitmapDrawable is returned. Example: rotation 90 and
                // orientation 1 gets the OrientedDrawableRef wrapper.
                return (((o8.StaticBitmapImage) bitmapImage).rotationAngle == 0 || ((o8.StaticBitmapImage) bitmapImage).rotationAngle == -1) && (((o8.StaticBitmapImage) bitmapImage).exifOrientation == 1 || ((o8.StaticBitmapImage) bitmapImage).exifOrientation == 0) ? bitmapDrawable : new y7.OrientedDrawableRef(bitmapDrawable, ((o8.StaticBitmapImage) bitmapImage).rotationAngle, ((o8.StaticBitmapImage) bitmapImage).exifOrientation);
            }
            n8.DrawableMaker fallback = (n8.DrawableMaker) secondary;
            if (fallback == null || !fallback.supportsImage(image)) {
                return null;
            }
            return ((n8.DrawableMaker) secondary).createDrawable(image);
        } finally {
            u8.Traces.isTracing();
        }
    }

    /**
     * This maker accepts every image, even though createDrawable may still return null for one it
     * cannot handle.
     */
    @Override
    public final boolean supportsImage(o8.CloseableImageBase image) {
        return true;
    }

    // -------------------------------------------------------------------------
    // case 14
    public TypeDispatcher(app.work.WorkProcessor processor, app.core.CallbackWrapper workTaskExecutor) {
        // The processor goes in primary and the executor in secondary, matching the casts in
        // stopWork.
        this(14);
        jl.i_2.f("processor", processor);
        jl.i_2.f("workTaskExecutor", workTaskExecutor);
        this.primary = processor;
        this.secondary = workTaskExecutor;
    }

    /**
     * Does not stop work on the calling thread: it queues a StopWorkTask on the executor, carrying
     * the processor, the id, false and the reason.
     */
    public final void stopWork(app.work.WorkId workSpecId, int reason) {
        jl.i_2.f("workSpecId", workSpecId);
        ((app.core.CallbackWrapper) secondary).execute(new r5.StopWorkTask((app.work.WorkProcessor) primary, workSpecId, false, reason));
    }

    // -------------------------------------------------------------------------
    // case 15
    public final void notifyPending(boolean z, Status status) {
        // Copies both synchronized weak maps under their own monitors and then walks the copies.
        // Callbacks therefore run without holding either lock, and concurrent changes to the maps
        // cannot break the loops. When z is true every entry is handled; otherwise only entries
        // whose Boolean value is true are.
        HashMap hashMap;
        HashMap hashMap2;
        synchronized ((Map) primary) {
            hashMap2 = new HashMap((Map) primary);
        }
        synchronized ((Map) secondary) {
            hashMap = new HashMap((Map) secondary);
        }
        // Keys of the first map are pending results and are called with the status. Keys of the
        // second map are task sources, and each is failed with an ApiError built from the same
        // status.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap2.entrySet()) {
            if (z || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).F(status);
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap.entrySet()) {
            if (z || ((Boolean) entry2.getValue()).booleanValue()) {
                ((dd.TaskSource) entry2.getKey()).fail(new hc.ApiError(status));
            }
        }
    }

    /**
     * Drops the task source from the tracker's pending set under the tracker's lock, so adding and
     * removing entries elsewhere under the same lock stay consistent with it.
     */
    @Override
    public final void onComplete(dd.TaskResult task) {
        ge.TaskTracker tracker = (ge.TaskTracker) primary;
        dd.TaskSource source = (dd.TaskSource) secondary;
        synchronized (tracker.lock) {
            tracker.pending.remove(source);
            return;
        }
    }

    // -------------------------------------------------------------------------
    // case 16
    public TypeDispatcher(j.ActivityDelegate delegate, app.core.CallbackWrapper wrapper) {
        // The delegate goes in secondary and the callback wrapper in primary, the reverse of most
        // other roles.
        this(16);
        this.secondary = delegate;
        this.primary = wrapper;
    }

    /**
     * Tells the wrapped callback first, so it runs while the delegate's action-mode state is still
     * set. Afterwards it stops the pending popup show, starts a new fade animation on the
     * action-mode view, clears actionMode, requests new insets and refreshes the delegate.
     */
    public final void onDestroyActionMode(n.Mode mode) {
        app.core.CallbackWrapper wrapper = (app.core.CallbackWrapper) primary;
        ((ActionMode.Callback) wrapper.callback).onDestroyActionMode(wrapper.wrap(mode));
        j.ActivityDelegate delegate = (j.ActivityDelegate) secondary;
        // The popup show is posted as a callback on the decor view, so removing it keeps a popup
        // from appearing after the mode has ended.
        if (delegate.actionModePopup != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
        }
        // Any fade already running is handed its b() call before delegate.fadeAnimation is
        // replaced with a new one for actionModeView. The new one gets a TaggedAnimListener tagged
        // 2 that holds this dispatcher.
        if (delegate.actionModeView != null) {
            androidx.core.view.z0_2 runningAnimation = delegate.fadeAnimation;
            if (runningAnimation != null) {
                runningAnimation.b();
            }
            androidx.core.view.z0_2 fadeOut = androidx.core.view.s0_2.b(delegate.actionModeView);
            fadeOut.a(0.0F);
            delegate.fadeAnimation = fadeOut;
            fadeOut.d(new j.TaggedAnimListener(2, this));
        }
        // actionMode is cleared before the insets request and refreshState, so both of them see
        // the mode as ended.
        delegate.actionMode = null;
        View subDecor = delegate.subDecor;
        WeakHashMap viewState = androidx.core.view.s0_2.a;
        subDecor.requestApplyInsets();
        delegate.refreshState();
    }

    /**
     * Requests new insets on the sub-decor, then passes wrapped versions of the mode and the menu
     * to the platform callback and returns its answer.
     */
    public final boolean onPrepareActionMode(n.Mode mode, Menu menu) {
        View subDecor = ((j.ActivityDelegate) secondary).subDecor;
        WeakHashMap viewState = androidx.core.view.s0_2.a;
        subDecor.requestApplyInsets();
        app.core.CallbackWrapper wrapper = (app.core.CallbackWrapper) primary;
        ActionMode.Callback callback = (ActionMode.Callback) wrapper.callback;
        n.ModeWrapper wrappedMode = wrapper.wrap(mode);
        t.ArrayMapLite menus = (t.ArrayMapLite) wrapper.menus;
        // Menu wrappers are cached per platform menu in wrapper.menus, so repeated prepare calls
        // for the same menu hand the callback the same wrapper object.
        Menu wrappedMenu = (Menu) menus.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new o.MenuWrapper((Context) wrapper.context, (o.MenuImpl) menu);
            menus.put(menu, wrappedMenu);
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu);
    }

    // -------------------------------------------------------------------------
    // Type system operations, mostly delegating to TypeContextOps.
    @Override
    public final wn.VarianceKind parameterVariance(zl.TypeParamDescriptor parameter) { return un.TypeContextOps.parameterVariance(parameter); }
    /**
     * Most of the type-system methods below forward to TypeContextOps. Some pass this along so
     * that the helper can call back into the other operations of this context.
     */
    @Override
    public final tn.FinalType rangeTypeOf(wn.SimpleTypeModel lower, wn.SimpleTypeModel upper) { return un.TypeContextOps.rangeTypeOf(this, lower, upper); }
    @Override
    public final boolean identicalArguments(wn.RigidTypeModel first, wn.RigidTypeModel second) { return un.TypeContextOps.identicalArguments(first, second); }
    @Override
    public final Set integerTypes(wn.RigidTypeModel type) { return un.TypeContextOps.integerTypes(this, type); }
    @Override
    public final wn.CaptureKind captureKind(wn.CapturedTypeModel type) { return un.TypeContextOps.captureKind(type); }
    @Override
    public final tn.PlainType lowerBound(tn.RangeType type) { return un.TypeContextOps.lowerBound(type); }
    @Override
    public final un.CapturedType asCaptured(wn.RigidTypeModel type) { return un.TypeContextOps.asCaptured(this, type); }
    @Override
    public final tn.RangeType asRange(wn.TypeModel type) { return un.TypeContextOps.asRange(type); }
    @Override
    public final tn.PlainType notNullable(wn.RigidTypeModel type) { return un.TypeContextOps.withNullability(type, false); }
    @Override
    public final boolean isClassConstructor(wn.ConstructorModel constructor) { return un.TypeContextOps.isClassConstructor(constructor); }
    /**
     * Only plain types can count as non-null. A type that asPlain rejects, such as a range type,
     * gives false without being examined further.
     */
    @Override
    public final boolean isNonNullType(wn.TypeModel type) {
        jl.i_2.f("<this>", type);
        tn.PlainType plain = un.TypeContextOps.asPlain(type);
        return (plain != null ? un.TypeContextOps.asNonNull(plain) : null) != null;
    }
    @Override
    public final zl.TypeParamDescriptor parameterAt(wn.ConstructorModel constructor, int i) { return un.TypeContextOps.parameterAt(constructor, i); }
    @Override
    public final tn.PlainType plainOf(tn.TypeBase type) { return un.TypeContextOps.asPlain(type); }
    @Override
    public final void visitRigid(wn.RigidTypeModel type) { un.TypeContextOps.visitRigid(type); }
    @Override
    public final tn.FinalType capturedLowerType(wn.CapturedTypeModel type) { return un.TypeContextOps.capturedLowerType(type); }
    @Override
    public final tn.TypeHead constructorOf(wn.RigidTypeModel type) { return un.TypeContextOps.constructorOf(type); }
    /**
     * Compares the constructor of the lower bound with that of the upper bound. A type that is not
     * a range uses the same plain type for both bounds, so for such a type the two constructors
     * come from one type.
     */
    @Override
    public final boolean hasDifferentBoundConstructors(wn.TypeModel type) {
        jl.i_2.f("<this>", type);
        return !jl.i_2.b(un.TypeContextOps.constructorOf(lowerBoundIfRange(type)), un.TypeContextOps.constructorOf(upperBoundIfRange(type)));
    }
    @Override
    public final tn.PlainType asPlain(wn.TypeModel type) { return un.TypeContextOps.asPlain(type); }
    @Override
    public final tn.FinalType projectionType(tn.Projection projection) { return un.TypeContextOps.projectionType(this, projection); }
    @Override
    public final wn.VarianceKind projectionVariance(tn.Projection projection) { return un.TypeContextOps.projectionVariance(projection); }
    @Override
    public final boolean boundsReference(zl.TypeParamDescriptor parameter, wn.ConstructorModel constructor) { return un.TypeContextOps.boundsReference(parameter, constructor); }
    /**
     * Answered by a class check alone; no helper is consulted.
     */
    @Override
    public final boolean isLegacyCaptured(wn.CapturedTypeModel type) { return type instanceof gn.LegacyCapturedType; }
    @Override
    public final boolean isStar(tn.Projection projection) { return un.TypeContextOps.isStar(projection); }
    /**
     * Intersects a list of final types. An empty list throws, and a single element is returned as
     * it is. If any element is an error type, the result is one error type naming the whole list.
     * Otherwise the plain types and the lower bounds of range types are intersected.
     */
    @Override
    public final tn.FinalType intersect(ArrayList arrayList) {
        int size = arrayList.size();
        if (size == 0) {
            throw new IllegalStateException("Expected some types");
        }
        if (size == 1) {
            return (tn.FinalType) uk.k.u0(arrayList);
        }
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
        boolean z = false;
        boolean z2 = false;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            tn.FinalType type = (tn.FinalType) it.next();
            // Once the error flag is set, the isError test is skipped for the remaining elements,
            // but the loop still runs to the end to collect lower bounds and to reject element
            // kinds it does not know.
            if (!z && tn.Types.isError(type)) {
                z = true;
            }
            if (type instanceof tn.PlainType) {
                arrayList2.add(type);
            } else {
                // Only PlainType and RangeType are expected; any other kind throws
                // NoBranchException.
                if (!(type instanceof tn.RangeType)) {
                    throw new bq.NoBranchException(21);
                }
                z2 = true;
                arrayList2.add(((tn.RangeType) type).lower);
            }
        }
        if (z) {
            return vn.ErrorUtils.createErrorType(vn.ErrorKind.INTERSECTION_OF_ERROR_TYPES, arrayList.toString());
        }
        un.Intersector intersector = un.Intersector.INSTANCE;
        // With no range element, arrayList2 holds exactly the inputs, so a single intersection is
        // enough.
        if (!z2) {
            return intersector.intersect(arrayList2);
        }
        // With at least one range element, the result is a range from the intersection of the
        // lowers to the intersection of the uppers. Example: [A, B..C] gives the lowers [A, B] and
        // the uppers [upperIfRange(A), C].
        ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            arrayList3.add(tn.Types.upperIfRange((tn.FinalType) it2.next()));
        }
        return tn.Types.rangeOf(intersector.intersect(arrayList2), intersector.intersect(arrayList3));
    }

    @Override
    public final int parameterCount(wn.ConstructorModel constructor) { return un.TypeContextOps.parameterCount(constructor); }
    @Override
    public final int argumentCount(wn.TypeModel type) { return un.TypeContextOps.argumentCount(type); }
    @Override
    public final wn.CaptureKind captureKind(wn.CapturedTypeModel type, int unused) { return un.TypeContextOps.captureKind(type); }
    @Override
    public final boolean isCapturedNotNull(wn.CapturedTypeModel type) { return un.TypeContextOps.isCapturedNotNull(type); }
    @Override
    public final boolean isNonNullRigid(wn.RigidTypeModel type) {
        jl.i_2.f("<this>", type);
        return un.TypeContextOps.asNonNull(type) != null;
    }
    @Override
    public final boolean isIntegerLiteralType(wn.RigidTypeModel type) { return un.TypeContextOps.isIntegerLiteralConstructor(un.TypeContextOps.constructorOf(type)); }
    @Override
    public final wn.ArgumentListModel argumentsOf(wn.RigidTypeModel type) { return un.TypeContextOps.argumentsOf(type); }
    @Override
    public final un.CapturedConstructor capturedConstructor(wn.CapturedTypeModel type) { return un.TypeContextOps.capturedConstructor(type); }
    /**
     * This context has no built-ins, so any caller that asks for them fails with
     * UnsupportedOperationException.
     */
    @Override
    public final wl.BuiltIns builtIns() { throw new UnsupportedOperationException("Not supported"); }
    @Override
    public final boolean isUnitConstructor(wn.ConstructorModel constructor) { return un.TypeContextOps.isUnitConstructor(constructor); }
    @Override
    public final tn.PlainType lowerBoundOf(tn.RangeType type) { return un.TypeContextOps.lowerBound(type); }
    @Override
    public final wn.CapturedTypeModel capturedTypeOf(tn.PlainType type) { return un.TypeContextOps.capturedTypeOf(this, type); }
    /**
     * True when exactly one of the two bounds is marked nullable, as in a range from String to
     * String?; a plain type compares itself with itself and gives false.
     */
    @Override
    public final boolean hasRangeNullability(tn.FinalType type) {
        jl.i_2.f("<this>", type);
        return un.TypeContextOps.isMarkedNullable(lowerBoundIfRange(type)) != un.TypeContextOps.isMarkedNullable(upperBoundIfRange(type));
    }
    /**
     * Answered by a class check alone: only RawFlexibleType instances count as raw.
     */
    @Override
    public final boolean isRaw(wn.TypeModel type) {
        jl.i_2.f("$receiver", type);
        return type instanceof um.RawFlexibleType;
    }
    @Override
    public final boolean isIntersectionConstructor(wn.ConstructorModel constructor) { return un.TypeContextOps.isIntersectionConstructor(constructor); }
    @Override
    public final boolean isMarkedNullable(wn.TypeModel type) { return un.TypeContextOps.isMarkedNullable(type); }
    @Override
    public final void inspectRange(wn.TypeModel type) {
        jl.i_2.f("<this>", type);
        un.TypeContextOps.asRange(type);
    }
    @Override
    public final boolean isError(wn.TypeModel type) { return un.TypeContextOps.isError(type); }
    /**
     * Requires both the nothing constructor and a non-nullable type, so a nullable version of that
     * type does not count.
     */
    @Override
    public final boolean isNothing(wn.RigidTypeModel type) {
        jl.i_2.f("<this>", type);
        return un.TypeContextOps.isNothingConstructor(typeConstructor(type)) && !un.TypeContextOps.isNullable(type);
    }
    @Override
    public final tn.PlainType upperBound(tn.RangeType type) { return un.TypeContextOps.upperBound(type); }
    @Override
    public final wn.TypeModel makeNonNull(wn.TypeModel type) { return un.TypeContextOps.makeNonNull(this, type); }
    /**
     * Checks the plain form of the type for a captured type, after unwrapping a non-null wrapper
     * through originalIfNonNull. Types with no plain form give false.
     */
    @Override
    public final boolean isCapturedType(wn.TypeModel type) {
        jl.i_2.f("<this>", type);
        tn.PlainType plain = un.TypeContextOps.asPlain(type);
        return (plain != null ? un.TypeContextOps.capturedTypeOf(this, originalIfNonNull(plain)) : null) != null;
    }
    @Override
    public final Collection supertypes(wn.ConstructorModel constructor) { return un.TypeContextOps.supertypesOf(constructor); }
    @Override
    public final tn.Projection argumentAt(wn.TypeModel type, int i) { return un.TypeContextOps.argumentAt(type, i); }
    @Override
    public final boolean isClassType(wn.RigidTypeModel type) {
        jl.i_2.f("<this>", type);
        return un.TypeContextOps.isClassConstructor(un.TypeContextOps.constructorOf(type));
    }
    /**
     * Gives the upper bound of a range type, or the type itself when it is plain. A type that is
     * neither fails the non-null check on the asPlain result.
     */
    @Override
    public final tn.PlainType upperBoundIfRange(wn.TypeModel type) {
        jl.i_2.f("<this>", type);
        tn.RangeType range = un.TypeContextOps.asRange(type);
        if (range != null) {
            tn.PlainType upper = un.TypeContextOps.upperBound(range);
            if (upper != null) {
                return upper;
            }
        }
        tn.PlainType plain = un.TypeContextOps.asPlain(type);
        jl.i_2.c(plain);
        return plain;
    }
    /**
     * Plain types use their own constructor; any other type uses the constructor of its lower
     * bound.
     */
    @Override
    public final tn.TypeHead typeConstructor(wn.TypeModel type) {
        jl.i_2.f("<this>", type);
        tn.PlainType plain = un.TypeContextOps.asPlain(type);
        return un.TypeContextOps.constructorOf(plain == null ? lowerBoundIfRange(type) : plain);
    }
    @Override
    public final boolean isNothingConstructor(wn.ConstructorModel constructor) { return un.TypeContextOps.isNothingConstructor(constructor); }
    /**
     * Returns null for an index outside 0 up to the argument count minus 1, instead of letting
     * argumentAt handle an index that does not exist.
     */
    @Override
    public final tn.Projection argumentOrNull(wn.RigidTypeModel type, int i) {
        if (i >= 0 && i < un.TypeContextOps.argumentCount(type)) {
            return un.TypeContextOps.argumentAt(type, i);
        }
        return null;
    }
    @Override
    public final tn.PlainType upperBoundOf(tn.RangeType type) { return un.TypeContextOps.upperBound(type); }
    @Override
    public final tn.StarArgument asStarArgument(wn.TypeModel type) { return un.TypeContextOps.asStarArgument(type); }
    @Override
    public final void inspectRigid(wn.RigidTypeModel type) { un.TypeContextOps.inspectRigid(type); }
    @Override
    public final boolean isIntegerLiteralConstructor(wn.ConstructorModel constructor) { return un.TypeContextOps.isIntegerLiteralConstructor(constructor); }
    @Override
    public final boolean isDenotable(wn.ConstructorModel constructor) { return un.TypeContextOps.isDenotable(constructor); }
    @Override
    public final wn.CapturedTypeModel capturedTypeOfRigid(wn.RigidTypeModel type) { return un.TypeContextOps.capturedTypeOf(this, originalIfNonNull(type)); }
    @Override
    public final tn.Projection capturedProjection(gn.CapturedTypeHead head) { return un.TypeContextOps.capturedProjection(head); }
    /**
     * Mirror of upperBoundIfRange that picks the lower bound of a range instead.
     */
    @Override
    public final tn.PlainType lowerBoundIfRange(wn.TypeModel type) {
        jl.i_2.f("<this>", type);
        tn.RangeType range = un.TypeContextOps.asRange(type);
        if (range != null) {
            tn.PlainType lower = un.TypeContextOps.lowerBound(range);
            if (lower != null) {
                return lower;
            }
        }
        tn.PlainType plain = un.TypeContextOps.asPlain(type);
        jl.i_2.c(plain);
        return plain;
    }
    @Override
    public final tn.FinalType unwrapped(wn.TypeModel type) { return un.TypeContextOps.unwrapped(type); }
    /**
     * Accepts every pairing of type and constructor without checking.
     */
    @Override
    public final void checkConstructor(wn.RigidTypeModel type, wn.ConstructorModel constructor) {}
    @Override
    public final tn.PlainType nullable(wn.RigidTypeModel type) { return un.TypeContextOps.withNullability(type, true); }
    @Override
    public final boolean isAnyConstructor(wn.ConstructorModel constructor) { return un.TypeContextOps.isAnyConstructor(constructor); }
    /**
     * The FOR_SUBTYPING kind is built but not passed on; the capture itself is done by
     * TypeContextOps.captureArguments alone.
     */
    @Override
    public final tn.PlainType captureArguments(wn.RigidTypeModel type) {
        wn.CaptureKind kind = wn.CaptureKind.FOR_SUBTYPING;
        return un.TypeContextOps.captureArguments(type);
    }
    /**
     * An argument list is either a simple type, whose own arguments are indexed, or an
     * ArgumentArrayList, indexed directly. Anything else throws IllegalStateException naming the
     * value and its class.
     */
    @Override
    public final tn.Projection listArgumentAt(wn.ArgumentListModel list, int i) {
        jl.i_2.f("<this>", list);
        if (list instanceof wn.SimpleTypeModel) {
            return un.TypeContextOps.argumentAt((wn.TypeModel) list, i);
        }
        if (!(list instanceof wn.ArgumentArrayList)) {
            throw new IllegalStateException(("unknown type argument list type: " + String.valueOf(list) + ", " + jl.Reflect.FACTORY.classOf(list.getClass())).toString());
        }
        Object argument = ((wn.ArgumentArrayList) list).get(i);
        jl.i_2.e("get(...)", argument);
        return (tn.Projection) argument;
    }
    /**
     * Same two accepted shapes as listArgumentAt, but the type branch here tests for
     * RigidTypeModel; any other shape throws IllegalStateException.
     */
    @Override
    public final int listSize(wn.ArgumentListModel list) {
        jl.i_2.f("<this>", list);
        if (list instanceof wn.RigidTypeModel) {
            return un.TypeContextOps.argumentCount((wn.TypeModel) list);
        }
        if (!(list instanceof wn.ArgumentArrayList)) {
            throw new IllegalStateException(("unknown type argument list type: " + String.valueOf(list) + ", " + jl.Reflect.FACTORY.classOf(list.getClass())).toString());
        }
        return ((wn.ArgumentArrayList) list).size();
    }

    /**
     * Unwraps a non-null wrapper to the type it wraps, when there is one. Otherwise the input is
     * returned as a simple type, and the cast fails for a rigid type that is not simple.
     */
    public final wn.SimpleTypeModel originalIfNonNull(wn.RigidTypeModel type) {
        tn.NonNullType nonNull = un.TypeContextOps.asNonNull(type);
        if (nonNull != null) {
            tn.PlainType original = nonNull.original;
            if (original != null) {
                return original;
            }
        }
        return (wn.SimpleTypeModel) type;
    }

    /**
     * Builds a fresh checker state around this context with the default refiner and preparator;
     * each call returns a new state, so no state is shared between checks.
     */
    public final tn.CheckerState createState() {
        un.Refiner refiner = un.Refiner.DEFAULT;
        return new tn.CheckerState(true, true, this, refiner, un.Preparator.DEFAULT);
    }

    // -------------------------------------------------------------------------
    // case 17
    public TypeDispatcher(jl.FlagHolder holder, b6.FlagSpec flag) {
        // Tag 17 keeps the holder in primary and the flag spec in secondary.
        this(17);
        this.primary = holder;
        this.secondary = flag;
        int i = flag.bitWidth;
        // Only a one-bit flag whose value is 1 is accepted. Example: a spec with bitWidth 2 or
        // value 4 throws IllegalArgumentException after both slots are already set.
        if (i != 1 || flag.value != 1) {
            throw new IllegalArgumentException(StringUtils.joinAround("BooleanFlagDelegate can work only with boolean flags (bitWidth = 1 and value = 1), but ", flag, " was passed").toString());
        }
    }

    // -------------------------------------------------------------------------
    // case 18
    public TypeDispatcher(String str, Object[] objArr) {
        // Tag 18 is a SQL query text in primary with its positional arguments in secondary.
        this(18);
        jl.i_2.f("query", str);
        this.primary = str;
        this.secondary = objArr;
    }

    /**
     * Binds the stored arguments to the compiled program through SqlArgs.bind; getSql returns the
     * query text they belong to.
     */
    @Override
    public final void bindTo(m4.Program program) {
        SqlArgs.bind(program, (Object[]) secondary);
    }

    @Override
    public final String getSql() {
        return (String) primary;
    }

    // -------------------------------------------------------------------------
    // case 1
    public TypeDispatcher(TrackTypeSet trackTypeSet, SparseArray sparseArray) {
        // Builds a SparseArray that holds, for each key set in trackTypeSet, the matching item
        // from sparseArray. Keys are taken by position through keyAt, so the new array follows the
        // order of the flag set.
        this(1);
        this.primary = trackTypeSet;
        SparseBooleanArray sparseBooleanArray = trackTypeSet.flags;
        SparseArray sparseArray2 = new SparseArray(sparseBooleanArray.size());
        for (int i = 0; i < sparseBooleanArray.size(); i++) {
            int key = trackTypeSet.keyAt(i);
            app.dispatch.Item item = (app.dispatch.Item) sparseArray.get(key);
            // getClass on a null item throws NullPointerException, so every key in the flag set
            // must have an item in sparseArray.
            item.getClass();
            sparseArray2.append(key, item);
        }
        this.secondary = sparseArray2;
    }

    /**
     * Looks the key up in the flag set itself, not in the copied items; a key that was never added
     * reads as false.
     */
    public final boolean isSet(int i) {
        return ((TrackTypeSet) primary).flags.get(i);
    }

    // -------------------------------------------------------------------------
    // case 21
    public TypeDispatcher(zl.ModuleDecl module, j8.Dispatcher notFoundClasses) {
        // Tag 21 keeps the module in primary and notFoundClasses in secondary; both go into class
        // lookups and type checks.
        this(21);
        jl.i_2.f("module", module);
        jl.i_2.f("notFoundClasses", notFoundClasses);
        this.primary = module;
        this.secondary = notFoundClasses;
    }

    /**
     * Builds an annotation from its serialized form. The class is resolved through the name table
     * and the module. Arguments are matched to the constructor's value parameters by name, and
     * each value is converted and checked against the parameter's type. Any case that cannot be
     * matched yields an annotation with no arguments.
     */
    public final am.AnnotationModel createAnnotation(xm.AnnotationProto proto, zm.NameTable nameResolver) {
        jl.i_2.f("proto", proto);
        jl.i_2.f("nameResolver", nameResolver);
        cn.ClassIdent classId = com.bumptech.glide.c_2.j(nameResolver, proto.id);
        zl.ClassDecl annotationClass = zl.ModuleLookup.findClass((zl.ModuleDecl) primary, classId, (j8.Dispatcher) secondary);
        Map map;
        // Arguments are skipped when the proto has none, when the class resolved to an error, or
        // when it is not an annotation class; an annotation class without a usable constructor
        // also ends with no arguments.
        if (proto.arguments.size() != 0 && !vn.ErrorUtils.isError(annotationClass)) {
            int marker = fn.DescriptorUtils.MARKER;
            if (fn.DescriptorUtils.isKind(annotationClass, zl.DeclKind.ANNOTATION_CLASS)) {
                Collection collection = annotationClass.constructors();
                jl.i_2.e("getConstructors(...)", collection);
                cm.ConstructorDecl constructor = (cm.ConstructorDecl) uk.k.w0(collection);
                if (constructor != null) {
                    Iterable iterable = ((cm.FunctionDeclBase) constructor).valueParameters();
                    jl.i_2.e("getValueParameters(...)", iterable);
                    // The map capacity comes from uk.y_2.I and is raised to at least 16, so a
                    // small parameter list still starts with the default table size.
                    int capacity = uk.y_2.I(CollectionUtils.sizeOrDefault(iterable, 10));
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                    for (Object next : iterable) {
                        linkedHashMap.put(((cm.NamedDecl) (cm.ValueParamDecl) next).getName(), next);
                    }
                    Iterable iterable2 = proto.arguments;
                    jl.i_2.e("getArgumentList(...)", iterable2);
                    ArrayList arrayList = new ArrayList();
                    // An argument whose name matches no parameter gives a null pair and is
                    // dropped, so unknown arguments disappear instead of failing the whole
                    // annotation.
                    for (xm.ArgumentProto argument : (Iterable<xm.ArgumentProto>) iterable2) {
                        jl.i_2.c(argument);
                        cm.ValueParamDecl parameter = (cm.ValueParamDecl) linkedHashMap.get(com.bumptech.glide.c_2.n(nameResolver, argument.nameId));
                        Object pair = null;
                        if (parameter != null) {
                            cn.Ident name = com.bumptech.glide.c_2.n(nameResolver, argument.nameId);
                            tn.TypeBase type = ((cm.VariableDeclBase) parameter).getType();
                            jl.i_2.e("getType(...)", type);
                            xm.ValueProto value = argument.value;
                            jl.i_2.e("getValue(...)", value);
                            hn.ConstValue constant = toAnnotationValue(type, value, nameResolver);
                            if (isValidArgument(constant, type, value)) {
                                pair = constant;
                            }
                            // A value that converts but fails isValidArgument is replaced by an
                            // ErrorValue whose message names both types, so the annotation keeps
                            // the argument while marking it wrong.
                            if (pair == null) {
                                String message = "Unexpected argument value: actual type " + value.type + " != expected type " + type;
                                jl.i_2.f("message", message);
                                pair = new hn.ErrorValue(message);
                            }
                            pair = new Pair(name, pair);
                        }
                        if (pair != null) {
                            arrayList.add(pair);
                        }
                    }
                    // Pairs are turned into a map in argument order; if two arguments share a
                    // name, which one is kept depends on MapOps.toMap.
                    map = MapOps.toMap(arrayList);
                } else {
                    map = uk.NoEntries.INSTANCE;
                }
            } else {
                map = uk.NoEntries.INSTANCE;
            }
        } else {
            map = uk.NoEntries.INSTANCE;
        }
        // The annotation's type is always the resolved class's default type, even when the
        // argument map is empty.
        tn.PlainType defaultType = annotationClass.defaultType();
        zl.SourceElement source = zl.Sources.NONE;
        return new am.AnnotationModel(defaultType, map, source);
    }

    /**
     * Checks a converted value against the parameter type it fills. Kind 10, the class reference,
     * passes when the expected type is not a class or is the class-reference built-in. Kind 13,
     * the array, checks each element against the array's element type. Every other kind compares
     * the constant's type in the module with expectedType.
     */
    public final boolean isValidArgument(hn.ConstValue constant, tn.TypeBase expectedType, xm.ValueProto value) {
        zl.ModuleDecl module = (zl.ModuleDecl) primary;
        xm.ValueType valueType = value.type;
        int index;
        if (valueType == null) {
            index = -1;
        } else {
            index = pn.ValueTypeMappings.INDEX[valueType.ordinal()];
        }
        // The kind index comes from ValueTypeMappings with the same numbers that toAnnotationValue
        // switches on, so 10 means a ClassRefValue and 13 an array value.
        if (index != 10) {
            if (index != 13) {
                return jl.i_2.b(constant.typeIn(module), expectedType);
            }
            if (constant instanceof hn.ArrayValue) {
                Object elements = ((hn.ArrayValue) constant).value;
                // The array branch requires an ArrayValue whose element count matches the
                // serialized array. A mismatch or another value kind reaches the exception below.
                if (((List) elements).size() == value.arrayElements.size()) {
                    tn.TypeBase elementType = module.builtIns().arrayElementType(expectedType);
                    if (elementType == null) {
                        return false;
                    }
                    Collection collection = (Collection) elements;
                    jl.i_2.f("<this>", collection);
                    pl.a_2 indices = new pl.ClosedIntRange(0, collection.size() - 1, 1);
                    // An empty array is valid against any array type, as long as the element type
                    // could be found first.
                    if (indices instanceof Collection && ((Collection) indices).isEmpty()) {
                        return true;
                    }
                    Iterator iterator = indices.iterator();
                    hn.ConstValue element;
                    xm.ValueProto elementValue;
                    // Walks the indices in order and stops at the first element that fails; that
                    // makes the whole array invalid, and the remaining elements are not checked.
                    do {
                        IntRangeIterator rangeIterator = (IntRangeIterator) iterator;
                        if (!rangeIterator.hasMore) {
                            return true;
                        }
                        int nextInt = rangeIterator.nextInt();
                        element = (hn.ConstValue) ((List) elements).get(nextInt);
                        elementValue = (xm.ValueProto) value.arrayElements.get(nextInt);
                        jl.i_2.e("getArrayElement(...)", elementValue);
                    } while (isValidArgument(element, elementType, elementValue));
                    return false;
                }
            }
            throw new IllegalStateException(("Deserialized ArrayValue should have the same number of elements as the original array value: " + constant).toString());
        }
        // For a class reference, the expected type's declaration is examined. A declaration that
        // is not a class, such as a type parameter, is accepted without further checks.
        zl.ClassifierDecl declaration = expectedType.head().declaration();
        zl.ClassDecl classDecl;
        if (declaration instanceof zl.ClassDecl) {
            classDecl = (zl.ClassDecl) declaration;
        } else {
            classDecl = null;
        }
        if (classDecl == null) {
            return true;
        }
        cn.Ident packageName = wl.BuiltIns.PACKAGE_NAME;
        if (wl.BuiltIns.isClassNamed(classDecl, wl.FqNames.CLASS_REF)) {
            return true;
        }
        return false;
    }

    /**
     * Converts one serialized argument value to a constant. The value kind picks the case, and the
     * IS_UNSIGNED flag turns integer kinds into UnsignedValue. Arrays and nested annotations
     * recurse, so deep values are converted element by element.
     */
    public final hn.ConstValue toAnnotationValue(tn.TypeBase expectedType, xm.ValueProto value, zm.NameTable nameResolver) {
        jl.i_2.f("value", value);
        jl.i_2.f("nameResolver", nameResolver);
        boolean unsigned = zm.Flags.IS_UNSIGNED.get(value.flags);
        xm.ValueType valueType = value.type;
        switch (valueType == null ? -1 : pn.ValueTypeMappings.INDEX[valueType.ordinal()]) {
            case 1:
                // The stored integer is a long, and the cast keeps only the low bits of the target
                // width. Example: a stored 300 becomes the byte 44, and 65 in the char case
                // becomes 'A'.
                byte byteValue = (byte) (int) value.intValue;
                return unsigned ? new hn.UnsignedValue(byteValue) : new hn.ByteValue(byteValue);
            case 2:
                Character character = (char) (int) value.intValue;
                return new hn.CharValue(character);
            case 3:
                short shortValue = (short) (int) value.intValue;
                return unsigned ? new hn.UnsignedValue(shortValue) : new hn.ShortValue(shortValue);
            case 4:
                int intValue = (int) value.intValue;
                return unsigned ? new hn.UnsignedValue(intValue) : new hn.IntValue(intValue);
            case 5:
                long longValue = value.intValue;
                return unsigned ? new hn.UnsignedValue(longValue) : new hn.LongValue(longValue);
            case 6:
                return new hn.PrimitiveValue(value.floatValue);
            case 7:
                return new hn.PrimitiveValue(value.doubleValue);
            case 8:
                // Booleans are stored in the integer field: any nonzero value is true.
                Boolean booleanValue = value.intValue != 0L;
                return new hn.PrimitiveValue(booleanValue);
            case 9:
                return new hn.StringValue(nameResolver.getString(value.stringValue));
            case 10:
                return new hn.ClassRefValue(com.bumptech.glide.c_2.j(nameResolver, value.classId), value.arrayDimensionCount);
            case 11:
                return new hn.EnumValue(com.bumptech.glide.c_2.j(nameResolver, value.classId), com.bumptech.glide.c_2.n(nameResolver, value.enumValueId));
            case 12:
                xm.AnnotationProto annotation = value.annotation;
                jl.i_2.e("getAnnotation(...)", annotation);
                return new hn.AnnotationValue((Object) createAnnotation(annotation, nameResolver));
            case 13:
                // Each element is converted against the built-in Any type rather than a specific
                // element type, and the whole list is then typed with the expected array type.
                Iterable iterable = value.arrayElements;
                jl.i_2.e("getArrayElementList(...)", iterable);
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                for (xm.ValueProto element : (Iterable<xm.ValueProto>) iterable) {
                    tn.PlainType anyType = ((zl.ModuleDecl) primary).builtIns().anyType();
                    jl.i_2.c(element);
                    arrayList.add(toAnnotationValue(anyType, element, nameResolver));
                }
                return new hn.TypedArrayValue(arrayList, expectedType);
            default:
                // A null value type (-1) or an unmapped kind throws IllegalStateException naming
                // both the found and the expected type.
                throw new IllegalStateException(("Unsupported annotation argument type: " + value.type + " (expected " + expectedType + ")").toString());
        }
    }

    // -------------------------------------------------------------------------
    // case 23
    public TypeDispatcher(TrackFlags trackFlags, int[] iArr) {
        // Tag 23 stores the flows derived from trackFlags in primary and the int array in
        // secondary.
        this(23);
        this.primary = PlaybackFlows.from(trackFlags);
        this.secondary = iArr;
    }

    // -------------------------------------------------------------------------
    // case 24
    public TypeDispatcher(rm.ErasureOptions options) {
        // Sets up the erasure caches. primary is a lazily built default error type; secondary is a
        // memoized function in locked storage, so each type parameter and attribute pair is erased
        // once and then reused.
        this(24);
        sn.LockedStorage storage = new sn.LockedStorage("Type parameter upper bound erasure results");
        this.primary = new tk.LazyValue(new am.Thunk(29, this));
        this.secondary = storage.memoize(new cm.MappingFunction(22, this));
    }

    /**
     * Falls back when a bound cannot be erased further. A default type from the attributes is used
     * star-projected if that gives a result; otherwise the shared lazily built error type is
     * returned.
     */
    public final tn.FinalType defaultErasure(rm.ErasureAttrs attrs) {
        tn.PlainType defaultType = attrs.defaultType;
        if (defaultType != null) {
            tn.FinalType projected = MathUtil.starProjected(defaultType);
            if (projected != null) {
                return projected;
            }
        }
        return (vn.ErrorType) ((tk.LazyValue) primary).getValue();
    }

    /**
     * Goes through the memo, so repeated calls with equal parameter and attribute pairs return the
     * stored result instead of computing it again.
     */
    public final tn.TypeBase erasedUpperBound(zl.TypeParamDescriptor typeParameter, rm.ErasureAttrs typeAttr) {
        jl.i_2.f("typeParameter", typeParameter);
        jl.i_2.f("typeAttr", typeAttr);
        return (tn.TypeBase) ((sn.MemoFunction) secondary).invoke(new tn.ErasureKey(typeParameter, typeAttr));
    }

    /**
     * Erases a list of upper bounds into a set. A class bound keeps only the arguments the
     * substitutor can map and turns the rest into star projections. A type-parameter bound is
     * expanded through that parameter's own bounds, unless it was already visited.
     */
    public final vk.HashSetBuilder upperBoundsOf(tn.Substitutor substitutor, List bounds, rm.ErasureAttrs attrs) {
        vk.HashSetBuilder result = new vk.HashSetBuilder();
        Iterator iterator = bounds.iterator();
        // Only the first bound is erased.
        if (iterator.hasNext()) {
            tn.TypeBase bound = (tn.TypeBase) iterator.next();
            zl.ClassifierDecl declaration = bound.head().declaration();
            // Any declaration that is neither a class nor a type parameter adds nothing, and an
            // empty bounds list also gives an empty set.
            if (declaration instanceof zl.ClassDecl) {
                Set visited = attrs.visited;
                tn.FinalType unwrapped = bound.unwrap();
                tn.FinalType erased;
                // A range bound is erased on both sides with the same rule, and the two sides are
                // joined back into a range.
                if (unwrapped instanceof tn.RangeType) {
                    tn.RangeType range = (tn.RangeType) unwrapped;
                    tn.PlainType lower = range.lower;
                    if (!lower.head().parameters().isEmpty() && lower.head().declaration() != null) {
                        Iterable parameters = lower.head().parameters();
                        jl.i_2.e("getParameters(...)", parameters);
                        ArrayList arguments = new ArrayList(CollectionUtils.sizeOrDefault(parameters, 10));
                        for (zl.TypeParamDescriptor parameter : (Iterable<zl.TypeParamDescriptor>) parameters) {
                            List boundArguments = bound.arguments();
                            // Arguments are fetched by the parameter's index in the bound's own
                            // argument list; an index outside that list gives null, and the
                            // parameter becomes a star.
                            tn.Projection argument = (tn.Projection) uk.k.j0(parameter.getIndex(), boundArguments);
                            boolean isVisited = visited != null && visited.contains(parameter);
                            keep: {
                                // An argument is kept only when it exists, its parameter has not
                                // been visited, and the substitution holds a value for its type.
                                // Example: with T visited, List<T> becomes List<*>.
                                if (argument != null && !isVisited) {
                                    tn.Substitution substitution = substitutor.substitution();
                                    tn.TypeBase argumentType = argument.type();
                                    jl.i_2.e("getType(...)", argumentType);
                                    if (substitution.get(argumentType) != null) {
                                        break keep;
                                    }
                                }
                                argument = new tn.StarArgument(parameter);
                            }
                            arguments.add(argument);
                        }
                        lower = tn.Types.replaceArguments(lower, arguments, null, 2);
                    }
                    tn.PlainType upper = range.upper;
                    if (!upper.head().parameters().isEmpty() && upper.head().declaration() != null) {
                        Iterable parameters = upper.head().parameters();
                        jl.i_2.e("getParameters(...)", parameters);
                        ArrayList arguments = new ArrayList(CollectionUtils.sizeOrDefault(parameters, 10));
                        for (zl.TypeParamDescriptor parameter : (Iterable<zl.TypeParamDescriptor>) parameters) {
                            List boundArguments = bound.arguments();
                            tn.Projection argument = (tn.Projection) uk.k.j0(parameter.getIndex(), boundArguments);
                            boolean isVisited = visited != null && visited.contains(parameter);
                            keep: {
                                if (argument != null && !isVisited) {
                                    tn.Substitution substitution = substitutor.substitution();
                                    tn.TypeBase argumentType = argument.type();
                                    jl.i_2.e("getType(...)", argumentType);
                                    if (substitution.get(argumentType) != null) {
                                        break keep;
                                    }
                                }
                                argument = new tn.StarArgument(parameter);
                            }
                            arguments.add(argument);
                        }
                        upper = tn.Types.replaceArguments(upper, arguments, null, 2);
                    }
                    erased = tn.Types.rangeOf(lower, upper);
                } else {
                    if (!(unwrapped instanceof tn.PlainType)) {
                        throw new bq.NoBranchException(21);
                    }
                    tn.PlainType plain = (tn.PlainType) unwrapped;
                    if (!plain.head().parameters().isEmpty() && plain.head().declaration() != null) {
                        Iterable parameters = plain.head().parameters();
                        jl.i_2.e("getParameters(...)", parameters);
                        ArrayList arguments = new ArrayList(CollectionUtils.sizeOrDefault(parameters, 10));
                        for (zl.TypeParamDescriptor parameter : (Iterable<zl.TypeParamDescriptor>) parameters) {
                            List boundArguments = bound.arguments();
                            tn.Projection argument = (tn.Projection) uk.k.j0(parameter.getIndex(), boundArguments);
                            boolean isVisited = visited != null && visited.contains(parameter);
                            keep: {
                                if (argument != null && !isVisited) {
                                    tn.Substitution substitution = substitutor.substitution();
                                    tn.TypeBase argumentType = argument.type();
                                    jl.i_2.e("getType(...)", argumentType);
                                    if (substitution.get(argumentType) != null) {
                                        break keep;
                                    }
                                }
                                argument = new tn.StarArgument(parameter);
                            }
                            arguments.add(argument);
                        }
                        erased = tn.Types.replaceArguments(plain, arguments, null, 2);
                    } else {
                        erased = plain;
                    }
                }
                // The erased type keeps the enhancement of the original bound and is then
                // substituted in the out position, so the result is usable as an upper bound.
                result.add(substitutor.substitute(tn.Types.withEnhancementOf(erased, unwrapped), tn.ProjectionKind.OUT_VARIANCE));
            } else if (declaration instanceof zl.TypeParamDescriptor) {
                Set visited = attrs.visited;
                // A parameter already visited is not expanded again, which stops the recursion on
                // self-referencing bounds; the default erasure stands in for it.
                if (visited != null && visited.contains(declaration)) {
                    result.add(defaultErasure(attrs));
                } else {
                    List upperBounds = ((zl.TypeParamDescriptor) declaration).getUpperBounds();
                    jl.i_2.e("getUpperBounds(...)", upperBounds);
                    result.addAll(upperBoundsOf(substitutor, upperBounds, attrs));
                }
            }
        }
        // The builder is frozen into a set, so equal bounds from different expansion paths appear
        // once.
        return uk.SetOps.build(result);
    }

    // -------------------------------------------------------------------------
    // case 25
    public final synchronized Map getUnmodifiableMap() {
        // Builds the read-only copy on first use and caches it in secondary. The copy is taken
        // once, so later changes to primary do not appear until secondary is reset to null. The
        // method is synchronized so that only one copy is built.
        if ((Map) secondary == null) {
            secondary = Collections.unmodifiableMap(new HashMap((HashMap) primary));
        }
        return (Map) secondary;
    }

    // -------------------------------------------------------------------------
    // case 26
    public TypeDispatcher(Resources resources) {
        // Tag 26 keeps Resources in primary and a thread-safe cache from URI strings to resource
        // ids in secondary.
        this(26);
        jl.i_2.f("resources", resources);
        this.primary = resources;
        this.secondary = new ConcurrentHashMap();
    }

    public final int getResourceId(String str) {
        ConcurrentHashMap cache = (ConcurrentHashMap) secondary;
        Object obj = cache.get(str);
        if (obj == null) {
            Uri parse = Uri.parse(str);
            jl.i_2.e("parse(...)", parse);
            // Only the res and android.resource schemes are accepted; any other scheme throws
            // IllegalStateException before anything is cached.
            if (!"res".equals(n7.UriSchemes.schemeOf(parse)) && !"android.resource".equals(n7.UriSchemes.schemeOf(parse))) {
                throw new IllegalStateException(("Unsupported uri " + parse).toString());
            }
            List pathSegments = parse.getPathSegments();
            jl.i_2.e("getPathSegments(...)", pathSegments);
            String str2 = (String) uk.k.p0(pathSegments);
            Integer resourceId = str2 != null ? go.Texts.parseIntOrNull(str2) : null;
            // A missing or non-numeric path segment throws. Failures are never cached, so a bad
            // string is parsed again on each call.
            if (resourceId == null) {
                throw new IllegalStateException(("Unable to read resource ID from " + parse.getPath()).toString());
            }
            cache.put(str, resourceId);
            obj = resourceId;
        }
        return ((Number) obj).intValue();
    }

    // -------------------------------------------------------------------------
    // case 27
    public TypeDispatcher(IBinder iBinder, Bundle bundle) {
        // Tag 27 wraps the binder in a Messenger for sending messages and keeps the bundle beside
        // it.
        this(27);
        this.primary = new Messenger(iBinder);
        this.secondary = bundle;
    }

    // -------------------------------------------------------------------------
    // Chromium read task
    @Override
    public final void a() throws IOException {
        // Performs one read of the response body into the buffer in secondary, then posts either
        // onReadCompleted or, at end of stream, the completion callbacks to the request's
        // dispatcher.
        org.chromium.net.impl.g0 request = (org.chromium.net.impl.g0) primary;
        ByteBuffer buffer = (ByteBuffer) secondary;
        ReadableByteChannel channel = request.m;
        j8.Dispatcher executor = request.a;
        int read;
        // Without a channel there is nothing to read, and the call is handled as end of stream.
        if (channel != null) {
            request.v++;
            read = channel.read(buffer);
        } else {
            read = -1;
        }
        // Any result other than -1, including a read of zero bytes, counts as a completed read and
        // hands the same buffer back to the caller's callback.
        if (read != -1) {
            org.chromium.net.impl.n0_2 info = request.n;
            executor.dispatch(new app.core.TaggedNode(25, executor, info, buffer), "onReadCompleted");
            return;
        }
        Channel openChannel = request.m;
        if (openChannel != null) {
            openChannel.close();
        }
        // The disconnect and onSucceeded dispatches happen only if request.f.compareAndSet(5, 7)
        // succeeds, so they run at most once; otherwise the channel is closed and nothing else is
        // posted.
        if (request.f.compareAndSet(5, 7)) {
            request.g(new org.chromium.net.impl.y_2(request, 0), "fireDisconnect");
            org.chromium.net.impl.n0_2 info = request.n;
            executor.dispatchFinal(new org.chromium.net.impl.b0_2(executor, info, 0), "onSucceeded");
        }
    }

    // -------------------------------------------------------------------------
    // HTTP response callback
    @Override
    public final void onFailure(ClientCall clientCall, IOException iOException) {
        // Logs the message and rejects the promise, using the module tag as the error code and
        // keeping the exception as the cause.
        String str = zh.HttpModule.TAG;
        Log.e(str, String.valueOf(iOException.getMessage()));
        ((mi.PromiseHandle) primary).reject(str, iOException.getMessage(), iOException);
    }

    @Override
    public final void onResponse(ClientCall clientCall, Lifecycle lifecycle) {
        // Collects the response into a Bundle holding the body text, the status code and the
        // headers, closes the response and resolves the promise. A response without a body stores
        // null under the body key.
        Bundle bundle = new Bundle();
        ResultHolder resultHolder = (ResultHolder) secondary;
        ap.BodySource body = lifecycle.body;
        try {
            bundle.putString("body", body != null ? body.readText() : null);
        } catch (Exception e) {
            lifecycle.close();
            onFailure(clientCall, e instanceof IOException ? (IOException) e : new IOException(e));
            return;
        }
        bundle.putInt("status", lifecycle.code);
        bundle.putBundle("headers", ResultHolder.toBundle(resultHolder, lifecycle.headers));
        // The response is closed before the promise is resolved, and the body has already been
        // copied into the bundle by then.
        lifecycle.close();
        ((mi.PromiseHandle) primary).resolve(bundle);
    }

    // -------------------------------------------------------------------------
    // Remote service call
    @Override
    public final void accept(Object client, Object taskSource) {
        // Sends one request to the remote service. The parcel carries the callback for source,
        // then the name from primary, the integer 0, the string array from secondary and a null
        // byte array. Parcel fields are read by position, so this order must match what the
        // receiving side reads.
        dd.TaskSource source = (dd.TaskSource) taskSource;
        jc.ServiceClient serviceClient = (gd_2) client;
        int version = ed_2.k;
        dd_2 callback = new dd_2(source);
        g7_2 service = (fd_2) serviceClient.remoteService();
        String[] strArr = (String[]) secondary;
        String name = (String) primary;
        Parcel parcel = service.f1();
        i7_2.c(parcel, callback);
        parcel.writeString(name);
        parcel.writeInt(0);
        parcel.writeStringArray(strArr);
        parcel.writeByteArray(null);
        // The parcel is handed to the service through g1 with the code 1; the answer reaches the
        // task source through the callback written into the parcel.
        service.g1(parcel, 1);
    }
}
