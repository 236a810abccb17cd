// Stand-in for React Native's ComponentNameResolver (the view manager names Fabric may create).
package com.facebook.react.uimanager;

public interface ComponentNameResolver {
    String[] getComponentNames();
}
