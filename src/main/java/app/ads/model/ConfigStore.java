package app.ads.model;

import org.json.JSONObject;

public final class ConfigStore {
    /**
     * Always null; shared state lives in the static fields.
     */
    public static final ConfigStore instance = null;
    public static final Object lock = new Object();

    /**
     * Access is expected to go through lock.
     */
    public static JSONObject configJson;

}
