// Stand-in for an obfuscated copy of kotlin-reflect's AnnotationQualifierApplicabilityType.
package mm;

public enum a_2 {
    METHOD_RETURN_TYPE,
    VALUE_PARAMETER,
    FIELD,
    TYPE_USE,
    TYPE_PARAMETER_BOUNDS,
    TYPE_PARAMETER
}
