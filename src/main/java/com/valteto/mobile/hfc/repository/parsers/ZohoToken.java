/*
 * An empty class with no fields or methods, so instances carry no data.
 */
package com.valteto.mobile.hfc.repository.parsers;

public class ZohoToken {

}
