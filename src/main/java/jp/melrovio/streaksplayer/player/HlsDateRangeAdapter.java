/*
 * Collects #EXT-X-DATERANGE tags through an STRHlsTagSearcher and turns each tag string into a
 * DateRangeParams by pulling attribute values out with regular expressions. Each batch of tags
 * from the searcher is parsed, and empty entries are dropped. The resulting list goes to the
 * caller's callback in one onFind call.
 */
package jp.melrovio.streaksplayer.player;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.melrovio.streaksplayer.hls.STRHlsTagSearcher;

/**
 * #EXT-X-DATERANGE: タグ要約パーサー
 */
public class HlsDateRangeAdapter {

  public interface OnDateRangeFindCallback {

    void onFind(List<DateRangeParams> dateRangeParamsList);
  }

  public static final String TAG = "DateRangeAdapter";

  /**
   * Quoted attributes use a lazy group, so ID="ad-1",START-DATE="x" yields ad-1 and stops at the
   * first closing quote.
   */
  public static final Pattern idPattern = Pattern.compile("ID=\"(.+?)\"");
  public static final Pattern startDatePattern = Pattern.compile("START-DATE=\"(.+?)\"");
  public static final Pattern endDatePattern = Pattern.compile("END-DATE=\"(.+?)\"");
  public static final Pattern plannedDurationPattern = Pattern
      .compile("PLANNED-DURATION=([\\d\\.]+)\\b");
  /**
   * The character before DURATION must not be '-', so in PLANNED-DURATION=30.0,DURATION=15 this
   * pattern yields 15 while plannedDurationPattern yields 30.0.
   */
  public static final Pattern durationPattern = Pattern.compile("[^-]DURATION=([\\d\\.]+)\\b");
  /**
   * Captures a run of word characters, stopping at the next comma or other non-word character.
   */
  public static final Pattern scte35OutPattern = Pattern.compile("SCTE35-OUT=(\\w+)");

  public final STRHlsTagSearcher tagSearcher;

  public HlsDateRangeAdapter(OnDateRangeFindCallback callback) {
    this.tagSearcher = new STRHlsTagSearcher(
        new String[]{"#EXT-X-DATERANGE"},
        true,
        resultTagList -> {
          // onFind is called even when no tag parses, in which case it receives an empty list.
          List<DateRangeParams> list = new ArrayList<>();
          for (String resultTag : resultTagList) {
            DateRangeParams params = parse(resultTag);
            if (params == null) {
              continue;
            }
            list.add(params);
          }

          callback.onFind(list);
        }
    );
  }

  /**
   * Returns group 1 of the first match anywhere in target, or null when nothing matches.
   */
  public static String matchFirstGroup(Pattern pattern, String target, String tag) {
    Matcher matcher = pattern.matcher(target);
    if (matcher.find()) {
      return matcher.group(1);
    }
    return null;
  }

  public DateRangeParams parse(String dateRangeParams) {
    // Null or empty input returns null, which the constructor's callback skips; any other string
    // yields an object whose missing attributes are null.
    if (TextUtils.isEmpty(dateRangeParams)) {
      return null;
    }

    DateRangeParams result = new DateRangeParams();
    result.id = matchFirstGroup(idPattern, dateRangeParams, null);
    result.startDate = matchFirstGroup(startDatePattern, dateRangeParams, null);
    result.endDate = matchFirstGroup(endDatePattern, dateRangeParams, null);
    result.plannedDuration = matchFirstGroup(plannedDurationPattern, dateRangeParams, null);
    result.duration = matchFirstGroup(durationPattern, dateRangeParams, null);
    result.scte35Out = matchFirstGroup(scte35OutPattern, dateRangeParams, null);
    return result;
  }


  public static final class DateRangeParams {

    public String id;
    public String startDate;
    /**
     * nullであることもある
     */
    public String endDate;
    public String plannedDuration;
    public String duration;
    public String scte35Out;

    /**
     * True when endDate is null or empty, so a tag carrying only START-DATE counts as a start.
     */
    public boolean isStart() {
      return TextUtils.isEmpty(endDate);
    }

    @Override
    public String toString() {
      return "DateRangeParams{" +
          "id='" + id + '\'' +
          ", startDate='" + startDate + '\'' +
          ", endDate='" + endDate + '\'' +
          ", plannedDuration='" + plannedDuration + '\'' +
          ", duration='" + duration + '\'' +
          ", scte35Out='" + scte35Out + '\'' +
          '}';
    }
  }

}
