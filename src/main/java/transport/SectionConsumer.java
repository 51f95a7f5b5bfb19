package transport;

import extractor.OutputSink;
import util.ByteReader;
import util.TimestampShifter;

public interface SectionConsumer {
    void onInitialized(TimestampShifter timestampAdjuster, OutputSink output, TrackIds timestamp);

    void parsePatSection(ByteReader sectionData);
}
