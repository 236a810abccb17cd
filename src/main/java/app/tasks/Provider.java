/*
 * Exposes a j4.d_2 instance through a single getter.
 */
package app.tasks;

public interface Provider {
  j4.d_2 getProvider();
}
