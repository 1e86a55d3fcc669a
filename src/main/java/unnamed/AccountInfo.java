/*
 * Holds the key names and values for one account, tied to the AmountRecvMessage that owns it.
 * Every field is read through a static getter that takes the instance as its argument. The
 * constructor gives the key fields fixed labels ("ACCT_NO", "BANK_NM", "MEMB_NM") and starts the
 * number, name and value fields as empty strings.
 */
package unnamed;

public class AccountInfo {

	public final AmountRecvMessage owner;
	private String accountKey;
	private String accountNo;
	private String bankKey;
	private String bankName;
	private String memberKey;
	private String memberName;
	private String memberValue;

	private AccountInfo(AmountRecvMessage amountRecvMessage) {
		this.owner = amountRecvMessage;
		this.accountNo = "";
		this.bankName = "";
		this.accountKey = "ACCT_NO";
		this.bankKey = "BANK_NM";
		this.memberName = "";
		this.memberKey = "MEMB_NM";
		this.memberValue = "";
	}

	/**
	 * Passes only the owner on to the private constructor; the tag argument is never read.
	 */
	public AccountInfo(AmountRecvMessage amountRecvMessage, AccountInfoTag accountInfoTag) {
		this(amountRecvMessage);
	}

	public static String getMemberValue(AccountInfo accountInfo) {
		return accountInfo.memberValue;
	}

	public static String getMemberKey(AccountInfo accountInfo) {
		return accountInfo.memberKey;
	}

	public static String getMemberName(AccountInfo accountInfo) {
		return accountInfo.memberName;
	}

	public static String getAccountNo(AccountInfo accountInfo) {
		return accountInfo.accountNo;
	}

	public static String getAccountKey(AccountInfo accountInfo) {
		return accountInfo.accountKey;
	}

	public static String getBankKey(AccountInfo accountInfo) {
		return accountInfo.bankKey;
	}

	public static String getBankName(AccountInfo accountInfo) {
		return accountInfo.bankName;
	}
}
