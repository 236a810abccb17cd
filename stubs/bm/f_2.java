// Stand-in for an obfuscated copy of Cronet's CronetException.
package bm;

import java.io.IOException;

public class f_2 extends IOException {
    public f_2(String message, Throwable cause) {
        super(message, cause);
    }
}
