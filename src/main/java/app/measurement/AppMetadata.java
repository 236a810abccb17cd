/*
 * Holds an app's measurement metadata as an immutable parcelable and writes it in a tagged-field
 * layout, where each value follows a header giving its field id and size. The first constructor
 * requires appId and turns an empty gmpAppId into null; the second stores every argument
 * unchanged. writeToParcel opens one outer object header and writes the fields in ascending id
 * order. It then closes that header with the position it received at the start, so those two calls
 * must stay paired around all the writes.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import parcel.MathUtil;
import checks.Preconditions;
import safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class AppMetadata extends AbstractSafeParcelable {
    /**
     * Parcelable types are read back through a static field named CREATOR; here it is an
     * AppMetadataCreator built with 10.
     */
    public static final Parcelable.Creator<AppMetadata> CREATOR = new AppMetadataCreator(10);
    public final String appId;
    public final String gmpAppId;
    public final String appInstanceId;
    public final long installTimestamp;
    public final String firebaseInstanceId;
    public final long firstOpenTimestamp;
    public final long lastOpenTimestamp;
    public final String appVersion;
    public final boolean consentAnalytics;
    public final boolean consentAds;
    public final String appStore;
    public final long timeZoneOffset;
    public final int sampleRate;
    public final boolean analyticsEnabled;
    public final boolean adsEnabled;
    /**
     * Unlike the other flags, this one is nullable; when it is null it is left out of the parcel
     * entirely rather than written as false.
     */
    public final Boolean measurementOptIn;
    public final long sessionTimeout;
    /**
     * This raw list is written with writeStringList, so its elements are expected to be strings; a
     * null list is omitted from the parcel.
     */
    public final List stringList;
    public final String appVersionName;
    public final String configVersion;
    public final String userAgent;
    public final boolean dataCollectionDefault;
    public final long sessionNumber;
    public final int retryCount;
    public final String consentString;
    public final int rank;
    public final long eventCount;
    public final String tag;
    public final String tagValue;
    public final long startTime;
    public final int maxBatchSize;
    public final long lastEventTime;
    public final long lastAdTime;
    public final boolean debugMode;
    public final long endTime;

    public AppMetadata(String appId, String gmpAppId, String appInstanceId, long installTimestamp, String firebaseInstanceId, long firstOpenTimestamp, long lastOpenTimestamp, String appVersion, boolean consentAnalytics, boolean consentAds, String appStore, long timeZoneOffset, int sampleRate, boolean analyticsEnabled, boolean adsEnabled, Boolean measurementOptIn, long sessionTimeout, List stringList, String appVersionName, String configVersion, String userAgent, boolean dataCollectionDefault, long sessionNumber, int retryCount, String consentString, int rank, long eventCount, String tag, String tagValue, long startTime, int maxBatchSize, long lastEventTime, long lastAdTime, boolean debugMode, long endTime) {
        // Throws before any field is set if appId is null. Just below, gmpAppId becomes null when
        // it is null or empty, so an empty id and a missing one look the same afterwards.
        Preconditions.checkNotNull(appId);
        this.appId = appId;
        this.gmpAppId = true == TextUtils.isEmpty(gmpAppId) ? null : gmpAppId;
        this.appInstanceId = appInstanceId;
        this.installTimestamp = installTimestamp;
        this.firebaseInstanceId = firebaseInstanceId;
        this.firstOpenTimestamp = firstOpenTimestamp;
        this.lastOpenTimestamp = lastOpenTimestamp;
        this.appVersion = appVersion;
        this.consentAnalytics = consentAnalytics;
        this.consentAds = consentAds;
        this.appStore = appStore;
        this.timeZoneOffset = timeZoneOffset;
        this.sampleRate = sampleRate;
        this.analyticsEnabled = analyticsEnabled;
        this.adsEnabled = adsEnabled;
        this.measurementOptIn = measurementOptIn;
        this.sessionTimeout = sessionTimeout;
        this.stringList = stringList;
        this.appVersionName = appVersionName;
        this.configVersion = configVersion;
        this.userAgent = userAgent;
        this.dataCollectionDefault = dataCollectionDefault;
        this.sessionNumber = sessionNumber;
        this.retryCount = retryCount;
        this.consentString = consentString;
        this.rank = rank;
        this.eventCount = eventCount;
        this.tag = tag;
        this.tagValue = tagValue;
        this.startTime = startTime;
        this.maxBatchSize = maxBatchSize;
        this.lastEventTime = lastEventTime;
        this.lastAdTime = lastAdTime;
        this.debugMode = debugMode;
        this.endTime = endTime;
    }

    /**
     * Stores every argument as given, with no null check on appId and no empty-to-null change for
     * gmpAppId. Here installTimestamp comes after consentAds, unlike in the first constructor, so
     * positional callers must follow this order.
     */
    public AppMetadata(String appId, String gmpAppId, String appInstanceId, String firebaseInstanceId, long firstOpen, long lastOpen, String appVersion, boolean consentAnalytics, boolean consentAds, long installTimestamp, String appStore, long timeZoneOffset, int sampleRate, boolean analyticsEnabled, boolean adsEnabled, Boolean measurementOptIn, long sessionTimeout, ArrayList stringList, String appVersionName, String configVersion, String userAgent, boolean dataCollectionDefault, long sessionNumber, int retryCount, String consentString, int rank, long eventCount, String tag, String tagValue, long startTime, int maxBatchSize, long lastEventTime, long lastAdTime, boolean debugMode, long endTime) {
        this.appId = appId;
        this.gmpAppId = gmpAppId;
        this.appInstanceId = appInstanceId;
        this.installTimestamp = installTimestamp;
        this.firebaseInstanceId = firebaseInstanceId;
        this.firstOpenTimestamp = firstOpen;
        this.lastOpenTimestamp = lastOpen;
        this.appVersion = appVersion;
        this.consentAnalytics = consentAnalytics;
        this.consentAds = consentAds;
        this.appStore = appStore;
        this.timeZoneOffset = timeZoneOffset;
        this.sampleRate = sampleRate;
        this.analyticsEnabled = analyticsEnabled;
        this.adsEnabled = adsEnabled;
        this.measurementOptIn = measurementOptIn;
        this.sessionTimeout = sessionTimeout;
        this.stringList = stringList;
        this.appVersionName = appVersionName;
        this.configVersion = configVersion;
        this.userAgent = userAgent;
        this.dataCollectionDefault = dataCollectionDefault;
        this.sessionNumber = sessionNumber;
        this.retryCount = retryCount;
        this.consentString = consentString;
        this.rank = rank;
        this.eventCount = eventCount;
        this.tag = tag;
        this.tagValue = tagValue;
        this.startTime = startTime;
        this.maxBatchSize = maxBatchSize;
        this.lastEventTime = lastEventTime;
        this.lastAdTime = lastAdTime;
        this.debugMode = debugMode;
        this.endTime = endTime;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position p returned for the outer header must be passed to finishObjectHeader at the
        // end to close this object.
        int p = MathUtil.beginObjectHeader(parcel, 20293);
        MathUtil.writeStringField(parcel, 2, this.appId);
        MathUtil.writeStringField(parcel, 3, this.gmpAppId);
        MathUtil.writeStringField(parcel, 4, this.appInstanceId);
        MathUtil.writeStringField(parcel, 5, this.firebaseInstanceId);
        // Each fixed-size field gets a header with its id and size, 8 for longs and 4 for ints and
        // booleans, followed by the raw value.
        MathUtil.writeFieldHeader(parcel, 6, 8);
        parcel.writeLong(this.firstOpenTimestamp);
        MathUtil.writeFieldHeader(parcel, 7, 8);
        parcel.writeLong(this.lastOpenTimestamp);
        MathUtil.writeStringField(parcel, 8, this.appVersion);
        MathUtil.writeFieldHeader(parcel, 9, 4);
        // Booleans are written as 4-byte ints, 1 for true and 0 for false.
        parcel.writeInt(this.consentAnalytics ? 1 : 0);
        MathUtil.writeFieldHeader(parcel, 10, 4);
        parcel.writeInt(this.consentAds ? 1 : 0);
        MathUtil.writeFieldHeader(parcel, 11, 8);
        parcel.writeLong(this.installTimestamp);
        MathUtil.writeStringField(parcel, 12, this.appStore);
        // Ids are not contiguous: 13 is skipped here, and so are 17, 19, 20, 24 and 33 further on.
        // Each field is tagged by its id rather than by its position.
        MathUtil.writeFieldHeader(parcel, 14, 8);
        parcel.writeLong(this.timeZoneOffset);
        MathUtil.writeFieldHeader(parcel, 15, 4);
        parcel.writeInt(this.sampleRate);
        MathUtil.writeFieldHeader(parcel, 16, 4);
        parcel.writeInt(this.analyticsEnabled ? 1 : 0);
        MathUtil.writeFieldHeader(parcel, 18, 4);
        parcel.writeInt(this.adsEnabled ? 1 : 0);
        Boolean measurementOptIn = this.measurementOptIn;
        // For example, Boolean.FALSE writes id 21 with the value 0, while null writes nothing at
        // all.
        if (measurementOptIn != null) {
            MathUtil.writeFieldHeader(parcel, 21, 4);
            parcel.writeInt(measurementOptIn.booleanValue() ? 1 : 0);
        }
        MathUtil.writeFieldHeader(parcel, 22, 8);
        parcel.writeLong(this.sessionTimeout);
        List list = this.stringList;
        if (list != null) {
            // The list gets its own nested header, closed with p2 once the list is written,
            // because its size is not fixed.
            int p2 = MathUtil.beginObjectHeader(parcel, 23);
            parcel.writeStringList(list);
            MathUtil.finishObjectHeader(parcel, p2);
        }
        MathUtil.writeStringField(parcel, 25, this.appVersionName);
        MathUtil.writeStringField(parcel, 26, this.configVersion);
        MathUtil.writeStringField(parcel, 27, this.userAgent);
        MathUtil.writeFieldHeader(parcel, 28, 4);
        parcel.writeInt(this.dataCollectionDefault ? 1 : 0);
        MathUtil.writeFieldHeader(parcel, 29, 8);
        parcel.writeLong(this.sessionNumber);
        MathUtil.writeFieldHeader(parcel, 30, 4);
        parcel.writeInt(this.retryCount);
        MathUtil.writeStringField(parcel, 31, this.consentString);
        MathUtil.writeFieldHeader(parcel, 32, 4);
        parcel.writeInt(this.rank);
        MathUtil.writeFieldHeader(parcel, 34, 8);
        parcel.writeLong(this.eventCount);
        MathUtil.writeStringField(parcel, 35, this.tag);
        MathUtil.writeStringField(parcel, 36, this.tagValue);
        MathUtil.writeFieldHeader(parcel, 37, 8);
        parcel.writeLong(this.startTime);
        MathUtil.writeFieldHeader(parcel, 38, 4);
        parcel.writeInt(this.maxBatchSize);
        MathUtil.writeFieldHeader(parcel, 39, 8);
        parcel.writeLong(this.lastEventTime);
        MathUtil.writeFieldHeader(parcel, 40, 8);
        parcel.writeLong(this.lastAdTime);
        MathUtil.writeFieldHeader(parcel, 41, 4);
        parcel.writeInt(this.debugMode ? 1 : 0);
        MathUtil.writeFieldHeader(parcel, 42, 8);
        // endTime, at id 42, is the last field, and finishObjectHeader must come after it so that
        // every field falls inside the outer header.
        parcel.writeLong(this.endTime);
        MathUtil.finishObjectHeader(parcel, p);
    }
}
