// Stand-in for Kotlin's KClassifier under an invented name (a class or type parameter a type is built from).
package reflect;

public interface ClassifierRef {
}
