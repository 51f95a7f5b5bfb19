/*
 * Acts as a general-purpose adapter whose behaviour depends on the int `mode` and on two untyped
 * slots, `target` and `holder`, that each constructor fills with different objects. One group of
 * methods forwards media-source and renderer events: it remaps window indexes and period ids
 * through a holder of period ids, then posts tasks to an event handler so that listeners run on
 * that handler's thread. Other methods set up closed-caption tracks, scan a peeked byte window for
 * the pack nearest a target timestamp, parse program-association sections, wire emoji support into
 * an EditText, convert service-worker web settings in both directions, wrap a manifest parser with
 * a list, and fan out DRM provisioning errors. Every method casts `target` and `holder` to the
 * types it expects, so it only works on an instance built by the matching constructor; otherwise
 * the cast throws ClassCastException.
 */
package android.support.v4.media;

import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.SparseArray;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.ServiceWorkerWebSettings;
import android.widget.EditText;
import android.widget.TextView;

import collections.ImmutableSequence;

import common.PlaybackEvent;

import search.SearchResult;

import extractor.TrackSink;

import util.SystemPostHandler;
import util.TimestampShifter;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import transport.SectionConsumer;
import transport.TrackIds;

import player.FormatEventTask;
import player.LoadEventTask;
import player.SourceHolder;
import player.SourceList;

import baseutil.ArrayUtil;
import baseutil.LooperHandler;

import org.chromium.support_lib_boundary.ServiceWorkerWebSettingsBoundaryInterface;

import sources.MediaHolder;
import sources.MediaList;
import sources.StreamFormatBuilder;
import sources.StreamFormat;
import sources.LoadTask;
import sources.FormatTask;

import loading.SourceEventListener;
import loading.PeriodId;

import checks.Require;

import source.LoadData;
import source.MediaPeriodKey;
import source.SourceEvents;
import source.LoadEvent;

/**
 * A single class implements many unrelated listener, parser and seeker interfaces. An instance
 * serves only the methods whose casts agree with what its constructor stored, and the switch
 * branches choose between variants keyed on mode.
 */
public final class MediaEventRouter implements SourceEvents, keys.KeyEventListener, playlist.ParserFactory, loader.ManifestParser, extractor.TimestampSeeker, SectionConsumer, SourceEventListener, drm.ProvisionManager, extraction.PositionSeeker {
    // Selects which of the shared behaviours this instance provides; set by each constructor.
    public int mode;
    /**
     * Primary slot. Depending on the constructor it holds a Handler for renderer callbacks, a
     * period-id holder for event remapping, a timestamp adjuster for seeking, a wrapped parser
     * factory, a listener set, a flag container or web settings. Nothing checks its type before a
     * cast.
     */
    public Object target;
    /**
     * Secondary slot that pairs with target. Depending on the constructor it holds an event
     * dispatcher, a scan buffer, a track-output array, an emoji EditText helper, a boundary proxy,
     * a manifest list or a Handler. release clears it, and so does notifyErrorListeners.
     */
    public Object holder;

    /**
     * Mode 20 has no explicit branch in the shown switches, so this instance always takes the
     * default branches. It stores a new lock in target and an insertion-ordered map in holder.
     */
    public MediaEventRouter() {
        mode = 20;
        target = new ReentrantLock();
        holder = new LinkedHashMap<>();
    }

    @Override
    public final void onIdle() {}

    /**
     * Remaps the child-relative window index and period id with toWindowPeriodPair. A null pair
     * means the period id's sequence number is not among the holder's ids, and the error is then
     * dropped. Otherwise it posts a task, rather than calling listeners inline, to the MediaList's
     * event handler.
     */
    @Override
    public final void onLoadErrorNotified(int windowIndex, PeriodId mediaPeriodId, Exception error) {
        Pair windowIdAndMediaPeriodId = toWindowPeriodPair(windowIndex, mediaPeriodId);
        if (windowIdAndMediaPeriodId != null) {
            MediaList mediaSourceEventDispatcher = (MediaList) holder;
            ((LooperHandler) mediaSourceEventDispatcher.eventHandler).post(new jobs.PairTask(this, windowIdAndMediaPeriodId, error, 12));
        }
    }

    /**
     * Follows the MediaPeriodKey path: it remaps with toWindowPairForSample, expects a SourceList
     * in holder and posts through its SystemPostHandler. When the period is not registered,
     * nothing is posted.
     */
    @Override
    public final void onLoadCompleted(int windowIndex, MediaPeriodKey mediaPeriodId, LoadData loadEventInfo) {
        Pair windowIdAndMediaPeriodId = toWindowPairForSample(windowIndex, mediaPeriodId);
        if (windowIdAndMediaPeriodId != null) {
            SourceList mediaSourceEventDispatcher = (SourceList) holder;
            ((SystemPostHandler) mediaSourceEventDispatcher.eventHandler).post(new FormatEventTask(this, windowIdAndMediaPeriodId, loadEventInfo, 0));
        }
    }

    /**
     * Uses the same remapping as onLoadCompleted. The posted task carries both the load event and
     * the load data, plus the IOException and the canceled flag, so all of them reach listeners on
     * the handler thread unchanged.
     */
    @Override
    public final void onLoadFailed(int windowIndex, MediaPeriodKey mediaPeriodId, LoadEvent loadEventInfo, LoadData mediaLoadData, IOException error, boolean wasCanceled) {
        Pair windowIdAndMediaPeriodId = toWindowPairForSample(windowIndex, mediaPeriodId);
        if (windowIdAndMediaPeriodId != null) {
            SourceList mediaSourceEventDispatcher = (SourceList) holder;
            ((SystemPostHandler) mediaSourceEventDispatcher.eventHandler).post(new player.LoadErrorTask(this, windowIdAndMediaPeriodId, loadEventInfo, mediaLoadData, error, wasCanceled, 0));
        }
    }

    /**
     * Remaps the period and posts the raw integer drmEventType in an IndexedTask. An unregistered
     * period drops the event.
     */
    @Override
    public final void onDrmEvent(int windowIndex, MediaPeriodKey mediaPeriodId, int drmEventType) {
        Pair windowIdAndMediaPeriodId = toWindowPairForSample(windowIndex, mediaPeriodId);
        if (windowIdAndMediaPeriodId != null) {
            SourceList mediaSourceEventDispatcher = (SourceList) holder;
            ((SystemPostHandler) mediaSourceEventDispatcher.eventHandler).post(new tasks.IndexedTask(this, windowIdAndMediaPeriodId, drmEventType, 4));
        }
    }

    /**
     * Downstream format change on the PeriodId path. Both this method and onUpstreamFormatChanged
     * post a FormatTask carrying the remapped pair and the load data, and they differ only in the
     * trailing integer passed to the task.
     */
    @Override
    public final void onDownstreamFormatChanged(int windowIndex, PeriodId mediaPeriodId, LoadData mediaLoadData) {
        Pair windowIdAndMediaPeriodId = toWindowPeriodPair(windowIndex, mediaPeriodId);
        if (windowIdAndMediaPeriodId != null) {
            MediaList mediaSourceEventDispatcher = (MediaList) holder;
            ((LooperHandler) mediaSourceEventDispatcher.eventHandler).post(new FormatTask(this, windowIdAndMediaPeriodId, mediaLoadData, 0));
        }
    }

    @Override
    public final void onNoOp() {}

