// Stand-in for the CleverTap analytics SDK (not served by the registry): the exception types that
// the app catches.
package com.clevertap.android.sdk.exceptions

class CleverTapMetaDataNotFoundException(message: String) : RuntimeException(message)

class CleverTapPermissionsNotSatisfied(message: String) : RuntimeException(message)
