/*
 * Converts objects to and from JSON with one shared Gson; GsonToList and its alias jsonToList read
 * a JSON array element by element into a list of the given class.
 */
package cn.betatown.mobile.beitonelibrary.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String GsonString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> List<T> GsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        // The root must be a JSON array or getAsJsonArray throws; "[]" gives an empty list.
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(GSON.fromJson(element, cls));
        }
        return list;
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        return GsonToList(json, cls);
    }
}
