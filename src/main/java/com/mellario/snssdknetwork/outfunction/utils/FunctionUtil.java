/*
 * Reflection helpers: getFunction finds a public method, including inherited ones, by name and
 * parameter types, and invokeFunction calls it on the object. On null input or a failed lookup or
 * call, both print the stack trace where there is one and return null.
 */
package com.mellario.snssdknetwork.outfunction.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FunctionUtil {

	public static Method getFunction(Object object, String methodName, Class<?>... paramTypes){
		if(null == object || null == methodName || null == paramTypes) 
			return null;
		
		Method method = null;
		try {
			method = object.getClass().getMethod(methodName, paramTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		return method;
	}
	
	public static Object invokeFunction(Object object,Method method,Object... args){
		// A varargs call with no arguments passes an empty array, not null, so no-argument methods
		// still reach invoke.
		if(null == object || null == method || null == args) 
			return null;
		
		Object value = null;
		try {
			value = method.invoke(object, args);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		// A null return cannot tell failure apart from a void or null-returning method.
		return value;
	}
}
