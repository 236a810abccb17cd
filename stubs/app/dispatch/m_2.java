// Stand-in for an obfuscated copy of Firebase's ComponentContainer (what a component factory builds from).
package app.dispatch;

public interface m_2 {
}
