/*
 * Queues an EditTextPostTask on an EditText, and restores strings hidden with a two-key XOR.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;

public class ViewUtils {
    /**
     * EditText에 작업을 post 하여 실행합니다.
     */
    public static void postToView(final Context context, final EditText edittext){
        // post runs the task later on the view's UI thread; an exception while posting is only
        // printed and is not passed to the caller.
        try {
            edittext.post(new EditTextPostTask(context , edittext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * XOR로 감춰진 문자열을 복원합니다.
     */
    public static String decodeString(Object obj) {
        String encoded = (String) obj;
        int length = encoded.length();
        char[] decoded = new char[length];

        for (int index = length - 1; index >= 0; index--) {
            // Characters are paired from the end, with the last XORed by 0x0e and its neighbour by
            // 0x69; an odd length leaves index 0 under 0x0e.
            char highByte = (char) (encoded.charAt(index) ^ 0xe);
            decoded[index] = highByte;

            if (index - 1 >= 0) {
                char lowByte = (char) (encoded.charAt(index - 1) ^ 0x69);
                decoded[index - 1] = lowByte;
                index--; // 두 문자를 처리했으므로 추가로 감소
            } else {
                break;
            }
        }

        return new String(decoded);
    }
}
