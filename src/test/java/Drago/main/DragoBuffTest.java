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
import org.bukkit.entity.LivingEntity;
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
	static String effect(LivingEntity who, PotionEffectType type) {
		PotionEffect effect = who.getPotionEffect(type);
		return effect == null ? null : effect.getAmplifier() + "/" + effect.getDuration();
	}

	PlayerInteractEvent rightClick(Player who) {
		return call(new PlayerInteractEvent(who, Action.RIGHT_CLICK_AIR));
	}

	@Test
	void pickaxeGivesNightVisionOnlyWhenLored() {
		player.grant("DragoItem.use.pickaxe");
		hold(player, Material.DIAMOND_PICKAXE);
		call(new BlockDamageEvent(player));
		assertEquals("1/1000", effect(player, PotionEffectType.NIGHT_VISION));

		Player plain = new Player();
		plain.grant("DragoItem.use.pickaxe");
		plain.setItemInHand(new ItemStack(Material.DIAMOND_PICKAXE));
		call(new BlockDamageEvent(plain));
		assertNull(effect(plain, PotionEffectType.NIGHT_VISION));
	}
}
