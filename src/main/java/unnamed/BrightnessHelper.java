package unnamed;

import android.app.Activity;
import android.view.WindowManager;

public class BrightnessHelper {
    /** 화면 밝기 정보 */
    public WindowManager.LayoutParams layoutParams;
    /** 원본 화면 밝기 */
    private float originalBrightness;
    /** 현재 엑티비티 */
    private final Activity activity;

    /**
     * 생성자
     * @param activity 현재 엑티비티
     */
    public BrightnessHelper(Activity activity){
        this.activity = activity;
        this.readBrightness();
    }

    /**
     * 화면 밝기 원본 정보 읽기
     */
    private void readBrightness(){
        try {
            this.layoutParams = this.activity.getWindow().getAttributes();
            this.originalBrightness = layoutParams.screenBrightness;
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 원하는 대로 화면 밝기 설정
     * @param brightnessVal 화면 밝기 비율
     */
    public void setBrightness(float brightnessVal){
        this.layoutParams.screenBrightness = brightnessVal;
        this.activity.getWindow().setAttributes(this.layoutParams);
    }

    /**
     * 화면 밝기를 최대로 설정
     */
    public void setMaxBrightness(){
        this.setBrightness(1f);
    }

    /**
     * 화면 밝기 원본 값으로 조정
     */
    public void restoreBrightness(){
        this.setBrightness(this.originalBrightness);
    }

    /**
     * 문자열 복호화
     * @param obj 복호화 대상 문자
     * @return 복호화 문자
     */
    public static String unscrambleText(Object obj) {
        String string = (String)obj;
        int length = string.length();
        char[] charArray = new char[length];
        int index = length - 1;
        while(index >= 0) {
            charArray[index] = (char)(string.charAt(index) ^ 0x41);
            if(--index < 0) {
                break;
            }
            charArray[index] = (char)(string.charAt(index) ^ 0x30);
            --index;
        }
        return new String(charArray);
    }
}
