/*
 * Holds live stream information parsed from a JSON object. parse fills a Builder with the trimmed
 * "id", "ref_id" and "epg_id" strings. When "preview_image" is an object, it also adds a
 * PreviewImage parsed by the nested class. Every field is final, so changes go through buildUpon,
 * which returns a Builder preset with the current values, followed by build. PreviewImage repeats
 * the same parse, Builder and buildUpon pattern for its single "src" value.
 */
package jp.melrovio.streaksplayer.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.Serializable;

public class STRLiveInfo extends STRApiObject implements Serializable {

    /**
     * Returns null for null or non-object input. Each string is trimmed, so " live01 " becomes
     * "live01", and a numeric value such as 123 is read as the string "123". A missing or
     * non-primitive key leaves its field null.
     */
    public static STRLiveInfo parse(JsonElement element) {
        if (element == null || !(element instanceof JsonObject)) {
            return null;
        }

        Builder builder = new Builder();

        JsonObject jsonObjectInfo = element.getAsJsonObject();

        // id が存在
        JsonElement jsonElementId = jsonObjectInfo.get("id");
        if (jsonElementId != null && jsonElementId instanceof JsonPrimitive) {
            builder.id(jsonElementId.getAsString().trim());
        }

        // ref_id が存在
        JsonElement jsonElementRefId = jsonObjectInfo.get("ref_id");
        if (jsonElementRefId != null && jsonElementRefId instanceof JsonPrimitive) {
            builder.refId(jsonElementRefId.getAsString().trim());
        }

        // epg_id が存在
        JsonElement jsonElementEPGId = jsonObjectInfo.get("epg_id");
        if (jsonElementEPGId != null && jsonElementEPGId instanceof JsonPrimitive) {
            builder.epgId(jsonElementEPGId.getAsString().trim());
        }

        // preview_image が存在
        JsonElement jsonElementPreviewImage = jsonObjectInfo.get("preview_image");
        // A preview_image that is a string, array or JSON null is ignored, leaving previewImage
        // null.
        if (jsonElementPreviewImage != null && jsonElementPreviewImage instanceof JsonObject) {
            builder.previewImage(PreviewImage.parse(jsonElementPreviewImage));
        }

        return builder.build();
    }

    private final String id;

    private final PreviewImage previewImage;

    private final String refId;

    private final String epgId;

    public STRLiveInfo(String id, String refId, String epgId, PreviewImage previewImage) {
        this.id = id;
        this.refId = refId;
        this.epgId = epgId;
        this.previewImage = previewImage;
    }

    /**
     * The new Builder receives the same PreviewImage reference rather than a rebuilt one.
     */
    public Builder buildUpon() {
        return new Builder()
                .id(this.id)
                .refId(this.refId)
                .epgId(this.epgId)
                .previewImage(this.previewImage);
    }

    public String getEpgId() {
        return epgId;
    }

    public String getId() {
        return id;
    }

    public PreviewImage getPreviewImage() {
        return previewImage;
    }

    public String getRefId() {
        return refId;
    }

    @Override
    public String toString() {
        return "STRLiveInfo{" +
                "id='" + id + '\'' +
                ", refId='" + refId + '\'' +
                ", epgId='" + epgId + '\'' +
                ", previewImage=" + previewImage +
                '}';
    }

    /**
     * Fields are public and start as null. Each setter returns the Builder so calls can be
     * chained, and build can be called repeatedly to create separate instances.
     */
    public static class Builder {

        public String id;

        public String refId;

        public String epgId;

        public PreviewImage previewImage;

        public Builder() {
        }

        public STRLiveInfo build() {
            return new STRLiveInfo(
                    this.id,
                    this.refId,
                    this.epgId,
                    this.previewImage);
        }

        public Builder epgId(String epgId) {
            this.epgId = epgId;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder previewImage(PreviewImage previewImage) {
            this.previewImage = previewImage;
            return this;
        }

        public Builder refId(String refId) {
            this.refId = refId;
            return this;
        }
    }

    public static class PreviewImage implements Serializable {

        /**
         * Follows the same null rules as the outer parse, and trims src in the same way. An object
         * without a primitive "src" yields a PreviewImage whose src is null.
         */
        public static PreviewImage parse(JsonElement element) {
            if (element == null || !(element instanceof JsonObject)) {
                return null;
            }

            Builder builder = new Builder();

            JsonObject jsonObjectPreviewImage = element.getAsJsonObject();
            JsonElement jsonElementSrc = jsonObjectPreviewImage.get("src");
            if (jsonElementSrc != null && jsonElementSrc instanceof JsonPrimitive) {
                builder.src(jsonElementSrc.getAsString().trim());
            }

            return builder.build();
        }

        public final String src;

        public PreviewImage(String src) {
            this.src = src;
        }

        public Builder buildUpon() {
            return new Builder()
                    .src(this.src);
        }

        public String getSrc() {
            return src;
        }

        @Override
        public String toString() {
            return "PreviewImage{" +
                    "src='" + src + '\'' +
                    '}';
        }

        public static class Builder {

            public String src;

            public Builder() {
            }

            public PreviewImage build() {
                return new PreviewImage(this.src);
            }

            public Builder src(String src) {
                this.src = src;
                return this;
            }
        }
    }
}
