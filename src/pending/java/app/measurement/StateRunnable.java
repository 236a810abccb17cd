/*
 * Runs one of three state updates, chosen by the constructor used, each acting on owner. Kind 0
 * sets a measurement context's default data-collection flag. It logs when that default was already
 * set and warns when the resulting status looks inconsistent, then notifies the owner. Kind 1 sets
 * an item's enabled flag on the main thread and tells its listener only when the flag changes.
 * Kind 2 only clears dataCollectionEnabled.
 */
package app.measurement;

import androidx.media3.ui.AspectRatioFrameLayout;

import events.Listener;
import threads.ThreadChecks;

import java.util.Objects;

public final class StateRunnable implements Runnable {
    public final Object owner;
    // Selects which of the merged behaviours run() performs.
    public final int kind;
    /**
     * The value applied when the runnable runs; the layout constructor leaves it false.
     */
    public boolean dataCollectionEnabled;

    public StateRunnable(DataCollectionOwner owner, boolean isDefaultEnabled) {
        this.kind = 0;
        this.dataCollectionEnabled = isDefaultEnabled;
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    public StateRunnable(prefetch.PrefetchHolder owner, boolean isDefaultEnabled) {
        this.kind = 1;
        this.owner = owner;
        this.dataCollectionEnabled = isDefaultEnabled;
    }

    public StateRunnable(AspectRatioFrameLayout owner) {
        this.kind = 2;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int k = kind;
        switch (k) {
            case 0: {
                DataCollectionOwner dataOwner = (DataCollectionOwner) owner;
                AppMeasurementContext measurement = (AppMeasurementContext) dataOwner.context;
                boolean wasEnabled = measurement.isDataCollectionEnabled();
                // A null default counts as false, so setting false over null still logs that the
                // state was already set.
                boolean wasDefault = measurement.defaultDataCollection != null && measurement.defaultDataCollection.booleanValue();
                boolean enabled = this.dataCollectionEnabled;
                measurement.defaultDataCollection = enabled;
                if (wasDefault == enabled) {
                    AppMeasurementContext.checkInitialized(measurement.logger);
                    measurement.logger.verboseLog.log("Default data collection state already set to", enabled);
                }
                // Both calls run after the new default is stored, so they see it. The warning
                // fires when the enabled status is unchanged from before, or when it differs from
                // the new default.
                if (measurement.isDataCollectionEnabled() == wasEnabled
                        || measurement.isDataCollectionEnabled() != (measurement.defaultDataCollection != null && measurement.defaultDataCollection.booleanValue())) {
                    AppMeasurementContext.checkInitialized(measurement.logger);
                    measurement.logger.warningLog.logWithArgs(enabled, wasEnabled, "Default data collection is different than actual status");
                }
                dataOwner.onStateChanged();
                return;
            }
            case 1: {
                prefetch.PrefetchHolder holder = (prefetch.PrefetchHolder) owner;
                boolean enabled = this.dataCollectionEnabled;
                // Throws when called off the main thread, before any change is made.
                ThreadChecks.checkMainThread();
                PrefetchItem item = (PrefetchItem) holder.item;
                boolean wasEnabled = item.enabled;
                item.enabled = enabled;
                // The listener hears only real changes; for example, setting true over true does
                // nothing beyond the assignment.
                if (wasEnabled != enabled) {
                    Listener listener = (Listener) item.target;
                    listener.onChanged(enabled);
                }
                return;
            }
            default: {
                this.dataCollectionEnabled = false;
                AspectRatioFrameLayout layout = (AspectRatioFrameLayout) owner;
                int layoutConstant = AspectRatioFrameLayout.D;
                layout.getClass();
                return;
            }
        }
    }
}
