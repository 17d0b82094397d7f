package app.network.api

import net.sydalor.ListResponse

/**
 * Adds no members; every field and accessor comes from ListResponse.
 */
class PagedResponse<T> : ListResponse<T>() {
}
