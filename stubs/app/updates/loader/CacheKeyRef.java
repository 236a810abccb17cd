// Stand-in for an obfuscated copy of expo-updates' embedded-update loader: d reads the embedded manifest (assets/app.manifest) into its launch bundle and assets; its suspend load step b, which its frame re-enters, runs in no loader task here (see AppLoaderTask).
package app.updates.loader;

import android.content.Context;

import com.google.android.gms.internal.measurement.uh_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CacheKeyRef {

    public abstract Object b(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, kotlin.coroutines.Continuation continuation);

    /** getEmbeddedUpdate: null when the APK embeds no update manifest. */
    public static uh_2 d(Context context, tj.w_2 configuration) {
        String text;
        try (InputStream input = context.getAssets().open("app.manifest")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            text = bytes.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return null;
        }
        try {
            JSONObject manifest = new JSONObject(text);
            List<xj.a_2> assets = new ArrayList<>();
            // The launch asset is the embedded JS bundle.
            xj.a_2 launchAsset = new xj.a_2("bundle-" + manifest.getString("id"));
            launchAsset.n = "index.android.bundle";
            assets.add(launchAsset);
            JSONArray list = manifest.optJSONArray("assets");
            for (int i = 0; list != null && i < list.length(); i++) {
                assets.add(new xj.a_2(list.getJSONObject(i).getString("packagerHash")));
            }
            return new uh_2(assets);
        } catch (JSONException e) {
            throw new IllegalStateException("Could not read embedded manifest", e);
        }
    }
}
