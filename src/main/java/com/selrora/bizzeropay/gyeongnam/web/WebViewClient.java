/*
 * Routes link loads from the hosting JexWebView: URLs matching an app-specific prefix are handled
 * natively and never loaded as pages, and everything else goes back to JexWebClient. Both
 * shouldOverrideUrlLoading overloads pass the URL to interceptUrl, which URL-decodes it, cuts off
 * a parameter string and picks a branch by path prefix or substring. Each branch parses key/value
 * pairs and either starts WebActivity, the PayCodeScanActivity scanner or PinTranVerifyActivity
 * for a result, calls BaseActivity.moveTo, or sends the pairs to the web bridge as JSON. The
 * hosting activity tells results apart by the request codes 9216, 9472 and 8457.
 */
package com.selrora.bizzeropay.gyeongnam.web;

import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;
import com.selrora.bizzeropay.gyeongnam.ui.pin.tran.PinTranVerifyActivity;
import com.selrora.bizzeropay.gyeongnam.ui.scan.PayCodeScanActivity;
import com.selrora.bizzeropay.gyeongnam.web.ui.WebActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.brilalin.jex.JexWebClient;
import com.brilalin.jex.ui.JexWebView;
import com.brilalin.sws.log.DevLog;
import com.brilalin.sws.pref.MemoryPreferenceDelegator;
import com.brilalin.sws.util.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BridgeMessage;
import unnamed.ErrorDialogs;
import unnamed.StringDecoder;
import unnamed.TextDecoder;

/**
 * Uses the webView field inherited from JexWebClient for its context, activity and bridge, so it
 * only works while attached to a live JexWebView.
 */
public class WebViewClient extends JexWebClient {

    /**
     * Binds the client to one JexWebView; all native screens launched here start from that view's
     * activity.
     */
    public WebViewClient(JexWebView webView) {
        super(webView);
    }

