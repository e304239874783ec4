/*
 * Flags players whose vertical movement in a PlayerMoveEvent equals one of a set of fixed
 * distances, or whose recent ground history disagrees with the server's ground flag. Nine handlers
 * take the absolute Y change between the event's origin and destination and compare it by exact
 * equality with their own group of constants. onFlyJ instead rotates the per-player ground history
 * described above. Every handler skips dead, creative and flying players, and acts on a match only
 * when Utile.getConfig returns true for its key and the player is in both Main.options and
 * Main.fly. It then reports through Check.onFlag, resets the destination to the origin, broadcasts
 * the kick message to all online players and kicks the player.
 */
package checks;

import flameanticheat.Check;
import flameanticheat.HackType;
import flameanticheat.Main;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import utils.UtilBlock;
import utils.UtilMath;
import utils.Utile;

/**
 * Every handler here runs on each PlayerMoveEvent for every player, and the maps lastOnGround
 * and lastLastOnGround keep each player's own ground history, because one listener instance
 * serves the whole server.
 */
public class Fly implements Listener{
	
	public HashMap<Player, Boolean> lastLastOnGround = new HashMap<Player, Boolean>();
	private HashMap<Player, Boolean> lastOnGround = new HashMap<Player, Boolean>();
	
	public static ArrayList<Player> effects = new ArrayList<Player>();
	public static ArrayList<Player> kick = new ArrayList<Player>();
	
	/**
	 * Every constant is matched with ==, so a move counts only when its Y change is exactly this
	 * double. A change that differs only in its last digit fails to match.
	 */
	private double typeAValue1 = 9.999993721976352e-09;
	private double typeBValue1 = 0.2500000000000142;
	private double typeBValue2 = 1.4210854715202004e-14;
	private double typeCValue1 = 0.030000000000001137;
	private double typeCValue2 = 0.07840000152587383;
	/**
	 * typeDValue1 and typeDValue3 are above 90, so they can match only a single move that covers
	 * more than 90 blocks vertically.
	 */
	private double typeDValue1 = 93.9;
	private double typeDValue2 = 0.015000000000000568;
	private double typeDValue3 = 95.14918707874469;
	private double typeEValue1 = 0.29900000000000660;
	private double typeFValue1 = 1.8816000366210943;
	/**
	 * typeGValue1 to typeGValue3 are above 900, so they can match only a single move that covers
	 * that many blocks vertically.
	 */
	private double typeGValue1 = 906.0;
	private double typeGValue2 = 905.580000013113;
	private double typeGValue3 = 905.2468000194788;
	private double typeGValue4 = 0.06857661295958906;
	private double typeHValue1 = 0.15000000596046448;
	private double typeHValue2 = 0.39000001549720764;
	private double typeHValue3 = 0.24000000953674316;
	private double typeHValue4 = 0.39813600455140374;
	private double typeIValue1 = 1.000000082740371e-08;
	
	private double typeAValue2 = 0.30000001192092896;
	private double typeAValue3 = 0.7800000309944153;
	private double typeAValue4 = 0.4019999980926485;
	private double typeAValue5 = 0.31477328778653657;
	private double typeAValue6 = 0.14000000059604645;
	private double typeAValue7 = 0.2800000011920929;
	
	private double typeBValue3 = 9.999999406318238e-08;
	private double typeBValue4 = 0.8399999737739563;
	private double typeBValue5 = 0.23499999940395355;
	private double typeBValue6 = 0.4699999988079071;
	
	private double typeCValue3 = 0.07999999999998408;
	private double typeCValue4 = 0.2200000047683659;
	private double typeCValue5 = 0.08299999999999841;
	
	/**
	 * typeDValue4 holds the same value as typeAValue4, so a move of that size matches the lists of
	 * both type A and type D, and both handlers test it.
	 */
	private double typeDValue4 = 0.4019999980926485;
	
	private double typeDValue5 = 0.0001973077596630901;
	private double typeDValue6 = 0.0007892310386523604;
	
	Main main;
	
