/*
 * Turns one JSON object from a Gson tree into an immutable program guide event, with a nested
 * CustomData record of free-text program details and a separate Scte35Info record of integer and
 * flag values. Each parse method walks a fixed list of keys, skips any key that is absent or of
 * the wrong JSON kind, trims string values, and feeds the values into a mutable Builder whose
 * build call runs the all-field constructor. The three time strings of an event are also converted
 * to epoch milliseconds through the shared static format1, which is locked around each parse
 * because SimpleDateFormat keeps state between calls. buildUpon goes the other way, loading a
 * fresh Builder from an existing instance so that a changed copy can be made.
 */
package jp.melrovio.streaksplayer.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 	Electronic Program Guide event object
 */
public class STREPGEvent extends STRApiObject implements Serializable
{
	/**
	 * Fixed value so that serialized events stay readable while the field layout is unchanged;
	 * changing it makes Java serialization reject older streams with InvalidClassException.
	 */
	private static final long serialVersionUID = 343219211907523433L;
	
	/**
	 * The 'T' and 'Z' are quoted literals, so the text carries no zone of its own and the zone
	 * comes only from the static block below; a string with an offset such as +09:00 instead of Z
	 * fails to parse. The formatter is public and shared, so any other caller must synchronize on
	 * it the same way parse does.
	 */
	public static final SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
	static{
        // Without this the strings would be read in the JVM default zone; in a zone nine hours
        // ahead of GMT every millisecond value would come out 32,400,000 smaller.
        format1.setTimeZone(TimeZone.getTimeZone("GMT"));
	}

	/**
	 * String fields hold the trimmed JSON text, or null when parse found the key missing or not a
	 * primitive.
	 */
	private final String title;
	private final CustomData custom_data;
	private final String updated_at;
	private final String created_at;
	private final String date;
	private final String duration;
	private final String event_id;
	/**
	 * 	yyyy-MM-dd’T’HH:mm:ss.SSS’Z’, GMT
	 */
	private final String start_at;
	/**
	 * Flag fields are false when the key was missing, since the builder starts them at false.
	 */
	private final boolean suspend_flag;
	private final String unique_program_id;
	private final boolean catchup_flag;
	private final boolean startover_flag;
	private final boolean archive_allowed_flag;
	private final boolean web_delivery_allowed_flag;
	private final boolean early_terminated_flag;
	private final boolean no_regional_blackout_flag;
	private final String archived_media_id;
	/**
	 * 	yyyy-MM-dd’T’HH:mm:ss.SSS’Z’, GMT
	 */
	private final String archived_media_start_date;
	/**
	 * 	yyyy-MM-dd’T’HH:mm:ss.SSS’Z’, GMT
	 */
	private final String archived_media_end_date;
	
	/**
	 * Epoch milliseconds of start_at, or 0 when the key was missing or its text did not match
	 * format1, so 0 stands both for "unknown" and for the epoch instant itself.
	 */
	private final long startAtMs;
	/**
	 * Same rule as startAtMs, derived from archived_media_start_date.
	 */
	private final long archivedMediaStartDateMs;
	/**
	 * Same rule as startAtMs, derived from archived_media_end_date.
	 */
	private final long archivedMediaEndDateMs;

