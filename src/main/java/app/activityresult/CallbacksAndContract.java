/*
 * Holds the fallback callback, main callback and contract filed under one registry key, with value
 * equality over all three fields.
 */
package app.activityresult;

import app.result.ResultCallback;

import java.util.Objects;

public final class CallbacksAndContract {
    public final ResultDispatcher fallbackCallback;
    public final ResultCallback mainCallback;
    public final ResultContract contract;

    public CallbacksAndContract(ResultDispatcher fallback, ContinuationCallback callback, ResultContract contract) {
        this.fallbackCallback = fallback;
        this.mainCallback = callback;
        this.contract = contract;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallbacksAndContract)) {
            return false;
        }
        CallbacksAndContract that = (CallbacksAndContract) other;
        // Objects.equals lets any field be null on either side while comparing.
        if (!Objects.equals(this.fallbackCallback, that.fallbackCallback) || !Objects.equals(this.mainCallback, that.mainCallback) || !Objects.equals(this.contract, that.contract)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.fallbackCallback.hashCode() * 31;
        ResultCallback callback = this.mainCallback;
        // Combines the hashes as ((fallback*31 + main)*31) + contract, with a null mainCallback
        // counting as 0; for hashes 1, 2 and 3 that gives (31+2)*31+3 = 1026.
        return this.contract.hashCode() + ((hashCode + (callback == null ? 0 : callback.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "CallbacksAndContract(fallbackCallback=" + this.fallbackCallback + ", mainCallback=" + this.mainCallback + ", contract=" + this.contract + ')';
    }
}
