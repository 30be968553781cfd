package com.welrilor.android.predrive.inspection

/**
 * A class to encapsulate some info that we need to store for the autocomplete fragment to remember how it should trigger.
 * This is basically just to save and retain the values on the autocomplete fields.
 */
data class HaulageAssetAutocompleteInfo(

    /** The minimum number of characters before the driven asset field autocompletes. */
    var drivenMinChars: Int = 1,

    /** The minimum number of characters before the trailer field autocompletes. */
    var trailerMinChars: Int = 1
)
