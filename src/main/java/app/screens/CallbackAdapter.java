/*
 * Adapts four callbacks to one Function1: the int passed last to either constructor picks a case
 * in invoke, and each case casts the three captured objects to the types it needs. Case 0 takes an
 * image result, caches a loaded drawable in the ScreenHost and hands a copy of the menu element
 * options with the new icon to the menu listener. Case 1 forwards a module call to a
 * ReactInstance, and case 2 dispatches a NavStateChanged event through a ViewWrapper's emitter.
 * Any other selector delivers a drawable to a callback for a matching image request, and every
 * case that completes returns y_2.a.
 */
package app.screens;

import android.graphics.drawable.Drawable;

import app.dispatch.EventTriple;
import app.images.ImageEmpty;
import app.images.ImageLoaded;
import app.images.ImageRequest;
import app.images.ImageResult;
import app.menu.DrawableValue;
import app.menu.MenuElementOptions;
import app.menu.MenuValue;
import app.menu.PendingPlayback;
import app.nav.EventSink;
import app.nav.NavEvent;
import app.nav.NavState;
import app.nav.Observer;
import app.navevents.NavStateChanged;
import app.navview.ViewWrapper;
import app.store.MenuStore;

import com.facebook.react.bridge.NativeArray;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactInstance;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.uimanager.t0;

import dj.f0_2;

import jh.i_2;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import ug.y_2;

import vg.x_2;

// Function1 whose behaviour is chosen by selector: menu icon loaded, module call,
// navigation state change or image request completion.
public final class CallbackAdapter implements Function1 {
    /**
     * Picks the branch of invoke; 0, 1 and 2 have their own cases and any other value takes the
     * image request branch.
     */
    public final int selector;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Stores the three objects in order as firstArg, secondArg and thirdArg, with the selector
     * passed last.
     */
    public CallbackAdapter(Object obj, Object obj3, Object obj7, int i) {
        this.selector = i;
        this.firstArg = obj;
        this.secondArg = obj3;
        this.thirdArg = obj7;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int selector = this.selector;
        y_2 unit = y_2.a;
        // Local names do not follow the fields: obj3 is firstArg, obj4 is secondArg and obj2 is
        // thirdArg, and each case casts them to its own types.
        Object obj2 = this.thirdArg;
        Object obj3 = this.firstArg;
        Object obj4 = this.secondArg;
        switch (selector) {
            case 0:
                ScreenHost screenHost = (ScreenHost) obj3;
                String str = (String) obj4;
                MenuElementOptions menuElementOptions = (MenuElementOptions) obj2;
                ImageResult result = (ImageResult) obj;
                i_2.f("result", result);
                ImageEmpty empty = ImageEmpty.INSTANCE;
                MenuValue pendingPlayback = null;
                // An empty result leaves the icon value null; a loaded result is cached under str
                // and becomes the icon, and any other ImageResult throws f0_2.
                if (!result.equals(empty)) {
                    if (!(result instanceof ImageLoaded)) {
                        throw new f0_2(0);
                    }
                    Map map = screenHost.drawables;
                    Drawable drawable = ((ImageLoaded) result).drawable;
                    // The field is reassigned to what x_2.T returns for the old map and the (str,
                    // drawable) pair.
                    screenHost.drawables = x_2.T(map, new Pair(str, drawable));
                    // A loaded result with a null drawable maps to PendingPlayback.INSTANCE, so
                    // only the empty result gives a null icon value.
                    pendingPlayback = drawable != null ? new DrawableValue(drawable) : PendingPlayback.INSTANCE;
                }
                // push updated icon onto the real item via the menu listener
                final MenuListener menuListener = screenHost.menuListener;
                // With no listener the drawable is still cached above but no menu update happens;
                // when present, the listener must be a MenuStore at runtime because of the cast
                // below.
                if (menuListener != null) {
                    // Copies every option except the icon, which becomes the value chosen above,
                    // and the item is updated under the same key str.
                    MenuElementOptions menuElementOptions2 = new MenuElementOptions(
                        menuElementOptions.title,
                        menuElementOptions.titleCondensed,
                        menuElementOptions.tooltipText,
                        menuElementOptions.hidden,
                        menuElementOptions.disabled,
                        menuElementOptions.showAsAction,
                        pendingPlayback,
                        menuElementOptions.iconTintColorNormal,
                        menuElementOptions.iconTintColorPressed,
                        menuElementOptions.iconTintColorFocused,
                        menuElementOptions.iconTintColorDisabled,
                        menuElementOptions.checked,
                        menuElementOptions.menuTitle);
                    ((MenuStore) menuListener).update(str, menuElementOptions2);
                }
                return unit;
            case 1:
                // The second and first captured values are passed to callFunctionOnModule in that
                // order, with thirdArg as the argument array.
                String playback = (String) obj4;
                str = (String) obj3;
                NativeArray nativeArray = (NativeArray) obj2;
                ReactInstance it = (ReactInstance) obj;
                AtomicInteger atomicInteger = ReactHostImpl.y;
                i_2.f("reactInstance", it);
                it.callFunctionOnModule(playback, str, nativeArray);
                return unit;
            case 2:
                NavState navState = (NavState) obj3;
                NavEvent event = (NavEvent) obj4;
                EventSink screenDispatcher = (EventSink) obj2;
                // The observer must be a ViewWrapper; the event carries the emitter's tag plus the
                // captured state, event and sink.
                Observer navStateObserver = (Observer) obj;
                i_2.f("observer", navStateObserver);
                ViewWrapper viewWrapper = (ViewWrapper) navStateObserver;
                i_2.f("currentNavState", navState);
                EventTriple emitter = viewWrapper.getEventEmitter$react_native_screens_release();
                emitter.getClass();
                ((EventDispatcher) emitter.dispatcher).dispatchEvent(new NavStateChanged(t0.i((ReactContext) emitter.context), emitter.tag, navState, event, screenDispatcher));
                return unit;
            default:
                str = (String) obj4;
                ImageRequest imageRequest = (ImageRequest) obj3;
                Function1 screenName = (Function1) obj2;
                Drawable drawable = (Drawable) obj;
                // The drawable is delivered as an ImageLoaded only when i_2.b holds for str and
                // the request id and the request has no drawable yet; otherwise nothing is invoked
                // and y_2.a is still returned.
                if (i_2.b(str, imageRequest.id) && imageRequest.drawable == null) {
                    screenName.invoke(new ImageLoaded(drawable));
                }
                return unit;
        }
    }

    /**
     * Unlike the other constructor, the String goes to secondArg and the second parameter to
     * firstArg, so new CallbackAdapter(s, a, b, 1) yields firstArg a and secondArg s.
     */
    public CallbackAdapter(String str, Object obj, Object obj2, int i) {
        this.selector = i;
        this.secondArg = str;
        this.firstArg = obj;
        this.thirdArg = obj2;
    }
}