    /**
     * Mirror of onDownstreamFormatChanged that passes 1 instead of 0 to FormatTask, so the two
     * directions stay distinguishable on the handler thread.
     */
    @Override
    public final void onUpstreamFormatChanged(int windowIndex, PeriodId mediaPeriodId, LoadData mediaLoadData) {
        Pair windowIdAndMediaPeriodId = toWindowPeriodPair(windowIndex, mediaPeriodId);
        if (windowIdAndMediaPeriodId != null) {
            MediaList mediaSourceEventDispatcher = (MediaList) holder;
            ((LooperHandler) mediaSourceEventDispatcher.eventHandler).post(new FormatTask(this, windowIdAndMediaPeriodId, mediaLoadData, 1));
        }
    }

    /**
     * Reads the Handler from target on each call, so after release sets target to null the error
     * is silently dropped. Mode 9 posts an audio.ErrorTask and every other mode posts a
     * rendering.FailureTask.
     */
    public final void notifyError(Exception e) {
        Handler handler;
        switch (mode) {
            default:
                handler = (Handler) target;
                if (handler != null) handler.post(new rendering.FailureTask(this, e, 1));
                break;
            case 9:
                handler = (Handler) target;
                if (handler != null) handler.post(new audio.ErrorTask(this, e, 0));
                break;
        }
    }

    /**
     * Same dispatch as notifyError but with the trailing task integers swapped (0 against 1 in
     * each branch), so the two entry points post distinct tasks.
     */
    public final void notifyFailure(Exception result) {
        Handler handler;
        switch (mode) {
            default:
                handler = (Handler) target;
                if (handler != null) handler.post(new rendering.FailureTask(this, result, 0));
                break;
            case 9:
                handler = (Handler) target;
                if (handler != null) handler.post(new audio.ErrorTask(this, result, 1));
                break;
        }
    }

    /**
     * Both branches null out target and holder. Afterwards the Handler-based notifiers do nothing,
     * while methods that dereference target or holder, such as the event remappers with a non-null
     * period id, throw NullPointerException.
     */
    public final void release() {
        switch (mode) {
            default: {
                target = null;
                holder = null;
                break;
            }
            case 6: {
                target = null;
                holder = null;
                break;
            }
        }
    }

    /**
     * Returns the element at index of the wrapped container's flags. Mode 8 expects the
     * common.FlagList from its constructor and every other mode expects a baseutil.Flags, so the
     * index must be in range for that container.
     */
    public final boolean isRendererSelected(int index) {
        switch (mode) {
            default:
                return ((baseutil.Flags) target).flags.get(index);
            case 8:
                return ((common.FlagList) target).flags.get(index);
        }
    }

    /**
     * Builds one caption track per entry of the format list, using the TrackSink array that the
     * (int, List) constructor sized to the list. For each slot it advances the id generator, opens
     * a track, checks the MIME type and copies the format fields into a new format with a
     * guaranteed id. For example, two CEA-608 formats yield holder[0] and holder[1] filled with
     * configured tracks.
     */
    public final void configureCaptionTracks(extractor.OutputSink output, TrackIds idGenerator) {
        // The loop bound is the holder array length, which equals the format list size from the
        // constructor, so get(i) stays in range.
        for (int i = 0; i < ((TrackSink[]) holder).length; i++) {
            // next() runs before trackId() and formatId(), so each track reads ids from a freshly
            // advanced generator.
            idGenerator.next();
            TrackSink trackOutput = output.track(idGenerator.trackId(), 3);
            common.TrackFormat channelFormat = (common.TrackFormat) ((List) target).get(i);
            String mimeType = channelFormat.sampleMimeType;
            // Only the two CEA MIME strings pass. Any other value, including null, makes
            // Require.argument reject the format before a format is set on the track just opened.
            boolean isCeaMimeType = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            Require.argument("Invalid closed caption MIME type provided: " + mimeType, isCeaMimeType);
            String formatId = channelFormat.id;
            // A format with no id gets the generator's current formatId, so every emitted format
            // carries an id.
            if (formatId == null) {
                formatId = idGenerator.formatId();
            }
            common.TrackFormatBuilder formatBuilder = new common.TrackFormatBuilder();
            formatBuilder.id = formatId;
            formatBuilder.setMimeType(mimeType);
            formatBuilder.selectionFlags = channelFormat.selectionFlags;
            formatBuilder.language = channelFormat.language;
            formatBuilder.accessibilityChannel = channelFormat.accessibilityChannel;
            formatBuilder.initializationData = channelFormat.initializationData;
            // The copied format keeps selection flags, language, accessibility channel and
            // initialization data, and drops every other field of the source format.
            trackOutput.setFormat(new common.TrackFormat(formatBuilder));
            ((TrackSink[]) holder)[i] = trackOutput;
        }
    }

    /**
     * Same steps as configureCaptionTracks, for the extraction-package types. The array comes from
     * the (int, List) constructor with mode 29, and the MIME type is assigned straight to
     * sampleMimeType instead of going through a setter.
     */
    public final void configureClosedCaptions(extraction.OutputTarget output, TrackIds idGenerator) {
        for (int i = 0; i < ((extraction.TrackTarget[]) holder).length; i++) {
            idGenerator.next();
            extraction.TrackTarget trackOutput = output.track(idGenerator.trackId(), 3);
            StreamFormat channelFormat = (StreamFormat) ((List) target).get(i);
            String mimeType = channelFormat.sampleMimeType;
            boolean isCeaMimeType = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            // Rejects anything but the CEA-608 or CEA-708 MIME strings through validation.Verify
            // before the track's format is set.
            validation.Verify.argument("Invalid closed caption mime type provided: " + mimeType, isCeaMimeType);
            String formatId = channelFormat.id;
            if (formatId == null) {
                formatId = idGenerator.formatId();
            }
            StreamFormatBuilder formatBuilder = new StreamFormatBuilder();
            formatBuilder.id = formatId;
            formatBuilder.sampleMimeType = mimeType;
            formatBuilder.selectionFlags = channelFormat.selectionFlags;
            formatBuilder.language = channelFormat.language;
            formatBuilder.accessibilityChannel = channelFormat.accessibilityChannel;
            formatBuilder.initializationData = channelFormat.initializationData;
            trackOutput.setFormat(new StreamFormat(formatBuilder));
            ((extraction.TrackTarget[]) holder)[i] = trackOutput;
        }
    }

    /**
     * Posts a DecoderInitTask carrying the decoder name and both timings. Modes 9 and 13 and all
     * other modes pass 0, 1 and 2 respectively. When the Handler is null, the call does nothing.
     */
    public final void onDecoderInitialized(long uptimeMs, long initializationDurationMs, String hwDecoderName) {
        Handler handler;
        switch (mode) {
            case 9:
                handler = (Handler) target;
                if (handler != null) handler.post(new audio.DecoderInitTask(this, hwDecoderName, uptimeMs, initializationDurationMs, 0));
                break;
            case 13:
                handler = (Handler) target;
                if (handler != null) handler.post(new audio.DecoderInitTask(this, hwDecoderName, uptimeMs, initializationDurationMs, 1));
                break;
            default:
                handler = (Handler) target;
                if (handler != null) handler.post(new audio.DecoderInitTask(this, hwDecoderName, uptimeMs, initializationDurationMs, 2));
                break;
        }
    }

