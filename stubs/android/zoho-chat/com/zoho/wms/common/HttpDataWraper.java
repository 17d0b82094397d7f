// Stand-in for the Zoho SalesIQ chat SDK (not served): only the members that the changed copies
// in src/main/java/com/zoho call. There is no chat server: the connection stays DISCONNECTED.
package com.zoho.wms.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Turns maps and lists into JSON text and JSON text back into Hashtables and ArrayLists. */
public final class HttpDataWraper {
    private HttpDataWraper() {
    }

    public static String getString(Object data) {
        return String.valueOf(toJson(data));
    }

    public static Object getObject(String text) throws JSONException {
        return fromJson(new JSONTokener(text).nextValue());
    }

    private static Object toJson(Object data) {
        if (data instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) {
                try {
                    object.put(String.valueOf(e.getKey()), toJson(e.getValue()));
                } catch (JSONException ignored) {
                    // keys are strings, values are JSON values
                }
            }
            return object;
        }
        if (data instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) data) array.put(toJson(item));
            return array;
        }
        return data;
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            Hashtable<String, Object> table = new Hashtable<>();
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!object.isNull(key)) table.put(key, fromJson(object.get(key)));
            }
            return table;
        }
        if (json instanceof JSONArray) {
            ArrayList<Object> list = new ArrayList<>();
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) list.add(fromJson(array.get(i)));
            return list;
        }
        return json;
    }
}
