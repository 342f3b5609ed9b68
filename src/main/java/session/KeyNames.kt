package session

/**
 * Builds the entries of SessionKeys.SAVED_KEYS_IDS: a flag name, scoped to a profile when an id
 * is given ("tutorial_completed:42").
 */
object KeyNames {
    fun buildKey(name: String, id: Long?): String = if (id == null) name else "$name:$id"
}
