package app.network.api

import net.sydalor.ListResponse

/**
 * A page of a list call (the spends page among them). Adds no members; every field and accessor
 * comes from ListResponse.
 */
class PagedResponse<T> : ListResponse<T>() {
}
