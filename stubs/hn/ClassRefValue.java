// Stand-in for an obfuscated copy of kotlin-reflect's KClassValue: wraps the real one.
package hn;

public class ClassRefValue extends ConstValue {
    public ClassRefValue(cn.ClassIdent classId, int arrayDimensions) {
        super(new kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue(classId.real, arrayDimensions));
    }
}
