// Stand-in for React Native's ReactHostImpl (bridgeless host; obfuscated members as the app calls them): starting it builds the ReactApplicationContext and every package's modules and view managers, as the runtime does before JS runs.
package com.facebook.react.runtime;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.ReactHost;
import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeArray;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.ReleaseDevSupportManager;
import com.facebook.react.devsupport.inspector.FrameTimingsObserver;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.react.fabric.FabricUIManager;
import com.facebook.react.modules.appearance.AppearanceModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.g_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import app.callbacks.DispatchFunction;
import app.react.ReactHostHandle;
import hosting.AppReactHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ReactHostImpl implements ReactHost, AppReactHost, ReactHostHandle {
    /** Counter of host instances (RN's mCounter). */
    public static final AtomicInteger y = new AtomicInteger(0);

    private static volatile WeakReference<ReactHostImpl> latest;

    private final Context context;
    private final ReactHostDelegate delegate;
    private final ComponentFactory componentFactory;
    private final DevSupportManager devSupportManager = new ReleaseDevSupportManager();
    private final int id = y.getAndIncrement();
    private volatile ReactApplicationContext reactContext;
    /** The running JS instance (mReactInstance); null before start and after destroy. */
    private volatile ReactInstance reactInstance;
    private final Map<String, ViewManager> viewManagers = new LinkedHashMap<>();

    /** Background executor: surface and host starts run here, in order (the main thread under Robolectric). */
    public final Executor d;
    /** UI executor. */
    public final Executor e;
    /** Attached surfaces. */
    public final HashSet<Object> h = new HashSet<>();
    /** State tracker. */
    public final g_2 n = new g_2(false);
    /** Lifecycle state manager. */
    public final ReactLifecycleStateManager o = new ReactLifecycleStateManager(n);
    /** The activity last resumed. */
    public volatile Activity q;
    /** ReactInstanceEventListeners. */
    public final CopyOnWriteArrayList r = new CopyOnWriteArrayList<>();
    /** Listeners run before the host is destroyed. */
    public final CopyOnWriteArrayList<Function0<Unit>> s = new CopyOnWriteArrayList<>();
    /** Frame timings observer of the inspector; none runs here. */
    public FrameTimingsObserver u;
    private WeakReference<Activity> activity;

    public ReactHostImpl(Context context, ReactHostDelegate delegate, ComponentFactory componentFactory) {
        this.context = context;
        this.delegate = delegate;
        this.componentFactory = componentFactory;
        Handler main = new Handler(Looper.getMainLooper());
        this.d = main::post;
        this.e = main::post;
        latest = new WeakReference<>(this);
    }

    /** The host built last in this process (what the start command drives). */
    public static ReactHostImpl latest() {
        WeakReference<ReactHostImpl> ref = latest;
        return ref == null ? null : ref.get();
    }

    public ReactHostDelegate getDelegate() {
        return delegate;
    }

    public ComponentFactory getComponentFactory() {
        return componentFactory;
    }

    // --- start --------------------------------------------------------------------------------

    /**
     * Builds the ReactApplicationContext, the core modules, then every package's native modules and
     * view managers (registered by name, a later module replacing an earlier one only if it may
     * override), and tells the instance listeners. The JS bundle itself is not run: JS is the host.
     */
    @Override
    public synchronized void start() {
        if (reactContext != null) {
            return;
        }
        n.a("ReactHost{" + id + "}.start()", null);
        ReactApplicationContext created = new ReactApplicationContext(context);
        created.setReactHost(this);
        reactInstance = new ReactInstance();
        created.setCurrentActivity(b());
        // The instance is active before JS first reaches a module, so what modules send while they start is delivered.
        created.setInstanceActive(true);
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new DeviceEventManagerModule(created, this::invokeDefaultBackPress));
        modules.add(new AppearanceModule(created));
        Map<String, NativeModule> byName = new LinkedHashMap<>();
        for (NativeModule module : modules) {
            byName.put(module.getName(), module);
        }
        for (ReactPackage reactPackage : delegate.getReactPackages()) {
            List<? extends NativeModule> packageModules = reactPackage.createNativeModules(created);
            if (packageModules != null) {
                for (NativeModule module : packageModules) {
                    NativeModule existing = byName.get(module.getName());
                    if (existing != null && !module.canOverrideExistingModule()) {
                        throw new IllegalStateException("Native module " + module.getClass().getSimpleName()
                                + " tried to override " + existing.getClass().getSimpleName()
                                + " for module name " + module.getName()
                                + ". If this was your intention, set canOverrideExistingModule=true");
                    }
                    byName.put(module.getName(), module);
                }
            }
            List<? extends ViewManager> managers = reactPackage.createViewManagers(created);
            if (managers != null) {
                for (ViewManager manager : managers) {
                    viewManagers.put(manager.getName(), manager);
                }
            }
        }
        for (NativeModule module : byName.values()) {
            created.registerNativeModule(module);
        }
        created.setFabricUIManager(new FabricUIManager(created, this, viewManagers));
        for (NativeModule module : byName.values()) {
            module.initialize();
        }
        reactContext = created;
        o.resumeReactContextIfHostResumed(created, b());
        n.a("ReactHost{" + id + "}.start()", "Execute");
        for (Object listener : r) {
            ((ReactInstanceEventListener) listener).onReactContextInitialized(created);
        }
    }

    /**
     * callFunctionOnModule: a call on a JS module runs on the existing instance through the
     * lambda React Native builds for it (callWithExistingReactInstance); none runs, it is dropped.
     */
    public void callFunctionOnModule(String moduleName, String methodName, NativeArray args) {
        ReactInstance instance = reactInstance;
        if (instance != null) {
            new DispatchFunction(5, moduleName, methodName, args).invoke(instance);
        }
    }

    /** JS decided not to handle back: the activity's default back runs. */
    private void invokeDefaultBackPress() {
        Activity current = b();
        if (current instanceof bridge.BackButtonHandler) {
            ((bridge.BackButtonHandler) current).invokeDefaultOnBackPressed();
        } else if (current != null) {
            current.onBackPressed();
        }
    }

    /** Back goes to JS as hardwareBackPress while an instance runs; false when none does. */
    public boolean onBackPressed() {
        ReactContext context = reactContext;
        if (context == null) {
            return false;
        }
        DeviceEventManagerModule module = context.getNativeModule(DeviceEventManagerModule.class);
        if (module == null) {
            return false;
        }
        module.emitHardwareBackPressed();
        return true;
    }

    public Map<String, ViewManager> getViewManagers() {
        return viewManagers;
    }

    // --- context and activity ------------------------------------------------------------------

    /** getCurrentReactContext */
    public ReactContext c() {
        return reactContext;
    }

    @Override
    public ReactContext getCurrentReactContext() {
        return c();
    }

    /** getCurrentActivity */
    public Activity b() {
        WeakReference<Activity> ref = activity;
        return ref == null ? null : ref.get();
    }

    /** setCurrentActivity */
    public void j(Activity currentActivity) {
        activity = currentActivity == null ? null : new WeakReference<>(currentActivity);
        ReactContext current = reactContext;
        if (current != null) {
            current.setCurrentActivity(currentActivity);
        }
    }

    /** onHostResume(activity) */
    public void h(Activity resumed) {
        n.a("onHostResume(activity)", null);
        j(resumed);
        o.moveToOnHostResume(reactContext, b());
    }

    public void onHostPause(Activity paused) {
        n.a("onHostPause(activity)", null);
        q = null;
        o.moveToOnHostPause(reactContext, b());
    }

    public void onHostDestroy(Activity destroyed) {
        n.a("onHostDestroy(activity)", null);
        if (b() == destroyed) {
            o.moveToDestroyed(reactContext);
            j(null);
        }
    }

    @Override
    public LifecycleState getLifecycleState() {
        return o.getLifecycleState();
    }

    @Override
    public DevSupportManager getDevSupportManager() {
        return devSupportManager;
    }

    @Override
    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        r.add(listener);
    }

    @Override
    public void removeReactInstanceEventListener(ReactInstanceEventListener listener) {
        r.remove(listener);
    }

    /** raiseSoftException(callingMethod, message, throwable) */
    public void i(String callingMethod, String message, Throwable throwable) {
        n.a(callingMethod, message);
        BridgeDispatcher.print("soft exception in " + callingMethod + ": " + message
                + (throwable == null ? "" : " (" + throwable + ")"));
    }

    /** handleHostException: the delegate hears it, then the host is torn down. */
    public void g(Exception error) {
        n.a("handleHostException(message = \"" + error.getMessage() + "\")", null);
        BridgeDispatcher.print("host exception " + error);
        delegate.handleInstanceException(error);
        destroy("handleHostException", error);
    }

    /** Tears the instance down: the before-destroy listeners run, every module is invalidated. */
    public synchronized void destroy(String reason, Exception error) {
        for (Function0<Unit> listener : s) {
            listener.invoke();
        }
        ReactApplicationContext current = reactContext;
        if (current != null) {
            o.moveToDestroyed(current);
            current.destroy();
        }
        reactContext = null;
        reactInstance = null;
        viewManagers.clear();
    }
}
