package app.network.api

import net.sydalor.ListResponse

/**
 * Gives the spends page its own named type. It adds nothing to ListResponse.
 */
class PagedResponse<T> : ListResponse<T>()
