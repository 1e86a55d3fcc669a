/*
 * Pairs a description text with the PatternAccessibilityHelper it belongs to; description is not
 * final, so it can be replaced later.
 */
package com.me.zhanghai.android.patternlock;

/**
 * 접근성 가상 뷰 하나의 설명
 */
final class VirtualViewDescription {
    final PatternAccessibilityHelper helper;
    CharSequence description;

    VirtualViewDescription(PatternAccessibilityHelper helper, CharSequence description) {
        this.helper = helper;
        this.description = description;
    }
}
