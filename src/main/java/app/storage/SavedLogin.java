/*
 * Holds an email and password pair. The one-argument constructor sets password to the empty
 * string, and equals and hashCode use both fields.
 */
package app.storage;

import future.ConstantsMap;
import jl.Intrinsics;

public final class SavedLogin {

    public final String email;

    public final String password;

    public SavedLogin(String email) {
        this.email = email;
        // Used when only an email is known; a restored login then still has a non-null password.
        this.password = "";
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPassword() {
        return this.password;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SavedLogin)) {
            return false;
        }
        SavedLogin savedLogin = (SavedLogin) other;
        return Intrinsics.areEqual(this.email, savedLogin.email) && Intrinsics.areEqual(this.password, savedLogin.password);
    }

    public final int hashCode() {
        // Calls hashCode on both fields directly, so a null email throws a NullPointerException
        // here even though no constructor checks it.
        return this.password.hashCode() + (this.email.hashCode() * 31);
    }

    public final String toString() {
        return ConstantsMap.concat("SavedLogin(email=", this.email, ", password=", this.password, ")");
    }

    public SavedLogin(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
