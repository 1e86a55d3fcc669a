/*
 * Keeps the list of detections, each a map with package, threat and label keys. Every accessor
 * locks on the instance, so scan callbacks and the main thread can use it together.
 */
package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 검출된 앱 목록 (항목: package, threat, label)
 */
final class VListManager {
    static final String KEY_PACKAGE = "package";
    static final String KEY_THREAT = "threat";
    static final String KEY_LABEL = "label";

    private List<Map<String, String>> vList = new ArrayList<>();

    synchronized void clear() {
        // Replaces the list rather than emptying it, so copies already returned by getVList stay
        // unchanged.
        vList = new ArrayList<>();
    }

    synchronized void add(String packageName, String threat, String label) {
        Map<String, String> item = new HashMap<>();
        item.put(KEY_PACKAGE, packageName);
        item.put(KEY_THREAT, threat);
        item.put(KEY_LABEL, label);
        vList.add(item);
    }

    synchronized List<Map<String, String>> getVList() {
        // Returns a shallow copy: callers may change the list freely but share the item maps.
        return new ArrayList<>(vList);
    }

    /** list 에서 아직 설치되어 있는 앱만 남긴 목록 (삭제된 앱은 빠진다) */
    synchronized List<Map<String, String>> renewalVList(PackageManager pm, List<Map<String, String>> list) {
        // For example, if three entries were kept and one app was uninstalled, its lookup throws
        // NameNotFoundException and two entries remain. Those two become the stored list.
        List<Map<String, String>> renewed = new ArrayList<>();
        for (Map<String, String> item : list) {
            try {
                pm.getPackageInfo(item.get(KEY_PACKAGE), 0);
                renewed.add(item);
            } catch (PackageManager.NameNotFoundException e) {
                // 삭제됨
            }
        }
        vList = renewed;
        return new ArrayList<>(renewed);
    }
}
