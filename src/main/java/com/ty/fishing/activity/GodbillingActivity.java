package com.ty.fishing.activity;

import android.os.Bundle;

import com.ty.fishing.MainActivity;
import com.ty.fishing.android.allv3.plugin.TelecomPaymentPlugin;

public class GodbillingActivity extends MainActivity{

	private static GodbillingActivity godInstance;
	
	public static GodbillingActivity getInstance()
	{
		return godInstance;
	}
	
    @Override  
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInstance() returns null until this line runs and afterwards holds the last created
        // activity until it is destroyed.
        godInstance = this;
        
        new TelecomPaymentPlugin();
        super.InitAfterCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (godInstance == this)
            godInstance = null;
    }

}
