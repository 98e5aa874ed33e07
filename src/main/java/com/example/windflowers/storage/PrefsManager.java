/*
 * Single shared wrapper over one private SharedPreferences file holding the login flag, two more
 * boolean flags, the account, the cached country list and the question draft. Objects are stored
 * as fastjson strings and read back with parseObject. Each setter writes with commit, so the value
 * is on disk when the call returns.
 */
package com.example.windflowers.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.Model.CountryBeen;
import com.example.windflowers.Model.SendQuestionBeen;
import com.example.windflowers.SystemApplication;

/**
 * 本地存储：登录状态、账号、国家列表缓存、问诊草稿
 */
public class PrefsManager {

	private static final String PREFS_NAME = "windflowers";
	/**
	 * Created lazily on first getInstance and kept for the process.
	 */
	private static PrefsManager instance;

	private PrefsManager() {
	}

	/** 不用传进来的 Context（可能是还没创建好的 Activity），总是用应用的 Context */
	public static PrefsManager getInstance(Context context) {
		if (instance == null) {
			instance = new PrefsManager();
		}
		return instance;
	}

	private SharedPreferences prefs() {
		// The preferences are looked up from the application on every call rather than held in a
		// field.
		return SystemApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public AccountBeen getAccount() {
		// The account is stored as a JSON string under "account" by setAccount.
		return JSON.parseObject(prefs().getString("account", null), AccountBeen.class);
	}

	public void setAccount(AccountBeen account) {
		prefs().edit().putString("account", JSON.toJSONString(account)).commit();
	}

	public boolean isLogin() {
		// False until setLogin has stored a value.
		return prefs().getBoolean("isLogin", false);
	}

	public void setLogin(boolean login) {
		prefs().edit().putBoolean("isLogin", login).commit();
	}

	public String getCountryJson() {
		// Returns the raw JSON written by setCountrys under the same key; callers parse it.
		return prefs().getString("countrys", null);
	}

	public void setCountrys(CountryBeen countryBeen) {
		prefs().edit().putString("countrys", JSON.toJSONString(countryBeen)).commit();
	}

	public boolean isBaby() {
		// Both this flag and isGynaecology default to false when unset.
		return prefs().getBoolean("isBaby", false);
	}

	public void setBaby(boolean baby) {
		prefs().edit().putBoolean("isBaby", baby).commit();
	}

	public boolean isGynaecology() {
		return prefs().getBoolean("isGynaecology", false);
	}

	public void setGynaecology(boolean gynaecology) {
		prefs().edit().putBoolean("isGynaecology", gynaecology).commit();
	}

	/** 没有存过草稿时给一个空的 */
	public SendQuestionBeen getSendQuestion() {
		String json = prefs().getString("sendQuestion", null);
		return json == null ? new SendQuestionBeen() : JSON.parseObject(json, SendQuestionBeen.class);
	}

	public void setSendQuestion(SendQuestionBeen sendQuestion) {
		// Overwrites any earlier draft.
		prefs().edit().putString("sendQuestion", JSON.toJSONString(sendQuestion)).commit();
	}
}
