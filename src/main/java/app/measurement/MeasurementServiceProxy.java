/*
 * Client side of a Binder interface for a measurement service: each method takes a fresh Parcel
 * from f1(), writes its arguments in a fixed order and sends them under its own transaction code.
 * One-way calls hand the parcel to g1 and read nothing back. Calls that return data use j, read a
 * string, byte array, parcelable or typed list from the reply and recycle the reply before
 * returning. The write order in each method must match what the remote side reads for that code,
 * or fields land in the wrong slots.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.g7_2;
import com.google.android.gms.internal.measurement.i7_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Every transaction code is used by exactly one method here, and the descriptor is fixed by the
 * constructor.
 */
public final class MeasurementServiceProxy extends g7_2 implements RemoteMeasurementService {
    @Override // app.measurement.RemoteMeasurementService
    public final void resetData(AppMetadata appMetadata) {
        Parcel parcel = f1();
        i7_2.b(parcel, appMetadata);
        g1(parcel, 4);
    }

    @Override // app.measurement.RemoteMeasurementService
    public final void beginSession(AppMetadata appMetadata) {
        Parcel parcel = f1();
        i7_2.b(parcel, appMetadata);
        g1(parcel, 27);
    }

    @Override // app.measurement.RemoteMeasurementService
    public final void finishSession(AppMetadata appMetadata) {
        Parcel parcel = f1();
        i7_2.b(parcel, appMetadata);
        g1(parcel, 33);
    }

    @Override // app.measurement.RemoteMeasurementService
    public final void pauseSession(AppMetadata appMetadata) {
        Parcel parcel = f1();
        i7_2.b(parcel, appMetadata);
        g1(parcel, 18);
    }

    @Override // app.measurement.RemoteMeasurementService
    public final void logEventAt(long time, String str, String str2, String str3) {
        Parcel parcel = f1();
        parcel.writeLong(time);
        parcel.writeString(str);
        parcel.writeString(str2);
        parcel.writeString(str3);
        g1(parcel, 10);
    }

    @Override // app.measurement.RemoteMeasurementService
    public final ConfigResult fetchConfig(AppMetadata appMetadata) throws RemoteException {
        Parcel parcel = f1();
        i7_2.b(parcel, appMetadata);
        // j returns the reply parcel, which is parsed into a ConfigResult with its CREATOR before
        // being recycled.
        Parcel reply = j(parcel, 21);
        ConfigResult configResultParcel = (ConfigResult) i7_2.a(reply, ConfigResult.CREATOR);
        reply.recycle();
        return configResultParcel;
    }

    @Override // app.measurement.RemoteMeasurementService
    public final void setConsent(Bundle bundle, AppMetadata appMetadata) {
        Parcel parcel = f1();
        i7_2.b(parcel, bundle);
        i7_2.b(parcel, appMetadata);
        g1(parcel, 19);
    }

