/*
 * Empty base type that zohosave Body extends, giving CommonResponseParser one body type.
 */
package com.valteto.mobile.hfc.repository.parsers.commonParsers;

public class CommonBody {

}
