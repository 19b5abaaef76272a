/*
 * Describes one playable source: URL, delivery method, optional CDN, id, playback policy, DRM key
 * systems, security level and attached metrics, ad, DVR ad and EPG data. A DRM source keeps an
 * ordered list of key systems plus a current one; setPlaybackErrorOccurs marks the current one
 * failed and selects the first unfailed one, flagging the whole source only when none remains,
 * which is the flag STRMedia.getCurrentSource checks. getDrmType and getLicenseUrl read the
 * current key system, so they follow that switch. Builder and buildUpon create and copy sources;
 * every public constructor reaches the private one.
 */
package jp.melrovio.streaksplayer.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.melrovio.streaksplayer.enums.DeliveryMethod;
import jp.melrovio.streaksplayer.enums.DrmType;

/**
 * 動画再生に使用するソースを表現するクラスです。
 */
public class STRSource implements Serializable {
	/**
	 * Values for securityLevel; NOT_SET is what the Builder and the deprecated constructors use
	 * when no level is given.
	 */
	public static final int NOT_SET = -1;
	public static final int FORCE_L3 = 3;
	public static final int FORCE_L1 = 1;
	
	private static final long serialVersionUID = 6660252772456141413L;
	/**
	 * Ordered fallback list; setPlaybackErrorOccurs searches it from index 0, and isDrm is true
	 * whenever it is non-empty.
	 */
	private final ArrayList<KeySystems> mKeySystems = new ArrayList<>();
	private boolean isPlaybackErrorOccurs = false;
	private @Nullable STRAdvertising advertising;
	private @Nullable STRMetrics mMetrics;
	private DeliveryMethod mDeliveryMethod;
	private KeySystems currentKeySystem;
	private String ssaiTrackingType; // "auto"か"client"のみ有効
	private String mCdn;
	private String mId;
	private String mVideoUrl;
	private @Nullable List<STRDVRAd> dvrAds;
	private @Nullable String epg;

	private String mPlaybackPolicy;

	@SECURITY_LEVEL
	private int securityLevel;

	/**
	 * Copies the key systems into this source's own list, but stores currentKeySystem as given
	 * without checking that it belongs to that list.
	 */
	private STRSource(
			@Nullable final String id,
			final String videoUrl,
			final String cdn,
			@Nullable final String playbackPolicy,
			final DeliveryMethod deliveryMethod,
			final ArrayList<KeySystems> keySystems,
			final KeySystems currentKeySystem,
			@SECURITY_LEVEL final int securityLevel,
			@Nullable final STRMetrics metrics,
			@Nullable final String ssaiTrackingType,
			@Nullable final STRAdvertising advertising,
			@Nullable final List<STRDVRAd> dvrAds,
			@Nullable final String epg,
			final boolean isPlaybackErrorOccurs
	) {
		this.mId = id;
		this.mVideoUrl = videoUrl;
		this.mCdn = cdn;
		this.mPlaybackPolicy = playbackPolicy;
		this.mDeliveryMethod = deliveryMethod;
		// A null keySystems list leaves the source without key systems (non-DRM).
		if (keySystems != null) {
			this.mKeySystems.addAll(keySystems);
		}
		this.currentKeySystem = currentKeySystem;
		this.securityLevel = securityLevel;
		this.mMetrics = metrics;
		this.ssaiTrackingType = ssaiTrackingType;
		this.advertising = advertising;
		this.dvrAds = dvrAds;
		this.epg = epg;
		this.isPlaybackErrorOccurs = isPlaybackErrorOccurs;
	}

	@Deprecated
	public STRSource(final String videoUrl, final String cdn, final DeliveryMethod deliveryMethod) {
		this(null, videoUrl, cdn, null, deliveryMethod, null, null, NOT_SET, null, null, null, null, null, false);
	}

	@Deprecated
	public STRSource(final String videoUrl, final String cdn, final DeliveryMethod deliveryMethod, final String licenseUrl, final DrmType drmType) {
		this(videoUrl, cdn, deliveryMethod, new KeySystems(licenseUrl, drmType));
	}

