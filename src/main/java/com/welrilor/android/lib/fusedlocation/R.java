package com.welrilor.android.lib.fusedlocation;

public final class R {
    private R() {
    }

    public static final class string {
        public static int app_name = 2131820581;

        private string() {
        }
    }
}
