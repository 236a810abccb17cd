// Stand-in for a copy of Expo's AppContextActivityResultRegistry: keys, request codes, pending inputs and result dispatch.
package app.activityresult;

import android.content.Intent;

import app.activity.HostActivity;
import app.activityprovider.ActivityProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class ResultRegistry {
    private static final int INITIAL_REQUEST_CODE_VALUE = 0x10000;

    public final ActivityProvider activityProvider;
    public final HashMap<Integer, String> requestCodeToKey = new HashMap<>();
    public final HashMap<String, Integer> keyToRequestCode = new HashMap<>();
    public final HashMap<String, CallbacksAndContract> keyToCallbacks = new HashMap<>();
    public final HashMap<String, Serializable> pendingInputs = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    private final Random random = new Random();

    public ResultRegistry(ActivityProvider activityProvider) {
        this.activityProvider = activityProvider;
    }

    /** Gives the key a request code and returns the launcher for it. */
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
        return new ActivityResultLauncher(contract, this, key, callback);
    }

    /** Starts the contract's intent from the current activity. */
    public void onLaunch(int requestCode, ResultContract contract, Serializable input) {
        HostActivity activity = activityProvider.getCurrentActivity();
        if (activity == null) {
            throw new IllegalStateException("Current activity is not available");
        }
        Intent intent = contract.createIntent(activity, input);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Delivers an activity result to the callback of the key that launched it. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        launchedKeys.remove(key);
        CallbacksAndContract callbacks = keyToCallbacks.get(key);
        Serializable input = pendingInputs.remove(key);
        if (callbacks == null) {
            return true;
        }
        Object output = callbacks.contract.parseResult(input, resultCode, data);
        if (callbacks.mainCallback != null) {
            callbacks.mainCallback.onResult(output);
        } else {
            callbacks.fallbackCallback.dispatch(input, output);
        }
        return true;
    }

}
