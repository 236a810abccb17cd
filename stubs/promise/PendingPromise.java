// Stand-in for Expo's expo.modules.kotlin.Promise under a readable name (the JS promise a legacy download settles).
package promise;

public interface PendingPromise {
}
