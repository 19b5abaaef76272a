/*
 * Holds a program guide response. parse builds a list of STREPGEvent items from the "items" array
 * and reads an optional "message" string. buildUpon and copy produce a new instance whose item
 * list is rebuilt event by event.
 */
package jp.melrovio.streaksplayer.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class STREPG extends STRApiObject implements Serializable {

    public static STREPG parse(JsonElement element) {
        // Non-object input gives null. A missing or non-array "items" leaves items null, while an
        // empty array gives an empty list. Events for which STREPGEvent.parse returns null are
        // skipped.
        if (element == null || !(element instanceof JsonObject)) {
            return null;
        }

        JsonObject jsonObjectEPG = element.getAsJsonObject();

        Builder builder = new Builder();

        JsonElement jsonElementItems = jsonObjectEPG.get("items");
        if (jsonElementItems != null && jsonElementItems instanceof JsonArray) {
            JsonArray jsonArrayItems = jsonElementItems.getAsJsonArray();
            final int size = jsonArrayItems.size();
            final List<STREPGEvent> items = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                STREPGEvent event = STREPGEvent.parse(jsonArrayItems.get(i));
                if (event != null) {
                    items.add(event);
                }
            }
            builder.items(items);
        }

        JsonElement jsonElementMessage = jsonObjectEPG.get("message");
        if (jsonElementMessage != null && jsonElementMessage instanceof JsonPrimitive) {
            builder.message(jsonElementMessage.getAsString());
        }

        return builder.build();
    }

    private final List<STREPGEvent> items;

    private final String message;

    public STREPG(List<STREPGEvent> items, String message) {
        this.items = items;
        this.message = message;
    }

    public Builder buildUpon() {
        Builder builder = new Builder()
                .message(this.message);
        // A null list stays null in the result. Null entries are dropped, and each remaining event
        // is replaced by the result of its own buildUpon().build().
        if (this.items != null) {
            final int size = this.items.size();
            final List<STREPGEvent> items = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                final STREPGEvent item = this.items.get(i);
                if (item != null) {
                    items.add(item.buildUpon().build());
                }
            }
            builder.items(items);
        }
        return builder;
    }

    public STREPG copy() {
        return buildUpon().build();
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this instance.
     */
    public List<STREPGEvent> getItems() {
        return items;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Prints only the item count followed by the suffix 件, or null when there is no list.
        return "STREPG{" +
                "items=" + (items == null ? null : (items.size() + "件")) +
                ", message='" + message + '\'' +
                '}';
    }

    public static class Builder {

        private List<STREPGEvent> items;

        private String message;

        public Builder() {
        }

        public STREPG build() {
            return new STREPG(items, message);
        }

        public Builder items(List<STREPGEvent> items) {
            this.items = items;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }
    }
}
