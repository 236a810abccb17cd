// Stand-in for an obfuscated copy of kotlin-reflect's EnumValue: wraps the real one.
package hn;

public class EnumValue extends ConstValue {
    public EnumValue(cn.ClassIdent enumClassId, cn.Ident entryName) {
        super(new kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue(enumClassId.real, entryName.real));
    }
}
