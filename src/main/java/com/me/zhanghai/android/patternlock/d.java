package com.me.zhanghai.android.patternlock;

class d implements Runnable{
    @Override
    public void run()
    {
        L.startRadiusAnimation(L.activatedDotSize / 2, L.dotSize / 2, 192L, L.fastOutSlowIn, A, null);
    }

    final h A;
    final PatternView L;


    d(PatternView _pv, h callback)
    {
        super();
        L = _pv;
        A = callback;
    }
}