	/**
	 * Reads each known key independently, so a bad or missing value for one key never stops the
	 * others from being read; unknown keys are ignored.
	 */
	public static STREPGEvent parse(JsonElement element){
		// Returns null for a null reference, for JsonNull, and for arrays or primitives; only a
		// JSON object yields an event.
		if(element==null||!(element instanceof JsonObject)){
			return null;
		}
		
		// The builder starts with null strings, false flags and 0 milliseconds, and each skipped
		// key leaves its default in place.
		Builder builder = new Builder();
		JsonObject obj = element.getAsJsonObject();
		{
			final JsonElement item = obj.get("title");
			// JsonNull, arrays and objects fail the instanceof test and are skipped, so {"title":
			// null} leaves the title null; a number primitive is accepted and read as its text, so
			// 42 becomes "42", and trim turns " News " into "News".
			if(item!=null&&item instanceof JsonPrimitive){
				builder.title(item.getAsString().trim());
			}
		}
		{
			final JsonElement item = obj.get("custom_data");
			if(item!=null&&item instanceof JsonObject){
				// Only a JSON object reaches CustomData.parse here, so the custom data is either a
				// parsed record or left null.
				builder.customData(CustomData.parse(item));
			}
		}
		{
			final JsonElement item = obj.get("updated_at");
			if(item!=null&&item instanceof JsonPrimitive){
				builder.updatedAt(item.getAsString().trim());
			}
		}
		{
			final JsonElement item = obj.get("created_at");
			if(item!=null&&item instanceof JsonPrimitive){
				builder.createdAt(item.getAsString().trim());
			}
		}
		{
			final JsonElement item = obj.get("date");
			if(item!=null&&item instanceof JsonPrimitive){
				builder.date(item.getAsString().trim());
			}
		}
		{
			final JsonElement item = obj.get("duration");
			if(item!=null&&item instanceof JsonPrimitive){
				builder.duration(item.getAsString().trim());
			}
		}
		{
			final JsonElement item = obj.get("event_id");
			if(item!=null&&item instanceof JsonPrimitive){
				builder.eventId(item.getAsString().trim());
			}
		}
		{
			final JsonElement item = obj.get("start_at");
			if(item!=null&&item instanceof JsonPrimitive){
				// The raw text is stored before the conversion is tried, so getStartAt can return
				// text while getStartAtMs still returns 0.
				String time = item.getAsString().trim();
				builder.startAt(time);
				
				try{
					// Locking on format1 keeps two threads from interleaving inside the one shared
					// SimpleDateFormat; for example, text one and a half seconds after the epoch
					// in this pattern yields 1500.
					synchronized(format1){ builder.startAtMs(format1.parse(time).getTime()); }
				}catch(Exception e){
					// invalid value, stays 0
				}
			}
		}
		{
			final JsonElement item = obj.get("suspend_flag");
			if(item!=null&&item instanceof JsonPrimitive){
				// getAsBoolean gives true for JSON true; for a string primitive it parses the text
				// case-insensitively, so "TRUE" gives true and "yes" gives false.
				builder.suspendFlag(item.getAsBoolean());
			}
		}{
			final JsonElement item = obj.get("unique_program_id");
			if(item!=null&&item instanceof JsonPrimitive){
				builder.uniqueProgramId(item.getAsString().trim());
			}
		}{
			final JsonElement item = obj.get("catchup_flag");
			if(item!=null&&item instanceof JsonPrimitive){
				builder.catchupFlag(item.getAsBoolean());
			}
		}{
			final JsonElement item = obj.get("startover_flag");
			if(item!=null&&item instanceof JsonPrimitive){
				builder.startoverFlag(item.getAsBoolean());
			}
		}{
			final JsonElement item = obj.get("archive_allowed_flag");
			if(item!=null&&item instanceof JsonPrimitive){
				builder.archiveAllowedFlag(item.getAsBoolean());
			}
		}{
			final JsonElement item = obj.get("web_delivery_allowed_flag");
			if(item!=null&&item instanceof JsonPrimitive){
				builder.webDeliveryAllowedFlag(item.getAsBoolean());
			}
		}{
			final JsonElement item = obj.get("early_terminated_flag");
			if(item!=null&&item instanceof JsonPrimitive){
				builder.earlyTerminatedFlag(item.getAsBoolean());
			}
		}{
			final JsonElement item = obj.get("no_regional_blackout_flag");
			if(item!=null&&item instanceof JsonPrimitive){
				builder.noRegionalBlackoutFlag(item.getAsBoolean());
			}
		}{
			final JsonElement item = obj.get("archived_media_id");
			if(item!=null&&item instanceof JsonPrimitive){
				builder.archivedMediaId(item.getAsString().trim());
			}
		}{
			final JsonElement item = obj.get("archived_media_start_date");
			if(item!=null&&item instanceof JsonPrimitive){
				// Kept as raw text before conversion for the same reason as start_at.
				String time = item.getAsString().trim();
				builder.archivedMediaStartDate(time);
				
				try{
					// Same lock on the shared formatter as for start_at.
					synchronized(format1){ builder.archivedMediaStartDateMs(format1.parse(time).getTime()); }
				}catch(Exception e){
					// invalid value, stays 0
				}
			}
		}{
			final JsonElement item = obj.get("archived_media_end_date");
			if(item!=null&&item instanceof JsonPrimitive){
				String time = item.getAsString().trim();
				builder.archivedMediaEndDate(time);

				try{
					// Same lock on the shared formatter as for start_at.
					synchronized(format1){ builder.archivedMediaEndDateMs(format1.parse(time).getTime()); }
				}catch(Exception e){
					// invalid value, stays 0
				}
			}
		}
		
		// The builder always yields an event here, so a null result from parse comes only from the
		// input check at the top.
		return builder.build();
	}
	
	/**
	 * Stores every value as given with no checks; the millisecond values are not derived from the
	 * strings here, so code that calls this directly must keep each string and its millisecond
	 * value in agreement itself.
	 */
	public STREPGEvent(String title, CustomData custom_data, String updated_at, String created_at, String date, String duration, String event_id, String start_at, boolean suspend_flag, String unique_program_id, boolean catchup_flag, boolean startover_flag, boolean archive_allowed_flag, boolean web_delivery_allowed_flag, boolean early_terminated_flag, boolean no_regional_blackout_flag, String archived_media_id, String archived_media_start_date, String archived_media_end_date, long startAtMs, long archivedMediaStartDateMs, long archivedMediaEndDateMs) {
		super();
		this.title = title;
		this.custom_data = custom_data;
		this.updated_at = updated_at;
		this.created_at = created_at;
		this.date = date;
		this.duration = duration;
		this.event_id = event_id;
		this.start_at = start_at;
		this.suspend_flag = suspend_flag;
		this.unique_program_id = unique_program_id;
		this.catchup_flag = catchup_flag;
		this.startover_flag = startover_flag;
		this.archive_allowed_flag = archive_allowed_flag;
		this.web_delivery_allowed_flag = web_delivery_allowed_flag;
		this.early_terminated_flag = early_terminated_flag;
		this.no_regional_blackout_flag = no_regional_blackout_flag;
		this.archived_media_id = archived_media_id;
		this.archived_media_start_date = archived_media_start_date;
		this.archived_media_end_date = archived_media_end_date;
		this.startAtMs = startAtMs;
		this.archivedMediaStartDateMs = archivedMediaStartDateMs;
		this.archivedMediaEndDateMs = archivedMediaEndDateMs;
	}

