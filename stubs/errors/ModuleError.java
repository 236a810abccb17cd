// Stand-in for R8-merged Expo module exceptions, chosen by kind (25: React context lost, 2: crop rectangle outside the image).
package errors;

import expo.modules.kotlin.exception.CodedException;

public class ModuleError extends CodedException {
    public final int kind;

    public ModuleError(int kind) {
        super(code(kind), message(kind), null);
        this.kind = kind;
    }

    private static String code(int kind) {
        switch (kind) {
            case 25:
                return "ERR_REACT_CONTEXT_LOST";
            case 2:
                return "ERR_IMAGE_MANIPULATOR_CROP";
            // Kinds other than 25 and 2 share the generic ERR_MODULE code here, unlike Expo's
            // exceptions, which each carry their own.
            default:
                return "ERR_MODULE";
        }
    }

    private static String message(int kind) {
        switch (kind) {
            case 25:
                return "The react context has been lost";
            case 2:
                return "Invalid crop options have been passed. Please make sure the requested crop rectangle is inside source image.";
            default:
                return "Module error " + kind;
        }
    }
}
