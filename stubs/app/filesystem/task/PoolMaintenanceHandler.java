// Stand-in for expo-file-system's RequestBodyDecorator (convert is decorate: the upload body, possibly wrapped).
package app.filesystem.task;

public interface PoolMaintenanceHandler {
    zk.h0_2 convert(em.l0_2 requestBody);
}