    /**
     * Posts the name in a ValueTask whose first argument depends on mode: 10 for mode 9, 17 for
     * mode 13 and 23 otherwise. The early returns only leave the switch.
     */
    public final void onDecoderName(String name) {
        Handler handler;
        switch (mode) {
            case 9: {
                handler = (Handler) target;
                if (handler != null) {
                    handler.post(new tasks.ValueTask(10, this, name));
                    return;
                }
                return;
            }
            case 13: {
                handler = (Handler) target;
                if (handler != null) {
                    handler.post(new tasks.ValueTask(17, this, name));
                    return;
                }
                return;
            }
            default: {
                handler = (Handler) target;
                if (handler != null) {
                    handler.post(new tasks.ValueTask(23, this, name));
                    return;
                }
                return;
            }
        }
    }

    /**
     * Calls eventData.ensureUpdated() on the caller's thread before posting, even when the Handler
     * is null. Mode 9 posts audio.CountersTask and other modes post video.DecoderStatsTask, each
     * with a different trailing integer than dispatchEventNow.
     */
    public final void dispatchEvent(player.DecoderCounts eventData) {
        Handler handler;
        switch (mode) {
            default:
                eventData.ensureUpdated();
                handler = (Handler) target;
                if (handler != null) {
                    handler.post(new video.DecoderStatsTask(this, eventData, 1));
                    return;
                }
                return;
            case 9:
                eventData.ensureUpdated();
                handler = (Handler) target;
                if (handler != null) {
                    handler.post(new audio.CountersTask(this, eventData, 0));
                    return;
                }
                return;
        }
    }

    /**
     * Ignores mode: it always calls ensureUpdated and then posts a rendering.StatsTask if target
     * holds a Handler.
     */
    public final void dispatchEventLater(player.DecoderCounts eventData) {
        eventData.ensureUpdated();
        Handler handler = (Handler) target;
        if (handler != null) {
            handler.post(new rendering.StatsTask(this, eventData, 0));
        }
    }

    /**
     * Unlike dispatchEvent, this method posts without calling ensureUpdated, and it passes the
     * opposite trailing integers (0 for video, 1 for audio).
     */
    public final void dispatchEventNow(player.DecoderCounts eventData) {
        Handler handler;
        switch (mode) {
            default:
                handler = (Handler) target;
                if (handler != null) {
                    handler.post(new video.DecoderStatsTask(this, eventData, 0));
                    return;
                }
                return;
            case 9:
                handler = (Handler) target;
                if (handler != null) {
                    handler.post(new audio.CountersTask(this, eventData, 1));
                    return;
                }
                return;
        }
    }

    /**
     * Returns the int stored at index in the flag container. The mode-8 and default casts match
     * the two SparseArray constructors.
     */
    public final int getTrackType(int index) {
        switch (mode) {
            default:
                return ((baseutil.Flags) target).get(index);
            case 8:
                return ((common.FlagList) target).get(index);
        }
    }

    /**
     * Size of the same container, so valid indexes for getTrackType and isRendererSelected run
     * from 0 to size-1.
     */
    public final int getSize() {
        switch (mode) {
            default:
                return ((baseutil.Flags) target).size();
            case 8:
                return ((common.FlagList) target).size();
        }
    }

    /**
     * Converts target lazily on the first call and caches the result in holder, so later calls
     * return the same boundary object. An instance made from an InvocationHandler already has
     * holder set and never touches target here.
     */
    public final ServiceWorkerWebSettingsBoundaryInterface getBoundaryWebSettings() {
        if (holder == null) {
            holder = boundary.BoundaryCast.cast(
                    ServiceWorkerWebSettingsBoundaryInterface.class,
                    webcompat.GlueHolder.converter.boundaryConverter.convertServiceWorkerSettings((ServiceWorkerWebSettings) target));
        }
        return (ServiceWorkerWebSettingsBoundaryInterface) holder;
    }

    /**
     * Maps a child source's event coordinates to the parent's. It searches target's periodIds
     * linearly for the sequence number; on a match it rewrites the period uid as Pair(holder uid,
     * original uid), and on a miss it returns null. A null period id skips the search. For
     * example, windowIndex 1 with firstWindowIndex 4 gives 5.
     */
    public final Pair toWindowPeriodPair(int windowIndex, PeriodId mediaPeriodId) {
        PeriodId adjustedMediaPeriodId = null;
        if (mediaPeriodId != null) {
            MediaHolder mediaSourceHolder = (MediaHolder) target;
            int i = 0;
            while (true) {
                // Reaching the end of the list without a match sets the adjusted id to null, which
                // leads to the null return just below.
                if (i < mediaSourceHolder.periodIds.size()) {
                    if (((PeriodId) mediaSourceHolder.periodIds.get(i)).sequenceNumber != mediaPeriodId.sequenceNumber) {
                        i++;
                        continue;
                    }
                    // Prefixing the child's own uid keeps period uids from different children
                    // distinct once they share one timeline.
                    Object periodUidInMediaSource = mediaSourceHolder.uid;
                    adjustedMediaPeriodId = mediaPeriodId.withPeriodUid(Pair.create(periodUidInMediaSource, mediaPeriodId.periodUid));
                } else {
                    adjustedMediaPeriodId = null;
                }
                if (adjustedMediaPeriodId == null) {
                    return null;
                }
                break;
            }
        }
        // The window offset is applied even when the period id is null, so window-only events are
        // still remapped.
        return Pair.create(windowIndex + ((MediaHolder) target).firstWindowIndex, adjustedMediaPeriodId);
    }

    /**
     * Same algorithm as toWindowPeriodPair for MediaPeriodKey ids and a SourceHolder in target.
     * Keep the two in step when either one changes.
     */
    public final Pair toWindowPairForSample(int windowIndex, MediaPeriodKey mediaPeriodId) {
        MediaPeriodKey adjustedMediaPeriodId = null;
        if (mediaPeriodId != null) {
            SourceHolder mediaSourceHolder = (SourceHolder) target;
            int i = 0;
            while (true) {
                if (i < mediaSourceHolder.periodIds.size()) {
                    if (((MediaPeriodKey) mediaSourceHolder.periodIds.get(i)).sequenceNumber != mediaPeriodId.sequenceNumber) {
                        i++;
                        continue;
                    }
                    Object periodUidInMediaSource = mediaSourceHolder.uid;
                    adjustedMediaPeriodId = mediaPeriodId.withPeriodUid(Pair.create(periodUidInMediaSource, mediaPeriodId.periodUid));
                } else {
                    adjustedMediaPeriodId = null;
                }
                if (adjustedMediaPeriodId == null) {
                    return null;
                }
                break;
            }
        }
        return Pair.create(windowIndex + ((SourceHolder) target).firstWindowIndex, adjustedMediaPeriodId);
    }

    /**
     * Inverse of getBoundaryWebSettings. When target is empty, it recovers the InvocationHandler
     * behind the boundary object in holder, converts it back into ServiceWorkerWebSettings and
     * caches that in target.
     */
    public final ServiceWorkerWebSettings getCompatWebSettings() {
        if (target == null) {
            InvocationHandler invocationHandler = Proxy.getInvocationHandler((ServiceWorkerWebSettingsBoundaryInterface) holder);
            target = (ServiceWorkerWebSettings) webcompat.GlueHolder.converter.boundaryConverter
                    .convertServiceWorkerSettings(invocationHandler);
        }
        return (ServiceWorkerWebSettings) target;
    }

