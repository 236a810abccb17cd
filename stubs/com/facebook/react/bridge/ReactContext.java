// Stand-in for React Native's ReactContext: the Android context native modules and views share, with host lifecycle and JS module access.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.facebook.react.common.LifecycleState;
import com.facebook.react.runtime.BridgeDispatcher;
import com.facebook.react.runtime.ReactHostImpl;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public class ReactContext extends ContextWrapper {
    private final CopyOnWriteArraySet<LifecycleEventListener> lifecycleEventListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<ActivityEventListener> activityEventListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<WindowFocusChangeListener> windowFocusEventListeners = new CopyOnWriteArraySet<>();
    private final Map<String, NativeModule> nativeModules = new LinkedHashMap<>();
    private final Map<Class<?>, Object> jsModules = new LinkedHashMap<>();
    private LifecycleState lifecycleState = LifecycleState.BEFORE_CREATE;
    private WeakReference<Activity> currentActivity;
    private volatile boolean instanceActive;
    private UIManager fabricUIManager;
    private volatile ReactHostImpl reactHost;

    public ReactContext(Context base) {
        super(base);
    }

    /** The context whose modules and lifecycle this one shares; itself unless it wraps another. */
    protected ReactContext moduleContext() {
        return this;
    }

    // --- native modules and the JS instance -------------------------------------------------

    /** Registers a module under its name, as the host does before JS runs. */
    public void registerNativeModule(NativeModule module) {
        synchronized (moduleContext().nativeModules) {
            moduleContext().nativeModules.put(module.getName(), module);
        }
    }

    public Collection<NativeModule> getNativeModules() {
        synchronized (moduleContext().nativeModules) {
            return new ArrayList<>(moduleContext().nativeModules.values());
        }
    }

    public <T extends NativeModule> boolean hasNativeModule(Class<T> nativeModuleInterface) {
        return getNativeModule(nativeModuleInterface) != null;
    }

    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        for (NativeModule module : getNativeModules()) {
            if (nativeModuleInterface.isInstance(module)) {
                return nativeModuleInterface.cast(module);
            }
        }
        return null;
    }

    public NativeModule getNativeModule(String moduleName) {
        synchronized (moduleContext().nativeModules) {
            return moduleContext().nativeModules.get(moduleName);
        }
    }

    public void setInstanceActive(boolean active) {
        moduleContext().instanceActive = active;
    }

    public boolean hasActiveReactInstance() {
        return moduleContext().instanceActive;
    }

    @Deprecated
    public boolean hasActiveCatalystInstance() {
        return hasActiveReactInstance();
    }

    public boolean hasReactInstance() {
        return hasActiveReactInstance();
    }

    /** A JS module; every call on it is what native code sends to JS, so it is printed. */
    @SuppressWarnings("unchecked")
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        Map<Class<?>, Object> cache = moduleContext().jsModules;
        synchronized (cache) {
            Object module = cache.get(jsInterface);
            if (module == null) {
                module = Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
                        (proxy, method, args) -> {
                            if (method.getDeclaringClass() == Object.class) {
                                switch (method.getName()) {
                                    case "hashCode": return System.identityHashCode(proxy);
                                    case "equals": return proxy == args[0];
                                    default: return jsInterface.getSimpleName() + "(JS)";
                                }
                            }
                            callFunctionOnModule(jsInterface.getSimpleName(), method.getName(), args);
                            return null;
                        });
                cache.put(jsInterface, module);
            }
            return (T) module;
        }
    }

    public void emitDeviceEvent(String eventName, Object data) {
        callFunctionOnModule("RCTDeviceEventEmitter", "emit", new Object[]{eventName, data});
    }

    /** The host that made this context (BridgelessReactContext's mReactHost). */
    public void setReactHost(ReactHostImpl host) {
        moduleContext().reactHost = host;
    }

    /** As the bridgeless context does, a JS module call goes to the host; a context no host made prints it. */
    private void callFunctionOnModule(String module, String method, Object[] args) {
        ReactHostImpl host = moduleContext().reactHost;
        if (host != null) {
            host.callFunctionOnModule(module, method, Arguments.fromJavaArgs(args == null ? new Object[0] : args));
        } else {
            BridgeDispatcher.jsModuleCall(module, method, args);
        }
    }

    public void emitDeviceEvent(String eventName) {
        emitDeviceEvent(eventName, null);
    }

    /** The UI manager of the running instance (the views of its surfaces). */
    public UIManager getFabricUIManager() {
        return moduleContext().fabricUIManager;
    }

    public void setFabricUIManager(UIManager uiManager) {
        moduleContext().fabricUIManager = uiManager;
    }

    // --- activity and lifecycle ----------------------------------------------------------------

    public Activity getCurrentActivity() {
        WeakReference<Activity> ref = moduleContext().currentActivity;
        return ref == null ? null : ref.get();
    }

    public boolean hasCurrentActivity() {
        return getCurrentActivity() != null;
    }

    public void setCurrentActivity(Activity activity) {
        moduleContext().currentActivity = activity == null ? null : new WeakReference<>(activity);
    }

    public LifecycleState getLifecycleState() {
        return moduleContext().lifecycleState;
    }

    public void addLifecycleEventListener(LifecycleEventListener listener) {
        ReactContext owner = moduleContext();
        owner.lifecycleEventListeners.add(listener);
        if (owner.instanceActive && owner.lifecycleState == LifecycleState.RESUMED) {
            // As in React Native, a listener added while resumed hears the resume at once, on the UI thread.
            UiThreadUtil.runOnUiThread(() -> {
                if (owner.lifecycleEventListeners.contains(listener)) {
                    listener.onHostResume();
                }
            });
        }
    }

    public void removeLifecycleEventListener(LifecycleEventListener listener) {
        moduleContext().lifecycleEventListeners.remove(listener);
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        moduleContext().activityEventListeners.add(listener);
    }

    public void removeActivityEventListener(ActivityEventListener listener) {
        moduleContext().activityEventListeners.remove(listener);
    }

    public void addWindowFocusChangeListener(WindowFocusChangeListener listener) {
        moduleContext().windowFocusEventListeners.add(listener);
    }

    public void removeWindowFocusChangeListener(WindowFocusChangeListener listener) {
        moduleContext().windowFocusEventListeners.remove(listener);
    }

    public void onHostResume(Activity activity) {
        ReactContext owner = moduleContext();
        owner.lifecycleState = LifecycleState.RESUMED;
        owner.setCurrentActivity(activity);
        for (LifecycleEventListener listener : owner.lifecycleEventListeners) {
            listener.onHostResume();
        }
    }

    public void onHostPause() {
        ReactContext owner = moduleContext();
        owner.lifecycleState = LifecycleState.BEFORE_RESUME;
        for (LifecycleEventListener listener : owner.lifecycleEventListeners) {
            listener.onHostPause();
        }
    }

    public void onHostDestroy() {
        ReactContext owner = moduleContext();
        owner.lifecycleState = LifecycleState.BEFORE_CREATE;
        for (LifecycleEventListener listener : owner.lifecycleEventListeners) {
            listener.onHostDestroy();
        }
        owner.currentActivity = null;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : moduleContext().activityEventListeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Activity activity, Intent intent) {
        moduleContext().setCurrentActivity(activity);
        for (ActivityEventListener listener : moduleContext().activityEventListeners) {
            listener.onNewIntent(intent);
        }
    }

    public void onUserLeaveHint(Activity activity) {
    }

    public void onWindowFocusChange(boolean hasFocus) {
        for (WindowFocusChangeListener listener : moduleContext().windowFocusEventListeners) {
            listener.onWindowFocusChange(hasFocus);
        }
    }

    /** Tears the instance down: every module is invalidated and the context stops taking events. */
    public void destroy() {
        ReactContext owner = moduleContext();
        owner.instanceActive = false;
        for (NativeModule module : getNativeModules()) {
            module.invalidate();
        }
    }

    // --- threads -------------------------------------------------------------------------------

    public boolean isOnUiQueueThread() {
        return UiThreadUtil.isOnUiThread();
    }

    public void assertOnUiQueueThread() {
        UiThreadUtil.assertOnUiThread();
    }

    public boolean runOnUiQueueThread(Runnable runnable) {
        return UiThreadUtil.runOnUiThread(runnable);
    }

    /**
     * Native-module and JS queue work is posted to the main thread in this stub, where React
     * Native runs each on its own queue thread.
     */
    public boolean runOnNativeModulesQueueThread(Runnable runnable) {
        return UiThreadUtil.runOnUiThread(runnable);
    }

    public boolean runOnJSQueueThread(Runnable runnable) {
        return UiThreadUtil.runOnUiThread(runnable);
    }

    /**
     * Both queue assertions do nothing in this stub, while React Native checks that the caller is
     * on the native-modules or JS queue thread.
     */
    public void assertOnNativeModulesQueueThread() {
    }

    public void assertOnJSQueueThread() {
    }

    public void handleException(Exception e) {
        BridgeDispatcher.print("exception " + e);
        if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
        }
        throw new RuntimeException(e);
    }

    /**
     * Always null in this stub, while React Native returns the source URL of the loaded JS bundle.
     */
    public String getSourceURL() {
        return null;
    }
}
