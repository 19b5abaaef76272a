/*
 * Parses a VAST Ad element into an InLine part, a Wrapper part, or both, and resolves wrapper
 * chains. pullInLine fetches the wrapper's VASTAdTagURI and parses the reply as VAST. It merges
 * that reply's Ad into this one and repeats until an InLine part appears or a step fails, then
 * reports on the main thread. merge moves wrapper creatives and impressions into the inline part
 * and calls mergeCreatives, so the playable linear creative also carries tracking from every
 * wrapper level.
 */
package jp.melrovio.streaksplayer.imaad.model.vast;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import jp.melrovio.streaksplayer.imaad.VmapHttp;
import jp.melrovio.streaksplayer.imaad.model.TrackingEvent;
import jp.melrovio.streaksplayer.imaad.xml.XMLArray;
import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Ad  implements Serializable
{
	private static final long serialVersionUID = -2985439245317719832L;
	private static final String TAG = Ad.class.getSimpleName();

	private static final int RETRY_MAX = 3;

	public String id;
	public InLine inline;
	public Wrapper wrapper;

	private int retryCount;

	/**
	 * コンストラクタ
	 * 
	 * @param xml
	 * @throws XMLDomParseException
	 */
	public Ad(XMLObject xml) throws XMLDomParseException
	{
		id = xml.getAttribute("id");
		XMLObject inLine = xml.getChildObjectOrNull("InLine");
		if (inLine != null)
		{
			this.inline = new InLine(inLine);
		}
		XMLObject wrapperObj = xml.getChildObjectOrNull("Wrapper");
		if (wrapperObj != null)
		{
			this.wrapper = new Wrapper(wrapperObj);
		}
	}

	public boolean hasInLine()
	{
		return this.inline != null;
	}

	public boolean hasWrapper()
	{
		return this.wrapper != null;
	}

	/**
	 * Takes the Ad parsed from a wrapper's reply and overwrites this inline part with it, even
	 * when that is null. It adds the reply's wrapper creatives and impressions to this wrapper and
	 * replaces the URI, ad system and error with the reply's values. Example: wrapper creatives
	 * [W1], reply wrapper [W2] with no inline gives wrapper [W1, W2] and still no inline.
	 */
	public Ad merge(Ad rhs)
	{
		this.inline = rhs.inline;
		if (rhs.hasWrapper())
		{
			this.wrapper.creatives.addAll(rhs.wrapper.creatives);
			this.wrapper.impressions.addAll(rhs.wrapper.impressions);
			this.wrapper.vastAdTagUri = rhs.wrapper.vastAdTagUri;
			this.wrapper.adSystem = rhs.wrapper.adSystem;
			this.wrapper.error = rhs.wrapper.error;
		}
		// Once an inline part exists, the gathered wrapper creatives and impressions go after the
		// inline's own, and mergeCreatives then reduces the linear creatives to one host.
		if (this.hasInLine() && this.hasWrapper())
		{
			this.inline.creatives.addAll(this.wrapper.creatives);
			this.inline.impressions.addAll(this.wrapper.impressions);
			this.inline.mergeCreatives();
		}
		return this;
	}

	/**
	 * Reports at once when there is already an inline part (success) or there is no wrapper
	 * (failure). Otherwise it fetches asynchronously and returns before the listener fires.
	 */
	public void pullInLine(final OnAdPullListener listener)
	{
		if (inline == null)
		{
			if (wrapper != null)
			{
				VmapHttp.fetch(wrapper.vastAdTagUri, new Callback()
				{
					
					@Override
					public void onResponse(Call call, final Response response)
					{
						boolean succeed = false;
						// The do-while(false) lets each break jump to the single postSelf call, so
						// the success and failure paths end in one place.
						do
						{
							if (response.isSuccessful() && response.body() != null)
							{
								try
								{
									XMLObject xml = new XMLObject(response.body().string(), null);
									VAST vast = new VAST(xml.getChildObject("VAST"));
									Ad.this.merge(vast.ad);
									if (Ad.this.hasInLine())
									{
										succeed = true;
										break;
									}
									// Still a wrapper: follow the next VASTAdTagURI
									Ad.this.pullInLine(listener);
									// Returning here leaves reporting to the nested call, so each
									// chain reports through one postSelf call, from its deepest
									// step.
									return;
								}
								catch (XMLDomParseException | IOException e)
								{
									// A parse or body-read error ends the chain and is reported as
									// a failure, with any merges made so far left in place.
									e.printStackTrace();
									break;
								}
							}
						}
						while (false);
						// This is also reached for a non-successful HTTP status or a missing body,
						// with succeed still false.
						postSelf(listener, succeed);
					}
					
					@Override
					public void onFailure(Call call, IOException e)
					{
						postSelf(listener, false);
					}
				});
				return;
			}
		}
		this.postSelf(listener, this.inline != null);
	}
	
	/**
	 * Posts through the main looper so the listener runs on the UI thread, whichever thread the
	 * HTTP callback used; a null listener means nothing is posted.
	 */
	private void postSelf(final OnAdPullListener listener, final boolean succeed)
	{
		if (listener == null)
			return;
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				if (listener != null)
					listener.onAdPulled(Ad.this, succeed);
			}
		});
	}
	
	public interface OnAdPullListener
	{
		void onAdPulled(Ad ad, boolean success);
	}

	/**
	 * Unlike InLine, it reads VASTAdTagURI and the Creatives container with the getters that have
	 * no fallback. Creatives are sorted by sequence after parsing.
	 */
	public static class Wrapper implements Serializable
	{
		public AdSystem adSystem;
		public String vastAdTagUri;
		public String error;
		public ArrayList<Tracking> impressions;
		public ArrayList<Creative> creatives;

		public Wrapper(XMLObject wrapper) throws XMLDomParseException
		{
			XMLObject system = wrapper.getChildObjectOrNull("AdSystem");
			if (system != null)
			{
				this.adSystem = new AdSystem(system);
			}
			this.vastAdTagUri = wrapper.getChildText("VASTAdTagURI");
			this.error = wrapper.getChildTextOr("Error", null);

			this.impressions = Tracking.createFromXML(wrapper, "Impression", TrackingEvent.Impression);

			creatives = new ArrayList<>();
			XMLArray crtes = wrapper.getChildObject("Creatives").getChildArrayOrNull("Creative");
			if (crtes != null)
			{
				for (Object x : crtes)
				{
					Creative creative = new Creative((XMLObject) x);
					this.creatives.add(creative);
				}
				// Sorts in ascending sequence order; creatives without a sequence attribute hold
				// 0, so they come before numbered ones.
				Collections.sort(this.creatives, new CreativeSequenseComparetor());
			}
		}
	}

	/**
	 * Parses an InLine element: AdTitle is read without a fallback, while the other texts default
	 * to null. Creatives stay in document order, and a VAST 1 Video child is converted and added
	 * after them.
	 */
	public static class InLine implements Serializable
	{
		private static final long serialVersionUID = 4325724219191846890L;

		private static final String TAG = InLine.class.getSimpleName();

		public AdSystem adSystem;
		public String adTitle;
		public String description;
		public String survey;
		public String error;
		public ArrayList<Tracking> impressions;
		public ArrayList<Creative> creatives;

		/**
		 * コンストラクタ
		 * 
		 * @param inlineLinear
		 * @throws XMLDomParseException
		 */
		public InLine(XMLObject inlineLinear) throws XMLDomParseException
		{
			XMLObject system = inlineLinear.getChildObjectOrNull("AdSystem");
			if (system != null)
			{
				this.adSystem = new AdSystem(system);
			}
			this.adTitle = inlineLinear.getChildText("AdTitle");
			this.description = inlineLinear.getChildTextOr("Description", null);
			this.survey = inlineLinear.getChildTextOr("Survey", null);
			this.error = inlineLinear.getChildTextOr("Error", null);

			this.impressions = Tracking.createFromXML(inlineLinear, "Impression", TrackingEvent.Impression);

			this.creatives = new ArrayList<>();
			XMLObject creatives = inlineLinear.getChildObjectOrNull("Creatives");
			if (creatives != null)
			{
				XMLArray crtes = creatives.getChildArrayOrNull("Creative");
				if (crtes != null)
				{
					for (Object x : crtes)
					{
						Creative creative = new Creative((XMLObject) x);
						this.creatives.add(creative);
					}
				}
			}

			if (inlineLinear.children.containsKey("Video"))
			{
				XMLObject linear = inlineLinear.getChildObject("Video");
				LinearAd vast1Video = LinearAd.createFromVAST1Video(linear);
				this.creatives.add(Creative.createFromVideoLinearAd(vast1Video));
			}
		}

		/**
		 * Returns the first linear creative in list order that has not been marked appeared, or
		 * null when every linear creative has played.
		 */
		public Creative getNextLinearCreative()
		{
			for (Creative creative : this.creatives)
			{
				if (creative.linearAd != null)
				{
					if (!creative.isAppeared())
						return creative;
				}
			}
			return null;
		}

		/**
		 * Picks as host the first linear creative whose mediaFiles list is not null. It appends
		 * the other linear creatives' tracking events and click lists to the host, then rebuilds
		 * the list as the non-linear creatives in order with the host last. Example: [L1, C, L2]
		 * becomes [C, L1], with L2's tracking added to L1. Without a host the list is left
		 * unchanged.
		 */
		public void mergeCreatives()
		{
			Creative host = null;
			for (Creative crtv : creatives)
			{
				if (crtv.linearAd != null)
				{
					if (crtv.linearAd.mediaFiles != null)
					{
						host = crtv;
						break;
					}
				}
			}

			if (host != null)
			{
				for (Creative crtv : creatives)
				{
					// Creative does not override equals, so this compares by identity and skips
					// only the host itself.
					if (crtv.linearAd != null && !crtv.equals(host))
					{
						host.linearAd.trackingEvents.addAll(crtv.linearAd.trackingEvents);
						VideoClicks src = crtv.linearAd.videoClicks;
						if (src != null)
						{
							if (host.linearAd.videoClicks != null && host.linearAd.videoClicks.clickTrackings != null)
							{
								host.linearAd.videoClicks.clickTrackings.addAll(src.clickTrackings);
							}
							if (host.linearAd.videoClicks != null && host.linearAd.videoClicks.customClicks != null)
							{
								host.linearAd.videoClicks.customClicks.addAll(crtv.linearAd.videoClicks.customClicks);
							}
						}
					}
				}
				// Linear creatives other than the host are dropped here, so the next linear
				// creative found after a merge is always the host.
				ArrayList<Creative> arrayList = new ArrayList<>();
				for (Creative creative : creatives)
				{
					if (creative.linearAd == null)
					{
						arrayList.add(creative);
					}
				}
				arrayList.add(host);
				creatives = arrayList;
			}
		}
	}

	public static class AdSystem implements Serializable
	{
		private static final long serialVersionUID = -2697716787720705306L;

		public String version;
		public String name;

		public AdSystem(XMLObject parent)
		{
			// The element text is the system name; the version attribute becomes null when absent.
			this.name = parent.text;
			this.version = parent.getAttributeOr("version", null);
		}
	}

	/**
	 * Compare class object
	 * 
	 */
	public static class CreativeSequenseComparetor implements Comparator<Creative>
	{
		public int compare(Creative lhs, Creative rhs)
		{
			// Orders by ascending sequence value, returning the difference of the two.
			return lhs.sequense - rhs.sequense;
		}
	}
}
