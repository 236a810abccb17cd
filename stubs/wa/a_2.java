// Stand-in for an obfuscated copy of React Native's @ReactProp annotation.
package wa;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface a_2 {
    String name();

    String customType() default "__default_type__";

    double defaultDouble() default 0.0;

    float defaultFloat() default 0.0f;

    int defaultInt() default 0;

    long defaultLong() default 0L;

    boolean defaultBoolean() default false;
}
