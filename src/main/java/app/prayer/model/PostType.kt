package app.prayer.model

/**
 * A post category that can be toggled on or off.
 */
class PostType(
    var id: Long?,
    var post: String,
) {
    /**
     * Left out of equals, hashCode and toString, so two types that differ only in this flag
     * compare equal.
     */
    var enabled: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostType) return false

        if (id != other.id) return false
        if (post != other.post) return false

        return true
    }

    /**
     * Must stay in step with equals: only id and post feed the hash.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + post.hashCode()
        return result
    }

    override fun toString(): String {
        return "PostType(id=$id, post=$post)"
    }

}
