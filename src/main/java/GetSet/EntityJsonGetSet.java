/*
 * Converts entities to and from JSON through a single Gson built lazily on first use and then
 * reused. That Gson maps camelCase field names to lower_case_with_underscores keys, handles Date
 * with DateTypeAdapter, and writes Spanned values as HTML strings. Entities go out either as a
 * JSON string or as an org.json JSONObject parsed from that string. Coming back, a JSONObject is
 * first turned into a string and then read through the same string path.
 */
package GetSet;

import android.text.Html;
import android.text.Spanned;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.bind.DateTypeAdapter;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class EntityJsonGetSet {

    private static Gson gson;
    /**
     * Builds the Gson only while the static field is still null, so every conversion shares the
     * same adapters and naming policy.
     */
    private static Gson getGson(){
        if(gson == null){
            gson = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .registerTypeAdapter(Date.class, new DateTypeAdapter())
                    // Spanned fields (KanjiModel) go as HTML; fromHtml reads the closing paragraph back as line breaks, cut here.
                    .registerTypeAdapter(Spanned.class, (JsonSerializer<Spanned>) (src, type, context) -> new JsonPrimitive(Html.toHtml(src)))
                    .registerTypeAdapter(Spanned.class, (JsonDeserializer<Spanned>) (json, type, context) -> {
                        // The loop below moves end back past each trailing '\n'. For "abc\n\n",
                        // length 5 becomes end 3, giving "abc". Empty text leaves end at 0 and
                        // returns an empty sequence.
                        Spanned text = Html.fromHtml(json.getAsString());
                        int end = text.length();
                        while (end > 0 && text.charAt(end - 1) == '\n') end--;
                        return (Spanned) text.subSequence(0, end);
                    })
                    .create();
        }

        return gson;
    }

    public static <Entity>String entityToJsonString(Entity entity){
        return getGson().toJson(entity);
    }

    /**
     * Serializes to a string and then parses it with org.json. If that parse throws JSONException,
     * the trace is printed and null is returned, so callers must check for null.
     */
    public static <Entity>JSONObject entityToJsonObject(Entity entity){
        JSONObject jsonObject;
        String jsonString = entityToJsonString(entity);
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            jsonObject = null;
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Goes through jsonObject.toString(), so a null jsonObject throws NullPointerException here.
     */
    public static <Entity>Entity jsonObjectToEntity(JSONObject jsonObject, Class<Entity> entityClass){
        return jsonStringToEntity(jsonObject.toString(), entityClass);
    }

    /**
     * Parses the text into a Gson tree before binding it to entityClass. Malformed text throws
     * Gson's unchecked parse exception rather than returning null.
     */
    public static <Entity>Entity jsonStringToEntity(String json, Class<Entity> entityClass){
        return getGson().fromJson(new JsonParser().parse(json), entityClass);
    }
}
