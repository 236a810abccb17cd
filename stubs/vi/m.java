// Stand-in for an obfuscated copy of kotlin-reflect's KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor.
package vi;

public interface m {
}
