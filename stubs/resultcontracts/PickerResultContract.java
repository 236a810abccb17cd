// Stand-in for AndroidX Activity's ActivityResultContract as expo-image-picker's contracts implement it (intent out, result back).
package resultcontracts;

import android.content.Intent;

import java.io.Serializable;

import appcompat.CompatActivity;

public interface PickerResultContract {
    Intent createIntent(CompatActivity activity, Serializable input);

    Object parseResult(Serializable input, int resultCode, Intent intent);
}
