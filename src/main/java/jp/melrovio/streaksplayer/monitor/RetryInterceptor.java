/*
 * OkHttp interceptor that tries each request up to three times, one second apart, rethrowing at
 * once on cancellation, protocol errors and certificate failures.
 */
package jp.melrovio.streaksplayer.monitor;

import java.io.IOException;
import java.net.ProtocolException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Response;
import okhttp3.Request;

/**
 * コネクションエラー時にリトライ送信するための {@link okhttp3.Interceptor}
 */
public final class RetryInterceptor implements okhttp3.Interceptor {

    public final MonitorSender sender;

    public RetryInterceptor(MonitorSender sender) {
        this.sender = sender;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = null;

        // Example: two failures then success; attempts 1 and 2 each sleep 1 s, and attempt 3
        // returns its response. A third failure is rethrown.
        for (int i = 1; i <= 3; i++) {
            try {
                response = chain.proceed(request);
                break;
            } catch (Exception e) {
                String msg = e.getMessage();
                // Cancellation is recognised only by the exception message and is never retried.
                if ("Canceled".equalsIgnoreCase(msg)) {
                    throw e;
                }
                boolean retryable = !(
                        e instanceof ProtocolException // 不正なHTTPレスポンス
                                || e instanceof SSLPeerUnverifiedException // サーバーが全く別の証明書を返してきた
                                || (e instanceof SSLHandshakeException && e.getCause() instanceof CertificateException) // 証明書のチェーンが信用出来ない
                );
                if (!retryable) {
                    throw e;
                }
                if (3 <= i) {
                    throw e;
                }
                try {
                    // The sleep blocks the OkHttp thread running this call; an interrupt is
                    // rethrown as RuntimeException.
                    Thread.sleep(1000);
                } catch (InterruptedException e2) {
                    throw new RuntimeException(e2);
                }
            }
        }

        // Non-null here, because the loop exits only by break after a success or by throwing.
        return response;
    }
}
