/*
 * Gives abilities to diamond gear whose lore matches colored lore lists from the plugin config,
 * driven by Bukkit events. The armor checks (Boots, Leggings, Chestplate, Helmet, Set) both test a
 * slot and apply that piece's long potion effect, so calling them is how buffs are granted. Buff
 * runs all of them and removes each effect whose amplifier matches the configured level when its
 * check fails. Held tools react to interact, hit, block damage and break events. The full-set
 * check also gates extra sword skill effects, bow blindness, hit dodging and a flame trail.
 * Configured levels are reduced by one because potion amplifiers count from zero.
 */
package Drago.main;

import java.util.List;
import java.util.Random;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class DragoBuff implements Listener {
	
	/**
	 * Shared plugin instance, used for config reads and for color(), which every lore list and
	 * message passes through before comparing or sending.
	 */
	private DragoItem plugin;
    public DragoBuff(DragoItem plugin) {
        this.plugin = plugin;
    }
	@EventHandler
    public void Sword(PlayerInteractEvent e) throws InterruptedException{
		// Config levels start at 1 while amplifiers start at 0, so a configured 2 gives Strength
		// with amplifier 1.
		int i= plugin.getConfig().getInt("abilities_level.sword_skill")-1;
		if (!e.getPlayer().hasPermission("DragoItem.use.Sword.skill"))
		return;	
		if (!(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
			return;
		}
		if (!(e.getPlayer().getItemInHand().getType() == Material.DIAMOND_SWORD))
			return;
		final Player player = e.getPlayer();
		ItemStack item = player.getItemInHand();
		final ItemMeta meta = item.getItemMeta();
		
		if (meta.hasLore()== false)return;
		List<String> lore = plugin.getConfig().getStringList("messages.sword.lore");
		lore = plugin.color(lore);
		// The whole lore list must equal the configured list after coloring, including line count
		// and order.
		if (!(meta.getLore().equals(lore)))return;
		// Mining Fatigue serves as the skill cooldown: while any Mining Fatigue is active the
		// skill cannot fire, and Milk stops the player from drinking it away.
		if (player.hasPotionEffect(PotionEffectType.SLOW_DIGGING))
		return;
		// Cancelling suppresses the normal right-click use of the sword and of any clicked block.
		e.setCancelled(true);
		// Set may also add Resistance as a side effect before the branch is chosen.
		if (!Set(player)){
			// At 20 ticks per second this is 600 ticks (30 s) of Strength and a 6000-tick (5 min)
			// cooldown.
			player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 6*100, i));	
			player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 60*100, 0));			
		} else {
			// With the full set, Strength lasts 700 ticks and the cooldown drops to 5000. The
			// player also gets 100 ticks of no damage, instant health, 5 s of invisibility and
			// Absorption II for 1000 ticks.
			player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 6*100+100, i));
			player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 50*100, 0));	
			player.setNoDamageTicks(100);
			player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 1, 2));
			player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 100, 0));
			player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 1000, 1));
		}
		String str = plugin.getConfig().getString("messages.sword.skill");
		str = plugin.color(str);
		player.sendMessage(str);
		player.playSound(player.getLocation(), Sound.ENTITY_ENDERDRAGON_GROWL, 1.0f, 3.0f);
		Location loc = player.getLocation();
        // Three ender-signal effects are shown at the feet and then one and two blocks higher.
        player.playEffect(loc, Effect.ENDER_SIGNAL, 2);
        loc.setY(loc.getY() + 1);
        player.playEffect(loc, Effect.ENDER_SIGNAL, 2);
        loc.setY(loc.getY() + 1);
        player.playEffect(loc, Effect.ENDER_SIGNAL, 2);
	}
	@EventHandler
	public void Bow(EntityDamageByEntityEvent e) {
		if (!(e.getDamager() instanceof Arrow))
			return;
		Entity ent=e.getDamager();
		Arrow arrow=(Arrow) ent;
		if (!(arrow.getShooter() instanceof Player)) return;
		Player p = (Player) arrow.getShooter();
		// The bow is read from the shooter's hand at the moment the arrow hits, not when it was
		// fired.
		if (!(p.getItemInHand().getType() == Material.BOW)) return;
		ItemStack item = p.getItemInHand();
		ItemMeta meta = item.getItemMeta();
		if (meta.hasLore()==false)return;
		List<String> lore = plugin.getConfig().getStringList("messages.bow.lore");
		lore = plugin.color(lore);
		if (!(meta.getLore().equals(lore))) return;
		Location loc1 = p.getLocation();
		// ent is the arrow, so this measures from the shooter to where the arrow struck.
		Location loc2 = ent.getLocation();
		double squaredX=Math.pow(loc1.getX()-loc2.getX(), 2);
		double squaredY=Math.pow(loc1.getY()-loc2.getY(), 2);
		double squaredZ=Math.pow(loc1.getZ()-loc2.getZ(), 2);
		// squared distance between shooter and arrow
		float rast=(float)(squaredX+squaredY+squaredZ);
		// Bonus damage is the squared distance over 130, capped at 25 by forcing rast to 3250. At
		// 30 blocks: 900/130 ≈ 6.9 extra damage. The cap is reached near 57 blocks.
		if ((rast/130)>25) rast=3250;
		e.setDamage(e.getDamage()+(rast/130));
		// Blindness applies only when a player is hit and the shooter wears the full set.
		if (!e.getEntityType().equals(EntityType.PLAYER))return;
		if (!Set(p))return;
		Player player=(Player) e.getEntity();
		int t;
		// Blindness seconds are round(1 + rast/350), and any value above 7 becomes 8. Example:
		// rast 900 gives 3.57, which rounds to 4 s, or 80 ticks. The capped rast 3250 gives 10.3,
		// which becomes 8.
		if ((1+rast/350)>7)
			t=8;
		else
		t=Math.round(1+rast/350);
		t*=20;
		player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, t, 0));

	}
	/**
	 * Returns true only when permission, a non-null boots slot, exact lore and diamond type all
	 * pass. Only on true is Speed granted.
	 */
	public boolean Boots(Player p){
		int i=plugin.getConfig().getInt("abilities_level.boots")-1;
		if (!p.hasPermission("DragoItem.use.Boots"))
		return false;
		// The null check must come before getItemMeta is called on the slot.
		if (p.getInventory().getBoots()==null)return false;
			ItemStack item=p.getInventory().getBoots();
			if (item.getItemMeta().hasLore()==false)return false;
			List<String> lore = plugin.getConfig().getStringList("messages.boots.lore");
			lore = plugin.color(lore);
			if (!(item.getItemMeta().getLore().equals(lore)))return false;
			if (item.getType() != Material.DIAMOND_BOOTS)
				return false;
			// 100000 ticks is about 83 minutes. Buff renews the effect on inventory close and
			// right-click equip.
			p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1000*100, i));
			return true;
	}
	/**
	 * Same pattern as Boots, for the leggings slot and Jump Boost.
	 */
	public boolean Leggings(Player p){
		int i=plugin.getConfig().getInt("abilities_level.leggings")-1;
		if (!p.hasPermission("DragoItem.use.Leggings"))
			return false;
		if (p.getInventory().getLeggings()==null)return false;
			ItemStack item=p.getInventory().getLeggings();
			if (item.getItemMeta().hasLore()==false)return false;
			List<String> lore = plugin.getConfig().getStringList("messages.leggings.lore");
			lore = plugin.color(lore);
			if (!(item.getItemMeta().getLore().equals(lore)))return false;
			if (item.getType() != Material.DIAMOND_LEGGINGS)
				return false;
			p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 1000*100, i));


		return true;
	}
	/**
	 * Same pattern as Boots, for the chestplate slot and Regeneration.
	 */
	public boolean Chestplate(Player p){
		int i=plugin.getConfig().getInt("abilities_level.chestplate")-1;
		if (!p.hasPermission("DragoItem.use.Chestplate"))
			return false;
		if (p.getInventory().getChestplate()==null)return false;
			ItemStack item=p.getInventory().getChestplate();
			if (item.getItemMeta().hasLore()==false)return false;
			List<String> lore = plugin.getConfig().getStringList("messages.chestplate.lore");
			lore = plugin.color(lore);
			if (!(item.getItemMeta().getLore().equals(lore)))return false;
			if (item.getType() != Material.DIAMOND_CHESTPLATE)
				return false;
			p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,1000*100, i));
			return true;
	}
	/**
	 * Same pattern as Boots, for the helmet slot and Water Breathing.
	 */
	public boolean Helmet(Player p){
		int i=plugin.getConfig().getInt("abilities_level.helmet")-1;
		if (!p.hasPermission("DragoItem.use.Helmet"))
			return false;
		if (p.getInventory().getHelmet()==null)
			return false;
			ItemStack item=p.getInventory().getHelmet();
			if (item.getItemMeta().hasLore()==false)
				return false;
			List<String> lore = plugin.getConfig().getStringList("messages.helmet.lore");
			lore = plugin.color(lore);
			if (!(item.getItemMeta().getLore().equals(lore)))
				return false;
			if (item.getType() != Material.DIAMOND_HELMET)
				return false;
			p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 1000*100, i));
			return true;
	}
	@EventHandler
	public void Pickaxe(BlockDamageEvent e) {
		Player p=e.getPlayer();
		ItemStack item=p.getItemInHand();
		if (!(item.getType() == Material.DIAMOND_PICKAXE)) return;
		if (item.getItemMeta().hasLore()==false) return;
		List<String> lore = plugin.getConfig().getStringList("messages.pickaxe.lore");
		lore = plugin.color(lore);
		// Only the first lore line is compared here, unlike the sword and armor checks, which
		// compare the whole list.
		if (!(item.getItemMeta().getLore().get(0).equals(lore.get(0)))) return;
		if (!p.hasPermission("DragoItem.use.pickaxe"))return;
		// Night Vision is renewed for 1000 ticks each time the player starts damaging a block.
		p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION,1000, 1));
	}
	 @EventHandler
	public void Spade(BlockBreakEvent e) {
		Player p=e.getPlayer();
		ItemStack item=p.getItemInHand();
		if (!(item.getType() == Material.DIAMOND_SPADE)) return;
		if (item.getItemMeta().hasLore()==false) return;
		List<String> lore = plugin.getConfig().getStringList("messages.spade.lore");
		lore = plugin.color(lore);
		if (!(item.getItemMeta().getLore().get(0).equals(lore.get(0)))) return;
		if (!p.hasPermission("DragoItem.use.spade")) return;
		Random r = new Random();
		// A 1-in-500 roll per broken block starts the treasure branch.
		int g = r.nextInt(500);
		if(g == 1) {
		ItemStack item1=new ItemStack(Material.DRAGON_EGG);
		String str = plugin.getConfig().getString("messages.spade.found_treasure");
		p.sendMessage(plugin.color(str));
		int h = r.nextInt(10);
		// A further 1-in-10 roll adds the dragon egg, about 1 in 5000 breaks overall.
		if(h == 1) {
		p.getInventory().addItem(item1);
		}
		// The same stack is then retyped as a fireball and given the configured name and lore.
		item1.setType(Material.FIREBALL);
		ItemMeta meta=item1.getItemMeta();
		String str1 = plugin.getConfig().getString("messages.fire.name");
		str1 = plugin.color(str1);
		List<String> lore1 = plugin.getConfig().getStringList("messages.fire.lore");
		lore1 = plugin.color(lore1);
		meta.setDisplayName(str1);
		meta.setLore(lore1);
		// Silk Touch is added with ignoreLevelRestriction true. This enchant is what lets craft()
		// tell these fireballs from plain ones.
		meta.addEnchant(Enchantment.SILK_TOUCH, 0, true);
		item1.setItemMeta(meta);
		// Amount is nextInt(10)+1, so from 1 to 10 fireballs.
		h=r.nextInt(10)+1;
		item1.setAmount(h);
		p.getInventory().addItem(item1);
		}
		
	} 
	 @EventHandler
	 public void Pickaxesilk(PlayerInteractEvent e) {
		 if (!(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK))
				return;
		 if (!(e.getPlayer().getItemInHand().getType() == Material.DIAMOND_PICKAXE))
				return;
		 final Player player = e.getPlayer();
		 ItemStack item = player.getItemInHand();
		 final ItemMeta meta = item.getItemMeta();
			if (meta.hasLore() == false)
				return;
			List<String> lore = plugin.getConfig().getStringList("messages.pickaxe.lore");
			lore = plugin.color(lore);
			if (!(meta.getLore().get(0).equals(lore.get(0))))
				return;
			// A one-tick Nausea with amplifier 1 works as a marker: while it is still active, a
			// second toggle is skipped.
			if (player.hasPotionEffect(PotionEffectType.CONFUSION))
				if(player.getPotionEffect(PotionEffectType.CONFUSION).getAmplifier() == 1)return;
			player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 1, 1));
			String str;
			// Toggles Silk Touch. The meta change reaches the held stack only through setItemMeta,
			// and the message then reports the new state.
			if (meta.hasEnchant(Enchantment.SILK_TOUCH)) {
				meta.removeEnchant(Enchantment.SILK_TOUCH);
				item.setItemMeta(meta);
				str = plugin.getConfig().getString("messages.pickaxe.silk_touch_off");
			}
			else {
				meta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
				item.setItemMeta(meta);
				str = plugin.getConfig().getString("messages.pickaxe.silk_touch_on");
			}
			player.sendMessage(plugin.color(str));
		 
	 }
	 @EventHandler
	 public void Spadesilk(PlayerInteractEvent e) {
		 if (!(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK))
				return;
		 if (!(e.getPlayer().getItemInHand().getType() == Material.DIAMOND_SPADE))
				return;
		 final Player player = e.getPlayer();
		 ItemStack item = player.getItemInHand();
		 final ItemMeta meta = item.getItemMeta();
			if (meta.hasLore() == false)
				return;
			List<String> lore = plugin.getConfig().getStringList("messages.spade.lore");
			lore = plugin.color(lore);
			if (!(meta.getLore().get(0).equals(lore.get(0))))
				return;
			if (player.hasPotionEffect(PotionEffectType.CONFUSION))
				if(player.getPotionEffect(PotionEffectType.CONFUSION).getAmplifier() == 1)return;
			player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 1, 1));
			String str;
			if (meta.hasEnchant(Enchantment.SILK_TOUCH)) {
				meta.removeEnchant(Enchantment.SILK_TOUCH);
				item.setItemMeta(meta);
				str = plugin.getConfig().getString("messages.spade.silk_touch_off");
			}
			else {
				meta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
				item.setItemMeta(meta);
				str = plugin.getConfig().getString("messages.spade.silk_touch_on");
			}
			player.sendMessage(plugin.color(str));
	 }
	
	/**
	 * Tests permission, then that all four armor slots are non-null, have some lore and carry the
	 * expected type ids. Only the presence of lore is tested here, not its text.
	 */
	public Boolean Set(Player p){
		int i=plugin.getConfig().getInt("abilities_level.set")-1;
		if (!p.hasPermission("DragoItem.use.Set"))
			return false;
		// All slots are null-checked before any getItemMeta call on them.
		if (!(p.getInventory().getBoots()!=null&&p.getInventory().getHelmet()!=null&&p.getInventory().getLeggings()!=null&&p.getInventory().getChestplate()!=null))
			return false;
		if (!(p.getInventory().getBoots().getItemMeta().hasLore()&&p.getInventory().getHelmet().getItemMeta().hasLore()&&p.getInventory().getChestplate().getItemMeta().hasLore()&&p.getInventory().getLeggings().getItemMeta().hasLore()))
			return false;
		if (!(p.getInventory().getBoots().getTypeId() == 313&&p.getInventory().getLeggings().getTypeId() == 312&&p.getInventory().getChestplate().getTypeId() == 311&&p.getInventory().getHelmet().getTypeId() == 310))
			return false;
		// Resistance needs a further permission and is added only if the player has no Resistance
		// at any level, so an existing one is kept.
		if (p.hasPermission("DragoItem.use.set.effect"))
				if (!(p.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE)))
			p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 1000*100, i));
	
		return true;
			}
	@EventHandler
	public void damageSword(EntityDamageByEntityEvent e){
		int i=plugin.getConfig().getInt("abilities_level.sword")-1;
		if (!(e.getDamager() instanceof Player))return;
		Player p = (Player) e.getDamager();
		if (!p.hasPermission("DragoItem.use.Sword"))return;
		ItemStack item=p.getItemInHand();
		// Checking hasItemMeta first skips plain swords before their meta is read.
		if (!item.hasItemMeta()) return;
		if (!(item.getItemMeta().hasLore()&&item.getType() == Material.DIAMOND_SWORD))return;
			List<String> lore = plugin.getConfig().getStringList("messages.sword.lore");
			lore = plugin.color(lore);
			if (!(item.getItemMeta().getLore().equals(lore)))return;
				// Player victims are slowed for 100 ticks, monsters and animals for 200. Other
				// entity types get nothing. The smoke is played only for the attacker through
				// p.playEffect.
				if(e.getEntity() instanceof Player) {
					Player player = (Player) e.getEntity();
					Location loc = player.getLocation();
					p.playEffect(loc, Effect.SMOKE, 0);
					loc.setY(loc.getY() + 1);
					p.playEffect(loc, Effect.SMOKE, 0);
					loc.setY(loc.getY() + 1);
					p.playEffect(loc, Effect.SMOKE, 0);
					player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 200/2, i));
				}
			else {
				if (e.getEntity() instanceof Monster) {
					Monster mob = (Monster) e.getEntity();
					Location loc = mob.getLocation();
					p.playEffect(loc, Effect.SMOKE, 0);
					loc.setY(loc.getY() + 1);
					p.playEffect(loc, Effect.SMOKE, 0);
					loc.setY(loc.getY() + 1);
					p.playEffect(loc, Effect.SMOKE, 0);
					mob.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 200, i));
			} else {
				if((e.getEntity() instanceof Animals)) {
					Animals mob = (Animals) e.getEntity();
					Location loc = mob.getLocation();
					p.playEffect(loc, Effect.SMOKE, 0);
					loc.setY(loc.getY() + 1);
					p.playEffect(loc, Effect.SMOKE, 0);
					loc.setY(loc.getY() + 1);
					p.playEffect(loc, Effect.SMOKE, 0);
					mob.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 200, i));
				}
			}
			
		}
		
	}
		@EventHandler
		public void  damagebog(EntityDamageByEntityEvent e){
			if (!(e.getEntity() instanceof Player))
				return;
			Player p =(Player) e.getEntity();
			if (p.hasPermission("DragoItem.use.Set")) {
				Random r = new Random();
				if (!Set(p))return;
				// g is 0 to 9, so a full-set wearer has a 1-in-10 chance to cancel each hit taken
				// from an entity.
				int g = r.nextInt(10);
				if(g==0)e.setCancelled(true);
		}
	}
	@EventHandler
	public void Milk(PlayerInteractEvent e) {
		// players with the milk permission may drink freely
		if (!e.getPlayer().hasPermission("DragoItem.use.milk")) {
			if (!(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK))
				return;
			// Only the item with this type id, in hand on a right-click, is checked further.
			if(!(e.getPlayer().getItemInHand().getTypeId() == 335))return;
			// Drinking is blocked while Mining Fatigue or Bad Luck is active. If Bad Luck is
			// present with any amplifier other than 1, drinking is allowed even during Mining
			// Fatigue.
			if (!(e.getPlayer().hasPotionEffect(PotionEffectType.SLOW_DIGGING)||e.getPlayer().hasPotionEffect(PotionEffectType.UNLUCK)))return;
			if ((e.getPlayer().hasPotionEffect(PotionEffectType.UNLUCK)))
			if (e.getPlayer().getPotionEffect(PotionEffectType.UNLUCK).getAmplifier()!=1)return;
			// Cancelling keeps the milk from being consumed, so the cooldown effect stays.
			e.setCancelled(true);
			String str = plugin.getConfig().getString("messages.milk.drink_with_weakness");
			str=plugin.color(str);
			e.getPlayer().sendMessage(str);
			
		}
	}
	@EventHandler
	public void NadetClose(InventoryCloseEvent e)  {
		// Closing any inventory re-evaluates all armor buffs.
		Player p=(Player) e.getPlayer();
		Buff(p);
	}
	@EventHandler
	public void Nadetint(PlayerInteractEvent e) {
		if (!(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK))
			return;
		Player p=e.getPlayer();
		PlayerInventory inv=p.getInventory();
		ItemStack item= p.getItemInHand();
		// temporarily equip the held piece so Buff sees it, then take it off again
		Byte d=0;
		// A piece is placed only into an empty slot, so worn armor is never overwritten, and at
		// most one slot is filled per click.
		if (item.getType() == Material.DIAMOND_HELMET && inv.getHelmet()==null) {
				inv.setHelmet(item);
				d=1;
		}
		else 
		if (item.getType() == Material.DIAMOND_CHESTPLATE && inv.getChestplate()==null) {
				inv.setChestplate(item);
				d=2;
		}
		else 
		if (item.getType() == Material.DIAMOND_LEGGINGS && inv.getLeggings()==null) {
				inv.setLeggings(item);
				d=3;
		}
		else 
		if (item.getType() == Material.DIAMOND_BOOTS && inv.getBoots()==null) {
				inv.setBoots(item);
				d=4;
		}
		Buff(p);
		// Emptying the slot restores the earlier armor state, while any effects granted by Buff
		// stay.
		switch (d) {
		case 1: inv.setHelmet(null); break;
		case 2: inv.setChestplate(null); break;
		case 3: inv.setLeggings(null); break;
		case 4: inv.setBoots(null);
		}
	}
	/**
	 * Each check grants its effect when it passes. When it fails, the effect is removed only if
	 * its amplifier equals the configured level minus one. Example: with boots level 2, Speed
	 * amplifier 1 is removed, but Speed amplifier 0 from another source stays.
	 */
	public void Buff(Player p) {
		if (!Boots(p)) {
			if (p.hasPotionEffect(PotionEffectType.SPEED)) {
				if(p.getPotionEffect(PotionEffectType.SPEED).getAmplifier()==plugin.getConfig().getInt("abilities_level.boots")-1)
					p.removePotionEffect(PotionEffectType.SPEED);
			}
		}
		if (!Leggings(p)) {
			if (p.hasPotionEffect(PotionEffectType.JUMP)) {
				if(p.getPotionEffect(PotionEffectType.JUMP).getAmplifier()==plugin.getConfig().getInt("abilities_level.leggings")-1)
					p.removePotionEffect(PotionEffectType.JUMP);
			}
		}
		if (!Chestplate(p)) {
			if (p.hasPotionEffect(PotionEffectType.REGENERATION)) {
				if(p.getPotionEffect(PotionEffectType.REGENERATION).getAmplifier()==plugin.getConfig().getInt("abilities_level.chestplate")-1)
					p.removePotionEffect(PotionEffectType.REGENERATION);
			}
		}
		if (!Helmet(p)) {
			if (p.hasPotionEffect(PotionEffectType.WATER_BREATHING)) {
				if(p.getPotionEffect(PotionEffectType.WATER_BREATHING).getAmplifier()==plugin.getConfig().getInt("abilities_level.helmet")-1)
					p.removePotionEffect(PotionEffectType.WATER_BREATHING);
			}
		}
		if (!Set(p)) {
			if (p.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE)) {
				if(p.getPotionEffect(PotionEffectType.DAMAGE_RESISTANCE).getAmplifier()==plugin.getConfig().getInt("abilities_level.set")-1)
					p.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
			}
		}
		
	}
	@EventHandler
	public void animation(PlayerMoveEvent e) {
		Player p=e.getPlayer();
		// This runs on every move event, and Set may add Resistance here as well.
		if (!Set(p))return;
		Random r = new Random();
		// A 1-in-5 roll per move event shows flames at the player's feet.
		if(r.nextInt(5)==0)
			p.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 0);
	}
	@EventHandler
	public void craft(PrepareItemCraftEvent e) {
		// The block applies only when this config flag is true.
		if(!plugin.getConfig().getBoolean("block_\u0441raft_from_usual_fireballs"))return;
		CraftingInventory inv=e.getInventory();
		// Indexes 1 to 9 are scanned, after result slot 0.
		for(int i=1;i<10;i++)
			if(inv.getItem(i)!=null) {
				// A fireball with no enchantments counts as ordinary. Clearing the result blocks
				// the recipe, while the enchanted treasure fireballs from Spade pass.
				if(inv.getItem(i).getType()==Material.FIREBALL&&!(inv.getItem(i).getItemMeta().hasEnchants())) {
					inv.setResult(null);
					break;
				}
			}
	}
}
