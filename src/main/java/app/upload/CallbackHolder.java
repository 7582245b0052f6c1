/*
 * Holds the network callback UploadManager.startUp registers, in one public field.
 */
package app.upload;

public final class CallbackHolder {
    public NetworkAvailabilityCallback callback;
}
