/*
 * Drives GodbillingActivity under Robolectric as Unity would, calling its bridge methods by full
 * key and checking Unity's side by reading what the UnityPlayer stub prints to System.out. Each
 * test gets a freshly set up activity, and stdout is captured before setup so that output from
 * start-up is included; restore puts the real stream back afterwards. The expected Unity messages
 * are rebuilt by unityReceived, so any change to BasicAsyncResponse's field order or quoting
 * breaks every answer check.
 */
package com.ty.fishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.ty.fishing.activity.GodbillingActivity;
import com.ty.fishing.payment.IUnityActivityLifeCirle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

	/**
	 * Prefix of every payment key: the invoker's id followed by the dot the dispatcher inserts.
	 */
	private static final String P = "com.ty.fishing.android.allv3.invoke.MethodInvokerTelecomPayment.";

	private final PrintStream stdout = System.out;

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	private ActivityController<GodbillingActivity> controller;

	private GodbillingActivity activity;

	@Before
	public void launch() {
		// Autoflush puts each printed line into out as soon as it is written.
		System.setOut(new PrintStream(out, true));
		controller = Robolectric.buildActivity(GodbillingActivity.class).setup();
		// Taken from getInstance rather than from the controller, and
		// startCreatesThePaymentInvoker checks that both are the same object.
		activity = GodbillingActivity.getInstance();
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	private String unityReceived(String callback, String method, int state, String message) {
		// The answer's JSON is embedded as it is, e.g. ("OnPay","pay",-1,"pay failed") gives
		// UnitySendMessage(Fish, OnPay, {"method":"<P>pay","errorCode":-1,"message":"pay
		// failed"}).
		return "UnitySendMessage(Fish, " + callback + ", {\"method\":\"" + P + method + "\",\"errorCode\":"
				+ state + ",\"message\":\"" + message + "\"})";
	}

	@Test
	public void startCreatesThePaymentInvoker() {
		assertSame(controller.get(), activity);
		// The first EgamePay log line is expected to be init, showing that setup reached the SDK.
		assertEquals("init", ShadowLog.getLogsForTag("EgamePay").get(0).msg);
	}

	@Test
	public void lifecycleReachesRegisteredPlugins() {
		final List<String> events = new ArrayList<String>();
		// A dynamic proxy records the name of each lifecycle call and registers like a real
		// plugin; since every interface method is void, the Boolean from events.add is discarded.
		G.dUALCO().register((IUnityActivityLifeCirle) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IUnityActivityLifeCirle.class }, (proxy, method, args) -> events.add(method.getName())));
		// The proxy registers after the setup in launch, so it sees this second activity's events;
		// restart yields onRestart followed by onStart, and destroy adds only onDestory.
		Robolectric.buildActivity(GodbillingActivity.class).setup().pause().stop().restart().destroy();
		assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart",
				"onDestory"), events);
	}

	@Test
	public void invokeAnswersThroughRegisteredCallback() {
		// The answer target has to be registered before the call, or the answer has nowhere to go.
		activity.registerAsync("Fish", P + "checkPlugin", "OnCheck");
		// invoke yields null here, and the answer goes to OnCheck with errorCode 0 and the
		// TestEntry JSON escaped as a string inside the outer JSON.
		assertNull(activity.invoke(P + "checkPlugin", "[\"app1\",3,7]"));
		assertTrue(out.toString().contains(unityReceived("OnCheck", "checkPlugin", 0,
				"{\\\"appid\\\":\\\"app1\\\",\\\"times\\\":3,\\\"days\\\":7}")));
	}

	@Test
	public void invokeAsyncPayIsAnsweredUnpaid() {
		activity.registerAsync("Fish", P + "pay", "OnPay");
		// The stub fails every payment at once, so the -1 answer is already printed when
		// invokeAsync returns.
		activity.invokeAsync(P + "pay", "[\"5\",\"gold\"]");
		// Expects the first parameter to show up under toolsAlias in the params map the stub
		// prints.
		assertTrue(out.toString().contains("toolsAlias=5"));
		assertTrue(out.toString().contains(unityReceived("OnPay", "pay", -1, "pay failed")));
	}

	@Test
	public void callsThatDoNotFitAreDropped() {
		activity.registerAsync("Fish", P + "checkPlugin", "OnCheck");
		// An unknown key, too few parameters and a non-number where an int is expected must each
		// give null and send nothing.
		assertNull(activity.invoke("no.Such.method", "[]"));
		assertNull(activity.invoke(P + "checkPlugin", "[\"app1\",3]"));
		assertNull(activity.invoke(P + "checkPlugin", "[\"app1\",\"three\",7]"));
		// No registerAsync was made for anything under no.Such, so this answer must not reach
		// Unity.
		G.onAsyncResponse(() -> "no.Such", activity, "pay", 0, "lost");
		assertFalse(out.toString().contains("UnitySendMessage"));
	}

	@Test
	public void signatureListsThePaymentMethods() {
		String signature = activity.getMethodSignatureOfMethodInvokerPlugin();
		// Parameter types are matched by simple name in declaration order.
		assertTrue(signature.contains("\"" + P + "checkPlugin\":[\"String\",\"int\",\"long\"]"));
		assertTrue(signature.contains("\"" + P + "pay\":[\"String\",\"String\"]"));
		for (String method : new String[] { "initPay", "exit", "moreGame" }) {
			assertTrue(signature.contains("\"" + P + method + "\":[]"));
		}
	}

	@Test
	public void exitDialogButtonsAnswerConfirmAndCancel() {
		activity.registerAsync("Fish", P + "exit", "OnExit");
		for (int button : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE }) {
			// Empty parameters count as none, which fits exit.
			activity.invoke(P + "exit", "");
			// The click runs the stub dialog's listener; idling the main looper lets posted work
			// finish before the next round.
			ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Confirming is expected to answer errorCode 1 and cancelling 2, each with its own
		// message.
		assertTrue(out.toString().contains(unityReceived("OnExit", "exit", 1, "exit confirmed!")));
		assertTrue(out.toString().contains(unityReceived("OnExit", "exit", 2, "exit cancel!")));
	}
}
