// Stand-in for an obfuscated copy of Expo's merged picker exceptions; kind 6 is FailedToPickMediaException.
package bi;

import expo.modules.kotlin.exception.CodedException;

public class a_2 extends CodedException {
    public final int kind;

    public a_2(int kind) {
        super(kind == 6 ? "ERR_FAILED_TO_PICK" : "ERR_PICKER", kind == 6 ? "Failed to pick media" : "Picker failed", null);
        this.kind = kind;
    }
}
