package drm;

/** A DRM session waiting for provisioning. */
public interface DrmSessionHandle {
    /** Provisioning failed; errorCode is 1 for a recoverable error and 3 otherwise. */
    void onProvisionError(Exception error, int errorCode);
}
