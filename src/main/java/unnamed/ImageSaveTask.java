package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import com.brilalin.sws.log.DevLog;

import java.io.File;

/**
 * 비트맵 혹은 바이트 데이터를 파일로 저장하는 비동기 저장 Task입니다.
 */
public class ImageSaveTask extends AsyncTask<Void, Void, Boolean> {

    /** 클래스 태그 (로그 출력용) */
    private final String tag = this.getClass().getSimpleName();

    /** 호출한 액티비티 */
    private Activity activity;

    /** 저장할 대상 디렉토리 */
    private File directory;

    /** 저장할 파일 이름 */
    private String fileName;

    /** 저장할 비트맵 */
    private Bitmap bitmap;

    /** 결과 콜백 인터페이스 */
    private FileSaveCallback callback;

    /** 저장할 바이트 배열 */
    private byte[] rawBytes;

    /** 로딩 다이얼로그 제어 클래스 */
    private AnimatedLoadingDialog loadingHandler;

    /** 저장할 파일 객체 */
    private File targetFile;

    /** 비트맵 포맷 */
    private Bitmap.CompressFormat format;


    /**
     * 생성자 (비트맵 기반)
     * @param activity 현재 액티비티
     * @param directory 저장 위치
     * @param fileName 파일 이름
     * @param bitmap 저장할 비트맵
     * @param format 비트맵 포맷
     * @param callback 결과 콜백
     */
    public ImageSaveTask(Activity activity, File directory, String fileName, Bitmap bitmap, Bitmap.CompressFormat format, FileSaveCallback callback){
        this.activity = activity;
        this.directory = directory;
        this.fileName = fileName;
        this.bitmap = bitmap;
        this.format = format;
        this.callback = callback;
    }

    /**
     * 생성자 (바이트 배열 기반)
     * @param activity 현재 액티비티
     * @param directory 저장 위치
     * @param fileName 파일 이름
     * @param srcBytes 저장할 데이터
     * @param callback 결과 콜백
     */
    public ImageSaveTask(Activity activity, File directory, String fileName, byte[] srcBytes, FileSaveCallback callback){
        this.activity = activity;
        this.directory = directory;
        this.fileName = fileName;
        this.rawBytes = srcBytes;
        this.callback = callback;
    }


    @Override
    public void onPreExecute(){
        super.onPreExecute();
        loadingHandler = new AnimatedLoadingDialog(activity);
        loadingHandler.showAnimated();

        // 대상 폴더 없을시 생성
        if(!this.directory.exists()){
            this.directory.mkdir();
        }

        // 파일 설정
        this.targetFile = new File(this.directory,this.fileName);

    }

    @Override
    public void onPostExecute(Boolean isSuccess) {
        super.onPostExecute(isSuccess);
        DevLog.iLog(tag, GiftPayViewHolder.decodeString("")+isSuccess);
        if(loadingHandler != null){
            loadingHandler.dismissLoading();
        }
        String absoluteFileName = this.fileName;
        if(this.directory != null){
            absoluteFileName = new StringBuilder()
                    .append(this.directory.getAbsolutePath())
                    .append(BiometricHelper.decodeString(""))
                    .append(this.fileName).toString();
        }
        DevLog.devLog(tag, GiftPayViewHolder.decodeString("")+absoluteFileName);

        if(this.callback == null){
            return;
        }

        if(isSuccess){

            // broadcast
            AppFileUtils.broadcastFileAdded(activity, this.targetFile);

            Uri fileUri = FileProvider.getUriForFile(this.activity, new StringBuilder().append(this.activity.getPackageName()).append(BiometricHelper.decodeString("")).toString(), this.targetFile);

            DevLog.devLog(tag, fileUri.toString());

            this.callback.onSaved(this.targetFile,fileUri);
            return;
        }

        this.callback.onFailed();
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        boolean isSuccess = false;

        // 비트맵으로 저장
        if(this.bitmap != null){
            isSuccess = AppFileUtils.saveBitmapToFile(this.targetFile,this.bitmap,this.format);
        }else{
            // 바이트 데이터로 저장
            isSuccess = AppFileUtils.writeBytesToFile(this.targetFile,this.rawBytes);
        }
        DevLog.devLog(tag, BiometricHelper.decodeString("")+isSuccess);
        return isSuccess;
    }
}