	/**
	 * Static accessor for the serialization constant; it does not depend on any instance.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
	/**
	 * Copies every field, including the three millisecond values, so build on the returned builder
	 * reproduces an event that equals this one until a setter changes something.
	 */
	public Builder buildUpon(){
		Builder builder = new Builder()
				.title(title)
				.updatedAt(updated_at)
				.createdAt(created_at)
				.date(date)
				.duration(duration)
				.eventId(event_id)
				.startAt(start_at)
				.suspendFlag(suspend_flag)
				.uniqueProgramId(unique_program_id)
				.catchupFlag(catchup_flag)
				.startoverFlag(startover_flag)
				.archiveAllowedFlag(archive_allowed_flag)
				.webDeliveryAllowedFlag(web_delivery_allowed_flag)
				.earlyTerminatedFlag(early_terminated_flag)
				.noRegionalBlackoutFlag(no_regional_blackout_flag)
				.archivedMediaId(archived_media_id)
				.archivedMediaStartDate(archived_media_start_date)
				.archivedMediaEndDate(archived_media_end_date)
				.startAtMs(startAtMs)
				.archivedMediaStartDateMs(archivedMediaStartDateMs)
				.archivedMediaEndDateMs(archivedMediaEndDateMs);
		
		// CustomData is rebuilt through its own builder so the new event gets its own CustomData
		// instance; null stays null because the builder default is null.
		if(custom_data!=null){
			builder.customData(custom_data.buildUpon().build());
		}
		
		return builder;
	}

	/**
	 * Equality looks only at the title, event id, unique program id, archived media id and the
	 * three millisecond values; flags, custom data, raw date strings, date, duration and the
	 * created and updated times are ignored, so two events differing only in catchup_flag are
	 * equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// getClass rather than instanceof means an instance of a subclass is never equal to a
		// plain STREPGEvent.
		if (o == null || getClass() != o.getClass()) return false;
		
		STREPGEvent epgEvent = (STREPGEvent) o;
		
		// The long comparisons run first because they are cheap and rule out most unequal pairs.
		if (startAtMs != epgEvent.startAtMs) return false;
		if (archivedMediaStartDateMs != epgEvent.archivedMediaStartDateMs) return false;
		if (archivedMediaEndDateMs != epgEvent.archivedMediaEndDateMs) return false;
		// Two null titles count as equal; a null and a non-null title do not.
		if (title != null ? !title.equals(epgEvent.title) : epgEvent.title != null)
			return false;
		if (event_id != null ? !event_id.equals(epgEvent.event_id) : epgEvent.event_id != null)
			return false;
		if (unique_program_id != null ? !unique_program_id.equals(epgEvent.unique_program_id) : epgEvent.unique_program_id != null)
			return false;
		// The last field decides the result directly, with the same null handling as the fields
		// above.
		return archived_media_id != null ? archived_media_id.equals(epgEvent.archived_media_id) : epgEvent.archived_media_id == null;
	}

	public String getArchivedMediaEndDate() {
		return archived_media_end_date;
	}

	public long getArchivedMediaEndDateMs() {
		return archivedMediaEndDateMs;
	}

	public String getArchivedMediaId() {
		return archived_media_id;
	}

	public String getArchivedMediaStartDate() {
		return archived_media_start_date;
	}

	public long getArchivedMediaStartDateMs() {
		return archivedMediaStartDateMs;
	}

	public String getCreatedAt() {
		return created_at;
	}

	public CustomData getCustomData() {
		return custom_data;
	}

	public String getDate() {
		return date;
	}

	public String getDuration() {
		return duration;
	}

	public String getEventId() {
		return event_id;
	}

	public String getStartAt() {
		return start_at;
	}

	public long getStartAtMs() {
		return startAtMs;
	}

	public String getTitle() {
		return title;
	}

	public String getUniqueProgramId() {
		return unique_program_id;
	}

	public String getUpdatedAt() {
		return updated_at;
	}

	/**
	 * Uses exactly the fields that equals uses, which keeps equal events on equal hash codes; a
	 * field added to equals must be added here too.
	 */
	@Override
	public int hashCode() {
		// Starts from the title hash, or 0 for null, and folds each later field in as 31 times the
		// running value plus that field's hash.
		int result = title != null ? title.hashCode() : 0;
		result = 31 * result + (event_id != null ? event_id.hashCode() : 0);
		result = 31 * result + (unique_program_id != null ? unique_program_id.hashCode() : 0);
		result = 31 * result + (archived_media_id != null ? archived_media_id.hashCode() : 0);
		// A long is folded to an int by XOR of its high and low halves; 1500 gives 1500, while
		// 4294967297 gives 4294967296 after the XOR, which casts to 0.
		result = 31 * result + (int) (startAtMs ^ (startAtMs >>> 32));
		result = 31 * result + (int) (archivedMediaStartDateMs ^ (archivedMediaStartDateMs >>> 32));
		result = 31 * result + (int) (archivedMediaEndDateMs ^ (archivedMediaEndDateMs >>> 32));
		return result;
	}

