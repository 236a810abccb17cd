/*
 * Builds the app's long-lived services once from a Context and keeps them in final fields for
 * other code to read. Construction order matters: the database is built before CacheStore,
 * ApiClient is built before OfflineCache takes its httpClient, and both exist before
 * PlaybackManager. OfflineStore receives the container while it is still being built. After every
 * field is set, the constructor launches a background startup coroutine that also captures this
 * container.
 */
package app.bootstrap;

import app.tasks.d1_2;
import app.tasks.j_2;
import app.tasks.z_2;

import android.content.Context;

import app.storage.CacheStore;
import app.storage.RetryPolicyKt;
import app.storage.SessionStore;

import app.dispatch2.DispatchHolder;
import app.dispatch2.DispatchRegistry;

import app.http.call.ApiClient;

import app.media.PlaybackManager;

import app.bridge.OfflineStore;

import b2.OfflineCache;

import lk.e0;
import lk.h0_2;

import nk.o_2;

import com.welrania.app.core.storage.AppDatabase;

/**
 * Hand-wired dependency container.
 */
public final class AppContainer {
    public final Context context;

    public final SessionStore settings;
    public final DispatchHolder fileStore;
    public final DispatchRegistry analytics;
    public final ApiClient syncManager;
    public final OfflineStore router;
    public final CacheStore repository;
    public final OfflineCache mediaLoader;
    public final PlaybackManager sessionManager;
    public final h0_2 scope;

    public AppContainer(Context context) {
        this.context = context;
        this.settings = new SessionStore(context);
        // The builder must get its migrations before build() below opens the "welrania.db"
        // database.
        z_2 builder = dm.b_2.o(context, AppDatabase.class, "welrania.db");
        builder.a(RetryPolicyKt.migrations);
        AppDatabase db = (AppDatabase) builder.b();
        this.repository = new CacheStore(db);
        this.fileStore = new DispatchHolder(context);
        // settings must already be assigned here, and ApiClient also gets a j_2 tagged 6 that
        // captures this container.
        this.syncManager = new ApiClient(context, settings, new j_2(6, this));
        this.mediaLoader = new OfflineCache(context, syncManager.httpClient);
        this.sessionManager = new PlaybackManager(context, syncManager, mediaLoader);
        // this is passed out before scope and analytics are assigned, so OfflineStore must not
        // read those two fields while it is being constructed.
        this.router = new OfflineStore(this);
        this.scope = e0.b(null);
        this.analytics = new DispatchRegistry(context);

        // Launch the startup coroutine in the background.
        ik.z_2.w(ik.z_2.b(com.facebook.react.uimanager.b0_2.u0(
            ik.z_2.d(), o_2.a.o)), null, null,
            new d1_2(1, this,
                null), 3);
    }

    public SessionStore getSettings() {
        return settings;
    }

    public CacheStore getRepository() {
        return repository;
    }

    public ApiClient getSyncManager() {
        return syncManager;
    }

    public OfflineStore getRouter() {
        return router;
    }

    public PlaybackManager getSessionManager() {
        return sessionManager;
    }
}
