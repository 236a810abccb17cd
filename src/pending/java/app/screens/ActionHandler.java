/*
 * Bundles eight small callbacks into one Function1: selector picks a case in invoke and the two
 * captured objects are cast to that case's types. The cases update a screen's toolbar menu icon,
 * record a Call in a registry, read a Layout from a view through two reflective methods, dispatch
 * a NavStateUpdate event, store and flush an asset value, forward a matching network state, remove
 * a scheduled runnable, or test a screen record. Each case returns y_2.a except the Layout,
 * Boolean and screen test cases, which return their own result.
 */
package app.screens;

import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.view.View;

import app.assets.Asset;
import app.assetstore.AssetStore;
import app.assetstore.WriteContinuation;
import app.calls.Call;
import app.dispatch.EventTriple;
import app.images.ImageEmpty;
import app.images.ImageLoaded;
import app.images.ImageResult;
import app.menu.MenuConfig;
import app.nav.NavState;
import app.nav.Observer;
import app.navevents.NavStateUpdate;
import app.navview.ViewWrapper;
import app.network.NetworkObserver;
import app.registry.CallRegistry;
import app.scheduling.TaskHolder;
import app.tasks.TaskRunnable2;
import app.ui.animation.ActivityState;
import app.ui.animation.ScreenDetails;
import app.ui.animation.ScreenRecord;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.uimanager.t0;
import com.swmansion.rnscreens.ScreenFragment;

import dj.f0_2;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import jh.i_2;
import jh.r_2;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import ug.y_2;

import vg.k_2;
import vg.x_2;

// Function1 whose behaviour is chosen by selector; checked exceptions from the
// reflective calls are rethrown unchanged.
public final class ActionHandler implements Function1 {
    /**
     * Selects the case in invoke: 0 to 6 have their own cases and any other value runs the screen
     * record test.
     */
    public final int selector;
    public final Object firstArg;
    public final Object secondArg;

