/*
 * Sets up a scan engine for the activity it holds and launches a scan screen for a result.
 * initVaccine copies a site id and a license key from VersionChecker's update info into Constants,
 * turns debug off, points the engine URLs at a string resource and initialises the engine. It then
 * opens BackgroundScanActivity when scanMode is true, or ScanActivity otherwise. showRootingResult
 * runs a rooting check and shows its outcome as a short toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.WellaVik.mVaccine.b2b2c.activity.BackgroundScanActivity;
import com.WellaVik.mVaccine.b2b2c.activity.ScanActivity;
import com.WellaVik.mVaccine.b2b2c.util.CommonUtil;
import com.WellaVik.mVaccine.b2b2c.util.Global;
import com.selrora.bizzeropay.gyeongnam.R;
import com.solrelia.smartmedic.SmartMedic;
import com.solrelia.smartmedic.core.Constants;
import com.brilalin.sws.log.DevLog;

public class VaccineScanLauncher {
    private static final int DEFAULT_REQUEST_CODE = 12345;
    public static final int ROOT_REQUEST_CODE = 123456;
    public static final int SCAN_REQUEST_CODE = 777;
    private Activity context;

    public VaccineScanLauncher(Activity activity) {
        this.context = activity;
    }

    /**
     * Fills the foreground scan intent with boolean option extras before starting it. The request
     * code is the literal 777, equal to SCAN_REQUEST_CODE, so onActivityResult must match on 777.
     */
    private void startScanActivity() {
        Intent scanIntent = new Intent(this.context, (Class<?>) ScanActivity.class);
        scanIntent.putExtra(VaccineTextDecoder.decode(""), true);
        scanIntent.putExtra(FieldValidator.decodeXor((Object) ""), true);
        scanIntent.putExtra(VaccineTextDecoder.decode(""), true);
        scanIntent.putExtra(FieldValidator.decodeXor((Object) ""), true);
        scanIntent.putExtra(VaccineTextDecoder.decode(""), true);
        scanIntent.putExtra(FieldValidator.decodeXor((Object) ""), true);
        scanIntent.putExtra(VaccineTextDecoder.decode(""), true);
        scanIntent.putExtra(FieldValidator.decodeXor((Object) ""), false);
        scanIntent.putExtra(VaccineTextDecoder.decode(""), false);
        scanIntent.putExtra(FieldValidator.decodeXor((Object) ""), false);
        scanIntent.putExtra(VaccineTextDecoder.decode(""), false);
        this.context.startActivityForResult(scanIntent, 777);
    }

    public void initVaccine(boolean scanMode) {
        try {
            // The update info is fetched again for each value. If any fetch throws, the stack
            // trace is printed and setup goes on with whatever Constants already held.
            Constants.site_id = VersionChecker.getInstance().getUpdateInfo().getAccountNo();
            Constants.license_key = VersionChecker.getInstance().getUpdateInfo().getTokenValue();
            DevLog.devLog(VaccineTextDecoder.decode(""), FieldValidator.decodeXor((Object) "") + VersionChecker.getInstance().getUpdateInfo().getAccountNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Constants.debug = false;
        Global.debug = false;
        SmartMedic.updateBaseUrl = this.context.getString(R.string.vaccine_update_path);
        // Both engine URLs take the same resource value, so these two assignments must stay in
        // this order.
        SmartMedic.engineServerUrl = SmartMedic.updateBaseUrl;
        try {
            // An init failure is only reported; the scan activity is still started afterwards.
            SmartMedic.init(this.context);
        } catch (Exception e2) {
            ErrorDialogs.printStackTraceIfDebug(e2);
        }
        if (scanMode) {
            startBackgroundScan();
        } else {
            startScanActivity();
        }
    }

    public void showRootingResult(boolean checkExternalStorage) {
        try {
            // Initialises the engine itself before the check; a failure here is reported and the
            // check still runs.
            SmartMedic.init(this.context);
        } catch (Exception e) {
            ErrorDialogs.printStackTraceIfDebug(e);
        }
        // Two-slot output array that checkRooting may fill; only slot 0 is read, in the third
        // branch.
        String[] someString = new String[2];
        String result = CommonUtil.checkRooting(this.context, checkExternalStorage, someString);
        // Branches are tested in order and the first match wins; a result that matches none of
        // them gets the last toast. Each toast uses duration 0, Toast.LENGTH_SHORT.
        if (result.equals("")) {
            Toast.makeText(this.context, FieldValidator.decodeXor((Object) ""), 0).show();
        } else if (result.equals(VaccineTextDecoder.decode(""))) {
            Toast.makeText(this.context, FieldValidator.decodeXor((Object) ""), 0).show();
        } else if (result.equals(VaccineTextDecoder.decode(""))) {
            Toast.makeText(this.context, someString[0] + FieldValidator.decodeXor((Object) ""), 0).show();
        } else {
            Toast.makeText(this.context, VaccineTextDecoder.decode(""), 0).show();
        }
    }

    /**
     * Builds a BackgroundScanActivity intent with its own set of boolean extras and starts it with
     * the same code 777 as the foreground scan.
     */
    private void startBackgroundScan() {
        Intent scanIntent = new Intent(this.context, (Class<?>) BackgroundScanActivity.class);
        scanIntent.putExtra(FieldValidator.decodeXor((Object) ""), true);
        scanIntent.putExtra(VaccineTextDecoder.decode(""), true);
        scanIntent.putExtra(FieldValidator.decodeXor((Object) ""), true);
        scanIntent.putExtra(VaccineTextDecoder.decode(""), true);
        scanIntent.putExtra(FieldValidator.decodeXor((Object) ""), true);
        scanIntent.putExtra(VaccineTextDecoder.decode(""), true);
        scanIntent.putExtra(FieldValidator.decodeXor((Object) ""), false);
        scanIntent.putExtra(VaccineTextDecoder.decode(""), false);
        scanIntent.putExtra(FieldValidator.decodeXor((Object) ""), true);
        scanIntent.putExtra(VaccineTextDecoder.decode(""), true);
        scanIntent.putExtra(FieldValidator.decodeXor((Object) ""), false);
        scanIntent.putExtra(VaccineTextDecoder.decode(""), false);
        scanIntent.putExtra(FieldValidator.decodeXor((Object) ""), true);
        scanIntent.putExtra(VaccineTextDecoder.decode(""), true);
        scanIntent.putExtra(FieldValidator.decodeXor((Object) ""), true);
        this.context.startActivityForResult(scanIntent, 777);
    }

    public void startScan() {
        initVaccine(true);
    }

    /**
     * Returns at once; the MainThreadTask built with ctx runs later on the main looper, whichever
     * thread calls this.
     */
    public static void postToMainThread(Context ctx) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new MainThreadTask(ctx));
    }

    /**
     * Applies the same alternating XOR, but with '#' for the last character and every second one
     * before it, and 'S' for the rest. For 4 characters, indices 3 and 1 use '#', and indices 2
     * and 0 use 'S'.
     */
    public static String unscrambleText(Object encoded) {
        String input = (String) encoded;
        int len = input.length();
        char[] result = new char[len];
        int i = len - 1;
        while (i >= 0) {
            int j = i - 1;
            result[i] = (char) (input.charAt(i) ^ '#');
            if (j < 0) {
                break;
            }
            i = j - 1;
            result[j] = (char) (input.charAt(j) ^ 'S');
        }
        return new String(result);
    }
}
