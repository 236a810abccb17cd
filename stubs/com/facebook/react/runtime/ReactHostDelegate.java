// Stand-in for React Native's ReactHostDelegate: what the host is built from (packages, bundle, exception handling).
package com.facebook.react.runtime;

import com.facebook.react.ReactPackage;

import java.util.List;

public interface ReactHostDelegate {
    String getJsMainModulePath();

    List<ReactPackage> getReactPackages();

    void handleInstanceException(Exception error);
}
