// Stand-in for an obfuscated host view configuration that a holder keeps beside its content view (its one caller reads no member).
package app.viewconfig;

public class ViewSettings {
}
