package json;

import com.google.gson.Gson;

/**
 * Turns the bank screens' objects into the JSON strings they pass between screens (and the
 * background service's path list into a preference value), and back.
 */
public class JsonConverter {

    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
