package app.startup;

import java.net.HttpURLConnection;

/**
 * Holds the connection of a cancellable request, so cancelling it can disconnect that connection.
 */
public final class CancellationHandler {
    /**
     * Null until set, so a cancel before that finds no connection to disconnect.
     */
    public HttpURLConnection connection;
}
