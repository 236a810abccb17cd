// Stand-in for an obfuscated copy of AppCompat's AppCompatActivity: extends the real AppCompatActivity (its resources are compiled in; the app's theme is an AppCompat one).
package j;

public class BaseActivity extends androidx.appcompat.app.AppCompatActivity implements playback.MediaEvent {
}
