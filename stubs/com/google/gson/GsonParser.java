// Stand-in for the app's obfuscated copy of Gson (fromJson named a): hands on to Gson.
package com.google.gson;

import java.io.IOException;
import java.lang.reflect.Type;

public final class GsonParser {

    private final Gson gson = new Gson();

    public Object a(String json, Type type) throws IOException {
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            throw new IOException(e);
        }
    }
}
