package platform;

import android.content.Context;

import app.diagnostics.RuntimePolicyLoader;

/**
 * The runtime policy as platform commands reach it: the shared RuntimePolicyLoader.
 */
public final class RuntimePolicy {
    public final RuntimePolicyLoader loader;

    private RuntimePolicy(RuntimePolicyLoader loader) {
        this.loader = loader;
    }

    public static RuntimePolicy get(Context context) {
        return new RuntimePolicy(RuntimePolicyLoader.instance(context));
    }

    /** Validates, stores and applies a policy sent by JS; an invalid one throws and changes nothing. */
    public void update(kotlinx.serialization.json.JsonObject policy) {
        loader.setPolicy((xo.w_2) xo.k.wrap(policy));
    }
}