	public boolean isArchiveAllowedFlag() {
		return archive_allowed_flag;
	}

	public boolean isCatchupFlag() {
		return catchup_flag;
	}

	public boolean isEarlyTerminatedFlag() {
		return early_terminated_flag;
	}

	public boolean isNoRegionalBlackoutFlag() {
		return no_regional_blackout_flag;
	}

	public boolean isStartoverFlag() {
		return startover_flag;
	}

	public boolean isSuspendFlag() {
		return suspend_flag;
	}

	public boolean isWebDeliveryAllowedFlag() {
		return web_delivery_allowed_flag;
	}

	/**
	 * Mutable holder that both parse and buildUpon fill; each setter returns this for chaining,
	 * and build can be called any number of times, each call making a new event from the current
	 * values.
	 */
	public static class Builder{
		private String title;
		private CustomData custom_data;
		private String updated_at;
		private String created_at;
		private String date;
		private String duration;
		private String event_id;
		private String start_at;
		private boolean suspend_flag;
		private String unique_program_id;
		private boolean catchup_flag;
		private boolean startover_flag;
		private boolean archive_allowed_flag;
		private boolean web_delivery_allowed_flag;
		private boolean early_terminated_flag;
		private boolean no_regional_blackout_flag;
		private String archived_media_id;
		private String archived_media_start_date;
		private String archived_media_end_date;
		
		private long startAtMs;
		private long archivedMediaStartDateMs;
		private long archivedMediaEndDateMs;
		
		public Builder archiveAllowedFlag(boolean archive_allowed_flag) {
			this.archive_allowed_flag = archive_allowed_flag;
			return this;
		}

		public Builder archivedMediaEndDate(String archived_media_end_date) {
			this.archived_media_end_date = archived_media_end_date;
			return this;
		}

		public Builder archivedMediaEndDateMs(long archivedMediaEndDateMs) {
			this.archivedMediaEndDateMs = archivedMediaEndDateMs;
			return this;
		}

		public Builder archivedMediaId(String archived_media_id) {
			this.archived_media_id = archived_media_id;
			return this;
		}

		public Builder archivedMediaStartDate(String archived_media_start_date) {
			this.archived_media_start_date = archived_media_start_date;
			return this;
		}

		public Builder archivedMediaStartDateMs(long archivedMediaStartDateMs) {
			this.archivedMediaStartDateMs = archivedMediaStartDateMs;
			return this;
		}

		/**
		 * Arguments must stay in the constructor's parameter order; many share the type String or
		 * boolean, so a swapped pair would compile and silently store values in the wrong fields.
		 */
		public STREPGEvent build() {
			return new STREPGEvent(title, custom_data, updated_at, created_at, date, duration, event_id, start_at, suspend_flag, unique_program_id, catchup_flag, startover_flag, archive_allowed_flag, web_delivery_allowed_flag, early_terminated_flag, no_regional_blackout_flag, archived_media_id, archived_media_start_date, archived_media_end_date, startAtMs, archivedMediaStartDateMs, archivedMediaEndDateMs);
		}

		public Builder catchupFlag(boolean catchup_flag) {
			this.catchup_flag = catchup_flag;
			return this;
		}

		public Builder createdAt(String created_at) {
			this.created_at = created_at;
			return this;
		}

		public Builder customData(CustomData custom_data) {
			this.custom_data = custom_data;
			return this;
		}

		public Builder date(String date) {
			this.date = date;
			return this;
		}

		public Builder duration(String duration) {
			this.duration = duration;
			return this;
		}

		public Builder earlyTerminatedFlag(boolean early_terminated_flag) {
			this.early_terminated_flag = early_terminated_flag;
			return this;
		}

		public Builder eventId(String event_id) {
			this.event_id = event_id;
			return this;
		}

		public Builder noRegionalBlackoutFlag(boolean no_regional_blackout_flag) {
			this.no_regional_blackout_flag = no_regional_blackout_flag;
			return this;
		}

		public Builder startAt(String start_at) {
			this.start_at = start_at;
			return this;
		}

		public Builder startAtMs(long startAtMs) {
			this.startAtMs = startAtMs;
			return this;
		}

		public Builder startoverFlag(boolean startover_flag) {
			this.startover_flag = startover_flag;
			return this;
		}

		public Builder suspendFlag(boolean suspend_flag) {
			this.suspend_flag = suspend_flag;
			return this;
		}

