/*
 * Holds one playable media item: ids, type, an ordered list of candidate sources, ad fields and an
 * offline flag. Playback reads getCurrentSource, which walks the list in order and returns the
 * first non-null, error-free source with a supported delivery method. setError passes a failure to
 * a source, which either switches that source to its next key system or, once none remain, flags
 * it so getCurrentSource moves on to the next source. Only the Builder (filled directly or through
 * buildUpon) can set ref_id and type; the public constructors pass null for both.
 */
package jp.melrovio.streaksplayer.model;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.melrovio.streaksplayer.enums.DeliveryMethod;
import jp.melrovio.streaksplayer.enums.DrmType;
import jp.melrovio.streaksplayer.util.STRUtil;

public class STRMedia implements Serializable {
	public static final String TAG = "STRMedia";
	private static final long serialVersionUID = 4671919814353760652L;
	/**
	 * Insertion-ordered, so getQueryString emits pairs in the order they were first put; putting
	 * an existing key replaces its value without moving it.
	 */
	private final Map<String, String> ad_fields = new LinkedHashMap<>();
	private final ArrayList<STRSource> mSources = new ArrayList<>();
	private final String id;
	private final String ref_id;
	private final String project_id;
	private final String type;
	private boolean mIsOfflinePlay;

	/**
	 * Copies the given map and list into this object's own collections, so later changes to the
	 * caller's collections do not reach this media, while the STRSource objects inside are shared.
	 */
	private STRMedia(final String id, final String ref_id, final String project_id, final String type, final Map<String, String> adFields, final ArrayList<STRSource> sources, final boolean isOfflinePlay) {
		this.id = id;
		this.ref_id = ref_id;
		this.project_id = project_id;
		this.type = type;
		this.ad_fields.putAll(adFields);
		this.mSources.addAll(sources);
		this.mIsOfflinePlay = isOfflinePlay;
	}

	/**
	 * @param id          ソースのID
	 * @param projectId   動画のアップロード先ID
	 * @param sources     再生ソースリスト
	 * @param adFields    広告のカスタマイズに使用できる、再生中ソースの属性
	 */
	@Deprecated
	public STRMedia(final String id, final String projectId, final ArrayList<STRSource> sources, @Nullable final Map<String, String> adFields) {
		// A null adFields becomes an empty map before the copy in the private constructor; ref_id
		// and type stay null and offline play is false.
		this(id, null, projectId, null, (adFields == null ? Collections.emptyMap() : adFields), sources, false);
	}

	/**
	 * 主にMP4ファイル再生用
	 *
	 * @param url            動画のURL
	 * @param deliveryMethod 動画の配信形式
	 */
	@Deprecated
	public STRMedia(final String url, final DeliveryMethod deliveryMethod) {
		// Wraps the single URL in a one-element source list; id, project id and ad fields are left
		// unset.
		this(null, null, null, null, Collections.emptyMap(), new ArrayList<STRSource>() {{
			add(new STRSource(url, deliveryMethod));
		}}, false);
	}

	/**
	 * 主にMP4ファイル再生用
	 *
	 * @param url            動画のURL
	 * @param deliveryMethod 動画の配信形式
	 * @param licenseUrl     ライセンスURL
	 * @param drmType        対応しているDRMタイプ
	 */
	@Deprecated
	public STRMedia(final String url, final DeliveryMethod deliveryMethod, final String licenseUrl, final DrmType drmType) {
		this(null, null, null, null, Collections.emptyMap(), new ArrayList<STRSource>() {{
			add(new STRSource(url, deliveryMethod, licenseUrl, drmType));
		}}, false);
	}

	/**
	 * 再生ソースのリスト
	 * @param sources	再生ソースリスト
	 */
	@Deprecated
	public STRMedia(final ArrayList<STRSource> sources) {
		this(null, null, null, null, Collections.emptyMap(), sources, false);
	}

