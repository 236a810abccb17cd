// Stand-in for kotlin-reflect's AnnotationLoader (annotations of the declarations in Kotlin metadata).
package app.loader;

import app.metadata.ProtoEnumEntry;
import app.metadata.ProtoProperty;
import app.metadata.ProtoType;
import app.metadata.ProtoTypeParameter;
import app.metadata.ProtoValueParameter;
import app.names.NameResolver;
import app.protobuf.ProtoMessage;
import app.util.DataSource;
import java.util.List;

public interface AnnotationLoader {
    List loadClassAnnotations(CacheEntry container);

    /**
     * kind is an int (see CallableKinds), not the AnnotatedCallableKind enum the library takes.
     */
    List loadCallableAnnotations(DataSource container, ProtoMessage proto, int kind);

    List loadBackingFieldAnnotations(DataSource container, ProtoProperty proto);

    List loadDelegateFieldAnnotations(DataSource container, ProtoProperty proto);

    List loadEnumEntryAnnotations(DataSource container, ProtoEnumEntry proto);

    List loadValueParameterAnnotations(DataSource container, ProtoMessage callableProto, int kind, int parameterIndex, ProtoValueParameter proto);

    List loadReceiverAnnotations(DataSource container, ProtoMessage proto, int kind);

    List loadOptionalParameterAnnotations(DataSource container, ProtoMessage callableProto, int kind, int parameterIndex, ProtoValueParameter proto);

    List loadTypeAnnotations(ProtoType proto, NameResolver nameResolver);

    List loadTypeParameterAnnotations(ProtoTypeParameter proto, NameResolver nameResolver);
}
