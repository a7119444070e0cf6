/*
 * Main screen: it inflates the layout, wires the click listeners and response callbacks, styles
 * the cards and tabs, and shows a note dialog on start. Picking a city goes through
 * showCityPicker, CitySelectListener and CityConfirmListener, whose request on cityRequester ends
 * in CityWeatherCallback filling the weather card. The day tabs send requests on weatherRequester
 * that end in ForecastListCallback filling the forecast list. Those classes read and write this
 * activity's package-private fields, and each request shows the loading dialog, which the
 * callbacks hide again.
 */
package com.brivevik.watcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ApiRequest;
import unnamed.DetailBinding;
import unnamed.ResponseCallback;
import unnamed.ToastUtils;

public class MainActivity extends Activity {
	
	
	private ArrayList cityList;
	private ProgressDialog progressDialog;
	private String fontPath = "";
	DetailBinding binding;
	
	private HashMap weatherCache = new HashMap();
	
	private String selectedCity = "";
	private String lastMessage = "";
	
	private String cityJson = "";
	ApiRequest cityRequester; //Busca os dados de uma api
	/**
	 * Set in setupListeners; CityConfirmListener passes it to cityRequester as the response
	 * handler.
	 */
	ResponseCallback cityCallback;
	private AlertDialog.Builder noteDialogBuilder;
	ApiRequest weatherRequester; //Busca os dados de uma api
	ResponseCallback weatherCallback;
	/**
	 * -1 means no city has been chosen. It is also passed to setSingleChoiceItems, where -1 leaves
	 * every row unchecked.
	 */
	int selectedCityIndex = -1;
	/**
	 * Set to "hoje" or "Amanha" by the tab listeners; ForecastListCallback reads it when a
	 * response arrives.
	 */
	String selectedDay = "";
	ArrayList todayForecasts = new ArrayList();
	ArrayList tomorrowForecasts = new ArrayList();
	ArrayList displayedForecasts = new ArrayList();
	
