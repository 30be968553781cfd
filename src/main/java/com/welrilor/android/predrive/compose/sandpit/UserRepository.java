package com.welrilor.android.predrive.compose.sandpit;

import c7.e_2;

/**
 * The result comes back as Object and the continuation is passed in, so callers cast the result
 * themselves.
 */
public interface UserRepository {
    // Suspend function
    Object getCurrentUser_IoAF18A(e_2 continuation_1);
}
