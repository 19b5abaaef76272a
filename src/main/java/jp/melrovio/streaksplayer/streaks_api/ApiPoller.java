/*
 * Runs one API request immediately and, when a positive interval is set, re-posts itself on a
 * Handler so the request repeats until stop is called. start stores the settings and interval and
 * then calls reschedule. reschedule drops any pending task, cancels the in-flight call, builds the
 * requester through createRequester if needed, and issues a request with the listener from
 * createResponseListener. Subclasses supply those two factory methods and use the callbacks list
 * to send notifications. All scheduling happens on the looper of the thread that built the
 * instance, and the fields are not guarded for use from other threads.
 */
package jp.melrovio.streaksplayer.streaks_api;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.request.ApiRequest;
import jp.melrovio.streaksplayer.streaks_api.settings.StreaksApiSettings;


/**
 * APIの定期ポーリング処理<br>
 * 取得対象の設定をもとに、情報を取得する。
 * 取得リクエスト、レスポンスからの加工、コールバックへの通知を行う。<br>
 * 取得タイミングの制御、基本の通知処理は継承クラスで共有化する。<br>
 * 取得リクエストとレスポンスからの加工、コールバックへの通知は継承クラスで定義する。<br>
 * @param <T> ポーリング対象に関する設定
 * @param <V> ポーリング結果をnotifyするコールバック
 */
// 取得成功時成功通知を送信。失敗時には失敗通知を送信。
// intervalMillisの間隔で定期的に取得を行う。
// 停止時はstop()を呼び出す。
public class ApiPoller<T extends StreaksApiSettings, V extends StreaksApiCallback> {

    // ============================================================
    // Field

    //
    // ----------------------------------------
    // 定期ポーリング制御用
    // ----------------------------------------
    // コンストラクタで初期化する。
    // start()で使用。stop()で解除する。
    public final Handler handler;
    /**
     * A single Runnable instance that calls reschedule; keeping the same reference lets
     * handler.removeCallbacks find and drop the pending post.
     */
    public final Runnable pollTask;

    //
    // ----------------------------------------
    // コールバックリスト
    // ----------------------------------------
    // 登録時には必ず1度のみ追加する。
    // 取得成功時にはすべてのコールバックに通知を行う。
    public final CopyOnWriteArrayList<V> callbacks = new CopyOnWriteArrayList<>();

    //
    // ----------------------------------------
    // 情報取得API実行に必要なデータ
    // ----------------------------------------
    // requester, activeCallはstop()呼び出しでnullにする。
    // start()の呼び出しで設定されるが、同一のTracksSettingsを指定することがある。
    public T settings;
    /**
     * Built on the first reschedule and reused by every later poll; stop clears it so the next
     * start builds a fresh one.
     */
    public ApiRequest requester;
    /**
     * Holds the handle for the latest request only; it is cancelled before a new request is
     * issued, so at most one request per poller is in flight.
     */
    public ApiRequest.RequestCall activeCall;

    //
    // ----------------------------------------
    // ポーリング制御用
    // ----------------------------------------
    // ポーリング間隔。start()の引数で指定する。
    // スレッドセーフを想定しないため、volatile宣言はしない。
    public long intervalMillis;

    // ============================================================
    // Constructor

    public ApiPoller() {

        // Binds the poller to the calling thread's looper; on a thread without one, requireNonNull
        // throws NullPointerException, so the poller must be constructed on a looper thread.
        Looper looper = Looper.myLooper();
        Objects.requireNonNull(looper);

        handler = new Handler(looper);
        pollTask = this::reschedule;

        // デフォルトの定期ポーリング間隔[msec]
        intervalMillis = 30000L;
    }

    // ============================================================
    // Public Method

    /**
     * 繰り返しの情報取得処理を開始する<br>
     * 初回の取得は即時に実行する。<br>
     * @param settings リクエスト要求設定。nullの場合は何もしない。
     * @param intervalMillis 繰り返しの間隔[msec]。0以下の指定で繰り返しなし
     */
    public void start(T settings, long intervalMillis) {
        // A null settings leaves the previous settings, the interval and any pending schedule
        // untouched.
        if (Objects.isNull(settings)) {
            return;
        }
        this.settings       = settings;
        this.intervalMillis = intervalMillis;

        // Example: start(s, 30000) issues a request now and posts the next one 30 seconds later;
        // start(s, 0) or a negative value issues just one request.
        reschedule();
    }

    /**
     * 繰り返しの情報取得処理を停止。<br>
     */
    public void stop() {
        // 予約された発行処理を削除する
        handler.removeCallbacks(pollTask);

        // ポーリングを無効にする
        intervalMillis = -1;

        // 発行済みのリクエストが応答待ちの場合はキャンセルする
        if (Objects.nonNull(activeCall)) {
            // Cancelling makes the response callbacks see isCanceled and drop the result without
            // notifying anyone.
            activeCall.call.cancel();
            activeCall = null;
        }
        requester = null;
    }

    // ============================================================
    // Inner Method

    // リクエストを発行し、ポーリング間隔が設定されている場合は次回の取得を予約する。
    public final void reschedule() {
        // 予約済みの処理を破棄する
        handler.removeCallbacks(pollTask);

        // リクエストが設定されている場合は実行
        if (Objects.nonNull(settings)) {
            // 発行済みのリクエストをキャンセル
            if (Objects.nonNull(activeCall)) {
                activeCall.call.cancel();
                activeCall = null;
            }

            // リクエスターインスタンスを生成
            if (Objects.isNull(requester)) {
                requester = createRequester();
            }

            // The listener comes from the subclass; the request classes fall back to their default
            // callback when it is null.
            activeCall = requester.request(settings, createResponseListener());
        }

        // The task is posted right after the request is issued, before its response arrives, so
        // the interval is measured from the start of each request, not from its completion.
        if (0 < intervalMillis) {
            // ポーリング設定がある場合は予約設定
            handler.postDelayed(pollTask, intervalMillis);
        }
    }

    /**
     * Subclasses override this and createResponseListener; reschedule calls it only while
     * requester is null.
     */
    public ApiRequest createRequester() {
        throw null;
    }
    public ApiRequest.ResponseListener createResponseListener() {
        throw null;
    }

    // ============================================================
}
