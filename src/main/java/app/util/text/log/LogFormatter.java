package app.util.text.log;

public final class LogFormatter {
    // Starts a log line with the given prefix; callers append the rest.
    public static StringBuilder start(String prefix) {
        // Returns a new builder on every call, so callers never share one.
        return new StringBuilder(prefix);
    }
}
