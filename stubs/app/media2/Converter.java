// Stand-in for kotlin-reflect's AnnotationAndConstantLoader, the part that loads a property's constant and default values.
package app.media2;

import app.tasks.Container;
import proto.ConfigType;
import types.Signature;

public interface Converter {
    Object loadConstant(Container container, ConfigType proto, Signature expectedType);

    Object loadDefaultValue(Container container, ConfigType proto, Signature expectedType);
}
