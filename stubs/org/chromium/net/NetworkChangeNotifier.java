// Stand-in for Chromium's org.chromium.net.NetworkChangeNotifier (Cronet host): keeps the native notifier pointers.
package org.chromium.net;

import java.util.ArrayList;

public class NetworkChangeNotifier {
    public final ArrayList<Long> mNativeChangeNotifiers = new ArrayList<>();

    /** The same list under the name another build reads. */
    public final ArrayList<Long> a = mNativeChangeNotifiers;
}
