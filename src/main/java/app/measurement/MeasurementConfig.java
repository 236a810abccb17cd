/*
 * Captures measurement settings from an optional remote settings object, keeping the application
 * context and an optional timestamp window. With no settings, collection stays enabled and appId
 * and remoteSettings stay null.
 */
package app.measurement;

import android.content.Context;
import android.os.BaseBundle;

import com.google.android.gms.internal.measurement.d8_2;

import common.Validation;

public final class MeasurementConfig {
    public boolean collectionEnabled;
    public long settingsTimestamp;
    public final Context appContext;
    public String appId;
    public d8_2 remoteSettings;
    public final Long minTimestamp;
    public final Long maxTimestamp;
    public Boolean dataCollectionDefault;

    public MeasurementConfig(Context context, d8_2 settings, Long min, Long max) {
        this.collectionEnabled = true;
        Validation.checkNotNull(context);
        // The application context is kept instead of the given one, and both are checked for null.
        Context context2 = context.getApplicationContext();
        Validation.checkNotNull(context2);
        this.appContext = context2;
        this.minTimestamp = min;
        this.maxTimestamp = max;
        if (settings != null) {
            this.remoteSettings = settings;
            this.collectionEnabled = settings.C;
            this.settingsTimestamp = settings.y;
            this.appId = settings.E;
            BaseBundle baseBundle = settings.D;
            // dataCollectionDefault stays null unless the settings carry a bundle; a bundle
            // without the key yields true.
            if (baseBundle != null) {
                this.dataCollectionDefault = Boolean.valueOf(baseBundle.getBoolean("dataCollectionDefaultEnabled", true));
            }
        }
    }
}
