// Stand-in for kotlin-reflect's descriptor Modality.
package descriptors;

public enum Modality {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT
}
