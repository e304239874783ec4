/*
 * Watches each player move for a change of facing (yaw) whose size exactly equals one of a fixed
 * set of values, and reports it through Check.onFlag. A report needs the AimBot.TypeA setting and
 * the player to be in both Main.options and Main.aimbot. The move itself is never altered or
 * cancelled.
 */
package checks;

import flameanticheat.Check;
import flameanticheat.HackType;
import flameanticheat.Main;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import utils.Utile;

public class AimBot implements Listener
{

    Main m;

    public AimBot(Main main)
    {
        this.m = main;
    }

    // Exact yaw deltas that are treated as signs of an aim assist
    private double typeAValue1 = 0.000030517578125;
    private double typeAValue3 = 0.00007629394531250;
    private double typeAValue2 = 0.0005035400390625;
    private double typeAValue4 = 0.00006103515625;
    private double typeAValue5 = 0.0001220703125;
    private double typeAValue6 = 0.000244140625;
    private double typeAValue7 = 0.000732421875;

    @EventHandler
    public void onAimBot(PlayerMoveEvent e)
    {
        Player p = e.getPlayer();

        if (p.isDead())
        {
            return;
        }

        if (p.getGameMode().equals(GameMode.CREATIVE))
        {
            return;
        }

        if (p.isFlying())
        {
            return;
        }

        if (e.getPlayer() == null)
        {
            return;
        }

        // Location.getYaw returns a float, so the subtraction and Math.abs run in float precision
        // before the result is widened to double. Only constants a float can hold exactly can ever
        // match, and a turn of the same size either way gives the same value.
        double yDiff = Math.abs(e.getFrom().getYaw() - e.getTo().getYaw());

        // A move with no turn, such as walking straight, ends here.
        if (yDiff == 0)
        {
            return;
        }

        if (yDiff == typeAValue1 || yDiff == typeAValue2 || yDiff == typeAValue3 || yDiff == typeAValue4 || yDiff == typeAValue5 || yDiff == typeAValue6 || yDiff == typeAValue7)
        {
            if (!Utile.getConfig("AimBot.TypeA", true))
            {
                return;
            }

            // Both collections must hold the player, and being in only one gives no report.
            if (Main.options.contains(p) && Main.aimbot.contains(p))
            {
                Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.AimBot + " Type §7[§cA§7]");
            }

            if (Utile.getConfig("AimBot.TypeA", false))
            {
                return;
            }

            if (!Main.options.contains(p))
            {
                return;
            }

            if (!Main.aimbot.contains(p))
            {
                return;
            }
        }
    }

}
