/*
 * Shows a list of names decrypted from a bundled asset, together with a local HTML page in a
 * WebView. onCreate inflates the layout and attaches FollowWebViewClient, then loadWeatherDoc
 * applies the font, fills the list and loads the page. The list asset is Base64 text that decrypt
 * turns into JSON for Gson. The key comes from hashing a password string with SHA-256.
 */
package com.brivevik.watcher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import unnamed.NameAdapter;
import unnamed.ProfileBinding;
import unnamed.ToastUtils;

public class FollowActivity extends Activity {
	
	
	private String followJson = "";
	private String fontPath = "";
	private String extraText = "";
	private ProfileBinding binding;
	private ArrayList follows = new ArrayList();
	
	/**
	 * The SHA-256 digest is always 32 bytes, so a password of any length yields a 256-bit AES key.
	 */
	public static SecretKey deriveKey(String password) throws UnsupportedEncodingException, NoSuchAlgorithmException {
		MessageDigest sha = MessageDigest.getInstance("SHA-256");
		byte[] passwordBytes = password.getBytes("UTF-8");
		sha.update(passwordBytes, 0, passwordBytes.length);
		byte[] keyBytes = sha.digest();
		return new SecretKeySpec(keyBytes, "AES");
	}
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		binding = ProfileBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		
		setupWebView(_savedInstanceState);
		loadWeatherDoc();
	}
	
	private void setupWebView(Bundle _savedInstanceState) {
		binding.webView.setWebViewClient(new FollowWebViewClient(this));
	}
	
	private void loadWeatherDoc() {
		applyFont("dev");
		loadFollowList();
		binding.webView.loadUrl("file:///android_asset/weather_doc.html");
	}
	
	
	/**
	 * Walks the view tree depth-first and sets the typeface from fontPath on leaf TextViews. The
	 * typeface is loaded before any branch, so if the asset can't be loaded, the call toasts once
	 * and visits no child.
	 */
	private void applyTypefaceRecursively(Context context, View view) {
		try {
			Typeface typeface = Typeface.createFromAsset(getAssets(), fontPath);
			if(view instanceof ViewGroup g) {
	
				for (int index = 0; index < g.getChildCount(); index++) {
					applyTypefaceRecursively(context, g.getChildAt(index));
				}
	
			} else if(view instanceof TextView tv) {
				tv.setTypeface(typeface);
			} else if(view instanceof EditText et) {
				et.setTypeface(typeface);
			} else if(view instanceof Button btn) {
				btn.setTypeface(typeface);
			}
		} catch (Exception e) {
			ToastUtils.showToast(getApplicationContext(), "Error Loading Font");
		}
	}
	
	/**
	 * Base64-decodes the input, decrypts it with the provider's default mode and padding for
	 * "AES", and builds the string with the platform charset. Any failure returns an empty string.
	 */
	public String decrypt(String encryptedText, String password) {
		try {
			SecretKey key = deriveKey(password);
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] decodedBytes = Base64.decode(encryptedText, Base64.DEFAULT);
			byte[] decryptedBytes = cipher.doFinal(decodedBytes);
			return new String(decryptedBytes);
		} catch (Exception e) {
			return "";
		}
	}
	
	public void applyFont(String font) {
		// For "dev" this gives "fonts/dev.ttf". The walk starts at the decor view, so it only
		// reaches views already added by setContentView.
		fontPath = "fonts/".concat(font.concat(".ttf"));
		applyTypefaceRecursively(this, getWindow().getDecorView());
	}
	
	public void loadFollowList() {
		try {
			// The whole asset is read in one call into a buffer sized by available(). If reading
			// fails, followJson keeps its previous value.
			InputStream is = getAssets().open("follow.json");
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			is.close();
			followJson = new String(buffer, "UTF-8");
		} catch (Exception e) {
			
		}
		Gson g = new Gson();
		follows = g.fromJson(this.decrypt(followJson, "FOLLOW_LIST_KEY_PLACEHOLDER"), new FollowListTypeToken(this).getType());
		binding.list.setAdapter(new NameAdapter(this, follows));
		((BaseAdapter) binding.list.getAdapter()).notifyDataSetChanged();
	}
	
}