	/**
	 * The weather API's host, read from the system property watcher.api; runs and tests point it
	 * at the stand-in.
	 */
	String apiHost() {
		return System.getProperty("watcher.api", "https://connectu-api.vm.co.mz");
	}
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
		binding = DetailBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		
		// Must run before setupViews, because showNote uses the noteDialogBuilder created here.
		setupListeners(_savedInstanceState);
		setupViews();
	}
	
	private void setupListeners(Bundle _savedInstanceState) {
		// Listeners read the requesters and callbacks only when clicked, so creating the callbacks
		// last still has them ready before any tap.
		cityRequester = new ApiRequest(this);
		noteDialogBuilder = new AlertDialog.Builder(this);
		weatherRequester = new ApiRequest(this);
		binding.citySelector.setOnClickListener(new CityPickerClickListener(this));
		binding.todayTab.setOnClickListener(new TodayTabClickListener(this));
		binding.tomorrowTab.setOnClickListener(new TomorrowTabClickListener(this));
		binding.followButton.setOnClickListener(new FollowOpenClickListener(this));
		cityCallback = new CityWeatherCallback(this);
		weatherCallback = new ForecastListCallback(this);
	
	}
	
	
	private void setupViews() {
		applyFont("dev");
		styleCard(binding.weatherCard);
		styleCard(binding.forecastCard);
		// The tabs get an outline: 14 px corners, a 1 px stroke in opaque 0xFF0A1014 and a
		// transparent fill.
		binding.tomorrowTab.setBackground(new TodayCardDrawable(this).withStyle(14, 1, 0xFF0A1014, Color.TRANSPARENT));
		binding.todayTab.setBackground(new TomorrowCardDrawable(this).withStyle(14, 1, 0xFF0A1014, Color.TRANSPARENT));
		showNote();
		todayForecasts = new ArrayList();
		tomorrowForecasts = new ArrayList();
		displayedForecasts = new ArrayList();
	}


	/**
	 * Depth-first walk that sets the typeface from fontPath on leaf TextViews. The typeface is
	 * loaded first, so a missing font asset toasts once and stops the walk.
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
	 * Gives the card a rounded 14 px background in 0xFFECEFF1 and 4 px of elevation.
	 */
	public void styleCard(View view) {
		view.setBackground(new TintedCardDrawable(this).withStyle(14, 0xFFECEFF1));
		view.setElevation(4f);
	}
	
	/**
	 * Shows or hides one shared progress dialog. The dialog is created on the first true call and
	 * reused after that, and a false call before any true call does nothing.
	 */
	public void setLoading(boolean loading) {
		if (loading) {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(this);
				progressDialog.setCancelable(false);
				progressDialog.setCanceledOnTouchOutside(false);
				// requestWindowFeature has to come before show, because a window feature can't be
				// requested once content has been added.
				progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}
			progressDialog.show();
			// The custom layout is set after show, so it replaces the default content the dialog
			// builds while showing. The white 40 px rounded background is rebuilt on every call.
			progressDialog.setContentView(R.layout.progress_dialog);
		
			LinearLayout containerLayout = progressDialog.findViewById(R.id.containerLayout);
		
			GradientDrawable gradientDrawable = new GradientDrawable();
			gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
			gradientDrawable.setCornerRadius(40f);
			gradientDrawable.setStroke(0, Color.WHITE);
		
			containerLayout.setBackground(gradientDrawable);
		} else {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}
	}
	
	public void applyFont(String font) {
		fontPath = "fonts/".concat(font.concat(".ttf"));
		applyTypefaceRecursively(this, getWindow().getDecorView());
	}
	
	public void showNote() {
		noteDialogBuilder.setTitle(getString(R.string.note_title));
					// Html.fromHtml treats the \n characters as whitespace, so only the <br> tags
					// break lines.
					noteDialogBuilder.setMessage(Html.fromHtml(
			      "<b>Nota Importante:</b><br><br>\n\n" +
				  "Este aplicativo utiliza a <b>API oficial da Brivevik MZ</b> 🇲🇿 para previsão do tempo.<br><br>\n\n" +
				  "✅ <b>Funciona sem MB</b> para usuários da operadora <b>Brivevik Moçambique</b>.<br>\n" +
				  "❌ <b>Evite usar VPNs</b> ou trocar o IP, pois o domínio da API (<i>.co.mz</i>) é <b>restrito apenas para acessos locais</b> em Moçambique.<br><br>\n\n" +
				  "🌐 Se estiver em outra operadora (como Movitel ou Tmcel), o aplicativo <b>funciona normalmente</b>, mas <b>requer internet com dados ativos</b>.<br><br>\n\n" +
				  "⚠️ Recomendamos desativar qualquer VPN para garantir que os dados carreguem corretamente.<br><br>\n\n" +
				  "<b>Experiência 100% gratuita e otimizada com a Brivevik MZ!</b><br><br>\n\n" +
				  "<i>— Equipa Nuvem</i>"
				));
					noteDialogBuilder.setPositiveButton("OK", new CityDialogDismissListener(this));
					noteDialogBuilder.create().show();
	}
	
	public void showCityPicker() {
		try {
			// The asset is read again on every call, in one read into a buffer sized by
			// available(). On failure, a toast is shown and no dialog opens.
			InputStream is = getAssets().open("cidades.json");
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			is.close();
			cityJson = new String(buffer, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "Erro ao carregar cidades", Toast.LENGTH_SHORT).show();
			return;
		}
	
		Gson gson = new Gson();
		cityList = gson.fromJson(cityJson, new CityListTypeToken(this).getType());
	
		String[] cityArray = ((ArrayList<String>) cityList).toArray(new String[0]);
	
		AlertDialog.Builder cityDialog = new AlertDialog.Builder(this);
		cityDialog.setTitle("Escolha Cidade");
	
		// The current selectedCityIndex is preselected, so reopening the dialog keeps the last
		// tapped row checked.
		cityDialog.setSingleChoiceItems(cityArray, selectedCityIndex, new CitySelectListener(this));
	
		// The listener gets the same array the dialog shows, so selectedCityIndex points into the
		// same names.
		cityDialog.setPositiveButton("OK", new CityConfirmListener(this, cityArray));
	
	
		// Cancel does not undo a row tapped before it, because CitySelectListener stores the index
		// as soon as a row is tapped.
		cityDialog.setNegativeButton("Cancelar", null);
		cityDialog.show();
	}
		
	
}
