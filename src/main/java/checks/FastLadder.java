/*
 * Flags vertical moves made on a ladder whose size exactly equals one of nine constants, grouped
 * into types A, B and C of three each. Each listener first matches the delta, then confirms with
 * UtilBlock.isOnLadder that the player is on a ladder, then checks its FastLadder setting. For
 * players in both Main.options and Main.fastladder, it reports through Check.onFlag and returns
 * the player to the move's start.
 */
package checks;

import flameanticheat.Check;
import flameanticheat.HackType;
import flameanticheat.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import utils.UtilBlock;
import utils.Utile;

public class FastLadder implements Listener
{

    Main m;

    public FastLadder(Main main)
    {
        this.m = main;
    }

    // Exact vertical deltas that are treated as signs of fast climbing
    private double typeAValue1 = 0.25;
    /**
     * Grouping is by name, not position: each typeX field is read only by the onFastLadder
     * listener of the same letter.
     */
    private double typeBValue1 = 0.20999999344348907;
    private double typeCValue1 = 0.4000000059604645;
    private double typeBValue2 = 0.2199999988079071;
    private double typeAValue2 = 0.002507381374016404;
    private double typeCValue2 = 0.28719999999999857;
    private double typeCValue3 = 0.5743999999999971;
    private double typeBValue3 = 0.10999999940395355;
    private double typeAValue3 = 0.11999999731779099;

    @EventHandler
    public void onFastLadderA(PlayerMoveEvent e)
    {
        Player p = e.getPlayer();

        // As in Criticals, only dead players are skipped, so creative and flying players on a
        // ladder are still checked.
        if (p.isDead())
        {
            return;
        }

        // abs makes climbing and sliding alike. A move from y 64.0 to 64.25, or from 64.25 down to
        // 64.0, gives exactly 0.25 and matches typeAValue1.
        double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());

        if (yDiff == 0)
        {
            return;
        }

        // No value appears in more than one of the three groups, so a given delta can flag in at
        // most one listener.
        if (yDiff == typeAValue1 || yDiff == typeAValue2 || yDiff == typeAValue3)
        {
            // Only moves made on a ladder are checked.
            if (!UtilBlock.isOnLadder(p))
            {
                return;
            }

            if (!Utile.getConfig("FastLadder.TypeA", true))
            {
                return;
            }

            if (Main.options.contains(p))
            {
                if (Main.fastladder.contains(p))
                {
                    Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.FastLadder + " Type §7[§cA§7]");
                    // Sending the player back to the origin undoes the climb step, and it happens
                    // only when the report is made.
                    e.setTo(e.getFrom());
                }
                if (Utile.getConfig("FastLadder.TypeA", false))
                {
                    return;
                }
                if (!Main.options.contains(p))
                {
                    return;
                }
                if (!Main.fastladder.contains(p))
                {
                    return;
                }
            }
        }

    }

    @EventHandler
    public void onFastLadderB(PlayerMoveEvent e)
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

        if (yDiff == typeBValue1 || yDiff == typeBValue2 || yDiff == typeBValue3)
        {
            // As in type A, the ladder lookup runs only after a constant has matched, so moves
            // that match no constant never reach it.
            if (!UtilBlock.isOnLadder(p))
            {
                return;
            }

            if (!Utile.getConfig("FastLadder.TypeB", true))
            {
                return;
            }

            if (Main.options.contains(p))
            {
                if (Main.fastladder.contains(p))
                {
                    Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.FastLadder + " Type §7[§cB§7]");
                    e.setTo(e.getFrom());
                }
                if (Utile.getConfig("FastLadder.TypeB", false))
                {
                    return;
                }
                if (!Main.options.contains(p))
                {
                    return;
                }
                if (!Main.fastladder.contains(p))
                {
                    return;
                }
            }
        }
    }

    @EventHandler
    public void onFastLadderC(PlayerMoveEvent e)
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

        // Every type C value is larger than every type A and B value, running from 0.2872 to
        // 0.5744.
        if (yDiff == typeCValue1 || yDiff == typeCValue2 || yDiff == typeCValue3)
        {
            if (!UtilBlock.isOnLadder(p))
            {
                return;
            }

            if (!Utile.getConfig("FastLadder.TypeC", true))
            {
                return;
            }

            if (Main.options.contains(p))
            {
                // Each listener reads its own key, FastLadder.TypeA, TypeB or TypeC, but all three
                // share the Main.fastladder membership.
                if (Main.fastladder.contains(p))
                {
                    Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.FastLadder + " Type §7[§cC§7]");
                    e.setTo(e.getFrom());
                }
                if (Utile.getConfig("FastLadder.TypeC", false))
                {
                    return;
                }
                if (!Main.options.contains(p))
                {
                    return;
                }
                if (!Main.fastladder.contains(p))
                {
                    return;
                }
            }
        }
    }
}
