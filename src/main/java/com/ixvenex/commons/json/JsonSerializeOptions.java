/*
 * Declares no settings; JsonMapperOptions carries it, and JsonMapper does not read it.
 */
package com.ixvenex.commons.json;

public class JsonSerializeOptions {

}