		public Builder title(String title) {
			this.title = title;
			return this;
		}

		public Builder uniqueProgramId(String unique_program_id) {
			this.unique_program_id = unique_program_id;
			return this;
		}

		public Builder updatedAt(String updated_at) {
			this.updated_at = updated_at;
			return this;
		}

		public Builder webDeliveryAllowedFlag(boolean web_delivery_allowed_flag) {
			this.web_delivery_allowed_flag = web_delivery_allowed_flag;
			return this;
		}
	}
	
	/**
	 * Free-text details of a program, all stored as strings; it does not override equals or
	 * hashCode, so two instances compare by identity, and STREPGEvent.equals ignores it in any
	 * case.
	 */
	public static class CustomData implements Serializable{
		private final String youtube;
		private final String note;
		private final String b_text;
		private final String outgoing;
		private final String b_title;
		private final String ep_director;
		private final String smp_epg_url;
		private final String long_text;
		private final String original_end_time;
		private final String program_code;
		private final String pc_epg_url;
		private final String original_onair_date;
		private final String original_start_time;
		private final String official_url;
		private final String program_title;
		private final String ep_staff;

		/**
		 * Same reading rules as STREPGEvent.parse: null unless given an object, each key read on
		 * its own, non-primitive values skipped, and strings trimmed.
		 */
		public static CustomData parse(JsonElement element){
			if(element==null||!(element instanceof JsonObject)){
				return null;
			}

			JsonObject obj = element.getAsJsonObject();
			Builder builder = new Builder();
			{
				final JsonElement item = obj.get("youtube");
				if(item!=null&&item instanceof JsonPrimitive){
					builder.youtube(item.getAsString().trim());
				}
			}{
				final JsonElement item = obj.get("note");
				if(item!=null&&item instanceof JsonPrimitive){
					builder.note(item.getAsString().trim());
				}
			}{
				final JsonElement item = obj.get("b_text");
				if(item!=null&&item instanceof JsonPrimitive){
					builder.bText(item.getAsString().trim());
				}
			}{
				final JsonElement item = obj.get("outgoing");
				if(item!=null&&item instanceof JsonPrimitive){
					// The JSON key is "outgoing" while the setter is spelled outGoing; the field
					// and getter follow the key.
					builder.outGoing(item.getAsString().trim());
				}
			}{
				final JsonElement item = obj.get("b_title");
				if(item!=null&&item instanceof JsonPrimitive){
					builder.bTitle(item.getAsString().trim());
				}
			}{
				final JsonElement item = obj.get("ep_director");
				if(item!=null&&item instanceof JsonPrimitive){
					builder.epDirector(item.getAsString().trim());
				}
			}{
				final JsonElement item = obj.get("smp_epg_url");
				if(item!=null&&item instanceof JsonPrimitive){
					builder.smpEpgUrl(item.getAsString().trim());
				}
			}{
				final JsonElement item = obj.get("long_text");
				if(item!=null&&item instanceof JsonPrimitive){
					builder.longText(item.getAsString().trim());
				}
			}{
				final JsonElement item = obj.get("original_end_time");
				if(item!=null&&item instanceof JsonPrimitive){
					builder.originalEndTime(item.getAsString().trim());
				}
			}{
				final JsonElement item = obj.get("program_code");
				if(item!=null&&item instanceof JsonPrimitive){
					builder.programCode(item.getAsString().trim());
				}
			}{
				final JsonElement item = obj.get("pc_epg_url");
				if(item!=null&&item instanceof JsonPrimitive){
					builder.pcEpgUrl(item.getAsString().trim());
				}
			}{
				final JsonElement item = obj.get("original_onair_date");
				if(item!=null&&item instanceof JsonPrimitive){
					builder.originalOnairDate(item.getAsString().trim());
				}
			}{
				final JsonElement item = obj.get("original_start_time");
				if(item!=null&&item instanceof JsonPrimitive){
					builder.originalStartTime(item.getAsString().trim());
				}
			}{
				final JsonElement item = obj.get("official_url");
				if(item!=null&&item instanceof JsonPrimitive){
					builder.officialUrl(item.getAsString().trim());
				}
			}{
				final JsonElement item = obj.get("program_title");
				if(item!=null&&item instanceof JsonPrimitive){
					builder.programTitle(item.getAsString().trim());
				}
			}{
				final JsonElement item = obj.get("ep_staff");
				if(item!=null&&item instanceof JsonPrimitive){
					builder.epStaff(item.getAsString().trim());
				}
			}

			// Keys that were missing leave their fields null in the built record.
			return builder.build();
		}

		/**
		 * Stores all sixteen strings as given with no trimming or checks; only parse trims.
		 */
		public CustomData(String youtube, String note, String b_text, String outgoing, String b_title, String ep_director, String smp_epg_url, String long_text, String original_end_time, String program_code, String pc_epg_url, String original_onair_date, String original_start_time, String official_url, String program_title, String ep_staff) {
			super();
			this.youtube = youtube;
			this.note = note;
			this.b_text = b_text;
			this.outgoing = outgoing;
			this.b_title = b_title;
			this.ep_director = ep_director;
			this.smp_epg_url = smp_epg_url;
			this.long_text = long_text;
			this.original_end_time = original_end_time;
			this.program_code = program_code;
			this.pc_epg_url = pc_epg_url;
			this.original_onair_date = original_onair_date;
			this.original_start_time = original_start_time;
			this.official_url = official_url;
			this.program_title = program_title;
			this.ep_staff = ep_staff;
		}

