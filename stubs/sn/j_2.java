// Stand-in for an obfuscated copy of kotlin-reflect's LockBasedStorageManager.NotValue (markers a memoized entry holds while it has no value).
package sn;

public enum j_2 {
    NOT_COMPUTED,
    COMPUTING,
    RECURSION_WAS_DETECTED
}
