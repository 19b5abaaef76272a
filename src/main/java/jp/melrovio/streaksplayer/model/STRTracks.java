/*
 * Parses a JSON object's "tracks" array with Gson into an STRTracks holding a list of immutable
 * STRTrack values, one per JSON object. Parsing runs top-down: STRTracks.parse hands each array
 * element to STRTrack.parse, which fills an STRTrack.Builder field by field and then builds.
 * buildUpon on both levels returns a builder pre-filled from existing values, so callers can copy
 * and adjust a value without touching the original.
 */
package jp.melrovio.streaksplayer.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class STRTracks extends STRApiObject implements Serializable {

    /**
     * Returns null unless the input is a JSON object. A missing or non-array "tracks" leaves the
     * builder's list null, so the result then has getTracks() returning null rather than an empty
     * list; an empty array gives an empty list.
     */
    public static STRTracks parse(JsonElement json) {
        if (json == null || !(json instanceof JsonObject)) {
            return null;
        }

        JsonObject jsonObject = json.getAsJsonObject();
        STRTracks.Builder builder = new STRTracks.Builder();

        JsonElement tracksElem = jsonObject.get("tracks");
        if (tracksElem != null && tracksElem instanceof JsonArray) {
            JsonArray array = tracksElem.getAsJsonArray();
            int arrayLength = array.size();
            List<STRTrack> trackList = new ArrayList<>();
            // Elements that STRTrack.parse rejects, such as strings or numbers, are skipped, so [
            // {...}, "x", {...} ] yields two tracks and list indexes can differ from JSON indexes.
            for (int i = 0; i < arrayLength; i++) {
                JsonElement trackElem = array.get(i);
                STRTrack track = STRTrack.parse(trackElem);
                if (track != null) {
                    trackList.add(track);
                }
            }
            builder.tracks(trackList);
        }

        return builder.build();
    }

    /**
     * May be null, as parse shows; held by reference, so getTracks returns this same list and
     * changes made through it show up here.
     */
    private final List<STRTrack> tracks;

    public STRTracks(List<STRTrack> tracks) {
        this.tracks = tracks;
    }

    /**
     * Copies each track through its own buildUpon and build, giving new STRTrack objects in a new
     * list; a null list stays null. Every element must be non-null, which parse ensures but the
     * public constructor does not check.
     */
    public STRTracks.Builder buildUpon() {
        STRTracks.Builder builder = new STRTracks.Builder();

        if (this.tracks != null) {
            int trackCount = tracks.size();
            List<STRTrack> newTrackList = new ArrayList<>();
            for (int i = 0; i < trackCount; i++) {
                newTrackList.add(tracks.get(i).buildUpon().build());
            }
            builder.tracks(newTrackList);
        }

        return builder;
    }

    /**
     * Returns the stored list itself, not a copy, and may return null.
     */
    public List<STRTrack> getTracks() {
        return tracks;
    }

    public final static class STRTrack implements Serializable {

        /**
         * Returns null for null or non-object input; any JSON object, even an empty one, yields a
         * track, with absent fields left at the Builder defaults of null and false.
         */
        public static STRTrack parse(JsonElement json) {
            if (json == null || !(json instanceof JsonObject)) {
                return null;
            }

            STRTrack.Builder builder = new STRTrack.Builder();

            JsonObject jsonObject = json.getAsJsonObject();

            // Each string field is set only when its value is a JSON primitive, so JSON null,
            // objects and arrays are ignored; values are trimmed, and a numeric id such as 3
            // becomes "3".
            JsonElement idElem = jsonObject.get("id");
            if (idElem != null && idElem instanceof JsonPrimitive) {
                builder.id(idElem.getAsString().trim());
            }

            JsonElement labelElem = jsonObject.get("label");
            if (labelElem != null && labelElem instanceof JsonPrimitive) {
                builder.label(labelElem.getAsString().trim());
            }

            JsonElement typeElem = jsonObject.get("type");
            if (typeElem != null && typeElem instanceof JsonPrimitive) {
                builder.type(typeElem.getAsString().trim());
            }

            JsonElement kindElem = jsonObject.get("kind");
            if (kindElem != null && kindElem instanceof JsonPrimitive) {
                builder.kind(kindElem.getAsString().trim());
            }

            JsonElement srcElem = jsonObject.get("src");
            if (srcElem != null && srcElem instanceof JsonPrimitive) {
                builder.src(srcElem.getAsString().trim());
            }

            JsonElement srcLangElem = jsonObject.get("srclang");
            if (srcLangElem != null && srcLangElem instanceof JsonPrimitive) {
                builder.srclang(srcLangElem.getAsString().trim());
            }

            // Gson's getAsBoolean reads a string primitive with Boolean.parseBoolean, so "TRUE"
            // gives true and any other string, such as "yes", gives false.
            JsonElement defaultElem = jsonObject.get("default");
            if (defaultElem != null && defaultElem instanceof JsonPrimitive) {
                builder.isDefault(defaultElem.getAsBoolean());
            }

            JsonElement autoselectElem = jsonObject.get("autoselect");
            if (autoselectElem != null && autoselectElem instanceof JsonPrimitive) {
                builder.autoselect(autoselectElem.getAsBoolean());
            }

            JsonElement forcedElem = jsonObject.get("forced");
            if (forcedElem != null && forcedElem instanceof JsonPrimitive) {
                builder.forced(forcedElem.getAsBoolean());
            }

            // The key must be spelled exactly "m3u8_embeded" to match the incoming JSON.
            JsonElement m3u8EmbededElem = jsonObject.get("m3u8_embeded");
            if (m3u8EmbededElem != null && m3u8EmbededElem instanceof JsonPrimitive) {
                builder.m3u8Embeded(m3u8EmbededElem.getAsBoolean());
            }

            return builder.build();
        }

        private final String id;
        private final String kind;
        private final String label;
        private final String src;
        private final String srclang;
        private final String type;
        private final boolean autoselect;
        private final boolean isDefault;
        private final boolean forced;
        private final boolean m3u8_embeded;

        /**
         * Parameter order is id, label, type, kind, src, srclang, then isDefault, autoselect,
         * forced, m3u8Embeded; it differs from the field order, and because neighbouring arguments
         * share a type, a swap in build or in a new caller compiles without any warning.
         */
        public STRTrack(String id, String label, String type, String kind, String src, String srclang, boolean isDefault, boolean autoselect, boolean forced, boolean m3u8Embeded) {
            this.id = id;
            this.label = label;
            this.type = type;
            this.kind = kind;
            this.src = src;
            this.srclang = srclang;
            this.isDefault = isDefault;
            this.autoselect = autoselect;
            this.forced = forced;
            this.m3u8_embeded = m3u8Embeded;
        }

        /**
         * Pre-fills a new Builder with every field, so calling build() on the unchanged result
         * gives a separate track with the same values.
         */
        public Builder buildUpon() {
            Builder builder = new Builder()
                    .id(this.id)
                    .label(this.label)
                    .type(this.type)
                    .kind(this.kind)
                    .src(this.src)
                    .srclang(this.srclang)
                    .isDefault(this.isDefault)
                    .autoselect(this.autoselect)
                    .forced(this.forced)
                    .m3u8Embeded(this.m3u8_embeded);

            return builder;
        }

        public String getId() {
            return id;
        }

        public String getKind() {
            return kind;
        }

        public String getLabel() {
            return label;
        }

        public String getSrc() {
            return src;
        }

        public String getSrclang() {
            return srclang;
        }

        public String getType() {
            return type;
        }

        public boolean isAutoselect() {
            return autoselect;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public boolean isForced() {
            return forced;
        }

        public boolean isM3u8_embeded() {
            return m3u8_embeded;
        }

        /**
         * Starts with all strings null and all flags false; setters return the builder for
         * chaining, and each build call creates a new track from the current values, leaving the
         * builder reusable.
         */
        public static class Builder {
            private String id;
            private String kind;
            private String label;
            private String src;
            private String srclang;
            private String type;
            private boolean autoselect;
            private boolean isDefault;
            private boolean forced;
            private boolean m3u8_embeded;

            public Builder autoselect(boolean autoselect) {
                this.autoselect = autoselect;
                return this;
            }

            public STRTrack build() {
                return new STRTrack(id, label, type, kind, src, srclang, isDefault, autoselect, forced, m3u8_embeded);
            }

            public Builder forced(boolean forced) {
                this.forced = forced;
                return this;
            }

            public Builder id(String id) {
                this.id = id;
                return this;
            }

            public Builder isDefault(boolean isDefault) {
                this.isDefault = isDefault;
                return this;
            }

            public Builder kind(String kind) {
                this.kind = kind;
                return this;
            }

            public Builder label(String label) {
                this.label = label;
                return this;
            }

            public Builder m3u8Embeded(boolean m3u8_embeded) {
                this.m3u8_embeded = m3u8_embeded;
                return this;
            }

            public Builder src(String src) {
                this.src = src;
                return this;
            }

            public Builder srclang(String srclang) {
                this.srclang = srclang;
                return this;
            }

            public Builder type(String type) {
                this.type = type;
                return this;
            }
        }
    }

    /**
     * tracks defaults to null, so build() without a tracks(...) call gives an STRTracks whose
     * getTracks() returns null; a list passed in is kept by reference.
     */
    public static final class Builder {
        private List<STRTrack> tracks;

        public STRTracks build() {
            return new STRTracks(tracks);
        }

        public Builder tracks(List<STRTrack> tracks) {
            this.tracks = tracks;
            return this;
        }
    }
}
