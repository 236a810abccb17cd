// Stand-in for a copy of Expo's AppContextActivityResultRegistry: keys, request codes and pending inputs, launched and answered through the host activity's AndroidX ActivityResultRegistry.
package app.activityresult;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import app.activity.HostActivity;
import app.activityprovider.ActivityProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Expo's registry starts intents itself with startActivityForResult on the current activity and
 * saves its keys, request codes and pending inputs so a result can still be matched after process
 * death. This stub keeps all of that only in memory. It hands both the launch and the result to
 * the host activity's AndroidX ActivityResultRegistry, and registers every key there again when a
 * new activity arrives.
 */
public class ResultRegistry {
    private static final int INITIAL_REQUEST_CODE_VALUE = 0x10000;

    public final ActivityProvider activityProvider;
    public final HashMap<Integer, String> requestCodeToKey = new HashMap<>();
    public final HashMap<String, Integer> keyToRequestCode = new HashMap<>();
    public final HashMap<String, CallbacksAndContract> keyToCallbacks = new HashMap<>();
    public final HashMap<String, Serializable> pendingInputs = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    private final HashMap<String, androidx.activity.result.ActivityResultLauncher<Serializable>> hostLaunchers = new HashMap<>();
    private final Random random = new Random();

    public ResultRegistry(ActivityProvider activityProvider) {
        this.activityProvider = activityProvider;
    }

    /** Gives the key a request code, registers it with the activity's AndroidX registry and returns the launcher for it. */
    public ActivityResultLauncher register(String key, HostActivity activity, ResultContract contract, ResultDispatcher callback) {
        if (!keyToRequestCode.containsKey(key)) {
            int requestCode = random.nextInt(Integer.MAX_VALUE - INITIAL_REQUEST_CODE_VALUE + 1) + INITIAL_REQUEST_CODE_VALUE;
            while (requestCodeToKey.containsKey(requestCode)) {
                requestCode = random.nextInt(Integer.MAX_VALUE - INITIAL_REQUEST_CODE_VALUE + 1) + INITIAL_REQUEST_CODE_VALUE;
            }
            requestCodeToKey.put(requestCode, key);
            keyToRequestCode.put(key, requestCode);
        }
        keyToCallbacks.put(key, new CallbacksAndContract(callback, null, contract));
        registerWithHost(key, activity, contract);
        return new ActivityResultLauncher(contract, this, key, callback);
    }

    /** A new host activity takes over every key registered so far. */
    public void onActivityAvailable(HostActivity activity) {
        for (Map.Entry<String, CallbacksAndContract> entry : keyToCallbacks.entrySet()) {
            registerWithHost(entry.getKey(), activity, entry.getValue().contract);
        }
    }

    /** Starts the contract's intent through the host activity's registry. */
    public void onLaunch(int requestCode, ResultContract contract, Serializable input) {
        String key = requestCodeToKey.get(requestCode);
        androidx.activity.result.ActivityResultLauncher<Serializable> launcher = key == null ? null : hostLaunchers.get(key);
        if (launcher == null) {
            HostActivity activity = activityProvider.getCurrentActivity();
            if (activity == null) {
                throw new IllegalStateException("Current activity is not available");
            }
            registerWithHost(key, activity, contract);
            launcher = hostLaunchers.get(key);
        }
        launcher.launch(input);
    }

    private void registerWithHost(String key, HostActivity activity, ResultContract contract) {
        HostContract hostContract = new HostContract(key, activity, contract);
        hostLaunchers.put(key, activity.getActivityResultRegistry().register(key, hostContract, output -> deliver(key, output)));
    }

    /** Hands a parsed result to the callback of the key that launched it. */
    private void deliver(String key, Object output) {
        launchedKeys.remove(key);
        CallbacksAndContract callbacks = keyToCallbacks.get(key);
        Serializable input = pendingInputs.remove(key);
        if (callbacks == null) {
            return;
        }
        if (callbacks.mainCallback != null) {
            callbacks.mainCallback.onResult(output);
        } else {
            callbacks.fallbackCallback.dispatch(input, output);
        }
    }

    /** The app's contract seen as an AndroidX one; parsing gets the input the key was launched with. */
    private final class HostContract extends ActivityResultContract<Serializable, Object> {
        private final String key;
        private final HostActivity activity;
        private final ResultContract contract;

        HostContract(String key, HostActivity activity, ResultContract contract) {
            this.key = key;
            this.activity = activity;
            this.contract = contract;
        }

        @Override
        public Intent createIntent(Context context, Serializable input) {
            return contract.createIntent(activity, input);
        }

        @Override
        public Object parseResult(int resultCode, Intent intent) {
            return contract.parseResult(pendingInputs.get(key), resultCode, intent);
        }
    }
}
