package Drago.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class DragoItemTest extends ServerTest {
	@Test
	void enableWritesConfigOnceRegistersListenersAndNineRecipes() throws Exception {
		assertTrue(Files.readAllLines(load(null), StandardCharsets.UTF_8).contains("  sword_skill: 2"));
		assertEquals("[DragoCross, DragoEgg, DragoBuff]", server.getPluginManager().getListeners().stream()
				.map(l -> l.getClass().getSimpleName()).collect(Collectors.toList()).toString());
		assertEquals(9, server.getRecipes().size());

		Path edited = load("abilities_level:\n  sword_skill: 5\n");
		assertEquals("abilities_level:\n  sword_skill: 5\n", new String(Files.readAllBytes(edited), StandardCharsets.UTF_8));
		assertEquals(5, plugin.getConfig().getInt("abilities_level.sword_skill"));
		assertEquals(2, plugin.getConfig().getInt("abilities_level.sword"));
	}
}
