/*
 * Runs as a JUnit test so that Robolectric can host the activity: it sets one up, replays each
 * line of the calls file against the activity's public methods, prints every call with its result,
 * then pauses, stops and destroys the activity. A line is tab-separated, the method name followed
 * by one field per parameter, e.g. "Vibrate\t200" calls Vibrate(200). The method is chosen by name
 * and field count, and each field is converted according to its parameter's type.
 */
package com.ty.fishing;

import com.ty.fishing.activity.GodbillingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * The start: plays Unity's side for the calls in the file named by -Dcalls (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

	@Test
	public void run() throws Exception {
		ActivityController<GodbillingActivity> controller = Robolectric.buildActivity(GodbillingActivity.class).setup();
		GodbillingActivity activity = GodbillingActivity.getInstance();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			// Blank lines are skipped, so the file may contain spacing.
			if (line.trim().isEmpty()) {
				continue;
			}
			String[] fields = line.split("\t");
			Method method = method(fields[0], fields.length - 1);
			Class<?>[] types = method.getParameterTypes();
			Object[] args = new Object[types.length];
			for (int i = 0; i < types.length; i++) {
				args[i] = parameter(types[i], fields[i + 1]);
			}
			// A void method prints null as its result; any exception ends the whole run before the
			// activity is torn down.
			System.out.println(line + "  ->  " + method.invoke(activity, args));
		}
		controller.pause().stop().destroy();
	}

	private static Method method(String name, int count) {
		for (Method method : GodbillingActivity.class.getMethods()) {
			// The first public method with that name and count wins, inherited ones included.
			if (method.getName().equals(name) && method.getParameterTypes().length == count) {
				return method;
			}
		}
		throw new IllegalArgumentException("The activity has no public method " + name + " with " + count + " parameters");
	}

	private static Object parameter(Class<?> type, String field) {
		if (type == int.class) {
			return Integer.parseInt(field);
		}
		if (type == long.class) {
			return Long.parseLong(field);
		}
		if (type == long[].class) {
			// A long[] is written comma-separated, e.g. "0,100,50"; any type other than int, long
			// or long[] is passed as the raw string.
			return Arrays.stream(field.split(",")).mapToLong(Long::parseLong).toArray();
		}
		return field;
	}
}
