package unnamed;

/** Marks the holder constructor that its owner calls; it carries nothing. */
public class ActionRecordSource {
}
