/*
 * Describes where a break's ad comes from: VAST carried inside the VMAP, custom ad data, or an ad
 * tag URI. pullAd resolves this to an Ad with an inline part, fetching the tag over HTTP through
 * VmapHttp when needed. It merges the response into any existing VAST and hands the listener on to
 * Ad.pullInLine. Results reach the listener on the Android main thread through postAd.
 */
package jp.melrovio.streaksplayer.imaad.model.vmap;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.io.Serializable;

import jp.melrovio.streaksplayer.imaad.VmapHttp;
import jp.melrovio.streaksplayer.imaad.model.TemplateType;
import jp.melrovio.streaksplayer.imaad.model.vast.Ad;
import jp.melrovio.streaksplayer.imaad.model.vast.VAST;
import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AdSource implements Serializable {

    private static final String TAG = "AdSource";

    private static final long serialVersionUID = -2301452849326230418L;

    public String adTagURI;
    public TemplateType adTagURITempleteType;
    public String id;
    public boolean followRedirects;
    public boolean allowMultipleAds;

    public VAST vastAdData;

    public VAST customAdData;
    public TemplateType customAdDataTempleteType;

    public AdSource(XMLObject eAdSource) {

        this.id = eAdSource.getAttributeOr("id", null);
        this.allowMultipleAds = eAdSource.getAttributeBooleanOr("allowMultipleAds", false);
        this.followRedirects = eAdSource.getAttributeBooleanOr("followRedirects", false);

        try {
            // The VastAdData text is parsed as its own XML document with the parent's options. Any
            // parse failure here or in VAST is swallowed and leaves vastAdData null, so a source
            // carrying only an AdTagURI still builds.
            XMLObject vastXml = new XMLObject(eAdSource.getChildTextOr("VastAdData", ""), eAdSource.options);
            this.vastAdData = new VAST(vastXml.getChildObject("VAST"));
        } catch (XMLDomParseException ignore) {
        }

        try {
            XMLObject eCustomAdData = eAdSource.getChildObjectOrNull("CustomAdData");
            if (eCustomAdData != null) {
                this.customAdDataTempleteType = TemplateType.fromString(eCustomAdData.getAttributeOr("templateType", null));
                this.customAdData = new VAST(new XMLObject());
            }
        } catch (XMLDomParseException ignored) {
        }

        XMLObject eAdTagRUI = eAdSource.getChildObjectOrNull("AdTagURI");
        if (eAdTagRUI != null) {
            // adTagURI takes the element's text. Without an AdTagURI element it stays null, and
            // pullAd then has nothing to fetch.
            this.adTagURI = eAdTagRUI.text;
            this.adTagURITempleteType = TemplateType.fromString(
                    eAdTagRUI.getAttributeOr("templateType", null));
        }
    }

    /**
     * Empty source used by AdBreak's factories, which fill adTagURI or vastAdData afterwards.
     */
    public AdSource() {
    }

    /**
     * Ignores a null listener and otherwise posts to the main looper. getAd is called when the
     * runnable runs, so it reflects vastAdData at that moment, not at posting time.
     */
    private void postAd(Ad.OnAdPullListener listener, boolean succeed) {
        if (listener == null) {
            return;
        }

        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdPulled(AdSource.this.getAd(), succeed);
                }
            }
        });
    }

    public Ad getAd() {
        if (this.vastAdData != null) {
            return this.vastAdData.ad;
        }
        return null;
    }

    /**
     * There are three outcomes. An ad that already has an inline part is reported as success
     * without any network call. A non-empty adTagURI starts an asynchronous fetch and returns at
     * once. With neither, failure is posted. For example, a wrapper ad whose tag URI was copied by
     * createStartBreak takes the fetch path.
     */
    public void pullAd(final Ad.OnAdPullListener listener) {

        boolean hasData = false;
        Ad ad = getAd();
        if (ad != null && ad.hasInLine()) {
            hasData = true;
        } else if (!TextUtils.isEmpty(adTagURI)) {

            VmapHttp.fetch(this.adTagURI, new Callback() {

                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            XMLObject root = new XMLObject(response.body().string(), null);
                            VAST newVastData = new VAST(root.getChildObject("VAST"));
                            // With no VAST yet, the response becomes vastAdData. Otherwise its ad
                            // is merged into the existing one, and any exception from merge falls
                            // back to replacing vastAdData outright.
                            if (AdSource.this.vastAdData == null) {
                                AdSource.this.vastAdData = newVastData;
                            } else {
                                try {
                                    AdSource.this.vastAdData.ad.merge(newVastData.ad);
                                } catch (Exception e) {
                                    AdSource.this.vastAdData = newVastData;
                                }
                            }
                            // On success the listener is not called here; pullInLine receives it
                            // and reports the result. Parse or body-read errors, unsuccessful
                            // responses and network failures all post false.
                            AdSource.this.vastAdData.ad.pullInLine(listener);

                        } catch (XMLDomParseException | IOException e) {
                            AdSource.this.postAd(listener, false);
                        }
                    } else {
                        AdSource.this.postAd(listener, false);
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    AdSource.this.postAd(listener, false);
                }
            });
            // the callback reports the result
            return;
        }

        // hasData is true only in the inline case.
        postAd(listener, hasData);
    }
}
