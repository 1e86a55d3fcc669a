package com.WellaVik.mVaccine.b2b2c.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.secure.strings.codec.DialogHost;
import com.solrelia.smartmedic.SmartMedic;
import com.solrelia.smartmedic.VLog;
import com.solrelia.smartmedic.core.Constants;
import com.solrelia.smartmedic.core.SmartMedicScannerImpl;
import com.solrelia.smartmedic.core.SmartMedicUpdaterImpl;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Smartmedic 검출엔진 처리를 위한 서브로직 모음
 */
public final class CommonUtil {
    
    public static final int ROOTING_EXIT_APP = 0;
    public static final int ROOTING_YES_OR_NO = 1;
    public static final int ROOTING_YES = 2;
    
    public static ReentrantLock checkRootLock = new ReentrantLock();
    
    private static RootingCheckThread rootingCheckThread = null;
    
    public static boolean isRun = false;
    
    /**
     * 포그라운드 또는 백그라운드 실행중 여부를 저장하기 위한 변수.
     */
    public static boolean isRunFgOrBg = false;
    
    /**
     * 스캔 엑티비티 실행중 여부를 저장하기 위한 변수.
     */
    public static boolean isRunFromScanActivity = false;
    
    /**
     * 백그라운드 스캔 엑티비티 실행중 여부를 저장하기 위한 변수.
     */
    public static boolean isRunFromBackgroundScanActivity = false;
    
    /**
     * LOG 태그
     */
    private static String LOG_TAG = "";
    
    /**
     * API Level 9 이상일 때 앱의 네이티브 라이브러리 디렉토리를 반환.
     * @param     mContext
     *                 Application의 Context
     * @return     라이브러리 디렉토리, API Level 9 미만이면 null
     */
    public static String getLibraryDirAPI(Context mContext) {
        String LibraryDir = null;
        String LibraryDir1 = "";
        String LibraryDir2 = "";
        
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            LibraryDir1 = String.valueOf(mContext.getApplicationContext().getApplicationInfo().nativeLibraryDir);
            LibraryDir2 = "";
            LibraryDir = LibraryDir1 + LibraryDir2;
        }
        
