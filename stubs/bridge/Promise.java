// Stand-in for React Native's Promise under a recovered name, the real bridge interface.
package bridge;

public interface Promise extends com.facebook.react.bridge.Promise {
}
