// Stand-in for an obfuscated copy of AppCompat's AppCompatActivity: extends FragmentActivity (AppCompat's themed decor needs resources the build does not generate).
package j;

public class BaseActivity extends androidx.fragment.app.FragmentActivity implements playback.MediaEvent {
}