        return LibraryDir;
    }
    
    /**
     * 라이브러리 디렉토리를 반환.
     * @param     mContext
     *                 Application의 Context
     * @return     라이브러리 디렉토리
     */
    public static String getLibraryDir(Context mContext) {
        String LibraryDir1 = MainBottomBanner.decode("");
        LibraryDir1 += mContext.getPackageName();
        LibraryDir1 += DialogHost.decode("");
        
        String LibraryDir2 = "";
        String LibraryDir = LibraryDir1 + LibraryDir2;
        
        File fPattern = new File(LibraryDir + MainBottomBanner.decode(""));
        
        VLog.log( DialogHost.decode(""), LibraryDir + MainBottomBanner.decode("") + fPattern.exists() );
        
        if( !fPattern.exists() ) {
            LibraryDir1 = mContext.getFilesDir().getAbsolutePath().replace(DialogHost.decode(""), "");
            LibraryDir2 = MainBottomBanner.decode("");
            LibraryDir = LibraryDir1 + LibraryDir2;
            
            fPattern = new File(LibraryDir + DialogHost.decode(""));
            
            VLog.log( MainBottomBanner.decode(""), LibraryDir + DialogHost.decode("") + fPattern.exists() );
        }
        
        if( !fPattern.exists() ) {
            LibraryDir = getLibraryDirAPI( mContext );
            fPattern = new File(LibraryDir + MainBottomBanner.decode(""));
            
            VLog.log( DialogHost.decode(""), LibraryDir + MainBottomBanner.decode("") + fPattern.exists() );
        }
        
        if( !fPattern.exists() ) {
            LibraryDir = DialogHost.decode("");
            fPattern = new File(LibraryDir + MainBottomBanner.decode(""));
            
            VLog.log( DialogHost.decode(""), LibraryDir + MainBottomBanner.decode("") + fPattern.exists() );
        }
        
        VLog.log( DialogHost.decode(""), MainBottomBanner.decode("") + LibraryDir );
        
        return LibraryDir;
    }
    
    /**
     * 엔진 버전(업데이트 날짜) 정보 반환.
     * @param     mContext
     *                 Application의 Context
     * @return     엔진 버전(업데이트 날짜)
     */
    public static String getDualEngineDate(Context mContext) {
        return new SmartMedicUpdaterImpl(mContext).getLocalEngineVersion();
    }
    
    /**
     * 패턴파일의 버전(업데이트 날짜) 정보 반환.
     * @param     mContext
     *                 Application의 Context
     * @return     패턴파일의 버전(업데이트 날짜)
     */
    public static String getLocalPatternVersion(Context mContext) {
        return new SmartMedicUpdaterImpl(mContext).getLocalVersion();
    }
    
    /**
     * 실시간 검사 설정 여부 설정.
     * @param     setCheck     설정 값
     */
    public static void setRealtimeCheckYN(String setCheck) {
        Constants.realtimeCheckYN = setCheck;
    }
    
    /**
     * 실시간 검사 설정 여부 반환.
     * @return     설정 값
     */
    public static String getRealtimeCheckYN() {
        return Constants.realtimeCheckYN;
    }
    
    /**
     * 단말의 루팅 여부 검사.
     * @param mContext     Application의 Context
     * @param     scanYN     패턴 검사여부
     * @return     검사 결과
     */
    public static String getRootingResult( Context mContext, boolean scanYN ) {
        return scanRooting( mContext, scanYN );
    }
    
    /**
     * 단말의 루팅 여부를 검사하는 스레드 실행.
     * 
     * @param mContext     Application의 Context
     * @param     scanYN     패턴검사여부
     */
    public static void startRootingCheckThread(Context mContext, boolean scanYN) {
        if( rootingCheckThread == null ) {
            rootingCheckThread = new RootingCheckThread(mContext, scanYN);
            rootingCheckThread.start();
        }
    }
    
    /**
     * 단말의 루팅 여부를 검사하는 스레드 실행.
     *
     * @param mContext     Application의 Context
     * @param     scanYN     패턴검사여부
     * @param     rootingHandle     스레드에 전달할 루팅 인덱스
     */
    public static void startRootingCheckThread(Context mContext, boolean scanYN, int rootingHandle) {
        if( rootingCheckThread == null ) {
            rootingCheckThread = new RootingCheckThread(mContext, scanYN);
            rootingCheckThread.setRootingIndex( rootingHandle );
            rootingCheckThread.start();
        }
    }
    
    /**
     * 단말의 루팅 여부를 검사하는 스레드 실행.
     * 
     * @param mContext     Application의 Context
     * @param     scanYN     패턴검사여부
     * @param rootingHandle     스레드에 전달할 루팅 인덱스
     * @param sleep_time    Scan 시간 간격
     */
    public static void startRootingCheckThread(Context mContext, boolean scanYN, int rootingHandle, long sleep_time) {
        if( rootingCheckThread == null ) {
            rootingCheckThread = new RootingCheckThread(mContext, scanYN);
            rootingCheckThread.setRootingIndex( rootingHandle );
            rootingCheckThread.setSleepTime( sleep_time );
            rootingCheckThread.start();
        }
    }
    
    /**
     * 루팅여부 진단 스레드 종료.
     */
    public static void stopRootingCheckThread() {
        if( rootingCheckThread!=null ) {
            rootingCheckThread.removeTimer();
            rootingCheckThread.stopRootingCheckThread();
            rootingCheckThread = null;
        }
    }
    
    public static void setTimerTimeForDebug (long sleep_time) {
        if( Global.debug ) rootingCheckThread.setTimerTimeForDebug(sleep_time);
    }
    
    /**
     * 분석 결과 로직호출
     * 
     * @param     context
     * @param     scanYN     패턴 검사여부
     * @return     검사 결과
     */
    private static String scanRootingResult(Context context, boolean scanYN) {
        checkRootLock.lock();
        String result;
        
        try {
            SmartMedic.init(context);
            result = new SmartMedicScannerImpl(context).scanWithRetry(scanYN);
        }
        catch (Exception e) {
            result = DialogHost.decode("");
        }
        finally {
            checkRootLock.unlock();
        }
        if (Global.debug) Log.d(LOG_TAG, MainBottomBanner.decode("")+result);
        return result;
    }
    
    /**
     * 분석 결과 로직호출 (getRootingResult 전용)
     * 
     * @param     context
     * @param     scanYN     패턴 검사여부
     * @return     검사 결과
     */
    private static String scanRooting(Context context, boolean scanYN) {
        checkRootLock.lock();
        String result;
        
        try {
            SmartMedic.init(context);
            result = new SmartMedicScannerImpl(context).scanWithRetry(scanYN);
        }
        catch (Exception e) {
            result = DialogHost.decode("");
        }
        finally {
            checkRootLock.unlock();
        }
        if (Global.debug) Log.d(LOG_TAG, MainBottomBanner.decode("")+result);
        return result;
    }
    
    /**
     * 분석 결과 로직호출
     * 
     * @param     context
     * @param     scanYN     패턴 검사여부
     * @param     packageNames    검사가 이루어지는 패키지 명, 검출 시 packageNames[0]에 앱 이름이 들어감
     * @return     검사 결과
     */
    private static String checkRootingWithApps(Context context, boolean scanYN, String[] packageNames) {
        checkRootLock.lock();
        String result;
        try {
            SmartMedic.init(context);
            result = new SmartMedicScannerImpl(context).scanInternal(scanYN, packageNames);
            
            if (Global.debug) Log.d(LOG_TAG, MainBottomBanner.decode("") + result);
            if (Global.debug) Log.d(LOG_TAG, DialogHost.decode("") + packageNames[0]);
            
            if(!Global.checkRootProcess && MainBottomBanner.decode("").equals(result)) {
                result = DialogHost.decode("");
            }
            
            if(MainBottomBanner.decode("").equals(result)) {
                String name = findRootingAppName(context, packageNames[0]);
                if(name!=null) {
                    packageNames[0] = name;
                } else {
                    result = DialogHost.decode("");
                }
            }
        }
        catch (Exception e) {
            packageNames = new String[2];
            result = MainBottomBanner.decode("");
        }
        finally {
            checkRootLock.unlock();
        }
        
        if(Global.debug) Log.d(LOG_TAG, DialogHost.decode("")+result+MainBottomBanner.decode("")+packageNames);
        return result;
    }
    
    public static String checkRooting(Context context, boolean scanYN, String[] packageNames) {
        return checkRootingWithApps(context, scanYN, packageNames);
    }
    
    /**
     * 루팅결과 서브로직
     * 
     * @param     context
     * @param     scanYN     패턴 검사여부
     * @param     packageNames    검사가 이루어지는 패키지 명
     * @return     검사 결과
     */
    public static String getRootingResultWithApps(Context context, boolean scanYN, String[] packageNames) {
        return checkRootingWithApps(context, scanYN, packageNames);
    }
    
    /**
    * 루팅결과 서브로직
    * 
    * @param     context
    * @param     rootProcess    패턴 검사여부
    * @return     검사 결과
    */
    public static String checkRooting(Context context, boolean rootProcess) {
        return scanRootingResult(context, rootProcess);
    }

    /**
     * 에뮬레이터 여부 검사.
     * 
     * @param  context    Application의 Context
     * @return     true(에뮬레이터) / false
     */
    public static boolean isEmulator(Context context) {
        boolean isEmulator = Build.FINGERPRINT.startsWith(MainBottomBanner.decode(""))
                || Build.FINGERPRINT.startsWith(DialogHost.decode(""))
                || Build.MODEL.contains(MainBottomBanner.decode(""))
                || Build.MODEL.contains(DialogHost.decode(""))
                || Build.MODEL.contains(MainBottomBanner.decode(""))
                || Build.MODEL.contains(DialogHost.decode(""))
                || Build.MANUFACTURER.contains(MainBottomBanner.decode(""))
                || Build.MANUFACTURER.contains(DialogHost.decode(""))
                || (Build.BRAND.startsWith(MainBottomBanner.decode(""))
                        && Build.DEVICE.startsWith(DialogHost.decode("")))
                || MainBottomBanner.decode("").equals(Build.PRODUCT);
        if (!isEmulator) {
            // 빌드 정보로 판별되지 않으면 특정 패키지의 설치 여부로 판별
            Intent firstIntent = context.getPackageManager()
                    .getLaunchIntentForPackage(DialogHost.decode(""));
            Intent secondIntent = context.getPackageManager()
                    .getLaunchIntentForPackage(MainBottomBanner.decode(""));
            if (firstIntent != null || secondIntent != null) {
                return true;
            }
        }
        return isEmulator;
    }

    /**
     * App의 이름을 리턴한다.
     * 
     * @param  context
     * @return Application Name
     */
    public static String getAppLable (Context context) {
        PackageManager pm = context.getPackageManager();
        String appname = "";
        ApplicationInfo ai = null;
        try {
            ai = pm.getApplicationInfo(context.getApplicationInfo().packageName, 0);
        } catch( final PackageManager.NameNotFoundException e ) {
            ai = null;
        }
        appname = (String) ((ai != null) ? pm.getApplicationLabel( ai ) : "");
        return appname;
    }

    /**
     * 마켓 URL을 실행한다.
     * 
     * @param  context    Application의 Context
     * @param  marketURLStr 마켓 URL
     */
    public static void launchMarket(Context context, String marketURLStr) {
        if (marketURLStr == null || marketURLStr.equalsIgnoreCase("")) return;
        Intent intent = new Intent( DialogHost.decode("") );
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        intent.setData( Uri.parse( marketURLStr ) );
        context.startActivity( intent );
    }

    /**
     * 단말의 Default Browser를 활용하여 URL을 실행한다.
     * 
     * @param  context    Application의 Context
     * @param  srcString URL
     */
    public static void launchWebpage(Context context, String srcString) {
        if (srcString == null || srcString.equalsIgnoreCase("")) return;
        if (!srcString.startsWith(DialogHost.decode("")) && !srcString.startsWith(MainBottomBanner.decode(""))) srcString = DialogHost.decode("") + srcString;
        Intent intent = new Intent(MainBottomBanner.decode(""), Uri.parse(srcString));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 네트워크 연결 상태 검사.
     * 
     * @param  context    Application의 Context
     * @return    true / false
     */
    public static boolean getConnectivityStatus(Context context) {
              
        ConnectivityManager connMgr = (ConnectivityManager)context
                .getSystemService( DialogHost.decode("") );
        
        NetworkInfo info = connMgr.getActiveNetworkInfo();
        if ( info != null ) {
            if ( info.getType() == ConnectivityManager.TYPE_WIFI ) {
                return true;
            } else if ( info.getType() == ConnectivityManager.TYPE_MOBILE ) {
                return true;
            }
        }
        
        VLog.log( LOG_TAG, MainBottomBanner.decode("") );
        
        return false;
       
    }

    /**
     * Package Name에 해당하는 앱이 설치돼 있는지 검사.
     * 
     * @param  context    Application의 Context
     * @param  pkgname    설치 검사를 할 App의 패키지명
     * @return     true(설치됨) / false(미설치)
     */
    public static boolean isPkgInstalled(Context context, String pkgname) {
        final Intent intent = new Intent(DialogHost.decode(""), null);
        intent.addCategory(MainBottomBanner.decode(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        final List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo ri : apps) {
            ActivityInfo ai = ri.activityInfo;
            // 시스템 앱은 제외
            if (isSystemApp(ri)) {
                continue;
            }
            if (ai.applicationInfo.packageName.equalsIgnoreCase(pkgname)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 시스템 패키지인지 검사.
     * 
     * @param  ri    검사할 액티비티의 ResolveInfo
     * @return     true(시스템 패키지임) / false(시스템 패키지가 아님)
     */
    private static boolean isSystemApp(ResolveInfo ri) {
        return ((ri.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
    }


    /**
     * URL내 Package Name에 해당하는 어플리케이션이 설치 되었는지 체크한다.
     * 
     * @param  context    Application의 Context
     * @param  urlStr Package Name을 포함한 URL
     * @return     true(설치됨) / false(설치 안됨 or 패키지이름이 있는 URL이 아님)
     */
    public static boolean isBannerUrlPkgInstalled(Context context, String urlStr) {
        if (!urlStr.contains( MainBottomBanner.decode("") ) ) return false;
        return isPkgInstalled(context, getPkgnameFromMarketUrl(urlStr));
    }

    /**
     * URL에서 Package 명을 반환.
     * 
     * @param  urlStr Package Name을 포함한 URL
     * @return     Package 명
     */
    public static String getPkgnameFromMarketUrl(String urlStr) {
        String packageName = urlStr.substring(urlStr.indexOf( DialogHost.decode("") ) + 3);
        if (packageName.contains( MainBottomBanner.decode("") )) {
            packageName = packageName.substring(0,
                    packageName.indexOf( DialogHost.decode("") ));
        }
        return packageName;
    }

    /**
     * ViewGroup 하위의 모든 텍스트 뷰에 글꼴을 적용한다.
     * 
     * @param  group    글꼴을 적용할 ViewGroup
     * @param  typeface    적용할 글꼴
     */
    public static void setFont(ViewGroup group, Typeface typeface) {
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView || child instanceof EditText || child instanceof Button) {
                ((TextView) child).setTypeface(typeface);
            } else if (child instanceof ViewGroup) {
                setFont((ViewGroup) child, typeface);
            }
        }
    }

    /**
     * 파일이 캐시 디렉토리에 존재하는지 검사.
     * 
     * @param  context     Application의 Context
     * @param    fName        파일 이름
     * @return     true(존재함) / false(존재하지 않음)
     */
    public static boolean isExistInCacheDir(Context context, String fName) {
        File file;
        boolean bExist = false;
        file = new File(context.getCacheDir().getAbsolutePath() + "" + fName);
        if (file.exists()) {
            bExist = true;
        }
        return bExist;
    }

    /**
     * 여러 파일이 모두 캐시 디렉토리에 존재하는지 검사.
     * 
     * @param  context     Application의 Context
     * @param  fileNameList    여러 개의 파일 이름
     * @return     true(모두 존재함) / false(하나라도 없음)
     */
    public static boolean isAllExsitInCache(Context context, String[] fileNameList) {
        for (String fileName : fileNameList) {
            if (!isExistInCacheDir(context, fileName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 슬라이드 배너를 구성하는 다수의 이미지 파일 이름을 저장한 문자열 배열화.
     * 
     * @param  slideBannerStr    다수의 이미지 파일이름들을 포함한 String
     * @return     String배열로 변환된 다수의 이미지 파일이름들
     */
    public static String[] getSlideBannerArray(String slideBannerStr) {
        if (slideBannerStr == null || slideBannerStr.equalsIgnoreCase(""))
            return null;
        return slideBannerStr.split( DialogHost.decode("") );
    }
    
    /**
     * 패키지이름을 가진 앱 이름 가져오기.
     * @param context
     * @param packageName
     * @return 앱 이름, 패키지를 찾지 못하면 null
     */
    public static String findRootingAppName(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null && packageInfo.applicationInfo != null) {
                String returnName = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
                if (Global.debug) Log.d(LOG_TAG, DialogHost.decode("")+returnName);
                if (TextUtils.isEmpty(returnName)) {
                    returnName = packageName;
                } else {
                    returnName = MainBottomBanner.decode("")+returnName+DialogHost.decode("");
                }
                return returnName;
            }
        }
        catch (PackageManager.NameNotFoundException e) {
            if (Global.debug) e.printStackTrace();
        }

        return null;
    }

    /**
     * 앱명 ini(Properties) 파일 읽기
     * @param context
     * @return 읽어들인 Properties
     */
    public static Map parsingINI(Context context) {
        Properties props = null;
        FileInputStream in = null;
        try {
            String strfdir = context.getFilesDir().getAbsolutePath()
                    + "";
            
            new File(strfdir).mkdirs();
            
            String strf = strfdir + MainBottomBanner.decode("");
            
            props = new Properties();
            
            in = new FileInputStream(strf);
            props.load(in);
        }
        catch (IllegalStateException e) {
            e.printStackTrace();
        } 
        catch (FileNotFoundException e) {
            e.printStackTrace();
        } 
        catch (IOException e) {
            e.printStackTrace();
        } 
        finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignore) {
                }
            }
        }
        
        return props;
    }
    
    /**
     * 앱명 ini(Properties) 파일 쓰기
     * @param context
     * @param packageNameMap
     */
    public static void localMapWritetoINI(Context context, Map packageNameMap) {
        Map packageNameMapTmp;

        String strfdir = context.getFilesDir().getAbsolutePath() + "";
        new File( strfdir ).mkdirs();
        
        String strf = strfdir + DialogHost.decode("");
        if( Global.debug ) Log.d(LOG_TAG, MainBottomBanner.decode("")+strf);
        File finiFile = new File( strf );
        try {
            if(!finiFile.exists()) finiFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        Properties props = new Properties( );
        FileInputStream fi = null;
        FileOutputStream fos = null;
        
        try {
            fi = new FileInputStream(strf);
            
            props.load( fi );
            
            //객체의 사이즈를 구한다.
            int size = packageNameMap.size();
            
            packageNameMapTmp = parsingINI( context );
            
            int i;
            for (i=0; i<size; i++) {
                
                if ( !( packageNameMap.get( DialogHost.decode("")+i ) ).equals( packageNameMapTmp.get( MainBottomBanner.decode("")+i )) ) {
                    props.setProperty(DialogHost.decode("")+i, (String) packageNameMap.get( MainBottomBanner.decode("")+i ));
                }
                fos = new FileOutputStream(strf);
                props.store( fos, "" );
                fos.close();
                fos = null;
                
            }
        }
        catch ( FileNotFoundException e ) {
            e.printStackTrace();
        }
        catch ( IOException e ){
            e.printStackTrace();
        }
        finally{
            try {
                if( fi!=null ) fi.close();
                if( fos!=null ) fos.close();
            } catch ( Exception e ) {
            }
        }
    }
    
    
    /**
     * 패키지 정보 리스트 파일 읽기
     * @param context
     * @return 파일에서 읽어들인 리스트
     */
    public static ArrayList localMapReadtoFile(Context context) {
        //파일에서 읽은 리스트를 반환하기 위해 생성된 리스트 객체
        final ArrayList<HashMap<String, String>> mList = new ArrayList<HashMap<String, String>>();
        
        //파일에서 데이터를 읽기 위한 객체들
        FileInputStream fis = null;//파일스트림
        BufferedInputStream bis = null;//버퍼스트림
        ObjectInputStream ois = null;//오브젝트 스트림
        
        try{
            //접근할 파일명을 정해, 파일입력스트림 객체를 생성.
            String strfdir = context.getFilesDir().getAbsolutePath()
            + "";
            
            new File(strfdir).mkdirs();
            
            String strf = strfdir + DialogHost.decode("");
            
            if( new File(strf).exists() && Global.debug ) Log.d( LOG_TAG, MainBottomBanner.decode("") );
            
            fis = new FileInputStream(strf);
            //입력스트림을 버퍼입력스트림 객체에 담음
            bis = new BufferedInputStream(fis);
            //일반 입력스트림을 오브젝트 입력스트림 객체에 담음.
            //(오브젝트 스트림 객체의 readObject 메소드를 이용하기 위함)
            ois = new ObjectInputStream(bis);
            //객체의 사이즈 읽어올때는 Integer형으로 변환시켜줘야 함.(오브젝트 입력시 저장된 타입)
            final int size = (Integer)ois.readObject();
            
            for(int i=0; i<size; i++){
                mList.add((HashMap<String, String>)ois.readObject());
            }
            
            ois.close();
            
        }catch(Exception e){
            if( Global.debug ) Log.d(LOG_TAG, DialogHost.decode(""));
            e.printStackTrace();
        }finally{
            try{
                //최종적으로 열려있던 스트림들을 닫아주면서 파일 읽기를 완료
                if(fis != null)fis.close();
                if(bis != null)bis.close();
                if(ois != null)ois.close();
            }catch(Exception e){
            }
        }
        //파일에서 읽어들인 내용을 리스트로 반환
        return mList;
    }
    
    /**
     * 패키지 정보 리스트 파일 쓰기
     * @param context
     * @param packageNameList
     * @param detectedPkgName
     * @param isInvoker    false이면 파일에 있던 리스트를 함께 저장
     */
    public static void localMapWritetoFile(Context context, List packageNameList, String detectedPkgName, boolean isInvoker) {
        //파일에서 읽어온 내용을 담을 리스트
        List fromFileList;
        int dupCount = 0;
        
        FileOutputStream fos = null;//파일출력스트림
        BufferedOutputStream bos = null;//버퍼출력스트림
        ObjectOutputStream oos = null;//오브젝트출력스트림
        
        try{
            //접근할 파일명을 정해, 파일출력스트림 객체에 담아줌.
            String strfdir = context.getFilesDir().getAbsolutePath()
                    + "";
            
            new File(strfdir).mkdirs();
            
            String strf = strfdir + DialogHost.decode("");
            File file = new File( strf );
            
            if(!file.exists()) {
                file.createNewFile();
            }
            
            if( file.exists() && detectedPkgName.equals(MainBottomBanner.decode(""))) { 
                fromFileList = localMapReadtoFile(context);
                if (!isInvoker) {
                    for (int i=0; i<fromFileList.size(); i++) {
                        packageNameList.add(fromFileList.get(i));
                    }
                }
            }
            
            fos = new FileOutputStream(strf);
            //파일출력스트림을 버퍼출력스트림 객체에 담음.
            bos = new BufferedOutputStream(fos);
            //버퍼출력스트림을 오브젝트출력스트림 객체에 담음.(write메소드 사용을 위함)
            oos = new ObjectOutputStream(bos);
            
            if (Global.debug) Log.d(LOG_TAG, DialogHost.decode(""));
            
            //현재 리스트 내에 동일한 패키지명이 있는지 판별하여 있다면 리스트에서 삭제
            for(int i=0; i<packageNameList.size(); i++){
                
                String compareToStr = (String)
                        ((Map)packageNameList.get(i)).get(MainBottomBanner.decode(""));
                
                for(int j=++dupCount; j<packageNameList.size(); j++){
                    
                    String comparedStr = (String)
                            ((Map)packageNameList.get(j)).get(DialogHost.decode(""));
                    
                    //대소문자 구분없이 비교
                    if(compareToStr.compareToIgnoreCase(comparedStr) == 0){
                        packageNameList.remove(j);
                        if (Global.debug) Log.d(LOG_TAG, MainBottomBanner.decode("")+j+DialogHost.decode("")+comparedStr);
                        //삭제 후 비교 위치를 되돌림
                        j = dupCount - 1;
                    }
                }
            }
            
            //List 값 갯수 기록 후 리스트의 각 항목을 기록
            if (Global.debug) Log.d(LOG_TAG, MainBottomBanner.decode("")+packageNameList.size());
            oos.writeObject(packageNameList.size());
            for(int i=0; i<packageNameList.size(); i++){
                ((Map)packageNameList.get(i)).remove(DialogHost.decode(""));
                oos.writeObject(packageNameList.get(i));
            }
            
            //리스트에 쌓인 정보를 파일 형태로 저장(write)
            oos.writeObject(packageNameList);
            
            //파일 형태로 저장된 정보를 파일시스템에 내보냄(flush)
            oos.flush();
            oos.close();
            
            bos.close();
            fos.close();
            if (Global.debug) Log.d(LOG_TAG, MainBottomBanner.decode(""));
            
        }catch(IOException ex){
            if (Global.debug) Log.d(LOG_TAG, DialogHost.decode("") + ex.getMessage());
        }finally{
            try{
                //열려있던 스트림을 닫아줌으로서 파일쓰기를 종료
                if(fos != null)fos.close();
            }catch(IOException ex){
                ex.printStackTrace();
            }
        }
    }
}
