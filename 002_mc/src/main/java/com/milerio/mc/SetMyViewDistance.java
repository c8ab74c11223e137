/*
 * Sets a view distance for each player. On enable the plugin registers itself as its own event
 * listener. The smvd command sets the sender's distance from its argument. Each join works out a
 * distance from the player's permissions and applies it. Both paths message the player, log the
 * change and then call setViewDistance.
 */
package com.milerio.mc;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.bukkit.plugin.java.JavaPlugin;

public class SetMyViewDistance extends JavaPlugin implements Listener {
	@Override
	public void onEnable() {
		// Without this registration onPlayerJoin never receives join events.
		this.getServer().getPluginManager().registerEvents(this, this);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		/*进行命令类型和权限判断*/
		if (sender instanceof Player player && cmd.getName().equals("smvd") && sender.hasPermission("smvd.set")) {
			int d = 0;
			try {
				// No argument throws ArrayIndexOutOfBoundsException and non-numeric text throws
				// NumberFormatException, and both reach the catch.
				d = Integer.parseInt(args[0]);
				if (d > 64 || d < 1) {
					/*用户可能输入了一个不在范围内的值*/
					player.sendMessage("View distance should be an int in range (0, 64]");
					return true;
				}
				/*若之前没有遇到问题，说明输入的参数合法，可以执行*/
				player.sendMessage("Your view distance has been set to " + d);
				this.getLogger().info("Set view distance to " + d + " for player " + player.getName());
				player.setViewDistance(d);
				return true;
			} catch (Exception e) {
				/*用户可能没有正确输入命令，或没有输入参数，视为玩家不知道命令的使用方法*/
				player.sendMessage("Please use the format /smvd [int]");
				return true;
			}
		} else {
			// Also reached for console senders.
			sender.sendMessage("Permission rejected");
		}
		return true;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Used when no permission matches, before the server floor is applied.
		int d = 1;
		
		/* 若玩家有某权限，则视其为那个权限所代表的所有权限，替换掉原来的值 */
		if (p.hasPermission(new Permission("smvd.tiny", PermissionDefault.FALSE))) {
			// Later checks overwrite earlier ones, so the highest tier held wins; near plus far
			// gives 12.
			d = 4;
		}
		if (p.hasPermission(new Permission("smvd.near", PermissionDefault.FALSE))) {
			d = 6;
		}
		if (p.hasPermission(new Permission("smvd.normal", PermissionDefault.FALSE))) {
			d = 9;
		}
		if (p.hasPermission(new Permission("smvd.far", PermissionDefault.FALSE))) {
			d = 12;
		}
		if (p.hasPermission(new Permission("smvd.extreme", PermissionDefault.FALSE))) {
			d = 15;
		}
		
		/* 以下为此插件特性代码，可以实现自定义视野范围的目的 */
		/* 因为最多是要用64，所以直接进行布尔代数式的循环判定 */
		for (int i = 1; i < 65; i++) {
			/* 若玩家有某权限，则视其为那个权限所代表的所有权限，替换掉原来的值 */
			if (p.hasPermission(new Permission("smvd.value." + i, PermissionDefault.FALSE))) {
				// Ascending order means the largest N held wins and overrides the tiers; value.8
				// plus value.20 plus extreme gives 20.
				d = i;
			}
		}
		
		/*视野距离不低于服务器的视野距离*/
		if (this.getServer().getViewDistance() > d) {
			// The server distance acts as a floor; with a server distance of 10, a tiny player
			// gets 10.
			d = this.getServer().getViewDistance();
		}
		
		p.sendMessage("Your view distance has been set to " + d);
		this.getLogger().info("Set view distance to " + d + " for player " + p.getName());
		p.setViewDistance(d);
	}
}
