/*
 * Payment plugin that registers its public methods with the shared dispatcher and passes them to
 * the EgamePay SDK, then reports SDK outcomes back to Unity as async responses keyed by its class
 * name. Construction registers the method names and initializes the SDK at once with the given
 * Activity.
 */
package com.ty.fishing.android.allv3.invoke;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.ty.fishing.G;
import com.ty.fishing.unity3d.IMethodIdentityId;
import com.ty.fishing.unity3d.invoke.ICommonPluginMethodInvokerSignature;
import com.ty.fishing.unity3d.invoke.TestEntry;

import java.util.HashMap;
import java.util.Map;

public class MethodInvokerTelecomPayment implements IMethodIdentityId, ICommonPluginMethodInvokerSignature {

	Activity ctx;

	public MethodInvokerTelecomPayment(Activity ctxt) {
		this.ctx = ctxt;
		// Registration runs before initPay, so the names are already known to the dispatcher even
		// if SDK init throws.
		G.dr(this, new String[] { "checkPlugin", "initPay", "pay", "exit", "moreGame" });
		initPay();
	}

	public String getId() {
		// The fully qualified class name forms the first part of each response key, for example
		// this class name followed by ".pay".
		return MethodInvokerTelecomPayment.class.getName();
	}

	private void onResponse(String method, int state, String message) {
		G.onAsyncResponse(this, ctx, method, state, message);
	}

	public void checkPlugin(String appid, int times, long days) {
		onResponse("checkPlugin", 0, new TestEntry(appid, times, days).toString());
	}
	
	public void moreGame(){
		EgamePay.moreGame(ctx);
	}
	
	public void initPay() {
		EgamePay.init(ctx);
	}

	/**
	 * @param fee 计费点
	 * @param productId 商品名称
	 */
	public void pay(String fee, String productId) {
		HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", fee); // 计费点
		payParams.put("priority", "sms"); // 支付方式 sms=短信支付
		payParams.put("useSmsPay", "true"); // 支持短信支付
		// Each SDK outcome becomes one "pay" response with a fixed message: success 0, failure -1,
		// cancel -2; the SDK error code and params are not forwarded.
		EgamePay.pay(ctx, payParams, new EgamePayListener() {
			@Override
			public void paySuccess(Map<String, String> params) {
				onResponse("pay", PayResultStates.Succeed.state, "pay succeed");
			}

			@Override
			public void payFailed(Map<String, String> params, int errorCode) {
				onResponse("pay", PayResultStates.Failed.state, "pay failed");
			}

			@Override
			public void payCancel(Map<String, String> params) {
				onResponse("pay", PayResultStates.Cancel.state, "pay cancel");
			}
		});
	}

	public void exit() {
		// The exit dialog is started on the UI thread; confirming reports 1 and cancelling reports
		// 2 under the "exit" method name.
		ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				EgamePay.exit(ctx, new EgameExitListener() {

					@Override
					public void exit() {

						onResponse("exit", ExitStates.Confirm.state, "exit confirmed!");
					}

					@Override
					public void cancel() {
						onResponse("exit", ExitStates.Cancel.state, "exit cancel!");
					}
				});
			}
		});
	}

	public enum ExitStates {
		Confirm(1),
		Cancel(2);

		int state;

		ExitStates(int state) {
			this.state = state;
		}
	}

	public enum PayResultStates {
		Succeed(0),
		Failed(-1),
		Cancel(-2),
		Exception(-3);

		public int state;

		PayResultStates(int state) {
			this.state = state;
		}
	}
}
