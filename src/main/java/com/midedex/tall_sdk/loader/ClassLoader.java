/*
 * Creates objects from fully qualified class names by reflection. The one-argument form calls the
 * public no-argument constructor; the other finds the public constructor that matches
 * parameterTypes and passes initargs. Lookup and construction failures propagate to the caller as
 * checked exceptions.
 */
package com.midedex.tall_sdk.loader;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ClassLoader {
	
	public static Object getObject(String className) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
		Class<?> classes= Class.forName(className);
		return classes.newInstance();
	}
	
	public static Object getObject(String className,Class<?>[] parameterTypes,Object[] initargs) throws ClassNotFoundException, NoSuchMethodException, InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
		Class<?> cla= Class.forName(className);
		Constructor<?> con= cla.getConstructor(parameterTypes);
		return con.newInstance(initargs);
	}

}
