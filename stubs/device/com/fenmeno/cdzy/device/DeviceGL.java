// Stands in for: the phone's GLES 1.1 driver as GLSurfaceView hands it to the renderer
// (javax.microedition.khronos.opengles.GL10, and GL11 as every GLES 1.1 phone's GLImpl is). Nothing
// is drawn: calls are counted by name, glGen* hand out fresh ids, glGetString answers "", every other
// query answers 0 / false, so libGDX's AndroidGraphics takes its usual GL11 path.
package com.fenmeno.cdzy.device;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public final class DeviceGL implements InvocationHandler {
	private final Map<String, AtomicInteger> calls = new ConcurrentHashMap<>();
	private final AtomicInteger nextId = new AtomicInteger(1);
	private final GL10 gl;

	public DeviceGL() {
		gl = (GL10) Proxy.newProxyInstance(GL11.class.getClassLoader(), new Class<?>[] {GL11.class}, this);
	}

	/** The GL handed to AndroidGraphics' onSurfaceCreated, onSurfaceChanged and onDrawFrame. */
	public GL10 gl() {
		return gl;
	}

	/** How many times the named GL method (e.g. "glDrawElements", "glTexImage2D") was called. */
	public int calls(String method) {
		AtomicInteger n = calls.get(method);
		return n == null ? 0 : n.get();
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		String name = method.getName();
		if (method.getDeclaringClass() == Object.class) {
			switch (name) {
				case "equals": return proxy == args[0];
				case "hashCode": return System.identityHashCode(proxy);
				default: return "DeviceGL";
			}
		}
		calls.computeIfAbsent(name, k -> new AtomicInteger()).incrementAndGet();
		if (name.startsWith("glGen") && args != null && args.length >= 2) {
			int n = (Integer) args[0];
			if (args[1] instanceof int[]) {
				int[] ids = (int[]) args[1];
				int offset = (Integer) args[2];
				for (int i = 0; i < n; i++) ids[offset + i] = nextId.getAndIncrement();
			} else if (args[1] instanceof IntBuffer) {
				IntBuffer ids = (IntBuffer) args[1];
				int p = ids.position();
				for (int i = 0; i < n; i++) ids.put(p + i, nextId.getAndIncrement());
			}
			return null;
		}
		Class<?> r = method.getReturnType();
		if (r == String.class) return "";
		if (r == boolean.class) return false;
		// Queries that fill a buffer (glGetIntegerv and the like) leave it untouched here. A real
		// driver writes the queried values into it.
		if (r == int.class) return 0;
		if (r == float.class) return 0f;
		if (r == long.class) return 0L;
		return null;
	}
}
