package com.test.demo;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lemonpay.api.Payment;

public class Demo extends Activity {
	TextView mLogArea = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏android标题栏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // 隐藏信号栏显示全屏

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		param.gravity = Gravity.CENTER;
		param.topMargin = 20;

		Button btnBuy = new Button(this);
		btnBuy.setText("TestPay");
		layout.addView(btnBuy, param);

		btnBuy.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Payment.buy("001", "1", null);
			}
		});

		setContentView(layout);

		Payment.init(this);
	}

	@Override
	public void onBackPressed() {
		Payment.exitGame(this);
	}

}
