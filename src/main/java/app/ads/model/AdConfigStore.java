package app.ads.model;

import org.json.JSONObject;

/**
 * Holds the parsed ad config JSON in static fields and is never instantiated.
 */
public final class AdConfigStore {
    /**
     * Always null; shared state lives in the static fields.
     */
    public static final AdConfigStore INSTANCE = null;
    public static final Object LOCK = new Object();

    /**
     * Access is expected to go through lock.
     */
    public static JSONObject configJson;

}
