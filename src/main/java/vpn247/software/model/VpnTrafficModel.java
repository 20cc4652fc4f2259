/*
 * Holds traffic figures as strings: session, speed and total values for both download and upload.
 * The fields are public and start null, and the accessors only read or replace them, so any
 * formatting has to happen before values are stored.
 */
package vpn247.software.model;

public class VpnTrafficModel {

    /**
     * Download fields come first, and the upload fields mirror them in the same order: session,
     * speed, total.
     */
    public String downloadSession;
    public String downloadSpeed;
    public String downloadTotal;
    public String uploadSession;
    public String uploadSpeed;
    public String uploadTotal;

    public String getDownloadSession() {
        return downloadSession;
    }

    public String getDownloadSpeed() {
        return downloadSpeed;
    }

    public String getDownloadTotal() {
        return downloadTotal;
    }

    public String getUploadSession() {
        return uploadSession;
    }

    public String getUploadSpeed() {
        return uploadSpeed;
    }

    public String getUploadTotal() {
        return uploadTotal;
    }

    public void setDownloadSession(String downloadSession) {
        this.downloadSession = downloadSession;
    }

    public void setDownloadSpeed(String downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public void setDownloadTotal(String downloadTotal) {
        this.downloadTotal = downloadTotal;
    }

    public void setUploadSession(String uploadSession) {
        this.uploadSession = uploadSession;
    }

    public void setUploadSpeed(String uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }

    public void setUploadTotal(String uploadTotal) {
        this.uploadTotal = uploadTotal;
    }
}
