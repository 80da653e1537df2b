package com.PelroTra.DivisionCalculator;

import unnamed.de;
import unnamed.ie;
import unnamed.yd;
import unnamed.zd;

public class AppOpenManager_LifecycleAdapter implements yd {
    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void a(de source, zd.b event, boolean onAny, ie logger) {
        boolean hasLogger = logger != null;
        // Calls with onAny set are ignored. Only ON_START reaches onStart, and when a logger is
        // given, only if logger.a accepts it.
        if (onAny) {
            return;
        }
        if (event == zd.b.ON_START) {
            if (!hasLogger || logger.a("onStart", 1)) {
                this.appOpenManager.onStart();
            }
        }
    }
}
