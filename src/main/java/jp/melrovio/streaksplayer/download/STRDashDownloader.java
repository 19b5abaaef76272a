package jp.melrovio.streaksplayer.download;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.StreaksParserException;
import com.google.android.exoplayer2.extractor.ChunkIndex;
import com.google.android.exoplayer2.offline.StreaksDownloadException;
import com.google.android.exoplayer2.source.chunk.ChunkExtractorWrapper;
import com.google.android.exoplayer2.source.dash.DashSegmentIndex;
import com.google.android.exoplayer2.source.dash.DashUtil;
import com.google.android.exoplayer2.source.dash.DashWrappingSegmentIndex;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.StatsDataSource;
import com.google.android.exoplayer2.util.UriUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import jp.melrovio.streaksplayer.download.enums.DownloadError;
import jp.melrovio.streaksplayer.model.DashSkipOption;
import jp.melrovio.streaksplayer.util.IterableNodeList;
import jp.melrovio.streaksplayer.util.STRUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Okio;
import okio.BufferedSink;
import okio.Sink;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The type argument fixes the manifest type that getManifest returns and that getSegments
 * consumes.
 */
public final class STRDashDownloader extends STRDashSegmentDownloader<DashManifest> {
    private static final String TAG = STRDashDownloader.class.getSimpleName();

    /**
     * Name of the rewritten manifest file inside STROfflinePlaybackManager's path; the same name
     * is used for the first write and for the rewrite.
     */
    private static final String MPEG_DASH_VIDEO_URL_FILE = "index.mpd";
    private static final String TAG_PERIOD = "Period";
    private static final String TAG_ADAPTATIONSET = "AdaptationSet";
    private static final String TAG_CONTENT_TYPE = "contentType";
    private static final String TAG_MIME_TYPE = "mimeType";
    private static final String CONTENT_TYPE_AUDIO = "audio";
    private static final String CONTENT_TYPE_VIDEO = "video";
    private static final String MIME_TYPE_AUDIO_MP4 = "audio/mp4";
    private static final String MIME_TYPE_AUDIO_WEBM = "audio/webm";
    private static final String MIME_TYPE_VIDEO_MP4 = "video/mp4";
    private static final String MIME_TYPE_VIDEO_WEBM = "video/webm";
    private static final String TAG_REPRESENTATION = "Representation";
    private static final String TAG_SEGMENT_BASE = "SegmentBase";
    private static final String TAG_SEGMENT_LIST = "SegmentList";
    private static final String TAG_SEGMENT_TEMPLATE = "SegmentTemplate";
    private static final String TAG_INITIALIZATION_TAG = "Initialization";
    private static final String TAG_SEGMENT_URL_TAG = "SegmentURL";
    private static final String TAG_SOURCE_URL = "sourceURL";
    private static final String TAG_SOURCE_URL_ALTERNATIVE = "sourceURLAlternative";
    private static final String TAG_BANDWIDTH = "bandwidth";
    private static final String TAG_REPRESENTATION_ID = "id";
    private static final String TAG_INITIALIZATION = "initialization";
    private static final String TAG_MEDIA = "media";
    private static final String TAG_INITIALIZATION_ALTERNATIVE = "initializationAlternative";
    private static final String TAG_MEDIA_ALTERNATIVE = "mediaAlternative";
    /**
     * BaseURL elements are resolved against the URL of their parent level; under a SegmentBase's
     * parent, the text is replaced by a local path and the remote value moves into a
     * BaseURLAlternative element.
     */
    private static final String TAG_BASEURL = "BaseURL";
    private static final String TAG_BASEURL_ALTERNATIVE = "BaseURLAlternative";