    /**
     * NumberKeyListener instances are returned as they are. Any other listener, null included,
     * goes to the emoji helper of the EditTextHelper that the EditText constructor placed in
     * holder.
     */
    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        if (!(keyListener instanceof NumberKeyListener)) {
            return ((emoji.HelperImpl) ((emojitext.EditTextHelper) holder).helper).getKeyListener(keyListener);
        }
        return keyListener;
    }

    /**
     * Posts the format together with the reuse evaluation in a PairTask; mode 9 passes 6 and all
     * other modes pass 10. A null Handler drops the call.
     */
    public final void onFormatChanged(common.TrackFormat format, player.ReuseEvaluation evaluation) {
        Handler handler;
        switch (mode) {
            default:
                handler = (Handler) target;
                if (handler != null) handler.post(new jobs.PairTask(this, format, evaluation, 10));
                break;
            case 9:
                handler = (Handler) target;
                if (handler != null) handler.post(new jobs.PairTask(this, format, evaluation, 6));
                break;
        }
    }

    @Override
    public final void resetSampleData() {
        // Mode 15 owns a util.ByteReader, from the TimestampShifter constructor, and the other
        // modes assume a baseutil.ByteScanner. In both cases the buffer is pointed at a shared
        // empty array with a limit of 0.
        switch (mode) {
            case 15: {
                util.ByteReader dataBuffer = (util.ByteReader) holder;
                byte[] data = util.CommonUtil.EMPTY_BYTES;
                dataBuffer.setData(data, data.length);
                break;
            }
            default: {
                baseutil.ByteScanner dataBuffer = (baseutil.ByteScanner) holder;
                byte[] data = ArrayUtil.EMPTY_BYTES;
                dataBuffer.setData(data, data.length);
                break;
            }
        }
    }

    /**
     * Reads emojiCompatEnabled from the styled attributes, falling back to true when the attribute
     * is absent, and passes the result to the emoji helper. The recycle call in the finally block
     * runs even if reading the attribute throws.
     */
    public final void readTextAttributes(AttributeSet attrs, int defStyleAttr) {
        boolean enabled = true;
        TypedArray array = ((EditText) target).getContext().obtainStyledAttributes(attrs, styles.Styleable.TEXT_VIEW, defStyleAttr, 0);
        try {
            if (array.hasValue(R.styleable.TextView_emojiCompatEnabled)) {
                enabled = array.getBoolean(R.styleable.TextView_emojiCompatEnabled, true);
            }
        } finally {
            array.recycle();
        }
        ((emoji.HelperImpl) ((emojitext.EditTextHelper) holder).helper).setEnabled(enabled);
    }

    @Override
    public final SearchResult seekInPs(extraction.InputSource input, long targetTimestampUs) throws IOException {
        long startPosition = input.getPosition();
        // The min caps the window at 20000, so the int cast cannot overflow for a non-negative
        // remaining length.
        int targetSize = (int) Math.min(20000L, input.getLength() - startPosition);
        ((baseutil.ByteScanner) holder).reset(targetSize);
        // Fills the scanner's own array with the window's bytes, and reset(targetSize) sets the
        // limit beforehand. Every returned position is startPosition plus an offset into this
        // window.
        input.peekFully(((baseutil.ByteScanner) holder).data, 0, targetSize);
        baseutil.ByteScanner buffer = (baseutil.ByteScanner) holder;
        int lastScrPosition = -1;
        // This value marks that no pack at or below the target has been seen yet. It selects
        // between the result kinds at the return statements.
        long nearestOutputTimestampUs = -9223372036854775807L;
        int nearestOutputStartPosition = -1;
        while (true) {
            int bufferLimit = buffer.limit;
            int bufferPosition = buffer.position;
            // Need 4 bytes for the start code check.
            if (bufferLimit - bufferPosition < 4) {
                // The window is exhausted. If an earlier pack was recorded, the result is of kind
                // -2 with that pack's time and the position after the last processed pack;
                // otherwise it is NO_MATCH.
                return nearestOutputTimestampUs != -9223372036854775807L
                        ? new SearchResult(-2, nearestOutputTimestampUs, startPosition + lastScrPosition)
                        : SearchResult.NO_MATCH;
            }
            // Skip to the next pack start code.
            if (programstream.CodeReader.peekInt(buffer.data, bufferPosition) != 442) {
                // Advances one byte at a time, so start codes are found at any alignment.
                buffer.skipBytes(1);
                continue;
            }

            // Skips the 4-byte start code so that readScrLegacy starts at the SCR field.
            buffer.skipBytes(4);
            long scrValue = transport.ScrReader.readScrLegacy(buffer);
            // A pack whose SCR comes back as the sentinel is not used for the decision, but its
            // header is still skipped below.
            if (scrValue != -9223372036854775807L) {
                long scrTimeUs = ((baseutil.TimeAdjuster) target).adjust(scrValue);
                // The first pack past the target ends the scan. With nothing recorded, the result
                // is of kind -1 with this pack's time and the window start; otherwise it matches
                // the nearest earlier pack.
                if (scrTimeUs > targetTimestampUs) {
                    return nearestOutputTimestampUs == -9223372036854775807L
                            ? new SearchResult(-1, scrTimeUs, startPosition)
                            : SearchResult.matchAt(startPosition + nearestOutputStartPosition);
                }
                // Falls within the tolerance: at or below the target, but less than 100000 µs
                // below it. The match is at this pack's position just after the SCR.
                if (100000L + scrTimeUs > targetTimestampUs) {
                    return SearchResult.matchAt(startPosition + buffer.position);
                }
                // This pack is too far below the target, so it becomes the best candidate so far
                // and the scan continues.
                nearestOutputStartPosition = buffer.position;
                nearestOutputTimestampUs = scrTimeUs;
            }

            // Skip to just past this pack's header.
            int packLimit = buffer.limit;
            // Labelled blocks: break packEnd leaves the position at the next start code, while
            // break truncated, or falling out of either block, runs setPosition(packLimit), which
            // moves to the end of the window and ends the scan on the next iteration.
            packEnd:
            {
                truncated:
                {
                    // Nine header bytes plus the stuffing-length byte must be buffered, otherwise
                    // the pack counts as truncated.
                    if (packLimit - buffer.position >= 10) {
                        buffer.skipBytes(9); // packet header except the pack stuffing length
                        // Only the low 3 bits count, so stuffing spans 0 to 7 bytes.
                        int stuffingLength = buffer.readUnsignedByte() & 7;
                        if (buffer.limit - buffer.position >= stuffingLength) {
                            buffer.skipBytes(stuffingLength);
                            if (buffer.limit - buffer.position >= 4) {
                                // If the (possible) system header is buffered, skip it
                                if (programstream.CodeReader.peekInt(buffer.data, buffer.position) == 443) {
                                    buffer.skipBytes(4); // system header start code
                                    int systemHeaderSize = buffer.readUnsignedShort();
                                    if (buffer.limit - buffer.position < systemHeaderSize) {
                                        break truncated;
                                    }
                                    buffer.skipBytes(systemHeaderSize);
                                }
                                // Skip PES packets until a non-PES start code is reached.
                                while (true) {
                                    // Once fewer than 4 bytes remain, the position stays where it
                                    // is and the outer loop's own length check finishes the scan.
                                    if (buffer.limit - buffer.position < 4) {
                                        break packEnd;
                                    }
                                    int nextStartCode = programstream.CodeReader.peekInt(buffer.data, buffer.position);
                                    // Stops on a new pack code (442), a program end code (441) or
                                    // any word whose top three bytes are not 0x000001. Only other
                                    // start codes are treated as PES packets and skipped.
                                    if (nextStartCode == 442) {
                                        // Next pack start code
                                        break packEnd;
                                    } else if (nextStartCode == 441) {
                                        // Program end code
                                        break packEnd;
                                    } else if ((nextStartCode >>> 8) != 0x000001) {
                                        // Not a start code
                                        break packEnd;
                                    }
                                    buffer.skipBytes(4); // nextStartCode
                                    if (buffer.limit - buffer.position < 2) {
                                        // A PES start code with no room for its length leaves only
                                        // the inner loop, so control reaches
                                        // setPosition(packLimit).
                                        break;
                                    }
                                    int packetLength = buffer.readUnsignedShort();
                                    // Clamps a PES length that reaches past the buffered bytes to
                                    // the limit, so the position never exceeds the data.
                                    int newLimit = Math.min(buffer.limit, buffer.position + packetLength);
                                    buffer.setPosition(newLimit);
                                }
                            }
                        }
                    }
                }
                // Moves to the end of the window, so the outer loop ends on its next check.
                buffer.setPosition(packLimit);
            }
            // Records where this pack's data ends. The exhausted-window result reports this offset
            // for the nearest earlier pack.
            lastScrPosition = buffer.position;
        }
    }

    /**
     * A null connection returns null, though getClass() first throws if holder is empty. Any other
     * connection is wrapped by the emoji helper using the given EditorInfo.
     */
    public final InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        emojitext.EditTextHelper editTextHelper = (emojitext.EditTextHelper) holder;
        InputConnection wrappedConnection;
        if (inputConnection == null) {
            editTextHelper.getClass();
            wrappedConnection = null;
        } else {
            wrappedConnection = ((emoji.HelperImpl) editTextHelper.helper).onCreateInputConnection(inputConnection, editorInfo);
        }
        return wrappedConnection;
    }

    @Override
    public final SearchResult seekInTs(extractor.InputReader inputReader, long targetPositionUs) throws IOException {
        long position = inputReader.getPosition();
        int bytesToSearch = (int) Math.min(20000L, inputReader.getLength() - position);
        ((util.ByteReader) holder).reset(bytesToSearch);
        inputReader.peekFully(((util.ByteReader) holder).data, 0, bytesToSearch);
        util.ByteReader scratch = (util.ByteReader) holder;
        int lastScrPosition = -1;
        long nearestOutputTimestampUs = -9223372036854775807L;
        int nearestOutputStartPosition = -1;
        while (true) {
            int limit = scratch.limit;
            int pos = scratch.position;
            // Need 4 bytes for the start code check.
            if (limit - pos < 4) {
                // With a recorded candidate, the result is of kind -2 with the last processed
                // pack's end offset; with none, it is NO_TIMESTAMP.
                return nearestOutputTimestampUs != -9223372036854775807L
                        ? new SearchResult(-2, nearestOutputTimestampUs, position + lastScrPosition)
                        : SearchResult.NO_TIMESTAMP;
            }
            // Skip to the next pack start code.
            if (program.StartCodes.peekInt(scratch.data, pos) != 442) {
                scratch.skipBytes(1);
                continue;
            }

            scratch.skipBytes(4);
            long headerScrValue = transport.ScrReader.readScr(scratch);
            if (headerScrValue != -9223372036854775807L) {
                // The raw SCR becomes microseconds through the shifter from the constructor, so
                // targetPositionUs must use the same time base.
                long scrTimeUs = ((TimestampShifter) target).adjust(headerScrValue);
                if (scrTimeUs > targetPositionUs) {
                    return nearestOutputTimestampUs == -9223372036854775807L
                            ? new SearchResult(-1, scrTimeUs, position)
                            : SearchResult.targetFound(position + nearestOutputStartPosition);
                } else if (100000 + scrTimeUs > targetPositionUs) {
                    // Treat anything within 100ms as good enough.
                    return SearchResult.targetFound(position + scratch.position);
                } else {
                    nearestOutputStartPosition = scratch.position;
                    nearestOutputTimestampUs = scrTimeUs;
                }
            }

            // Skip to just past this pack's header.
            int packLimit = scratch.limit;
            packEnd:
            {
                truncated:
                {
                    // Needs 10 bytes: nine fixed header bytes and the stuffing-length byte.
                    if (packLimit - scratch.position >= 10) {
                        scratch.skipBytes(9); // packet header except the pack stuffing length
                        int stuffingLength = scratch.readUnsignedByte() & 7;
                        if ((scratch.limit - scratch.position) >= stuffingLength) {
                            scratch.skipBytes(stuffingLength);
                            if (scratch.limit - scratch.position >= 4) {
                                // If the (possible) system header is buffered, skip it
                                if (program.StartCodes.peekInt(scratch.data, scratch.position) == 443) {
                                    scratch.skipBytes(4); // system header start code
                                    int systemHeaderLength = scratch.readUnsignedShort();
                                    // A system header longer than the buffered bytes jumps to
                                    // setPosition(packLimit), which ends the scan.
                                    if ((scratch.limit - scratch.position) < systemHeaderLength) {
                                        break truncated;
                                    }
                                    scratch.skipBytes(systemHeaderLength);
                                }
                                // Skip PES packets until a non-PES start code is reached.
                                while (true) {
                                    if (scratch.limit - scratch.position < 4) {
                                        break packEnd;
                                    }
                                    int nextStartCode = program.StartCodes.peekInt(scratch.data, scratch.position);
                                    if (nextStartCode == 442) {
                                        // Not a PES packet; the next pack has been reached
                                        break packEnd;
                                    } else if (nextStartCode == 441) {
                                        // Program end code
                                        break packEnd;
                                    } else if ((nextStartCode >>> 8) != 0x000001) {
                                        // Not a start code
                                        break packEnd;
                                    }
                                    scratch.skipBytes(4); // nextStartCode
                                    if (scratch.limit - scratch.position < 2) {
                                        break;
                                    }
                                    int pesPacketLength = scratch.readUnsignedShort();
                                    // Clamps the PES skip to the buffer limit, so the next
                                    // iteration exits through the fewer-than-4-bytes check.
                                    int nextPosition = Math.min(scratch.limit, scratch.position + pesPacketLength);
                                    scratch.setPosition(nextPosition);
                                }
                            }
                        }
                    }
                }
                scratch.setPosition(packLimit);
            }
            // Offset used when the window runs out after at least one candidate was recorded.
            lastScrPosition = scratch.position;
        }
    }

    @Override
    public final void parsePatSection(util.ByteReader sectionData) {
        if (sectionData.readUnsignedByte() != 0) {
            return;
        }
        if ((sectionData.readUnsignedByte() & 0x80) == 0) {
            return;
        }
        // section_length(12), transport_stream_id(16), version_number(5), current_next_indicator(1),
        // section_number(8), last_section_number(8)
        sectionData.skipBytes(6);
        int programCount = (sectionData.limit - sectionData.position) / 4;
        for (int i = 0; i < programCount; i++) {
            // The 4-byte BitReader from the TsParser constructor is refilled for each entry and
            // rewound to bit 0, so readBits always starts at the entry's first bit.
            util.BitReader patScratch = (util.BitReader) target;
            sectionData.readBytes(patScratch.data, 0, 4);
            patScratch.setPosition(0);
            int programNumber = patScratch.readBits(16);
            patScratch.skipBits(3);
            // Program number 0 carries no program map, so its PID is skipped.
            if (programNumber == 0) {
                patScratch.skipBits(13); // network_PID
            } else {
                int pid = patScratch.readBits(13);
                // A PID that already has a reader is left alone, so a repeated section neither
                // replaces readers nor counts a PMT twice.
                if (((transport.TsParser) holder).payloadReaders.get(pid) == null) {
                    transport.TsParser tsParser = (transport.TsParser) holder;
                    tsParser.payloadReaders.put(pid, new transport.SectionStream(new transport.PmtSection(tsParser, pid)));
                    // Each newly registered PID raises the parser's count of PMTs still awaited.
                    tsParser.remainingPmts++;
                }
            }
        }
        transport.TsParser tsParser = (transport.TsParser) holder;
        // Unless the parser's mode is 2, the reader for PID 0 is removed after one section.
        if (tsParser.mode != 2) {
            tsParser.payloadReaders.remove(0);
        }
    }

    /**
     * Clears holder first, then copies the listener set into an immutable sequence and empties the
     * set before calling anyone. Listeners that change the set during onProvisionError therefore
     * do not disturb the loop, and none is called twice in one pass. isRecoverable maps to 1, and
     * false maps to 3.
     */
    public final void notifyErrorListeners(Exception error, boolean isRecoverable) {
        holder = null;
        ImmutableSequence listenersCopy = ImmutableSequence.copyOf((Set) target);
        ((Set) target).clear();
        collections.SequenceIterator iterator = listenersCopy.listIterator(0);
        while (iterator.hasNext()) {
            drm.DrmSessionHandle errorListener = (drm.DrmSessionHandle) iterator.next();
            errorListener.onProvisionError(error, isRecoverable ? 1 : 3);
        }
    }

    /**
     * The slots are swapped here: holder must be the Handler and target the font callback. Status
     * 0 posts the loaded typeface, and any other status posts that status value.
     */
    public final void onStateChanged(fonts.FontResult state) {
        if (state.status == 0) {
            ((Handler) holder).post(new TypefaceTask(this, (FontCallback) target, state.typeface, 1));
        } else {
            ((Handler) holder).post(new handlers.StatusTask(this, (FontCallback) target, state.status, 3));
        }
    }

    @Override
    public final void onInitialized(TimestampShifter timestampAdjuster, extractor.OutputSink output, TrackIds idGenerator) {}

    /**
     * Posts the seek position in a PositionTask; mode 9 passes 0 and other modes pass 1. The call
     * does nothing without a Handler.
     */
    public final void onSeekPosition(long seekTargetsUs) {
        Handler handler;
        switch (mode) {
            case 9:
                handler = (Handler) target;
                if (handler != null) handler.post(new audio.PositionTask(0, seekTargetsUs, this));
                break;
            default:
                handler = (Handler) target;
                if (handler != null) handler.post(new audio.PositionTask(1, seekTargetsUs, this));
                break;
        }
    }

    @Override
    public final Object loadManifest(Uri manifestUri, datasource.DataReader dataSource) throws IOException {
        offline.CopyableManifest manifest = (offline.CopyableManifest) ((loader.ManifestParser) target).loadManifest(manifestUri, dataSource);
        if (holder == null || ((List) holder).isEmpty()) {
            return manifest;
        }
        return manifest.copyWith((List) holder);
    }

    @Override
    public final void onLoadStarted(int windowIndex, MediaPeriodKey mediaPeriodId, LoadEvent loadEventInfo, LoadData mediaLoadData) {
        Pair windowIdAndMediaPeriodId = toWindowPairForSample(windowIndex, mediaPeriodId);
        if (windowIdAndMediaPeriodId != null) {
            SourceList mediaSourceEventDispatcher = (SourceList) holder;
            ((SystemPostHandler) mediaSourceEventDispatcher.eventHandler).post(new LoadEventTask(this, windowIdAndMediaPeriodId, loadEventInfo, mediaLoadData, 0));
        }
    }

    /**
     * Posts the boolean in a FlagTask, with 0 for mode 9 and 1 otherwise. There is no effect after
     * release.
     */
    public final void onLoadingChanged(boolean enabled) {
        Handler handler;
        switch (mode) {
            case 9:
                handler = (Handler) target;
                if (handler != null) handler.post(new audio.FlagTask(0, this, enabled));
                break;
            default:
                handler = (Handler) target;
                if (handler != null) handler.post(new audio.FlagTask(1, this, enabled));
                break;
        }
    }

    @Override
    public final void onDrmSessionsAcquired(int windowIndex, PeriodId mediaPeriodId) {
        Pair windowIdAndMediaPeriodId = toWindowPeriodPair(windowIndex, mediaPeriodId);
        if (windowIdAndMediaPeriodId != null) {
            MediaList mediaSourceEventDispatcher = (MediaList) holder;
            ((LooperHandler) mediaSourceEventDispatcher.eventHandler).post(new sources.DrmTask(this, windowIdAndMediaPeriodId, 3));
        }
    }

    /**
     * Forwards the int and both millisecond values in an UnderrunTask, passing 0 for mode 9 and 2
     * for other modes.
     */
    public final void onDecoderProgress(int value, long firstTimeMs, long secondTimeMs) {
        Handler handler;
        switch (mode) {
            case 9:
                handler = (Handler) target;
                if (handler != null) handler.post(new audio.UnderrunTask(this, value, firstTimeMs, secondTimeMs, 0));
                break;
            default:
                handler = (Handler) target;
                if (handler != null) handler.post(new audio.UnderrunTask(this, value, firstTimeMs, secondTimeMs, 2));
                break;
        }
    }

    @Override
    public final void onDownstreamRemoved(int windowIndex, MediaPeriodKey mediaPeriodId) {
        Pair windowIdAndMediaPeriodId = toWindowPairForSample(windowIndex, mediaPeriodId);
        if (windowIdAndMediaPeriodId != null) {
            SourceList mediaSourceEventDispatcher = (SourceList) holder;
            ((SystemPostHandler) mediaSourceEventDispatcher.eventHandler).post(new player.DrmEventTask(this, windowIdAndMediaPeriodId, 2));
        }
    }

    /**
     * Ignores mode and posts the event in a ValueTask with 16 whenever target holds a Handler.
     */
    public final void notifyEvent(PlaybackEvent event) {
        Handler handler = (Handler) target;
        if (handler != null) {
            handler.post(new tasks.ValueTask(16, this, event));
        }
    }

    @Override
    public final void onDrmSessionsReleased(int windowIndex, PeriodId mediaPeriodId) {
        Pair windowIdAndMediaPeriodId = toWindowPeriodPair(windowIndex, mediaPeriodId);
        if (windowIdAndMediaPeriodId != null) {
            MediaList mediaSourceEventDispatcher = (MediaList) holder;
            ((LooperHandler) mediaSourceEventDispatcher.eventHandler).post(new sources.DrmTask(this, windowIdAndMediaPeriodId, 0));
        }
    }

    @Override
    public final loader.ManifestParser createCopy() {
        return new MediaEventRouter(12, ((playlist.ParserFactory) target).createCopy(), (List) holder);
    }

    @Override
    public final void onLoadCanceled(int windowIndex, MediaPeriodKey mediaPeriodId, LoadEvent loadEventInfo, LoadData mediaLoadData) {
        Pair windowIdAndMediaPeriodId = toWindowPairForSample(windowIndex, mediaPeriodId);
        if (windowIdAndMediaPeriodId != null) {
            SourceList mediaSourceEventDispatcher = (SourceList) holder;
            ((SystemPostHandler) mediaSourceEventDispatcher.eventHandler).post(new LoadEventTask(this, windowIdAndMediaPeriodId, loadEventInfo, mediaLoadData, 2));
        }
    }

    @Override
    public final void onDrmStatusChanged(int windowIndex, PeriodId mediaPeriodId, int status) {
        Pair windowIdAndMediaPeriodId = toWindowPeriodPair(windowIndex, mediaPeriodId);
        if (windowIdAndMediaPeriodId != null) {
            MediaList mediaSourceEventDispatcher = (MediaList) holder;
            ((LooperHandler) mediaSourceEventDispatcher.eventHandler).post(new tasks.IndexedTask(this, windowIdAndMediaPeriodId, status, 8));
        }
    }

    @Override
    public final void onUpstreamError(int windowIndex, MediaPeriodKey mediaPeriodId, Exception error) {
        Pair windowIdAndMediaPeriodId = toWindowPairForSample(windowIndex, mediaPeriodId);
        if (windowIdAndMediaPeriodId != null) {
            SourceList mediaSourceEventDispatcher = (SourceList) holder;
            ((SystemPostHandler) mediaSourceEventDispatcher.eventHandler).post(new jobs.PairTask(this, windowIdAndMediaPeriodId, error, 5));
        }
    }

    @Override
    public final loader.ManifestParser copyWithOptions(playlist.MainPlaylist parserParams, playlist.MediaPlaylist subtitleParserFactory) {
        return new MediaEventRouter(12, ((playlist.ParserFactory) target).copyWithOptions(parserParams, subtitleParserFactory), (List) holder);
    }

    @Override
    public final void onMediaLoadStarted(int windowIndex, PeriodId mediaPeriodId, loading.LoadInfo loadEventInfo, LoadData mediaLoadData) {
        Pair windowIdAndMediaPeriodId = toWindowPeriodPair(windowIndex, mediaPeriodId);
        if (windowIdAndMediaPeriodId != null) {
            MediaList mediaSourceEventDispatcher = (MediaList) holder;
            ((LooperHandler) mediaSourceEventDispatcher.eventHandler).post(new LoadTask(this, windowIdAndMediaPeriodId, loadEventInfo, mediaLoadData, 1));
        }
    }

    @Override
    public final void onDownstreamEnded(int windowIndex, MediaPeriodKey mediaPeriodId) {
        Pair windowIdAndMediaPeriodId = toWindowPairForSample(windowIndex, mediaPeriodId);
        if (windowIdAndMediaPeriodId != null) {
            SourceList mediaSourceEventDispatcher = (SourceList) holder;
            ((SystemPostHandler) mediaSourceEventDispatcher.eventHandler).post(new player.DrmEventTask(this, windowIdAndMediaPeriodId, 1));
        }
    }

    @Override
    public final void onMediaLoadCanceled(int windowIndex, PeriodId mediaPeriodId, loading.LoadInfo loadEventInfo, LoadData mediaLoadData) {
        Pair windowIdAndMediaPeriodId = toWindowPeriodPair(windowIndex, mediaPeriodId);
        if (windowIdAndMediaPeriodId != null) {
            MediaList mediaSourceEventDispatcher = (MediaList) holder;
            ((LooperHandler) mediaSourceEventDispatcher.eventHandler).post(new LoadTask(this, windowIdAndMediaPeriodId, loadEventInfo, mediaLoadData, 2));
        }
    }

    @Override
    public final void onDrmEventReady(int windowIndex, PeriodId mediaPeriodId) {
        Pair windowIdAndMediaPeriodId = toWindowPeriodPair(windowIndex, mediaPeriodId);
        if (windowIdAndMediaPeriodId != null) {
            MediaList mediaSourceEventDispatcher = (MediaList) holder;
            ((LooperHandler) mediaSourceEventDispatcher.eventHandler).post(new sources.DrmTask(this, windowIdAndMediaPeriodId, 2));
        }
    }

    @Override
    public final void onMediaLoadError(int windowIndex, PeriodId mediaPeriodId, loading.LoadInfo loadEventInfo, LoadData mediaLoadData, IOException error, boolean wasCanceled) {
        Pair windowIdAndMediaPeriodId = toWindowPeriodPair(windowIndex, mediaPeriodId);
        if (windowIdAndMediaPeriodId != null) {
            MediaList mediaSourceEventDispatcher = (MediaList) holder;
            ((LooperHandler) mediaSourceEventDispatcher.eventHandler).post(new player.LoadErrorTask(this, windowIdAndMediaPeriodId, loadEventInfo, mediaLoadData, error, wasCanceled, 2));
        }
    }

    @Override
    public final void onLoadCompletedSample(int windowIndex, MediaPeriodKey mediaPeriodId, LoadEvent loadEventInfo, LoadData mediaLoadData) {
        Pair windowIdAndMediaPeriodId = toWindowPairForSample(windowIndex, mediaPeriodId);
        if (windowIdAndMediaPeriodId != null) {
            SourceList mediaSourceEventDispatcher = (SourceList) holder;
            ((SystemPostHandler) mediaSourceEventDispatcher.eventHandler).post(new LoadEventTask(this, windowIdAndMediaPeriodId, loadEventInfo, mediaLoadData, 1));
        }
    }

    @Override
    public final void onReadStarted(int windowIndex, MediaPeriodKey mediaPeriodId) {
        Pair windowIdAndMediaPeriodId = toWindowPairForSample(windowIndex, mediaPeriodId);
        if (windowIdAndMediaPeriodId != null) {
            SourceList mediaSourceEventDispatcher = (SourceList) holder;
            ((SystemPostHandler) mediaSourceEventDispatcher.eventHandler).post(new player.DrmEventTask(this, windowIdAndMediaPeriodId, 0));
        }
    }

    @Override
    public final void onDrmSessionRemoved(int windowIndex, PeriodId mediaPeriodId) {
        Pair windowIdAndMediaPeriodId = toWindowPeriodPair(windowIndex, mediaPeriodId);
        if (windowIdAndMediaPeriodId != null) {
            MediaList mediaSourceEventDispatcher = (MediaList) holder;
            ((LooperHandler) mediaSourceEventDispatcher.eventHandler).post(new sources.DrmTask(this, windowIdAndMediaPeriodId, 1));
        }
    }

    @Override
    public final void onDownstreamRemovedEvent(int windowIndex, MediaPeriodKey mediaPeriodId) {
        Pair windowIdAndMediaPeriodId = toWindowPairForSample(windowIndex, mediaPeriodId);
        if (windowIdAndMediaPeriodId != null) {
            SourceList mediaSourceEventDispatcher = (SourceList) holder;
            ((SystemPostHandler) mediaSourceEventDispatcher.eventHandler).post(new player.DrmEventTask(this, windowIdAndMediaPeriodId, 3));
        }
    }

    @Override
    public final void onMediaLoadCompleted(int windowIndex, PeriodId mediaPeriodId, loading.LoadInfo loadEventInfo, LoadData mediaLoadData) {
        Pair windowIdAndMediaPeriodId = toWindowPeriodPair(windowIndex, mediaPeriodId);
        if (windowIdAndMediaPeriodId != null) {
            MediaList mediaSourceEventDispatcher = (MediaList) holder;
            ((LooperHandler) mediaSourceEventDispatcher.eventHandler).post(new LoadTask(this, windowIdAndMediaPeriodId, loadEventInfo, mediaLoadData, 0));
        }
    }

    @Override
    public final void onMediaLoadStartedSample(int windowIndex, MediaPeriodKey mediaPeriodId, LoadData mediaLoadData) {
        Pair windowIdAndMediaPeriodId = toWindowPairForSample(windowIndex, mediaPeriodId);
        if (windowIdAndMediaPeriodId != null) {
            SourceList mediaSourceEventDispatcher = (SourceList) holder;
            ((SystemPostHandler) mediaSourceEventDispatcher.eventHandler).post(new FormatEventTask(this, windowIdAndMediaPeriodId, mediaLoadData, 1));
        }
    }

    /**
     * Mode 0: wraps the binder in a Messenger stored in target and keeps the extras bundle in
     * holder.
     */
    public MediaEventRouter(IBinder binder, Bundle extras) {
        mode = 0;
        target = new Messenger(binder);
        holder = extras;
    }

    /**
     * Mode 1: the EditText goes in target and a helper built from it goes in holder, which
     * wrapKeyListener, readTextAttributes and onCreateInputConnection all require.
     */
    public MediaEventRouter(EditText editText) {
        mode = 1;
        target = editText;
        holder = new emojitext.EditTextHelper(editText);
    }

    public MediaEventRouter(TextView textView) {
        mode = 2;
        // The getClass() call throws NullPointerException for a null view. holder stays null.
        textView.getClass();
        target = textView;
    }

    /**
     * Mode 19 from the platform settings side. holder is filled on the first call to
     * getBoundaryWebSettings.
     */
    public MediaEventRouter(ServiceWorkerWebSettings target) {
        mode = 19;
        this.target = target;
    }

    /**
     * Mode 19 from the boundary side. target is filled on the first call to getCompatWebSettings.
     */
    public MediaEventRouter(InvocationHandler handler) {
        mode = 19;
        holder = boundary.BoundaryCast.cast(ServiceWorkerWebSettingsBoundaryInterface.class, handler);
    }

    /**
     * Mode 3 with two color stops at positions 0 and 1, held in matching int and float arrays.
     */
    public MediaEventRouter(int startColor, int endColor) {
        mode = 3;
        target = new int[]{startColor, endColor};
        holder = new float[]{0.0f, 1.0f};
    }

    /**
     * Three stops, with the middle color at position 0.5.
     */
    public MediaEventRouter(int startColor, int centerColor, int endColor) {
        mode = 3;
        target = new int[]{startColor, centerColor, endColor};
        holder = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Copies the lists into parallel arrays sized by colors. positions needs at least as many
     * entries and any extra ones are ignored; a shorter list throws IndexOutOfBoundsException, and
     * a null element throws on unboxing.
     */
    public MediaEventRouter(ArrayList<Integer> colors, ArrayList<Float> positions) {
        mode = 3;
        int length = colors.size();
        target = new int[length];
        holder = new float[length];

        for (int i = 0; i < length; i++) {
            ((int[]) target)[i] = colors.get(i);
            ((float[]) holder)[i] = positions.get(i);
        }
    }

    public MediaEventRouter(emoji.Registry registry) {
        // Mode 26 with an empty HashSet in target. The registry argument is not stored.
        mode = 26;
        target = new HashSet<>();
    }

    /**
     * Mode 9 selects the audio branches in the notifier methods. The Handler goes in target and
     * the listener in holder.
     */
    public MediaEventRouter(Handler handler, player.RendererListener listener) {
        mode = 9;
        this.target = handler;
        this.holder = listener;
    }

    /**
     * Mode 13, used by onDecoderInitialized and onDecoderName. The int argument does not affect
     * state.
     */
    public MediaEventRouter(Handler handler, player.RendererListener listener, int i) {
        mode = 13;
        this.target = handler;
        this.holder = listener;
    }

    /**
     * Sets only mode. target and holder stay null, and the object argument is not stored.
     */
    public MediaEventRouter(int i, Object object) {
        mode = i;
    }

    /**
     * Argument order is mode, target, holder. The constructor at the end of this group takes
     * holder first and mode last, so swapping calls between the two swaps the slots.
     */
    public MediaEventRouter(int i, Object target, Object holder) {
        mode = i;
        this.target = target;
        this.holder = holder;
    }

    /**
     * Mode 29 allocates extraction.TrackTarget slots for configureClosedCaptions, and any other
     * mode allocates TrackSink slots for configureCaptionTracks. Both arrays match the list size
     * and start empty.
     */
    public MediaEventRouter(int i, List list) {
        mode = i;
        if (i != 29) {
            this.target = list;
            this.holder = new TrackSink[list.size()];
            return;
        }
        this.target = list;
        this.holder = new extraction.TrackTarget[list.size()];
    }

    /**
     * Mode 28 pairs the adjuster with a ByteScanner, which seekInPs and the default branch of
     * resetSampleData expect.
     */
    public MediaEventRouter(baseutil.TimeAdjuster timeAdjuster) {
        mode = 28;
        this.target = timeAdjuster;
        this.holder = new baseutil.ByteScanner();
    }

    /**
     * Delegates to the one-argument form, so the int is ignored.
     */
    public MediaEventRouter(baseutil.TimeAdjuster timeAdjuster, int i) {
        this(timeAdjuster);
    }

    /**
     * Mode 15 pairs the shifter with a util.ByteReader, which seekInTs and the mode-15 branch of
     * resetSampleData expect.
     */
    public MediaEventRouter(TimestampShifter timestampShifter) {
        mode = 15;
        this.target = timestampShifter;
        this.holder = new util.ByteReader();
    }

    /**
     * Delegates to the one-argument form and ignores the int.
     */
    public MediaEventRouter(TimestampShifter timestampShifter, int i) {
        this(timestampShifter);
    }

    public MediaEventRouter(Handler handler, sources.RendererEvents listener) {
        // Mode 25 stores the Handler and the listener, and no shown switch has a case for it.
        mode = 25;
        this.target = handler;
        this.holder = listener;
    }

    /**
     * Argument order is holder, target, mode, the reverse of the (int, Object, Object)
     * constructor.
     */
    public MediaEventRouter(Object holder, Object target, int i) {
        mode = i;
        this.holder = holder;
        this.target = target;
    }

    /**
     * Mode 24 builds a SparseArray holding, for each id in flags and in flag order, the entry for
     * that id taken from sparseArray. Every id must be present, because getClass() throws on a
     * missing entry. For example, flags [2, 5] yields keys 2 and 5.
     */
    public MediaEventRouter(baseutil.Flags flags, SparseArray sparseArray) {
        mode = 24;
        this.target = flags;
        SparseArray eventStamps = new SparseArray(flags.size());
        for (int i = 0; i < flags.size(); i++) {
            int id = flags.get(i);
            stats.TimedEvent eventStamp = (stats.TimedEvent) sparseArray.get(id);
            eventStamp.getClass();
            eventStamps.append(id, eventStamp);
        }
        this.holder = eventStamps;
    }

    /**
     * Mode 17: keeps the parser in holder and a 4-byte BitReader in target, which parsePatSection
     * reuses for each program entry.
     */
    public MediaEventRouter(transport.TsParser tsParser) {
        mode = 17;
        this.holder = tsParser;
        this.target = new util.BitReader(new byte[4], 0);
    }

    /**
     * Mode 8 variant of the flags constructor. It selects the common.FlagList casts in
     * isRendererSelected, getTrackType and getSize, and every flag id must have an
     * analytics.EventStamp.
     */
    public MediaEventRouter(common.FlagList flags, SparseArray sparseArray) {
        mode = 8;
        this.target = flags;
        SparseArray eventStamps = new SparseArray(flags.size());
        for (int i = 0; i < flags.size(); i++) {
            int id = flags.get(i);
            analytics.EventStamp eventStamp = (analytics.EventStamp) sparseArray.get(id);
            eventStamp.getClass();
            eventStamps.append(id, eventStamp);
        }
        this.holder = eventStamps;
    }
}
