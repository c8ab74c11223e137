// Stand-in for the Bukkit API: whoever runs a command; the console holds every permission.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	default boolean hasPermission(String permission) {
		return true;
	}
}
