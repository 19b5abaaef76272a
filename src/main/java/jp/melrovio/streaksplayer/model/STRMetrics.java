/*
 * Holds the metrics-server settings attached to a source: server host, session id, session expiry,
 * ping interval and maximum session age. Values are fixed at construction, with no setters, and
 * exposed through getters; toString prints all five fields.
 */
package jp.melrovio.streaksplayer.model;

import java.io.Serializable;

/**
 * 再生中コンテンツのメトリクス情報を表現・保持するクラスです
 */
public class STRMetrics implements Serializable {
	private static final long serialVersionUID = 343219081907523419L;
	private String host;
	private String session;
	private long sessionExpire;
	private int pingTime;
	private int sessionMaxAge;

	/**
	 * Nothing is validated: null host or session and zero or negative times are stored as passed.
	 */
	public STRMetrics(final String host, final String session, final long sessionExpire, final int pingTime, final int sessionMaxAge) {
		this.host = host;
		this.session = session;
		this.sessionExpire = sessionExpire;
		this.pingTime = pingTime;
		this.sessionMaxAge = sessionMaxAge;
	}

	/**
	 *
	 * @return メトリクス用サーバーのホスト
	 */
	public String getHost() {
		return this.host;
	}

	/**
	 *
	 * @return pingを送信する間隔
	 */
	public int getPingTime() {
		return this.pingTime;
	}

	/**
	 * 再生中動画のメトリクスセッションID
	 * @return メトリクスセッションID
	 */
	public String getSession() {
		return this.session;
	}

	/**
	 * @return メトリクスセッションIDの有効期限
	 */
	public long getSessionExpire() {
		return this.sessionExpire;
	}

	/**
	 * @return セッションの最大有効時間
	 */
	public int getSessionMaxAge() {
		return this.sessionMaxAge;
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("STRMetrics{");
		stringBuilder.append("host='").append(host).append('\'');
		stringBuilder.append(", session='").append(session).append('\'');
		stringBuilder.append(", sessionExpire=").append(sessionExpire);
		stringBuilder.append(", pingTime=").append(pingTime);
		stringBuilder.append(", sessionMaxAge=").append(sessionMaxAge);
		stringBuilder.append('}');
		return stringBuilder.toString();
	}
}
