/*
 * Empty base type that zohosave Head extends, giving CommonResponseParser one head type.
 */
package com.valteto.mobile.hfc.repository.parsers.commonParsers;

public class CommonHead {

}
