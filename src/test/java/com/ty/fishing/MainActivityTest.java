/*
 * Checks GodbillingActivity's device queries under Robolectric by setting shadow state for the
 * SIM, the networks and the vibrator, then launching an activity and reading its answers. Most
 * cases launch a fresh activity after changing the shadows, while
 * phoneModelRetriesASimInsertedAfterStart expects one activity to notice a SIM inserted after it
 * started.
 */
package com.ty.fishing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.State;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import com.ty.fishing.activity.GodbillingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Context app = RuntimeEnvironment.getApplication();

	private GodbillingActivity launch() {
		return Robolectric.buildActivity(GodbillingActivity.class).setup().get();
	}

	private void insertSim(String subscriberId) {
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(subscriberId);
	}

	@Test
	public void phoneModelFollowsTheCarrier() {
		// Pairs a subscriber id with the expected model: prefixes 46000, 46006 and 46011 give 123,
		// 456 and 789, and 46099 gives an empty string.
		String[][] cases = { { "460001234567890", "123" }, { "460061234567890", "456" },
				{ "460111234567890", "789" }, { "460991234567890", "" } };
		for (String[] sim : cases) {
			insertSim(sim[0]);
			// The SIM id serves as the assertion message, naming the case that failed.
			assertEquals(sim[0], sim[1], launch().GetPhoneModel());
		}
	}

	@Test
	public void phoneModelRetriesASimInsertedAfterStart() {
		// With no subscriber id at launch, the model is expected to be empty and a toast to report
		// the missing SIM.
		insertSim(null);
		GodbillingActivity activity = launch();
		assertEquals("", activity.GetPhoneModel());
		assertEquals("未检测到SIM卡!", ShadowToast.getTextOfLatestToast());
		// The same activity must pick up the SIM on its next call; prefix 46003 is expected to
		// give 789, as 46011 does.
		insertSim("460030123456789");
		assertEquals("789", activity.GetPhoneModel());
	}

	@Test
	public void wifiConnectStates() {
		// Each row is wifi connected and then mobile connected, expecting 1 when wifi is up, 2
		// when only mobile is up and 3 when neither is.
		boolean[][] cases = { { true, true }, { false, true }, { false, false } };
		for (int i = 0; i < cases.length; i++) {
			connect(ConnectivityManager.TYPE_WIFI, cases[i][0]);
			connect(ConnectivityManager.TYPE_MOBILE, cases[i][1]);
			assertEquals(i + 1, launch().IsWifiConnect());
		}
		// Wifi is still disconnected from the last row, and having no mobile network info at all
		// must also give 3.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
				ConnectivityManager.TYPE_MOBILE, null);
		assertEquals(3, launch().IsWifiConnect());
	}

	private void connect(int type, boolean connected) {
		// Builds network info of the given type, marked available and in the CONNECTED or
		// DISCONNECTED state.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(type,
				ShadowNetworkInfo.newInstance(null, type, 0, true, connected ? State.CONNECTED : State.DISCONNECTED));
	}

	@Test
	public void channelIdComesFromTheManifest() {
		assertEquals("80010001", launch().GetTelecomChannelId());
	}

	@Test
	public void vibration() {
		GodbillingActivity activity = launch();
		Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
		// Vibrate takes milliseconds, and the shadow is expected to record exactly 200.
		activity.Vibrate(200);
		assertEquals(200, shadowOf(vibrator).getMilliseconds());
		// The pattern must reach the vibrator unchanged; -1 is Android's value for not repeating.
		activity.VibratePattern(new long[] { 0, 100, 50 }, -1);
		assertArrayEquals(new long[] { 0, 100, 50 }, shadowOf(vibrator).getPattern());
		activity.Cancel();
		assertFalse(shadowOf(vibrator).isVibrating());
	}

	@Test
	public void onlinePlayIsOff() {
		GodbillingActivity activity = launch();
		// Online play is expected to be reported off, with null as its channel id.
		assertFalse(activity.IsIncludeOnline());
		assertNull(activity.OnlineChannelId());
	}

	@Test
	public void uploadActivityLifeCircleLogsTheClass() {
		G.uploadActivityLifeCircle("com.ty.fishing.MainActivity");
		// Only the end of the first log line under G.PTAG is checked, so any text may precede the
		// class name.
		assertTrue(ShadowLog.getLogsForTag(G.PTAG).get(0).msg.endsWith("com.ty.fishing.MainActivity"));
	}
}
