/*
 * attemptEnable reads PluginMetrics/config.yml in the server's plugin folder and writes a default
 * file if none exists. Only when opt-out is not true and a url is set does it start a timer that
 * posts a form to that url. get(plugin) replaces the shared instance that get() returns, and
 * disable cancels the timer if one was started.
 */
package me.valnolio.factionsachievements.tools;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

import me.valnolio.factionsachievements.FactionsAchievementsPlugin;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Anonymous usage reports: the plugin's name and version, the server's version and the number of
 * players online, posted every 15 minutes to the url set in plugins/PluginMetrics/config.yml.
 */
public class Metrics {
	
	private static Metrics instance = null;
	
	public static Metrics get(FactionsAchievementsPlugin plugin) {
		instance = new Metrics(plugin);
		return instance;
	}
	
	public static Metrics get() {
		return instance;
	}
	
	private FactionsAchievementsPlugin plugin;
	private Timer timer = null;
	
	public Metrics(FactionsAchievementsPlugin plugin) {
		this.plugin = plugin;
	}
	
	// Reports start right away unless the owner opted out or no url is set.
	public void attemptEnable() {
		File configFile = new File(plugin.getDataFolder().getParentFile(), "PluginMetrics/config.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
		// The default file holds opt-out false and an empty url, so a fresh install sends nothing
		// until someone writes a url.
		if (!configFile.exists()) {
			config.set("opt-out", false);
			config.set("url", "");
			try {
				config.save(configFile);
			} catch (IOException e) {
				plugin.log("Metrics could not write " + configFile.getPath() + ": " + e);
			}
		}
		
		final String url = config.getString("url");
		// opt-out is read as text and parsed, so only "true" in any case opts out. A missing key
		// gives null, which parses to false.
		if (Boolean.parseBoolean(config.getString("opt-out")) || url == null || url.isEmpty()) {
			return;
		}
		
		// A daemon timer thread does not keep the JVM alive. The first report goes out at once
		// (delay 0), then every 900000 ms.
		timer = new Timer("Metrics", true);
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				send(url);
			}
		}, 0, 15 * 60 * 1000);
	}
	
	public void disable() {
		if (timer != null) {
			timer.cancel();
		}
	}
	
	// A failed send is written to the console; the next round tries again.
	private void send(String url) {
		try {
			String form = "plugin=" + URLEncoder.encode(plugin.getDescription().getName(), "UTF-8")
					+ "&version=" + URLEncoder.encode(plugin.getDescription().getVersion(), "UTF-8")
					+ "&server=" + URLEncoder.encode(plugin.getServer().getVersion(), "UTF-8")
					+ "&players=" + plugin.getServer().getOnlinePlayers().size();
			
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			connection.setDoOutput(true);
			OutputStream out = connection.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
			
			// Codes of 300 and up count as failures and go to the catch below, so disconnect is
			// skipped for them.
			if (connection.getResponseCode() >= 300) {
				throw new IOException("the server answered " + connection.getResponseCode());
			}
			connection.disconnect();
		} catch (IOException e) {
			plugin.log("Metrics could not send a report: " + e.getMessage());
		}
	}
	
}