		/**
		 * Copies all sixteen fields, so build on the result gives a new record with the same
		 * values, which STREPGEvent.buildUpon relies on for its copy.
		 */
		public Builder buildUpon(){
			return new Builder()
					.youtube(youtube)
					.note(note)
					.bText(b_text)
					.outGoing(outgoing)
					.bTitle(b_title)
					.epDirector(ep_director)
					.smpEpgUrl(smp_epg_url)
					.longText(long_text)
					.originalEndTime(original_end_time)
					.programCode(program_code)
					.pcEpgUrl(pc_epg_url)
					.originalOnairDate(original_onair_date)
					.originalStartTime(original_start_time)
					.officialUrl(official_url)
					.programTitle(program_title)
					.epStaff(ep_staff);
		}

		public String getBText() {
			return b_text;
		}

		public String getBTitle() {
			return b_title;
		}

		public String getEpDirector() {
			return ep_director;
		}

		public String getEpStaff() {
			return ep_staff;
		}

		public String getLongText() {
			return long_text;
		}

		public String getNote() {
			return note;
		}

		public String getOfficialUrl() {
			return official_url;
		}

		public String getOriginalEndTime() {
			return original_end_time;
		}

		public String getOriginalOnairDate() {
			return original_onair_date;
		}

		public String getOriginalStartTime() {
			return original_start_time;
		}

		public String getOutgoing() {
			return outgoing;
		}

		public String getPcEpgUrl() {
			return pc_epg_url;
		}

		public String getProgramCode() {
			return program_code;
		}

		public String getProgramTitle() {
			return program_title;
		}

		public String getSmpEpgUrl() {
			return smp_epg_url;
		}

		public String getYoutube() {
			return youtube;
		}

		/**
		 * A null field prints as 'null' inside the quotes, so it looks the same as the literal
		 * text "null".
		 */
		@Override
		public String toString() {
			return "CustomData{" +
					"youtube='" + youtube + '\'' +
					", note='" + note + '\'' +
					", b_text='" + b_text + '\'' +
					", outgoing='" + outgoing + '\'' +
					", b_title='" + b_title + '\'' +
					", ep_director='" + ep_director + '\'' +
					", smp_epg_url='" + smp_epg_url + '\'' +
					", long_text='" + long_text + '\'' +
					", original_end_time='" + original_end_time + '\'' +
					", program_code='" + program_code + '\'' +
					", pc_epg_url='" + pc_epg_url + '\'' +
					", original_onair_date='" + original_onair_date + '\'' +
					", original_start_time='" + original_start_time + '\'' +
					", official_url='" + official_url + '\'' +
					", program_title='" + program_title + '\'' +
					", ep_staff='" + ep_staff + '\'' +
					'}';
		}

		/**
		 * Mutable holder for the sixteen strings; every field starts null and each setter returns
		 * this for chaining.
		 */
		public static class Builder{
			private String youtube;
			private String note;
			private String b_text;
			private String outgoing;
			private String b_title;
			private String ep_director;
			private String smp_epg_url;
			private String long_text;
			private String original_end_time;
			private String program_code;
			private String pc_epg_url;
			private String original_onair_date;
			private String original_start_time;
			private String official_url;
			private String program_title;
			private String ep_staff;

			public Builder bText(String b_text) {
				this.b_text = b_text;
				return this;
			}

			public Builder bTitle(String b_title) {
				this.b_title = b_title;
				return this;
			}

			/**
			 * Argument order must match the CustomData constructor, since all sixteen parameters
			 * are Strings and a swap would still compile.
			 */
			public CustomData build() {
				return new CustomData(youtube, note, b_text, outgoing, b_title, ep_director, smp_epg_url, long_text, original_end_time, program_code, pc_epg_url, original_onair_date, original_start_time, official_url, program_title, ep_staff);
			}

			public Builder epDirector(String ep_director) {
				this.ep_director = ep_director;
				return this;
			}

			public Builder epStaff(String ep_staff) {
				this.ep_staff = ep_staff;
				return this;
			}

			public Builder longText(String long_text) {
				this.long_text = long_text;
				return this;
			}

			public Builder note(String note) {
				this.note = note;
				return this;
			}

			public Builder officialUrl(String official_url) {
				this.official_url = official_url;
				return this;
			}

			public Builder originalEndTime(String original_end_time) {
				this.original_end_time = original_end_time;
				return this;
			}

			public Builder originalOnairDate(String original_onair_date) {
				this.original_onair_date = original_onair_date;
				return this;
			}

			public Builder originalStartTime(String original_start_time) {
				this.original_start_time = original_start_time;
				return this;
			}

