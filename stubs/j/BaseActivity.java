// Stand-in for an obfuscated copy of AppCompat's AppCompatActivity: extends the real one.
package j;

public class BaseActivity extends androidx.appcompat.app.AppCompatActivity implements playback.MediaEvent {
}