	@Deprecated
	public STRMedia(final STRSource source) {
		this(null, null, null, null, Collections.emptyMap(), new ArrayList<STRSource>() {
			{
				add(source);
			}
		}, false);
	}

	/**
	 * STRMedia内のソースを変更するためにBuilderを取得します
	 *
	 * @return Builder
	 */
	public Builder buildUpon() {
		// Builder.sources and Builder.adFields add into the builder's fresh collections, so the
		// new media gets its own list and map but the same STRSource instances; an error marked
		// through one media therefore shows in the other.
		return new Builder()
						   .id(this.id)
						   .refId(this.ref_id)
						   .projectId(this.project_id)
						   .type(this.type)
						   .adFields(this.ad_fields)
						   .sources(this.mSources)
						   .isOfflinePlay(this.mIsOfflinePlay);
	}

	/**
	 * MD5 of the current source's URL, so the id changes when a failure moves selection to a
	 * source with a different URL, or when appendQueryParameter alters that URL.
	 */
	public String getAssetId() {
		return STRUtil.makeMD5Hash(getCurrentSource().getVideoUrl());
	}

	/**
	 * 現在選択されている再生対象のSourceを返却します。<br>
	 * リストの先頭から順に、エラーが無く、配信形式が<br>
	 * DeliveryMethod#HLS、DeliveryMethod#MPEG_DASH、DeliveryMethod#MP4、DeliveryMethod#SMOOTH_STREAMING<br>
	 * のいずれかである最初のSourceが選択されます。<br>
	 * @return STRSource 選択中のSource(該当するSourceが1件もない場合はNull)
	 */
	public STRSource getCurrentSource() {
		// Example: for [null, failed HLS, MP4, HLS] the null and failed entries are skipped and
		// the MP4 source is returned, even though an HLS source follows it.
		for (final STRSource source : mSources) {
			if (source == null) {
				continue;
			}
			// エラーが発覚済みの場合はスキップ
			if (source.isPlaybackErrorOccurs()) {
				continue;
			}
			final DeliveryMethod deliveryMethod = source.getDeliveryMethod();
			if (deliveryMethod == DeliveryMethod.HLS || deliveryMethod == DeliveryMethod.MPEG_DASH || deliveryMethod == DeliveryMethod.MP4 || deliveryMethod == DeliveryMethod.SMOOTH_STREAMING) {
				return source;
			}
		}
		return null; // 選択すべきエラーの無いSourceが見つからなかったらNull
	}

	/**
	 * Collects, in list order, each source whose error flag is set;
	 * STRSource.setPlaybackErrorOccurs only raises that flag once no unfailed key system is left,
	 * so a source that merely switched key systems is not listed.
	 */
	public List<STRSource> getFailedSources() {
		final List<STRSource> failedSources = new ArrayList<>();
		for (final STRSource source : mSources) {
			if (!source.isPlaybackErrorOccurs()) {
				continue;
			}
			failedSources.add(source);
		}
		return failedSources;
	}

	public String getId() {
		return this.id;
	}

	public String getProjectId() {
		return this.project_id;
	}

	/**
	 * Returns null rather than an empty string when there are no fields; otherwise key=value pairs
	 * joined by '&', e.g. {a=1, b=2} gives "a=1&b=2". Keys and values are written as given, and a
	 * null value appears as the text "null".
	 */
	public String getQueryString() {
		if (ad_fields.isEmpty()) {
			return null;
		}
		final StringBuilder query = new StringBuilder();
		for (String key : ad_fields.keySet()) {
			if (query.length() > 0) {
				query.append("&");
			}
			query.append(String.format("%s=%s", key, ad_fields.get(key)));
		}
		return query.toString();
	}

	public String getRefId() {
		return this.ref_id;
	}

