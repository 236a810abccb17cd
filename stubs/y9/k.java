// Stand-in for an obfuscated copy of React Native's PermissionListener (the other build's name; hands on to bridge.PermissionCallback).
package y9;

public interface k extends bridge.PermissionCallback {
}
