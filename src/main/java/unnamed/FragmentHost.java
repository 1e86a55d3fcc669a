/*
 * Declares a single getContext method, so holders of a FragmentHost reach a Context.
 */
package unnamed;

import android.content.Context;

/**
 * 파일 저장 결과를 알릴 화면 (웹 화면의 프래그먼트).
 */
public interface FragmentHost {
    Context getContext();
}
