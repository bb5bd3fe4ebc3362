/*
 * Declares one method by which an object gives its own JSON text.
 */
package com.mellario.android.json;

public interface JSONString
{
    public String toJSONString();
}
