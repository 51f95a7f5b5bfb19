/*
 * A period id whose withPeriodUid returns a MediaPeriodKey with the same sequence number, so a
 * renamed key keeps this type.
 */
package source;

public final class MediaPeriodKey extends loading.PeriodId {
    public MediaPeriodKey(Object periodUid, long sequenceNumber) {
        super(periodUid, sequenceNumber);
    }

    @Override
    public MediaPeriodKey withPeriodUid(Object periodUid) {
        return new MediaPeriodKey(periodUid, sequenceNumber);
    }
}
