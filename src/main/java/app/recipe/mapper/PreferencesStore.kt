/*
 * Wraps one private SharedPreferences file holding user, token, banner and device settings, plus
 * recent-item lists and saved recipe IDs. Construction creates a random contact key if none exists
 * and pushes any stored saved-recipe IDs into RecipeFeedSource.savedRecipeIds. addRecipeId and
 * removeRecipeId keep that value in step after each change. Writes use apply(), which updates the
 * in-memory values at once, so a read right after a write sees the new value.
 */
package app.recipe.mapper

import android.content.Context
import android.content.SharedPreferences
import com.news.screens.util.extensions.getStringFlow
import kotlinx.coroutines.flow.Flow
import java.util.UUID

class PreferencesStore(private val context: Context){
    companion object {
        private const val PREFS_FILE_NAME = "preferences_file"
        private const val KEY_DEFAULT_CONTACT = "default_contact_key"
        private const val KEY_DEVICE_ID = "pref_device_id"
    }

    private var prefs: SharedPreferences = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Runs after prefs is assigned, since both steps read it; an existing contact key is kept.
     */
    init {
        if (getDefaultContactKey() == null) {
            createDefaultContactKey()
        }
        publishSavedRecipeId()
    }

    private fun setDeviceId(deviceId: String){
        prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply()
    }

    private fun createDefaultContactKey() {
        val key = UUID.randomUUID().toString()
        prefs.edit().putString(KEY_DEFAULT_CONTACT, key).apply()
    }

    fun getDefaultContactKey(): String? {
        return prefs.getString(KEY_DEFAULT_CONTACT, null)
    }

    /**
     * A missing token reads as an empty string rather than null, as do the other string getters
     * that pass "".
     */
    val coralToken: String?
        get() {
            return prefs.getString("coral_token", "")
        }

    fun setCoralToken(coralToken: String) {
        prefs.edit().putString("coral_token", coralToken).apply()
    }

    val coralTokenFlow: Flow<String?>
        get() = prefs.getStringFlow(
            key = "coral_token"
        )

    val subsOrderID: String?
        get() {
            return prefs.getString("subs_order_id", "")
        }

    fun setSubsOrderID(orderId: String) {
        prefs.edit().putString("subs_order_id", orderId).apply()
    }

    val thinkID: String?
        get() {
            return prefs.getString("think_id", "")
        }

    fun setThinkID(thinkID: String) {
        prefs.edit().putString("think_id", thinkID).apply()
    }

    val thinkIDFlow: Flow<String?>
        get() = prefs.getStringFlow("think_id")

    /**
     * Reads as true until set; the time fields below read as 0 until set.
     */
    var discoverBannerEnabled: Boolean
        get() {

            return prefs.getBoolean("discover_new_recipe_banner_status_key", true)
        }
        set(value) {
            prefs.edit().putBoolean("discover_new_recipe_banner_status_key", value).apply()
        }
    var discoverBannerTime: Long
        get() {
            return prefs.getLong("discover_new_recipe_banner_time_key", 0)
        }
        set(value) {
            prefs.edit().putLong("discover_new_recipe_banner_time_key", value).apply()
        }

    var labelNewTime: Long
        get() {
            return prefs.getLong("time_for_label_new", 0)
        }
        set(value) {
            prefs.edit().putLong("time_for_label_new", value).apply()
        }

    var userId : String?
        get() {
            return prefs.getString("user_id", "")
        }
        set(value) {
            prefs.edit().putString("user_id", value).apply()
        }
    var userName: String?
        get() {
            return prefs.getString("user_name", "")
        }
        set(value) {
            prefs.edit().putString("user_name", value).apply()
        }

    val failCount : Int
        get() {
            // Reads as 1 when nothing has been stored.
            return prefs.getInt("Fail_count_preference", 1)
        }

    fun setFailCount(count: Int ){
        prefs.edit().putInt("Fail_count_preference", count).apply()
    }

    /**
     * A missing or blank ID is replaced by a random UUID and saved, so later reads return that
     * same value.
     */
    val orCreateDeviceId : String
        get() {
            var deviceId = prefs.getString(KEY_DEVICE_ID, "")
            if (deviceId?.isBlank() == true) {
                deviceId = UUID.randomUUID().toString()
                setDeviceId(deviceId)
            }
            return deviceId!!
        }

    fun updateLastLogin() {
        prefs.edit().putLong("Last_login_preference", System.currentTimeMillis()).apply()
    }

    /**
     * True only when a non-empty user ID is stored; the empty default counts as logged out.
     */
    fun isLoggedIn(): Boolean = !userId.isNullOrEmpty()

    // Items are stored oldest first and returned newest first.
    fun getList(prefKey: String): List<String> {
        return prefs.getString(prefKey, null)?.let { saved ->
            val temp = saved.split("╡")
            temp.let {
                if (it.isNotEmpty()) it.reversed().toList() else listOf(saved)
            }
        }?:emptyList()
    }

    /**
     * Stored items are joined oldest first with the separator. Any earlier copy of item is
     * removed, the oldest entry is dropped when more than six remain, and item is appended as
     * newest. For example, "a╡b╡c" plus b becomes "a╡c╡b". With seven distinct items stored, a new
     * item drops the first stored one, so seven remain.
     */
    fun saveRecentItem(item: String, prefKey: String) {
        val edit = prefs.edit()
        prefs.getString(prefKey, null)?.let {
            val temp = it.split("╡")
            val tempList = temp.reversed().toMutableList()
            if (tempList.isNotEmpty() && tempList.contains(item))tempList.remove(item)
            if (tempList.size > 6) tempList.remove(temp.first())
            if (tempList.size == 0) edit.putString(prefKey, item).apply()
            else
                edit.putString(
                    prefKey,
                    tempList.reversed().joinToString("╡") + "╡$item"
                ).apply()
        } ?: kotlin.run {
            edit.putString(prefKey, item).apply()
        }

    }

    private fun setSavedRecipeId(recipeId: String?) {
        prefs.edit().putString("saved_recipe_id", recipeId).apply()
    }

    val savedRecipeId: String?
        get() {
            return prefs.getString("saved_recipe_id", null)
        }
    /**
     * Publishes only when an ID string is stored; otherwise nothing is pushed.
     */
    fun publishSavedRecipeId(){
        savedRecipeId?.let {
            RecipeFeedSource.savedRecipeIds?.value = it
        }
    }
    /**
     * New IDs are prepended with a comma, so stored "b" plus "a" gives "a,b". The value is then
     * re-read and published.
     */
    fun addRecipeId(id: String) {
        val edit = prefs.edit()
        prefs.getString("saved_recipe_id", null)?.let {
            edit.putString("saved_recipe_id", "$id,$it").apply()
        }?: edit.putString("saved_recipe_id", id).apply()
        savedRecipeId?.let {
            RecipeFeedSource.savedRecipeIds.value = it
        }
    }

    /**
     * Drops every entry equal to recipeId. If none remain, null is stored, which removes the key,
     * and an empty string is published; "a,b" minus "b" stores and publishes "a".
     */
    fun removeRecipeId(recipeId: String) {
        savedRecipeId?.let {
            val temp = it.split(",")
            val tempList = temp.filter { ele -> ele != recipeId }
            val result = if (tempList.isNotEmpty()) {
                tempList.joinToString(",")
            }else null
            setSavedRecipeId(result)
            val value = savedRecipeId?:""
            RecipeFeedSource.savedRecipeIds.value = value
        }
    }

}
