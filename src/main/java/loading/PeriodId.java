/*
 * Both fields are final; withPeriodUid returns a new PeriodId with the same sequence number and
 * leaves this one unchanged.
 */
package loading;

/** Names a media period by its uid and the sequence number of its window. */
public class PeriodId {
    public final Object periodUid;
    public final long sequenceNumber;

    public PeriodId(Object periodUid, long sequenceNumber) {
        this.periodUid = periodUid;
        this.sequenceNumber = sequenceNumber;
    }

    public PeriodId withPeriodUid(Object periodUid) {
        return new PeriodId(periodUid, sequenceNumber);
    }
}
