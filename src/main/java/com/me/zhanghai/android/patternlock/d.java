package com.me.zhanghai.android.patternlock;

class d implements Runnable{
    @Override
    public void run()
    {
        PatternView.access$4800(L, L.B / 2, L.V / 2, 192L, L.H, A, null);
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
