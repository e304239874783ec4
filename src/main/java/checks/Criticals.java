/*
 * Flags player moves whose vertical change exactly equals one of three constants, split into type
 * A (two values) and type B (one value). It reports through Check.onFlag and sends the player back
 * to the move's start. Each listener needs its own Criticals setting and the player's presence in
 * both Main.options and Main.criticals.
 */
package checks;

import flameanticheat.Check;
import flameanticheat.HackType;
import flameanticheat.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import utils.Utile;

public class Criticals implements Listener
{

    Main m;

    public Criticals(Main main)
    {
        this.m = main;
    }

    // Exact vertical deltas produced by critical-hit hops
    private double typeAValue1 = 0.06260000000000332;
    private double typeBValue1 = 0.20000000000000284;
    private double typeAValue2 = 0.10000000149011612;

    @EventHandler
    public void onCriticalsA(PlayerMoveEvent e)
    {
        Player p = e.getPlayer();

        // Only dead players are skipped. Creative and flying players are checked too, unlike the
        // movement checks in AimBot and BunnyHop.
        if (p.isDead())
        {
            return;
        }

        // A rise and a fall of the same size give the same yDiff, so each constant matches in both
        // directions.
        double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());

        if (yDiff == 0)
        {
            return;
        }

        // Equality is exact to the last bit of the double, so only these precise deltas lead to a
        // report.
        if (yDiff == typeAValue1 || yDiff == typeAValue2)
        {
            if (!Utile.getConfig("Criticals.TypeA", true))
            {
                return;
            }

            if (Main.options.contains(p))
            {
                if (Main.criticals.contains(p))
                {
                    Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Criticals + " Type §7[§cA§7]");
                    // The reset undoes only this move, and both the report and the reset need both
                    // collections to hold the player.
                    e.setTo(e.getFrom());
                }
                if (Utile.getConfig("Criticals.TypeA", false))
                {
                    return;
                }
                if (!Main.options.contains(p))
                {
                    return;
                }
                if (!Main.criticals.contains(p))
                {
                    return;
                }
            }
        }
    }

    @EventHandler
    public void onCriticalsB(PlayerMoveEvent e)
    {
        Player p = e.getPlayer();

        if (p.isDead())
        {
            return;
        }

        double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());

        if (yDiff == 0)
        {
            return;
        }

        // Type B uses only typeBValue1 and its own Criticals.TypeB key, so it can be switched on
        // or off independently of type A.
        if (yDiff == typeBValue1)
        {
            if (!Utile.getConfig("Criticals.TypeB", true))
            {
                return;
            }

            if (Main.options.contains(p))
            {
                if (Main.criticals.contains(p))
                {
                    Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Criticals + " Type §7[§cB§7]");
                    e.setTo(e.getFrom());
                }
                if (Utile.getConfig("Criticals.TypeB", false))
                {
                    return;
                }
                if (!Main.options.contains(p))
                {
                    return;
                }
                if (!Main.criticals.contains(p))
                {
                    return;
                }
            }
        }
    }

}
