package app.home.model

class UserProfile(uid: String, displayName:String, email:String, location: String, phone: String){

    var uid: String = uid
    var displayName: String = displayName
    var email: String = email
    var location: String = location
    var phone: String = phone
    var note : String = ""

    /**
     * The note is left out here and in hashCode, so two profiles that differ only in note count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UserProfile) return false

        if (uid != other.uid) return false
        if (displayName != other.displayName) return false
        if (email != other.email) return false
        if (location != other.location) return false
        if (phone != other.phone) return false

        return true
    }

    /**
     * This uses the same five fields as equals, which keeps equal profiles on equal hashes.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + phone.hashCode()
        return result
    }

    override fun toString(): String {
        return "User(uid=$uid, displayName=$displayName, email=$email, location=$location, phone=$phone)"
    }

}
