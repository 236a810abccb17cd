/*
 * Wraps one boolean entry in the owner's SharedPreferences, keyed by the string given at
 * construction. setValue writes it asynchronously with apply and records the new value in success.
 */
package app.measurement;

import android.content.SharedPreferences;

import checks.Preconditions;

public final class BooleanPreference {
    public final boolean defaultValue;
    public final String value;
    public boolean loaded;
    public boolean success;
    public final PreferenceOwner location;

    /**
     * The key must be non-null; it is kept in value and used as the preference key on every write.
     */
    public BooleanPreference(PreferenceOwner location, String str, boolean z) {
        this.location = location;
        Preconditions.checkNotNull(str);
        this.value = str;
        this.defaultValue = z;
    }

    public final void setValue(boolean value) {
        PreferenceOwner owner = location;
        SharedPreferences sp = owner.getSharedPreferences();
        SharedPreferences.Editor ed = sp.edit();
        ed.putBoolean(this.value, value);
        ed.apply();
        success = value;
    }
}
