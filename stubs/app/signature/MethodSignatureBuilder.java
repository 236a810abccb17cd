// Stand-in for kotlin-reflect's SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder.
package app.signature;

import java.util.ArrayList;
import kotlin.Pair;

public final class MethodSignatureBuilder {
    public final Object owner;
    public final String functionName;
    public final String qualifiers;
    /** Pairs of (type descriptor, JvmType or null). */
    public final ArrayList parameters = new ArrayList();
    /** (return descriptor, JvmType or null); "V" until returns() is called. */
    public Pair returnInfo = new Pair("V", null);

    public MethodSignatureBuilder(Object owner, String functionName, String errorsSinceLanguageVersion) {
        this.owner = owner;
        this.functionName = functionName;
        this.qualifiers = errorsSinceLanguageVersion;
    }
}
