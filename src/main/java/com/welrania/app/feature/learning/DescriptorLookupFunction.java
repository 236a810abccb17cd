/*
 * Implements one Function1 whose kind picks among unrelated callbacks: listener removals (0–4),
 * scheduling work (5), name-keyed lookups (6–9), a nullability test (10), an index-to-value lookup
 * (11), request-state dispatch (12) and fanning a string out to listeners (default). The target
 * and arg captured at construction are cast differently in each case, so a kind paired with the
 * wrong objects fails with ClassCastException only when invoke runs. Cases that only act return
 * tk.y_2.a, while lookup cases return the found object, a Boolean or null.
 */
package com.welrania.app.feature.learning;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.runtime.ReactHostImpl;

import expo.modules.fetch.NativeRequest;
import expo.modules.kotlin.exception.CodedException;
import expo.modules.kotlin.exception.UnexpectedException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

public final class DescriptorLookupFunction implements Function1 {
    /**
     * Selects the branch in invoke; any value outside 0–12 takes the default branch.
     */
    public final int kind;
    /**
     * Receiver of the action; its runtime type depends on kind.
     */
    public final Object target;
    /**
     * Second captured object (listener, context, defaults array, request and so on), also cast per
     * kind.
     */
    public final Object arg;

    public DescriptorLookupFunction(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        tk.y_2 unit = tk.y_2.a;
        Object arg = this.arg;
        Object target = this.target;
        switch (this.kind) {
            // Kinds 0–4 each detach the captured listener from its registry and ignore input.
            case 0: {
                ((ReactApplicationContext) target).removeActivityEventListener((DocumentPickerResultListener) arg);
                return unit;
            }
            case 1: {
                zl.c_2 second = (zl.c_2) input;
                fn.l handler = (fn.l) target;
                jl.i_2.f("second", second);
                handler.d((zl.c_2) arg, second);
                return unit;
            }
            case 2: {
                ((ReactHostImpl) target).r.remove((nf.r_2) arg);
                return unit;
            }
            case 3: {
                ((app.resultlisteners.ListenerRegistry) target).unregister((app.activityresult.ContinuationResultListener) arg);
                return unit;
            }
            // The pending list is a CopyOnWriteArrayList, so this removal does not disturb
            // iterations already running over it.
            case 4: {
                ((CopyOnWriteArrayList) ((app.activityresult.RegistryLauncher) target).pendingRequests.primary).remove((app.activityresult.DispatchContinuationListener) arg);
                return unit;
            }
            // Ignores input and hands the controller and arg, wrapped in an
            // androidx.lifecycle.o_2, to jo.a0_2.w together with the controller's s field.
            case 5: {
                pf.e0_2 playbackController = (pf.e0_2) target;
                jo.a0_2.w(playbackController.s, null, null, new androidx.lifecycle.o_2(playbackController, (jo.k) arg, null, 15), 3);
                return unit;
            }
            // Resolves a name inside the owner scope by trying three sources in order: the
            // nested-name set r, then the set s, then the member map t; null means none of them
            // produced a result.
            case 6: {
                qm.n_2 scope = (qm.n_2) target;
                q5.j_2 context = (q5.j_2) arg;
                cn.e_2 name = (cn.e_2) input;
                jl.i_2.f("name", name);
                sn.i_2 nestedNames = scope.r;
                zl.e_2 owner = scope.n;
                if (((Set) nestedNames.invoke()).contains(name)) {
                    em.b_2 finder = ((pm.a_2) context.x).b;
                    cn.b_2 ownerId = jn.d_2.f(owner);
                    jl.i_2.c(ownerId);
                    cn.b_2 nestedId = ownerId.d(name);
                    finder.getClass();
                    cn.c_2 packageName = nestedId.a;
                    // The class name built here is prefixed with the package name and a dot only
                    // when packageName.a.c() returns false; otherwise the relative name is used
                    // alone.
                    String relativeName = go.t_2.U(nestedId.b.a.a, '.', '$');
                    String className = !packageName.a.c() ? packageName.a.a + "." + relativeName : relativeName;
                    Class foundClass = bj.a_2.G(finder.a, className);
                    fm.n_2 javaClass = foundClass != null ? new fm.n_2(foundClass) : null;
                    // A name listed in r whose class cannot be loaded falls through to the final
                    // null rather than trying the other two sources.
                    if (javaClass != null) {
                        qm.i_2 descriptor = new qm.i_2(context, owner, javaClass, null);
                        ((pm.a_2) context.x).s.getClass();
                        return descriptor;
                    }
                } else if (((Set) scope.s.invoke()).contains(name)) {
                    vk.c_2 generated = ql.g0.i();
                    ((kn.a_2) ((pm.a_2) context.x).x).getClass();
                    jl.i_2.f("thisDescriptor", owner);
                    jl.i_2.f("name", name);
                    jl.i_2.f("c", context);
                    uk.e_2 classes = ql.g0.d(generated);
                    // Zero matches yields null, exactly one is returned, and two or more throw, so
                    // duplicate names are an error rather than a choice.
                    int count = classes.a();
                    if (count != 0) {
                        if (count != 1) {
                            throw new IllegalStateException(("Multiple classes with same name are generated: " + classes).toString());
                        }
                        return (zl.e_2) uk.k.v0(classes);
                    }
                } else {
                    fm.t_2 member = (fm.t_2) ((Map) scope.t.invoke()).get(name);
                    if (member != null) {
                        pm.a_2 components = (pm.a_2) context.x;
                        sn.n_2 storageManager = components.a;
                        // The values are wrapped in sn.i_2 over the storage manager instead of
                        // being computed here.
                        qm.k valuesProvider = new qm.k(scope, 2);
                        sn.k storage = (sn.k) storageManager;
                        storage.getClass();
                        sn.i_2 values = new sn.i_2(storage, valuesProvider);
                        return cm.v_2.L(components.a, scope.n, name, values, bj.a_2.y(context, member), components.j.c(member));
                    }
                }
                return null;
            }
            // When the property's own name equals the accessor name, returns the value ql.g0.u
            // builds from the property; otherwise combines scope.N and scope.O for that name
            // through uk.k.s0.
            case 7: {
                cm.p_2 property = (cm.s0_2) target;
                qm.n_2 scope = (qm.n_2) arg;
                cn.e_2 accessorName = (cn.e_2) input;
                jl.i_2.f("accessorName", accessorName);
                return jl.i_2.b(property.getName(), accessorName) ? ql.g0.u(property) : uk.k.s0(scope.N(accessorName), scope.O(accessorName));
            }
            // Finds the class for a request in two stages: first a binary-class lookup (by the
            // Java class's qualified name when request.b is set, otherwise by a class id of
            // owner.F plus request.a), then a resolution step that may fall back to loading the
            // Java class by name.
            case 8: {
                qm.u_2 packageScope = (qm.u_2) target;
                q5.j_2 outerContext = packageScope.b;
                q5.j_2 context = (q5.j_2) arg;
                pm.a_2 components = (pm.a_2) context.x;
                qm.q_2 request = (qm.q_2) input;
                jl.i_2.f("request", request);
                cm.j0_2 owner = packageScope.o;
                cn.b_2 classId = new cn.b_2(owner.F, request.a);
                fm.n_2 javaClass = request.b;
                fc.i_2 lookupResult;
                if (javaClass != null) {
                    fc.i_2 classFinder = components.c;
                    ((pm.a_2) outerContext.x).d.c().c.getClass();
                    zm.f_2 metadataVersion = zm.f_2.g;
                    classFinder.getClass();
                    jl.i_2.f("metadataVersion", metadataVersion);
                    cn.c_2 fqName = javaClass.c();
                    lookupResult = null;
                    if (fqName != null) {
                        String className = fqName.a.a;
                        // Every miss along this chain (no qualified name, no loaded class, no
                        // em.c_2) leaves lookupResult null.
                        if (className != null) {
                            Class foundClass = bj.a_2.G((ClassLoader) classFinder.x, className);
                            if (foundClass != null) {
                                em.c_2 found = com.bumptech.glide.c_2.f(foundClass);
                                if (found != null) {
                                    lookupResult = new fc.i_2(found);
                                }
                            }
                        }
                    }
                } else {
                    fc.i_2 classFinder = components.c;
                    ((pm.a_2) outerContext.x).d.c().c.getClass();
                    lookupResult = classFinder.o(classId, zm.f_2.g);
                }
                em.c_2 binaryClass = lookupResult != null ? (em.c_2) lookupResult.x : null;
                cn.b_2 binaryClassId = binaryClass != null ? fm.c_2.a(binaryClass.a) : null;
                zl.e_2 result = null;
                // Resolution runs only when no binary class id was found, or when g() and c are
                // both false for it; otherwise result stays null.
                if (binaryClassId == null || !binaryClassId.g() && !binaryClassId.c) {
                    // Starts as qm.s.a, the fallback marker; a CLASS whose class data or
                    // descriptor comes back null keeps this value and therefore reaches the
                    // Java-class fallback below.
                    jp.d_2 resolution = qm.s.a;
                    if (binaryClass != null) {
                        if (binaryClass.b.c == wm.a_2.CLASS) {
                            vm.e_2 deserialization = ((pm.a_2) outerContext.x).d;
                            deserialization.getClass();
                            pn.d_2 classData = deserialization.g(binaryClass);
                            zl.e_2 descriptor = classData == null ? null : deserialization.c().t.a(fm.c_2.a(binaryClass.a), classData);
                            if (descriptor != null) {
                                resolution = new qm.r_2(descriptor);
                            }
                        } else {
                            resolution = qm.t_2.a;
                        }
                    }
                    if (resolution instanceof qm.r_2) {
                        result = ((qm.r_2) resolution).a;
                    } else if (!(resolution instanceof qm.t_2)) {
                        if (!(resolution instanceof qm.s)) {
                            throw new bq.f_2(21);
                        }
                        if (javaClass == null) {
                            em.b_2 finder = components.b;
                            finder.getClass();
                            String relativeName = go.t_2.U(classId.b.a.a, '.', '$');
                            cn.c_2 packageName = classId.a;
                            String className = !packageName.a.c() ? packageName.a.a + "." + relativeName : relativeName;
                            Class foundClass = bj.a_2.G(finder.a, className);
                            javaClass = foundClass != null ? new fm.n_2(foundClass) : null;
                        }
                        tm.f_2[] values = tm.f_2.$VALUES;
                        cn.c_2 javaFqName = javaClass != null ? javaClass.c() : null;
                        // A Java class is accepted only when its qualified name exists, its a.c()
                        // is false, and its b() equals owner.F; otherwise result stays null.
                        if (javaFqName != null && !javaFqName.a.c() && javaFqName.b().equals(owner.F)) {
                            qm.i_2 created = new qm.i_2(context, owner, javaClass, null);
                            components.s.getClass();
                            result = created;
                        }
                    }
                }
                return result;
            }
            // Looks the name up in members.x and builds a result from the entry and the owner's
            // storage, or returns null when no entry exists.
            case 9: {
                j8.a_2 members = (j8.a_2) target;
                rn.h_2 owner = (rn.h_2) arg;
                pn.k storage = owner.L;
                cn.e_2 name = (cn.e_2) input;
                jl.i_2.f("name", name);
                xm.u_2 entry = members.x.get(name);
                return entry != null
                        ? cm.v_2.L(storage.a.a, owner, name, members.C,
                        new rn.a_2(storage.a.a, new cm.i_2(10, owner, entry, false)), zl.l0_2.B) : null;
            }
            // Returns Boolean true when the annotated element is a qm.f_2 with g set or the
            // extractor's mode is TYPE_PARAMETER_BOUNDS; otherwise it inspects the annotation
            // targets on the type's classifier.
            case 10: {
                m4.b_2 extractor = (m4.b_2) target;
                q5.j_2 context = (q5.j_2) extractor.d;
                um.a_2 typeInfo = (um.a_2) arg;
                jl.i_2.f("$this$extractNullability", input);
                wn.d_2 type = typeInfo.a;
                am.b_2 annotated = (am.b_2) input;
                if (annotated instanceof qm.f_2) {
                    ((pm.a_2) context.x).t.getClass();
                    if (((qm.f_2) annotated).g || (mm.a_2) extractor.e == mm.a_2.TYPE_PARAMETER_BOUNDS) {
                        return true;
                    }
                }
                if (type != null) {
                    tn.w_2 simpleType = (tn.w_2) type;
                    cn.e_2 name = wl.h_2.e;
                    zl.h_2 classifier = simpleType.Y().f();
                    if (classifier != null && wl.h_2.r(classifier) != null) {
                        ((pm.a_2) context.x).q.getClass();
                        Object targets = mm.b_2.c(annotated, wl.m_2.t);
                        if (targets != null) {
                            ArrayList list = mm.b_2.a(targets, false);
                            // An empty target list skips the loop and reaches the final false.
                            if (!list.isEmpty()) {
                                Iterator it = list.iterator();
                                // Returns true on the first target equal to "TYPE" and false once
                                // the list runs out without one; for example, targets ["FIELD",
                                // "TYPE"] give true and ["FIELD"] give false.
                                do {
                                    if (!it.hasNext()) {
                                        return false;
                                    }
                                } while (!jl.i_2.b((String) it.next(), "TYPE"));
                                ((pm.a_2) context.x).t.getClass();
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
            // Input is an index; a non-null override at that index wins, otherwise the defaults
            // array is used, and indexes outside it give um.d_2.e.
            case 11: {
                um.q_2 overrides = (um.q_2) target;
                um.d_2[] defaults = (um.d_2[]) arg;
                int index = ((Number) input).intValue();
                if (overrides != null) {
                    um.d_2 value = (um.d_2) overrides.a.get(index);
                    if (value != null) {
                        return value;
                    }
                }
                // For example, with three defaults and no override, index 1 returns defaults[1]
                // while index 5 or -1 returns um.d_2.e.
                return index >= 0 && index < defaults.length ? defaults[index] : um.d_2.e;
            }
            // Only RESPONSE_RECEIVED and ERROR_RECEIVED reach the callback; other states are
            // ignored.
            case 12: {
                wh.p_2 state = (wh.p_2) input;
                mi.l callback = (mi.l) target;
                jl.i_2.f("state", state);
                if (state == wh.p_2.RESPONSE_RECEIVED) {
                    callback.e();
                } else if (state == wh.p_2.ERROR_RECEIVED) {
                    Exception exc = ((NativeRequest) arg).C.H;
                    if (exc != null) {
                        // A CodedException is passed on as is and any other exception is wrapped
                        // in UnexpectedException; with no stored exception, a ti.b_2 is reported
                        // instead.
                        CodedException codedException = exc instanceof CodedException ? (CodedException) exc : new UnexpectedException(exc);
                        callback.f(codedException);
                    } else {
                        callback.f(new ti.b_2(15));
                    }
                }
                return unit;
            }
            // Input is an argument array whose first element is read as a String and handed with
            // arg to every listener in target.j, in iteration order.
            default: {
                Object[] args = (Object[]) input;
                jl.i_2.f("<destruct>", args);
                String value = (String) args[0];
                Iterator it = ((zi.g_2) target).j.iterator();
                while (it.hasNext()) {
                    ((zi.e_2) it.next()).a((zi.d_2) arg, value);
                }
                return unit;
            }
        }
    }
}
