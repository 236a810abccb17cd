// Stand-in for Firebase measurement's upload-controller preferences (Google Play services host): startTime is the first initialization time.
package app.measurement;

import android.content.Context;

public class UploadPreferences extends InitializableComponent {
    public LongPreference startTime;

    public UploadPreferences(ServiceComponent component) {
        super(component);
    }

    @Override
    public void onInitialize() {
        startTime = new LongPreference(this.database.context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE), "first_open_time");
    }
}
