/*
 * Jackson naming strategy that maps Java property names to upper camel case JSON names, so
 * userName becomes UserName.
 */
package com.ixvenex.commons.json.naming;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;

public class DefaultPropertyNamingStrategy extends PropertyNamingStrategy.UpperCamelCaseStrategy
{

    private static final long serialVersionUID = -293257750433692040L;

}
