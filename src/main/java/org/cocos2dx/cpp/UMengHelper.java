package org.cocos2dx.cpp;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

public class UMengHelper {

	private static Context sContext = null;

	public static void init(Context context) {
		sContext = context.getApplicationContext();
		UMGameAgent.setDebugMode(false);

		UMGameAgent.init(context);
	}

	public static void onKillProcess() {

		UMGameAgent.onKillProcess(sContext);

	}

	public static void jfdwinon(String mm, String ss) {
		HashMap<String, String> paraHash = new HashMap<String, String>();
		paraHash.put("jfdon", mm);
		MobclickAgent.onEvent(sContext, "jfdwindowson", paraHash);
	}

	public static void jfdwinoff(String mm, String ss) {
		HashMap<String, String> paraHash = new HashMap<String, String>();
		paraHash.put("jfdoff", mm);
		MobclickAgent.onEvent(sContext, "jfdwindowsoff", paraHash);
	}

	public static void itemstart(String mm, String ss) {
		UMGameAgent.startLevel(mm);
	}

	public static void itemfail(String mm, String ss) {
		UMGameAgent.failLevel(mm);
	}

	public static void itemsuccess(String mm, String ss) {
		UMGameAgent.finishLevel(mm);
	}

	public static void itembtntouch(String mm, String ss) {
		HashMap<String, String> paraHash = new HashMap<String, String>();
		paraHash.put("itembtntouch", mm);
		MobclickAgent.onEvent(sContext, "btntouch", paraHash);

	}

	public static void jfdbtntouch(String mm, String ss) {
		HashMap<String, String> paraHash = new HashMap<String, String>();
		paraHash.put("jfdbtntouch", mm);
		MobclickAgent.onEvent(sContext, "btntouch", paraHash);
	}

	public static void paycoin(double rmb, double coin) {
		UMGameAgent.pay(rmb, coin, 10);
	}

	public static void paygoods(double rmb, String goodsname, int goodsnum,
			double curnum) {
		UMGameAgent.pay(rmb, goodsname, goodsnum, curnum, 10);
	}

	public static void usecoin(String goodsname, int goodsnum, double coinnum) {
		UMGameAgent.buy(goodsname, goodsnum, coinnum);
	}

	public static void usegoods(String goodsname, int goodsnum,
			double amount) {
		UMGameAgent.use(goodsname, goodsnum, amount);
	}

	public static void othergetcoin(double coin, int trigger) {
		UMGameAgent.bonus(coin, trigger);
	}

	public static void othergetgood(String goodsname, int goodsnum,
			double virtualcurrency, int trigger) {
		UMGameAgent.bonus(goodsname, goodsnum, virtualcurrency, trigger);
	}

	public static void jfdwinpaysuccess(String mm, String ss) {
		HashMap<String, String> paraHash = new HashMap<String, String>();
		paraHash.put("jfdbuysuccess", mm);
		MobclickAgent.onEvent(sContext, "jfdbuysuccess", paraHash);
	}

	public static void jfdwinpayfail(String mm, String ss) {
		HashMap<String, String> paraHash = new HashMap<String, String>();
		paraHash.put("jfdbuyfail", mm);
		MobclickAgent.onEvent(sContext, "jfdbuyfail", paraHash);
	}
}
