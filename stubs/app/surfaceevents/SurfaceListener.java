// Stand-in for a player's SurfaceHolder.Callback: told when the bound surface is created, changed or destroyed.
package app.surfaceevents;

import android.view.SurfaceHolder;

public interface SurfaceListener extends SurfaceHolder.Callback {
}