    /**
     * Older String-based callback, kept next to the WebResourceRequest one so URL interception
     * runs on every API level that calls either form.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        DevLog.iLog(tag, TextDecoder.decode("") + url);

        // Returning true stops the WebView from loading the URL; only URLs that interceptUrl did
        // not consume reach the JexWebClient behaviour.
        if (!interceptUrl(url)) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        return true;
    }
    /**
     * Newer callback; it does the same as the String overload, taking the URL from the request.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

        String url = request.getUrl().toString();

        DevLog.iLog(tag, StringDecoder.decode("") + request.getUrl().toString());

        // The original request object, not the string, goes to the superclass so its extra request
        // details are kept.
        if (!interceptUrl(url)) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        return true;
    }

    // Handles app-specific URLs natively; returns true when the URL was consumed.
    private boolean interceptUrl(String url) {
        // Logs again here because interceptUrl is the single entry point shared by both callbacks.
        DevLog.iLog(tag, StringDecoder.decode("") + url);
        // Declared outside the branches and reused by all of them as the first parsed value; it
        // starts as an empty string, so a missing key yields "" rather than null.
        String firstValue = "";
        try {
            // Decoding happens before the parameter string is cut out, so percent-escaped
            // separators inside the query become real separators and are split on below.
            String decodedUrl = URLDecoder.decode(url, TextDecoder.decode(""));
            // If the marker is absent, indexOf gives -1 and the +1 makes the substring start at 0,
            // so param becomes the whole decoded URL rather than throwing.
            String param = decodedUrl.substring(decodedUrl.indexOf(StringDecoder.decode("")) + 1, decodedUrl.length());

            // Prefix checks use the raw url, not decodedUrl, so only URLs with the prefix
            // unescaped are intercepted; anything else returns false.
            if (url.startsWith(TextDecoder.decode(""))) {
                // replaceFirst treats its first argument as a regular expression and strips only
                // the first match.
                String path = url.replaceFirst(StringDecoder.decode(""), "");

                // Branches are tested in order and the first matching prefix wins, so a new prefix
                // that begins with an existing one must go before it.
                if (path.startsWith(TextDecoder.decode(""))) {
                    String secondValue = "", thirdValue = "", fourthValue = "";
                    String fifthValue = "", sixthValue = "", seventhValue = "";

                    // Each pair is split on an inner separator; only temp[0] and temp[1] are read,
                    // so a value containing that separator keeps only its part before it.
                    String names[] = param.split(StringDecoder.decode(""));
                    for (String name : names) {
                        String[] temp = name.split(TextDecoder.decode(""));
                        // Pairs without a separator, or with nothing after it, are skipped,
                        // leaving that value at "".
                        if (temp.length < 2) continue;
                        // A key seen twice keeps its last value; unknown keys are ignored.
                        if (StringDecoder.decode("").equals(temp[0])) {
                            firstValue = temp[1];
                        } else if (TextDecoder.decode("").equals(temp[0])) {
                            secondValue = temp[1];
                        } else if (StringDecoder.decode("").equals(temp[0])) {
                            thirdValue = temp[1];
                        } else if (TextDecoder.decode("").equals(temp[0])) {
                            fourthValue = temp[1];
                        } else if (StringDecoder.decode("").equals(temp[0])) {
                            fifthValue = temp[1];
                        } else if (TextDecoder.decode("").equals(temp[0])) {
                            sixthValue = temp[1];
                        } else if (StringDecoder.decode("").equals(temp[0])) {
                            seventhValue = temp[1];
                        }
                    }

                    // The launch string starts from a value held in MemoryPreferenceDelegator,
                    // with each parsed value added after its own separator in a fixed order that
                    // the receiving page relies on.
                    String key = MemoryPreferenceDelegator.getInstance().get("");
                    key += TextDecoder.decode("");
                    key += Convert.null2void(firstValue);
                    key += StringDecoder.decode("");
                    key += Convert.null2void(secondValue);
                    key += TextDecoder.decode("");
                    key += Convert.null2void(thirdValue);
                    key += StringDecoder.decode("");
                    key += Convert.null2void(fourthValue);
                    key += TextDecoder.decode("");
                    key += Convert.null2void(fifthValue);
                    key += StringDecoder.decode("");
                    key += Convert.null2void(sixthValue);
                    key += TextDecoder.decode("");
                    key += Convert.null2void(seventhValue);

                    // All WebActivity launches here share request code 9216, so the host cannot
                    // tell these branches apart from the code alone.
                    Intent intent = new Intent(webView.getContext(), WebActivity.class);
                    intent.putExtra("", key);
                    webView.getActivity().startActivityForResult(intent, 9216);
                    return true;
                } else if (path.startsWith(StringDecoder.decode(""))) {
                    String secondValue = "", thirdValue = "";
                    String fourthValue = "", fifthValue = "";
                    String sixthValue = "";
                    String seventhValue = "";
                    String eighthValue = "";

                    String names[] = param.split(TextDecoder.decode(""));
                    for (String name : names) {
                        String[] temp = name.split(StringDecoder.decode(""));
                        if (temp.length < 2) continue;
                        if (TextDecoder.decode("").equals(temp[0])) {
                            firstValue = temp[1];
                        } else if (StringDecoder.decode("").equals(temp[0])) {
                            secondValue = temp[1];
                        } else if (TextDecoder.decode("").equals(temp[0])) {
                            thirdValue = temp[1];
                        } else if (StringDecoder.decode("").equals(temp[0])) {
                            fourthValue = temp[1];
                        } else if (TextDecoder.decode("").equals(temp[0])) {
                            fifthValue = temp[1];
                        } else if (StringDecoder.decode("").equals(temp[0])) {
                            sixthValue = temp[1];
                        } else if (TextDecoder.decode("").equals(temp[0])) {
                            seventhValue = temp[1];
                        } else if (StringDecoder.decode("").equals(temp[0])) {
                            eighthValue = temp[1];
                        }
                    }

                    Intent intent = new Intent(webView.getContext(), WebActivity.class);
                    intent.putExtra("",
                            MemoryPreferenceDelegator.getInstance().get(""));

                    // Only the sixth value is URL-encoded again, since it was decoded with the
                    // rest at the start; if encoding throws, the stack trace is printed and
                    // WebActivity still starts without this extra.
                    try {
                        intent.putExtra("",
                                TextDecoder.decode("") + Convert.null2void(firstValue)
                                        + StringDecoder.decode("") + Convert.null2void(secondValue)
                                        + TextDecoder.decode("") + Convert.null2void(thirdValue)
                                        + StringDecoder.decode("") + Convert.null2void(fourthValue)
                                        + TextDecoder.decode("") + Convert.null2void(fifthValue)
                                        + StringDecoder.decode("") + URLEncoder.encode(Convert.null2void(sixthValue), TextDecoder.decode(""))
                                        + StringDecoder.decode("") + Convert.null2void(seventhValue)
                                        + TextDecoder.decode("") + Convert.null2void(eighthValue));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    webView.getActivity().startActivityForResult(intent, 9216);
                    return true;
                } else if (path.startsWith(StringDecoder.decode(""))) {
                    String secondValue = "";
                    String thirdValue = "";

                    String names[] = param.split(TextDecoder.decode(""));
                    for (String name : names) {
                        String[] temp = name.split(StringDecoder.decode(""));
                        if (temp.length < 2) continue;
                        if (TextDecoder.decode("").equals(temp[0])) {
                            firstValue = temp[1];
                        } else if (StringDecoder.decode("").equals(temp[0])) {
                            secondValue = temp[1];
                        } else if (TextDecoder.decode("").equals(temp[0])) {
                            thirdValue = temp[1];
                        }
                    }

                    String key = MemoryPreferenceDelegator.getInstance().get("");
                    key += StringDecoder.decode("");
                    key += Convert.null2void(firstValue);
                    key += TextDecoder.decode("");
                    key += Convert.null2void(secondValue);
                    key += StringDecoder.decode("");
                    key += Convert.null2void(thirdValue);

                    Intent intent = new Intent(webView.getContext(), WebActivity.class);
                    intent.putExtra("", key);
                    webView.getActivity().startActivityForResult(intent, 9216);

                    return true;
                } else if (path.startsWith(TextDecoder.decode(""))) {
                    String secondValue = "";
                    String thirdValue = "";
                    String fourthValue = "";

                    String names[] = param.split(StringDecoder.decode(""));
                    for (String name : names) {
                        String[] temp = name.split(TextDecoder.decode(""));
                        if (temp.length < 2) continue;
                        if (StringDecoder.decode("").equals(temp[0])) {
                            firstValue = temp[1];
                        } else if (TextDecoder.decode("").equals(temp[0])) {
                            secondValue = temp[1];
                        } else if (StringDecoder.decode("").equals(temp[0])) {
                            thirdValue = temp[1];
                        } else if (TextDecoder.decode("").equals(temp[0])) {
                            fourthValue = temp[1];
                        }
                    }

                    Intent intent = new Intent(webView.getContext(), WebActivity.class);
                    intent.putExtra("",
                            MemoryPreferenceDelegator.getInstance().get(""));

                    try {
                        intent.putExtra("",
                                StringDecoder.decode("") + URLEncoder.encode(Convert.null2void(firstValue), TextDecoder.decode(""))
                                        + StringDecoder.decode("") + Convert.null2void(secondValue)
                                        + TextDecoder.decode("") + Convert.null2void(thirdValue)
                                        + StringDecoder.decode("") + Convert.null2void(fourthValue));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    webView.getActivity().startActivityForResult(intent, 9216);

                    return true;
                } else if (path.startsWith(TextDecoder.decode(""))) {
                    String secondValue = "";
                    String thirdValue = "";

                    String names[] = param.split(StringDecoder.decode(""));
                    for (String name : names) {
                        String[] temp = name.split(TextDecoder.decode(""));
                        if (temp.length < 2) continue;
                        if (StringDecoder.decode("").equals(temp[0])) {
                            firstValue = temp[1];
                        } else if (TextDecoder.decode("").equals(temp[0])) {
                            secondValue = temp[1];
                        } else if (StringDecoder.decode("").equals(temp[0])) {
                            thirdValue = temp[1];
                        }
                    }

                    JSONObject jsonData = new JSONObject();
                    try {
                        jsonData.put(TextDecoder.decode(""), firstValue);
                        jsonData.put(StringDecoder.decode(""), secondValue);
                    } catch (JSONException e) {
                        // On a JSON error the dialog is shown but the scan still starts, with
                        // whatever fields were put before the failure.
                        ErrorDialogs.showPrefixedErrorDialog(webView.getActivity(), e, webView.getActivity().getString(R.string.err_msg_data), null);
                    }

                    // IntentIntegrator starts PayCodeScanActivity, not the default zxing capture
                    // screen; the result returns to the host activity's onActivityResult with
                    // request code 9472.
                    IntentIntegrator integrator = new IntentIntegrator(webView.getActivity());
                    integrator.setCaptureActivity(PayCodeScanActivity.class);
                    integrator.setRequestCode(9472);
                    integrator.addExtra("", thirdValue);
                    integrator.addExtra("", jsonData.toString());
                    // Beep is turned off, and the two extras set above reach the capture activity
                    // through its launch intent.
                    integrator.setBeepEnabled(false);
                    integrator.initiateScan();
                    return true;
                } else if (path.startsWith(TextDecoder.decode("")) || url.contains(StringDecoder.decode(""))) {
                    // Navigation only happens when the host is a BaseActivity; the URL is consumed
                    // either way, so in any other host the link does nothing.
                    if (webView.getActivity() instanceof BaseActivity)
                        ((BaseActivity) webView.getActivity()).moveTo("", null);
                    return true;
                } else if (url.contains(TextDecoder.decode(""))) {
                    try {
                        JSONObject jsonData = new JSONObject();

                        String args[] = param.split(StringDecoder.decode(""));
                        for (String arg : args) {
                            // Splits at the first separator only, so unlike the earlier branches a
                            // value may itself contain the separator, and pairs without one are
                            // dropped.
                            int pos = arg.indexOf(TextDecoder.decode(""));
                            if (pos < 0) continue;
                            String key = arg.substring(0, pos);
                            String value = arg.substring(pos + 1);
                            jsonData.put(Convert.null2void(key), Convert.null2void(value));
                        }

                        // The parsed pairs travel as one JSON string; the action is set to the
                        // text form of 8448 and the result comes back under request code 8457.
                        Intent intent = new Intent(webView.getContext(), PinTranVerifyActivity.class);
                        intent.setAction(String.valueOf(8448));
                        intent.putExtra("", jsonData.toString());
                        webView.getActivity().startActivityForResult(intent, 8457);
                    } catch (Exception e) {
                        // Any failure, including a JSON error, shows the default error dialog, and
                        // the URL still counts as consumed.
                        ErrorDialogs.showDefaultErrorDialog(webView.getActivity(), e, null);
                    }
                    return true;
                } else if (url.contains(StringDecoder.decode(""))) {
                    // Hands the raw parameter string to the web bridge under a decoded service
                    // name instead of opening a screen.
                    sendBridgeMessage(TextDecoder.decode(""), param);
                    return true;
                }
            }
        } catch (Exception e) {
            // Any exception thrown in the branches above, such as a bad escape during decoding, is
            // printed and falls through to return false, so the WebView handles the URL itself.
            e.printStackTrace();
        }
        // Reached when the URL lacks the app prefix, no branch matches, or parsing throws.
        return false;
    }

    /**
     * Converts a parameter string into a JSON object and delivers it to the page as a successful
     * bridge reply for the given service.
     */
    private void sendBridgeMessage(String service, String params) {
        try {
            JSONObject data = new JSONObject();
            // Same key/value rules as the PIN branch: split at the first separator, skip pairs
            // without one, and a later duplicate key replaces the earlier one in the JSON.
            String args[] = params.split(TextDecoder.decode(""));
            for (String arg : args) {
                int pos = arg.indexOf(StringDecoder.decode(""));
                if (pos < 0) continue;
                String key = arg.substring(0, pos);
                String value = arg.substring(pos + 1);
                data.put(Convert.null2void(key), Convert.null2void(value));
            }

            // The second constructor argument is an empty string; the JSON object carries all
            // parsed pairs.
            BridgeMessage bridgeMessage = new BridgeMessage(service, "", data);
            // Calls the bridge listener directly, as if the service had completed.
            webView.getBridge().getListener().onSuccess(bridgeMessage);
        } catch (Exception e) {
            // Errors are only passed to printStackTraceIfDebug; no reply is sent, and the
            // exception does not reach interceptUrl, which still returns true.
            ErrorDialogs.printStackTraceIfDebug(e);
        }
    }
}
