/*
 * Implements mo.h_2's c for three receivers chosen by kind. Kind 0 logs an AssetLoadProgress
 * through the AppLoaderTask listener, and kind 1 resets ExerciseModule's recordings, identity and
 * activeEpoch when a Session's epoch no longer matches. Any other kind asks an s0.y_2 store to run
 * e.
 */
package app.updates.loader;

import com.welrania.app.feature.learning.ExerciseModule;

import java.util.Map;

import kotlin.Pair;

import app.storage.Session;

public final class LoaderCallbackAdapter implements mo.h_2 {
    public final Object target;
    public final int kind;

    public LoaderCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object c(Object obj, xk.c_2 continuation) {
        Object suspendResult;
        switch (this.kind) {
            case 0:
                Pair[] pairs = new Pair[4];
                AssetLoadProgress progress = (AssetLoadProgress) obj;
                se.b_2 listener = ((AppLoaderTask) this.target).h;
                xj.a_2 asset = progress.asset;
                int successfulAssetCount = progress.successfulAssetCount;
                int failedAssetCount = progress.failedAssetCount;
                int totalAssetCount = progress.totalAssetCount;
                listener.getClass();
                jl.i_2.f("asset", asset);
                // The map holds the asset's n value and the three counts. For example, 3 succeeded
                // and 1 failed out of 10 gives successfulAssetCount 3, failedAssetCount 1 and
                // totalAssetCount 10 under assetInfo.
                pairs[0] = new Pair<>("name", asset.n);
                pairs[1] = new Pair<>("successfulAssetCount", Integer.valueOf(successfulAssetCount));
                pairs[2] = new Pair<>("failedAssetCount", Integer.valueOf(failedAssetCount));
                pairs[3] = new Pair<>("totalAssetCount", Integer.valueOf(totalAssetCount));
                Map assetInfo = uk.x_2.N(pairs);
                Map payload = uk.y_2.J(new Pair<>("assetInfo", assetInfo));
                ((fk.m_2) listener.x).g.L("AppController appLoaderTask didLoadAsset: " + payload, dk.a_2.None, null, asset.k);
                return tk.y_2.a;
            case 1:
                Session session = (Session) obj;
                ExerciseModule exerciseModule = (ExerciseModule) this.target;
                // The epoch is compared as text through String.valueOf, so an epoch of 42 matches
                // an activeEpoch of "42". A match, or an activeEpoch that go.l.i0 accepts, leaves
                // the module untouched.
                if (!go.l.i0(exerciseModule.activeEpoch) && !jl.i_2.b(exerciseModule.activeEpoch, String.valueOf(session.epoch))) {
                    exerciseModule.recordings.a();
                    exerciseModule.identity = "";
                    exerciseModule.activeEpoch = "";
                    return tk.y_2.a;
                }
                return tk.y_2.a;
            default:
                tk.y_2 unit = (tk.y_2) obj;
                s0.y_2 store = (s0.y_2) this.target;
                // obj is unused here. s0.y_2.e is skipped when store.H.b() is an s0.i0_2, and a
                // COROUTINE_SUSPENDED result from it is passed straight back instead of tk.y_2.a.
                if (!(store.H.b() instanceof s0.i0_2) && (suspendResult = s0.y_2.e(store, true, continuation)) == yk.a_2.COROUTINE_SUSPENDED) {
                    return suspendResult;
                }
                return tk.y_2.a;
        }
    }
}