	@Deprecated
	public STRSource(final String videoUrl, final String cdn, final DeliveryMethod deliveryMethod, final ArrayList<KeySystems> keySystems) {
		// The current key system defaults to the first entry, or null when the list is null or
		// empty, which leaves the source non-DRM.
		this(null, videoUrl, cdn, null, deliveryMethod, keySystems, ((keySystems == null || keySystems.isEmpty()) ? null : keySystems.get(0)), NOT_SET, null, null, null, null, null, false);
	}

	@Deprecated
	public STRSource(final String videoUrl, final String cdn, final DeliveryMethod deliveryMethod, final KeySystems keySystems) {
		// Wraps the single key system in a one-element list, so it also becomes the current key
		// system.
		this(videoUrl, cdn, deliveryMethod, new ArrayList<KeySystems>() {{
			add(keySystems);
		}});
	}

	@Deprecated
	public STRSource(final String videoUrl, final DeliveryMethod deliveryMethod) {
		// No CDN and no key systems, so the source is non-DRM.
		this(videoUrl, null, deliveryMethod);
	}

	@Deprecated
	public STRSource(final String videoUrl, final DeliveryMethod deliveryMethod, final String licenseUrl, final DrmType drmType) {
		this(videoUrl, null, deliveryMethod, new KeySystems(licenseUrl, drmType));
	}

	@Deprecated
	public STRSource(final String videoUrl, final DeliveryMethod deliveryMethod, final ArrayList<KeySystems> keySystems) {
		this(videoUrl, null, deliveryMethod, keySystems);
	}

	@Deprecated
	public STRSource(final String videoUrl, final DeliveryMethod deliveryMethod, final KeySystems keySystems) {
		this(videoUrl, null, deliveryMethod, new ArrayList<KeySystems>() {{
			add(keySystems);
		}});
	}

	/**
	 * Source情報に追加のクエリパラメータを設定します
	 * @param query 追加するクエリパラメータ(フォーマット例：key1=foo&key2=bar)
	 */
	public void appendQueryParameter(final String query) {
		// Appends '&' plus the text as given, e.g. "v.m3u8?a=1" with "b=2" becomes
		// "v.m3u8?a=1&b=2"; the URL changes in place, which also changes STRMedia.getAssetId.
		mVideoUrl += "&" + query;
	}

	/**
	 * STRSource内のソースを変更するためにBuilderを取得します
	 *
	 * @return Builder
	 */
	public Builder buildUpon() {
		// The builder gets its own key system list, but the KeySystems objects, metrics,
		// advertising and the dvrAds list are the same instances, so their failure flags and
		// contents stay shared; the source error flag is copied too.
		Builder builder = new Builder(mVideoUrl, mDeliveryMethod).id(mId)
																.cdn(mCdn)
																.playbackPolicy(mPlaybackPolicy)
																.currentKeySystem(currentKeySystem)
																.keySystems(mKeySystems)
																.securityLevel(securityLevel)
																.metrics(mMetrics)
																.ssaiTrackingType(ssaiTrackingType)
																.advertising(advertising)
																.dvrAds(dvrAds)
																.epg(epg)
																.isPlaybackErrorOccurs(isPlaybackErrorOccurs);
		return builder;
	}

	@Nullable
	public STRAdvertising getAdvertising() { return advertising; }

	public String getCdn() {
		return mCdn;
	}

	public DeliveryMethod getDeliveryMethod() {
		return mDeliveryMethod;
	}

	/**
	 * Sourceと紐ずいたDRMタイプの取得。
	 * @return DrmTypeの返却。選択中のKeySystemが無い場合またはエラーが発生している場合はnull
	 */
	@Nullable
	public DrmType getDrmType() {
		// After a failure switch the current key system is the next unfailed one, so null comes
		// back only when there is no key system or the last one has failed.
		if (currentKeySystem == null || currentKeySystem.isPlaybackError()) return null;
		return currentKeySystem.getDrmType();
	}

	@Nullable
	public List<STRDVRAd> getDvrAds() { return dvrAds; }

	@Nullable
	public String getEpg() { return epg; }

