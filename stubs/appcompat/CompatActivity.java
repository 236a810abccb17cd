// Stand-in for AppCompat's AppCompatActivity under a recovered name.
package appcompat;

import androidx.appcompat.app.AppCompatActivity;

public class CompatActivity extends AppCompatActivity {
}
