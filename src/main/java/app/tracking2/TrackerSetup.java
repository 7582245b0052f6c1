/*
 * UploadManager.UploadListener subclass that adds only a fresh EventRecordStore per instance.
 */
package app.tracking2;

import app.upload.EventRecordStore;
import app.upload.UploadManager;

public final class TrackerSetup extends UploadManager.UploadListener {
    public final EventRecordStore trackerBuilder;

    public TrackerSetup() {
        this.trackerBuilder = new EventRecordStore();
    }

}
