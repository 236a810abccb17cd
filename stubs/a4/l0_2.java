// Stand-in for an obfuscated copy of Room's RoomOpenDelegate.ValidationResult (message first, then valid).
package a4;

import androidx.room.RoomOpenHelper;

public class l0_2 extends RoomOpenHelper.ValidationResult {
    public l0_2(String expectedFoundMsg, boolean isValid) {
        super(isValid, expectedFoundMsg);
    }
}
