/*
 * Bundles unrelated no-argument callbacks into one ih.a. The constructor stores a case number and
 * a captured object, and invoke casts that object to the type its case expects and returns a value
 * derived from it. The bodies range from casts and lookups to building a JavaScript module object,
 * restoring a saved Bundle and dismissing a sheet. Any id outside 0 to 12 runs the default body.
 */
package reflect.typeinfo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Trace;
import android.util.Base64;

import com.facebook.react.bridge.ReactContext;

import e.c0_2;
import e.d0_2;

import expo.modules.kotlin.ExpoBridgeModule;
import expo.modules.kotlin.jni.JNIDeallocator;
import expo.modules.kotlin.jni.JavaScriptModuleObject;
import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;

import il.l;

import java.util.Date;
import java.util.Iterator;

import jh.i_2;

import qh.u_2;

import re.h;

import te.j_2;

import ug.y_2;

import vk.r0_2;

import xc.v_2;

/**
 * Several no-argument lambdas in one class; {@code id} selects which body runs on
 * the captured {@code jClass} value.
 */
public final class LambdaDispatcher implements ih.a {
    /**
     * Fixed at construction, so an instance always runs the same case body.
     */
    public final int id;
    /**
     * Its runtime type must match the cast in the chosen case, otherwise invoke throws
     * ClassCastException.
     */
    public final Object jClass;

    public LambdaDispatcher(int i, Object obj) {
        this.id = i;
        this.jClass = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return (u_2) this.jClass;
            case 1:
                {
                    df.a module = (qe.e_2) this.jClass;
                    return new qe.a(module.b());
                }
            case 2:
                {
                    // Takes the first registry value, in iteration order, whose module is a
                    // we.g_2; if the iterator runs out, found is left null.
                    Iterator it2 = ((re.a) this.jClass).i.l.values().iterator();
                    Object found;
                    do {
                        if (!it2.hasNext()) {
                            found = null;
                            break;
                        }
                        found = it2.next();
                    } while (!(((h) found).a_2 instanceof we.g_2));
                    h holder = (h) found;
                    df.a module = holder != null ? holder.a_2 : null;
                    // This check also maps a null holder to a null result rather than an
                    // exception.
                    if (module instanceof we.g_2) {
                        return (we.g_2) module;
                    }
                    return null;
                }
            case 3:
                return ExpoBridgeModule.a((ExpoBridgeModule) this.jClass);
            case 4:
                {
                    h holder = (h) this.jClass;
                    holder.d = true;
                    df.a module = holder.a_2;
                    h6.a.j("[ExpoModulesCore] " + i5.h.j(holder.c(), ".jsObject"));
                    JavaScriptModuleObject moduleObject;
                    try {
                        re.a appContext = module.b();
                        // Without a hosting context or its runtime no object can be built, so
                        // IllegalArgumentException is raised.
                        re.a hostingContext = (re.a) module.a_2.get();
                        hf.a runtime = hostingContext != null ? hostingContext.b : null;
                        if (runtime == null) {
                            throw new IllegalArgumentException("The module wasn't created! You can't access the hosting runtime.");
                        }
                        JNIDeallocator deallocator = runtime.e;
                        JSDecoratorsBridgingObject decorators = new JSDecoratorsBridgingObject(deallocator);
                        // h.a must fill the decorators before decorate applies them; both objects
                        // share the runtime's deallocator.
                        h.a(holder, decorators, appContext, runtime);
                        moduleObject = new JavaScriptModuleObject(deallocator, holder.c());
                        moduleObject.decorate(decorators);
                    } finally {
                        // Ends the trace section even when building throws.
                        Trace.endSection();
                    }
                    return moduleObject;
                }
            case 5:
                {
                    rk.d_2 serializer = (rk.d_2) this.jClass;
                    // The descriptor has no element descriptors and is paired with the
                    // serializer's context a_2.
                    tk.h descriptor = l.d("kotlinx.serialization.Polymorphic", tk.c_2.d, new tk.g_2[0], new a4.b_2(20, serializer));
                    qh.d_2 context = serializer.a_2;
                    i_2.f("context", context);
                    return new tk.b_2(descriptor, context);
                }
            case 6:
                {
                    j_2 store = (j_2) this.jClass;
                    Bundle bundle = new Bundle();
                    SharedPreferences sharedPreferences = store.a;
                    // Saved data counts only while the stored expire time in epoch milliseconds is
                    // later than now. For example, expire = now + 5000 restores it, while a
                    // missing key reads 0 and gives an empty Bundle.
                    if (sharedPreferences.getLong("expire", 0L) > new Date().getTime()) {
                        String string = sharedPreferences.getString("bundle", null);
                        if (string != null) {
                            byte[] bytes = Base64.decode(string, 0);
                            Parcel parcel = Parcel.obtain();
                            // The bytes are a marshalled Parcel; rewinding to position 0 after
                            // unmarshall lets readBundle start at the beginning, and a null result
                            // keeps the empty Bundle.
                            parcel.unmarshall(bytes, 0, bytes.length);
                            parcel.setDataPosition(0);
                            Bundle restored = parcel.readBundle(j_2.class.getClassLoader());
                            parcel.recycle();
                            if (restored != null) {
                                bundle = restored;
                            }
                        }
                    }
                    // Every preference is cleared whether or not data was restored, so saved data
                    // is returned at most once; commit writes synchronously.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.clear();
                    editor.commit();
                    return bundle;
                }
            case 7:
                {
                    tk.h descriptor = (tk.h) this.jClass;
                    return r0_2.d(descriptor, descriptor.j);
                }
            case 8:
                return i_2.j((Object[]) this.jClass);
            case 9:
                return ((Iterable) this.jClass).iterator();
            case 10:
                {
                    xc.u_2 sheet = (xc.u_2) this.jClass;
                    v_2 state = sheet.e;
                    // Only a sheet that is not already dismissing or dismissed runs its callback
                    // d, resets f and calls a(); other states leave it untouched.
                    if (state != v_2.DISMISSING && state != v_2.DISMISSED) {
                        sheet.d.invoke();
                        sheet.f = false;
                        sheet.a();
                    }
                    return y_2.a;
                }
            case 11:
                {
                    // Any null or mismatched step from the view's context to the activity's c0_2
                    // skips the d() call; y_2.a is returned either way.
                    Context context = ((zc.h) this.jClass).H.getContext();
                    ReactContext reactContext = context instanceof ReactContext ? (ReactContext) context : null;
                    Activity currentActivity = reactContext != null ? reactContext.getCurrentActivity() : null;
                    d0_2 owner = currentActivity instanceof d0_2 ? (d0_2) currentActivity : null;
                    if (owner != null) {
                        c0_2 dispatcher = owner.a();
                        if (dispatcher != null) {
                            dispatcher.d();
                        }
                    }
                    return y_2.a;
                }
            case 12:
                {
                    hg.e_2 result = ((zf.b_2) this.jClass).r.o;
                    i_2.c(result);
                    return result;
                }
            default:
                {
                    zf.v_2 source = (zf.v_2) this.jClass;
                    String str = source.k;
                    // A null k yields null instead of an ag.c_2.
                    return str != null ? new ag.c_2(str, source.l, source.m, source.n) : null;
                }
        }
    }
}
