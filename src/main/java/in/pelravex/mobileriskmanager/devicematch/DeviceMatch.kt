package `in`.pelravex.mobileriskmanager.devicematch

/**
 * The applicant's own name, e-mail and phone, which the risk SDK matches against what the device
 * holds.
 */
class DeviceMatch private constructor(val name: String?, val email: String?, val phone: String?) {

    class Builder {
        private var name: String? = null
        private var email: String? = null
        private var phone: String? = null

        fun setName(name: String?): Builder = apply { this.name = name }

        fun setEmail(email: String?): Builder = apply { this.email = email }

        fun setPhone(phone: String?): Builder = apply { this.phone = phone }

        fun build(): DeviceMatch = DeviceMatch(name, email, phone)
    }
}
