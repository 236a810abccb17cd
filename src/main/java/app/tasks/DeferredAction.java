/*
 * Bound zero-argument callable whose kind picks one action on the inherited receiver l: shutting
 * down a database, calling f on an e.c0_2, re-measuring and re-laying a view in place, or emitting
 * a screen event.
 */
package app.tasks;

import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;

import java.io.Closeable;

public final class DeferredAction extends jh.g_2 implements ih.a {
  public final int kind;

  /**
   * The first seven arguments go to the superclass unchanged; value4 becomes kind.
   */
  public DeferredAction(int value, Object obj, Class cls, String str, String str2, int value2, int value3, int value4) {
    super(value, obj, cls, str, str2, value2, value3);
    this.kind = value4;
  }

  @Override
  public final Object invoke() {
    // close() may throw checked exceptions; they are passed on unchanged
    try {
      // Kinds 0 to 3 return from their own branch; any other kind falls through to the screen
      // event code after the switch.
      switch (kind) {
        case 0: {
          Database database = (Database) l;

          nk.d_2 scope = database.scope;
          if (scope == null) {
            jh.i_2.l("coroutineScope");
            throw null;
          }

          // The scope is cancelled with no cause before the database closes; the helper is closed
          // next and the resource last, and a null resource is skipped.
          ik.z_2.h(scope, null);
          database.closeInternal();

          ConnectionManager connectionManager = database.connectionManager;
          if (connectionManager == null) {
            jh.i_2.l("connectionManager");
            throw null;
          }

          connectionManager.helper.close();

          Closeable resource = connectionManager.resource;

          if (resource != null)
            resource.close();


          return ug.y_2.a;
        }
        case 1: {
          ((e.c0_2) l).f();

          return ug.y_2.a;
        }

        case 2: {
          ((e.c0_2) l).f();

          return ug.y_2.a;
        }

        case 3: {
          View viewWrapper = (jd.a) l;

          // Exact specs at the current size, so a 200 by 100 view is measured at 200 by 100 and
          // laid out at its existing edges.
          viewWrapper.measure(
            View.MeasureSpec.makeMeasureSpec(
              viewWrapper.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
              viewWrapper.getHeight(), View.MeasureSpec.EXACTLY));

          viewWrapper.layout(
            viewWrapper.getLeft(), viewWrapper.getTop(), viewWrapper.getRight(), viewWrapper.getBottom());


          return ug.y_2.a;
        }
      }

      xc.n_2 screenContainer = (xc.n_2) l;

      // The event uses the surface id of the emitter's React context plus the emitter's a field,
      // and is sent through the dispatcher in field c.
      a1.g_2 eventEmitter$react_native_screens_release = screenContainer.getEventEmitter$react_native_screens_release();
      ReactContext reactContext = (ReactContext) eventEmitter$react_native_screens_release.b;

      int surfaceId = com.facebook.react.uimanager.t0.i(reactContext);

      xc.r_2 event = new xc.r_2(surfaceId, eventEmitter$react_native_screens_release.a, 0);

      ((EventDispatcher) eventEmitter$react_native_screens_release.c).c(event);

      return ug.y_2.a;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
