// Stand-in for Expo's FieldCastException (a record field whose value could not be converted).
package exceptions;

import expo.modules.kotlin.exception.CodedException;
import reflect.typeinfo.LazyKType;

public class ModuleException extends CodedException {
    public ModuleException(String fieldName, LazyKType fieldType, Object provided, CodedException cause) {
        super("ERR_FIELD_CAST", "Cannot cast '" + provided + "' for field '" + fieldName + "' ('" + fieldType + "').", cause);
    }
}
