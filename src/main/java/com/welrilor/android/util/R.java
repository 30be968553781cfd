package com.welrilor.android.util;

public final class R
{
    private R()
    {
    }

    public static final class string
    {
        public static int app_name = 2131820581;

        private string()
        {
        }
    }
}
