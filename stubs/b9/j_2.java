// Stand-in for an obfuscated copy of React Native's ReactPackage interface.
package b9;

import com.facebook.react.ReactPackage;

public interface j_2 extends ReactPackage {
}