    public ActionHandler(int i, Object obj, Object obj3) {
        this.selector = i;
        this.firstArg = obj;
        this.secondArg = obj3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The whole switch sits inside the try, so exceptions from the reflective calls in case 2,
        // and any other Throwable, reach sneakyThrow.
        try {
            Drawable drawable = null;
            switch (this.selector) {
                case 0:
                    ScreenHost screenHost = (ScreenHost) this.firstArg;
                    String id = (String) this.secondArg;
                    ImageResult r = (ImageResult) obj;
                    i_2.f("result", r);
                    // An empty result reuses the drawable already cached for id, which is null
                    // when nothing is cached; a loaded result is cached first and then used.
                    if (r.equals(ImageEmpty.INSTANCE)) {
                        drawable = (Drawable) screenHost.drawables.get(id);
                    } else {
                        if (!(r instanceof ImageLoaded)) {
                            // Any ImageResult other than empty or loaded throws f0_2, which the
                            // catch rethrows unchanged.
                            throw new f0_2(0);
                        }
                        Map map = screenHost.drawables;
                        Drawable drawable2 = ((ImageLoaded) r).drawable;
                        screenHost.drawables = x_2.T(map, new Pair(id, drawable2));
                        drawable = drawable2;
                    }
                    MenuConfig prev = screenHost.getToolbarMenu();
                    // config starts as the same object as prev, so the identity check below sees a
                    // change only when updateItemIcon returns a list other than prev.children.
                    MenuConfig config = prev;
                    config.getClass();
                    i_2.f("id", id);
                    List prevChildren = prev.children;
                    List children = MenuConfig.updateItemIcon(prevChildren, id, drawable);
                    if (children != prevChildren) {
                        config = MenuConfig.withChildren(prev, children);
                    }
                    // Nothing is set when the config is unchanged; after a change updateToolbar is
                    // called here only while attached is false.
                    if (config != prev) {
                        screenHost.setToolbarMenu$react_native_screens_release(config);
                        if (!screenHost.attached) {
                            screenHost.updateToolbar();
                        }
                    }
                    return y_2.a;
                case 1:
                    CallRegistry registry = (CallRegistry) this.firstArg;
                    String id2 = (String) this.secondArg;
                    Call selected = (Call) obj;
                    i_2.f("it", selected);
                    // A later call for the same id replaces the earlier entry in registry.calls.
                    registry.calls.put(id2, selected);
                    return y_2.a;
                case 2:
                    Method instance = (Method) this.firstArg;
                    Method render = (Method) this.secondArg;
                    View target = (View) obj;
                    i_2.f("target", target);
                    Layout render2 = null;
                    // A null argument array to Method.invoke means no arguments; the first method
                    // is called on the view and the second on what it returns.
                    Object layoutObj = instance.invoke(target, null);
                    if (layoutObj != null) {
                        Object styled = render.invoke(layoutObj, null);
                        // Yields null when the first call returns null or the second returns
                        // anything but a Layout, so the caller gets a Layout or null; an
                        // InvocationTargetException from either call is rethrown below without
                        // being unwrapped.
                        Layout render3 = styled instanceof Layout ? (Layout)styled : null;
                        render2 = render3;
                    }
                    return render2;
                case 3:
                    NavState state = (NavState) this.firstArg;
                    String screenId = (String) this.secondArg;
                    Observer updates = (Observer) obj;
                    i_2.f("observer", updates);
                    ViewWrapper observer = (ViewWrapper) updates;
                    i_2.f("currentNavState", state);
                    // The observer must be a ViewWrapper; the NavStateUpdate carries the value
                    // t0.i gives for the emitter's context, the emitter's tag, the captured state
                    // and screenId.
                    EventTriple messageHandler = observer.getEventEmitter$react_native_screens_release();
                    messageHandler.getClass();
                    ((EventDispatcher)messageHandler.dispatcher).dispatchEvent(new NavStateUpdate(t0.i((ReactContext)messageHandler.context), messageHandler.tag, state, screenId));
                    return y_2.a;
                case 4:
                    WriteContinuation store = (AssetStore) this.firstArg;
                    Asset asset = (Asset) this.secondArg;
                    Double toBits = (Double) obj;
                    // getClass throws NullPointerException for a null Double, so a null value
                    // stops before store.values is touched.
                    toBits.getClass();
                    i_2.f("asset", asset);
                    // The value is put before flush is called, so the new entry is already in
                    // values when flush runs.
                    store.values.put(asset, toBits);
                    store.flush();
                    return y_2.a;
                case 5:
                    List set = (List) this.firstArg;
                    Function1 observer2 = (Function1) this.secondArg;
                    NetworkObserver state2 = (NetworkObserver) obj;
                    i_2.f("newState", state2);
                    boolean matched;
                    // Returns true only when the list contains the new state, and only then is the
                    // state forwarded to observer2; the result is boxed to Boolean.
                    if (set.contains(state2)) {
                        observer2.invoke(state2);
                        matched = true;
                    } else {
                        matched = false;
                    }
                    return matched;
                case 6:
                    TaskHolder taskHolder = (TaskHolder) this.firstArg;
                    TaskRunnable2 taskRunnable = (TaskRunnable2) this.secondArg;
                    Throwable cause = (Throwable) obj;
                    // The runnable is removed from the holder's handler whatever throwable is
                    // passed, including null.
                    taskHolder.handler.removeCallbacks(taskRunnable);
                    return y_2.a;
                default:
                    r_2 contentLength = (r_2) this.firstArg;
                    ScreenDetails preferences = (ScreenDetails) this.secondArg;
                    ScreenRecord screen = (ScreenRecord) obj;
                    i_2.f("it", screen);
                    // True when the screen is not contentLength.k and k_2.X0 returns false for
                    // preferences.screens and the screen, or when its activity state is INACTIVE;
                    // because || short-circuits, the ScreenFragment cast and X call run only when
                    // the first part is false.
                    return screen != contentLength.k && !k_2.X0(preferences.screens, screen)
                            || ((ScreenFragment) screen).X().getActivityState() == ActivityState.INACTIVE;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown as is;
     * the RuntimeException return type only lets callers write throw sneakyThrow(t) so the
     * compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
