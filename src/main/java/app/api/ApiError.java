package app.api;

/**
 * A failed request: the HTTP status code (-1 when no response came) and the error text.
 */
public final class ApiError {
    /**
     * An HTTP status, or -1 when no response came or the body could not be used.
     */
    public final int code;
    public final String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
