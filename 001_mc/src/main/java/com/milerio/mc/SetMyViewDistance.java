/*
 * Adjusts each player's client view distance on join and through the smvd command. Enabling the
 * plugin registers it as its own event listener, so join events reach onPlayerJoin. On join, the
 * distance comes from the player's permissions, then is raised to at least the server's view
 * distance. The command lets a permitted player set their own value from 1 to 64.
 */
package com.milerio.mc;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class SetMyViewDistance extends JavaPlugin implements Listener
{

	@Override 
	public void onEnable()
	{
		getServer().getPluginManager().registerEvents(this, this);
	}
	
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {

        // A console sender, another command name or a missing smvd.set permission all get the same
        // rejection message.
        if (sender instanceof Player player && cmd.getName().equals("smvd") && sender.hasPermission("smvd.set"))
        {
        	int d = 0;
        	try
        	{
                // With no argument, args[0] throws ArrayIndexOutOfBoundsException, which the
                // second catch handles.
                d = Integer.parseInt(args[0]);
                if (d > 64 || d < 1)
                {
                	player.sendMessage("View distance should be an int in range (0, 64]");
                	return true;
                }
            }
            catch (NumberFormatException e)
            {
            	player.sendMessage("View distance should be an int in range (0, 64]");
            	return true;
            }
            catch (NullPointerException | ArrayIndexOutOfBoundsException e) 
            {
            	player.sendMessage("View distance should be an int in range (0, 64]");
            	return true;
			}
        	
        	player.sendMessage("Your view distance has been set to " + d);
        	getLogger().info("Set view distance to " + d + " for player " + player.getName());
        	player.setViewDistance(d);
        	
        }
        
        else
        {
        	sender.sendMessage("Permission rejected");
        }
        
        return true;
    }
    
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e)
    {
    	Player p = e.getPlayer();
    	
    	int d = 2;
    	// Each later check overrides earlier ones, so the last tier granted wins; near plus far
    	// gives 12.
    	if(p.hasPermission("smvd.tiny")) d = 4;
    	if(p.hasPermission("smvd.near")) d = 6;
    	if(p.hasPermission("smvd.normal")) d = 9;
    	if(p.hasPermission("smvd.far")) d = 12;
    	if(p.hasPermission("smvd.extreme")) d = 15;
    	
    	// Numbered permissions override the tiers, and the highest number held wins.
    	for (int i = 1; i < 65; i ++)
    	{
    		if (p.hasPermission("smvd.value." + i))
    		{
    			d = i;
    		}
    	}
    	if (p.hasPermission("smvd.nil")) d = getServer().getViewDistance(); 
    	
    	// With a server distance of 10 and the near tier, 6 is raised to 10.
    	d = getServer().getViewDistance() > d ? getServer().getViewDistance() : d;
    	
    	p.sendMessage("Your view distance has been set to " + d);
    	getLogger().info("Set view distance to " + d + " for player " + p.getName());
    	p.setViewDistance(d);
    }
}
