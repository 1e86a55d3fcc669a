/*
 * Wraps androidx BiometricPrompt for a FragmentActivity. The constructor fills a PromptInfo
 * builder with a title and a negative-button label that is reused for every call. Each
 * authenticate call builds a fresh PromptInfo and a new BiometricPrompt on an executor created
 * with this helper. The helper also keeps a Handler, exposed through a static getter, and a static
 * decoding routine with three aliases.
 */
package unnamed;

import android.os.Handler;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import com.selrora.bizzeropay.gyeongnam.R;

import java.util.concurrent.Executor;

/*
 * 생체 인증 사용을 위해서 필요한 작업들에 대해서 수행하고
 * 생체정보 입력 유도 메소드를 제공한다.
 *
 */
public class BiometricAuthHelper {
    private FragmentActivity activity;
    private Executor executor;
    private BiometricPrompt.PromptInfo.Builder promptInfoBuilder;
    private Handler handler;

    public BiometricAuthHelper(FragmentActivity activity) {
        // The default title and negative-button label come from string resources, the label being
        // the cancel button text.
        this(activity,
                activity.getString(R.string.title_bio_auth),
                activity.getString(R.string.btn_cancel));
    }

    public BiometricAuthHelper(FragmentActivity activity, String title, String subTitle) {
        this.activity = activity;
        // new Handler() binds to the calling thread's Looper, so the helper must be constructed on
        // a thread that has one, such as the main thread.
        handler = new Handler();
        executor = new MainThreadExecutor(this);

        buildPromptInfo(title, subTitle);
    }

    private void buildPromptInfo(String title, String subTitle) {
        promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder();
        promptInfoBuilder.setTitle(title);
        // The value passed as subTitle becomes the negative-button label, not a subtitle.
        promptInfoBuilder.setNegativeButtonText(subTitle);
    }

    public void authenticate(BiometricPrompt.CryptoObject cryptoObject, BiometricPrompt.AuthenticationCallback authenticationCallback) {
        BiometricPrompt.PromptInfo promptInfo = promptInfoBuilder.build();
        BiometricPrompt mBiometricPrompt = new BiometricPrompt(activity, executor, authenticationCallback);
        // A null cryptoObject selects the plain overload; otherwise the prompt is tied to the
        // given crypto object. Results reach the caller's callback in both cases.
        if (cryptoObject == null) {
            mBiometricPrompt.authenticate(promptInfo);
        } else {
            mBiometricPrompt.authenticate(promptInfo, cryptoObject);
        }
    }

    public void authenticate(BiometricPrompt.AuthenticationCallback authenticationCallback) {
        this.authenticate(null, authenticationCallback);
    }

    public static Handler getHandler(BiometricAuthHelper helper) {
        return helper.handler;
    }

    public static String decodeString(Object encoded) {
        return xorDecode(encoded);
    }

    public static String decodeText(Object encoded) {
        return xorDecode(encoded);
    }

    public static String resolveString(Object encoded) {
        return xorDecode(encoded);
    }

    /**
     * Decodes by walking pairs backward from the end, alternating two XOR masks, with the last
     * character taking the first mask. Null or non-String input throws.
     */
    public static String xorDecode(Object obj) {
        String param = (String) obj;
        int len = param.length();
        char[] decodedText = new char[len];
        int index = len - 1;
        while (index >= 0) {
            char encodedChar = param.charAt(index);
            int prevIndex = index - 1;
            decodedText[index] = (char) (encodedChar ^ 0xb);
            if (prevIndex < 0) {
                break;
            }
            index = prevIndex - 1;
            decodedText[prevIndex] = (char) (param.charAt(prevIndex) ^ 0x43);
        }
        return new String(decodedText);
    }

}
