// Stand-in for the language snapshot MainActivity compares across configuration changes (invented name): resource, app and system locales.
package config;

import java.util.Objects;

public final class LanguageConfig {
    public final String resourceLocales;
    public final String applicationLocales;
    public final String systemLocales;

    public LanguageConfig(String resourceLocales, String applicationLocales, String systemLocales) {
        this.resourceLocales = resourceLocales;
        this.applicationLocales = applicationLocales;
        this.systemLocales = systemLocales;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LanguageConfig)) return false;
        LanguageConfig that = (LanguageConfig) other;
        return Objects.equals(resourceLocales, that.resourceLocales)
                && Objects.equals(applicationLocales, that.applicationLocales)
                && Objects.equals(systemLocales, that.systemLocales);
    }

    @Override
    public int hashCode() {
        return Objects.hash(resourceLocales, applicationLocales, systemLocales);
    }

    @Override
    public String toString() {
        return "LanguageConfig(resourceLocales=" + resourceLocales + ", applicationLocales=" + applicationLocales
                + ", systemLocales=" + systemLocales + ")";
    }
}
