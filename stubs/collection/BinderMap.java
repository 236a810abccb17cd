// Stand-in for the AndroidX ArrayMap of a media browser service's connections, keyed by the client's binder.
package collection;

import android.os.IBinder;

import java.util.HashMap;

public class BinderMap extends HashMap<IBinder, Object> {
}
