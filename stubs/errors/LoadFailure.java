// Stand-in for expo-image-loader's ImageLoadingFailedException: a coded exception with the cause kept.
package errors;

import expo.modules.kotlin.exception.CodedException;

public class LoadFailure extends CodedException {
    public LoadFailure(String message, CodedException cause) {
        super(message, cause);
    }
}
