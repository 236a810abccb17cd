// Stand-in for React Native's PromiseImpl: settles through a resolve and a reject Callback, as the bridge does.
package com.facebook.react.bridge;

public class PromiseImpl implements Promise {
    private static final String DEFAULT_ERROR = "EUNSPECIFIED";

    private Callback resolve;
    private Callback reject;

    public PromiseImpl(Callback resolve, Callback reject) {
        this.resolve = resolve;
        this.reject = reject;
    }

    @Override
    public void resolve(Object value) {
        if (resolve != null) {
            resolve.invoke(value);
            resolve = null;
            reject = null;
        }
    }

    @Override public void reject(String code, String message) { reject(code, message, null, null); }
    @Override public void reject(String code, Throwable throwable) { reject(code, null, throwable, null); }
    @Override public void reject(String code, String message, Throwable throwable) { reject(code, message, throwable, null); }
    @Override public void reject(Throwable throwable) { reject(null, null, throwable, null); }
    @Override public void reject(Throwable throwable, WritableMap userInfo) { reject(null, null, throwable, userInfo); }
    @Override public void reject(String code, WritableMap userInfo) { reject(code, null, null, userInfo); }
    @Override public void reject(String code, Throwable throwable, WritableMap userInfo) { reject(code, null, throwable, userInfo); }
    @Override public void reject(String code, String message, WritableMap userInfo) { reject(code, message, null, userInfo); }
    @Override public void reject(String message) { reject(null, message, null, null); }

    @Override
    public void reject(String code, String message, Throwable throwable, WritableMap userInfo) {
        if (reject == null) {
            resolve = null;
            return;
        }
        // The error map here carries only code, message and userInfo; React Native's PromiseImpl
        // also adds a nativeStackAndroid array built from the throwable's stack frames.
        WritableMap error = new WritableNativeMap();
        error.putString("code", code != null ? code : DEFAULT_ERROR);
        if (message != null) {
            error.putString("message", message);
        } else if (throwable != null) {
            error.putString("message", throwable.getMessage() != null ? throwable.getMessage() : throwable.toString());
        } else {
            error.putString("message", "Error not specified.");
        }
        if (userInfo != null) {
            error.putMap("userInfo", userInfo);
        } else {
            error.putNull("userInfo");
        }
        reject.invoke(error);
        resolve = null;
        reject = null;
    }
}
