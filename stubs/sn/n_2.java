// Stand-in for an obfuscated copy of kotlin-reflect's StorageManager.
package sn;

public interface n_2 {
}
