/*
 * Hosts a reader WebView inside a React Native view and drives it from props. loadBook is the main
 * entry: it checks the asset folder, takes a ReaderWebController (the prewarmed or parked one in
 * ReaderEngine when it matches, otherwise a new one) and attaches its WebView. It then applies the
 * book and cover paths, loads the folder and queues the command prop. tryShowShell, called from
 * loadBook and onLayout, waits until the engine is ready and the web view has a size. It then
 * marks shellReady, emits a loaded event and device status, and flushes the queued command into
 * the page. Window brightness is overridden only while the view is attached and visible, and a
 * battery broadcast registered on attach feeds the device status.
 */
package com.welrania.app.feature.learning;

import a0.c_2;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.MutableContextWrapper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import assets.ReaderAssets;

import callbacks.FocusCallback;

import com.facebook.react.uimanager.m0_2;
import com.facebook.react.uimanager.u0_2;

import app.diagnostics.DiagnosticLog;

import app.animation.DispatchRunnable;

import engine.ReaderEngine;

import java.io.File;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;

import org.json.JSONObject;

import app.measurement.ActionReceiver;

public final class ReaderShellView extends FrameLayout {
    public NativeReader nativeReader;
    public String assetPath;
    public String runtimeKey;
    public boolean indexing;
    public String bookPath;
    public String coverPath;
    public boolean keepAwake;
    public boolean volumeKeys;
    public String commandProp;
    /**
     * Last book and cover paths handed to the engine; loadBook compares against them so setBook
     * and setCover run only when a prop changes. coverApplied forces the first setCover even when
     * coverPath is null, since a null lastCoverPath would otherwise match it.
     */
    public String lastBookPath;
    public String lastCoverPath;
    public boolean coverApplied;
    /**
     * Set once the shell is shown or a startup failure is reported. flushCommands and
     * sendDeviceStatus do nothing until it is true, and loadBook clears it when a new runtime key
     * forces a reload.
     */
    public boolean shellReady;
    public boolean released;
    public boolean receiverRegistered;
    public Intent batteryIntent;
    /**
     * The activity window whose brightness is currently overridden, or null. savedBrightness holds
     * that window's own value so restoreBrightness can put it back.
     */
    public Window dimmedWindow;
    public ReaderWebController engine;
    public final m0_2 reactContext;
    public final long createdAtMs;
    /**
     * Serialized command waiting for the shell; the empty string means nothing is queued.
     */
    public String pendingCommand;
    /**
     * Requested brightness; -1 means no override, which makes applyBrightness restore the window.
     */
    public float brightness;
    public float savedBrightness;
    public final ActionReceiver batteryReceiver;

    public ReaderShellView(m0_2 reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        this.createdAtMs = SystemClock.elapsedRealtime();
        this.pendingCommand = "";
        this.brightness = -1.0f;
        this.savedBrightness = -1.0f;
        this.batteryReceiver = new ActionReceiver(this, false, 2);
    }

    private final boolean getHasEngine() {
        ReaderWebController readerWebController = this.engine;
        return readerWebController != null && !readerWebController.destroyed;
    }

    /**
     * Dereferences engine without a check, so callers first test getHasEngine or already know an
     * engine exists.
     */
    private final WebView getWeb() {
        return this.engine.webView;
    }

    /**
     * Accepts the path only if it resolves canonically to a place under files/reader and the
     * lower-cased result of el.k.C0 is one of the five listed extensions. Anything else sets
     * dataFolder to null; for example files/reader/../secret.epub resolves outside the reader root
     * and is rejected.
     */
    private final void setBook(String path) {
        try {
            File readerRoot = new File(this.reactContext.getFilesDir(), "reader").getCanonicalFile();
            File book = new File(path).getCanonicalFile();
            ReaderWebController readerWebController = this.engine;
            if (book.toPath().startsWith(readerRoot.toPath())) {
                Set bookExtensions = uk.i_2.w0(new String[]{"epub", "mobi", "txt", "azw3", "pdf"});
                String extension = el.k.C0(book).toLowerCase(Locale.ROOT);
                if (!bookExtensions.contains(extension)) {
                    book = null;
                }
            } else {
                book = null;
            }
            readerWebController.dataFolder = book;
        } catch (Throwable th) {
            // getCanonicalFile can throw IOException, which sneakyThrow rethrows unchanged without
            // wrapping.
            throw sneakyThrow(th);
        }
    }

