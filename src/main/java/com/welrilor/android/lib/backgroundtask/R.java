package com.welrilor.android.lib.backgroundtask;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131099682;
        public static int purple_200 = 2131100442;
        public static int purple_500 = 2131100443;
        public static int purple_700 = 2131100444;
        public static int teal_200 = 2131100461;
        public static int teal_700 = 2131100462;
        public static int white = 2131100469;

        private color() {
        }
    }

    public static final class string {
        public static int app_name = 2131820581;

        private string() {
        }
    }
}
