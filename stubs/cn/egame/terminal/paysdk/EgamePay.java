package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the Egame pay SDK. It charges nothing: every payment is answered unpaid through
 * payFailed. exit asks with a plain two-button dialog; init and moreGame only log.
 */
public class EgamePay {

	private static final String TAG = "EgamePay";

	public static void init(Activity activity) {
		Log.i(TAG, "init");
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		System.out.println("EgamePay.pay " + params + ": unpaid");
		listener.payFailed(params, -1);
	}

	public static void exit(Activity activity, EgameExitListener listener) {
		System.out.println("EgamePay.exit: dialog [Exit] [Cancel]");
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", (dialog, which) -> listener.exit())
				.setNegativeButton("Cancel", (dialog, which) -> listener.cancel()).show();
	}

	public static void moreGame(Activity activity) {
		Log.i(TAG, "moreGame");
	}
}
