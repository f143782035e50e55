// Stand-in for the maker's ResUtil: a drawable's id by name.
package com.mc.common.basics.utils;

import android.content.Context;

public class ResUtil {
    public static int drawable(String name) {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app.getResources().getIdentifier(name, "drawable", app.getPackageName());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
