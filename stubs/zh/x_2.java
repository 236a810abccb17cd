// Stand-in for an obfuscated copy of kotlin-reflect's TypeSubstitution.
package zh;

public interface x_2 {
}
