// Stand-in for expo-image-picker's picker contracts (kind 1 = ImageLibraryContract, other kinds CameraContract): intent out, ImagePickerContractResult back.
package gi;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.activity.HostActivity;
import app.activityresult.ResultContract;

public class Step implements ResultContract {
    public final xh.Payload payload;
    public final int kind;

    public Step(xh.Payload payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    /**
     * Ignores payload and input, unlike expo-image-picker's contracts, which build the intent from
     * the picker options (such as media types and, for the camera, an output URI).
     */
    @Override
    public Intent createIntent(HostActivity context, Serializable input) {
        if (kind == 1) {
            return new Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("*/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/*", "video/*"});
        }
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    @Override
    public Object parseResult(Serializable input, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_CANCELED) {
            return new h_2();
        }
        List<Uri> uris = new ArrayList<>();
        if (intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (intent.getData() != null) {
                uris.add(intent.getData());
            }
        }
        return new j_2(uris);
    }
}
