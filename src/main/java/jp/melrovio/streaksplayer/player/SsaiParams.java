package jp.melrovio.streaksplayer.player;

public class SsaiParams {

    public String baseUrl;

    /**
     * Returns this so settings can be chained.
     */
    public SsaiParams baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;

    }

}
