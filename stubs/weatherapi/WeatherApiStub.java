// Stand-in for the weather API, an outside server that this machine can't reach. A small HTTP
// server (JDK only) on a loopback port: GET /weather answers every location of its table, and
// GET /weather?locationName=X only the location named X ("items": [] for a name it doesn't know).
// Forecasts are dated from the current date. Start: java stubs/weatherapi/WeatherApiStub.java [port]
package weatherapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

public class WeatherApiStub {
	/**
	 * Each location with its forecasts for today, tomorrow and the day after: condition, maximum
	 * and minimum temperature, icon name. Lichinga has none.
	 */
	private static final String[][][] TABLE = {
		{{"Maputo"}, {"Ensolarado", "31", "22", "sunny"}, {"Nublado", "28", "21", "cloudy"}, {"Chuva", "25", "19", "rain"}},
		{{"Beira"}, {"Chuva", "29", "23", "rain"}, {"Trovoada", "27", "22", "storm"}, {"Nublado", "30", "23", "cloudy"}},
		{{"Nampula"}, {"Nublado", "33", "21", "cloudy"}, {"Ensolarado", "34", "22", "sunny"}, {"Ensolarado", "34", "21", "sunny"}},
		{{"Lichinga"}},
	};
	private final HttpServer server;

	public WeatherApiStub(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/weather", this::answer);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		if (!"GET".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().equals("/weather")) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		String wanted = null;
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith("locationName=")) {
					wanted = URLDecoder.decode(pair.substring("locationName=".length()), StandardCharsets.UTF_8);
				}
			}
		}
		StringBuilder json = new StringBuilder("{\"items\":[");
		LocalDate today = LocalDate.now();
		for (String[][] location : TABLE) {
			if (wanted != null && !wanted.equals(location[0][0])) {
				continue;
			}
			if (json.charAt(json.length() - 1) == '}') {
				json.append(',');
			}
			json.append("{\"location\":\"").append(location[0][0]).append("\",\"weather_items\":[");
			for (int day = 1; day < location.length; day++) {
				String[] f = location[day];
				json.append(day > 1 ? "," : "").append("{\"date\":\"").append(today.plusDays(day - 1))
					.append("\",\"condition\":\"").append(f[0]).append("\",\"maximum_temperature\":").append(f[1])
					.append(",\"minimum_temperature\":").append(f[2]).append(",\"icon\":\"").append(f[3]).append("\"}");
			}
			json.append("]}");
		}
		byte[] body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		WeatherApiStub stub = new WeatherApiStub(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Weather API stand-in on http://127.0.0.1:" + stub.port());
	}
}
