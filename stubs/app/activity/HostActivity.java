// Stand-in for an obfuscated copy of AppCompat's AppCompatActivity (the activity Expo hands activity results to).
package app.activity;

import androidx.appcompat.app.AppCompatActivity;

public abstract class HostActivity extends AppCompatActivity {
}
