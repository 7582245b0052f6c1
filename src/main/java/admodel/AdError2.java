package admodel;

/**
 * An ad load or show failure: the mediation's own code (e.g. -10005 no SDK init, -20007 nothing to
 * show) and its message. ErrorCodeMapper turns the code into an AdErrorCode.
 */
public final class AdError2 {
    public final int code;
    public final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError2(code=" + code + ", message=" + message + ")";
    }
}
