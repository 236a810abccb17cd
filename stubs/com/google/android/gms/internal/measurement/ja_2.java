// Stand-in for an obfuscated copy of one of Firebase measurement's upload-controller components (Google Play services host): initializable, no state of its own.
package com.google.android.gms.internal.measurement;

import app.measurement.InitializableComponent;
import app.measurement.ServiceComponent;

public class ja_2 extends InitializableComponent {
    public ja_2(ServiceComponent component) {
        super(component);
    }

    @Override
    public void onInitialize() {
    }

    /** initialize */
    public void v1() {
        initialize();
    }
}
