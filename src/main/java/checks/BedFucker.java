/*
 * Checks block breaks of beds (type A) and dragon eggs (type B) against the block the player is
 * looking at within three blocks. When the two block types differ, it reports the player and
 * cancels the break. Both handlers follow the same path: type filter, target comparison, the
 * per-type config switch, then membership in Main.options and Main.bed.
 */
package checks;

import flameanticheat.Check;
import flameanticheat.HackType;
import flameanticheat.Main;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

import utils.Utile;

public class BedFucker implements Listener
{

    Main m;

    public BedFucker(Main main)
    {
        this.m = main;
    }

    @EventHandler
    public void onBedFucker(BlockBreakEvent e)
    {
        Player p = e.getPlayer();
        if (e.getBlock().getType().equals(Material.BED_BLOCK))
        {
            // Flags breaking a bed that is not the block the player is looking at
            Block target = p.getTargetBlock(null, 3);
            // The comparison is by block type, not position. Looking at any bed block within reach
            // counts as a match and is not flagged. Aiming at a stone block while a bed breaks
            // gives differing types and a flag.
            if (target.getTypeId() != e.getBlock().getTypeId())
            {
                if (!Utile.getConfig("BedFucker.TypeA", true))
                {
                    return;
                }
                if (Main.options.contains(p))
                {
                    if (Main.bed.contains(p))
                    {
                        Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.BedFucker + " Type §7[§cA§7]");
                        // Cancelling keeps the bed in place, and it only happens together with the
                        // report.
                        e.setCancelled(true);
                    }
                    if (Utile.getConfig("BedFucker.TypeA", false))
                    {
                        return;
                    }
                    if (!Main.options.contains(p))
                    {
                        return;
                    }
                    if (!Main.bed.contains(p))
                    {
                        return;
                    }
                }

            }
        }
    }

    /**
     * Same rule applied to dragon eggs, switched by BedFucker.TypeB.
     */
    @EventHandler
    public void onBedFuckerB(BlockBreakEvent e)
    {
        Player p = e.getPlayer();
        if (e.getBlock().getType().equals(Material.DRAGON_EGG))
        {
            Block target = p.getTargetBlock(null, 3);
            if (target.getTypeId() != e.getBlock().getTypeId())
            {
                if (!Utile.getConfig("BedFucker.TypeB", true))
                {
                    return;
                }
                if (Main.options.contains(p))
                {
                    if (Main.bed.contains(p))
                    {
                        Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.BedFucker + " Type §7[§cB§7]");
                        // Cancelling leaves the egg where it is; as with beds, only for players in
                        // both sets.
                        e.setCancelled(true);
                    }
                    if (Utile.getConfig("BedFucker.TypeB", false))
                    {
                        return;
                    }
                    if (!Main.options.contains(p))
                    {
                        return;
                    }
                    if (!Main.bed.contains(p))
                    {
                        return;
                    }
                }

            }
        }
    }

}
