// Stand-in for an obfuscated copy of kotlin-reflect's ReflectJavaField: the enum entry's Java field.
package fm;

import java.lang.reflect.Field;

public final class t_2 {
    public final Field field;

    public t_2(Field field) {
        this.field = field;
    }
}
