// Stand-in for Expo's record type reference (an annotation or component class a definition carries).
package typeinfo;

public final class TypeReference {
    public final Class<?> type;

    public TypeReference(Class<?> type) {
        this.type = type;
    }
}
