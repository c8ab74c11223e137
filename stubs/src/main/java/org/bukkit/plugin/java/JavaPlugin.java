// Stand-in for the Bukkit API: the base of a plugin, handed its server by the stand-in server.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {
	private Server server;

	public void init(Server server) {
		this.server = server;
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		// Bukkit instead returns the plugin's prefixed logger.
		return Logger.getLogger(getClass().getName());
	}
}