	/**
	 * KeySystemの取得
	 *
	 * @return <b>ArrayList</b> {@link ArrayList} KeySystemのリスト
	 */
	public ArrayList<KeySystems> getKeySystem() {
		// Returns the live list; adding to it makes the source DRM and extends the fallback order.
		return mKeySystems;
	}

	/**
	 * このSourceと紐ずいたライセンスURLの取得。
	 * @return ライセンスURLを返却。選択中のKeySystemが無い場合またはエラーが発生している場合はnull
	 */
	@Nullable
	public String getLicenseUrl() {
		if (currentKeySystem == null || currentKeySystem.isPlaybackError()) return null;
		return currentKeySystem.getLicenseUrl();
	}

	@Nullable
	public STRMetrics getMetrics() {
		return this.mMetrics;
	}

	@Nullable
	public String getPlaybackPolicy() {
		return mPlaybackPolicy;
	}

	@SECURITY_LEVEL
	public int getSecurityLevel() {
		return securityLevel;
	}

	public String getSourceId() {
		return this.mId;
	}

	public String getVideoUrl() {
		return this.mVideoUrl;
	}

	public boolean isDrm() {
		// True whenever any key system exists, even if all of them have failed.
		return !mKeySystems.isEmpty();
	}

	public boolean isEqualToSource(final STRSource otherSource) {
		// Null and empty URLs count as equal; if both are empty only the delivery method decides,
		// and if exactly one is empty the result is false. Id, CDN and key systems are not
		// compared.
		if (!TextUtils.isEmpty(this.mVideoUrl) && !TextUtils.isEmpty(otherSource.getVideoUrl())) {
			if (!this.mVideoUrl.equals(otherSource.getVideoUrl())) {
				return false;
			}
		} else if (TextUtils.isEmpty(this.mVideoUrl) && !TextUtils.isEmpty(otherSource.getVideoUrl())) {
			return false;
		} else if (!TextUtils.isEmpty(this.mVideoUrl) && TextUtils.isEmpty(otherSource.getVideoUrl())) {
			return false;
		}
		if (mDeliveryMethod != otherSource.getDeliveryMethod()) return false;
		return true;
	}

	public boolean isPlaybackErrorOccurs() { return isPlaybackErrorOccurs; }

	@Nullable
	public String getSsaiTrackingType() { return ssaiTrackingType; }

	/**
	 * Only the exact lowercase strings "client" and "auto" enable tracking; null or any other
	 * value gives false.
	 */
	public boolean isSsaiTrackingEnabled() { return TextUtils.equals("client", ssaiTrackingType) || TextUtils.equals("auto", ssaiTrackingType); }

	public void setAdvertising(@Nullable final STRAdvertising advertising) { this.advertising = advertising; }

	public void setDvrAds(@Nullable final List<STRDVRAd> dvrAds) { this.dvrAds = dvrAds; }

	public void setEpg(@Nullable final String epg) { this.epg = epg; }

	public void setMetrics(@Nullable final STRMetrics metrics) {
		this.mMetrics = metrics;
	}

	/**
	 * Example with key systems [A, B], current A: passing true marks A failed, the loop finds B,
	 * makes it current and returns, leaving the source usable. A second call marks B, the loop
	 * finds none, and only then is the source flag set.
	 */
	public void setPlaybackErrorOccurs(final boolean isPlaybackErrorOccurs) {
		if (currentKeySystem != null) {
			currentKeySystem.setIsPlaybackError(isPlaybackErrorOccurs);
		}
		if (!mKeySystems.isEmpty()) {
			for (int i=0; i<mKeySystems.size(); i++) {
				KeySystems ks = mKeySystems.get(i);
				// エラーが発生していないKeySystemがあれば、それを選択して終了
				if (!ks.isPlaybackError()) {
					currentKeySystem = ks;
					return;
				}
			}
		}
		// Reached only when there are no key systems or every one has failed, so this is the
		// single point where the whole source is flagged.
		this.isPlaybackErrorOccurs = isPlaybackErrorOccurs;
	}

	/**
	 * playbackPolicyを設定します。
	 * @param playbackPolicy playbackPolicy
	 */
	public void setPlaybackPolicy(final String playbackPolicy) {
		mPlaybackPolicy = playbackPolicy;
	}

