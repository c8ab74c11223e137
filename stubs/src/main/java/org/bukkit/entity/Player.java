// Stand-in for the Bukkit API: a player with exactly the permissions given, who prints what it is sent and keeps its view distance.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions;
	private int viewDistance;

	public Player(String name, Set<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public boolean hasPermission(Permission permission) {
		return hasPermission(permission.getName());
	}

	public int getViewDistance() {
		return viewDistance;
	}

	public void setViewDistance(int viewDistance) {
		this.viewDistance = viewDistance;
	}
}
