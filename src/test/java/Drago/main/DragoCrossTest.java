/*
 * Checks the crafted armour-stand cross. A left click marks its holder, and clicking an entity
 * marks that entity only with an extra permission. Each mark gives the holder unluck and starts a
 * cooldown that blocks the next use. Marked living entities then ignore hits and take other damage
 * seven times over.
 */
package Drago.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class DragoCrossTest extends ServerTest {
	/**
	 * The only message the holder gets when using the cross again too soon.
	 */
	static final String COOLDOWN = "\u00a7cThe cross is not ready yet.";

	@Test
	void crossMarksItsHolderThenWaitsForTheCooldown() {
		player.grant("DragoItem.use.cross");
		hold(player, Material.ARMOR_STAND);
		// A right click on a block is cancelled yet marks nothing.
		assertTrue(call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK)).isCancelled());
		assertNull(effect(player, PotionEffectType.GLOWING));
		// A left click into the air marks the holder with glowing 1 for 140 ticks and gives unluck
		// 1 for 5000.
		assertTrue(call(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR)).isCancelled());
		assertEquals("1/140", effect(player, PotionEffectType.GLOWING));
		assertEquals("1/5000", effect(player, PotionEffectType.UNLUCK));
		call(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK));
		assertEquals(Arrays.asList(COOLDOWN), player.getMessages());
	}

	@Test
	void crossMarksAClickedMonsterOnlyWithTheOtherPermission() {
		player.grant("DragoItem.use.cross");
		hold(player, Material.ARMOR_STAND);
		Monster monster = new Monster();
		// With only the cross permission, clicking a monster marks nothing.
		call(new PlayerInteractEntityEvent(player, monster));
		assertNull(effect(monster, PotionEffectType.GLOWING));

		player.grant("DragoItem.use.cross.other");
		call(new PlayerInteractEntityEvent(player, monster));
		assertEquals("1/140", effect(monster, PotionEffectType.GLOWING));
		assertEquals("1/5000", effect(player, PotionEffectType.UNLUCK));
		// Clicking a player right after marking the monster is refused with the cooldown message.
		call(new PlayerInteractEntityEvent(player, new Player()));
		assertEquals(Arrays.asList(COOLDOWN), player.getMessages());
	}

	@Test
	void markedEntitiesIgnoreHitsAndTakeOtherDamageSevenfold() {
		player.grant("DragoItem.use.cross", "DragoItem.use.cross.other");
		hold(player, Material.ARMOR_STAND);
		Monster marked = new Monster();
		call(new PlayerInteractEntityEvent(player, marked));
		// An attack by the player on the marked monster is cancelled.
		assertTrue(call(new EntityDamageByEntityEvent(player, marked, DamageCause.ENTITY_ATTACK, 4)).isCancelled());
		// Fall damage of 3 on the marked monster becomes 21, seven times 3, and still goes
		// through.
		EntityDamageEvent fall = call(new EntityDamageEvent(marked, DamageCause.FALL, 3));
		assertEquals(21, fall.getDamage());
		assertFalse(fall.isCancelled());
		// Unmarked entities, a player and a villager, keep their 3 fall damage, and the villager
		// can still be hit.
		assertEquals(3, call(new EntityDamageEvent(new Player(), DamageCause.FALL, 3)).getDamage());
		LivingEntity villager = new LivingEntity(EntityType.VILLAGER);
		assertEquals(3, call(new EntityDamageEvent(villager, DamageCause.FALL, 3)).getDamage());
		assertFalse(call(new EntityDamageByEntityEvent(player, villager, DamageCause.ENTITY_ATTACK, 4)).isCancelled());
	}
}
