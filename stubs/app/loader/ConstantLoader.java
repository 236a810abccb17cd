// Stand-in for kotlin-reflect's AnnotationAndConstantLoader constant half (compile-time constants of properties).
package app.loader;

import app.constants.PageRef;
import app.metadata.ProtoProperty;
import app.util.DataSource;

public interface ConstantLoader {
    Object loadPropertyConstant(DataSource container, ProtoProperty proto, PageRef expectedType);

    Object loadAnnotationDefaultValue(DataSource container, ProtoProperty proto, PageRef expectedType);
}
