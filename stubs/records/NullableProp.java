// Stand-in for Expo's @Required annotation that marks a record field which must be present.
package records;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NullableProp {
}