    /**
     * Null, empty or out-of-root paths, and files whose el.k.C0 is not exactly jpg, set
     * fallbackFolder to null. This comparison is not lower-cased, so case matters.
     */
    private final void setCover(String path) {
        try {
            File readerRoot = new File(this.reactContext.getFilesDir(), "reader").getCanonicalFile();
            ReaderWebController readerWebController = this.engine;
            File cover = null;
            if (path != null) {
                if (path.length() <= 0) {
                    path = null;
                }
                if (path != null) {
                    File candidate = new File(path).getCanonicalFile();
                    if (candidate != null && candidate.toPath().startsWith(readerRoot.toPath())
                            && el.k.C0(candidate).equals("jpg")) {
                        cover = candidate;
                    }
                }
            }
            readerWebController.fallbackFolder = cover;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void tryShowShell() {
        // Every call re-checks all preconditions: not released, a live engine, a web view with
        // non-zero size, and an id on this view, which emitToWeb uses to address events. Until all
        // of them hold the call does nothing, and later onLayout or loadBook calls try again.
        if (!this.released && getHasEngine() && getWeb().getWidth() > 0 && getWeb().getHeight() > 0 && getId() != View.NO_ID) {
            ReaderWebController readerWebController = this.engine;
            // Without messaging the page cannot talk back, so a single bridge_failed error is
            // reported and shellReady is set to stop repeats.
            if (!readerWebController.messagingEnabled) {
                if (!this.shellReady) {
                    this.shellReady = true;
                    readerWebController.reportError("bridge_failed", "ReaderWebViewUnsupported", null);
                }
            } else if (readerWebController.ready) {
                if (!this.shellReady) {
                    this.shellReady = true;
                    Pair[] fields = new Pair[1];
                    fields[0] = new Pair("elapsedMs", Long.valueOf(SystemClock.elapsedRealtime() - this.createdAtMs));
                    DiagnosticLog.logFields("reader", "shell_ready", null, fields);
                    emitToWeb("{\"type\":\"loaded\",\"value\":null}");
                    sendDeviceStatus();
                }
                // Runs on every ready call, not only the first, so commands queued after the shell
                // appeared are sent too.
                flushCommands();
            }
        }
    }

    /**
     * Does nothing until both assetPath and bookPath are set and the view is not released.
     * Failures such as a bad asset folder or malformed command JSON are rethrown through
     * sneakyThrow.
     */
    public final void loadBook() {
        try {
            String assetPath = this.assetPath;
            if (assetPath != null) {
                String bookPath = this.bookPath;
                if (bookPath != null && !this.released) {
                    ReaderWebController readerWebController = this.engine;
                    File root;
                    resolveRoot: {
                        // If the current engine already shows a folder whose path string equals
                        // assetPath, that folder is reused without checking it again.
                        if (readerWebController != null) {
                            File currentFolder = readerWebController.currentFolder;
                            if (Objects.equals(currentFolder != null ? currentFolder.getPath() : null, assetPath)) {
                                root = this.engine.currentFolder;
                                break resolveRoot;
                            }
                        }
                        File assetRoot = new File(this.reactContext.getFilesDir(), ReaderAssets.assetFolder).getCanonicalFile();
                        root = new File(assetPath).getCanonicalFile();
                        // Only folders inside the asset root that contain an index.html can be loaded
                        if (!root.toPath().startsWith(assetRoot.toPath()) || !new File(root, "index.html").isFile()) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                    }
                    if (this.engine == null) {
                        // With no WebView provider installed no engine can be built. shellReady is
                        // set so this branch posts its DispatchRunnable only once, and loading
                        // stops.
                        if (WebView.getCurrentWebViewPackage() == null) {
                            if (!this.shellReady) {
                                this.shellReady = true;
                                post(new DispatchRunnable(17, this));
                            }
                            return;
                        }
                        ReaderWebController controller;
                        // In indexing mode a fresh controller is always created, and the pooled
                        // engines in ReaderEngine are neither used nor cleared.
                        if (this.indexing) {
                            Activity currentActivity = this.reactContext.x.getCurrentActivity();
                            controller = new ReaderWebController(currentActivity == null ? this.reactContext : currentActivity);
                        } else {
                            m0_2 reactContext = this.reactContext;
                            ContextWrapper contextWrapper = reactContext;
                            String key = this.runtimeKey;
                            // Reuse the prewarmed engine when it already shows this folder and key
                            controller = ReaderEngine.prewarmed;
                            // The prewarmed engine is rejected if its folder differs, it is
                            // destroyed or failed, or a runtimeKey is set and differs from its
                            // pendingUrl. A null runtimeKey skips the key check.
                            if (controller == null || !Objects.equals(controller.currentFolder, root) || controller.destroyed
                                    || controller.failed
                                    || key != null && !Objects.equals(controller.pendingUrl, key)) {
                                controller = null;
                            }
                            acquire: {
                                if (controller != null) {
                                    // Clearing the slot leaves this view as the engine's only
                                    // holder.
                                    ReaderEngine.prewarmed = null;
                                } else {
                                    // The parked slot is emptied whether or not its engine is
                                    // usable. A parked engine for another folder, or one that is
                                    // destroyed or failed, is destroyed before a new controller is
                                    // created.
                                    ReaderWebController parked = ReaderEngine.parked;
                                    ReaderEngine.parked = null;
                                    if (parked != null) {
                                        if (Objects.equals(parked.currentFolder, root) && !parked.destroyed && !parked.failed) {
                                            controller = parked;
                                        } else {
                                            controller = null;
                                        }
                                        if (controller != null) {
                                            break acquire;
                                        }
                                    }
                                    if (parked != null) {
                                        parked.destroy();
                                    }
                                    Activity currentActivity = reactContext.x.getCurrentActivity();
                                    controller = new ReaderWebController(currentActivity == null ? contextWrapper : currentActivity);
                                }
                            }
                            Pair[] fields = new Pair[2];
                            fields[0] = new Pair("prewarmed", Boolean.valueOf(controller.ready));
                            fields[1] = new Pair("reusedBook", Boolean.valueOf(controller.pendingUrl != null));
                            DiagnosticLog.logFields("reader", "engine_acquire", null, fields);
                            // Pooled and new engines alike are counted, stamped with the current
                            // generation, rebased onto the current activity (or the React context
                            // when there is none) through their MutableContextWrapper, and
                            // resumed.
                            ReaderEngine.acquireCount++;
                            controller.generation = ReaderEngine.generation;
                            MutableContextWrapper mutableContextWrapper = controller.contextWrapper;
                            Activity currentActivity = reactContext.x.getCurrentActivity();
                            mutableContextWrapper.setBaseContext(currentActivity != null ? currentActivity : contextWrapper);
                            controller.webView.onResume();
                        }
                        // The engine now reports messages back to this view, the WebView fills the
                        // layout, and brightness is applied because an engine exists.
                        this.engine = controller;
                        this.nativeReader = new NativeReader(this, getWeb(), new FocusCallback(8, this));
                        this.engine.messageListener = this;
                        getWeb().setOnTouchListener(new ReaderTouchListener(this));
                        addView(getWeb(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        applyBrightness();
                    }
                    if (getHasEngine()) {
                        if (!bookPath.equals(this.lastBookPath)) {
                            setBook(bookPath);
                            this.lastBookPath = bookPath;
                        }
                        if (!this.coverApplied || !Objects.equals(this.coverPath, this.lastCoverPath)) {
                            setCover(this.coverPath);
                            this.lastCoverPath = this.coverPath;
                            this.coverApplied = true;
                        }
                        getWeb().setKeepScreenOn(this.keepAwake);
                        // Volume-key handling is on only when requested and not indexing.
                        this.nativeReader.setActive(this.volumeKeys && !this.indexing);
                        // Loading a different folder first bumps reader.sequence, clears the cover
                        // and disposes the current page controller, so state tied to the old page
                        // is dropped.
                        if (!Objects.equals(this.engine.currentFolder, root)) {
                            NativeReader reader = this.nativeReader;
                            reader.sequence++;
                            reader.clearCover();
                            AnimationTarget paperController = reader.page;
                            if (paperController != null) {
                                paperController.dispose(null);
                            }
                            reader.page = null;
                            this.engine.load(root);
                        }
                        String commandText = this.commandProp;
                        if (commandText != null) {
                            // The command prop is consumed once: it is nulled before processing so
                            // a later loadBook does not send it again.
                            this.commandProp = null;
                            if (!this.released) {
                                if (!this.engine.destroyed) {
                                    // An empty command string drops any queued command instead of
                                    // sending one.
                                    if (commandText.length() == 0) {
                                        this.pendingCommand = "";
                                    } else {
                                        JSONObject command = new JSONObject(commandText);
                                        // For init, the runtime key in value is compared with the
                                        // engine's pendingUrl. Example: with engine key A, a
                                        // request for B reloads the folder, a request for A is
                                        // sent as resume, and an engine with no key keeps init and
                                        // adopts the new key.
                                        if (Objects.equals(command.optString("action"), "init")) {
                                            String requestedKey = command.getJSONObject("value").getString("runtimeKey");
                                            String currentKey = this.engine.pendingUrl;
                                            if (currentKey != null && !currentKey.equals(requestedKey)) {
                                                // A different runtime key needs a fresh load of the current folder
                                                File folder = this.engine.currentFolder;
                                                // currentFolder is cleared and shellReady reset so
                                                // the reload counts as a new page and the shell is
                                                // shown again; the init command itself is dropped,
                                                // not queued.
                                                this.engine.currentFolder = null;
                                                this.shellReady = false;
                                                this.pendingCommand = "";
                                                NativeReader reader = this.nativeReader;
                                                reader.sequence++;
                                                reader.clearCover();
                                                AnimationTarget paperController = reader.page;
                                                if (paperController != null) {
                                                    paperController.dispose(null);
                                                }
                                                reader.page = null;
                                                this.engine.load(folder);
                                                tryShowShell();
                                                return;
                                            }
                                            if (Objects.equals(this.engine.pendingUrl, requestedKey)) {
                                                command.put("action", "resume");
                                            }
                                            ReaderWebController activeEngine = this.engine;
                                            activeEngine.pendingUrl = requestedKey;
                                            activeEngine.waiting = false;
                                        }
                                        this.pendingCommand = command.toString();
                                        flushCommands();
                                    }
                                }
                            }
                        }
                        tryShowShell();
                    }
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Needs a non-null engine. The command is cleared before evaluation so each one is sent once,
     * and JSONObject.quote turns it into a JavaScript string literal that the page parses back
     * into an object.
     */
    public final void flushCommands() {
        ReaderWebController readerWebController = this.engine;
        if (readerWebController.ready && this.shellReady && this.pendingCommand.length() != 0) {
            String command = this.pendingCommand;
            this.pendingCommand = "";
            getWeb().evaluateJavascript("window.readerCommand(JSON.parse(" + JSONObject.quote(command) + "))", null);
        }
    }

    /**
     * Wraps the payload in a ReaderEvent carrying this view's id, which tryShowShell requires to
     * be set before it emits.
     */
    public final void emitToWeb(String payload) {
        u0_2.f(this.reactContext).c(new ReaderEvent(u0_2.j(this), getId(), 0, payload));
    }

    /**
     * Messages without the welrania-reader-native prefix return false. Malformed JSON with the
     * prefix is consumed and dropped. A missing id becomes 0, and a missing value becomes an empty
     * object. The current sequence is captured with the task.
     */
    public final boolean handleNativeMessage(String message) {
        NativeReader reader = this.nativeReader;
        if (!go.t_2.X(message, "{\"source\":\"learnbit-reader-native\"", false)) {
            return false;
        }
        JSONObject json;
        try {
            json = new JSONObject(message);
        } catch (Exception e) {
            return true;
        }
        int id = json.optInt("id");
        JSONObject rawValue = json.optJSONObject("value");
        JSONObject value = rawValue == null ? new JSONObject() : rawValue;
        int sequence = reader.sequence;
        // The sequence captured is the value at arrival; loadBook increments it whenever it loads
        // another folder or reloads for a new key. The task is posted to run on the web view's
        // thread.
        reader.webView.post(new ReaderBridgeTask(reader, sequence, json, value, id));
        return true;
    }

    public final void sendDeviceStatus() {
        try {
            // Emits nothing before the shell is ready or before the battery receiver has supplied
            // an intent.
            if (this.shellReady && !this.released && getHasEngine()) {
                Intent intent = this.batteryIntent;
                if (intent != null) {
                    int level = intent.getIntExtra("level", -1);
                    int scale = intent.getIntExtra("scale", -1);
                    JSONObject status = new JSONObject();
                    // Example: level 45 of scale 50 gives 45*100/50 = 90 in integer arithmetic
                    // before a.a_2.k with bounds 0 and 100. A missing level or a zero scale sends
                    // null.
                    status.put("batteryLevel",
                            level >= 0 && scale > 0
                            ? Integer.valueOf(a.a_2.k(level * 100 / scale, 0, 100)) : JSONObject.NULL);
                    // Any nonzero plugged value counts as charging.
                    status.put("charging", intent.getIntExtra("plugged", 0) != 0);
                    m0_2 reactContext = this.reactContext;
                    Activity currentActivity = reactContext.x.getCurrentActivity();
                    Window window;
                    WindowManager.LayoutParams attributes;
                    float windowBrightness;
                    if (currentActivity != null && (window = currentActivity.getWindow()) != null
                            && (attributes = window.getAttributes()) != null) {
                        windowBrightness = attributes.screenBrightness;
                    } else {
                        windowBrightness = -1.0f;
                    }
                    // Fall back to the system brightness when the window does not override it
                    status.put("brightness",
                            windowBrightness >= 0.0f ? windowBrightness
                            : Settings.System.getInt(reactContext.getContentResolver(), "screen_brightness", 128) / 255.0);
                    emitToWeb(new JSONObject().put("type", "deviceStatus").put("value", status).toString());
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Only a window this view dimmed is touched, and clearing dimmedWindow turns repeated calls
     * into no-ops.
     */
    public final void restoreBrightness() {
        Window window = this.dimmedWindow;
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.screenBrightness = this.savedBrightness;
            window.setAttributes(attributes);
        }
        this.dimmedWindow = null;
    }

    public final String getAssetPath() {
        return this.assetPath;
    }

    public final String getBookPath() {
        return this.bookPath;
    }

    public final String getCommandProp() {
        return this.commandProp;
    }

    public final String getCoverPath() {
        return this.coverPath;
    }

    public final boolean getIndexing() {
        return this.indexing;
    }

    public final boolean getKeepAwake() {
        return this.keepAwake;
    }

    public final String getRuntimeKey() {
        return this.runtimeKey;
    }

    public final boolean getVolumeKeys() {
        return this.volumeKeys;
    }

    public final void applyBrightness() {
        Window window;
        // Any of released, no live engine, detached, not visible or a negative brightness restores
        // the window instead of dimming.
        if (this.released || !getHasEngine() || !isAttachedToWindow() || getWindowVisibility() != View.VISIBLE || this.brightness < 0.0f) {
            restoreBrightness();
            return;
        }
        Activity currentActivity = this.reactContext.x.getCurrentActivity();
        // Without a current activity or window nothing changes.
        if (currentActivity != null && (window = currentActivity.getWindow()) != null) {
            // On first use, or when the activity's window has changed, the old window is restored
            // and this window's own brightness saved, so savedBrightness always belongs to
            // dimmedWindow.
            if (this.dimmedWindow != window) {
                restoreBrightness();
                this.savedBrightness = window.getAttributes().screenBrightness;
                this.dimmedWindow = window;
            }
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.screenBrightness = this.brightness;
            window.setAttributes(attributes);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyBrightness();
        // The receiver is registered once per attach. The returned intent is kept as batteryIntent
        // for sendDeviceStatus, which emits only once the shell is ready.
        if (!this.receiverRegistered && !this.released) {
            this.receiverRegistered = true;
            IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            this.batteryIntent = c_2.q(this.reactContext, this.batteryReceiver, intentFilter, 4);
            sendDeviceStatus();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Brightness is restored and the receiver unregistered before detaching; resetting the
        // flag lets the next attach register again.
        restoreBrightness();
        if (this.receiverRegistered) {
            this.reactContext.unregisterReceiver(this.batteryReceiver);
            this.receiverRegistered = false;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!this.released && getHasEngine()) {
            // A change of bounds clears the cover.
            if (changed) {
                this.nativeReader.clearCover();
            }
            // The web view is measured and laid out by hand to exactly this view's size, and the
            // new size may make tryShowShell succeed.
            getWeb().measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY));
            getWeb().layout(0, 0, getWidth(), getHeight());
            tryShowShell();
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        applyBrightness();
        // When the window is hidden and the engine is alive, the cover is cleared and the page's
        // readerSuspend is called; the optional call does nothing if the page does not define it.
        if (!(visibility == View.VISIBLE || this.released || !getHasEngine())) {
            this.nativeReader.clearCover();
            getWeb().evaluateJavascript("window.readerSuspend?.()", null);
        }
    }

    public final void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    public final void setBookPath(String bookPath) {
        this.bookPath = bookPath;
    }

    public final void setBrightness(float brightness) {
        // NaN, infinite and negative values become -1, meaning no override; finite non-negative
        // values go through a.a_2.j with bounds 0.01 and 1.0. The new value is applied and
        // reported at once.
        this.brightness = Math.abs(brightness) <= Float.MAX_VALUE && brightness >= 0.0f ? a.a_2.j(brightness, 0.01f, 1.0f) : -1.0f;
        applyBrightness();
        sendDeviceStatus();
    }

    public final void setCommandProp(String commandProp) {
        this.commandProp = commandProp;
    }

    public final void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public final void setIndexing(boolean indexing) {
        this.indexing = indexing;
    }

    public final void setKeepAwake(boolean keepAwake) {
        this.keepAwake = keepAwake;
    }

    public final void setRuntimeKey(String runtimeKey) {
        this.runtimeKey = runtimeKey;
    }

    public final void setVolumeKeys(boolean volumeKeys) {
        this.volumeKeys = volumeKeys;
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping. The cast to T is erased, so
     * callers need no throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
