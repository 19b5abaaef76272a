/*
 * Reads a metrics JSON object into one STRMetrics, taking host, session, sessionExpire, pingTime
 * and session_max_age whenever each is a JSON primitive. A field that is absent or of another JSON
 * kind keeps its default. Null or non-object input returns null instead of a metrics object.
 */
package jp.melrovio.streaksplayer.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import jp.melrovio.streaksplayer.model.STRMetrics;

public class MetricsParser {
    public static STRMetrics parse(JsonElement metrics) {
        if(metrics != null && metrics instanceof JsonObject) {
            JsonObject metricsJsonObject = metrics.getAsJsonObject().getAsJsonObject();
            String host = null;
            String session = null;
            // Defaults used when a field is missing: null for the two strings and 0 for the three
            // numbers.
            long sessionExpire = 0;
            int pingTime = 0;
            int sessionMaxAge = 0;

            JsonElement hostElement = metricsJsonObject.get("host");
            if(hostElement != null && hostElement instanceof JsonPrimitive) {
                host = hostElement.getAsString();
            }
            JsonElement sessionElement = metricsJsonObject.get("session");
            if(sessionElement != null && sessionElement instanceof JsonPrimitive) {
                session = sessionElement.getAsString();
            }
            JsonElement sessionExpireElement = metricsJsonObject.get("sessionExpire");
            if(sessionExpireElement != null && sessionExpireElement instanceof JsonPrimitive) {
                // Gson also parses a string primitive here, so "sessionExpire": "3600" yields 3600
                // just as the bare number does.
                sessionExpire = sessionExpireElement.getAsLong();
            }

            JsonElement pingTimeElement = metricsJsonObject.get("pingTime");
            if(pingTimeElement != null && pingTimeElement instanceof JsonPrimitive) {
                pingTime = pingTimeElement.getAsInt();
            }

            // This key is snake_case while the others are camelCase, so the JSON must use exactly
            // these spellings.
            JsonElement sessionMaxAgeElement = metricsJsonObject.get("session_max_age");
            if(sessionMaxAgeElement != null && sessionMaxAgeElement instanceof JsonPrimitive) {
                sessionMaxAge = sessionMaxAgeElement.getAsInt();
            }

            return new STRMetrics(host, session, sessionExpire, pingTime, sessionMaxAge);
        }
        return null;
    }
    private MetricsParser() {

    }
}
