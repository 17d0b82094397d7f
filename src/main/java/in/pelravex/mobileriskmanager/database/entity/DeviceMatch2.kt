package `in`.pelravex.mobileriskmanager.database.entity

/**
 * How well the device's data matches the applicant's phone, e-mail and name (table
 * device_match), keyed by the hash of the matched record; a metric not measured yet is null.
 */
class DeviceMatch2 {
    var hash: String? = null
    var percentMatchPhone: Float? = null
    var percentMatchEmail: Float? = null
    var percentMatchName: Float? = null
    var countMatchPhone: Int? = null
    var countMatchEmail: Int? = null
    var countMatchFullName: Int? = null
    var countMatchFirstName: Int? = null
    var countMatchLastName: Int? = null
    var timeInMillis: Long? = null
    var matchName: String? = null
}
