package com.me.zhanghai.android.patternlock;

/**
 * 접근성 가상 뷰 하나의 설명
 */
final class n {
    final w A;
    CharSequence L;

    n(w helper, CharSequence description) {
        A = helper;
        L = description;
    }
}
