// Stand-in for kotlin-reflect's PredefinedFunctionEnhancementInfo.
package app.signature;

import java.util.List;

public final class MethodSignature {
    public final JvmType returnTypeInfo;
    public final List parametersInfo;
    public final String errorsSinceLanguageVersion;

    public MethodSignature(JvmType returnTypeInfo, List parametersInfo, String errorsSinceLanguageVersion) {
        this.returnTypeInfo = returnTypeInfo;
        this.parametersInfo = parametersInfo;
        this.errorsSinceLanguageVersion = errorsSinceLanguageVersion;
    }
}
