/*
 * Outgoing config message with code CFG_000004 whose body takes values under keys supplied by a
 * PushKeys holder. Each boolean setter turns its flag into one of two decoded strings and hands it
 * to a string setter, which puts it into mSendMessage under one PushKeys key. PinRetryClick uses
 * it by constructing one, calling setSecurityFlag(false) and sending it.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class ConfigTx extends TxMessage {
	
	public static final String CONFIG_CODE = "CFG_000004";
	
	private PushKeys helper;
	
	public ConfigTx() throws Exception {
		super();
		this.helper = new PushKeys(this, null);
		initSendMessage();
	}
	
	/**
	 * true picks the VaccineScanLauncher text and false the PackagePrefix text; the result goes to
	 * the PushRegYn key through setCertifiedField.
	 */
	public void setCertifiedFlag(boolean flag) throws JSONException {
		String value;
		if (flag) {
			value = VaccineScanLauncher.unscrambleText("");
		} else {
			value = PackagePrefix.decodeText("");
		}
		setCertifiedField(value);
	}
	
	/**
	 * Same choice of text as setCertifiedFlag, but written through setSecurityValue to the
	 * PushAprNotiValue key.
	 */
	public void setSecurityFlag(boolean flag) throws JSONException {
		String value;
		if (flag) {
			value = VaccineScanLauncher.unscrambleText("");
		} else {
			value = PackagePrefix.decodeText("");
		}
		setSecurityValue(value);
	}
	
	public void setSecurityValue(String value) throws JSONException {
		this.mSendMessage.put(PushKeys.getPushAprNotiValue(this.helper), value);
	}
	
	/**
	 * Same choice of text again, written through setSessionField to the PushAprNotiYn key.
	 */
	public void setCertifiedValue(boolean flag) throws JSONException {
		String value;
		if (flag) {
			value = VaccineScanLauncher.unscrambleText("");
		} else {
			value = PackagePrefix.decodeText("");
		}
		setSessionField(value);
	}
	
	public void setCertifiedField(String value) throws JSONException {
		this.mSendMessage.put(PushKeys.getPushRegYn(this.helper), value);
	}
	
	public void setSecurityField(String value) throws JSONException {
		this.mSendMessage.put(PushKeys.getPushRegValue(this.helper), value);
	}
	
	public void setSessionField(String value) throws JSONException {
		this.mSendMessage.put(PushKeys.getPushAprNotiYn(this.helper), value);
	}
}