    /**
     * Also sent as the User-Agent header of the manifest request in savedManifest.
     */
    private String mUserAgent;
    /**
     * Filled by getSegments with one entry per selected representation that was processed; the
     * list is only appended to, so repeated getSegments calls keep adding.
     */
    private List<String> mLastSegmentUrls = new ArrayList<>();
    private DashSkipOption mSkipOption;
    /**
     * Compared both against Format.bitrate in getSegments and against the MPD bandwidth attribute
     * when the saved file is trimmed, so both paths choose by the same rule.
     */
    private int mMaxBitrate;
    /**
     * Null until getManifest has run savedManifest; each call replaces it with a new client.
     */
    private OkHttpClient mClient;
    private static final String LINE_SEPARATOR = "line.separator";
    /**
     * Cookies set by the manifest response; a later matching response replaces the list rather
     * than merging into it.
     */
    private List<Cookie> mManifestCookies;
    /**
     * Set by savedManifest and used as the root URL when the saved manifest's relative URLs are
     * resolved.
     */
    private Uri mManifestUrl;
    private static final int DEFAULT_TIMEOUT_MINUTES = 1;
    /**
     * Cookies are captured only from responses whose URL equals mManifestUrl, and loadForRequest
     * returns them for every request of this client regardless of its URL.
     */
    private CookieJar mCookieJar = new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
            if (mManifestUrl != null && !TextUtils.isEmpty(mManifestUrl.toString())) {
                // Full string forms are compared, so only an exact URL match stores cookies.
                if (mManifestUrl.toString().equals(httpUrl.toString())) {
                    mManifestCookies = list;
                }
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl httpUrl) {
            if (mManifestCookies != null) {
                return mManifestCookies;
            } else {
                // An empty list means no Cookie header is added before the manifest has set any
                // cookies.
                return new ArrayList<>();
            }
        }
    };

    /**
     * Resolves the range's reference URI against the representation's base URL and keeps the
     * RangedUri byte offset and length, so a sidx or initialization range within one file
     * downloads only those bytes.
     */
    private static void addSegment(long startTimeUs, String baseUrl, RangedUri rangedUri, ArrayList<Segment> segments) {
        // A null key leaves the DataSpec without a custom cache key.
        DataSpec dataSpec = new DataSpec(UriUtil.resolveToUri(baseUrl, rangedUri.referenceUri), rangedUri.start, rangedUri.length, (String) null);
        segments.add(new Segment(startTimeUs, dataSpec));
    }

    /**
     * Chooses one representation per adaptation set: the highest bitrate not above maxBitrate, or
     * the lowest bitrate when none fits. With bitrates 800000, 1500000 and 3000000 and a limit of
     * 2000000 it picks 1500000; with a limit of 500000 it falls back to 800000. Segments of that
     * representation are appended to the shared list and its last segment URL goes into
     * lastSegmentUrl.
     */
    private static void addSegmentsForAdaptationSet(DataSource dataSource, AdaptationSet adaptationSet, long periodStartUs, long periodDurationUs, boolean ignoreIndexErrors, int maxBitrate, ArrayList<Segment> segments, List<String> lastSegmentUrl) throws StreaksDownloadException {
        int minBitrate = 0;
        int minBitrateIndex = 0;
        int selectedBitrate = 0;
        int selectedIndex = -1;
        for (int index = 0; index < adaptationSet.representations.size(); index++) {
            int bitrate = adaptationSet.representations.get(index).format.bitrate;
            // A minBitrate of zero marks "no minimum seen yet"; the strict comparisons keep the
            // first of equal bitrates.
            if (minBitrate == 0 || minBitrate > bitrate) {
                minBitrateIndex = index;
                minBitrate = bitrate;
            }
            if (maxBitrate >= bitrate && selectedBitrate < bitrate) {
                selectedIndex = index;
                selectedBitrate = bitrate;
            }
        }
        // Fall back to the lowest bitrate when none is within the limit
        if (selectedIndex == -1) {
            selectedIndex = minBitrateIndex;
        }
        // Only the chosen index passes the check, so exactly one representation is read per call.
        for (int index = 0; index < adaptationSet.representations.size(); index++) {
            if (index == selectedIndex) {
                Representation representation = adaptationSet.representations.get(index);
                DashSegmentIndex segmentIndex;
                try {
                    // For a SegmentBase representation this may fetch initialization data over the
                    // network to build the index.
                    segmentIndex = getSegmentIndex(dataSource, adaptationSet.type, representation);
                    if (segmentIndex == null) {
                        // StreaksDownloadException is caught below as an IOException, so with
                        // ignoreIndexErrors a missing index also just skips this representation.
                        throw new StreaksDownloadException("Missing segment index");
                    }
                } catch (IOException e) {
                    if (!ignoreIndexErrors) {
                        throw e;
                    }
                    // Skipping adds neither segments nor a last-segment entry for this adaptation
                    // set.
                    continue;
                }
                // The count is bounded by the period duration; -1 marks an index with no end,
                // which cannot be downloaded as a finite list.
                int segmentCount = segmentIndex.getSegmentCount(periodDurationUs);
                if (segmentCount == -1) {
                    throw new StreaksDownloadException("Unbounded segment index");
                }
                String baseUrl = representation.baseUrl;
                RangedUri initializationUri = representation.initializationUri;
                // Initialization and index ranges are stamped with the period start, ahead of
                // every media segment of the representation.
                if (initializationUri != null) {
                    addSegment(periodStartUs, baseUrl, initializationUri, segments);
                }
                RangedUri indexUri = representation.getIndexUri();
                if (indexUri != null) {
                    addSegment(periodStartUs, baseUrl, indexUri, segments);
                }
                long firstSegmentNum = segmentIndex.getFirstSegmentNum();
                // Segment numbers are inclusive: a first number of 1 and a count of 10 give
                // segments 1 to 10.
                long lastSegmentNum = ((long) segmentCount) + firstSegmentNum - 1;
                for (long segmentNum = firstSegmentNum; segmentNum <= lastSegmentNum; segmentNum++) {
                    // Index times are relative to the period, so the period start is added to
                    // place each segment on the whole-manifest timeline.
                    addSegment(segmentIndex.getTimeUs(segmentNum) + periodStartUs, baseUrl, segmentIndex.getSegmentUrl(segmentNum), segments);
                }
                // The list is shared across all adaptation sets and periods, so its last element
                // is the segment added most recently.
                if (!segments.isEmpty()) {
                    lastSegmentUrl.add(segments.get(segments.size() - 1).dataSpec.uri.toString());
                }
            }
        }
    }

    /**
     * Returns the index the manifest already supplies (SegmentList or SegmentTemplate); otherwise
     * it loads initialization data and wraps the extracted ChunkIndex, offset by the presentation
     * time offset. Null means neither source produced an index.
     */
    private static DashSegmentIndex getSegmentIndex(DataSource dataSource, int trackType, Representation representation) {
        DashSegmentIndex index = representation.getIndex();
        if (index != null) {
            return index;
        }
        ChunkExtractorWrapper extractorWrapper = DashUtil.loadInitializationData(dataSource, trackType, representation, true);
        ChunkIndex chunkIndex = extractorWrapper == null ? null : (ChunkIndex) extractorWrapper.seekMap;
        if (chunkIndex == null) {
            return null;
        }
        return new DashWrappingSegmentIndex(chunkIndex, representation.presentationTimeOffsetUs);
    }

    /**
     * Builds a fresh client with a retrying interceptor and the manifest cookie jar, then enqueues
     * the manifest request and returns at once; the file is written and rewritten later on
     * OkHttp's callback thread.
     */
    private void savedManifest(Uri uri) {
        this.mManifestUrl = uri;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // One-minute connect, read and write timeouts apply to every call of this client, segment
        // downloads included.
        builder.connectTimeout(1, timeUnit);
        builder.readTimeout(1, timeUnit);
        builder.writeTimeout(1, timeUnit);
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) {
                Request request = chain.request();
                try {
                    Call call = chain.call();
                    // A cancelled call gets a dummy response instead of a network request
                    if (call.isCanceled()) {
                        String unused = STRDashDownloader.TAG;
                        Objects.toString(uri);
                        Response.Builder responseBuilder = new Response.Builder();
                        responseBuilder.code(600);
                        responseBuilder.protocol(Protocol.HTTP_2);
                        responseBuilder.message("Dummy Response. Call is canceled.");
                        responseBuilder.body(ResponseBody.create(MediaType.parse("text/html; charset=utf-8"), ""));
                        responseBuilder.request(request);
                        return responseBuilder.build();
                    }
                    // doRequest turns an exception into a null response, which the loop treats as
                    // a failure to retry.
                    Response response = doRequest(chain, request);
                    int retryCount = 0;
                    // Retry failed requests up to three times with a fresh connection
                    while (isRequestFailed(response) && retryCount < 3) {
                        String url = request.url().toString();
                        Request.Builder retryBuilder = request.newBuilder();
                        retryBuilder.url(url);
                        retryBuilder.addHeader("connection", "close");
                        Request retryRequest = retryBuilder.build();
                        retryCount++;
                        String unused2 = STRDashDownloader.TAG;
                        response = doRequest(chain, retryRequest);
                    }

                    // The last response is returned even if it is unsuccessful; only a final
                    // attempt that threw leaves null.
                    if (response != null) {
                        return response;
                    }
                    // The IOException is rethrown through sneakyThrow below, so OkHttp reports it
                    // to the call's onFailure.
                    throw new IOException();
                } catch (Throwable th) {
                    // intercept declares no checked exceptions here, so sneakyThrow rethrows the
                    // original Throwable without wrapping it.
                    throw sneakyThrow(th);
                }
            }

            private Response doRequest(Chain chain, Request request) {
                try {
                    return chain.proceed(request);
                } catch (Exception e) {
                    return null;
                }
            }

            // Null, any 5xx code, or any code outside 200–299 counts as failed, so 4xx responses
            // are retried too.
            private boolean isRequestFailed(Response response) {
                if (response == null) {
                    return true;
                }
                int code = response.code();
                if (code >= 500 && code < 600) {
                    return true;
                }
                return !response.isSuccessful();
            }

            // The type parameter is inferred at the call site, and the erased cast lets a checked
            // Throwable escape unchanged; the method never returns normally.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
                throw (T) th;
            }

        };
        builder.addInterceptor(interceptor);
        CookieJar cookieJar = this.mCookieJar;
        Objects.requireNonNull(cookieJar, "cookieJar == null");
        builder.cookieJar(cookieJar);

        this.mClient = builder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(uri.toString());
        requestBuilder.header("User-Agent", this.mUserAgent);
        Call manifestCall = this.mClient.newCall(requestBuilder.build());
        // Asynchronous: getManifest continues and parses its own copy while this request runs.
        manifestCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Objects.toString(e);
                if (call.isCanceled()) {
                    return;
                }
                call.cancel();
                notifyExceptionListener(new STRDownloadException(DownloadError.ERROR_DOWNLOAD_FAILURE, e.getMessage(), ""));
            }

            @Override
            public void onResponse(Call call, Response response) {
                Objects.toString(response);
                // A response to a cancelled call is ignored.
                if (!call.isCanceled()) {
                    try {
                        if (response.isSuccessful()) {
                            StringBuilder sb = new StringBuilder();
                            // Lines are rejoined with the platform line separator, so original
                            // line endings are normalised and a trailing separator follows the
                            // last line.
                            String property = System.getProperty(LINE_SEPARATOR);
                            InputStream inputStream = response.body().byteStream();
                            // InputStreamReader without a charset argument decodes with the
                            // platform default charset, and getBytes below encodes with the same
                            // default.
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                            while (true) {
                                String line = bufferedReader.readLine();
                                if (line == null) {
                                    break;
                                }
                                sb.append(line + property);
                            }
                            String manifest = sb.toString();

                            // The file sits directly in the offline manager's path, and it is
                            // overwritten if it already exists.
                            File file = new File(STROfflinePlaybackManager.getInstance().getPath(), MPEG_DASH_VIDEO_URL_FILE);
                            Sink sink = Okio.sink(file);
                            BufferedSink bufferedSink = Okio.buffer(sink);
                            bufferedSink.write(manifest.getBytes());
                            bufferedSink.flush();
                            // The raw copy is written first so the DOM rewrite can parse it from
                            // disk; any exception from the rewrite reaches the catch below and is
                            // reported to the listener.
                            replaceBaseUrlForSegmentBase(file);
                            return;
                        }
                        // Non-2xx responses close the body and report the response's string form
                        // as the error message.
                        response.close();
                        notifyExceptionListener(new STRDownloadException(DownloadError.ERROR_DOWNLOAD_FAILURE, response.toString(), ""));
                    } catch (Exception e) {
                        notifyExceptionListener(e);
                    }
                }
            }
        });
    }

    @Override
    public DashManifest getManifest(DataSource dataSource, DataSpec dataSpec) throws IOException {
        savedManifest(dataSpec.uri);
        DashManifestParser parser = new DashManifestParser();
        StatsDataSource statsDataSource = new StatsDataSource(dataSource);
        // StatsDataSource records the URI actually opened, so the parser can resolve relative URLs
        // against a redirected location.
        statsDataSource.resetBytesRead();
        DataSourceInputStream dataSourceInputStream = new DataSourceInputStream(statsDataSource, dataSpec);
        try {
            dataSourceInputStream.open();
            // Read after open(), when the last opened URI is known.
            Uri uri = statsDataSource.getLastOpenedUri();
            Objects.requireNonNull(uri);
            return parser.parse(uri, dataSourceInputStream);
        } finally {
            try {
                // Closing in finally keeps the parse result or the parse exception as the outcome;
                // a close failure cannot replace it.
                dataSourceInputStream.close();
            } catch (IOException e) {
                // Closing errors are ignored
            }
        }
    }

    /**
     * Parses the saved manifest, trims each Period's AdaptationSets to one Representation,
     * rewrites segment URLs to local paths with mManifestUrl as the root, then serialises the DOM
     * back over the same file.
     */
    public void replaceBaseUrlForSegmentBase(File file) throws IOException, ParserConfigurationException, TransformerException, SAXException {
        if (file == null)
            throw new IllegalArgumentException("MPD file not found");
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Do not resolve external entities from the downloaded manifest
        for (String feature : new String[] {"http://xml.org/sax/features/external-general-entities",
                "http://xml.org/sax/features/external-parameter-entities"}) {
            try {
                factory.setFeature(feature, false);
            } catch (ParserConfigurationException e) {
                // Feature not supported by this parser
            }
        }
        Document document = factory.newDocumentBuilder().parse(file);
        // Relies on mManifestUrl having been set by savedManifest before the file was written.
        parse(document, mManifestUrl.toString(), mMaxBitrate);
        StringWriter writer = new StringWriter();
        StreamResult output = new StreamResult(writer);
        DOMSource source = new DOMSource(document);
        // The default transformer adds no indentation; the whole document replaces the file's
        // contents below.
        TransformerFactory.newInstance()
                .newTransformer()
                .transform(source, output);
        String xmlString = writer.toString();
        Sink sink = Okio.sink(file);
        BufferedSink bufferedSink = Okio.buffer(sink);
        bufferedSink.write(xmlString.getBytes());
        bufferedSink.flush();
    }

    /**
     * Parameters are stored for the later manifest fetch, bitrate selection and skip handling; the
     * URI and user agent also go to the superclass.
     */
    public STRDashDownloader(Context context, String userAgent, Uri uri, int maxBitrate, DashSkipOption skipOption) {
        super(context, userAgent, uri, null);
        this.mMaxBitrate = maxBitrate;
        this.mUserAgent = userAgent;
        this.mSkipOption = skipOption;
    }

    /**
     * Maps a remote URL to a local relative name built from its path segments through
     * STRUtil.join, so host and query are dropped; returns null when HttpUrl cannot parse the
     * string.
     */
    private static String createFileName(String manifestUrl) {
        manifestUrl = new File(manifestUrl).getPath();
        HttpUrl httpUrl = HttpUrl.parse(manifestUrl);
        if (httpUrl != null)
            return STRUtil.join(httpUrl.pathSegments());
        return null;
    }


    /**
     * Resolves the named attribute against parentUrl, keeps the resolved remote URL in backupName
     * and points the attribute at the matching file under the offline path. getAttribute returns
     * an empty string for a missing attribute, so such elements are left untouched.
     */
    private void modifyUrl(Element element, String parentUrl, String name, String backupName) {
        String manifestUrl = element.getAttribute(name);
        if (!TextUtils.isEmpty(manifestUrl)) {
            manifestUrl = UriUtil.resolve(parentUrl, manifestUrl);
            String localUrl = "file://" + STROfflinePlaybackManager.getInstance().getPath() + createFileName(manifestUrl);
            element.setAttribute(backupName, manifestUrl);
            element.setAttribute(name, localUrl);
        }
    }

    /**
     * Selection must run before rewriting so only the surviving Representation is rewritten; both
     * passes start from the document's top-level children, normally the MPD element.
     */
    private void parse(Document document, String manifestUrl, int maxBitrate) {
        for (Node node : new IterableNodeList(document.getChildNodes())) {
            selectRepresentationByGroup(node, maxBitrate);
        }
        for (Node node : new IterableNodeList(document.getChildNodes())) {
            parseManifestRoot(node, manifestUrl);
        }
    }

    /**
     * Only the first BaseURL child changes the URL, and only for children after it in document
     * order, since the loop applies it as it goes.
     */
    private void parseAdaptationSet(Node node, String manifestUrl) {
        NodeList childNodes = node.getChildNodes();
        IterableNodeList list = new IterableNodeList(childNodes);
        boolean checkBaseUrl = false;
        for (Node next : list) {
            String nodeName = next.getNodeName();

            if (!TextUtils.isEmpty(nodeName)) {
                switch (nodeName) {
                    case TAG_BASEURL:
                        if (!checkBaseUrl) {
                            manifestUrl = UriUtil.resolve(manifestUrl, next.getTextContent());
                            checkBaseUrl = true;
                        }
                        break;
                    case TAG_SEGMENT_TEMPLATE:
                        parseSegmentTemplate(next, manifestUrl);
                        break;
                    case TAG_SEGMENT_BASE:
                        parseSegmentBase(next, manifestUrl);
                        break;
                    case TAG_SEGMENT_LIST:
                        parseSegmentList(next, manifestUrl);
                        break;
                    case TAG_REPRESENTATION:
                        parseRepresentation(next, manifestUrl);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Rewrites the URL children of a SegmentBase, SegmentList or SegmentTemplate: the sourceURL of
     * the last Initialization child and the media attribute of every SegmentURL element.
     */
    private void parseChildURLNode(Node node, String manifestUrl) {
        NodeList childNodes = node.getChildNodes();
        IterableNodeList list = new IterableNodeList(childNodes);
        Node initializationNode = null;
        for (Node next : list) {
            String nodeName = next.getNodeName();
            if (TAG_INITIALIZATION_TAG.equals(nodeName)) {
                initializationNode = next;
            } else if (TAG_SEGMENT_URL_TAG.equals(nodeName) && next.getNodeType() == 1) {
                modifyUrl((Element) next, manifestUrl, TAG_MEDIA, TAG_MEDIA_ALTERNATIVE);
            }
        }
        // Only the last Initialization child is rewritten; every SegmentURL child is rewritten
        // above. Node type 1 is ELEMENT_NODE.
        if (initializationNode != null && initializationNode.getNodeType() == 1) {
            modifyUrl((Element) initializationNode, manifestUrl, "sourceURL", TAG_SOURCE_URL_ALTERNATIVE);
        }
    }

    /**
     * Mirrors parseAdaptationSet one level up: a first BaseURL refines the URL for later siblings,
     * and AdaptationSet children are descended into.
     */
    private void parsePeriod(Node node, String manifestUrl) {
        NodeList childNodes = node.getChildNodes();
        IterableNodeList list = new IterableNodeList(childNodes);
        boolean checkBaseUrl = false;
        for (Node next : list) {
            String nodeName = next.getNodeName();
            if (!TextUtils.isEmpty(nodeName)) {
                switch (nodeName) {
                    case TAG_BASEURL:
                        if (!checkBaseUrl) {
                            manifestUrl = UriUtil.resolve(manifestUrl, next.getTextContent());
                            checkBaseUrl = true;
                        }
                        break;
                    case TAG_SEGMENT_TEMPLATE:
                        parseSegmentTemplate(next, manifestUrl);
                        break;
                    case TAG_SEGMENT_BASE:
                        parseSegmentBase(next, manifestUrl);
                        break;
                    case TAG_SEGMENT_LIST:
                        parseSegmentList(next, manifestUrl);
                        break;
                    case TAG_ADAPTATIONSET:
                        parseAdaptationSet(next, manifestUrl);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Iterates by index over the live child list because parseSegmentBase inserts siblings into
     * it. Example: a SegmentBase at index 2 with no BaseURL gets two nodes inserted before it, so
     * it moves to index 4; added is 2, index becomes 4 and the loop continues at 5.
     */
    private void parseRepresentation(Node node, String parentUrl) {
        NodeList childNodes = node.getChildNodes();
        // Length and index are shifted by the nodes inserted before a SegmentBase, so that it is
        // not visited again and later children are still reached
        int length = childNodes.getLength();
        boolean checkBaseUrl = false;
        for (int index = 0; index < length; index++) {
            Node item = childNodes.item(index);
            String nodeName = item.getNodeName();

            if (!TextUtils.isEmpty(nodeName)) {
                switch (nodeName) {
                    case TAG_BASEURL:
                        if (!checkBaseUrl) {
                            parentUrl = UriUtil.resolve(parentUrl, item.getTextContent());
                            checkBaseUrl = true;
                        }
                        break;
                    case TAG_SEGMENT_TEMPLATE:
                        parseSegmentTemplate(item, parentUrl);
                        break;
                    case TAG_SEGMENT_BASE:
                        parseSegmentBase(item, parentUrl);
                        // When a BaseURL already exists only BaseURLAlternative is inserted, so
                        // added is 1.
                        int added = childNodes.getLength() - length;
                        index += added;
                        length += added;
                        break;
                    case TAG_SEGMENT_LIST:
                        parseSegmentList(item, parentUrl);
                        break;
                    default:
                        break;
                }
            }
        }

    }

    /**
     * Rewrites the Initialization child, then finds the first BaseURL sibling or, when none
     * exists, creates one holding the current URL before the SegmentBase. That BaseURL's resolved
     * text moves into a new BaseURLAlternative element, and the BaseURL is pointed at the local
     * file.
     */
    private void parseSegmentBase(Node node, String manifestUrl) {
        parseChildURLNode(node, manifestUrl);
        Node parent = node.getParentNode();
        NodeList childNodes = parent.getChildNodes();
        Node baseUrlNode = null;
        for (Node next : new IterableNodeList(childNodes)) {
            if (TAG_BASEURL.equals(next.getNodeName())) {
                baseUrlNode = next;
                break;
            }
        }
        // A matching node that is not an element is not used; a new BaseURL element is created
        // instead.
        if (baseUrlNode == null || baseUrlNode.getNodeType() != 1) {
            baseUrlNode = node.getOwnerDocument().createElement(TAG_BASEURL);
            baseUrlNode.setTextContent(manifestUrl);
            parent.insertBefore(baseUrlNode, node);
        }

        String baseUrl = UriUtil.resolve(manifestUrl, baseUrlNode.getTextContent());
        baseUrlNode.setTextContent("file://" + STROfflinePlaybackManager.getInstance().getPath() + createFileName(baseUrl));

        // Inserted before the SegmentBase, so it follows any BaseURL already placed there.
        Node baseUrlNodeAlternative = node.getOwnerDocument().createElement(TAG_BASEURL_ALTERNATIVE);
        baseUrlNodeAlternative.setTextContent(baseUrl);
        parent.insertBefore(baseUrlNodeAlternative, node);
    }

    /**
     * Only children are rewritten; attributes on the SegmentList element itself are left as they
     * are.
     */
    private void parseSegmentList(Node node, String manifestUrl) {
        parseChildURLNode(node, manifestUrl);
    }

    /**
     * Assumes the node is an element; both its initialization and media attributes are rewritten
     * as well as any URL children.
     */
    private void parseSegmentTemplate(Node node, String manifestUrl) {
        Element element = (Element) node;
        parseChildURLNode(node, manifestUrl);
        modifyUrl(element, manifestUrl, TAG_INITIALIZATION, TAG_INITIALIZATION_ALTERNATIVE);
        modifyUrl(element, manifestUrl, TAG_MEDIA, TAG_MEDIA_ALTERNATIVE);
    }

    @Override
    public List<String> getLastSegmentUrls() {
        return mLastSegmentUrls;
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    @Override
    public List<Segment> getSegments(DataSource dataSource, DashManifest dashManifest, boolean ignoreIndexErrors) throws StreaksDownloadException {
        ArrayList<Segment> segments = new ArrayList<>();
        for (int periodIndex = 0; periodIndex < dashManifest.getPeriodCount(); periodIndex++) {
            Period period = dashManifest.getPeriod(periodIndex);
            long periodStartUs = C.msToUs(period.startMs);
            long periodDurationUs = dashManifest.getPeriodDurationUs(periodIndex);
            List<AdaptationSet> adaptationSets = period.adaptationSets;
            for (int adaptationIndex = 0; adaptationIndex < adaptationSets.size(); adaptationIndex++) {
                addSegmentsForAdaptationSet(dataSource, adaptationSets.get(adaptationIndex), periodStartUs, periodDurationUs, ignoreIndexErrors, mMaxBitrate, segments, mLastSegmentUrls);
            }
        }
        return segments;
    }

    @Override
    public DashSkipOption getSkipOption() {
        return mSkipOption;
    }

    /**
     * Descends into every child that is neither Period nor BaseURL, passing the current URL, so
     * Periods under the MPD element are reached; a BaseURL found inside such a child does not
     * affect its siblings.
     */
    public void parseManifestRoot(Node node, String manifestUrl) {
        NodeList childNodes = node.getChildNodes();
        IterableNodeList list = new IterableNodeList(childNodes);
        boolean checkBaseUrl = false;
        for (Node next : list) {
            String nodeName = next.getNodeName();
            if (!TextUtils.isEmpty(nodeName)) {
                switch (nodeName) {
                    case TAG_PERIOD:
                        parsePeriod(next, manifestUrl);
                        break;
                    case TAG_BASEURL:
                        if (!checkBaseUrl) {
                            manifestUrl = UriUtil.resolve(manifestUrl, next.getTextContent());
                            checkBaseUrl = true;
                        }
                        break;
                    default:
                        parseManifestRoot(next, manifestUrl);
                        break;
                }

            }
        }
    }

    /**
     * Writes an indented dump of a node to standard output under a title line; any error is
     * printed rather than thrown.
     */
    public void printXML(Node n, String title) {
        try {
            Transformer tf = TransformerFactory.newInstance().newTransformer();
            tf.setOutputProperty(OutputKeys.INDENT, "yes");
            DOMSource domSource = new DOMSource(n);
            StreamResult sr = new StreamResult(System.out);
            System.out.println("----- " + title + " -----");
            tf.transform(domSource, sr);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * getElementsByTagName matches Representation descendants at any depth. The kept one is the
     * largest positive bandwidth not above maxBitrate, else the smallest, else index 0 when no
     * bandwidth is usable. Example: 400000, 1200000 and 2500000 with a limit of 1500000 keep
     * 1200000; a limit of 300000 keeps 400000.
     */
    public void selectRepresentation(Element adaptationSetElement, int maxBitrate) {
        NodeList representationList = adaptationSetElement.getElementsByTagName(TAG_REPRESENTATION);
        representationList = adaptationSetElement.getElementsByTagName(TAG_REPRESENTATION);
        if (representationList == null) {
            return;
        }

        int representationLength = representationList.getLength();
        if (representationLength == 0) {
            return; // no Representation 要素が存在しない
        }

        // bandwidth が最小の Representation 要素と、上限ビットレート以下で bandwidth が最大の要素を検索
        int lowCostIndex = 0;
        int minBandwidth = 0;
        int bestCostIndex = -1;
        int maxBandwidth = 0;

        for (int i = 0; i < representationLength; ++i) {
            Node node = representationList.item(i);
            short nodeType = node.getNodeType();
            if (nodeType != Element.ELEMENT_NODE) continue;

            Element representation = (Element) node;
            String bandwidth = representation.getAttribute(TAG_BANDWIDTH);
            if (TextUtils.isEmpty(bandwidth)) continue;

            // A non-numeric bandwidth, or one above Integer.MAX_VALUE, throws
            // NumberFormatException here.
            int cost = Integer.parseInt(bandwidth);
            if (cost <= 0) continue;

            if (minBandwidth == 0 || cost < minBandwidth) {
                minBandwidth = cost;
                lowCostIndex = i;
            }
            if (cost <= maxBitrate && maxBandwidth < cost) {
                maxBandwidth = cost;
                bestCostIndex = i;
            }
        }

        Node adaptationSet = representationList.item(bestCostIndex != -1 ? bestCostIndex : lowCostIndex);
        // A deep copy is taken before removal, so the chosen Representation survives the loop
        // below.
        Node importedAdaptationSet = adaptationSetElement.getOwnerDocument().importNode(adaptationSet, true);

        // Element の子にある Representation を削除
        for (int i = representationList.getLength() - 1; i >= 0; --i) {
            Node node = representationList.item(i);
            Node parent = node.getParentNode();
            parent.removeChild(node);
        }
        // The copy is appended as the last child of the AdaptationSet, even if the originals sat
        // elsewhere or deeper.
        adaptationSetElement.appendChild(importedAdaptationSet);
    }

    /**
     * Visits each element child of each Period child of the given node; children without
     * Representation descendants return early in selectRepresentation.
     */
    public void selectRepresentationByGroup(Node node, int maxBitrate) {
        NodeList childrenNodes = node.getChildNodes();
        for (Node workNode : new IterableNodeList(childrenNodes)) {
            if (TAG_PERIOD.equals(workNode.getNodeName())){
                NodeList mChildrenNodes = workNode.getChildNodes();
                for (Node mNode : new IterableNodeList(mChildrenNodes)) {
                    if (mNode.getNodeType() != Element.ELEMENT_NODE) {
                        continue;
                    }
                    selectRepresentation((Element) mNode, maxBitrate);
                }
            }
        }

    }


}
