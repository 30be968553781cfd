package com.welrilor.android.provider.contract

import android.text.format.DateUtils

class ContractHelper
{
    companion object {

        /**
         * Kind of like a macro, this function expands the supplied
         * `columnHoldingUtcMillis` column into a local date-time string.
         *
         * @param columnHoldingUtcMillis The column holding the time in UTC milliseconds since Jan. 1, 1970.
         * @param columnNameAlias The alias of the resulting column.
         * @return An SQL `date-time` column replacement.
         */

        fun utcMillisToLocalisedString(columnHoldingUtcMillis: String, columnNameAlias: String): String {
            require(columnHoldingUtcMillis.isNotBlank())
            require(columnNameAlias.isNotBlank())

            // SQLite's 'unixepoch' expects seconds, so the millis are divided by 1000. For example
            // ("t_taken", "taken") yields "DATETIME(t_taken/1000, 'unixepoch', 'localtime') AS
            // taken".
            return "DATETIME(" + columnHoldingUtcMillis + "/" + DateUtils.SECOND_IN_MILLIS + ", 'unixepoch', 'localtime') AS " + columnNameAlias
        }

        /**
         * Converts the supplied IDs into SQL selection arguments.
         */
        fun buildSelectionArgs(_ids: LongArray): Array<String> {
            // Sized to the ID count up front. An empty array yields an empty result.
            val selectionArgs = ArrayList<String>(_ids.size)

            for (_id in _ids) {
                selectionArgs.add(_id.toString())
            }

            return selectionArgs.toTypedArray()
        }


        /**
         * Builds an SQL selection in the form of `_id IN (?, ?, ...`.
         *
         * @param items Representing the total number of items in the IN-statement.
         * @return A ready to apply SQL IN-statement.
         */

        fun buildWhereInSelection(items: Int): String {
            // Defaults the column to "_id".
            return buildWhereInSelection("_id", items)
        }

        /**
         * Builds an SQL selection in the form of `columnName IN (?, ?, ...`.
         *
         * @param columnName The database table column name.
         * @param items Representing the total number of items in the IN-statement.
         * @return A ready to apply SQL IN-statement.
         * @throws IllegalArgumentException if you supply an invalid column name.
         */

        fun buildWhereInSelection(columnName: String, items: Int): String {
            require(columnName.isNotBlank())

            //<-- Build our SQL selection for an IN query. -->

            val sbIDWhereIn = StringBuilder()

            // When items is zero or negative, neither branch runs and an empty string is returned.
            if (items == 1) {
                sbIDWhereIn.append(columnName).append(" IN (?)")
            }
            else
            if (items > 1) {
                sbIDWhereIn.append(columnName).append(" IN (")

                //<-- Build our assigned field, i.e., bind the '?.'. -->

                var bindField = 0
                while (bindField < items) {
                    // Every placeholder except the last gets a ", " separator. For example, items
                    // = 3 gives "_id IN (?, ?, ?)".
                    if (bindField < (items - 1)) {
                        sbIDWhereIn.append("?, ")
                    }
                    else {
                        sbIDWhereIn.append("?")
                    }
                    bindField++
                }

                sbIDWhereIn.append(")")
            }

            return sbIDWhereIn.toString()
        }

    }
}
