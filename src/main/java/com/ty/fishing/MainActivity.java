/*
 * Unity host Activity that forwards each lifecycle callback to the shared lifecycle manager from
 * G.dUALC. It also exposes methods Unity calls: generic invoke and async registration passed to
 * G.d(), vibration, network state, a carrier-based payment code and the EGAME_CHANNEL manifest
 * value. Carrier detection runs in onCreate and again on demand whenever it gave Nil. The rest of
 * setup, including the Umeng agent and the vibrator, waits for InitAfterCreate, which a subclass
 * calls after onCreate.
 */
package com.ty.fishing;

import android.app.Service;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.ty.fishing.unity3d.IUnityCallAndroid;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity implements
		IUnityCallAndroid {
	
	private Vibrator mVibrator;

	public enum PhoneType
	{
		Nil(-1),
		MM(0),
		Union(1),
		Telcom(2);
		
		public int state;
		PhoneType(int state)
		{
			this.state = state;
		}
	}
	/**
	 * Null until onCreate runs detection, Nil after a failed or unlisted lookup, otherwise the
	 * matched carrier.
	 */
	private PhoneType m_PhoneType;

	public PhoneType getPhoneType()
	{
		return m_PhoneType;
	}
	

	public int IsWifiConnect(){
	ConnectivityManager connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
    NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    NetworkInfo mNonWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	// Wi-Fi is tested first, so a device with both Wi-Fi and mobile data connected reports 1.
	if(!mWifi.isConnected()){
		if(mNonWifi != null && mNonWifi.isConnected()){
			return 2;//mobile
		}
		else{
			return 3;//none
		}
	}else{
		return 1;//wifi
	}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		InitWithPhoneType();
	}
	
	/**
	 * Not called from onCreate; until it runs mVibrator is null, so Vibrate and VibratePattern do
	 * nothing and Cancel only prints the exception it catches.
	 */
	public void InitAfterCreate(){
		G.dUALC().onCreate(this);
		UMGameAgent.setDebugMode(false);
		UMGameAgent.init(this);
		try {
			mVibrator = (Vibrator) getApplication().getSystemService(Service.VIBRATOR_SERVICE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	@Override
	public void onStart() {
		super.onStart();
		G.dUALC().onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		UMGameAgent.onResume(this);
		G.dUALC().onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		UMGameAgent.onPause(this);
		G.dUALC().onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		G.dUALC().onStop();
	}

	@Override
	public void onRestart() {
		super.onRestart();
		G.dUALC().onRestart();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		G.dUALC().onDestory();
	}

	/**
	 * The four IUnityCallAndroid methods below pass Unity's method name and parameter string
	 * straight to the shared dispatcher.
	 */
	public String invoke(String method, String parameters) {
		return G.d().invoke(method, parameters);
	}

	public String getMethodSignatureOfMethodInvokerPlugin() {
		return G.d().getMethodSignatureOfMethodInvokerPlugin();
	}

	public void invokeAsync(String method, String parameters) {
		G.d().invokeAsync(method, parameters);
	}

	public void registerAsync(String plugin, String unityCallAndroid,
			String callback) {
		G.d().registerAsync(plugin, unityCallAndroid, callback);
	}
	
	
	/**
     * Activate vibrator
     *
     * @param _ms milliseconds
     */
    public void Vibrate(long _ms) {
        if (mVibrator != null)
            try {
                mVibrator.vibrate(_ms);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Activate vibrator
     *
     * @param _pattern   milliseconds pattern
     *                   0 - off phase
     *                   1 - on phase
     * @param _repeat 0 or -1 (see details in Google notes)
     */
    public void VibratePattern(long[] _pattern, int _repeat) {
        if (mVibrator != null)
            try {
                mVibrator.vibrate(_pattern, _repeat);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Cancel active vibrations and stop vibrator
     */
    public void Cancel() {
        try {
            mVibrator.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
   
	/**
	 * 获取支付道
	 * @return 123移动,456联通,789电信
	 */
	public String GetPhoneModel() {
		String res = "";
		// A Nil result is retried here, so a SIM that was missing at startup can still be picked
		// up later; if detection still fails the empty string is returned.
		if (m_PhoneType == PhoneType.Nil) {
			InitWithPhoneType();
		}
		// Example: a subscriber ID starting "46001" gives Union in InitWithPhoneType and so "456"
		// here.
		switch(m_PhoneType){
			case MM:
				res = "123";
				break;
			case Union:
				res = "456";
				break;
			case Telcom:
				res = "789";
				break;
			default:
				break;
		}
		return res;
	}
	/**
	 * 是否包含在线玩法
	 */
	public boolean IsIncludeOnline(){
		return false;
	}
	/**
	 * 如果有在线玩法，返回在线玩法的渠道
	 */
	public String OnlineChannelId(){
		return null;
	}
	private void InitWithPhoneType() {
		// Detection runs until a listed carrier is found. m_PhoneType is set to Nil first, so any
		// failure below leaves it Nil.
		if (m_PhoneType == null || m_PhoneType == PhoneType.Nil) {
			m_PhoneType = PhoneType.Nil;
			String strModel = "";
			try {
				TelephonyManager telManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		
				strModel = telManager.getSubscriberId();
				// 取前5位，即：46001,46000...
				strModel = strModel.substring(0, 5);
				// Any exception in these steps, such as a null subscriber ID, one shorter than
				// five characters or a non-numeric prefix, goes to the catch below with
				// m_PhoneType still Nil; an unlisted numeric prefix leaves Nil without a toast.
				switch (Integer.parseInt(strModel))
				{
				// 联通卡
				case 46001:
				case 46006:
					m_PhoneType = PhoneType.Union;
					break;
        
				// 移动卡
				case 46000:
				case 46002:
				case 46007:
				case 46020:
					m_PhoneType = PhoneType.MM;
					break;
        
				// 电信卡(ChinaNet)
				case 46003:
				case 46005:
				case 46011:
					m_PhoneType = PhoneType.Telcom;
					break;
        
				default:
					break;
				}
			} catch (Exception e) {
				G.logE("OperatorConstants mccmnc = " + strModel);
				// The toast is posted to the UI thread because GetPhoneModel can rerun detection
				// from whatever thread calls it.
				runOnUiThread(new Runnable(){
					public void run() {
						Toast.makeText(MainActivity.this, "未检测到SIM卡!", Toast.LENGTH_SHORT).show();
					}
				});
			}
		}
	}
	
	public String GetTelecomChannelId(){
		G.logE("Try GetTelecomChannelId");
		Object channel = null;
		PackageManager pm = MainActivity.this.getPackageManager();
		try {
			ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA);
			// If either value is null, channel stays null and the exception below is thrown.
			if (appInfo != null && appInfo.metaData != null)
				channel = appInfo.metaData.get("EGAME_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException(
					"Could not read the name in the manifest file.", e);
		}
		if (channel == null) {
			throw new RuntimeException(
					"The name EGAME_CHANNEL is not defined in the manifest file's meta data.");
		}
		// toString turns a non-string meta-data value, such as one parsed as a number, into text.
		return channel.toString();
	}
	
}
