/*
 * A single Runnable that switches on type to run one of many unrelated jobs, using three untyped
 * slots, target, payload and handler, whose meaning depends on the case. The Runnable and Thread
 * constructor fixes type 9 and the no-argument one fixes type 3; the others set type and slots
 * directly. Any type above 9 runs the app bar fling step, which reposts itself each animation
 * frame until the scroller stops.
 */
package app.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.background.systemalarm.ConstraintProxyFields;

import com.google.android.material.appbar.AppBarLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.concurrent.CancellationException;

import app.proxy.ProxyChangeTask;
import app.storage.DelegatingAdapter;
import app.task.DispatchRunnable;

import org.chromium.net.impl.CronetUrlRequest;
import org.chromium.net.impl.a0_2;
import org.chromium.net.impl.d0_2;
import org.chromium.net.impl.e0;
import org.chromium.net.impl.k0_2;
import org.chromium.net.impl.n0_2;
import org.chromium.net.impl.r_2;

public final class TaskRunnable implements Runnable {
	public final int type;
	
	public Object target;
	public Object payload;
	/**
	 * Reassigned inside run by type 9.
	 */
	public Object handler;
	
	@Override
	public void run() {
		switch(type) {
      case 0:  {
        
        ik.k_2 cancellableContinuation = (ik.k_2)target;
        try {
          // Runs a SuspendBlock over the database, the continuation and the transaction block
          // through ik.z_2.A, using o.e0 for key yg.d_2.k; any throwable goes to the
          // continuation's r instead of being thrown on this thread.
          ik.z_2.A(cancellableContinuation.o.e0(yg.d_2.k),
                                                     new SuspendBlock((Database)payload, cancellableContinuation, (TransactionBlock)handler, null, 0));
          return;
        } catch (Throwable e) {
          cancellableContinuation.r(e);
          return;
        }
      }

  	  case 1: {

        BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult)handler;
        Context context = (Context)payload;
        Intent intent = (Intent)target;

        try {
          // Each missing extra reads as false.
          boolean notLowEnabled = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
          boolean chargingEnabled = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
          boolean storageEnabled = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
          boolean networkEnabled = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);

          String message = "Updating proxies: (BatteryNotLowProxy (" + notLowEnabled + "), BatteryChargingProxy (" + chargingEnabled + "), StorageNotLowProxy (" + storageEnabled + "), NetworkStateProxy (" + networkEnabled + "), ";
          z4.t.e().a(ConstraintProxyFields.a, message);

          j5.i_2.a(context, ConstraintProxyFields.BatteryNotLowProxy, notLowEnabled);
          j5.i_2.a(context, ConstraintProxyFields.BatteryChargingProxy, chargingEnabled);

          j5.i_2.a(context, ConstraintProxyFields.StorageNotLowProxy, storageEnabled);
          j5.i_2.a(context, ConstraintProxyFields.NetworkStateProxy, networkEnabled);

          return;
        
        } finally {
          // The broadcast result is finished even if logging or a toggle throws.
          pendingResult.finish();
        }
  	  }
  	   
  	  case 2: {
        com.facebook.imagepipeline.producers.z_2 fetcher = (com.facebook.imagepipeline.producers.z_2)handler;
        com.facebook.imagepipeline.producers.y_2 fetchState = (com.facebook.imagepipeline.producers.y_2)target;
        com.facebook.imagepipeline.producers.p0_2 callback = (com.facebook.imagepipeline.producers.p0_2)payload;

        HttpURLConnection httpURLConnection = null;
        InputStream resultIS = null;

        try {
          // The time is stamped before the null check, so it is set even when no connection comes
          // back and neither callback runs.
          httpURLConnection = fetcher.P(((com.facebook.imagepipeline.producers.d_2)fetchState.b).a.b, 5);
          fetchState.g = fetcher.e.now();
          if (httpURLConnection != null) {
            resultIS = httpURLConnection.getInputStream();
            callback.c(resultIS, -1);
          }
        } catch (IOException e) {
          // Only IOException is reported through b; other exceptions leave run after the finally
          // block.
          callback.b(e);
        } finally {
          // Close errors are ignored, and the connection is disconnected whenever one was opened.
          if (resultIS != null) {
            try {resultIS.close();} catch (IOException ignored) {}
          }
          if (httpURLConnection != null) {
            httpURLConnection.disconnect();
          }
        }
        return;
  	  }

  	  case 3: {
        i0.d_2 resultCallable = (i0.d_2)target;
        i0.e_2 resultCallback = (i0.e_2)payload;

        // Any Exception from call leaves o null, and null is then posted to the handler as the
        // result.
        Object o = null;
        try {
            o = resultCallable.call();
        } catch (Exception ignored) {
        }

        ((Handler) handler).post(new ProxyChangeTask(13, resultCallback, o));
        return;
      }

      case 4: {
        v4.i_2 dispatchAdapter = (v4.i_2) target;
        m5.e_2 taskCompletionSource = (m5.e_2)dispatchAdapter.l_2;
        // Runs payload's a with handler, then completes the source with null.
        try {
          ((m5.c_2) payload).a(((m5.e_2) handler));

          // A false return means the task was already complete; this IllegalStateException is
          // inside the try, so the Exception catch below passes it to dispatchAdapter.o.
          if (!taskCompletionSource.g(null)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
          }
          return;
        } catch (CancellationException unused) {
          // Cancellation cancels the source instead; an exception thrown here, in the catch block,
          // escapes run.
          if (!taskCompletionSource.f()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
          }
          return;
        } catch (Exception e) {
          dispatchAdapter.o(e);
          return;
        }
      }

