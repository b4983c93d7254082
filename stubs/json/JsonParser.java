// Stand-in for the app's obfuscated copy of Gson (fromJson named a): hands on to Gson.
package json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Parses JSON text into the given type with Gson, a parse failure as an IOException.
 */
public final class JsonParser {

    private final Gson gson = new Gson();

    public Object a(String json, Type type) throws IOException {
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            throw new IOException(e);
        }
    }
}