	public Fly(Main main){
		this.main = main;
	}
	
	
	@EventHandler
	public void onFlyA(PlayerMoveEvent e){
		Player p = e.getPlayer();
		if(p.isDead()) return;
		
		
		// Type A alone skips players that UtilBlock.isSwimming reports as swimming.
		if(UtilBlock.isSwimming(p)) return;
		// Creative is the only game mode exempted here, so survival and adventure players are
		// checked.
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		if(p.isFlying()) return;
		
		// Math.abs makes a rise and a fall of equal size the same: moving from Y 70.0 to 69.0 or
		// from 69.0 to 70.0 both give 1.0.
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		
		// A move with no vertical part, such as walking on flat ground or only turning the head,
		// gives 0 and is never compared.
		if(yDiff == 0) return;
		// Type A alone ignores changes of 2.822187221377696 or more; the other handlers have no
		// upper limit.
		if(yDiff >= 2.822187221377696) return;
		
		if(yDiff == this.typeAValue1 || yDiff == this.typeAValue2 || yDiff == this.typeAValue3 || yDiff == this.typeAValue4 || yDiff == this.typeAValue5 || yDiff == this.typeAValue6 || yDiff == this.typeAValue7) {
			// The config is read only after a match, so moves that match no constant cost no
			// config lookup.
			if(!Utile.getConfig("Fly.TypeA", true)) return;	
			// A player in Main.options but not in Main.fly passes this line but is neither flagged
			// nor kicked.
			if(!Main.options.contains(p)) return;
			
			if(Main.fly.contains(p)) {
				// The report joins the Flag-Cheat message, with <player> replaced by the name, to
				// the hack type and the bracketed type letter.
				Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Fly + " Type §7[§cA§7]");
				// Resetting the destination to the origin undoes the move before the kick, so the
				// matched position is never applied.
				e.setTo(e.getFrom());
				// The broadcast reaches every online player, the flagged one included, before the
				// kick.
				for(Player pl : Bukkit.getOnlinePlayers()) {
					pl.sendMessage(Utile.getKickMessage("Kick-Message").replace("<player>", p.getName()));
				}
				p.kickPlayer(Utile.replace("&c&lFlying is not allowed"));
			}
			
			if(Utile.getConfig("Fly.TypeA", false)) return;	
			if(!Main.options.contains(p)) return;
			if(!Main.fly.contains(p)) return;
		}
	}
	
	
	@EventHandler
	public void onFlyB(PlayerMoveEvent e){
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		if(p.isFlying()) return;
		
		
		// Type B has neither a swimming exemption nor an upper limit, so a swimming player who
		// moves by one of its values is checked as well.
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		
		if(yDiff == 0) return;
		
		if(yDiff == this.typeBValue1 || yDiff == this.typeBValue2 || yDiff == this.typeBValue4 || yDiff == this.typeBValue3 || yDiff == this.typeBValue5 || yDiff == this.typeBValue6) {
			if(!Utile.getConfig("Fly.TypeB", true)) return;	
			if(!Main.options.contains(p)) return;
			
			if(Main.fly.contains(p)) {
				Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Fly + " Type §7[§cB§7]");
				e.setTo(e.getFrom());
				for(Player pl : Bukkit.getOnlinePlayers()) {
					pl.sendMessage(Utile.getKickMessage("Kick-Message").replace("<player>", p.getName()));
				}
				p.kickPlayer(Utile.replace("&c&lFlying is not allowed"));
			}
			
			if(Utile.getConfig("Fly.TypeB", false)) return;	
			if(!Main.options.contains(p)) return;
			if(!Main.fly.contains(p)) return;
		}
	}
	
	@EventHandler
	public void onFlyC(PlayerMoveEvent e){
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		if(p.isFlying()) return;
		
		
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		
		if(yDiff == 0) return;
		
		if(yDiff == this.typeCValue1 || yDiff == this.typeCValue2 || yDiff == this.typeCValue3 || yDiff == this.typeCValue4 || yDiff == this.typeCValue5) {
			if(!Utile.getConfig("Fly.TypeC", true)) return;	
			if(!Main.options.contains(p)) return;
			
			if(Main.fly.contains(p)) {
				Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Fly + " Type §7[§cC§7]");
				e.setTo(e.getFrom());
				for(Player pl : Bukkit.getOnlinePlayers()) {
					pl.sendMessage(Utile.getKickMessage("Kick-Message").replace("<player>", p.getName()));
				}
				p.kickPlayer(Utile.replace("&c&lFlying is not allowed"));
			}
			
			if(Utile.getConfig("Fly.TypeC", false)) return;	
			if(!Main.options.contains(p)) return;
			if(!Main.fly.contains(p)) return;
		}
	}
	
	@EventHandler
	public void onFlyD(PlayerMoveEvent e){
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		if(p.isFlying()) return;
		
		
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		
		if(yDiff == 0) return;
		
		if(yDiff == this.typeDValue1 || yDiff == this.typeDValue2 || yDiff == this.typeDValue3 || yDiff == this.typeDValue4 || yDiff == this.typeDValue5 || yDiff == this.typeDValue6) {
			if(!Utile.getConfig("Fly.TypeD", true)) return;	
			if(!Main.options.contains(p)) return;
			
			if(Main.fly.contains(p)) {
				Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Fly + " Type §7[§cD§7]");
				e.setTo(e.getFrom());
				for(Player pl : Bukkit.getOnlinePlayers()) {
					pl.sendMessage(Utile.getKickMessage("Kick-Message").replace("<player>", p.getName()));
				}
				p.kickPlayer(Utile.replace("&c&lFlying is not allowed"));
			}
			
			if(Utile.getConfig("Fly.TypeD", false)) return;	
			if(!Main.options.contains(p)) return;
			if(!Main.fly.contains(p)) return;
		}
	}
	
	@EventHandler
	public void onFlyE(PlayerMoveEvent e){
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		if(p.isFlying()) return;
		
		
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		
		if(yDiff == 0) return;
		
		if(yDiff == this.typeEValue1) {
			if(!Utile.getConfig("Fly.TypeE", true)) return;	
			if(!Main.options.contains(p)) return;
			
			if(Main.fly.contains(p)) {
				Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Fly + " Type §7[§cE§7]");
				e.setTo(e.getFrom());
				for(Player pl : Bukkit.getOnlinePlayers()) {
					pl.sendMessage(Utile.getKickMessage("Kick-Message").replace("<player>", p.getName()));
				}
				// Types E to J kick with the reason "Cheats is not allowed" instead of "Flying is
				// not allowed".
				p.kickPlayer(Utile.replace("&c&lCheats is not allowed"));
			}
			
			if(Utile.getConfig("Fly.TypeE", false)) return;	
			if(!Main.options.contains(p)) return;
			if(!Main.fly.contains(p)) return;
		}
	}
	
	@EventHandler
	public void onFlyF(PlayerMoveEvent e){
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		if(p.isFlying()) return;
		
		
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		
		if(yDiff == 0) return;
		
		if(yDiff == this.typeFValue1) {
			if(!Utile.getConfig("Fly.TypeF", true)) return;	
			if(!Main.options.contains(p)) return;
			
			if(Main.fly.contains(p)) {
				Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Fly + " Type §7[§cF§7]");
				e.setTo(e.getFrom());
				for(Player pl : Bukkit.getOnlinePlayers()) {
					pl.sendMessage(Utile.getKickMessage("Kick-Message").replace("<player>", p.getName()));
				}
				p.kickPlayer(Utile.replace("&c&lCheats is not allowed"));
			}
			
			if(Utile.getConfig("Fly.TypeF", false)) return;	
			if(!Main.options.contains(p)) return;
			if(!Main.fly.contains(p)) return;
		}
	}
	
	@EventHandler
	public void onFlyG(PlayerMoveEvent e){
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		if(p.isFlying()) return;
		
		
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		
		if(yDiff == 0) return;
		
		if(yDiff == this.typeGValue1 || yDiff == this.typeGValue2 || yDiff == this.typeGValue3 || yDiff == this.typeGValue4) {
			if(!Utile.getConfig("Fly.TypeG", true)) return;	
			if(!Main.options.contains(p)) return;
			
			if(Main.fly.contains(p)) {
				Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Fly + " Type §7[§cG§7]");
				e.setTo(e.getFrom());
				for(Player pl : Bukkit.getOnlinePlayers()) {
					pl.sendMessage(Utile.getKickMessage("Kick-Message").replace("<player>", p.getName()));
				}
				p.kickPlayer(Utile.replace("&c&lCheats is not allowed"));
			}
			
			if(Utile.getConfig("Fly.TypeG", false)) return;	
			if(!Main.options.contains(p)) return;
			if(!Main.fly.contains(p)) return;
		}
	}
	
	@EventHandler
	public void onFlyH(PlayerMoveEvent e){
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.isFlying()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		// Type H alone skips players that UtilBlock.isOnLadder reports as on a ladder.
		if(UtilBlock.isOnLadder(p)) return;
		
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		
		if(yDiff == 0) return;
		
		if(yDiff == this.typeHValue1 || yDiff == this.typeHValue2 || yDiff == this.typeHValue3 || yDiff == this.typeHValue4) {
			if(!Utile.getConfig("Fly.TypeH", true)) return;	
			if(!Main.options.contains(p)) return;
			
			if(Main.fly.contains(p)) {
				Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Fly + " Type §7[§cH§7]");
				e.setTo(e.getFrom());
				for(Player pl : Bukkit.getOnlinePlayers()) {
					pl.sendMessage(Utile.getKickMessage("Kick-Message").replace("<player>", p.getName()));
				}
				p.kickPlayer(Utile.replace("&c&lCheats is not allowed"));
			}
			
			if(Utile.getConfig("Fly.TypeH", false)) return;	
			if(!Main.options.contains(p)) return;
			if(!Main.fly.contains(p)) return;
		}
	}
	
	@EventHandler
	public void onFlyI(PlayerMoveEvent e){
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		if(p.isFlying()) return;
		
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		
		if(yDiff == 0) return;
		
		if(yDiff == this.typeIValue1) {
			if(!Utile.getConfig("Fly.TypeI", true)) return;	
			if(!Main.options.contains(p)) return;
			
			if(Main.fly.contains(p)) {
				Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Fly + " Type §7[§cI§7]");
				e.setTo(e.getFrom());
				for(Player pl : Bukkit.getOnlinePlayers()) {
					pl.sendMessage(Utile.getKickMessage("Kick-Message").replace("<player>", p.getName()));
				}
				p.kickPlayer(Utile.replace("&c&lCheats is not allowed"));
			}
			
			if(Utile.getConfig("Fly.TypeI", false)) return;	
			if(!Main.options.contains(p)) return;
			if(!Main.fly.contains(p)) return;
		}
	}
	
	@EventHandler
	public void onFlyJ(PlayerMoveEvent e){
		Player p = e.getPlayer();
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		if(p.isFlying()) return;
		if(p.isDead()) return;
		// Players near stairs, slabs or the blocks UtilBlock.isNearCrimson tests return before the
		// history is touched, so their moves leave both maps unchanged.
		if(UtilBlock.isNearStair(p)) return;
        if(UtilBlock.isNearSlab(p)) return;
        if(UtilBlock.isNearCrimson(p)) return;
        
        // onGround judges the destination through UtilMath.isNearGround, while p.isOnGround()
        // below is the player's own ground flag; the check compares the two.
        boolean onGround = UtilMath.isNearGround(e.getTo());
		// The rotation keeps a two-move history: lGround holds the previous result and lastLGround
		// the one before it, for this player alone.
		boolean lGround = this.lastOnGround.getOrDefault(p, false);
        // The history is written before the config and membership tests, so it stays current for
        // every player even while type J is off or the player is not checked.
        this.lastOnGround.put(p, onGround);
        // Both lookups default to false. For a player with no entries, one move whose destination
        // is not near ground already makes all three values false, so the first such move can be
        // flagged.
        boolean lastLGround = this.lastLastOnGround.getOrDefault(p, false);
        this.lastLastOnGround.put(p, lGround);
        
        // Flags when none of the last three destinations was near ground but the player reports
        // being on ground, and UtilMath.playerMoveVec of origin and destination is above 0.40.
        // Example: history false and false, current false, isOnGround true and a result of 0.5 is
        // flagged. The same move with a result of exactly 0.40 is not flagged, because the
        // comparison is strict.
        if(!lastLGround && !onGround && !lGround && (p.isOnGround()) && UtilMath.playerMoveVec(e.getFrom().toVector(), e.getTo().toVector()) > 0.40D) {
        	if(!Utile.getConfig("Fly.TypeJ", true)) return;	
			if(!Main.options.contains(p)) return;
			
			if(Main.fly.contains(p)) {
				Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Fly + " Type §7[§cJ§7]");
				e.setTo(e.getFrom());
				for(Player pl : Bukkit.getOnlinePlayers()) {
					pl.sendMessage(Utile.getKickMessage("Kick-Message").replace("<player>", p.getName()));
				}
				p.kickPlayer(Utile.replace("&c&lCheats is not allowed"));
			}
			
			if(Utile.getConfig("Fly.TypeJ", false)) return;	
			if(!Main.options.contains(p)) return;
			if(!Main.fly.contains(p)) return;
        }
        
	}
}
