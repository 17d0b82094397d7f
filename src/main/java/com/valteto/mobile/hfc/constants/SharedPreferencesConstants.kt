/*
 * Declares an interface whose only member is an empty companion object.
 */
package com.valteto.mobile.hfc.constants

interface SharedPreferencesConstants {

    companion object
}
