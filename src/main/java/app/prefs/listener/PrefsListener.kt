package app.prefs.listener

/**
 * Preference listener that lets you respond to the different preference events
 */
interface PrefsListener {
    /**
     * On add entry
     */
    fun onEntryAdded(id: Int)

    /**
     * On remove entry
     */
    fun onEntryRemoved(id: Int)

    /**
     * On update entry
     */
    fun onEntryUpdated(id: Int)

    /**
     * On entries loaded
     */
    fun onEntriesLoaded(id: Int, result: ArrayList<String>)
}
