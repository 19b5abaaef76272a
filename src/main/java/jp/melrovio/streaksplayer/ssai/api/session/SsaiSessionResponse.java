package jp.melrovio.streaksplayer.ssai.api.session;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Streaks Remote Web SSAIのサーバーから返却されたセッション情報を表すモデルです。
 */
public class SsaiSessionResponse implements Serializable {
    /**
     * セッション ID
     */
    @SerializedName("id")
    public String id;

    /**
     * クエリ
     */
    @SerializedName("query")
    public String query;

    /**
     * トラッキングURL
     */
    @SerializedName("trackingUrl")
    public String trackingUrl;
}
