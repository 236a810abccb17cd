// Stand-in for an obfuscated copy of the activity a fragment host runs in (AppCompat's AppCompatActivity role).
package k;

public class h extends android.app.Activity {
}
