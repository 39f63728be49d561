// Stand-in for the server's Bukkit API: nothing fills an inventory in the stand-in, so it stays empty.
package org.bukkit.inventory;

public class PlayerInventory {

	public void clear() {
	}

	public void setArmorContents(ItemStack[] items) {
	}
}