	/**
	 * セキュリティレベルの設定
	 * @param securityLevel {@link Builder#securityLevel(int)}
	 */
	public void setSecurityLevel(@SECURITY_LEVEL final int securityLevel) {
		this.securityLevel = securityLevel;
	}

	/**
	 * ソースIDの設定
	 * @param sourceId				ソースID
	 */
	@Deprecated
	public void setSourceId(String sourceId) {
		this.mId = sourceId;
	}

	public void setSsaiTrackingType(@Nullable final String ssaiTrackingType) { this.ssaiTrackingType = ssaiTrackingType; }

	/**
	 * URL and delivery method are fixed in the constructor; every other setting is optional and
	 * defaults to null, NOT_SET or false.
	 */
	public static class Builder {
		private String id = null;
		private final String videoUrl;
		private String cdn = null;
		private final DeliveryMethod deliveryMethod;
		private KeySystems currentKeySystem;
		private String ssaiTrackingType; // "auto"か"client"のみ有効
		private String playbackPolicy = null;
		private final ArrayList<KeySystems> keySystems = new ArrayList<>();
		private @STRSource.SECURITY_LEVEL int securityLevel = NOT_SET;
		private @Nullable STRMetrics metrics = null;
		private @Nullable STRAdvertising advertising;
		private @Nullable List<STRDVRAd> dvrAds;
		private @Nullable String epg;
		private boolean isPlaybackErrorOccurs = false;
		public Builder(final String videoUrl, final DeliveryMethod deliveryMethod) {
			this.videoUrl = videoUrl;
			this.deliveryMethod = deliveryMethod;
		}
		public Builder advertising(@Nullable STRAdvertising advertising) {
			this.advertising = advertising;
			return this;
		}
		public STRSource build() {
			// When no current key system was set, the first added one is used, or null for a
			// builder without key systems.
			final STRSource source = new STRSource(id, videoUrl, cdn, playbackPolicy, deliveryMethod, keySystems, currentKeySystem == null ? (keySystems.isEmpty() ? null : keySystems.get(0)) : currentKeySystem, securityLevel, metrics, ssaiTrackingType, advertising, dvrAds, epg, isPlaybackErrorOccurs);
			return source;
		}
		public Builder cdn(final String cdn) {
			this.cdn = cdn;
			return this;
		}
		public Builder currentKeySystem(KeySystems currentKeySystem) {
			this.currentKeySystem = currentKeySystem;
			return this;
		}
		public Builder id(final String id) {
			this.id = id;
			return this;
		}
		public Builder isPlaybackErrorOccurs(final boolean isPlaybackErrorOccurs) {
			this.isPlaybackErrorOccurs = isPlaybackErrorOccurs;
			return this;
		}
		/**
		 * Key systems accumulate in call order, which sets the fallback order used by
		 * setPlaybackErrorOccurs.
		 */
		public Builder keySystems(final String licenseUrl, final DrmType drmType) {
			this.keySystems.add(new KeySystems(licenseUrl, drmType));
			return this;
		}
		public Builder keySystems(final ArrayList<KeySystems> keySystems) {
			this.keySystems.addAll(keySystems);
			return this;
		}
		public Builder dvrAds(@Nullable List<STRDVRAd> dvrAds) {
			this.dvrAds = dvrAds;
			return this;
		}
		public Builder epg(@Nullable String epg) {
			this.epg = epg;
			return this;
		}
		public Builder metrics(@Nullable STRMetrics metrics) {
			this.metrics = metrics;
			return this;
		}
		public Builder playbackPolicy(final String playbackPolicy) {
			this.playbackPolicy = playbackPolicy;
			return this;
		}
		public Builder securityLevel(@STRSource.SECURITY_LEVEL final int securityLevel) {
			this.securityLevel = securityLevel;
			return this;
		}
		public Builder ssaiTrackingType(@Nullable String ssaiTrackingType) {
			this.ssaiTrackingType = ssaiTrackingType;
			return this;
		}
	}

	/**
	 * Declares no members, retention or target, so it marks security level values without
	 * restricting them.
	 */
	public @interface SECURITY_LEVEL {}
}