	/**
	 * DeliveryMethodを指定して、再生ソースを取得します
	 * @param deliveryMethod    Sourceの配信形式
	 * @return Sourceの配信形式で指定した再生ソースがある場合は該当のソース、ない場合はnull
	 */
	public STRSource getSource(final DeliveryMethod deliveryMethod) {
		// Unlike getCurrentSource, this ignores the error flag and returns the first source with
		// the given delivery method even if it has failed.
		for (final STRSource source : mSources) {
			if (deliveryMethod == source.getDeliveryMethod()) {
				return source;
			}
		}
		return null;
	}

	/**
	 * 再生ソースのリストを取得
	 * @return  リストとして定義された再生ソースのデータ
	 */
	public ArrayList<STRSource> getSources() {
		// Returns the live list, so changes made through it alter what getCurrentSource and
		// setError see.
		return this.mSources;
	}

	public String getType() {
		return this.type;
	}

	/**
	 * Only the source lists are compared, through List.equals; since STRSource does not override
	 * equals, this means the same source objects in the same order. Ids, ad fields and the offline
	 * flag are ignored.
	 */
	public boolean isEquolToMedia(final STRMedia media) {
		if (this.mSources == null && media.getSources() != null) return false;
		if (this.mSources != null && media.getSources() == null) return false;
		if (this.mSources != null && media.getSources() != null) {
			if (!this.mSources.equals(media.getSources())) return false;
		}
		return true;
	}

	public boolean isOfflinePlay() {
		return this.mIsOfflinePlay;
	}

	/**
	 * 広告動画リクエストの属性に追加するフィールドを設定
	 * @param key	属性に付加するKey
	 * @param value	属性に付加する値
	 */
	public void putAdFields(final String key, final String value) {
		this.ad_fields.put(key, value);
	}

	/**
	 * contains uses equals, here identity, so only a source object held by this media is marked;
	 * marking may just switch that source to its next key system.
	 */
	public void setError(final STRSource source) {
		if (mSources.contains(source)) {
			source.setPlaybackErrorOccurs(true);
		}
	}

	public void setIsOfflinePlay(final boolean isOfflinePlay) {
		this.mIsOfflinePlay = isOfflinePlay;
	}

	/**
	 * 新しい再生のソースリストを設定
	 * @param sources   リストとして定義された再生ソースのデータ
	 */
	@Deprecated
	public void setSources(final ArrayList<STRSource> sources) {
		// Replaces the contents in place, so a list obtained earlier from getSources sees the new
		// sources.
		mSources.clear();
		mSources.addAll(sources);
	}

	/**
	 * The fields are public, and sources and adFields accumulate: calling sources twice appends
	 * both lists rather than replacing the first.
	 */
	public static class Builder {
		public String id;
		public String ref_id;
		public String project_id;
		public String type;
		public final ArrayList<STRSource> sources = new ArrayList<>();
		public final Map<String, String> ad_fields = new LinkedHashMap<>();
		public boolean isOfflinePlay;

		/**
		 * 再生ソースのカスタム属性を設定<br>
		 * @param adFields カスタム属性名Mapに追加分のMapでaddAllします
		 */
		public Builder adFields(@Nullable final Map<String, String> adFields) {
			if (adFields != null) {
				ad_fields.putAll(adFields);
			}
			return this;
		}
		public STRMedia build() {
			// The constructor copies these collections, so the built media does not share its list
			// or map with this builder.
			return new STRMedia(id, ref_id, project_id, type, ad_fields, sources, isOfflinePlay);
		}
		public Builder id(final String id) {
			this.id = id;
			return this;
		}
		public Builder isOfflinePlay(boolean isOfflinePlay) {
			this.isOfflinePlay = isOfflinePlay;
			return this;
		}
		public Builder projectId(final String projectId) {
			this.project_id = projectId;
			return this;
		}
		public Builder refId(final String refId) {
			this.ref_id = refId;
			return this;
		}
		public Builder sources(final ArrayList<STRSource> sources) {
			this.sources.addAll(sources);
			return this;
		}
		public Builder type(final String type) {
			this.type = type;
			return this;
		}
	}
}
