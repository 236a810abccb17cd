// Stand-in for an obfuscated copy of Expo's ExpoReactHostDelegate: the packages and bundle a React host is built from.
package fh;

import android.content.Context;

import com.facebook.react.ReactPackage;
import com.facebook.react.runtime.ReactHostDelegate;

import java.lang.ref.WeakReference;
import java.util.List;

public final class d_2 implements ReactHostDelegate {
    private final WeakReference<? extends Context> context;
    private final List<ReactPackage> reactPackages;
    private final String jsMainModulePath;
    private final String bundleAssetName;
    private final List<tj.i0_2> hostHandlers;

    public d_2(WeakReference<? extends Context> context, List<ReactPackage> reactPackages, String jsMainModulePath,
               String bundleAssetName, List<tj.i0_2> hostHandlers) {
        this.context = context;
        this.reactPackages = reactPackages;
        this.jsMainModulePath = jsMainModulePath;
        this.bundleAssetName = bundleAssetName;
        this.hostHandlers = hostHandlers;
    }

    @Override
    public String getJsMainModulePath() {
        return jsMainModulePath;
    }

    public String getBundleAssetName() {
        return bundleAssetName;
    }

    @Override
    public List<ReactPackage> getReactPackages() {
        return reactPackages;
    }

    /** As React Native's default delegate does, an instance exception is rethrown. */
    @Override
    public void handleInstanceException(Exception error) {
        throw error instanceof RuntimeException ? (RuntimeException) error : new RuntimeException(error);
    }
}
