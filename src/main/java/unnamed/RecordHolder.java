package unnamed;

public class RecordHolder {
    public final RecordListTxMessage owner;
    
    private final String recordType;
    
    private RecordHolder(RecordListTxMessage $outer) {
        owner = $outer;
        recordType = "REC";
    }
    
    public RecordHolder(RecordListTxMessage $outer, RecordHolderMarker marker) {
        this($outer);
    }
}
