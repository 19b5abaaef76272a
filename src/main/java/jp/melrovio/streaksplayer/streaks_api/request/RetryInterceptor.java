/*
 * Retries a request up to three attempts in all, waiting one second between attempts. It does not
 * retry when the failure is a cancellation, a protocol error or a certificate problem.
 */
package jp.melrovio.streaksplayer.streaks_api.request;

import java.io.IOException;
import java.net.ProtocolException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RetryInterceptor implements Interceptor {
	
	// ============================================================
	// Field

	public static final RetryInterceptor instance = new RetryInterceptor();

	// ============================================================
	// Implementation of Interceptor

	@Override
	public final Response intercept(Interceptor.Chain chain) throws IOException {
		Response response = null;

		// 最大3回まで試行する
		for (int i = 1; i <= 3; i++) {
			try {
				Request request  = chain.request();
				response  = chain.proceed(request);
				// Any response, including one with an HTTP error status, ends the loop; only a
				// thrown exception leads to a retry.
				break;

			} catch (Exception e) {

				// キャンセルの場合はretryしない
				if ("Canceled".equalsIgnoreCase(e.getMessage())) {
					throw e;
				}

				// 証明書検証エラー、プロトコルエラーの場合はretryしない
				boolean isRetryable = true;
				if (e instanceof ProtocolException || e instanceof SSLPeerUnverifiedException
						|| (e instanceof SSLHandshakeException && (e.getCause() instanceof CertificateException))) {
					isRetryable = false;
				}

				if (!isRetryable) {
					throw e;
				}

				// Example: failures on attempts 1 and 2 are each followed by a one-second wait,
				// and a failure on attempt 3 is rethrown, so at most two seconds are spent
				// waiting.
				if (3 <= i) {
					throw e;
				}

				try {
					// 1秒待って再接続
					Thread.sleep(1 * 1000);
				} catch (InterruptedException e1) {
					// An interrupt during the wait ends retrying with an unchecked exception that
					// wraps it.
					throw new RuntimeException(e1);
				}
			}
		}
		return response;
	}
}
