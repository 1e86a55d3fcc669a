/*
 * Walks a list of event popups one at a time for a screen, showing each one that is due either as
 * an alert with text or as a web page inside a dialog. A single index field is shared across
 * calls: every skipped, hidden or failed popup advances it and recurses, so the next candidate is
 * tried at once. Dialog listeners receive the controller and use the static accessors to advance
 * the index and continue the chain. When the index passes the end, the completion listener fires.
 * Saved per-popup state in preferences decides whether a popup is due again.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.IntroActivity;
import com.selrora.bizzeropay.gyeongnam.ui.main.MainActivity;
import com.selrora.bizzeropay.gyeongnam.web.ui.CommWebView;
import com.brilalin.sws.log.DevLog;
import com.brilalin.sws.pref.PreferenceDelegator;
import com.brilalin.sws.ui.DlgAlert;
import com.brilalin.sws.util.ComUtil;
import com.brilalin.sws.util.Convert;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class EventPopupController{
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    /**
     * Runtime simple class name, used as the log tag.
     */
    private final String tag =getClass().getSimpleName();
    private ItemArray popups = null;
    private Context context;
    /**
     * Position of the next popup to consider; never reset, so a later screen resumes where an
     * earlier one stopped.
     */
    private int index = 0;
    /**
     * Notified when the index runs past the end of the list; may be null.
     */
    private Completion listener = null;

    /**
     * Starts at the first popup; the list cursor is positioned later, by move in showPopup.
     */
    public EventPopupController (Context context, ItemArray popups,Completion listener){
        try{
            this.context = context;
            this.listener = listener;
            this.popups = popups;
            this.index = 0;
        }catch (Exception e){
            DevLog.e(e);
        }
    }

    /**
     * Maps the shown activity class to a screen code and continues from the current index; any
     * other class shows nothing.
     */
    public void onActivityShown (Class<?> clazz) {
        DevLog.devLog(tag, PackagePrefix.decode(""));
        if(clazz ==  IntroActivity.class) showPopup(TextResolver.decode(""), index);
        else if(clazz == MainActivity.class) showPopup(PackagePrefix.decode(""), index);
    }

    /**
     * Recursive: each branch that shows no dialog calls itself with the incremented field, so
     * recursion depth grows with the number of consecutive skipped popups. The parameter is only a
     * copy; advancing always goes through this.index.
     */
    private void showPopup(String target, int index){
        int width = 0, height = 0;
        String popupName,id,message,htmlUrl;
        boolean freq, yn;
        DevLog.devLog(tag, TextResolver.decode("")+String.valueOf(index));

        try{
            // End of list, including an empty list: notify and stop. Because the index is never
            // reset, any later call also lands here and notifies again.
            if(index >= this.popups.getLength()){
                DevLog.devLog(tag, TextResolver.decode(""));
                if(this.listener !=null){
                    DevLog.devLog(PackagePrefix.decode(""), TextResolver.decode(""));
                    this.listener.onComplete();
                }
                return;
            }else  DevLog.devLog(tag, PackagePrefix.decode(""));

            // Points the list cursor at this record so the getters below read its fields.
            this.popups.move(index);
            popupName =popups.getPopupName();
            id = popups.getTargetScreen();
            width = popups.getWidth();
            height = popups.getHeight();
            // Skipped popups advance the shared index so the next screen continues from there
            if(!EventPopupController.isPopupDue(context, popupName))
                 showPopup(target, ++this.index);
            else if(!target.equals(id))
                 showPopup(target, ++this.index);
            else{
                // Only popups that are due and aimed at this screen reach this point.
                message = popups.getMessage();
                htmlUrl = popups.getHtmlUrl();
                freq = popups.isFreq();
                yn = popups.isShowYn();

                DevLog.eLog( tag, TextResolver.decode("")+popupName+PackagePrefix.decode("")+yn);

                // isShowYn is the date-window check in ItemArray; outside that window the popup is
                // skipped.
                if(!yn) {
                    showPopup(target, ++this.index);
                    return;
                }

                // A non-empty message wins over a URL: the alert shows the text and the URL is
                // never loaded.
                if ( !TextUtils.isEmpty( message ) ){
                    AlertDialog dialog = AlertDialogHelper.showDialog(context,context.getString(R.string.title_popup_dlg),popups.getMessage(),new BaseCancelListener(this, freq,target),new RetryDialogListener(this,freq,target),context.getString(R.string.btn_confirm));
                    android.view.Window window;
                    android.view.WindowManager.LayoutParams params;
                    // Every branch that shows a dialog returns without advancing; the dialog's
                    // listeners continue the chain. With no size given the default stays;
                    // otherwise each zero side keeps the window's current value, e.g. width 600
                    // and height 0 set width 600 and keep the height.
                    if(width == 0 && height ==0) return;
                    if( (window= dialog.getWindow() ) ==null ) return;
                    params = new android.view.WindowManager.LayoutParams();
                    params.copyFrom( window.getAttributes() );
                    window.setLayout( width == 0 ? params.width : width, (height == 0 ? params.height : height) ) ;
                    return;
                }

                // Neither text nor URL: nothing to show, so move on.
                if ( TextUtils.isEmpty( htmlUrl ) ) {
                    showPopup(target, ++this.index);
                    return;
                }

                try{
                    int screenHeight;
                    int dialogWidth;
                    int dialogHeight;
                    // The cancel listener and the web bridge listener both get the controller and
                    // the target, so either way of closing can continue the chain.
                    final AlertDialog.Builder dialog = DlgAlert.getDialogCreate(context);
                    dialog.setOnCancelListener(new CancelListener(this, freq,target));
                    final AlertDialog alert = dialog.create();
                    final CommWebView webview = new CommWebView( context );
                    webview.getBridge().setListener(new PopupWebResultListener(this,alert,freq,target));

                    alert.setView( webview );
                    alert.show();

                    android.view.Window window = alert.getWindow();
                    android.view.ViewGroup.LayoutParams params = webview.getLayoutParams();

                    // Width falls back to the web view's own layout width; a missing height
                    // becomes 80 percent of the display, e.g. 2000 px gives (int)(2000 * 0.8) =
                    // 1600.
                    dialogWidth = width == 0 ? params.width : width;
                    if ( height == 0 ) {
                        screenHeight = ComUtil.getDisplayHeight(context) ;
                        dialogHeight = (int) ( (double) screenHeight * 0.8 );
                    } else dialogHeight = height;

                    if ( window != null) window.setLayout(dialogWidth, dialogHeight);
                    params.width = dialogWidth;
                    params.height = dialogHeight;
                    // The same size goes to the window and to the web view, so the page fills the
                    // dialog.
                    webview.setLayoutParams(params);
                    webview.loadUrl(htmlUrl);
                }catch (Exception e){
                    // A failure while building the web dialog skips this popup rather than
                    // stopping the chain.
                    ErrorLogger.printStackTraceIfDebug(e);
                    showPopup(target, ++this.index);
                }
            }
        }catch (Exception e){
            // Covers JSON and date-parse errors from reading the record or from isPopupDue: the
            // popup is skipped.
            ErrorLogger.printStackTraceIfDebug(e);
            showPopup(target, ++this.index);
        }
    }

    /**
     * Advances and returns the shared index; lets listeners move on before they call showPopup.
     */
    public static int incrementIndex(EventPopupController controller) {
        return ++controller.index;
    }

    public static Context getContext(EventPopupController controller) {
        return controller.context;
    }

    /**
     * Static entry point so the listener classes can continue the chain from a chosen index.
     */
    public static void showPopup(EventPopupController controller, String target, int index) {
        controller.showPopup(target, index);
    }

    /**
     * Returns true when nothing is saved under id. Otherwise it parses the saved JSON and the
     * current time with one format, and returns true only when the first saved date is before the
     * second and the second is already past; every other outcome returns false. Parse and JSON
     * errors propagate to showPopup, which skips the popup.
     */
    public static boolean isPopupDue(Context context, String id ) throws JSONException, ParseException{
        PreferenceDelegator pref = PreferenceDelegator.getInstance( context );

        // No entry saved under this id: due.
        if ( !pref.contains( id ) ) return true;
        else{
            String pref1 = pref.get( id ), fromDate,toDate,currDate;
            JSONObject obj = new JSONObject( pref1 );
            TextResolver.decode("");

            DateFormat format = new SimpleDateFormat( PackagePrefix.decode(""), Locale.KOREA );
            Date date1 = format.parse( Convert.ComDate.CurrDate( TextResolver.decode("") ) );
            Date date2 = format.parse( obj.getString( fromDate = "") );
            Date date3 = format.parse( obj.getString( toDate = "") );

            if (date1 != null && date2 != null && date3 != null ){
                DevLog.devLog(currDate ="", PackagePrefix.decode("") + date1.getTime());
                DevLog.devLog( fromDate, TextResolver.decode("") + date2.getTime() );
                DevLog.devLog( toDate, PackagePrefix.decode("") + date3.getTime());
                // Due again once the stored period has ended
                if ( date2.getTime() < date3.getTime() && date3.getTime() < date1.getTime() ) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Saves obj as JSON text under key, the form isPopupDue parses back.
     */
    public static void savePopupState (Context context, String key, JSONObject obj )
    {
        PreferenceDelegator pref = PreferenceDelegator.getInstance( context );
        pref.put( key, obj.toString() );
    }

    /**
     * Both this and decodeText only delegate to decryptString.
     */
    public static String decodeString(Object encoded) {
        return decryptString(encoded);
    }

    public static String decodeText(Object encoded) {
        return decryptString(encoded);
    }

    /**
     * XORs each character with a key chosen by its distance from the end, so applying it twice
     * gives back the input. Example, length 3: index 2 uses 0x42, index 1 uses 0x45, index 0 uses
     * 0x42. Non-String input throws ClassCastException and null throws NullPointerException.
     */
    public static String decryptString(Object obj){
        String p1= (String)obj;
        int len = p1.length();
        char chars[] = new char[len];

        // Walk backwards, alternating the XOR key between 0x42 and 0x45
        int i = len - 1;
        while(i >=0){
            chars[i] = (char)(p1.charAt(i) ^ (char)0x42);
            // Exit for odd lengths, after index 0 has taken 0x42; even lengths leave through the
            // loop test after index 0 takes 0x45.
            if(--i < 0) break;
            chars[i] = (char)(p1.charAt(i) ^ (char)0x45);
            i--;
        }
        return new String(chars);
    }
}
