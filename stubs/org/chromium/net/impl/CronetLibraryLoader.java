// Stand-in for Cronet's CronetLibraryLoader (Cronet host): a = load lock, g = library loaded (open on the host, which has no library to load), h = init thread done.
package org.chromium.net.impl;

import android.os.ConditionVariable;

public final class CronetLibraryLoader {
    public static final Object a = new Object();
    public static final ConditionVariable g = new ConditionVariable(true);
    public static final ConditionVariable h = new ConditionVariable();

    private CronetLibraryLoader() {}
}
