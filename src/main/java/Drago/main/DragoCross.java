package Drago.main;

import java.util.List;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Listener for the cross item. A left-click marks the holder, and a right-click on a mob or player
 * marks that target. Marked entities take changed damage.
 */
public class DragoCross implements Listener {

	private DragoItem plugin;
	
	public DragoCross(DragoItem plugin) {
		
		this.plugin = plugin;
	}
	
	@EventHandler
	public void Cross_use_on_himself(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		ItemStack item = p.getItemInHand();
		if(!Cross(item, p)) return;
			// The event is cancelled before the action check, so any click with the cross never
			// places the armor stand, including a right-click on a block.
			e.setCancelled(true);
			
				if (e.getAction()==Action.LEFT_CLICK_AIR || e.getAction()==Action.LEFT_CLICK_BLOCK) {
					
					
					// Cooldown
					if (p.hasPotionEffect(PotionEffectType.UNLUCK) && p.getPotionEffect(PotionEffectType.UNLUCK).
							getAmplifier() == 1) {
						p.sendMessage(plugin.color(plugin.getConfig()
								.getString("messages.cross.cooldown")));
						return;
					}
					
					// UNLUCK at amplifier 1 is the cooldown marker checked above. 5000 ticks is
					// 250 seconds at 20 ticks per second. GLOWING at amplifier 1 is the mark
					// damagetype() looks for, and 140 ticks is 7 seconds.
					p.addPotionEffect(new PotionEffect(PotionEffectType.UNLUCK, 5000, 1));
					p.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING,140,1));
					// Runs nine times (i = 1 to 9), and only this player sees it.
					for (int i = 1; i < 10; i++) {
						p.playEffect(p.getLocation(), Effect.POTION_BREAK, 2);
					}
				}
				
				
				return;

		}
	
	@EventHandler
	public void Cross_use_on_entity(PlayerInteractEntityEvent e) throws InterruptedException {
		Player p = e.getPlayer();
		ItemStack item = p.getItemInHand();
		if (!Cross(item, p)) return;
		// This permission is needed on top of DragoItem.use.cross, which Cross() checks.
		if (!p.hasPermission("DragoItem.use.cross.other")) return;
		
		// Cooldown
		if (p.hasPotionEffect(PotionEffectType.UNLUCK) && p.getPotionEffect(PotionEffectType.UNLUCK).getAmplifier() == 1) {
			p.sendMessage(plugin.color(plugin.getConfig()
					.getString("messages.cross.cooldown")));
			return;
		}
		
		// A Player is neither Animals nor Monster, so at most one branch below runs. The cooldown
		// starts only when one does, so clicking any other entity type costs nothing.
		Entity ent = e.getRightClicked();
			
			if (ent instanceof Animals) {
				Animals a = (Animals) ent;
				a.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 140, 1));
				
				for (int i = 1; i < 10; i++) {
					p.playEffect(a.getLocation(), Effect.POTION_BREAK, 2);
				}	
				p.addPotionEffect(new PotionEffect(PotionEffectType.UNLUCK, 5000, 1));

			}
			
		if (ent instanceof Monster) {
			Monster a = (Monster) ent;
			a.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 140, 1));
			
			for (int i = 1; i < 10; i++) {
				p.playEffect(a.getLocation(), Effect.POTION_BREAK, 2);
			}	
			p.addPotionEffect(new PotionEffect(PotionEffectType.UNLUCK, 5000, 1));

		}
		
		if (ent instanceof Player) {
			Player a = (Player) ent;
			a.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 140, 1));
			
			for (int i = 1; i < 10; i++) {
				p.playEffect(a.getLocation(), Effect.POTION_BREAK, 2);
			}	
			p.addPotionEffect(new PotionEffect(PotionEffectType.UNLUCK, 5000, 1));
			return;

		}
			return;
			
		
		}		
	
	@EventHandler
	public void damage(EntityDamageEvent e) {
		if(!damagetype(e)) return;
		
		// Causes are compared by enum name. On a marked entity, melee and projectile hits are
		// cancelled outright. Every other cause is multiplied by 7, so 3.0 fall damage becomes
		// 21.0.
		if(!e.getCause().toString().equals
				("ENTITY_ATTACK") && !e.getCause().toString().equals("PROJECTILE"))
		{
		e.setDamage(e.getDamage() * 7);
		}
		else
		{
		e.setCancelled(true);
		}
		
		}
		
	
	
	/**
	 * A cross is an armor stand whose lore equals the coloured messages.cross.lore, with the same
	 * lines in the same order. It must also be held by a player with DragoItem.use.cross. An item
	 * without lore never matches.
	 */
	public boolean Cross(ItemStack item, Player p) {
		
		// Проверки на само использование предмета
		
		if (!(item.getType() == Material.ARMOR_STAND)) return false;
		
		List<String> lore = plugin.getConfig()
				.getStringList("messages.cross.lore");
		lore = plugin.color(lore);
		
		if (!(lore.equals(item.getItemMeta().getLore()))) return false;
		
		if (!p.hasPermission("DragoItem.use.cross")) return false;
		
		
		return true;
	}

	/**
	 * True when the damaged player, monster or animal has GLOWING at amplifier 1. Any other entity
	 * type cannot be marked and always returns false.
	 */
	public boolean damagetype(EntityDamageEvent e) {
		
		if (e.getEntity() instanceof Player) {
		Player p = (Player) e.getEntity();
		// Проверяем есть ли у него эффект
		if (!p.hasPotionEffect(PotionEffectType.GLOWING)) return false;
				// Проверяем есть ли у него искомый эффект
				if (!(p.getPotionEffect(PotionEffectType.GLOWING).
					getAmplifier() == 1)) return false;
		}
		if (e.getEntity() instanceof Monster) {	
		Monster p = (Monster) e.getEntity();
		// Проверяем есть ли у него эффект
		if (!p.hasPotionEffect(PotionEffectType.GLOWING)) return false;
				// Проверяем есть ли у него искомый эффект
				if (!(p.getPotionEffect(PotionEffectType.GLOWING).
					getAmplifier() == 1)) return false;
		}
		if (e.getEntity() instanceof Animals) {
		Animals p = (Animals) e.getEntity();
		// Проверяем есть ли у него эффект
		if (!p.hasPotionEffect(PotionEffectType.GLOWING)) return false;
				// Проверяем есть ли у него искомый эффект
				if (!(p.getPotionEffect(PotionEffectType.GLOWING).
					getAmplifier() == 1)) return false;
		}
		
		
		return e.getEntity() instanceof Player || e.getEntity() instanceof Monster || e.getEntity() instanceof Animals;
		
	}
	}
