/*
 * Parses a received message and returns its barcode and QR code strings. Each field name is looked
 * up through a BarcodeKeys instance bound to this message.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class BarcodeMessage extends TxMessage {

	private BarcodeKeys keys = new BarcodeKeys(this, null);

	public BarcodeMessage(Object message) throws Exception {
		super.initRecvMessage(message);
	}

	public String getBarCode() throws JSONException {
		return getString(BarcodeKeys.getBarCodeKey(keys));
	}
	
	public String getQrCode() throws JSONException {
		return getString(BarcodeKeys.getQrCodeKey(keys));
	}
	
}
