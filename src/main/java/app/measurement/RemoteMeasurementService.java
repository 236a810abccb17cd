/*
 * Declares the calls a remote measurement service exposes through Android's IInterface binder
 * contract, most of them scoped to the calling app by an AppMetadata. The calls that return data
 * declare RemoteException, while the one-way void calls declare none.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface RemoteMeasurementService extends IInterface {
    void beginSession(AppMetadata appMetadata);

    void endSession(AppMetadata appMetadata);

    /**
     * Identifies the app by a plain appId string rather than an AppMetadata, and returns the
     * exported event as raw bytes.
     */
    byte[] exportEventBytes(EventParcel eventParcel, String appId) throws RemoteException;

    ConfigResult fetchConfig(AppMetadata appMetadata) throws RemoteException;

    List findUserProperties(String name, String origin, AppMetadata appMetadata) throws RemoteException;

    void finishSession(AppMetadata appMetadata);

    void flushQueue(AppMetadata appMetadata);

    String getAppInstanceId(AppMetadata appMetadata) throws RemoteException;

    void setConsent(Bundle bundle, AppMetadata appMetadata);

    /**
     * Takes an explicit timestamp and bare strings, so the caller supplies the time instead of the
     * service.
     */
    void logEventAt(long timestamp, String name, String origin, String appId);

    void pauseSession(AppMetadata appMetadata);

    List queryEvents(String appId, String name, String origin) throws RemoteException;

    /**
     * Looks up user properties through the caller's AppMetadata, with includeAll passed through to
     * widen the result.
     */
    List queryUserPropertiesFiltered(String name, String origin, boolean includeAll, AppMetadata appMetadata) throws RemoteException;

    /**
     * Same shape as queryUserPropertiesFiltered, but keyed by an explicit appId string instead of
     * an AppMetadata.
     */
    List queryUserPropertyList(String appId, String name, String origin, boolean includeAll) throws RemoteException;

    void registerApp(AppMetadata appMetadata);

    void resetData(AppMetadata appMetadata);

    /**
     * The two callbacks are supplied together with the AppMetadata, so a batch upload always
     * carries both a batch and an upload callback.
     */
    void runBatchUpload(AppMetadata appMetadata, BatchCallback batchCallback, UploadCallback uploadCallback);

    void setBatch(AppMetadata appMetadata, List list);

    void setDefaultEventParams(AppMetadata appMetadata, DefaultParams defaultParams);

    void storeConditionalProperty(ConditionalPropertyParcel conditionalPropertyParcel, AppMetadata appMetadata);

    void storeEvent(EventParcel eventParcel, AppMetadata appMetadata);

    void storeUserProperty(UserPropertyParcel userPropertyParcel, AppMetadata appMetadata);

    void updateConfig(AppMetadata appMetadata);
}
