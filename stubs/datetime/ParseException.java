// Stand-in for kotlinx-datetime's DateTimeFormatException, with the error position.
package datetime;

public class ParseException extends IllegalArgumentException {
    public final int position;

    public ParseException(String message, int position) {
        super(message);
        this.position = position;
    }
}
