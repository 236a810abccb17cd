// Stand-in for Expo's @Field annotation that marks a record property.
package records;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ViewPropScope {
}
