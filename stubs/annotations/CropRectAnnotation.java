// Stand-in for the annotation marking expo-image-manipulator's CropRect record.
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CropRectAnnotation {
}
