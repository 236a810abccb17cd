// Stand-in for the value type a kotlin-reflect ReflectProperties.lazySoft property starts with (any descriptor).
package descriptors;

public interface CacheOperationLambda {
}
