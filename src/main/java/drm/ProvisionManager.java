/*
 * Has one no-argument callback, onNoOp, and no other members.
 */
package drm;

public interface ProvisionManager {
    void onNoOp();
}
