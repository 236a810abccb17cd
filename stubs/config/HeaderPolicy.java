// Stand-in for react-native-screens' header policy enum under an invented name (INHERIT: take the parent's).
package config;

public enum HeaderPolicy {
    INHERIT
}
