// Stand-in for an obfuscated copy of React Native's ReactModuleInfoProvider: a is getReactModuleInfos.
package r9;

import java.util.Map;

public interface a_2 {
    Map a();
}