    @Override // app.measurement.RemoteMeasurementService
    public final List queryEvents(String str, String str2, String str3) throws RemoteException {
        Parcel parcel = f1();
        parcel.writeString(null);
        parcel.writeString(str2);
        parcel.writeString(str3);
        Parcel reply = j(parcel, 17);
        // Each element of the reply is rebuilt with the ConditionalPropertyParcel creator.
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalPropertyParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.measurement.RemoteMeasurementService
    public final void storeEvent(EventParcel eventParcel, AppMetadata appMetadata) {
        Parcel parcel = f1();
        i7_2.b(parcel, eventParcel);
        i7_2.b(parcel, appMetadata);
        g1(parcel, 1);
    }

    @Override // app.measurement.RemoteMeasurementService
    public final void storeUserProperty(UserPropertyParcel userPropertyParcel, AppMetadata appMetadata) {
        Parcel parcel = f1();
        i7_2.b(parcel, userPropertyParcel);
        i7_2.b(parcel, appMetadata);
        g1(parcel, 2);
    }

    @Override // app.measurement.RemoteMeasurementService
    public final void updateConfig(AppMetadata appMetadata) {
        Parcel parcel = f1();
        i7_2.b(parcel, appMetadata);
        g1(parcel, 26);
    }

    @Override // app.measurement.RemoteMeasurementService
    public final void flushQueue(AppMetadata appMetadata) {
        Parcel parcel = f1();
        i7_2.b(parcel, appMetadata);
        g1(parcel, 6);
    }

    @Override // app.measurement.RemoteMeasurementService
    public final void registerApp(AppMetadata appMetadata) {
        Parcel parcel = f1();
        i7_2.b(parcel, appMetadata);
        g1(parcel, 20);
    }

    @Override // app.measurement.RemoteMeasurementService
    public final List findUserProperties(String str, String str2, AppMetadata appMetadata) throws RemoteException {
        Parcel parcel = f1();
        parcel.writeString(str);
        parcel.writeString(str2);
        i7_2.b(parcel, appMetadata);
        Parcel reply = j(parcel, 16);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalPropertyParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.measurement.RemoteMeasurementService
    public final void runBatchUpload(AppMetadata appMetadata, BatchCallback batch, UploadCallback callback) {
        Parcel parcel = f1();
        i7_2.b(parcel, appMetadata);
        i7_2.b(parcel, batch);
        i7_2.c(parcel, callback);
        g1(parcel, 29);
    }

    @Override // app.measurement.RemoteMeasurementService
    public final void endSession(AppMetadata appMetadata) {
        Parcel parcel = f1();
        i7_2.b(parcel, appMetadata);
        g1(parcel, 25);
    }

    @Override // app.measurement.RemoteMeasurementService
    public final String getAppInstanceId(AppMetadata appMetadata) throws RemoteException {
        Parcel parcel = f1();
        i7_2.b(parcel, appMetadata);
        Parcel reply = j(parcel, 11);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override // app.measurement.RemoteMeasurementService
    public final List queryUserPropertyList(String str, String str2, String str3, boolean flag) throws RemoteException {
        Parcel parcel = f1();
        parcel.writeString(null);
        parcel.writeString(str2);
        parcel.writeString(str3);
        ClassLoader classLoader = i7_2.a;
        parcel.writeInt(flag ? 1 : 0);
        Parcel reply = j(parcel, 15);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.measurement.RemoteMeasurementService
    public final void setBatch(AppMetadata appMetadata, List list) {
        Parcel parcel = f1();
        i7_2.b(parcel, appMetadata);
        // writeTypedList writes the element count followed by each element, so the remote side can
        // rebuild the list in order.
        parcel.writeTypedList(list);
        g1(parcel, 32);
    }

    @Override // app.measurement.RemoteMeasurementService
    public final List queryUserPropertiesFiltered(String str, String str2, boolean flag, AppMetadata appMetadata) throws RemoteException {
        Parcel parcel = f1();
        parcel.writeString(str);
        parcel.writeString(str2);
        ClassLoader classLoader = i7_2.a;
        parcel.writeInt(flag ? 1 : 0);
        i7_2.b(parcel, appMetadata);
        Parcel reply = j(parcel, 14);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.measurement.RemoteMeasurementService
    public final byte[] exportEventBytes(EventParcel eventParcel, String str) throws RemoteException {
        Parcel parcel = f1();
        i7_2.b(parcel, eventParcel);
        parcel.writeString(str);
        Parcel reply = j(parcel, 9);
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override // app.measurement.RemoteMeasurementService
    public final void setDefaultEventParams(AppMetadata appMetadata, DefaultParams params) {
        Parcel parcel = f1();
        i7_2.b(parcel, appMetadata);
        i7_2.b(parcel, params);
        g1(parcel, 30);
    }

    @Override // app.measurement.RemoteMeasurementService
    public final void storeConditionalProperty(ConditionalPropertyParcel conditionalPropertyParcel, AppMetadata appMetadata) {
        Parcel parcel = f1();
        i7_2.b(parcel, conditionalPropertyParcel);
        i7_2.b(parcel, appMetadata);
        g1(parcel, 12);
    }

    /**
     * The descriptor string names the remote interface this proxy talks to; the final 0 is passed
     * unchanged to the g7_2 constructor.
     */
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 0);
    }
}
