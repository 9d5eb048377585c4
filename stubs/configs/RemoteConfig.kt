// Stand-in for the remote config service, which can't be had here: values live in memory, filled by the service side.
package configs

class RemoteConfig {

    companion object {
        const val AD_FAIL_TO_UPDATE_URL = "ad_fail_to_update_url"
        val values = HashMap<String, String>()
    }

    fun getString(key: String): String = values[key] ?: ""
}
