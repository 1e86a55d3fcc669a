/*
 * Holds a RecordListTxMessage owner and a record type fixed to "REC"; the marker constructor
 * ignores the marker and delegates.
 */
package unnamed;

public class RecordHolder {
    public final RecordListTxMessage owner;
    
    private final String recordType;
    
    private RecordHolder(RecordListTxMessage owner) {
        this.owner = owner;
        recordType = "REC";
    }
    
    public RecordHolder(RecordListTxMessage owner, RecordHolderMarker marker) {
        this(owner);
    }
}
