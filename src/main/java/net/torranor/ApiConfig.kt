/*
 * Resolves the API base URL from a system property, else a default.
 */
package net.torranor

object ApiConfig {
    val BASE_URL: String = System.getProperty("pfm.base.url", "https://pfm.example/v3/")
}