			public Builder outGoing(String outgoing) {
				this.outgoing = outgoing;
				return this;
			}

			public Builder pcEpgUrl(String pc_epg_url) {
				this.pc_epg_url = pc_epg_url;
				return this;
			}

			public Builder programCode(String program_code) {
				this.program_code = program_code;
				return this;
			}

			public Builder programTitle(String program_title) {
				this.program_title = program_title;
				return this;
			}

			public Builder smpEpgUrl(String smp_epg_url) {
				this.smp_epg_url = smp_epg_url;
				return this;
			}

			public Builder youtube(String youtube) {
				this.youtube = youtube;
				return this;
			}

		}
		
	}

	/**
	 * Record of integer, string and flag values read from JSON; nothing else shown in this file
	 * builds or reads it.
	 */
	public static class Scte35Info implements Serializable{

		private final boolean web_delivery_allowed_flag;
		private final int segment_num;
		private final int segmentation_upid_type;
		private final boolean no_regional_blackout_flag;
		private final int segmentation_event_id;
		private final int device_group_restriction;
		private final String command_type;
		private final String segmentation_upid;
		private final boolean archive_allowed_flag;
		private final int segments_expected;
		private final int segmentation_type_id;

		/**
		 * Returns null unless given a JSON object; otherwise every missing or non-primitive key
		 * leaves 0, false or null in place.
		 */
		public static Scte35Info parse(JsonElement element){
			if(element==null||!(element instanceof JsonObject)){
				return null;
			}

			JsonObject obj = element.getAsJsonObject();
			Builder builder = new Builder();
			{
				final JsonElement item = obj.get("web_delivery_allowed_flag");
				if(item!=null&&item instanceof JsonPrimitive){
					builder.webDeliveryAllowedFlag(item.getAsBoolean());
				}
			}{
				final JsonElement item = obj.get("segment_num");
				if(item!=null&&item instanceof JsonPrimitive){
					// getAsInt on a string primitive that is not an integer throws
					// NumberFormatException, which is not caught here, so one value such as "abc"
					// aborts the whole parse.
					builder.segmentNum(item.getAsInt());
				}
			}{
				final JsonElement item = obj.get("segmentation_upid_type");
				if(item!=null&&item instanceof JsonPrimitive){
					builder.segmentationUpidType(item.getAsInt());
				}
			}{
				final JsonElement item = obj.get("no_regional_blackout_flag");
				if(item!=null&&item instanceof JsonPrimitive){
					builder.noRegionalBlackoutFlag(item.getAsBoolean());
				}
			}{
				final JsonElement item = obj.get("segmentation_event_id");
				if(item!=null&&item instanceof JsonPrimitive){
					builder.segmentationEventId(item.getAsInt());
				}
			}{
				final JsonElement item = obj.get("device_group_restriction");
				if(item!=null&&item instanceof JsonPrimitive){
					builder.deviceGroupRestriction(item.getAsInt());
				}
			}{
				final JsonElement item = obj.get("command_type");
				if(item!=null&&item instanceof JsonPrimitive){
					// Only the two string values are trimmed; integers and flags are taken as Gson
					// converts them.
					builder.commandType(item.getAsString().trim());
				}
			}{
				final JsonElement item = obj.get("segmentation_upid");
				if(item!=null&&item instanceof JsonPrimitive){
					builder.segmentationUpid(item.getAsString().trim());
				}
			}{
				final JsonElement item = obj.get("archive_allowed_flag");
				if(item!=null&&item instanceof JsonPrimitive){
					builder.archiveAllowedFlag(item.getAsBoolean());
				}
			}{
				final JsonElement item = obj.get("segments_expected");
				if(item!=null&&item instanceof JsonPrimitive){
					builder.segmentsExpected(item.getAsInt());
				}
			}{
				final JsonElement item = obj.get("segmentation_type_id");
				if(item!=null&&item instanceof JsonPrimitive){
					builder.segmentationTypeId(item.getAsInt());
				}
			}

			// Returns a record even when the object had none of the keys, with every int 0, every
			// flag false and both strings null.
			return builder.build();
		}

		/**
		 * Stores all eleven values as given; no ranges are checked, so negative counts pass
		 * through unchanged.
		 */
		public Scte35Info(boolean web_delivery_allowed_flag, int segment_num, int segmentation_upid_type, boolean no_regional_blackout_flag, int segmentation_event_id, int device_group_restriction, String command_type, String segmentation_upid, boolean archive_allowed_flag, int segments_expected, int segmentation_type_id) {
			super();
			this.web_delivery_allowed_flag = web_delivery_allowed_flag;
			this.segment_num = segment_num;
			this.segmentation_upid_type = segmentation_upid_type;
			this.no_regional_blackout_flag = no_regional_blackout_flag;
			this.segmentation_event_id = segmentation_event_id;
			this.device_group_restriction = device_group_restriction;
			this.command_type = command_type;
			this.segmentation_upid = segmentation_upid;
			this.archive_allowed_flag = archive_allowed_flag;
			this.segments_expected = segments_expected;
			this.segmentation_type_id = segmentation_type_id;
		}

