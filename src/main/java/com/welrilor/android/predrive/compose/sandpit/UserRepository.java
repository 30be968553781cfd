/*
 * Declares a suspending lookup of the current user through a Continuation.
 */
package com.welrilor.android.predrive.compose.sandpit;

import kotlin.coroutines.Continuation;

public interface UserRepository {
    // Suspend function
    Object getCurrentUser_IoAF18A(Continuation continuation_1);
}
