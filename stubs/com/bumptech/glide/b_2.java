// Stand-in for an obfuscated copy of Glide's Glide: wraps the real one; registry builds its Registry from the given modules as Glide's RegistryFactory does.
package com.bumptech.glide;

import java.util.List;

import com.bumptech.glide.module.GlideModule;

public final class b_2 {
    public final Glide real;

    public b_2(Glide real) {
        this.real = real;
    }

    @SuppressWarnings("unchecked")
    public Registry registry(List<?> manifestModules) {
        return RegistryFactory.createAndInitRegistry(real, (List<GlideModule>) manifestModules, null);
    }
}
