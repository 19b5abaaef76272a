/*
 * Fire-and-forget callback: a reply is closed unread so its connection resources are released, and
 * a failure is ignored.
 */
package jp.melrovio.streaksplayer.ssai.api;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Streaks Remote Web SSAIから返却されたレスポンスを処理しません。
 */
public class NoOpCallback implements Callback {
    /**
     * The client argument is not kept.
     */
    public NoOpCallback(SsaiApiClient client) {
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        response.close();
    }
}
