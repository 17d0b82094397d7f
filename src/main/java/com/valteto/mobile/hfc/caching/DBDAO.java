package com.valteto.mobile.hfc.caching;

/**
 * Marker type for the local database access object.
 */
public interface DBDAO {
}
