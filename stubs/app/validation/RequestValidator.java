// Stand-in for an obfuscated library interface that looks a value up by two keys (null when there is none).
package app.validation;

public interface RequestValidator {
    String lookup(String key, String other);
}
