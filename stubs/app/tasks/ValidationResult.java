// Stand-in for Room's RoomOpenDelegate.ValidationResult under another name (message first, then valid), on a4.l0_2.
package app.tasks;

public class ValidationResult extends a4.l0_2 {
    public ValidationResult(String expectedFoundMsg, boolean isValid) {
        super(expectedFoundMsg, isValid);
    }
}
