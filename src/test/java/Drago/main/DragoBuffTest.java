/*
 * Drives the plug-in's armour, weapon, tool and milk handling by firing events and reading the
 * results from the player's potion effects, messages, sounds and shown effects. Each test crafts
 * its gear from the recipes in ServerTest, so the items carry the configured names and lore, and
 * it grants only the permissions it needs. Effects are read as "amplifier/ticks left". The
 * server's tick count stays at zero until server.tick moves it, so until then the remaining ticks
 * equal the duration given.
 */
package Drago.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class DragoBuffTest extends ServerTest {
	/**
	 * Fires a right click into the air and returns the same event, so a test can check whether a
	 * listener cancelled it.
	 */
	PlayerInteractEvent rightClick(Player who) {
		return call(new PlayerInteractEvent(who, Action.RIGHT_CLICK_AIR));
	}

	@Test
	void armourGivesEffectsAtLevelMinusOneAndTakesThemBack() {
		// Each armour piece is checked against its own permission, and the effects are asserted
		// right after the inventory close.
		player.grant("DragoItem.use.Boots", "DragoItem.use.Leggings", "DragoItem.use.Chestplate", "DragoItem.use.Helmet");
		wearSet(player);
		call(new InventoryCloseEvent(player));
		// The full set gives speed and jump at amplifier 1 and regeneration and water breathing at
		// 0, each lasting 100000 ticks.
		assertEquals(Arrays.asList("1/100000", "1/100000", "0/100000", "0/100000"),
				Arrays.asList(effect(player, PotionEffectType.SPEED), effect(player, PotionEffectType.JUMP),
						effect(player, PotionEffectType.REGENERATION), effect(player, PotionEffectType.WATER_BREATHING)));

		player.getInventory().setBoots(null);
		player.getInventory().setLeggings(null);
		// A new effect of a type overwrites the old one, so this 4/50 jump replaces the armour's
		// jump. The next close must strip speed but leave this foreign jump alone.
		player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 50, 4));
		call(new InventoryCloseEvent(player));
		assertNull(effect(player, PotionEffectType.SPEED));
		assertEquals("4/50", effect(player, PotionEffectType.JUMP));

		// Holding the helmet and right-clicking gives water breathing at once without putting the
		// helmet on, as the empty helmet slot shows.
		Player helmetInHand = new Player();
		helmetInHand.grant("DragoItem.use.Helmet");
		hold(helmetInHand, Material.DIAMOND_HELMET);
		rightClick(helmetInHand);
		assertEquals("0/100000", effect(helmetInHand, PotionEffectType.WATER_BREATHING));
		assertNull(helmetInHand.getInventory().getHelmet());

		// Wearing the whole set without any permission gives nothing.
		Player unpermitted = new Player();
		wearSet(unpermitted);
		call(new InventoryCloseEvent(unpermitted));
		assertNull(effect(unpermitted, PotionEffectType.SPEED));
	}

	@Test
	void fullSetResistsCancelsAboutOneHitInTenAndFlames() {
		player.grant("DragoItem.use.Set", "DragoItem.use.set.effect");
		wearSet(player);
		int cancelled = 0;
		// Over 1000 hits the open bounds 50 and 160 allow for random spread around 100 cancelled
		// hits, one in ten.
		for (int hit = 0; hit < 1000; hit++)
			if (call(new EntityDamageByEntityEvent(new Monster(), player, DamageCause.ENTITY_ATTACK, 4)).isCancelled())
				cancelled++;
		assertTrue(cancelled > 50 && cancelled < 160, cancelled + " of 1000 hits cancelled");
		// Flames are counted from what the player was shown. The bounds 120 and 280 allow for
		// spread around 200 in 1000 moves.
		for (int move = 0; move < 1000; move++)
			call(new PlayerMoveEvent(player));
		int flames = Collections.frequency(player.getEffects(), Effect.MOBSPAWNER_FLAMES);
		assertTrue(flames > 120 && flames < 280, flames + " flames in 1000 moves");
		// The set also gives resistance at amplifier 0 for 100000 ticks.
		assertEquals("0/100000", effect(player, PotionEffectType.DAMAGE_RESISTANCE));
	}

	@Test
	void swordSkillBuffsOnceUntilItsCooldownEndsAndLongerInTheSet() {
		player.grant("DragoItem.use.Sword.skill");
		hold(player, Material.DIAMOND_SWORD);
		// The first click is consumed and comes back cancelled. It gives strength 1 for 600 ticks
		// and mining fatigue 0 for 6000, along with one message, one growl and three ender
		// signals.
		assertTrue(rightClick(player).isCancelled());
		assertEquals("1/600", effect(player, PotionEffectType.INCREASE_DAMAGE));
		assertEquals("0/6000", effect(player, PotionEffectType.SLOW_DIGGING));
		assertEquals(Collections.singletonList("\u00a76The dragon rage awakens!"), player.getMessages());
		assertEquals(Collections.singletonList(Sound.ENTITY_ENDERDRAGON_GROWL), player.getSounds());
		assertEquals(3, Collections.frequency(player.getEffects(), Effect.ENDER_SIGNAL));
		// After 100 ticks a second click passes uncancelled and grants nothing new. Strength shows
		// 1/500, which is the first buff's 600 ticks less the 100 that passed.
		server.tick(100);
		assertFalse(rightClick(player).isCancelled());
		assertEquals("1/500", effect(player, PotionEffectType.INCREASE_DAMAGE));

		// A set wearer with the skill gets strength 100 ticks longer (700) and fatigue 1000 ticks
		// shorter (5000). The wearer also gets invisibility, absorption, an instant heal at
		// amplifier 2 and 100 ticks of damage immunity.
		Player wearer = new Player();
		wearer.grant("DragoItem.use.Sword.skill", "DragoItem.use.Set");
		wearSet(wearer);
		hold(wearer, Material.DIAMOND_SWORD);
		rightClick(wearer);
		// The list mixes strings with an int; the int boxes to an Integer that equals the boxed
		// result of getNoDamageTicks.
		assertEquals(Arrays.asList("1/700", "0/5000", "0/100", "1/1000", "2/1", 100),
				Arrays.asList(effect(wearer, PotionEffectType.INCREASE_DAMAGE), effect(wearer, PotionEffectType.SLOW_DIGGING),
						effect(wearer, PotionEffectType.INVISIBILITY), effect(wearer, PotionEffectType.ABSORPTION),
						effect(wearer, PotionEffectType.HEAL), wearer.getNoDamageTicks()));
	}

	@Test
	void swordHitsSlowPlayersForHalfTheTimeOfMonsters() {
		player.grant("DragoItem.use.Sword");
		hold(player, Material.DIAMOND_SWORD);
		Player target = new Player();
		Monster monster = new Monster();
		// The sword hits a player and a monster once each for 4 damage. The player is slowed at
		// amplifier 1 for 100 ticks and the monster for 200, and the attacker is shown six smoke
		// effects across the two hits.
		call(new EntityDamageByEntityEvent(player, target, DamageCause.ENTITY_ATTACK, 4));
		call(new EntityDamageByEntityEvent(player, monster, DamageCause.ENTITY_ATTACK, 4));
		assertEquals("1/100", effect(target, PotionEffectType.SLOW));
		assertEquals("1/200", effect(monster, PotionEffectType.SLOW));
		assertEquals(6, Collections.frequency(player.getEffects(), Effect.SMOKE));
	}

	@Test
	void bowAddsSquaredDistanceDamageCappedAndBlindsPlayersOfASetWearer() {
		// No permission is granted, yet the distance bonus below still applies.
		hold(player, Material.BOW);
		Player target = new Player();
		Arrow arrow = new Arrow(player);
		// The shooter stays at the default location (0, 64, 0), so at x 20 the arrow is a squared
		// distance of 400 away.
		arrow.teleport(new Location(20, 64, 0));
		// The expected damage is the base 5 plus 400 / 130, about 8.077, checked to within 0.0001.
		assertEquals(5 + 400 / 130f, call(new EntityDamageByEntityEvent(arrow, target, DamageCause.PROJECTILE, 5)).getDamage(), 1e-4);
		assertNull(effect(target, PotionEffectType.BLINDNESS));

		// Once the shooter wears the set with its permission, a hit player is blinded at amplifier
		// 0 for 40 ticks.
		player.grant("DragoItem.use.Set");
		wearSet(player);
		call(new EntityDamageByEntityEvent(arrow, target, DamageCause.PROJECTILE, 5));
		assertEquals("0/40", effect(target, PotionEffectType.BLINDNESS));
		// At x 100 the squared distance is 10000, so 5 + 10000 / 130 would be about 81.9. The
		// damage is capped at 30 instead, and a monster is not blinded.
		arrow.teleport(new Location(100, 64, 0));
		Monster monster = new Monster();
		assertEquals(30, call(new EntityDamageByEntityEvent(arrow, monster, DamageCause.PROJECTILE, 5)).getDamage(), 1e-4);
		assertNull(effect(monster, PotionEffectType.BLINDNESS));
	}

	@Test
	void pickaxeGivesNightVisionOnlyWhenLored() {
		player.grant("DragoItem.use.pickaxe");
		// A crafted pickaxe carries the configured lore. Damaging a block with it gives night
		// vision 1 for 1000 ticks.
		hold(player, Material.DIAMOND_PICKAXE);
		call(new BlockDamageEvent(player));
		assertEquals("1/1000", effect(player, PotionEffectType.NIGHT_VISION));

		// A bare diamond pickaxe with the same permission has no lore and gives nothing.
		Player plain = new Player();
		plain.grant("DragoItem.use.pickaxe");
		plain.setItemInHand(new ItemStack(Material.DIAMOND_PICKAXE));
		call(new BlockDamageEvent(plain));
		assertNull(effect(plain, PotionEffectType.NIGHT_VISION));
	}

	@Test
	void pickaxeTogglesSilkTouchOncePerTick() {
		// No permission is granted. Two clicks in the same tick turn silk touch on only once, and
		// the second click does not turn it back off.
		ItemStack pickaxe = hold(player, Material.DIAMOND_PICKAXE);
		rightClick(player);
		rightClick(player);
		assertTrue(pickaxe.getItemMeta().hasEnchant(Enchantment.SILK_TOUCH));
		// A tick later the next click turns silk touch off, and each real toggle sends one
		// message.
		server.tick(1);
		rightClick(player);
		assertFalse(pickaxe.getItemMeta().hasEnchant(Enchantment.SILK_TOUCH));
		assertEquals(Arrays.asList("\u00a7aSilk touch on", "\u00a7cSilk touch off"), player.getMessages());
	}

	@Test
	void spadeTogglesSilkTouchAndDigsUpEnchantedFireballsAndEggs() {
		ItemStack spade = hold(player, Material.DIAMOND_SPADE);
		// A right click turns silk touch on for the spade before digging starts.
		rightClick(player);
		assertTrue(spade.getItemMeta().hasEnchant(Enchantment.SILK_TOUCH));
		player.grant("DragoItem.use.spade");
		// Blocks are broken until a dragon egg is in the inventory, giving up after 200000 tries.
		// The post-increment also runs on the check that stops the loop, so blocks ends one past
		// the number of breaks.
		int blocks = 0;
		while (blocks++ < 200000 && Arrays.stream(player.getInventory().getContents())
				.noneMatch(item -> item.getType() == Material.DRAGON_EGG))
			call(new BlockBreakEvent(player));
		ItemStack[] found = player.getInventory().getContents();
		assertTrue(found.length > 1, "nothing found in " + blocks + " blocks");
		int treasures = Collections.frequency(player.getMessages(), "\u00a76You dug up a dragon treasure!");
		// The contents must hold exactly one item more than there are treasure messages.
		assertEquals(found.length, treasures + 1);
		// Any fireball found is a stack of 1 to 10, enchanted and named Dragon Fireball with a
		// colour code.
		for (ItemStack item : found)
			if (item.getType() == Material.FIREBALL)
				assertTrue(item.getAmount() >= 1 && item.getAmount() <= 10 && item.getItemMeta().hasEnchants()
						&& "\u00a76Dragon Fireball".equals(item.getItemMeta().getDisplayName()));
	}

	@Test
	void milkIsRefusedUnderFatigueWithoutThePermission() {
		// Under mining fatigue, milk without the milk permission is refused: the click is
		// cancelled and one message is sent. With the permission, the same click passes.
		player.setItemInHand(new ItemStack(Material.MILK_BUCKET));
		player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 100, 0));
		assertTrue(rightClick(player).isCancelled());
		assertEquals(Collections.singletonList("\u00a7cMilk does not help now."), player.getMessages());
		player.grant("DragoItem.use.milk");
		assertFalse(rightClick(player).isCancelled());
	}
}
