/*
 * Type code constants for card and corporate entries, plus an empty code.
 */
package unnamed;

public class CardCorpTypes {
    public static final String cardTypeCode = "CARD";
    
    public static final String corpTypeCode = "CORP";
    
    public static final String emptyTypeCode = "";
}
