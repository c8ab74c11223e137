// Stand-in for the Bukkit API: a permission by its name; only PermissionDefault.FALSE is used, which grants nothing.
package org.bukkit.permissions;

public class Permission {
	private final String name;

	/**
	 * This stub drops the default, which Bukkit keeps for holders the permission is not set on.
	 */
	public Permission(String name, PermissionDefault defaultValue) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
