/*
 * Coroutine body for AppModule that answers one of two queries, picked by kind. It returns either
 * the app's first install time as decimal text or a JSON array with one object per activity from
 * CacheGetter.launcherActivities. invoke makes a fresh copy through create, bound to the new
 * continuation, and runs invokeSuspend with Unit right away. invokeSuspend never suspends, so the
 * string comes back directly from invoke. Any Throwable, checked ones included, leaves unchanged
 * through sneakyThrow.
 */
package com.welrania.app.feature.learning;

import app.measurement.ResolveComparator;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.facebook.react.bridge.ReactApplicationContext;

import g.ResultKt;
import app.work.ElementBuilder;
import jo.CoroutineScope;
import qc.CacheGetter;
import tk.Unit;
import uk.CollectionsKt;
import xo.JsonArray;
import xo.JsonObject;
import zk.SuspendLambda;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import xk.Continuation;

/**
 * Kind 0 returns the app's first install time; any other kind returns the text actions other apps
 * offer (qc.CacheGetter.launcherActivities) as a JSON string.
 */
public final class InstalledAppsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the query. 0 means install time and anything else means the activity list. create
     * maps every nonzero value to 1, which still takes the default branch.
     */
    public final int kind;
    /**
     * Module whose ReactApplicationContext supplies the PackageManager and package name for both
     * queries.
     */
    public final AppModule this$0;

    public InstalledAppsContinuation(AppModule appModule, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.this$0 = appModule;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Both branches do the same work: build a new instance for this continuation and run its
        // body at once, returning whatever invokeSuspend returns.
        switch (i) {
            case 0:
                return ((InstalledAppsContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((InstalledAppsContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new InstalledAppsContinuation(this.this$0, continuation, 0);
            default:
                return new InstalledAppsContinuation(this.this$0, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int i = this.kind;
            AppModule appModule = this.this$0;
            switch (i) {
                case 0: {
                    ResultKt.throwOnFailure(obj);
                    // Looks up the app's own package with flags 0. firstInstallTime is a long that
                    // is turned into plain digits, so a value of 42 would become "42". A
                    // NameNotFoundException is checked and escapes through sneakyThrow.
                    return String.valueOf(appModule.context.getPackageManager()
                            .getPackageInfo(appModule.context.getPackageName(), 0).firstInstallTime);
                }
                default: {
                    ResultKt.throwOnFailure(obj);
                    ReactApplicationContext context = appModule.context;
                    ArrayList list = new ArrayList<>();
                    // The same PackageManager is used for sorting and for loading both labels, so
                    // all entries resolve against one instance.
                    PackageManager packageManager = context.getPackageManager();
                    // One JSON entry per text action activity, in sorted order.
                    for (ResolveInfo info : (List<ResolveInfo>) CollectionsKt.sortedWith(CacheGetter.launcherActivities(context),
                            new ResolveComparator(1, packageManager))) {
                        // A fresh builder for each activity keeps one entry's keys out of the
                        // next. Its content becomes that entry's JsonObject.
                        ElementBuilder elementBuilder = new ElementBuilder(1);
                        ActivityInfo activityInfo = info.activityInfo;
                        android.support.v4.media.session.b_2.u(elementBuilder, "id",
                                new ComponentName(activityInfo.packageName, activityInfo.name).flattenToString());
                        android.support.v4.media.session.b_2.u(elementBuilder, "label",
                                info.loadLabel(packageManager).toString());
                        android.support.v4.media.session.b_2.u(elementBuilder, "appName",
                                info.activityInfo.applicationInfo.loadLabel(packageManager).toString());
                        list.add(new JsonObject(elementBuilder.content));
                    }
                    // An empty activity list still produces a valid array, "[]".
                    return new JsonArray(list).toString();
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
