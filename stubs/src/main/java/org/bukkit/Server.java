// Stand-in for a Minecraft server: loads the plugin that plugin.yml on the class path names, then runs console lines
// "join NAME [PERMISSION...]" and "NAME COMMAND [ARGS...]" from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public final Map<String, Player> players = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final Set<String> commands = new HashSet<>();
	private final JavaPlugin plugin;

	public Server() throws Exception {
		String main = null;
		boolean inCommands = false;
		String yml = new String(getClass().getResourceAsStream("/plugin.yml").readAllBytes(), StandardCharsets.UTF_8);
		for (String line : yml.split("\\R")) {
			if (!line.startsWith(" ")) {
				inCommands = line.startsWith("commands:");
			} else if (inCommands && line.matches("  \\S+:\\s*")) {
				commands.add(line.trim().replace(":", ""));
			}
			if (line.startsWith("main:")) {
				main = line.substring(5).trim();
			}
		}
		plugin = (JavaPlugin) Class.forName(main).getConstructor().newInstance();
		plugin.init(this);
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public int getViewDistance() {
		// Reads the view-distance system property with a default of 10, unlike Bukkit, which takes
		// it from the server's configuration.
		return Integer.getInteger("view-distance", 10);
	}

	public void run(BufferedReader console) throws IOException {
		for (String line; (line = console.readLine()) != null;) {
			if (line.isBlank()) {
				continue;
			}
			String[] words = line.trim().split("\\s+");
			String[] rest = Arrays.copyOfRange(words, Math.min(2, words.length), words.length);
			try {
				if (words[0].equals("join")) {
					Player player = new Player(words[1], Set.of(rest));
					players.put(words[1], player);
					pluginManager.callEvent(new PlayerJoinEvent(player));
				} else if (commands.contains(words[1])) {
					// The boolean that onCommand returns is dropped here, whereas Bukkit sends the
					// command's usage text when it is false.
					plugin.onCommand(players.get(words[0]), new Command(words[1]), words[1], rest);
				} else {
					players.get(words[0]).sendMessage("Unknown command: " + words[1]);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void main(String[] args) throws Exception {
		new Server().run(new BufferedReader(new InputStreamReader(System.in)));
	}
}
