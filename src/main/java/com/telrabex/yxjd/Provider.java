package com.telrabex.yxjd;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.lemonpay.api.IPayment;
import com.lemonpay.api.Payment;
import com.lemonpay.api.PaymentCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

public class Provider implements IPayment {

	private Activity activity;
	private Context context;
	private JSONObject config;
	private static boolean directPayEnabled = false;
	private static boolean sdkExitEnabled = true;
	
	private void showSuccessToast(){
		final String toast = config.optString("toast", "");
		if(!TextUtils.isEmpty(toast)){
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
	private void showFailToast(){
		final String toast = config.optString("toast_fail", "");
		if(!TextUtils.isEmpty(toast)){
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
	
	private void doBilling(final String finalCode, final String code, final boolean finalRepeat, final String extra, final PaymentCallback callback){
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				GameInterface.doBilling(activity, true, finalRepeat, finalCode, extra, new GameInterface.IPayCallback() {

					@Override
					public void onResult(int error, String s, Object obj) {

						Log.d("SdKWrapper", "yxjd_buy result = " + error);
						switch (error) {
						
						case 1:
							
							Log.d("SdKWrapper", "yxjd_buy success");
							callback.onBuyProductOK(code);
				        	showSuccessToast();
				            break;
				            
						case 0:
						case 2:
				        case 3:
				        case 10:

							Log.d("SdKWrapper", "trans_buy fail. error = "
									+ error + ", reason = " + obj);
				        	callback.onBuyProductFailed(code, error, obj + "");
				        	showFailToast();
				            break;

				        default:
				        	break;
				        }
					}
	           });
			}
		});
	}

	@Override
	public void setCurrentActivity(Activity currentActivity) {
		
		activity = currentActivity;
	}

	@Override
	public boolean exitGame(final Activity activity) {
		
		if(sdkExitEnabled){
			GameInterface.exit(activity, new GameInterface.GameExitCallback(){
  
				@Override
				public void onCancelExit() {
				}

				@Override
				public void onConfirmExit() {

					activity.finish();
	                android.os.Process.killProcess(android.os.Process.myPid());
				}
				
	  	    });
		}else{
			activity.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
		}
		
		return true;
	}

	@Override
	public void init(Context context) {
		
		this.context = context;
		if(this.context instanceof Activity){
			activity = (Activity) this.context;
		}
	    GameInterface.initializeApp(activity);

	    try {
			ApplicationInfo appInfo = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);  
            
            if(appInfo.metaData != null){
            	directPayEnabled = appInfo.metaData.getBoolean("SDK_CMGAME", false);
            	sdkExitEnabled = appInfo.metaData.getBoolean("CMGAME_EXIT", true);
            }
		} catch (PackageManager.NameNotFoundException e) {
		}
	    
	    try {
	    	InputStream is = this.context.getAssets().open("payconfig");  
	    	ByteArrayOutputStream bout = new ByteArrayOutputStream();  
	    	byte[] buffer = new byte[1024];  
	    	int count;        
	    	do {
	    		count = is.read(buffer);  
	    		if(count > 0){  
	    			bout.write(buffer, 0, count);  
	    		}  
	    	}while(count > 0);  
			config = new JSONObject(new String(bout.toByteArray()));
		} catch (Exception e) {
		}
	}

	@Override
	public void buy(final String code, String repeat, final String extra,
			final PaymentCallback callback) {
		
		if(directPayEnabled){
			Payment.buy_direct(code,"",extra,callback); 
		}else{
			String finalCode;
			boolean finalRepeat = true;
			final String configValue = config.optString(code);
			if(!TextUtils.isEmpty(configValue)){
				String[] codeConfig = configValue.split(",");
				finalCode = codeConfig[0];
				finalRepeat = codeConfig[1].equalsIgnoreCase("1");
			}else{
				finalCode = code;
				if(repeat != null){
					finalRepeat = !repeat.equals("0");
				}
			}
			
			Log.d("SdKWrapper", "yxjd_buy click paycode = " + finalCode + ",repeat=" + finalRepeat);
			final String gameCode = config.optString("gamecode");
			if(TextUtils.isEmpty(gameCode)){
				
				doBilling(finalCode, code, finalRepeat, extra, callback);
			}else{
				final String billingCode = finalCode;
				final boolean billingRepeat = finalRepeat;
				
				Payment.buy_direct(gameCode,"",null,new PaymentCallback() {
					
					@Override
					public void onProductOrderOK(String arg0) {
						
					}
					
					@Override
					public void onProductOrderFail(String arg0, int arg1, String arg2) {
						
					}
					
					@Override
					public void onBuyProductOK(final String arg0) {
						new Thread(new Runnable() {
							
							@Override
							public void run() {

								doBilling(billingCode, code, billingRepeat, extra, callback);
							}
						}).start();
					}
					
					@Override
					public void onBuyProductFailed(final String arg0, final int arg1,
							final String arg2) {
						new Thread(new Runnable() {
							
							@Override
							public void run() {

								doBilling(billingCode, code, billingRepeat, extra, callback);
							}
						}).start();
					}
				});
			}
		}
	}

	@Override
	public String getProductData(String code) {
		
		return null;
	}

	@Override
	public String getProductPrice(String code) {
		
		return null;
	}

}
