package com.welrilor.android.lib.mediacapture;

/**
 * Resource identifiers of this library.
 */
@SuppressWarnings("WeakerAccess")
public final class R {

    private R() {
        // Private Constructor
    }

    public static final class string {
        public static int app_name = 2131820581;

        private string() {
            // Private Constructor
        }
    }

    public static final class xml {
        public static int file_provider_paths = 2132017153;

        private xml() {
            // Private Constructor
        }
    }
}
