// Stand-in for the Bukkit API: who holds a permission that is not given.
package org.bukkit.permissions;

public enum PermissionDefault {
	/**
	 * This stub has only FALSE, whereas Bukkit also has TRUE, OP and NOT_OP.
	 */
	FALSE
}
