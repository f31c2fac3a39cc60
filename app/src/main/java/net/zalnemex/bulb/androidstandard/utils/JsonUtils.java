/*
 * Converts between Java objects and JSON text with Gson. toJson serialises any object, and both
 * public parsers go through fromJson, which parses the text and, only when its top level is an
 * object, turns it into maps, lists and plain values through the mutually recursive toMap and
 * toValue. The caseInsensitive flag is passed down every level, so nested maps are the same kind
 * of map as the root. Blank, invalid or non-object input gives an empty map instead of an
 * exception.
 */
package net.zalnemex.bulb.androidstandard.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * JSON to and from plain Java maps and lists.
 */
public class JsonUtils {

    /**
     * A new Gson with default settings is built on each call, so there is no shared state between
     * calls.
     */
    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * A JSON object as a map whose keys match in any case (the keys keep their own case), nested
     * objects likewise, arrays as lists. Null, empty or non-object text gives an empty map.
     */
    public static Map<String, Object> fromJsonToCaseInsensitiveMap(String json) {
        return fromJson(json, true);
    }

    /**
     * A JSON object as HashMaps and lists. Null, empty or non-object text gives an empty map.
     */
    public static Map<String, Object> fromJsonToHashMap(String json) {
        return fromJson(json, false);
    }

    private static Map<String, Object> fromJson(String json, boolean caseInsensitive) {
        // Whitespace-only text returns early, so the parser never sees it.
        if (json == null || json.trim().length() == 0) {
            return newMap(caseInsensitive);
        }
        try {
            JsonElement element = new JsonParser().parse(json);
            // A top-level array or primitive, such as "[1,2]", falls through to the empty map
            // below.
            if (element.isJsonObject()) {
                return toMap(element.getAsJsonObject(), caseInsensitive);
            }
        } catch (JsonParseException e) {
            // Malformed text is only logged, and the caller gets an empty map rather than an
            // error.
            e.printStackTrace();
        }
        return newMap(caseInsensitive);
    }

    private static Map<String, Object> newMap(boolean caseInsensitive) {
        if (caseInsensitive) {
            // The map is sorted ignoring case, so "Id" and "ID" are one key; a later put replaces
            // the value but keeps the first key's spelling.
            return new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);
        }
        return new HashMap<String, Object>();
    }

    private static Map<String, Object> toMap(JsonObject object, boolean caseInsensitive) {
        Map<String, Object> map = newMap(caseInsensitive);
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            // With {"Id":1,"ID":2} in case-insensitive mode, the result is one entry "Id" mapped
            // to 2; the HashMap mode keeps both.
            map.put(entry.getKey(), toValue(entry.getValue(), caseInsensitive));
        }
        return map;
    }

    private static Object toValue(JsonElement element, boolean caseInsensitive) {
        // A JSON null is stored as a Java null value, which both map kinds accept.
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            return toMap(element.getAsJsonObject(), caseInsensitive);
        }
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            List<Object> list = new ArrayList<Object>(array.size());
            for (JsonElement item : array) {
                list.add(toValue(item, caseInsensitive));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            // whole numbers stay whole, so they read back as "3", not "3.0"
            BigDecimal number = primitive.getAsBigDecimal();
            // A scale of 0 or less means a whole number: "3" and "1e3" (scale -3) become Integer 3
            // and 1000, while "3.0" has scale 1 and becomes Double 3.0.
            if (number.scale() <= 0) {
                try {
                    // longValueExact throws beyond the long range, so 10000000000000000000 falls
                    // back to a double.
                    long value = number.longValueExact();
                    // Values outside int, such as 3000000000, are returned as Long.
                    if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
                        return (int) value;
                    }
                    return value;
                } catch (ArithmeticException e) {
                    return number.doubleValue();
                }
            }
            return number.doubleValue();
        }
        // Anything left is a JSON string, returned as its text.
        return primitive.getAsString();
    }
}