		/**
		 * Copies all eleven fields, so build on the result gives an equal-valued but separate
		 * record.
		 */
		public Builder buildUpon(){
			return new Builder()
					.webDeliveryAllowedFlag(web_delivery_allowed_flag)
					.segmentNum(segment_num)
					.segmentationUpidType(segmentation_upid_type)
					.noRegionalBlackoutFlag(no_regional_blackout_flag)
					.segmentationEventId(segmentation_event_id)
					.deviceGroupRestriction(device_group_restriction)
					.commandType(command_type)
					.segmentationUpid(segmentation_upid)
					.archiveAllowedFlag(archive_allowed_flag)
					.segmentsExpected(segments_expected)
					.segmentationTypeId(segmentation_type_id);
		}

		public String getCommandType() {
			return command_type;
		}

		public int getDeviceGroupRestriction() {
			return device_group_restriction;
		}

		public int getSegmentNum() {
			return segment_num;
		}

		public int getSegmentationEventId() {
			return segmentation_event_id;
		}

		public int getSegmentationTypeId() {
			return segmentation_type_id;
		}

		public String getSegmentationUpid() {
			return segmentation_upid;
		}

		public int getSegmentationUpidType() {
			return segmentation_upid_type;
		}

		public int getSegmentsExpected() {
			return segments_expected;
		}

		public boolean isArchiveAllowedFlag() {
			return archive_allowed_flag;
		}

		public boolean isNoRegionalBlackoutFlag() {
			return no_regional_blackout_flag;
		}

		public boolean isWebDeliveryAllowedFlag() {
			return web_delivery_allowed_flag;
		}

		/**
		 * Strings are printed inside quotes and numbers and flags bare, so a null string shows as
		 * 'null'.
		 */
		@Override
		public String toString() {
			return "Scte35Info{" +
					"web_delivery_allowed_flag=" + web_delivery_allowed_flag +
					", segment_num=" + segment_num +
					", segmentation_upid_type=" + segmentation_upid_type +
					", no_regional_blackout_flag=" + no_regional_blackout_flag +
					", segmentation_event_id=" + segmentation_event_id +
					", device_group_restriction=" + device_group_restriction +
					", command_type='" + command_type + '\'' +
					", segmentation_upid='" + segmentation_upid + '\'' +
					", archive_allowed_flag=" + archive_allowed_flag +
					", segments_expected=" + segments_expected +
					", segmentation_type_id=" + segmentation_type_id +
					'}';
		}

		/**
		 * Mutable holder with ints at 0, flags at false and strings at null until set; each setter
		 * returns this for chaining.
		 */
		public static class Builder{

			private boolean web_delivery_allowed_flag;
			private int segment_num;
			private int segmentation_upid_type;
			private boolean no_regional_blackout_flag;
			private int segmentation_event_id;
			private int device_group_restriction;
			private String command_type;
			private String segmentation_upid;
			private boolean archive_allowed_flag;
			private int segments_expected;
			private int segmentation_type_id;

			public Builder archiveAllowedFlag(boolean archive_allowed_flag) {
				this.archive_allowed_flag = archive_allowed_flag;
				return this;
			}

			/**
			 * Argument order must match the Scte35Info constructor; the several int parameters
			 * would still compile if swapped.
			 */
			public Scte35Info build() {
				return new Scte35Info(web_delivery_allowed_flag, segment_num, segmentation_upid_type, no_regional_blackout_flag, segmentation_event_id, device_group_restriction, command_type, segmentation_upid, archive_allowed_flag, segments_expected, segmentation_type_id);
			}

			public Builder commandType(String command_type) {
				this.command_type = command_type;
				return this;
			}

			public Builder deviceGroupRestriction(int device_group_restriction) {
				this.device_group_restriction = device_group_restriction;
				return this;
			}

			public Builder noRegionalBlackoutFlag(boolean no_regional_blackout_flag) {
				this.no_regional_blackout_flag = no_regional_blackout_flag;
				return this;
			}

			public Builder segmentNum(int segment_num) {
				this.segment_num = segment_num;
				return this;
			}

			public Builder segmentationEventId(int segmentation_event_id) {
				this.segmentation_event_id = segmentation_event_id;
				return this;
			}

			public Builder segmentationTypeId(int segmentation_type_id) {
				this.segmentation_type_id = segmentation_type_id;
				return this;
			}

			public Builder segmentationUpid(String segmentation_upid) {
				this.segmentation_upid = segmentation_upid;
				return this;
			}

			public Builder segmentationUpidType(int segmentation_upid_type) {
				this.segmentation_upid_type = segmentation_upid_type;
				return this;
			}

			public Builder segmentsExpected(int segments_expected) {
				this.segments_expected = segments_expected;
				return this;
			}

			public Builder webDeliveryAllowedFlag(boolean web_delivery_allowed_flag) {
				this.web_delivery_allowed_flag = web_delivery_allowed_flag;
				return this;
			}

		}
	}
	
}
