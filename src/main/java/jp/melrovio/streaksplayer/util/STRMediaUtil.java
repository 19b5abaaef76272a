/*
 * Builds an STRMedia from a JSON string. It parses the text into a JsonObject, copies id,
 * project_id and type (trimmed) when they are primitives, and reads ad_fields as an ordered string
 * map when it is an object. It then hands the whole top-level object to STRSourceUtil.parse for
 * the sources before building.
 */
package jp.melrovio.streaksplayer.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;

import jp.melrovio.streaksplayer.model.STRMedia;

public class STRMediaUtil {
    public static STRMedia fromJson(String json) {
        Gson gson = new Gson();
        STRMedia.Builder builder = new STRMedia.Builder();
        // The text must be a JSON object: Gson throws on malformed input, and an empty string
        // makes object null so the next line fails.
        JsonObject object = gson.fromJson(json, JsonObject.class);
        JsonElement idElement = object.get("id");
        if(idElement != null && idElement instanceof JsonPrimitive) {
            builder.id(idElement.getAsString().trim());
        }

        JsonElement projectIdElement = object.get("project_id");
        if(projectIdElement != null && projectIdElement instanceof JsonPrimitive) {
            builder.projectId(projectIdElement.getAsString().trim());
        }

        JsonElement adField = object.get("ad_fields");
        if(adField != null && adField instanceof JsonObject) {
            // LinkedHashMap keeps the ad fields in their JSON order; every value is read as a
            // String.
            Type fieldValue = new TypeToken<LinkedHashMap<String, String>>(){}.getType();
            builder.adFields(gson.fromJson(new JsonTreeReader(adField), fieldValue));
        }

        JsonElement type = object.get("type");
        if(type != null && type instanceof JsonPrimitive) {
            builder.type(type.getAsString().trim());
        }
        // Sources are parsed from the top-level object on every call, whether or not any of the
        // fields above were present.
        builder.sources(STRSourceUtil.parse(object));
        return builder.build();
    }
}
