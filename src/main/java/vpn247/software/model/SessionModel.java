/*
 * Records one connection session: the addresses and locations involved, device info, timing,
 * traffic totals, status and retry data, a reason and rating, and log text. It is a plain mutable
 * holder with public fields and matching accessors, and its only logic lies in the defaults. The
 * session id starts as the creation time in milliseconds, written as a string, and getLog turns a
 * null log into an empty string.
 */
package vpn247.software.model;

public class SessionModel {
    public String userIp = "";
    public String serverIp = "";
    public String deviceInfo = "";
    /**
     * Fixed when the object is built, from System.currentTimeMillis(); sessions built in the same
     * millisecond get the same id unless setSessionId changes one of them.
     */
    public String sessionId = "" + System.currentTimeMillis();
    /**
     * Numeric fields start at 0 and hold only what callers set; createDate is separate from the
     * timestamp in sessionId.
     */
    public long createDate;
    public long startTime;
    public long endTime;
    public long totalDownload;
    public long totalUpload;
    public long connectedTime;
    public int type;
    public int status;
    public int retryCount;
    public int reason;
    public String reasonDetail;
    public int point;
    public float rating;
    public String serverLocation = "";
    public String userLocation = "";
    public String log="";
    /**
     * Unlike the other fields, group is private, so it can be reached only through getGroup and
     * setGroup.
     */
    private String group = "";

    public long getConnectedTime() {
        return connectedTime;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getGroup() {
        return group;
    }

    /**
     * log can still be set to null through setLog or the public field, so this returns "" in that
     * case; getReasonDetail has no such guard.
     */
    public String getLog() {
        return log==null?"":log;
    }

    public int getPoint() {
        return point;
    }

    public float getRating() {
        return rating;
    }

    public int getReason() {
        return reason;
    }

    public String getReasonDetail() {
        return reasonDetail;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getServerIp() {
        return serverIp;
    }

    public String getServerLocation() {
        return serverLocation;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public long getTotalDownload() {
        return totalDownload;
    }

    public long getTotalUpload() {
        return totalUpload;
    }

    public int getType() {
        return type;
    }

    public String getUserIp() {
        return userIp;
    }

    public String getUserLocation() {
        return userLocation;
    }

    public void setConnectedTime(long connectedTime) {
        this.connectedTime = connectedTime;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public void setReasonDetail(String reasonDetail) {
        this.reasonDetail = reasonDetail;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setServerLocation(String serverLocation) {
        this.serverLocation = serverLocation;
    }

    /**
     * Replaces the timestamp default; nothing here checks that ids are unique.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalDownload(long totalDownload) {
        this.totalDownload = totalDownload;
    }

    public void setTotalUpload(long totalUpload) {
        this.totalUpload = totalUpload;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }

    public void setUserLocation(String userLocation) {
        this.userLocation = userLocation;
    }
}
