/*
 * Holds a fixed set of prebuilt lambdas for the inspection launcher screen, each created once at
 * object initialisation and read through an internal field. Every field is built by passing c_2.b
 * an integer key, false, and a lambda whose body may call composer.z() and return early, or else
 * brackets its work between m0.q_2.Q and m0.q_2.P when m0.q_2.H() is true. Most bodies resolve a
 * string resource through g_2.a and hand it to n1_2.b. Two pass literal text instead, and one
 * calls g0_2.b with "Menu". Twelve fields are typed p_2 and take the composer and an Int; two are
 * typed q_2 and take an extra i0_2 first.
 */
package com.welrilor.android.predrive.inspection.launcher

import a2.g_2
import com.welrilor.android.predrive.R
import f0.a_2
import g0.b_2
import i0.g0_2
import i0.n1_2
import k7.p_2
import k7.q_2
import m0.n_2
import u0.c_2
import x.i0_2

/**
 * The outer object has no fields of its own and only groups the nested object, so callers reach
 * each lambda as ComposableSingletons.InspectionLauncherScreenKt.<field>.
 */
object ComposableSingletons {

    /**
     * Stateless composable lambdas of the inspection launcher screen, created once and shared.
     */
    object InspectionLauncherScreenKt {

        /**
         * The first argument to c_2.b, the number in the field name and the first argument to
         * m0.q_2.Q are the same value (2104277839 here). Keep all three in step when adding or
         * copying a field, because each field's key is its only distinguishing input to c_2.b.
         */
        internal val `lambda$2104277839`: p_2 = c_2.b(
            2104277839,
            false,
        ) { composer: n_2, i: Int ->
            if ((i and 3) == 2 && composer.r()) {
                // The body is skipped only when the low two bits of i equal 2 and composer.r() is
                // also true. For i = 2, 2 and 3 is 2, so composer.r() decides. For i = 3 or i = 0,
                // the result is 3 or 0, and the body always runs without calling r().
                composer.z()
            } else {
                // m0.q_2.Q receives the key, the incoming i, -1 and a text naming this lambda. It
                // runs only when m0.q_2.H() returns true.
                if (m0.q_2.H()) {
                    m0.q_2.Q(
                        2104277839,
                        i,
                        -1,
                        "com.welrilor.android.predrive.inspection.launcher.ComposableSingletons\$InspectionLauncherScreenKt.lambda\$2104277839.<anonymous> (InspectionLauncherScreen.kt:332)",
                    )
                }
                // The text comes from R.string.sync_account, resolved by g_2.a with the composer
                // and 0. The remaining arguments to n1_2.b are the same fixed run of nulls, zeros
                // and false used by every text field here, ending in composer, 0, 0, 131070.
                n1_2.b(
                    g_2.a(
                        com.welrilor.android.predrive.R.string.sync_account,
                        composer,
                        0,
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131070,
                )
                // H() is checked again so that P is called only in the same case that called Q,
                // keeping the two calls paired.
                if (m0.q_2.H()) {
                    m0.q_2.P()
                }
            }
        }

        /**
         * Identical in shape to the field above, but it resolves
         * R.string.privacy_policy_menu_option.
         */
        internal val `lambda$759341776`: p_2 = c_2.b(
            759341776,
            false,
        ) { composer: n_2, i: Int ->
            if ((i and 3) == 2 && composer.r()) {
                composer.z()
            } else {
                if (m0.q_2.H()) {
                    m0.q_2.Q(
                        759341776,
                        i,
                        -1,
                        "com.welrilor.android.predrive.inspection.launcher.ComposableSingletons\$InspectionLauncherScreenKt.lambda\$759341776.<anonymous> (InspectionLauncherScreen.kt:321)",
                    )
                }
                n1_2.b(
                    g_2.a(
                        com.welrilor.android.predrive.R.string.privacy_policy_menu_option,
                        composer,
                        0,
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131070,
                )
                if (m0.q_2.H()) {
                    m0.q_2.P()
                }
            }
        }

        /**
         * Resolves R.string.changelog_menu_option, with the same skip check, guard pair and n1_2.b
         * arguments.
         */
        internal val `lambda$1588990769`: p_2 = c_2.b(
            1588990769,
            false,
        ) { composer: n_2, i: Int ->
            if ((i and 3) == 2 && composer.r()) {
                composer.z()
            } else {
                if (m0.q_2.H()) {
                    m0.q_2.Q(
                        1588990769,
                        i,
                        -1,
                        "com.welrilor.android.predrive.inspection.launcher.ComposableSingletons\$InspectionLauncherScreenKt.lambda\$1588990769.<anonymous> (InspectionLauncherScreen.kt:316)",
                    )
                }
                n1_2.b(
                    g_2.a(
                        com.welrilor.android.predrive.R.string.changelog_menu_option,
                        composer,
                        0,
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131070,
                )
                if (m0.q_2.H()) {
                    m0.q_2.P()
                }
            }
        }

        /**
         * A negative key appears in the field name with an underscore in place of the minus sign.
         * For example, -1876327534 gives lambda$_1876327534, while the text passed to Q keeps the
         * minus sign.
         */
        internal val `lambda$_1876327534`: p_2 = c_2.b(
            -1876327534,
            false,
        ) { composer: n_2, i: Int ->
            if ((i and 3) == 2 && composer.r()) {
                composer.z()
            } else {
                if (m0.q_2.H()) {
                    m0.q_2.Q(
                        -1876327534,
                        i,
                        -1,
                        "com.welrilor.android.predrive.inspection.launcher.ComposableSingletons\$InspectionLauncherScreenKt.lambda\$-1876327534.<anonymous> (InspectionLauncherScreen.kt:311)",
                    )
                }
                n1_2.b(
                    g_2.a(
                        com.welrilor.android.predrive.R.string.getting_started_menu_option,
                        composer,
                        0,
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131070,
                )
                if (m0.q_2.H()) {
                    m0.q_2.P()
                }
            }
        }

        /**
         * Unlike the resource-backed fields, this text is a fixed literal that does not go through
         * g_2.a. The argument after composer is 6 rather than 0.
         */
        internal val `lambda$_1046678541`: p_2 = c_2.b(
            -1046678541,
            false,
        ) { composer: n_2, i: Int ->
            if ((i and 3) == 2 && composer.r()) {
                composer.z()
            } else {
                if (m0.q_2.H()) {
                    m0.q_2.Q(
                        -1046678541,
                        i,
                        -1,
                        "com.welrilor.android.predrive.inspection.launcher.ComposableSingletons\$InspectionLauncherScreenKt.lambda\$-1046678541.<anonymous> (InspectionLauncherScreen.kt:306)",
                    )
                }
                n1_2.b(
                    "View Roadside Defects",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 131070,
                )
                if (m0.q_2.H()) {
                    m0.q_2.P()
                }
            }
        }

        /**
         * Same literal-text pattern as the field above, passing "New Roadside Defect" and 6 after
         * composer.
         */
        internal val `lambda$635984906`: p_2 = c_2.b(
            635984906,
            false,
        ) { composer: n_2, i: Int ->
            if ((i and 3) == 2 && composer.r()) {
                composer.z()
            } else {
                if (m0.q_2.H()) {
                    m0.q_2.Q(
                        635984906,
                        i,
                        -1,
                        "com.welrilor.android.predrive.inspection.launcher.ComposableSingletons\$InspectionLauncherScreenKt.lambda\$635984906.<anonymous> (InspectionLauncherScreen.kt:301)",
                    )
                }
                n1_2.b(
                    "New Roadside Defect",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 131070,
                )
                if (m0.q_2.H()) {
                    m0.q_2.P()
                }
            }
        }

        /**
         * The only body that does not call n1_2.b. It calls g0_2.b with the result of
         * b_2.a(a_2.a.a()), the text "Menu", null, 0L, the composer, 48 and 12.
         */
        internal val `lambda$_1958834158`: p_2 = c_2.b(
            -1958834158,
            false,
        ) { composer: n_2, i: Int ->
            if ((i and 3) == 2 && composer.r()) {
                composer.z()
            } else {
                if (m0.q_2.H()) {
                    m0.q_2.Q(
                        -1958834158,
                        i,
                        -1,
                        "com.welrilor.android.predrive.inspection.launcher.ComposableSingletons\$InspectionLauncherScreenKt.lambda\$-1958834158.<anonymous> (InspectionLauncherScreen.kt:293)",
                    )
                }
                g0_2.b(
                    b_2.a(a_2.a.a()),
                    "Menu",
                    null,
                    0L,
                    composer,
                    48,
                    12,
                )
                if (m0.q_2.H()) {
                    m0.q_2.P()
                }
            }
        }

        /**
         * Refers to the resource through the imported R, which is the same
         * com.welrilor.android.predrive.R that the other fields name in full. It resolves
         * inspection_launcher__signout_action_title.
         */
        internal val `lambda$_70307217`: p_2 = c_2.b(
            -70307217,
            false,
        ) { composer: n_2, i: Int ->
            if ((i and 3) == 2 && composer.r()) {
                composer.z()
            } else {
                if (m0.q_2.H()) {
                    m0.q_2.Q(
                        -70307217,
                        i,
                        -1,
                        "com.welrilor.android.predrive.inspection.launcher.ComposableSingletons\$InspectionLauncherScreenKt.lambda\$-70307217.<anonymous> (InspectionLauncherScreen.kt:326)",
                    )
                }
                n1_2.b(
                    g_2.a(R.string.inspection_launcher__signout_action_title, composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131070,
                )
                if (m0.q_2.H()) {
                    m0.q_2.P()
                }
            }
        }

        /**
         * Resolves R.string.connect_to_the_internet_and_sign_in_again_to_retrieve_them into the
         * same n1_2.b call.
         */
        internal val `lambda$1596509955`: p_2 = c_2.b(
            1596509955,
            false,
        ) { composer: n_2, i: Int ->
            if ((i and 3) == 2 && composer.r()) {
                composer.z()
            } else {
                if (m0.q_2.H()) {
                    m0.q_2.Q(
                        1596509955,
                        i,
                        -1,
                        "com.welrilor.android.predrive.inspection.launcher.ComposableSingletons\$InspectionLauncherScreenKt.lambda\$1596509955.<anonymous> (InspectionLauncherScreen.kt:150)",
                    )
                }
                n1_2.b(
                    g_2.a(
                        com.welrilor.android.predrive.R.string.connect_to_the_internet_and_sign_in_again_to_retrieve_them,
                        composer,
                        0,
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131070,
                )
                if (m0.q_2.H()) {
                    m0.q_2.P()
                }
            }
        }

        /**
         * Resolves R.string.no_vehicles_found, using the imported R like the sign-out field.
         */
        internal val `lambda$1900367490`: p_2 = c_2.b(
            1900367490,
            false,
        ) { composer: n_2, i: Int ->
            if ((i and 3) == 2 && composer.r()) {
                composer.z()
            } else {
                if (m0.q_2.H()) {
                    m0.q_2.Q(
                        1900367490,
                        i,
                        -1,
                        "com.welrilor.android.predrive.inspection.launcher.ComposableSingletons\$InspectionLauncherScreenKt.lambda\$1900367490.<anonymous> (InspectionLauncherScreen.kt:149)",
                    )
                }
                n1_2.b(
                    g_2.a(R.string.no_vehicles_found, composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131070,
                )
                if (m0.q_2.H()) {
                    m0.q_2.P()
                }
            }
        }

        /**
         * Typed q_2, so the lambda takes an i0_2 value before the composer and the Int. The body
         * never reads rowScope.
         */
        internal val `lambda$725556859`: q_2 = c_2.b(
            725556859,
            false,
        ) { rowScope: i0_2, composer: n_2, i: Int ->
            if ((i and 17) == 16 && composer.r()) {
                // The skip test here masks with 17 (binary 10001) and needs the result 16, meaning
                // bit 4 is set and bit 0 is clear. For i = 16, the body is skipped when
                // composer.r() is true. For i = 17 the result is 17 and for i = 0 it is 0, so in
                // both cases the body runs.
                composer.z()
            } else {
                if (m0.q_2.H()) {
                    m0.q_2.Q(
                        725556859,
                        i,
                        -1,
                        "com.welrilor.android.predrive.inspection.launcher.ComposableSingletons\$InspectionLauncherScreenKt.lambda\$725556859.<anonymous> (InspectionLauncherScreen.kt:153)",
                    )
                }
                // Uses the platform resource android.R.string.ok rather than the app's R, and
                // passes 6 to g_2.a where app resources pass 0.
                n1_2.b(
                    g_2.a(
                        android.R.string.ok,
                        composer,
                        6,
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131070,
                )
                if (m0.q_2.H()) {
                    m0.q_2.P()
                }
            }
        }

        /**
         * The body matches lambda$725556859, showing android.R.string.ok. It is still a separate
         * field with its own key, -1391270062, so changing one does not change the other.
         */
        internal val `lambda$_1391270062`: q_2 = c_2.b(
            -1391270062,
            false,
        ) { rowScope: i0_2, composer: n_2, i: Int ->
            if ((i and 17) == 16 && composer.r()) {
                composer.z()
            } else {
                if (m0.q_2.H()) {
                    m0.q_2.Q(
                        -1391270062,
                        i,
                        -1,
                        "com.welrilor.android.predrive.inspection.launcher.ComposableSingletons\$InspectionLauncherScreenKt.lambda\$-1391270062.<anonymous> (InspectionLauncherScreen.kt:140)",
                    )
                }
                n1_2.b(
                    g_2.a(
                        android.R.string.ok,
                        composer,
                        6,
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131070,
                )
                if (m0.q_2.H()) {
                    m0.q_2.P()
                }
            }
        }

        /**
         * Resolves R.string.predrive_membership through g_2.a with 0 and passes it to n1_2.b.
         */
        internal val `lambda$_1255969511`: p_2 = c_2.b(
            -1255969511,
            false,
        ) { composer: n_2, i: Int ->
            if ((i and 3) == 2 && composer.r()) {
                composer.z()
            } else {
                if (m0.q_2.H()) {
                    m0.q_2.Q(
                        -1255969511,
                        i,
                        -1,
                        "com.welrilor.android.predrive.inspection.launcher.ComposableSingletons\$InspectionLauncherScreenKt.lambda\$-1255969511.<anonymous> (InspectionLauncherScreen.kt:136)",
                    )
                }
                n1_2.b(
                    g_2.a(
                        com.welrilor.android.predrive.R.string.predrive_membership,
                        composer,
                        0,
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131070,
                )
                if (m0.q_2.H()) {
                    m0.q_2.P()
                }
            }
        }

        /**
         * Resolves R.string.please_contact_welrilor_about_your_predrive_membership. It keeps the
         * same skip check and the Q/P pairing as every other p_2 field.
         */
        internal val `lambda$_1153492518`: p_2 = c_2.b(
            -1153492518,
            false,
        ) { composer: n_2, i: Int ->
            if ((i and 3) == 2 && composer.r()) {
                composer.z()
            } else {
                if (m0.q_2.H()) {
                    m0.q_2.Q(
                        -1153492518,
                        i,
                        -1,
                        "com.welrilor.android.predrive.inspection.launcher.ComposableSingletons\$InspectionLauncherScreenKt.lambda\$-1153492518.<anonymous> (InspectionLauncherScreen.kt:137)",
                    )
                }
                n1_2.b(
                    g_2.a(
                        com.welrilor.android.predrive.R.string.please_contact_welrilor_about_your_predrive_membership,
                        composer,
                        0,
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131070,
                )
                if (m0.q_2.H()) {
                    m0.q_2.P()
                }
            }
        }
    }
}