      case 5: {
  	    ((CronetUrlRequest)handler).h();

        // h() runs first; then, under the lock on f, the task stops if m() is true and otherwise
        // sets d before j.l is called outside the lock.
        Object object;
        {
          object = ((CronetUrlRequest)handler).f;

          synchronized (object) {
            if (((CronetUrlRequest)handler).m()) {
              return;
            }

            ((CronetUrlRequest)handler).d = true;
          }
        }


        // Failures from j.l go to CronetUrlRequest.g instead of propagating.
        try {
          ((CronetUrlRequest)handler).j.l(((CronetUrlRequest) handler), (k0_2) target, (String) payload);
        } catch (Exception e) {
          CronetUrlRequest.g(((CronetUrlRequest)handler), e);
        }
        return;
      }

      case 6: {
        String requestStr = (String)payload;
        cm.o_2.a("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor " + requestStr + " running callback");

        a0_2 uploadDataSink = (a0_2)target;
        e0 uploadProvider = (e0) handler;

        try {
          d0_2 request = uploadDataSink.m;

          // A throwable from the provider is wrapped in r_2 with a fixed message and reported
          // through request.f, so run completes normally.
          try {
            uploadProvider.a();
          } catch (Throwable re) {
            request.getClass();

            r_2 failure;
            failure = new r_2("Exception received from UploadDataProvider", re);

            request.f(failure);
          }
        } catch (Throwable failure) {
          // On any other failure the trace section is still ended, an endSection error is attached
          // as suppressed and the original is rethrown; the normal path ends it once below.
          try {
            Trace.endSection();
          } catch (Throwable endSectionThrowable) {
            failure.addSuppressed(endSectionThrowable);
          }
          throw failure;
        }
        Trace.endSection();
        return;
      }

      case 7: {
        d0_2 request = (d0_2)target;
        String rawStr = (String)payload;
        k0_2 responseInfo = (k0_2)handler;

        String bonfire;
        // URI.resolve reads a relative location against the current URL in request.l, while an
        // absolute one replaces it; the result becomes request.o and is appended to request.e.
        bonfire = URI.create(request.l).resolve(rawStr).toString();
        request.o = bonfire;
        request.e.add(bonfire);

        ProxyChangeTask proxyChangeTask = new ProxyChangeTask(22, request, responseInfo);
        // The follow-up ProxyChangeTask of kind 22 goes through request.i with arguments 2 and 3.
        request.i(2, 3, proxyChangeTask);
        return;
      }

      case 8: {
        DelegatingAdapter delegatingAdapter = (DelegatingAdapter)target;
        bm.q_2 responseInfo = (bm.q_2) payload;
        bm.f_2 networkException = (bm.f_2) handler;

        // A failure in the callback's h is reported via d0_2.e under onFailed; metrics scheduling
        // and the decrement of r.e happen either way.
        try {
          n0_2 callback = (n0_2)delegatingAdapter.first;
          callback.h((d0_2) delegatingAdapter.fourth, responseInfo, networkException);
        } catch (Exception e) {
          d0_2.e((d0_2)delegatingAdapter.fourth, "onFailed", e);
        }

        d0_2 request = (d0_2) delegatingAdapter.fourth;
        request.g(new DispatchRunnable(17, delegatingAdapter), "maybeReportMetrics");
        ((d0_2)delegatingAdapter.fourth).r.e.decrementAndGet();
        return;
      }

      case 9: {
  	    // On the given thread the target is not run and only a new bm.j_2 is stored in handler; on
  	    // any other thread the target runs directly.
  	    final boolean matchFound = (Thread.currentThread() == (Thread)payload);

        if (matchFound) {
          handler = new bm.j_2();
        } else {
          ((Runnable) target).run();
        }

        return;
      }

      default: {
        AppBarLayout.BaseBehavior behavior = (AppBarLayout.BaseBehavior) handler;
        CoordinatorLayout parent = (CoordinatorLayout)target;
        View child = (View)payload;
        // A null child ends the step without reposting.
        if (child == null) {
          return;
        }

        // A null scroller does nothing. While the fling moves, the child goes to the current Y and
        // this runnable is reposted; once it stops, G runs and, if appBar.v is set, g gets h of
        // A(parent).
        OverScroller overScroller = behavior.d;
        if (overScroller != null) {
          if (overScroller.computeScrollOffset()) {
            behavior.F(parent, child, behavior.d.getCurrY());
            child.postOnAnimation(this);
          } else {
            ta.g_2 appBar = (ta.g_2) child;
            behavior.G(parent, appBar);
            if (appBar.v) {
              appBar.g(appBar.h(AppBarLayout.BaseBehavior.A(parent)));
            }
          }
        }

        return;
      }
		}
	}
	
	/**
	 * Type last; slots stored as given.
	 */
	public TaskRunnable(Object tgt, Object pld, Object hd, int tp) {
		target = tgt;
		payload = pld;
		handler = hd;
		type = tp;
	}

	public TaskRunnable(int tp, Object hd, Object tgt, Object pld, boolean flag) {
		type = tp;
		handler = hd;
		target = tgt;
		payload = pld;
	}

  /**
   * Type 9: runs r unless the current thread is t.
   */
  public TaskRunnable(Runnable r, Thread t) {
    type = 9;
    target = r;
    payload = t;
  }


	/**
	 * Type 3 with every slot null.
	 */
	public TaskRunnable() {
		type = 3;
	}
	
}
