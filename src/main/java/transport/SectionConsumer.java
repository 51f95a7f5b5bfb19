/*
 * Callbacks a section reader needs: setup with shared timestamp, output and id helpers, then PAT
 * sections.
 */
package transport;

import extractor.OutputSink;
import util.ByteReader;
import util.TimestampShifter;

public interface SectionConsumer {
    void onInitialized(TimestampShifter timestampAdjuster, OutputSink output, TrackIds idGenerator);

    void parsePatSection(ByteReader sectionData);
}
