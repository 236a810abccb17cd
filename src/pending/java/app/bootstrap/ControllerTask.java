/*
 * Single collector class whose kind picks one of five handlers for each value passed to n. Kind 0
 * turns a theme map into the MainActivity window's system bar appearance. Kind 1 may clear
 * ExerciseModule recording state when a new Session arrives. Kind 2 logs asset-load progress
 * through the loader's callback, and kind 3 stores the value on an r_2 and throws mk.a carrying
 * this task. The default case reacts to a unit signal by updating a SessionController that is not
 * idle.
 */
package app.bootstrap;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.l2_2;
import androidx.core.view.m2_2;
import androidx.core.view.n2_2;

import app.storage.Session;

import com.facebook.react.uimanager.b0_2;
import com.welrania.app.app.MainActivity;
import com.welrania.app.feature.learning.ExerciseModule;

import dg.AssetInfo;

import ig.AssetLoadResult;
import ig.AssetLoader;

import java.time.LocalTime;
import java.util.Map;

import jg.LogLevel;

import jh.i_2;
import jh.r_2;

import kotlin.Pair;

import lg.AppLoadEventBridge;

import s0.Idle;
import s0.SessionController;

import ug.y_2;

import vg.l;
import vg.x_2;

import w6.ResultCallback;

import yg.c_2;

import lk.h;

import app.text2.n_2;

public final class ControllerTask implements h {
    public final int kind;
    public final Object target;

    public ControllerTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object n(Object obj, c_2 continuation) {
        switch (this.kind) {
            case 0:
                Map map = (Map) obj;
                MainActivity mainActivity = (MainActivity) this.target;
                String str = (String) map.get("theme");
                if (str == null) {
                    str = "";
                }
                // A blank theme follows the time of day.
                if (n_2.s0(str)) {
                    // Worked example: hours 6 through 17 give light, while hour 18 or hour 5 gives
                    // violet.
                    int hour = LocalTime.now().getHour();
                    str = 6 <= hour && hour < 18 ? "light" : "violet";
                }
                Window window = mainActivity.getWindow();
                View decorView = mainActivity.getWindow().getDecorView();
                v4.i_2 dispatchAdapter = new v4.i_2(decorView);
                int i = Build.VERSION.SDK_INT;
                // API 35 and up, API 30 to 34, and anything below 30 each get a different
                // controller class, all built from the same window and decor view wrapper.
                b0_2 insetsController = i >= 35 ? new n2_2(window, dispatchAdapter) : i >= 30 ? new m2_2(window, dispatchAdapter) : new l2_2(window, dispatchAdapter);
                // The flag is false only for dark and violet and true for every other theme
                // string, including light and unknown names.
                insetsController.z0(!l.G0(new String[]{"dark", "violet"}).contains(str));
                insetsController.y0(insetsController.n0());
                return y_2.a;
            case 1:
                Session session = (Session) obj;
                ExerciseModule exerciseModule = (ExerciseModule) this.target;
                // The reset runs only when activeEpoch is non-blank and i_2.b on it and the
                // session epoch as text is false. A blank activeEpoch never clears anything.
                if (!n_2.s0(exerciseModule.activeEpoch) && !i_2.b(exerciseModule.activeEpoch, String.valueOf(session.epoch))) {
                    exerciseModule.recordings.clear();
                    exerciseModule.identity = "";
                    exerciseModule.activeEpoch = "";
                }
                return y_2.a;
            case 2:
                AssetLoadResult assetLoadResult = (AssetLoadResult) obj;
                ResultCallback resultCallback = ((AssetLoader) this.target).callback;
                AssetInfo assetInfo = assetLoadResult.asset;
                int successfulCount = assetLoadResult.successfulAssetCount;
                int failedCount = assetLoadResult.failedAssetCount;
                int totalCount = assetLoadResult.totalAssetCount;
                // Calling getClass makes a null callback fail here, before any of its fields are
                // read.
                resultCallback.getClass();
                i_2.f("asset", assetInfo);
                // The counts are nested under assetInfo, for example name plus
                // successfulAssetCount 3, failedAssetCount 1, totalAssetCount 4.
                Map assetInfoMap = x_2.P(new Pair[]{new Pair("name", assetInfo.name), new Pair("successfulAssetCount", Integer.valueOf(successfulCount)), new Pair("failedAssetCount", Integer.valueOf(failedCount)), new Pair("totalAssetCount", Integer.valueOf(totalCount))});
                Map payload = vg.y_2.L(new Pair("assetInfo", assetInfoMap));
                ((AppLoadEventBridge) resultCallback.owner).logger.log("AppController appLoaderTask didLoadAsset: " + payload, LogLevel.None, null, assetInfo.key);
                return y_2.a;
            case 3:
                ((r_2) this.target).k = obj;
                // The value is stored on the r_2 first, so it has already been recorded when mk.a
                // is thrown.
                throw new mk.a(this);
            default:
                y_2 unit = (y_2) obj;
                SessionController sessionController = (SessionController) this.target;
                // An Idle state skips the update, and the unit value is simply consumed.
                if (!(sessionController.state.k() instanceof Idle)) {
                    Object result = SessionController.update(sessionController, true, continuation);
                    // A suspended result is passed back unchanged so the caller's coroutine can
                    // resume later. Any finished result is replaced by y_2.a.
                    return result == zg.a.COROUTINE_SUSPENDED ? result : y_2.a;
                }
                return y_2.a;
        }
    }
}
