// Stand-in for an obfuscated copy of AppCompat's AppCompatActivity (the activity Expo hands activity results to); the other build names it j.BaseActivity.
package app.activity;

public abstract class HostActivity extends j.BaseActivity {
}
