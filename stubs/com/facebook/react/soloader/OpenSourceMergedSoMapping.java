// Stand-in for React Native's OpenSourceMergedSoMapping: maps merged native library names (no native libraries here).
package com.facebook.react.soloader;

public final class OpenSourceMergedSoMapping {
    public static final OpenSourceMergedSoMapping INSTANCE = new OpenSourceMergedSoMapping();

    private OpenSourceMergedSoMapping() {
    }

    /** The merged library a library lives in; React Native merges its own into "reactnative". */
    public String mapLibName(String libraryName) {
        switch (libraryName) {
            case "fabricjni":
            case "jsinspector":
            case "mapbufferjni":
            case "react_devsupportjni":
            case "react_featureflagsjni":
            case "react_newarchdefaults":
            case "reactnativeblob":
            case "reactnativejni":
            case "turbomodulejsijni":
            case "uimanagerjni":
            case "yoga":
                return "reactnative";
            default:
                return libraryName;
        }
    }
}
