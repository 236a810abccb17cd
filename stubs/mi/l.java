// Stand-in for an obfuscated copy of Expo modules' Promise (the other build's name; hands on to PromiseHandle).
package mi;

public interface l extends PromiseHandle {
}
