/*
 * Splits a full-name string into first, middle and last name parts. splitWords trims characters at
 * or below a space from both ends, splits the rest on runs of whitespace and drops trailing empty
 * entries. parseFullName maps the resulting words by count: one word becomes the first name, two
 * become first and last, and three or more become first, middle and a last name made of all
 * remaining words joined by single spaces. Empty or all-whitespace input yields a UserName with
 * all three fields empty.
 */
package com.valteto.mobile.hfc.utils

import android.text.TextUtils

class SplitName {


    data class UserName(
        val firstName: String,
        val middleName: String,
        val lastName: String
    )

    companion object {
        /**
         * Returns null for an empty string, and an empty array when the string holds only
         * whitespace.
         */
        private fun splitWords(s: String): Array<String>? {
            if (!TextUtils.isEmpty(s)) {
                // Trim leading and trailing whitespace (any char <= ' ')
                var leftNdx = 0
                var rightNdx = s.length - 1
                var isIdentifyStarted = false
                // Two-phase scan: leftNdx first advances past leading whitespace, then rightNdx
                // moves back past trailing whitespace; for "  ab " the loop ends with leftNdx 2
                // and rightNdx 3.
                while (leftNdx <= rightNdx) {
                    var ndxSteps = if (isIdentifyStarted) rightNdx else leftNdx
                    var isCurrentCharWsp = s[ndxSteps] <= ' '
                    if (!isIdentifyStarted) {
                        if (isCurrentCharWsp) {
                            leftNdx++
                        } else {
                            isIdentifyStarted = true
                        }
                    } else {
                        if (!isCurrentCharWsp) {
                            break
                        } else {
                            rightNdx--
                        }
                    }
                }

                // For all-whitespace input leftNdx ends at s.length, so this yields an empty
                // string rather than throwing.
                val text = s.substring(leftNdx, rightNdx + 1)
                val words = text.split("\\s+".toRegex())

                if (words.isEmpty()) {
                    return emptyArray()
                }
                // Drop trailing empty entries
                var lastNdx = words.size - 1
                // An empty trimmed string splits into a single empty entry, which this loop
                // removes, leaving an empty array.
                while (lastNdx >= 0 && words[lastNdx].isEmpty()) {
                    lastNdx--
                }
                return if (lastNdx < 0) emptyArray() else words.take(lastNdx + 1).toTypedArray()
            }
            return null
        }


        fun parseFullName(panName: String): UserName {
            var firstName: String = ""
            var middleName: String = ""
            var lastName: String = ""
            var userName = UserName("", "", "")
            val split = splitWords(panName)
            if (split != null && split.isNotEmpty()) {
                if (split.size == 1) {
                    firstName = split[0]
                } else if (split.size == 2) {
                    // Two words are taken as first and last name
                    firstName = split[0]
                    lastName = split[1]
                } else {
                    firstName = split[0]
                    middleName = split[1]
                    // For "A B C D" the loop builds the last name "C D" while first is "A" and
                    // middle is "B".
                    for (i in 2 until split.size) {
                        if (lastName.isEmpty()) {
                            lastName += split[i]
                        } else {
                            lastName += " " + split[i]
                        }
                    }
                }
                userName = UserName(firstName, middleName, lastName)
            }
            return userName
        }

    }
}
